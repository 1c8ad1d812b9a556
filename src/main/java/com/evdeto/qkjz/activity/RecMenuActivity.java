/*
 * A paged list of jobs for one category, taken from the intent extras. The field page holds the
 * next page to request. A pull to refresh sets it back to 1, which replaces the list. A scroll to
 * the end fetches the current page and appends the results. Each reply either advances page or
 * ends loading more. Errors and empty results are shown as adapter hints.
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
import com.evdeto.qkjz.adapter.RecAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.ImdexRecGroup;
import com.evdeto.qkjz.util.ViewUtils;

/**
 * 推荐兼职: the jobs of the category in "rec_type", titled by "rec_type_title"; paged like
 * SearchActivity.
 */
public class RecMenuActivity extends BaseActivity {
    /**
     * These keys must be used by callers to put the category and title extras. Both extras are
     * read as strings.
     */
    public static final String REC_TYPE = "rec_type";
    public static final String REC_TYPE_TITLE = "rec_type_title";

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Job category sent to the server; -1 (no filter) when the extra is empty.
     */
    private int recType = -1;
    /**
     * The page number sent with the next request. It starts at 1 and goes up only after a full
     * page comes back.
     */
    private int page = 1;
    private RecAdapter recAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_rec_menu;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        // An empty title keeps the layout's default one.
        String title = getIntent().getStringExtra(REC_TYPE_TITLE);
        if (!TextUtils.isEmpty(title)) {
            ViewUtils.setTextView(titleBar, title);
        }
        String type = getIntent().getStringExtra(REC_TYPE);
        if (!TextUtils.isEmpty(type)) {
            // The extra must be a decimal integer string, for example "3", which becomes recType
            // 3.
            recType = Integer.valueOf(type);
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        recAdapter = new RecAdapter(this);
        listView.setAdapter(recAdapter);
        recAdapter.setEnableLoadMore(true);
        // The load-more listener requests the current value of page. After a full page, that value
        // already points at the next page.
        recAdapter.setOnLoadMoreListener(() -> getNetData(), listView);
        recAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Job details require a login.
            if (TextUtils.isEmpty(Constant.getToken())) {
                startActivity(new Intent(RecMenuActivity.this, LoginActivity.class));
            } else {
                Intent intent = new Intent(RecMenuActivity.this, JobDetailActivity.class);
                // position indexes the adapter's current data, so the job id comes from the row
                // that was tapped.
                intent.putExtra(JobDetailActivity.JOB_DETAIL_ID, recAdapter.getData().get(position).getJob_id());
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts from page 1, which replaces the list.
            page = 1;
            getNetData();
        });
        getNetData();
    }

    private void getNetData() {
        // The second argument is passed as null. Replies that arrive after the screen begins to
        // finish, or that have no data, are dropped.
        CommonInterface.getJobsData(recType, null, page, new MyModelRequestCallback<ImdexRecGroup>() {
            @Override
            public void onMySuccess(ImdexRecGroup item) {
                super.onMySuccess(item);
                if (isFinishing() || item.getData() == null) {
                    return;
                }
                // Page 1 replaces all rows and turns load-more back on, which the end state of an
                // earlier load may have turned off.
                if (page == 1) {
                    recAdapter.setEnableLoadMore(true);
                    recAdapter.setNewData(item.getData().getJob_list());
                } else {
                    recAdapter.loadMoreComplete();
                    recAdapter.addData(item.getData().getJob_list());
                }
                // getJobsData pages by 10: a full page means more may follow.
                if (item.getData().getJob_list().size() == 10) {
                    // For example, if page 1 returns 10 jobs, page becomes 2. If page 2 then
                    // returns 7 jobs, page stays at 2 and load-more ends without a footer.
                    page = page + 1;
                } else {
                    recAdapter.loadMoreEnd(false);
                }
                // The empty hint checks the whole list rather than the last reply, so it shows
                // only when there are no rows at all.
                if (recAdapter.getData().size() == 0) {
                    setAdapterHint(recAdapter, true, "暂无相关职位~");
                }
            }

            @Override
            public void onMyErrorStatus(int errorCode, String message) {
                super.onMyErrorStatus(errorCode, message);
                if (isFinishing()) {
                    return;
                }
                // A failed later page lets the adapter offer a retry, and the rows already shown
                // stay. A failed first page shows the server's message as the hint.
                if (page > 1) {
                    recAdapter.loadMoreFail();
                } else {
                    setAdapterHint(recAdapter, false, message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) {
                    return;
                }
                // Runs after both success and error, so the first-load overlay and the refresh
                // spinner are always hidden.
                rlLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
