/*
 * Shows a modal loading indicator as a translucent full-screen PopupWindow. It holds a small white
 * rounded panel with a spinning PadLoadingBall above a PadLoadingTextView whose trailing dots
 * animate. show hides any previous popup and then builds fresh views and a fresh popup, and hide
 * stops both animations before dismissing. The animations run on timers, so callers must call hide
 * (or show again) to stop them.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

/**
 * 加载圆圈
 */
public class PadCustomProgressDialog {
    Activity context;
    private Handler mHandle;
    private PadLoadingBall ball;
    private PadLoadingProgress pgbar;
    private PopupWindow popWindow;
    private Runnable runnable;
    PadLoadingTextView loadingTextView;

    public PadCustomProgressDialog(Activity context) {
        this.context = context;
        mHandle = new Handler();
    }

    public void show(){
        // The text view appends cycling dots to whatever base text it starts with, so the default
        // hint is itself three dots.
        show("...");
    }

    public void show(String hintString){
        Log.error("ZHD","show");
        // Hiding first stops the previous ball and text timers and dismisses the old popup, so
        // repeated show calls do not stack windows or leave timers running.
        hide();
        int rightPart = DeviceInfo.getScreenWidth();
        int leftPart = DeviceInfo.getScreenHeight();
        int rightPart2 = context.getResources().getDisplayMetrics().widthPixels;
        int leftPart2 = context.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout contraMeu = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contraMeu.setBackgroundColor(Color.parseColor("#88000000"));
        contraMeu.setLayoutParams(layoutParams);

        // The panel is a fixed 151dp square, centred in the dimmed backdrop.
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(AndroidUtil.dip2px(context,151),AndroidUtil.dip2px(context,151));
        menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        LinearLayout ll_main = new LinearLayout(context);
        ll_main.setOrientation(LinearLayout.VERTICAL);

        ball = new PadLoadingBall(context);
        LinearLayout.LayoutParams  balllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        balllp.gravity = Gravity.CENTER;
        // These top and bottom margins are raw pixels, not dp.
        balllp.topMargin = 60;
        ll_main.addView(ball, balllp);

        loadingTextView = new PadLoadingTextView(context);
        loadingTextView.setText(hintString);
        loadingTextView.setTextSize(11);
        loadingTextView.setMaxLines(3);
        loadingTextView.setTextColor(context.getResources().getColor(R.color.main_app_color));
        LinearLayout.LayoutParams tvlaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tvlaParams.gravity =  Gravity.CENTER;
        tvlaParams.topMargin = 30;
        tvlaParams.bottomMargin = 10;
        ll_main.addView(loadingTextView,tvlaParams);

        ll_main.setBackgroundResource(R.drawable.shape);
        // The cast assumes R.drawable.shape inflates to a shape drawable; any other drawable type
        // would throw ClassCastException here. Its fill is then set to white.
        GradientDrawable myGrad = (GradientDrawable)ll_main.getBackground();
        myGrad.setColor(Color.parseColor("#ffffffff"));

        contraMeu.addView(ll_main, menuParams);

        // The popup is sized from the activity's display metrics, so it covers the visible screen
        // area.
        popWindow = new PopupWindow(contraMeu, rightPart2,leftPart2,true);
        if (!popWindow.isShowing()) {
            popWindow.showAtLocation(context.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0 );
        }
        // Animations start after the popup is shown, and startLoading captures the current text as
        // the base for the dots.
        loadingTextView.startLoading();
        ball.startRolling();
    }

    public void hide(){
        // A non-null popWindow means an earlier show also created ball and loadingTextView, so
        // these calls never see null fields. Calling hide before any show does nothing.
        if(popWindow != null){
            ball.endRolling();
            loadingTextView.endLoading();
            if(popWindow.isShowing()){
                popWindow.dismiss();
            }
        }
    }
}
