/*
 * Holds strategies keyed by view id. In doRefresh it finds each id under the root view and runs
 * that strategy's onRefresh. Ids are resolved only then, so setRootView must come first.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** 用于对一个view进行整体的刷新(刷新其下所有的子view) */
public class ViewRefresher {
	private View rootView;

	/** View刷新策略的映射<Id,RefreshStrategy> */
	private Map<Integer, RefreshStrategy> childViewMap = new HashMap<>();

	/**
	 * 设置根view,此后 对于rootView下的子view，都直接使用其Id来进行定位.
	 */
	public void setRootView(View rootView) {
		this.rootView = rootView;
	}

	/**
	 * 将一些资源进行释放
	 */
	public void release() {
		// Leaves the map null, so the object cannot be reused afterwards.
		this.rootView = null;
		this.childViewMap.clear();
		this.childViewMap = null;
	}

	/**
	 * 添加一个子view的刷新策略
	 */
	public void addStrategy(int viewId, RefreshStrategy strategy) {
		// A later strategy for the same id replaces the earlier one.
		this.childViewMap.put(viewId, strategy);
	}

	/**
	 * 清除策略
	 */
	public void clearStrategy() {
		this.childViewMap.clear();
	}

	/**
	 * 对所有已添加策略的子view，按其Id找到对应的刷新策略并执行刷新。
	 */
	public void doRefresh() {
		if (rootView != null) {
			Set<Integer> keys = childViewMap.keySet();
			// Runs in HashMap order. Ids with no view under the root are skipped, and a throwing
			// strategy is ignored so the others still run.
			for (Integer key : keys) {
				RefreshStrategy rs = childViewMap.get(key);

				View view = rootView.findViewById(key);
				if (rs != null && view != null) {
					try {
						rs.onRefresh(view);
					} catch (Exception e) {
						continue;
					}
				}
			}
		}
	}

	/**
	 * 移除所有刷新策略。
	 */
	public void removeAllStrategys() {
		this.childViewMap.clear();
	}

}
