package com.elnovex.eink.style;

/**
 * An attribute that changes the paint an item is drawn with. apply returns true when it changed
 * the paint.
 */
public interface EffectAttr {
    boolean apply(StylePaint paint);
}
