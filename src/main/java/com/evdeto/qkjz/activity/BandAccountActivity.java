/*
 * Screen that binds a payment account. It reads the typed account, sends it through
 * CommonInterface.setSelfInfo, and on success broadcasts a UserInfoEvent carrying the account on
 * the default EventBus before closing. The loading indicator is shown in onStart and dismissed in
 * onFinish.
 */
package com.evdeto.qkjz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.event.UserInfoEvent;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class BandAccountActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.edt_account)
    EditText edt_account;
    @Override
    protected int provideContentViewId() {
        return R.layout.act_band_card;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"绑定支付宝");
    }

    @OnClick({R.id.img_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ok:
                // Declared final so the anonymous callback can use it when the reply arrives.
                final String account = edt_account.getText().toString();
                // Empty input shows a toast and sends no request.
                if(TextUtils.isEmpty(account)){
                    RDZToast.showToastCenter("请输入帐号信息!");
                    return;
                }
                CommonInterface.setSelfInfo(account, new MyModelRequestCallback<BaseModle>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Paired with dismissLoading in onFinish, so the indicator spans the
                        // request.
                        showLoading();
                    }

                    @Override
                    public void onMySuccess(BaseModle modle) {
                        super.onMySuccess(modle);
                        // The event is posted even if the activity is closing, so subscribers
                        // still receive the new account.
                        UserInfoEvent userInfoEvent=new UserInfoEvent();
                        userInfoEvent.setAccount(account);
                        EventBus.getDefault().post(userInfoEvent);
                        // The toast and finish run only while the activity is still open.
                        if(!isFinishing()){
                            RDZToast.showToastCenter("绑定成功!");
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
                break;
        }
    }
}
