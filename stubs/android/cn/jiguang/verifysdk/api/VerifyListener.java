// Stand-in for the JiGuang verification SDK's VerifyListener, written from the app's callers.
package cn.jiguang.verifysdk.api;

/**
 * Result of loginAuth: code 6000 with the login token as content, or a failure code and its
 * reason.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
