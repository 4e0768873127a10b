package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.NodeSequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editable children of a container node. For document data it edits the content of the
 * document's root, the same children {@link ChartData#getChildren()} gives.
 */
public class AttributeContainer implements EditableContainer {
    private final DocumentNode owner;

    public AttributeContainer(DocumentNode owner) {
        this.owner = owner instanceof ChartData ? ((ChartData) owner).getRoot() : owner;
    }

    private List<DataNode> list() {
        return owner.childList();
    }

    private static List<DataNode> listOf(NodeSequence nodes) {
        return nodes == null ? Collections.<DataNode>emptyList() : nodes.toList();
    }

    @Override
    public int size() {
        return list().size();
    }

    @Override
    public DataNode get(int index) {
        return list().get(index);
    }

    @Override
    public int indexOf(Object node) {
        return list().indexOf(node);
    }

    @Override
    public boolean contains(Object node) {
        return list().contains(node);
    }

    @Override
    public NodeSequence subSequence(int from, int to) {
        return new AttributeWrapper(list().subList(from, to));
    }

    @Override
    public NodeSequence extract(int from, int to) {
        return subSequence(from, to);
    }

    @Override
    public List<DataNode> toList() {
        return new ArrayList<DataNode>(list());
    }

    @Override
    public DataNode[] toArray() {
        return list().toArray(new DataNode[0]);
    }

    @Override
    public List<DataNode> getElements() {
        return toList();
    }

    @Override
    public void insert(int index, DataNode node) {
        if (node != null) {
            owner.insertChildren(index, Collections.singletonList(node));
        }
    }

    @Override
    public void insert(int index, NodeSequence nodes) {
        owner.insertChildren(index, listOf(nodes));
    }

    @Override
    public void insertNode(int index, DataNode node) {
        insert(index, node);
    }

    @Override
    public void insertNode(int index, NodeSequence nodes) {
        insert(index, nodes);
    }

    @Override
    public void insertAll(int index, NodeSequence nodes) {
        insert(index, nodes);
    }

    @Override
    public void add(int index, DataNode node) {
        insert(index, node);
    }

    @Override
    public void addAll(int index, NodeSequence nodes) {
        insert(index, nodes);
    }

    @Override
    public void addNode(DataNode node) {
        insert(size(), node);
    }

    @Override
    public void addAll(NodeSequence nodes) {
        insert(size(), nodes);
    }

    @Override
    public void append(NodeSequence nodes) {
        insert(size(), nodes);
    }

    @Override
    public void remove(DataNode node) {
        if (node != null) {
            owner.removeChildren(Collections.singletonList(node));
        }
    }

    @Override
    public void removeNode(DataNode node) {
        remove(node);
    }

    @Override
    public void remove(NodeSequence nodes) {
        owner.removeChildren(listOf(nodes));
    }

    @Override
    public void removeAll(NodeSequence nodes) {
        remove(nodes);
    }

    @Override
    public void clear() {
        owner.removeChildren(toList());
    }

    @Override
    public void moveToTop(DataNode node) {
        if (node != null && contains(node) && indexOf(node) != size() - 1) {
            remove(node);
            addNode(node);
        }
    }

    @Override
    public void moveToTop(NodeSequence nodes) {
        List<DataNode> moved = new ArrayList<DataNode>();
        for (DataNode n : listOf(nodes)) {
            if (contains(n)) {
                moved.add(n);
            }
        }
        if (!moved.isEmpty()) {
            owner.removeChildren(moved);
            owner.insertChildren(size(), moved);
        }
    }

    /**
     * Gives each of nodes that lies under this container the attributes attrs; each node reports
     * its change.
     */
    public void applyAttributes(NodeSequence nodes, Object[] attrs) {
        if (nodes == null || attrs == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            DataNode n = nodes.get(i);
            for (DataNode p = n.getParent(); p != null; p = p.getParent()) {
                if (p == owner) {
                    n.setAttributes(attrs);
                    break;
                }
            }
        }
    }
}
