/*
 * Shows a full-screen popup with a partly transparent dark backdrop holding an inflated bottom
 * sheet, which has a title, a sure button and a cancel button. Each show() builds a new window,
 * stores it in popuWindow and wires the handlers to that field. Sure and cancel tell
 * OnButtonListenter before dismissing. A tap on the sheet layout or the back key dismisses with no
 * button callback. Every dismissal, whatever causes it, then calls OnCancelListener.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.jrmf360.rplib.R;

/**
 * 底部弹出界面
 */
public class BottomPopuView {
    /**
     * Set through setOnSureListenner; when it is null the buttons only dismiss.
     */
    private OnButtonListenter    onbuttonListenter;

    /**
     * Replaced on every show(); the click, key and dismiss handlers read this field when they
     * fire, not when they were created.
     */
    private PopupWindow          popuWindow;

    private String               title;

    private String               buttonString;

    private Context              context;

    /**
     * Called from the window's dismiss listener, so it also runs after the sure button is clicked.
     */
    private OnCancelListener     onCancelListener;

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
        // The backdrop fills the screen, and the inflated sheet is placed inside it.
        RelativeLayout popRelayout = new RelativeLayout(context);
        popRelayout.setBackgroundColor(Color.parseColor("#88000000"));
        LayoutParams layout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        popRelayout.setLayoutParams(layout);

        LinearLayout contentView = (LinearLayout) View.inflate(context,
                R.layout.bottom_popuwindow_layout, null);
        TextView sureButton = (TextView) contentView.findViewById(R.id.sure_delte_button);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.cancel_delte_button);
        TextView textView = (TextView) contentView.findViewById(R.id.popuwindow_title);
        LinearLayout popuviewLayout = (LinearLayout) contentView.findViewById(R.id.bootompopu_layout);
        LinearLayout layout2 = (LinearLayout) contentView.findViewById(R.id.blankLayout);
        // A null or empty title or button text leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title))
            textView.setText(title);

        if (!TextUtils.isEmpty(buttonString))
            sureButton.setText(buttonString);

        LayoutParams pp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        pp.setMargins(0, 0, 0, 0);
        pp.addRule(RelativeLayout.ALIGN_BOTTOM);
        contentView.setLayoutParams(pp);
        popRelayout.addView(contentView);
        // Created focusable, so the window takes key input such as the back key handled below.
        popuWindow = new PopupWindow(popRelayout, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        // Dismissing after the callback also triggers onCancelListener through the dismiss
        // listener.
        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null)
                    onbuttonListenter.onSureClick();
                popuWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null)
                    onbuttonListenter.oncancelClick();
                popuWindow.dismiss();
            }
        });

        // Tapping this layout dismisses without calling OnButtonListenter; only onCancelListener
        // runs.
        popuviewLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });

        popuWindow.setAnimationStyle(R.style.AnimationFade);

        // The window was just created, so this check always passes and it is shown at the bottom,
        // centred horizontally.
        if (!popuWindow.isShowing()) {
            popuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // The layout must be focusable in touch mode to receive the back key event.
        popuviewLayout.setFocusable(true);
        popuviewLayout.setFocusableInTouchMode(true);
        popuviewLayout.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismisses on the back key's ACTION_DOWN; returning false leaves the event
                // unconsumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popuWindow.dismiss();
                    }
                }
                return false;
            }
        });

        // Set after showAtLocation, which still works because PopupWindow calls it when the window
        // is dismissed.
        popuWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        return popuWindow;
    }

    public void setOnSureListenner(OnButtonListenter listenner) {
        this.onbuttonListenter = listenner;
    }

    public interface OnButtonListenter {
        void onSureClick();

        void oncancelClick();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
