package com.elnovex.eink.layout;

import com.elnovex.eink.data.NodeSequence;

/**
 * A text box laid out as a column of paragraphs, addressed by position.
 */
public interface Container {
    /** The advance of the line at position. */
    float getOffset(int position);

    /** The number of positions. */
    int getLength();

    /** The nodes at position. */
    NodeSequence getAttributeAt(int position);

    /** Lays the paragraphs out again when anything changed. */
    void layout();

    float getHeight();
}
