package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * The text cursor: a line from the bottom to the top of the current line.
 */
public class CaretDrawable extends Drawable {
    private final Paint paint;
    private final PointF bottom = new PointF();
    private final PointF top = new PointF();

    public CaretDrawable(Paint paint) {
        this.paint = new Paint(paint);
    }

    public void setPosition(PointF bottom, PointF top) {
        this.bottom.set(bottom);
        this.top.set(top);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(bottom.x, bottom.y, top.x, top.y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
