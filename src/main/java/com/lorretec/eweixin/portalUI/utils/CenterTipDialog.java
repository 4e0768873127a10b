/*
 * Centered confirmation dialog with a title, icon, message, optional text input, optional custom
 * view and two buttons, set up through chained setters that return the dialog. The whole view is
 * inflated and wired in the constructor, so setters may be called before show; onCreate then sizes
 * the window. The sure button hands the trimmed input to the OnPopuClickListener and leaves
 * closing to it, while the cancel button notifies the listener and always dismisses. The back key
 * never closes it, and dismissTimer can close it after a delay.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class CenterTipDialog  extends Dialog implements DialogInterface {


    public static final String TAG = "CheckPassWordDialog";
    private TextView tvTitle;
    private TextView mMessage, mLine;
    private ImageView mIcon;
    private FrameLayout mFrameLayoutCustomView;
    private Button positiveBtn;
    private Button negativeBtn;
    private boolean isCancelable = true;
    private LinearLayout mLinearLayoutMsgView, buttonLine, editLne;
    private View mDialogView;
    private OnPopuClickListener clickListener;
    private EditText etInput;
    private CharSequence title;
    private boolean singleBtn;

    private Context mContext;

    /**
     * All views are looked up and listeners attached in init, so every setter below relies on the
     * constructor having run it.
     */
    public CenterTipDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public CenterTipDialog(Context context) {
        this(context, R.style.check_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is 160dp tall and as wide as the screen minus 50dp, leaving a margin at the
        // sides.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params =getWindow().getAttributes();
        params.height = AndroidUtil.dip2px( getContext() , 160 );
        params.width = width - AndroidUtil.dip2px( getContext(),50);
        getWindow().setAttributes(params);
    }

    /**
     * Outside touches are turned off here and onBackPressed is empty, so only the buttons,
     * dismissTimer or an explicit dismiss close the dialog unless isCancelableOnTouchOutside turns
     * outside touches back on.
     */
    private void init(Context context) {
        // 设置不可取消，否则返回键和点击外部取消
        setCanceledOnTouchOutside(false);

        mDialogView = View.inflate(context, R.layout.check_pwd_populayout,
                null);
        mContext = context;
        //标题栏
        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        // title has not been assigned when this runs; setTitleStr sets the shown text afterwards.
        tvTitle.setText(title);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);

        //内容
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mLinearLayoutMsgView = (LinearLayout) mDialogView
                .findViewById(R.id.content_line);
        mLine = (TextView) mDialogView.findViewById(R.id.line);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom_view);

        //输入框
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        // The watcher reads negativeBtn only when the text changes, which happens after init has
        // assigned that field below.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG," -- " + s);
                // Empty input greys out and disables the sure button, and any character re-enables
                // it with its normal colour list; whitespace-only input counts as non-empty here
                // even though the listener receives it trimmed to an empty string.
                if (TextUtils.isEmpty(s)) {
                    negativeBtn.setTextColor(mContext.getResources().getColor(R.color.color_button_not_enable));
                    negativeBtn.setEnabled(false);
                } else {
                    negativeBtn.setEnabled(true);
                    negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);

        // negativeBtn holds the layout's sure button; its tap reports onSureClick and does not
        // dismiss, so the listener must dismiss the dialog it is handed.
        negativeBtn = (Button) mDialogView.findViewById(R.id.sure);
        //确定
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSureClick(CenterTipDialog.this, etInput.getText().toString().trim());
                }
            }
        });

        // positiveBtn holds the cancel button; its tap notifies onCancelClick when a listener is
        // set and then dismisses either way.
        positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
        //取消
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                dismiss();
            }
        });

        setContentView(mDialogView);
    }

    /**
     * 单个按钮
     *
     * @param isSingleBtn
     * @return
     */
    public CenterTipDialog singleButton(boolean isSingleBtn) {
        // Only true changes anything: the sure button is hidden and the cancel button gets the
        // bottom-corner background and the sure label, so its tap still goes to onCancelClick and
        // dismisses; passing false does not restore the two-button look.
        singleBtn = isSingleBtn;
        if (singleBtn) {
            negativeBtn.setVisibility(View.GONE);
            mDialogView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_round_bg));
            positiveBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_corner_bottom_selector));
            mLine.setVisibility(View.VISIBLE);
            positiveBtn.setText(mContext.getResources().getString(R.string.m05_l_center_btn_sure));
        }
        return this;
    }

    /**
     * 设置是否显示输入框
     *
     * @param isShowEdit
     * @return
     */
    public CenterTipDialog setShowEdit(boolean isShowEdit) {
        // Hiding the input also enables the sure button, because with no field to type in the text
        // watcher would never enable it.
        if (isShowEdit) {
            editLne.setVisibility(View.VISIBLE);
        } else {
            editLne.setVisibility(View.GONE);
            negativeBtn.setEnabled(true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        }
        return this;
    }

    /**
     * 标题
     *
     * @param title
     * @return
     */
    public CenterTipDialog setTitleStr(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }


    public CenterTipDialog setTitleColor(String colorString) {
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public CenterTipDialog setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public CenterTipDialog setMessage(int textResId) {
        // The boxed resource id is never null, so this always shows the message row.
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    public CenterTipDialog setMessage(String msg) {
        // A null string hides the whole message row; an empty string keeps it visible.
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }

    public CenterTipDialog setIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        return this;
    }

    public CenterTipDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    public CenterTipDialog hideButtonLine() {
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置按钮背景
     *
     * @param resid
     * @return
     */
    public CenterTipDialog setButtonDrawable(int resid) {

        negativeBtn.setBackgroundResource(resid);
        positiveBtn.setBackgroundResource(resid);
        return this;
    }

    /**
     * 按钮1的内容
     *
     * @param text
     * @return
     */
    public CenterTipDialog setButton1Text(CharSequence text) {
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }

    /**
     * 按钮2的内容
     *
     * @param text
     * @return
     */
    public CenterTipDialog setButton2Text(CharSequence text) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }

    public CenterTipDialog setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        // Any previous custom view is removed first, so the frame holds at most one child.
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CenterTipDialog setCustomView(View view, Context context) {
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public CenterTipDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * setCancelable normally governs the back key, but onBackPressed is overridden empty here, so
     * back presses still do nothing.
     */
    public CenterTipDialog isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    //显示或隐藏view
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 延迟关闭时间
     *
     * @param time
     * @return
     */
    public CenterTipDialog dismissTimer(long time) {
        // time is in milliseconds; after the delay a message with arg1 0 goes through handler,
        // whose handleMessage treats that code as a dismiss request.
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        }, time);
        return this;
    }

    public void clearText() {
        etInput.setText("");
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public void dismiss() {
        // Both buttons are reset to GONE after closing, so showing the same instance again needs
        // setButton1Text or setButton2Text to bring them back.
        super.dismiss();
        //重置属性
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        //拦截返回键
    }

    public CenterTipDialog setClickListener(OnPopuClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnPopuClickListener {
        public void onSureClick(CenterTipDialog dialog, String input);

        public void onCancelClick();
    }

    /**
     * Built with the default Handler constructor during construction, so it runs on the looper of
     * the thread that created the dialog; only arg1 == 0 dismisses, other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int retCode = msg.arg1;
            if (retCode == 0) {
                CenterTipDialog.this.dismiss();
            }
        }
    };
}
