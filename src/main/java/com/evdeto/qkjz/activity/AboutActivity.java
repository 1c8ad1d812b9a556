/*
 * About screen that shows the installed version name and opens the service agreement or privacy
 * policy pages in WebViewActivity, passing the page title and address as the "web_title" and
 * "web_url" extras.
 */
package com.evdeto.qkjz.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.util.ViewUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "关于我们");
        ViewUtils.setTextView(tvVersion, getVersionName());

    }

    /**
     * 获取当前版本号
     */
    public static String getVersionName() {
        // 获取packagemanager的实例
        String version = "";
        // Uses the application context, so this static helper works without an activity instance.
        PackageManager packageManager = Application.getApplication().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 requests no extra package data; if the lookup throws NameNotFoundException,
            // the method returns "".
            packInfo = packageManager.getPackageInfo(Application.getApplication().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_about;
    }


    @OnClick({R.id.img_back, R.id.ll_fw, R.id.ll_ys})
    public void onViewClicked(View v) {
        // The ids here must match the three ids in @OnClick, which the binding class wires to this
        // method.
        switch (v.getId()) {
            case R.id.img_back:
            finish();
                break;
            case R.id.ll_fw:
            // WebViewActivity reads the title and address from these two extra keys.
            Intent agreementIntent = new Intent(this, WebViewActivity.class);
            agreementIntent.putExtra("web_title","服务协议");
            agreementIntent.putExtra("web_url","https://lc.qkjianzhi.com/agreement/2.html");
            startActivity(agreementIntent);
            break;
            case R.id.ll_ys:
            Intent privacyIntent = new Intent(this, WebViewActivity.class);
            privacyIntent.putExtra("web_title","隐私政策");
            privacyIntent.putExtra("web_url","https://lc.qkjianzhi.com/agreement/1.html");
            startActivity(privacyIntent);
                break;
        }
    }
}
