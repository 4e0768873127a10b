package com.lorretec.eweixin.commonUI.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) slides to the left to show the child below it (the
 * bottom view, e.g. a delete button) at the right edge.
 */
public class SwipeLayout extends FrameLayout {

    /** Told when the surface has come fully open or gone back closed. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private boolean swipeEnabled = true;
    private boolean open;
    private final int touchSlop;
    private float downX, downY;
    private int startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) close();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isOpen() {
        return open;
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int bottomWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void moveTo(int offset) {
        View s = surface();
        if (s != null) s.setTranslationX(offset);
        // The bottom view takes no taps while the surface covers it.
        if (getChildCount() > 1) getChildAt(0).setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    public void open() {
        if (surface() == null) return;
        boolean was = open;
        if (!was) for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) l.onStartOpen(this);
        moveTo(-bottomWidth());
        open = true;
        if (!was) for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) l.onOpen(this);
    }

    public void close() {
        if (surface() == null) return;
        boolean was = open;
        if (was) for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) l.onStartClose(this);
        moveTo(0);
        open = false;
        if (was) for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) l.onClose(this);
    }

    private void performItemClick() {
        ViewParent p = getParent();
        while (p != null && !(p instanceof AdapterView)) p = p.getParent();
        if (p == null) return;
        AdapterView<?> list = (AdapterView<?>) p;
        int position = list.getPositionForView(this);
        if (position != AdapterView.INVALID_POSITION) {
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view sits at the right edge, under the surface.
        if (getChildCount() > 1) {
            View b = getChildAt(0);
            int w = b.getMeasuredWidth();
            b.layout(right - left - w, b.getTop(), right - left, b.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = (int) surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = (int) surface().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int off = startOffset + (int) (ev.getX() - downX);
                moveTo(Math.max(-bottomWidth(), Math.min(0, off)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // More than half of the bottom view shown opens it; less closes it.
                if (-surface().getTranslationX() > bottomWidth() / 2f) open();
                else close();
                // A tap that moved no further than the touch slop is the list's item click.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) <= touchSlop) {
                    performItemClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
