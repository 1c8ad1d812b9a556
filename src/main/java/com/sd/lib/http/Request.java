package com.sd.lib.http;

import com.sd.lib.http.callback.StringRequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the missing part of the vendored library: a request to one URL with its params,
 * sent with HttpURLConnection on a worker thread. Subclasses write the body.
 */
public abstract class Request {
    /**
     * 15 000 ms, applied separately to connecting and to each read, so a slow body can take longer
     * in total.
     */
    private static final int TIMEOUT = 15 * 1000;

    private String mBaseUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * Sends the request; the callback may be null.
     */
    public RequestHandler execute(StringRequestCallback callback) {
        // The interceptor runs on the caller's thread before the worker starts, so it can still
        // change the params.
        final RequestInterceptor interceptor = RequestManager.getInstance().getRequestInterceptor();
        if (interceptor != null) {
            interceptor.beforeExecute(this);
        }
        final RequestTask task = new RequestTask(this, callback);
        task.start();
        return new RequestHandler(task);
    }

    /**
     * Writes the method, headers and body of this request.
     */
    protected abstract void writeRequest(HttpURLConnection connection) throws IOException;

    /**
     * Runs on the worker thread and returns the body of a 2xx response.
     */
    String doRequest() throws Exception {
        final URL url = new URL(mBaseUrl);
        // An invalid URI fails here, before any bytes are sent.
        final URI uri = url.toURI();
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);

            final CookieStore cookieStore = RequestManager.getInstance().getCookieStore();
            if (cookieStore != null) {
                final String cookie = getCookieHeader(cookieStore, uri);
                // An empty header is never sent; stored cookies may all fail the path or secure
                // test.
                if (cookie.length() > 0) {
                    connection.setRequestProperty("Cookie", cookie);
                }
            }

            writeRequest(connection);

            final int code = connection.getResponseCode();
            // Cookies are stored even from error responses, since this runs before the status
            // check.
            if (cookieStore != null) {
                // Fills in a missing domain and path, and keeps only cookies of this host.
                new CookieManager(cookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                        .put(uri, connection.getHeaderFields());
            }
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }

            final InputStream input = connection.getInputStream();
            try {
                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                int len;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                // The body is always decoded as UTF-8, whatever charset the response declares.
                return output.toString("UTF-8");
            } finally {
                input.close();
            }
        } finally {
            // Runs on every path, including a thrown error.
            connection.disconnect();
        }
    }

    /**
     * The stored cookies for this URL as plain name=value pairs.
     */
    private static String getCookieHeader(CookieStore cookieStore, URI uri) {
        // An empty path counts as "/", so cookies with path "/" still match a bare host URL.
        final String path = uri.getPath().length() == 0 ? "/" : uri.getPath();
        final boolean https = "https".equalsIgnoreCase(uri.getScheme());
        final StringBuilder header = new StringBuilder();
        for (HttpCookie cookie : cookieStore.get(uri)) {
            // A cookie without a path matches every path; secure cookies are sent only over https.
            if ((cookie.getPath() == null || path.startsWith(cookie.getPath()))
                    && (https || !cookie.getSecure())) {
                if (header.length() > 0) {
                    header.append("; ");
                }
                // Only name=value is sent; domain, path and the other attributes never go into the
                // header.
                header.append(cookie.getName()).append('=').append(cookie.getValue());
            }
        }
        return header.toString();
    }
}
