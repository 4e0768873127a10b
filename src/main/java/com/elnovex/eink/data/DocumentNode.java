package com.elnovex.eink.data;

import com.elnovex.eink.data.event.LocateEvent;
import com.elnovex.eink.data.impl.AttributeContainer;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.impl.InkDataImpl;
import com.elnovex.eink.data.node.impl.LocateEventImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A node with ordered children. Its children are changed through {@link #getChildren()}, an
 * {@link EditableContainer}; every change is reported to the document as a LocateEvent.
 */
public class DocumentNode extends ParentNode implements ContainerNode {
    private final List<DataNode> children = new ArrayList<DataNode>();
    private AttributeContainer editable;

    /** The children, editable. */
    @Override
    public NodeSequence getChildren() {
        if (editable == null) {
            editable = new AttributeContainer(this);
        }
        return editable;
    }

    /** The children as they are now. */
    public List<DataNode> childList() {
        return Collections.unmodifiableList(children);
    }

    public Iterator<DataNode> childNodes() {
        return childList().iterator();
    }

    public ListIterator<DataNode> childIterator() {
        return childList().listIterator();
    }

    public ListIterator<DataNode> iterator() {
        return childList().listIterator();
    }

    /** The direct children as a sequence. */
    public NodeSequence getNodes() {
        return new AttributeWrapper(children);
    }

    private void collect(Class<?> clazz, List<DataNode> out) {
        for (DataNode child : children) {
            if (clazz.isInstance(child)) {
                out.add(child);
            }
            if (child instanceof DocumentNode) {
                ((DocumentNode) child).collect(clazz, out);
            }
        }
    }

    @Override
    public NodeSequence findNodes(Class<?> clazz) {
        List<DataNode> out = new ArrayList<DataNode>();
        collect(clazz, out);
        return new AttributeWrapper(out);
    }

    @Override
    public NodeSequence getChildren(Class<?> clazz) {
        return findNodes(clazz);
    }

    @Override
    public NodeSequence findChildren(Class<?> clazz) {
        return findNodes(clazz);
    }

    @Override
    public NodeSequence getChildrenOf(Class<?> clazz) {
        return findNodes(clazz);
    }

    private void fire(int action, DataNode anchor, List<DataNode> nodes, List<DataNode> old) {
        InkDataImpl doc = getDocument();
        if (doc != null) {
            doc.fire(new LocateEventImpl(this, action, anchor,
                    nodes == null ? null : new AttributeWrapper(nodes),
                    old == null ? null : new AttributeWrapper(old), 0));
        }
    }

    /**
     * Inserts nodes at index, taking each out of its former parent first. An index past the end
     * appends.
     */
    public void insertChildren(int index, Collection<? extends DataNode> nodes) {
        List<DataNode> added = new ArrayList<DataNode>();
        for (DataNode n : nodes) {
            if (n != null && !added.contains(n)) {
                added.add(n);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        for (DataNode n : added) {
            DocumentNode old = n.getParent();
            if (old != null) {
                old.removeChildren(Collections.singletonList(n));
            }
        }
        index = Math.max(0, Math.min(index, children.size()));
        boolean append = index == children.size();
        DataNode anchor = index == 0 ? null : children.get(index - 1);
        children.addAll(index, added);
        for (DataNode n : added) {
            n.setParent(this);
        }
        fire(append ? LocateEvent.APPEND : LocateEvent.INSERT, anchor, added, null);
    }

    /** Removes those of the nodes that are children of this node. */
    public void removeChildren(Collection<?> nodes) {
        List<DataNode> removed = new ArrayList<DataNode>();
        for (Object n : nodes) {
            if (n instanceof DataNode && ((DataNode) n).getParent() == this && children.contains(n)
                    && !removed.contains(n)) {
                removed.add((DataNode) n);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        children.removeAll(removed);
        for (DataNode n : removed) {
            n.setParent(null);
        }
        fire(LocateEvent.REMOVE, null, null, removed);
    }
}
