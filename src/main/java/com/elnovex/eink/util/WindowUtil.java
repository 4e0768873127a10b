package com.elnovex.eink.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class WindowUtil {
    private WindowUtil() {
    }

    /** The screen as a rectangle at the origin, in pixels. */
    public static Rect getWindowBounds(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
}
