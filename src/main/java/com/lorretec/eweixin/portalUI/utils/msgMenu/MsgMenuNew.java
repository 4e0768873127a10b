package com.lorretec.eweixin.portalUI.utils.msgMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu shown on a long press of a message: a row of entries on a dark bar just above the
 * pressed view (below it when there is no room above). A tap on an entry closes the menu and
 * reports the entry's text and position. Built with MsgMenuNew.Builder (see MsgMenuFactory).
 */
public class MsgMenuNew {

    public interface OnItemClickListener {
        void onItemClick(String name, int position);

        void dismiss();
    }

    private final Builder builder;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;

    private MsgMenuNew(Builder builder) {
        this.builder = builder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(builder.itemBgColor);
        for (int i = 0; i < builder.items.size(); i++) {
            final String name = builder.items.get(i).getText();
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            int pad = dp(context, 10);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onItemClick(name, position);
                    }
                }
            });
            bar.addView(tv);
        }
        popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = builder.x + (builder.clickView.getWidth() - bar.getMeasuredWidth()) / 2;
        int y = builder.y - bar.getMeasuredHeight();
        if (y < 0) {
            y = builder.y + builder.clickView.getHeight();
        }
        popupWindow.showAtLocation(builder.parent, Gravity.TOP | Gravity.LEFT, Math.max(0, x), y);
    }

    private static int dp(Context context, int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup parent;
        private final View clickView;
        private final int x;
        private final int y;
        private final List<MenuItem> items = new ArrayList<MenuItem>();
        private int itemBgColor = Color.DKGRAY;

        /** x and y are the pressed view's top-left corner on the screen. */
        public Builder(Context context, ViewGroup parent, View clickView, int x, int y) {
            this.context = context;
            this.parent = parent;
            this.clickView = clickView;
            this.x = x;
            this.y = y;
        }

        public Builder addItems(List<MenuItem> menuItems) {
            items.addAll(menuItems);
            return this;
        }

        public Builder setmItemBgColor(int color) {
            itemBgColor = color;
            return this;
        }

        public MsgMenuNew buid() {
            return new MsgMenuNew(this);
        }
    }
}
