/*
 * A screen that logs in with a phone number and an SMS code. The user first taps the get-code
 * button, and getLoginCode returns an id that is kept in verifyCodeId. A countdown starts only
 * once the code has been sent. Later the login button sends the number, the code and that id to
 * toLoginCode. On success the user info and token are stored, a UserInfoEvent is posted, and the
 * user is sent to the resume or main screen, closing both login screens. Every server callback
 * checks isFinishing first, so a screen that is closing is never changed.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.MainActivity;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.UserInfoEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.LoginCodeModle;
import com.evdeto.qkjz.modle.UserInfoModle;
import com.evdeto.qkjz.util.ActivityCollector;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码登录. The code button stays disabled while a code is requested and during the
 * Constant.CODE_TIME countdown that follows a sent code.
 */
public class LoginCodeActivity extends BaseActivity {

    /**
     * verify_type sent with getLoginCode for a login code.
     */
    private static final String CODE_TYPE = "1";

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Id of the last code sent; null until a code has been sent.
     */
    private String verifyCodeId;
    /**
     * Made once in initMyView and reused for every countdown. onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_login_code;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "验证码登录");
        // Ticks once per second. The label shows whole seconds left, found by integer division:
        // for example, 4500 ms left gives 4500 / 1000 = 4, shown as "4 s".
        countDownTimer = new CountDownTimer(Constant.CODE_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                // Only the end of the countdown re-enables the button after a successful send. The
                // number of seconds in the label is replaced by the original prompt.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        // Read and trimmed before the switch, so both the code and login branches check the same
        // value. Input made only of spaces counts as empty.
        String mobile = editMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(mobile)) {
                    RDZToast.showToast("请输入手机号!");
                    return;
                }
                getCode(mobile);
                break;
            case R.id.btn_login:
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    RDZToast.showToast("请输入手机号!");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    RDZToast.showToast("请输入验证码!");
                    return;
                }
                login(mobile, code);
                break;
        }
    }

    /**
     * Sends the code; the countdown starts only once the server has sent it, and a failure frees
     * the button again.
     */
    private void getCode(String mobile) {
        // Disabled before the request goes out, so repeated taps cannot send a second code while
        // the first request is pending.
        tvGetCode.setEnabled(false);
        CommonInterface.getLoginCode(mobile, CODE_TYPE, new MyModelRequestCallback<LoginCodeModle>() {
            @Override
            public void onMySuccess(LoginCodeModle response) {
                super.onMySuccess(response);
                if (!isFinishing()) {
                    // Kept for the later login call. A second successful send replaces it with the
                    // newest id.
                    verifyCodeId = response.getData().getVerify_code_id();
                    RDZToast.showToast("验证码已发送");
                    // From here the button stays disabled until the timer's onFinish runs.
                    countDownTimer.start();
                }
            }

            @Override
            public void onMyErrorStatus(int errorCode, String message) {
                super.onMyErrorStatus(errorCode, message);
                if (!isFinishing()) {
                    // A server error status frees the button right away, with no countdown, so the
                    // user can try again.
                    tvGetCode.setEnabled(true);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (!isFinishing()) {
                    tvGetCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Logs in with the code, then routes as LoginActivity.login does: an incomplete profile goes
     * to the resume screen, else to the main screen.
     */
    private void login(String mobile, String code) {
        // verifyCodeId goes out as it stands. It is still null if no code was sent from this
        // screen.
        CommonInterface.toLoginCode(mobile, code, verifyCodeId, new MyModelRequestCallback<UserInfoModle>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator shown here is hidden in onFinish, which is paired with
                // onStart.
                showLoading();
            }

            @Override
            public void onMySuccess(UserInfoModle response) {
                super.onMySuccess(response);
                if (!isFinishing()) {
                    Constant.setUserInfo(response.getData().getUser_info());
                    // The token is set to the fixed value "login".
                    Constant.setToken("login");
                    // Other screens that subscribe to UserInfoEvent refresh from the user info
                    // stored just above.
                    EventBus.getDefault().post(new UserInfoEvent());
                    // A value of 0 in profession, age or sex counts as unset. Any one of them at 0
                    // sends the user to fill in the profile.
                    if (response.getData().getUser_info().getProfession() == 0 || response.getData().getUser_info().getAge() == 0 || response.getData().getUser_info().getSex() == 0) {
                        Intent intent = new Intent(LoginCodeActivity.this, UserResumeInfoActivity.class);
                        // The resume screen is told the user did not arrive from the user page.
                        intent.putExtra("form_user", false);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(LoginCodeActivity.this, MainActivity.class));
                    }
                    // The one-tap login screen below is closed too, so Back does not return to
                    // either login screen.
                    ActivityCollector.getInstance().finishActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running, so no tick updates the label after the screen is
        // destroyed.
        countDownTimer.cancel();
    }
}
