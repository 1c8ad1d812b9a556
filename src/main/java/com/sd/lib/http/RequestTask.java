/*
 * Runs one Request on a shared pool of three worker threads and posts its outcome to the main
 * looper. start delivers onStart on the main thread, then submits the task; run calls doRequest
 * and onSuccessBackground on the worker, then posts onSuccess or onError followed by onFinish. The
 * volatile mCancelled flag, set by cancel, is checked before each callback, so cancelling stops
 * every callback not yet delivered.
 */
package com.sd.lib.http;

import android.os.Handler;
import android.os.Looper;

import com.sd.lib.http.callback.StringRequestCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the missing part of the vendored library: runs one request on a worker thread and
 * delivers the callbacks, onStart, onSuccess, onError and onFinish on the main thread.
 */
class RequestTask implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable, "sd-http");
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Request mRequest;
    private final StringRequestCallback mCallback;
    private volatile boolean mCancelled;
    private Future<?> mFuture;

    RequestTask(Request request, StringRequestCallback callback) {
        mRequest = request;
        mCallback = callback;
    }

    /**
     * Calls onStart, then hands the request to the worker thread.
     */
    void start() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread onStart runs at once, before the submit below; from another
            // thread it is posted and may run after the worker has begun.
            notifyStart();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    notifyStart();
                }
            });
        }
        // mFuture is set only here, so a cancel before this point only sets the flag.
        mFuture = EXECUTOR.submit(this);
    }

    /**
     * After this no further callback is delivered.
     */
    void cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        if (mFuture != null) {
            mFuture.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            final String result = mRequest.doRequest();
            if (mCallback != null && !mCancelled) {
                mCallback.setResult(result);
                mCallback.onSuccessBackground();
            }
        } catch (Exception e) {
            // Holds an exception thrown by doRequest or by onSuccessBackground, which is then
            // delivered as onError.
            error = e;
        }

        final Exception finalError = error;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null || mCancelled) {
                    return;
                }
                if (finalError == null) {
                    mCallback.onSuccess();
                } else {
                    mCallback.onError(finalError);
                }
                // onSuccess or onError may cancel the task itself, and then onFinish is skipped.
                if (!mCancelled) {
                    mCallback.onFinish();
                }
            }
        });
    }

    private void notifyStart() {
        if (mCallback != null && !mCancelled) {
            mCallback.onStart();
        }
    }
}
