package com.elnovex.eink.render;

import com.elnovex.eink.data.NodeSequence;

/**
 * The laid-out text of a text box: its rows (visual lines) and the nodes on each.
 */
public interface Container {
    float getHeight();

    int getRowCount();

    /** The nodes of row i; null when it has none. */
    NodeSequence getRow(int i);

    NodeSequence getLineNodes(int i);

    /** The height of row i; of a default row for -1. */
    float getLineHeight(int i);
}
