package com.elnovex.eink.element;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.render.Child;

/**
 * Makes the renderer of a node.
 */
final class RendererFactory {
    private RendererFactory() {
    }

    static Child create(DataNode node) {
        return NodeFactory.create(node);
    }
}
