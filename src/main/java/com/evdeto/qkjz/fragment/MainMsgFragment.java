/*
 * Lists messages page by page, ten per request, and opens a message's detail screen on tap. The
 * page field is shared by load-more, pull-to-refresh and the network callback: refresh resets it
 * to 1, a full page of ten advances it, and a short page ends load-more. A first-page result
 * replaces the adapter data, while later pages are appended. Errors show as an adapter hint on the
 * first page or as a load-more failure after that. Header rows open other screens from
 * onViewClicked.
 */
package com.evdeto.qkjz.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.SystemMsgDetailActivity;
import com.evdeto.qkjz.activity.SystemMsgListActivity;
import com.evdeto.qkjz.activity.WebViewActivity;
import com.evdeto.qkjz.adapter.MsgAdapter;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.SysMsgModle;

/*消息列表*/
public class MainMsgFragment extends BaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.view_top)
    View viewTop;
    private MsgAdapter msgAdapter;
    /**
     * The next page to request, starting at 1; it only increases when a full page arrives.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_msg;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //绑定沉浸栏,传入顶部布局
        mActivity.setbar(viewTop);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        msgAdapter = new MsgAdapter(getContext());
        listView.setAdapter(msgAdapter);
        // Load-more requests whatever page currently holds, which the last full page has already
        // advanced.
        msgAdapter.setOnLoadMoreListener(() -> getNetData(), listView);

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback replace the list rather than append to it.
                page = 1;
                getNetData();
            }
        });

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = msgAdapter.getData().get(position).getMessage_id();
                String text = msgAdapter.getData().get(position).getMessage_content();
                Intent intent = new Intent(getContext(), SystemMsgDetailActivity.class);
                intent.putExtra("system_msg_id", id);
                intent.putExtra("system_msg_content", text);
                startActivity(intent);
                // Flags the tapped item through setUnread(true) after the detail screen is
                // started.
                msgAdapter.getData().get(position).setUnread(true);
            }
        });
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Loaded once on first display; later pages come from load-more, updates from pull-to-refresh.
        getNetData();
    }

    /**
     * 获取消息
     */
    private void getNetData() {
        // The page size 10 here must match the size-10 check in onMySuccess, which decides whether
        // more pages exist.
        CommonInterface.getSystemMsg(1, page, 10, new MyModelRequestCallback<SysMsgModle>() {
            @Override
            public void onMySuccess(SysMsgModle modle) {
                super.onMySuccess(modle);
                if (getContext() != null && modle.getData() != null) {
                    if (page == 1) {
                        // Re-enables load-more that an earlier short page ended, so paging works
                        // again after a refresh.
                        msgAdapter.setEnableLoadMore(true);
                        msgAdapter.setNewData(modle.getData().getMessage_list());
                    } else {
                        msgAdapter.loadMoreComplete();
                        msgAdapter.addData(modle.getData().getMessage_list());
                    }
                    // For example, page 1 returns 10 items, so page becomes 2. Page 2 then returns
                    // 4 items, which are appended; load-more ends and page stays 2.
                    if (modle.getData().getMessage_list().size() == 10) {
                        page++;
                    } else {
                        msgAdapter.loadMoreEnd(false);
                    }
                    // The hint is shown only when the list is empty after merging, such as a first
                    // page with no messages.
                    if (msgAdapter.getData().size() == 0) {
                        mActivity.setAdapterHint(msgAdapter, true, "暂无相关消息~");
                    }
                }
            }

            @Override
            public void onMyErrorStatus(int code, String msg) {
                super.onMyErrorStatus(code, msg);
                if (getContext() != null) {
                    // On a later page the page number was not advanced, so a retry asks for the
                    // same page again; on the first page the message becomes the list's hint.
                    if (page > 1) {
                        msgAdapter.loadMoreFail();
                    } else {
                        mActivity.setAdapterHint(msgAdapter, false, msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error to stop the refresh spinner, and is skipped
                // once the fragment is detached.
                if (getContext() != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_kefu, R.id.rl1, R.id.rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("web_title", "客服");
                intent.putExtra("web_url", "http://majchat.yunhujiaozhongxin.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");
                startActivity(intent);
                break;
            case R.id.rl1:
                Intent intent1 = new Intent(getContext(), SystemMsgListActivity.class);
                // rl1 and rl2 open the same list screen and are told apart only by
                // "system_msg_type" 0 or 1.
                intent1.putExtra("system_msg_type", 0);
                startActivity(intent1);
                break;
            case R.id.rl2:
                Intent intent2 = new Intent(getContext(), SystemMsgListActivity.class);
                intent2.putExtra("system_msg_type", 1);
                startActivity(intent2);
                break;
        }
    }

}
