package com.sd.lib.http.callback;

/**
 * Stand-in for the missing part of the vendored library: a request callback that receives the
 * response body as a string. onSuccessBackground runs on the worker thread, the other methods on
 * the main thread.
 */
public abstract class StringRequestCallback {
    /**
     * Null until a body arrives, and still null after an error.
     */
    private String mResult;

    /**
     * Set by the library before onSuccessBackground.
     */
    public void setResult(String result) {
        mResult = result;
    }

    /**
     * The response body.
     */
    public String getResult() {
        return mResult;
    }

    /**
     * Runs on the main thread before the request is sent.
     */
    public void onStart() {
    }

    /**
     * Runs on the worker thread with the body; an exception thrown here ends in onError.
     */
    public void onSuccessBackground() throws Exception {
    }

    /**
     * Runs on the main thread once onSuccessBackground returned without throwing; skipped after a
     * cancel.
     */
    public void onSuccess() {
    }

    /**
     * No connection, a status outside 2xx, or an exception in onSuccessBackground.
     */
    public void onError(Exception e) {
    }

    /**
     * Runs last, after onSuccess or onError.
     */
    public void onFinish() {
    }
}
