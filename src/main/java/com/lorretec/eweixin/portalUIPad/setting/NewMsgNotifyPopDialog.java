/*
 * Shows the new-message notification page as display only: it reads the new-message hint flag from
 * UserSettingModule when the view is built and adds one row with on or off text. Below the row it
 * adds a justified gray tip text. Nothing in this file changes the setting, and the flag is read
 * only when the view is built.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.setting.utils.JustifyTextView;

public class NewMsgNotifyPopDialog extends TitleManagePopDialog{

	/**
	 * The bar layout that both the setting row and the tip text are added into.
	 */
	private LinearLayout container;
	private TextView setting_Right_one;
	private JustifyTextView tips;
	
	public NewMsgNotifyPopDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreateView() {
		setContentView(R.layout.pad_m05_newmsg_notify_dialog);
		initView();
	}

	private void initView() {
		setTitleName(context.getResources().getString(R.string.m05_str_newmsgnotify_newmsg));
		setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
		container = (LinearLayout) contentView.findViewById(R.id.bar);
		setFilletBg();
		// Must come after container is looked up, because initData adds its views to it.
		initData();
	}
	
	@Override
	public String getItemId() {
		return "NewMsgNotify";
	}

	private void initData() {
		// Read once here; the row keeps this text until the view is built again.
		boolean isOn = UserSettingModule.getInstance().getNewMsgHint();
		
		// Inflated with no parent, then added to container with the container's default layout
		// params.
		View setting_one = LayoutInflater.from(context).inflate(R.layout.pad_m05_setting_newmsg_item, null);
		setting_Right_one = (TextView) setting_one.findViewById(R.id.list_item_right);
		if (isOn) {
			setting_Right_one.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_on));

		} else {
			setting_Right_one.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_off));
		}
		setting_Right_one.setTextColor(context.getResources().getColor(R.color.tx_gray_color));
		TextView setting_text_one = (TextView) setting_one.findViewById(R.id.list_item_name);
		setting_text_one.setText(context.getString(R.string.m05_str_newmsgnotify_newmsg));
		container.addView(setting_one);
		
		// Created in code with no attributes, so its size, colors and gravity are all set below.
		tips = new JustifyTextView(context, null);
		tips.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
		tips.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_tips));  
		// sp2px converts 7 sp to pixels, so the size is passed in pixel units.
		tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.sp2px(context,7));
		tips.setTextColor(context.getResources().getColor(R.color.tx_gray_color));
		tips.setGravity(Gravity.LEFT);

		LinearLayout.LayoutParams paramsTips = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Margins of 20 raw pixels on each side, not converted from dp.
		paramsTips.setMargins(20, 20, 20, 20);
		container.addView(tips, paramsTips);
	}
	
	@Override
	protected void onClickLeft() {
		// The back button returns to the previous dialog on the manager's stack.
		PopDialogManager.getInstance().back();
	}

}
