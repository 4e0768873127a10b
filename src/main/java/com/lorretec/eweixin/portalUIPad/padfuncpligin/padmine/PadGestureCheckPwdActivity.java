/*
 * Locks the app behind the stored gesture pattern: the user draws on a GestureContentView built
 * with the saved gesture password, which reports success or failure. A remaining-attempts counter,
 * persisted in UserSettingModule, starts at GESTURE_UNLOCK_COUNT, drops by one per wrong pattern
 * and goes back to the full count on success or logout. When it reaches zero, or when the user
 * confirms the forget-password dialog, the user is logged out, the gesture password cleared and
 * the activity stack returned to root. The activity also observes foreground changes, closing the
 * popup and rechecking the user timeout on each one.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public class PadGestureCheckPwdActivity extends EWeixinManagedActivity implements ActivityManager.ForeGroundObserver {
    private GestureContentView mGestureContentView;
    private FrameLayout mGestureContainer;
    private TextView mForgetPassword;
    private TextView mVerifyTextTip;
    private Object lockObj = new Object();
    private PadWindowDialog dialog;
    // 允许手势密码错误次数
    public static final int GESTURE_UNLOCK_COUNT = 4;
    private boolean isShowed;
    /**
     * Remaining attempts, loaded from storage in childOnCreate so failures survive leaving and
     * reopening the lock screen; e.g. two wrong patterns leave 2 stored.
     */
    private int count = 0;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.dialog_user_no_action);
        // Must be read before initData, which picks the tip text from it.
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        initView();
        initData();

    }

    private void initView() {
        mGestureContainer = (FrameLayout) findViewById(R.id.verify_gesture_container);
        mForgetPassword = (TextView) findViewById(R.id.forget_password);
        mVerifyTextTip = (TextView) findViewById(R.id.verify_text_tip);
        ActivityManager.getInstance().addForeGroundObserver(this);
    }

    private void initData() {
        // A full count shows the normal prompt; any lower count shows the remaining number in red,
        // e.g. 3 after one failure, so a user returning mid-attempt sees the warning again.
        if (count == GESTURE_UNLOCK_COUNT) {
            mVerifyTextTip.setText(getResources().getString(R.string.set_gesture_pattern));
        } else {
            String text = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVerifyTextTip.setText(builder);

        }

        synchronized (lockObj) {
            final Context appContext = getApplicationContext();
            String gesture_pwd = UserSettingModule.getInstance().getGesturePwd();
            // Built with true and the saved pattern; this screen reacts only to checkedSuccess and
            // checkedFail and leaves onGestureCodeInput empty.
            mGestureContentView = new GestureContentView(this, true, gesture_pwd ,
                    new GestureDrawline.GestureCallBack() {
                        @Override
                        public void onGestureCodeInput(String inputCode) {

                        }

                        @Override
                        public void checkedSuccess() {
                            // Success restores the full attempt count and restarts the user timer
                            // from now, so the lock does not come back at once.
                            count = GESTURE_UNLOCK_COUNT;
                            UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                            mGestureContentView.clearDrawlineState(0l);
                            TimerDetectedModule.getInstance().reset();
                            TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                            PadGestureCheckPwdActivity.this.finish();

                        }

                        @Override
                        public void checkedFail() {
                            // Keeps the wrong pattern visible for 1300 ms before clearing it.
                            mGestureContentView.clearDrawlineState(1300L);
                            // Decremented and stored at once, so closing the screen cannot undo a
                            // failure: starting from 4, the fourth wrong pattern makes it 0 and
                            // triggers logout.
                            count--;

                            UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                            mVerifyTextTip.setVisibility(View.VISIBLE);
                            String text = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                            builder.setSpan(redSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mVerifyTextTip.setText(builder);
                            Animation shakeAnimation = AnimationUtils.loadAnimation(appContext.getApplicationContext(), R.anim.shake);
                            // The shake draws the eye to the updated count.
                            mVerifyTextTip.startAnimation(shakeAnimation);
                            if(count <= 0){
                                CustemToast.showToast(appContext.getApplicationContext(),getResources().getString(R.string.set_gesture_input_pwd_too_many));
                                // Logout runs through a callback; local gesture state is reset
                                // only inside it, whatever retCode is, then the timer is stopped
                                // and the stack cleared to root.
                                UserManager.getInstance().logout(new DEngineCallBack() {
                                    @Override
                                    public void callBack(int retCode, Object result) {
                                        UserSettingModule.getInstance().setGesturePwd(null);
                                        UserSettingModule.getInstance().setNeedUserTimeout(false);
                                        // Reset to the full count so the next lock session after
                                        // logging in again starts with every attempt.
                                        UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                                        PadGestureCheckPwdActivity.this.finish();
                                        TimerDetectedModule.getInstance().stop();
                                        ActivityManager.getInstance().backToRoot();

                                    }
                                });
                            }
                        }
                    });
            mGestureContentView.setParentView(mGestureContainer);
            isShowed = true;


            mForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept in the field so onDestroy and notifyForeGround can hide the popup.
                    dialog = new PadWindowDialog(appContext.getApplicationContext());
                    dialog.showPopupWindow();
                    dialog.setClickListener(new PadWindowDialog.OnPopuClickListener() {
                        @Override
                        public void onSureClick() {
                            // Confirming forget-password takes the same logout and reset path as
                            // running out of attempts.
                            UserManager.getInstance().logout(new DEngineCallBack() {
                                @Override
                                public void callBack(int retCode, Object result) {
                                    UserSettingModule.getInstance().setGesturePwd(null);
                                    UserSettingModule.getInstance().setNeedUserTimeout(false);
                                    count = GESTURE_UNLOCK_COUNT;
                                    UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                                    TimerDetectedModule.getInstance().stop();
                                    ActivityManager.getInstance().backToRoot();
                                    PadGestureCheckPwdActivity.this.finish();
                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a still-open popup so it does not outlive the activity; the observer removal
        // matches the add in initView.
        if (null != dialog)
        {
            dialog.hidePopupWindow();
            dialog = null;
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);
    }

    @Override
    public void onBackPressed() {
        // The back key is swallowed, so this screen is left only through a correct pattern or a
        // logout.
        System.out.println(  "按下了back键   onBackPressed()");

    }
    @Override
    public void notifyForeGround(boolean isForeGround) {
        if(null != dialog){
            dialog.hidePopupWindow();
            dialog = null;
        }
        TimerDetectedModule.getInstance().isCurrUserTimeout();
    }
}
