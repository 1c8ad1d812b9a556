/*
 * Draws text as fake bold: before each draw it sets the text paint to fill and stroke the glyphs,
 * so every outline thickens by a stroke width taken from the stroke_width attribute, which
 * defaults to 0.8.
 */
package com.evdeto.qkjz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdeto.qkjz.R;

public class BoldTextView extends AppCompatTextView {

    private float strokeWidth = 0.8f;

    /**
     * Skips init because there are no attributes, so the width stays at the field default of 0.8.
     */
    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        // 0.8 applies when stroke_width is unset.
        strokeWidth = typedArray.getFloat(R.styleable.BoldTextView_stroke_width, 0.8f);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Set on the paint just before super.onDraw so the text drawn in this pass uses the
        // stroke; without FILL_AND_STROKE the width would have no effect on glyphs.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
