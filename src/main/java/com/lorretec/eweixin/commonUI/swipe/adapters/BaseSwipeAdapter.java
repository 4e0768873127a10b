package com.lorretec.eweixin.commonUI.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.implments.SwipeItemMangerImpl;

/**
 * A list adapter whose rows hold a SwipeLayout: subclasses build a row (generateView), fill it
 * (fillValues) and name the id of its SwipeLayout.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        View swipe = v.findViewById(getSwipeLayoutResourceId(position));
        if (swipe instanceof SwipeLayout) {
            mItemManger.bind((SwipeLayout) swipe, position);
        }
        fillValues(position, v);
        return v;
    }

    public void setMode(SwipeItemMangerImpl.Mode mode) {
        mItemManger.setMode(mode);
    }

    public SwipeItemMangerImpl.Mode getMode() {
        return mItemManger.getMode();
    }

    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
