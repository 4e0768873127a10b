package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView whose lines are stretched to both edges: the one of portalUI.base.
 */
public class JustifyTextView extends com.lorretec.eweixin.portalUI.base.JustifyTextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
