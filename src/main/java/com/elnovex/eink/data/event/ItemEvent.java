package com.elnovex.eink.data.event;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;

/**
 * One node ({@link #ITEM_CHANGED}) or several nodes ({@link #ITEMS_CHANGED}) changed their own
 * content or attributes.
 */
public class ItemEvent extends BaseEvent {
    public ItemEvent(int type, DataNode node, NodeSequence nodes) {
        super(type, node, nodes);
    }
}
