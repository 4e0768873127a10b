/*
 * Renders a StrokesData node either as pen strokes through a StrokesRenderer from StrokesFactory
 * or, when there are no strokes, as its shape path. The stroke width is the RotationAttribute
 * value, or 1 if absent, times a scale. getPath builds and caches the outline and also sets
 * renderer. draw only takes the strokes branch once renderer has been set, and getBounds derives
 * its cached rect from getPath.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.StylePaint;

public class StrokeNode extends BaseItem2 {

    private StrokesRenderer renderer;
    private Path outline;
    private RectF bounds;

    StrokeNode() {
    }

    StrokeNode(DataNode data) {
        super(data);
    }

    private float getStrokeScale() {
        float scale = 1;
        RotationAttribute rotation = getAttribute(RotationAttribute.class);
        if (rotation != null) {
            // The RotationAttribute value is used as a width multiplier.
            scale = rotation.getValue();
        }
        return scale;
    }

    @Override
    protected void draw(Canvas canvas, StylePaint paint) {
        StrokesData strokesData = getStrokesData();
        if (strokesData != null) {
            Strokes strokes = strokesData.getStrokes();
            if (renderer != null && strokes != null) {
                float scale = getStrokeScale();

                StrokesFactory factory = StrokesFactory.getInstance();
                // The factory is shared, so width and colour must be set before getRenderer builds
                // the renderer for these strokes.
                factory.setWidth(scale * paint.getScale());
                factory.setColor(paint.getColor());
                renderer = factory.getRenderer(strokes);
                renderer.draw(canvas, paint);
            }

            else if (strokesData.getShapePath() != null)
                canvas.drawPath(strokesData.getShapePath(), paint);
        }

    }

    @Override
    public void setData(DataNode data) {
        super.setData(data);
    }

    @Override
    public void setPriority(Integer integer) {
    }

    public StrokesData getStrokesData() {
        return (StrokesData) super.getNode();
    }

    @Override
    public Path getPath() {
        // When the flag bit is set, the outline is rebuilt and the bit is cleared. The width here
        // uses StylePaint.globalScale rather than a paint's scale.
        if ((flags & 0x2000000) != 0) {
            StrokesData data = getStrokesData();
            if (data == null) {
                return null;
            }

            Strokes strokes = data.getStrokes();
            if (strokes != null) {
                float scale = getStrokeScale();
                StrokesFactory factory = StrokesFactory.getInstance();
                factory.setWidth(scale * StylePaint.globalScale);
                renderer = factory.getRenderer(strokes);
                outline = renderer.getOutline();
            } else {
                outline = data.getShapePath();
            }

            flags &= 0xfdffffff;
        }
        return outline;
    }

    @Override
    public RectF getBounds() {
        if ((flags & 0x1000000) != 0) {
            Path path = getPath();
            // Returns null without clearing the flag bit, so the next call tries again.
            if (path == null)
                return null;
            RectF boundsRect = new RectF();

            if (path != null) {
                path.computeBounds(boundsRect, true);
            }
            if (!boundsRect.isEmpty())
                boundsRect.inset(-2, -2);
            bounds = boundsRect;

            flags &= 0xfeffffff;
        }
        return bounds;
    }

    @Override
    public DataNode getNode() {
        return getStrokesData();
    }

}
