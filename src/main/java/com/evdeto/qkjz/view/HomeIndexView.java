package com.evdeto.qkjz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The home page's index row. Each direct child (declared in the layout) is one entry: a tap on
 * it is reported with its position, and the highlighted entry is the one in the selected state.
 */
public class HomeIndexView extends LinearLayout {

    private OnIndexClickListener onIndexClickListener;

    public HomeIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Listeners are bound once, after inflation, so children added later get no click
        // listener.
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each listener reports its own position, not the loop's
            // last value.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIndexClickListener != null) {
                        onIndexClickListener.onIndexClick(position);
                    }
                }
            });
        }
        // Starts with the first entry highlighted; with no children nothing happens.
        setIndexView(0);
    }

    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        this.onIndexClickListener = onIndexClickListener;
    }

    /**
     * Highlights the entry at index and clears the others.
     */
    public void setIndexView(int index) {
        // An index outside the children clears every entry.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(int position);
    }
}
