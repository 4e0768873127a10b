/*
 * A screen for entering a server address and port: it checks the input, submits it on a background
 * thread through CommunicatorManager, and turns the returned code into either a finished activity
 * or a toast. childOnCreate first reads the intent extras, then calls initView. initView fills the
 * fields from DeviceManager's index endpoint string and wires up the listeners. When the device is
 * authed, submitting goes through a one-item CenterMenu; when it is not, it first asks for
 * READ_PHONE_STATE. Worker threads post their results to innerHander, which runs on the main
 * thread and owns all UI reactions to the outcome.
 */
package com.lorretec.eweixin.portalUI.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 首页地址设置
 */
public class IndexServerSettingActivity extends EWeixinManagedActivity {
	public static final String TAG = "IndexServerSettingActivity";
	private Context context;
	private EditText endPointEdit;// 首页地址
	private EditText portEdit;// 端口
	private TextView sureButton;// 确定
	/**
	 * Command codes for cmd_type; the worker thread started from the menu picks its branch by this
	 * value.
	 */
	private final static int ULTRA_CLEAR = 0;
	private final static int CHANGE_ADDRESS = 1;
	private final static int REQUEST_QR=2;
	private final static int CANCEL_QR=3;
	/**
	 * The CHANGE_ADDRESS default does not last: childOnCreate overwrites it from the "cmd_type"
	 * extra, falling back to ULTRA_CLEAR.
	 */
	private int cmd_type = CHANGE_ADDRESS;

	/**
	 * Read from the "auth_device_err" extra; when true, the end of initView posts a message that
	 * shows an error at startup.
	 */
	private boolean isAuthDeviceErr = false;// 判断设备认证是否过
	/**
	 * Captured once in initView, then read by onBackPressed and by the rule that hides the back
	 * label.
	 */
	DeviceAuthedFlag authedFlag;
	private TextView back;
	/**
	 * initServerAddress and initServerPort are set only in the authed branch when the endpoint
	 * string has at least five fields; checkCanCommit compares the fields against them.
	 */
	private String initServerAddress;// 初始化服务地址
	private String initServerPort;// 初始化端口
	/**
	 * Defaults to 1. Only -8 and -7 are passed to innerHander as result codes; any other value
	 * leads to the generic SHOW_ERR_TIP alert.
	 */
	private int imeiCodeError;// 记录imei码获取是否异常

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==Activity.RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Intent intent = getIntent();
		cmd_type = intent.getIntExtra("cmd_type",ULTRA_CLEAR);
		isAuthDeviceErr = intent.getBooleanExtra("auth_device_err", false);
		imeiCodeError = intent.getIntExtra("imei_device_err", 1);

