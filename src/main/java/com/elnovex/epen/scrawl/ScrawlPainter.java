package com.elnovex.epen.scrawl;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects pen samples from touch events into strokes and shows them as wet ink through its
 * drawable, in the coordinates of the events. Finished strokes stay shown until {@link #clear}.
 */
public class ScrawlPainter implements Scrawl {
    private HandwritingEventListener mListener;
    private float mWidth = 3;
    private int mColor = 0xFF000000;
    private Strokes mCurrent;
    private final List<StrokesRenderer> mDone = new ArrayList<StrokesRenderer>();
    private final InkDrawable mDrawable = new InkDrawable();

    @Override
    public void setHandwritingEventListener(HandwritingEventListener listener) {
        mListener = listener;
    }

    @Override
    public void setStrokeWidth(float width) {
        mWidth = width;
    }

    @Override
    public void setStrokeColor(int color) {
        mColor = color;
    }

    @Override
    public void clear() {
        mCurrent = null;
        mDone.clear();
        mDrawable.invalidateSelf();
    }

    /** Drops the stroke being written without reporting its end. */
    public void stopCurrentStroke() {
        if (mCurrent != null) {
            mCurrent = null;
            mDrawable.invalidateSelf();
        }
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    private static float pressureOf(float p) {
        // 0 is reserved for the end of a stroke
        return p <= 0 ? 0.01f : p;
    }

    /** Takes one touch event; returns true when it belonged to a stroke. */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mCurrent = null;
                if (mListener != null && (mListener.onStrokeStart(event) & RESULT_CANCEL) != 0) {
                    return true;
                }
                mCurrent = new Strokes();
                mCurrent.addPoint(event.getX(), event.getY(), pressureOf(event.getPressure()));
                mDrawable.invalidateSelf();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mCurrent == null) {
                    return true;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mCurrent.addPoint(event.getHistoricalX(i), event.getHistoricalY(i),
                            pressureOf(event.getHistoricalPressure(i)));
                }
                mCurrent.addPoint(event.getX(), event.getY(), pressureOf(event.getPressure()));
                if (mListener != null && (mListener.onPenMove(event) & RESULT_CANCEL) != 0) {
                    mCurrent = null;
                }
                mDrawable.invalidateSelf();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mCurrent == null) {
                    return true;
                }
                mCurrent.addPoint(event.getX(), event.getY(), 0);
                StrokesFactory factory = StrokesFactory.getInstance();
                factory.setWidth(mWidth);
                factory.setColor(mColor);
                StrokesRenderer renderer = factory.getRenderer(mCurrent);
                mCurrent = null;
                mDone.add(renderer);
                mDrawable.invalidateSelf();
                if (mListener != null && (mListener.onStrokeEnd(renderer) & RESULT_CANCEL) != 0) {
                    mDone.remove(renderer);
                    mDrawable.invalidateSelf();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                stopCurrentStroke();
                return true;
            default:
                return false;
        }
    }

    private class InkDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            for (StrokesRenderer r : mDone) {
                r.draw(canvas, mPaint);
            }
            if (mCurrent != null && !mCurrent.isEmpty()) {
                StrokesFactory factory = StrokesFactory.getInstance();
                factory.setWidth(mWidth);
                factory.setColor(mColor);
                factory.getRenderer(mCurrent).draw(canvas, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
