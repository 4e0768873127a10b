package com.lorretec.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 把一个视图画成模糊的小图（缩小后做三遍盒式模糊）
 */
public class BlurBuilder {

    private static final float SCALE = 0.125f;
    private static final int RADIUS = 3;

    private static volatile boolean blurFlag = false;

    /**
     * Whether the last blur() made a picture.
     */
    public static boolean isBlurFlag() {
        return blurFlag;
    }

    /**
     * A view not laid out yet is measured at screen width first. Null when it has no size.
     */
    public static Bitmap blur(View view) {
        blurFlag = false;
        int w = view.getWidth(), h = view.getHeight();
        if (w == 0 || h == 0) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
            view.layout(0, 0, w, h);
        }
        if (w == 0 || h == 0) {
            return null;
        }
        Bitmap src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(src));
        int sw = Math.max(1, Math.round(w * SCALE)), sh = Math.max(1, Math.round(h * SCALE));
        Bitmap small = Bitmap.createScaledBitmap(src, sw, sh, true);
        int[] px = new int[sw * sh];
        small.getPixels(px, 0, sw, 0, 0, sw, sh);
        if (small != src) small.recycle();
        src.recycle();
        for (int pass = 0; pass < 3; pass++) {
            px = boxBlur(px, sw, sh, RADIUS);
            px = transpose(boxBlur(transpose(px, sw, sh), sh, sw, RADIUS), sh, sw);
        }
        Bitmap out = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, sw, 0, 0, sw, sh);
        blurFlag = true;
        return out;
    }

    /** Averages each pixel with its r neighbours on each side along the rows. */
    private static int[] boxBlur(int[] in, int w, int h, int r) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    int c = in[y * w + k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    private static int[] transpose(int[] in, int w, int h) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) out[x * h + y] = in[y * w + x];
        }
        return out;
    }
}
