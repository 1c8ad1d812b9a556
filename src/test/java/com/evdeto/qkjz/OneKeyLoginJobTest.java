/*
 * Runs the carrier one-key login manager against the test server's carrier endpoint and checks its
 * two outcomes. Each test gets a fresh manager, registers a listener that stores the outcome and
 * releases a one-count latch, and starts login with MOBILE. With SIM and data ready, the test
 * answers the manager's cellular request with a network whose connections go straight to the
 * server, then expects an access code and the number. With data off, it expects the failure
 * callback and a report sent to the carrier endpoint.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.telephony.TelephonyManager;

import com.ct.auth.GetAccessCodeListener;
import com.ct.auth.onekey.OneKeyLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The carrier one-key login against the carrier stand-in. */
public class OneKeyLoginJobTest extends AppTestBase {
    /**
     * Released by whichever callback arrives first; the tests wait on it for up to 15 seconds.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Index 0 holds the access code and index 1 the number from the success callback.
     */
    private final String[] result = new String[2];
    private boolean failed;

    @Before
    public void resetManager() {
        // Clears the static instance so getInstance builds a new manager for this test's context
        // instead of reusing an earlier test's manager.
        OneKeyLoginManager.instance = null;
    }

    private void startLogin(Context context) {
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance(context);
        manager.setListener(new GetAccessCodeListener() {
            @Override
            public void onGetAccessCodeSucc(String accessCode, String number) {
                result[0] = accessCode;
                result[1] = number;
                done.countDown();
            }

            @Override
            public void onGetAccessCodeFail() {
                failed = true;
                done.countDown();
            }
        }, false);
        manager.startLogin(MOBILE);
    }

    /**
     * Checks in wall-clock time, sleeping 10 ms between checks, and fails after 15 seconds.
     */
    private static void poll(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void accessCodeAndNumberOverCellular() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        // Both the SIM state and data are set here; dataOffFailsAndIsReported sets only the SIM
        // state.
        shadowOf(tm).setDataEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        startLogin(context);
        // Waits until the manager has registered a network callback, which is its request for the
        // cellular network.
        poll(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        // The test plays the device's cellular network; Robolectric's Network cannot open connections.
        Network cellular = new Network(ShadowNetwork.newInstance(100)) {
            @Override
            public URLConnection openConnection(URL url) throws IOException {
                // Opens the connection through the JVM's own URL handling, which reaches the test
                // server.
                return url.openConnection();
            }
        };
        // Delivering onAvailable to the registered callback lets the manager go on over the given
        // network.
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(cellular);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        assertFalse(failed);
        assertEquals(MOBILE, result[1]);
        assertFalse(result[0].isEmpty());
        // A success sends no failure report to the carrier endpoint.
        assertTrue(server.carrier().reports().isEmpty());
        // The cellular request is released once it has served.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void dataOffFailsAndIsReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Data is left off, which the manager answers with the failure callback.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        startLogin(context);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        assertTrue(failed);
        // The report can arrive after the failure callback, so the test polls for it instead of
        // checking at once.
        poll(() -> !server.carrier().reports().isEmpty());
        assertEquals("网络环境不符合，未开启数据开关", server.carrier().reports().get(0));
    }
}
