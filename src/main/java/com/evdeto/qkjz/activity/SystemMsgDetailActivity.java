/*
 * Shows the text of one system message passed in the starting intent. It also sends a request for
 * that message id with no callback, so nothing from the response is used on this screen.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.util.ViewUtils;

public class SystemMsgDetailActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is missing, and that 0 is still sent in the request.
     */
    private int msgId = 0;
    public static final String SYSTEM_MSG_ID = "system_msg_id";
    public static final String SYSTEM_MSG_CONTENT = "system_msg_content";
    private String content = "";
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        msgId = getIntent().getIntExtra(SYSTEM_MSG_ID, 0);
        // Null if the extra is absent. The text comes only from the list screen, not from the
        // request below.
        content = getIntent().getStringExtra(SYSTEM_MSG_CONTENT);
        ViewUtils.setTextView(tvContent, content);
        CommonInterface.getMsgDetail(msgId, null);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_system_msg_detail;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }
}
