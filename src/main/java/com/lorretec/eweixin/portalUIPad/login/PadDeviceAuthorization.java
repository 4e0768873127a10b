/*
 * Runs the pad screen that authorizes a device using a MAC address, a staff account and a numeric
 * check code. The request-code button saves the MAC and starts a 60-second countdown that locks
 * the button. It then calls DeviceManager.applyActiveCode on a worker thread and shows the result
 * on the main thread. The confirm button saves the MAC and calls requestDeviceExpAuth on a worker
 * thread under a waiting dialog, sending the return code to innerHander, which reports success or
 * an error. Two text watchers keep empty flags so that confirm is enabled only while both the
 * account and the code fields hold non-blank text.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

public class PadDeviceAuthorization extends EWeixinManagedActivity {
	private String TAG = "PadDeviceAuthorization";
	private Context context;
	private TextView device_back_nameTV;
	private EditText macaddressET;
	private EditText authorization_accountET;
	private EditText authorization_check_codeET;
	private TextView sureTV;
	private Button get_check_codeBT;
	/**
	 * Written by the request-code worker thread and read afterwards by the runnable it posts to
	 * innerHander.
	 */
	private ApplyActiveCodeResponseInfo applyActiveCodeResponseInfo;
	/**
	 * Set on each click of either button and read later by the worker thread and the posted
	 * runnable, so it holds the account typed at the most recent click.
	 */
	private String staffNo;
	private MyCountDown mCountDown;
	/**
	 * Both flags start true so the confirm button begins disabled; initView applies this through
	 * setupregisterDeviceButton before any text is typed.
	 */
	private boolean authorizationAccountEmptyFlag = true;
	private boolean authorizationCodeEmptyFlag = true;
	
	
	/**
	 * Value of msg.what for the authorization result that the confirm worker thread sends to
	 * innerHander.
	 */
	private static final int DEVICEAUTH_CALLBACK=0;

	/**
	 * Server return codes compared with the retCode values from applyActiveCode and
	 * requestDeviceExpAuth; 0 means success in both.
	 */
	private static final int KK_EC_DEVICE_INVALID_MAC =                     204;     //无效的mac地址
	private static final int KK_EC_USER_STAFF_NO_ERROR =			   		307; 	//用户账号错误

	//激活码错误
	private static final int KK_EC_DEVICE_NO_ACTIVE_CODE_INFO	=		223; 	    //此设备还未申请激活码
	private static final int KK_EC_DEVICE_NOT_APPLY_ACTIVE_CODE =			207;  	//此设备还未成功申请激活码
	private static final int KK_EC_DEVICE_ACTIVE_CODE_ERROR     =			209;  	//激活码错误
	private static final int KK_EC_DEVICE_ACTIVE_CODE_OVERDUE   =			208;  	//激活码过期
	
	/**
	 * Built with the no-argument constructor during activity setup, so handleMessage and posted
	 * runnables run on the main thread, where views may be touched.
	 */
	private Handler innerHander = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Closes the waiting dialog for every message, including return codes that have no
			// branch below: 207, for example, only closes the dialog and shows nothing.
			WaittingDialog.endWaittingDialog();
			switch(msg.what){
				case DEVICEAUTH_CALLBACK:
				{	
					int retCode = msg.arg1;
					// On success a custom toast is shown, and finish is delayed by 2000 ms so the
					// toast stays visible before the screen closes.
					if(retCode == 0)
					{
						CustemToast toast = new CustemToast();
						toast.showToast(context, getResources().getString(R.string.m01_str_authorization_success), R.drawable.auth_success);
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								finish();
								
							}
						}, 2000);
					}
					else if(retCode == KK_EC_DEVICE_ACTIVE_CODE_ERROR)
					{
						// Each error branch shows its message with the code in brackets, such as
						// "...[209]", and makes the code button clickable again with its
						// request-again text so a fresh code can be asked for.
						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+retCode+"]", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						toast.show();
						get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}
					else if(retCode == KK_EC_DEVICE_ACTIVE_CODE_OVERDUE)
					{
						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_timeout)+"["+retCode+"]", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						toast.show();
						get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}
					else if(retCode == KK_EC_USER_STAFF_NO_ERROR)
					{
						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_mac_and_account_not_match)+"["+retCode+"]", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						toast.show();
						get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}
					else if(retCode == KK_EC_DEVICE_NO_ACTIVE_CODE_INFO)
					{
						// Code 223 reuses the same message text as 209; only the bracketed number
						// differs.
						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+retCode+"]", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						toast.show();
						get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}
				}				
			}
		}
	};
	
	@Override
	protected void childOnCreate() {
		Log.e(TAG, "PadDeviceAuthorization start");
		// The base setup runs before the layout is set, and initView follows setContentView
		// because findViewById needs the inflated layout.
		super.childOnCreate();
		setContentView(R.layout.pad_m01_deviceauthorization_setting_activity);
		initView();
	}
	
	private void initView(){
		context = this;
		device_back_nameTV = (TextView)findViewById(R.id.device_contactor_back_name);
		macaddressET = (EditText)findViewById(R.id.macaddress);
		authorization_accountET = (EditText)findViewById(R.id.authorization_account);
		authorization_check_codeET = (EditText)findViewById(R.id.authorization_check_code);
		get_check_codeBT = (Button)findViewById(R.id.get_check_code);
		sureTV = (TextView)findViewById(R.id.sure);
		// Limits the check code field to a numeric keyboard.
		authorization_check_codeET.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A readable MAC is filled in automatically; otherwise the field is enabled so the user
        // can type one, and both buttons save whatever the field holds through
        // saveMacAddrManually.
        if(DeviceInfo.canRetrieveMacAddr())
            macaddressET.setText(DeviceInfo.getMacAddr());
        else
            macaddressET.setEnabled(true);
        setupregisterDeviceButton();
		device_back_nameTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen and opens the server settings screen in its place.
				finish();
				Intent intent = new Intent(PadDeviceAuthorization.this,PadIndexServerSettingActivity.class);
				startActivity(intent);
			}
		});
		// Lasts 60000 ms with a tick about every 1000 ms, so the button counts down the remaining
		// seconds until onFinish restores it.
		mCountDown = new MyCountDown(60000,1000);
		get_check_codeBT.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The MAC is saved before the account is checked, so it is stored even when the
				// click stops at the empty-account toast.
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());
				hideKeyBroad();
				staffNo = authorization_accountET.getText().toString();
				if(TextUtils.isEmpty(staffNo))
				{
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account_is_empty), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 350);
					toast.show();
				}
				else
				{
					if (!NetworkUtil.CheckNetWork(context)) {
							Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
							toast.show();
					 } else {
						 	// The countdown starts before the request is sent, which keeps the
						 	// button locked while the server answers. It is cancelled for codes
						 	// 204 and 307, and CountDownTimer.cancel stops further ticks without
						 	// calling onFinish.
						 	mCountDown.start();
						 	// The request runs off the main thread, and its result is shown on the main
						 	// thread through innerHander.
						 	new Thread() {
						 		@Override
						 		public void run() {
						 			// A blocking call, kept off the main thread; its result is
						 			// handed to the main thread by the post below.
						 			applyActiveCodeResponseInfo = DeviceManager.getInstance().applyActiveCode(staffNo);
						 			innerHander.post(new Runnable() {
						 				@Override
						 				public void run() {
						 					if(applyActiveCodeResponseInfo.retCode == 0)
						 					{
						 						final CenterWindowTips tips = new CenterWindowTips(PadDeviceAuthorization.this);
												String receiveCodeContent = getResources().getString(R.string.m01_str_authorization_code_ok);
												// The format string takes, in order, the staff
												// number, the address the code was sent to and the
												// number of seconds the code stays valid.
												String receiveCodeContentformat = String.format(receiveCodeContent, staffNo,applyActiveCodeResponseInfo.sendAddr,applyActiveCodeResponseInfo.validSecond);
												tips.setContentStr(receiveCodeContentformat);
												tips.setsureButtonStr(getResources().getString(R.string.m01_str_authorization_sure));
												tips.setType(1);
												tips.setClickListener(new CenterWindowTips.OnClickListener() {

													@Override
													public void onSureClick() {
										
													}

													@Override
													public void onCancelClick() {
										
													}
												});
												tips.show();	
						 					}
						 					else if(applyActiveCodeResponseInfo.retCode == KK_EC_DEVICE_INVALID_MAC)
						 					{
						 						mCountDown.cancel();
						 						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_invalid_mac)+"["+applyActiveCodeResponseInfo.retCode+"]", Toast.LENGTH_LONG);
						 						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						 						toast.show();
						 					}
						 					else if(applyActiveCodeResponseInfo.retCode == KK_EC_USER_STAFF_NO_ERROR)
						 					{
						 						mCountDown.cancel();
						 						Toast toast=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_staffno_noexist)+"["+applyActiveCodeResponseInfo.retCode+"]", Toast.LENGTH_LONG);
						 						toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
						 						toast.show();
						 					}
						 				}
						 			});
						 		}
						 	}.start();
					 }
				}
			}
		});
		sureTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());
				// This re-enables the code button, but while the countdown runs its next onTick
				// disables it again within about a second.
				get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
		 		get_check_codeBT.setEnabled(true);
		 		final String authorization_account = authorization_accountET.getText().toString();
		 		final String authorization_check_code = authorization_check_codeET.getText().toString();
		 		// Whitespace-only text would pass these equals checks, but the watchers keep the
		 		// confirm button disabled for such text.
		 		if(authorization_account.equals("")){
		 			Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account), Toast.LENGTH_LONG);
		 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
		 			toast.show();
		 		}else if(authorization_check_code.equals("")){
		 			Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_code), Toast.LENGTH_LONG);
		 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 350);
		 			toast.show();
		 		}else{
					if (!NetworkUtil.CheckNetWork(context)) {
							Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL,0, 350);
							toast.show();
					 } else {
						 staffNo = authorization_accountET.getText().toString();
						 // The dialog stays up until innerHander receives the result message and
						 // calls endWaittingDialog.
						 WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m01_l_setting_index_server_authing));
						new Thread() {
							@Override
							public void run() {
								
								// A blocking request that takes the check code and then the staff
								// number; its int result travels in arg1 to innerHander.
								int retCode = DeviceManager.getInstance().requestDeviceExpAuth(authorization_check_code, staffNo);
								
								Message msg = innerHander.obtainMessage();
								msg.what = DEVICEAUTH_CALLBACK;
								msg.arg1 = retCode;
								innerHander.sendMessage(msg);
							}

						}.start();
						
					}
		 		}
			}
		});
		
		authorization_accountET.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Trimming makes text of spaces count as empty, so "  " keeps confirm disabled.
				authorizationAccountEmptyFlag = s.toString().trim().equals("");
				setupregisterDeviceButton();	
			}
		});
		
		authorization_check_codeET.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				authorizationCodeEmptyFlag = s.toString().trim().equals("");
				setupregisterDeviceButton();	
			}
		});
	}

	   /**
	    * Enables the confirm view only when both flags are false, and swaps its background to
	    * match the enabled state.
	    */
	   protected void setupregisterDeviceButton() {
	        if(authorizationAccountEmptyFlag||authorizationCodeEmptyFlag){
	            sureTV.setEnabled(false);
	            sureTV.setBackgroundResource(R.drawable.common_button_shape_not_enable);
	        }else{
	            sureTV.setEnabled(true);
	            sureTV.setBackgroundResource(R.drawable.common_button);
	        }
	    }
	/**
	 * getCurrentFocus returns null when no view has focus, and the resulting exception is caught
	 * and ignored, so the keyboard is then left as it was.
	 */
	private void hideKeyBroad() {
		try {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
		} catch (Exception e) {
		}
	}
	
	/**
	 * A non-static inner class, so its callbacks change this activity's views directly on the main
	 * thread.
	 */
	class MyCountDown extends CountDownTimer{
		
		public MyCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Sets the code field's text size by language, 14sp for English and 16sp otherwise;
			// onFinish applies the same rule.
			LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
			if(language == LanguageManager.Language.en){
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        	}else{
        		authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        	}
			// Locked again on every tick, which overrides any re-enable done by the confirm click
			// while the countdown runs.
			get_check_codeBT.setClickable(false);
			get_check_codeBT.setEnabled(false);
			get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
			String timeCountFormat = getResources().getString(R.string.m01_str_authorization_next_code);
			// Integer division turns the remaining milliseconds into whole seconds: 59400 becomes
			// 59, which is passed to the format string.
			String nextTime = String.format(timeCountFormat, millisUntilFinished/1000);
			get_check_codeBT.setText(nextTime);
			
		}

		@Override
		public void onFinish() {
			LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
			if(language == LanguageManager.Language.en){
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        	}else{
        		authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        	}
			// At the end of the countdown the button is unlocked and shows its request-again text.
			get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
			get_check_codeBT.setClickable(true);
			get_check_codeBT.setEnabled(true);
			get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
			
		}
	}
}
