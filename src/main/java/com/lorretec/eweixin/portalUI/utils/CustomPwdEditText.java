/*
 * An EditText that copies its text into a password string and, after refreshState(true, …), takes
 * input from a KeyboardUtil keyboard instead of the system soft keyboard. init must run first: it
 * stores the Activity and the optional root view, and it attaches the watcher that keeps
 * mPwdString in step with the text and forwards afterTextChanged to the registered listener.
 * refreshState builds the KeyboardUtil once, hooks up its show and hide callbacks, and installs
 * the touch and focus listeners. The int returned by the listener's onKeyBoardShow is kept in
 * keyboardTop, handed back to onKeyBoardHide and then reset to zero.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.util.KeyboardUtil;

/**
 * 支付密码，包含 SafeKeyboard
 *
 */
public class CustomPwdEditText extends EditText {
    private static final String TAG=CustomPwdEditText.class.getSimpleName();

    private KeyboardUtil mKeyBoardUtil;
    private CustomEditTextEventListener mCustomEditTextEventListener;

    /**
     * Starts empty and is rewritten by the text watcher on every change, as well as by setPassword
     * and clear, so getPwd returns the last mirrored text.
     */
    private String mPwdString = "";
    private View mRootView = null;

    private boolean processPasswardFlag;

    public CustomPwdEditText(Context context) {
        super(context);
    }

    public CustomPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /***********************************************************************************************
     * Public API
     */
    /**
     * 监听器，用于监听输入的文字参数改变情况
     *
     * @param listener 监听器
     */
    public void setCustomEditTextEventListener(CustomEditTextEventListener listener) {
        mCustomEditTextEventListener = listener;
    }

    public void init(Activity act) {
        // Passing a null root view makes refreshState build the keyboard from the Activity alone.
        init(act, null);
    }
    /**
     * @param rootView 可为null
     */
    public void init(Activity act,View rootView) {
        mActivity = act;
        mRootView = rootView;
        // Without this watcher, mPwdString would only change through setPassword and clear.
        addTextChangedListener(mWatcher);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBroad() {
        if (mKeyBoardUtil != null) {
            mKeyBoardUtil.hideKeyboard();
        }
    }

    public String getPwd() {

        return mPwdString;
    }

    /**
     * 设置密码
     *
     * @param password 密码
     */
    public void setPassword(String password) {

        mPwdString = password;
        // When init has run, setText also fires the watcher, which writes the same text into
        // mPwdString again and forwards afterTextChanged to the listener.
        setText(password);
    }

    /**
     * 初始化监听键盘
     */
    public void refreshState(boolean isOpen, boolean isRandom) {
        android.util.Log.e(TAG, "安全键盘 " + isOpen);
        if (isOpen) {
            // The keyboard is created only on the first call with isOpen true; later calls only
            // update the random flag, and a call with isOpen false does nothing. mActivity must
            // already be set by init.
            if (mKeyBoardUtil == null) {
                // A given root view is preferred; otherwise the Activity is passed as both
                // arguments.
                if (mRootView != null) {
                    mKeyBoardUtil = new KeyboardUtil(mRootView, mActivity);
                } else {
                    mKeyBoardUtil = new KeyboardUtil(mActivity, mActivity);
                }
                mKeyBoardUtil.setKeyboardListener(mKeyBoardListener);
                setEditTextTouchEvent();
            }

            if (mKeyBoardUtil != null) {
                mKeyBoardUtil.setKeyboardRandom(isRandom);
            }
        }
    }

    /*
     * 清除数据
     */
    public void clear() {
        setText("");
        // The explicit reset covers the case where init never attached the watcher, which already
        // yields "" when it is attached.
        mPwdString = "";
    }

    /**
     * 设置输入框
     */
    private void setEditTextTouchEvent() {
        // 当点击输入框再弹出软键盘
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyBoard();
                // Returning false lets the EditText still handle the touch itself (focus, cursor)
                // after the custom keyboard is shown.
                return false;
            }
        });

        // 当输入框失去焦点时隐藏键盘
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus hides the keyboard; showing it is driven by touches.
                if (!hasFocus) {
                    hideKeyBroad();
                }
            }
        });

    }

    /**
     * 显示键盘
     */
    public void showKeyBoard() {

        // This needs refreshState(true, …) to have run, because mKeyBoardUtil is otherwise null.
        // The system input method is hidden for this window first, so it does not appear together
        // with the custom keyboard.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        mKeyBoardUtil.showKeyboard();
        mKeyBoardUtil.setEditText(this);
        // 获取焦点
        requestFocus();
    }

    /***********************************************************************************************
     * Internal API
     */
    /**
     * 监听键盘，用于当键盘隐藏及显示之后刷新界面
     */
    KeyboardUtil.KeyboardListener mKeyBoardListener = new KeyboardUtil.KeyboardListener() {

        @Override
        public void onVisible() {
            if (mCustomEditTextEventListener != null) {
                // The height is only read when a listener exists to receive it.
                int height = mKeyBoardUtil.getKeyboardHeight();
                Log.debug(TAG, "height >> " + height);
                keyboardTop = mCustomEditTextEventListener.onKeyBoardShow(height);
            }
        }

        @Override
        public void onHide() {

            if (mCustomEditTextEventListener != null) {
                mCustomEditTextEventListener.onKeyBoardHide(keyboardTop);
                // Resetting to 0 means a second hide without a show in between passes 0.
                keyboardTop = 0;
            }
        }

        @Override
        public void onComple() {
        }
    };
    /**
     * 键盘显示时回调返回的值，隐藏时回传
     */
    private int keyboardTop;
    /**
     * Set by init and cleared on detach, so init must be called again before the keyboard is used
     * on a reattached view.
     */
    private Activity mActivity;

    TextWatcher mWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            mPwdString = s.toString();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {

            if (mCustomEditTextEventListener != null) {
                mCustomEditTextEventListener.afterTextChanged(s);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Drops the Activity reference once the view leaves the window.
        mActivity = null;
        super.onDetachedFromWindow();
    }

    /***********************************************************************************************
     * 自定义监听接口
     */
    public interface CustomEditTextEventListener {

        /**
         * 当输入内容改变后回调
         */
        public void afterTextChanged(Editable s);

        /**
         * 输入键盘隐藏时回调
         *
         * @param top 键盘显示时回调所返回的值
         */
        public void onKeyBoardHide(int top);

        /**
         * 输入键盘显示时回调
         *
         * @param height 键盘高度px
         * @return 键盘隐藏时回传给 onKeyBoardHide 的值
         */
        public int onKeyBoardShow(int height);
    }
}
