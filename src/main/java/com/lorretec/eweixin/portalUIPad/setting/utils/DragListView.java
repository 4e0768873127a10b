package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone's portalUI.setting.DragListView (a long press picks a row up, moving drags it; row 0
 * is the fixed divider) over the pad's DragListAdapter.
 */
public class DragListView extends com.lorretec.eweixin.portalUI.setting.DragListView {

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean draggable() {
        return getAdapter() instanceof DragListAdapter;
    }

    @Override
    protected void move(int from, int to) {
        DragListAdapter adapter = (DragListAdapter) getAdapter();
        String item = adapter.getItem(from);
        adapter.remove(item);
        adapter.insert(item, to);
    }
}
