package com.elnovex.eink.data.node;

import com.elnovex.eink.data.NodeSequence;

/**
 * A node with children; for an editable node its children are an EditableContainer.
 */
public interface NodeParent {
    NodeSequence getChildren();
}
