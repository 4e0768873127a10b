package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Square holder of the pattern pad (GestureDrawline), put into its screen's container with
 * setParentView.
 */
public class GestureContentView extends FrameLayout {
    private final GestureDrawline gestureDrawline;

    /**
     * @param isVerify true to check patterns against passWord, false to hand each pattern over
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setParentView(ViewGroup parent) {
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || h == 0 ? w : Math.min(w, h);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
