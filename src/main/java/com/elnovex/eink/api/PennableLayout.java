package com.elnovex.eink.api;

import android.content.Context;
import android.util.AttributeSet;

import com.elnovex.widget.InkView;

/**
 * A surface to write on, e.g. a signature pad: strokes in the set colour and width, undo, clear,
 * saving to and loading from an ink file, and export of the writing as a bitmap.
 */
public class PennableLayout extends InkView {
    public PennableLayout(Context context) {
        super(context);
    }

    public PennableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PennableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether anything was written or changed since the ink was set or loaded. */
    public boolean isDataModified() {
        return isDataModeifed();
    }
}
