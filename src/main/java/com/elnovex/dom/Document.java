package com.elnovex.dom;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of an ink file. Its children are the top-level elements; images and the plain text of
 * the document are kept beside the tree.
 */
public class Document extends Element {
    private final List<byte[]> images = new ArrayList<byte[]>();
    private final StringBuilder text = new StringBuilder();

    public Document() {
        super(null, 0);
    }

    @Override
    public Document getDocument() {
        return this;
    }

    public Element createElement(int name) {
        return new Element(this, name);
    }

    /** Adds image bytes and returns their index in {@link #getImages()}. */
    public int addImage(byte[] image) {
        images.add(image);
        return images.size() - 1;
    }

    public List<byte[]> getImages() {
        return images;
    }

    /** Appends text to the document's plain text. */
    public void addText(char[] chars) {
        text.append(chars);
    }

    public StringBuilder getText() {
        return text;
    }
}
