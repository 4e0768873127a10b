/*
 * Converts between an ink chart model and a DOM-style Document, and classifies node objects. For
 * export, getStrokes(ChartData, RectF, RectF[]) takes the first page and uses getLists to sort its
 * handwriting nodes into one bucket per target rectangle. A node lands in a bucket when
 * mostlyInArea says more than half of its transformed bounding box lies inside that rectangle.
 * Each non-empty bucket becomes a region element holding one element per stroke. For import,
 * getRootGraphicsNode walks the regions of the Document's first element and uses the private
 * getStrokes to rebuild handwriting nodes onto a fresh page.
 */
package com.elnovex.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.dom.ByteArrayValue;
import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.PathValue;
import com.elnovex.dom.StrokesValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.epen.Strokes;
import com.elnovex.util.ValueUtils;

import java.util.ArrayList;
import java.util.ListIterator;

public final class DataUtils {

    private DataUtils() {
    }
    
    /**
     * Checks HandwritingStrokes, then BitmapNode, then TextBlockNode, and returns the first
     * matching code. Null or any other object yields UNKNOWN.
     */
    public static int getDataType(Object nodeData) {
        if (nodeData instanceof HandwritingStrokes) {
            return STROKES;
        }
        else if (nodeData instanceof BitmapNode) {
            return IMAGE;
        }
        else if (nodeData instanceof TextBlockNode) {
            return TEXT_BOX;
        }
        return UNKNOWN;
    }
    
    /**
     * Returns a list of buckets whose index i matches rects[i]. Returns null when rects is null or
     * empty, or when the page has no nodes, so callers must handle null. A node is added to every
     * rectangle it mostly covers, so overlapping rectangles can each hold the same node.
     */
    private static ArrayList<ArrayList<HandwritingStrokes>> getLists(PageNode pageNode, RectF[] rects) {
        ArrayList<ArrayList<HandwritingStrokes>> rtnLists = null;
        
        ListIterator<DataNode> iterator = pageNode.iterator();
        if (rects != null && rects.length != 0 && iterator.hasNext()) {

            int length = rects.length;
            rtnLists = new ArrayList<ArrayList<HandwritingStrokes>>(length);
            for (int i = 0; i < length; ++ i) {
                rtnLists.add(new ArrayList<HandwritingStrokes>());
            }
            
            // Both scratch rectangles are reused for every node and rectangle, so no allocation
            // happens inside the loop.
            RectF tmpRect = new RectF();
            RectF tmpInterSection = new RectF();

            while (iterator.hasNext()) {
                DataNode dataNode = iterator.next();
                
                if (dataNode instanceof HandwritingStrokes) {
                    HandwritingStrokes strokes = (HandwritingStrokes) dataNode;

                    Strokes ss = strokes.getStrokes();
                    // Bounds come from the point data when present, and otherwise from the exact
                    // bounds of the Path, so a node must carry one of the two.
                    if (ss != null) {
                        ss.getBounds(tmpRect);
                    }
                    else {
                        strokes.getPath().computeBounds(tmpRect, true);
                    }

                    TransformAttribute transformAttr = strokes.getAttribute(TransformAttribute.class);
                    // mapRect replaces the box with the axis-aligned bounds of its transformed
                    // corners. Rectangles are therefore compared in page space, not in the node's
                    // own space.
                    if (transformAttr != null) {
                        Matrix matrix = transformAttr.getMatrix();
                        matrix.mapRect(tmpRect);
                    }

                    for (int i = 0; i < length; ++ i) {
                        if (mostlyInArea(rects[i], tmpRect, tmpInterSection)) {
                            rtnLists.get(i).add(strokes);
                        }
                    }
                }
                
            }

        }

        return rtnLists;
    }

    /**
     * Always returns a chart holding exactly one page. With a null or empty Document that page
     * stays empty. Otherwise every region's strokes are appended to it in a single addNodes call.
     */
    public static ChartData getRootGraphicsNode(Document dom) {
        ChartData rootGraphicsNode = NodeFactory.createChartData();
        PageNode page = NodeFactory.createPage();
        ArrayList<DataNode> pageLists = new ArrayList<DataNode>();
        pageLists.add(page);
        NodeFactory.addNodes(rootGraphicsNode, pageLists);

        if (dom != null && dom.size() > 0) {
            Element notes = dom.get(0);

            RectF bounds = new RectF();
            ArrayList<HandwritingStrokes> lists = new ArrayList<HandwritingStrokes>();

            int size = notes.size();
            Element region;
            float[] floatArray;
            for (int i = 0; i < size; i++) {
                region = notes.get(i);
                // Each region must carry attribute 112 with at least four floats, read as left,
                // top, right, bottom. A missing attribute or a shorter array throws here.
                floatArray = region.getAttribute(112)
                        .getFloatArray();
                bounds.set(floatArray[0], floatArray[1], floatArray[2],
                        floatArray[3]);
                getStrokes(lists, region, bounds);
            }

            if (lists.size() > 0) {
                NodeFactory.addNodes(page, lists);
            }
            return rootGraphicsNode;
        }

        return rootGraphicsNode;
    }

