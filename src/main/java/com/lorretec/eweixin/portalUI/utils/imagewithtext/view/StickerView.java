package com.lorretec.eweixin.portalUI.utils.imagewithtext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer drawn over the edited picture: stickers (pictures and typed text, added with
 * addBitImage) that the finger drags around, and, in drawing mode, free-hand lines.
 * drawOn() paints the layer onto the picture being saved.
 */
public class StickerView extends View {

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        boolean contains(float x, float y) {
            RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(r);
            return r.contains(x, y);
        }
    }

    private final List<Sticker> stickers = new ArrayList<Sticker>();
    private final List<Path> lines = new ArrayList<Path>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawMode;
    private Sticker moving;
    private Path drawing;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /** Places a sticker in the middle of the view. */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Sticker s = new Sticker(bitmap);
        s.matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        stickers.add(s);
        invalidate();
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawMode) {
                    drawing = new Path();
                    drawing.moveTo(x, y);
                    lines.add(drawing);
                } else {
                    moving = null;
                    for (int i = stickers.size() - 1; i >= 0 && moving == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            moving = stickers.get(i);
                        }
                    }
                    if (moving == null) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.lineTo(x, y);
                } else if (moving != null) {
                    moving.matrix.postTranslate(x - lastX, y - lastY);
                }
                break;
            default:
                drawing = null;
                moving = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawOn(canvas);
    }

    /** Paints the lines and stickers in this view's coordinates. */
    public void drawOn(Canvas canvas) {
        for (Path p : lines) {
            canvas.drawPath(p, linePaint);
        }
        for (Sticker s : stickers) {
            canvas.drawBitmap(s.bitmap, s.matrix, null);
        }
    }
}
