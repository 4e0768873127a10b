/*
 * Provides a themed confirm dialog whose chained setters return the dialog itself. Construction
 * inflates common_hit_dialog and wires the sure and cancel views to an OnPopuClickListener.
 * onCreate then sizes the window to a fixed height and to the screen width less a margin. Both
 * buttons are hidden again on every dismiss, so setButton1Text and setButton2Text must be called
 * before each show for them to appear. The back key is swallowed, and dismissTimer can close the
 * dialog after a delay through a Handler.
 */
package com.lorretec.eweixin.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class CommonHitDialog extends Dialog implements DialogInterface {

    public static final String TAG ="CommonHitDialog";

    private View mDialogView;

    private TextView sureBtn;
    private TextView cancelBtn;
    private ImageView mIcon;
    private TextView tvTitle;
    private TextView mMessage;

    private TextView mTv_content;
    private LinearLayout editLne;
    private LinearLayout buttonLine;
    private FrameLayout mFrameLayoutCustomView;
    private OnPopuClickListener clickListener;
    private boolean isCancelable = true;
    private EditText etInput;
    private Context mContext;
    private CharSequence title;
    private LinearLayout mLinearLayoutMsgView;
    /**
     * Uses the check_dialog theme.
     */
    public CommonHitDialog(Context context) {
        this(context,R.style.check_dialog);
        init(context);

    }

    public CommonHitDialog(Context context,int theme) {
        super(context, theme);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is given a fixed height and a width equal to the screen width less dip2px of
        // 50; on a 1080-pixel-wide screen where that conversion gives 150, the width is 930.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height=AndroidUtil.dip2px(getContext(),160.0F);
        params.width=screenWidth-AndroidUtil.dip2px(getContext(),50.0F);
        getWindow().setAttributes(params);

    }

    private void init(Context context) {
        // By default a touch outside does not close the dialog; isCancelableOnTouchOutside can
        // change that.
        setCanceledOnTouchOutside(false);
        mDialogView = View.inflate(context, R.layout.common_hit_dialog, null);
        mContext = context;
        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        // mTv_content and mMessage are looked up by the same id, so setMessage and setContentStr
        // write to the same TextView.
        mTv_content = (TextView) mDialogView.findViewById(R.id.content);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom_view);
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);
        // sureBtn is the "sure" view and reports onSureClick. It does not dismiss the dialog,
        // so the listener must do that if it is wanted.
        sureBtn = (TextView) mDialogView.findViewById(R.id.sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onSureClick();
                }
            }
        });
        // cancelBtn is the "cencel" view. It reports onCancelClick and then always dismisses.
        cancelBtn = (TextView) mDialogView.findViewById(R.id.cencel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onCancelClick();
                }
                dismiss();

            }
        });
        setContentView(mDialogView);
    }
    /**
     * Sets only the title view; the title field is left unchanged.
     */
    public CommonHitDialog setTitleStr(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading '#' or with a bad length.
     */
    public CommonHitDialog setTitleColor(String colorString){
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }
    public CommonHitDialog setTitleColor(int color){
        tvTitle.setTextColor(color);
        return this;
    }

    /**
     * The int is boxed before toggleView sees it, so it is never null and this overload always
     * shows the message container.
     */
    public CommonHitDialog setMessage(int textResId) {
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    /**
     * A null message hides the whole message container; an empty string still shows it.
     */
    public CommonHitDialog setMessage(CharSequence msg) {
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }

    public CommonHitDialog setIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        return this;
    }

    public CommonHitDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }
   //隐藏分割线和 按钮
    public  CommonHitDialog hideButtonLine(){
        buttonLine.setVisibility(View.GONE);
        return this;
    }
    //设置按钮背景
    public CommonHitDialog setButtonDrawable(int resid) {
        sureBtn.setBackgroundResource(resid);
        cancelBtn.setBackgroundResource(resid);
        return this;
    }
    //设置按钮1文本
    public CommonHitDialog setButton1Text(CharSequence text) {
        sureBtn.setVisibility(View.VISIBLE);
        sureBtn.setText(text);
        return this;
    }
    //设置按钮2文本
    public CommonHitDialog setButton2Text(CharSequence text) {
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText(text);
        return this;
    }
    //自定义布局
    public CommonHitDialog setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * addView throws IllegalStateException if the given view already has a parent.
     */
    public CommonHitDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonHitDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Because onBackPressed is overridden to do nothing, the back key does not close the dialog
     * even when this is set to true.
     */
    public CommonHitDialog isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }


    // 返回键不关闭对话框
    @Override
    public void onBackPressed() {
    }
    /**
     * Visibility depends only on null, not on emptiness.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog. A
     * message with arg1 equal to 0 dismisses the dialog, and any other value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int retCode=msg.arg1;
            if ( retCode == 0 ){
                dismiss();
            }
        }
    };

    /**
     * The delay is in milliseconds, so 2000 closes the dialog about two seconds later; the posted
     * task goes through the handler, which only dismisses on arg1 0, and it is not cancelled if
     * the dialog closes earlier.
     */
    public CommonHitDialog dismissTimer(long time){
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Message message=handler.obtainMessage();
                message.arg1=0;
                handler.sendMessage(message);
            }
        },time);
        return this;
    }

    //text清空
    public void  clearText(){
        etInput.setText("");
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Hiding both buttons after dismissing means a reused dialog shows them again only after
        // the button-text setters are called again.
        super.dismiss();
        sureBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
    }


    public CommonHitDialog setClickListener(OnPopuClickListener clickListner) {
        this.clickListener = clickListner;
        return this;
    }

    public interface OnPopuClickListener{
        void onCancelClick();
        void onSureClick();
    }

    /**
     * The null check guards calls made before init has set the view.
     */
    public void setCacleBtnGone(){
        if(cancelBtn != null){
            cancelBtn.setVisibility(View.GONE);
        }
    }

    public void setContentStr(String content) {
        if (mTv_content != null) {
            mTv_content.setText(content);
        }
    }
}
