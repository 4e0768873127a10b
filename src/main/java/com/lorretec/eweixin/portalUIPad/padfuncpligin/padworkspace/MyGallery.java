package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * The ad carousel of the workspace: a Gallery that reports the end of each touch to its
 * TouchUpListener.
 */
public class MyGallery extends Gallery {
    private TouchUpListener touchUpListener;

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchUpListener(TouchUpListener listener) {
        touchUpListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && touchUpListener != null) {
            touchUpListener.touchUpListener();
        }
        return handled;
    }
}
