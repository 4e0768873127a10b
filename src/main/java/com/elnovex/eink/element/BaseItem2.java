/*
 * Base for drawable items bound to a DataNode: attributes read from the node drive the bounds,
 * transform, path and paint. Each of these is cached and rebuilt lazily when its dirty bit in
 * flags is set. draw runs refresh, then getBounds and getTransform, and skips the subclass draw
 * when the bounds fall outside the canvas clip. Changes travel upward: markDirty and invalidate
 * forward to the parent group, mapping rectangles into the parent's coordinates through this
 * item's transform.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.InvalidateListener;
import com.elnovex.eink.renderer.ItemContainer;
import com.elnovex.eink.style.EffectAttr;
import com.elnovex.eink.style.LayerIndex;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.util.AttributeSet2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItem2 implements Child {


    /**
     * Set by GroupItem when it adopts the item; null for a root item or after dispose.
     */
    protected GroupItem parent;

    protected AttributeSet2 attributes;
    private InvalidateListener listener;
    private StylePaint drawState;
    private StylePaint tempState;

    /**
     * The dirty bits occupy 0x0F000000; see the FLAG_DIRTY constants below.
     */
    protected int flags;
    // 1 means visible
    private int visibility = 1;
    private DataNode data;
    private Matrix matrixCache;

    private Path pathCache;

    BaseItem2() {
        attributes = null;
        setAllDirty();
    }

    BaseItem2(DataNode data) {
        attributes = null;
        setData(data);


    }

    /**
     * Returns a copy so callers may change it. With local false the copy is mapped through the
     * transform into parent coordinates, e.g. bounds (0,0,10,10) with a translate of (5,5) give
     * (5,5,15,15).
     */
    @Override
    public RectF computeBounds(boolean flag, boolean local) {
        RectF boundsCopy, bounds = getBounds();
        if (bounds == null) {
            return null;
        } else {
            boundsCopy = new RectF(bounds);
            if (!local) {
                Matrix transform = getTransform();
                if (transform != null) {
                    transform.mapRect(boundsCopy);
                }
            }
        }
        return boundsCopy;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isEnabled() || !isVisible()) {
            return;
        }

        refresh(); // 一次性更新所有脏数据

        // getBounds comes after refresh because subclasses measure their content in refresh.
        RectF bounds = getBounds();
        if (bounds == null) {
            return;
        }

        Matrix transform = getTransform();

        boolean hasTransform = (transform != null);

		// The transform is concatenated before quickReject, so the item-space bounds are tested
		// against the clip in the same space; the restore below pairs with this save.
		if (hasTransform) {
			canvas.save();
			canvas.concat(transform);
		}

        if (!canvas.quickReject(bounds, Canvas.EdgeType.BW)) {
            draw(canvas, getDrawState());
        }

        if (hasTransform) {
            canvas.restore();
        }

    }

    protected abstract void draw(Canvas canvas, StylePaint drawState);

    /**
     * A null bounds stands for the whole item. The listener may consume the change by returning
     * true. Otherwise the rectangle is mapped in place into parent coordinates and passed to
     * parent.onChildChanged, which in GroupItem invalidates the group in turn, so the change
     * climbs the tree.
     */
    public void invalidate(RectF bounds) {
        if (bounds == null) {
            bounds = new RectF(getBounds());
        }

        boolean flag = false;
        if (listener != null) {
            flag = !listener.onInvalidate(bounds);
        } else {
            flag = true;
        }

        if (flag && bounds != null && parent != null) {
            Matrix transform = getTransform();
            if (transform != null) {
            	transform.mapRect(bounds);
            }
            parent.onChildChanged(this, bounds);
        }
    }

    /**
     * A null node keeps the previous attributes. Every dirty bit is set either way, so all caches
     * rebuild.
     */
    public void setData(DataNode data) {
        this.data = data;
        if (data != null) {
            attributes = new AttributeSet2(this.data.getAttributeNodes());
        }
        setAllDirty();
    }

    @Override
	public void addAttribute(Object attribute) {
        attributes.add(attribute);
        setAllDirty();
    }

    @Override
	public void addAttributes(Object[] attributes) {
        if(attributes != null) {
            // Null entries are dropped, and all dirty bits are set even when nothing remained to
            // add.
            Object[] objects = nonNullArray(attributes);
            if(objects != null && objects.length > 0) {
                this.attributes.addAll(objects);
            }
            setAllDirty();
        }
    }

    /**
     * Compared by identity: only a different StylePaint instance marks the state dirty and returns
     * true.
     */
    protected boolean setDrawState(StylePaint state) {
        if (state != drawState) {
            drawState = state;
            setStateDirty();
            return true;
        }
        return false;
    }

    @Override
    public <T> T[] getAttributes(Class<T> clazz) {
        return attributes.getAll(clazz);
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public <T> T getAttribute(Class<T> clazz) {
        return attributes.get(clazz);
    }

    /**
     * Unlike plain setData, this also marks bounds and path dirty here and on every ancestor.
     */
    protected void onSetData(DataNode data) {
        setData(data);
        markDirty();
    }

	/**
	 * Every effect is applied, even after one has returned true, because apply is called before
	 * hasEffect is checked. The result is true when any of them returned true.
	 */
	protected boolean applyEffects(StylePaint drawState) {
        EffectAttr[] searchEffects = getAttributes(EffectAttr.class);
        if (searchEffects != null){
            boolean hasEffect = false;
            for (int i = 0; i < searchEffects.length; i ++) {
                if (searchEffects[i].apply(drawState) || hasEffect) {
                    hasEffect = true;
                }
            }
            return hasEffect;
        } else {
            return false;
        }
    }

	public void refresh() {
    }

    /**
     * Rebuilds a clockwise rectangle around the bounds only while the path bit is set; rewind
     * reuses the Path's storage. Null bounds give a null path.
     */
    @Override
    public Path getPath() {
        if (hasFlag(FLAG_DIRTY_PATH)) {
            RectF rect = getBounds();
            if (rect != null) {
                if (pathCache == null) {
                    pathCache = new Path();
                } else {
                    pathCache.rewind();
                }
                pathCache.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            } else {
                pathCache = null;
            }
            removeFlag(FLAG_DIRTY_PATH);
        }
        return pathCache;
    }

    @Override
	public ItemContainer getParent() {
        return parent;
    }

    @Override
    public void invalidateSelf() {
        invalidate(null);
    }

    /**
     * setData(null) keeps the attributes but sets every dirty bit. Dropping parent and listener
     * stops any further propagation.
     */
    @Override
    public void dispose() {
        setData(null);
        listener = null;
        parent = null;
    }

    static  final int FLAG_DIRTY_BOUNDS = 0x01000000;
    static final int FLAG_DIRTY_PATH = 0x02000000;
    static final int FLAG_DIRTY_STATE = 0x04000000;
    static final int FLAG_DIRTY_TRANSFORM = 0x08000000;
    static final int FLAG_DIRTY_MASK =
        FLAG_DIRTY_BOUNDS | FLAG_DIRTY_PATH | FLAG_DIRTY_STATE | FLAG_DIRTY_TRANSFORM;

    protected abstract RectF getBounds();

    /**
     * Composes the TransformAttribute matrices in order, pre-concatenating each later one, so the
     * last attribute applies to points first. A new Matrix per step leaves the attributes' own
     * matrices untouched. With a single attribute, that attribute's Matrix instance is cached;
     * with none, the result is null.
     */
    protected Matrix getTransform() {
        if (hasFlag(FLAG_DIRTY_TRANSFORM)) {
            TransformAttribute[] attributes = getAttributes(TransformAttribute.class);
            Matrix matrix = null;
            if (attributes != null) {
                int i = 0;
                while (i < attributes.length) {
                    TransformAttribute transform = attributes[i];
                    Matrix transformMatrix = transform.getMatrix();

                    if (matrix != null) {
                        Matrix matrixNew = new Matrix(matrix);
                        matrixNew.preConcat(transformMatrix);
                        matrix = matrixNew;
                    } else {
                        matrix = transformMatrix;
                    }
                    ++i;
                }
            }
            setMatrix(matrix);
            removeFlag(FLAG_DIRTY_TRANSFORM);
        }
        return matrixCache;
    }

    public DataNode getData() {
        return data;
    }

    /**
     * Marks only bounds and path; the transform and state bits stay as they are. The parent is
     * marked first, so every ancestor recomputes its union bounds.
     */
    protected void markDirty() {
        if (parent != null) {
            parent.markDirty();
        }
        flags |= FLAG_DIRTY_BOUNDS | FLAG_DIRTY_PATH;
    }

    /**
     * When the state bit is set, effects are applied to a copy of the inherited drawState, or to a
     * fresh StylePaint if there is none. If no effect applied, the inherited instance itself is
     * returned instead of the copy. Otherwise the previous result is reused.
     */
    protected StylePaint getDrawState() {
        if (hasFlag(FLAG_DIRTY_STATE)) {
        	if (drawState == null) {
        		tempState = new StylePaint();
        	} else {
        		tempState = new StylePaint(drawState);
        	}
            boolean applied = applyEffects(tempState);
            if (!applied && this.drawState != null) {
            	tempState = this.drawState;
            }
            clearFlag();
        }
        return tempState;
    }

    private void clearFlag() {
        removeFlag(FLAG_DIRTY_STATE);
    }

    /**
     * A LayerIndex of 0 disables drawing; with no LayerIndex the item is enabled.
     */
    protected boolean isEnabled() {
        LayerIndex layer = getAttribute(LayerIndex.class);
        return layer == null ? true : layer.getValue() != 0;
    }

    /**
     * Only the value 1 counts as visible.
     */
    protected boolean isVisible() {
        return visibility == 1;
    }

    private Object[] nonNullArray(Object[] src) {
        List<Object> result = new ArrayList<Object>();
        if(src != null) {
            for(int i = 0; i < src.length; i++) {
                if(src[i] != null) {
                    result.add(src[i]);
                }
            }
        }
        return result.toArray(new Object[0]);
    }

    /**
     * Stores the matrix and marks the parent dirty only when it differs from the cache by identity
     * and by value. A recomputed but equal matrix therefore leaves the parent's bounds cached.
     */
    private void setMatrix(Matrix matrix) {
        if (matrix != matrixCache) {
            if (matrix == null || !matrix.equals(matrixCache)) {
                matrixCache = matrix;
                if (parent != null) {
                    parent.markDirty();
                }
            }
        }
    }

    protected void setAllDirty() {
        flags |= FLAG_DIRTY_MASK;
    }

    protected void setTransformDirty() {
        flags |= FLAG_DIRTY_TRANSFORM;
    }

    protected void setStateDirty() {
    	flags |= FLAG_DIRTY_STATE;
    }

    /**
     * True when any bit of mask is set.
     */
    protected boolean hasFlag(int mask) {
        return (flags & mask) != 0;
    }

    protected void removeFlag(int mask) {
        flags &= ~mask;
    }
}
