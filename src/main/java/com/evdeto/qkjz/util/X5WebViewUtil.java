/*
 * Starts the X5 web engine from the QbSdk library and turns off its collection of device
 * identifiers. Whether X5 actually loaded is known only when the callback runs.
 */
package com.evdeto.qkjz.util;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

/**
 * desc  : X5WebViewUtil.init(this);
 */
public class X5WebViewUtil {

    /**
     * Stays false until onViewInitFinished runs, and that happens after init has already returned.
     */
    public static boolean isX5;

    public static void init(Application application){
        // x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                X5WebViewUtil.isX5 = isX5;
                MyLog.i("TAG", "x5内核初始化是否完成：" + isX5);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // These switches are set before initX5Environment so that they are already in place when
        // it runs.
        QbSdk.canGetAndroidId(false);
        //调用该函数可阻断搜集 AndroidID,该请求有关隐私信息
        QbSdk.canGetDeviceId(false);
        //调用该函数可阻断搜集 devID,该请求有关隐私信息
        QbSdk.canGetSubscriberId(false);
        //调用该函数可阻断搜集 subid,该请求有关隐私信息
        QbSdk.initX5Environment(application, cb);
    }
}
