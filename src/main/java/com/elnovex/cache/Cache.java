package com.elnovex.cache;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Keeps a drawn picture of a document so it is repainted only where it changed.
 */
public interface Cache {
    /** Draws the document into the cache. */
    interface Callback {
        void onDraw(Canvas canvas);

        /** The area, in document coordinates, whose picture changed. */
        void onInvalidate(RectF rect);
    }

    void setTransform(Transform transform);

    void setCallback(Callback callback);

    /** The largest side, in pixels, the cache may take. */
    void setMaxSize(int size);

    void setCanvasSize(int width, int height);

    void setViewport(Rect viewport);

    /** Draws the cached picture, redrawing it first where it changed. */
    void draw(Canvas canvas);

    /** Marks the area, in document coordinates, to be drawn again. */
    void invalidate(RectF rect);

    /** Forgets the picture. */
    void clear();

    void dispose();
}
