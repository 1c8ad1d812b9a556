/*
 * Sends the params of Request as a POST body in one of two encodings chosen in writeRequest: with
 * no file parts, a UTF-8 url-encoded form; otherwise multipart/form-data, with one text part per
 * param followed by one file part per added file, each file copied in 4 KB chunks. Params and
 * parts keep their insertion order. writeRequest is called from Request.doRequest on the worker
 * thread, after the cookie header is set and before the response code is read.
 */
package com.sd.lib.http.impl;

import com.sd.lib.http.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the missing part of the vendored library: a POST that sends its params
 * form-encoded (UTF-8), or as multipart/form-data when parts were added.
 */
public class PostRequest extends Request {
    private static final String LINE = "\r\n";

    /**
     * Keyed by field name, so adding a file under the same name again replaces the earlier one.
     */
    private final Map<String, File> mParts = new LinkedHashMap<>();

    public void addPart(String name, File file) {
        mParts.put(name, file);
    }

    @Override
    protected void writeRequest(HttpURLConnection connection) throws IOException {
        connection.setRequestMethod("POST");
        // Output must be enabled before getOutputStream can carry the body.
        connection.setDoOutput(true);
        if (mParts.isEmpty()) {
            writeForm(connection);
        } else {
            writeMultipart(connection);
        }
    }

    private void writeForm(HttpURLConnection connection) throws IOException {
        final StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> item : getParams().entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Example: params a=1 and b="x y" encode to a=1&b=x+y; a null value becomes "b=".
            body.append(URLEncoder.encode(item.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(valueOf(item.getValue()), "UTF-8"));
        }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        final OutputStream output = connection.getOutputStream();
        try {
            output.write(body.toString().getBytes("UTF-8"));
        } finally {
            output.close();
        }
    }

    private void writeMultipart(HttpURLConnection connection) throws IOException {
        // The same boundary goes into the Content-Type header and opens every part below, so both
        // must use this one string.
        final String boundary = "----sdhttp" + System.currentTimeMillis();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        final OutputStream output = connection.getOutputStream();
        try {
            for (Map.Entry<String, String> item : getParams().entrySet()) {
                // Each text part is the boundary line, a Content-Disposition naming the field, a
                // blank line, then the value and CRLF.
                write(output, "--" + boundary + LINE
                        + "Content-Disposition: form-data; name=\"" + item.getKey() + "\"" + LINE
                        + LINE
                        + valueOf(item.getValue()) + LINE);
            }
            for (Map.Entry<String, File> item : mParts.entrySet()) {
                final File file = item.getValue();
                write(output, "--" + boundary + LINE
                        + "Content-Disposition: form-data; name=\"" + item.getKey()
                        + "\"; filename=\"" + file.getName() + "\"" + LINE
                        + "Content-Type: application/octet-stream" + LINE
                        + LINE);
                final InputStream input = new FileInputStream(file);
                try {
                    final byte[] buffer = new byte[4096];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                } finally {
                    input.close();
                }
                // The CRLF after the file bytes ends this part before the next boundary line.
                write(output, LINE);
            }
            // The boundary with two trailing dashes marks the end of the whole body.
            write(output, "--" + boundary + "--" + LINE);
        } finally {
            // Closing the stream completes the body, and doRequest then reads the response code.
            output.close();
        }
    }

    private static void write(OutputStream output, String text) throws IOException {
        output.write(text.getBytes("UTF-8"));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
