package com.elnovex.eink.data;

import com.elnovex.eink.data.impl.AttrHolder;
import com.elnovex.eink.data.impl.CharItem;
import com.elnovex.eink.data.impl.ChartRoot;
import com.elnovex.eink.data.impl.ClipRootNode;
import com.elnovex.eink.data.impl.ImageHolder;
import com.elnovex.eink.data.impl.InkDataImpl;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;

import java.util.List;

/**
 * Makes the nodes of ink documents and fills containers.
 */
public final class NodeFactory {
    private NodeFactory() {
    }

    public static ChartData newInkData() {
        return new InkDataImpl();
    }

    public static ChartData createChartData() {
        return new InkDataImpl();
    }

    public static PageNode createPage() {
        return new ChartRoot();
    }

    public static NodeTree createTree() {
        return new NodeTree();
    }

    public static DocumentNode createDocumentNode() {
        return new DocumentNode();
    }

    public static RootDocNode createRootDocNode() {
        return new AttrHolder();
    }

    public static RootDocNode newAudioNode() {
        return new AttrHolder();
    }

    public static HandwritingStrokes createHandwritingStrokes() {
        return new HandwritingStrokes();
    }

    public static HandwritingStrokes createStrokes() {
        return new HandwritingStrokes();
    }

    public static HandwritingStrokes newStrokes() {
        return new HandwritingStrokes();
    }

    public static StrokesData createStrokesData() {
        return new StrokesData();
    }

    public static BitmapNode createBitmapNode() {
        return new ImageHolder();
    }

    public static BitmapNode newBitmapNode() {
        return new ImageHolder();
    }

    public static TextNode createText() {
        return new TextNode();
    }

    public static TextNode createTextNode() {
        return new TextNode();
    }

    public static TextNode newTextNode() {
        return new TextNode();
    }

    public static ParagraphNode createParagraph() {
        return new ParagraphNode();
    }

    public static ParagraphNode newParagraph() {
        return new ParagraphNode();
    }

    public static ParagraphNode newParagraphNode() {
        return new ParagraphNode();
    }

    public static RegionData createRegion() {
        return new RegionData();
    }

    public static RegionData newRegion() {
        return new RegionData();
    }

    public static HandwritingTextNode createHandwritingText() {
        return new HandwritingTextNode();
    }

    public static HandwritingTextNode newHandwritingTextNode() {
        return new HandwritingTextNode();
    }

    public static TextBlockNode newTextBlockNode() {
        return new ClipRootNode();
    }

    public static DataNode[] newNodeArray() {
        return new DataNode[0];
    }

    /** Appends the nodes to parent's children. */
    public static void addNodes(DocumentNode parent, List<? extends DataNode> nodes) {
        if (parent != null && nodes != null) {
            parent.insertChildren(parent.childList().size(), nodes);
        }
    }

    /** Appends the nodes to parent's children. */
    public static void set(DocumentNode parent, List<? extends DataNode> nodes) {
        addNodes(parent, nodes);
    }

    /** Appends the characters to parent's children. */
    public static void addCharItems(DocumentNode parent, List<? extends CharItem> items) {
        addNodes(parent, items);
    }

    /** Replaces the children of parent (the content, for document data) with the nodes. */
    public static void setChildren(DocumentNode parent, List<? extends DataNode> nodes) {
        if (parent == null) {
            return;
        }
        DocumentNode owner = parent instanceof ChartData ? ((ChartData) parent).getRoot() : parent;
        owner.removeChildren(owner.childList());
        if (nodes != null) {
            owner.insertChildren(0, nodes);
        }
    }
}
