/*
 * Builds and manages a title bar for any activity whose layout contains title_layout, and centers
 * the title between the side buttons. setContentView finds that layout and calls initView, which
 * styles the bar, wires the click hooks, registers a local broadcast receiver and creates the
 * handler. Each public setter stores a value and posts a numbered message, and the handler applies
 * that value to the views. A layout-change listener reruns onTitleLayout on every layout pass. The
 * receiver reapplies the skin background, and onDestroy unregisters it.
 */
package com.lorretec.eweixin.portalUI.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portal.skin.SkinResManager;

/**
 * 标题栏管理类
 */
public class TitleManageActivity extends EWeixinManagedActivity {

    //标题栏左侧按钮
	private TextView back;
	//标题栏标题
	private TextView title;
	//标题栏右侧按钮1
	private TextView icon;
	//标题栏右侧按钮2
	private TextView plusIcon;
	/**
	 * Its width is added to the title's width when onTitleLayout works out the centered position.
	 */
	private TextView group_count;

	/**
	 * Row holding the left buttons, title_content and the right buttons; if it is null,
	 * onTitleLayout does nothing.
	 */
	private LinearLayout title_line;

	/**
	 * Holds the title; onTitleLayout switches its gravity between left and right.
	 */
	private RelativeLayout title_content;

	// 返回按钮文字
	private String backText;
	//标题名称
	private String titleName;
	//标题栏
	private LinearLayout titleBar;
	//标题栏左侧按钮的背景
	private Drawable backBg;
	//标题栏右侧按钮1的背景
	private Drawable iconBg;
	//标题栏右侧按钮2的背景
	private Drawable plusIconBg;
	//标题栏右侧按钮2上的文字
	private String plusIconText;
	//关闭按钮
	private TextView close;
	//标题栏背景
	private Drawable titleBarBg;

	/**
	 * Null until initView runs, so a setter called before a layout with title_layout is set throws
	 * NullPointerException.
	 */
	private Handler handler;

	/**
	 * Created and registered only in initView, which is why onDestroy checks it for null.
	 */
	protected InnerLocalReceiver innerLocalReceiver;

	protected LocalBroadcastManager localBroadcastManager;


	public String getBackText() {
		return backText;
	}

	public void setBackText(String backText) {
		this.backText = backText;
		// Code 7. The handler reads the field when it handles the message, so two quick calls both
		// show the last text.
		Message message = handler.obtainMessage();
		message.what=7;
		handler.sendMessage(message);
	}

	public TextView getIcon() {
		return icon;
	}

	/**
	 * The handler uses this field for later updates, but the click listener stays on the view
	 * found in initView.
	 */
	public void setIcon(TextView icon) {
		this.icon = icon;
	}

	public TextView getPlusIcon() {
		return plusIcon;
	}

	public void setPlusIcon(TextView plusIcon) {
		this.plusIcon = plusIcon;
	}

	public Drawable getBackBg() {
        return backBg;
    }

    public void setBackBg(Drawable backBg) {
        this.backBg = backBg;
        // Code 1 shows back and draws backBg at its minimum size to the left of its text.
        Message message = handler.obtainMessage();
        message.what=1;
        handler.sendMessage(message);
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        // Code 2 sets the title text.
        Message message = handler.obtainMessage();
        message.what=2;
        handler.sendMessage(message);
    }

    public Drawable getIconBg() {
        return iconBg;
    }

    public void setIconBg(Drawable iconBg) {
        this.iconBg = iconBg;
        // Code 3 shows icon and uses the drawable as its whole background, stretched to the view.
        Message message = handler.obtainMessage();
        message.what=3;
        handler.sendMessage(message);
    }

    public Drawable getPlusIconBg() {
        return plusIconBg;
    }

    public void setPlusIconBg(Drawable plusIconBg) {
        this.plusIconBg = plusIconBg;
        // Code 4 clears plusIcon's text. Calling setPlusIconText and then setPlusIconBg leaves the
        // button blank, while the reverse order keeps the text.
        Message message = handler.obtainMessage();
        message.what=4;
        handler.sendMessage(message);
    }

    public String getPlusIconText() {
        return plusIconText;
    }

    public void setPlusIconText(String plusIconText) {
		this.plusIconText = plusIconText;
		// Code 6 shows plusIcon with this text and does not change its background.
		Message message = handler.obtainMessage();
		message.what=6;
		handler.sendMessage(message);
		
    }

