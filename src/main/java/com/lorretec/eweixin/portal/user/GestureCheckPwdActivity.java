/*
 * Lock screen that re-verifies the signed-in user by one of three routes: the stored gesture
 * pattern, the login password, or a fingerprint. The password route uses either an in-layout panel
 * with a custom keyboard or a system-keyboard dialog, chosen by the global flag
 * "kk_mobile_custom_keyboard". Every successful route resets TimerDetectedModule, finishes the
 * activity and calls initJumpMeeting, which opens the meeting screen if SRMeetingModule still
 * holds an invitee. Gesture failures count down a persisted attempt counter, and reaching zero
 * logs the user out and returns to the root activity. The observer, screen listener and broadcast
 * receiver registered during creation are all released in onDestroy.
 */
package com.lorretec.eweixin.portal.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.metting.InviteResultEntity;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.metting.SRMeetingActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCallBackFactory;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.ScreenListener;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.KeyboardUtil;

/**
 * 锁屏解锁
 */

public class GestureCheckPwdActivity extends EWeixinManagedActivity
	implements ActivityManager.ForeGroundObserver {
	/**
	 * Number of gesture attempts allowed. The counter is reset to this on success or logout, and
	 * initData treats equality with it as "no failures yet".
	 */
	public static final int GESTURE_UNLOCK_COUNT = 4;
	private ImageView icon;
	private TextView mForgetPassword;
	private TextView mFingerUnlock;
	private FrameLayout mGestureContainer;
	private GestureContentView mGestureContentView;
	private TextView mVerifyTextTip;
	private WindowDialog dialog;
	private boolean isShowed;
	private LinearLayout settingContainer; // 系统输入框父容器
	private View settingView;
	private EditText etPWD; // 输入密码框
	private LinearLayout editLne; // 输入框底部的线
	private Button btnConfirm; // 确定按钮
	private Button btnCancel; // 取消按钮
	private TextView passHint; // 标题
    private FingerprintManager mFingerprintManager; // 指纹解锁
	/**
	 * Read once in childOnCreate. It decides whether fingerprint authentication starts, whether
	 * the fingerprint link is shown, and whether onUserPresent restarts authentication.
	 */
	private boolean isFingerPring;	//是否存储过指纹
	/**
	 * Created only in setupFingePrint, so other paths leave it null; every later use checks for
	 * null first.
	 */
	private CancellationSignal mCancellationSignal; // 主要用于取消指纹用户输入的标识
	private CustomFingerDialog customDialog;
	/**
	 * Read before childOnCreate calls setFingerTips(true), so it stays false for this whole
	 * instance when the one-time setup prompt runs.
	 */
	private boolean setupflag;
	/**
	 * Set true once fingerprint authentication has started, and false when the user closes the
	 * fingerprint dialog. onUserPresent restarts authentication only while it is true.
	 */
	private boolean isCancel;
	private FrameLayout passSetting; // 提示框
	private View mLine;

    InnerBroadcastReceiver innerBroadcastReceiver;

	/**
	 * Used only to guard building the gesture view in initData.
	 */
	private Object lockObj = new Object();
	/**
	 * Remaining gesture attempts rather than failures: it counts down from GESTURE_UNLOCK_COUNT.
	 * It is persisted after every change so a recreated activity resumes the same value.
	 */
	private int count = 0;
    /**
     * Shared by every delayed dialog update. removeCallbacksAndMessages(null) in the fingerprint
     * callbacks clears all pending posts, not only those from the same callback.
     */
    Handler handler = new Handler();

    long startClickTime = 0l;

	/**
	 * Order matters here: count must be loaded before initData builds its tip text, and
	 * isFingerPring must be set before initView uses it to choose what is visible.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Log.error("ljq","GestureCheckPwdActivity childOnCreate");
		setContentView(R.layout.dialog_user_no_action);
		count = UserSettingModule.getInstance().getGestureUnlockFailedCount();

		isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
        mFingerprintManager = FingerprintManager.getInstance(this);

		initView();
		initData();

		// The password panel is built only when the custom keyboard flag is on, because
		// showPwdKeyBoardEditDialog is the only user of the views initPassView binds.
		if (ConfigManager.getInstance().getGlobalBooleanConfig(
				"kk_mobile_custom_keyboard", false))
			initPassView();

		setupflag = ConfigManager.getInstance().getFingerTips();
		
		android.util.Log.e("ADC", "finger:"+isFingerPring+" updateflag:"+setupflag);
		// Three cases: a stored fingerprint starts authentication; no stored fingerprint and no
		// earlier prompt shows the setup prompt once and records that it was shown; otherwise no
		// fingerprint UI appears.
		if(isFingerPring){
            initFinger();
		}else if(!setupflag){
            setupFingePrint();
            ConfigManager.getInstance().setFingerTips(true);
        }

		initScreenListener();
        innerBroadcastReceiver = new InnerBroadcastReceiver();
        // Registered on the activity context and unregistered in onDestroy.
        IntentFilter f = new IntentFilter("cn.com.cyrotor.learning.easyMI.srMettingResult");
        context.registerReceiver(innerBroadcastReceiver, f);
	}
	@Override
	protected void onPause() {
		needCheckHijack = true;
		super.onPause();
	}
	private ScreenListener screenListener;
	/**
	 * When the user unlocks the device screen, fingerprint authentication is restarted, but only
	 * if a prompt was still active (isCancel) and a fingerprint is stored.
	 */
	private void initScreenListener(){
		screenListener = new ScreenListener(this);
		screenListener.begin(new ScreenListener.ScreenStateListener() {
			
			public void onUserPresent() {
				if(isCancel&&isFingerPring)
					fingerPrintCallback();
			}
			
			public void onScreenOn() {
			}
			
			public void onScreenOff() {
			}
		});
	}

    /**
     * If any of the three device checks fails, both fingerprint options are switched off through
     * closeSystemFinger and closeMayiFinger instead of prompting.
     */
    private void initFinger() {
        if (!mFingerprintManager.isHardwareDetected()
                || !mFingerprintManager.isKeyguardSecure()
                || !mFingerprintManager.hasEnrolledFingerprints()) {
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        } else {
            startFingerPrint();
        }
    }

    // 启动 指纹
    private void startFingerPrint() {
            // The dialog must exist before fingerPrintCallback runs, because the callback factory
            // receives the current customDialog.
            verifiFinerDialog(getResources().getString(
                    R.string.m06_finger_tip));
        fingerPrintCallback();
    }

    /**
     * Builds the standard callback bound to the current dialog and handler. isCancel is set only
     * if authenticate returns without throwing; exceptions are printed and otherwise ignored.
     */
    private void fingerPrintCallback(){
        try {
            FingerprintManager.onFingerCallback callback = FingerCallBackFactory.getInstance().getStandFingerCallback(this,handler,
                    customDialog,true);
            mFingerprintManager.authenticate(callback);
            isCancel = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 初始化设置指纹
    private void setupFingePrint() {
        if (!mFingerprintManager.isHardwareDetected()
                || !mFingerprintManager.isKeyguardSecure()
                || !mFingerprintManager.hasEnrolledFingerprints()) {
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        } else {
            mCancellationSignal = new CancellationSignal();
            verifiFinerDialog(getResources().getString(
                    R.string.m06_finger_tip));
            try {
                FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(EasyMIApplication.getInstance());
                FingerprintManagerCompat.AuthenticationCallback callback = new FingerprintManagerCompat.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errMsgId,
                            CharSequence errString) {
                        // 指纹录入次数过多
                        if (errMsgId == 7) {
                            // Drops pending posts, such as the 500 ms title swap from
                            // onAuthenticationFailed, so they cannot overwrite the error title
                            // shown next.
                            handler.removeCallbacksAndMessages(null);
                            customDialog.setTitleVisibilColor(getResources().getString(
                                    R.string.m06_finger_setting_error));
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    customDialog.dismiss();
                                    ConfigManager.getInstance().saveUserConfigFingerprintPwd(
                                            false);
                                    UserSettingModule.getInstance().setNeedUserTimeout(
                                            true);
                                }
                            }, 2000L);
                        } else {
                            // Other errors cancel and dismiss only while the dialog is still
                            // showing.
                            if (customDialog.isShowing()) {
                                mCancellationSignal.cancel();
                                customDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId,
                            CharSequence helpString) {
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A failed match shows one title, then swaps to the failure title 500 ms
                        // later. A success inside that window removes the pending swap.
                        customDialog.setTitleVisibilColor(getResources().getString(
                                R.string.m06_finger_check_in));
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                customDialog.setTitleVisibilColor(getResources().getString(
                                        R.string.m06_finger_fail));
                            }
                        }, 500L);
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            FingerprintManagerCompat.AuthenticationResult result) {
                        // Clears pending title swaps so none of them runs after the success image
                        // is set.
                        handler.removeCallbacksAndMessages(null);
                        customDialog.setImageView(getResources().getString(
                                R.string.m06_finger_success));
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                customDialog.dismiss();
                                ConfigManager.getInstance().saveUserConfigFingerprintPwd(
                                        true);
                            }
                        }, 1000L);
                    }
                };
                // No crypto object is passed, so success only confirms that an enrolled finger
                // matched; it does not unlock a key.
                managerCompat.authenticate(null, 0, mCancellationSignal, callback,
                        null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	//初始化控件
	private void initView(){

		icon = (ImageView) findViewById(R.id.person_icon);
		mGestureContainer = (FrameLayout) findViewById(R.id.verify_gesture_container);
		mForgetPassword = (TextView) findViewById(R.id.forget_password);
		mFingerUnlock = (TextView) findViewById(R.id.finger_unlock);
		mLine = findViewById(R.id.line);
		mVerifyTextTip = (TextView) findViewById(R.id.verify_text_tip);
		
		ActivityManager.getInstance().addForeGroundObserver(this);
		if(!isFingerPring){

			mFingerUnlock.setVisibility(View.GONE);
			mLine.setVisibility(View.GONE);
		}else {
			if (mFingerprintManager.hasEnrolledFingerprints()) {
				mFingerUnlock.setVisibility(View.VISIBLE);
				mLine.setVisibility(View.VISIBLE);
			} else {
				mFingerUnlock.setVisibility(View.GONE);
				mLine.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The avatar is replaced only for a known person with a nonzero id and a non-empty name;
	 * otherwise the layout's default image stays.
	 */
	private void initData(){
		Log.error("ljq","before initData UserModule.getInstance().getCurrUserID()");
		int currUserID = com.lorretec.easymi.portal.user.UserModule.getInstance().getCurrUserID();
		PersonInfo info = ContactModule.getInstance().getPerson(currUserID);
		if (info != null && info.userID != 0 && !StringUtil.isEmpty(info.userName)) {
			icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(
					info.userID, info.userName));
		}
		// 设置文案
		if (count == GESTURE_UNLOCK_COUNT) {
			mVerifyTextTip.setText(getResources().getString(
					R.string.set_gesture_pattern));
		} else {
			String text = String.format(getResources().getString(
					R.string.m05_error_gesture_nubmer), count);
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
			builder.setSpan(redSpan, 0, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mVerifyTextTip.setText(builder);
		}

		// 初始化手势UI
		synchronized (lockObj) {
		final Context appContext = getApplicationContext();
		String gesture_pwd =  UserSettingModule.getInstance().getGesturePwd();
			// Builds the gesture view with the stored pattern; its success and failure callbacks
			// drive the attempt counter.
			mGestureContentView = new GestureContentView(this,true,
					gesture_pwd, new GestureDrawline.GestureCallBack() {
						public void onGestureCodeInput(String inputCode) {
						}
						public void checkedSuccess() {
							// Restores the full allowance and persists it, so the next lock starts
							// again at 4.
							count = GESTURE_UNLOCK_COUNT;
							UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
							mGestureContentView.clearDrawlineState(0L);
							TimerDetectedModule.getInstance().reset();
							TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
							// finish() only schedules teardown, so initJumpMeeting can still start
							// the meeting screen from this activity.
							finish();
                            initJumpMeeting();
						}
						public void checkedFail() {
							// The 1300 ms delay keeps the wrong pattern visible briefly, whereas
							// success clears it at once.
							mGestureContentView.clearDrawlineState(1300L);
							// For example, the first failure takes 4 to 3, and the tip then shows
							// 3 in red with a shake animation.
							count--;
							UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
							mVerifyTextTip.setVisibility(View.VISIBLE);
							String text = String.format(getResources()
									.getString(R.string.m05_error_gesture_nubmer), count);
							SpannableStringBuilder builder = new SpannableStringBuilder(text);
							ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
							builder.setSpan(redSpan, 0, text.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							mVerifyTextTip.setText(builder);
							Animation shakeAnimation = AnimationUtils.loadAnimation(
									appContext.getApplicationContext(), R.anim.shake);
							mVerifyTextTip.startAnimation(shakeAnimation);
							// Using <= also covers a stored value already at or below zero. The
							// logout callback ignores its arguments and always clears the gesture
							// password and timeout flag, restores the counter to 4, stops the
							// timer and returns to the root activity.
							if (count <= 0) {
								CustemToast.showToast(
										appContext.getApplicationContext(),
										getResources().getString(
												R.string.set_gesture_input_pwd_too_many));
								UserManager.getInstance().logout(new DEngineCallBack() {
                                    public void callBack(int type, Object data) {
                                        UserSettingModule.getInstance()
                                                .setGesturePwd(null);
                                        UserSettingModule.getInstance().setNeedUserTimeout(
                                                false);
                                        UserSettingModule.getInstance().setGestureUnlockFailedCount(
                                                GESTURE_UNLOCK_COUNT);
                                        finish();
										TimerDetectedModule.getInstance().stop();
										ActivityManager.getInstance().backToRoot();
                                    }
                                });
							}
						}
					});
			mGestureContentView.setParentView(mGestureContainer);
			isShowed = true;
			// Uses the same flag as childOnCreate to choose between the keyboard panel and the
			// system dialog.
			mForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ConfigManager.getInstance().getGlobalBooleanConfig(
                            "kk_mobile_custom_keyboard", false))
                        showPwdKeyBoardEditDialog();
                    else
                        showPwdEditDialog();
                }
            });

			// Each tap runs startFingerPrint again, which creates a new fingerprint dialog.
			mFingerUnlock.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
                    startFingerPrint();
				}
			});
		}
	}

	/**
	 * When true, the confirm button is in retry mode: the next click resets the panel and reopens
	 * the keyboard instead of checking a password.
	 */
	boolean isShowError = false;
	
	/**
	 * 密码登录
	 */
	private void initPassView(){
		passSetting = (FrameLayout) findViewById(R.id.pass_setting);
		settingContainer = (LinearLayout) findViewById(R.id.setting_container);
		View other = (View) findViewById(R.id.other);
		// An empty click listener still consumes taps on the surrounding area, so they do not
		// reach the views underneath.
		other.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {//点击空白处不关闭 外围白色部分
				
			}
		});
		settingView = (View) View.inflate(context, R.layout.check_pwd_populayout, null);
		etPWD = (EditText) settingView.findViewById(R.id.input);
		editLne = (LinearLayout) settingView.findViewById(R.id.input_line);
		btnConfirm = (Button) settingView.findViewById(R.id.sure);
		btnCancel = (Button) settingView.findViewById(R.id.cencel);
		passHint = (TextView) settingView.findViewById(R.id.title);
		passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
		
			btnCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					passSetting.setVisibility(View.GONE);
					settingContainer.removeView(settingView);
					initPassView();
				}
			});
			// Captured when the panel is built; each rebuild captures them again.
			final User currUser = UserManager.getInstance().getCurrUser();
			final boolean isShowToast = super.getIsShowToast();
			btnConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				android.util.Log.e("ADC", "isShowError:"+isShowError);
				if (isShowError) {

					passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
					btnConfirm.setTextColor(context.getResources().getColor(
							R.color.skin_btn_color_disable));
					btnConfirm.setEnabled(false);
					etPWD.setText("");//显示密码之前 清除密码框的文本
					isShowError = false;
					showPwdKeyBoardEditDialog();
				} else {
					
					// Being offline blocks the check only when isShowToast is true. Otherwise the
					// password is checked by UserManager regardless of connectivity.
					if (!NetworkUtil.CheckNetWork(context) && isShowToast) {

						showTips("网络无法连接");
						passSetting.setVisibility(View.GONE);
					}else {
						
						// 验证 输入的密码是否正确
						boolean isCheckOk = UserManager.getInstance().checkUserPassword(currUser.getUserName(),
								etPWD.getText().toString().trim());
						
						// Input is trimmed before checkUserPassword, so leading and trailing
						// spaces are ignored on this path.
						if (isCheckOk) {
							
							hideKeyBroad();
							passSetting.setVisibility(View.GONE);
							TimerDetectedModule.getInstance().reset();
							TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
							finish();
                            initJumpMeeting();
						}else {
							
							// The panel is rebuilt before the error state is applied, so the
							// title, hidden input line and enabled confirm button land on the new
							// view.
							settingContainer.removeView(settingView);
							initPassView();
							passHint.setText(getResources().getString(R.string.m05_error_login_pwd));
							editLne.setVisibility(View.GONE);
							btnConfirm.setEnabled(true);
							btnConfirm.setTextColor(context.getResources().
									getColorStateList(R.drawable.btn_orange_border_color));
							isShowError = true;
							hideKeyBroad();
						}
					}
				}
			}
		});
			// Confirm is enabled only while the field holds text. The parameter named count here
			// shadows the activity's attempt counter.
			etPWD.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
					if (TextUtils.isEmpty(s)) {
						
						btnConfirm.setTextColor(context.getResources().getColor(
								R.color.skin_btn_color_disable));
						btnConfirm.setEnabled(false);
					} else {
						btnConfirm.setEnabled(true);
						btnConfirm.setTextColor(context.getResources().getColorStateList(
								R.drawable.btn_orange_border_color));
					} 
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void afterTextChanged(Editable s) {}
		});
		
		// Fixed panel size of 300 by 160 dp, converted to pixels for the current screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300), AndroidUtil.dip2px(context, 160));
		settingView.setLayoutParams(params);
		settingContainer.addView(settingView);
	}
	// 添加 edittext 的 触摸 事件
	private void setEditTextTouchEvent(EditText eText) {
		eText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 隐藏系统键盘
				InputMethodManager imm = (InputMethodManager) GestureCheckPwdActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				keyBoardUtil.showKeyboard();
				keyBoardUtil.setEditText((EditText) v);
				return false;
			}
		});
				eText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						
						android.util.Log.e("ADC", "LLLLLLLL onFocusChange+"+hasFocus);
						if (!hasFocus) {
		
							if (keyBoardUtil != null)
								keyBoardUtil.hideKeyboard();
						}else {
							
							InputMethodManager imm = (InputMethodManager) GestureCheckPwdActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
							keyBoardUtil.showKeyboard();
							keyBoardUtil.setEditText((EditText) v);
							// On focus gain the panel gets a 160 dp bottom margin while keeping
							// its 300 by 160 dp size.
							LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300), AndroidUtil.dip2px(context, 160));
							params.setMargins(0,0,0, AndroidUtil.dip2px(context, 160));
							settingView.setLayoutParams(params);
						}
					}
				});
	}
    /**
     * Hides the system input method for the focused view and then the custom keyboard; any
     * exception is caught and ignored.
     */
    private void hideKeyBroad() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

            if (keyBoardUtil != null)
                keyBoardUtil.hideKeyboard();
        } catch (Exception e) {
        }
    }

	/**
	 * Releases the popup dialog and undoes the observer, screen listener and receiver
	 * registrations made during creation.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {

			dialog.hidePopupWindow();
			dialog = null;
		}
		ActivityManager.getInstance().removeForeGroundObserver(this);
		screenListener.unregisterListener();
        unregisterReceiver(innerBroadcastReceiver);
	}
	/**
	 * Does not call super, so Back cannot close the lock screen.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("按下了back键   onBackPressed()");
	}
	/**
	 * Any foreground change drops the popup and asks TimerDetectedModule to re-check the timeout;
	 * its result is not used.
	 */
	@Override
	public void notifyForeGround(boolean isForeGround) {
		if (dialog != null) {

			dialog.hidePopupWindow();
			dialog = null;
		}
		TimerDetectedModule.getInstance().isCurrUserTimeout();
	}
	
	/**
	 * Creates a new dialog on every call and replaces the field. An extra tip line appears only
	 * when getGestureStatus() returns 3 and hasMayiFingerPring() is true.
	 */
	public void verifiFinerDialog(String content){
		
		customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
		String contentTips = "";
		if (mFingerprintManager.getGestureStatus() == 3&&mFingerprintManager.hasMayiFingerPring()) {
			contentTips = getString(R.string.m06_finger_use_mayi_tips);
		}
		customDialog.setOnCancelListener(content,contentTips,new CustomFingerDialog.OnCloseListener() {
                    @Override
                    public void onCancel() {
                        isCancel = false;
                        mFingerprintManager.cancelRequest();
                        // In the first-time setup flow, closing the dialog also sets the
                        // user-timeout flag and cancels the compat authentication signal.
                        if (!setupflag) {
                            UserSettingModule.getInstance().setNeedUserTimeout(true);
                            if (mCancellationSignal != null) {
                                mCancellationSignal.cancel();
                            }
                        }
                        customDialog.dismiss();
                    }

                    @Override
                    public void onOpen() {
                        customDialog.setBottomVisibil(getResources().getString(
                                R.string.m06_finger_tip), false);
                    }
                });
        customDialog.show();
        if (!setupflag) {
            customDialog.setBottomVisibil(getResources().getString(
                    R.string.m06_finger_isenabled), true);
        }
        // Back dismisses the dialog, cancels any setup signal and clears isCancel, then returns
        // true so the key is consumed. All other keys return false.
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog,
                            int keyCode, KeyEvent event) {
                        boolean flag = false;
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                if (customDialog != null
                                        && customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                if(mCancellationSignal!=null) {
                                    mCancellationSignal.cancel();
                                }
                                isCancel = false;
                                flag = true;
                                break;
                        }
                        return flag;
                    }
                });
	}
	/**
	 * Shows a dialog with no buttons that dismisses itself after 2 s.
	 */
	private void showTips(String msg){
		CheckPassWordDialog dialog = new CheckPassWordDialog(this);
		dialog.setTitleStr(msg).dismissTimer(2000L).hideButtonLine()
			.show();
	}
	KeyboardUtil keyBoardUtil;
	/**
	 * 显示密码输入框
	 */
	private void showPwdKeyBoardEditDialog() {
		passSetting.setVisibility(View.VISIBLE);
		editLne.setVisibility(View.VISIBLE);
		android.util.Log.e("ADC", "安全键盘 "+ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false));
		keyBoardUtil = new KeyboardUtil(this, GestureCheckPwdActivity.this);
		setEditTextTouchEvent(etPWD);
		keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance()
				.getGlobalBooleanConfig(
						"kk_config_mobile_keyboard_random", false));
		etPWD.setFocusable(true);
		etPWD.setFocusableInTouchMode(true);
		etPWD.requestFocus();
	}
	/**
	 * 显示密码输入框
	 */
	private void showPwdEditDialog() {
		final User currUser = UserManager.getInstance().getCurrUser();
		final boolean isShowToast = super.getIsShowToast();
		final CheckPassWordDialog dialog = new CheckPassWordDialog(GestureCheckPwdActivity.this);
		dialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd)).setShowEdit(true)
			.showSoftInputFromWindow()
			.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
				@Override
				public void onSureClick(CheckPassWordDialog dialog, String editText) {
					if (!NetworkUtil.CheckNetWork(context) && isShowToast) {
						showTips("网络无法连接");
						dialog.dismiss();
					}else {
						// 验证 输入的密码是否正确
						boolean isCheckOk = UserManager.getInstance().checkUserPassword(currUser.getUserName(), editText);
						if (isCheckOk) {
							dialog.dismiss();
							TimerDetectedModule.getInstance().reset();
							TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
							finish();
                            initJumpMeeting();
						} else {
							showErrorDialog(getResources().getString(R.string.m05_error_login_pwd),dialog);
							dialog.clearText();
						}
					}
				}
				@Override
				public void onCancelClick() {
					
				}
		}).show();
	}
	/**
	 * Sure closes the error dialog and reopens the soft keyboard on the password dialog; cancel
	 * dismisses the password dialog.
	 */
	private void showErrorDialog(String msg ,final CheckPassWordDialog dialog){
		final CheckPassWordDialog errorDialog = new CheckPassWordDialog(this);
		errorDialog.setTitleStr(msg).setShowEdit(false)
		.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(CheckPassWordDialog dialog2,String editText) {
				errorDialog.dismiss();
				dialog.showSoftInputFromWindow();
			}
			@Override
			public void onCancelClick() {
				dialog.dismiss();
			}
		}).show();
	}

    /**
     * Reads the meeting result from the broadcast. Any result other than 1 clears the pending
     * invitee, so a later successful unlock opens no meeting screen.
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.srMettingResult")){


                InviteResultEntity inviteResultEntity = (InviteResultEntity) intent.getParcelableExtra("cn.com.cyrotor.learning.eweixin.srMettingResult");
                if (inviteResultEntity!=null){

                    android.util.Log.e("ADC:", "已经出现 锁屏界面了：给出的广播："+inviteResultEntity.getResult());

                    if (inviteResultEntity.getResult()!=1)
                        SRMeetingModule.getInstance().invitedPerson = null;

                }

            }
        }
    }

    /**
     * Opens the meeting screen only while SRMeetingModule holds an invitee, passing it as the
     * parcelable "invitedPerson".
     */
    public void initJumpMeeting(){
        if(!(SRMeetingModule.getInstance().invitedPerson==null)){

            Intent intent = new Intent(GestureCheckPwdActivity.this, SRMeetingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("invitedPerson",SRMeetingModule.getInstance().invitedPerson);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
