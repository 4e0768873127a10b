package com.elnovex.eink.render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.render.item.StyleItem;
import com.elnovex.eink.renderer.ItemContainer;

/**
 * The renderer of one data node: it draws the node and knows its bounds and outline. Its
 * attributes start as the node's and can be added to for drawing only.
 */
public interface Child extends StyleItem {
    /** The bounds in the item's own space (local) or in its parent's (not local). */
    RectF computeBounds(boolean flag, boolean local);

    default RectF getBounds(boolean flag, boolean local) {
        return computeBounds(flag, local);
    }

    default RectF getRect(boolean flag, boolean local) {
        return computeBounds(flag, local);
    }

    void draw(Canvas canvas);

    void addAttribute(Object attribute);

    default void setAttribute(Object attribute) {
        addAttribute(attribute);
    }

    /** Adds a layout value (an attribute) the item is laid out with. */
    default void setValue(Object attribute) {
        addAttribute(attribute);
    }

    void addAttributes(Object[] attributes);

    <T> T[] getAttributes(Class<T> clazz);

    void setVisibility(int visibility);

    ItemContainer getParent();

    void invalidateSelf();

    void dispose();

    DataNode getData();

    default DataNode getNode() {
        return getData();
    }

    /** The area the item covers; its path unless it has a finer outline. */
    default Path getOutline() {
        return getPath();
    }

    /** Sets a fill behind the item; items without a background ignore it. */
    default void setFillColor(Integer color) {
    }

    /** A state flag of the item; items without states ignore it. */
    default void setFlag(Integer flag) {
    }

    /** A drawing priority; items drawn in plain order ignore it. */
    default void setPriority(Integer priority) {
    }
}
