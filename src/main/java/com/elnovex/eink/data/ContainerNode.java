package com.elnovex.eink.data;

import com.elnovex.eink.data.node.NodeParent;

/**
 * A node with children. The class-filtered lookups search the whole subtree, in document order.
 */
public interface ContainerNode extends NodeParent {
    NodeSequence getChildren(Class<?> clazz);

    NodeSequence findChildren(Class<?> clazz);

    NodeSequence getChildrenOf(Class<?> clazz);

    NodeSequence findNodes(Class<?> clazz);
}
