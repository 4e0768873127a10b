/*
 * Sizes an ImageView as a square whose side follows the font style from SettingModule: styles 0, 1
 * and 2 select the normal, medium and large dp size. The same resize runs on a standalone refresh
 * and, after the base handling, during a refresh pass.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

public class ImageSizeStrategy extends BaseRefreshStrategy {

	int largeSize;

	int mediumSize;

	int normalSize;

	public ImageSizeStrategy() {
		this(46, 56, 66);
	}

	public ImageSizeStrategy(int normalSize) {
			// Medium equals normal and large adds 5, so 40 gives 40, 40 and 45.
			largeSize = normalSize + 5;
			mediumSize = normalSize;
			this.normalSize = normalSize;
	}

	public ImageSizeStrategy(int normalSize, int mediumSize, int largeSize) {
			this.largeSize = largeSize;
			this.mediumSize = mediumSize;
			this.normalSize = normalSize;
	}

	@Override
	public void refreshSelf(View view) {
		this.doAction((ImageView) view);
	}

	@Override
	public void onRefresh(View view) {
		super.onRefresh(view);
		this.doAction((ImageView) view);
	}

	/**
	 * Changes the view's existing layout params in place, so the view must already have them; a
	 * style outside 0 to 2 keeps the old size.
	 */
	private void doAction(ImageView view) {
		int fontStyle = SettingModule.getInstance().getFontStyle();
		Context context = view.getContext();

		android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
		switch (fontStyle) {
		case 0:
			params.height = AndroidUtil.dip2px(context, normalSize);
			params.width = params.height;
			break;
		case 1:
			params.height = AndroidUtil.dip2px(context, mediumSize);
			params.width = params.height;
			break;
		case 2:
			params.height = AndroidUtil.dip2px(context, largeSize);
			params.width = params.height;
			break;
		}
		view.setLayoutParams(params);
	}

}
