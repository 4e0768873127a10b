package com.elnovex.eink.util;

import com.elnovex.eink.data.DataNode;

public final class NodeConstants {
    public static final DataNode[] EMPTY_NODES = new DataNode[0];

    private NodeConstants() {
    }
}
