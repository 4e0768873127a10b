/*
 * Builds a confirmation dialog whose view is inflated once in the constructor from one of two
 * layouts picked by layout_type, then sized in onCreate to a fixed height and to the screen width
 * less 50 dp. Callers configure it through chained setters that return the same instance, and
 * those setters work on views that exist only once init has run. The button bound to R.id.sure
 * reads the input, applies optional minimum and maximum lengths, and hands the trimmed text to
 * OnPopuClickListener.onSureClick without closing the dialog. The R.id.cencel button reports
 * onCancelClick and then dismisses. Several paths share and overwrite the enabled state and text
 * color of the sure button.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.Activity;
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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public class CheckPassWordDialog extends Dialog implements DialogInterface{

    public static final String TAG = "CheckPassWordDialog";

    /** 不带edittext的布局*/
	public static final int NORMAL = 0;
    /**带edittext的布局*/
	public static final int BIG_EDITTEXT = 1;

    /**
     * Also cast to Activity by the timed-dismiss handler, so dismissTimer needs the dialog to be
     * built with an Activity context.
     */
    private Context mContext;
    private View mDialogView;

    private FrameLayout mFrameLayoutCustomView;
    private LinearLayout mLinearLayoutMsgView;

    private LinearLayout buttonLine;

    private ImageView mIcon;

    private TextView tvTitle;
    private TextView mMessage;
    private EditText etInput;
    private LinearLayout editLne;

    private CharSequence title;

    private Button negativeBtn;
    private Button positiveBtn;

    private boolean isCancelable = true;


    /** layout 的类型*/
    private int  layout_type = NORMAL;

    /**
     * 输入字数限制最大字数
     */
    private int max_limit_size = -1;

    /**
     * -1 means unset. While it stays -1, an empty input disables the sure button. Any positive
     * value keeps the button usable on empty input, so the click shows the minimum-length tip
     * instead.
     */
    private int min_limit_size = -1;

    /**
     * 输入字数超出限制提示语
     * 不赋值 则使用默认提示
     */
    private String max_limit_size_tip = "";
    /**
     * An empty tip falls back to the shared count-limit string formatted with min_limit_size, as
     * done in the sure-button handler.
     */
    private String min_limit_size_tip = "";

    /**
     * onSureClick gets the dialog itself because the sure path never dismisses, so the listener
     * decides when to close it.
     */
    public interface OnPopuClickListener {
        void onSureClick(CheckPassWordDialog dialog ,String input);
        void onCancelClick();
    }

    private OnPopuClickListener clickListener;

    /**
     * Uses the check_dialog theme and, through the two-argument constructor, the NORMAL layout.
     */
    public CheckPassWordDialog(Context context) {
        this(context, R.style.check_dialog);
    }

	public CheckPassWordDialog(Context context, int theme) {
		super(context, theme);
		this.layout_type = NORMAL;
		init(context);
	}

    /**
     *
     * @param context
     * @param theme 样式
     * @param layout_type layout 样式
     */
	public CheckPassWordDialog(Context context, int theme, int layout_type) {
		super(context, theme);
		// Stored before init because init chooses the layout from it; init only knows NORMAL and
		// BIG_EDITTEXT, so the value must be one of them.
		this.layout_type = layout_type;
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on first show, so the size set below overrides the theme's window size.
		int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
		WindowManager.LayoutParams params = getWindow().getAttributes();

        Log.debug(TAG, "onCreate layout_type = "+layout_type);

		// NORMAL gets a 160 dp window height and BIG_EDITTEXT gets 240 dp to make room for the
		// input row.
		if (layout_type == NORMAL) {
			params.height = AndroidUtil.dip2px(getContext(), 160);
		} else if (layout_type == BIG_EDITTEXT) {
			params.height = AndroidUtil.dip2px(getContext(), 240);
			// The input row is forced visible here at creation, so a setShowEdit(false) made
			// before the first show() is undone for BIG_EDITTEXT.
			this.setShowEdit(true);
		}

		// Leaves 50 dp of horizontal margin in total; for example, on a 1080 px wide screen where
		// 50 dp converts to 150 px, the dialog is 930 px wide.
		params.width = widthPixels - AndroidUtil.dip2px(getContext(), 50);
		getWindow().setAttributes(params);
	}

    private void init(Context context) {
        // Outside touches do not close the dialog unless isCancelableOnTouchOutside(true) is
        // called later.
        setCanceledOnTouchOutside(false);

        Log.debug(TAG, "init layout_type = "+layout_type);

	    if (layout_type == NORMAL) {
            mDialogView = View.inflate(context, R.layout.check_pwd_populayout, null);
		}else if (layout_type == BIG_EDITTEXT) {
			mDialogView = View.inflate(context, R.layout.check_pwd_populayout_big_edittext, null);
		}

        mContext = context;

        tvTitle = (TextView)mDialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);

        mLinearLayoutMsgView = (LinearLayout) mDialogView.findViewById(R.id.content_line);
        mMessage = (TextView) mDialogView.findViewById(R.id.content);
        mFrameLayoutCustomView = (FrameLayout) mDialogView.findViewById(R.id.custom_view);

        editLne = (LinearLayout) mDialogView.findViewById(R.id.input_line);
        etInput = (EditText) mDialogView.findViewById(R.id.input);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                android.util.Log.d(TAG, " -- "+s);
                // The sure button is disabled only when the text is empty and no minimum was set.
                // Otherwise it is re-enabled with the orange color state list, which also repaints
                // it after setMinLimitSize.
                if ((TextUtils.isEmpty(s))&&(min_limit_size==-1)) {
                    negativeBtn.setTextColor(mContext.getResources().getColor(R.color.skin_btn_color_disable));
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

        negativeBtn = (Button) mDialogView.findViewById(R.id.sure);
        // Despite its name, negativeBtn is the view with id sure and runs the confirm path.
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    //超出字数限制的 直接返回不做处理
                    if (max_limit_size > 0 || min_limit_size > 0) {
                        String content = etInput.getText().toString();
                        // The length is measured on the untrimmed text, while the listener below
                        // receives the trimmed text.
                        int count = StringUtil.countRealLengthByEmojiString(content);
                        // With min_limit_size at -1 no count can be below it, so only the maximum
                        // applies. For example, with a minimum of 6 and a count of 4, the tip is
                        // shown and the method returns without calling the listener.
                        if (count < min_limit_size) {
                            String tip;
                            if (!StringUtil.isEmpty(min_limit_size_tip)) {
                                tip = min_limit_size_tip;
                            } else {
                                tip = mContext.getString(R.string.m05_str_personedit_char_count_limit_0, min_limit_size);
                            }
                            CustemToast.showLongToast(mContext, tip, CustemToast.AlertType.IMAGE_FILE);
                            return;
                        } else if (max_limit_size > 0 && count > max_limit_size) {
                            String s = "";
                            if (!StringUtil.isEmpty(max_limit_size_tip)) {
                                s = max_limit_size_tip;
                            } else {
                                s = mContext.getString(R.string.m05_str_personedit_char_count_limit_0, max_limit_size);
                            }

                            CustemToast.showLongToast(mContext, s, CustemToast.AlertType.IMAGE_FILE);
                            return;
                        }
                    }
                    // Reached when no limit is set or the count lies within both limits; the
                    // dialog stays open.
                    clickListener.onSureClick(CheckPassWordDialog.this, etInput.getText().toString().trim());

                }
            }
        });

        // positiveBtn is the view with id cencel, the cancel path.
        positiveBtn = (Button) mDialogView.findViewById(R.id.cencel);
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                // Dismiss runs after the listener returns, and the overridden dismiss also hides
                // both buttons.
                dismiss();
            }
        });

        setContentView(mDialogView);
	}

    /**
     * 修改 密码 按钮的可用触发
     * @param isShowEdit
     * @return
     */
    public CheckPassWordDialog setShowEdit(boolean isShowEdit){
        // Showing the row leaves the button state to the text watcher. Hiding it re-enables the
        // sure button, since no input then exists to validate.
        if(isShowEdit){
            editLne.setVisibility(View.VISIBLE);
        }else{
            editLne.setVisibility(View.GONE);
            negativeBtn.setEnabled(true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        }
        return this;
    }

    public CheckPassWordDialog showSoftInputFromWindow(){
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        // The 300 ms delay gives the focus request time to settle before the keyboard is toggled.
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },300);

        return this;
    }

    public CheckPassWordDialog setTitleStr(CharSequence title){
        tvTitle.setText(title);
        return this;
    }

    public CheckPassWordDialog setEdittextHint(CharSequence hint){
        etInput.setHint(hint);
        return this;
    }

    public CheckPassWordDialog setMaxLimitSize(int num){
        max_limit_size = num;
        return this;
    }

    public CheckPassWordDialog setMaxLimitSizeTip(String tip){
        max_limit_size_tip = tip;
        return this;
    }

    public CheckPassWordDialog setMinLimitSizeTip(String tip){
        min_limit_size_tip = tip;
        return this;
    }

    public CheckPassWordDialog setMinLimitSize(int num){
        min_limit_size = num;
        // Only enables the button. Its disabled color stays until the text watcher or another path
        // repaints it.
        if(min_limit_size > 0){
            negativeBtn.setEnabled(true);
        }
        return this;
    }

    public CheckPassWordDialog setTitleColor(String colorString){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // malformed hex value.
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public CheckPassWordDialog setTitleColor(int color){
        tvTitle.setTextColor(color);
        return this;
    }

    public CheckPassWordDialog setMessage(int textResId) {

        // The int argument is boxed to a non-null Integer, so this overload always shows the
        // message row and enables the sure button.
        toggleView(mLinearLayoutMsgView, textResId);
        mMessage.setText(textResId);

        return this;
    }

    public CheckPassWordDialog setMessage(CharSequence msg) {

        toggleView(mLinearLayoutMsgView, msg);
        mMessage.setText(msg);

        return this;
    }

    public CheckPassWordDialog setIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        return this;
    }

    public CheckPassWordDialog setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    public CheckPassWordDialog hideButtonLine(){
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    public CheckPassWordDialog setButtonDrawable(int resid){
        negativeBtn.setBackgroundResource(resid);
        positiveBtn.setBackgroundResource(resid);
        return this;
    }

    public CheckPassWordDialog setButton1Text(CharSequence text){
        // Needed again after every dismiss, because dismiss hides both buttons.
        negativeBtn.setVisibility(View.VISIBLE);
        negativeBtn.setText(text);
        return this;
    }

    public CheckPassWordDialog setButton2Text(CharSequence text){
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(text);
        return this;
    }

    public CheckPassWordDialog setCustomView(int resId,Context context) {
        View customView = View.inflate(context,resId,null);
        // Replaces any earlier custom content, so the frame holds at most one child from these
        // setters.
        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }

        mFrameLayoutCustomView.addView(customView);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);

        return this;
    }

    public CheckPassWordDialog setCustomView(View view,Context context) {

        if (mFrameLayoutCustomView.getChildCount() > 0) {
            mFrameLayoutCustomView.removeAllViews();
        }

        mFrameLayoutCustomView.addView(view);
        mFrameLayoutCustomView.setVisibility(View.VISIBLE);

        return this;
    }

    public CheckPassWordDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CheckPassWordDialog isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * A null value hides the row. Anything else shows it and enables the sure button with its
     * active color, since a message-only dialog has no input to wait for.
     */
    private void toggleView(View view, Object obj) {
        if (obj == null) {
            view.setVisibility(View.GONE);
        } else
        {
            view.setVisibility(View.VISIBLE);
            negativeBtn.setEnabled(true);
            negativeBtn.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_orange_border_color));
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the dialog.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int retCode = msg.arg1;
            if(retCode == 0){//弹窗消失时间到
                // Skips dismiss when the owning activity is already finishing.
                if (!((Activity)mContext).isFinishing()) {

                    dismiss();
                }
            }
        }

    };

    /**
     * 设置间隔关闭时间
     *
     * @param time
     */
    public CheckPassWordDialog dismissTimer(long time) {
        // The delay, in milliseconds, runs on the dialog view's message queue. The runnable then
        // sends the handler a message with arg1 0, which triggers the dismiss.
        mDialogView.postDelayed(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);
            };
        }, time);

        return this;
    }

    public void clearText(){
        etInput.setText("");
    }
    @Override
    public void show() {

        super.show();
    }


    @Override
    public void dismiss() {

        super.dismiss();
        // Hiding both buttons after closing means a reused dialog must call setButton1Text and
        // setButton2Text again before it shows any buttons.
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
    }

    /**
     * Left empty so the back key never closes the dialog, even after isCancelable(true).
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Replaces any earlier listener. With none set, the sure button does nothing and the cancel
     * button only dismisses.
     */
    public CheckPassWordDialog setClickListener(OnPopuClickListener listener) {
        this.clickListener = listener;

        return this;
    }
}
