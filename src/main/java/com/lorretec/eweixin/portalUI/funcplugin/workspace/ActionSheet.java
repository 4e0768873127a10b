/*
 * Builds and shows a popup menu of text buttons anchored to the bottom of an Activity. addMenu
 * turns an array of labels into TextViews. A click on one reports the label's index to the
 * OnItemClickListener and then hides the window. addMenu then calls initPopWindow, which lays the
 * buttons out under an optional title and creates the PopupWindow. setTitle and setTextColor are
 * read only while addMenu runs, so they must be called before it, and show only logs until addMenu
 * has built the window. In the fixed layout, tapping the dimmed area or pressing Back goes through
 * exit, which notifies the OnCancelListener before hiding.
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
 * Holds the Activity, the buttons built by addMenu in the order of their labels, and the
 * PopupWindow that initPopWindow creates from them. popupWindow stays null until addMenu has run.
 */
public class ActionSheet {
	//按钮的默认高度是
	private static int ITEM_BUTTON_HEIGHT=88;
	private Activity context;

	/**
	 * Grows with every addMenu call, and its size decides whether initPopWindow uses the scrolling
	 * layout.
	 */
	private ArrayList<TextView> buttonList=new ArrayList<TextView>();
	private PopupWindow popupWindow;

	//弹出框布局
	private LinearLayout popLayout;
	//弹出框标题
	private String title="";

	private int screenWidth;
	private int screenHeight;
	/**
	 * Zero means no override, so the first button keeps the default black resource colour. A
	 * non-zero value from setTextColor colours only the first button.
	 */
	private int textColor=0;
	/**
	 * Size in sp, taken from the font setting and read by addMenu for every button.
	 */
	private int textSize;

