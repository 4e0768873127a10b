package com.elnovex.widget.ui;

import com.elnovex.eink.data.DataNode;

/**
 * Keeps the views that show recording nodes in step with the document.
 */
public interface ConnectionOfNodeWithView {
    void addNodeView(DataNode node);

    void initNodeView(DataNode node);

    void removeOneView(DataNode node);

    void removeAllView();

    /** The node's selected state changed. */
    void onDrawSelected(DataNode node);

    void stopPatternAction();
}
