package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * List of a DragListAdapter whose rows are reordered by dragging: a long press picks a row up,
 * and while the finger moves the row is moved to the row under it. Row 0 is the adapter's fixed
 * spacer and neither moves nor takes a row.
 */
public class DragListView extends ListView {
    private int dragPosition = INVALID_POSITION;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    dragPosition = position;
                    view.setAlpha(0.5f);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION || !draggable()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target > 0 && target != dragPosition) {
                    move(dragPosition, target);
                    dragPosition = target;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(1f);
                }
                break;
        }
        return true;
    }

    protected boolean draggable() {
        return getAdapter() instanceof DragListAdapter;
    }

    protected void move(int from, int to) {
        DragListAdapter adapter = (DragListAdapter) getAdapter();
        String item = (String) adapter.getItem(from);
        adapter.remove(item);
        adapter.insert(item, to);
    }
}
