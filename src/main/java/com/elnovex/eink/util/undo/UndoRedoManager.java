package com.elnovex.eink.util.undo;

import java.util.ArrayList;
import java.util.List;

/**
 * An undo history of at most depth actions; adding an action drops the actions that were undone
 * and, beyond the depth, the oldest.
 */
public class UndoRedoManager implements EditAction {
    private final int depth;
    private final List<com.elnovex.eink.util.undo.action.UndoableAction> done = new ArrayList<com.elnovex.eink.util.undo.action.UndoableAction>();
    private final List<com.elnovex.eink.util.undo.action.UndoableAction> undone = new ArrayList<com.elnovex.eink.util.undo.action.UndoableAction>();

    public UndoRedoManager(int depth) {
        this.depth = depth;
    }

    /** Records an action that has already been done. */
    public void addAction(com.elnovex.eink.util.undo.action.UndoableAction action) {
        if (action == null) {
            return;
        }
        undone.clear();
        done.add(action);
        while (done.size() > depth) {
            done.remove(0);
        }
    }

    /** Does the action and records it. */
    public void doAndAdd(com.elnovex.eink.util.undo.action.UndoableAction action) {
        if (action != null) {
            action.redo();
            addAction(action);
        }
    }

    @Override
    public boolean canUndo() {
        return !done.isEmpty();
    }

    @Override
    public boolean canRedo() {
        return !undone.isEmpty();
    }

    @Override
    public void undo() {
        if (canUndo()) {
            com.elnovex.eink.util.undo.action.UndoableAction a = done.remove(done.size() - 1);
            a.undo();
            undone.add(a);
        }
    }

    @Override
    public void redo() {
        if (canRedo()) {
            com.elnovex.eink.util.undo.action.UndoableAction a = undone.remove(undone.size() - 1);
            a.redo();
            done.add(a);
        }
    }

    @Override
    public void clear() {
        done.clear();
        undone.clear();
    }
}
