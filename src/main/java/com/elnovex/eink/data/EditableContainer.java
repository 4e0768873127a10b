package com.elnovex.eink.data;

/**
 * The changeable children of a container. Added nodes become the container's children; each change
 * is reported to the document. Later nodes are drawn over earlier ones, so the end is the top.
 */
public interface EditableContainer extends NodeSequence {
    void insert(int index, DataNode node);

    void insert(int index, NodeSequence nodes);

    void insertNode(int index, DataNode node);

    void insertNode(int index, NodeSequence nodes);

    void insertAll(int index, NodeSequence nodes);

    void add(int index, DataNode node);

    void addAll(int index, NodeSequence nodes);

    void addNode(DataNode node);

    void addAll(NodeSequence nodes);

    void append(NodeSequence nodes);

    void remove(DataNode node);

    void removeNode(DataNode node);

    void remove(NodeSequence nodes);

    void removeAll(NodeSequence nodes);

    void clear();

    /** A copy of the children from index from (inclusive) to to (exclusive); nothing is removed. */
    NodeSequence extract(int from, int to);

    /** Moves the node to the end, where it is drawn over the others. */
    void moveToTop(DataNode node);

    void moveToTop(NodeSequence nodes);
}
