package com.ct.auth.onekey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

/**
 * Device and app facts sent with a failure report, as JSON text.
 */
public class DeviceInfoUtil {

    public static String getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("release", Build.VERSION.RELEASE);
            // If this throws, the catch keeps the four fields already put.
            json.put("networkType", NetworkUtil.getNetworkType(context));
        } catch (Exception e) {
            // JSONObject.put throws only for non-finite numbers.
        }
        return json.toString();
    }

    /**
     * packageName is put first, so it survives a later failure.
     */
    public static String getAppInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", context.getPackageName());
            // versionName can be null, and put with null removes the key, so it may be absent.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("versionName", info.versionName);
        } catch (Exception e) {
            // The package is always installed; keep what was put.
        }
        return json.toString();
    }
}
