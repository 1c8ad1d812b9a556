package com.ct.auth.onekey;

import org.json.JSONObject;

/**
 * Small text helpers of one-key login.
 */
public class StringUtil {

    /**
     * The exception's class and message, for logs and failure reports.
     */
    public static String describe(Throwable e) {
        // A null message gives text such as "java.io.IOException: null".
        return e.getClass().getName() + ": " + e.getMessage();
    }

    /**
     * The value of key as text, or "" when it is missing.
     */
    public static String getString(JSONObject json, String key) {
        // A JSON null comes back as the text "null", not "".
        return json.optString(key, "");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
