package com.ct.auth.onekey;

import android.util.Log;

/**
 * Log output of one-key login, on only when the caller asks for it.
 */
public class Logger {

    /**
     * Off by default. A plain static, so the setting is process-wide.
     */
    private static boolean debug = false;

    public static void setDebug(boolean showLog) {
        debug = showLog;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
