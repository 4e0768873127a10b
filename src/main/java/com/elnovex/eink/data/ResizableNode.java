package com.elnovex.eink.data;

/** A node whose size is set from outside, as a page by its document size. */
public interface ResizableNode {
    void setSize(int width, int height);
}
