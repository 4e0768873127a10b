/*
 * Shows a bottom confirm sheet in a full-screen PopupWindow over a half-transparent dark backdrop.
 * Callers set the title, button text and listeners, then call show. show inflates
 * bottom_popuwindow_layout, wires the sure, cancel and outside taps, and anchors the window to the
 * bottom centre of the given view. Every path out of the sheet goes through dismiss, so the
 * OnCancelListener fires on each close, including after the sure and cancel callbacks.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;

public class BottomPopuView {
    /**
     * Replaced by each show call. The click handlers read this field when tapped, so they dismiss
     * the most recently created window.
     */
    private PopupWindow popuWindow;
    private Context context;
    private String title;
    private String buttonString;
    private OnButtonListenter onbuttonListenter;
    private OnCancelListener onCancelListener;

    public BottomPopuView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButtonString(String buttonstring) {
        this.buttonString = buttonstring;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public PopupWindow show(View view) {
        // 整个popuwindow布局
        RelativeLayout popRelayout = new RelativeLayout(context);
        // #88000000 is black at alpha 0x88, about 53 percent opaque.
        popRelayout.setBackgroundColor(Color.parseColor("#88000000"));
        popRelayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        // popuwindow子布局
        LinearLayout mLinearLayout = (LinearLayout) View.inflate(context, R.layout.bottom_popuwindow_layout, null);

        TextView sureButton = (TextView) mLinearLayout.findViewById(R.id.sure_delte_button);
        TextView cancelButton = (TextView) mLinearLayout.findViewById(R.id.cancel_delte_button);
        TextView textView = (TextView) mLinearLayout.findViewById(R.id.popuwindow_title);

        LinearLayout popuviewLayout = (LinearLayout) mLinearLayout.findViewById(R.id.bootompopu_layout);
        LinearLayout layout = (LinearLayout)mLinearLayout.findViewById(R.id.blankLayout);
        // Null or empty strings keep the texts defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        if (!TextUtils.isEmpty(buttonString)) {
            sureButton.setText(buttonString);

        }

        // 设置布局
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearLayoutParams.setMargins(0, 0, 0, 0);
        linearLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM);
        mLinearLayout.setLayoutParams(linearLayoutParams);
        popRelayout.addView(mLinearLayout);
        // The last argument makes the window focusable, so it receives key events such as back.
        popuWindow = new PopupWindow(popRelayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        // 确认按钮点击事件
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The listener is read at tap time, so a listener set after show still gets the
                // call.
                if (null != onbuttonListenter) {
                    onbuttonListenter.onSureClick();
                }

                popuWindow.dismiss();
            }
        });

        // 取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });
        // A tap on bootompopu_layout closes the sheet without calling either button callback; only
        // the dismiss listener runs.
        popuviewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });
        popuWindow.setAnimationStyle(R.style.AnimationFade);
        if (!popuWindow.isShowing()) {
            popuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        popuviewLayout.setFocusable(true);
        popuviewLayout.setFocusableInTouchMode(true);
        // Returns false, so the back key event is not consumed after the dismiss.
        popuviewLayout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popuWindow.dismiss();
                    }
                }
                return false;
            }
        });

        // Runs on every dismissal, whatever closed the window.
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (null != onCancelListener) {
                    onCancelListener.onCancel();
                }

            }

        });
        return popuWindow;

    }

    /**
     * Despite its name, this sets the listener for both the sure and the cancel button.
     */
    public void setOnSureListenner(OnButtonListenter listenner) {
        onbuttonListenter = listenner;
    }

    public interface OnButtonListenter {
        public void onSureClick();

        public void oncancelClick();
    }
 public interface  OnCancelListener{
     public void onCancel( );
 }


}
