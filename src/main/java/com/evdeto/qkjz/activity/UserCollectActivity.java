/*
 * Lists the jobs the user has collected, ten per page, with pull-to-refresh and load-more. page
 * holds the next page to request: refresh resets it to 1, a full page of ten advances it, and a
 * shorter page ends load-more. Tapping a row opens that job's detail, or the login screen when
 * there is no token. While the activity lives it is registered with EventBus, and an un-collect
 * CollectionEvent removes the row at the event's index.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.CollectAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.CollectionEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.JobCollectionListModle;
import com.evdeto.qkjz.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCollectActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CollectAdapter collectAdapter;
    /**
     * Next page to fetch, starting at 1. It is shared by refresh, load-more and the error
     * callbacks, which use it to tell a first load from a later one.
     */
    private int page=1;
    @Override
    protected int provideContentViewId() {
        return R.layout.act_user_collect;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        // Registered here and unregistered in onDestroy, so events are delivered only between
        // those two calls.
        EventBus.getDefault().register(this);
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"我的收藏");
        listView.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter=new CollectAdapter(this);
        listView.setAdapter(collectAdapter);
        // Load-more requests the current value of page, which the previous full page has already
        // advanced.
        collectAdapter.setOnLoadMoreListener(() -> getNetData(), listView);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty token means the user is not logged in, so login is opened instead of
                // the detail screen.
                if(TextUtils.isEmpty(Constant.getToken())){
                    startActivity(new Intent(UserCollectActivity.this,LoginActivity.class));
                }else {
                    Intent intent=new Intent(UserCollectActivity.this,JobDetailActivity.class);
                    intent.putExtra("job_detail_id",collectAdapter.getData().get(position).getJob_id());
                    // The row's position is passed along as job_click_index. onEventMainThread
                    // uses an event's index directly as a position in this same list.
                    intent.putExtra("job_click_index",position);
                    startActivity(intent);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getNetData();
            }
        });
        // Shows the spinner for the first load; onFinish turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        getNetData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent collectionEvent) {
        if (collectionEvent != null) {
            if (!collectionEvent.isCollection()) {
                // The index must be a valid position in the current data. notifyDataSetChanged
                // then redraws the whole list after the removal.
                collectAdapter.getData().remove(collectionEvent.getIndex());
                collectAdapter.notifyDataSetChanged();
                // Removing the last remaining row shows the empty hint.
                if (collectAdapter.getData().size() == 0) {
                    setAdapterHint(collectAdapter, true, "暂无相关职位~");
                }
            }
        }
    }
    private void getNetData(){
        CommonInterface.jobCollection(page, 10, new MyModelRequestCallback<JobCollectionListModle>() {
            @Override
            public void onMySuccess(JobCollectionListModle response) {
                super.onMySuccess(response);
                if(!isFinishing()){
                    if(response.getData()!=null){
                        if(page==1){
                            // A first page re-enables load-more, which an earlier short page may
                            // have ended.
                            collectAdapter.setEnableLoadMore(true);
                            collectAdapter.setNewData(response.getData().getJob_collect_list());
                        }else{
                            collectAdapter.loadMoreComplete();
                            collectAdapter.addData(response.getData().getJob_collect_list());
                        }
                        // Example: 10 rows on page 1 advance page to 2. If page 2 then returns 4
                        // rows, page stays at 2 and load-more ends.
                        if(response.getData().getJob_collect_list().size() ==10){
                            page+=1;
                        }else {
                            collectAdapter.loadMoreEnd(false);
                        }
                        // Shows the empty hint when the first page arrives with no rows.
                        if (collectAdapter.getData().size() == 0) {
                            setAdapterHint(collectAdapter, true, "暂无相关职位~");
                        }
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if(!isFinishing()){
                    // After a later page fails, page is left unchanged, so the next load-more
                    // retries the same page. A failed first load shows a hint in the list instead.
                    if(page>1){
                        collectAdapter.loadMoreFail();
                    }else {
                        setAdapterHint(collectAdapter, false, "请求失败，请刷新重试!");

                    }
                }
            }

            @Override
            public void onMyErrorStatus(int errCode, String errMsg) {
                super.onMyErrorStatus(errCode, errMsg);
                if(!isFinishing()){
                    if(page>1){
                        collectAdapter.loadMoreFail();
                    }else {
                        setAdapterHint(collectAdapter, false,errMsg);

                    }
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if(!isFinishing()){
                    // Ends the spinner started by a pull-to-refresh or by the first load, after
                    // both success and failure.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
