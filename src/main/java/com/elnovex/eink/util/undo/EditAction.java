package com.elnovex.eink.util.undo;

/**
 * An undo history.
 */
public interface EditAction {
    /** An action an undo history can hold. */
    interface UndoableAction extends com.elnovex.eink.util.undo.action.UndoableAction {
    }

    boolean canUndo();

    boolean canRedo();

    void undo();

    void redo();

    void clear();
}
