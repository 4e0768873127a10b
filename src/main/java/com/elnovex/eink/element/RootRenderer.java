package com.elnovex.eink.element;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.style.StylePaint;

import java.util.HashMap;

/**
 * The renderer of a whole document. It fills the renderer's node-to-item map as it loads.
 */
class RootRenderer extends GroupItem {
    RootRenderer(DataNode data) {
        super(data);
    }

    void setRenderers(HashMap<DataNode, Child> renderers) {
        setChildMap(renderers);
    }

    /** The paint everything is drawn with, before each item's own attributes. */
    void setStylePaint(StylePaint paint) {
        setDrawState(paint);
    }

    void setObjectProperty(DataNode node, NodeSequence nodes, Integer color) {
        setChildrenFillColor(node, nodes, color);
    }

    void setObjectsProperty(NodeSequence nodes, Integer visibility) {
        setChildrenVisibility(nodes, visibility);
    }
}
