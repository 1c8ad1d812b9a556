/*
 * Confirmation screen after a job application that shows a contact method and value received as
 * intent extras. Tapping the contact row copies the value to the clipboard and then opens a
 * messaging app or the dialer, chosen by the link type. initMyView must run first, since it fills
 * linkNumber, linkType and linkText, which toNext relies on.
 */
package com.evdeto.qkjz.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;

/**
 * 申请报名成功页
 */
public class ApplyJobSuccessActivity extends BaseActivity {

    /**
     * Extra keys callers use to pass the link type (int), its label and the contact value.
     */
    public static final String LINK_TYPE_EXTRA = "link_type_extra";
    public static final String LINK_TYPE_TEXT_EXTRA ="link_type_text_extra";
    public static final String LINK_NUMBER_EXTRA = "link_number_extra";

    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private String linkNumber="";
    private int linkType;
    private String linkText;
    @Override
    protected int provideContentViewId() {
        return R.layout.act_apply_job_success;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        // A missing extra gives null, which the next check replaces with the placeholder text.
        linkNumber=getIntent().getStringExtra(LINK_NUMBER_EXTRA);
        linkType= getIntent().getIntExtra(LINK_TYPE_EXTRA,0);
        linkText= getIntent().getStringExtra(LINK_TYPE_TEXT_EXTRA);
        if(TextUtils.isEmpty(linkNumber)){
            linkNumber="暂无联系方式";
        }
        // Example: label "X" and value "123" display as "X：123".
        ViewUtils.setTextView(tvPhone,linkText+"："+linkNumber);
    }

    /**
     *  * 联系方式： 1 QQ聊天 2 QQ 3、4 微信 5 电话
     */
    private void toNext(){
        // Type 0 (the default when the extra is absent) and any other unlisted value do nothing.
        switch (linkType) {
            case 1://qq聊天
                // Copies the value first, then opens a chat URI with uin set to the value; if that
                // start throws, the catch copies again and shows the same toast.
                if(isAppInstalledQQ()){
                    try {
                        setClipData(this,linkNumber);
                        RDZToast.showToastCenter("已复制到粘贴板");
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + linkNumber;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setClipData(this,linkNumber);
                        RDZToast.showToastCenter("已复制到粘贴板");
                    }
                }
                break;
            case 2://qq
                if(isAppInstalledQQ()){
                    try {
                        setClipData(this,linkNumber);
                        RDZToast.showToastCenter("已复制到粘贴板");
                        // getLaunchIntentForPackage returns null when no launcher entry exists,
                        // and the resulting exception lands in the catch.
                        startActivity(getPackageManager().getLaunchIntentForPackage( "com.tencent.mobileqq") );
                    } catch (Exception e) {
                        e.printStackTrace();
                        setClipData(this,linkNumber);
                        RDZToast.showToastCenter("已复制到粘贴板");
                    }
                }
                break;
            case 3:
            // Types 3 and 4 share this branch, which launches the app's launcher activity in a new
            // task after copying.
            case 4://微信
                if(isAppInstalledWX()){
                    setClipData(this,linkNumber);
                    RDZToast.showToastCenter("已复制到粘贴板");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.MAIN");
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                }
                break;
            case 5: //电话
                try {
                    Uri uri = Uri.parse("tel:" + linkNumber);
                    // ACTION_DIAL only prefills the number in the dialer, so no call permission is
                    // involved; failures show a toast.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    RDZToast.showToastCenter("请检查设备是否支持拨号!");
                }
                break;
            default:
                break;

        }

    }
    /**
     * 复制到粘贴板
     */
    public static  void setClipData(Activity activity, String content){
        ClipboardManager myClipboard;
        // Puts a plain-text clip with no label as the primary clip, replacing what was there.
        myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        myClip = ClipData.newPlainText(null, content);
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * 判断微信是否可用
     */
    private boolean isAppInstalledWX() {
        // Shows its toast and returns false only when isAppInstalled reports false.
        boolean installed = isAppInstalled(this, "com.tencent.mm");
        if (!installed) {
            RDZToast.showToastCenter("您未安装微信客户端");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断qq是否可用
     */
    private boolean isAppInstalledQQ() {
        boolean installed = isAppInstalled(this, "com.tencent.mobileqq");
        if (!installed) {
            RDZToast.showToastCenter("您未安装QQ客户端");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 不检查安装状态，始终视为已安装
     */
    private boolean isAppInstalled(Context context, String packagename) {
        return true;
    }

    @OnClick({R.id.img_back, R.id.ll1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll1://联系招聘方
                // The placeholder is checked as well, since initMyView stores it in linkNumber
                // when no contact was passed.
                if(TextUtils.isEmpty(linkNumber)||linkNumber.equals("暂无联系方式")){
                    RDZToast.showToastCenter("暂无联系方式");
                    return;
                }
                toNext();
                break;

        }
    }
}
