/*
 * Sets the height of a ViewGroup from the font style in SettingModule, using the normal, medium or
 * large dp value for styles 0, 1 and 2. Width is never touched, and the refresh type given at
 * construction decides whether anything changes.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

public class LayoutSizeStrategy extends BaseRefreshStrategy {
	int largeSize;

	int mediumSize;

	int normalSize;

	/**
	 * The only refresh type doAction acts on; any other value leaves the height as it was.
	 */
	public static final int REFRESH_LAYOUT_HEIGHT = 0;

	private int refreshType;

	@Override
	public void refreshSelf(View v) {
		this.doAction((ViewGroup) v);
	}

	@Override
	public void onRefresh(View v) {
		super.onRefresh(v);
		this.doAction((ViewGroup) v);
	}

	public LayoutSizeStrategy(int refreshType,int normalSize, int mediumSize, int largeSize) {
		this.refreshType = refreshType;
		this.largeSize = largeSize;
		this.mediumSize = mediumSize;
		this.normalSize = normalSize;
	}

	/**
	 * A style outside 0 to 2, or a refresh type other than REFRESH_LAYOUT_HEIGHT, reapplies the
	 * params unchanged.
	 */
	private void doAction(ViewGroup view) {

		int fontStyle = SettingModule.getInstance().getFontStyle();
		Context context = view.getContext();

		android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
		switch (fontStyle) {
		case 0:
			if (refreshType == REFRESH_LAYOUT_HEIGHT) {
				params.height = AndroidUtil.dip2px(context, normalSize);
			}
			break;
		case 1:
			if (refreshType == REFRESH_LAYOUT_HEIGHT) {
				params.height = AndroidUtil.dip2px(context, mediumSize);
			}
			break;
		case 2:
			if (refreshType == REFRESH_LAYOUT_HEIGHT) {
				params.height = AndroidUtil.dip2px(context, largeSize);
			}
			break;
		}
		view.setLayoutParams(params);
	}

}
