/*
 * Verifies the user's gesture pattern, or their login password as a fallback, before the gesture
 * lock is turned off or changed. childOnCreate loads the remaining-attempt count from
 * UserSettingModule and attaches a GestureContentView that reports success or failure. Each
 * failure lowers and saves the count, and reaching zero logs the user out. A gesture or password
 * that passes either clears the stored gesture and closes (when the CLOSEPASSWORD extra is set) or
 * opens SettingGestureView for a result that is then handed back to this screen's caller. The
 * password fallback is a dialog using the system keyboard, or an in-layout panel with a custom
 * keyboard when the kk_mobile_custom_keyboard config flag is on.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.KeyboardUtil;

/**
 * 手势验证页面
 *
 */
public class GestureCheckView extends TitleManageActivity implements View.OnClickListener {
    public static final String TAG = "GestureCheckView";

    /**
     * Request code for SettingGestureView; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int SETTING_GESTURE_CODE = 100;

    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    private TextView mTextCheckPwd;
    private TextView mVerifyTextTip;
    private TextView mTextTitle;

    /**
     * Set from the CLOSEPASSWORD intent extra; when true, a passed check clears the stored gesture
     * and finishes instead of opening the setup screen.
     */
    public boolean isClose = false;

    private Context context;

    /**
     * This and the panel views below stay null unless initPassView ran, which happens only when
     * the custom keyboard flag is on.
     */
    private FrameLayout passSetting;//登录密码验证布局
    private Button btnCancel;
    private Button btnConfirm;
    private EditText etPWD;
    private TextView passHint;
    private LinearLayout editLne;
    private LinearLayout settingContainer;
    private View settingView;
    /**
     * Created anew on each showPwdKeyBoardEditDialog call; the touch and focus listeners use it
     * without a null check.
     */
    KeyboardUtil keyBoardUtil;
    /**
     * True while the custom-keyboard panel shows the wrong-password state, which makes the next
     * confirm press a retry instead of a check.
     */
    boolean isShowError = false;

