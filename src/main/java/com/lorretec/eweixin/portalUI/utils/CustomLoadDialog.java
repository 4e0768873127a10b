/*
 * Keeps at most one app-wide loading dialog in a static field: showLoadDialog replaces any current
 * one, dismissLoadingDialog closes and forgets it, and setMessage changes its text in place. The
 * layout has a phone and a pad variant, and DeviceUtil.isPadVersion decides which is visible and
 * which text view gets the message.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.util.DeviceUtil;

public class CustomLoadDialog {
	private static Dialog loadDialog;

	public static void showLoadDialog(Context context, String message, boolean cancelable) {
		try {
			// The previous dialog is dismissed before a new one is made, so repeated calls never
			// stack dialogs.
			if (loadDialog != null) {
				loadDialog.dismiss();
				loadDialog = null;
			}
			loadDialog = new Dialog(context, R.style.common_dialog);
			loadDialog.setContentView(R.layout.m01_load_progress_dialog);
			LinearLayout phoneLayout = (LinearLayout) loadDialog.findViewById(R.id.phone_layout);
			LinearLayout padLayout = (LinearLayout) loadDialog.findViewById(R.id.pad_layout);
			if  (DeviceUtil.isPadVersion()) {
				//显示pad布局
				padLayout.setVisibility(View.VISIBLE);
				phoneLayout.setVisibility(View.GONE);
				TextView mContent = (TextView) loadDialog.findViewById(R.id.pad_tv_content);
				mContent.setText(message);
			}else{
				//显示phone布局
				padLayout.setVisibility(View.GONE);
				phoneLayout.setVisibility(View.VISIBLE);
				TextView mContent = (TextView) loadDialog.findViewById(R.id.tv_content);
				mContent.setText(message);
			}
			// cancelable governs both outside touches and the back key; a dim amount of 0.2
			// lightly darkens the screen behind.
			loadDialog.setCanceledOnTouchOutside(cancelable);
			Window window = loadDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.dimAmount =0.2f;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			
			loadDialog.setCancelable(cancelable);
			
			loadDialog.show();
		} catch (Exception e) {

		}
	}

	public static void dismissLoadingDialog() {
		try {
			if (loadDialog != null) {
				loadDialog.dismiss();
				loadDialog = null;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Does nothing when no dialog is open; the text view is picked by the same pad check used when
	 * the dialog was shown.
	 */
	public static void setMessage(String msg) {
		if (loadDialog != null) {
			TextView mContent = (TextView) loadDialog.findViewById(DeviceUtil.isPadVersion() ? R.id.pad_tv_content : R.id.tv_content);
			mContent.setText(msg);
		}
	}
}
