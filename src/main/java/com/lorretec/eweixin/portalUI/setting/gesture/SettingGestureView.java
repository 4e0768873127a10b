/*
 * Activity where the user draws a gesture pattern twice; when both drawings have at least four
 * points and match, the pattern is stored through UserSettingModule. Each drawing arrives in the
 * GestureContentView callback, and the mIsFirstInput flag decides the branch: the first drawing is
 * kept in mFirstPassword and shown on the LockIndicator, and the second is compared against it.
 * When the form_server extra is set, a match continues to fingerprint setup in initFinger, which
 * shows a CustomFingerDialog and reacts to FingerprintManagerCompat results. Otherwise the
 * activity returns RESULT_OK and closes after two seconds. The shared Handler and
 * CancellationSignal let the dialog, the callbacks and onDestroy stop pending work.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

/**
 * 设置手势密码界面
 */
public class SettingGestureView extends TitleManageActivity implements View.OnClickListener {
	private static final String TAG = "SettingGestureView";

	// 第一次输入
	private boolean mIsFirstInput = true;
	// 用户输入的密码
	private String mFirstPassword = null;
	private String mParamSetUpcode = null;
	// 用户输入的确认密码
	private String mConfirmPassword = null;
	// 提示文本
	private TextView mTextTip;
	// 已绘制图案的指示器
	private LockIndicator mLockIndicator;
	// 手势密码绘制区域
	private GestureContentView mGestureContentView;
	// 重新绘制
	private TextView mTextReset;
	
	private TextView mTextTitle;
	private TextView mTextCancel;
	//手势密码容器
	private FrameLayout mGestureContainer;
	
	//从服务器端要求设置手势密码
	boolean form_flag;

	//判断手势密码是否设置成功
	boolean setSuccess = false;
	public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
	public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
	public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";

	//自己的手机号
	private String mParamPhoneNumber;
	private int mParamIntentCode;
	private FingerprintManagerCompat managerCompat;
	private KeyguardManager mKeyManager;
	/**
	 * Created fresh in initFinger just before authenticate; cancelling it stops the fingerprint
	 * scan, which onDestroy, the dialog's cancel action and the dialog's back key all do.
	 */
	private CancellationSignal mCancellationSignal;
	private CustomFingerDialog customDialog;
	/**
	 * Shared by the fingerprint callbacks so each can drop the delayed dialog updates posted by
	 * the others through removeCallbacksAndMessages(null).
	 */
	private Handler handler = new Handler();

