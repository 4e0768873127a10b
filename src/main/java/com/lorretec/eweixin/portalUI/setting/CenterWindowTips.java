/*
 * Shows a modal prompt: a full-screen PopupWindow with a tinted backdrop and a centred card
 * holding a title, separator, content text and up to two buttons. The constructor builds the whole
 * view tree once. The setters then change text, gravity and button layout, and show() displays the
 * popup over the anchor's window. A button tap calls the OnClickListener and then hide(), and any
 * dismissal reaches the OnDismissListener, so a tap reports sure or cancel first and dismiss
 * second.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

public class CenterWindowTips {
    /**
     * Button layouts for setType: TYPE_SINGLE shows only the sure button, TYPE_NOTHING hides both,
     * and any other value shows both.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_NOTHING = 3;


    TextView title;
    TextView separation;
    TextView content;
    Button sureButton;
    Button cancelButton;



    private View anchorView;
    private int type = TYPE_SINGLE;
    private Activity context;
    private PopupWindow popupWindow;
    // 屏幕宽高
    private int screenWidth;
    private int screenHeight;

    public CenterWindowTips(Activity context) {
        this.context = context;
        // The screen size is read once here and becomes the popup's fixed size in initPopWindow.
        screenWidth = DeviceInfo.getScreenWidth();
        screenHeight = DeviceInfo.getScreenHeight();
        initPopWindow();
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }


    /**
     * Any value other than TYPE_SINGLE or TYPE_NOTHING takes the two-button path, which gives the
     * sure button the btn_corner_right background and shows cancel.
     */
    public void setType(int type){
        this.type=type;
        if(type==this.TYPE_SINGLE){
            cancelButton.setVisibility(View.GONE);
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.single_btn_corner_right);

            sureButton.setBackgroundDrawable(btnDrawable);
        }else if(type==this.TYPE_NOTHING){
            cancelButton.setVisibility(View.GONE);
            sureButton.setVisibility(View.GONE);
        }else{
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.btn_corner_right);
            sureButton.setBackgroundDrawable(btnDrawable);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleStr(String titleStr){
        this.title.setText(titleStr);
    }

    public void setTitleGravity(int gravity){
        // The cast assumes the title's parent in center_windowtips_layout is a LinearLayout; other
        // layout params would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
        params.gravity = gravity;
        title.setLayoutParams(params);
    }

    public void setContentStr(String contentStr){
        this.content.setText(contentStr);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    OnClickListener clickListener;


    private void initPopWindow() {

        RelativeLayout popView=new RelativeLayout(context);
        popView.setBackgroundColor(Color.parseColor("#aa000000"));
        popView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout contentLine= (LinearLayout) View.inflate(context, R.layout.center_windowtips_layout,null);
        RelativeLayout.LayoutParams pp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card fills the width minus a 20dp margin on each side and is centred by
        // CENTER_IN_PARENT.
        pp.setMargins(AndroidUtil.dip2px(context,20f),0,AndroidUtil.dip2px(context,20f),0);
        pp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLine.setLayoutParams(pp);
        this.title= (TextView) contentLine.findViewById(R.id.title);
        this.separation= (TextView) contentLine.findViewById(R.id.separation);
        this.content= (TextView) contentLine.findViewById(R.id.content);
        this.sureButton= (Button) contentLine.findViewById(R.id.sure);
        this.cancelButton= (Button) contentLine.findViewById(R.id.cencel);

        // This runs from the constructor while type still holds its default TYPE_SINGLE, so the
        // popup starts with only the sure button until setType is called.
        if(type==this.TYPE_SINGLE) {
            cancelButton.setVisibility(View.GONE);
            Drawable btnDrawable = context.getResources().getDrawable(R.drawable.single_btn_corner_right);
            sureButton.setBackgroundDrawable(btnDrawable);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null) {
                    clickListener.onSureClick();
                }
                // hide() dismisses the popup, which fires the dismiss callback after onSureClick
                // has returned.
                hide();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.onCancelClick();
                }
                hide();
            }
        });
        popView.addView(contentLine);
        // The last argument makes the popup focusable so it takes key and touch input while shown;
        // its size is the screen size captured in the constructor.
        popupWindow = new PopupWindow(popView, screenWidth, screenHeight, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void show() {
        // A title whose text equals the empty string hides both the title and its separator; any
        // other text shows them again.
        if("".equals(title.getText())){
            title.setVisibility(View.GONE);
            separation.setVisibility(View.GONE);
        }else{
            title.setVisibility(View.VISIBLE);
            separation.setVisibility(View.VISIBLE);
        }
        if(popupWindow==null){
            Log.d("ActionSheet", "can not show ActionSheet before setProp <buttons>");
        }else{
            try {
                // The anchor only supplies the window to attach to; because the popup is
                // screen-sized, the bottom-centre gravity with zero offsets lays it over the whole
                // screen. Without an anchor the activity's decor view is used. Any exception from
                // showing is caught and dropped, and then nothing appears.
                View view = anchorView == null ? context.getWindow().getDecorView(): anchorView;
                popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }catch (Exception e){
            }
        }
    }


    /**
     * Exceptions from dismiss are caught and discarded.
     */
    public void hide() {
        try {
            if(popupWindow!=null) {
                popupWindow.dismiss();
            }
        }catch (Exception e){
        }

    }

    public interface OnClickListener {
        void onSureClick();
        void onCancelClick();
    }

    public void setsureButtonStr(String buttonTitleStr){
        this.sureButton.setText(buttonTitleStr);
    }

    public void setCancelButtonStr(String buttonTitleStr){
        this.cancelButton.setText(buttonTitleStr);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
