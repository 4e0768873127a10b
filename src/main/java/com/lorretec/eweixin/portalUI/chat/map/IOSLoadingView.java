package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spinning "loading" wheel: twelve spokes around the centre, the brightest one moving on
 * while the view is shown.
 */
public class IOSLoadingView extends View {
    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public IOSLoadingView(Context context) {
        this(context, null);
    }

    public IOSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(r / 6);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < SPOKES; i++) {
            paint.setAlpha(255 - ((i + SPOKES - step) % SPOKES) * 255 / SPOKES);
            canvas.drawLine(0, -r / 2, 0, -r + r / 6, paint);
            canvas.rotate(360f / SPOKES);
        }
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            step = (step + 1) % SPOKES;
            postInvalidateDelayed(80);
        }
    }
}
