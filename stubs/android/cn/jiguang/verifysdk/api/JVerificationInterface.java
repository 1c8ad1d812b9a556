// Stand-in for the JiGuang verification SDK (a sign-in service), written from the app's callers.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * Plain stand-in of the one-tap sign-in service. loginAuth reads the device's own number from
 * TelephonyManager and answers 6000 with the token "JV." + number + "." + random hex, from which
 * the server stand-in takes the number back; without a number it answers 6001.
 */
public class JVerificationInterface {
    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;
    /**
     * Token of the last sign-in, given again for the same number until clearPreLoginCache.
     */
    private static String cachedToken;

    /**
     * The stand-in has no log of its own, so the mode changes nothing.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Answers 8000 at once.
     */
    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        callback.onResult(8000, "init success");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return initSuccess;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void clearPreLoginCache() {
        cachedToken = null;
    }

    /**
     * Answers on the main thread; no auth page is shown, so autoFinish and the page listener are
     * not used.
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        String operator = null;
        try {
            number = tm.getLine1Number();
            operator = tm.getSimOperatorName();
        } catch (SecurityException e) {
            // Without the phone permission there is no number.
        }
        final int code;
        final String content;
        if (TextUtils.isEmpty(number)) {
            code = 6001;
            content = "no phone number";
        } else {
            if (cachedToken == null || !cachedToken.startsWith("JV." + number + ".")) {
                cachedToken = "JV." + number + "." + Long.toHexString(new SecureRandom().nextLong());
            }
            code = 6000;
            content = cachedToken;
        }
        final String op = operator;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, content, op);
            }
        });
    }
}
