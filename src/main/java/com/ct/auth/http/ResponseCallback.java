package com.ct.auth.http;

/**
 * Result of HttpClient.sendRequest, called on the worker thread.
 */
public interface ResponseCallback {

    /**
     * The body of a 200 reply, as a String.
     */
    void onSuccess(Object body);

    /**
     * Holds either "responseCode:" and the status, or the exception text.
     */
    void onFailure(String message);
}
