/*
 * Runs the feedback screen, where the user enters a phone number and a message, and posts both to
 * the server. The message field gets a MyTextWatcher built with LIMIT, and its callback updates
 * the "n/LIMIT" counter on each change. initMyView also reads an optional job id from the
 * launching intent. On submit, onViewClicked checks both trimmed fields, and submit then sends the
 * job id, phone and message through CommonInterface.faceBack. A loading indicator is shown from
 * the request's start to its finish, and the screen closes on success.
 */
package com.evdeto.qkjz.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.util.MyTextWatcher;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 意见反馈
 */

public class FaceBackActivity extends BaseActivity {

    /**
     * Message length limit, passed to the text watcher and also used as the denominator of the
     * counter text.
     */
    private static final int LIMIT = 140;

    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.title_bar)
    TextView titleBar;

    @BindView(R.id.edit_mobile)
    EditText editMobile;

    @BindView(R.id.edit_msg)
    EditText etMsg;

    @BindView(R.id.btn_submit)
    QMUIRoundButton submitBtn;

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Stays -1 when the launching intent carries no FACE_BACK_JOB_ID extra, and is sent to
     * faceBack as it is.
     */
    private int jobId = -1;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "意见反馈");
        etMsg.addTextChangedListener(new MyTextWatcher(etMsg, LIMIT, this, new MyTextWatcher.OnTextChangedListener() {
            @Override
            public void textChanged(Editable s) {
                //输入当前字数
                ViewUtils.setTextView(tvNum, s.length() + "/" + LIMIT);
            }
        }));

        if (getIntent() != null) {
            // A missing extra yields the default -1, so jobId keeps its initial value.
            jobId = getIntent().getIntExtra(FACE_BACK_JOB_ID, -1);
        }
    }

    /**
     * Intent extra key; callers must store an int under it for getIntExtra to pick it up.
     */
    public static final String FACE_BACK_JOB_ID = "face_back_job_id";

    @Override
    protected int provideContentViewId() {
        return R.layout.act_face_back;
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Both inputs are trimmed, so input of only spaces counts as empty and is rejected
                // below.
                String mobile = editMobile.getText().toString().trim();
                String msg = etMsg.getText().toString().trim();

                // The phone is checked before the message, so when both are empty only the phone
                // prompt is shown.
                if (TextUtils.isEmpty(mobile)) {
                    RDZToast.showToast("请输入你的手机号!");
                    return;
                }

                if (TextUtils.isEmpty(msg)) {
                    RDZToast.showToast("请输入您的反馈信息!");
                    return;
                }

                submit(msg, mobile);

                break;
        }
    }

    /**
     * Sends the current jobId along with the phone and message; the activity closes only in
     * onMySuccess.
     */
    private void submit(String content, String mobile) {

        CommonInterface.faceBack(jobId, mobile, content, new MyModelRequestCallback<BaseModle>() {

            @Override
            public void onStart() {
                super.onStart();
                // Paired with dismissLoading in onFinish, so the indicator is cleared when the
                // request ends.
                showLoading();
            }

            @Override
            public void onMySuccess(BaseModle modle) {
                super.onMySuccess(modle);

                // If the activity is already finishing, for example because the user left during
                // the request, it is not finished again and no toast is shown.
                if (!isFinishing()) {
                    finish();
                    RDZToast.showToast("提交成功");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
