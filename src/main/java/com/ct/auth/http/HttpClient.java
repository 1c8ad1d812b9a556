/*
 * Sends one JSON POST per call on a new thread and hands the outcome to a ResponseCallback on that
 * same thread. sendRequest returns at once. Exactly one of onSuccess or onFailure runs for each
 * request, unless the callback itself throws.
 */
package com.ct.auth.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request object as JSON on a worker thread.
 */
public class HttpClient {

    /**
     * The caller gets no handle to the thread, so it learns the result only through the callback.
     * Callers that touch views must switch back to the main thread themselves.
     */
    public static void sendRequest(final String url, final Object request, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The request is serialized before the connection opens, so a serialization
                    // error ends up in onFailure without any network traffic.
                    byte[] body = new Gson().toJson(request).getBytes("UTF-8");
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream os = connection.getOutputStream();
                    os.write(body);
                    os.close();
                    int code = connection.getResponseCode();
                    // Any status other than 200, including other 2xx codes, counts as a failure.
                    // For example, a 404 becomes the message "responseCode:404".
                    if (code != HttpURLConnection.HTTP_OK) {
                        callback.onFailure("responseCode:" + code);
                        return;
                    }
                    InputStream is = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    // Reads the reply in 4096-byte chunks until end of stream, so a body of any
                    // length is collected whole before it is decoded as UTF-8.
                    while ((n = is.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    is.close();
                    callback.onSuccess(out.toString("UTF-8"));
                } catch (Exception e) {
                    // Timeouts, I/O errors and URL errors all arrive here. The message is the
                    // exception's toString text, with its class name and detail.
                    callback.onFailure(String.valueOf(e));
                } finally {
                    // Runs on both success and failure, so the connection is always released once
                    // the worker finishes.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
