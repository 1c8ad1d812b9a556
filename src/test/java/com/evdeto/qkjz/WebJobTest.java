/*
 * Tests the About screen and the two web screens, WebViewActivity and FilechooserActivity. The X5
 * view is unwrapped to the platform WebView, and its ShadowWebView fires the page events
 * (progress, title, history, file chooser) directly into the activity's WebChromeClient. The title
 * that WebViewActivity launches with decides how it behaves. FilechooserActivity hides its bar for
 * the titles in the Application's hide_web_titles list, which MainActivity has to load first.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdeto.qkjz.activity.AboutActivity;
import com.evdeto.qkjz.activity.FilechooserActivity;
import com.evdeto.qkjz.activity.WebViewActivity;
import com.evdeto.qkjz.stub.StubServer;
import com.evdeto.qkjz.view.X5WebView;
import com.evdeto.qkjz.view.X5WebViewWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** About and the web screens; the test plays the page's events on the platform WebView. */
public class WebJobTest extends AppTestBase {
    private static final String GUIDE = "https://" + StubServer.HOST + "/files/guide.html";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then runs the main looper so ButterKnife's one-click guard lets the next click through. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a full back press, a down event then an up event, as the platform delivers it.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static WebView platformView(com.tencent.smtt.sdk.WebView x5) {
        // The cast needs the X5 view to be backed by a platform WebView here. Without that it
        // throws ClassCastException.
        return (WebView) x5.getView();
    }

    /**
     * Builds the launch intent the web screens take, with the title and the address as string
     * extras.
     */
    private static Intent page(String title, String url) {
        return new Intent().putExtra("web_title", title).putExtra("web_url", url);
    }

    @Test
    public void aboutShowsVersionAndOpensAgreements() {
        AboutActivity activity = start(AboutActivity.class);
        assertEquals("2.0", text(activity, R.id.tv_version));
        tap(activity, R.id.ll_fw);
        Intent intent = waitForStarted(WebViewActivity.class);
        assertEquals("服务协议", intent.getStringExtra(WebViewActivity.WEB_TITLE));
        // Only the end of each path is checked: agreement 2 is the service agreement and agreement
        // 1 is the privacy policy.
        assertTrue(intent.getStringExtra(WebViewActivity.WEB_URL).endsWith("/agreement/2.html"));
        tap(activity, R.id.ll_ys);
        intent = waitForStarted(WebViewActivity.class);
        assertEquals("隐私政策", intent.getStringExtra(WebViewActivity.WEB_TITLE));
        assertTrue(intent.getStringExtra(WebViewActivity.WEB_URL).endsWith("/agreement/1.html"));
    }

    @Test
    public void webPageTitleProgressAndHistory() {
        WebViewActivity activity = start(WebViewActivity.class, page("帮助", GUIDE));
        X5WebViewWrapper wrapper = activity.findViewById(R.id.webX5ViewWrapper);
        WebView web = platformView(wrapper.getWebView());
        ShadowWebView shadow = shadowOf(web);
        // On start the activity loads the address it was given in the intent.
        assertEquals(GUIDE, shadow.getLastLoadedUrl());
        WebChromeClient chrome = shadow.getWebChromeClient();
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar with that value; progress of 100 hides it.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // In this mode a title from the page replaces the title in the bar.
        chrome.onReceivedTitle(web, "新手指南");
        assertEquals("新手指南", text(activity, R.id.title_bar));

        // With two history entries goBack is possible once. The first back press goes back one
        // page and the activity stays open. The second finds no history left and finishes the
        // activity.
        shadow.pushEntryToHistory(GUIDE);
        shadow.pushEntryToHistory(GUIDE + "#more");
        back(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customerServiceModeKeepsTheBarEmpty() {
        // The title 客服 switches on customer-service mode. Page titles are ignored, the back button
        // shows the close icon and a single tap closes the screen.
        WebViewActivity activity = start(WebViewActivity.class, page("客服", GUIDE));
        WebView web = platformView(((X5WebViewWrapper) activity.findViewById(R.id.webX5ViewWrapper)).getWebView());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "在线客服");
        assertEquals("", text(activity, R.id.title_bar));
        ImageView back = activity.findViewById(R.id.img_back);
        assertEquals(R.drawable.icon_close, shadowOf(back.getDrawable()).getCreatedFromResId());
        tap(activity, R.id.img_back);
        assertTrue(activity.isFinishing());
    }

    /** The nav entry opens the guide; a title listed in hide_web_titles hides the bar and colours the top. */
    @Test
    public void filechooserTitleRulesAndUpload() {
        openSession();
        start(MainActivity.class);
        // FilechooserActivity checks incoming titles against hide_web_titles, so the test waits
        // until MainActivity, with a session open, has loaded that list.
        waitUntil(() -> Application.getApplication().hide_web_titles != null);
        FilechooserActivity activity = start(FilechooserActivity.class, new Intent().putExtra("web_url", GUIDE));
        WebView web = platformView((X5WebView) activity.findViewById(R.id.web_filechooser));
        assertEquals(GUIDE, shadowOf(web).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View bar = activity.findViewById(R.id.rl_top);
        View top = activity.findViewById(R.id.view_top);
        // 新手指南 is on the list, so the bar is hidden and the top strip turns #FF6A00. 报名须知 is not
        // on the list, so the bar is shown with that title.
        chrome.onReceivedTitle(web, "新手指南");
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(Color.parseColor("#FF6A00"), ((ColorDrawable) top.getBackground()).getColor());
        chrome.onReceivedTitle(web, "报名须知");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("报名须知", text(activity, R.id.title_bar));

        Uri[][] chosen = new Uri[1][];
        boolean[] answered = {false};
        // Returning true means the activity keeps the callback and will answer it later.
        assertTrue(chrome.onShowFileChooser(web, value -> {
            chosen[0] = value;
            answered[0] = true;
        }, null));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // The activity matches the returned result by request code 0x0f.
        assertEquals(0x0f, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        // A successful result that carries one Uri is passed to the callback as a one-element
        // array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(answered[0]);
        assertEquals(1, chosen[0].length);
        assertEquals(picked, chosen[0][0]);
    }
}
