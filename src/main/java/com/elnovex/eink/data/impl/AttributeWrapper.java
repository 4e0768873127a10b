package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A node sequence over a fixed copy of the given nodes.
 */
public class AttributeWrapper implements NodeSequence {
    private final List<DataNode> nodes;

    public AttributeWrapper(Collection<? extends DataNode> nodes) {
        this.nodes = nodes == null ? new ArrayList<DataNode>() : new ArrayList<DataNode>(nodes);
    }

    public AttributeWrapper(DataNode[] nodes) {
        this.nodes = nodes == null ? new ArrayList<DataNode>() : new ArrayList<DataNode>(Arrays.asList(nodes));
    }

    public AttributeWrapper(DataNode node) {
        this.nodes = node == null ? new ArrayList<DataNode>() : new ArrayList<DataNode>(Collections.singletonList(node));
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public DataNode get(int index) {
        return nodes.get(index);
    }

    @Override
    public int indexOf(Object node) {
        return nodes.indexOf(node);
    }

    @Override
    public boolean contains(Object node) {
        return nodes.contains(node);
    }

    @Override
    public NodeSequence subSequence(int from, int to) {
        return new AttributeWrapper(nodes.subList(from, to));
    }

    @Override
    public List<DataNode> toList() {
        return new ArrayList<DataNode>(nodes);
    }

    @Override
    public DataNode[] toArray() {
        return nodes.toArray(new DataNode[0]);
    }

    @Override
    public List<DataNode> getElements() {
        return toList();
    }
}
