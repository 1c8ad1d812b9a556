package com.evdeto.qkjz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view the app's layouts declare; it falls back to the platform WebView when the X5
 * core is not loaded.
 */
public class X5WebView extends WebView {

    /**
     * Only this constructor exists, so the view is created by layout inflation.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
