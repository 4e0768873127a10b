/*
 * Builds the lock settings screen, which has a gesture password switch, a fingerprint switch and
 * an optional face login switch, and keeps each switch in step with stored settings. childOnCreate
 * reads the intent flag and the current user, then initView looks up the views and attaches the
 * switch listeners, and initFinger sets up the fingerprint row. The gesture switch opens
 * SettingGestureView or GestureCheckView, and onActivityResult and onResume then re-read the
 * stored password to reset the switch and the modify row. The fingerprint switch goes through
 * verifiFinerDialog, which registers a callback with FingerprintManager and shows a dialog; on
 * success the callback saves the flag for the current serviceStatus. The face switch asks for
 * camera permission, starts capture with request code 11, and onActivityResult registers the
 * captured file.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.selnotix.scanFace.ScanFaceController;
import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.selnotix.scanFace.baidu.FaceError;
import com.selnotix.scanFace.baidu.OnResultListener;
import com.selnotix.scanFace.baidu.RegResult;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.CommonHitDialog;

/**
 * 手势密码设置
 *
 */
public class GestureEntryView extends TitleManageActivity {

    private static final String TAG = "GestureEntryView";
    /**
     * 是否切换到mayi指纹的Intent参数
     */
    public static final String  SWITCH_MAYI_FINGERPRINT_SYSTEM = "switch_mayi_fingerprint_system";
    /**
     * Read once from the intent in childOnCreate; when true, initFinger clears both fingerprint
     * modes and then opens the verification dialog as if the user had turned the switch on.
     */
    private boolean isSwitchMayi = false;

    /**
     * 引导手势密码设置的requestcode
     */
    private static final int SETTING_GESTURE_CODE = 100;

    /**
     * 关闭手势密码时传给GestureCheckView的参数
     */
    public final static String CLOSEPASSWORD = "CLOSEPASSWORD";


    /**
     * Row that opens GestureCheckView to change the password; it is shown and hidden together with
     * notificationLine, depending on whether a gesture password is stored.
     */
    private LinearLayout modifyGestureentryLinearlayout;

    private CheckBox gestureentrySettingBtn;
    /**
     * 手势密码选项和以下授权部分分割下线
     */
    private TextView notificationLine;

    /**
     * Cached copy of the stored gesture password, re-read in onResume, in onActivityResult and
     * after fingerprint success; this class only checks whether it is null or empty.
     */
    private String mGesturePwd;
    /**
     * Fingerprint row, hidden in initFinger when serviceStatus is 1.
     */
    private LinearLayout ll_iteminfo_finger;

    /**
     * Extra hint, made visible only when serviceStatus is 3.
     */
    private TextView mayiTips;

    private CheckBox fingerSettingBtn ;

    private Context mContext;
    private String currLoginName;
    private TextView scanFaceName;
    private CheckBox scanFaceBtn;
    private LinearLayout scanFaceLayout;
    /**
     * Tells the face switch's off branch whether an uncheck is a real close by the user or the
     * revert of a pending or failed capture; see the face listener in initView.
     */
    private boolean scanFaceFlag = true;

    private FingerprintManager mFingerprintManager;
    /**
     * Recreated on each verifiFinerDialog call; the fingerprint callbacks and key listeners always
     * act on whatever instance this field holds at that moment.
     */
    private CustomFingerDialog customDialog;

    //1：没有可用指纹方式；2：系统指纹识别方式；3：mayi指纹识别方式
    private int serviceStatus = 1;
    private TextView fingerNotice;

    /**
     * Main-thread handler for the 500 ms delayed dialog updates; the failure paths in onResult
     * call removeCallbacksAndMessages(null) on it to drop anything still queued.
     */
    Handler handler = new Handler();


    /**
     * Order matters: mFingerprintManager and isSwitchMayi must be set and initView must have
     * looked up the views before initFinger uses them.
     */
    @Override
    protected void childOnCreate() {
        Log.i(TAG, "onCreate()");
        super.childOnCreate();
        setContentView(R.layout.gestureentryview_layout);

        mContext = GestureEntryView.this;

        mFingerprintManager = FingerprintManager.getInstance(mContext);
        isSwitchMayi = getIntent().getBooleanExtra(SWITCH_MAYI_FINGERPRINT_SYSTEM,false);

        // The user name keys the per-user face login flag read and written through
        // ScanFaceController.
        currLoginName = UserManager.getInstance().getCurrUser().getUserName();
        initView();
        initFinger();
    }


