// Stand-in for the JiGuang verification SDK's AuthPageEventListener, written from the app's callers.
package cn.jiguang.verifysdk.api;

/**
 * Events of the SDK's auth page. The stand-in draws no auth page, so it sends none.
 */
public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
