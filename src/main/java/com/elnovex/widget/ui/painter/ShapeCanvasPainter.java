package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a template path stretched to the shape bounds, e.g. a dashed selection frame.
 */
public class ShapeCanvasPainter extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path template = new Path();
    private final RectF templateBounds = new RectF();
    private final RectF shapeBounds = new RectF();
    private final Path drawn = new Path();
    private final Matrix matrix = new Matrix();

    public ShapeCanvasPainter() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xFF3070E0);
    }

    public Paint getPaint() {
        return paint;
    }

    /** The template and the rectangle it was drawn in. */
    public void setShape(Path path, int left, int top, int right, int bottom) {
        template.set(path);
        templateBounds.set(left, top, right, bottom);
    }

    public void setShapeBounds(RectF bounds) {
        shapeBounds.set(bounds);
    }

    public void getShapeBounds(RectF out) {
        out.set(shapeBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (templateBounds.isEmpty() || shapeBounds.isEmpty()) {
            return;
        }
        matrix.setRectToRect(templateBounds, shapeBounds, Matrix.ScaleToFit.FILL);
        template.transform(matrix, drawn);
        canvas.drawPath(drawn, paint);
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
