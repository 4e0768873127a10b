package com.lorretec.eweixin.portalUI.contact;

import android.widget.BaseAdapter;

/**
 * List adapter of BaseSearchListActivity: type 1 marks the full list, 2 the search results, and
 * setData replaces the rows.
 */
public abstract class DataSourceAdapter extends BaseAdapter {
    public int type;

    public abstract void setData(Object data);
}
