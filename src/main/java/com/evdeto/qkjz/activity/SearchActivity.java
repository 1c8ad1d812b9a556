/*
 * Shows paged job search results for a keyword passed in the starting intent. initMyView reads the
 * keyword, sets up the list adapter, load-more and pull-to-refresh, then asks for the first page.
 * getNetData sends the keyword and the shared page counter. Its success callback replaces the rows
 * when page is 1 and appends them otherwise. The counter only moves forward when a full page of 10
 * rows arrives, so a shorter page ends load-more. Tapping a row opens job details when a token is
 * present, and the login screen otherwise.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.HomenIndexAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.ImdexRecGroup;
import com.evdeto.qkjz.util.ViewUtils;

/**
 * 搜索结果
 */

public class SearchActivity extends BaseActivity {
    /**
     * Search keyword read from the intent extra. It may be null, and it is sent to the request as
     * it is.
     */
    private String key;
    public static final String SREACH_KEY = "sreach_key";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Next page to request. A value of 1 makes the response replace the list, and higher values
     * append to it. Refresh sets it back to 1.
     */
    private int page = 1;
    private HomenIndexAdapter jobAdapter;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.view_top)
    View viewTop;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        key = getIntent().getStringExtra(SREACH_KEY);
        if (!TextUtils.isEmpty(key)) {
            // The title is only set for a non-empty keyword; otherwise the layout's own title text
            // stays.
            ViewUtils.setTextView(titleBar, "以下为“" + key + "”搜索结果");
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        jobAdapter = new HomenIndexAdapter(this);
        listView.setAdapter(jobAdapter);
        jobAdapter.setEnableLoadMore(true);
        // Load-more calls getNetData with the current page, which onMySuccess has already moved
        // forward after a full page.
        jobAdapter.setOnLoadMoreListener(() -> getNetData(), listView);
        jobAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转兼职详情
            if (TextUtils.isEmpty(Constant.getToken())) {
                // Without a token the user goes to login instead, and the tapped job is not passed
                // along.
                startActivity(new Intent(SearchActivity.this, LoginActivity.class));
            } else {
                Intent intent = new Intent(SearchActivity.this, JobDetailActivity.class);
                intent.putExtra("job_detail_id", jobAdapter.getData().get(position).getJob_id());
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Reset before the request so the success callback replaces the rows instead of
            // appending to them.
            page = 1;
            getNetData();
        });
        getNetData();
    }

    private void getNetData() {
        CommonInterface.getJobsData(-1, key, page, new MyModelRequestCallback<ImdexRecGroup>() {
            @Override
            public void onMySuccess(ImdexRecGroup item) {
                super.onMySuccess(item);
                if (isFinishing() || item.getData() == null) {
                    return;
                }
                if (page == 1) {
                    // Load-more is switched back on because an earlier short page may have ended
                    // it.
                    jobAdapter.setEnableLoadMore(true);
                    jobAdapter.setNewData(item.getData().getJob_list());
                } else {
                    jobAdapter.loadMoreComplete();
                    jobAdapter.addData(item.getData().getJob_list());
                }
                // For example, 10 rows on page 1 set page to 2 for the next load-more, while 7
                // rows end load-more and leave page at 1.
                if (item.getData().getJob_list().size() == 10) {
                    page = page + 1;
                } else {
                    jobAdapter.loadMoreEnd(false);
                }
                // The empty hint checks the whole adapter list after the merge, not just this
                // response.
                if (jobAdapter.getData().size() == 0) {
                    setAdapterHint(jobAdapter, true, "暂无信息，请重新搜索");
                }
                listView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMyErrorStatus(int errorCode, String message) {
                super.onMyErrorStatus(errorCode, message);
                if (isFinishing()) {
                    return;
                }
                // A page above 1 means the failure came from load-more, so the footer shows a
                // failed state and page stays unchanged. Otherwise the server message replaces the
                // list.
                if (page > 1) {
                    jobAdapter.loadMoreFail();
                } else {
                    setAdapterHint(jobAdapter, false, message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 结束下拉刷新
                if (isFinishing()) {
                    return;
                }
                // Hides both the first-load overlay and the refresh spinner once the request ends.
                rlLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_sreach;
    }
}
