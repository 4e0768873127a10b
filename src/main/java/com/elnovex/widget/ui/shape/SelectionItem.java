package com.elnovex.widget.ui.shape;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A handle of a selection, drawn over the view: its position says what dragging it does
 * ({@link AbstractShape#POS_FRAME}, {@link AbstractShape#POS_SCALE}, {@link AbstractShape#POS_DELETE}).
 */
public class SelectionItem {
    public int mPosition;
    private final Drawable drawable;
    private final RectF area = new RectF();
    private final boolean persistent;

    SelectionItem(int position, Drawable drawable, RectF area, boolean persistent) {
        this.mPosition = position;
        this.drawable = drawable;
        this.area.set(area);
        this.persistent = persistent;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** Whether it stays shown while another handle is pressed. */
    public boolean isPersistent() {
        return persistent;
    }

    public boolean intersectsItem(float x, float y) {
        return area.contains(x, y);
    }
}
