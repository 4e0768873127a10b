/*
 * Lays out a paragraph's child renderers into wrapped lines and can draw a symbol after the last
 * child. When refresh finds that layout is needed, it clears the line records, reads the
 * paragraph's node sequence, takes maxWidth from the OpacityAttribute and then runs layoutLines.
 * layoutLines adds children to a line until the next one would exceed maxWidth, records each line
 * in lineLayout, and hands the line to layoutLine, which positions its items by the alignment
 * style. Style values come from findConfig, which checks this node and then its parent, with
 * built-in fallback values after that. Bounds and transform are cached and rebuilt only when their
 * flag bit is set.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.LayoutItem;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.impl.ClipRootNode;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.eink.style.ElevationAttribute;
import com.elnovex.eink.style.LineWidthAttribute;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.OpacityAttribute;
import com.elnovex.eink.style.PaddingAttribute;
import com.elnovex.eink.style.RadiusAttribute;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.style.ZOrderAttribute;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.List;
import java.util.ListIterator;

/**
 * Implements LayoutItem so a parent can position this paragraph and read its laid-out width and
 * height.
 */
public class ListItemNode extends BaseNode implements LayoutItem {

    /**
     * 绘制符号使用
     */
    ResourceManager resources = ResourceManager.getDefault();
    /**
     * If this drawable is null, computeIconBounds returns null and draw skips the symbol.
     */
    Drawable icon = resources.getDrawable("eben_enter");

    /**
     * 行信息Keeper
     */
    private LineLayout lineLayout = new DefaultLineLayout();

    /**
     * listItem的现x坐标
     */
    private float offsetX = 0;

    /**
     * 已布局的节点数量
     */
    private int lineCount = 0;

    /**
     * listItem的现y坐标
     */
    private float offsetY = 0;

    /**
     * 当前布局的行
     */
    private int currentLine = -1;

    /**
     * 内容的高度
     */
    private float height = 0;

    /**
     * 内容的宽度
     */
    private float width = 0;

    /**
     * 最大宽度
     */
    private float maxWidth;

    /**
     * 缓存的边界
     */
    private RectF boundsCache;

    /**
     * 缓存的Transform转化
     */
    private Matrix transformCache;

    /**
     * 为true时按首行的间距布局
     */
    private boolean laidOut = false;
    /**
     * 为true时正在布局最后一行
     */
    private boolean layingLastLine = false;
    /**
     * 段落的节点序列
     */
    private NodeSequence lineModel;

    /**
     * NodeFactory creates one of these for each ParagraphNode.
     */
    ListItemNode(DataNode dataNode) {
        super(dataNode);
    }

    /**
     * 计算符号的显示位置
     * <p>
     * return Rect
     */
    private Rect computeIconBounds() {
        float left, top;
        // Gap between the preceding content, or the left edge, and the symbol.
        float space = 3;
        List<Child> lineItems = getChildren();
        // With children, the symbol goes after the last child's mapped bounds, starting at its
        // vertical middle. With no children, it starts at this node's own left edge plus the gap.
        if (lineItems != null && lineItems.size() != 0) {
            Child lastChild = lineItems.get(lineItems.size() - 1);
            RectF lastBound = lastChild.computeBounds(true, false);
            RectF in = new RectF();
            Matrix transform = getTransform();
            transform.mapRect(in, lastBound);
            left = in.right + space;
            top = in.top + in.height() / 2;
        } else {
            RectF bounds = getBounds();
            RectF in = new RectF();
            Matrix transform = getTransform();
            transform.mapRect(in, bounds);
            left = in.left + space;
            top = in.top + in.height() / 2;
        }
        Rect dstBounds = icon == null ? null : new Rect((int) left, (int) top, (int) left + icon.getIntrinsicWidth(), (int) top + icon.getIntrinsicHeight());
        if (dstBounds == null)
            return null;
        // The text scale is truncated to an int before it multiplies the intrinsic size. With a
        // 20x20 drawable, scale 1.5 gives 1 and a 20x20 rect, and scale 2.7 gives 2 and a 40x40
        // rect.
        int intrinsicSize = (int) getTextStyle().getScale();
        dstBounds.right = (int) left + icon.getIntrinsicWidth() * intrinsicSize;
        dstBounds.bottom = (int) top + intrinsicSize * icon.getIntrinsicHeight();
        return dstBounds;
    }

