package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.LoginCodeActivity;
import com.evdeto.qkjz.stub.StubServer;
import com.evdeto.qkjz.util.MyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in, with the helpers the job tests share.
 * Conscrypt is off because the JDK's HttpsServer cannot set up TLS inside the sandbox with it on.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    protected static final String MOBILE = "13800138000";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting the HTTP workers answer meanwhile. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The 15-second limit is real time, not looper time, because the answers come from real
        // HTTP worker threads.
        long end = System.currentTimeMillis() + 15000;
        // Idle once before the first check so that work already posted to the main looper runs
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short real sleep gives the worker threads time to answer before the looper
                // runs again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Advances the paused looper's clock and runs the posts that fall due within it, without
     * waiting in real time.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity that the app starts and checks its class. */
    protected static Intent waitForStarted(Class<? extends Activity> cls) {
        // A one-element array lets the lambda hand back what it read. getNextStartedActivity takes
        // the intent off the queue, so the first non-null read must be kept.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click: ButterKnife ignores clicks until the main looper has run after the last
     * one, and a reset left pending at the end of a test would be dropped.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the device's session the way a later app start does: the welcome screen asks the server for it. */
    protected void openSession() {
        // Set before WelcomeActivity is created so the screen sees the flag when it starts.
        MyConfig.getInstance().setInt("is_open_app_show", 1);
        start(WelcomeActivity.class);
        // Moves the looper clock past the welcome screen's delayed steps, so the login screen can
        // be started.
        idleFor(1500);
        waitForStarted(LoginActivity.class);
    }

    /** Opens the session and logs in with an SMS code, as LoginCodeActivity does; returns the next screen's intent. */
    protected Intent logIn() {
        openSession();
        LoginCodeActivity activity = start(LoginCodeActivity.class);
        type(activity, R.id.edit_mobile, MOBILE);
        click(activity, R.id.tv_get_code);
        waitUntil(() -> server.smsCode(MOBILE) != null);
        // Also wait for the app's toast, so the login click is not taken while the code request is
        // still being handled.
        waitForToast("验证码已发送");
        type(activity, R.id.edit_code, server.smsCode(MOBILE));
        click(activity, R.id.btn_login);
        // The class of the next screen is not checked here; each caller asserts what it expects.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
