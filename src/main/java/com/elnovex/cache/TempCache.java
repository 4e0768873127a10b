package com.elnovex.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A bitmap of the canvas size holding the document as drawn through the view transform. An
 * invalidated area is cleared and drawn again on the next draw.
 */
public class TempCache implements Cache {
    private Transform transform;
    private Callback callback;
    private int maxSize = Integer.MAX_VALUE;
    private int width;
    private int height;
    private Bitmap bitmap;
    private final Rect dirty = new Rect();
    private final Matrix matrix = new Matrix();

    @Override
    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setMaxSize(int size) {
        maxSize = size;
    }

    @Override
    public void setCanvasSize(int width, int height) {
        this.width = Math.min(width, maxSize);
        this.height = Math.min(height, maxSize);
        clear();
    }

    @Override
    public void setViewport(Rect viewport) {
        dirty.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (width <= 0 || height <= 0 || callback == null) {
            return;
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            dirty.set(0, 0, width, height);
        }
        if (!dirty.isEmpty()) {
            Canvas c = new Canvas(bitmap);
            c.clipRect(dirty);
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (transform != null) {
                transform.getViewTransform(matrix);
                c.concat(matrix);
            }
            callback.onDraw(c);
            dirty.setEmpty();
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void invalidate(RectF rect) {
        RectF view = new RectF(rect);
        if (transform != null) {
            transform.getViewTransform(matrix);
            matrix.mapRect(view);
        }
        Rect r = new Rect();
        view.roundOut(r);
        r.inset(-1, -1);
        if (dirty.isEmpty()) {
            dirty.set(r);
        } else {
            dirty.union(r);
        }
        if (callback != null) {
            callback.onInvalidate(rect);
        }
    }

    @Override
    public void clear() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        dirty.set(0, 0, width, height);
    }

    @Override
    public void dispose() {
        clear();
        callback = null;
        transform = null;
    }
}