    private void addLine(int beginIndex, float vadvance, float height) {

        lineLayout.newLine();

        // currentLine is advanced before the setters run, so they write to the record that newLine
        // just appended.
        currentLine++;

        lineLayout.setStartIndex(currentLine, beginIndex);
        lineLayout.setTop(currentLine, vadvance);
        lineLayout.setBottom(currentLine, vadvance + height);
    }

    /**
     * 重置行布局器
     */
    private void resetLines() {
        currentLine = -1;

        if (lineLayout != null)
            lineLayout.clear();
    }

    /**
     * Greedy line breaking. Each line's height is the tallest item on it, passed through
     * getIndentedWidth. Lines are stacked with no gap apart from what that adjustment adds.
     */
    private void layoutLines() {

        float width = 0;
        float height = 0;
        float lineHeight = 0;
        float vadvance = 0;
        // The first line starts with the leading spacing already counted in its width. Later lines
        // start with the trailing spacing instead.
        float lineWidth = getSpacingBefore();
        int beginItem = 0;
        int lastItem = -1;
        // While laidOut is true, getStartOffset uses the leading spacing; it is cleared once the
        // first line has been placed.
        laidOut = true;
        layingLastLine = false;

        ListIterator<Child> iterator = childIterator();
        while (iterator.hasNext()) {
            Child child = iterator.next();
            if (!(child instanceof LayoutItem))
                continue;
            LayoutItem renderer = (LayoutItem) child;
            float itemWidth = renderer.getWidth();
            // A line's width is zero only when nothing has been added and there is no leading
            // spacing. Stopping here leaves every remaining child unplaced, and the final addLine
            // records an empty line.
            if (exceeds(itemWidth, maxWidth) && lineWidth == 0) {
                // 空行中的单个节点已超出最大宽度时停止布局
                break;
            }
            // The current line closes before this item is added. With maxWidth 100, lineWidth 70
            // and an item 40 wide, 110 exceeds 100, so the line ends at lastItem and this item
            // opens the next line.
            if (exceeds(itemWidth + lineWidth, maxWidth) && lineWidth != 0) {
                // 加一行，初始化
                addLine(beginItem, vadvance, getIndentedWidth(lineHeight));
                // The end index is exclusive, so the closed line ends at lastItem.
                layoutLine(lastItem + 1, lineWidth);
                laidOut = false;
                height += getIndentedWidth(lineHeight);
                vadvance = height;
                // After next(), previousIndex is the index of the current child, so the new line
                // begins with it.
                beginItem = iterator.previousIndex();
                lineWidth = getSpacingAfter();
                lineHeight = 0;
            }
            lineWidth += itemWidth;
            // A line's height is its tallest item; its width includes the spacing.
            lineHeight = Math.max(lineHeight, renderer.getHeight());
            width = Math.max(width, lineWidth);
            // Remembers the last child that was counted into a line, which becomes the exclusive
            // end of the last line.
            lastItem = iterator.previousIndex();
        }

        // The last line is always recorded, even if it is empty. layingLastLine tells the justify
        // mode not to stretch this line.
        addLine(beginItem, vadvance, getIndentedWidth(lineHeight));
        layingLastLine = true;
        layoutLine(lastItem + 1, lineWidth);
        layingLastLine = false;

        this.height = height + getIndentedWidth(lineHeight);
        this.width = width;
        // lineCount is the number of children up to the last placed item, not the number of lines.
        // getLineCount reports the lines.
        lineCount = lastItem + 1;

    }

    /**
     * Spacing modes 1, 3 and 4 apply the spacing value before the content. getSpacingAfter applies
     * it for modes 2, 3 and 4. With mode 3 and value 10, both sides get 10.
     */
    private float getSpacingBefore() {
        float spacingBefore = 0;
        PaddingAttribute spacingMode = getSpacingMode();
        MarginAttribute spacingValue = getSpacingValue();
        switch (spacingMode.getValue()) {
            case 1:
            case 3:
            case 4:
                spacingBefore = spacingValue.getValue();
                break;
        }
        return spacingBefore;
    }

