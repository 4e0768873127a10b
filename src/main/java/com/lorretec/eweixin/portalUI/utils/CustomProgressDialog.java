/*
 * Shows a LoadingCircleLayout in a screen-sized PopupWindow over an Activity; show sets the hint
 * text and starts the animation, and hide stops it and closes the popup. The popup and its view
 * are built once in the constructor and reused across every show and hide call.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.lorretec.common.log.Log;

public class CustomProgressDialog {

    private PopupWindow popWindow;
    private LoadingCircleLayout popView;
    Activity context;

    public CustomProgressDialog(Activity context){
        this.context  = context;
        init();
    }

    private void init(){
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        popView   = new LoadingCircleLayout(context);
        popWindow = new PopupWindow(popView, screenWidth, screenHeight,true);
        // Not focusable, so key events such as back still go to the Activity while the popup is
        // up.
        popWindow.setFocusable(false);
    }

    public void show(String hintString){
        Log.debug( "ZHD", "show");
        popView.setHintString(hintString);
        // Repeated show calls only update the hint and call startRolling again; the popup is
        // attached once.
        if (!popWindow.isShowing()) {
            popWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        popView.startRolling();
    }

    public void hide() {
        if (popWindow == null) {
            Log.debug( "popWindow", "pop = null");

        } else {
            // Rolling is stopped even when the popup is already hidden.
            popView.stopRolling();
            if (popWindow.isShowing()) {
                Log.debug("popWindow", "isShowing");
                popWindow.dismiss();
            }
        }
    }

    public boolean isShowing(){
        return popWindow.isShowing();
    }

}
