package com.elnovex.eink.data;

import com.elnovex.eink.data.node.NodeParent;

/**
 * A node that can be the parent of others.
 */
public abstract class ParentNode extends DataNode implements NodeParent {
}