    private float getSpacingAfter() {
        float spacingAfter = 0;
        PaddingAttribute spacingMode = getSpacingMode();
        MarginAttribute spacingValue = getSpacingValue();
        switch (spacingMode.getValue()) {
            case 2:
            case 3:
            case 4:
                spacingAfter = spacingValue.getValue();
                break;
        }
        return spacingAfter;
    }

    private PaddingAttribute getSpacingMode() {
        PaddingAttribute spacingMode = findConfig(PaddingAttribute.class);
        // With no attribute found, the mode is 1 and the value is 0, so both spacings come out as
        // 0.
        if (spacingMode == null)
            spacingMode = new PaddingAttribute(1);
        return spacingMode;
    }

    private MarginAttribute getSpacingValue() {
        MarginAttribute spacingValue = findConfig(MarginAttribute.class);
        if (spacingValue == null)
            spacingValue = new MarginAttribute(0);
        return spacingValue;
    }

    /**
     * Horizontal alignment used by layoutLine; it is 0 when no attribute is found.
     */
    private ZOrderAttribute getAlignStyle() {
        ZOrderAttribute alignStyle = new ZOrderAttribute(0);
        ZOrderAttribute result = findConfig(ZOrderAttribute.class);
        if (result == null)
            result = alignStyle;
        return result;
    }

    /**
     * Used by getIndentedWidth; it is 2 when no attribute is found.
     */
    private LineWidthAttribute getWrapStyle() {
        LineWidthAttribute wrapStyle = new LineWidthAttribute(2);
        LineWidthAttribute result = findConfig(LineWidthAttribute.class);
        if (result == null)
            result = wrapStyle;
        return result;
    }

    private RadiusAttribute getIndentSize() {
        // With text scale 1.5 this gives 72. A scale of 0 falls back to 48.
        float indentSize = 48 * getTextStyle().getScale();
        indentSize = indentSize == 0 ? 48 : indentSize;
        RadiusAttribute indentSizeAttr = new RadiusAttribute(indentSize);
        RadiusAttribute result = findConfig(RadiusAttribute.class);
        if (result == null)
            result = indentSizeAttr;
        return result;
    }

    /**
     * Vertical alignment used by alignOffset; it is 2 when no attribute is found.
     */
    private ElevationAttribute getJustifyStyle() {
        ElevationAttribute justifyStyle = new ElevationAttribute(2);
        ElevationAttribute result = findConfig(ElevationAttribute.class);

        if (result == null)
            result = justifyStyle;

        return result;
    }

    /**
     * Its value becomes maxWidth through updateLineSpacing; it is 30 when no attribute is found.
     */
    private OpacityAttribute getLineSpacing() {
        OpacityAttribute lineSpacing = new OpacityAttribute(30);
        OpacityAttribute result = findConfig(OpacityAttribute.class);

        if (result == null)
            result = lineSpacing;

        return result;
    }

    private boolean exceeds(float need, float available) {
        // Strictly greater, so an item that exactly fills the remaining width stays on the line.
        return need > available;

    }

    /**
     * @param offset     行顶部位置
     * @param lineHeight 行底部位置
     * @param itemHeight 节点高度
     * @return 垂直上最后的偏移
     */
    private float alignOffset(float offset, float lineHeight, float itemHeight) {
        ElevationAttribute alignment = getJustifyStyle();
        switch (alignment.getValue()) {
            case 0:
                break;
            case 1:
                offset += (lineHeight - offset - itemHeight) / 2;
                break;
            case 2:
                offset = lineHeight - itemHeight;
                break;
            default:
                offset = 0;
                break;
        }

        return offset;
    }

