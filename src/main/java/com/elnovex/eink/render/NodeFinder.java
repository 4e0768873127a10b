package com.elnovex.eink.render;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;

/**
 * Finds the nodes of a rendered document at points and in areas given in view coordinates.
 */
public interface NodeFinder {

    /** Says which nodes a search may return. */
    interface NodeFilter {
        boolean onSelect(DataNode node);
    }

    /** The matrix from the item's space to the view, optionally without the item's own transform. */
    Matrix getNodeTransform(Child item, boolean fromParent);

    /** The matrix from the node's space to the document. */
    Matrix getDataTransform(DataNode node, boolean fromParent);

    /** The top-most accepted node at the point, or null. */
    DataNode hitTest(PointF point, NodeFilter filter);

    /** The top-most accepted node at the point inside parent, or null. */
    DataNode hitTestIn(DataNode parent, PointF point, NodeFilter filter);

    /** The accepted nodes that touch the rectangle. */
    NodeSequence selectInRect(RectF rect, NodeFilter filter);

    /** The accepted nodes mostly inside the rectangle. */
    NodeSequence selectWithin(RectF rect, NodeFilter filter);

    boolean isNodeInside(DataNode node, RectF rect);

    /** Whether the node's outline, mapped by matrix, meets the region. */
    boolean isNodeIntersecting(DataNode node, Region region, Matrix matrix);

    void dispose();

    default DataNode findNode(PointF point, NodeFilter filter) {
        return hitTest(point, filter);
    }

    default DataNode find(PointF point, NodeFilter filter) {
        return hitTest(point, filter);
    }

    default DataNode findNode(DataNode parent, PointF point, NodeFilter filter) {
        return hitTestIn(parent, point, filter);
    }

    default NodeSequence findNodes(RectF rect, NodeFilter filter) {
        return selectInRect(rect, filter);
    }

    default NodeSequence find(RectF rect, NodeFilter filter) {
        return selectInRect(rect, filter);
    }

    default NodeSequence selectNodes(RectF rect, NodeFilter filter) {
        return selectInRect(rect, filter);
    }

    default NodeSequence selectInside(RectF rect, NodeFilter filter) {
        return selectInRect(rect, filter);
    }

    default NodeSequence findIntersectingNodes(RectF rect, NodeFilter filter) {
        return selectInRect(rect, filter);
    }

    default NodeSequence selectIntersecting(RectF rect, NodeFilter filter) {
        return selectWithin(rect, filter);
    }

    /** Whether the node touches the rectangle. */
    default boolean intersects(final DataNode node, RectF rect) {
        NodeSequence hit = selectInRect(rect, new NodeFilter() {
            @Override
            public boolean onSelect(DataNode n) {
                return n == node;
            }
        });
        return hit != null && hit.size() > 0;
    }

    default boolean intersects(DataNode node, Region region, Matrix matrix) {
        return isNodeIntersecting(node, region, matrix);
    }

    default boolean matchesRegion(DataNode node, Region region, Matrix matrix) {
        return isNodeIntersecting(node, region, matrix);
    }

    default Matrix getTransform(DataNode node, boolean fromParent) {
        return getDataTransform(node, fromParent);
    }

    default Matrix getMatrix(DataNode node, boolean fromParent) {
        return getDataTransform(node, fromParent);
    }
}
