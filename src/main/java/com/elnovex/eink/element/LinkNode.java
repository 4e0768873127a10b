package com.elnovex.eink.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.style.StylePaint;

/**
 * Draws the image of a bitmap node at its origin; its TransformAttribute places it.
 */
class LinkNode extends BaseItem2 {
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    LinkNode(DataNode data) {
        super(data);
    }

    private Bitmap getBitmap() {
        DataNode data = getData();
        return data instanceof BitmapNode ? ((BitmapNode) data).getValue() : null;
    }

    @Override
    protected RectF getBounds() {
        Bitmap bm = getBitmap();
        if (bm == null) {
            return null;
        }
        bounds.set(0, 0, bm.getWidth(), bm.getHeight());
        return bounds;
    }

    @Override
    protected void draw(Canvas canvas, StylePaint state) {
        Bitmap bm = getBitmap();
        if (bm != null) {
            paint.setAlpha(state == null ? 255 : state.getAlpha());
            canvas.drawBitmap(bm, 0, 0, paint);
        }
    }
}
