/*
 * Wraps an X5 SDK web view in a RelativeLayout, together with a replaceable top area and a
 * progress bar, all inflated from one layout. The constructors call initView, then
 * initWebViewSettings, then initListener, and this order matters because the last two use the
 * views that initView looks up. The web view client and the chrome client share the progress bar
 * and the showProgess flag. A page start may show the bar, progress below Constant.PROGRESS_MAX
 * updates it, and reaching that value, finishing, or an error hides it. Title and progress events
 * are also passed to an optional MyX5WebViewListner.
 */
package com.evdeto.qkjz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.util.MyLog;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewWrapper  extends RelativeLayout {

    private X5WebView x5webView;
    private ProgressBar progressBar;
    private LinearLayout ll_top;
    private String mUrl;
    /**
     * Read again at every page start and progress callback, so a change takes effect at the next
     * callback, not right away.
     */
    private boolean showProgess=true;

    private Boolean isNews=false;

    public void setMyX5WebViewListner(MyX5WebViewListner myX5WebViewListner) {
        this.myX5WebViewListner = myX5WebViewListner;
    }

    /**
     * May be null; both chrome callbacks check it before forwarding.
     */
    MyX5WebViewListner myX5WebViewListner ;


    public X5WebViewWrapper(Context context) {
        this(context, null);
    }

    public X5WebViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so every instance is inflated, configured and wired in
     * the same order.
     */
    public X5WebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initWebViewSettings(context);
        initListener();
    }

    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children to the wrapper itself, so the
        // returned view is the wrapper and the lookups below search its new children.
        View rootView=inflater.inflate(R.layout.layout_x5_webview,this);
        x5webView = rootView.findViewById(R.id.x5webView);
        ll_top=rootView.findViewById(R.id.ll_top);
        progressBar = rootView.findViewById(R.id.progressBar);

    }

    private void initWebViewSettings(Context context){
        WebSettings mWebSettings = x5webView.getSettings();
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持自适应屏幕
        mWebSettings.setSupportZoom(true); // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true); //使用localStorage则必须打开
        mWebSettings.setJavaScriptEnabled(true);

        // 使用WebSettings的方法setGeolocationEnabled(boolean flag)来设置是否启用定位服务。
        mWebSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes any practical size limit on the app cache.
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 缓存路径
        String appCachePath = context.getDir("mtrcwcache", Context.MODE_PRIVATE).getPath();
        mWebSettings.setAppCachePath(appCachePath);
        // 数据库路径
        String databasePath = context.getDir("mtrcwcachedatabases", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(databasePath);
        //指定定位的数据库路径
        mWebSettings.setGeolocationDatabasePath(context.getDir("mtrcwcachecgeolocation", Context.MODE_PRIVATE).getPath());

        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // createInstance has to come before getInstance, which returns the instance that this call
        // sets up.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();

    }

    public Boolean getNews() {
        return isNews;
    }

    public void setNews(Boolean news) {
        isNews = news;
    }

    /**
     * Replaces whatever was there before, so the top area holds at most one view; the view passed
     * in must not already have a parent.
     */
    public void setTopView(View view){
        ll_top.removeAllViews();
        ll_top.addView(view);
    }

    private void initListener(){
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                MyLog.i("TAG","跳转地址："+url);
                // Only logs the target; returning the superclass result leaves the web view to
                // decide how to load it.
                return super.shouldOverrideUrlLoading(webView,url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (showProgess){
                    progressBar.setVisibility(VISIBLE);
                }else{
                    progressBar.setVisibility(GONE);
                }

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar.setVisibility(GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressBar.setVisibility(GONE);
            }
        });
        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value at or above Constant.PROGRESS_MAX hides the bar. Below it, a hidden bar
                // is shown again only when showProgess is true, and the value is written only in
                // that case.
                if (newProgress >= Constant.PROGRESS_MAX) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        if (showProgess){
                            progressBar.setVisibility(VISIBLE);
                        }else{
                            progressBar.setVisibility(GONE);
                        }
                    }
                    if (showProgess){
                        progressBar.setProgress(newProgress);
                    }
                }
                // The listener receives every progress value, whether or not the bar is shown.
                super.onProgressChanged(view, newProgress);
                if (myX5WebViewListner!=null){
                    myX5WebViewListner.onProgressChanged(view,newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (myX5WebViewListner!=null){
                    myX5WebViewListner.onReceivedTitle(view,title);
                }
            }
        });
    }

    public void loadUrl(String url){
        // Only URLs loaded through this method are recorded. Links followed inside the page and
        // loadData leave mUrl unchanged, so getUrl returns the last URL requested here.
        mUrl=url;
        x5webView.loadUrl(url);
    }

    public void loadData(String html){
        // The charset goes in the MIME type so that non-ASCII HTML decodes as UTF-8.
        x5webView.loadData(html, "text/html; charset=UTF-8", null);
    }

    public void setShowProgess(boolean showProgess) {
        // Hides the bar at once; the next page start or progress callback then decides whether it
        // appears, based on the new flag.
        progressBar.setVisibility(GONE);
        this.showProgess = showProgess;
    }

    public void setProgressDrawable(int drawableId){
        progressBar.setProgressDrawable(progressBar.getContext().getResources().getDrawable(drawableId));
    }

    public X5WebView getWebView(){
        return x5webView;
    }

    public String getUrl(){
        return mUrl;
    }


    /**
     * Returns true only if a history step was taken, so a caller can use false to fall back to its
     * own handling.
     */
    public boolean goBack(){
        if (x5webView != null && x5webView.canGoBack()) {
            x5webView.goBack();
            return true;
        }
        return false;
    }


    public interface MyX5WebViewListner{

        public void onReceivedTitle(WebView view, String title) ;

        public void onProgressChanged(WebView view, int newProgress);

    }
}
