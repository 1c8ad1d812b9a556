/*
 * Login screen that offers one-tap carrier login through the JVerification SDK and falls back to
 * code login in LoginCodeActivity. initMyView builds the title and a consent line whose two linked
 * titles open WebViewActivity. onViewClicked allows one-tap login only when the consent box
 * (checkIndex) is ticked and READ_PHONE_STATE is dealt with; toJPLogin then checks that the SDK is
 * ready, and outoLogin shows the SDK's dialog-style auth page. A success code passes the SDK token
 * to login, which exchanges it with the server, stores the user and routes onward. While an
 * attempt runs, loginBtn is unclickable and viewBg plus progressbar cover the screen; the cancel,
 * close and failure paths restore them.
 */
package com.evdeto.qkjz.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.MainActivity;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.UserInfoEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.UserInfoModle;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_auto_login)
    QMUIRoundButton loginBtn;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_check)
    ImageView imgCheck;

    /**
     * Consent state: 0 means unticked and 1 means ticked. It is toggled by img_check and must be
     * nonzero before one-tap login starts.
     */
    private int checkIndex = 0;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.title_bar)
    TextView titleBar;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "一键登录");

        //部分文本高亮显示
        SpannableString spannableString = new SpannableString("我已阅读并同意《服务协议》及《隐私政策》");
        // There are two separate colour span instances because a single span object can be
        // attached to a Spannable only once; calling setSpan again with the same object just moves
        // its range.
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("web_title", "服务协议");
                intent.putExtra("web_url", "https://app.example" + "/agreement/2.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };

        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", "https://app.example" + "/agreement/1.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        // The indexes are character offsets into the 20-character consent text. 7–13 covers the
        // first bracketed title, brackets included (offsets 7..12), and 14–20 covers the second
        // (14..19). Changing the wording means recounting these offsets.
        spannableString.setSpan(agreementClickSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementColorSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyColorSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // two titles would be coloured but inert.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_login;
    }

    /**
     * One handler serves all five bound ids. tv_login and rl_login are two entry points to the
     * same code-login screen.
     */
    @OnClick({R.id.tv_login, R.id.btn_auto_login, R.id.img_back, R.id.rl_login, R.id.img_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
            case R.id.rl_login:
                startActivity(new Intent(this, LoginCodeActivity.class));
                break;
            case R.id.btn_auto_login:
                // The tap is refused with a toast until the consent box has been ticked.
                if (checkIndex == 0) {
                    RDZToast.showToast("请认真阅读并勾选《用户协议》和《隐私政策》后登陆");
                    return;
                }
                // permissionsList is a scratch list. It is rebuilt on every tap, so stale entries
                // from an earlier tap must be cleared first.
                permissionsList.clear();

                // Runtime permission checks apply only from Android M onward. Older versions grant
                // at install, so they go straight to toJPLogin.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        permissionsList.add(Manifest.permission.READ_PHONE_STATE);
                    }
                    if (permissionsList.size() == 0) {
                        toJPLogin();
                    } else {
                        // When the phone-state permission is missing, an explanation dialog is
                        // shown first. Confirming continues to toJPLogin, which makes the actual
                        // request. Cancelling falls back to the code-login screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.permisson_content_phone);
                        builder.setTitle(R.string.permisson_title_phone);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toJPLogin();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(LoginActivity.this, LoginCodeActivity.class));

                            }
                        });
                        builder.create().show();
                    }
                } else {
                    toJPLogin();
                }

                break;
            case R.id.img_back:
                finish();
                break;
            // Flips both the stored consent state and the checkbox image's selected state, so the
            // two stay in step.
            case R.id.img_check:
                if (checkIndex == 0) {
                    checkIndex = 1;
                    imgCheck.setSelected(true);
                } else {
                    checkIndex = 0;
                    imgCheck.setSelected(false);
                }
                break;
        }
    }

    List<String> permissionsList = new ArrayList<>();

    /**
     * Locks the button and shows the overlay and spinner before asking for READ_PHONE_STATE
     * through TedPermission. Every branch that does not reach outoLogin unlocks them again.
     */
    private void toJPLogin() {
        loginBtn.setClickable(false);
        viewBg.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // If the SDK is not initialised, initialisation is retried through Application and
                // the user is asked to tap again. No login is attempted on this pass.
                if (JVerificationInterface.isInitSuccess()) {
                    // checkVerifyEnable false means the current network cannot do carrier
                    // verification, so the attempt stops here with a toast.
                    if (!JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {
                        RDZToast.showToastCenter("当前网络环境不支持认证");
                        loginBtn.setClickable(true);
                        viewBg.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                    } else {
                        outoLogin();
                    }
                } else {
                    RDZToast.showToastCenter("一键登录尚未初始化成功～！请重试");
                    Application.getApplication().initAutoLogin();
                    loginBtn.setClickable(true);
                    viewBg.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                loginBtn.setClickable(true);
                viewBg.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }
        };
        // This runs even when the permission is already granted. In that case the granted callback
        // fires, so the flow still reaches onPermissionGranted.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();

    }

    /**
     * Configures the SDK auth page as a dialog with a custom close icon and starts loginAuth. Its
     * two listeners report the result and page events, and both reset the waiting UI.
     */
    private void outoLogin() {
        int imgPadding = QMUIDisplayHelper.dpToPx(16);
        int imgSize = QMUIDisplayHelper.dpToPx(30);

        int width = ViewUtils.getScreenWidth();
        int height = ViewUtils.getScreenHeight();
        // Screen size is converted from px to dp for the SDK dialog. For example, 1080×1920 px at
        // density 3 gives a width of 360 dp and a height of 640×3/5 = 384 dp. The height is
        // multiplied before dividing, so integer division loses less.
        int with = QMUIDisplayHelper.pxToDp(width);
        int heiht = QMUIDisplayHelper.pxToDp(height) * 3 / 5;
        // 授权页右上角的关闭按钮
        ImageView imgClose = new ImageView(this);
        imgClose.setBackgroundResource(R.drawable.ic_close);
        // The close icon is right-aligned in its parent with a 16 dp margin, and ViewUtils is then
        // given the 30 dp size for both dimensions.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        lp.setMargins(imgPadding, imgPadding, imgPadding, imgPadding);
        imgClose.setLayoutParams(lp);
        ViewUtils.setHeight(imgClose, imgSize);
        ViewUtils.setWidth(imgClose, imgSize);

        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setDialogTheme(with, heiht, 0, 0, true)
                .addCustomView(imgClose, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        viewBg.setVisibility(View.GONE);
                        loginBtn.setClickable(true);
                        progressbar.setVisibility(View.GONE);
                    }
                })
                .setPrivacyState(true)
                .build());
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                // Results that arrive after the activity has started finishing are dropped, so no
                // toasts or view updates touch a closing screen.
                if (isFinishing()) {
                    return;
                }
                // 成功时 content 为登录令牌，不写入日志
                MyLog.i("TAG", "一键登录：[" + code + "]" + "message=" + (code == 6000 ? "***" : content)
                        + ", operator=" + operator);
                // Code 6000 is treated as success, and content is passed to login as the token.
                // The work is posted with runOnUiThread because it starts UI and network work from
                // this callback.
                if (code == 6000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            login(content);

                        }
                    });
                } else if (code == 6002) {
                    MyLog.i("TAG", "取消一键登录");
                } else if (code == 6001) {
                    RDZToast.showToastCenter("获取签名失败!");
                } else if (code == 6004) {
                    RDZToast.showToastCenter("正在登录中，稍后再试...");
                } else if (code == 4033) {
                    RDZToast.showToastCenter("请检查后台登录参数!");
                } else if (code == 2003) {
                    RDZToast.showToastCenter("当前网络不可用，请重试试!");
                } else {
                    RDZToast.showToastCenter("一键登录失败，请稍后重试");
                }
                // This runs for every code, success included. It is queued after the login
                // runnable, so the overlay clears while the server call's own loading indicator
                // takes over.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        loginBtn.setClickable(true);
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(final int cmd, final String msg) {
                MyLog.i("TAG", "一键登录失败 [onEvent]. [" + cmd + "]message=" + msg);
                // Page events restore the spinner and the button's clickability, unless the
                // activity is finishing.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressbar.setVisibility(View.GONE);
                            loginBtn.setClickable(true);
                        }
                    });
                }


            }
        });
    }

    /**
     * Sends the SDK token to the server through CommonInterface.toLoginJp. showLoading and
     * dismissLoading bracket the request through onStart and onFinish.
     */
    private void login(String token) {
        CommonInterface.toLoginJp(token, new MyModelRequestCallback<UserInfoModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();

            }

            @Override
            public void onMySuccess(UserInfoModle response) {
                super.onMySuccess(response);
                // Skipped when the activity is already finishing, so a late response does not
                // start new screens.
                if (!isFinishing()) {
                    Constant.setUserInfo(response.getData().getUser_info());
                    // The stored token is the fixed string "login", not a value taken from the
                    // response.
                    Constant.setToken("login");
                    // Posted after the user info is stored, so subscribers that receive
                    // UserInfoEvent can read the new user.
                    EventBus.getDefault().post(new UserInfoEvent());
                    // If any of profession, age or sex is 0, the user goes to
                    // UserResumeInfoActivity with form_user=false. For example, age 0 with sex 1
                    // still goes there. Only when all three are nonzero does MainActivity open.
                    if (response.getData().getUser_info().getProfession() == 0 || response.getData().getUser_info().getAge() == 0 || response.getData().getUser_info().getSex() == 0) {
                        Intent intent = new Intent(LoginActivity.this, UserResumeInfoActivity.class);
                        intent.putExtra("form_user", false);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));

                    }
                    // Finishing removes the login screen from the back stack, whichever screen was
                    // opened.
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

}
