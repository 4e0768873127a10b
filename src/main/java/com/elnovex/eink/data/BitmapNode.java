package com.elnovex.eink.data;

import android.graphics.Bitmap;

/**
 * An image placed on the page; its TransformAttribute places it.
 */
public class BitmapNode extends DataNode {
    private Bitmap bitmap;

    public Bitmap getValue() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fireChanged();
    }
}
