/*
 * Drives WelcomeActivity through the ways a start can go and checks the results on the stub
 * server, on the stored preferences and on which screen is started next. The preference
 * is_open_app_show decides whether the consent dialog appears: 0 shows it and 1 skips it. After
 * consent, one session is opened on the server and its id is stored under sessionId. If the
 * connection fails, the app tries three times and then shows a toast.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.WebViewActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.dialog.InitDialog;
import com.evdeto.qkjz.util.MyConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/** Start, first-run consent and the session. */
public class StartJobTest extends AppTestBase {

    @Test
    public void consentThenSessionOpensLogin() {
        WelcomeActivity activity = start(WelcomeActivity.class);
        // With is_open_app_show still at 0, the start shows the consent dialog, which is the
        // latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Consent is stored as soon as the confirm button is clicked, before any network work or
        // navigation.
        assertEquals(1, MyConfig.getInstance().getInt("is_open_app_show", 0));
        idleFor(1500);
        waitForStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
        // Exactly one session on the server shows that confirming opened one session and did not
        // retry. The next lines check that its key is the id the app stored.
        assertEquals(1, server.sessions.size());
        String sessionId = server.sessions.keySet().iterator().next();
        assertEquals(sessionId, MyConfig.getInstance().getString("sessionId", ""));
    }

    @Test
    public void cancelClosesTheAppAndLinksOpenTheAgreements() {
        WelcomeActivity activity = start(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The loop below pairs links[i] with expected[i], so the spans must come back in text
        // order: the service agreement first, then the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"服务协议", Constant.USER_FW}, {"隐私政策", Constant.USER_YS}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent intent = waitForStarted(WebViewActivity.class);
            assertEquals(expected[i][0], intent.getStringExtra(WebViewActivity.WEB_TITLE));
            assertEquals(expected[i][1], intent.getStringExtra(WebViewActivity.WEB_URL));
        }
        // Cancel closes the dialog and finishes the activity without storing consent. Waiting 3 s
        // and then finding no session shows that no session request was started later either.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        idleFor(3000);
        assertEquals(0, MyConfig.getInstance().getInt("is_open_app_show", 0));
        assertTrue(server.sessions.isEmpty());
    }

    @Test
    public void laterStartSkipsTheDialogAndOpensMainWhenLoggedIn() {
        logIn();
        // Dialogs shown before this start are counted so that only the ones this start shows are
        // checked against InitDialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        WelcomeActivity activity = start(WelcomeActivity.class);
        idleFor(1500);
        waitForStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(dialog instanceof InitDialog);
        }
    }

    /** With the server gone (a socket that drops every connection), three attempts, then the toast. */
    @Test
    public void failuresRetryThreeTimesThenToast() throws Exception {
        // Stopping the stub server frees port 9901. setReuseAddress lets the dropper bind it again
        // straight away, and it counts each connection before closing it at once.
        server.stop();
        AtomicInteger attempts = new AtomicInteger();
        try (ServerSocket dropper = new ServerSocket()) {
            dropper.setReuseAddress(true);
            dropper.bind(new InetSocketAddress("127.0.0.1", 9901));
            Thread thread = new Thread(() -> {
                while (true) {
                    try (Socket socket = dropper.accept()) {
                        attempts.incrementAndGet();
                    } catch (Exception e) {
                        // accept throws once try-with-resources closes the dropper, and that ends
                        // the thread.
                        return;
                    }
                }
            });
            thread.start();
            // Setting 1 skips the consent dialog, so the start goes straight to the session
            // request.
            MyConfig.getInstance().setInt("is_open_app_show", 1);
            WelcomeActivity activity = start(WelcomeActivity.class);
            idleFor(1500);
            waitForToast("网络异常，请退出重试！");
            // Three counted connections mean three attempts. The activity stays open so the toast
            // can be read.
            assertEquals(3, attempts.get());
            assertFalse(activity.isFinishing());
        }
    }
}
