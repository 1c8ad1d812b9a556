package com.evdeto.qkjz.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent to the server.
 */
public class SystemUtil {

    /**
     * The device id an app can read on current Android: the ANDROID_ID (the IMEI itself is no
     * longer readable by apps).
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Brand and model are fixed by the system build, so repeated calls return the same string.
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
