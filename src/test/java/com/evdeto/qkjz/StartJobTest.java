package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.util.MyConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: start, first-run consent and the session. */
public class StartJobTest extends AppTestBase {

    @Test
    public void consentThenSessionOpensLogin() {
        WelcomeActivity activity = start(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, MyConfig.getInstance().getInt("is_open_app_show", 0));
        idleFor(1500);
        waitForStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(1, server.sessions.size());
        String sessionId = server.sessions.keySet().iterator().next();
        assertEquals(sessionId, MyConfig.getInstance().getString("sessionId", ""));
    }
}