		setContentView(R.layout.index_setting_layout_new);
		initView();
	}

	/**
	 * 地址或端口与初始值不同时才允许提交
	 * */
	private void checkCanCommit() {
		String endpoint = endPointEdit.getText().toString();
		String port = portEdit.getText().toString();
		// Example: if the user edits the port and then types back the original value, both fields
		// again equal the initial values and the button goes back to disabled.
		if (endpoint.equals(initServerAddress) && port.equals(initServerPort)) {
			sureButton.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			sureButton.setEnabled(false);
		} else {
			sureButton.setBackgroundResource(R.drawable.common_button);
			sureButton.setEnabled(true);
		}

	}

	@Override
	public void onBackPressed() {// 重写禁用回退键
		// An unauthed device cannot leave this screen with back: the whole task is sent to the
		// background instead of this activity finishing.
		if (authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			this.moveTaskToBack(true);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Message codes handled by innerHander. DEVICEAUTH_CALLBACK carries the server return code in
	 * arg1.
	 */
	private static final int DEVICEAUTH_CALLBACK = 1000;
	private static final int SHOW_ERR_TIP = 1001;

	private void initView() {
		context = this;
		// On API 19+ the status bar is translucent, so the divider is sized to the status bar
		// height to keep the content below it.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		TextView divider = (TextView) findViewById(R.id.divider);
		if (divider != null) {
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) divider.getLayoutParams();
			p.height = AndroidUtil.getStatusBarHeight(context);
			divider.setLayoutParams(p);
			divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
		}

		authedFlag = DeviceModule.getInstance().checkDeviceAuthed();

		back = (TextView) findViewById(R.id.contactor_back_name);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		endPointEdit = (EditText) findViewById(R.id.endpoint);
		portEdit = (EditText) findViewById(R.id.port);
		sureButton = (TextView) findViewById(R.id.sure);

		TextView tv_hint = (TextView) findViewById(R.id.msg_hint);

		if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceAuthedFlag.DEVICE_AUTHED) {
			tv_hint.setVisibility(View.VISIBLE);

			String serverIndex = DeviceManager.getInstance().getIndexEndPoint().trim();
			Log.info(TAG, "serverIndex>>" + serverIndex);

			// The split is on single spaces, and the code takes field 4 as the address and field 2
			// as the port. For example, "a b 8080 c host" gives endpoint "host" and port "8080".
			// Consecutive spaces create empty fields, which shift these positions.
			String[] array = serverIndex.split("\\ ");

			if (array.length >= 5) {

				endPointEdit.setText(array[4]);
				initServerAddress = array[4];
				portEdit.setText(array[2]);
				initServerPort = array[2];

				// One watcher serves both fields, so an edit to either one re-runs checkCanCommit.
				TextWatcher watcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						checkCanCommit();// 编辑框加改变事件，监听是否可以提交
					}
				};
				endPointEdit.addTextChangedListener(watcher);
				portEdit.addTextChangedListener(watcher);
				sureButton = (TextView) findViewById(R.id.sure);
				// The button starts disabled because the fields have just been set to the initial
				// values.
				sureButton.setEnabled(false);// 初始时确定按钮不可点击
				sureButton.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			}
		} else {

			String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
			Log.info(TAG, "serverIndex>>" + serverIndex);
			// On an unauthed device, prefill is skipped when the stored string is null or contains
			// '@'. Nothing is recorded as an initial value and no watcher is added, so the button
			// stays enabled.
			if (serverIndex != null && serverIndex.indexOf('@') < 0) {

				String[] array = serverIndex.trim().split("\\ ");
				if (array.length >= 5) {

					endPointEdit.setText(array[4]);
					portEdit.setText(array[2]);
				}
			}
			tv_hint.setVisibility(View.GONE);

		}

		// Hiding the back label matches onBackPressed: an unauthed device gets no visible way to
		// close this screen.
		if (authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED)
			back.setVisibility(View.GONE);

		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String endpoint = endPointEdit.getText().toString();
				final String port = portEdit.getText().toString();

				// Checks run in order (empty endpoint, empty port, invalid port, no network). The
				// first one that fails shows a toast near the top and nothing is submitted.
				if (endpoint.equals("")) {
					Toast t = Toast.makeText(context,
							getResources().getString(R.string.m01_str_alert_input_server_address), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (port.equals("")) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_server_port),
							Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (!AndroidUtil.isNumeric(port) || port.replaceFirst("^0+", "").length() > 5
						|| Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
					// 判断端口是否合法
					Toast t = Toast.makeText(context,
							getResources().getString(R.string.m01_str_alert_input_correct_port), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (!NetworkUtil.CheckNetWork(context)) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else {
					// On an authed device the keyboard is hidden and a one-item menu is shown; the
					// work starts only when an item is picked.
					if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceAuthedFlag.DEVICE_AUTHED) {
						hideKeyBroad();// 隐藏键盘
						CenterMenu cMenu = new CenterMenu((Activity) context);
						cMenu.generateMenu(new String[] { getResources().getString(R.string.m01_str_clear_data) });
						cMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
							@Override
							public void onItemClick(int pos) {
								// Every pick sets cmd_type to ULTRA_CLEAR, so the thread below
								// takes the clear branch.
								int cmdType = ULTRA_CLEAR;
								if (pos == 0) {
									cmdType = ULTRA_CLEAR;
								}
								cmd_type = cmdType;

								WaittingDialog.initWaittingDialog(context,
										context.getResources().getString(R.string.m01_l_setting_index_server_authing));
								// Server calls run off the main thread; results go back through
								// innerHander so that toasts and finish() happen on the main
								// thread.
								new Thread() {
									public void run() {
										if (cmd_type == CHANGE_ADDRESS) {
											int retCode = CommunicatorManager.getInstance().changeServerAddress(
													endpoint, port);
											Message msg = innerHander.obtainMessage();
											msg.what = DEVICEAUTH_CALLBACK;
											msg.arg1 = retCode;
											innerHander.sendMessage(msg);
										} else if (cmd_type == ULTRA_CLEAR) {
											// The clear branch deletes the local messageRes
											// directory, clears the stored last version, and then
											// changes the address. It posts no message to
											// innerHander.
											FileUtil.forceDelete(Constants.ROOTDIR + "messageRes"); // 清除本地消息资源缓存
											ClientUpdateModule.getInstance().clearLastVersion(context);
											CommunicatorManager.getInstance()
													.clearAndchangeServerAddress(endpoint, port);
										}
									};
								}.start();

							}

						});
					} else {
						// On an unauthed device, READ_PHONE_STATE is required first. If it is
						// denied, the callback does nothing, so no dialog or thread is started.
						PermissonCheckModule.getInstance().checkPermission("android.permission.READ_PHONE_STATE",
								new PermissionResultCallBack() {

									@Override
									public void onResult(boolean r) {
										if (r) {
											WaittingDialog.initWaittingDialog(context,
													context.getResources()
															.getString(R.string.m01_l_setting_index_server_authing));

											new Thread() {
												public void run() {
													// The return code from setServerAddress is forwarded
													// unchanged as arg1 to the DEVICEAUTH_CALLBACK
													// handling.
													int retCode = CommunicatorManager.getInstance()
															.setServerAddress(endpoint, port);
													Message msg = innerHander.obtainMessage();
													msg.what = DEVICEAUTH_CALLBACK;
													msg.arg1 = retCode;
													innerHander.sendMessage(msg);
												}
											}.start();
										}
									}
								});

					}

				}
			}
		});

		// For a startup error, imeiCodeError -8 or -7 goes through the same result handling as a
		// live submit (toasting that code's message); any other value shows the generic alert.
		if (isAuthDeviceErr) {
			Message msg = innerHander.obtainMessage();
			if (imeiCodeError == -8) {
				msg.what = DEVICEAUTH_CALLBACK;
				msg.arg1 = -8;
			} else if (imeiCodeError == -7) {
				msg.what = DEVICEAUTH_CALLBACK;
				msg.arg1 = -7;
			} else {
				msg.what = SHOW_ERR_TIP;
			}
			innerHander.sendMessageDelayed(msg, 50);// 延时50毫秒弹出提示
		}
	}

	/**
	 * getCurrentFocus can return null when no view has focus; the exception that causes is
	 * swallowed, and the keyboard then stays as it is.
	 */
	private void hideKeyBroad() {
		try {
			// 隐藏键盘
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception ex) {

		}
	}

	/**
	 * Created during construction on the main thread, so its handleMessage runs there. This is
	 * where worker threads and the startup-error step meet.
	 */
	private Handler innerHander = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case DEVICEAUTH_CALLBACK:
				// The waiting dialog is dismissed for every result code, including ones that no
				// branch below handles.
				WaittingDialog.endWaittingDialog();// 消除等待框
				int retCode = msg.arg1;
				if (retCode == 0) {

					// 成功，页面退出
					String authStyle = ConfigManager.getInstance().getGlobalConfig(
							"kk_config_device_auth_style");
					// With auth style "YH" the DeviceAuthorization screen is opened as well; with
					// any other value, only the soft keyboard is hidden.
					if ("YH".equals(authStyle)) {
						Intent intent = new Intent(IndexServerSettingActivity.this, DeviceAuthorization.class);
						IndexServerSettingActivity.this.startActivity(intent);
					} else {
						hideSoftInputKeyboard();
					}

					String bindMode = ConfigManager.getInstance().getGlobalConfig(
							"kk_config_device_bind_mode");

					boolean isBindDevice = false;

					// bindflag becomes true only when bind mode is non-null and not "0", the
					// network is up, and the device has exactly zero bound users; a null id array
					// leaves it false.
					if (bindMode != null && !"0".equals(bindMode) && NetworkUtil.CheckNetWork(IndexServerSettingActivity.this)) {
						// 需要绑定
						int[] ids = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
						if (ids != null && ids.length == 0) {
							isBindDevice = true;
						}
					}

					// This intent is never started. It only carries the bindflag extra back to the
					// caller together with RESULT_OK.
					Intent intentData = new Intent(IndexServerSettingActivity.this, LoginActivity.class);
					intentData.putExtra("bindflag", isBindDevice);
					IndexServerSettingActivity.this. setResult(Activity.RESULT_OK, intentData);

					IndexServerSettingActivity.this.finish();
				} else if (retCode == -3) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_l_setting_index_server_auth_failed)
							+ "[" + retCode + "]", 3000);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (retCode == -7) {
					Toast t = Toast.makeText(context, getResources()
							.getString(R.string.m01_l_setting_index_server_imei_error), 3000);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (retCode == -8) {
					Toast t = Toast.makeText(context, getResources()
							.getString(R.string.m01_l_setting_index_server_imei_permiss), 3000);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				} else if (retCode == -1) {
					Toast t = Toast.makeText(context, getResources().getString(R.string.m01_l_setting_index_server_auth_failed)
							+ "[" + retCode + "]", 3000);
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					t.show();
				}
				break;
			case SHOW_ERR_TIP:
				// The alert uses only a sure button (type 1), and both click callbacks are left
				// empty here.
				CenterWindowTips alertView = new CenterWindowTips(IndexServerSettingActivity.this);
				alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
				alertView.setTitleGravity(Gravity.LEFT);
				alertView.setContentStr(getResources().getString(R.string.m01_str_common_server_fail));
				alertView.setsureButtonStr(getResources().getString(R.string.m01_str_common_sure));
				alertView.setType(1);
				alertView.setClickListener(new CenterWindowTips.OnClickListener() {
					@Override
					public void onSureClick() {
					}

					@Override
					public void onCancelClick() {
					}
				});
				alertView.show();
				break;

			}
		}
	};

	/**
	 * 字体改变响应处理
	 * */
	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		RefreshStrategy editText_RefreshStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View view) {
				EditText edit_text = (EditText) view;
				switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					edit_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					break;
				case 1:
					edit_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					break;
				case 2:
					edit_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
					break;
				}
			}
		};
		viewRefresher.addStrategy(R.id.endpoint, editText_RefreshStrategy);
		viewRefresher.addStrategy(R.id.port, editText_RefreshStrategy);

		RefreshStrategy text_RefreshStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View view) {
				TextView text_style = (TextView) view;
				switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					text_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					break;
				case 1:
					text_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					break;
				case 2:
					text_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
					break;
				}
			}
		};
		viewRefresher.addStrategy(R.id.sure, text_RefreshStrategy);

		RefreshStrategy msg_hint_RefreshStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View view) {
				TextView msg_hint = (TextView) view;
				switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					msg_hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
					break;
				case 1:
					msg_hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
					break;
				case 2:
					msg_hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
					break;
				}
			}
		};
		viewRefresher.addStrategy(R.id.msg_hint, msg_hint_RefreshStrategy);

	}

}
