package com.elnovex.eink.util.undo.action;

import java.util.ArrayList;
import java.util.List;

/**
 * Several actions as one: redone in the order added, undone in reverse.
 */
public class CompositeAction implements UndoableAction {
    private final List<UndoableAction> actions = new ArrayList<UndoableAction>();

    /** Adds an action; null is ignored. */
    public void add(UndoableAction action) {
        if (action != null) {
            actions.add(action);
        }
    }

    @Override
    public void redo() {
        for (UndoableAction a : actions) {
            a.redo();
        }
    }

    @Override
    public void undo() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            actions.get(i).undo();
        }
    }
}