    /**
     * 布局节点
     *
     * @param toIndex 最后一行截止项
     * @param width    行实际宽度
     */
    private void layoutLine(int toIndex, float width) {

        // widthRemain includes the spacing counted into the line width. Modes 0, 1 and 2 place the
        // line left, centred or right. Mode 3 spreads the remaining width between items, except on
        // the last line.
        float widthRemain = maxWidth - width;
        int fromIndex = lineLayout.getStartIndex(currentLine);
        float lineOffset = lineLayout.getTop(currentLine);
        float lineHeight = lineLayout.getBottom(currentLine);
        float justification = 0;
        float itemOffset = 0;

        ZOrderAttribute alignStyle = getAlignStyle();
        // The count includes children that are not LayoutItem instances. With maxWidth 100, width
        // 70 and 4 items, mode 3 adds 10 after each item.
        int lineItemCount = toIndex - fromIndex;

        switch (alignStyle.getValue()) {
            case 0:
                justification = 0;
                itemOffset = 0;
                break;
            case 1:
                justification = 0;
                itemOffset = widthRemain / 2;
                break;

            case 2:
                justification = 0;
                itemOffset = widthRemain;
                break;

            case 3:
                if (!layingLastLine) {
                    justification = widthRemain / (lineItemCount - 1);
                    itemOffset = 0;
                } else {
                    justification = 0;
                    itemOffset = 0;
                }
                break;

            default:
                itemOffset = -1;
        }

        placeItems(fromIndex, toIndex, itemOffset, lineOffset, lineHeight, justification);
    }

    /**
     * Each x is the running offset plus the spacing from getStartOffset. The offset then advances
     * by the item's width and the justification gap. Children that are not LayoutItem instances do
     * not advance x.
     */
    private void placeItems(int fromIndex, int toIndex, float itemOffset, float lineOffset, float lineHeight, float justification) {
        for (int i = fromIndex; i < toIndex; i++) {
            Child child = getChildren().get(i);
            if (!(child instanceof LayoutItem))
                continue;
            LayoutItem renderer = (LayoutItem) child;
            renderer.setPosition(getStartOffset(itemOffset), alignOffset(lineOffset, lineHeight, renderer.getHeight()));
            itemOffset = renderer.getWidth() + itemOffset + justification;
        }
    }

    /**
     * 获取 itemOffset
     *
     * @return 行偏移
     */
    private float getStartOffset(float itemOffset) {
        return laidOut ? getSpacingBefore() + itemOffset : getSpacingAfter() + itemOffset;
    }

    /**
     * With no line requested or no laid items, returns one line height taken from the text style
     * and passed through getIndentedWidth. Otherwise it is the distance between the tops of this
     * line and the next one.
     */
    public float getLineAdvance(int line) {
        if (line == -1 || lineCount == 0)
            return getIndentedWidth(getTextStyle().getLineHeight());
        return lineLayout.getTop(line + 1) - lineLayout.getTop(line);
    }

    private void drawIcon(Canvas canvas, Rect iconBound) {
        icon.setBounds(iconBound);
        icon.draw(canvas);
    }

    /**
     * Returns this node's attribute if set, otherwise the attribute of its parent element, or null
     * when there is no parent.
     */
    private <T> T findConfig(Class<T> clazz) {
        T attr = getAttribute(clazz);
        if (attr == null) {
            do {
                if (getParent() == null)
                    return attr;
                attr = getParent().getAttribute(clazz);
            }
            while (!(getParent() instanceof GroupElement));
        }
        return attr;
    }

    /**
     * 第 n 个渲染器对应的数据节点在节点序列中的位置
     */
    private int getNodeIndex(int mLineItem) {

        int resultIndex = -1;

        // 得到基元素对象
        BaseItem2 lineItemRenderer;

        // 空行时直接返回
        if (getChildren() == null || getChildren().size() == 0) {
            return resultIndex;
        }

        lineItemRenderer = (BaseItem2) getChildren().get(mLineItem);

        resultIndex = lineModel.indexOf(lineItemRenderer.getNode());

        return resultIndex;
    }

    @Override
    public float getWidth() {
        return width;
    }

    /**
     * With wrap style 1 the height grows by half of itself times the indent value: 30 with indent
     * 0.5 gives 37.5. Otherwise the indent value is a floor: 30 with indent 48 gives 48, and 60
     * stays 60.
     */
    protected float getIndentedWidth(float lineHeight) {
        LineWidthAttribute wrapStyle = getWrapStyle();
        RadiusAttribute indentSize = getIndentSize();
        if (wrapStyle.getValue() == 1) {
            lineHeight = lineHeight + (lineHeight / 2) * indentSize.getValue();
        } else {
            float indentSizeValue = indentSize.getValue();
            lineHeight = (lineHeight < indentSizeValue) ? indentSizeValue : lineHeight;
        }
        return lineHeight;
    }

