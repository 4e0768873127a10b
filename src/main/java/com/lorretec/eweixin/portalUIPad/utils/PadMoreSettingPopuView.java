/*
 * Builds and shows a popup menu of setting actions anchored below a given view. Callers set the
 * type, button text and listeners, then call show, which inflates the menu layout and hides the
 * field button for TYPE_SINGLE. It also hides the find-password entry when the global config
 * "kk_config_open_find_pwd" is "0", then wraps the layout in a focusable PopupWindow. Each action
 * button reports to the OnButtonListenter and then dismisses the window. Every dismissal, whether
 * from a button, a tap on the menu layout or the back key, reaches the OnCancelListener through
 * the window's dismiss listener.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

public class PadMoreSettingPopuView {

    private String title;

    private String buttonString;

    private PopupWindow popuWindow;

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;

    /**
     * Only TYPE_SINGLE hides the field button; TYPE_DOUBLE or any other value shows it.
     */
    private int type = TYPE_SINGLE;

    /**
     * The click handlers read these fields when a click happens, not when show runs, so a listener
     * set after show still receives callbacks.
     */
    private OnButtonListenter onbuttonListenter;
    private OnCancelListener onCancelListener;
    private Context context;

    public PadMoreSettingPopuView(Context context) {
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

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each call builds a new window and stores it in popuWindow, replacing the reference to any
     * earlier one; the returned window lets the caller dismiss it directly.
     */
    public PopupWindow show(View view) {

        RelativeLayout popRelayout = new RelativeLayout(context);
        // The ARGB value has zero alpha, so the wrapper is fully transparent and only the inflated
        // menu is visible.
        popRelayout.setBackgroundColor(Color.parseColor("#00000000"));
        popRelayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = (LinearLayout) View.inflate(context, R.layout.pad_m01_moresetting_popuwindow_layout, null);
        final Button fieldsureButton = (Button) contentView.findViewById(R.id.field_setting_button);
        Button find_password = (Button) contentView.findViewById(R.id.field_find_password);
        TextView find_password_line = (TextView) contentView.findViewById(R.id.find_pwd_line);

        if (type == TYPE_SINGLE) {
            fieldsureButton.setVisibility(View.GONE);
        } else {
            fieldsureButton.setVisibility(View.VISIBLE);
        }

        Button serversureButton = (Button) contentView.findViewById(R.id.server_setting_button);
        Button cancelButton = (Button) contentView.findViewById(R.id.cancel_delte_button);

        LinearLayout popuviewLayout = (LinearLayout) contentView.findViewById(R.id.bootompopu_layout);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.blankLayout);

        // A null or empty buttonString leaves the label that comes from the layout.
        if (!TextUtils.isEmpty(buttonString)) {
            fieldsureButton.setText(buttonString);
        }

        // The default "0" means a missing config key also hides the find-password button and its
        // divider line; any other value shows both.
        String gesturePwd1 = ConfigManager.getInstance().getGlobalConfig("kk_config_open_find_pwd", "0");
        if (gesturePwd1.equals("0")) {
            find_password.setVisibility(View.GONE);
            find_password_line.setVisibility(View.GONE);

        } else {
            find_password.setVisibility(View.VISIBLE);
            find_password_line.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps a 60dp gap below the menu inside the transparent wrapper.
        contentViewParams.setMargins(0, 0, 0, AndroidUtil.dip2px(context, 60.0F));
        contentViewParams.addRule(RelativeLayout.ALIGN_BOTTOM);
        contentView.setLayoutParams(contentViewParams);
        popRelayout.addView(contentView);

        // A non-null background drawable together with outside-touchable lets a touch outside the
        // popup close it; focusable lets the popup receive key events.
        popuWindow = new PopupWindow(popRelayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popuWindow.setFocusable(true);
        popuWindow.setBackgroundDrawable(new BitmapDrawable());
        popuWindow.setOutsideTouchable(true);
        fieldsureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onfieldSureClick();
                }
                // The callback runs before dismiss, so a button click first reports its own action
                // and then also triggers onCancel through the dismiss listener.
                popuWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });


        serversureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onserverSureClick();
                }
                popuWindow.dismiss();
            }
        });

        find_password.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onFindPassWordClick();
                }
                popuWindow.dismiss();
            }
        });


        // A tap on the menu layout itself closes the popup without any OnButtonListenter callback,
        // though onCancel still fires.
        popuviewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                popuWindow.dismiss();
            }
        });

        popuWindow.setAnimationStyle(R.style.AnimationFade);    //设置popuwindow显示的动画
        if (!popuWindow.isShowing()) {
            popuWindow.showAsDropDown(view);
        }

        popuviewLayout.setFocusable(true);
        popuviewLayout.setFocusableInTouchMode(true);
        // The handler dismisses on back-key down but returns false, so the key event is not
        // consumed and keeps propagating.
        popuviewLayout.setOnKeyListener(new OnKeyListener() {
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

        // Registered last, yet it covers every dismiss path above, because each of them ends in
        // popuWindow.dismiss().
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

        void onfieldSureClick();

        void onserverSureClick();

        void oncancelClick();

        void onFindPassWordClick();

    }

    public interface OnCancelListener {

        void onCancel();


    }
}
