/*
 * Shows short messages as toasts from any thread by sending the work to the main thread when
 * needed. One static toast is shared, and the previous one is cancelled before each new one, so
 * only the newest message stays on screen.
 */
package com.evdeto.qkjz.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.R;

/**
 * Toast统一管理类
 */
public class RDZToast {

    /**
     * Only show and showCenter touch this field, and they run on the main thread.
     */
    private static Toast toast;

    /**
     * toast显示
     * @param msg
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * toast居中
     */
    public static void showToastCenter(final String msg) {
        // Posted like showToast when called off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCenter(msg, Toast.LENGTH_LONG);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCenter(msg, Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Runnables posted here run on the main thread, whichever thread posts them.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg, final int duration) {
        // On the main thread the toast is shown at once; from any other thread it is queued and
        // shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg, duration);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration);
                }
            });
        }
    }

    private static void show(final String msg, final int duration) {
        // A null or empty message returns here and leaves any toast already on screen alone.
        if (TextUtils.isEmpty(msg)) return;
        if (toast != null) {
            //取消弹出框，后面的弹出框会覆盖前面的（防止重复显示）
            toast.cancel();
        }
        toast = Toast.makeText(Application.getApplication(), msg, duration);
        toast.show();
    }

    /**
     * 居中显示toast
     * @param msg
     * @param duration
     */
    private static void showCenter(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) return;
        if (toast != null) {
            //取消弹出框，后面的弹出框会覆盖前面的（防止重复显示）
            toast.cancel();
        }
        toast = Toast.makeText(Application.getApplication(), msg, duration);
        // The custom layout takes the place of the toast's default view, and setGravity then
        // centres it with no offset.
        View toastView = LayoutInflater.from(Application.getApplication()).inflate(R.layout.toast_custom, null);
        TextView tv_toast = toastView.findViewById(R.id.tv_toast);//TextView在inflater中
        ViewUtils.setTextView(tv_toast, msg);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
