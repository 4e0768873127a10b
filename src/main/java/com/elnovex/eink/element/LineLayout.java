package com.elnovex.eink.element;

/**
 * The lines of a laid-out paragraph: for each, the index of its first item and its top and bottom.
 */
interface LineLayout {
    /** Adds a line after the last. */
    void newLine();

    void setStartIndex(int line, int index);

    void setTop(int line, float top);

    void setBottom(int line, float bottom);

    void clear();

    int getStartIndex(int line);

    /** The top of the line; past the last line, the bottom of the last. */
    float getTop(int line);

    float getBottom(int line);

    int getLineCount();
}
