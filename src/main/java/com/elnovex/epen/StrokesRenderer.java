package com.elnovex.epen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws one Strokes object with a fixed width and colour, as round-capped lines along its points.
 */
public class StrokesRenderer {
    private final Strokes data;
    private final float width;
    private final int color;
    private Path centerLine;
    private Path outline;

    StrokesRenderer(Strokes data, float width, int color) {
        this.data = data;
        this.width = width;
        this.color = color;
    }

    public Strokes getData() {
        return data;
    }

    public float getWidth() {
        return width;
    }

    private Path getCenterLine() {
        if (centerLine == null) {
            centerLine = data.toPath();
        }
        return centerLine;
    }

    private Paint makePaint(Paint base) {
        Paint p = base == null ? new Paint(Paint.ANTI_ALIAS_FLAG) : new Paint(base);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(color);
        return p;
    }

    /** Draws the strokes with paint's other settings (alpha, filters) and this width and colour. */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(getCenterLine(), makePaint(paint));
    }

    /** The area the drawn strokes cover, as a closed path. */
    public Path getOutline() {
        if (outline == null) {
            outline = new Path();
            if (!makePaint(null).getFillPath(getCenterLine(), outline) || outline.isEmpty()) {
                // without a stroker the centre line, grown by half the width, stands for the area
                android.graphics.RectF r = new android.graphics.RectF();
                data.getBounds(r);
                float h = Math.max(width, 1) / 2;
                outline.reset();
                if (!data.isEmpty()) {
                    outline.addRect(r.left - h, r.top - h, r.right + h, r.bottom + h, Path.Direction.CW);
                }
            }
        }
        return outline;
    }
}
