/*
 * Loading dialog with a title view; its cancelability is set at construction (true by default) and
 * applied in onCreate, which also turns off closing on outside taps.
 */
package com.evdeto.qkjz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.util.ViewUtils;

public class LoadingDialog extends Dialog {

    private TextView tv_title;
    private boolean cancle = true;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public LoadingDialog(Context context, boolean cancle) {
        super(context, R.style.CustomDialog);
        this.cancle = cancle;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv_title = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(cancle);
    }


    /**
     * Ignores null or empty text; tv_title is only assigned in onCreate, so call this after the
     * dialog has been shown.
     */
    public void setLoadingMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ViewUtils.setTextView(tv_title, msg);
            ViewUtils.setVisible(tv_title);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

}