    /**
     * Fires on each layout of title_layout, so the title is centered again whenever a button's
     * visibility or width changes.
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
		
		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom,
				int oldLeft, int oldTop, int oldRight, int oldBottom) {
			onTitleLayout();
		}
	};

	/**
	 * Sets up the title bar only when the layout contains title_layout; initView runs from both
	 * overloads, so the handler used by every setter exists only after one of them.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// Fetched before initView, which registers the receiver with this manager.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		
		View rootView = findViewById(R.id.title_layout);
		if(rootView != null){
			rootView.addOnLayoutChangeListener(layoutChangeListener);
			initView(rootView);	
		}
	}

	@Override
	public void setContentView(View view) {
		
		super.setContentView(view);

		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		
		// Searches only inside the given view, not the whole window.
		View rootView = view.findViewById(R.id.title_layout);
		if(rootView != null){
			rootView.addOnLayoutChangeListener(layoutChangeListener);
			initView(rootView);
		}
	}

   /**
    * 初始化各组件，以及点击事件
    * @param view
    */
	@SuppressLint({ "ResourceAsColor", "HandlerLeak" })
	private void initView(View view) {
		// The title_layout root must be a LinearLayout, or this cast throws.
		titleBar = (LinearLayout) view;


		//4.4以上版本，手机顶部状态栏设为透明
		if (Build.VERSION.SDK_INT >= 19) {
			// With a translucent status bar, content draws under it. The divider below is sized to
			// the status bar height so the buttons sit below it.
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (Build.VERSION.SDK_INT >= 21) {
		}

		//获取状态栏
		TextView divider = (TextView) view.findViewById(R.id.divider);
		// Assumes a divider, when present, sits inside a LinearLayout.
		if(divider != null){
			LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) divider.getLayoutParams();
			int statusBarHeight = AndroidUtil.getStatusBarHeight(context);
			layoutParams1.height = statusBarHeight;
			//设置状态栏样式
			divider.setLayoutParams(layoutParams1);
			divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
		}


		// A skin drawable comes first. Otherwise a gradient is used when Res resolves an end
		// colour (anything but -1), and a plain colour when it does not.
		Drawable drawable = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
		if (drawable != null) {
			titleBar.setBackground(drawable);
		} else {
			//设置标题栏的背景样式，包括渐变色的背景
			int bgColorEndId = Res.getInstance().getColor("skin_titlebar_bg_color_end");
			if (bgColorEndId == -1) {
				titleBar.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
			} else {
				// The gradient runs from skin_titlebar_bg_color on the left to the end colour on
				// the right.
				int[] colors = {getResources().getColor(R.color.skin_titlebar_bg_color), getResources().getColor(bgColorEndId)};//分别为开始颜色，结束颜色
				GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
				titleBar.setBackground(bg);
			}

		}


		// back, title, icon and plus_icon must all exist in the layout, since listeners are set on
		// them without null checks.
		back = (TextView) view.findViewById(R.id.back);
		// 点击返回事件
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBack();
            }
        });

		title = (TextView) view.findViewById(R.id.title);
		// 双击标题事件
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				// Single taps are ignored; only a tap that isDoubleClick accepts reaches
				// onDbClickTitle.
				if (UiUtil.getInstance().isDoubleClick()) {
					onDbClickTitle();
				}
            }
        });

		icon = (TextView) view.findViewById(R.id.icon);
		// 点击标题栏右侧按钮1事件
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickIcon();
            }
        });

		plusIcon = (TextView) view.findViewById(R.id.plus_icon);
		// 点击标题栏右侧按钮2事件
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPlusIcon();
            }
        });
		// Lets a later skin update on the named action repaint the bar without recreating the
		// activity.
		innerLocalReceiver = new InnerLocalReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.send_market_download_over");
		localBroadcastManager.registerReceiver(innerLocalReceiver, intentFilter);


		title_line = (LinearLayout) view.findViewById(R.id.title_line);
		title_content = (RelativeLayout)view.findViewById(R.id.title_content);

		group_count = (TextView)view.findViewById(R.id.group_count);

		close = (TextView) view.findViewById(R.id.close);

		// The no-argument Handler binds to the looper of the thread running setContentView. This
		// lets setters called from other threads post their view changes there.
		handler = new Handler(){

			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					back.setVisibility(View.VISIBLE);
					backBg.setBounds(0, 0, backBg.getMinimumWidth(), backBg.getMinimumHeight());
					back.setCompoundDrawables(backBg,null,null, null);
				}else if(msg.what == 2){
					Log.d("title", String.valueOf(titleName));
					title.setText(titleName);
				}else if(msg.what == 3){
					icon.setVisibility(View.VISIBLE);
					icon.setBackground(iconBg);
				} 
				// Each message carries one code, so at most one branch runs.
				if(msg.what == 4){
					plusIcon.setVisibility(View.VISIBLE);
					plusIcon.setText("");
					plusIcon.setBackground(plusIconBg);
				}
				if(msg.what == 5){
					// Code 5 replaces the skin or gradient background set in initView.
					titleBar.setBackground(titleBarBg);
				}
				if(msg.what == 6){
					plusIcon.setVisibility(View.VISIBLE);
					plusIcon.setText(plusIconText);
				}
				if(msg.what == 7){
					back.setText(backText);

				}
			}
		};
	}

	/**
	 * 标题栏布局动态变化
	 */
	protected void onTitleLayout(){
		if(title_line != null){
			int leftWidth = 0;
			int rightWidth = 0;
			int childCount = title_line.getChildCount();
			// Stays 0 if no child has the title_content id, so nothing counts as left and every
			// child after the first counts as right.
			int titleIndex = 0;
			for(int i = 0;i < childCount;i++){
				View child = title_line.getChildAt(i);
				if(child.getId() == R.id.title_content){
					titleIndex = i;
					break;
				}
			}
			com.lorretec.common.log.Log.debug("BaseActivity", "onTitleLayout ");
			for(int i = 0;i<titleIndex;i++){
				View child = title_line.getChildAt(i);
				// If a child is missing, the pass stops and the title keeps its current position.
				if(child == null){
					return;
				}
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
				// GONE children take no space, but INVISIBLE ones still add their width and
				// margins.
				if(child.getVisibility() != View.GONE){
					leftWidth += params.leftMargin;
					leftWidth += params.rightMargin;
					leftWidth += child.getWidth();
				}
			}

			for(int i = titleIndex+1;i<childCount;i++){
				View child = title_line.getChildAt(i);
				if(child == null){
					return;
				}
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
				if(child.getVisibility() != View.GONE){
					rightWidth += params.leftMargin;
					rightWidth += params.rightMargin;
					rightWidth += child.getWidth();
				}
			}
			com.lorretec.common.log.Log.debug("BaseActivity","leftWidth = " + leftWidth+"  rightWidth = "+rightWidth);
			// Example: screen 1080, title 200 and group_count 40 give centerOffSet 540 - 120 =
			// 420, the left edge the title needs for its middle to sit at 540.
			int width = getResources().getDisplayMetrics().widthPixels;
			int displayWidth =  width/2;
			int settingWidth = title.getWidth() + group_count.getWidth();
			int centerOffSet = displayWidth - settingWidth/2;
			Log.d("BaseActivity", "centerOffSet = " + centerOffSet);

			RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)title.getLayoutParams();
			// If a side is too wide to center, the margin is dropped and the title is packed
			// toward that side. If both sides pass centerOffSet, RIGHT wins because it is set
			// last.
			if(leftWidth > centerOffSet || rightWidth > centerOffSet){
				if(titleParams.leftMargin != 0){
					titleParams.leftMargin = 0;
					title.setLayoutParams(titleParams);
				}
				if(leftWidth >= centerOffSet){
					title_content.setGravity(Gravity.LEFT);
				}
				if(rightWidth >= centerOffSet){
					title_content.setGravity(Gravity.RIGHT);
				}
			}else{
				title_content.setGravity(Gravity.LEFT);
				// Example: leftWidth 150 and centerOffSet 420 give a margin of 270, so the title
				// starts at 150 + 270 = 420.
				int leftMargin = centerOffSet - leftWidth;
				// setLayoutParams requests another layout, which fires the listener again.
				// Skipping unchanged values stops an endless layout loop.
				if(titleParams.leftMargin != leftMargin){
					titleParams.leftMargin = leftMargin;
					title.setLayoutParams(titleParams);
				}
			}
		}
	}

	/**
	 * Empty hooks for subclasses to override and react to the title bar clicks.
	 */
	protected void onClickBack(){
	}

	protected void onDbClickTitle(){
	}

	protected void onClickPlusIcon(){

	}

	protected void onClickIcon(){

	}

	public Drawable getTitleBarBg() {
		return titleBarBg;
	}

	public void setTitleBarBg(Drawable titleBarBg) {
		this.titleBarBg = titleBarBg;
		// Code 5 sets this drawable as the whole bar's background.
		Message message = handler.obtainMessage();
		message.what=5;
		handler.sendMessage(message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when initView never ran, e.g. when the layout has no title_layout, because the
		// receiver is only registered there.
		if(innerLocalReceiver != null){
			localBroadcastManager.unregisterReceiver(innerLocalReceiver);
		}
	}

	/**
	 * Inner class, so it can reach titleBar and the activity's resources.
	 */
	class InnerLocalReceiver extends BroadcastReceiver {


		@SuppressLint("ResourceAsColor")
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("kk.send_market_download_over".equals(intent.getAction())) {
				if (titleBar != null) {
					Drawable drawable = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
					if (drawable != null) {
						titleBar.setBackground(drawable);
					} else {
						// Without a skin drawable, this falls back to the solid colour, not the
						// gradient initView may have used.
						titleBar.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
					}


				}
			}
		}
	}



}
