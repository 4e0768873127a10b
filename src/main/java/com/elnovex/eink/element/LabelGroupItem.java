/*
 * Group item that draws the text of a HandwritingTextNode on a single baseline. It reports its
 * measured size to a layout through getWidth and getHeight and accepts a position through
 * setOffset. The text is measured in refresh after setData, and the bounds are a rectangle of that
 * size at the origin. The layout offset is added after any attribute transform.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.HandwritingTextNode;
import com.elnovex.eink.renderer.ItemContainer;
import com.elnovex.eink.render.LayoutItem;
import com.elnovex.eink.style.StylePaint;

public class LabelGroupItem extends GroupItem implements LayoutItem {
	private Path path;
    private RectF bounds;
    
    private float textWidth = -1; // 实际的文本宽度
    private float offsetX, offsetY;
    private Matrix matrix;
    private float textHeight = -1;  // 文本高度
    private boolean dirty;
    
    LabelGroupItem(DataNode data) {
        super(data);
    }

    @Override
    public float getWidth() {
        return textWidth;
    }

    /**
     * Only the transform bit is set; the bounds stay unchanged because the offset lives in the
     * transform.
     */
    @Override
    public void setOffset(float dx, float dy) {
        offsetX = dx;
        offsetY = dy;
        setTransformDirty();
    }

    @Override
    protected void draw(Canvas canvas, StylePaint drawState) {
        String text = ((HandwritingTextNode)getGroupData()).getTextNode().getText();
        if (text != null && ! text.isEmpty()) {
            // Baseline below the top: a textHeight of 20 and a spacing ratio of 0.25 put it 15
            // below bounds.top. bounds is the field filled by getBounds, which BaseItem2.draw
            // calls first.
            final float height =(1  - drawState.getSpacingRatio()) * drawState.getTextHeight();
            canvas.drawText(text, bounds.left, height + bounds.top, drawState);
        }
    }

    @Override
    public void setData(DataNode textNode) {
        super.setData(textNode);
        dirty = true;
    }


    @Override
    public float getHeight() {
        return textHeight;
    }

    /**
     * After the ancestors are marked dirty, a BaseNode parent gets relayout called, since the
     * measured size may change.
     */
    @Override
    protected void onSetData(DataNode data) {
        super.onSetData(data);
        ItemContainer parent = getParent();
        if (parent instanceof BaseNode) {
            ((BaseNode)parent).relayout();
        }
    }
    /**
     * Replaces GroupItem.refresh, so no draw state is pushed down to child items. It measures only
     * when setData has run since the last refresh.
     */
    @Override
    public void refresh() {
    	if (dirty) {
    		measure();
    		dirty = false;
    	}
    }

    @Override
    public Path getPath() {
        if (hasFlag(FLAG_DIRTY_PATH)) {
            RectF rect = getBounds();
            if (rect != null) {
                if (path == null) {
                    path = new Path();
                } else {
                    path.rewind();
                }
                path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            } else {
                path = null;
            }
            removeFlag(FLAG_DIRTY_PATH);
        }
        return path;
    }

    /**
     * Null text gives a size of 0 by 0. Measuring uses getDrawState, so applied effects affect the
     * size.
     */
    public void measure() {
        StylePaint drawState = getDrawState();
        String text = ((HandwritingTextNode)getGroupData()).getTextNode().getText();
        if (text != null) {
            textWidth = drawState.measureText(text);
            textHeight = drawState.getTextHeight();
        } else {
            textWidth = 0;
            textHeight = 0;
        }
    }

    /**
     * A new RectF is made each time the bit is set, sized from the last measure.
     */
    @Override
    public RectF getBounds() {
        if (hasFlag(FLAG_DIRTY_BOUNDS)) {
            bounds = new RectF();
            bounds.set(0, 0, textWidth, textHeight);
            removeFlag(FLAG_DIRTY_BOUNDS);
        }
        return bounds;
    }

    /**
     * super.getTransform must run while the bit is still set. postTranslate applies the offset
     * after the attribute transform: a scale of 2 and an offset of (5,8) take (1,1) to (7,10).
     */
    @Override
    protected Matrix getTransform() {
        if (hasFlag(FLAG_DIRTY_TRANSFORM)) {
            Matrix transform = super.getTransform();
            Matrix result = null;
            if(transform != null) {
                result = new Matrix(transform);
            }
            if (result == null) {
                result = new Matrix();
            }
            result.postTranslate(offsetX, offsetY);
            matrix = result;
            removeFlag(FLAG_DIRTY_TRANSFORM);
        }
        return matrix;
    }
}
