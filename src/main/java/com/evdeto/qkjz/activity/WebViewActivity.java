/*
 * Shows a web page in an X5WebViewWrapper, taking the page address and a header title from the
 * WEB_URL and WEB_TITLE intent extras. The header first shows the passed title and then follows
 * titles reported by the page, unless showTitle was cleared for certain titles. Hardware
 * acceleration and the page listener are set up just before the first load. The hardware back key
 * walks back through the page history before it leaves the screen.
 */
package com.evdeto.qkjz.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.ViewUtils;
import com.evdeto.qkjz.view.X5WebViewWrapper;
import com.evdeto.qkjz.widget.BoldTextView;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys; when WEB_URL is empty or missing, no page is loaded.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";

    @BindView(R.id.webX5ViewWrapper)
    X5WebViewWrapper webX5ViewWrapper;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.title_bar)
    BoldTextView titleView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.top)
    View viewBar;

    private String title;
    /**
     * When false, titles reported by the page do not replace the header.
     */
    private boolean showTitle = true;
    /**
     * Set from load progress: true below Constant.PROGRESS_MAX and false once that value is
     * reached.
     */
    private boolean isLoading = false;
    String url = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.act_webview;
    }


    @Override
    public void initMyView() {
        super.initMyView();

        setbar(viewTop);

        // title takes the extra's value even when it turns out empty. The privacy policy and
        // service agreement titles stay fixed, while the customer service title blanks the header
        // and swaps the back arrow for a close icon.
        if (!TextUtils.isEmpty(title = getIntent().getStringExtra(WEB_TITLE))) {
            ViewUtils.setTextView(titleView, title);
            if (title.equals("隐私政策") || title.equals("服务协议")) {
                showTitle = false;
            }

            if (title.equals("客服")) {
                showTitle = false;
                ViewUtils.setTextView(titleView, "");
                imgBack.setImageResource(R.drawable.icon_close);
            }
        }

        // The listener and window flag are set before loadUrl so that callbacks from the first
        // load reach them.
        if (!TextUtils.isEmpty(url = getIntent().getStringExtra(WEB_URL))) {
            MyLog.i("TAG", "webview地址：" + url);
            initWebview();
            webX5ViewWrapper.loadUrl(url);

        }

    }

    private void initWebview() {
        // 硬件加速
        initHardwareAccelerate();

        webX5ViewWrapper.setMyX5WebViewListner(new X5WebViewWrapper.MyX5WebViewListner() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                if (showTitle) {
                    ViewUtils.setTextView(titleView, pageTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress >= Constant.PROGRESS_MAX) {
                    isLoading= false;
                } else {
                    isLoading= true;
                }
            }
        });
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string and must be parsed; a parse failure or any other
            // exception is swallowed and acceleration is left as it was.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The && skips goBack for other keys. When goBack returns true the key is consumed;
        // otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webX5ViewWrapper.goBack()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * The header button closes the screen at once, skipping the page history that the back key
     * walks through.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
