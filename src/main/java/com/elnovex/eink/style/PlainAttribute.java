package com.elnovex.eink.style;

/**
 * A layout attribute that never touches the paint; layouts read its value directly.
 */
public interface PlainAttribute {
}
