/*
 * Adapter base whose getView builds each row through childGetView and then lets refreshView
 * restyle it.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.common.log.Log;

/** 可刷新的适配器 */
public abstract class RefreshableAdapter extends BaseAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Errors are logged, not thrown. If childGetView fails, the recycled view passed in (maybe
		// null) is returned. If refreshView fails, the newly built view is returned.
		try {
			convertView = this.childGetView(position, convertView, parent);
			this.refreshView(convertView, position);
		} catch (Exception e) {
			Log.error("RefreshableAdapter", "", e);
		}
		return convertView;
	}

	/**
	 * BaseAdapter的getView
	 */
	public abstract View childGetView(int position, View convertView, ViewGroup parent);

	/**
	 * 对View进行刷新。 子类决定刷新如何做。
	 */
	public abstract void refreshView(View view, int position);
}
