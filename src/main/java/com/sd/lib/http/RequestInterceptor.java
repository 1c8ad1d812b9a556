package com.sd.lib.http;

/**
 * Stand-in for the missing part of the vendored library: sees each request before it is sent.
 */
public interface RequestInterceptor {
    /**
     * Runs in execute, before the request is handed to the worker thread.
     */
    void beforeExecute(Request request);
}
