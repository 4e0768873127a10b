/*
 * Builds a full-screen popup holding a four-column grid of file-category menu items. The grid sits
 * below a transparent band as tall as the status bar plus the height given by the caller, and a
 * dimmed area fills the space underneath it. The constructor measures the screen and works out the
 * spacing. `initDefault` (or `addMenu` with a custom list) then builds the `PopupWindow` through
 * `initPopWindow`, and it must run before `show`, because `show` does nothing while `popupWindow`
 * is still null. Tapping an item dismisses the popup before the registered `OnItemClickListener`
 * receives that item's `MenuBean`, and tapping the band, the dim area or pressing back only
 * dismisses it.
 */
package com.lorretec.eweixin.portalUI.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.util.ArrayList;

public class TopMenuGridPopuwindow {
	private Activity context;
	private PopupWindow popupWindow;
	private LinearLayout popLayout;
	LinearLayout ll_parent;
	private OnItemClickListener onItemClickListener;
	//屏幕的宽度
	private  int screenWidth;
	//屏幕的高度
	private int screenHeight;
    //网格内部网格的间距
    private int VerticalSpacing;
    //网格的左右边距
	private  int leftSpacing;
	/**
	 * Height in pixels of the transparent top band. It is set once in the constructor and read
	 * when the popup is built.
	 */
	private int viewHeight;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * `linearHeight` is added to a pixel size and later used directly as a layout height, so it
	 * must be in pixels.
	 */
	public TopMenuGridPopuwindow(Activity context, int linearHeight) {
		this.context=context;
		popLayout=new LinearLayout(context);
		popLayout.setOrientation(LinearLayout.VERTICAL);
		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels ;
		this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		this.VerticalSpacing = AndroidUtil.dip2px(context, 7);
		// Integer side padding for the grid, taken from the width left after four 50 dp cells,
		// split five ways and halved. Example: a 1080 px screen where `dip2px(context, 50)`
		// returns 150 gives (1080 - 600) / 5 / 2 = 48 px on each side.
		this.leftSpacing = (this.screenWidth - AndroidUtil.dip2px(context, 50) * 4) / 5 / 2;

		// The band covers the status bar plus the caller's bar, so the grid starts just under them
		// when the popup is drawn from the window's top-left corner.
		viewHeight = getStatusBarHeight() + linearHeight;
	}

