package com.elnovex.eink.render;

/**
 * An item its container places: it reports its size and takes its position. An implementation
 * overrides setOffset or setPosition.
 */
public interface LayoutItem {
    float getWidth();

    float getHeight();

    default void setPosition(float x, float y) {
        setOffset(x, y);
    }

    default void setOffset(float x, float y) {
        setPosition(x, y);
    }
}
