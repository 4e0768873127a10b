package com.elnovex.widget.ui;

/**
 * Told when an insert was refused for too many nodes: 1 images, 2 text boxes, 3 both.
 */
public interface InsertNodeValidCheck {
    void checkNodeInsertValid(int type);
}
