package com.lorretec.eweixin.portalUI.main.xlist;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh list under the name these screens use; see todo.xlistview.XListView. */
public class XListView extends com.lorretec.eweixin.portalUI.todo.xlistview.XListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
