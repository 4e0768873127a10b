package com.elnovex.eink.data.event;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;

/**
 * An event about one node and, for a container, the nodes concerned.
 */
public class BaseEvent implements DataEvent {
    /** One node changed ({@link ItemEvent}). */
    public static final int ITEM_CHANGED = 1;
    /** Children of a container were added, removed or replaced ({@link LocateEvent}). */
    public static final int LOCATE = 2;
    /** A node or, for a container, its listed children need repainting. */
    public static final int NODE_CHANGED = 4;
    /** Several nodes changed ({@link ItemEvent}). */
    public static final int ITEMS_CHANGED = 5;

    private final int type;
    private final DataNode node;
    private final NodeSequence nodes;

    public BaseEvent(int type, DataNode node, NodeSequence nodes) {
        this.type = type;
        this.node = node;
        this.nodes = nodes;
    }

    @Override
    public int getType() {
        return type;
    }

    public DataNode getNode() {
        return node;
    }

    public NodeSequence getNodes() {
        return nodes;
    }
}
