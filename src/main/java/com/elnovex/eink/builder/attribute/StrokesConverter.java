/*
 * Moves stroke data between a `HandwritingStrokes` node and an element with tag 0x20, which stores
 * the strokes as a `StrokesValue` in attribute 0x30. `createElement` writes that attribute, and
 * `readInto` reads it back.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.StrokesValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.epen.Strokes;

public class StrokesConverter extends AttributeCodec {
    @Override
    public int getTag() {
        return 0x20;
    }

    @Override
    public Element createElement(Document document, DataNode dataNode) {
        // The node must be a `HandwritingStrokes`; the same attribute key 0x30 is read back in
        // `readInto`.
        Strokes strokes = ((HandwritingStrokes) dataNode).getStrokes();
        Element element = document.createElement(getTag());
        element.setAttribute(0x30, new StrokesValue(strokes));
        return element;
    }

    @Override
    public DataNode readInto(DataNode dataNode, Element element) {
        Value value = element.getAttribute(0x30);
        Strokes strokes = null;
        // Without attribute 0x30, the node is returned unchanged, which means null stays null
        // rather than a node being created.
        if (value != null) {
            strokes = (Strokes) value.getObject();
            if (dataNode == null) {
                dataNode = NodeFactory.createHandwritingStrokes();
            }
            HandwritingStrokes node = (HandwritingStrokes) dataNode;
            node.setStrokes(strokes);
        }

        return dataNode;
    }

}
