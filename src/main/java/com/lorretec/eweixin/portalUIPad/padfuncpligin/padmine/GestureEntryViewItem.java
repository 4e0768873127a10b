/*
 * Shows the gesture-lock settings page inside a stack container. The layout is inflated once and
 * kept, and initView runs again on each getContentView and onResume, so the switch and the modify
 * row always follow the stored gesture password. Turning the switch on pushes the gesture-setting
 * item. Turning it off clears the password and the timeout flag, unless the admin config forces
 * the lock, in which case the switch is rechecked and a dialog appears. A notice also shows the
 * lock-screen time, with that time colored red.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDialog;

public class GestureEntryViewItem extends StackContainer{
	private CheckBox gestureentrySettingBtn;
	private LinearLayout modifyGestureentryLinearlayout;
	private final  static String TAG = "GestureEntryView";
	/**
	 * Inflated on the first getContentView and reused after that. onResume skips refreshing while
	 * it is still null.
	 */
	private View rootview;
	/**
	 * An empty or null value means no gesture lock is set, and this value decides the switch and
	 * the modify row.
	 */
	private String mGesturePwd;
	private static final int SETTING_GESTURE_CODE = 100;
	/**
	 *手势密码入口
	 */
	public GestureEntryViewItem(Activity context) {
		super(context);
	}
	
	@Override
	public View getContentView() {
	  if (rootview == null) {
		  rootview = View.inflate(context, R.layout.pad_my_gestureentryview_layout,
				  null);
	  }
		initView(rootview);
		return rootview;
	}

	private void initView(View view) {
		mGesturePwd = UserSettingModule.getInstance().getGesturePwd();
       // On the first call the cached views are still null and this block does nothing. It only
       // acts on later calls from getContentView or onResume, with the old listener detached.
       if (gestureentrySettingBtn != null) {
           gestureentrySettingBtn.setOnCheckedChangeListener(null);
       }
       if (!TextUtils.isEmpty(mGesturePwd)) {
    	   if ((modifyGestureentryLinearlayout != null) && (gestureentrySettingBtn != null)){
               modifyGestureentryLinearlayout.setVisibility(View.VISIBLE);
               gestureentrySettingBtn.setChecked(true);
    	   }
		}else {
			if ((modifyGestureentryLinearlayout != null) && (gestureentrySettingBtn != null)) {
				modifyGestureentryLinearlayout.setVisibility(View.GONE);
				gestureentrySettingBtn.setChecked(false);
			}
		}
		LinearLayout linear_gesture = (LinearLayout) view
				.findViewById(R.id.linear_gesture);
		linear_gesture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		String lockScreenTime = UserSettingModule.getInstance()
				.getLockScreenTimeConfig();
		// An empty config falls back to "10" before it is formatted into the notice.
		if (android.text.TextUtils.isEmpty(lockScreenTime)) {
			// 设置默认时间
			lockScreenTime = "10";
		}
		ImageView back = (ImageView) view
				.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	     TextView title = (TextView) view.findViewById(R.id.title);
		TextView notice = (TextView) view
				.findViewById(R.id.gestureentry_setting_info);
		title.setText(context.getResources().getString(
				R.string.m05_str_mysettingnormal_password_lock));
		// The lock time is formatted into one string, and that string is then formatted into the
		// tips, so indexOf can find it for coloring.
		String lock_time_temp = String.format(
				context.getResources().getString(
						R.string.m05_str_mysettingnormal_common_locktime),
				lockScreenTime);
		String strTips = String.format(
				context.getResources().getString(
						R.string.m05_str_mysettingnormal_common_locktips),
				lock_time_temp);
		int start = strTips.indexOf(lock_time_temp);
		// Built from the same format call as strTips, so the index found above lines up. For
		// example, a 6-character time text at index 12 is colored from 12 to 18.
		SpannableString spanText = new SpannableString(
				String.format(
						context.getResources().getString(
								R.string.m05_str_mysettingnormal_common_locktips),
						lock_time_temp));
		spanText.setSpan(new ForegroundColorSpan(Color.RED), start,
				start + (lock_time_temp.length()),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// A plain float goes through setTextSize in sp units.
		notice.setTextSize(13);
		notice.setText(spanText);
		// Looked up only once. Later calls reuse the cached views, which the early block at the
		// top of this method depends on.
		if (gestureentrySettingBtn == null)
			gestureentrySettingBtn = (CheckBox) view
					.findViewById(R.id.gestureenty_switch_btn);
		if (modifyGestureentryLinearlayout == null){
			modifyGestureentryLinearlayout = (LinearLayout) view
					.findViewById(R.id.modify_gestureentry_linearlayout);
		}
		// No listener is attached at this point, either because none exists yet or because the top
		// of the method detached it. So these setChecked calls do not fire onCheckedChanged, and
		// the password check below overrides this first value.
		gestureentrySettingBtn.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());
        mGesturePwd = UserSettingModule.getInstance().getGesturePwd();
		if (!TextUtils.isEmpty(mGesturePwd)) {
			modifyGestureentryLinearlayout.setVisibility(View.VISIBLE);
			gestureentrySettingBtn.setChecked(true);
		} else {
			modifyGestureentryLinearlayout.setVisibility(View.GONE);
			gestureentrySettingBtn.setChecked(false);
		}
		gestureentrySettingBtn
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// 管理员强制设定手势密码
						String force_gesture_pwd_value = ConfigManager
								.getInstance().getGlobalConfig(
										"kk_config_force_gesture_pwd", "0");
						// Only the value "1" forces the lock, and a missing config defaults to
						// "0".
						boolean force_gesture_pwd_falg = "1"
								.equals(force_gesture_pwd_value);
						if (force_gesture_pwd_falg && !isChecked) {
							// Detaches the listener before rechecking, so the forced recheck does
							// not call this method again, and reattaches it afterwards.
							buttonView.setOnCheckedChangeListener(null);
							gestureentrySettingBtn.setChecked(true);
							buttonView.setOnCheckedChangeListener(this);
							showHitDialog();
						} else {

							if (isChecked) {
								Log.e(TAG, "onCheckedChanged isChecked : "
										+ isChecked);
								// The switch stays checked while the setting item is open. If no
								// password gets saved, onResume runs initView, which unchecks the
								// switch without calling this listener.
								PadGestureSetViewItem imItem = new PadGestureSetViewItem(context);
								imItem.setItemID("PadGestureSetViewItem");
								pushItem(imItem);
							} else {
								Log.e(TAG, "onCheckedChanged isChecked2 : "
										+ isChecked);
								modifyGestureentryLinearlayout
										.setVisibility(View.GONE);
								// Turning the lock off clears both the password and the timeout
								// flag. This matters because initView uses the timeout flag for
								// its first value of the switch.
								UserSettingModule.getInstance().setGesturePwd(
										null);
								UserSettingModule.getInstance()
										.setNeedUserTimeout(false);
							}
						}
					}
				});
		modifyGestureentryLinearlayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PadGesturemodifyViewItem imItem = new PadGesturemodifyViewItem(context);
						imItem.setItemID("PadGestureCheckViewItem");
						pushItem(imItem);
					}
				});
	}

	/**
	 * 弹框提示
	 */
	private void showHitDialog() {
		PadNormalDialog.Builder builder1 = new PadNormalDialog.Builder(context);
		builder1.setMessage(context.getResources().getString(
				R.string.m05_l_admin_force_start_gesture_password));
		builder1.setTitle(context.getResources().getString(R.string.m05_l_hint));

		builder1.create().setCanceledOnTouchOutside(false);
		builder1.setPositiveButton(
				context.getResources().getString(R.string.m01_str_common_sure),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		if (!builder1.create().isShowing()) {
			builder1.create().show();
		}

	}

	@Override
	protected void addRefreshStrategy() {
		// One 18-size text strategy is shared by both row labels. The two row layouts share one
		// size strategy, and the divider line gets its own.
		BaseRefreshStrategy  strategy =new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.gestureentry_setting_text, strategy);
		viewRefresher.addStrategy(R.id.modify_gestureentry_setting_text, strategy);
		BaseRefreshStrategy  layoutLineStrategy =new LayoutSizeStrategy(0, 50, 52, 54);
		viewRefresher.addStrategy(R.id.ll_iteminfo, layoutLineStrategy);
		viewRefresher.addStrategy(R.id.modify_gestureentry_linearlayout, layoutLineStrategy);
		BaseRefreshStrategy  spaceTrategy =new LayoutSizeStrategy(0, 20, 20, 30);
		viewRefresher.addStrategy(R.id.gesture_line, spaceTrategy);
	}

	@Override
	protected void handleEvent(Event event) {
		
	}
	
	@Override
	public void onResume(){
		// Re-reads the settings on return, for example after the gesture-setting item has been
		// popped.
		super.onResume();
		if(rootview != null){
			initView(rootview);
		}
	}
	
}
