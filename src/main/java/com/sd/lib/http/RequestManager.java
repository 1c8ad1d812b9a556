package com.sd.lib.http;

import java.net.CookieStore;

/**
 * Stand-in for the missing part of the vendored library: holds the settings shared by all
 * requests, the cookie store and the request interceptor.
 */
public class RequestManager {
    private static RequestManager sInstance;

    private CookieStore mCookieStore;
    private RequestInterceptor mRequestInterceptor;

    private RequestManager() {
    }

    /**
     * synchronized, so two threads never create two managers.
     */
    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    /**
     * Cookies from responses are stored here and sent back with later requests.
     */
    public void setCookieStore(CookieStore cookieStore) {
        mCookieStore = cookieStore;
    }

    /**
     * Null when none was set; requests then neither send nor keep cookies.
     */
    CookieStore getCookieStore() {
        return mCookieStore;
    }

    /**
     * The interceptor sees every request before it is sent.
     */
    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        mRequestInterceptor = requestInterceptor;
    }

    /**
     * Null when none was set; execute then skips the interceptor step.
     */
    RequestInterceptor getRequestInterceptor() {
        return mRequestInterceptor;
    }
}
