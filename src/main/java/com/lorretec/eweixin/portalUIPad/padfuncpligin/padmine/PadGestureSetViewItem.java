/*
 * Drives gesture-password setup inside a container item: the user draws a pattern, draws it again
 * to confirm, and a matching pair is saved through UserSettingModule with user timeout turned on.
 * The GestureContentView hands each finished pattern to onGestureCodeInput, where mIsFirstInput
 * decides whether it is the first draw or the confirmation. Patterns shorter than four characters
 * are rejected, and each outcome appears in a short-lived PadCheckPassWordDialog from showTips.
 * The reset text returns the flow to the first draw, and a successful save closes the item two
 * seconds later.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.LockIndicator;

/**
 * 创建手势密码界面
 *
 */


public class PadGestureSetViewItem extends BaseItem implements View.OnClickListener  {

    private static final String TAG = "SettingGestureView";
    /**
     * 提示栏
     */
    private TextView mTextTip;

    private TextView mTextTitle;

    private TextView mTextCancel;

    /**
     * 手势界面容器
     */
    private FrameLayout mGestureContainer;
    /**
     * 手势界面
     */
    private GestureContentView mGestureContentView;
    /**
     * 重设密码
     */
    private TextView mTextReset;
    /**
     * 底部提示小图标
     */
    private LockIndicator mLockIndicator;

    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    /**
     * 传入参数名：是否是密保首次推荐
     */
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    /**
     * 传入参数名：电话号码
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";

    private String mParamSetUpcode = null;
    /**
     *是否第一次提交
     */
    private boolean mIsFirstInput = true;
    /**
     * 密码
     */
    private String mFirstPassword = null;
    private String mConfirmPassword = null;

    private int mParamIntentCode;

    private String mParamPhoneNumber;

    boolean setSuccess = false;

    @Override
    public View getItemView() {
        // Each call inflates a new view and builds a new gesture view and listeners for it.
        View rootView = View.inflate(context, R.layout.pad_my_gerture_seting_layout,null);
        initView(rootView);
        return rootView;
    }

    public PadGestureSetViewItem(Activity context) {
        super(context);
    }

    private void initView(View  rootView) {
        setUpViews(rootView);
        setUpListeners();
    }

    /**
     * 实例化组件
     */
    private void setUpViews(View  rootView) {

        ImageView back = (ImageView) rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.i(TAG, "setUpViews()");
        mTextTitle = (TextView) rootView.findViewById(R.id.title);
        mTextReset = (TextView) rootView.findViewById(R.id.text_reset);
        mTextReset.setClickable(false);
        mLockIndicator = (LockIndicator) rootView.findViewById(R.id.lock_indicator);
        mTextTip = (TextView) rootView.findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) rootView.findViewById(R.id.gesture_container);
        mTextTitle.setText(context.getResources().getString(R.string.setup_gesture_code));
        // Built with false and an empty saved pattern; this screen handles only onGestureCodeInput
        // and leaves the check callbacks empty.
        mGestureContentView = new GestureContentView(context, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                Log.v(TAG, "inputCode:" + inputCode);
                // A too-short pattern is cleared at once and leaves mIsFirstInput unchanged, so
                // the user retries the same step.
                if (!isInputPassValidate(inputCode)) {
                    //手势小于4个点
                    showTips(context.getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    if (mIsFirstInput) {
                        // The first valid draw is held in memory for the comparison and drawn on
                        // the small indicator.
                        mFirstPassword = inputCode;
                        updateCodeList(inputCode);
                        mTextTip.setText(context.getString(R.string.setup_gesture_pattern_again));
                        mGestureContentView.clearDrawlineState(0L);
                        mTextReset.setClickable(true);
                        mTextReset.setText(context.getString(R.string.reset_gesture_code));
                    } else {
                        // Exact string match against the first draw decides between saving and the
                        // mismatch tip.
                        if (inputCode.equals(mFirstPassword)) {
                            UserSettingModule.getInstance().setGesturePwd(inputCode);
                            //设置成功
                            showTips(context.getResources().getString(R.string.m05_setpup_gesture_ok));
                            mGestureContentView.clearDrawlineState(0L);
                            setSuccess = true;
                            // Marks user timeout as needed once a password has been stored.
                            UserSettingModule.getInstance().setNeedUserTimeout(true);

                            // The 2000 ms wait matches the tip dialog's own 2 s dismissTimer, so
                            // the success message is seen before the item finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },2000);
                        } else {
                            //两次密码不一致
                            showTips(context.getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
                            // After a mismatch the first pattern stays stored and mIsFirstInput
                            // stays false, so each further draw is compared with it again until
                            // the user taps reset.
                            mTextReset.setVisibility(View.VISIBLE);
                            mTextReset.setText(context.getString(R.string.set_gesture_pattern_reason));
                            mGestureContentView.clearDrawlineState(1300L);
                        }
                    }
                    // Reached after both valid outcomes; after the first draw it switches the flow
                    // into confirm mode.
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
        // Starts with an empty indicator.
        updateCodeList("");
    }


    /**
     * 添加点击事件
     */

    private void setUpListeners() {
        mTextReset.setOnClickListener(this);

    }
    /**
     * 展示Tips 提示窗口
     */
    private void showTips(String  msg){

        // A new dialog per tip, titled with the message, with the buttonLine view hidden, and
        // closed by dismissTimer after 2 s.
        PadCheckPassWordDialog dialog = new PadCheckPassWordDialog(context);
        dialog.setTitleStr(msg).dismissTimer(2 * 1000).hideButtonLine().show();
    }


    // 判断输入的密码长度是否不小于4
    private boolean isInputPassValidate(String inputPassword) {
        // Rejects null, empty and any code under 4 characters; e.g. length 3 fails and length 4
        // passes.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }


    private void updateCodeList(String inputCode) {
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_cancel:
                // 点击取消
                finish();
                break;
            // Reset returns to first-draw mode and clears the indicator; mFirstPassword is
            // overwritten by the next valid draw.
            case R.id.text_reset:
                // 点击重绘
                mIsFirstInput = true;
                updateCodeList("");
                mTextReset.setVisibility(View.GONE);
                mTextTip.setText(context.getString(R.string.set_gesture_pattern));
                break;
            default:
                break;
        }
    }
}
