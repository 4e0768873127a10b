package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elnovex.widget.InkCanvas;

/**
 * Where pen writing will go: a bracket on the line's baseline from a left to a right point, kept
 * inside a bounding box and shown on the top layer of an InkCanvas.
 */
public class PenInputCaret {
    private static final float DEFAULT_LENGTH = 40;

    private final InkCanvas canvas;
    private final RectF box = new RectF();
    private final PointF left = new PointF();
    private final PointF right = new PointF();
    private float lineHeight = 40;
    private boolean visible;
    private final Drawable drawable = new Drawable() {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        {
            paint.setColor(0xFF2060D0);
            paint.setStrokeWidth(3);
        }

        @Override
        public void draw(Canvas c) {
            float tick = lineHeight / 4;
            c.drawLine(left.x, left.y, right.x, right.y, paint);
            c.drawLine(left.x, left.y, left.x, left.y - tick, paint);
            c.drawLine(right.x, right.y, right.x, right.y - tick, paint);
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
    };

    public PenInputCaret(InkCanvas canvas) {
        this.canvas = canvas;
    }

    public void setBoundingBox(float l, float t, float r, float b) {
        box.set(l, t, r, b);
    }

    public RectF getBoundingBox() {
        return new RectF(box);
    }

    public void setLineHeight(float height) {
        lineHeight = height;
    }

    /** The length of a caret placed at a single point. */
    public float getCaretLength() {
        return DEFAULT_LENGTH;
    }

    private float clampX(float x) {
        return box.isEmpty() ? x : Math.max(box.left, Math.min(x, box.right));
    }

    /** Spans the caret from l to r; refresh repaints it at once. */
    public void setPosition(PointF l, PointF r, boolean refresh) {
        left.set(clampX(l.x), l.y);
        right.set(clampX(Math.max(r.x, l.x)), r.y);
        if (refresh && visible && canvas != null) {
            drawable.invalidateSelf();
        }
    }

    public void setPosition(PointF p, boolean refresh) {
        setPosition(p.x, p.y, refresh);
    }

    public void setPosition(float x, float y, boolean refresh) {
        setPosition(new PointF(x, y), new PointF(x + DEFAULT_LENGTH, y), refresh);
    }

    public void setVisible(boolean show) {
        if (show == visible || canvas == null) {
            visible = show;
            return;
        }
        visible = show;
        if (show) {
            canvas.addDrawable(InkCanvas.TOP_LAYER, drawable);
        } else {
            canvas.removeDrawable(InkCanvas.TOP_LAYER, drawable);
        }
    }
}
