/*
 * Shows a web page in an X5WebView with a title bar, and hands the page's file upload requests to
 * the system image picker. initMyView sets the bar title from the intent and lets some fixed
 * titles stop the page title from replacing it. It then configures the web settings and loads the
 * URL from the intent. The chrome client shows or hides the bar depending on the app-wide
 * hide_web_titles list. Each file chooser callback stores the page's callback and starts the
 * picker, and onActivityResult later answers that stored callback and clears it. Back presses step
 * through web history before closing the screen.
 */
package com.evdeto.qkjz.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.ViewUtils;
import com.evdeto.qkjz.view.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class FilechooserActivity extends BaseActivity {
    /**
     * Callback from the older openFileChooser overloads; it takes a single Uri.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser; it takes an array of Uris. It is checked before
     * uploadMessage when a result arrives.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";
    private X5WebView webView;
    private String title;
    private TextView titleView;
    private View viewTop;
    private RelativeLayout viewBar;
    /**
     * When false, page titles from onReceivedTitle do not overwrite the fixed title.
     */
    private boolean showTitle=true;
    private ImageView imgBack;

    @Override
    public void initMyView() {
        super.initMyView();
        viewTop = findViewById(R.id.view_top);
        setbar(viewTop);
        titleView = findViewById(R.id.title_bar);
        imgBack=findViewById(R.id.img_back);
        viewBar=findViewById(R.id.rl_top);
        title = getIntent().getStringExtra(WEB_TITLE);
        if (!TextUtils.isEmpty(title)){
            ViewUtils.setTextView(titleView, title);
            // For these two fixed titles, the intent's title stays in place of whatever the page
            // reports.
            if(title.equals("隐私政策")||title.equals("服务协议")){
                showTitle=false;
            }
            // The "客服" title also clears the text and turns the back arrow into a close icon,
            // which still just finishes the screen.
            if(title.equals("客服")){
                showTitle=false;
                ViewUtils.setTextView(titleView,"");
                imgBack.setImageResource(R.drawable.icon_close);
            }
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_filechooser);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 开启js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Sets the largest possible application cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置应用缓存路径
        webSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        //设置数据库缓存路径
        webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (showTitle){
                    ViewUtils.setTextView(titleView,title);
                }

                // If the page title is in hide_web_titles, the bar is hidden and the top strip
                // takes web_top_color, a string that Color.parseColor must accept, or the main
                // colour if it is empty. In every other case the bar is shown and the strip reset,
                // so leaving such a page restores the bar.
                if (Application.getApplication().hide_web_titles != null && Application.getApplication().hide_web_titles.size() > 0) {
                    if (Application.getApplication().hide_web_titles.contains(title)) {
                        viewBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(Application.getApplication().web_top_color)) {
                            viewTop.setBackgroundColor(Color.parseColor(Application.getApplication().web_top_color));
                        } else {
                            viewTop.setBackgroundColor(getResources().getColor(R.color.main_color));
                        }
                    } else {
                        viewBar.setVisibility(View.VISIBLE);
                        viewTop.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                } else {
                    viewBar.setVisibility(View.VISIBLE);
                    viewTop.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }

            // 旧版内核的文件选择回调
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                selectImage();
                // Returning true takes ownership of filePathCallback, so onReceiveValue must be
                // called on it later, even with null.
                return true;
            }
        });
        // Assigns the url field declared at the end of the class; nothing is loaded when the extra
        // is missing or empty.
        url = getIntent().getStringExtra(WEB_URL);
        if (!TextUtils.isEmpty(url)) {
            MyLog.i("TAG","webview地址："+url);
            webView.loadUrl(url);
        }
    }


    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The request code 0x0f is matched in onActivityResult and onActivityResultAboveL.
        startActivityForResult(Intent.createChooser(intent, "选择要上传的文件"), 0x0f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0x0f) {

            // With no pending callback there is no one to answer, so the result is dropped.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }

            // Null when the picker was cancelled or returned no intent; the old-style callback
            // still receives it so that its request completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // Only one callback is answered; the array callback wins if both are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Repeats the caller's checks, so this method also works if it is called on its own.
        if (requestCode != 0x0f || uploadMessageAboveL == null) {
            return;
        }

        // Stays null on cancel or when there is no data, and the page then receives null.
        Uri[] results = null;

        if (resultCode == RESULT_OK) {

            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Clip data holds multiple selections; each item's Uri goes into the array in
                // order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces any clip results, so a reply with three clip items plus
                // data yields a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so that a later result cannot answer a callback that has already been completed.
        uploadMessageAboveL = null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.filechooser_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history and only reaches the default handling, which closes
        // the screen, when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // The web view is destroyed before super.onDestroy.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Defaults to an empty string and is replaced with the WEB_URL extra in initMyView.
     */
    String url = "";
}
