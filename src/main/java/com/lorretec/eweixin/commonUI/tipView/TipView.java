package com.lorretec.eweixin.commonUI.tipView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dark entries shown over the window just above a pressed view (at its screen position
 * x, y); a tap on an entry or anywhere else closes it.
 */
public class TipView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(String str, int position);

        void dismiss();
    }

    private final ViewGroup rootView;
    private OnItemClickListener listener;

    private TipView(Context context, ViewGroup rootView, int x, int y, List<TipItem> items) {
        super(context);
        this.rootView = rootView;
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#333333"));
        bg.setCornerRadius(dp(4));
        bar.setBackground(bg);
        for (int i = 0; i < items.size(); i++) {
            final int pos = i;
            final TipItem item = items.get(i);
            TextView tv = new TextView(context);
            tv.setText(item.getTitle());
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setPadding(dp(14), dp(8), dp(14), dp(8));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(item.getTitle(), pos);
                    remove();
                }
            });
            bar.addView(tv);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = Math.max(0, x);
        // Above the pressed view, or below its top when there is no room above.
        lp.topMargin = y > dp(40) ? y - dp(40) : y;
        addView(bar, lp);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void remove() {
        rootView.removeView(this);
        if (listener != null) listener.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup rootView;
        private final int x, y;
        private final List<TipItem> items = new ArrayList<TipItem>();
        private OnItemClickListener listener;

        public Builder(Context context, ViewGroup rootView, View anchorView, int x, int y) {
            this.context = context;
            this.rootView = rootView;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(TipItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the tip over rootView and returns it. */
        public TipView create() {
            TipView view = new TipView(context, rootView, x, y, items);
            view.listener = listener;
            rootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
