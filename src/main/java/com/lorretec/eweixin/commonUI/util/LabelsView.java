package com.lorretec.eweixin.commonUI.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows texts as labels that flow left to right onto as many lines as needed; a tap on a label
 * is reported with its text and position.
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(View label, String labelText, int position);
    }

    private OnLabelClickListener listener;
    private final int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        listener = l;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int pos = i;
            final String text = labels.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setSingleLine();
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#EEEEEE"));
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onLabelClick(v, text, pos);
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth, maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + c.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += c.getMeasuredWidth() + space;
            widest = Math.max(widest, x - space);
            lineHeight = Math.max(lineHeight, c.getMeasuredHeight());
        }
        int h = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > 0 && x + c.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + c.getMeasuredWidth(), getPaddingTop() + y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, c.getMeasuredHeight());
        }
    }
}
