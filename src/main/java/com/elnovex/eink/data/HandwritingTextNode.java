package com.elnovex.eink.data;

import com.elnovex.eink.data.text.TextNode;

import java.util.Collections;

/**
 * A handwritten word: its strokes and the text recognized from them, as two children.
 */
public class HandwritingTextNode extends DocumentNode {

    public TextNode getTextNode() {
        for (DataNode child : childList()) {
            if (child instanceof TextNode) {
                return (TextNode) child;
            }
        }
        return null;
    }

    /** Replaces the text child. */
    public void setTextNode(TextNode text) {
        TextNode old = getTextNode();
        int index = old == null ? 0 : childList().indexOf(old);
        if (old != null) {
            removeChildren(Collections.singletonList(old));
        }
        if (text != null) {
            insertChildren(index, Collections.singletonList(text));
        }
    }

    public HandwritingStrokes getStrokes() {
        for (DataNode child : childList()) {
            if (child instanceof HandwritingStrokes) {
                return (HandwritingStrokes) child;
            }
        }
        return null;
    }
}
