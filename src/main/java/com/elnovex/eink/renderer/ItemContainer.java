package com.elnovex.eink.renderer;

import com.elnovex.eink.render.Child;

import java.util.ListIterator;

/**
 * A renderer holding the renderers of its node's children, in drawing order.
 */
public interface ItemContainer extends Child {
    ListIterator<Child> childIterator();
}
