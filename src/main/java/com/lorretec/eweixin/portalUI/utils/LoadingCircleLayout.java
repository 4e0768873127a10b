/*
 * Builds a full-size dimmed overlay with a centred white 151dp box that holds a LoadingCircle
 * above a LoadingTextView. The hint text comes from the message constructor or from setHintString.
 * startRolling and stopRolling start and stop both animations together.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class LoadingCircleLayout extends RelativeLayout {

    private LoadingCircle mBall;
    /**
     * Read only once, by init; setHintString writes straight to the text view and leaves this
     * field unchanged.
     */
    private String hintString="";

    public void setHintString(String hintString) {
        loadingTextView.setText(hintString);
    }

    public LoadingCircleLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingCircleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingCircleLayout(Context context, String msg) {
        super(context);
        // Assigned before init so that init's setText shows it; the other constructors leave it
        // empty.
        hintString=msg;
        init(context);
    }

    LoadingTextView loadingTextView;

    private void init(final Context context) {
        setBackgroundColor(Color.parseColor("#88000000"));
        // The overlay asks its parent to fill the available space.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams pp = new LayoutParams(AndroidUtil.dip2px(context, 151), AndroidUtil.dip2px(context, 151));
        pp.addRule((RelativeLayout.CENTER_IN_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mBall = new LoadingCircle(context);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        // These margins are raw pixels, while the box size is converted from dp.
        p.topMargin = 60;
        content.addView(mBall, p);
        loadingTextView = new LoadingTextView(context);
        loadingTextView.setText(hintString);
        loadingTextView.setTextSize(11);
        loadingTextView.setMaxLines(3);
        loadingTextView.setPadding(30, 0, 30, 0);
        loadingTextView.setGravity(Gravity.CENTER);
        loadingTextView.setTextColor(context.getResources().getColor(R.color.main_app_color));
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        p1.gravity = Gravity.CENTER;
        p1.topMargin = 30;
        p1.bottomMargin = 10;
        content.addView(loadingTextView, p1);
        content.setBackgroundResource(R.drawable.shape);
        // The cast holds only if the shape resource is a GradientDrawable; its fill is then forced
        // to opaque white.
        GradientDrawable myGrad = (GradientDrawable)content.getBackground();
        myGrad.setColor(Color.parseColor("#ffffffff"));
        addView(content, pp);
    }


    public void startRolling() {
        // startLoading captures the current text as the base for the dots, so setHintString should
        // be called before this; text set later is replaced on the next dot tick.
        loadingTextView.startLoading();
        mBall.startRolling();
    }



    public void stopRolling() {
        mBall.endRolling();
        loadingTextView.endLoading();
    }

}
