package com.elnovex.eink.style;

/**
 * A style attribute of a node; renderers apply it to their paint like any other effect.
 */
public interface StyleAttribute extends EffectAttr {
}
