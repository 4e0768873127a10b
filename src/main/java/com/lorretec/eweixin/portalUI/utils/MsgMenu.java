package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The menu shown on a long press of a message: a dark row of entries just above the pressed
 * view; a tap on an entry reports its text.
 */
public class MsgMenu {

    public interface OnItemClickListerWithName {
        void onItemClick(String name);
    }

    private final Activity context;
    private View anchorView;
    private OnItemClickListerWithName listener;
    private PopupWindow popupWindow;

    public MsgMenu(Activity context) {
        this.context = context;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setOnItemClickListerWithName(OnItemClickListerWithName listener) {
        this.listener = listener;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /** Builds the entries and shows the menu over the anchor view. */
    public void generateMenu(String[] menuItems) {
        if (menuItems == null || menuItems.length == 0 || anchorView == null) return;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        for (final String name : menuItems) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setPadding(dp(12), dp(8), dp(12), dp(8));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (listener != null) listener.onItemClick(name);
                }
            });
            bar.addView(tv);
        }
        popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = loc[0] + (anchorView.getWidth() - bar.getMeasuredWidth()) / 2;
        int y = loc[1] - bar.getMeasuredHeight();
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, Math.max(0, x), Math.max(0, y));
    }
}
