/*
 * Builds the home screen of a job app: a banner carousel, a five-slot navigation grid, four topic
 * images, a horizontal row of job tags and a paged job list below them. initView wires all widgets
 * and then starts two independent requests: getIndexData for the home content and getCity for the
 * city picker. When the home reply arrives it fills each section, may show a one-time popup ad,
 * and starts the first job page for tag 0 if the job list is still empty. Tag taps, load-more
 * events and that first load all go through getLoadMoreData and share the page counter. Every
 * network callback returns early when getContext() is null, so replies that land after the
 * fragment is detached touch no views.
 */
package com.evdeto.qkjz.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.FilechooserActivity;
import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.RecMenuActivity;
import com.evdeto.qkjz.activity.SearchActivity;
import com.evdeto.qkjz.adapter.HomenIndexAdapter;
import com.evdeto.qkjz.adapter.HomenIndexSelAdapter;
import com.evdeto.qkjz.adapter.ImageAdapter;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.dialog.ShowAdsDialog;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.CityEntity;
import com.evdeto.qkjz.modle.HomeCitylModle;
import com.evdeto.qkjz.modle.ImdexRecGroup;
import com.evdeto.qkjz.modle.IndexAdModle;
import com.evdeto.qkjz.modle.IndexBannerModle;
import com.evdeto.qkjz.modle.IndexImgModle;
import com.evdeto.qkjz.modle.IndexModle;
import com.evdeto.qkjz.modle.IndexNavModle;
import com.evdeto.qkjz.util.GlideImgManager;
import com.evdeto.qkjz.util.MyConfig;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.SoftKeyboardStateHelper;
import com.evdeto.qkjz.util.ViewUtils;
import com.evdeto.qkjz.view.HomeIndexView;
import com.evdeto.qkjz.widget.MyRoundLinesIndicator;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainIndexFragment extends BaseFragment {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.banner)
    Banner<IndexBannerModle, ImageAdapter> banner;
    @BindView(R.id.indicator)
    MyRoundLinesIndicator indicator;
    @BindView(R.id.index_view)
    HomeIndexView indeView;
    @BindView(R.id.rlTop1)
    View rlTop1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.imgTop1)
    ImageView imgTop1;
    @BindView(R.id.imgTop2)
    ImageView imgTop2;
    @BindView(R.id.imgTop3)
    ImageView imgTop3;
    @BindView(R.id.imgTop4)
    ImageView imgTop4;
    @BindView(R.id.imgTop5)
    ImageView imgTop5;
    @BindView(R.id.listView0)
    RecyclerView listView0;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.llRec)
    LinearLayout llRec;
    @BindView(R.id.img_tag1)
    ImageView imgTag1;
    @BindView(R.id.img_tag2)
    ImageView imgTag2;
    @BindView(R.id.img_tag3)
    ImageView imgTag3;
    @BindView(R.id.img_tag4)
    ImageView imgTag4;

    /**
     * Holds the banners currently shown. The same list instance goes to the ImageAdapter and later
     * to banner.setDatas, so the click listener and the adapter always read the same items.
     */
    private List<IndexBannerModle> mDatas;
    /**
     * Empty until getCity succeeds with a city list. Its size decides whether a location tap
     * fetches cities first or opens the picker at once.
     */
    private List<CityEntity> cityList = new ArrayList<>();
    /**
     * Position in cityList of the last city picked, used to preselect it when the picker reopens.
     * It starts at 0 whatever city name was restored from settings.
     */
    private int selCityIndex = 0;
    private String selCity;
    /**
     * Set when the location row is tapped before cities have loaded, so that getCity's success
     * opens the picker. It is cleared only by a reply that carries a list; a reply without one
     * leaves it set for the next successful fetch.
     */
    private boolean isCilkeCity = false;
    /**
     * Last successful home reply. Search, toRecommend, toTagImg and getIndexModle read it, and it
     * stays null until the first success.
     */
    private IndexModle indexModle;
    /**
     * Latched to true once the popup ad has been shown, so later pull-to-refresh replies never
     * show it again for this fragment instance.
     */
    private boolean isShowDialog = false;
    /**
     * Next job page to request. It is reset to 1 on a tag tap and on the first job load, and it
     * advances only after a reply with exactly 10 jobs, so a load-more request always asks for the
     * page after the last full one.
     */
    private int page=1;
    private HomenIndexAdapter jobAdapter;
    private HomenIndexSelAdapter selAdapter;
    private ShowAdsDialog adsDialog;

    /**
     * Returns null until the first home request has succeeded.
     */
    public IndexModle getIndexModle() {
        return indexModle;
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        mActivity.setbar(viewTop);

        mDatas = new ArrayList<>();
        // The indicator is 4dp high, 4dp wide for normal dots and 12dp wide for the selected one.
        // Data arrives later through mDatas, so the banner starts empty.
        banner.setAdapter(new ImageAdapter(mActivity, mDatas))
                .addBannerLifecycleObserver(mActivity)
                .addOnPageChangeListener(null)
                .setIndicator(indicator, false)
                .setIndicatorHeight(QMUIDisplayHelper.dp2px(mActivity, 4))
                .setIndicatorSelectedWidth(QMUIDisplayHelper.dp2px(mActivity, 12))
                .setIndicatorNormalWidth(QMUIDisplayHelper.dp2px(mActivity, 4))
                .setOnBannerListener((data, position) -> {
                    MyLog.i("TAG", "点击了：" + position);
                    // The tapped item is looked up in the shown banners, which a refresh without
                    // banners leaves in place.
                    MyLog.i("TAG", "点击了：" + mDatas.get(position).getEvent_type());
                    MyLog.i("TAG", "点击了：" + mDatas.get(position).getImage_title());

                    // Routing rule shared with toRecommend and toTagImg: event_type "1" means
                    // event_value is a web address opened in FilechooserActivity. Any other value,
                    // including null or empty, opens RecMenuActivity with event_value as the
                    // recommendation type.
                    String event_type = mDatas.get(position).getEvent_type();
                    if (!TextUtils.isEmpty(event_type) && event_type.equals("1")) {
                        Intent intent = new Intent(getContext(), FilechooserActivity.class);
                        intent.putExtra("web_url", mDatas.get(position).getEvent_value());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), RecMenuActivity.class);
                        intent.putExtra("rec_type", mDatas.get(position).getEvent_value());
                        intent.putExtra("rec_type_title", mDatas.get(position).getImage_title());
                        startActivity(intent);
                    }
                });

        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        jobAdapter = new HomenIndexAdapter(getActivity());
        listView.setAdapter(jobAdapter);
        // Load-more asks for the page held in page for the currently selected tag. page is not
        // reset here, so it continues from the last full page.
        jobAdapter.setEnableLoadMore(true);
        jobAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLoadMoreData(selAdapter.getIndex());
            }
        }, listView);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Job details need a login. Without a stored token the tap opens LoginActivity
                // instead, and the chosen job is not remembered.
                if(TextUtils.isEmpty(Constant.getToken())){
                    startActivity(new Intent(getContext(), LoginActivity.class)) ;
                }else{
                    Intent intent = new Intent(getContext(), JobDetailActivity.class);
                    // position indexes the adapter's own data, which getLoadMoreData replaces on
                    // page 1 and appends to on later pages.
                    intent.putExtra("job_detail_id",jobAdapter.getData().get(position).getJob_id());
                    startActivity(intent);
                }
            }
        });

        listView0.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new HomenIndexSelAdapter(getContext());
        listView0.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is set before the reply so the row highlights at once. showLoading
                // is paired with dismissLoading in getLoadMoreData's onFinish, and page = 1 makes
                // the reply replace the job list rather than append to it.
                selAdapter.setIndex(position);
                mActivity.showLoading();
                page = 1;
                getLoadMoreData(selAdapter.getIndex());
            }
        });

        indeView.setOnIndexClickListener(new HomeIndexView.OnIndexClickListener() {
            @Override
            public void onIndexClick(int position) {
                // Taps on this view only change its own selected position; no data is loaded here.
                indeView.setIndexView(position);
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh reloads only the home content. The job list is re-requested only if it
        // is empty when that reply arrives, and the spinner is stopped in the reply's onFinish.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndexData();
            }
        });

        // The city name saved by showCityDialog under "sel_city" is restored here, with a fixed
        // default when nothing has been saved yet.
        selCity = MyConfig.getInstance().getString("sel_city", "北京");
        ViewUtils.setTextView(tvCity, selCity);

        // Both requests run at the same time and may finish in either order; neither depends on
        // the other's result.
        getIndexData();
        getCity();
    }

    /**
     * Fetches the city list. A tap on the location row before the list has arrived also calls
     * this, with isCilkeCity set so the picker opens on success.
     */
    private void getCity() {
        CommonInterface.getCityList(new MyModelRequestCallback<HomeCitylModle>() {
            @Override
            public void onMySuccess(HomeCitylModle data) {
                super.onMySuccess(data);

                // The reply can arrive after the fragment has detached, and without a context the
                // picker cannot be built.
                if (getContext() == null)
                    return;

                if (data.getData() != null && data.getData().getCity_list() != null) {
                    // Replaces the list: a tap while the first fetch was pending starts a second one.
                    cityList.clear();
                    cityList.addAll(data.getData().getCity_list());

                    if (isCilkeCity) {
                        showCityDialog();
                    }

                    isCilkeCity = false;
                }
            }
        });

    }

    /**
     * Loads the home content and fills every section from one reply. A section whose list is too
     * short is hidden; the banner instead keeps its previous items.
     */
    private void getIndexData() {

        CommonInterface.getIndexData(new MyModelRequestCallback<IndexModle>() {

            @Override
            public void onMySuccess(IndexModle data) {
                super.onMySuccess(data);

                if (getContext() == null)
                    return;

                // The list is made visible on both success and error paths, so an error message
                // shown as the adapter hint is visible too.
                ViewUtils.setVisible(listView);
                indexModle = data;
                if (indexModle.getData() != null) {
                    // These two values are stored on the application object, so they outlive this
                    // fragment and are overwritten by each successful refresh that carries data.
                    Application.getApplication().web_top_color = indexModle.getData().getWeb_top_color();
                    Application.getApplication().hide_web_titles = indexModle.getData().getHide_web_titles();
                }

                if (indexModle != null) {

                    if (indexModle.getData() != null && !TextUtils.isEmpty(indexModle.getData().getHot_search())) {
                        edSearch.setHint(indexModle.getData().getHot_search());
                    }

                    //轮播图
                    if(indexModle.getData()!=null){
                        // Banners are replaced only when the reply has at least one. An empty or
                        // missing list leaves the previous banners on screen and in mDatas.
                        if (indexModle.getData().getBanner_image_list()!=null&&indexModle.getData().getBanner_image_list().size()>0) {
                            List<IndexBannerModle> indexBannerModle = indexModle.getData().getBanner_image_list();
                            mDatas.clear();
                            mDatas.addAll(indexBannerModle);
                            banner.setDatas(mDatas);
                        }
                    }

                    //九宫格
                    if(indexModle.getData()!=null){
                        // The grid has exactly five fixed slots filled from nav entries 0 to 4.
                        // Entries beyond the fifth are ignored here, though toRecommend can still
                        // reach them by index.
                        if (indexModle.getData().getNav_list()!=null&&indexModle.getData().getNav_list().size()>=5) {
                            ViewUtils.setVisible(rlTop1);
                            List<IndexNavModle> mTopList = indexModle.getData().getNav_list();

                            GlideImgManager.LoadImage(getContext(), mTopList.get(0).getNav_icon(), imgTop1);
                            GlideImgManager.LoadImage(getContext(), mTopList.get(1).getNav_icon(), imgTop2);
                            GlideImgManager.LoadImage(getContext(), mTopList.get(2).getNav_icon(), imgTop3);
                            GlideImgManager.LoadImage(getContext(), mTopList.get(3).getNav_icon(), imgTop4);
                            GlideImgManager.LoadImage(getContext(), mTopList.get(4).getNav_icon(), imgTop5);

                            ViewUtils.setTextView(tvTitle1, mTopList.get(0).getNav_text());
                            ViewUtils.setTextView(tvTitle2, mTopList.get(1).getNav_text());
                            ViewUtils.setTextView(tvTitle3, mTopList.get(2).getNav_text());
                            ViewUtils.setTextView(tvTitle4, mTopList.get(3).getNav_text());
                            ViewUtils.setTextView(tvTitle5, mTopList.get(4).getNav_text());
                        }else{
                            // The grid is hidden when the server sends fewer than its five nav
                            // entries.
                            ViewUtils.setGone(rlTop1);
                        }
                    }

                    //主题图片
                    if(indexModle.getData()!=null){
                        // Four fixed image slots are filled from topic entries 0 to 3; any further
                        // entries are not shown.
                        if (indexModle.getData().getTopic_image_list()!=null&&indexModle.getData().getTopic_image_list().size()>=4) {
                            ViewUtils.setVisible(llRec);
                            List<IndexImgModle> mTagList = indexModle.getData().getTopic_image_list();

                            GlideImgManager.LoadImage(getContext(), mTagList.get(0).getImage_url(), imgTag1);
                            GlideImgManager.LoadImage(getContext(), mTagList.get(1).getImage_url(), imgTag2);
                            GlideImgManager.LoadImage(getContext(), mTagList.get(2).getImage_url(), imgTag3);
                            GlideImgManager.LoadImage(getContext(), mTagList.get(3).getImage_url(), imgTag4);
                        }else{
                            // The topic block is hidden when the server sends fewer than its four
                            // topic images.
                            ViewUtils.setGone(llRec);
                        }
                    }

                    //工作tag
                    if(indexModle.getData()!=null){
                        // The tags replace the row's data. Jobs for tag 0 are requested only when
                        // the job list is empty, as on the first load, so a refresh with jobs
                        // already shown keeps the current jobs and page.
                        if (indexModle.getData().getTag_group()!=null&&indexModle.getData().getTag_group().size()>0) {
                            ViewUtils.setVisible(listView0);
                            selAdapter.setNewData(indexModle.getData().getTag_group());
                            if((jobAdapter.getData()==null||jobAdapter.getData().size()==0)){
                                page = 1;
                                getLoadMoreData(0);
                            }
                        }else{
                            ViewUtils.setGone(listView0);
                        }
                    }
                }

                // The ad needs a non-empty image URL and shows only once. isShowDialog is set
                // before showDialog, so a refresh during display cannot queue a second ad.
                if(!isShowDialog&&indexModle.getData()!=null&&indexModle.getData().getPopup_ads_image()!=null&& !TextUtils.isEmpty(indexModle.getData().getPopup_ads_image().getImage_url())){

                    MyLog.i("TAG","广告 image_url："+indexModle.getData().getPopup_ads_image().getImage_url());
                    MyLog.i("TAG","广告 event_type："+indexModle.getData().getPopup_ads_image().getEvent_type());
                    MyLog.i("TAG","广告 event_value："+indexModle.getData().getPopup_ads_image().getEvent_value());

                    isShowDialog = true;
                    showDialog(indexModle.getData().getPopup_ads_image());
                }
            }

            @Override
            public void onMyErrorStatus(int status_code, String msg) {
                super.onMyErrorStatus(status_code, msg);
                if (getContext() == null)
                    return;
                ViewUtils.setVisible(listView);
                mActivity.setAdapterHint(jobAdapter, false, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (getContext() == null)
                    return;

                mSwipeRefreshLayout.setRefreshing(false);

                ViewUtils.setGone(rlLoading);
            }
        });
    }

    /**
     * 加载更多
     */
    private void getLoadMoreData(int index) {

      CommonInterface.getJobsData((( selAdapter.getData().get(index)).getEvent_value()==null)?0:Integer.valueOf( selAdapter.getData().get(index).getEvent_value()),
              null,
              page,
              new MyModelRequestCallback<ImdexRecGroup>() {

                  @Override
                  public void onMySuccess(ImdexRecGroup data) {
                      super.onMySuccess(data);

                      if (getContext() == null)
                          return;

                      if (data.getData() != null) {

                          // page == 1 means a fresh list for this tag. Load-more is re-enabled
                          // because an earlier short page may have ended it, and the new jobs
                          // replace the old ones. Later pages close the load-more footer and
                          // append.
                          if (page == 1) {
                              selAdapter.setIndex(index);

                              jobAdapter.setEnableLoadMore(true);
                              jobAdapter.setNewData(data.getData().getJob_list());
                          } else {
                              jobAdapter.loadMoreComplete();
                              jobAdapter.addData(data.getData().getJob_list());
                          }

                          // Example: page 1 returns 10 jobs, so page becomes 2 and the next scroll
                          // asks for page 2. If page 2 then returns 4 jobs, they are appended,
                          // loadMoreEnd stops further requests and page stays at 2.
                          if (data.getData().getJob_list().size() == 10) {
                              page++;
                          } else {
                              jobAdapter.loadMoreEnd(false);
                          }

                          // Checked after replacing or appending, so the empty hint appears only
                          // when the tag has no jobs at all.
                          if (jobAdapter.getData().size() == 0) {
                              mActivity.setAdapterHint(jobAdapter, true, "暂无相关职位~");
                          }

                      }

                  }

                  @Override
                  public void onError(Exception ex) {
                      super.onError(ex);

                      if (getContext() == null)
                          return;

                      // page > 1 marks a failed load-more, which puts the footer into its failed
                      // state and keeps the rows already loaded. A failed first page still selects
                      // the tag and shows the failure message in place of the list.
                      if (page > 1) {
                          jobAdapter.loadMoreFail();
                      } else {
                          selAdapter.setIndex(index);
                          mActivity.setAdapterHint(jobAdapter, false, "请求失败，请刷新重试!");
                      }
                  }

                  @Override
                  public void onMyErrorStatus(int status_code, String msg) {
                      super.onMyErrorStatus(status_code, msg);
                      if (getContext() == null)
                          return;

                      // Same split as in onError, but the hint uses the server's message.
                      if (page > 1) {
                          jobAdapter.loadMoreFail();
                      } else {
                          selAdapter.setIndex(index);
                          mActivity.setAdapterHint(jobAdapter, false, msg);
                      }
                  }

                  @Override
                  public void onFinish() {
                      super.onFinish();

                      if (getContext() == null)
                          return;

                      // Ends the loading overlay started by a tag tap and any refresh spinner.
                      // Calling these when neither is active has no visible effect in the flows
                      // shown here.
                      mActivity.dismissLoading();
                      mSwipeRefreshLayout.setRefreshing(false);
                  }

              });
    }


    /**
     * Shows the popup ad. Here event_type is compared as the number 1, unlike the string "1" used
     * for banners and nav entries; any other value opens RecMenuActivity with an empty title.
     */
    private void showDialog(IndexAdModle item) {
        adsDialog = new ShowAdsDialog(getContext(), item, new ShowAdsDialog.OnMyClickListener() {
            @Override
            public void onClick() {
                if(item.getEvent_type()==1){
                    Intent intent  = new Intent(getContext(), FilechooserActivity.class);
                    intent.putExtra("web_url",item.getEvent_value());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), RecMenuActivity.class);
                    intent.putExtra("rec_type",item.getEvent_value());
                    intent.putExtra("rec_type_title","");
                    startActivity(intent);
                }
            }
        });
        adsDialog.show();
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_main_index;
    }

    @OnClick({R.id.ll_loction, R.id.btn_search, R.id.img_red_bag, R.id.img_tag1, R.id.img_tag2, R.id.img_tag3, R.id.img_tag4,
            R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.tv_more})
    public void onViewClicked(View view) {

        SoftKeyboardStateHelper.hideInput(getActivity());

        switch (view.getId()) {
            case R.id.ll_loction:

                // Without a loaded city list, the tap records the request and fetches. The picker
                // then opens from getCity's success, not from here.
                if (cityList.size() == 0) {
                    isCilkeCity = true;
                    getCity();
                } else {
                    showCityDialog();
                }
                break;
            case R.id.btn_search:

                String strSeach = edSearch.getText().toString().trim();
                // Typed text is trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(strSeach)) {
                    // With an empty search box, the server's hot-search term becomes the query.
                    // When there is no such term, or no home data yet, the user is prompted to
                    // type something.
                    if (indexModle != null && indexModle.getData() != null && !TextUtils.isEmpty(indexModle.getData().getHot_search())) {
                        edSearch.setHint(indexModle.getData().getHot_search());

                        Intent intent = new Intent(getContext(), SearchActivity.class);
                        intent.putExtra("sreach_key", indexModle.getData().getHot_search());
                        startActivity(intent);
                    } else {
                        toSearch();
                    }
                } else {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("sreach_key", strSeach);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more:
                // Opens the full list for the selected tag. The value is parsed to an int and
                // turned back into a string, so "07" becomes "7" and a null value becomes "0".
                if (selAdapter!=null&&selAdapter.getData() != null && selAdapter.getData().size()>0) {
                    int index =  selAdapter.getIndex();
                    int rec_type = (selAdapter.getData().get(index).getEvent_value()==null)?0:Integer.valueOf(selAdapter.getData().get(index).getEvent_value());

                    Intent intent = new Intent(getContext(), RecMenuActivity.class);
                    intent.putExtra("rec_type", String.valueOf(rec_type));
                    intent.putExtra("rec_type_title", selAdapter.getData().get(index).getTag_name());
                    startActivity(intent);
                }
                break;
            case R.id.img_red_bag:
                // Opens nav entry 3, the same entry as ll4, but with an empty title instead of the
                // fourth grid label.
                toRecommend(3, "");
                break;
            case R.id.ll1:
                // Grid slots ll1 to ll5 map to nav entries 0 to 4 and pass the label currently
                // shown in that slot as the page title.
                toRecommend(0, tvTitle1.getText().toString());
                break;
            case R.id.ll2:
                toRecommend(1, tvTitle2.getText().toString());
                break;
            case R.id.ll3:
                toRecommend(2, tvTitle3.getText().toString());
                break;
            case R.id.ll4:
                toRecommend(3, tvTitle4.getText().toString());
                break;
            case R.id.ll5:
                toRecommend(4, tvTitle5.getText().toString());
                break;
            case R.id.img_tag1:
                // Topic slots img_tag1 to img_tag4 map to topic entries 0 to 3, matching the order
                // used to load their images.
                toTagImg(0);
                break;
            case R.id.img_tag2:
                toTagImg(1);
                break;
            case R.id.img_tag3:
                toTagImg(2);
                break;
            case R.id.img_tag4:
                toTagImg(3);
                break;
        }
    }

    /**
     * Opens a picker over cityList with the last chosen city preselected. A pick updates the shown
     * name, remembers its position for next time and saves the name under the same key that
     * initView reads.
     */
    private void showCityDialog() {
        SinglePicker<CityEntity> picker = new SinglePicker<>(getActivity(), cityList);
        picker.setSelectedIndex(selCityIndex);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CityEntity>() {
            @Override
            public void onItemPicked(int index, CityEntity item) {
                selCityIndex = index;

                String city = cityList.get(index).getCity_name();
                ViewUtils.setTextView(tvCity, cityList.get(index).getCity_name());
                MyConfig.getInstance().setString("sel_city", city);
            }
        });
        picker.show();
    }

    private void toRecommend(int i, String title) {
        // Does nothing until the home data has loaded once, or while it has no nav entry i.
        if (indexModle != null && indexModle.getData() != null && i < indexModle.getData().getNav_list().size()) {
            String eventValue = indexModle.getData().getNav_list().get(i).getEvent_value();
            String eventType = indexModle.getData().getNav_list().get(i).getEvent_type();

            // Event type "1" opens event_value as a web address; any other type opens the
            // recommendation list with the caller's title.
            if (!TextUtils.isEmpty(eventType) && eventType.equals("1")) {
                Intent intent = new Intent(getContext(), FilechooserActivity.class);
                intent.putExtra("web_url", eventValue);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), RecMenuActivity.class);
                intent.putExtra("rec_type", eventValue);
                intent.putExtra("rec_type_title", title);
                startActivity(intent);
            }
        }
    }

    private void toTagImg(int i) {
        // Does nothing until the home data has loaded once, or while the last reply had no data.
        if (indexModle != null && indexModle.getData() != null) {
            List<IndexImgModle> mTags = indexModle.getData().getTopic_image_list();
            MyLog.i("TAG", "点击了：" + mTags.get(i).getEvent_value());
            MyLog.i("TAG", "点击了：" + mTags.get(i).getImage_title());

            String event_type = mTags.get(i).getEvent_type();
            // Same routing as the banner: "1" opens a web address, anything else opens the
            // recommendation list titled with the image's title.
            if (!TextUtils.isEmpty(event_type) && event_type.equals("1")) {
                Intent intent = new Intent(getContext(), FilechooserActivity.class);
                intent.putExtra("web_url", mTags.get(i).getEvent_value());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), RecMenuActivity.class);
                intent.putExtra("rec_type", mTags.get(i).getEvent_value());
                intent.putExtra("rec_type_title", mTags.get(i).getImage_title());
                startActivity(intent);
            }
        }
    }

    /**
     * Only prompts the user to type a search term. The OK button just closes the dialog, and no
     * search is started.
     */
    private void toSearch() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("请输入搜索内容");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              }
        });
        builder.create().show();
    }
}