	public ActionSheet(Activity context) {
		this.context=context;
		this.popLayout=new LinearLayout(context);
		this.popLayout.setOrientation(LinearLayout.VERTICAL);
		this.screenWidth=AndroidUtil.getScreenWidth(context);
		this.screenHeight=AndroidUtil.getScreenHeight(context);
		// ITEM_BUTTON_HEIGHT is static, so each construction overwrites it for all instances with
		// 44dp converted to pixels. At density 3 that is 132px.
		this.ITEM_BUTTON_HEIGHT= AndroidUtil.dip2px(context,44);
		// Must run before addMenu, which reads textSize when it builds the buttons.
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
		// popView becomes the window content, and the branch below decides which children it gets.
		final LinearLayout popView=new LinearLayout(context);
		popView.setOrientation(LinearLayout.VERTICAL);
		popView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(0,0);
		LinearLayout tempLayout=new LinearLayout(context);
		tempLayout.setBackgroundColor(0x00000000);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
		lp.weight=1;
		tempLayout.setLayoutParams(lp);
		// tempLayout is a transparent filler with weight 1. The scrolling branch removes it so the
		// ScrollView gets the whole height.
		popView.addView(tempLayout);
		// Scrolling is chosen when the rows alone exceed the screen height minus 55px. With 132px
		// rows on a 1920px screen the limit is 1865, so 14 buttons (1848) use the fixed layout and
		// 15 (1980) scroll.
		int maxHeight=screenHeight;
		//TODO 判断是否需要滚动条
		if((buttonList.size()*ITEM_BUTTON_HEIGHT)>maxHeight-55){//需要滚动条
			// This layout adds the title view even when the title is empty. It registers no
			// tap-outside or Back listener, so onCancelListener is not called from it.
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
			title.setTextColor(Color.BLACK);
			contentLayout.addView(title);
			// One params object is shared by every row, 10px shorter than ITEM_BUTTON_HEIGHT to
			// leave room for the 5px top and bottom margins.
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
			// Taps that land on no button reach this listener, so tapping the dimmed space cancels
			// through exit, while button taps only hide.
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//点击空白区域，退出
					exit();
				}
			});
			// Semi-transparent black dims the Activity behind the sheet.
			contentLayout.setBackgroundColor(Color.parseColor("#88000000"));
			popView.addView(contentLayout);

			popView.setFocusable(true); // 这个很重要
			// popView must be able to take focus to receive the Back key events handled by the
			// listener below.
			popView.setFocusableInTouchMode(true);
			popView.setBackgroundDrawable(new BitmapDrawable());
			popView.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// Only the key-down of Back triggers exit, so one press cancels once.
					// Returning false leaves the event to other handlers.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果没消失，点击返回，窗口消失
							exit();
						}
					}
					return false;
				}
			});

			// The weight-1 spacer takes all height left in contentLayout, pushing the white panel
			// to the bottom.
			final TextView spacer=new TextView(context);
			LinearLayout.LayoutParams textLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
			textLp.weight=1;
			spacer.setLayoutParams(textLp);
			contentLayout.addView(spacer);

			// White panel holding the optional title and the rows, sized to wrap its children.
			LinearLayout tempLine=new LinearLayout(context);
			tempLine.setBackgroundColor(Color.WHITE);
			tempLine.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams tempLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tempLine.setLayoutParams(tempLp);
			//Title
			if(!"".equals(this.title)){
				// Added only when setTitle gave a non-empty string: a grey 12dp caption the height
				// of one button.
				TextView title=new TextView(context);
				title.setText(this.title);
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ITEM_BUTTON_HEIGHT);
				params.setMargins(AndroidUtil.dip2px(context,20), AndroidUtil.dip2px(context,5), AndroidUtil.dip2px(context,20), AndroidUtil.dip2px(context,5));
				params.gravity=Gravity.CENTER;
				title.setLayoutParams(params);
				title.setTextColor(Color.GRAY);
				title.setGravity(Gravity.CENTER);
				tempLine.addView(title);
			}
			// Each button gets a separator above it. Ordinary rows get a 2px divider-colour line,
			// and the last row gets an 8dp grey band plus a 10dp bottom margin. With three labels
			// the order is line, button 0, line, button 1, band, button 2.
			for(int i=0;i<this.buttonList.size();i++) {
				//将Button添加到buttonLayout中
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ITEM_BUTTON_HEIGHT);
				buttonParams.gravity=Gravity.CENTER;
				if(i==this.buttonList.size()-1){
					TextView tempSplit=new TextView(context);
					LinearLayout.LayoutParams lpt=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context,8));
					tempSplit.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
					tempLine.addView(tempSplit,lpt);
					buttonParams.setMargins(AndroidUtil.dip2px(context,15), 0, AndroidUtil.dip2px(context,15), AndroidUtil.dip2px(context,10));
				}else{
					TextView tempSplit=new TextView(context);
					LinearLayout.LayoutParams lpt=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
					tempSplit.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
					tempLine.addView(tempSplit,lpt);
					buttonParams.setMargins(AndroidUtil.dip2px(context,15), 0, AndroidUtil.dip2px(context,15), 0);
				}
				// The buttons are reused from addMenu, so their click listeners and colours stay
				// and only gravity and size are set here.
				final TextView button=this.buttonList.get(i);
				button.setGravity(Gravity.CENTER);
				button.setLayoutParams(buttonParams);
				tempLine.addView(button);
			}
			contentLayout.addView(tempLine);
		}

		// Spans the screen width and the screen height minus the status bar. Passing true makes
		// the window focusable.
		this.popupWindow=new PopupWindow(popView, screenWidth, screenHeight-getStatusBarHeight(), true);
		this.popupWindow.setAnimationStyle(R.style.AnimationFade);
	}
	/**
	 * 增加按钮
	 */
	public void addMenu(String[] menus, int grayIndex){
		// j copies i so each click listener reports its own label's index in menus.
		for(int i=0;i<menus.length;i++){
			final int j=i;
			TextView button=new TextView(context);
			button.setText(menus[i]);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
			button.setTextColor(context.getResources().getColor(R.color.text_color_black));
			// The textColor override reaches only the first label.
			if(i==0&&textColor!=0) {
				button.setTextColor(textColor);
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reports the index if a listener is set, then hides the sheet, never calling
					// onCancelListener.
					if(onItemClickListener!=null)
						onItemClickListener.onItemClick(j);
					hide();//收起弹框
				}
			});
			this.buttonList.add(button);
		}
		// Building the window here is what lets show work, and it uses the title as it is now.
		initPopWindow();
	}
	public void show(){
		// Without a prior addMenu there is no window, so only an error is logged.
		if(this.popupWindow==null){
			Log.e("ActionSheet","can not show ActionSheet before setProp <buttons>");
			return;
		}else{
			// Anchored at bottom centre of the decor view, raised by the status bar height.
			this.popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
		}
	}

	public void hide(){
		if(this.popupWindow!=null)
			this.popupWindow.dismiss();
	}

	/**
	 * Cancel path for outside taps and Back: the cancel listener runs first, then the window is
	 * dismissed.
	 */
	public void exit(){
		if(this.onCancelListener!=null){
			this.onCancelListener.onCancel();
		}
		hide();
	}

	public void setTitle(String title){
		this.title=title;
	}

	/**
	 * 按钮点击回调接口
	 */
	public static interface OnItemClickListener {
		/**
		 * Receives the zero-based index of the tapped label in the array passed to addMenu.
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
		// Maps font style 0, 1 and 2 to 17, 19 and 23 sp. Any other value leaves textSize at its
		// default of 0.
		switch (SettingModule.getInstance().getFontStyle()){
			case 0:
				textSize=17;
				break;
			case 1:
				textSize=19;
				break;
			case 2:
				textSize=23;
				break;
		}
	}
	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform dimension by name. If it is missing the id is 0 and the height is
		// reported as 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	public void setTextColor(int textColor){
		this.textColor=textColor;
	}
}
