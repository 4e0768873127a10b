/*
 * Lets a user authorize this device in two steps: request a check code for an account, then submit
 * that code together with the account. Each step runs a DeviceManager call on a background thread
 * and hands the result back to the main thread through innerHander. The code request uses a posted
 * Runnable, and the submit uses a DEVICEAUTH_CALLBACK message. A 60-second MyCountDown locks and
 * relabels the get-code button between requests. Two text watchers enable the sure button only
 * while both the account field and the code field hold non-blank text.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

/**
 * 设备授权界面
 */
public class DeviceAuthorization extends EWeixinManagedActivity {
	/**
	 * Return codes compared against the results of applyActiveCode and requestDeviceExpAuth; in
	 * both places zero is handled as success.
	 */
	private static final int KK_EC_DEVICE_INVALID_MAC = 204;
	private static final int KK_EC_DEVICE_NOT_APPLY_ACTIVE_CODE = 207;
	private static final int KK_EC_DEVICE_ACTIVE_CODE_OVERDUE = 208;
	private static final int KK_EC_DEVICE_ACTIVE_CODE_ERROR = 209;
	
	private static final int KK_EC_DEVICE_NO_ACTIVE_CODE_INFO = 223;
	
	private static final int KK_EC_USER_STAFF_NO_ERROR = 307;
	
	/**
	 * The what value of the message the submit thread sends to innerHander, and the only case
	 * handleMessage acts on.
	 */
	private static final int DEVICEAUTH_CALLBACK=0;
		
	private Context context;
	private TextView device_back_nameTV;
	private EditText macaddressET;
	private EditText authorization_accountET;
	private EditText authorization_check_codeET;
	private Button get_check_codeBT;
	private TextView sureTV;
	
	/**
	 * Both start true, so the setupregisterDeviceButton call in initView disables the sure button
	 * until both watchers have seen non-blank text.
	 */
	private boolean authorizationAccountEmptyFlag = true;
	private boolean authorizationCodeEmptyFlag = true;
	/**
	 * Created once in initView, started by each code request and cancelled when the request
	 * returns 204 or 307.
	 */
	private MyCountDown mCountDown;
	
	/**
	 * Written on the request thread and read inside the Runnable it then posts to innerHander, so
	 * the read always follows the write.
	 */
	private ApplyActiveCodeResponseInfo applyActiveCodeResponseInfo;
	/**
	 * Account text captured at click time and shared with the background threads and with the
	 * success message format.
	 */
	private String staffNo;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		
		// The layout must be set before initView, because every findViewById there needs the
		// inflated views.
		setContentView(R.layout.deviceauthorization_setting_layout);
		
