/*
 * Shows a full-screen, dimmed PopupWindow holding a horizontal ProgressBar and a title inflated
 * from a layout, and advances the bar on a timer rather than by real progress. The constructor
 * builds the popup once from the screen size. show resets the bar to 0, shows the popup over the
 * Activity's decor view and starts a Runnable that adds 20 every 1.5 s. hide jumps to 100, stops
 * the Runnable and dismisses the popup.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

//水平的progress框
public class HorizontalProgressBar {
    private PopupWindow popuWindow;
    private Activity context;
    private ProgressBar pgbar;
    private TextView textview;
    private Handler mHandle;
    private Runnable runnable;
    private int screenHeight;
    private int screenWidth;


    public HorizontalProgressBar(Activity context){
        this.context = context;
        screenWidth = DeviceInfo.getScreenWidth();
        screenHeight = DeviceInfo.getScreenHeight();
        // A Handler created with no arguments binds to the constructing thread's Looper, so the
        // ticks run on that thread.
        mHandle = new Handler();
        initPopWindow();
    }


    public void setTitleStr(String titleStr){
        textview.setText(titleStr);
    }

    private void initPopWindow() {
        RelativeLayout popView = new RelativeLayout(context);
        popView.setBackgroundColor(Color.parseColor("#aa000000"));
        popView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout contentLine=(LinearLayout)View.inflate(context, R.layout.pop_horizontalprogressbar,null);
        // The content box is 200dp tall with 20dp side margins and sits centred in the dimmed
        // overlay.
        RelativeLayout.LayoutParams pp =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,200));
        pp.setMargins(AndroidUtil.dip2px(context,20),0,AndroidUtil.dip2px(context,20),0);
        pp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLine.setLayoutParams(pp);
        pgbar  = (ProgressBar)contentLine.findViewById(R.id.pb);
        textview = (TextView)contentLine.findViewById(R.id.titleview);
        popView.addView(contentLine);
        // The popup covers the whole screen, so the dim background blocks the Activity underneath.
        popuWindow = new PopupWindow(popView, screenWidth, screenHeight, true);
        popuWindow.setOutsideTouchable(false);
        popuWindow.setFocusable(false);
    }

    public void show(){
        if (popuWindow==null){
            Log.e("TAG","popuwindow为null");
        }else {
            try {
                pgbar.setProgress(0);
                popuWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Removing the previous Runnable keeps repeated show calls from running two
                // tickers at once.
                mHandle.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 0, progress reads 60 after three ticks (4.5 s); the
                        // Runnable keeps reposting itself until hide removes it, and ProgressBar
                        // clamps values to its max.
                        pgbar.setProgress(pgbar.getProgress()+20);
                        mHandle.postDelayed(this,1500);
                    }
                };

               mHandle.postDelayed(runnable,1500);
            }catch (Exception e){
            }
        }
    }

    public void hide(){
        try {
            if (popuWindow!=null) {
                // The bar is set to full just before dismissal; any exception in hide or show is
                // swallowed.
                pgbar.setProgress(100);
                mHandle.removeCallbacks(runnable);
                popuWindow.dismiss();
            }
        }catch (Exception e){

        }
    }
}