	/**
	 * form_flag must be read before setUpViews, because setUpViews hides the back button based on
	 * it; a missing extra counts as false.
	 */
	public void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_gesture_setting);
		form_flag = getIntent().getBooleanExtra("form_server", false);
		setUpViews();
		setUpListeners();

	}
	
	@Override
    protected void onPause() {
        // Sets the inherited needCheckHijack flag before the superclass's onPause runs.
        needCheckHijack = true;
        super.onPause();
    }

	@Override
	protected void onDestroy() {
		// mCancellationSignal stays null unless initFinger reached authentication, hence the null
		// check; cancelling stops a scan still running when the activity goes away.
		if (mCancellationSignal != null) {
			mCancellationSignal.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 初始化控件
	 */
	private void setUpViews() {
		final TextView back = (TextView) findViewById(R.id.back);
		// In the server-requested flow the back button is hidden but keeps its space in the layout
		// and its listener.
		if (form_flag)
			back.setVisibility(View.INVISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The result tells the caller whether a matching pattern was saved, so
				// RESULT_CANCELED means nothing was stored.
				if (setSuccess)
				{
					setResult(RESULT_OK);
				}
				else
				{
					setResult(RESULT_CANCELED);
				}
				
				finish();
			}
		});
		Log.i(TAG, "setUpViews()");
		mTextTitle = (TextView) findViewById(R.id.title);
		mTextReset = (TextView) findViewById(R.id.text_reset);
		mTextReset.setClickable(false);
		//添加圆点界面
		mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
		// 提示文本信息
		mTextTip = (TextView) findViewById(R.id.text_tip);
		// 手势密码区域
		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);

		mTextTitle.setText(getResources().getString(R.string.setup_gesture_code));
		//加载Content页面
		mGestureContentView = new GestureContentView(this, false, "",
				new GestureDrawline.GestureCallBack() {
					@Override
					public void onGestureCodeInput(String inputCode) {
						Log.v(TAG, "inputCode:" + inputCode);
						// Drawings shorter than four characters are rejected with a tip and
						// cleared at once; mIsFirstInput is not touched, so the same step is
						// retried.
						if (!isInputPassValidate(inputCode)) {
							showTips(getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
							mGestureContentView.clearDrawlineState(0L);
						} else {
							// First accepted drawing: remember it, show it on the indicator, and
							// ask for the same pattern again.
							if (mIsFirstInput) {
								mFirstPassword = inputCode;
								updateCodeList(inputCode);
								mTextTip.setText(getString(R.string.setup_gesture_pattern_again));
								mGestureContentView.clearDrawlineState(0L);
								mTextReset.setClickable(true);
								mTextReset.setText(getString(R.string.reset_gesture_code));
							} else {
								//保存
								if (inputCode.equals(mFirstPassword)) {
									UserSettingModule.getInstance().setGesturePwd(inputCode);

									mGestureContentView.clearDrawlineState(0L);
									setSuccess = true;

									if (SettingGestureView.this.form_flag)
										initFinger();
									else {
										showTips(getResources().getString(R.string.m05_setpup_gesture_ok));
										setResult(RESULT_OK);
										ConfigManager.getInstance().setFingerTips(true);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										},2000);
									}
								} else {
									// On a mismatch the first pattern is kept, the wrong drawing
									// stays visible for 1300 ms before clearing, and the reset
									// link is shown so the user can start over.
									showTips(getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
									mTextReset.setVisibility(View.VISIBLE);
									mTextReset.setText(getString(R.string.set_gesture_pattern_reason));
									mGestureContentView.clearDrawlineState(1300L);
								}
							}
							// Set after every valid drawing, so each later valid drawing is
							// compared with mFirstPassword until reset sets mIsFirstInput back to
							// true.
							mIsFirstInput = false;
						}
					}

					@Override
					public void checkedSuccess() {

					}

					@Override
					public void checkedFail() {

					}
				});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
		// The indicator starts empty, before any pattern is drawn.
		updateCodeList("");
	}

	/**
	 * 初始化监听
	 */
	private void setUpListeners() {
		mTextReset.setOnClickListener(this);
	}

	/**
	 * 更新状态
	 * 
	 * @param inputCode
	 */

	private void updateCodeList(String inputCode) {
		// 更新选择的图案
		mLockIndicator.setPath(inputCode);
	}

	/**
	 * 监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_cancel:
				finish();
				break;

			// Reset makes the next valid drawing count as a first input again, which overwrites
			// mFirstPassword; the indicator is cleared now.
			case R.id.text_reset:
				// 重新绘制
				mIsFirstInput = true;
				updateCodeList("");
				mTextReset.setVisibility(View.GONE);
				mTextTip.setText(getString(R.string.set_gesture_pattern));
				break;
		}
	}

	private void showTips(String msg){
		// Each tip is a new CheckPassWordDialog that closes itself after 2000 ms.
		CheckPassWordDialog dialog = new CheckPassWordDialog(this);

		dialog.setTitleStr(msg).dismissTimer(2000).hideButtonLine().show();
	}

	//密码非空原则

	/**
	 * 获取密码是否合法
	 * 
	 * @param inputPassword
	 * @return
	 */
	private boolean isInputPassValidate(String inputPassword) {
		// Null, empty and too-short codes fail; for example a code of length 3 is rejected and one
		// of length 4 passes.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}

	/**
	 * Left empty, so the system back key does nothing here and the screen is left only through the
	 * back button or the finishing paths.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * 增加指纹
	 */
	private void initFinger() {
		managerCompat = FingerprintManagerCompat.from(EasyMIApplication.getInstance());
		mKeyManager = (KeyguardManager) EasyMIApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
		// A stored true for this config key also skips the fingerprint step below.
		boolean isFingerPring = ConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_finger_password");
		UserSettingModule.getInstance().setNeedUserTimeout(true);
		// Goes straight to KKMainActivity when the device has no sensor, no secure lock screen or
		// no enrolled fingerprint, or when the setting read above is already true.
		if (!managerCompat.isHardwareDetected() || !mKeyManager.isKeyguardSecure()
				|| !managerCompat.hasEnrolledFingerprints() || isFingerPring)
		{
			Intent intent = new Intent(this, KKMainActivity.class);
			startActivity(intent);
			finish();
			return;
		}
		// A new signal for each attempt, since a cancelled CancellationSignal stays cancelled.
		mCancellationSignal = new CancellationSignal();
		// The dialog must exist before authenticate, because every callback below uses
		// customDialog.
		verifiFinerDialog(getResources().getString(R.string.m06_finger_tip));
		try {
			new CryptoObjectHelper();
			// Authenticates with no crypto object, flags 0 and no handler.
			managerCompat.authenticate(null, 0, mCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
				@Override
				public void onAuthenticationError(int errMsgId, CharSequence errString) {
					// Error code 7 shows an error title and, after 2000 ms, records the
					// fingerprint setting as false and leaves; any other error only cancels the
					// scan and closes the dialog if it is still showing.
					if (errMsgId == 7) {
						// Drops pending delayed updates, such as the title queued by
						// onAuthenticationFailed, so they cannot overwrite this message.
						handler.removeCallbacksAndMessages(null);
						customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_setting_error));
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								customDialog.dismiss();
								ConfigManager.getInstance().saveUserConfigFingerprintPwd(false);
								UserSettingModule.getInstance().setNeedUserTimeout(true);
								if (SettingGestureView.this.form_flag) {
									Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
									startActivity(intent);
								}
								finish();
							}
						}, 2000);

						return;
					}


					if (customDialog.isShowing()) {
						mCancellationSignal.cancel();
						customDialog.dismiss();
					}
				}

				@Override
				public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

				}

				@Override
				public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
					// Success clears pending title changes, shows the success image, then after
					// 1000 ms saves the fingerprint setting as true and finishes, opening
					// KKMainActivity in the server-requested flow.
					handler.removeCallbacksAndMessages(null);
					customDialog.setImageView(getResources().getString(R.string.m06_finger_success));
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							customDialog.dismiss();
							ConfigManager.getInstance().saveUserConfigFingerprintPwd(true);
							UserSettingModule.getInstance().setNeedUserTimeout(true);
							if (SettingGestureView.this.form_flag) {
								Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
								startActivity(intent);
							}
							finish();
						}
					}, 1000);
				}

				@Override
				public void onAuthenticationFailed() {
					// A rejected finger shows one title at once and another 500 ms later; these
					// runnables are not removed here, so quick retries can queue several.
					customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_check_in));
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_fail));
						}
					}, 500);
				}
			}, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 指纹验证弹窗
	 * @param content
	 */
	public void verifiFinerDialog(String content) {
		// Each call replaces customDialog with a new instance.
		customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
		String contentTips = "";
		// Extra tip text is added only when FingerprintManager reports gesture status 3 and its
		// second check is true; otherwise contentTips stays empty.
		if (FingerprintManager.getInstance(context).getGestureStatus() == 3 && FingerprintManager.getInstance(context).hasMayiFingerPring())
			contentTips = getString(R.string.m06_finger_use_mayi_tips);
		customDialog.setOnCancelListener (content, contentTips, new CustomFingerDialog.OnCloseListener() {

			@Override
			public void onCancel() {
				// Cancelling from the dialog stops both the scan and the FingerprintManager
				// request, then leaves the same way as the other exit paths.
				UserSettingModule.getInstance().setNeedUserTimeout(true);
				mCancellationSignal.cancel();
				customDialog.dismiss();
				FingerprintManager.getInstance(context).cancelRequest();
				if (SettingGestureView.this.form_flag) {
					Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
					startActivity(intent);
				}
				finish();
			}

			@Override
			public void onOpen() {
				customDialog.setBottomVisibil(getResources().getString(R.string.m06_finger_tip), false);
			}
		});
		customDialog.show();
		customDialog.setBottomVisibil(getResources().getString(R.string.m06_finger_isenabled), true);
		ConfigManager.getInstance().setFingerTips(true);


		//监听
		customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				switch (keyCode) {
					// Back on the dialog closes it and stops the scan but, unlike onCancel, does
					// not finish the activity; returning true consumes the key.
					case KeyEvent.KEYCODE_BACK:
						if (customDialog != null && customDialog.isShowing()) {
							customDialog.dismiss();
						}
						mCancellationSignal.cancel();
						return true;
					default:
						return false;
				}
			}
		});
	}

}
