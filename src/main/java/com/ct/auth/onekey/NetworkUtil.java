package com.ct.auth.onekey;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * SIM and mobile data state, which one-key login needs.
 */
public class NetworkUtil {

    public static boolean isDataEnabled(Context context) {
        // Short-circuits: with no ready SIM, the data switch is never read.
        return hasSim(context) && isMobileDataOn(context);
    }

    /**
     * Describes the SIM and data switch state; "插卡且开启数据开关" when both are fine.
     */
    public static String getNetworkType(Context context) {
        if (!hasSim(context)) {
            return "未插卡";
        }
        if (!isMobileDataOn(context)) {
            return "未开启数据开关";
        }
        return "插卡且开启数据开关";
    }

    private static boolean hasSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so a locked SIM reads the same as no SIM.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Read from TelephonyManager on API 26 and higher; below that there is no public call, so it
     * counts as on.
     */
    private static boolean isMobileDataOn(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return tm.isDataEnabled();
            } catch (SecurityException e) {
                // Without the permission isDataEnabled needs, data counts as off.
                return false;
            }
        }
        return true;
    }
}