    /**
     * Remaining gesture attempts; decremented on each failure, saved after every change and reset
     * to GESTURE_UNLOCK_COUNT on success.
     */
    private int count;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_gesture_check);
        context = this;
        // Loaded before checkGesture attaches the pad, so the first failure decrements the value
        // saved by earlier sessions.
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        initUI();

        checkGesture();

        // onClick reads the same flag to choose the panel over the dialog, so both reads must
        // agree or the panel fields are still null.
        if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
            initPassView();
        }
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);

        mTextTitle = (TextView) findViewById(R.id.title);
        mTextTitle.setText(getResources().getString(R.string.check_gesture_code));

        mVerifyTextTip = (TextView) findViewById(R.id.text_tip);

        mTextCheckPwd = (TextView) findViewById(R.id.text_check_password);
        mTextCheckPwd.setOnClickListener(this);

        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);


        // Read here, before checkGesture attaches the pad, so it is already set when a success
        // callback runs.
        isClose = getIntent().getBooleanExtra("CLOSEPASSWORD", false);

    }
    @Override
    protected void onPause()
    {
        // Sets the inherited flag before delegating to the base class's pause handling.
        needCheckHijack = true;
        super.onPause();
    }


    /**
     * Receives the already decremented count. Example: 3 left, a failure gives 2, so the tip
     * shakes and shows the message formatted with 2; 1 left gives 0, which logs out. A count of
     * exactly 4 only sets the field to 3, with no shake or message.
     */
    private void checkGestureCount(int count) {
        if (count == 4) {
            this.count = 3;
        } else if (count > 0) {
            /**
             *  抖动效果
             */
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            mVerifyTextTip.startAnimation(shakeAnimation);

            //设置红色错误提示的文案
            String text = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The red span covers the whole formatted string, from 0 to its length.
            builder.setSpan(redSpan, 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVerifyTextTip.setText(builder);
        } else {
            /** 自动登出，清空本地缓存 */
            CustemToast.showToast(this,getResources().getString(R.string.set_gesture_input_pwd_too_many));
            // The callback ignores retCode and always clears the gesture, turns off the user
            // timeout, restores the saved count to 4, stops the timer and returns to the root
            // screen.
            UserManager.getInstance().logout(new DEngineCallBack() {

                @Override
                public void callBack(int retCode, Object result) {
                    UserSettingModule.getInstance().setGesturePwd(null);
                    UserSettingModule.getInstance().setNeedUserTimeout(false);

                    UserSettingModule.getInstance().setGestureUnlockFailedCount(4);
                    TimerDetectedModule.getInstance().stop();
                    /** 退出登录后跳到主界面用来登录 */
                    ActivityManager.getInstance().backToRoot();
                }
            });

        }

    }


    /**
     * 检查手势密码
     */
    private void checkGesture() {
    	Log.i(TAG, "checkGesture");
    	User user = UserManager.getInstance().getCurrUser();
    	// With no current user no pad is attached, so the container stays empty and only the
    	// password fallback can be used.
    	if (user != null) {
	    	String gesture_pwd = UserSettingModule.getInstance().getGesturePwd();
	        mGestureContentView = new GestureContentView(this, true, gesture_pwd, new GestureDrawline.GestureCallBack() {
	
	            @Override
	            public void checkedSuccess() {
	                Log.e(TAG, "checkedSuccess");
	                mGestureContentView.clearDrawlineState(0L);
	                // A passed check restores the full allowance, as the lock screen does.
	                count = GestureCheckPwdActivity.GESTURE_UNLOCK_COUNT;
	                UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
	                // finish() only schedules closing, so the clean-up lines after it still run.
	                if(isClose){
		                finish();
	                    UserSettingModule.getInstance().setGesturePwd(null);
	                    // The user-timeout flag is turned off only when isFingerPring() is false;
	                    // otherwise it is left unchanged.
	                    boolean finger = FingerprintManager.getInstance(context).isFingerPring();
	                    if(!finger){
		                    UserSettingModule.getInstance().setNeedUserTimeout(false);
	                    }
	                }else{
		                goToSettingGesture();
	                }
                }
	
	            @Override
	            public void checkedFail() {
	                Log.e(TAG, "checkedFail");
	                // The tip is shown and the count saved before checkGestureCount runs, so in
	                // the logout case the callback's write of 4 replaces this saved value.
	                mGestureContentView.clearDrawlineState(1300L);
	                showTips(getResources().getString(R.string.m05_error_gesture));
	                count--;
	                UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
	                checkGestureCount(count);
	
	            }
	
	            @Override
	            public void onGestureCodeInput(String inputCode) {
	
	            }
            });
	        mGestureContentView.setParentView(mGestureContainer);
        }
    }

    /**
     * 跳转到设置手势密码
     */
    protected void goToSettingGesture() {
        Intent intent = new Intent(this, SettingGestureView.class);
        this.startActivityForResult(intent, SETTING_GESTURE_CODE);
    }
    @Override
    public void onClick(View v) {
        // The back text view is the only way to leave this screen, because onBackPressed is empty.
        switch (v.getId()) {
            case R.id.text_check_password:
                if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)) {
                    showPwdKeyBoardEditDialog();
                } else {
                    showPwdEditDialog();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void showTips(String msg) {
        CheckPassWordDialog   dialog = new CheckPassWordDialog(this);
        // A message-only dialog with no button line, closed by dismissTimer(2000).
        dialog.setTitleStr(msg).dismissTimer(2000).hideButtonLine().show();
    }

    private void showPwdKeyBoardEditDialog() {
        // Reuses the panel built by initPassView; keyBoardUtil must be created before
        // setEditTextTouchEvent and requestFocus, because the focus listener it attaches calls
        // keyBoardUtil at once.
        passSetting.setVisibility(View.VISIBLE);
        editLne.setVisibility(View.VISIBLE);
        keyBoardUtil = new KeyboardUtil(this, this);
        setEditTextTouchEvent(etPWD);
        keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
        etPWD.setFocusable(true);
        etPWD.setFocusableInTouchMode(true);
        // Gaining focus runs the focus listener, which hides the system keyboard and shows the
        // custom one.
        etPWD.requestFocus();
    }

    private void showPwdEditDialog() {
        final User currUser = UserManager.getInstance().getCurrUser();
        // Read once when the dialog opens; when it is false, an offline check skips the tip and
        // goes straight to checkUserPassword.
        final boolean isShowToast = super.getIsShowToast();
        final CheckPassWordDialog checkDialog = new CheckPassWordDialog(this);
        checkDialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd)).setShowEdit(true).showSoftInputFromWindow().setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
            @Override
            public void onSureClick( final CheckPassWordDialog dialog,  String editText) {
                if(!NetworkUtil.CheckNetWork(context)&&isShowToast){
                    showTips("网络无法连接");
                    dialog.dismiss();
                    return;
                }
                // Passes the dialog text as entered, while the custom-keyboard panel trims its
                // text first.
                boolean isCheckOk =  UserManager.getInstance().checkUserPassword(currUser.getUserName(),editText);
                if (isCheckOk) {
                    dialog.dismiss();
                    if(isClose){
                        finish();
                        UserSettingModule.getInstance().setGesturePwd(null);
                        boolean finger = FingerprintManager.getInstance(context).isFingerPring();
                        if(!finger){
                            UserSettingModule.getInstance().setNeedUserTimeout(false);
                        }
                    }else{
                        goToSettingGesture();
                    }

                } else {
                    showErrorDialog(getResources().getString(R.string.m05_error_login_pwd),dialog);
                    // The password dialog stays open with an empty field behind the error dialog,
                    // which decides whether it is retried or closed.
                    dialog.clearText();
                }
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }

    /**
     * OK closes the error and reopens the soft keyboard on the password dialog for a retry; cancel
     * closes the password dialog itself and gives up the retry.
     */
    private void  showErrorDialog( final String msg, final CheckPassWordDialog dialog){
        CheckPassWordDialog   errorDialog = new CheckPassWordDialog(this);
        errorDialog.setTitleStr(msg).setShowEdit(false).setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
            @Override
            public void onSureClick( CheckPassWordDialog errorDialog, String editText) {
                errorDialog.dismiss();
                dialog.showSoftInputFromWindow();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        }).show();
    }



	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == SETTING_GESTURE_CODE) {
			// Setting a blank view as content takes the gesture pad off screen while the activity
			// finishes.
			View v = new View(this);
			this.setContentView(v);
			Log.e(TAG, "resultCode : " + resultCode);
			// Passes SettingGestureView's result code, without its data, on to whoever started
			// this screen.
			this.setResult(resultCode);
			finish();
		}
	    super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty on purpose in effect: the system back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    //登录密码验证界面
    private void initPassView(){
        passSetting =(FrameLayout) findViewById(R.id.pass_setting);
        settingContainer = (LinearLayout)findViewById(R.id.setting_container);
        View other = findViewById(R.id.other);
        // The empty listener makes this area clickable, so taps on it are consumed rather than
        // passed to views under it.
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // A fresh panel view is inflated on each call, and every panel field and listener is
        // rebound to it, so old views must be removed from settingContainer before calling again.
        settingView = View.inflate(context, R.layout.check_pwd_populayout,null);
        etPWD = (EditText) settingView.findViewById(R.id.input);
        editLne = (LinearLayout) settingView.findViewById(R.id.input_line);
        btnConfirm = (Button) settingView.findViewById(R.id.sure);
        btnCancel = (Button) settingView.findViewById(R.id.cencel);
        passHint = (TextView) settingView.findViewById(R.id.title);
        passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the current view and builds a clean one, leaving the panel
                // hidden but ready for the next open.
                passSetting.setVisibility(View.GONE);
                settingContainer.removeView(settingView);
                initPassView();
            }
        });
        final User currUser = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = super.getIsShowToast();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ADC", "isShowError:" + isShowError);
                // After a wrong password the input line is hidden, so this press only resets the
                // panel to its entry state and reopens the keyboard.
                if(isShowError){
                    passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
                    btnConfirm.setTextColor(context.getResources().getColor(R.color.skin_btn_color_disable));
                    btnConfirm.setEnabled(false);
                    etPWD.setText("");
                    isShowError = false;
                    showPwdKeyBoardEditDialog();
                    return;
                }

                // Offline with toasts enabled, the panel is hidden without checking the password.
                if(!NetworkUtil.CheckNetWork(context) &&isShowToast ){
                    showTips("网络无法连接");
                    passSetting.setVisibility(View.GONE);
                    return;
                }
                boolean isCheckOk = UserManager.getInstance().checkUserPassword(currUser.getUserName(),etPWD.getText().toString().trim());
                if (isCheckOk) {
                    hideKeyBroad();
                    passSetting.setVisibility(View.GONE);
                    if(isClose){
                        finish();
                        UserSettingModule.getInstance().setGesturePwd(null);
                        boolean finger = FingerprintManager.getInstance(context).isFingerPring();
                        if(!finger){
                            UserSettingModule.getInstance().setNeedUserTimeout(false);
                        }
                    }else{
                        goToSettingGesture();
                    }

                } else {
                    // The view is rebuilt first and the error state applied to the new view, so
                    // the panel stays visible with an empty field and the error text.
                    settingContainer.removeView(settingView);
                    initPassView();
                    passHint.setText(getResources().getString(R.string.m05_error_login_pwd));
                    editLne.setVisibility(View.GONE);
                    // The text watcher is not fired here, so confirm is enabled by hand to allow
                    // the retry press.
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(context.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                    isShowError = true;
                    hideKeyBroad();
                }

            }
        });
        etPWD.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only while the field has text, so an empty password cannot be
                // submitted from the panel.
                if (TextUtils.isEmpty(s)) {
                    btnConfirm.setTextColor(context.getResources().getColor(R.color.skin_btn_color_disable));
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(context.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });

        // The panel is fixed at 300 by 160 dp, converted to pixels for the current screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300), AndroidUtil.dip2px(context, 160));
        settingView.setLayoutParams(params);
        settingContainer.addView(settingView);
    }

    private void setEditTextTouchEvent( final EditText eText){
        // Each touch hides the system keyboard and binds the custom keyboard to this field;
        // returning false lets the EditText still handle the touch for its own cursor and focus.
        eText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
                keyBoardUtil.showKeyboard();
                keyBoardUtil.setEditText((EditText) v);
                return false;
            }
        });
        eText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    // Null-checked here only; the gain-focus branch below calls keyBoardUtil
                    // directly.
                    if (keyBoardUtil != null) {
                        keyBoardUtil.hideKeyboard();
                    }
                } else {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
                    keyBoardUtil.showKeyboard();
                    keyBoardUtil.setEditText((EditText) v);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300), AndroidUtil.dip2px(context, 160));
                    // Gaining focus also adds a 160 dp bottom margin to the panel view; losing
                    // focus does not remove it.
                    params.setMargins(0, 0, 0, AndroidUtil.dip2px(context, 160));
                    settingView.setLayoutParams(params);
                }
            }
        });

    }


    /**
     * 隐藏软件盘
     */
    private void hideKeyBroad() {
        // Both hides share one try block, so an exception from the first, for example when no view
        // has focus, also skips hiding the custom keyboard.
        try {


            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (keyBoardUtil != null) {
                keyBoardUtil.hideKeyboard();
            }
        } catch (Exception e) {

        }
    }

    Runnable task = new Runnable() {
        @Override
        public void run() {
            count = 4;
            UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
        }
    };

}
