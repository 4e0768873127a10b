package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Helpers of the picture editor.
 */
public class Util {

    /** What the view shows now, as a bitmap of its size; null while it has no size. */
    public static Bitmap getViewBitmap(Activity activity, View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
