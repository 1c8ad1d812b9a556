// Stand-in for the JiGuang verification SDK's RequestCallback, written from the app's callers.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
