package com.lorretec.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环比例图：每个值占一段，按其所占比例
 */
public class PercentPieView extends View {

    private long[] values = new long[0];
    private int[] colors = new int[0];
    private int selected = -1;
    private int circleWidth = 40;
    private int size = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PercentPieView(Context context) {
        super(context);
    }

    public PercentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleWidth(int width) {
        circleWidth = width;
        invalidate();
    }

    /**
     * The diameter in pixels.
     */
    public void setSize(int diameter) {
        size = diameter;
        requestLayout();
    }

    /**
     * @param selected index of a slice drawn a third thicker, -1 for none
     */
    public void setData(long[] values, int[] colors, int selected) {
        this.values = values;
        this.colors = colors;
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size > 0) {
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long total = 0;
        for (long v : values) total += v;
        if (total <= 0) return;
        float d = Math.min(getWidth(), getHeight());
        float inset = circleWidth * 2 / 3f;
        oval.set(inset, inset, d - inset, d - inset);
        paint.setStyle(Paint.Style.STROKE);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = 360f * values[i] / total;
            paint.setColor(colors[i]);
            paint.setStrokeWidth(i == selected ? circleWidth * 4 / 3f : circleWidth);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
