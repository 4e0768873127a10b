/*
 * Lays out one child at a position taken from its LayoutParams and shows it through a transform
 * built from a view matrix and an element matrix. The combined matrix mMatrix is applied when
 * drawing, and its inverse maps incoming touches back into the child's space. Invalidated child
 * rects are mapped forward so the redrawn area matches what is on screen. Both setters keep
 * mMatrix and mInvertMatrix in step, so any change to either part must go through them.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ScaleLayout extends ViewGroup {

    private static final Matrix IDENTITY_MATRIX = new Matrix();

    private Matrix mViewMatrix = new Matrix();
    private Matrix mElementMatrix = new Matrix();
    /**
     * View matrix times element matrix: points go through the element transform first, then the
     * view transform.
     */
    private Matrix mMatrix = new Matrix();
    private Matrix mInvertMatrix = new Matrix();
    private float[] mTempPoint = new float[2];
    /**
     * Child that took the current gesture's down event; it receives every later event until up or
     * cancel.
     */
    private View mMotionTarget;
    private RectF mTempRectF = new RectF();

    public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ScaleLayout(Context context) {
        super(context);
    }

    /**
     * Maps the event into untransformed layout space and rewrites its coordinates in place,
     * relative to the child. A down is offered only to the child at index 0, and only if it lands
     * within that child's bounds; if the child consumes it, the child becomes the target. Events
     * with no target return false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        final int action = ev.getAction();

        float pt[] = mTempPoint;
        pt[0] = ev.getX();
        pt[1] = ev.getY();
        mInvertMatrix.mapPoints(pt);

        float x = pt[0];
        float y = pt[1];

        if (action == MotionEvent.ACTION_DOWN) {
            if (mMotionTarget != null) {
                // A new down while a target is still set: drop the stale target.
                mMotionTarget = null;
            }

            View child = this.getChildAt(0);
            float dx = x - child.getLeft();
            float dy = y - child.getTop();
            if (dx >= 0 && dy >= 0 && dx < child.getWidth()
                    && dy < child.getHeight()) {
                ev.setLocation(dx, dy);
                ret = child.dispatchTouchEvent(ev);
                if (ret) {
                    mMotionTarget = child;
                    return ret;
                }
            }

        }
        final View target = mMotionTarget;
        if (target != null) {
            boolean isUpOrCancel = (action == MotionEvent.ACTION_UP)
                    || (action == MotionEvent.ACTION_CANCEL);

            // The target is cleared before dispatch, but the up or cancel is still delivered to
            // it.
            if (isUpOrCancel) {
                mMotionTarget = null;
            }

            // Do the dispatch.
            ev.setLocation(x - target.getLeft(), y - target.getTop());
            ret = target.dispatchTouchEvent(ev);

            return ret;
        }

        return ret;
    }
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Saving and restoring keeps the transform from affecting anything drawn after this child.
        int layerNo = canvas.save();
        canvas.concat(mMatrix);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(layerNo);
        return result;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams paramsBase) {
        return new LayoutParams(paramsBase);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Example: a dirty rect (0,0,10,10) at child location (20,30) under a 2x scale becomes
        // (40,60,60,80). The location is then zeroed because the offset is already folded into the
        // dirty rect.
        RectF transformRect = mTempRectF;
        transformRect.set(dirty);
        transformRect.offset(location[0], location[1]);

        mMatrix.mapRect(transformRect);
        transformRect.roundOut(dirty);
        location[0] = location[1] = 0;
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is positioned, at (mX, mY) with its measured size; a GONE child is
        // left where it was.
        final View child = this.getChildAt(0);
        if (child.getVisibility() == View.GONE) {
            return;
        }

        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int x = lp.mX;
        int y = lp.mY;

        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();

        child.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // Children are measured with this layout's own specs, but the layout's size ignores them
        // and comes only from its minimum size and the specs.
        measureChildren(wSpec, hSpec);

        int w = Math.max(0, getSuggestedMinimumWidth());
        int h = Math.max(0, getSuggestedMinimumHeight());

        w = resolveSize(w, wSpec);
        h = resolveSize(h, hSpec);

        setMeasuredDimension(w, h);
    }

    public void setElementTransform(Matrix matrix) {
        // A null matrix means identity; mMatrix and its inverse are recomputed only when the
        // element matrix actually changes.
        if (matrix == null) {
            matrix = IDENTITY_MATRIX;
        }
        if (!mElementMatrix.equals(matrix)) {
            mElementMatrix.set(matrix);
            mMatrix.setConcat(mViewMatrix, matrix);
            mMatrix.invert(mInvertMatrix);
        }
    }

    public void setViewTransform(Matrix matrix) {
        if (!mViewMatrix.equals(matrix)) {
            mViewMatrix.set(matrix);
            mMatrix.setConcat(matrix, mElementMatrix);
            mMatrix.invert(mInvertMatrix);
        }
    }

    /**
     * mX and mY give the child's top-left corner in untransformed layout space; the attribute and
     * copy constructors leave them at 0.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int mX;
        public int mY;

        public LayoutParams(int width, int height, int x, int y) {
            super(width, height);
            mX = x;
            mY = y;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
