/*
 * Turns an element with tag 0x860 into either a text paragraph or a path node. Attribute 0x240 is
 * checked first and, when present, yields one text node per character. Otherwise attribute 0x280
 * yields a `StrokesData` holding a `Path`. An element carrying neither leaves the given node
 * unchanged.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.Path;

import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.style.FontNameAttribute;

import java.util.ArrayList;
import java.util.List;

public class TextPathConverter extends AttributeCodec {
    @Override
    public int getTag() {
        return 0x860;
    }

    /**
     * Creates a `StrokesData` when none is passed; any node that is passed in must already be a
     * `StrokesData`.
     */
    private DataNode loadPath(DataNode dataNode, Element element) {
        if (dataNode == null) {
            dataNode = NodeFactory.createStrokesData();
        }

        try {
            Value value2 = element.getAttribute(0x280);
            if (value2 == null) {
                // A missing path attribute returns null even when a node was passed in; `readInto`
                // only calls this method once the attribute is present.
                dataNode = null;
            } else {
                Path path = (Path) value2.getObject();
                ((StrokesData) dataNode).setPath(path);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dataNode;
    }

    /**
     * Creates a paragraph when none is passed; a passed node must be a `DocumentNode` for the
     * children to be added.
     */
    private DataNode loadText(DataNode dataNode, Element element) {
        if (dataNode == null) {
            dataNode = NodeFactory.createParagraph();
        }
        String text = null;
        try {
            Value value = element.getAttribute(0x240);
            char[] array = value.getCharArray();
            text = new String(array, 0, array.length);
        } catch (NullPointerException e) {
            e.printStackTrace();
            // On failure the node comes back with no text children and no font name.
            return dataNode;
        }

        List<DataNode> children = new ArrayList<DataNode>();

        // Example: "hi" gives two `TextNode` children, "h" and "i", added in order.
        for (int i = 0; i < text.length(); i++) {
            String charText = text.substring(i, i + 1);
            TextNode textNode = NodeFactory.createText();
            textNode.setText(charText);
            children.add(textNode);
        }

        if (children.size() > 0) {
            NodeFactory.addNodes((DocumentNode) dataNode, children);
            dataNode.setAttribute(new FontNameAttribute("FZKT_GB18030.TTF"));
        }
        return dataNode;
    }

    @Override
    public DataNode readInto(DataNode dataNode, Element element) {
        // Text takes precedence, so an element holding both attributes is read only as text.
        if (element.getAttribute(0x240) != null) {
            dataNode = loadText(dataNode, element);
        } else if (element.getAttribute(0x280) != null) {
            dataNode = loadPath(dataNode, element);
        }

        return dataNode;
    }
}
