/*
 * Answers whether the device has a connected active network by asking ConnectivityManager. A
 * missing service and no active network both give false, and only the active network is checked.
 */
package com.evdeto.qkjz.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state check.
 */
public class NetUtil {

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
