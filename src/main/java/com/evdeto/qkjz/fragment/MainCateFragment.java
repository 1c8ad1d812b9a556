/*
 * Shows a paged list of jobs from every category in one RecyclerView, with pull-to-refresh and
 * load-more. The page field is the state the handlers share: refresh sets it to 1, and each full
 * reply of 10 rows moves it on. getNetData reads page both to choose the page to request and to
 * decide whether the reply replaces or extends the adapter's rows. The first request runs from
 * onLazyLoadOnce, later ones from swipe refresh and the adapter's load-more callback.
 */
package com.evdeto.qkjz.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.adapter.CategroyAdapter;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.ImdexRecGroup;
import com.evdeto.qkjz.util.ViewUtils;

/*分类: 全部兼职*/
public class MainCateFragment extends BaseFragment {
    /**
     * These four fields are filled by MainCateFragment_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    private CategroyAdapter cateAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a reply of exactly 10 rows, so a
     * retry after a failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_main_cate;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        mActivity.setbar(viewTop);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        cateAdapter = new CategroyAdapter(getContext());
        listView.setAdapter(cateAdapter);
        cateAdapter.setEnableLoadMore(true);
        cateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page was already advanced by the last full reply, so this asks for the following
                // page.
                getNetData();
            }
        }, listView);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Job details require a login.
                if (TextUtils.isEmpty(Constant.getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), JobDetailActivity.class);
                    intent.putExtra(JobDetailActivity.JOB_DETAIL_ID, cateAdapter.getData().get(position).getJob_id());
                    startActivity(intent);
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, the reply replaces the list instead of being appended to
                // it.
                page = 1;
                getNetData();
            }
        });
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getNetData();
    }

    /**
     * Jobs of all categories (-1), 10 to a page.
     */
    private void getNetData() {
        CommonInterface.getJobsData(-1, null, page, new MyModelRequestCallback<ImdexRecGroup>() {
            @Override
            public void onMySuccess(ImdexRecGroup data) {
                super.onMySuccess(data);
                // The reply can arrive after the fragment has lost its context; then no view is
                // touched. A reply without data changes nothing, page included.
                if (getContext() == null || data.getData() == null) {
                    return;
                }
                if (page == 1) {
                    // Re-enables load-more that a short page may have ended earlier.
                    cateAdapter.setEnableLoadMore(true);
                    cateAdapter.setNewData(data.getData().getJob_list());
                } else {
                    cateAdapter.loadMoreComplete();
                    cateAdapter.addData(data.getData().getJob_list());
                }
                // Exactly 10 rows means more may follow; fewer, 0 included, ends load-more.
                // Example: page 3 returns 4 rows, so page stays 3 and the list is marked as fully
                // loaded.
                if (data.getData().getJob_list().size() == 10) {
                    page++;
                } else {
                    cateAdapter.loadMoreEnd(false);
                }
                // The adapter can only be empty here when the first page brought no rows.
                if (cateAdapter.getData().size() == 0) {
                    mActivity.setAdapterHint(cateAdapter, true, "暂无相关职位~");
                }
            }

            @Override
            public void onMyErrorStatus(int code, String msg) {
                super.onMyErrorStatus(code, msg);
                if (getContext() == null) {
                    return;
                }
                // A failed later page keeps the loaded rows and marks the load-more as failed. A
                // failed first page shows the server's message as the list hint.
                if (page > 1) {
                    cateAdapter.loadMoreFail();
                } else {
                        mActivity.setAdapterHint(cateAdapter, false, msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getContext() == null) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                ViewUtils.setGone(rlLoading);
            }
        });
    }
}
