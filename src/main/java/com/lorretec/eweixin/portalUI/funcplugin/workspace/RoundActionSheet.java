/*
 * Builds and shows a bottom popup menu in which every label but the last sits in one rounded
 * group, with the last alone in its own rounded block below. addMenu creates a TextView per label,
 * red at redIndex and text_blue otherwise. A click on one reports its index to the
 * OnItemClickListener and hides the window. addMenu then calls initPopWindow to lay the buttons
 * out and create the PopupWindow. show only logs until addMenu has run, and in the fixed layout
 * outside taps or Back go through exit, which calls the OnCancelListener before hiding.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

import java.util.ArrayList;

/**
 * Holds the Activity, the buttons in label order, and a PopupWindow that stays null until addMenu
 * has run.
 */
public class RoundActionSheet {
	//按钮的默认高度是
	private static int ITEM_BUTTON_HEIGHT=100;
	private Activity context;

	private ArrayList<TextView> buttonList=new ArrayList<TextView>();
	private PopupWindow popupWindow;

	//弹出框布局
	private LinearLayout popLayout;
	//弹出框标题
	private String title="";

	private int screenWidth;
	private int screenHeight;
	/**
	 * Set to the text_blue resource in the constructor. Used for every button except the red one,
	 * and for the title in the scrolling layout.
	 */
	private int textColor;
	private int textSize;

	public RoundActionSheet(Activity context) {
		this.context=context;
		this.popLayout=new LinearLayout(context);
		this.popLayout.setOrientation(LinearLayout.VERTICAL);
		this.screenWidth=AndroidUtil.getScreenWidth(context);
		//获取系统尺寸
		this.screenHeight=context.getResources().getDisplayMetrics().heightPixels;
		// ITEM_BUTTON_HEIGHT is static, so each construction resets it for all instances to 50dp
		// in pixels, for example 150px at density 3.
		this.ITEM_BUTTON_HEIGHT= AndroidUtil.dip2px(context,50);
		textColor=context.getResources().getColor(R.color.text_blue);
		// textSize must be set before addMenu builds the buttons.
		setFontSize();
	}

	//按钮回调接口
	private OnItemClickListener onItemClickListener;

