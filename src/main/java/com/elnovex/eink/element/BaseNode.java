package com.elnovex.eink.element;

import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.Container;
import com.elnovex.eink.style.FillColorAttribute;
import com.elnovex.eink.style.StylePaint;

import java.util.ArrayList;
import java.util.List;

/**
 * A group that lays out its children. Any change below it marks its layout dirty; the layout is
 * redone when the group is refreshed. Its rows are the lines of the paragraphs it holds.
 */
abstract class BaseNode extends GroupItem implements Container {
    private boolean needsLayout = true;

    BaseNode(DataNode data) {
        super(data);
    }

    public DocumentNode getDataNode() {
        return (DocumentNode) getData();
    }

    public List<Child> getChildren() {
        return getChildList();
    }

    /** The paint the text of this group is measured and drawn with. */
    public StylePaint getTextStyle() {
        return getDrawState();
    }

    protected Integer getFillColorAttr() {
        FillColorAttribute fill = getAttribute(FillColorAttribute.class);
        return fill == null ? null : fill.getValue();
    }

    @Override
    protected void markDirty() {
        super.markDirty();
        needsLayout = true;
    }

    public boolean needsLayout() {
        return needsLayout;
    }

    protected boolean isLayoutDirty() {
        return needsLayout;
    }

    protected void onLayoutDone() {
        needsLayout = false;
    }

    protected void resetLayout() {
        needsLayout = true;
    }

    protected void resetBounds() {
        flags |= FLAG_DIRTY_BOUNDS | FLAG_DIRTY_PATH;
    }

    public void relayout() {
        resetLayout();
    }

    /** The position changed: the transform is rebuilt and the groups above lay out again. */
    public void invalidate() {
        setTransformDirty();
        markDirty();
    }

    @Override
    public void setValue(Object attribute) {
        addAttribute(attribute);
        resetLayout();
    }

    /** Brings the child groups up to date so their sizes can be used. */
    public void layout() {
        for (Child child : getChildList()) {
            if (child instanceof BaseNode) {
                ((BaseNode) child).refresh();
            }
        }
    }

    /** Refreshes the children after they were placed; the layout is then done. */
    protected void refreshChildren() {
        for (Child child : getChildList()) {
            ((BaseItem2) child).refresh();
        }
        onLayoutDone();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (needsLayout) {
            layout();
        }
    }

    @Override
    public float getHeight() {
        RectF bounds = getBounds();
        return bounds == null ? 0 : bounds.height();
    }

    private List<ListItemNode> paragraphs() {
        List<ListItemNode> list = new ArrayList<ListItemNode>();
        if (this instanceof ListItemNode) {
            list.add((ListItemNode) this);
        } else {
            for (Child child : getChildList()) {
                if (child instanceof ListItemNode) {
                    list.add((ListItemNode) child);
                }
            }
        }
        return list;
    }

    @Override
    public int getRowCount() {
        int rows = 0;
        for (ListItemNode p : paragraphs()) {
            rows += p.getLineCount();
        }
        return rows;
    }

    @Override
    public NodeSequence getRow(int i) {
        for (ListItemNode p : paragraphs()) {
            if (i >= 0 && i < p.getLineCount()) {
                return p.getLineRange(i);
            }
            i -= p.getLineCount();
        }
        return null;
    }

    @Override
    public NodeSequence getLineNodes(int i) {
        return getRow(i);
    }

    @Override
    public float getLineHeight(int i) {
        List<ListItemNode> list = paragraphs();
        if (i < 0) {
            return list.isEmpty() ? getTextStyle().getLineHeight() : list.get(0).getLineAdvance(-1);
        }
        for (ListItemNode p : list) {
            if (i < p.getLineCount()) {
                return p.getLineAdvance(i);
            }
            i -= p.getLineCount();
        }
        return 0;
    }
}
