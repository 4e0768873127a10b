package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup shown below a view with a pointer at its top that points at the view. CENTER_FIX
 * centres the popup under the view; DEFAULT aligns its left edge with the view's and moves the
 * pointer to the view's middle.
 */
public class PointerPopupWindow extends PopupWindow {

    public enum AlignMode {
        DEFAULT, CENTER_FIX
    }

    private final ImageView pointer;
    private final FrameLayout content;
    private AlignMode alignMode = AlignMode.DEFAULT;

    public PointerPopupWindow(Context context, int width) {
        super(context);
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        pointer = new ImageView(context);
        frame.addView(pointer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(context);
        frame.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(frame);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setContentView(View view) {
        if (content == null) {
            super.setContentView(view);
            return;
        }
        content.removeAllViews();
        content.addView(view);
    }

    public void setPointerImageRes(int resId) {
        pointer.setImageResource(resId);
    }

    public void setAlignMode(AlignMode mode) {
        alignMode = mode;
    }

    public void showAsPointer(View anchor) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pointer.getLayoutParams();
        int xoff = 0;
        if (alignMode == AlignMode.CENTER_FIX) {
            xoff = (anchor.getWidth() - getWidth()) / 2;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.leftMargin = 0;
        } else {
            int pointerWidth = pointer.getDrawable() == null ? 0 : pointer.getDrawable().getIntrinsicWidth();
            lp.gravity = Gravity.LEFT;
            lp.leftMargin = Math.max(0, anchor.getWidth() / 2 - pointerWidth / 2);
        }
        pointer.setLayoutParams(lp);
        showAsDropDown(anchor, xoff, 0);
    }
}
