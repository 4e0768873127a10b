/*
 * Draws a set of handwriting strokes and derives its outline and bounds. When the data carries
 * Strokes, a renderer from the shared StrokesFactory is built with the stroke scale and used for
 * the outline and for drawing; otherwise the data's plain Path is used. Outline and bounds are
 * cached and recomputed only while their bit in flags is set, and getBounds builds the outline
 * first.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;

public class StrokesElement extends BaseItem2
{
    /**
     * Set by getOutline and by draw. While it is null, draw falls back to the data's Path, so
     * strokes go through a renderer only after getOutline has created one.
     */
    private StrokesRenderer renderer;

    /** 路径轮廓，相对路径框而言 */
    private Path            outline;

    /** 笔迹举行，包含一点的最小矩形。 */
    private RectF           bounds;

    StrokesElement(){
    }

    StrokesElement(DataNode data){
        super(data);
    }

    private float getStrokeScale()
    {
        RotationAttribute attr = getAttribute(RotationAttribute.class);
        // Scale is 1 when no RotationAttribute is set.
        return ( null == attr ) ? 1 : attr.getValue();
    }

    public HandwritingStrokes clearFlag()
    {
        // Returns the base data cast to HandwritingStrokes, and getData delegates here.
        return (HandwritingStrokes)super.getData();
    }

    @Override
    protected void draw(Canvas canvas, StylePaint paint)
    {
        HandwritingStrokes data = clearFlag();
        if (null == data)
            return;

        Strokes strokes = data.getStrokes();

        if (null == renderer || null == strokes)
        {
            if (data.getPath() != null)
                canvas.drawPath(data.getPath(), paint);
            return;
        }
        float scale = getStrokeScale();
        StrokesFactory factory = StrokesFactory.getInstance();
        // Width is the element scale times the paint's scale, and color follows the paint. Because
        // the factory is a shared instance, these settings are made right before getRenderer.
        factory.setWidth(scale * paint.getScale());
        factory.setColor(paint.getColor());
        renderer = factory.getRenderer(strokes);
        renderer.draw(canvas, paint);
    }

    @Override
    public void setFlag(Integer flag)
    {
        // do nothing.
    }

    @Override
    public void setData(DataNode data)
    {
        super.setData(data);
    }

    @Override
    public Path getOutline()
    {
        if ((flags & 0x2000000) != 0)
        {
            HandwritingStrokes data = clearFlag();

            // Without data the outline bit stays set, so the next call tries again.
            if (null == data)
                return null;

            Strokes strokes = data.getStrokes();

            if (null != strokes)
            {
                StrokesFactory factory = StrokesFactory.getInstance();
                float scale = getStrokeScale();
                // The outline width uses the global paint scale rather than a per-draw paint.
                factory.setWidth(scale * StylePaint.globalScale);
                renderer = factory.getRenderer(strokes);
                outline = renderer.getOutline();
            }
            else
            {
                outline = data.getPath();
            }
            
            flags &= ~0x2000000;
        }
        return outline;
    }
    
    @Override
    public RectF getBounds()
    {
        if ((flags & 0x1000000) != 0)
        {
            Path path = getOutline();
            // A null outline leaves the bounds bit set and returns null.
            if (path == null) return null;
            
            RectF t = new RectF();
            if (path != null)
            {
                path.computeBounds(t, true);
            }

            if (!t.isEmpty())
            {
                // Non-empty bounds grow by 2 on every side, so (10,10,20,20) becomes (8,8,22,22);
                // empty bounds stay as computed.
                t.inset(-2f, -2f);
            }
            bounds = t;
            flags &= ~0x1000000;
        }
        return bounds;
    }
    
    @Override
    public DataNode getData()
    {
        return clearFlag();
    }
}
