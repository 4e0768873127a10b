/*
 * Draws a circular progress indicator under the ImageView's own content. setProgress caps the
 * value at 100 and redraws. onDraw then takes one of two paths. If a progress bitmap is set and a
 * same-size copy can be allocated, the copy has its unreached sector erased, so the image is
 * revealed clockwise from 12 o'clock. Otherwise a 5-pixel ring arc in a fixed color is stroked
 * inside the view bounds.
 */
package com.lorretec.eweixin.portalUI.funcplugin.h5page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleProgressView extends ImageView {
    private Bitmap progressBitmap;

    private static final int RING_WIDTH = 5;
    private static final int RING_COLOR = 0xff18b4ed;

    private RectF ovalRect = new RectF();
    private Paint mPaint;
    private Rect dstRect = new Rect();

    //进度
    private int progress = 0;


    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setProgressBitmap(Bitmap bmp) {
        this.progressBitmap = bmp;
    }

    public void setProgress(int p) {
        // Only the upper bound is capped, so 150 becomes 100 while lower values, negatives
        // included, are kept as given.
        progress = p >= 100 ? 100 : p;
        invalidate();
    }

    public boolean fullProgress() {
        return progress == 100;
    }

    public void drawRefreshing() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int vWidth = getWidth();
        int vHeight = getHeight();

        int saveCount = canvas.getSaveCount();
        canvas.save();

        Bitmap arcBmp = null;
        if (progressBitmap != null) {
            try {
                // If allocation fails, arcBmp stays null and drawing falls back to the ring
                // branch.
                arcBmp = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
            }
        }
        if (progressBitmap != null && arcBmp != null) {
            dstRect.set(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());

            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStyle(Paint.Style.FILL);

            ovalRect.set(dstRect);
            // Integer arithmetic: progress 25 gives 25 * 360 / 100 = 90 degrees.
            int sweepAngle = progress * 360 / 100;

            // 清除未完成部分的扇形区域
            Canvas arcCanvas = new Canvas(arcBmp);
            arcCanvas.drawBitmap(progressBitmap, null, dstRect, null);
            // Angle 0 points at 3 o'clock. For sweep 90 the erased wedge starts at 0 and spans 270
            // degrees back to 12 o'clock, which leaves only the top-right quarter visible.
            arcCanvas.drawArc(ovalRect, sweepAngle - 90, 360 - sweepAngle, true, mPaint);
            canvas.drawBitmap(arcBmp, null, dstRect, null);
            // A new bitmap is made on every draw, so each one is recycled right after use.
            arcBmp.recycle();
        } else {
            float ringWidthHalf = RING_WIDTH / 2.0f;
            // The oval is inset by half the stroke width so the stroked ring stays inside the
            // view.
            ovalRect.set(ringWidthHalf, ringWidthHalf, vWidth - ringWidthHalf, vHeight - ringWidthHalf);
            // The paint is shared with the bitmap branch, which leaves CLEAR set, so the xfermode
            // must be reset here.
            mPaint.setXfermode(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(RING_WIDTH);
            mPaint.setColor(RING_COLOR);
            int sweepAngle = progress * 360 / 100;
            // 270 degrees is 12 o'clock, and a positive sweep runs clockwise from there.
            canvas.drawArc(ovalRect, 270, sweepAngle, false, mPaint);
        }
        canvas.restoreToCount(saveCount);


        // The ImageView's drawable is drawn after, and therefore on top of, the progress.
        super.onDraw(canvas);
    }


}
