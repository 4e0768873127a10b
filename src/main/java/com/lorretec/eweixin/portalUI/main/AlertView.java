/*
 * Shows a full-screen modal alert: a dimmed backdrop with a centred box holding a title, a
 * message, a confirm button and an optional cancel button. The constructor builds the whole view
 * tree and the PopupWindow once. After that, the setters only change text and button visibility,
 * and show/hide only display or dismiss the same window. A button press first calls the registered
 * OnClickListener, if any, and then hides the alert.
 */
package com.lorretec.eweixin.portalUI.main;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

public class AlertView {

    private Activity context;

    private View anchorView;

    TextView title; // 标题的TextView
    TextView content; // 内容的TextView

    Button sureButton;
    Button cancelButton;

    private PopupWindow popupWindow; // 弹出框
    public static final int TYPE_SINGLE = 1; // 只显示确定按钮
    public static final int TYPE_DOUBLE = 2; // 显示确定和取消按钮
    /**
     * Starts as TYPE_SINGLE, and initPopWindow reads it during construction, so the cancel button
     * is hidden until setType says otherwise.
     */
    private int type = TYPE_SINGLE; // 记录类型

    /**
     * Read from DeviceInfo in the constructor and used as the popup size, so the backdrop covers
     * the whole screen.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * When no anchor is set, show() falls back to the activity's decor view.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }


    /**
     * Only TYPE_SINGLE hides the cancel button; any other value, such as TYPE_DOUBLE or 0, shows
     * it. The buttons exist once the constructor has run, so this can be called at any time after
     * that.
     */
    public void setType(int type) {
        this.type = type;
        if(type == TYPE_SINGLE){
            cancelButton.setVisibility(View.GONE);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleStr(String titleStr) {
        this.title.setText(titleStr);
    }

    public void setContentStr(String contentStr) {
        this.content.setText(contentStr);
    }

    /**
     * The listener may stay null; both buttons then just dismiss the alert.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    OnClickListener clickListener;

    /**
     * 底部按钮监听器
     */
    public interface OnClickListener {
        public void onSureClick();

        public void onCancelClick();
    }

    /**
     * Screen size must be read before initPopWindow, which sizes the PopupWindow from it.
     */
    public AlertView(Activity context) {
        this.context = context;
        screenWidth = DeviceInfo.getScreenWidth();
        screenHeight = DeviceInfo.getScreenHeight();
        initPopWindow();
    }

    private void initPopWindow() {
        RelativeLayout popView = new RelativeLayout(context);
        // A semi-transparent black backdrop behind the box.
        popView.setBackgroundColor(Color.parseColor("#aa000000"));
        popView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        LinearLayout contentLine = (LinearLayout) View.inflate(context, R.layout.pop_layout, null);
        // The box fills the width minus 20dp on each side, is fixed at 200dp high and is centred
        // in the backdrop.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (AndroidUtil.dip2px(context,200f)));
        layoutParams.setMargins(AndroidUtil.dip2px(context,20f),0,AndroidUtil.dip2px(context,20f),0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLine.setLayoutParams(layoutParams);

        title = (TextView) contentLine.findViewById(R.id.title);
        content = (TextView) contentLine.findViewById(R.id.content);
        sureButton  = (Button) contentLine.findViewById(R.id.sure);
        cancelButton   = (Button) contentLine.findViewById(R.id.cencel);

        // The field still holds its initial TYPE_SINGLE here, so this always hides the cancel
        // button at construction.
        if(type == TYPE_SINGLE){
            cancelButton.setVisibility(View.GONE);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }

        // The listener runs before hide(), so it can still read the alert's state.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onSureClick();
                }

                AlertView.this.hide();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onCancelClick();
                }
                AlertView.this.hide();
            }
        });

        popView.addView(contentLine);

        // Focusable, so the popup takes touch and key input while it is shown.
        popupWindow = new PopupWindow(popView, screenWidth, screenHeight, true);
    }



    public void show() {
        if (popupWindow == null) {
            Log.d("ActionSheet","can not show ActionSheet before setProp <buttons>");
            return;
        }else {
            try
            {
                // The popup is screen-sized, so the bottom/centre gravity with zero offsets places
                // it over the whole screen. Any exception thrown while showing is swallowed, which
                // leaves the alert unshown without an error.
                popupWindow.showAtLocation(anchorView == null?context.getWindow().getDecorView(): anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0);
            }catch(Exception e){}
        }
    }

    /**
     * Exceptions from dismiss are swallowed, so calling hide never throws.
     */
    public void hide() {
        try {
            if(popupWindow != null){
                popupWindow.dismiss();
            }
        }catch (Exception ex){

        }

    }

    public void setsureButtonStr(String buttonTitleStr) {
        sureButton.setText(buttonTitleStr);
    }

    public void setCancelButtonStr(String buttonTitleStr) {
        cancelButton.setText(buttonTitleStr);
    }
}
