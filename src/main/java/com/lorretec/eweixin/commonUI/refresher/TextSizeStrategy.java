/*
 * Sets a TextView's text size in dip from the font style in SettingModule, using the normal,
 * medium or large size for styles 0, 1 and 2; other styles leave the size alone. Both refresh
 * entry points do exactly this, without calling super.onRefresh.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lorretec.easymi.portal.setting.SettingModule;

public class TextSizeStrategy extends BaseRefreshStrategy {

	int largeSize;

	int mediumSize;

	int normalSize;

	public TextSizeStrategy(int normalSize, int mediumSize, int largeSize) {
		this.largeSize = largeSize;
		this.mediumSize = mediumSize;
		this.normalSize = normalSize;
	}

	public TextSizeStrategy(int normalSize) {
		// Steps of 2, so 14 gives 14, 16 and 18.
		this.normalSize = normalSize;
		this.mediumSize = normalSize + 2;
		this.largeSize = normalSize + 4;
	}

	@Override
	public void onRefresh(View view) {
		this.doAction((TextView) view);
	}

	@Override
	public void refreshSelf(View view) {
		this.doAction((TextView) view);
	}

	private void doAction(TextView view) {
		int fontStyle = SettingModule.getInstance().getFontStyle();
		switch (fontStyle) {
		case 0:
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize);
			break;
		case 1:
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mediumSize);
			break;
		case 2:
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, largeSize);
			break;
		}
	}
}
