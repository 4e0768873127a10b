/*
 * Extends ViewPager only to report each finger lift to one TouchUpListener, which AdView uses to
 * resume timed rotation after the user drags the pager.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 广告展示ViewPager，手指弹起时通知监听
 */
public class MyViewPager extends ViewPager {

    public TouchUpListener listener;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // The listener is called without a null check, so setOnTouchUpListener must run
                // before the first touch-up. The event still reaches the superclass, so paging
                // behaves as usual.
                listener.touchUpListener();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * 设置弹起监听 <br>
     *
     */
    public void setOnTouchUpListener(TouchUpListener listener) {
        this.listener = listener;
    }
}
