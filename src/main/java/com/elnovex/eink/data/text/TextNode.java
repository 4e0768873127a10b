package com.elnovex.eink.data.text;

import com.elnovex.eink.data.DataNode;

/**
 * A piece of typed text, usually one character.
 */
public class TextNode extends DataNode {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        fireChanged();
    }
}