    /**
     * Handles two returns: SETTING_GESTURE_CODE from SettingGestureView, and 11 from the face
     * capture started by the face switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.v(TAG, "onActivityResult");
        if (requestCode == SETTING_GESTURE_CODE) {
            // Re-read first so both branches see the password as SettingGestureView left it.
            mGesturePwd = UserSettingModule.getInstance().getGesturePwd();
            Log.v(TAG, "onActivityResult2");
            if (resultCode == RESULT_OK) {
                // A confirmed new password turns on the user timeout and shows the modify row and
                // divider.
                UserSettingModule.getInstance().setNeedUserTimeout(true);
                modifyGestureentryLinearlayout.setVisibility(View.VISIBLE);
                notificationLine.setVisibility(View.VISIBLE);
            } else {
                // 如果返回确认为空，当前则没有输入
                if (mGesturePwd == null) {
                    // With no stored password, the listener's force branch cannot fire and
                    // isPressed() is false, so this uncheck starts no screen.
                    gestureentrySettingBtn.setChecked(false);
                    modifyGestureentryLinearlayout.setVisibility(View.GONE);
                    notificationLine.setVisibility(View.GONE);
                }
            }
        } else if(requestCode == 11){
            if (resultCode == RESULT_OK) {
                final BaiduScanFaceModule module = (BaiduScanFaceModule)ScanFaceController.getInstance().getMoudle();
                boolean flag = NetworkUtil.CheckNetWork(mContext);
                // Without a network the capture is dropped and the switch is reverted;
                // scanFaceFlag is still false, so the revert does not call setOpenScanFace(false).
                if(!flag){
                    scanFaceBtn.setChecked(false);
                    Toast.makeText(mContext,getResources().getString(R.string.scan_face_str_tip_network_error),Toast.LENGTH_LONG).show();
                    return;
                }
                // data is read only on RESULT_OK; the captured image path arrives in the file_path
                // extra.
                String filePath = data.getStringExtra("file_path");
                module.registerFace(filePath, new OnResultListener<RegResult>() {

                    @Override
                    public void onResult(RegResult result) {
                        com.lorretec.common.log.Log.info(TAG,"orientation->" + result.getJsonRes());
                        // scanFaceFlag is set back to true only here, so a later uncheck by the
                        // user closes face login again.
                        scanFaceFlag = true;
                        ScanFaceController.getInstance().setOpenScanFace(true,currLoginName);
                        CustemToast.showToast(mContext,getResources().getString(R.string.scan_face_str_tip_open_succ));
                    }

                    @Override
                    public void onError(FaceError error) {
                        int errorCode = error.getErrorCode();
                        com.lorretec.common.log.Log.error(TAG,"errorCode >> " + errorCode , error);
                        // Reverting while scanFaceFlag is false skips the close branch; the tip
                        // window that follows offers a retry.
                        scanFaceBtn.setChecked(false);
                        showPopwinTip(1003);
                    }
                });

            } else {
                scanFaceBtn.setChecked(false);
            }
        }
    }

    /**
     * Shows the controller's tip for errCode in register mode; confirming checks the face switch
     * again, which re-enters its listener and requests camera permission and capture anew.
     */
    private void showPopwinTip(int errCode){
        ScanFaceController.getInstance().showPopwinTip(GestureEntryView.this, errCode, "register", new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                scanFaceBtn.setChecked(true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    /**
     * By the Android lifecycle this runs after onActivityResult and on every return from the
     * gesture screens, so the switch and row end up matching whether a non-empty password is
     * stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGesturePwd = UserSettingModule.getInstance().getGesturePwd();
        if (!TextUtils.isEmpty(mGesturePwd)) {
            modifyGestureentryLinearlayout.setVisibility(View.VISIBLE);
            notificationLine.setVisibility(View.VISIBLE);
            gestureentrySettingBtn.setChecked(true);
        } else {
            modifyGestureentryLinearlayout.setVisibility(View.GONE);
            notificationLine.setVisibility(View.GONE);
            gestureentrySettingBtn.setChecked(false);
        }
    }

    /**
     * Looks up every view and attaches the switch listeners; childOnCreate runs it before
     * initFinger, and onResume later touches the same fields.
     */
    private void initView() {
        String lockScreenTime = UserSettingModule.getInstance().getLockScreenTimeConfig();

        // Falls back to 10 when no lock time is configured; the value is only formatted into the
        // notice text.
        if (TextUtils.isEmpty(lockScreenTime)) {
            lockScreenTime = "10";
        }

        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        notificationLine = (TextView) findViewById(R.id.notification_space);
        TextView notice = (TextView) findViewById(R.id.gestureentry_setting_info);
        title.setText(getResources().getString(R.string.m05_str_mysettingnormal_password_lock));
        String lock_time_temp = String.format(getResources().getString(R.string.m05_str_mysettingnormal_common_locktime),
                lockScreenTime);

        String strTips = String.format(getResources().getString(R.string.m05_str_mysettingnormal_common_locktips),
                lock_time_temp);

        // Finds the formatted time inside the tip so only that part is painted red; for example,
        // if the time phrase starts at index 5 and is 7 characters long, the span covers 5 to 12.
        int start = strTips.indexOf(lock_time_temp);

        // The text is formatted a second time with the same arguments, so it equals strTips and
        // the indices found above still apply.
        SpannableString spanText = new SpannableString(
                String.format(getResources().getString(R.string.m05_str_mysettingnormal_common_locktips),
                        lock_time_temp));
        spanText.setSpan(new ForegroundColorSpan(Color.RED), start, start + lock_time_temp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        notice.setTextSize(13);
        notice.setText(spanText);
        //加载指纹提示
        SpannableString fingerSpanText = new SpannableString(
                getResources().getString(R.string.m05_str_mysettingnormal_mayi_finger_notice));
        fingerNotice = (TextView) findViewById(R.id.fingerprint_setting_info);
        fingerNotice.setTextSize(13);
        fingerNotice.setText(fingerSpanText);

        mayiTips = (TextView) findViewById(R.id.finger_hide_text);

        gestureentrySettingBtn = (CheckBox) findViewById(R.id.gestureenty_switch_btn);
        modifyGestureentryLinearlayout = (LinearLayout) findViewById(R.id.modify_gestureentry_linearlayout);
        // Set before the listener is attached, so it triggers nothing; onResume then overrides the
        // state from the stored password.
        gestureentrySettingBtn.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());

        fingerSettingBtn = (CheckBox) findViewById(R.id.finger_switch_btn);
        ll_iteminfo_finger = (LinearLayout) findViewById(R.id.ll_iteminfo_finger);

        gestureentrySettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read on every change, so a changed config applies without reopening the screen.
                String force_gesture_pwd_value = ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");//获取是否强制输入手势密码0：不强制，1：强制
                boolean force_gesture_pwd_falg = "1".equals(force_gesture_pwd_value);

                // This check sits outside the isPressed() guard. While a gesture password is
                // stored, any change to off, including the setChecked calls in onResume and
                // onActivityResult, snaps the switch back on and shows the admin dialog. A config
                // of "1" forces; any other value, including the default "0", does not.
                if (force_gesture_pwd_falg && !TextUtils.isEmpty(UserSettingModule.getInstance().getGesturePwd())) {
                    if (!isChecked) {
                        gestureentrySettingBtn.setChecked(true);
                        showHitDialog();
                    }
                } else {
                    // isPressed() separates user taps from setChecked calls in code, so only a tap
                    // opens SettingGestureView or GestureCheckView.
                    if (buttonView.isPressed()) {
                        if (isChecked) {//第一次使用去设置密码
                            Log.e(TAG, "onCheckedChanged isChecked : " + isChecked);
                            Intent intent = new Intent(GestureEntryView.this, SettingGestureView.class);
                            // The result comes back to onActivityResult under
                            // SETTING_GESTURE_CODE.
                            startActivityForResult(intent, SETTING_GESTURE_CODE);
                        } else {
                            //密码校验
                            Intent intent = new Intent(GestureEntryView.this, GestureCheckView.class);
                            // Started without asking for a result; onResume picks up the outcome
                            // by re-reading the stored password.
                            intent.putExtra(CLOSEPASSWORD, true);
                            startActivity(intent);
                            Log.e(TAG, "onCheckedChanged isChecked2 : " + isChecked);
                        }
                    }

                }
            }
        });
        //指纹设置开关
        fingerSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only taps open the verification, so the setChecked calls made in
                // verifiFinerDialog and initFinger don't loop back into it.
                if (buttonView.isPressed()) {
                    verifiFinerDialog(getResources().getString(R.string.m06_finger_tip), isChecked);
                }
            }
        });

        modifyGestureentryLinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GestureCheckView without the CLOSEPASSWORD extra, unlike the switch-off
                // path above.
                Intent intent = new Intent(GestureEntryView.this, GestureCheckView.class);
                startActivity(intent);
            }
        });

        scanFaceLayout = (LinearLayout) findViewById(R.id.layout_sacn_face);
        scanFaceName = (TextView) findViewById(R.id.scan_face_name);
        scanFaceBtn = (CheckBox) findViewById(R.id.scan_face_switch_btn);

        scanFaceName.setText(getResources().getString(R.string.r_m05_mysettingnormal_scan_face_login));
        // Hidden by default and shown only when the controller reports that face login is in use.
        scanFaceLayout.setVisibility(View.GONE);

        boolean hasScanFaceLogin = ScanFaceController.getInstance().useScanFaceLogin();
        if(hasScanFaceLogin){
            scanFaceLayout.setVisibility(View.VISIBLE);
            boolean openScanFace = ScanFaceController.getInstance().isOpenScanFace(currLoginName);
            // Set before the listener exists, so the saved state does not start a capture.
            scanFaceBtn.setChecked(openScanFace);

            scanFaceBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//开启刷脸登录，先采集人脸
                        Log.e(TAG, "onCheckedChanged isChecked : " + isChecked);
                        // Cleared before capture so that any uncheck before registration succeeds
                        // (denied permission, cancelled capture, no network, register error)
                        // counts as a revert and leaves face login unchanged.
                        scanFaceFlag = false;

                        // On denial the switch reverts; on grant, capture starts with request code
                        // 11 and its result is handled in onActivityResult.
                        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                            @Override
                            public void onResult(boolean result) {
                                if(result){
                                    Intent intent = new Intent();
                                    ScanFaceController.getInstance().startActivity(intent, GestureEntryView.this, 11);
                                }else{
                                    scanFaceBtn.setChecked(false);
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "onCheckedChanged isChecked2 : " + isChecked);
                        // True unless a capture is pending or has failed; only then is face login
                        // turned off for this user and the close toast shown.
                        if(scanFaceFlag){
                            ScanFaceController.getInstance().setOpenScanFace(false,currLoginName);
                            CustemToast.showToast(mContext,getResources().getString(R.string.scan_face_str_tip_close_succ));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // One TextSizeStrategy(17) instance is shared by the four titles, and one
        // LayoutSizeStrategy by the four rows.
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.gestureentry_setting_text, textStrategy);
        viewRefresher.addStrategy(R.id.modify_gestureentry_setting_text, textStrategy);
        viewRefresher.addStrategy(R.id.finger_setting_text, textStrategy);
        viewRefresher.addStrategy(R.id.scan_face_name, textStrategy);

        BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        viewRefresher.addStrategy(R.id.ll_iteminfo, lineStrategy);
        viewRefresher.addStrategy(R.id.modify_gestureentry_linearlayout, lineStrategy);
        viewRefresher.addStrategy(R.id.ll_iteminfo_finger, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_sacn_face, lineStrategy);

    }

    /**
     * 显示管理员强制开启手势密码的提示 Dialog
     */
    private void showHitDialog() {

        // Single-button dialog: cancel is hidden and outside taps don't close it, so the only way
        // out is the confirm button, which just dismisses it.
        final CommonHitDialog commonHitDialog = new CommonHitDialog(GestureEntryView.this);
        commonHitDialog.setCacleBtnGone();
        commonHitDialog.setContentStr(getResources().getString(R.string.m05_l_admin_force_start_gesture_password));
        commonHitDialog.setTitleStr(getResources().getString(R.string.m05_l_hint));
        commonHitDialog.isCancelableOnTouchOutside(false);
        commonHitDialog.setClickListener(new CommonHitDialog.OnPopuClickListener() {
            @Override
            public void onSureClick() {
                commonHitDialog.dismiss();

            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }

    /**
     * 指纹的相关初始化内容
     */
    private void initFinger() {
        // When the screen was opened to switch to mayi, both fingerprint modes are closed first,
        // so the dialog opened at the end starts from off.
        if(isSwitchMayi){
            fingerSettingBtn.setChecked(false);
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        }
        serviceStatus = mFingerprintManager.getGestureStatus();


        switch (serviceStatus) {
            //没有指纹
            case 1://1：没有可用指纹方式；
                // No usable method: the row is hidden and both modes are closed.
                ll_iteminfo_finger.setVisibility(View.GONE);
                mFingerprintManager.closeSystemFinger();
                mFingerprintManager.closeMayiFinger();
                break;

            //使用系统指纹时
            case 2://2：系统指纹识别方式；
                // The switch shows the saved per-user flag for the mode in use; setChecked in code
                // is not a tap, so no dialog opens.
                boolean finger = ConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_finger_password");
                fingerSettingBtn.setChecked(finger);
                break;

            //使用mayi指纹时
            case 3://3：mayi指纹识别方式
                mayiTips.setVisibility(View.VISIBLE);
                fingerNotice.setVisibility(View.VISIBLE);
                finger = ConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_mayi_finger_password");
                fingerSettingBtn.setChecked(finger);
                break;
        }

        //没有可用指纹时，关闭指纹设置
        if (!mFingerprintManager.hasEnrolledSystemFingerprints()) {
            // Applies whatever serviceStatus is: without enrolled system fingerprints both modes
            // are closed and the switch shows off.
            fingerSettingBtn.setChecked(false);
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        }

        //针对mayi指纹，直接显示dialog
        if(isSwitchMayi){
            // Opens verification as though the user had turned the switch on.
            verifiFinerDialog(getResources().getString(R.string.m06_finger_tip), true);
        }
    }

    /**
     * 获取指纹返回内容
     * @param errorCode
     * @return
     */
    private String getErrorString(int errorCode){
        // Maps a status code to a dialog message; codes not listed return an empty string.
        String string = "";
        switch (errorCode){
            case 33://错误，无法识别指纹
                string = getResources().getString(R.string.m06_finger_error);
                break;
            case 16:
                string = getResources().getString(R.string.m06_finger_success);
                break;
            case 34://指纹错误，请重新识别
                string = getResources().getString(R.string.m06_finger_fail);
                break;
            case 4:
                string = getResources().getString(R.string.m06_finger_no_network);
                break;
        }
        return string;
    }

    /**
     * 指纹验证
     * @param content   标题，如：指纹验证
     * @param isChecked 指纹开关当前状态
     * true: 为关闭状态, 点击后进行指纹验证，成功后即开启指纹
     * false：为开启状态，点击后进行指纹验证，成功后即关闭指纹
     */
    public void verifiFinerDialog(final String content,final boolean isChecked) {
        //没有可用指纹，进行设置指引
        if (!mFingerprintManager.hasEnrolledSystemFingerprints()) {
            // Without enrolled fingerprints no callback is registered and no dialog is shown;
            // popBindTipsWindow instead offers to open system settings.
            fingerSettingBtn.setChecked(false);
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
            popBindTipsWindow(getResources().getString(R.string.m06_finger_setting));
            return;
        }

        // Both methods post to the UI thread before they touch views, the handler or customDialog.
        FingerprintManager.onFingerCallback callback = new FingerprintManager.onFingerCallback(){

            //指纹监听回调
            @Override
            public void onStatus(final int statusMsgId, final CharSequence statusString) {
                GestureEntryView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG,"onStatus statusMsgId:"+statusMsgId+"  statusString:"+statusString);
                        switch (statusMsgId){
                            case 16:
                                // After 500 ms it shows success, sets the timeout flag, resets the
                                // idle timer, saves isChecked for the current serviceStatus and
                                // sets the switch; for example, turning on with serviceStatus 3
                                // calls setNeedUserTimeout(true) and
                                // saveUserConfigMayiFingerprintPwd(true).
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setImageView(getResources().getString(R.string.m06_finger_success));
                                        mGesturePwd = UserSettingModule.getInstance().getGesturePwd();
                                        if (isChecked) {
                                            UserSettingModule.getInstance().setNeedUserTimeout(true);
                                        }else {
                                            //没有手势密码,需要重置UserSettingModule.getInstance().setNeedUserTimeout
                                            if (TextUtils.isEmpty(mGesturePwd)){
                                                UserSettingModule.getInstance().setNeedUserTimeout(false);
                                            }
                                        }

                                        // Resetting the idle timer makes the verification just
                                        // finished count as user activity.
                                        TimerDetectedModule.getInstance().reset();
                                        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());

                                        switch (serviceStatus){
                                            case 2:
                                                ConfigManager.getInstance().saveUserConfigFingerprintPwd(isChecked);
                                                break;
                                            case 3:
                                                ConfigManager.getInstance().saveUserConfigMayiFingerprintPwd(isChecked);
                                                break;
                                            default:
                                                break;
                                        }
                                        fingerSettingBtn.setChecked(isChecked);
                                        // After success, back presses are consumed and do nothing;
                                        // this replaces the back listener set after show(), so
                                        // back no longer reverts the switch.
                                        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialogface, int i, KeyEvent keyEvent) {
                                                if (i == KeyEvent.KEYCODE_BACK) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });
                                    }
                                },500);
                                break;

                            case 34:
                                // Shown at once, while status 4 waits 500 ms.
                                customDialog.setTitleVisibilColor(getErrorString(statusMsgId));
                                break;

                            //网络状况不好
                            case 4:
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleVisibilColor(getErrorString(statusMsgId));
                                    }
                                },500);
                                break;
                            case 19:
                                // Status 19 takes no action.
                                break;
                            default:
                                Log.e(TAG,"onFingerCallback onStatus miss statusMsgId "+statusMsgId +" statusString "+statusString);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onResult(final int statusMsgId, final CharSequence statusString) {
                GestureEntryView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG,"onResult statusMsgId:"+statusMsgId+"  statusString:"+statusString);
                        // In onResult, success only resets the idle timer and dismisses the dialog
                        // after 500 ms; the switch and config are updated by the onStatus path.
                        if (statusMsgId == 16) {
                            //指纹验证成功
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TimerDetectedModule.getInstance().reset();
                                    TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                                    customDialog.dismiss();
                                }
                            },500);
                        }else if(statusMsgId == 35){
                            // Failure paths cancel any pending delayed runnables, including a
                            // queued onStatus success update, before showing their message.
                            handler.removeCallbacksAndMessages(null);
                            customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_no_reg));
                            CustemToast.showToast(context, getResources().getString(R.string.m06_finger_no_reg_tip));
                        }else if(statusMsgId == 5){
                            handler.removeCallbacksAndMessages(null);
                            customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_fail_kk_sign));
                        } else {
                            // 指纹验证失败
                            handler.removeCallbacksAndMessages(null);
                            customDialog.setTitleVisibilColor(getErrorString(statusMsgId));
                        }
                    }
                });
            }
        };
        // Turning on passes the callback to register and turning off passes it to unregister; any
        // exception is only printed, and the dialog still opens.
        try {
            //解绑
            if(!isChecked){
                mFingerprintManager.unregister(callback);
            }else{
                //绑定
                mFingerprintManager.register(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //显示指纹Dialog
        customDialog = new CustomFingerDialog(GestureEntryView.this, R.style.FingerDialog);

        String contentTips = "";

        //mayi指纹关闭指纹时，给予提示
        if (mFingerprintManager.getGestureStatus() == 3) {
            if (!isChecked) {
                contentTips = getString(R.string.m06_finger_use_mayi_tips);
            }
        }
        customDialog.setOnCancelListener(content, contentTips, new CustomFingerDialog.OnCloseListener() {
            @Override
            public void onOpen() {
            }
            @Override
            public void onCancel() {//指纹Dialog消失
                // Cancelling restores the switch to its state before the tap and cancels the
                // fingerprint request.
                fingerSettingBtn.setChecked(!isChecked);
                customDialog.dismiss();
                mFingerprintManager.cancelRequest();
            }
        });
        customDialog.show();
        // Set after show(); back does what cancel does: it dismisses, reverts the switch, cancels
        // the request and consumes the key, until the success path replaces this listener.
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    fingerSettingBtn.setChecked(!isChecked ? true : false);
                    mFingerprintManager.cancelRequest();
                    return true;
                }
                return false;
            }
        });
    }


    /**设置 完善绑定 dialog
     * @param contentStr  content
     */
    void popBindTipsWindow(String contentStr) {
        // Two-button tip: confirm opens system settings and cancel does nothing; setType(2) is
        // passed straight to CenterWindowTips.
        CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(getResources().getString(R.string.m01_str_common_sure));
        alertView.setCancelButtonStr(getResources().getString(R.string.m01_str_common_cancel));
        alertView.setType(2);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                goSettingPage();
            }

            @Override
            public void onCancelClick() {
            }
        });
        alertView.show();
    }

    public void goSettingPage() {
        // ACTION_SETTINGS opens the main system Settings screen, not a fingerprint page.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }
}
