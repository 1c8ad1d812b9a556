package com.evdeto.qkjz.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

/**
 * Small view helpers used across screens.
 */
public class ViewUtils {

    /**
     * Sets the text; null shows nothing.
     */
    public static void setTextView(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Shows the text as HTML; null shows nothing.
     */
    public static void setTextViewHtml(TextView textView, String html) {
        // FROM_HTML_MODE_LEGACY separates block elements such as paragraphs with blank lines.
        textView.setText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public static void setTextViewColorResId(TextView textView, int colorResId) {
        // colorResId is a resource id, not a color value; a raw ARGB int is not a valid id and
        // throws NotFoundException.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResId));
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the height in px; the view must already have layout params.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // setLayoutParams is what requests a new layout; changing the params field alone does not
        // redraw the view.
        view.setLayoutParams(params);
    }

    /**
     * Sets the width in px; the view must already have layout params.
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth() {
        // Uses the system resources, so no context is needed; the size is not that of any one
        // activity's window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in px.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in px from the platform's dimension, or 0 if it has none.
     */
    public static int getActivityStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 for an unknown name, which is why resId > 0 is checked.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
