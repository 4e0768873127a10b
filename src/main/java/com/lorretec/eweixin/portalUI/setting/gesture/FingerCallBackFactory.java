/*
 * Supplies, from a lazily created singleton, callbacks that drive a CustomFingerDialog through
 * numeric fingerprint status and result codes. Each callback moves every report onto the
 * activity's UI thread, then switches on the code to change the dialog's title or image. It uses
 * the caller's Handler both to schedule delayed follow-up steps and, through
 * removeCallbacksAndMessages(null), to cancel them. onStatus handles progress reports and keeps a
 * registration flag for each callback. onResult handles final outcomes, where success dismisses
 * the dialog, resets TimerDetectedModule, finishes the activity and may open the meeting screen.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portalUI.metting.SRMeetingActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public class FingerCallBackFactory {
    private static final String TAG = FingerCallBackFactory.class.getName();
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static FingerCallBackFactory mInstance = null;

    /**
     * 单例
     * @return
     */
    public static FingerCallBackFactory getInstance() {
        // The outer test skips the lock once the instance exists. The inner test keeps two threads
        // that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (FingerCallBackFactory.class) {
                if (mInstance == null) {
                    mInstance = new FingerCallBackFactory();
                }
                return mInstance;
            }
        }
        return mInstance;
    }

    /**
     * 获取标准的FingerCallback
     *
     * @param activity
     * @return
     */
    public FingerprintManager.onFingerCallback getStandFingerCallback(final Activity activity, final Handler handler, final CustomFingerDialog customDialog, final boolean isJumpMeeting) {

        // A new callback is built on each call, so auth_reg belongs to that one callback. The
        // handler, however, is the caller's, and clearing it affects everything posted to it.
        FingerprintManager.onFingerCallback mFingerCallBack = new FingerprintManager.onFingerCallback() {

            // Set by code 21 and read by code 16 within onStatus. Nothing resets it, so after one
            // 21 every later status 16 shows the success image and blocks the back key.
            boolean auth_reg = false;

            @Override
            public void onStatus(final int statusMsgId, final CharSequence statusString) {
                    // Every report goes through runOnUiThread, so dialog changes happen on the UI
                    // thread whichever thread calls onStatus.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "onStatus statusMsgId:" + statusMsgId + "  statusString:" + statusString);
                            switch (statusMsgId) {
                                case 4://网络错误
                                    customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_network));
                                    break;
                                case 20://正在处理
                                    // The null token removes every pending callback and message on
                                    // the caller's handler, including delayed title changes posted
                                    // for earlier codes.
                                    handler.removeCallbacksAndMessages(null);
                                    customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_tip));
                                    break;
                                case 16://成功
                                    // Stops the timer module and sets RESULT_OK, but this branch
                                    // neither dismisses nor finishes the activity.
                                    TimerDetectedModule.getInstance().stop();
                                    activity.setResult(Activity.RESULT_OK);
                                    if (auth_reg){
                                        customDialog.setImageView(activity.getResources().getString(R.string.m06_finger_success));
                                        // Returning true consumes the back key so the dialog
                                        // cannot be closed that way. Other keys return false and
                                        // keep their default handling.
                                        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                            @Override
                                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                                if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键  
                                                    return true;
                                                } else {
                                                    return false; //默认返回 false  
                                                }

                                            }
                                        });
                                    }
                                    break;
                                case 24://稍后指纹结果
                                    customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                    // The checking title is shown at once, then replaced 500 ms
                                    // later by the text that came with the code.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.setTitleColor(statusString.toString());
                                        }
                                    }, 500);
                                    break;
                                case 34://错误
                                    customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                    // The same 500 ms sequence, ending on the fixed failure string
                                    // instead of the reported text.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail));
                                        }
                                    }, 500);
                                    break;
                                case 21://进入注册
                                    auth_reg = true;
                                    break;
                                case 33://指纹识别错误次数超限
                                    handler.removeCallbacksAndMessages(null);
                                    customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_error));
                                    // The error title stays for 2000 ms before the dialog closes.
                                    // The earlier clear keeps no older delayed title from
                                    // replacing it first.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                        }
                                    }, 2000);
                                    break;
                                default:
                                    // Unknown codes change nothing on screen and are only logged.
                                    Log.e(TAG, "onFingerCallback onStatus miss statusMsgId " + statusMsgId + " statusString " + statusString);
                                    break;
                            }
                        }
                    });
            }

            @Override
            public void onResult(final int statusMsgId, final CharSequence statusString) {
                // Posted to the UI thread in the same way as onStatus.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d(TAG, "onStatus statusMsgId:" + statusMsgId + "  statusString:" + statusString);
                        switch (statusMsgId) {
                            case 4://网络错误
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_network));
                                break;
                            case 16://成功
                                // Clears pending delayed steps so no older title overwrites the
                                // success image during the 200 ms wait.
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setImageView(activity.getResources().getString(R.string.m06_finger_success));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Order within the delay: close the dialog, reset the
                                        // timer module and record now as the user's latest time,
                                        // finish the activity, then optionally start the meeting
                                        // screen from that finishing activity.
                                        customDialog.dismiss();
                                        TimerDetectedModule.getInstance().reset();
                                        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                                        activity.finish();
                                        if (isJumpMeeting) {
                                            initJumpMeeting(activity);
                                        }
                                    }
                                }, 200);
                                break;
                            case 24://稍后指纹结果
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleColor(statusString.toString());
                                    }
                                }, 500);
                                break;
                            case 33://认证指纹失败次数超限
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_error));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                    }
                                }, 2000);
                                break;
                            case 5://标识：开U要KK码签名
                                // Clears pending steps first so no delayed title replaces this
                                // message.
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail_kk_sign));
                                break;
                            case 35://没有录入指纹
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_reg));
                                // Besides the title, a toast tells the user that no fingerprint is
                                // enrolled.
                                CustemToast.showToast(activity, activity.getResources().getString(R.string.m06_finger_no_reg_tip));
                                break;
                            case 34://错误
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail));
                                    }
                                }, 500);
                                break;
                            case 19://错误
                                // Code 19 is deliberately ignored here.
                                break;
                            default:
                                Log.e(TAG, "onFingerCallback onStatus miss statusMsgId " + statusMsgId + " statusString " + statusString);
                                break;
                        }
                    }
                });
            }
        };
        return mFingerCallBack;
    }

    private void initJumpMeeting(Activity activity) {
        // Starts SRMeetingActivity only when the meeting module holds an invited person, passing
        // it as a Parcelable under "invitedPerson". When none is held, nothing happens.
        if (SRMeetingModule.getInstance().invitedPerson != null) {
            Intent meetingIntent = new Intent(activity, SRMeetingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("invitedPerson", SRMeetingModule.getInstance().invitedPerson);
            meetingIntent.putExtras(bundle);
            activity.startActivity(meetingIntent);
        }
    }
}
