/*
 * Pad-wide tips dialog: a centred box with a title, a separator, a message and one or two buttons,
 * drawn over a full-screen dim backdrop inside a focusable PopupWindow. Both constructors read the
 * screen size and build the whole window at once, so setters only change the text, the button
 * layout and the listener on views that already exist. Button taps call the listener and then hide
 * the window. show decides from the current title text whether the title row is visible, then
 * places the window over the anchor view or the activity's decor view.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

/**
 * pad 统一提示框
 */
public class PadCenterWindowTips {

    /**
     * Values for setType; any value other than TYPE_SINGLE shows both buttons.
     */
    public static final int TYPE_SINGLE = 1;      //单个button
    public static final int TYPE_DOUBLE = 2;      //双个button

    OnClickListener clickListener;
    private Activity context;

    private PopupWindow popupWindow;
    private int screenWidth;
    private int screenHeight;
    /**
     * Default box size in pixels, used unless the three-argument constructor supplies others; it
     * is applied as the layout params of the inflated box.
     */
    private int windowWidth = 540;
    private int windowHeight = 320;
    /**
     * Still TYPE_SINGLE when initPopWindow runs from a constructor, so a new window starts with
     * the cancel button hidden until setType selects another type.
     */
    private int type = TYPE_SINGLE;

    TextView title;
    TextView separation;
    TextView content;

    Button sureButton;
    Button cancelButton;
    private View anchorView;


    public interface OnClickListener {
        void onSureClick();

        void onCancelClick();
    }


    public PadCenterWindowTips(Activity context) {
        super();
        this.context = context;
        // The screen size is read once here and becomes the size of the popup.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        initPopWindow();
    }

    public PadCenterWindowTips(Activity context, int width, int height) {
        super();
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.windowWidth = width;
        this.windowHeight = height;
        initPopWindow();
    }



    public void setAnchorView(View view){
        anchorView = view;
    }

    /**
     * Can be called at any time after construction because the buttons already exist. It also
     * swaps the sure button's background between the single and the double corner drawables.
     */
    public void setType(int type) {
        this.type = type;
        if(type == TYPE_SINGLE){
            cancelButton.setVisibility(View.GONE);
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
            sureButton.setBackgroundDrawable(btnDrawable);
        }else{
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.btn_corner_right);
            sureButton.setBackgroundDrawable(btnDrawable);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleStr(String titleStr) {
        this.title.setText(titleStr);
    }

    public void setContentStr(String contentStr) {
        this.content.setText(contentStr);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    private void initPopWindow() {
        // 整个popuwindow布局
        RelativeLayout popView = new RelativeLayout(context);
        popView.setBackgroundColor(Color.parseColor("#88000000"));
        popView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        // popuwindow子布局
        LinearLayout contentLine = (LinearLayout) View.inflate(context, R.layout.pad_center_windowtips_layout, null);
        // 设置布局
        RelativeLayout.LayoutParams contentLineParams = new RelativeLayout.LayoutParams(windowWidth, windowHeight);
        // Adds 20 dp side margins, converted to pixels with AndroidUtil.dip2px, while the box
        // stays centred in the backdrop.
        contentLineParams.setMargins(AndroidUtil.dip2px(context, 20), 0, AndroidUtil.dip2px(context, 20), 0);
        contentLineParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLine.setLayoutParams(contentLineParams);

        title = (TextView) contentLine.findViewById(R.id.title);
        separation = (TextView) contentLine.findViewById(R.id.separation);
        content = (TextView) contentLine.findViewById(R.id.content);
        sureButton = (Button) contentLine.findViewById(R.id.sure);
        // The cancel button's id in the layout is cencel.
        cancelButton = (Button) contentLine.findViewById(R.id.cencel);
        if(type == TYPE_SINGLE){
            cancelButton.setVisibility(View.GONE);
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
            sureButton.setBackgroundDrawable(btnDrawable);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }
        // 确认按钮点击事件
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (null != clickListener) {
                    clickListener.onSureClick();
                }
                // Hides the window after the callback, whether or not a listener is set.
                PadCenterWindowTips.this.hide();
            }
        });
        // 取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (null != clickListener) {
                    clickListener.onCancelClick();
                }
                PadCenterWindowTips.this.hide();
            }
        });
        popView.addView(contentLine);

        // 创建PopupWindow对象，设置大小、焦点
        popupWindow = new PopupWindow(popView, screenWidth, screenHeight, true);
    }

    public void show() {
        // Hides the title and separator together when the title text equals an empty string, so a
        // message-only tip has no blank header.
        if ("".equals(title.getText())) {
            title.setVisibility(View.GONE);
            separation.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            separation.setVisibility(View.VISIBLE);
        }
        if(popupWindow == null ) {
            Log.d("ActionSheet" , "can not show ActionSheet before setProp <buttons>");
        } else {
            try {
                // Any exception thrown while showing is caught and ignored, so a failed show
                // leaves no trace.
                popupWindow.showAtLocation((anchorView==null)?context.getWindow().getDecorView():anchorView , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } catch (Exception e){
            }
        }
    }

    /**
     * Can be called when the window is not showing; exceptions from dismiss are ignored.
     */
    public void hide() {
        try {
            if(popupWindow != null)
                popupWindow.dismiss();
        }catch (Exception e){

        }
    }

    /**
     * Changes only the label; the type still decides whether the cancel button is visible.
     */
    public void setsureButtonStr(String buttonTitleStr) {
        this.sureButton.setText(buttonTitleStr);
    }

    public void setCancelButtonStr(String buttonTitleStr) {
        this.cancelButton.setText(buttonTitleStr);
    }
}
