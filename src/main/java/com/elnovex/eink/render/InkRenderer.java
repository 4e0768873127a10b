package com.elnovex.eink.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.cache.Transform;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.text.TextBlockNode;

/**
 * Draws one document and answers where its nodes are. Document coordinates map to view
 * coordinates through the view transform.
 */
public interface InkRenderer extends Transform {
    /** Brings every item up to date with its data. */
    void refresh();

    /** The node's outline in view coordinates. */
    Path getObjectPath(DataNode node);

    /** The node's bounds in view coordinates. */
    RectF getObjectBounds(DataNode node, boolean trans);

    /** The laid-out text of a text box. */
    Container getDrawableOf(TextBlockNode node);

    /** Scales the drawing style (pen widths, text) so it looks zoom times its size. */
    void setZoom(float zoom);

    void setWindowBound(Rect window);

    void setCanvasSize(int width, int height);

    void draw(Canvas canvas);

    void setViewport(Rect rect);

    /** Repaints the area given in document coordinates; null is everything. */
    void invalidate(RectF rect);

    void setInvalidateListener(InvalidateListener listener);

    void setObjectTransform(Matrix transform);

    /** Fills the listed children of node with the colour id. */
    void setObjectProperty(DataNode node, NodeSequence nodes, Integer id);

    /** Shows (1) or hides the nodes. */
    void setObjectsProperty(NodeSequence nodes, Integer id);

    void setCacheEnabled(boolean cacheEnabled);

    /** Renders the rectangle, in document coordinates, at its size. */
    Bitmap renderRect(Rect rect);

    /** Renders the rectangle, in document coordinates, scaled to width by height. */
    Bitmap renderToBitmap(Rect rect, int width, int height);

    NodeFinder getTransformer();

    Child findObjectRenderer(DataNode node);

    void dispose();

    void setExportScale(float scale);

    void setDocumentSize(int width, int height);

    void setViewTransform(Matrix m);

    void setExportTransform(Matrix m);

    void getObjectTransform(Matrix m);

    void move(float dx, float dy);

    void rotate(float degrees, float centerX, float centerY);

    void scale(float sx, float sy);

    void scale(float sx, float sy, boolean postConcat);

    default NodeFinder getNodeFinder() {
        return getTransformer();
    }

    default NodeFinder getSelection() {
        return getTransformer();
    }

    default RectF getBounds(DataNode node, boolean trans) {
        return getObjectBounds(node, trans);
    }

    default RectF getNodeBounds(DataNode node, boolean trans) {
        return getObjectBounds(node, trans);
    }

    default Child getChild(DataNode node) {
        return findObjectRenderer(node);
    }

    default Child getNodeView(DataNode node) {
        return findObjectRenderer(node);
    }

    default Child getItem(DataNode node) {
        return findObjectRenderer(node);
    }

    default Container getContainer(TextBlockNode node) {
        return getDrawableOf(node);
    }

    default Container getLayoutInfo(TextBlockNode node) {
        return getDrawableOf(node);
    }

    /** Lays out everything that changed, so bounds can be read at once. */
    default void layout() {
        refresh();
    }

    default void setBackgroundColor(TextBlockNode node, NodeSequence nodes, int color) {
        setObjectProperty(node, nodes, color);
    }

    default Bitmap renderBitmap(Rect rect) {
        return renderRect(rect);
    }

    default Bitmap renderBitmap(Rect rect, int width, int height) {
        return renderToBitmap(rect, width, height);
    }

    default Bitmap exportBitmap(Rect rect) {
        return renderRect(rect);
    }

    default Bitmap exportScaledBitmap(Rect rect, int width, int height) {
        return renderToBitmap(rect, width, height);
    }

    /** Pen widths and text are given in density-independent units. */
    default void setDensity(float density) {
        setZoom(density);
    }

    /** Exports draw pen widths and text for this screen density. */
    default void setScreenDensity(float density) {
        setExportScale(density);
    }

    default void setWindowBounds(Rect window) {
        setWindowBound(window);
    }

    default void setSize(int width, int height) {
        setCanvasSize(width, height);
    }

    default void setDocSize(int width, int height) {
        setDocumentSize(width, height);
    }
}
