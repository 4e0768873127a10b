package com.lorretec.eweixin.portalUI.base;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A justified TextView that can colour one range of its text: setTextColor(start, end, color)
 * holds for the texts set after it, until reSetColor.
 */
public class AlignTextView extends JustifyTextView {
    private int colorStart = -1;
    private int colorEnd = -1;
    private int color;

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int start, int end, int color) {
        this.colorStart = start;
        this.colorEnd = end;
        this.color = color;
        setText(getText());
    }

    public void reSetColor() {
        colorStart = -1;
        colorEnd = -1;
        setText(getText() == null ? null : getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && colorStart >= 0 && colorEnd > colorStart && colorEnd <= text.length()) {
            SpannableString s = new SpannableString(text.toString());
            s.setSpan(new ForegroundColorSpan(color), colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = s;
        }
        super.setText(text, type);
    }
}
