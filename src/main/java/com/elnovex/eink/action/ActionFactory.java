package com.elnovex.eink.action;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.util.undo.action.UndoableAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the undoable edits of a container's children. An action does its edit on redo.
 */
public final class ActionFactory {
    private ActionFactory() {
    }

    /** Puts the nodes at index (-1: on top, at the end); undo takes them out again. */
    private static UndoableAction insert(final EditableContainer container, final int index, final NodeSequence nodes) {
        return new UndoableAction() {
            @Override
            public void redo() {
                container.insert(index < 0 ? container.size() : Math.min(index, container.size()), nodes);
            }

            @Override
            public void undo() {
                container.remove(nodes);
            }
        };
    }

    /** Takes the nodes out; undo puts each back where it was. */
    private static UndoableAction remove(final EditableContainer container, final NodeSequence nodes) {
        return new UndoableAction() {
            private final List<DataNode> removed = new ArrayList<DataNode>();
            private final List<Integer> positions = new ArrayList<Integer>();

            @Override
            public void redo() {
                removed.clear();
                positions.clear();
                for (int i = 0; i < container.size(); i++) {
                    if (nodes.contains(container.get(i))) {
                        removed.add(container.get(i));
                        positions.add(i);
                    }
                }
                container.remove(new AttributeWrapper(removed));
            }

            @Override
            public void undo() {
                if (removed.isEmpty()) {
                    // recorded after the nodes were removed elsewhere: they go back on top
                    container.append(nodes);
                    return;
                }
                for (int i = 0; i < removed.size(); i++) {
                    container.insert(Math.min(positions.get(i), container.size()), removed.get(i));
                }
            }
        };
    }

    public static UndoableAction createInsertAction(EditableContainer container, DataNode node) {
        return insert(container, -1, new AttributeWrapper(node));
    }

    public static UndoableAction createInsertAction(EditableContainer container, NodeSequence nodes) {
        return insert(container, -1, nodes);
    }

    public static UndoableAction createInsertAction(EditableContainer container, int index, NodeSequence nodes) {
        return insert(container, index, nodes);
    }

    public static UndoableAction createAppendAction(EditableContainer container, NodeSequence nodes) {
        return insert(container, -1, nodes);
    }

    public static UndoableAction createAddAction(EditableContainer container, DataNode node) {
        return insert(container, -1, new AttributeWrapper(node));
    }

    public static UndoableAction createRemoveAction(EditableContainer container, DataNode node) {
        return remove(container, new AttributeWrapper(node));
    }

    public static UndoableAction createRemoveAction(EditableContainer container, NodeSequence nodes) {
        return remove(container, nodes);
    }

    public static UndoableAction createEraseAction(EditableContainer container, NodeSequence nodes) {
        return remove(container, nodes);
    }

    /** Gives the paragraph newValue; undo gives it oldValue back. */
    public static UndoableAction createAttributeAction(final ParagraphNode paragraph,
                                                       final MarginAttribute oldValue, final MarginAttribute newValue) {
        return new UndoableAction() {
            @Override
            public void redo() {
                paragraph.addAttribute(newValue);
            }

            @Override
            public void undo() {
                paragraph.addAttribute(oldValue);
            }
        };
    }
}
