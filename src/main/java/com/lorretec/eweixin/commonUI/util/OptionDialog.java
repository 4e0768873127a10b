/*
 * Confirmation dialog with a title, a message, a checkbox-like option image, an optional custom
 * view and two buttons; its views are built in the constructor so the setters can be chained
 * before show. The option's state lives in optionClick and is handed to onSureClick when the
 * positive button is pressed; either button calls the listener, if any, then dismisses. dismiss
 * hides both buttons again, so setButton1Text and setButton2Text must be called before every show
 * that needs them. The back key never closes it, and dismissTimer can close it after a delay
 * through the handler.
 */
package com.lorretec.eweixin.commonUI.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class OptionDialog extends Dialog implements DialogInterface {
    public static final String TAG = "CheckPassWordDialog";
    private View mDialogView;
    private FrameLayout mFrameLayoutCustomView;
    private TextView tvTitle;
    private TextView mMessage;
    private LinearLayout mLinearLayoutMsgView;
    private ImageView mIcon;
    private Button negativeBtn;
    private Context mContext;
    private Button positiveBtn;
    private CharSequence title;
    private boolean isCancelable = true;
    private boolean optionClick = false;
    /** 提示语 */
    private TextView showContent;
    /** 输入框的父组件 */
    private LinearLayout editLne;

    private LinearLayout buttonLine;

    private ImageView option;

    private OnPopuClickListener clickListener;

    /**
     * Callbacks from the two buttons; onSureClick gets whether the option was checked at the
     * moment of the tap.
     */
    public interface OnPopuClickListener {
        void onCancelClick();

        void onSureClick(boolean isChecked);
    }


    /**
     * Bound to the looper of the thread that constructs the dialog; only a message whose arg1 is 0
     * dismisses, and any other is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int retCode = msg.arg1;
            switch (retCode) {
                case 0:
                    dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    public OptionDialog(Context context) {
        this(context, R.style.check_dialog);
    }

    public OptionDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    /**
     * Fixes the window at 160dp tall and at the screen width less 50dp wide. For example, on a
     * 1080px-wide screen where 50dp is 150px, the window is 930px wide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams wm = getWindow().getAttributes();
        wm.height = AndroidUtil.dip2px(getContext(),160);
        wm.width = width - AndroidUtil.dip2px(getContext(),50);
        getWindow().setAttributes(wm);
    }

    /**
     * Runs from the constructor after the field initialisers, so optionClick is already false and
     * the handler exists; every setter relies on the views looked up here.
     */
    private void init(Context context) {
        setCanceledOnTouchOutside(false);
        mDialogView = View.inflate(context, R.layout.option_dialog_layout, null);
        mContext = context;


        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        // title is never assigned, so this passes null and the visible title comes from
        // setTitleStr.
        tvTitle.setText(title);//标题

        option = (ImageView) mDialogView.findViewById(R.id.option_button);
        setOptionImg();
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the checked state and swaps the image to match.
                optionClick = !optionClick;
                setOptionImg();
            }
        });

        showContent = (TextView) mDialogView.findViewById(R.id.show_content);
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom_view);
        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);

        negativeBtn = (Button) mDialogView.findViewById(R.id.cencel);
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                dismiss();
            }
        });
        positiveBtn = (Button) mDialogView.findViewById(R.id.sure);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSureClick(optionClick);
                }
                dismiss();
            }
        });
        setContentView(mDialogView);
    }

    /**
     * Only the background drawable shows the state, so optionClick and the image must always be
     * updated together.
     */
    private void setOptionImg(){
        if(optionClick){
            option.setBackgroundResource(R.drawable.m07_option_dialog_check_);
        }else{
            option.setBackgroundResource(R.drawable.m07_option_dialog_uncheck_);
        }
    }

    /**
     * 设置标题文字
     */
    public OptionDialog setTitleStr(CharSequence strResId) {
        tvTitle.setText(strResId);
        return this;
    }

    /**
     * 设置标题文字的颜色
     */

    public OptionDialog setTitleColor(String colorString) {
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException for an
        // unknown string.
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    /**
     * 设置option是否显示及是否选中
     */
    public void showOption(boolean show,boolean check){
        if(show){
            this.option.setVisibility(View.VISIBLE);
        }else{
            this.option.setVisibility(View.GONE);
        }
        // The state is set even when the option is hidden, so a hidden option still passes check
        // to onSureClick.
        this.optionClick = check;
        setOptionImg();
    }

    public OptionDialog setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    /**
     * 设置Message
     */
    public OptionDialog setMessage(int resId) {
        // resId is boxed and never null, so this always makes the message visible.
        toggleView(showContent, resId);
        showContent.setText(resId);
        return this;
    }

    public OptionDialog setMessage(String message) {
        // Unlike the resource variant, this leaves visibility unchanged.
        showContent.setText(message);
        return this;
    }

    /**
     * 隐藏底部按钮
     */
    public OptionDialog hideButtonLine() {
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置按钮的背景
     */
    public OptionDialog setButtonDrawable(int resId) {
        negativeBtn.setBackgroundResource(resId);
        positiveBtn.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置左侧按钮标题
     */
    public OptionDialog setButton1Text(CharSequence strResId) {
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(strResId);
        return this;
    }

    /**
     * 设置右侧按钮标题
     */
    public OptionDialog setButton2Text(CharSequence strResId) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(strResId);
        return this;
    }

    /**
     * 载入自定义的View
     *
     * @param layoutRes View布局文件资源id
     * @param context   上下文
     */
    public OptionDialog setCustomView(int layoutRes, Context context) {
        View customView = View.inflate(context, layoutRes, null);
        // Clearing first keeps at most one custom view in the container.
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 载入自定义的View
     */
    public OptionDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        // The view must not already belong to another parent, since addView throws
        // IllegalStateException for a child that has one.
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置点击屏幕外是否取消
     */
    public OptionDialog isCancelableOnTouchOutside(boolean isCancelable) {
        // Only the outside-touch rule changes; the back key stays blocked by onBackPressed.
        this.isCancelable = isCancelable;
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * 设置对话框是否可取消
     */
    public OptionDialog isCancelable(boolean isCancelable) {
        // setCancelable normally governs the back key, but onBackPressed is overridden to do
        // nothing, so back still never closes the dialog.
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);
        return this;
    }

    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置定时取消对话框
     */
    public OptionDialog dismissTimer(long time) {
        // time is in milliseconds; the runnable only posts a message with arg1 0, and the handler
        // performs the dismiss.
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        }, time);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Buttons are hidden after each close, so a reused dialog shows only the buttons whose
        // text is set again.
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // 返回键不关闭对话框
    }

    public OptionDialog setClickListener(OnPopuClickListener listener) {
        this.clickListener = listener;
        return this;
    }

}
