package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

/**
 * window manager api finish 时，toast 将会立刻自动消失；但又希望toast常驻，只能手动取消，故封装一下
 */
public class ControlableToast {

    /**
     * constant value for infinite time， only work in
     * <code>{@link #show(String, int)}</code>
     */
    public static final int LENGTH_MAX = -1;
    private Toast  mToast;
    private Context mContext;
    private Handler mHandler;
    private boolean mCanceled;

    /**
     * Repeated shows for LENGTH_MAX are posted to this handler's thread. mCanceled true means not
     * showing.
     */
    public ControlableToast( Context context , Handler h ){
        mContext = context;
        mHandler = h;
        mCanceled = true;
        // One Toast is reused for every show, with its view replaced by the custom layout.
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        View v = View.inflate(context, R.layout.public_sending_toast, null);
        mToast.setView(v);
        mToast.setGravity(Gravity.BOTTOM, 0, 0);// 显示在底部
    }

    public ControlableToast( Context context ){
        this(context,new Handler());
    }

    /**
     * 计算距离底部的高度 （输入框的高度不同）
     * @param marginBottom
     */
    public void setMarginBottom( int marginBottom ){
        LinearLayout toastBody = (LinearLayout) ((RelativeLayout) mToast.getView()).findViewById(R.id.toast_body);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) toastBody.getLayoutParams();
        // marginBottom is added after the dp conversion, so it is in pixels. For example, at
        // density 2 this gives 80px + marginBottom.
        p.bottomMargin = AndroidUtil.dip2px( mContext,40 ) + marginBottom;
        toastBody.setLayoutParams( p );
    }

    public void show(int resId, int duration) {
    }

    /**
     * show in a time, maybe will never display if time is too long
     *
     * @param str
     *            string
     * @param duration
     *            toast diplay length
     */
    public void show(String str, int duration) {
        TextView textView = ((TextView) mToast.getView().findViewById(R.id.toast_title));
        textView.setText(str);
        // A finite duration shows once and leaves mCanceled unchanged. LENGTH_MAX while already
        // running only updates the text.
        if (duration != LENGTH_MAX) {
            mToast.setDuration(duration);
            mToast.show();
        } else if( mCanceled ) {
            mToast.setDuration(Toast.LENGTH_LONG);
            mCanceled = false;
            // use timer to show toast
            showUntilCancel();
        }
    }

    public void hide() {
        mToast.cancel();
        mCanceled = true;
    }

    public boolean isShowing() {
        return !mCanceled;
    }

    /**
     * show toast until close, use timer task to control display
     */
    private void showUntilCancel() {
        // Re-shows every 1000ms until hide() sets mCanceled. LENGTH_LONG outlasts the interval, so
        // there is no visible gap. The loop stops at the next tick.
        if (!mCanceled) {
            mToast.show();
            mHandler.postDelayed( new Runnable() {
                public void run() {
                    showUntilCancel();
                }
            }, 1000);
        }
    }
}
