/*
 * Shows a full-screen gesture-unlock overlay through WindowManager when the app comes back to the
 * foreground after the current user's idle timeout, and removes it when the app goes to the
 * background. The constructor inflates the layout, loads the remaining-attempt count from
 * UserSettingModule and registers for foreground changes, and notifyForeGround then drives show
 * and close. show builds a GestureContentView whose callbacks either reset the count and close, or
 * decrement and persist it and log the user out once it reaches zero. isShowed, guarded by
 * lockObj, stops the view from being added twice, and release unregisters the observer.
 */
package com.lorretec.eweixin.portal.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public class UserActionTimeoutDialog implements ActivityManager.ForeGroundObserver{
    private String TAG = "UserActionTimeoutDialog";
    private WindowManager windowManager = null;
    private View view;
    /**
     * Guards isShowed so show and close cannot add or remove the view at the same time.
     */
    private Object lockObj = new Object();
    private boolean isShowed = false;
    private final Context context;
    private WindowDialog dialog;

    private FrameLayout mGestureContainer;
    private TextView mVerifyTextTip;
    private TextView mForgetPassword;
    private GestureContentView mGestureContentView;
    /**
     * Remaining unlock attempts, written back to UserSettingModule after every change so a new
     * dialog instance starts from the same value.
     */
    private int count ;
    /**
     * Full attempt allowance; a count equal to it means no failed attempt is pending, which
     * selects the plain prompt in show.
     */
    public static final int GESTURE_UNLOCK_COUNT = 4;

    /**
     * Registering the observer here keeps this instance referenced by ActivityManager until
     * release is called.
     */
    public UserActionTimeoutDialog(final Context context){
        Log.info("gesture", "initialize dialog >> " + this);
        this.context = context;
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_user_no_action,null);

        mGestureContainer = (FrameLayout)view.findViewById(R.id.verify_gesture_container);
        mForgetPassword = (TextView)view.findViewById(R.id.forget_password);
        mVerifyTextTip = (TextView)view.findViewById(R.id.verify_text_tip);

        ActivityManager.getInstance().addForeGroundObserver(this);
    }

    /**
     * The tip is set before the foreground and isShowed checks, so it is refreshed even when the
     * method then returns early. Example: count 4 shows the plain prompt; count 2 shows the error
     * string formatted with 2, all in red.
     */
    public void show() {
        Log.error(TAG, "UserActionTimeoutDialog.show()");
        Log.error("gesture", "UserActionTimeoutDialog.show() obj >> " + this);

        if(count == GESTURE_UNLOCK_COUNT) {
            mVerifyTextTip.setText(context.getResources().getString(R.string.set_gesture_pattern));
        }else{
            String tip = String.format(context.getResources().getString(R.string.m05_error_gesture_nubmer), count);
            SpannableStringBuilder style = new SpannableStringBuilder(tip);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            style.setSpan(redSpan, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVerifyTextTip.setText(style);
        }

        synchronized (lockObj) {
            // The overlay is only added while the app is in the foreground and a current user
            // exists; otherwise nothing is shown and isShowed stays false.
            if (!ActivityManager.getInstance().isForeGround()) {
                return;
            }
            if (isShowed) {
                return;
            }

            final Context appContext = this.context.getApplicationContext();
            User user = UserManager.getInstance().getCurrUser();

            if (user == null) {
                return;
            }
            String username = user.getUserName();
            String gesture_pwd = UserSettingModule.getInstance().getGesturePwd();

            // A new GestureContentView is built on each successful show and checks input against
            // the stored gesture password.
            mGestureContentView = new GestureContentView(this.context,true, gesture_pwd
                    , new GestureDrawline.GestureCallBack() {
                @Override
                public void onGestureCodeInput(String inputCode) {

                }

                @Override
                public void checkedSuccess() {
                    // A correct gesture restores the full allowance and persists it before
                    // closing, then restarts idle detection through reset.
                    count = UserActionTimeoutDialog.GESTURE_UNLOCK_COUNT;
                    UserSettingModule.getInstance().setGestureUnlockFailedCount(count);

                    mGestureContentView.clearDrawlineState(0L);
                    close();
                    TimerDetectedModule.getInstance().reset();
                }

                @Override
                public void checkedFail() {
                    // Example: starting from 4, three wrong gestures leave 1 and only update the
                    // red tip with a shake; the fourth leaves 0 and triggers the logout below. The
                    // test is <= 0, so a count already at or below zero also logs out.
                    mGestureContentView.clearDrawlineState(1300L);
                    count--;
                    UserSettingModule.getInstance().setGestureUnlockFailedCount(count);

                    mVerifyTextTip.setVisibility(View.VISIBLE);
                    String tip = String.format(context.getResources().getString(R.string.m05_error_gesture_nubmer), count);
                    SpannableStringBuilder style = new SpannableStringBuilder(tip);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    style.setSpan(redSpan, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mVerifyTextTip.setText(style);

                    Animation shake = AnimationUtils.loadAnimation(appContext.getApplicationContext(), R.anim.shake);
                    mVerifyTextTip.startAnimation(shake);

                    if(count <= 0){
                        CustemToast.showToast(appContext.getApplicationContext(),context.getResources().getString(R.string.set_gesture_input_pwd_too_many));

                        // After logout the gesture password and the timeout setting are cleared
                        // and the count is restored, so the next user starts with no lock; iRet is
                        // not checked, so this runs whatever the logout result.
                        UserManager.getInstance().logout(new DEngineCallBack() {
                            @Override
                            public void callBack(int iRet, Object data) {
                                UserSettingModule.getInstance().setGesturePwd(null);
                                UserSettingModule.getInstance().setNeedUserTimeout(false);
                                UserSettingModule.getInstance().setGestureUnlockFailedCount(UserActionTimeoutDialog.GESTURE_UNLOCK_COUNT);
                                close();
                                TimerDetectedModule.getInstance().stop();
                                ActivityManager.getInstance().backToRoot();
                            }
                        });
                    }
                }
            });

            mGestureContentView.setParentView(mGestureContainer);

            // A full-screen TYPE_PHONE window is used so the lock covers every activity, not only
            // the one in front.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.windowAnimations = android.R.style.Animation_Dialog;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_DITHER;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;

            windowManager.addView(view, params);
            // Set only after addView returns, so if addView throws, isShowed stays false and a
            // later show tries again.
            isShowed = true;

            // The forgotten-password path confirms through a popup and then performs the same
            // logout and reset as running out of attempts; cancelling leaves the overlay in place.
            mForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new WindowDialog(appContext.getApplicationContext());
                    dialog.showPopupWindow();
                    dialog.setClickListener(new WindowDialog.OnPopuClickListener() {

                        @Override
                        public void onSureClick() {
                            UserManager.getInstance().logout(new DEngineCallBack() {
                                @Override
                                public void callBack(int iRet, Object data) {
                                    UserSettingModule.getInstance().setGesturePwd(null);
                                    UserSettingModule.getInstance().setNeedUserTimeout(false);
                                    count = UserActionTimeoutDialog.GESTURE_UNLOCK_COUNT;
                                    UserSettingModule.getInstance().setGestureUnlockFailedCount(UserActionTimeoutDialog.GESTURE_UNLOCK_COUNT);
                                    close();
                                    TimerDetectedModule.getInstance().stop();
                                    ActivityManager.getInstance().backToRoot();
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

    /**
     * Removes the view only when it was added, so calling close again or before show does nothing.
     */
    public void close() {
        Log.error("TAG", "this.isShowed:" + isShowed);
        synchronized (lockObj) {
            if (isShowed) {
                windowManager.removeViewImmediate(view);
                isShowed = false;
            }
        }
    }

    /**
     * After release this instance no longer receives foreground changes, and any open
     * forgotten-password popup is hidden.
     */
    public void release(){
        this.close();
        if (dialog != null){
            dialog.hidePopupWindow();
            dialog = null;
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);
    }

    /**
     * Acts only when the current user has timed out; otherwise foreground changes leave the
     * overlay as it is.
     */
    @Override
    public void notifyForeGround(boolean bForeGround) {
        boolean needUserTimeout = TimerDetectedModule.getInstance().isCurrUserTimeout();
        if(needUserTimeout){
            if(bForeGround){
                this.show();
            }else{
                this.close();
            }
        }
    }
}
