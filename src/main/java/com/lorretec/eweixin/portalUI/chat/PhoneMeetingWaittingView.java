/*
 * Builds a full-screen PopupWindow: a translucent backdrop with a centred card holding a hint that
 * names the dial-in number. The constructor builds the window and looks up the hint view, so
 * setPhoneNumber can be called on any new instance. The back key, a tap on the backdrop and hide
 * each dismiss it, and show only displays it when it is not already showing.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

public class PhoneMeetingWaittingView {
	private PopupWindow popuWindow;
	private TextView textview;
	private Activity context;
	private int screenWidth;
	private int screenHeight;
	private LinearLayout populayout;

	public PhoneMeetingWaittingView(Activity context) {
		this.context = context;
		screenWidth = DeviceInfo.getScreenWidth();
		screenHeight = DeviceInfo.getScreenHeight();
		initPopWindow();
	}

	public void setPhoneNumber(String phoneNumber) {
		// The formatted hint must contain both "自" and "的通话来电", and the number between them is
		// coloured: in "a自123的通话来电" the span runs from 2 to 5 and covers "123". Without the second
		// marker the end is -1 and setSpan throws.
		String hintMessage = String.format(context.getResources().getString(R.string.m02_str_chat_phone_meeting_waitting_text), phoneNumber);
		int[] strIndexs = new int[2];
		strIndexs[0] = hintMessage.indexOf("自");
		strIndexs[1] = hintMessage.indexOf("的通话来电");
		SpannableStringBuilder builder = new SpannableStringBuilder(hintMessage);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#5498ff"));
		builder.setSpan(redSpan, strIndexs[0] + 1, strIndexs[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textview.setText(builder);
	}

	/** 初始化弹出窗口 */
	public void initPopWindow() {
		RelativeLayout backgroundLayout = new RelativeLayout(context);
		backgroundLayout.setBackgroundColor(Color.parseColor("#aa000000"));
		backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		LinearLayout contentLine = (LinearLayout) View.inflate(context, R.layout.phonemeeting_waittingview, null);
		// The card fills the width less 20 dp on each side, is 200 dp high and is centred in the
		// backdrop.
		RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				AndroidUtil.dip2px(context, 200));
		pp.setMargins(AndroidUtil.dip2px(context, 20), 0, AndroidUtil.dip2px(context, 20), 0);
		pp.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLine.setLayoutParams(pp);
		textview = (TextView) contentLine.findViewById(R.id.hintmessage);
		populayout = (LinearLayout) contentLine.findViewById(R.id.populayout);
		backgroundLayout.addView(contentLine);
		// Sized to the screen from DeviceInfo and focusable, so the window takes key events and
		// the back key reaches the listener below.
		popuWindow = new PopupWindow(backgroundLayout, screenWidth, screenHeight, true);
		populayout.setFocusable(true);
		populayout.setFocusableInTouchMode(true);
		populayout.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						popuWindow.dismiss();
					}
				}
				// Returning false leaves the key event unconsumed, even after dismissing.
				return false;
			}
		});
		backgroundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popuWindow.dismiss();
			}
		});
	}

	public void show() {
		if (popuWindow == null) {
			// Not reached after construction, since the constructor always creates the window.
			Log.e("TAG", "popuwindow为null");
		} else if (!popuWindow.isShowing()) {
			popuWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	public void hide() {
		if (popuWindow != null) {
			popuWindow.dismiss();
		}
	}
}
