/*
 * Sizes icons and text to the font style held by SettingModule, using three dp levels. The icon,
 * name and title setters each call getFontStyle to copy the matching constants into shared static
 * fields, then apply one field to the view; setFontSize instead indexes a caller's size triple
 * with the style.
 */
package com.lorretec.easymi.portal.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;

/**
 * 为了适配不同尺寸的布局设置相关的样式，对应“设置”里的“字体大小”
 */
public class LayoutStyleUtil {

	/**
	 * Icon edge lengths in dp for each style.
	 */
	public static final int ICON_SIZE_DEFAULT = 46;
	public static final int ICON_SIZE_MEDIUM = 56;
	public static final int ICON_SIZE_LARGE = 66;

	public static final int NAME_SIZE_DEFAULT = 17;
	public static final int NAME_SIZE_MEDIUM = 19;
	public static final int NAME_SIZE_LARGE = 23;

	public static final int TITLE_SIZE_DEFAULT = 14;
	public static final int TITLE_SIZE_MEDIUM = 16;
	public static final int TITLE_SIZE_LARGE = 19;

	// 记录当前的样式 dp
	private static float iconSize;
	private static int nameSize;
	private static int titleSize;

	public static void setIconSize(Context context, ImageView icon) {
		getFontStyle();

		ViewGroup.LayoutParams p = icon.getLayoutParams();
		// The dp size is converted to pixels, and the height reuses the width so the icon stays
		// square.
		p.width = AndroidUtil.dip2px(context, iconSize);
		p.height = p.width;
		icon.setLayoutParams(p);
	}

	public static void setNameFontSize(TextView textName) {
		getFontStyle();
		textName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameSize);
	}

	public static void setTitleFontSize(TextView textTitle) {
		getFontStyle();
		textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
	}
	
	/**
	 * 设置文本字号样式
	 * @param text
	 * @param defaultSize 默认
	 * @param mediumSize 中号
	 * @param largeSize 大号
	 */
	public static void setFontSize(TextView text,int defaultSize,int mediumSize,int largeSize){
		// The order must match style values 0, 1 and 2: style 1 with sizes 14, 16, 19 gives 16 dp,
		// and any other style throws ArrayIndexOutOfBoundsException.
		int[] s = new int[]{
			defaultSize,mediumSize,largeSize	
		};
		int style = SettingModule.getInstance().getFontStyle();
		int size = s[style];
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
	}

	/**
	 * 获取字号样式
	 */
	private static void getFontStyle() {
		// There is no default branch, so any other style leaves the sizes unchanged, and they stay
		// 0 before the first match.
		switch (SettingModule.getInstance().getFontStyle()) {
		case SettingModule.FONT_SIZE_DEFAULT:
			iconSize = LayoutStyleUtil.ICON_SIZE_DEFAULT;
			nameSize = LayoutStyleUtil.NAME_SIZE_DEFAULT;
			titleSize = LayoutStyleUtil.TITLE_SIZE_DEFAULT;
			break;
		case SettingModule.FONT_SIZE_MEDIUM:
			iconSize = LayoutStyleUtil.ICON_SIZE_MEDIUM;
			nameSize = LayoutStyleUtil.NAME_SIZE_MEDIUM;
			titleSize = LayoutStyleUtil.TITLE_SIZE_MEDIUM;
			break;
		case SettingModule.FONT_SIZE_LARGE:
			iconSize = LayoutStyleUtil.ICON_SIZE_LARGE;
			nameSize = LayoutStyleUtil.NAME_SIZE_LARGE;
			titleSize = LayoutStyleUtil.TITLE_SIZE_LARGE;
			break;
		}
	}

}
