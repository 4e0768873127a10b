/*
 * Builds a small modal dialog with a title, an optional icon and message, an optional input field,
 * an optional custom view area and two buttons, configured through chained setters that each
 * return the dialog. The constructor inflates the layout and wires every listener, so setters may
 * be called before show(); onCreate then fixes the window size on first show. Each text change
 * enables the sure button (held in negativeBtn) when the input is non-empty and disables it when
 * empty, and a click on it passes the trimmed text to the registered OnPopuClickListener.
 * dismissTimer closes the dialog after a delay through a posted runnable and a Handler message,
 * and dismiss hides both buttons until their text setters show them again.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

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

public class PadCheckPassWordDialog extends Dialog implements DialogInterface {

    public static final String TAG = "CheckPassWordDialog";
    private CharSequence title;
    private TextView tvTitle;
    private EditText etInput;
    private Button negativeBtn;
    private Button positiveBtn;
    private LinearLayout buttonLine;
    private LinearLayout editLne;
    private LinearLayout mLinearLayoutMsgView;
    private FrameLayout mFrameLayoutCustomView;
    private ImageView mIcon;
    private TextView mMessage;
    private View mDialogView;
    private Context mContext;
    private boolean isCancelable = true;
    /**
     * Receives sure and cancel clicks; both button handlers check it for null, so with no listener
     * the sure button does nothing and cancel only dismisses.
     */
    private OnPopuClickListener clickListener;


    /**
     * Uses the check_dialog style; this constructor goes through the two-argument one, which runs
     * init.
     */
    public PadCheckPassWordDialog(final Context context) {
        this(context, R.style.check_dialog);
    }

    /**
     * Runs when the dialog is first shown, after init has set the content view; sets the window to
     * 300 by 160 dp, converted by AndroidUtil.dip2px, in place of the theme's layout size.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWight = this.getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.height = AndroidUtil.dip2px(getContext(), 160);
        attr.width = AndroidUtil.dip2px(getContext(),300);

        getWindow().setAttributes(attr);
    }

    public PadCheckPassWordDialog(final Context context, int theme) {
        super(context, theme);
        init(context);

    }

    private void init(Context context) {
        // Taps outside do not close the dialog unless isCancelableOnTouchOutside(true) is called
        // later.
        setCanceledOnTouchOutside(false);
        mDialogView = View.inflate(context, R.layout.pad_check_pwd_populayout, null);
        mContext = context;
        /**第一行：**/
        //标题
        tvTitle = (TextView) mDialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom_view);
        /**第二行：**/
        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        // The watcher reads negativeBtn, which is assigned further down in init; its callbacks
        // only run on later edits, after init has finished.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG," -- onTextChanged");
                // TextUtils.isEmpty treats null and zero length alike, so clearText, which sets
                // empty text, also disables the sure button again.
                if (TextUtils.isEmpty(s)){
                    negativeBtn.setTextColor(mContext.getResources().getColor(R.color.color_button_not_enable));
                    negativeBtn.setEnabled(false);
                }else {
                    negativeBtn.setEnabled( true);
                    negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**第四行：**/
        //取消按钮和确定按钮
        buttonLine = (LinearLayout) mDialogView.findViewById(R.id.buttonLine);
        // negativeBtn holds the view with id sure and positiveBtn the one with id cencel;
        // setButton1Text labels sure and setButton2Text labels cencel.
        negativeBtn = (Button) mDialogView.findViewById(R.id.sure);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The dialog is not dismissed here; the listener gets the dialog and the
                    // trimmed input, e.g. "  1234 " arrives as "1234", and decides whether to
                    // dismiss or call clearText.
                    clickListener.onSureClick(PadCheckPassWordDialog.this,etInput.getText().toString().trim());
                }



            }
        });
        positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Cancel notifies the listener first and then always dismisses.
                    clickListener.onCancelClick();
                }
                PadCheckPassWordDialog.this.dismiss();

            }
        });
        // Setting the content view during construction means every view field is assigned before
        // any setter can run.
        setContentView(mDialogView);

    }

    /**
     * 是否显示填写框
     */
    public PadCheckPassWordDialog setShowEdit(boolean isShowEdit) {
        if (isShowEdit) {
            editLne.setVisibility(View.VISIBLE);
        } else {
            editLne.setVisibility(View.GONE);
            // With the input hidden the watcher can never fire, so the sure button is enabled and
            // recolored here directly.
            negativeBtn.setEnabled( true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));

        }
        return this;
    }


    public PadCheckPassWordDialog setTitleStr(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public PadCheckPassWordDialog setTitleColor(String colorString) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for others.
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public PadCheckPassWordDialog setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public PadCheckPassWordDialog setMessage(int textResId) {
        // toggleView only tests for null; the int id is boxed and never null, so this overload
        // always shows the message row.
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);
        return this;
    }

    public PadCheckPassWordDialog setMessage(CharSequence msg) {
        // A null message hides the row; an empty but non-null string still shows it.
        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);
        return this;
    }

    /**
     * 设置dialog的图标
     * @param drawableResId 图标资源ID
     */

    public PadCheckPassWordDialog setIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        return this;
    }

    /**
     * 设置dialog的图标
     * @param icon 图标的Drawable对象
     */
    public PadCheckPassWordDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    /**
     * 隐藏dialog的按钮分割线
     */
    public PadCheckPassWordDialog hideButtonLine() {
        // showTips in PadGestureSetViewItem calls this to get a title-only tip dialog.
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    public PadCheckPassWordDialog setButtonDrawable(int resid) {
        negativeBtn.setBackgroundResource(resid);
        positiveBtn.setBackgroundResource(resid);
        return this;
    }

    public PadCheckPassWordDialog setButton1Text(CharSequence text) {
        // Setting text also makes the button visible, undoing the hiding done by dismiss.
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }

    public PadCheckPassWordDialog setButton2Text(CharSequence text) {
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }

    /**
     * 自定义dialog的内容
     * @param resId 资源ID
     * @param context Context
     */
    public PadCheckPassWordDialog setCustomView(int resId, Context context){
        View customView = View.inflate(context, resId, null);
        // Earlier custom content is removed so the frame holds exactly one child.
        if(mFrameLayoutCustomView.getChildCount()>0){
            mFrameLayoutCustomView.removeAllViews();
        }
        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 自定义dialog的内容
     * @param view View对象
     * @param context Context
     */
    public PadCheckPassWordDialog setCustomView(View view, Context context){
        if(mFrameLayoutCustomView.getChildCount()>0){
            mFrameLayoutCustomView.removeAllViews();
        }
        // The view must not already have a parent, or addView throws IllegalStateException.
        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * dialog是否在触摸窗口外被隐藏
     * @param cancelable 隐藏true/不隐藏false
     */
    public PadCheckPassWordDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     *是否可以取消
     * @param cancelable 可以true/不可以false
     */
    public PadCheckPassWordDialog isCancelable(boolean cancelable) {
        // Both setters store the same flag; setCancelable governs cancel requests, while the back
        // key is already ignored by onBackPressed below.
        this.isCancelable = cancelable;
        setCancelable(cancelable);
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
     * Bound to the Looper of the thread that constructs the dialog; arg1 equal to 0 is the only
     * handled case and means dismiss.
     */
    private Handler handler = new Handler(){

        public void handleMessage(Message msg) {
            int what = msg.arg1;
            switch (what){
                case 0:
                    dismiss();
                    break;
            }
        }
    };

    public PadCheckPassWordDialog dismissTimer(long delayMillis){

        // When the delay elapses, a message with arg1 0 goes to handler, which dismisses; each
        // call schedules its own dismissal, and an earlier manual dismiss does not remove it.
        mDialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);

            }
        }, delayMillis);
        return this;
    }

    public void clearText(){
        // Setting empty text fires the watcher, which disables the sure button.
        etInput.setText("");
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both buttons are hidden after every dismiss, so a reused dialog shows buttons only if
        // their text setters are called again before the next show.
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }

     public PadCheckPassWordDialog  setClickListener(OnPopuClickListener listener){
        this.clickListener = listener;
        return this;
     }

    /**
     * onSureClick receives the dialog so the caller can dismiss or clear it; onCancelClick gets
     * nothing because the dialog dismisses itself right after.
     */
    public interface  OnPopuClickListener {
        public void onSureClick(PadCheckPassWordDialog dialog,String content);
        public void onCancelClick();
    }

    /**
     * Empty body: the back key never closes this dialog, whatever isCancelable holds.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
