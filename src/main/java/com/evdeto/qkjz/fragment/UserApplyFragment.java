/*
 * Shows one category of the user's job-order applications as a paged list with pull-to-refresh and
 * load-more. initView turns the fragment argument into an order state, wires the adapter and both
 * gestures, and every trigger ends in getNetData, which asks CommonInterface.getMyList for ten
 * rows of the current page. The shared page field decides in the success callback whether rows
 * replace the list (page 1) or are appended. It only advances when a full page of ten comes back.
 * The shared callbacks then update the hint, the spinner and the loading overlay.
 */
package com.evdeto.qkjz.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.ApplyAdapter;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.JobOrderApplyModle;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.ViewUtils;

public class UserApplyFragment extends BaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Order state sent to the server and passed to the adapter. It stays 0 when the fragment has
     * no arguments, otherwise it is the argument plus one.
     */
    private int type = 0;


    /**
     * Creation goes through this factory so the index is kept in the argument bundle, which
     * initView reads back and shifts.
     */
    public static UserApplyFragment getInstance(int type){
        UserApplyFragment fragment = new UserApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    private ApplyAdapter applyAdapter;
    /**
     * Next page to request, 1-based like the server's; a refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    public void initView(View root) {
        super.initView(root);
        if(getArguments()!=null){
            // The stored index is shifted by one, so getInstance(0) queries order state 1 and
            // getInstance(2) queries 3.
            type = getArguments().getInt("type")+1;
        }
        MyLog.i("TAG","申请类型："+ type);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        applyAdapter = new ApplyAdapter(type,getContext());
        listView.setAdapter(applyAdapter);
        applyAdapter.setEnableLoadMore(true);
        // Load-more reuses the current page, which the last full result already advanced, so it
        // fetches the following page.
        applyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNetData();
            }
        },listView);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success replace the adapter data instead of
                // appending to it.
                page = 1;
                getNetData();
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.frag_user_apply;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // First fetch, with page still at its initial 1.
        getNetData();
    }

    private void getNetData(){
        CommonInterface.getMyList(type, page, 10, new MyModelRequestCallback<JobOrderApplyModle>() {
            @Override
            public void onMySuccess(JobOrderApplyModle result) {
                super.onMySuccess(result);
                // Callbacks can arrive after the fragment is detached; with no context the views
                // are not touched.
                if(getContext()==null)return;
                // A missing data block or list returns early, leaving the adapter contents and
                // page unchanged.
                if(result.getData()==null||result.getData().getJob_order_list()==null)return;
                ViewUtils.setVisible(listView);
                if(page==1){
                    // Re-enables load-more, which an earlier short page may have ended.
                    applyAdapter.setEnableLoadMore(true);
                    applyAdapter.setNewData(result.getData().getJob_order_list());
                }else{
                    applyAdapter.loadMoreComplete();
                    applyAdapter.addData(result.getData().getJob_order_list());
                }
                // Exactly ten rows means more may exist. A full first page moves page from 1 to 2.
                // A later page of, say, 4 rows is appended, keeps page where it is and ends
                // load-more.
                if(result.getData().getJob_order_list().size()==10){
                    page++;
                }else {
                    applyAdapter.loadMoreEnd(false);
                }
                // Checked on the adapter's total, so an empty first page shows the placeholder
                // while an empty later page, with earlier rows still present, does not.
                if(applyAdapter.getData().size()==0){
                    //当没有数据时的占位提示
                    mActivity.setAdapterHint(applyAdapter, true,"暂无相关信息~");
                }
            }

            @Override
            public void onMyErrorStatus(int errorCode, String errorMsg) {
                super.onMyErrorStatus(errorCode, errorMsg);
                if(getContext()==null)return;
                ViewUtils.setVisible(listView);
                // The error text from the server becomes the list hint.
                mActivity.setAdapterHint(applyAdapter, false,errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getContext()==null)return;
                // Stops the pull-to-refresh spinner and hides the loading overlay once the request
                // is done.
                mSwipeRefreshLayout.setRefreshing(false);
                ViewUtils.setGone(rlLoading);
            }
        });
    }
}
