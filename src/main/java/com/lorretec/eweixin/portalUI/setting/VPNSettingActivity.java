/*
 * Shows the VPN address, port, user name and password, and logs the VPN in or out through the
 * VPNModule singleton. On create it registers a connectivity receiver, fills the fields from the
 * saved VPNInfo and draws the connection state. onResume, the handler's login result and each
 * network change (two seconds later) redraw that state from getVPNConnectStatus, where 0 means
 * connected. Login checks the fields, saves them, shows a progress dialog and hands the shared
 * handler to vpnLogin. The handler's VPN_CALL_CODE message hides the dialog and reports the code,
 * and while the dialog is up backFlag makes the back key do nothing.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomProgressDialog;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;

public class VPNSettingActivity extends TitleManageActivity {
	public final String TAG = "VPNSettingActivity";
	/**
	 * Value of msg.what that the handler acts on; arg1 of such a message holds the result code,
	 * where 0 counts as success and anything else is shown in the failure toast.
	 */
	public static final int VPN_CALL_CODE = 88;
	public static final int VPN_CALL_OFFLINE = 0;
	public static final int VPN_CALL_ONLINE = 1;

	private CheckBox autoLogin;
	private EditText etIP;
	private EditText etPort;
	private EditText etName;
	private CustomPwdEditText etPWD;
	private TextView tvState;
	private Button btnSave;
	/**
	 * 弹出框
	 */
	private CustomProgressDialog loadingDialog;
	/**
	 * False only while the progress dialog is showing, so onBackPressed ignores the back key until
	 * showWaitView hides the dialog again.
	 */
	private boolean backFlag = true;

	private ScrollView vpnContent;
	/**
	 * VPN启动状态
	 */
	private boolean vpnStateFlag;
	/**
	 * 网络状态改变广播
	 */
	private InnerBroadcastReceiver innerBroadcastReceiver;

	@Override
	protected void childOnCreate() {
		Log.info(TAG, "onCreate()");
		super.childOnCreate();
		setContentView(R.layout.activity_vpnsetting);
		// Must be set before initView, which reads string resources through mContext; onDestroy
		// also unregisters the receiver through it.
		mContext = this;
		// 网络状态改变广播
		innerBroadcastReceiver = new InnerBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Paired with the unregister in onDestroy, which nulls the field so the receiver is not
		// unregistered twice.
		registerReceiver(innerBroadcastReceiver, filter);
		// 加载弹出框
		loadingDialog = new CustomProgressDialog(this);
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		initView();
		initData();
	}

	/**
	 * 设置编辑是否可用
	 */
	protected void setEditEnabled(boolean b) {
		etIP.setEnabled(b);
		etPort.setEnabled(b);
		etName.setEnabled(b);
		etPWD.setEnabled(b);
		// While connected the auto-login box is hidden rather than just disabled, since toggling
		// it rewrites the saved config.
		if(b){
			autoLogin.setVisibility(View.VISIBLE);
		}else{
			autoLogin.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The connection may have changed while the screen was away, so the state is read again
		// from the module each time it returns.
		setVPNState();
	}
	
	@Override
	protected void onPause() {
		needCheckHijack = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (null != innerBroadcastReceiver) {
			// mContext is this activity, so this undoes the registerReceiver call made in
			// childOnCreate.
			mContext.unregisterReceiver(innerBroadcastReceiver);
			innerBroadcastReceiver = null;
		}
		super.onDestroy();
	}
	
	private Context mContext;
	private TextView mBack;
	private TextView mTitle;

	private void initView() {
		mBack = (TextView) findViewById(R.id.back);
		mBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		mTitle = (TextView)findViewById(R.id.title);
		mTitle.setText(mContext.getResources().getString(R.string.m05_str_vpnsetting_title));
		TextView hint = (TextView) findViewById(R.id.text_hint);
		hint.setText(VPNModule.getInstance().getVPNHint(this));
		vpnContent = (ScrollView) findViewById(R.id.vpn_content);
		etIP = (EditText) findViewById(R.id.vpn_ip);
		etPort = (EditText) findViewById(R.id.vpn_port);
		etName = (EditText) findViewById(R.id.vpn_username);
		etPWD = (CustomPwdEditText) findViewById(R.id.vpn_password);
		
		etPWD.init(this);
		etPWD.setCustomEditTextEventListener(pwdEditTextEventListener);

		autoLogin = (CheckBox) findViewById(R.id.auto_login);
		autoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each toggle saves whatever the fields hold right now together with the new flag,
				// so edits are stored even without logging in.
				String strIP = etIP.getText().toString().trim();
				String strPort = etPort.getText().toString().trim();
				String strName = etName.getText().toString().trim();
				String strPWD = etPWD.getPwd();
				saveVPNConfig(strIP, strPort, strName, strPWD, isChecked);
				VPNInfo vpnInfo = VPNModule.getInstance().getVPNConfig();
				Log.debug(TAG, "onCheckedChanged -- " + vpnInfo.toString());
			}
		});
		tvState = (TextView) findViewById(R.id.state);
		btnSave = (Button) findViewById(R.id.save);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Status 0 means connected, so the button logs out; any other status makes it a
				// login button.
				boolean vpnState = (VPNModule.getInstance().getVPNConnectStatus() == 0);
				VPNInfo vpnInfo = VPNModule.getInstance().getVPNConfig();
				if (vpnState) {
					Log.debug(TAG, "vpn -- logout");
					// Without auto-login the name and password are wiped from the form on logout,
					// so initData will not refill them either.
					if(!vpnInfo.isAutoLogin()){
						etName.setText("");
						etPWD.clear();
					}
					VPNModule.getInstance().vpnLogout();
					// The offline state is drawn at once instead of asking the module again.
					setVPNState(false);
				} else {
					Log.debug(TAG, "vpn -- login");
					String strIP = etIP.getText().toString().trim();
					String strPort = etPort.getText().toString().trim();
					String strName = etName.getText().toString().trim();
					String strPWD = etPWD.getPwd();
					boolean isAutoLogin = autoLogin.isChecked();
					// All four values must be non-empty; IP, port and name are trimmed first, the
					// password is used as getPwd returns it.
					if (!TextUtils.isEmpty(strIP)
							&& !TextUtils.isEmpty(strPort)
							&& !TextUtils.isEmpty(strName)
							&& !TextUtils.isEmpty(strPWD)) {
						// Port must pass AndroidUtil.isNumeric, e.g. "443" goes on to the network
						// check while "44a" shows the illegal-port toast.
						if (!AndroidUtil.isNumeric(strPort)) {
							Toast.makeText(
									mContext,
									mContext.getResources().getString(
											R.string.vpn_error_tips_host_port_illegal),
									Toast.LENGTH_SHORT).show();
						} else if (!NetworkUtil.CheckNetWork(mContext)) {
							Toast.makeText(
									mContext,
									getResources().getString(
											R.string.m01_error_network),
									Toast.LENGTH_SHORT).show();
						} else {
							showWaitView(true, getResources().getString(
									R.string.vpn_loading_tips_connecting));
							// The entered values are saved before the login call, so they stay
							// stored even if the login fails.
							saveVPNConfig(strIP, strPort, strName, strPWD, isAutoLogin);
							VPNModule.getInstance().vpnLogin(
									VPNSettingActivity.this, strIP, strPort,
									strName, strPWD, handler);
						}
					} else {
						Toast.makeText(
								mContext,
								mContext.getResources()
										.getString(
												R.string.vpn_error_tips_params_not_be_null),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Both keyboard options default to false when the global config has no value.
		boolean isOpenKeyboard =ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false);
		boolean isRandom =ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false);
		etPWD.refreshState(isOpenKeyboard,isRandom);
		etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean isHandled = false;
				// 5 is EditorInfo.IME_ACTION_NEXT; with the custom keyboard on, Next on the name
				// field opens the password keyboard and consumes the event, otherwise the default
				// focus move happens.
				if(actionId == 5 && isOpenKeyboard){
					etPWD.showKeyBoard();
					isHandled =  true;
				}
				return isHandled;
			}
		});
	}

	CustomPwdEditText.CustomEditTextEventListener pwdEditTextEventListener = new CustomPwdEditText.CustomEditTextEventListener() {

		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public int onKeyBoardShow(int keyBoardHeight) {
			Log.debug("===", "onKeyBoardShow");
			// Posted so the scroll runs after the current layout pass, bringing the bottom of the
			// form into view.
			handler.post(new Runnable() {

				@Override
				public void run() {
					View innerView = vpnContent.getChildAt(0);
					int innerViewHeight = innerView.getMeasuredHeight();
					int scrollViewHeight = vpnContent.getHeight();
					// Content taller than the viewport scrolls by the difference, e.g. 900 - 600 =
					// 300; shorter content gives a negative value, clamped to 0.
					int scroll = innerViewHeight - scrollViewHeight;
					if (scroll < 0) {
						scroll = 0;
					}
					vpnContent.scrollTo(0, scroll);
				}
			});
			return 0;
		}

		@Override
		public void onKeyBoardHide(int keyBoardHeight) {
		}
	};
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is passed on to VPNModule; every result still reaches super.
		if (requestCode == 1) {
			Log.debug("VPNModule", "VPNSettingActivity vpn permission ("
					+ requestCode + "," + resultCode + ")");
			VPNModule.getInstance().onActivityResult(requestCode, resultCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void hideKeyBroad(){
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			//隐藏键盘
			etPWD.hideKeyBroad();
		} catch (Exception ignored) {
		}
	}

	private void initData() {
		VPNInfo vpnInfo = VPNModule.getInstance().getVPNConfig();
		Log.debug(TAG, "initData -- " + vpnInfo.toString());
		// Same test as elsewhere: status 0 means connected.
		boolean vpnState = (VPNModule.getInstance().getVPNConnectStatus() == 0);
		Log.debug(TAG, "vpnState -- " + vpnState);
		boolean isAutoLogin = vpnInfo.isAutoLogin();
		etIP.setText(vpnInfo.getIp_address());
		etPort.setText(vpnInfo.getPort());
		
		// IP and port are always shown; name and password are filled only when connected or when
		// auto-login is on, otherwise they stay empty.
		if(vpnState ||isAutoLogin ){
			etName.setText(vpnInfo.getVpn_username());
			// The password field is cleared before the saved password is set into it.
			etPWD.clear();
			etPWD.setPassword(vpnInfo.getVpn_password());
		}
		autoLogin.setChecked(isAutoLogin);
		setVPNState();
	}

	/**
	 * 保存vpn信息
	 */
	private void saveVPNConfig(String strIP, String strPort, String strName,
			String strPWD, boolean isAutoLogin) {
		// A new VPNInfo with all five values replaces the stored config through updateVPNConfig.
		VPNInfo vpnInfo = new VPNInfo();
		vpnInfo.setAutoLogin(isAutoLogin);
		vpnInfo.setIp_address(strIP);
		vpnInfo.setPort(strPort);
		vpnInfo.setVpn_username(strName);
		vpnInfo.setVpn_password(strPWD);
		Log.debug(TAG, "saveVPNConfig -- " + vpnInfo.toString());
		// 保存vpn地址、端口
		VPNModule.getInstance().updateVPNConfig(vpnInfo);
	}
	
	/**
	 * VPN状态展示
	 */
	private void setVPNState() {
		boolean vpnState = (VPNModule.getInstance().getVPNConnectStatus() == 0);
		setVPNState(vpnState);
	}

	/**
	 * VPN状态展示
	 */
	private void setVPNState(boolean vpnState) {
		if (vpnState) {
			Log.debug(TAG, "setVPNState -- 已连接" + vpnState);
			tvState.setText(mContext.getResources().getString(
					R.string.m05_str_vpnsetting_vpn_state_online));
			btnSave.setText(mContext.getResources().getString(
					R.string.m05_str_vpnsetting_logout));
			this.setEditEnabled(false);
		} else {
			Log.debug(TAG, "setVPNState -- 未连接" + vpnState);
			tvState.setText(mContext.getResources().getString(
					R.string.m05_str_vpnsetting_vpn_state_offline));
			btnSave.setText(mContext.getResources().getString(
					R.string.m05_str_vpnsetting_login));
			this.setEditEnabled(true);
		}
	}

	/**
	 * 弹出框
	 */
	private void showWaitView(boolean b, String msg) {
		// Any call with b false, and also a show request while the dialog is already up, falls to
		// the else branch, which hides the dialog and lets back work again.
		if (b && !loadingDialog.isShowing()) {
			backFlag = false;
			loadingDialog.show(msg);
		} else {
			backFlag = true;
			loadingDialog.hide();
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so its messages and posted
	 * runnables run on the UI thread and can touch views.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case VPN_CALL_CODE: {
				// The dialog is hidden whatever the result code is.
				showWaitView(false, "");
				int code = msg.arg1;
				Log.debug(TAG, " code -- " + code);
				if (code == 0) {
					Log.debug(TAG, "vpn成功");
					CustemToast.showToast(context,"vpn连接成功！");
				} else {
					Log.debug(TAG, "vpn失败");
					CustemToast.showToast(context,"vpn连接失败！ \n("+code+")");
				}
				// The state is re-read from the module rather than inferred from the code.
				setVPNState();
				break;
			}
			default:
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		// While the progress dialog shows, the back key is swallowed.
		if (backFlag) {
			super.onBackPressed();
		}
	}

	/**
	 * 网络状态改变广播
	 */
	private class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.debug(TAG, "CONNECTIVITY_ACTION  网络状态变化");
				// Each connectivity broadcast schedules its own redraw two seconds later on the
				// handler's thread.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						setVPNState();
					}
				}, 2000);
			}
		}
	}
}