	/**
	 * 设置按钮点击回调
	 * @param onItemClickListener
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private OnCancelListener onCancelListener;
	public void setOnCancelListener(OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}
	/**
	 * 初始化弹出窗口
	 */
	private void initPopWindow() {
		// popView becomes the window content, and its children depend on the branch below.
		final LinearLayout popView=new LinearLayout(context);
		popView.setOrientation(LinearLayout.VERTICAL);
		popView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(0,0);
		LinearLayout tempLayout=new LinearLayout(context);
		tempLayout.setBackgroundColor(0x00000000);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
		lp.weight=1;
		tempLayout.setLayoutParams(lp);
		popView.addView(tempLayout);
		// Scrolling is used when the rows alone exceed the screen height minus 55px. With 150px
		// rows on a 1920px screen the limit is 1865, so 12 buttons (1800) stay fixed and 13 (1950)
		// scroll.
		int maxHeight=screenHeight;
		//TODO 判断是否需要滚动条
		if((buttonList.size()*ITEM_BUTTON_HEIGHT)>maxHeight-55){//需要滚动条
			// Scrolling layout: the filler is removed so the ScrollView takes the full height.
			// Buttons are stacked with 5px margins, with no corner backgrounds and no tap-outside
			// or Back listener.
			popView.removeView(tempLayout);
			ScrollView sv=new ScrollView(context);
			sv.setBackgroundColor(0xFF444444);
			LinearLayout.LayoutParams svlp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			sv.setLayoutParams(svlp);
			popView.addView(sv);

			LinearLayout contentLayout=new LinearLayout(context);
			contentLayout.setLayoutParams(svlp);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			sv.addView(contentLayout);
			TextView title=new TextView(context);
			title.setText(this.title);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(20, 5, 20, 5);
			params.gravity=Gravity.CENTER;
			title.setLayoutParams(params);
			title.setTextColor(textColor);
			contentLayout.addView(title);
			LinearLayout.LayoutParams buttonParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ITEM_BUTTON_HEIGHT-10);
			buttonParams.setMargins(20, 5, 20, 5);
			for(TextView button:buttonList){
				button.setLayoutParams(buttonParams);
				contentLayout.addView(button);
			}
		}else{
			LinearLayout.LayoutParams svlp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			LinearLayout contentLayout=new LinearLayout(context);
			contentLayout.setLayoutParams(svlp);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			// Taps on the dimmed area that hit no button reach this listener and cancel through
			// exit.
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//点击空白区域，退出
					exit();
				}
			});
			contentLayout.setBackgroundColor(Color.parseColor("#88000000"));
			popView.addView(contentLayout);

			popView.setFocusable(true); // 这个很重要
			// Focus lets popView receive the Back key events handled below.
			popView.setFocusableInTouchMode(true);
			popView.setBackgroundDrawable(new BitmapDrawable());
			popView.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// Only the key-down of Back calls exit, so one press cancels once. Returning
					// false lets the event continue.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果没消失，点击返回，窗口消失
							exit();
						}
					}
					return false;
				}
			});

			// The weight-1 spacer fills the space above, pushing both rounded groups to the
			// bottom.
			TextView spacer=new TextView(context);
			LinearLayout.LayoutParams textLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
			textLp.weight=1;
			spacer.setLayoutParams(textLp);
			contentLayout.addView(spacer);
			// Groups every button except the last, inset 20px on the sides and 16px below.
			LinearLayout contentLine=new LinearLayout(context);
			contentLine.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams tempLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tempLp.setMargins(20,0,20,16);
			contentLine.setLayoutParams(tempLp);
			// Stops before the last button, which goes into bottomLine. The first row's divider is
			// hidden, and the backgrounds give the group rounded ends. With four labels, 0 is
			// top-rounded, 1 plain white, 2 bottom-rounded and 3 alone below. With two labels, 0
			// is the only grouped row and gets fully rounded corners instead.
			for(int i=0;i<this.buttonList.size()-1;i++) {
				//将Button添加到buttonLayout中
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ITEM_BUTTON_HEIGHT);
				buttonParams.gravity=Gravity.CENTER;
				TextView tempS=new TextView(context);
				LinearLayout.LayoutParams lp2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
				tempS.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
				contentLine.addView(tempS,lp2);

				// Reused from addMenu with its listener and colour; only gravity, size and
				// background change here.
				final TextView button=this.buttonList.get(i);
				button.setGravity(Gravity.CENTER);
				button.setLayoutParams(buttonParams);

				if(i==0){
					tempS.setVisibility(View.GONE);
					button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_top_selector));
					if(buttonList.size()==2) {
						button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_white_selector));
					}
				}else if(i==this.buttonList.size()-2){
					button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_bottom_selector));
				}else{
					button.setBackground(context.getResources().getDrawable(R.drawable.btn_white));
				}

				contentLine.addView(button);
			}

			contentLayout.addView(contentLine);

			// The last label always sits alone in a fully rounded block. Because it is read
			// unconditionally, this layout needs at least one label.
			LinearLayout bottomLine=new LinearLayout(context);
			bottomLine.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams tempLp2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tempLp2.setMargins(20,0,20,16);
			bottomLine.setLayoutParams(tempLp2);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ITEM_BUTTON_HEIGHT);
			buttonParams.gravity=Gravity.CENTER;
			final TextView button=this.buttonList.get(buttonList.size()-1);
			button.setGravity(Gravity.CENTER);
			button.setLayoutParams(buttonParams);
			button.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_white_selector));
			bottomLine.addView(button);
			contentLayout.addView(bottomLine);
		}

		// Height is MATCH_PARENT rather than screen height minus status bar. Passing true makes
		// the window focusable.
		this.popupWindow=new PopupWindow(popView, screenWidth, LayoutParams.MATCH_PARENT, true);
		this.popupWindow.setAnimationStyle(R.style.AnimationFade);
	}
	/**
	 * 增加按钮 带一颗红色按钮
	 */
	public void addMenu(String[] menus, int redIndex){
		for(int i=0;i<menus.length;i++){
			// j copies i so each listener reports the index of its own label in menus.
			final int j=i;
			TextView button=new TextView(context);
			button.setText(menus[i]);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
			// Only the label at redIndex turns red, and an index outside the array colours none.
			if(i==redIndex){
				button.setTextColor(0xFFFF0000);
			}else{
				button.setTextColor(textColor);
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reports the index if a listener is set, then hides without calling
					// onCancelListener.
					if(onItemClickListener!=null)
						onItemClickListener.onItemClick(j);
					hide();//收起弹框
				}
			});
			this.buttonList.add(button);
		}
		// Creating the window here is what makes show work, so addMenu must come before show.
		initPopWindow();
	}
	public void show(){
		// Before addMenu there is no window, so only an error is logged.
		if(this.popupWindow==null){
			Log.e("ActionSheet","can not show ActionSheet before setProp <buttons>");
			return;
		}else{
			// Shown at bottom centre of the decor view, offset by the status bar height.
			this.popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
		}
	}

	public void hide(){
		if(this.popupWindow!=null)
			this.popupWindow.dismiss();
	}

	/**
	 * Used by outside taps and Back: notifies the cancel listener first, then dismisses.
	 */
	public void exit(){
		if(this.onCancelListener!=null){
			this.onCancelListener.onCancel();
		}
		hide();
	}

	/**
	 * 按钮点击回调接口
	 */
	public static interface OnItemClickListener {
		/**
		 * Receives the zero-based index of the tapped label in the addMenu array.
		 */
		void onItemClick(int i);
	}

	/**
	 * 界面取消回调接口
	 */
	public static interface OnCancelListener{
		void onCancel();
	}

	private void setFontSize(){
		// Font style 0, 1 and 2 gives 17, 19 and 21 sp. Other values leave textSize at its default
		// of 0.
		switch (SettingModule.getInstance().getFontStyle()){
			case 0:
				textSize=17;
				break;
			case 1:
				textSize=19;
				break;
			case 2:
				textSize=21;
				break;
		}
	}
	private int getStatusBarHeight() {
		int result = 0;
		// Reads the platform status_bar_height dimension. A missing resource gives id 0 and a
		// height of 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
