package com.elnovex.eink.data;

import com.elnovex.eink.data.impl.ChartRoot;

import java.util.ListIterator;

/**
 * The data of one ink document. Its children are pages; the first page is the root that holds the
 * document's content, and it is made when the document has none.
 */
public abstract class ChartData extends DocumentNode {

    /** The root page holding the content. */
    public ChartRoot getRoot() {
        for (DataNode child : childList()) {
            if (child instanceof ChartRoot) {
                return (ChartRoot) child;
            }
        }
        ChartRoot root = new ChartRoot();
        insertChildren(0, java.util.Collections.singletonList(root));
        return root;
    }

    public RootNode getRootNode() {
        return getRoot();
    }

    public ListIterator<DataNode> getPages() {
        getRoot();
        return iterator();
    }

    public DataNode getPage() {
        return getRoot();
    }

    /** The content: the children of the root page, editable. */
    @Override
    public NodeSequence getChildren() {
        return getRoot().getChildren();
    }

    /** The content: the children of the root page. */
    @Override
    public NodeSequence getNodes() {
        return getRoot().getNodes();
    }
}
