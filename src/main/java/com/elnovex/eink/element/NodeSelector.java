/*
 * Answers hit-testing and selection queries against the renderer tree of an InkRendererImpl. Input
 * points and rectangles are mapped with the view's document transform. findNodeAt walks the
 * children topmost first and descends into containers, while collectNodes gathers nodes whose
 * bounds overlap a rectangle. getNodeTransform composes each ancestor's transform with the
 * document transform. isNodeIntersecting compares nodes against a lasso region using per-node
 * regions that are cached until clearCache runs.
 */
package com.elnovex.eink.element;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.util.ContainerUtil;
import com.elnovex.eink.util.Geometry;
import com.elnovex.utils.latest.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class NodeSelector implements NodeFinder {

    private InkRendererImpl view;

    /**
     * Keyed by data node. A region is built from the matrix of the first call and reused by later
     * calls whatever matrix they pass.
     */
    private HashMap<DataNode, Region> regionCache = new HashMap<DataNode, Region>();

    /**
     * 寻找所有文本节点的Filter
     */
    private NodeFilter textFilter = new NodeFilter() {
        @Override
        public boolean onSelect(DataNode node) {
            return node instanceof TextNode;
        }
    };

    /**
     * 寻找列表节点的Filter
     */
    private NodeFilter listFilter = new NodeFilter() {
        @Override
        public boolean onSelect(DataNode node) {
            return node instanceof ParagraphNode;
        }
    };

    /**
     * 寻找图形节点的Filter
     */
    private NodeFilter shapeFilter = new NodeFilter() {
        @Override
        public boolean onSelect(DataNode node) {
            return node instanceof TextBlockNode;
        }
    };

    public NodeSelector(InkRendererImpl view) {
        this.view = view;
    }

    //将输入点转换到文档坐标中（协助hittest函数）
    private PointF toDocPoint(PointF in) {
        // The document transform is filled into a fresh matrix on every call, so the current view
        // state is used.
        Matrix docMatrix = new Matrix();
        view.getDocTransform(docMatrix);

        PointF docPoint = new PointF();
        Geometry.mapPoint(in.x, in.y, docMatrix, docPoint);
        return docPoint;
    }

    //将输入矩形框转换到文档坐标中（协助某些矩形选择）
    private RectF toDocRect(RectF in) {
        Matrix docMatrix = new Matrix();
        view.getDocTransform(docMatrix);

        RectF docPoint = new RectF();
        Geometry.mapRect(in, docMatrix, docPoint);
        return docPoint;
    }

    //取得object在视图坐标中的边界矩形
    private RectF getViewBounds(Child o) {

        // The node's local bounds are mapped through getNodeTransform, which already ends in the
        // document transform, and then through the view transform. Null bounds leave an empty rect
        // at the origin.
        RectF boundRect = o.computeBounds(true, true);
        Matrix bMatrix = getNodeTransform(o, false);
        Matrix vMatrix = new Matrix();
        view.getViewTransform(vMatrix);
        bMatrix.postConcat(vMatrix);
        RectF viewRect = new RectF();

        if (boundRect != null)
            viewRect.set(boundRect);

        if (bMatrix != null)
            bMatrix.mapRect(viewRect);
        return viewRect;
    }

    //由节点及文档坐标中的RECT，生成RegionCache( 计算RectIntersect() ).
    private Region buildRegion(DataNode node, Rect r, Matrix docTransform) {
        //convert a node into region.
        Region result = new Region();
        // The region starts as the rectangle. A path at least 2 units in both width and height
        // replaces it with the path clipped to that rectangle; thinner paths keep the whole
        // rectangle.
        result.set(r);
        Path path = view.getObjectPath(node);
        if (docTransform != null) {
            path.transform(docTransform);
        }
        RectF bound = new RectF();
        path.computeBounds(bound, true);

        //若宽和高都大于等于2，则按路径设定region，否则保持传入的矩形区域.
        if (bound.width() >= 2 && bound.height() >= 2) {
            result.setPath(path, result);
        }
        return result;
    }

    /*
     * 获取docPoint所在的一个可被选择的节点。
     * 从最上层的子节点开始逆序遍历，并递归进入容器节点。
     */
    private DataNode findNodeAt(GroupItem r, PointF docPoint, NodeFilter filter) {
        // Moves to the end so the backward pass visits the last child first.
        ListIterator<Child> ite = r.childIterator();
        while (ite.hasNext()) {
            ite.next();
        }

        while (ite.hasPrevious()) {
            BaseItem2 node = (BaseItem2) ite.previous();
            if (node == null)
                continue;

            DataNode dataNode = node.getNode();
            // A node that matches the filter is returned before its children are checked. A
            // container that does not match is searched recursively, and the search otherwise
            // continues with earlier siblings.
            if (containsPoint(node, docPoint)) {
                if (filter != null && filter.onSelect(dataNode)) {
                    return dataNode;
                }
                DataNode temp = null;
                if (ContainerUtil.isContainer(dataNode)) {
                    temp = findNodeAt((GroupItem) node, docPoint, filter);
                }
                if (temp != null) {
                    return temp;
                }
            }
        }
        return null;
    }

    /*
     * NodeName:CollectNodes
     * 寻找在特定矩形里的可选节点。
     */
    private void collectNodes(GroupItem r, RectF viewRect, ArrayList<DataNode> nodes,
                              NodeFilter filter, boolean fullySelect) {

        // Leaf nodes are added when rectsIntersect passes under the fullySelect rule. A container
        // is considered on any overlap and is added whole if the filter matches; otherwise its
        // children are searched.
        DataNode current;
        ListIterator<Child> ite = r.childIterator();
        while (ite.hasNext()) {
            BaseItem2 node = (BaseItem2) ite.next();
            current = node.getNode();
            RectF bound = getViewBounds(node);
            if (bound == null)
                continue;

            if (!ContainerUtil.isContainer(current)) {
                if (rectsIntersect(bound, viewRect, fullySelect)) {
                    if (filter == null || filter.onSelect(current)) {
                        nodes.add(current);
                    }
                }
            } else if (RectF.intersects(bound, viewRect)) {
                if (filter != null && filter.onSelect(current)) {
                    nodes.add(current);
                } else {
                    collectNodes((GroupItem) node, viewRect, nodes, filter, fullySelect);
                }
            }
        }
    }

    /*
     * 判断矩形相交
     * 若此处fullySelect是true,说明需要交叉面积超过a面积的一半，否则交叉判断即可
     */
    private boolean rectsIntersect(RectF a, RectF b, boolean fullySelect) {
        boolean intersected = RectF.intersects(a, b);
        if (fullySelect) {
            RectF intersection = new RectF();
            if (intersection.setIntersect(a, b)) {
                // With a 10x10 and a 6x10 overlap, 120 > 100 holds. A 5x10 overlap gives exactly
                // 100 and fails. Without any overlap the result stays false.
                intersected = (intersection.width() * intersection.height() * 2 > a.width() * a.height());
            }
        }
        return intersected;
    }

    /*
     * NodeName: containsPoint
     * 判断点在节点的内部
     */
    private boolean containsPoint(Child node, PointF docPoint) {
        // Maps the document point into the node's local space with the inverted node transform,
        // then tests it against the local bounds.
        RectF bounds = node.computeBounds(true, true);
        Matrix nodeTransform = getNodeTransform(node, false);
        Matrix invertMatrix = new Matrix();
        nodeTransform.invert(invertMatrix);
        PointF pointF = new PointF();
        Geometry.mapPoint(docPoint.x, docPoint.y, invertMatrix, pointF);
        if (bounds != null) {
            return bounds.contains(pointF.x, pointF.y);
        }
        return false;
    }

    @Override
    public Matrix getNodeTransform(Child o, boolean fromParent) {

        // Post-concatenates the transform of each renderer from the start up to the root, then the
        // document transform, giving a mapping from local to document space. fromParent leaves out
        // the node's own transform.
        Matrix transformedMatrix = new Matrix();

        Child tempParent;

        if (fromParent)
            tempParent = o.getParent();
        else
            tempParent = o;

        while (tempParent != null) {
            BaseItem2 r = (BaseItem2) tempParent;
            Matrix matrix = r.getTransform();
            if (matrix != null) {
                if (transformedMatrix == null) {
                    transformedMatrix = new Matrix(matrix);
                } else {
                    transformedMatrix.postConcat(matrix);
                }
            }

            tempParent = tempParent.getParent();
        }

        Matrix docMatrix = new Matrix();
        view.getDocTransform(docMatrix);
        transformedMatrix.postConcat(docMatrix);

        return transformedMatrix;
    }

    /**
     * 获取特定数据节点的变换矩阵
     */
    @Override
    public Matrix getDataTransform(DataNode node, boolean fromParent) {

        // Walks data-node parents and uses each one's renderer. Nodes with no renderer are
        // skipped, and no document transform is appended.
        Matrix transformedMatrix = new Matrix();

        if (fromParent)
            node = node.getParentNode();
        while (node != null) {
            BaseItem2 r = (BaseItem2) view.findObjectRenderer(node);
            if (r != null) {
                Matrix matrix = r.getTransform();
                if (matrix != null) {
                    if (transformedMatrix == null) {
                        transformedMatrix = new Matrix(matrix);
                    } else {
                        transformedMatrix.postConcat(matrix);
                    }
                }
            }

            node = node.getParentNode();
        }

        return transformedMatrix;
    }

    @Override
    public DataNode hitTest(PointF point, NodeFilter filter) {
        PointF docPoint = toDocPoint(point);
        return findNodeAt(view.getRootRenderer(), docPoint, filter);
    }

    @Override
    public DataNode hitTestIn(DataNode parent, PointF point, NodeFilter filter) {
        PointF docPoint = toDocPoint(point);
        // Only a GroupItem renderer is searched; any other parent gives null.
        Child renderer = view.findObjectRenderer(parent);
        if (renderer != null && renderer instanceof GroupItem) {
            return findNodeAt((GroupItem) renderer, docPoint, filter);
        }
        return null;
    }

    @Override
    public NodeSequence selectInRect(RectF rect, NodeFilter filter) {
        RectF docRect = toDocRect(new RectF(rect));
        ArrayList<DataNode> nodes = new ArrayList<DataNode>();
        // fullySelect is false, so any overlap selects a leaf node.
        collectNodes(view.getRootRenderer(), docRect, nodes, filter, false);
        return new AttributeWrapper(nodes);
    }

    public void clearCache() {

        regionCache.clear();
    }

    /*
     * NodeName:isNodeInside
     * 判断 node 是否完全包含于传入的 rect 中
     */
    @Override
    public boolean isNodeInside(DataNode node, RectF rect) {
        // Compares the node's view bounds with the rectangle after the document transform; it is
        // false when the node or rect is null or no renderer exists.
        boolean contained = false;

        if (node != null) {
            //将node的bound转化为ViewRect
            Child renderer = view.findObjectRenderer(node);
            RectF nodeRect = renderer != null ? getViewBounds(renderer) : null;
            if (nodeRect != null && rect != null) {
                //将rect转化为DocRect
                RectF docRect = toDocRect(new RectF(rect));
                //检查是否包含，并设置为containRect

                contained = docRect.contains(nodeRect);
            }
        }

        return contained;
    }

    /**
     * 判断 node 是否在Region、Matrix 中
     */
    @Override
    public boolean isNodeIntersecting(DataNode node, Region region, Matrix matrix) {
        boolean intersected = false;
        Region nodeRegion;

        if (node != null) {
            //取得node在DOC坐标系中的bound，注意，这里不是viewbound
            RectF nodeRect = view.getObjectBounds(node, false);
            if (nodeRect != null && region != null) {

                //取得node在VIEW坐标的bound=node在DOC的bound+matrix;
                RectF newRect = new RectF(nodeRect);
                if (matrix != null) {
                    Geometry.mapRect(nodeRect, matrix, newRect);
                }
                Rect finalRect = new Rect();
                // roundOut rounds outward, so the integer rect covers the whole float bounds.
                newRect.roundOut(finalRect);//得到新的bound的四舍五入的Rect

                //lasso的region与这个rect区域不相交，则直接返回false
                Log.print("intersect", "Selection isNodeIntersecting() node's bound = " + finalRect.toString());

                // quickReject is a cheap bounds test. Only when it does not reject is the detailed
                // region built or fetched.
                if (!region.quickReject(finalRect)) {
                    //lasso的region与这个rect区域相交，则继续判断
                    //首先判断cache中有无node对应region
                    if (!regionCache.containsKey(node)) {
                        //若没有则生成，并设置VIEW坐标的bound=node在DOC的bound+matrix;
                        nodeRegion = buildRegion(node, finalRect, matrix);
                        //生成region后加入缓存，等待下次调用时使用。
                        regionCache.put(node, nodeRegion);
                    } else {
                        nodeRegion = regionCache.get(node);
                    }
                    Log.print("intersect", "Selection isNodeIntersecting() node's Region = " + nodeRegion.toString());

                    //真正比较套索的region与node的region是否相交
                    Region nodeRegion2 = new Region();
                    // op returns true when the intersection of the node region and the lasso
                    // region is non-empty.
                    intersected = nodeRegion2.op(nodeRegion, region, Region.Op.INTERSECT);
                }
            }
        }
        return intersected;
    }

    @Override
    public NodeSequence selectWithin(RectF rect, NodeFilter filter) {
        RectF docRect = toDocRect(new RectF(rect));
        ArrayList<DataNode> nodes = new ArrayList<DataNode>();
        // fullySelect is true, so a leaf node is selected only when more than half of its area
        // overlaps.
        collectNodes(view.getRootRenderer(), docRect, nodes, filter, true);
        return new AttributeWrapper(nodes);
    }

    @Override
    public void dispose() {

        // Drops the view reference.
        view = null;
    }

}
