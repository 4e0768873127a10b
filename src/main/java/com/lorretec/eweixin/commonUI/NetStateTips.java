/*
 * Shows a translucent bar, as tall as the status bar, at the top of the screen as a system
 * overlay, with an icon and one line of text, and keeps sliding it in and out. executeShowTask
 * sets the text and, on its first call, adds the container window and starts a Timer. Each timer
 * run sends a show message to the handler, then a hide message 2000 ms later, so the handler's
 * thread does the animation. isShown keeps show and hide from repeating, and taskRunning makes the
 * window and timer start only once until cancelPopupWindow undoes both.
 */
package com.lorretec.eweixin.commonUI;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网络状态提示浮动框
 * 
 */
public class NetStateTips {

	public static final String TAG = "NetStateTips";
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams params;

	/**
	 * True from the start of the slide-in until the slide-out starts; SHOW and HIDE both check it
	 * so they don't run twice.
	 */
	private boolean isShown;
	private View mTipsView;
	private ShowPopTask task;
	private LinearLayout mView;
	private Context mContext;
	private Animator showAnimator;
	private Animator hideAnimator;
	private Timer timer;
	/**
	 * True from the first executeShowTask until cancelPopupWindow; guards the single addView and
	 * timer start.
	 */
	private boolean taskRunning;
	private static final int SHOW_FLAG = 1001;
	private static final int HIDE_FLAG = 1002;
	private static final int REMOVE_FLAG = 1003;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so timer
	 * messages are handled on that thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_FLAG:
				showPopupWindow();
				break;
			case HIDE_FLAG:
				if (isShown) {
					hidePopupWindow();
				}
				break;
			case REMOVE_FLAG:
				if (mView != null) {
				}
				break;

			default:
				break;
			}
		};
	};

	public NetStateTips(Context context) {
		mContext = context.getApplicationContext();
		init();
		// Must run after init, because the animators target mTipsView, which init creates.
		initAnimator();
	}

	private void initAnimator() {
		// Starts one status-bar height above and ends at its slot: with a 72 px bar, translationY
		// goes from -72 to 0 over 300 ms. If the height resolves to 0, nothing moves.
		showAnimator = ObjectAnimator.ofFloat(mTipsView, "translationY", 0 - getStatusBarHeight(), 0);
		showAnimator.setDuration(300);
		hideAnimator = ObjectAnimator.ofFloat(mTipsView, "translationY", 0, 0 - getStatusBarHeight());
		hideAnimator.setDuration(300);
	}

	private void init() {
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mView = new LinearLayout(mContext);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
		mView.setLayoutParams(p);
		mTipsView = setUpView(mContext);

		params = new WindowManager.LayoutParams();
		params.gravity = Gravity.TOP;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = getStatusBarHeight();
		// An overlay window type; the flags stop it taking focus or touches, so input reaches the
		// app below, and let it lie over the status bar area.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		params.format = PixelFormat.TRANSLUCENT;
	}

	public void showPopupWindow() {
		if (!isShown) {
			isShown = true;
			showAnimator.start();
		}
	}

	public void executeShowTask(String text) {
		// Relies on setUpView's layout, whose first child is the TextView.
		TextView tipText = (TextView) ((LinearLayout) mTipsView).getChildAt(0);
		tipText.setText(text);
		// The text is updated on every call, but the view is added only once, because adding an
		// already attached view again would throw.
		if (!taskRunning) {
			taskRunning = true;
			mWindowManager.addView(mView, params);
			mView.addView(mTipsView);
			timer = new Timer();
			task = new ShowPopTask();
			// Runs at once and then every 5000 ms; each run shows the bar and hides it 2000 ms
			// later, plus 300 ms animations each way.
			timer.schedule(task, 0, 5000);
		}
	}

	public void hidePopupWindow() {
		if (isShown && mView != null) {
			hideAnimator.start();
			// Cleared here so a later SHOW message can slide the bar in again.
			isShown = false;

			hideAnimator.removeAllListeners();
			hideAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
		}
	}

	public void cancelPopupWindow() {

		if (taskRunning && mView != null) {
					// Detaches the tips view from the container so a later executeShowTask can add
					// it again.
					mView.removeAllViews();
					mWindowManager.removeView(mView);
		}
		if (timer!=null) {
			timer.cancel();
			timer = null;
		}
		if (task!=null) {
			task.cancel();
			task = null;
		}
		// Reset so the next executeShowTask adds the window and restarts the timer.
		taskRunning = false;

	}

	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the system dimen by name; gives 0 when it isn't found.
		int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = mContext.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	class ShowPopTask extends TimerTask {
		public void run() {
			// Runs on the Timer thread and only posts messages, leaving view work to the handler's
			// thread.
			handler.sendEmptyMessage(SHOW_FLAG);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					handler.sendEmptyMessage(HIDE_FLAG);
				}
			}, 2000);
		}
	}

	long lasttime;

	private void printTime() {
		long curtime = System.currentTimeMillis();
		long time = curtime - lasttime;
		Log.debug(TAG, "time = " + time);
		lasttime = curtime;
	}

	private View setUpView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
		params.gravity = Gravity.CENTER_VERTICAL;
		layout.setLayoutParams(params);
		layout.setPadding(24, 0, 0, 0);
		layout.setBackgroundColor(Color.parseColor("#cc333333"));
		layout.setGravity(Gravity.CENTER);
		TextView text = new TextView(context);
		Drawable icon = context.getResources().getDrawable(R.drawable.netstate_icon);
		// setCompoundDrawables draws nothing without bounds, so the icon is given its minimum
		// size.
		Rect rect = new Rect(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		icon.setBounds(rect);
		text.setCompoundDrawables(icon, null, null, null);
		text.setCompoundDrawablePadding(10);
		// Default text, replaced by executeShowTask before the bar is shown.
		text.setText(context.getResources().getString(R.string.m01_str_common_not_net_top_popup));
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		layout.addView(text);
		return layout;
	}
}
