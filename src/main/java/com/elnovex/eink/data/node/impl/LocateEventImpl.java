package com.elnovex.eink.data.node.impl;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.event.LocateEvent;

/**
 * The locate event the data model sends; its target is the container whose children changed.
 */
public class LocateEventImpl extends LocateEvent {
    public LocateEventImpl(DataNode container, int action, DataNode anchor, NodeSequence nodes,
                           NodeSequence oldNodes, int propertyId) {
        super(container, action, anchor, nodes, oldNodes, propertyId);
    }

    public DataNode getTarget() {
        return getNode();
    }
}
