package com.elnovex.eink.data;

import java.util.List;

/**
 * An ordered, read-only view of nodes.
 */
public interface NodeSequence {
    int size();

    DataNode get(int index);

    int indexOf(Object node);

    boolean contains(Object node);

    /** A copy of the nodes from index from (inclusive) to to (exclusive). */
    NodeSequence subSequence(int from, int to);

    /** The nodes as a new list. */
    List<DataNode> toList();

    /** The nodes as a new array. */
    DataNode[] toArray();

    /** The nodes as a new list. */
    List<DataNode> getElements();
}
