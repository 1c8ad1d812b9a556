// Stand-in for the JiGuang verification SDK's JVerifyUIClickCallback, written from the app's callers.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view of the auth page. The stand-in draws no auth page, so it is never called.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
