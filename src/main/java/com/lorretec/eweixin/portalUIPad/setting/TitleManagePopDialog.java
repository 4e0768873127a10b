/*
 * Builds a pad popup dialog whose layout may include a shared title bar with a left button, a
 * title and a right button. setContentView finds the title_layout view and wires the three views.
 * Each setter stores its value and posts a numbered message to the handler, which applies the
 * value to the matching view on the handler's thread. Subclasses react to button taps by
 * overriding onClickLeft and onClickRight. Setters should follow setContentView: values reach the
 * views only through messages, initView never reapplies them, and a message handled while the
 * title bar is unset is dropped.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.commonUI.popdialog.BasePopDialog;

/**
 * PAD统一标题栏窗口
 */
public abstract class  TitleManagePopDialog extends BasePopDialog implements View.OnClickListener {

    /**标题栏容器*/
    protected FrameLayout titleBar;
    /**左按钮**/
    private TextView left;
    /**标题**/
    private TextView title;
    /**右按钮**/
    private TextView right;
    /**标题**/
    private String titleName;
    /**左按钮背景**/
    private Drawable leftBg;
    /**左按钮文字**/
    private String leftStr;
    /**右按钮背景**/
    private Drawable rightBg;
    /**右按钮文字**/
    private String rightStr;
    /**标题背景**/
    private Drawable titleBarBg;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the dialog. Each message code maps to one field: 1 is the title text, 2 the left background,
     * 3 the left text, 4 the right background, 5 the right text and 6 the bar background.
     */
    private Handler handler = new Handler(){
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The views are assigned only in initView. Layouts without title_layout leave them
            // unset, so these messages are then ignored.
            if(titleBar==null)
                return;
            if(msg.what==1){
                Log.d("title",String.valueOf(titleName));
                title.setText(titleName);
            }else if(msg.what==2){
                // Setting either left value also makes the left button visible; the right button
                // below follows the same rule.
                left.setVisibility(View.VISIBLE);
                left.setBackground(leftBg);
            }else if(msg.what==3){
                left.setVisibility(View.VISIBLE);
                left.setText(leftStr);
            }else if(msg.what==4){
                right.setVisibility(View.VISIBLE);
                right.setBackground(rightBg);
            }else if(msg.what==5){
                right.setVisibility(View.VISIBLE);
                right.setText(rightStr);
            }else if(msg.what==6){
                titleBar.setBackground(titleBarBg);
            }
        }
    };
    public TitleManagePopDialog(Context context) {
        super(context);
    }

    public TitleManagePopDialog(Context context, Bundle data) {
        super(context, data);
    }

    public TextView getRightIcon() {
        return right;
    }

    /**
     * Replaces the view that onClick matches against and that messages 4 and 5 update; the new
     * view gets no click listener here.
     */
    public void setRightIcon(TextView right) {
        this.right = right;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * The text is shown only when the handler processes message 1, not during this call.
     */
    public void setTitleName(String name) {
        this.titleName = name;
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public Drawable getLeftBg() {
        return leftBg;
    }

    public void setLeftBg(Drawable leftBg) {
        this.leftBg = leftBg;
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    public String getLeftStr() {
        return leftStr;
    }

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    public Drawable getRightBg() {
        return rightBg;
    }

    public void setRightBg(Drawable rightBg) {
        this.rightBg = rightBg;
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    public String getRightStr() {
        return rightStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
        Message msg = handler.obtainMessage();
        msg.what = 5;
        handler.sendMessage(msg);
    }

    public Drawable getTitleBarBg() {
        return titleBarBg;
    }

    public void setTitleBarBg(Drawable titleBarBg) {
        this.titleBarBg = titleBarBg;
        Message msg = handler.obtainMessage();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    /**
     * Only layouts containing a view with id title_layout get a title bar. That view must be a
     * FrameLayout holding left_btn, title and right_btn TextViews, or the casts and listener calls
     * in initView fail.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View rootView = contentView.findViewById(R.id.title_layout);
        if(rootView!=null)
            initView(rootView);
    }

    private void initView(View view){
        // These fields stay null until this point, which is what the handler's null check tests.
        titleBar = (FrameLayout)view;
        left = (TextView) view.findViewById(R.id.left_btn);
        left.setOnClickListener(this);
        title = (TextView) view.findViewById(R.id.title);
        title.setOnClickListener(this);
        right = (TextView) view.findViewById(R.id.right_btn);
        right.setOnClickListener(this);

        // The title size comes from AndroidUtil.px2sp with 42, and the colour is opaque white.
        title.setTextSize(AndroidUtil.px2sp(context,42));
        title.setTextColor(0xFFFFFFFF);
    }

    /**
     * pad标题加圆角背景
     */
    public void setFilletBg(){
        // Goes through setTitleBarBg, so the bar's rounded background appears only when message 6
        // is handled. The content background and the 10-pixel bottom padding apply at once.
        setTitleBarBg(context.getResources().getDrawable(R.drawable.pad_m05_setting_title_bg_shape));
        contentView.setBackground(context.getResources().getDrawable(R.drawable.pad_m05_popdialog_bg_shape));
        contentView.setPadding(0,0,0,10);
    }

    @Override
    public void onClick(View v) {
        // All three views share this listener. A tap on the left or right button fires its hook
        // directly, while a title tap counts only when UiUtil reports it as a double click.
        if(v.equals(left)){
            onClickLeft();
        }else if(v.equals(title)){
            if(UiUtil.getInstance().isDoubleClick())
                onDbClickTitle();
        }else if(v.equals(right)){
            onClickRight();
        }
    }

    private void onDbClickTitle(){

    }

    /**
     * 点击左按钮事件
     */
    protected void onClickLeft(){}

    /**
     * 点击右按钮事件
     */
    protected void onClickRight(){}


}