    @Override
    public void setPosition(float x, float y) {
        // These offsets are applied in getTransform after the inherited transform.
        offsetX = x;
        offsetY = y;
        invalidate();
    }

    /**
     * 渲染
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The symbol is drawn only when the paragraph's parent data node is a ClipRootNode.
        DataNode bulletStatus = this.getBoundNode().getParentNode();

        if (bulletStatus instanceof ClipRootNode) {

            Rect iconBound = computeIconBounds();

            if (iconBound != null) {
                StrokeColorAttribute strokeAttr = bulletStatus.findAttribute(StrokeColorAttribute.class);
                // When the parent's stroke value is 2 and a ClipBounds is configured, the symbol
                // is skipped if its left edge is at or beyond the clip's left plus this node's
                // cached bounds width.
                if (strokeAttr != null && strokeAttr.getValue().intValue() == 2) {

                    ClipBounds ClipAttr = findConfig(ClipBounds.class);

                    if (ClipAttr != null) {
                        float x = iconBound.left;
                        // Reads boundsCache directly, so getBounds must already have filled it.
                        float w = boundsCache.width();

                        if (x >= (ClipAttr.getValue().left + w))
                            return;

                    }
                }

                drawIcon(canvas, iconBound);
            }
        }
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public void refresh() {

        super.refresh();
        if (needsLayout()) {
            // Order matters: old lines are cleared, lineModel is set for getLineRange, and
            // maxWidth is read before layoutLines uses it.
            resetLines();
            lineModel = getBoundNode().getNodes();
            updateLineSpacing();
            relayout();
            onLayoutDone();
        }
    }

    /**
     * Returns the data nodes from a line's first item up to the next line's first item. The last
     * line ends after child lineCount - 1. Returns null for an empty paragraph.
     */
    public NodeSequence getLineRange(int line) {

        NodeSequence result = null;

        int fromIndex;
        int toIndex = 0;

        fromIndex = getNodeIndex(lineLayout.getStartIndex(line));

        // 空行
        if (fromIndex == -1)
            return null;

        if (line == lineLayout.getLineCount() - 1) {
            // When no item was laid out, the range is empty.
            toIndex = lineCount == 0 ? fromIndex : getNodeIndex(lineCount - 1) + 1;
        } else {
            toIndex = getNodeIndex(lineLayout.getStartIndex(line + 1));
        }

        result = lineModel.subSequence(fromIndex, toIndex);

        return result;
    }

    @Override
    public RectF getBounds() {
        // When the flag bit is set, bounds are rebuilt and the bit is cleared. A paragraph of more
        // than one line reports its laid-out size. Otherwise it reports maxWidth by one adjusted
        // line height.
        if ((flags & 0x1000000) != 0) {

            boundsCache = super.getBounds();
            if (lineCount != 0 && (getLineCount() > 1)) {
                boundsCache.set(0, 0, width, height);
            } else {
                boundsCache.set(0, 0, maxWidth, getIndentedWidth(getTextStyle().getLineHeight()));
            }

            flags &= 0xfeffffff;
        }
        return boundsCache;
    }

    @Override
    protected Matrix getTransform() {
        // Copies the inherited transform, or starts from identity, and post-translates by the
        // position from setPosition. The result is reused until the flag bit is set again.
        if ((flags & 0x8000000) != 0) {
            Matrix transform = super.getTransform();
            transformCache = (transform != null) ? new Matrix(transform) : new Matrix();
            transformCache.postTranslate(offsetX, offsetY);
            flags &= 0xf7ffffff;
        }
        return transformCache;
    }

    @Override
    public DataNode getNode() {
        return getBoundNode();
    }

    @Override
    public DocumentNode getDataNode() {
        return getBoundNode();
    }

    public ParagraphNode getBoundNode() {
        // The bound data node must be a ParagraphNode, or this cast throws.
        return (ParagraphNode) super.getDataNode();
    }

    public void relayout() {
        layoutLines();
    }

    public void updateLineSpacing() {
        maxWidth = getLineSpacing().getValue();
    }

    public int getLineCount() {
        // Counts line records, unlike the lineCount field.
        return lineLayout.getLineCount();
    }

}
