package com.elnovex.eink.data;

/**
 * A free tree of nodes that belongs to no document, e.g. copies on their way elsewhere.
 */
public class NodeTree extends DocumentNode {
}
