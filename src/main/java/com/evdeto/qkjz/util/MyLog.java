/*
 * Wraps android.util.Log so that messages are written only while isPutLog is true. The flag starts
 * out false, so nothing is logged until it is set.
 */
package com.evdeto.qkjz.util;

import android.util.Log;

public class MyLog {
    /**
     * 日志的开关
     */
    static public boolean isPutLog;

    /**
     * Writes at error level, the same as e.
     */
    public static void LogS(String tag, String msg){
        if (isPutLog) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isPutLog) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isPutLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isPutLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isPutLog) {
            Log.w(tag, msg);
        }
    }
}
