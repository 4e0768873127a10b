package com.elnovex.eink.data;

/**
 * A page of a document: its children are what is drawn on it.
 */
public class PageNode extends DocumentNode implements ResizableNode {
    private int width;
    private int height;

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
