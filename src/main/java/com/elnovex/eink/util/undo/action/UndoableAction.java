package com.elnovex.eink.util.undo.action;

/**
 * An edit that can be done again (redo) and taken back (undo).
 */
public interface UndoableAction {
    void redo();

    void undo();
}
