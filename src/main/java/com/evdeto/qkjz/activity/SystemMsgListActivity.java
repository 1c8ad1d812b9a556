/*
 * Lists system notices when msgType is 0 and system messages for any other value; the type comes
 * from an intent extra. Only the matching adapter is created, so every later step branches on
 * msgType to reach it. getNetData asks for pages of 10 using the shared page counter. Page 1
 * replaces the rows and later pages append, and the counter only moves forward after a full page.
 * Tapping a row opens the detail screen with that row's id and text. The tv_node button sends a
 * read-all request for the shown type.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.adapter.MsgAdapter;
import com.evdeto.qkjz.adapter.NoticeAdapter;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.SysMsgModle;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;

/**
 * 系统公告/系统消息
 */
public class SystemMsgListActivity extends BaseActivity {
    /**
     * Intent extra for the list type. It defaults to 0, meaning notices, when missing.
     */
    public static final String SYSTEM_MSG_TYPE = "system_msg_type";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title)
    TextView titleView;
    /**
     * Chooses which of the two adapter fields gets created; the other stays null for the whole
     * life of the activity.
     */
    private int msgType = 0;
    /**
     * Only created when msgType is 0.
     */
    private NoticeAdapter noticeAdapter;
    /**
     * Only created when msgType is not 0.
     */
    private MsgAdapter msgAdapter;
    /**
     * Next page to request. A value of 1 replaces the list, higher values append, and refresh sets
     * it back to 1.
     */
    private int page = 1;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        msgType = getIntent().getIntExtra(SYSTEM_MSG_TYPE, 0);
        if (msgType == 0) {
            ViewUtils.setTextView(titleView, "系统公告");
        } else {
            ViewUtils.setTextView(titleView, "系统消息");
        }
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (msgType == 0) {
            noticeAdapter = new NoticeAdapter(this);
            listView.setAdapter(noticeAdapter);
            noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The id and content both come from the adapter's data, so the detail screen can
                // show the text right away.
                int id = noticeAdapter.getData().get(position).getNotice_id();
                String content = noticeAdapter.getData().get(position).getNotice_content();
                Intent intent = new Intent(SystemMsgListActivity.this, SystemMsgDetailActivity.class);
                intent.putExtra(SystemMsgDetailActivity.SYSTEM_MSG_ID, id);
                intent.putExtra(SystemMsgDetailActivity.SYSTEM_MSG_CONTENT, content);
                startActivity(intent);
                // After the detail screen starts, the tapped item's unread flag in the adapter
                // data is set to true.
                noticeAdapter.getData().get(position).setUnread(true);
            });
            noticeAdapter.setEnableLoadMore(true);
            noticeAdapter.setOnLoadMoreListener(() -> getNetData(), listView);
        } else {
            msgAdapter = new MsgAdapter(this);
            listView.setAdapter(msgAdapter);
            msgAdapter.setOnItemClickListener((adapter, view, position) -> {
                int id = msgAdapter.getData().get(position).getMessage_id();
                String content = msgAdapter.getData().get(position).getMessage_content();
                Intent intent = new Intent(SystemMsgListActivity.this, SystemMsgDetailActivity.class);
                intent.putExtra(SystemMsgDetailActivity.SYSTEM_MSG_ID, id);
                intent.putExtra(SystemMsgDetailActivity.SYSTEM_MSG_CONTENT, content);
                startActivity(intent);
                msgAdapter.getData().get(position).setUnread(true);
            });
            msgAdapter.setEnableLoadMore(true);
            // Both adapters use the same load-more path, and getNetData picks the list by msgType.
            msgAdapter.setOnLoadMoreListener(() -> getNetData(), listView);
        }
        // 设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Reset before the request so the success callback replaces the rows instead of
            // appending to them.
            page = 1;
            getNetData();
        });
        // The spinner is shown for the first load and turned off in onFinish.
        mSwipeRefreshLayout.setRefreshing(true);
        getNetData();
    }


    private void getNetData() {
        // The page size of 10 sent here is the same number the full-page check below compares
        // against.
        CommonInterface.getSystemMsg(msgType, page, 10, new MyModelRequestCallback<SysMsgModle>() {
            @Override
            public void onMySuccess(SysMsgModle modle) {
                super.onMySuccess(modle);
                if (isFinishing() || modle.getData() == null) {
                    return;
                }

                if (page == 1) {
                    if (msgType == 0) {
                        // Load-more is switched back on because an earlier short page may have
                        // ended it.
                        noticeAdapter.setEnableLoadMore(true);
                        noticeAdapter.setNewData(modle.getData().getNotice_list());
                    } else {
                        msgAdapter.setEnableLoadMore(true);
                        msgAdapter.setNewData(modle.getData().getMessage_list());
                    }
                } else {
                    if (msgType == 0) {
                        noticeAdapter.loadMoreComplete();
                        noticeAdapter.addData(modle.getData().getNotice_list());
                    } else {
                        msgAdapter.loadMoreComplete();
                        msgAdapter.addData(modle.getData().getMessage_list());
                    }
                }

                if (msgType == 0) {
                    // For example, 10 notices on page 1 set page to 2, while 4 notices end
                    // load-more and leave page at 1.
                    if (modle.getData().getNotice_list().size() == 10) {
                        page = page + 1;
                    } else {
                        noticeAdapter.loadMoreEnd(false);
                    }
                    // The empty hint checks the whole adapter list after the merge, so an empty
                    // later page still keeps earlier rows.
                    if (noticeAdapter.getData().size() == 0) {
                        setAdapterHint(noticeAdapter, true, "暂无相关公告~");
                    }
                } else {
                    if (modle.getData().getMessage_list().size() == 10) {
                        page = page + 1;
                    } else {
                        msgAdapter.loadMoreEnd(false);
                    }
                    if (msgAdapter.getData().size() == 0) {
                        setAdapterHint(msgAdapter, true, "暂无相关消息~");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (isFinishing()) {
                    return;
                }
                // An exception on a later page marks load-more as failed and keeps page unchanged.
                // On the first page a fixed retry hint replaces the list.
                if (page > 1) {
                    if (msgType == 0) {
                        noticeAdapter.loadMoreFail();
                    } else {
                        msgAdapter.loadMoreFail();
                    }
                } else {
                    if (msgType == 0) {
                        setAdapterHint(noticeAdapter, false, "请求失败，请刷新重试!");
                    } else {
                        setAdapterHint(msgAdapter, false, "请求失败，请刷新重试!");
                    }
                }

            }

            @Override
            public void onMyErrorStatus(int errorCode, String message) {
                super.onMyErrorStatus(errorCode, message);
                if (isFinishing()) {
                    return;
                }
                // Handles a server error status the same way as an exception, but the first-page
                // hint shows the server's message.
                if (page > 1) {
                    if (msgType == 0) {
                        noticeAdapter.loadMoreFail();
                    } else {
                        msgAdapter.loadMoreFail();
                    }
                } else {
                    if (msgType == 0) {
                        setAdapterHint(noticeAdapter, false, message);
                    } else {
                        setAdapterHint(msgAdapter, false, message);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 结束下拉刷新
                if (isFinishing()) {
                    return;
                }
                // Stops the refresh spinner whichever way the request ended.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.act_system_msg;
    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_node})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_node) {
            // Sends the shown list's type; on success only a toast appears and the loaded items
            // are not changed here.
            CommonInterface.getMsgReadAll(msgType, new MyModelRequestCallback<BaseModle>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog opens when the request starts, and onFinish closes it.
                    showLoading();
                }

                @Override
                public void onMySuccess(BaseModle baseModle) {
                    super.onMySuccess(baseModle);
                    if (isFinishing()) {
                        return;
                    }
                    RDZToast.showToast("操作成功");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });
        }
    }
}
