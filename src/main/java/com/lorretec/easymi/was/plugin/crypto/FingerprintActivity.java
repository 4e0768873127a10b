/*
 * Runs the device fingerprint check for the crypto plugin and reports through its activity result,
 * using RESULT_CANCELED with an "isError" extra holding one of the codes below, which CryptoPlugin
 * forwards to the web app. After a 500 ms delay initFiner tests hardware, then lock-screen
 * security, then enrolled fingerprints, and the first failing test sets its code. When all pass it
 * shows CustomFingerDialog and starts authentication with a callback from FingerCallBackFactory
 * that shares this activity's handler and dialog.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCallBackFactory;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;

public class FingerprintActivity extends TitleManageActivity {
    /**
     * Values placed in the "isError" extra; they must stay equal to the cases CryptoPlugin
     * switches on.
     */
    private final int CODE_NONSUPPORT = 1;//设备不支持指纹认证
    private final int CODE_NOPASSWORD = 2;//该用户未设置锁屏密码
    private final int CODE_NOFINGERPRINTS = 3;//该用户未绑定指纹
    private final int CODE_CANCEL = 4;//指纹认证取消
    private final int CODE_ERROR = 6;//指纹认证失败
    private final int CODE_UNKNOWERROR = 9;//其他错误
    private Context mContext;
    private FingerprintManager mFingerprintManager;
    private CustomFingerDialog customDialog;//自己写的dialog
    /**
     * Checked in the dialog's cancel handler; this file only ever sets it to false.
     */
    private boolean isCancel = false;
    /**
     * Bound to the thread that creates the activity; it runs the delayed initFiner and is handed
     * to the fingerprint callback.
     */
    Handler handler = new Handler();
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        mContext = this;
        mFingerprintManager = FingerprintManager.getInstance(mContext);
        // initFiner runs 500 ms after creation rather than inside childOnCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initFiner();
            }
        },500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so a delayed
        // initFiner cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 初始化指纹弹层
     */
    private void initFiner() {
        // No hardware: sets code 1 and finishes at once, with no dialog.
        if(!mFingerprintManager.isHardwareDetected()){
            Intent intentErr = new Intent();
            intentErr.putExtra("isError",CODE_NONSUPPORT);
            setResult(RESULT_CANCELED,intentErr);
            finish();
        }else if(!mFingerprintManager.isKeyguardSecure()){
            // The result code is set inside popBindTipsWindow before the prompt appears, so
            // finishing by either button or by dismissal reports it.
            popBindTipsWindow(getResources().getString(R.string.m06_finger_setting), getResources().getString(R.string.m01_str_common_cancel),getResources().getString(R.string.m05_str_mysettingnormal_setting),CODE_NOPASSWORD);
        }else if(!mFingerprintManager.hasEnrolledFingerprints()){
            popBindTipsWindow(getResources().getString(R.string.m06_finger_setting), getResources().getString(R.string.m01_str_common_cancel),getResources().getString(R.string.m05_str_mysettingnormal_setting),CODE_NOFINGERPRINTS);
        }else{//设备支持
            verifiFinerDialog(getResources().getString(R.string.m06_finger_tip), CODE_CANCEL);
            // The dialog was shown on the line above, so its views exist when the callback
            // receives it.
            FingerprintManager.onFingerCallback callback= FingerCallBackFactory.getInstance().getStandFingerCallback(FingerprintActivity.this, handler, customDialog, false);
            mFingerprintManager.authenticateByOtherApp(callback);
        }
    }

    /**
     * 绑定提示弹窗
     */
    void popBindTipsWindow(String contentStr, String sure, String cancel,final int code) {
        // Only codes 2 and 3 set a result here; any other code leaves the current result
        // unchanged.
        if(code==CODE_NOPASSWORD){
            Intent intentErr = new Intent();
            intentErr.putExtra("isError",CODE_NOPASSWORD);
            setResult(RESULT_CANCELED,intentErr);
        }else if(code==CODE_NOFINGERPRINTS){
            Intent intentErr = new Intent();
            intentErr.putExtra("isError",CODE_NOFINGERPRINTS);
            setResult(RESULT_CANCELED,intentErr);
        }
        CenterWindowTips alertView = new CenterWindowTips(FingerprintActivity.this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(getResources().getString(R.string.m01_str_common_sure));
        // A non-null third argument gives a two-button prompt (type 2) whose cancel label is
        // always the common cancel string; null gives a single button (type 1).
        if (cancel != null) {
            alertView.setCancelButtonStr(getResources().getString(R.string.m01_str_common_cancel));
            alertView.setType(2);
        } else {
            alertView.setType(1);
        }

        // 设置弹出框按钮点击事件
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            /**
             * 点击确定按钮时候的事件
             */
            @Override
            public void onSureClick() {
                // Confirm opens system Settings only in the two-button form; either way the
                // activity finishes.
                if (cancel != null) {
                    goSettingPage();
                }
                finish();
            }

            /**
             * 点击取消按钮时候的事件
             */
            @Override
            public void onCancelClick() {
                // 结束当前页面
                finish();
            }
        });
        // 设置取消监听
        alertView.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 结束当前页面
                finish();
            }
        });
        // 显示弹出框
        alertView.show();
    }

    /**
     * 初始化验证指纹
     */
    public void verifiFinerDialog(String str, final int code) {
        customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
        String contentTips = "";
        // The extra tip is shown only when getGestureStatus() returns 3 and hasMayiFingerPring()
        // is true; otherwise the empty string keeps the tips hidden.
        if (mFingerprintManager.getGestureStatus() == 3 && mFingerprintManager.hasMayiFingerPring()) {
            contentTips = getString(R.string.m06_finger_use_mayi_tips);
        }
        customDialog.setOnCancelListener(str, contentTips,new CustomFingerDialog.OnCloseListener() {
            @Override
            public void onCancel() {
                // With isCancel false, its only value in this file, cancel records code 4 and
                // stops the pending authentication before the dialog and activity close.
                if (!isCancel) {
                    Intent intent = new Intent();
                    intent.putExtra("isError",CODE_CANCEL);
                    setResult(RESULT_CANCELED,intent);
                    mFingerprintManager.cancelRequest();
                    isCancel = false;
                }
                customDialog.dismiss();
                finish();
            }

            @Override
            public void onOpen() {

            }
        });
        customDialog.show();
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog and finishes without setting a result here, so the
                // caller sees the result set earlier or, if none, Android's default
                // RESULT_CANCELED with no data; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (customDialog != null && customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    finish();
                    return true;
                } else
                    return false;
            }
        });
    }
     public void goSettingPage(){
        // Settings.ACTION_SETTINGS opens the top-level system Settings screen.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

}
