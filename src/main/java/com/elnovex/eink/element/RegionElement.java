package com.elnovex.eink.element;

import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;

/**
 * A text region of recognized handwriting: laid out like a text box, but with no background of
 * its own, so its bounds come from its BoundsAttribute alone.
 */
class RegionElement extends GroupElement {
    private final RectF bounds = new RectF();

    RegionElement(DataNode data) {
        super(data);
    }

    @Override
    protected Integer getBackgroundColor() {
        return getFillColorAttr();
    }

    @Override
    public RectF getBounds() {
        RectF size = getSize();
        if (size == null) {
            return null;
        }
        bounds.set(0, 0, size.width(), size.height());
        return bounds;
    }
}
