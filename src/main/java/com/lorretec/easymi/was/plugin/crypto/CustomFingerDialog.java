/*
 * Dialog shown during fingerprint checks: callers store the prompt and optional tip text with
 * setOnCancelListener before show(), then onCreate inflates the layout and initView looks up the
 * views and applies that text. After that the setters restyle the prompt, swap between one and two
 * buttons, or switch to the success image. Clicks on the cancel and open buttons go to the
 * registered OnCloseListener.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

/**
 * 验证指纹弹层
 */
public class CustomFingerDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only by the two-argument constructor; setBottomVisibil and setImageView read it for
     * string resources and dp conversion, so they need that constructor.
     */
    private Context mContext;
    private View mLine;
    private String title;
    private String content;
    private String contentTipsStr;
    private TextView titleTxt;
    private ImageView mImage, mImageIcon;
    private TextView mCancel, mOpen, mContent, mContentTips, mSupportTips;
    private LinearLayout mlinearLayout, mlinearBottom;
    public OnCloseListener listener;

    public CustomFingerDialog(Context context) {
        super(context);
    }

    public CustomFingerDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * 提示语颜色
     */
    public void setTitleColor(String str) {
        // Writes str to the content line, not a title view, in #e93b3b. Like the other view
        // setters this is valid only after show() has run onCreate, because the view fields stay
        // null until initView.
        mContent.setText(str);
        mContent.setTextColor(Color.parseColor("#e93b3b"));
    }

    /**
     * 提示信息
     */
    public void setTitleVisibilColor(String str) {
        mContent.setText(str);
        mContent.setTextColor(Color.parseColor("#666666"));
    }

    public void setBottomVisibil(String str, boolean isShow) {
        // True gives two buttons, relabels cancel and open with the not-enabled and enabled
        // strings, shows the divider and wires the open click; false leaves a single cancel button
        // with the divider hidden.
        if (isShow) {
            mContent.setText(str);
            mCancel.setText(mContext.getResources().getString(R.string.m06_finger_no_enabled));
            mOpen.setText(mContext.getResources().getString(R.string.m06_finger_enabled));
            mOpen.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mOpen.setOnClickListener(this);
        } else {
            mContent.setText(str);
            mCancel.setText(mContext.getResources().getString(R.string.m06_finger_cancel));
            mOpen.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setCancel(String str) {
        mCancel.setText(str);
    }

    public void setImageView(String str) {
        mContent.setText(str);
        mContent.setTextColor(Color.parseColor("#666666"));
        // Success state: swaps in the success fingerprint image, shows the check mark, hides the
        // cancel row and centres the bottom area with 25 dp top and bottom padding converted to
        // pixels.
        mImage.setImageResource(R.drawable.fingerprint_success);
        mImageIcon.setVisibility(View.VISIBLE);
        mlinearLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = mlinearBottom.getLayoutParams();
        mlinearBottom.setGravity(Gravity.CENTER);
        mlinearBottom.setPadding(0, AndroidUtil.dip2px(mContext, 25), 0, AndroidUtil.dip2px(mContext, 25));
        mlinearBottom.setLayoutParams(lp);
    }

    /**
     * @param str      提示信息
     */
    public void setOnCancelListener(String str, OnCloseListener listener) {
        // A null str keeps the previously stored content; the text reaches the screen only in
        // initView, so it must be set before the first show().
        if (str != null) {
            this.content = str;
        }
        this.listener = listener;
    }

    /**
     * @param str      提示信息
     * @param tipsStr  补充提示信息
     */
    public void setOnCancelListener(String str, String tipsStr, OnCloseListener listener) {
        if (str != null) {
            this.content = str;
        }
        // A non-null but empty tipsStr is stored, yet initView still leaves the tips hidden for
        // it.
        if (tipsStr != null) {
            this.contentTipsStr = tipsStr;
        }
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_finger);
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        mImage = (ImageView) findViewById(R.id.fingerprint_image);
        mImageIcon = (ImageView) findViewById(R.id.fingerprint_check_mark);
        mContent = (TextView) findViewById(R.id.content);
        mContentTips = (TextView) findViewById(R.id.tips);
        mSupportTips = (TextView) findViewById(R.id.support_tip);
        mCancel = (TextView) findViewById(R.id.cancel);
        mlinearLayout = (LinearLayout) findViewById(R.id.linear_cancel);
        mlinearBottom = (LinearLayout) findViewById(R.id.linear_bottom);
        mOpen = (TextView) findViewById(R.id.open);
        mLine = (View) findViewById(R.id.line);
        mCancel.setOnClickListener(this);
        mContent.setText(content);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The support tip and the tips line become visible only for non-empty contentTipsStr;
        // otherwise they keep their layout visibility.
        if (!TextUtils.isEmpty(contentTipsStr)) {
            mSupportTips.setVisibility(View.VISIBLE);
            mContentTips.setVisibility(View.VISIBLE);
            mContentTips.setText(contentTipsStr);
            mContentTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (listener != null)
                    listener.onCancel();
                break;
            // The open button has this click listener only after setBottomVisibil is called with
            // isShow true.
            case R.id.open:
                listener.onOpen();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the two dialog buttons: onCancel for cancel, onOpen for open.
     */
    public interface OnCloseListener {
        void onCancel();

        void onOpen();
    }

}
