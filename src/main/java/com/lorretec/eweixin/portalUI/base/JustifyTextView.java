package com.lorretec.eweixin.portalUI.base;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose lines are stretched to both edges. */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
