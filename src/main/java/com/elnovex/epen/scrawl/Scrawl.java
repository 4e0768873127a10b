package com.elnovex.epen.scrawl;

import android.view.MotionEvent;

import com.elnovex.epen.StrokesRenderer;

/**
 * A surface that takes pen input and reports each stroke to a listener.
 */
public interface Scrawl {

    /** Returned by a listener: stop taking this stroke; nothing more of it is reported. */
    int RESULT_CANCEL = 1;
    /** Returned by a listener: keep taking the stroke. */
    int RESULT_CONTINUE = 2;

    void setHandwritingEventListener(HandwritingEventListener listener);

    void setStrokeWidth(float width);

    void setStrokeColor(int color);

    /** Removes every stroke drawn so far. */
    void clear();

    /**
     * Told about the strokes written on a scrawl. Each call returns flags; {@link #RESULT_CANCEL}
     * drops the stroke.
     */
    interface HandwritingEventListener {
        int onStrokeStart(MotionEvent event);

        int onPenMove(MotionEvent event);

        int onStrokeEnd(StrokesRenderer stroke);
    }

    /** A listener that takes every stroke. */
    abstract class AbstractHandwritingEventListener implements HandwritingEventListener {
        @Override
        public int onStrokeStart(MotionEvent event) {
            return RESULT_CONTINUE;
        }

        @Override
        public int onPenMove(MotionEvent event) {
            return RESULT_CONTINUE;
        }

        @Override
        public int onStrokeEnd(StrokesRenderer stroke) {
            return RESULT_CONTINUE;
        }
    }
}
