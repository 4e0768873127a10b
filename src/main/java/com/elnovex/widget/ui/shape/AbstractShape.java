package com.elnovex.widget.ui.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.util.undo.EditAction;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.painter.ShapeCanvasPainter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The selected nodes as one shape with handles: drag the frame to move them, the scale handle to
 * resize them, tap the delete handle to remove them. Handles and previews are in view
 * coordinates; the result is applied to the nodes' TransformAttribute in document coordinates.
 */
public abstract class AbstractShape {
    public static final int POS_SCALE = 2;
    public static final int POS_DELETE = 7;
    public static final int POS_FRAME = 9;

    private static final float HANDLE_RADIUS = 12;

    protected final ShapeUI mUI;
    protected List<DataNode> mElements = new ArrayList<DataNode>();
    private Rect mViewPort = new Rect();
    private float mMinShowSize;
    private final Matrix mViewMatrix = new Matrix();
    private final RectF mBounds = new RectF();
    private HashSet<SelectionItem> mItems;
    private Bitmap mShapeBitmap;
    private final Matrix mPreview = new Matrix();
    private final Drawable mGhost = new Drawable() {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF3070E0);
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            canvas.concat(mPreview);
            if (mShapeBitmap != null) {
                canvas.drawBitmap(mShapeBitmap, mBounds.left, mBounds.top, null);
            }
            canvas.drawRect(mBounds, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    protected AbstractShape(ShapeUI ui) {
        mUI = ui;
    }

    /** Whether the shape can be resized. */
    protected abstract boolean canScale();

    public void setElements(List<DataNode> elements) {
        mElements = new ArrayList<DataNode>(elements);
        mItems = null;
    }

    public void setViewPort(Rect viewPort) {
        mViewPort = viewPort;
    }

    /** The smallest size, in view pixels, the frame is shown with. */
    public void setMinShowSize(float size) {
        mMinShowSize = size;
    }

    private InkRenderer getRenderer() {
        InkView view = mUI.getInkView();
        return view == null || view.getInkEditor() == null ? null : view.getInkEditor().getRenderer();
    }

    public void setViewMatrix() {
        InkRenderer renderer = getRenderer();
        if (renderer != null) {
            renderer.getViewTransform(mViewMatrix);
        }
    }

    /** Recomputes the frame from the nodes' bounds and places the handles around it. */
    public void updateWindowBound() {
        InkRenderer renderer = getRenderer();
        mBounds.setEmpty();
        if (renderer != null) {
            for (DataNode node : mElements) {
                RectF r = renderer.getBounds(node, true);
                if (r != null) {
                    mBounds.union(r);
                }
            }
        }
        if (mBounds.width() < mMinShowSize) {
            mBounds.inset((mBounds.width() - mMinShowSize) / 2, 0);
        }
        if (mBounds.height() < mMinShowSize) {
            mBounds.inset(0, (mBounds.height() - mMinShowSize) / 2);
        }
        mItems = null;
    }

    private static Drawable handle(int color, float cx, float cy) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(color);
        d.setBounds((int) (cx - HANDLE_RADIUS), (int) (cy - HANDLE_RADIUS), (int) (cx + HANDLE_RADIUS), (int) (cy + HANDLE_RADIUS));
        return d;
    }

    /** Keeps a handle centre inside the visible part of the view. */
    private float clampX(float x) {
        return mViewPort.isEmpty() ? x : Math.max(mViewPort.left + HANDLE_RADIUS, Math.min(x, mViewPort.right - HANDLE_RADIUS));
    }

    private float clampY(float y) {
        return mViewPort.isEmpty() ? y : Math.max(mViewPort.top + HANDLE_RADIUS, Math.min(y, mViewPort.bottom - HANDLE_RADIUS));
    }

    private static RectF around(float cx, float cy) {
        return new RectF(cx - 2 * HANDLE_RADIUS, cy - 2 * HANDLE_RADIUS, cx + 2 * HANDLE_RADIUS, cy + 2 * HANDLE_RADIUS);
    }

    public HashSet<SelectionItem> getSelectionItems() {
        if (mItems == null && !mElements.isEmpty()) {
            mItems = new HashSet<SelectionItem>();
            ShapeCanvasPainter frame = new ShapeCanvasPainter();
            Path square = new Path();
            square.addRect(0, 0, 10, 10, Path.Direction.CW);
            frame.getPaint().setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
            frame.setShape(square, 0, 0, 10, 10);
            frame.setShapeBounds(mBounds);
            mItems.add(new SelectionItem(POS_FRAME, frame, mBounds, true));
            float right = clampX(mBounds.right);
            float top = clampY(mBounds.top);
            float bottom = clampY(mBounds.bottom);
            mItems.add(new SelectionItem(POS_DELETE, handle(0xFFE03030, right, top), around(right, top), false));
            if (canScale()) {
                mItems.add(new SelectionItem(POS_SCALE, handle(0xFF3070E0, right, bottom), around(right, bottom), false));
            }
        }
        return mItems;
    }

