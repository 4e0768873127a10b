/*
 * Item for a document root node that paints nothing itself and only supplies geometry. The
 * BoundsAttribute rectangle is split into two parts. Its size becomes the local bounds at the
 * origin, and its position becomes a translation applied ahead of any TransformAttribute
 * transform.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.StylePaint;

public class FrameItem extends BaseItem2 {

    private RectF bounds;
    private Matrix transform;

    public FrameItem(DataNode data) {
        super(data);
    }

    @Override
    protected RectF getBounds() {
        // e.g. a BoundsAttribute of (10,20,110,70) gives local bounds (0,0,100,50). Without root
        // data or a BoundsAttribute the bounds are null.
        if (hasFlag(FLAG_DIRTY_BOUNDS)) {
            RootDocNode root = getRootData();
            if (root == null) {
            	bounds = null;
            } else {
                RectF boundsAttr = getContentBounds();
                if (boundsAttr == null) {
                	bounds = null;
                } else {
                    if (bounds == null) {
                    	bounds = new RectF(0, 0, boundsAttr.width(), boundsAttr.height());
                    } else {
                    	bounds.set(0, 0, boundsAttr.width(), boundsAttr.height());
                    }
                }
            }
            removeFlag(FLAG_DIRTY_BOUNDS);
        }
        return bounds;
    }

    @Override
    protected Matrix getTransform() {
        if (hasFlag(FLAG_DIRTY_TRANSFORM)) {
            RectF boundsAttr = getContentBounds();
            // super.getTransform must run while the transform bit is still set, or it would return
            // its old cache; it clears the bit itself.
            Matrix transformAttr = super.getTransform();
            Matrix matrixNew = null;

            if (transformAttr != null) {
                matrixNew = new Matrix(transformAttr);
            } else {
                matrixNew = new Matrix();
            }

            if (boundsAttr != null) {
                // preTranslate places the offset before the attribute transform: with (10,20) and
                // a scale of 2, local (0,0) lands at (20,40).
                matrixNew.preTranslate(boundsAttr.left, boundsAttr.top);
            }
            transform = matrixNew;
            removeFlag(FLAG_DIRTY_TRANSFORM);
        }

        return transform;
    }

    protected RectF getContentBounds() {
        BoundsAttribute boundsAttr = getAttribute(BoundsAttribute.class);
        return boundsAttr == null ? null : boundsAttr.getValue();
    }

    @Override
    public void setFillColor(Integer fillColor) {
        // do nothing.
    }

    @Override
    public DataNode getData() {
        return getRootData();
    }

    public RootDocNode getRootData() {
        return (RootDocNode) super.getData();
    }

    @Override
    protected void draw(Canvas canvas, StylePaint state) {
    	// Do Nothing
    }

}
