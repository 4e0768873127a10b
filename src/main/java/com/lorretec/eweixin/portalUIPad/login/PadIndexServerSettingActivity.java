/*
 * Lets the user view and change the index server address and port, with the flow chosen by whether
 * the device is already authorized. On setup, the stored index endpoint string is split into
 * tokens to prefill both fields. When the device is authorized, a text watcher keeps the confirm
 * button disabled until either field differs from the prefilled values. Confirm validates the
 * input, then either asks to clear data and switch servers (authorized) or runs server
 * authorization on a worker thread whose return code is posted to innerHander on the UI thread.
 * authedFlag, read once in initView, also decides whether the back label and Back press can leave
 * the screen.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDialog;
import com.lorretec.eweixin.util.InputMethodUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置索引服务器
 */
public class PadIndexServerSettingActivity extends EWeixinManagedActivity {
	public static final String TAG = "IndexServerSettingActivity";
	private Context context;
	private Button sureButton;
	private EditText endPointEdit;
	private EditText portEdit;
	private TextView back;
	/**
	 * Message code sent by the unauthorized-device worker thread, with the authorization return
	 * code carried in arg1.
	 */
	private static final int DEVICEAUTH_CALLBACK = 0;
	private static final int ULTRA_CLEAR = 0;
	private int cmd_type = CHANGE_ADDRESS;
	private static final int CHANGE_ADDRESS = 1;
	/**
	 * Message code for the server-failure dialog posted when the launching intent sets
	 * auth_device_err.
	 */
	private static final int SHOW_ERR_TIP = 1001;
	/**
	 * Prefilled address and port, set only in the authorized branch of initView; checkCanCommit
	 * compares the fields against them.
	 */
	private String initServerAddress;
	private String initServerPort;
	private boolean isAuthDeviceErr;
	/**
	 * Authorization state captured once in initView and not refreshed later; onBackPressed and the
	 * back label's visibility depend on it.
	 */
	DeviceManagerInterface.DeviceAuthedFlag authedFlag;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Intent intent = getIntent();
		// Missing extras give cmd_type 0 and auth_device_err false.
		cmd_type = intent.getIntExtra("cmd_type", 0);
		isAuthDeviceErr = intent.getBooleanExtra("auth_device_err", false);
		setContentView(R.layout.pad_m01_index_server_setting_activity);
		initView();
	}

	/**
	 * 判断确定按钮是否可用
	 */
	private void checkCanCommit() {
		String endpoint = endPointEdit.getText().toString();
		String port = portEdit.getText().toString();
		// The button is disabled only when both fields equal the prefilled values; for example,
		// leaving the address unchanged and editing the port from 8080 to 8081 enables it.
		if (endpoint.equals(initServerAddress) && port.equals(initServerPort)) {
			// mutate() gives this button its own drawable state, so the alpha change does not
			// spread to other views sharing the same background; alpha 100 of 255 renders it
			// dimmed.
			sureButton.getBackground().mutate().setAlpha(100);
			sureButton.setEnabled(false);
		} else {
			sureButton.getBackground().mutate().setAlpha(255);
			sureButton.setEnabled(true);
		}
	}

	@Override
	public void onBackPressed() {
		// An unauthorized device cannot back out of this screen into the app; the task is sent to
		// the background instead, matching the hidden back label.
		if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			moveTaskToBack(true);
		} else {
			super.onBackPressed();
		}
	}

	private void initView() {
		context = this;
		authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
		// 返回界面
		back = (TextView) findViewById(R.id.contactor_back_name);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodUtil.hideKeyBroad(PadIndexServerSettingActivity.this);
				finish();
			}
		});
		if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			back.setVisibility(View.GONE);
		}
		endPointEdit = (EditText) findViewById(R.id.endpoint);
		portEdit = (EditText) findViewById(R.id.port);
		sureButton = (Button) findViewById(R.id.sure);

		// The authorization state is queried again here rather than reusing authedFlag.
		if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED)// 已授权过
		{

			// 获取索引服务器地址
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint().trim();
			Log.info(TAG, "serverIndex>>" + serverIndex);
			// The endpoint string is split on single spaces; index 4 becomes the address and index
			// 2 the port. With fewer than five tokens both fields stay empty, no watcher is added,
			// and the button keeps its default enabled state.
			String[] array = serverIndex.split("\\ ");
			if (array.length >= 5) {
				endPointEdit.setText(array[4]);
				initServerAddress = array[4];// 保存一份原始数据，用于判断确定按钮是否可用
				portEdit.setText(array[2]);
				initServerPort = array[2];// 保存一份原始数据，用于判断确定按钮是否可用

				// Only afterTextChanged does work: each edit in either field re-runs the enable
				// check.
				TextWatcher watcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						checkCanCommit();
					}
				};

				endPointEdit.addTextChangedListener(watcher);
				portEdit.addTextChangedListener(watcher);

				sureButton = (Button) findViewById(R.id.sure);
				// 默认不可用
				sureButton.setEnabled(false);
				// Start disabled because the fields hold their original values; setText ran before
				// the watcher was attached, so no check fired for it.
				sureButton.getBackground().mutate().setAlpha(100);// 设置半透明
			}
		} else// 未授权
		{
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
			Log.info(TAG, "serverIndex>>" + serverIndex);
			// Skipped when the string is null or contains '@', leaving both fields empty for
			// manual entry.
			if (serverIndex != null && serverIndex.indexOf('@') < 0) {
				String[] array = serverIndex.trim().split("\\ ");
				if (array.length >= 5) {
					endPointEdit.setText(array[4]);
					portEdit.setText(array[2]);
				}
			}
		}
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String endpoint = endPointEdit.getText().toString();// 获取
																			// 地址
				final String port = portEdit.getText().toString();// 获取 端口
				// Checks run in order (empty address, empty port, invalid port, no network), and
				// the first failure shows a top-centred toast offset 150 px down and stops.
				if (endpoint.equals("")) {// 判断地址是否为输入 为空的情况
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_server_address),
							Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
					return;
				} else if (port.equals("")) {// 判断端口是否为输入 为空的情况
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_server_port),
							Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
					return;
				} else if (!isNumeric(port)) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_correct_port),
							Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
					return;
				} else if (!NetworkUtil.CheckNetWork(context)) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
					return;
				}

				// 判断是否已经授权
				if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) // 已授权
				{
					// 修改索引服务器地址后，需要清空数据重新登录

					InputMethodUtil.hideKeyBroad(PadIndexServerSettingActivity.this);
					// Switching servers on an authorized device clears local data, so the user
					// must confirm first; cancel on outside touch is turned off.
					PadNormalDialog.Builder builder = new PadNormalDialog.Builder(
							PadIndexServerSettingActivity.this);
					builder.setMessage(getResources().getString(R.string.m01_str_clear_data));
					builder.setTitle(getResources().getString(R.string.m01_str_common_tip_title));
					builder.create().setCanceledOnTouchOutside(false);
					builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									CustomLoadDialog.showLoadDialog(PadIndexServerSettingActivity.this,
											getResources().getString(R.string.m01_l_setting_index_server_authing),
											false);
									// The clear-and-switch call runs off the UI thread. The
									// loading dialog is dismissed from that worker once the call
									// returns, and no result is reported back to this screen.
									Thread auth_Thread = new Thread() {
										public void run() {
											CommunicatorManager.getInstance().clearAndchangeServerAddress(endpoint,
													port);
											CustomLoadDialog.dismissLoadingDialog();
										};
									};
									auth_Thread.start();

								}
							});
					if (!(builder.create().isShowing()))
						builder.create().show();
	
				} else// 未授权设备
				{
					CustomLoadDialog.showLoadDialog(PadIndexServerSettingActivity.this,
							getResources().getString(R.string.m01_l_setting_index_authing), false);

					Thread auth_Thread = new Thread() {
						public void run() {
							// Authorization blocks, so it runs on a worker thread; the return code
							// travels in arg1 to innerHander, which handles it on the UI thread.
							int retCode = CommunicatorManager.getInstance().setServerAddress(endpoint, port); // 进行授权
							Message msg = innerHander.obtainMessage();
							msg.what = DEVICEAUTH_CALLBACK;
							msg.arg1 = retCode;
							innerHander.sendMessage(msg);
						};
					};
					auth_Thread.start();

				}
			}
		});

		// The error tip is queued 50 ms later through the handler instead of being shown directly
		// during setup.
		if (isAuthDeviceErr) {
			Message msg = innerHander.obtainMessage();
			msg.what = SHOW_ERR_TIP;
			innerHander.sendMessageDelayed(msg, 50);
		}

		InputMethodUtil.hideKeyBroad(this);

	}

	/**
	 * 判断是否是数字
	 * 
	 * @param str
	 * @return
	 */
	private boolean isNumeric(String str) {
		// Digits only, within the port range 1-65535; "" still matches.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		// Leading zeros are stripped before the length test, so "00080" counts as 2 digits and
		// parses to 80, while six or more significant digits are rejected before parseInt could
		// overflow.
		if (!isNum.matches() || str.replaceFirst("^0+", "").length() > 5) {
			return false;
		}
		if (str.length() == 0) {
			return true;
		}
		// At this point str has at most five significant digits, so parseInt cannot overflow; "0"
		// or "000" parse to 0 and fail the range test.
		int value = Integer.parseInt(str);
		return value >= 1 && value <= 65535;

	}

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages sent from worker threads are handled on the UI thread.
	 */
	private Handler innerHander = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case DEVICEAUTH_CALLBACK: // 设备授权回调
				CustomLoadDialog.dismissLoadingDialog();
				int retCode = msg.arg1;
				// Return code 0 means success; any other value shows a failure dialog and keeps
				// the screen open for another try.
				if (retCode == 0)// 授权成功
				{
					String authStyle = ConfigManager.getInstance()
							.getGlobalConfig("kk_config_device_auth_style");
					// When the device auth style config is YH, a further device authorization
					// screen is opened; either way RESULT_OK is returned and this screen closes.
					if ("YH".equals(authStyle)) {
						Intent intent = new Intent(PadIndexServerSettingActivity.this,
								PadDeviceAuthorization.class);
						startActivity(intent);
						setResult(RESULT_OK);
						finish();
					} else {
						hideSoftInputKeyboard();
						setResult(RESULT_OK);
						finish();
					}
				} else {
					PadNormalDialog.Builder builder = new PadNormalDialog.Builder(
							PadIndexServerSettingActivity.this);
					builder.setMessage(getResources().getString(R.string.m01_l_setting_index_server_auth_failed));
					builder.setTitle(getResources().getString(R.string.m01_str_auth_tip_err));
					builder.create().setCanceledOnTouchOutside(false);
					builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}

				break;
			// Generic server-failure notice for launches with auth_device_err; its button only
			// dismisses the dialog.
			case SHOW_ERR_TIP: {
				PadNormalDialog.Builder builder = new PadNormalDialog.Builder(
						PadIndexServerSettingActivity.this);
				builder.setMessage(getResources().getString(R.string.m01_str_common_server_fail));
				builder.setTitle(getResources().getString(R.string.m01_str_common_tip_title));
				PadNormalDialog normalDialog = builder.create();
				normalDialog.setCanceledOnTouchOutside(false);
				builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

				builder.create().show();
			}
				break;
			}
		};
	};
}