		initView();
	}
	
	/**
	 * 界面初始化
	 */
	private void initView(){
		context=this;
		device_back_nameTV=(TextView)this.findViewById(R.id.device_contactor_back_name);
		macaddressET = (EditText)findViewById(R.id.macaddress);
		authorization_accountET = (EditText)findViewById(R.id.authorization_account);
		authorization_check_codeET = (EditText)findViewById(R.id.authorization_check_code);
		get_check_codeBT = (Button)findViewById(R.id.get_check_code);
		sureTV=(TextView)this.findViewById(R.id.sure);
		
		authorization_check_codeET.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		// When the MAC can be read it is prefilled; otherwise the field is enabled for typing, and
		// both click handlers save whatever it holds through saveMacAddrManually.
		if (DeviceInfo.canRetrieveMacAddr()){
			macaddressET.setText(DeviceInfo.getMacAddr());
		}else{
			macaddressET.setEnabled(true);
		}
		// Runs before the watchers are attached, so the sure button starts in the disabled state
		// that the two flags describe.
		setupregisterDeviceButton();
		device_back_nameTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes this screen and opens IndexServerSettingActivity in its place.
				finish();
				Intent intent = new Intent(DeviceAuthorization.this,IndexServerSettingActivity.class);
				startActivity(intent);
			}
		});
		// Total of 60000 ms with 1000 ms ticks; onTick shows whole seconds left, so a tick with
		// 59800 ms remaining shows 59.
		mCountDown = new MyCountDown(60l * 1000l, 1l * 1000l);
		get_check_codeBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());
				
				hideKeyBroad();
				staffNo=authorization_accountET.getText().toString();
				// Only an empty string is rejected here, so an account of spaces is still sent,
				// unlike in the watchers, which trim.
				if(TextUtils.isEmpty(staffNo)){
					Toast t=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account_is_empty), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,350);
					t.show();
					return;
				}
				
				if(!NetworkUtil.CheckNetWork(context)){
					Toast t=Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
					t.show();
					return;
				}
				// Started before the request returns, so the button stays locked while the request
				// is in flight.
				mCountDown.start();
				// The request runs off the main thread, and its result is shown on the main
				// thread through innerHander.
				new Thread(){
					@Override
					public void run() {
						applyActiveCodeResponseInfo = DeviceManager.getInstance().applyActiveCode(staffNo);
						innerHander.post(new Runnable(){
							public void run() {
								// On success the format string is filled with staffNo, sendAddr
								// and validSecond. Return codes other than 0, 204 and 307 show
								// nothing and leave the countdown running.
								if(applyActiveCodeResponseInfo.retCode == 0){
									CenterWindowTips tips = new CenterWindowTips(DeviceAuthorization.this);  
									String receiveCodeContent =context.getResources().getString(R.string.m01_str_authorization_code_ok);
									String receiveCodeContentformat=String.format(receiveCodeContent, staffNo,applyActiveCodeResponseInfo.sendAddr,applyActiveCodeResponseInfo.validSecond);
					        		tips.setContentStr(receiveCodeContentformat);//验证码已经发送，请注意查收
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
								}else if( applyActiveCodeResponseInfo.retCode ==KK_EC_DEVICE_INVALID_MAC){
									// Stops further ticks since no code was sent;
									// CountDownTimer.cancel does not call onFinish.
									mCountDown.cancel();
									Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_invalid_mac)+"["+applyActiveCodeResponseInfo.retCode+"]", Toast.LENGTH_LONG);
									t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
									t.show();
								}else if(applyActiveCodeResponseInfo.retCode ==KK_EC_USER_STAFF_NO_ERROR){
									mCountDown.cancel();
									Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_staffno_noexist)+"["+applyActiveCodeResponseInfo.retCode+"]", Toast.LENGTH_LONG);//账号不存在
									t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
									t.show();
								}
							}
						});
					}
				}.start();
			}
		});
		
		sureTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());

				// Makes the get-code button usable again on submit; if the countdown is still
				// running, its next onTick disables it again within a second.
				get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
				get_check_codeBT.setEnabled(true);
				
				final String authorization_account = authorization_accountET.getText().toString();
				final String authorization_check_code = authorization_check_codeET.getText().toString();
				
				// Plain equals without trim; blank-only input normally cannot reach here because
				// the watchers keep the sure button disabled for it.
				if(authorization_account.equals("")){
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_account), Toast.LENGTH_LONG);//账号不能为空
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,300);
					t.show();
					return;
				}
				else if (authorization_check_code.equals("")) {
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_code), Toast.LENGTH_LONG);//验证码不能为空
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,350);
					t.show();
					return;
				}
				
				if(!NetworkUtil.CheckNetWork(context)){
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,350);
					t.show();
					return;
				}else{
					staffNo=authorization_accountET.getText().toString();
					/** 账号信息验证 **/
					WaittingDialog.initWaittingDialog(DeviceAuthorization.this.context, DeviceAuthorization.this.context.getResources().getString(R.string.m01_l_setting_index_server_authing));
						new Thread(){
						@Override
						public void run() {
							// The result code travels back as arg1 of a message obtained from
							// innerHander, so it is handled on the main thread.
							int retCode = DeviceManager.getInstance().requestDeviceExpAuth(authorization_check_code, staffNo);
							Message msg=innerHander.obtainMessage();
							msg.what=DEVICEAUTH_CALLBACK;
							msg.arg1=retCode;
							innerHander.sendMessage(msg);
						};
					}.start();
				}
			}
		});
		authorization_accountET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Trimming means a field holding only spaces counts as empty and keeps the sure
				// button disabled.
				authorizationAccountEmptyFlag = s.toString().trim().equals("");
				setupregisterDeviceButton();
			}
		});
		authorization_check_codeET.addTextChangedListener(new TextWatcher(){
			
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				authorizationCodeEmptyFlag=s.toString().trim().equals("");
				setupregisterDeviceButton();
			}
		});
	}
	
	
	
	
	
	/**
	 * Created in a field initializer while the activity is built on the main thread, so both
	 * background threads reach the UI through it.
	 */
	private Handler innerHander=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Closes the dialog before the switch, so even an unrecognized what value dismisses
			// it.
			WaittingDialog.endWaittingDialog();
			switch (msg.what) {
			case DEVICEAUTH_CALLBACK:
				int retCode=msg.arg1;
				if(retCode==0){
					CustemToast ctst = new CustemToast();
					ctst.showToast(context, getResources().getString(R.string.m01_str_authorization_success), R.drawable.auth_success);
					// The 2000 ms delay leaves the success toast visible before the screen closes.
					new Handler().postDelayed(new Runnable(){
						public void run() {
							finish();
						}
					}, 2000);
				}else if(retCode==KK_EC_DEVICE_ACTIVE_CODE_ERROR){
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+retCode+"]", Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
					t.show();
					get_check_codeBT.setClickable(true);
					get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));//重新获取验证码
				}else if(retCode==KK_EC_DEVICE_ACTIVE_CODE_OVERDUE){//KK_EC_DEVICE_ACTIVE_CODE_OVERDUE 208
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_timeout)+"["+retCode+"]", Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
					t.show();
					get_check_codeBT.setClickable(true);
					get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
				}else if(retCode ==KK_EC_USER_STAFF_NO_ERROR){
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_mac_and_account_not_match)+"["+retCode+"]", Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
					t.show();
					get_check_codeBT.setClickable(true);
					get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
				}else if(retCode ==KK_EC_DEVICE_NO_ACTIVE_CODE_INFO){//后台返回错误码223，按验证码错误提示
					Toast t=Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+retCode+"]", Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
					t.show();
					get_check_codeBT.setClickable(true);
					get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Called from initView and from both watchers. The sure button is enabled only when neither
	 * flag is set; otherwise it is disabled and given the not-enabled background.
	 */
	protected void setupregisterDeviceButton() {
		if (authorizationAccountEmptyFlag || authorizationCodeEmptyFlag) {
			sureTV.setEnabled(false);
			sureTV.setBackgroundResource(R.drawable.common_button_shape_not_enable);
		} else {
			sureTV.setEnabled(true);
			sureTV.setBackgroundResource(R.drawable.common_button);
		}
	}
		
	/**
	 * Inner class so the ticks can reach the activity's views and resources. Its methods run on
	 * the thread that started it, here the main thread.
	 */
	class MyCountDown extends CountDownTimer {
		public MyCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The code field's text size is set on every tick and again on finish: 14 sp for
			// English, 16 sp otherwise.
			LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
			if(language == LanguageManager.Language.en){
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			}else{
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			// Disabled on each tick, so anything that re-enables the button mid-countdown is
			// undone at the next tick.
			get_check_codeBT.setClickable(false);
			get_check_codeBT.setEnabled(false);
			get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
			String timeCountFormat = (getResources().getString(R.string.m01_str_authorization_next_code));
			// Integer division drops the fraction, so the label counts whole seconds.
			String nextTime = String.format(timeCountFormat, millisUntilFinished / 1000);// 下次获取
			get_check_codeBT.setText(nextTime);
		}

		@Override
		public void onFinish() {
			LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
			if(language == LanguageManager.Language.en){
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			}else{
				authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
			// Restores the retry label and unlocks the button once the full 60 seconds have run.
			get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
			get_check_codeBT.setClickable(true);
			get_check_codeBT.setEnabled(true);
			get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
		}
	}

	private void hideKeyBroad(){
		try{
		// getCurrentFocus can return null when no view has focus; the resulting exception is
		// swallowed and the keyboard is left as it is.
		InputMethodManager  imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(DeviceAuthorization.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){
			
		}
	}
}
