package com.elnovex.eink.util;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;

/**
 * Which nodes hold others: their renderers are groups and searches go into them.
 */
public final class ContainerUtil {
    private ContainerUtil() {
    }

    public static boolean isGroup(DataNode node) {
        return node instanceof DocumentNode;
    }

    public static boolean isContainer(DataNode node) {
        return node instanceof DocumentNode;
    }
}
