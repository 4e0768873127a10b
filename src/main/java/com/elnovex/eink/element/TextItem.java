/*
 * Leaf item that draws a TextNode's string, optionally over a filled background rectangle. It
 * serves as a layout item with a measured width and height and a settable offset. Measuring waits
 * for refresh after setData. The bounds span from (0,0) to the measured size, and the offset is
 * added after any attribute transform, so a layout can place the text without touching its
 * attributes.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.renderer.ItemContainer;
import com.elnovex.eink.render.LayoutItem;
import com.elnovex.eink.style.FillColorAttribute;
import com.elnovex.eink.style.StylePaint;

public class TextItem extends BaseItem2 implements LayoutItem {

	private boolean dirty;
    private float textWidth = -1; // 实际的文本宽度
    private float offsetX, offsetY;
    private Matrix matrix;
    private float textHeight = -1;  // 文本高度
    private RectF bounds;
    /**
     * Set through setFillColor, for example by GroupItem.setChildrenFillColor; null means no
     * colour.
     */
    private Integer fillColor = null;
    TextItem(DataNode data) {
        super(data);
    }
    @Override
    public float getWidth() {
        return textWidth;
    }

    @Override
    public void setOffset(float dx, float dy) {
        offsetX = dx;
        offsetY = dy;
        setTransformDirty();
    }

    @Override
    protected void draw(Canvas canvas, StylePaint drawState) {
    	// The FillColorAttribute colour takes precedence over setFillColor. With neither, no
    	// background rectangle is drawn.
    	Integer color = getFillColorAttr();
    	if (color == null) {
    		color = fillColor;
    	}
    	if (color != null) {
    		RectF bounds = getBounds();
    		// A new Paint, so the background uses only the colour with default paint settings, not
    		// the text's draw state.
    		Paint p = new Paint();
    		p.setColor(color);
    		canvas.drawRect(bounds, p);
    	}
        String text = ((TextNode)getData()).getText();
        if (text != null && ! text.isEmpty()) {
            // Baseline offset from the top: a textHeight of 30 and a spacing ratio of 0.2 give 24.
            final float height = (1 - drawState.getSpacingRatio()) * drawState.getTextHeight();
            canvas.drawText(text, bounds.left, height + bounds.top, drawState);
        }
    }

    @Override
    public void setData(DataNode textNode) {
        super.setData(textNode);
        dirty = true;
    }
    @Override
    public void setFillColor(Integer fillColor) {
    	this.fillColor = fillColor;
    }

    @Override
    public float getHeight() {
        return textHeight;
    }

    @Override
    protected void onSetData(DataNode data) {
        // After the ancestors are marked dirty, a BaseNode parent gets relayout called, since the
        // text size may change.
        super.onSetData(data);
        ItemContainer parent = getParent();
        if (parent instanceof BaseNode) {
            ((BaseNode)parent).relayout();
        }
    }
    @Override
    public void refresh() {
    	// Measures once per setData; a later draw state change alone does not re-measure here.
    	if (dirty) {
    		measure();
    		dirty = false;
    	}
    }

    /**
     * Null text gives a size of 0 by 0. The state used for measuring includes applied effects.
     */
    public void measure() {
        StylePaint drawState = getDrawState();
        String text = ((TextNode)getData()).getText();
        if (text != null) {
            textWidth = drawState.measureText(text);
            textHeight = drawState.getTextHeight();
        } else {
            textWidth = 0;
            textHeight = 0;
        }
    }
    @Override
    public RectF getBounds() {
        // Rebuilt only while the bounds bit is set, so the rectangle reflects the measure current
        // at that moment; before any measure it is -1 by -1.
        if (hasFlag(FLAG_DIRTY_BOUNDS)) {
            bounds = new RectF();
            bounds.set(0, 0, textWidth, textHeight);
            removeFlag(FLAG_DIRTY_BOUNDS);
        }
        return bounds;
    }

    @Override
    protected Matrix getTransform() {
        // super.getTransform must run while the bit is still set. The offset is post-translated,
        // so it moves the already transformed text in parent coordinates.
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




    /**
     * Null when the item has no FillColorAttribute.
     */
    protected Integer getFillColorAttr() {
    	FillColorAttribute colorAttr = getAttribute(FillColorAttribute.class);

        return colorAttr == null ? null : colorAttr.getValue();
    }

}
