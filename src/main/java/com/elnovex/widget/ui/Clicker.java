package com.elnovex.widget.ui;

/**
 * Tells a tap from a stroke: a trace is a click while it stays within the tolerance (in dp) of
 * its start point.
 */
public class Clicker {
    private static final float DEFAULT_TOLERANCE = 5;

    private float mTolerance = DEFAULT_TOLERANCE;
    private float mDensity = 1;
    private float mX;
    private float mY;
    private boolean mClick = true;

    public void setDensity(float density) {
        mDensity = density;
    }

    public void setTolearte(float tolerance) {
        mTolerance = tolerance;
    }

    /** Starts a trace at (x, y). */
    public void stratTrace(float x, float y) {
        mX = x;
        mY = y;
        mClick = true;
    }

    /** Adds a point; the trace stops being a click once a point leaves the tolerance. */
    public void trace(float x, float y) {
        float limit = mTolerance * mDensity;
        if (Math.abs(x - mX) > limit || Math.abs(y - mY) > limit) {
            mClick = false;
        }
    }

    public boolean isClick() {
        return mClick;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