    /**
     * Writes one top-level element that carries sourceRc, then one child region element per
     * rectangle that received at least one stroke. Regions are written in rectangle order. When
     * the chart is empty, the returned Document has no elements at all. When getLists returns
     * null, only the top-level element is written.
     */
    public static Document getStrokes(ChartData rootGraphicsNode, RectF sourceRc, RectF[] rects) {
        Document dom = new Document();

        final ListIterator<DataNode> iterator = rootGraphicsNode.iterator();
        if (iterator.hasNext()) {
            Element notes = dom.createElement(2048);
            notes.setAttribute(112, ValueUtils.toValue(sourceRc));
            dom.add(notes);

            // Assumes the first node of the chart is a PageNode. Any later pages are not exported.
            PageNode pageNode = (PageNode) iterator.next();
            ArrayList<ArrayList<HandwritingStrokes>> strokesLists = getLists(pageNode, rects);

            Element noteRegion;

            int length = strokesLists == null ? 0 : strokesLists.size();
            for (int i = 0; i < length; ++ i) {
                ArrayList<HandwritingStrokes> lists = strokesLists.get(i);
                if (lists.size() != 0) {
                    noteRegion = dom.createElement(2064);
                    noteRegion.setAttribute(112, ValueUtils.toValue(rects[i]));
                    notes.add(noteRegion);

                    // Each optional part of a stroke is written only when present, so an element
                    // may lack any of these attributes. The reader below expects 48 or 640.
                    for (HandwritingStrokes hs : lists) {
                        Element stroke = dom.createElement(32);

                        if (hs.getStrokes() != null) {
                            stroke.setAttribute(48, new StrokesValue(hs.getStrokes()));
                        }

                        if (hs.getPath() != null) {
                            stroke.setAttribute(640, new PathValue(hs.getPath()));
                        }

                        if (hs.getBytes() != null) {
                            stroke.setAttribute(624, new ByteArrayValue(hs.getBytes()));
                        }

                        RotationAttribute ra = hs.getAttribute(RotationAttribute.class);
                        if (ra != null) {
                            stroke.setAttribute(656, ValueUtils.toValue(ra.getValue()));
                        }

                        ColorStyle cs = hs.getAttribute(ColorStyle.class);
                        if (cs != null) {
                            stroke.setAttribute(256, ValueUtils.toValue(cs.getValue()));
                        }

                        TransformAttribute ta = hs.getAttribute(TransformAttribute.class);
                        if (ta != null) {
                            stroke.setAttribute(512, ValueUtils.toValue(ta.getMatrix()));
                        }

                        noteRegion.add(stroke);
                    }
                }
            }
        }
        return dom;
    }

    /**
     * Returns null for anything that is not a HandwritingStrokes, and may also return null for a
     * node that has no point data.
     */
    public static Strokes getStrokes(Object nodeData) {
        if (nodeData instanceof HandwritingStrokes) {
            return ((HandwritingStrokes) nodeData).getStrokes();
        }
        else {
            return null;
        }
    }

    /**
     * Rebuilds one node per stroke element of the region and appends them to resultLists in
     * element order. Of the stored attributes, only 48 or 640, 656 and 256 are read back here. The
     * bounds argument is not read.
     */
    private static void getStrokes(ArrayList<HandwritingStrokes> resultLists, Element region, RectF bounds) {
        HandwritingStrokes strokes;
        int size = region.size();

        for (int index = 0; index < size; index++) {
            Element stroke = region.get(index);
            Value strokesDom = stroke.getAttribute(48);
            // Attribute 48 takes priority: when it exists, 640 is ignored. An element with neither
            // is skipped entirely rather than producing an empty node.
            if (strokesDom != null) {
                strokes = NodeFactory.createStrokes();
                strokes.setStrokes((Strokes) strokesDom.getObject());
            }
            else {
                Value pathDom = stroke.getAttribute(640);
                if (pathDom == null) {
                    continue;
                }
                strokes = NodeFactory.createStrokes();
                strokes.setPath((Path) pathDom.getObject());

            }
            Value rotateDom = stroke.getAttribute(656);
            if (rotateDom != null) {
                RotationAttribute rotateAttr = new RotationAttribute(rotateDom.getFloat());
                strokes.setAttribute(rotateAttr);
            }

            Value colorDom = stroke.getAttribute(256);
            if (colorDom != null) {
                ColorStyle colorAttr = new ColorStyle(colorDom.getInt());
                strokes.setAttribute(colorAttr);
            }
            resultLists.add(strokes);
        }

    }

    /**
     * True only when the rectangles overlap and twice the overlap area exceeds the area of rectF.
     * For a 10x10 box, a 6x10 overlap gives 120 > 100 and counts, while a 5x10 overlap gives
     * exactly 100 and does not. A box with zero width or height never counts, because 0 > 0 fails.
     */
    private static boolean mostlyInArea(RectF area, RectF rectF, RectF tmpInterSection) {
        return tmpInterSection.setIntersect(area, rectF) && tmpInterSection.width() * tmpInterSection.height() * 2 > rectF.width() * rectF.height();
    }

    /**
     * Return codes of getDataType. The other three are used only by that method.
     */
    public static final int UNKNOWN = 0;

    public static final int STROKES = 1;

    public static final int IMAGE = 2;

    public static final int TEXT_BOX = 3;

}
