/*
 * Keeps the user on a fingerprint check screen and offers the login password as an alternative way
 * through. On creation it registers a meeting-result receiver, shows the fingerprint dialog,
 * starts authentication through FingerprintManager and watches for the device being unlocked. The
 * isCancel flag records whether a fingerprint request is outstanding: the dialog's cancel and back
 * handlers set it false, and the screen listener and onDestroy read it. A correct password resets
 * TimerDetectedModule, closes the activity and, when SRMeetingModule holds an invited person,
 * opens the meeting screen.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.metting.InviteResultEntity;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.metting.SRMeetingActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

public class FingerCheckView extends TitleManageActivity{

	private static final String TAG = FingerCheckView.class.getSimpleName();
	private ImageView mIcon;
	private ImageView mImageFinger; 
	private TextView mTextCheckPwd;

	/**
	 * Shared singleton obtained in childOnCreate; it picks the system or Mayi backend again on
	 * each call.
	 */
	private FingerprintManager mFingerprintManager;

	/**
	 * Replaced by a new dialog every time verifiFinerDialog runs, so the handlers and the screen
	 * listener always see the most recent one.
	 */
	private CustomFingerDialog customDialog;

	private Handler handler = new Handler();

	/**
	 * Time of the last tap on the fingerprint image, used to ignore taps that come within 300 ms
	 * of the previous one.
	 */
	long startClickTime = 0;
	InnerBroadcastReceiver innerBroadcastReceiver;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_finger_check);
		// Assigned before FingerprintManager.getInstance, which keeps the first context it is
		// given for the life of the singleton.
		context = this;
		mFingerprintManager = FingerprintManager.getInstance(context);
		innerBroadcastReceiver = new InnerBroadcastReceiver();
		// Registered here and unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.srMettingResult");
		context.registerReceiver(innerBroadcastReceiver,intentFilter);
		initUI();
		// Authentication starts at once, before the screen listener is attached.
		initFiner();
		initScreenListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.debug(TAG,"onResume");
	}

	@Override
	protected void onPause() {
		needCheckHijack = true;
		super.onPause();
	}

	private void initUI(){
		mIcon = (ImageView) findViewById(R.id.person_icon);
		mImageFinger = (ImageView) findViewById(R.id.fingerprint_image);
		mTextCheckPwd = (TextView) findViewById(R.id.text_check_password);

		//初始化icon
		int currUserID = UserModule.getInstance().getCurrUserID();
		PersonInfo info = ContactModule.getInstance().getPerson(currUserID);
		if(info!=null){
			mIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.userName));
		}
		mImageFinger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				long nowTime = System.currentTimeMillis();				
				// Example: taps at t, t+200 and t+450 ms restart authentication only on the first,
				// because startClickTime is updated on every tap, so the gaps 200 and 250 are both
				// within 300.
				if((nowTime - startClickTime) > 300){
					initFiner();
				}
				startClickTime = System.currentTimeMillis();
			}
		});
		mTextCheckPwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showPwdEditDialog();
			}
		});
	}
	private ScreenListener screenListener;

	/**
	 * When the device is unlocked while a request is pending and its dialog is visible, the
	 * request is cancelled and the dialog shows the time-out text.
	 */
	private void initScreenListener() {
		screenListener = new ScreenListener(this);
		screenListener.begin(new ScreenListener.ScreenStateListener() {

			@Override
			public void onUserPresent() {
				Log.debug(TAG,"onUserPresent");
				if(isCancel && customDialog  != null && customDialog.isShowing()){
					FingerprintManager.getInstance(context).cancelRequest();
					customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_time_out));
				}
			}
			@Override
			public void onScreenOn() {}

			@Override
			public void onScreenOff() {}
		});
	}
	private  void initFiner(){
		// Waits only in Mayi mode with the Mayi flag on and the KK service unreachable; after 3000
		// ms it checks again and either shows a failure toast or restarts this method from the
		// top.
		if(mFingerprintManager.getGestureStatus()==FingerprintManager.ENABLE_MAYI_GESTURE
				&&mFingerprintManager.hasMayiFingerPring()&&!mFingerprintManager.verifyKKServerAvailable()){
			//服务未连接，等待后重新检查
			WaittingDialog.initWaittingDialog(context,getString(R.string.m01_str_common_load_link_wait),false);
			mIcon.postDelayed(new Runnable() {
				@Override
				public void run() {
					WaittingDialog.endWaittingDialog();
					if(!mFingerprintManager.verifyKKServerAvailable()){
						CustemToast.showToast(context, getString(R.string.m06_finger_fail_kk_sign));
					}else{
						initFiner();
					}
				}
			}, 3000);
		}else{
			// The dialog must exist before fingerPrintCallback runs, because the callback factory
			// is handed the current customDialog.
			verifiFinerDialog(getResources().getString(R.string.m06_finger_tip));
			fingerPrintCallback();
			// Marks a request as outstanding so onDestroy and the screen listener know to cancel
			// it.
			isCancel  = true;
		}
	}
	private void fingerPrintCallback() {
		FingerprintManager.onFingerCallback fingerCallback = 
				FingerCallBackFactory.getInstance().getStandFingerCallback(this, handler, customDialog, true);
		// authenticate calls cancelRequest on any earlier request before starting this one.
		mFingerprintManager.authenticate(fingerCallback);
	}

	private boolean isCancel;
	/**
	 * Builds and shows a fresh dialog with content as its main text; the extra hint is filled only
	 * in Mayi mode with the Mayi flag on, otherwise it stays empty.
	 */
	public void verifiFinerDialog(String content){
		customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
		String contentTips= "";
		if(mFingerprintManager.getGestureStatus()==FingerprintManager.ENABLE_MAYI_GESTURE
				&&mFingerprintManager.hasMayiFingerPring()){
			contentTips = getString(R.string.m06_finger_use_mayi_tips);
		}
		customDialog.setOnCancelListener(content,contentTips,new CustomFingerDialog.OnCloseListener(){
			@Override
			public void onOpen() {
			}
			@Override
			public void onCancel() {
				customDialog.dismiss();
				//关闭指纹传感
				mFingerprintManager.cancelRequest();
				isCancel = false;
			}
		});	
		customDialog.show();

		// Set after show(); consumes only the back key, which closes the dialog and stops the
		// sensor request, and returns false for every other key so it passes through.
		customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean flag = false;  
				if (keyCode == KeyEvent.KEYCODE_BACK) {  
					if (customDialog != null && customDialog.isShowing()) {  
						customDialog.dismiss();
					}  
					//关闭指纹传感
					mFingerprintManager.cancelRequest();
					isCancel = false;
					flag = true;
				}   
				return flag;
			}
		});	
	}
	/**
	 * Shows msg in a password dialog with no button line that closes itself after 2000 ms.
	 */
	private void showTips(String msg){
		CheckPassWordDialog checkPwdDialog = new CheckPassWordDialog(this);
		checkPwdDialog.setTitleStr(msg)
		.dismissTimer(2000)
		.hideButtonLine()
		.show();
	}

	/**
	 * 使用密码确定
	 */
	private void showPwdEditDialog(){
		// The user and the toast setting are read once when the dialog opens; the click handler
		// uses these captured values.
		final User currUser = UserManager.getInstance().getCurrUser();
		final boolean isShowToast = super.getIsShowToast();
		CheckPassWordDialog checkDialog = new CheckPassWordDialog(this);
		checkDialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd))
		.setShowEdit(true)
		.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(CheckPassWordDialog dialog,
					String editText) {
				// 验证密码是否正确
				if(!NetworkUtil.CheckNetWork(context)&&isShowToast){//无网
					showTips("网络无法连接");
					dialog.dismiss();
				}else{//有网或者不更新超时时间
					boolean isCheckOk = UserManager.getInstance().checkUserPassword(currUser.getUserName(), editText);
					if(isCheckOk){//检验成功，关闭对话框
						dialog.dismiss();
						//重新计时
						TimerDetectedModule.getInstance().reset();
						// The timer is reset and stamped with the current time before the activity
						// finishes; initJumpMeeting then opens the meeting screen if an invitation
						// is pending.
						TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
						finish();
						initJumpMeeting();
					}else{
						//提示验证失败
						showErrorDialog(getResources().getString(R.string.m05_error_login_pwd),dialog);
						// The entry is cleared so the user can retype after the error dialog.
						dialog.clearText();
					}
				}
			}
			@Override
			public void onCancelClick() {
			}
		})
		.show();
	}

	/**
	 * Its confirm button closes only the error dialog, while its cancel button closes the password
	 * dialog passed in.
	 */
	private void showErrorDialog(String msg,final CheckPassWordDialog dialog){
		CheckPassWordDialog checkPwdDialog = new CheckPassWordDialog(this);
		checkPwdDialog.setTitleStr(msg)
		.setShowEdit(false)
		.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(CheckPassWordDialog checkPwdDialog,
					String editText) {
				checkPwdDialog.dismiss();
			}

			@Override
			public void onCancelClick() {
				dialog.dismiss();
			}
		})
		.show();
	}
	@Override
	public void onBackPressed() {
		//屏蔽返回键
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the sensor request only when one is still marked outstanding, then closes any
		// visible dialog before the base class tears down.
		if(isCancel && mFingerprintManager != null){
			mFingerprintManager.cancelRequest();
			isCancel = false;
		}
		if(customDialog != null && customDialog.isShowing()){
			customDialog.dismiss();
		}
		super.onDestroy();
		// Both listeners registered during creation are released here, after super.onDestroy.
		if(screenListener!=null){
			screenListener.unregisterListener();
		}
		if(innerBroadcastReceiver!=null) {
			unregisterReceiver(innerBroadcastReceiver);
		}
	}
	public  class InnerBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.srMettingResult")) {

				InviteResultEntity inviteResultEntity = intent
						.getParcelableExtra("cn.com.cyrotor.learning.eweixin.srMettingResult");
				if (null != inviteResultEntity) {

					int mInviteResult = inviteResultEntity.getResult();
					// Any result other than 1 drops the stored invited person, so initJumpMeeting
					// will not open the meeting screen afterwards.
					if (mInviteResult != 1) {
						SRMeetingModule.getInstance().invitedPerson = null;
					}
				}
			}
		}
	}
	/**
	 * The invited person is passed to SRMeetingActivity under the "invitedPerson" key.
	 */
	public void initJumpMeeting(){
		//进入摄频通话界面
		if(SRMeetingModule.getInstance().invitedPerson!=null){
			//跳到摄频通话
			Intent intent = new Intent(this, SRMeetingActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("invitedPerson", SRMeetingModule.getInstance().invitedPerson);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
