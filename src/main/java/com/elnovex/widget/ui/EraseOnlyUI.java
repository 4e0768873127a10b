/*
 * Erases handwritten strokes that the pen or eraser passes over. Touch events accepted by
 * acceptEvent feed erasingStroke, which grows mErasePath as the pointer moves. Whenever a new
 * point is added, getIntersectingNodes turns the path's outline into a region and matches it
 * against the renderer's node finder. Matching nodes are removed through an erase action on the
 * editable container found in onLoad, and the path then restarts from the last point. onLoad must
 * run before touches arrive, since the finder and container are set there and cleared in onUnload.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

public class EraseOnlyUI extends UI.AbstractUI {

    /*
     * Erasing 
     */
    private static final int DEFAULT_ERASER_WIDTH = 5;

    /**
     * Node finder taken from the renderer in onLoad; null before onLoad and after onUnload.
     */
    private NodeFinder mSelection;
    /**
     * Reused region holding the filled outline of the erase path, clipped to its rounded bounds;
     * candidate nodes must touch it.
     */
    private Region mTransformRegion;

    private Matrix mViewTransform;
    private Rect mBound;
    private RectF mBounds;

    /**
     * Path of the current erase gesture in view coordinates; started on ACTION_DOWN and rewound
     * after every successful erase and on ACTION_UP.
     */
    private Path mErasePath = new Path();
    private Path mFillPath;

    /**
     * Last point actually appended to mErasePath; movement is measured from here, not from the
     * previous event.
     */
    private PointF mErasePoint;

    /**
     * A point is appended only when it lies at least this far from the last accepted point along x
     * or along y.
     */
    private static final float ERASE_MIN_MOVE = 3.0F;
    /**
     * Only instances of these classes may be erased; other node types inside the erase region are
     * skipped.
     */
    private static final Class<?>[] ALLOW_ERASE_NODES = new Class<?>[] {
            HandwritingStrokes.class
    };

    private Paint mEarsePaint = new Paint();
    private Matrix mTemp;
    private EditableContainer mEditable;

    public EraseOnlyUI() {
        mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
        mEarsePaint.setStyle(Paint.Style.STROKE);

        mErasePoint = new PointF();
        mTransformRegion = new Region();
        mBounds = new RectF();
        mFillPath = new Path();
        mBound = new Rect();
        mViewTransform = new Matrix();
        mTemp = new Matrix();
    }

    /**
     * Appends (x, y) when either axis moved by at least ERASE_MIN_MOVE. From (10,10), a point at
     * (12,11) is dropped (dx 2, dy 1) while (13,10) is added. Only an added point moves the
     * reference point, so a slow drag still adds a segment once its total drift reaches 3. Returns
     * whether the path grew.
     */
    private boolean addErasePoint(float x, float y) {
        boolean added = false;
        float dx = x - mErasePoint.x;
        float dy = y - mErasePoint.y;

        if (dx >= ERASE_MIN_MOVE || dx <= -ERASE_MIN_MOVE
                || dy >= ERASE_MIN_MOVE || dy <= -ERASE_MIN_MOVE) {
            mErasePath.lineTo(x, y);
            mErasePoint.set(x, y);
            added = true;
        }

        return added;
    }

    /**
     * Down starts the path, move appends the batched historical points and then the current point,
     * and up discards the path. Hit testing runs only when this event added at least one point.
     */
    private void erasingStroke(MotionEvent ev) {
        float ex = ev.getX();
        float ey = ev.getY();
        Path epath = mErasePath;
        boolean erase = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                epath.moveTo(ex, ey);
                mErasePoint.set(ex, ey);
                break;
            case MotionEvent.ACTION_MOVE:
                final int N = ev.getHistorySize();
                for (int i = 0; i < N; i++) {
                    boolean ok = addErasePoint(ev.getHistoricalX(i),
                            ev.getHistoricalY(i));
                    erase = (ok || erase);
                }
                boolean add = addErasePoint(ex, ey);
                erase = (add || erase);

                if (erase) {
                    // The whole path accumulated since the last erase is tested, so a node missed
                    // earlier can still be caught as the path grows.
                    NodeSequence seq = getIntersectingNodes(epath);
                    int count = seq.size();
                    if (count > 0) {
                        addAndDoAction(ActionFactory.createEraseAction(
                                mEditable, seq));
                        // After an erase the path restarts at the last accepted point, so later
                        // queries cover only movement made after this erase.
                        epath.rewind();
                        epath.moveTo(mErasePoint.x, mErasePoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                epath.rewind();
                break;
        }
    }

    /**
     * Adjusts the view transform and the given rect in place. Example: with a visible rect from
     * 40000 to 41000, scrolly is 40000 - (41000 - 32767) - 3000 = 28767. The view transform
     * becomes a pure translation by -28767, and the rect and mFillPath move up by the same amount.
     * Below the limit the rect is left as is and mViewTransform keeps the renderer's transform.
     */
    private void getEraseMatrixRect(Rect rect) {
        // Shift the view transform and the rect when the visible area lies past 32767.
        Rect visibleRect = new Rect();
        getInkView().getLocalVisibleRect(visibleRect);
        getInkView().getInkEditor().getRenderer().getViewTransform(
            mViewTransform);
        if (visibleRect.bottom >= 32767) {
            int scrolly = visibleRect.top - (visibleRect.bottom - 32767) - 3000;
            if (mViewTransform != null) {
                mViewTransform.setTranslate(0, -scrolly);
            }
            rect.bottom = rect.bottom - scrolly;
            rect.top = rect.top - scrolly;
            mFillPath.offset(0, -scrolly);
        }
    }

    /**
     * Calculates the bounds of the input <code>path</code> and finds all
     * erasable nodes that intersect with it.
     * 
     * @param path
     *            The erase path.
     * @return A NodeSequence represents all the nodes that intersect with the
     *         input <code>path</code>.
     */
    private NodeSequence getIntersectingNodes(Path path) {
        // Converts the erase path into its filled outline at the eraser paint's stroke width, so a
        // 5 pixel band rather than a zero-width line is tested.
        mEarsePaint.getFillPath(path, mFillPath);
        mFillPath.computeBounds(mBounds, true);
        mBounds.roundOut(mBound);
        getEraseMatrixRect(mBound);

        mTransformRegion.set(mBound);
        if (mTemp != null) {
            mTemp.set(mViewTransform);
            mTemp.setScale(1f, 1f);
            mFillPath.transform(mTemp);
        }
        // Sets the region to the outline clipped by the rect set just above, giving the area the
        // eraser covered.
        mTransformRegion.setPath(mFillPath, mTransformRegion);
        // The float bounds narrow the search to nearby nodes. The filter then keeps a node only if
        // its class is listed in ALLOW_ERASE_NODES and the node finder reports that it meets the
        // erase region under mViewTransform.
        return mSelection.find(mBounds, new NodeFinder.NodeFilter() {
            @Override
            public boolean onSelect(DataNode node) {
                boolean b = false;

                for (Class<?> c : ALLOW_ERASE_NODES) {
                    if (c.isInstance(node)) {
                        b = true;
                        break;
                    }
                }

                if (b) {
                    b = mSelection.matchesRegion(node, mTransformRegion,
                            mViewTransform);
                }

                return b;
            }
        });
    }

    /**
     * Accepts touches while the ink view is in erase mode, or when the first pointer is an eraser
     * tool in any mode.
     */
    protected boolean acceptEvent(MotionEvent ev) {
        return getInkView().isEarseMode()
                || ev.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER;
    }

    @Override
    public void endEdit() {
       
    }

    @Override
    public void onLoad(InkView view) {
        super.onLoad(view);

        mSelection = view.getInkEditor().getRenderer().getNodeFinder();
        NodeSequence nodeseq = view.getInkData().getNodes();
        // mEditable stays null when the node sequence is not an EditableContainer; erase actions
        // are still created with it in that case.
        if (nodeseq instanceof EditableContainer) {
            mEditable = (EditableContainer) nodeseq;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {

        boolean hint = false;

        // Delete
        if (acceptEvent(ev)) {
            erasingStroke(ev);
            hint = true;
        }
        // Returns false for touches that are not accepted, so they are not consumed here.
        return hint;
    }

    @Override
    public void onUnload() {
        mSelection = null;
        mEditable = null;

        super.onUnload();
    }

};
