package com.lorretec.eweixin.portalUI.search.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List inside a row of the combined search list: it takes the height of all its rows instead of
 * scrolling, so every hit of a section shows.
 */
public class FullHeightListView extends ListView {
    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
