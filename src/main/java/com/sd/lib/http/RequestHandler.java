/*
 * Exposes only cancellation of a RequestTask; the package-private constructor rejects a null task.
 */
package com.sd.lib.http;

import java.util.Objects;

public class RequestHandler {
    private final RequestTask mRequestTask;

    RequestHandler(RequestTask requestTask) {
        mRequestTask = Objects.requireNonNull(requestTask);
    }

    public void cancel() {
        mRequestTask.cancel(true);
    }
}
