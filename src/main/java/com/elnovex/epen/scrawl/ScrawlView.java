package com.elnovex.epen.scrawl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view to write on: touches become strokes, shown until cleared and reported to the listener.
 */
public class ScrawlView extends View implements Scrawl {
    private final ScrawlPainter mPainter = new ScrawlPainter();

    public ScrawlView(Context context) {
        super(context);
        mPainter.getDrawable().setCallback(this);
    }

    @Override
    public void setHandwritingEventListener(HandwritingEventListener listener) {
        mPainter.setHandwritingEventListener(listener);
    }

    @Override
    public void setStrokeWidth(float width) {
        mPainter.setStrokeWidth(width);
    }

    @Override
    public void setStrokeColor(int color) {
        mPainter.setStrokeColor(color);
    }

    @Override
    public void clear() {
        mPainter.clear();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mPainter.getDrawable() || super.verifyDrawable(who);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPainter.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPainter.getDrawable().draw(canvas);
    }
}
