package com.elnovex.eink.data.event;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;

/**
 * Children of a container changed. getNode is the container; the action says how: 1 appended,
 * 2 inserted after the anchor (at the front when it is null), 3 removed, 4 replaced, 5 a property
 * of them changed.
 */
public abstract class LocateEvent extends BaseEvent {
    public static final int APPEND = 1;
    public static final int INSERT = 2;
    public static final int REMOVE = 3;
    public static final int REPLACE = 4;
    public static final int PROPERTY = 5;

    private final int action;
    private final DataNode anchor;
    private final NodeSequence oldNodes;
    private final int propertyId;

    protected LocateEvent(DataNode container, int action, DataNode anchor, NodeSequence nodes,
                          NodeSequence oldNodes, int propertyId) {
        super(LOCATE, container, nodes);
        this.action = action;
        this.anchor = anchor;
        this.oldNodes = oldNodes;
        this.propertyId = propertyId;
    }

    public int getAction() {
        return action;
    }

    public DataNode getAnchor() {
        return anchor;
    }

    /** The nodes removed or replaced. */
    public NodeSequence getOldNodes() {
        return oldNodes;
    }

    public int getPropertyId() {
        return propertyId;
    }
}
