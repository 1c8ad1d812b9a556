/*
 * Shows the signed-in user's profile summary and sends taps to the related screens. initView
 * registers for EventBus events and draws the user cached in Constant through setUserInfo. Each
 * getNetData call, from pull-to-refresh or from onVisibleToUser, stores the server's user_info in
 * Constant and redraws from it. The userInfo field holds the last drawn user, and both the event
 * handler and the wallet-row tap read it. The EventBus registration made in initView is released
 * in onDestroy, so the two must stay paired.
 */
package com.evdeto.qkjz.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.AboutActivity;
import com.evdeto.qkjz.activity.BandAccountActivity;
import com.evdeto.qkjz.activity.FaceBackActivity;
import com.evdeto.qkjz.activity.TakeCashActivity;
import com.evdeto.qkjz.activity.UserApplyActivity;
import com.evdeto.qkjz.activity.UserCollectActivity;
import com.evdeto.qkjz.activity.UserInfoActivity;
import com.evdeto.qkjz.activity.UserResumeInfoActivity;
import com.evdeto.qkjz.base.BaseFragment;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.event.UserInfoEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.UserInfo;
import com.evdeto.qkjz.modle.UserInfoModle;
import com.evdeto.qkjz.util.GlideImgManager;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*我的*/
public class MainMeFragment extends BaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.civ_user_avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    /**
     * Reference taken from Constant.getUserInfo in setUserInfo; it stays null until setUserInfo
     * runs while a context is attached.
     */
    private UserInfo userInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_me;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Registration must happen before any UserInfoEvent is posted for onEventMainThread to
        // receive it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mActivity.setbar(viewTop);
        setUserInfo();
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh refetches the whole user, and the spinner is stopped in the callback's
                // onFinish.
                getNetData();
            }
        });
    }

    /**
     * 修改用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        // A non-empty account only updates the cached userInfo and leaves the screen as drawn; any
        // other event redraws everything from Constant.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getAccount())) {
                userInfo.setAlipay_account(event.getAccount());
            } else {
                setUserInfo();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getNetData() {
        CommonInterface.getUserInfo(new MyModelRequestCallback<UserInfoModle>() {
            @Override
            public void onMySuccess(UserInfoModle modle) {
                super.onMySuccess(modle);
                // Constant is written first because setUserInfo reads its user from there rather
                // than from the response.
                Constant.setUserInfo(modle.getData().getUser_info());
                setUserInfo();
                // This must follow setUserInfo, which replaces the userInfo reference; a copy made
                // earlier would land on the previous object.
                userInfo.setCash_nums(modle.getData().getUser_info().getCash_nums());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Views are not touched once the fragment has no context, as when the response
                // arrives after it is detached.
                if (getContext() != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setUserInfo() {
        // Without a context nothing is drawn and userInfo keeps its previous value.
        if (getContext() != null) {
            userInfo = Constant.getUserInfo();
            GlideImgManager.LoadHeadImage(getContext(), userInfo.getAvatar(), avatar);
            if (!TextUtils.isEmpty(userInfo.getSeeker_screen_name())) {
                ViewUtils.setTextView(tvName, userInfo.getSeeker_screen_name());
            } else {
                ViewUtils.setTextView(tvName, userInfo.getMobile());
            }
            // The hint stays visible while any of profession, age or sex is 0, and hides only when
            // all three are non-zero.
            if (userInfo.getProfession() != 0 && userInfo.getAge() != 0 && userInfo.getSex() != 0) {
                ViewUtils.setGone(tips);
            } else {
                ViewUtils.setVisible(tips);
            }
            // A balance of -1 hides the wallet row. Otherwise the stored value is divided by 100
            // to two places, so 12345 shows as "¥123.45" and 500 shows as "¥5.0", because the
            // double prints without trailing zeros.
            if (userInfo.getBalance() != -1) {
                ll_money.setVisibility(View.VISIBLE);
                tv_money.setText("¥" + div(userInfo.getBalance(), 100, 2));
            } else {
                ll_money.setVisibility(View.GONE);
            }
            ViewUtils.setTextView(tvNum, userInfo.getCompletion_rate() + "%");
            //申请
            ViewUtils.setTextView(tvNum1, String.valueOf(userInfo.getSign_up_state1()));
            ViewUtils.setTextView(tvNum2, String.valueOf(userInfo.getSign_up_state2()));
            ViewUtils.setTextView(tvNum3, String.valueOf(userInfo.getSign_up_state3()));
            ViewUtils.setTextView(tvNum4, String.valueOf(userInfo.getSign_up_state4()));
        }
    }

    /**
     * Divides v1 by v2, rounding half up to the given scale.
     */
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before any BigDecimal work begins.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the short decimal form, so the BigDecimal holds 0.1 rather than
        // the long binary expansion that new BigDecimal(0.1) would carry.
        BigDecimal dividend = new BigDecimal(Double.toString(v1));
        BigDecimal divisor = new BigDecimal(Double.toString(v2));
        // For example, div(1, 8, 2) computes 0.125, which rounds half up to 0.13; a v2 of 0 makes
        // divide throw ArithmeticException.
        return dividend.divide(divisor, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Refetches each time BaseFragment calls this hook, so values changed on other screens
        // appear when the user returns.
        getNetData();
    }

    @OnClick({R.id.rl_collection, R.id.rl_help, R.id.rl_about, R.id.rl_info, R.id.tv_info, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collection:
                startActivity(new Intent(getContext(), UserCollectActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(getContext(), FaceBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.rl_info:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.tv_info:
                Intent intent1 = new Intent(getContext(), UserResumeInfoActivity.class);
                // Sets the boolean "form_user" extra so the resume screen knows it was opened from
                // here.
                intent1.putExtra("form_user", true);
                startActivity(intent1);
                break;
            case R.id.ll1:
                // ll1 to ll4 open the apply list with index 0 to 3, passed as "apply_index_extra".
                toApplyAct(0);
                break;
            case R.id.ll2:
                toApplyAct(1);
                break;
            case R.id.ll3:
                toApplyAct(2);
                break;
            case R.id.ll4:
                toApplyAct(3);
                break;
            case R.id.ll_money:
                if (userInfo == null) return;
                // The amount is read back from the displayed text, so it matches the div output. A
                // zero balance shows "¥0.0", which becomes "0.0" once the symbol is stripped; the
                // other zero spellings feed the same check.
                String amount = tv_money.getText().toString().replace("¥", "");
                if (TextUtils.isEmpty(amount) || amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")) {
                    RDZToast.showToastCenter("暂无提取金额!");
                    return;
                }
                // With no account bound, withdrawal is redirected to the bind screen instead.
                if (TextUtils.isEmpty(userInfo.getAlipay_account())) {
                    RDZToast.showToastCenter("请先绑定帐号,在提现");
                    startActivity(new Intent(getContext(), BandAccountActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), TakeCashActivity.class);
                    intent.putExtra("money", tv_money.getText().toString().replace("¥", ""));
                    // Builds a comma-separated list of each cash_nums entry divided by 100, with
                    // no comma before the first; it is sent as "moneys" only when the list is
                    // non-empty.
                    if (userInfo.getCash_nums() != null && userInfo.getCash_nums().size() > 0) {
                        String moneys = "";
                        for (int i = 0; i < userInfo.getCash_nums().size(); i++) {
                            if (i == 0) {
                                moneys += userInfo.getCash_nums().get(i) / 100;
                            } else {
                                moneys += "," + userInfo.getCash_nums().get(i) / 100;
                            }
                        }
                        intent.putExtra("moneys", moneys);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    private void toApplyAct(int index) {
        Intent intent = new Intent(getContext(), UserApplyActivity.class);
        intent.putExtra("apply_index_extra", index);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
