/*
 * A platform WebView whose constructors all pass the context through getFixedContext. On API 21
 * and 22 it swaps in a context made from an empty Configuration, and on every other version it
 * passes the caller's context unchanged.
 */
package com.evdeto.qkjz.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static because it runs inside the super(...) arguments, before the instance exists.
     */
    private static Context getFixedContext(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android Lollipop 5.0 & 5.1
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
