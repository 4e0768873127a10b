package com.elnovex.eink.data.text;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A paragraph: the words or characters of one line run, wrapped by its layout.
 */
public class ParagraphNode extends DocumentNode {

    /** Moves the children of other to the end of this paragraph. */
    public void merge(DataNode other) {
        if (other instanceof DocumentNode && other != this) {
            List<DataNode> moved = new ArrayList<DataNode>(((DocumentNode) other).childList());
            insertChildren(childList().size(), moved);
        }
    }

    /**
     * Moves the children from index on into a new paragraph with this one's attributes and
     * returns it; the new paragraph is not placed anywhere.
     */
    public ParagraphNode split(int index) {
        ParagraphNode tail = new ParagraphNode();
        tail.setAttributes(getAttributeNodes());
        List<DataNode> moved = new ArrayList<DataNode>(childList().subList(index, childList().size()));
        tail.insertChildren(0, moved);
        return tail;
    }
}
