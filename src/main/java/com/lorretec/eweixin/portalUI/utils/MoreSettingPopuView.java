/*
 * Builds and shows a full-screen bottom popup of setting buttons over a translucent dark backdrop,
 * and reports taps to an OnButtonListenter. Callers configure button text, type and listeners
 * through the setters, then call show. Show inflates the layout, decides from global config which
 * optional buttons appear, and attaches click, back-key and dismiss handlers. Every handler closes
 * the popup, and closing runs the OnCancelListener, so onCancel fires after each button callback
 * as well as on back or background taps. The text size is read from the font setting once, in the
 * constructor.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.user.UserModule;

public class MoreSettingPopuView {
	public static final int TYPE_SINGLE = 1;
	public static final int TYPE_DOUBLE = 2;
	private PopupWindow popuWindow;
	private OnButtonListenter onbuttonListenter;
	private String buttonString;
	private String title;
	private OnCancelListener onCancelListener;
	/**
	 * Only TYPE_SINGLE hides the field button in show; any other value, not just TYPE_DOUBLE,
	 * shows it.
	 */
	private int type = TYPE_SINGLE;
	/**
	 * Set once in the constructor; stays 0 when the font style is not 0, 1 or 2.
	 */
	private int textSize;
	private Context context;
	public MoreSettingPopuView(Context context){
		this.context = context;
		// The font style is read here only, so a later change to the setting does not affect this
		// instance.
		setFontSize();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setButtonString(String buttonstring) {
		this.buttonString = buttonstring;
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	/**
	 * 设置窗口的样式，1:单按钮;2；双按钮
	 * 
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Creates a new PopupWindow on each call and stores it in popuWindow, which the click handlers
	 * dismiss; placement is bottom-centred with zero offsets, so the anchor view only supplies the
	 * window token.
	 */
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	public PopupWindow show(View view) {

		RelativeLayout popRelayout = new RelativeLayout(context);
		// #aa000000 is black at alpha 0xaa (170 of 255), dimming whatever lies behind the popup.
		popRelayout.setBackgroundColor(Color.parseColor("#aa000000"));
		popRelayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		LinearLayout contentView = (LinearLayout) View.inflate(
				context, R.layout.moresetting_popuwindow_layout, null);

		Button fieldsureButton = (Button) contentView
				.findViewById(R.id.field_setting_button);
		setItemTextSize(fieldsureButton);
		Button find_password = (Button) contentView
				.findViewById(R.id.field_find_password);
		setItemTextSize(find_password);
		Button user_bind=(Button)contentView.findViewById(R.id.user_bind);
		setItemTextSize(user_bind);
        //设备绑定
        String bindMode = ConfigManager.getInstance().getGlobalConfig(
                "kk_config_device_bind_mode");

		// The bind button is shown only for a non-null mode other than "0" and "3"; otherwise its
		// visibility and click handling stay as the layout defines them.
		if (bindMode != null && !"0".equals(bindMode)&&!"3".equals(bindMode)){
			user_bind.setVisibility(View.VISIBLE);
			user_bind.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (onbuttonListenter != null)
						onbuttonListenter.onbindUser();
					popuWindow.dismiss();
				}
			});
		}
		// User config for the current user is loaded before the find-password flag is read; the
		// bind mode above was read before this load.
		ConfigManager.getInstance().initUserConfig(
				UserModule.getInstance().getCurrUserID(),context);
		// A missing value defaults to "0", which hides the find-password button below.
		String user_open_find_config = ConfigManager
				.getInstance().getGlobalConfig(
						"kk_config_open_find_pwd", "0");

		if (type == TYPE_SINGLE) {
			fieldsureButton.setVisibility(View.GONE);
		} else {
			fieldsureButton.setVisibility(View.VISIBLE);
		}
		if (user_open_find_config.equals("0")) {
			find_password.setVisibility(View.GONE);
		} else {
			find_password.setVisibility(View.VISIBLE);
		}
		Button serversureButton = (Button) contentView
				.findViewById(R.id.server_setting_button);
		setItemTextSize(serversureButton);
		Button cancelButton = (Button) contentView
				.findViewById(R.id.cancel_delte_button);
		setItemTextSize(cancelButton);
		LinearLayout popuviewLayout = (LinearLayout) contentView
				.findViewById(R.id.bootompopu_layout);
		LinearLayout layout = (LinearLayout) contentView
				.findViewById(R.id.blankLayout);

		// A null or empty buttonString keeps the layout's own label.
		if (!TextUtils.isEmpty(this.buttonString))
			fieldsureButton.setText(buttonString);
		RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		pp.setMargins(0, 0, 0, 0);
		pp.addRule(RelativeLayout.ALIGN_BOTTOM);
		contentView.setLayoutParams(pp);

		popRelayout.addView(contentView);
		// The final true makes the window focusable, so it can receive the back key handled below.
		popuWindow = new PopupWindow(popRelayout,
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
		fieldsureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onbuttonListenter != null)
					onbuttonListenter.onfieldSureClick();

				popuWindow.dismiss();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onbuttonListenter != null)
					onbuttonListenter.oncancelClick();

				popuWindow.dismiss();
			}
		});
		serversureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onbuttonListenter != null)
					onbuttonListenter.onserverSureClick();
				popuWindow.dismiss();
			}
		});
		find_password.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onbuttonListenter != null)
					onbuttonListenter.onFindPassWordClick();
				popuWindow.dismiss();
			}
		});
		// Tapping the bottom container itself closes the window without calling any button
		// listener; onCancel still runs through the dismiss listener.
		popuviewLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				popuWindow.dismiss();
			}
		});

		popuWindow.setAnimationStyle(R.style.AnimationFade);
		if (!popuWindow.isShowing()) {
			popuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

		popuviewLayout.setFocusable(true);  
		popuviewLayout.setFocusableInTouchMode(true);
		// Back on key-down closes the popup; returning false leaves the event unconsumed for other
		// handlers.
		popuviewLayout.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN) { 
					if(keyCode == KeyEvent.KEYCODE_BACK) { 
						popuWindow.dismiss(); 
					} 
				}return false;
			}
		});

		popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (onCancelListener != null) {
					onCancelListener.onCancel();
				}
			}
		});
		
	
		return popuWindow;
	}


	private void setItemTextSize(Button btn) {
		btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
	}
	/**
	 * Maps font style 0, 1, 2 to 15, 17, 19 dip; any other value leaves textSize unchanged, so the
	 * buttons get size 0.
	 */
	private void setFontSize() {
		switch (SettingModule.getInstance().getFontStyle()) {
		case 0:
			textSize = 15;
			break;
		case 1:
			textSize = 17;
			break;
		case 2:
			textSize = 19;
			break;
		default:
			break;
		}
	}

	public interface OnCancelListener {
		public void onCancel();
	}

	/**
	 * Each method matches one button in show; the popup is dismissed right after the call, and no
	 * call is made while no listener is set.
	 */
	public interface OnButtonListenter {
		public void onfieldSureClick();

		public void onserverSureClick();

		public void oncancelClick();

		public void onbindUser();

		public void onFindPassWordClick();
	}

	public void setOnSureListenner(OnButtonListenter listenner) {
		this.onbuttonListenter = listenner;
	}
}
