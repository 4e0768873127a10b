/*
 * Shows a two-button prompt as a floating window added directly to the WindowManager, outside any
 * activity's view tree. showPopupWindow inflates the layout and adds it centered, 50 dp narrower
 * than the screen, and hidePopupWindow removes it. The isShown flag keeps these calls paired, so
 * the view is added at most once per show and removed only while shown. Either button notifies the
 * optional OnPopuClickListener and then hides the window.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

/**
 * 手势密码弹窗
 */
public class WindowDialog {
    private static final String LOG_TAG = "WindowUtils";
    private View mView = null;
    private WindowManager mWindowManager = null;
    private Context mContext = null;
    public Boolean isShown = false;
    private OnPopuClickListener clickListener;
    private int screenWidth;

    public WindowDialog(Context context) {
        // Holds only the application context, which is used for the window service, inflation and
        // dp conversion.
        mContext = context.getApplicationContext();
    }

    /**
     * 显示弹出框
     */
    public void showPopupWindow() {
        // Repeated calls while shown return early, so the same window is never added twice.
        if (isShown) {
            return;
        } else {
            isShown = true;
        }
        mWindowManager = (WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE));
        // A new view is inflated on every show, so the listeners attached in setUpView belong to
        // that view only.
        mView = setUpView(mContext);
        screenWidth = DeviceInfo.getScreenWidth();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.windowAnimations = android.R.style.Animation_Dialog;
        params.format = PixelFormat.RGBA_8888;
        params.flags = 4096;
        // TYPE_PHONE makes this a system-level window rather than one tied to an activity.
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        // For example, on a 1080 px wide screen where dip2px gives 150 px, the window is 930 px
        // wide.
        params.width = screenWidth - AndroidUtil.dip2px(mContext, 50);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mWindowManager.addView(mView, params);
    }

    public interface OnPopuClickListener{
        void onCancelClick();
        void onSureClick();
    }
    public void setClickListener(OnPopuClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 隐藏弹出框
     */
    public void hidePopupWindow() {
        // mView is checked too, since before the first show there is no view to remove.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    private View setUpView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.forget_pwd_populayout, null);
        // forget_cencel reports onCancelClick and forget_sure below reports onSureClick; each
        // notifies the listener first and then hides the window.
        Button positiveBtn = (Button) layout.findViewById(R.id.forget_cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onCancelClick();
                }
                hidePopupWindow();
            }
        });
        Button negativeBtn = (Button) layout.findViewById(R.id.forget_sure);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onSureClick();
                }
                hidePopupWindow();
            }
        });
        // Back hides the window without calling either listener method.
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        hidePopupWindow();
                        return true;
                    default:
                        return false;
                }
            }
        });
        return layout;
    }
}
