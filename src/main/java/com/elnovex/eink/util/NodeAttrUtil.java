package com.elnovex.eink.util;

import android.graphics.Matrix;
import android.graphics.Path;

import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.data.impl.AttrHolder;
import com.elnovex.eink.data.impl.ImageHolder;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.epen.Strokes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists of nodes and copies of nodes.
 */
public final class NodeAttrUtil {
    private NodeAttrUtil() {
    }

    public static List<DataNode> toList(NodeSequence nodes) {
        return nodes == null ? new ArrayList<DataNode>() : nodes.toList();
    }

    public static List<DataNode> toNodeList(NodeSequence nodes) {
        return toList(nodes);
    }

    /** A new, changeable list of the nodes. */
    public static List<DataNode> toList(DataNode[] nodes) {
        return nodes == null ? new ArrayList<DataNode>() : new ArrayList<DataNode>(Arrays.asList(nodes));
    }

    /** A new, changeable list holding the node. */
    public static List<DataNode> toList(DataNode node) {
        List<DataNode> list = new ArrayList<DataNode>();
        if (node != null) {
            list.add(node);
        }
        return list;
    }

    public static List<DataNode> asList(DataNode node) {
        return toList(node);
    }

    /**
     * The run of text nodes around text, in its parent, that carry the same attributes as it;
     * just text when it has no parent.
     */
    public static List<DataNode> collectAttributes(TextNode text) {
        DocumentNode parent = text.getParent();
        if (parent == null) {
            return toList(text);
        }
        List<DataNode> siblings = parent.childList();
        List<Object> attrs = Arrays.asList(text.getAttributeNodes());
        int index = siblings.indexOf(text);
        int from = index, to = index;
        while (from > 0 && sameAttributes(siblings.get(from - 1), attrs)) {
            from--;
        }
        while (to < siblings.size() - 1 && sameAttributes(siblings.get(to + 1), attrs)) {
            to++;
        }
        return new ArrayList<DataNode>(siblings.subList(from, to + 1));
    }

    private static boolean sameAttributes(DataNode node, List<Object> attrs) {
        if (!(node instanceof TextNode)) {
            return false;
        }
        List<Object> other = Arrays.asList(node.getAttributeNodes());
        return other.size() == attrs.size() && other.containsAll(attrs) && attrs.containsAll(other);
    }

    /** A deep copy of node, as a one-node list; the copy belongs to no parent. */
    public static List<DataNode> copy(DataNode node) {
        return node == null ? new ArrayList<DataNode>() : Collections.singletonList(copyNode(node));
    }

    private static DataNode copyNode(DataNode node) {
        DataNode copy;
        try {
            copy = node.getClass().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot copy " + node.getClass().getName(), e);
        }
        Object[] attrs = node.getAttributeNodes();
        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i] instanceof TransformAttribute) {
                attrs[i] = new TransformAttribute(new Matrix(((TransformAttribute) attrs[i]).getMatrix()));
            }
        }
        copy.setAttributes(attrs);
        if (node instanceof TextNode) {
            ((TextNode) copy).setText(((TextNode) node).getText());
        } else if (node instanceof HandwritingStrokes) {
            HandwritingStrokes s = (HandwritingStrokes) node;
            ((HandwritingStrokes) copy).setStrokes(s.getStrokes() == null ? null : new Strokes(s.getStrokes()));
            ((HandwritingStrokes) copy).setPath(s.getPath() == null ? null : new Path(s.getPath()));
        } else if (node instanceof StrokesData) {
            StrokesData s = (StrokesData) node;
            ((StrokesData) copy).setStrokes(s.getStrokes() == null ? null : new Strokes(s.getStrokes()));
            ((StrokesData) copy).setPath(s.getShapePath() == null ? null : new Path(s.getShapePath()));
        } else if (node instanceof BitmapNode) {
            ((BitmapNode) copy).setBitmap(((BitmapNode) node).getValue());
            if (node instanceof ImageHolder) {
                ((ImageHolder) copy).value = ((ImageHolder) node).value;
            }
        } else if (node instanceof RootDocNode) {
            ((RootDocNode) copy).setText(((RootDocNode) node).getText());
            ((RootDocNode) copy).setPath(((RootDocNode) node).getPath());
            if (node instanceof AttrHolder) {
                ((AttrHolder) copy).value = ((AttrHolder) node).value;
            }
        }
        if (node instanceof PageNode) {
            ((PageNode) copy).setSize((int) ((PageNode) node).getWidth(), (int) ((PageNode) node).getHeight());
        }
        if (node instanceof DocumentNode) {
            List<DataNode> children = new ArrayList<DataNode>();
            for (DataNode child : ((DocumentNode) node).childList()) {
                children.add(copyNode(child));
            }
            ((DocumentNode) copy).insertChildren(0, children);
        }
        return copy;
    }
}
