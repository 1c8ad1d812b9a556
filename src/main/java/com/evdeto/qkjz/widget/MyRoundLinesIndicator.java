/*
 * A banner indicator that draws one rounded bar for each page. The current page is 12dp wide, the
 * others are interval wide, and every bar is interval tall. onDraw places the bars from config's
 * indicator count and current position, and onMeasure sizes the view from config's selected width
 * and height.
 */
package com.evdeto.qkjz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.BaseIndicator;

/**
 * 圆角矩形指示器
 */
public class MyRoundLinesIndicator extends BaseIndicator {

    private int interval;

    public MyRoundLinesIndicator(Context context) {
        this(context, null);
    }

    public MyRoundLinesIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundLinesIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);

        // Converted once to pixels; it serves as the bar height, the width of unselected bars and
        // half the step between bar starts.
        interval = QMUIDisplayHelper.dp2px(context, 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With no indicators, the size from super.onMeasure is kept.
        if (count <= 0) return;
        setMeasuredDimension(config.getSelectedWidth() * count, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF ;
        int count = config.getIndicatorSize();
        if (count <= 0) return;
        // With interval=4dp, three pages and current=1: bar 0 spans 0–4dp, bar 1 spans 8–20dp, and
        // bar 2 starts at 16+12−4=24dp and ends at 28dp. Bars after the current one are shifted by
        // 12dp−interval so they sit 4dp after the wider bar.
        for (int i = 0; i < count; i++) {
            if (i == config.getCurrentPosition()) {
                //绘制当前的圆角矩形
                float left = (interval + interval) * i ;
                mPaint.setColor(config.getSelectedColor());
                rectF = new RectF(left, 0,
                        left + QMUIDisplayHelper.dp2px(getContext(), 12) , interval);
                canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            }else if (i < config.getCurrentPosition()) {
                //绘制前面的圆角矩形
                float left = (interval + interval) * i ;
                mPaint.setColor(config.getNormalColor());
                rectF = new RectF(left, 0,
                        left + interval , interval);
                canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            }else if (i > config.getCurrentPosition()) {
                //绘制后面的圆角矩形
                float left = (interval + interval) * i + QMUIDisplayHelper.dp2px(getContext(), 12) - interval ;
                mPaint.setColor(config.getNormalColor());
                rectF = new RectF(left, 0,
                        left + interval , interval);
                canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            }

        }
    }
}