	/**
	 * Adds seven categories in a fixed order. Each `menuId` is the ordinal of a `KKFile.MIME_TYPE`
	 * constant, so listeners compare ids against those ordinals, and reordering that enum changes
	 * the ids.
	 */
	public void initDefault(){
		ArrayList<MenuBean> menuList = new ArrayList<MenuBean>();

		MenuBean bean = new MenuBean();

		bean.menuId = KKFile.MIME_TYPE.IMAGE.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_image);
		bean.normal_icon_res = R.drawable.m07_menu_image;
		bean.selected_icon_res = R.drawable.m07_menu_image_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.TEXT.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_text);
		bean.normal_icon_res = R.drawable.m07_menu_doucment;
		bean.selected_icon_res = R.drawable.m07_menu_doucment_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.VIDEO.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_video);
		bean.normal_icon_res = R.drawable.m07_menu_video;
		bean.selected_icon_res = R.drawable.m07_menu_video_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.AUDIO.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_audio);
		bean.normal_icon_res = R.drawable.m07_menu_music;
		bean.selected_icon_res = R.drawable.m07_menu_music_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.ZIP.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_zip);
		bean.normal_icon_res = R.drawable.m07_menu_comress;
		bean.selected_icon_res = R.drawable.m07_menu_compress_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.APPLICATION.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_application);
		bean.normal_icon_res = R.drawable.m07_menu_application;
		bean.selected_icon_res = R.drawable.m07_menu_application_pressed;

		menuList.add(bean);

		bean = new MenuBean();
		bean.menuId = KKFile.MIME_TYPE.OTHER.ordinal();
		bean.menuName = context.getResources().getString(R.string.m07_sort_other);
		bean.normal_icon_res = R.drawable.m07_menu_other;
		bean.selected_icon_res = R.drawable.m07_menu_other_pressed;

		menuList.add(bean);



		// Builds a new `PopupWindow` for this list and stores it in `popupWindow`.
		addMenu(menuList);
	}

	@SuppressLint("NewApi")
	private void initPopWindow(final ArrayList<MenuBean> menuItemList) {
		LinearLayout popView=new LinearLayout(context);
		popView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popView.setLayoutParams(lp);



		LinearLayout contentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentLayout.setLayoutParams(lp1);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Plain `TextView` children are not clickable, so taps on the top band or the dim filler
		// fall through to this listener and close the popup.
		contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});

		popView.addView(contentLayout);
		popView.setFocusable(true);
		popView.setFocusableInTouchMode(true);

		popView.setBackgroundDrawable(new BitmapDrawable());
		// The view is made focusable above so it can receive the back key. Returning false lets
		// the event keep propagating after `hide()`.
		popView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN
						&&keyCode == KeyEvent.KEYCODE_BACK){
					hide();
				}
				return false;
			}
		});



		TextView topSpacer = new TextView(context);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,viewHeight);
		topSpacer.setLayoutParams(lp2);
		// Fully transparent, so the caller's bar stays visible through the band.
		topSpacer.setBackgroundColor(Color.parseColor("#00000000"));
		contentLayout.addView(topSpacer);

		LinearLayout gridLayout = new LinearLayout(context);
		// Fixed 180 dp tall grid, with rows centered vertically inside it.
		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context, 180));
		gridLayout.setLayoutParams(lp3);
		gridLayout.setPadding(leftSpacing, 0, leftSpacing, 0);
		gridLayout.setOrientation(LinearLayout.VERTICAL);
		gridLayout.setGravity(Gravity.CENTER);
		gridLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_write_color));
		// Setting a listener, even a null one, makes the grid clickable. Taps on its empty space
		// are therefore consumed and do not reach `contentLayout`'s dismiss handler.
		gridLayout.setOnClickListener(null);

		//每行的个数
		int col_num = 4;

		// Number of rows, rounded up. For example, the seven default items give ceil(7 / 4.0) = 2
		// rows, which is eight slots with one left empty.
		int col = (int)Math.ceil(menuItemList.size()/(col_num*1.0f));

		//按行生成，每行4个
		for (int i=0;i<col;i++){

			LinearLayout coLayout = new LinearLayout(context);
			coLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			lp4.topMargin = VerticalSpacing;
			// With exactly two rows, each row also gets a bottom margin, in addition to the top
			// margin every row has.
			if (col == 2){
				lp4.bottomMargin = VerticalSpacing;
			}

			coLayout.setLayoutParams(lp4);

			for(int k=0;k<col_num;k++){

				// Slot index in list order. Row 1, column 3 gives 1 * 4 + 3 = 7, which is past the
				// end of a seven-item list.
				int index = i*col_num + k;
				LinearLayout itemLayout = new LinearLayout(context);
				itemLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				// Zero-content width with weight 1 splits each row's leftover width equally, so
				// the four columns line up even when a slot is empty.
				lp5.weight = 1;
				itemLayout.setLayoutParams(lp5);

				ImageView icon = new ImageView(context);
				LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 40),AndroidUtil.dip2px(context, 40));
				lp6.bottomMargin = AndroidUtil.dip2px(context, 5);
				lp6.gravity = Gravity.CENTER_HORIZONTAL;
				icon.setLayoutParams(lp6);
				itemLayout.addView(icon);

				TextView toolName = new TextView(context);
				LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp7.gravity = Gravity.CENTER_HORIZONTAL;
				toolName.setLayoutParams(lp7);
				toolName.setGravity(Gravity.CENTER_HORIZONTAL);
				toolName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				toolName.setTextColor(context.getResources().getColor(R.color.text_color_black));
				toolName.setMaxWidth(AndroidUtil.dip2px(context, 60));
				itemLayout.addView(toolName);


				// Slots past the end of the list keep an empty icon and label and get no click
				// listener, so they act only as spacers.
				if(index<menuItemList.size()){
					final MenuBean menuBean = menuItemList.get(index);
					toolName.setText(menuBean.menuName);
					icon.setBackgroundResource(menuBean.normal_icon_res);

					itemLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Dismisses first and then reports the chosen `MenuBean`. The listener
							// is optional.
							hide();
							if(onItemClickListener != null){
								onItemClickListener.onItemClick(menuBean);
							}
						}
					});
				}

				coLayout.addView(itemLayout);

			}

			gridLayout.addView(coLayout);

		}

		contentLayout.addView(gridLayout);

		TextView invisibleText = new TextView(context);
		LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		invisibleText.setLayoutParams(lp4);
		// Semi-transparent black filler below the grid that dims the screen. Tapping it reaches
		// `contentLayout` and dismisses the popup.
		invisibleText.setBackgroundColor(Color.parseColor("#88000000"));
		contentLayout.addView(invisibleText);



		// -1 is MATCH_PARENT for both width and height, and `true` makes the popup focusable so it
		// takes key and touch focus.
		popupWindow=new PopupWindow(popView,-1,-1,true);
		popupWindow.setOutsideTouchable(true);

	}

	public void addMenu(ArrayList<MenuBean> menuItemList){
		//调用初始化界面的方法，初始化界面
		initPopWindow(menuItemList);
	}
	public void show() {
		if (popupWindow != null) {
			// Anchors the popup at (0,0) of the activity's decor view with no gravity, so it
			// covers the whole window.
			popupWindow.showAtLocation(context.getWindow().getDecorView(),
					Gravity.NO_GRAVITY, 0, 0);
		}
	}

	public void hide() {
		// Does nothing when the popup was never built or is not showing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Looks up the platform `status_bar_height` dimen by name and returns its pixel size, or 0
	 * when the resource is not found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public interface OnItemClickListener {
		void onItemClick(MenuBean menuBean);
	}
}
