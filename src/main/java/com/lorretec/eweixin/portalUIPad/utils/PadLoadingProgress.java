/*
 * Draws a circular progress ring: a faint full circle as the track and an opaque arc whose sweep
 * matches progress out of 100, starting at the top. The view's size comes from the progres_bg
 * bitmap, which is rescaled once to the measured size on first layout. onDraw never draws that
 * bitmap. setProgress and setStyleColor store their values and invalidate to redraw.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jrmf360.rplib.R;

/**
 * 圆圈形成的进度条
 *
 */
public class PadLoadingProgress extends View {

    /**
     * Progress is a percentage. Values above 100 are clamped, but there is no lower bound, so a
     * negative value sweeps the arc the other way.
     */
    private int progress = 1;

    private int width, height;
    private Paint paint = new Paint();
    private int styleColor;
    private Bitmap backgroundBitmap;
    private boolean flag;

    public PadLoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // The styleColor field stays 0 until setStyleColor is called, so getStyleColor returns 0
        // even though the paint already has this colour.
        paint.setColor(Color.parseColor("#0097e8"));
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progres_bg);
    }

    public PadLoadingProgress(Context context) {
        this(context, null);
    }

    public int getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(int styleColor) {
        this.styleColor = styleColor;
        paint.setColor(styleColor);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress > 100) {
            this.progress = 100;
        }
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The flag limits rescaling to the first layout, so later layouts with a different size
        // keep the first scaled bitmap.
        if (!flag) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width, height, false);
            flag = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width and height cached here are the values onDraw uses for the circle and arc
        // geometry.
        width = backgroundBitmap.getWidth();
        height = backgroundBitmap.getHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int maxStrokeWidth = 6;
        // setAlpha after setColor keeps the RGB value and only lowers its opacity, which makes the
        // track fainter than the arc drawn later with alpha 255.
        paint.setAlpha(120);                            //设置进度条颜色透明度
        paint.setStrokeWidth(maxStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // A 6px stroke straddles its path, so the radius of width/2 - 3 and the inset of 3 below
        // keep it inside the bounds; for example, width 100 gives radius 47, and the stroke spans
        // 44 to 50.
        canvas.drawCircle(width / 2, height / 2, width / 2 - 3, paint);
        // For example, progress 25 gives fraction 0.25 and a sweep of -90 degrees, drawn
        // counter-clockwise from the 12 o'clock start at -90.
        float fraction = 1f * progress / 100f;

        paint.setStrokeWidth(maxStrokeWidth);
        paint.setAlpha(255);
        RectF rectF = new RectF(3, 3, width - 3, height - 3);
        canvas.drawArc(rectF, -90, -360f * fraction, false, paint);

    }

}