    public void getSelectRectF(RectF out) {
        out.set(mBounds);
    }

    public RectF getSelectedBoundForOut() {
        return new RectF(mBounds);
    }

    /** The change, in view coordinates, that dragging item from first to current makes. */
    private boolean actionMatrix(SelectionItem item, PointF first, PointF current, Matrix out) {
        out.reset();
        float dx = current.x - first.x;
        float dy = current.y - first.y;
        if (item.mPosition == POS_FRAME) {
            out.setTranslate(dx, dy);
        } else if (item.mPosition == POS_SCALE && mBounds.width() > 0 && mBounds.height() > 0) {
            float sx = Math.max(0.1f, (mBounds.width() + dx) / mBounds.width());
            float sy = Math.max(0.1f, (mBounds.height() + dy) / mBounds.height());
            out.setScale(sx, sy, mBounds.left, mBounds.top);
        } else {
            return false;
        }
        return !out.isIdentity();
    }

    /** Previews the drag of item from first to current. */
    public void showAction(SelectionItem item, PointF first, PointF current) {
        InkView view = mUI.getInkView();
        if (view == null) {
            return;
        }
        actionMatrix(item, first, current, mPreview);
        view.getInkCanvas().addDrawable(InkCanvas.DRAW_LAYER, mGhost);
    }

    /** The edit the drag of item from first to current makes, or null when it changes nothing. */
    public EditAction.UndoableAction validateAction(SelectionItem item, PointF first, PointF current) {
        clearShapeBitmap();
        final List<DataNode> nodes = new ArrayList<DataNode>(mElements);
        if (item.mPosition == POS_DELETE) {
            if (nodes.isEmpty() || !(nodes.get(0).getParent() != null
                    && nodes.get(0).getParent().getChildren() instanceof EditableContainer)) {
                return null;
            }
            EditableContainer container = (EditableContainer) nodes.get(0).getParent().getChildren();
            return wrap(ActionFactory.createRemoveAction(container, (NodeSequence) new AttributeWrapper(nodes)));
        }
        Matrix view = new Matrix();
        if (!actionMatrix(item, first, current, view)) {
            return null;
        }
        // document change = inverse(view transform) * view change * view transform
        Matrix doc = new Matrix(mViewMatrix);
        doc.postConcat(view);
        Matrix inverse = new Matrix();
        mViewMatrix.invert(inverse);
        doc.postConcat(inverse);
        final List<TransformAttribute> before = new ArrayList<TransformAttribute>();
        final List<TransformAttribute> after = new ArrayList<TransformAttribute>();
        for (DataNode node : nodes) {
            TransformAttribute old = node.getAttribute(TransformAttribute.class);
            Matrix m = old == null ? new Matrix() : new Matrix(old.getMatrix());
            m.postConcat(doc);
            before.add(old == null ? new TransformAttribute(new Matrix()) : old);
            after.add(new TransformAttribute(m));
        }
        return new EditAction.UndoableAction() {
            @Override
            public void redo() {
                for (int i = 0; i < nodes.size(); i++) {
                    nodes.get(i).addAttribute(after.get(i));
                }
            }

            @Override
            public void undo() {
                for (int i = 0; i < nodes.size(); i++) {
                    nodes.get(i).addAttribute(before.get(i));
                }
            }
        };
    }

    private static EditAction.UndoableAction wrap(final UndoableAction action) {
        return new EditAction.UndoableAction() {
            @Override
            public void redo() {
                action.redo();
            }

            @Override
            public void undo() {
                action.undo();
            }
        };
    }

    /** Takes a picture of the selected area for the drag preview. */
    public void resetShapeBitmap() {
        clearShapeBitmap();
        InkRenderer renderer = getRenderer();
        if (renderer == null || mBounds.isEmpty()) {
            return;
        }
        Matrix inverse = new Matrix();
        mViewMatrix.invert(inverse);
        RectF doc = new RectF();
        inverse.mapRect(doc, mBounds);
        Rect r = new Rect();
        doc.roundOut(r);
        mShapeBitmap = renderer.renderBitmap(r, Math.max(1, Math.round(mBounds.width())), Math.max(1, Math.round(mBounds.height())));
    }

    /** Drops the preview and its picture. */
    public void clearShapeBitmap() {
        InkView view = mUI.getInkView();
        if (view != null) {
            view.getInkCanvas().removeDrawable(mGhost);
        }
        mPreview.reset();
        mShapeBitmap = null;
    }

    public void clear() {
        clearShapeBitmap();
        mItems = null;
    }
}
