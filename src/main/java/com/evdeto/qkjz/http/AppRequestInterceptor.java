package com.evdeto.qkjz.http;

import com.evdeto.qkjz.util.MyConfig;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestInterceptor;

/**
 * Adds the session values that Constant.setInitData stores to every request, under the names the
 * server gives them.
 */
public class AppRequestInterceptor implements RequestInterceptor {

    @Override
    public void beforeExecute(Request request) {
        // A missing value is sent as an empty string, so all three parameters are always present.
        request.getParams().put("init_id", MyConfig.getInstance().getString("initId", ""));
        request.getParams().put("session_id", MyConfig.getInstance().getString("sessionId", ""));
        request.getParams().put("link_token", MyConfig.getInstance().getString("linkToken", ""));
    }
}
