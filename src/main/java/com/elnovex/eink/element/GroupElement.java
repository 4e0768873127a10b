/*
 * Lays out a vertical stack of child items inside a padded box and maps character positions onto
 * them. Layout first pushes the content width to each ListItemNode, then places LayoutItem
 * children top to bottom from the padding's top-left corner. Position queries walk the children
 * and sum their line counts to find the child holding a position and the index inside it. Bounds,
 * outline and transform are cached and rebuilt only while their bit in flags is set. setValue
 * resets layout and bounds so that later calls rebuild them.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.layout.Container;
import com.elnovex.eink.render.LayoutItem;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.eink.style.FillColorAttribute;
import com.elnovex.eink.style.OpacityAttribute;
import com.elnovex.eink.style.ScaleAttribute;
import com.elnovex.eink.style.StylePaint;

import java.util.Iterator;
import java.util.ListIterator;

public class GroupElement extends BaseNode implements Container
{
    /**
     * Opaque ARGB color used when no FillColorAttribute is set.
     */
    private static final Integer defaultBackground = 0xFFFEF8E5;
    private Matrix transform;
    /**
     * Sum of child heights, recomputed on every getHeight call.
     */
    private float totalHeight;

    private Path outline;

    private RectF bounds;

    GroupElement(DataNode data){
        super(data);
    }

    // / 计算内容显示区域
    private float getContentWidth()
    {
        // This is the width left after subtracting the left and right padding: a size 600 wide
        // with padding 20 and 30 gives 550. It is 0 when no size is set.
        RectF r = getSize();
        RectF padding = getPadding();
        if (null == r || null == padding)
            return 0;
        return r.width() - padding.left - padding.right;
    }

    private void measureHeight()
    {
        // Reset first, because the loop adds to this field on every call.
        totalHeight = 0;
        for (Child n : getChildList())
        {
            // Every child must be a LayoutItem here, or the cast throws.
            LayoutItem item = (LayoutItem)n;
            totalHeight += item.getHeight();
        }
    }

    private RectF getPadding()
    {
        // No ClipBounds means zero padding on every side.
        RectF r = new RectF();
        ClipBounds cb =  getAttribute(ClipBounds.class);
        return (cb != null) ? cb.getValue() : r;
    }

    // / 取得行间距
    private float getSpacing()
    {
        ScaleAttribute attr =  getAttribute(ScaleAttribute.class);
        // A missing ScaleAttribute means no extra spacing.
        return ( null == attr ) ? 0 : attr.getValue();
    }

    /**
     * 获取文本的某个字符位置对应的组节点.
     * 
     * @param position 字符
     * @return 节点
     */
    private ListItemNode findChild(int position)
    {
        // Starting at -1 makes begin the last zero-based position covered so far. With line counts
        // 3 and 2, positions 0 to 2 map to the first child and 3 to 4 to the second.
        int begin = -1;
        ListIterator<Child> iterator = childIterator();
        // 根据offset，确定Group的visible childnodes
        while (iterator.hasNext())
        {
            ListItemNode next = (ListItemNode)iterator.next();
            begin = begin + next.getLineCount();
            if (begin >= position)
            {
                return next;
            }
        }
        // Positions past the total length find no child.
        return null;
    }
    
    /**
     * 获取一个文本的偏移所对应的Group中的ListItemNode的偏移.
     * 
     * @param offset 字符的偏移位置
     * @return 在Group中的偏移
     */
    private int getLocalIndex(int offset)
    {
        ListIterator<Child> iterator = childIterator();
        // This walk matches findChild, but begin counts the lines through the current child, so
        // the result is the offset minus the lines before that child. With counts 3 and 2, offset
        // 4 gives 4 - 3 = 1.
        int begin = 0;
        while (iterator.hasNext())
        {
            ListItemNode next = (ListItemNode)iterator.next();
            begin += next.getLineCount();
            if (begin >= (offset + 1))
                return offset - (begin - next.getLineCount());
        }
        // -1 when the offset lies beyond the total line count.
        return -1;
    }

    /**
     * 获取某个字符position对应的相对与文本显示左上角的偏移
     * 
     * @param position 字符位置
     * @return 偏移
     */
    @Override
    public float getOffset(int position)
    {
        // An out-of-range position gives offset 0. Otherwise the child's advance is looked up with
        // the position made local to that child.
        ListItemNode node = findChild(position);
        return ((node == null) ? 0 : node.getLineAdvance(getLocalIndex(position)));
    }

    /**
     * 获取节点的长度.
     * 
     * @return 文本长度
     */
    @Override
    public int getLength()
    {
        // Total line count over all children, which is the position range findChild accepts.
        int length = 0;

        ListIterator<Child> iterator = childIterator();

        while (iterator.hasNext())
        {
            ListItemNode itemnode = (ListItemNode)iterator.next();
            if (itemnode != null)
            {
                length += itemnode.getLineCount();
            }
        }
        return length;
    }

    @Override
    protected void draw(Canvas c, StylePaint paint)
    {
        // The save and restore pair scopes the clip set below to this group, so anything drawn
        // after it is not clipped.
        c.save();

        Integer background = getBackgroundColor();
        // The fill is painted only when bounds exist, and getBounds yields them only while a
        // FillColorAttribute is set.
        if (background != null && getBounds() != null)
        {
            RectF bounds = getBounds();
            c.clipRect(bounds);
            Paint paint1 = new Paint();
            paint1.setColor(background.intValue());
            c.drawRect(bounds, paint1);
        }

        // Base drawing runs after the background, so the content paints over it.
        super.draw(c, paint);

        c.restore();
    }
    
    @Override
    public void setValue(Object attr)
    {
        // Any value change invalidates the layout and the cached bounds, because the size, padding
        // or fill may be different now.
        super.setValue(attr);
        resetLayout();
        resetBounds();
    }

    @Override
    public float getHeight()
    {
        // Height is recomputed from the children on each call rather than cached.
        measureHeight();
        return totalHeight;
    }

    @Override
    public NodeSequence getAttributeAt(int position)
    {
        // Returns the child's range for the local line index, or null when the position lies past
        // every child.
        ListItemNode node = findChild(position);
        return (node == null) ? null : node.getLineRange(getLocalIndex(position));
    }

    @Override
    public void layout()
    {
        // Children receive the current content width before the base layout and child placement
        // run.
        applyWidth();
        super.layout();
        // Children are placed and refreshed only while the layout is marked dirty.
        if (isLayoutDirty())
        {
            layoutChildren();
            refreshChildren();
        }
    }

    @Override
    public Path getOutline()
    {
        // The outline is rebuilt only while its flag bit is set. The bit is cleared afterwards, so
        // later calls reuse the cached Path.
        if((flags & 0x2000000) != 0){
            RectF bounds=getBounds();
            if(bounds!=null){
                // An existing Path is rewound and reused rather than allocated again.
                if(outline==null) outline=new Path();
                else outline.rewind();
                outline.addRect(
                        bounds.left,
                        bounds.top,
                        bounds.right,
                        bounds.bottom,
                        Path.Direction.CW);
            }else{
                // No bounds means no outline.
                outline=null;
            }
            flags&=~0x2000000;
        }
        return outline;
    }
    @Override
    public RectF getBounds()
    {
        // Cached bounds are recomputed while this bit is set. With a fill color and a size, bounds
        // sit at the origin with the size's width and height, so a size of (10,20,110,70) gives
        // (0,0,100,50). Without a size the base bounds are used, and without a fill color the
        // bounds are null.
        if((flags & 0x1000000) != 0){
            if(getFillColorAttr() != null){
                RectF size = getSize();
               if(size == null){
                   bounds = super.getBounds();
               }else{
                   if(bounds == null){
                       bounds = new RectF(0, 0, size.width(), size.height());
                   }else{
                       bounds.set(0, 0, size.width(), size.height());
                   }
               }
            }else{
                bounds = null;
            }
            
            flags&=~0x1000000;
        }
        
        return bounds;
    }
    @Override
    protected Matrix getTransform()
    {
        // The matrix is rebuilt while this bit is set: a copy of the base matrix, or identity,
        // pre-translated by the size's top-left corner. With left 10 and top 20, local content
        // shifts by (10,20) before the base transform applies, and the base matrix itself is not
        // modified.
        if ((flags & 0x8000000) != 0) 
        {
            RectF bounds =  getSize();
            Matrix m = super.getTransform();
            if (null != m)
                transform = new Matrix(m);
            else
                transform = new Matrix();
            if (null != bounds)
                transform.preTranslate(bounds.left, bounds.top);
            flags &= ~0x8000000;
        }
        return transform;
    }

    protected Integer getBackgroundColor()
    {
        // Falls back to the default color when no FillColorAttribute is set.
        Integer background = defaultBackground;
        FillColorAttribute attribute =  getAttribute(FillColorAttribute.class);
        if (attribute != null)
            background = attribute.getValue();
        return background;
    }

    protected void layoutChildren()
    {
        RectF padding = getPadding();
        // Children start at the padding's top-left corner.
        float x = padding.left;
        float y = padding.top;

        ListIterator<Child> iterator = childIterator();
        while (iterator.hasNext())
        {
            // Every child must be a BaseItem2 for this cast, and only LayoutItem children are
            // positioned.
            BaseItem2 child = (BaseItem2)iterator.next();
            if (child instanceof LayoutItem)
            {
                LayoutItem itemNode = (LayoutItem)child;
                // Spacing is added to each child's y but not to the running y, so every child is
                // offset by the same single spacing. With padding top 10, spacing 4 and heights 30
                // and 20, the children sit at y 14 and 44.
                itemNode.setPosition(x, y + getSpacing());
                y = y + itemNode.getHeight();
            }
        }
    }

    protected RectF getSize()
    {
        BoundsAttribute attr =  getAttribute(BoundsAttribute.class);
        // Null when no BoundsAttribute is set, which makes the content width 0 and leaves the
        // transform untranslated.
        return ( null == attr ) ? null : attr.getValue();
    }

    private void applyWidth()
    {
        // The content width reaches each ListItemNode through setValue as a new OpacityAttribute;
        // other children are left alone.
        float width = getContentWidth();
        
        Iterator<Child> iter = getChildList().iterator();
        while (iter.hasNext())
        {
            Child child = iter.next();
            if (child instanceof ListItemNode)
            {
                OpacityAttribute attr = new OpacityAttribute(width);
                child.setValue(attr);
            }
        }
    }
}
