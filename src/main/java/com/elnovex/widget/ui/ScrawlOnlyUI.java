package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.epen.scrawl.ScrawlPainter;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

/**
 * Writing: touches become pen strokes, shown as wet ink while written and then added to the
 * document, with the view's stroke colour and width, as one undoable insert each.
 */
public class ScrawlOnlyUI extends UI.AbstractUI {

    /** The painter collecting the stroke being written. */
    protected final ScrawlPainter mStrokePainter = new ScrawlPainter();

    /** Tool type whose events are taken; 0 takes every tool. */
    private int mAcceptTool = 0;

    private boolean mAutoSelect;

    private final Scrawl.HandwritingEventListener mListener = new Scrawl.HandwritingEventListener() {
        @Override
        public int onStrokeStart(MotionEvent event) {
            int result = handStrokeStart(event);
            Scrawl.HandwritingEventListener outer = outerListener();
            return outer == null ? result : result | outer.onStrokeStart(event);
        }

        @Override
        public int onPenMove(MotionEvent event) {
            Scrawl.HandwritingEventListener outer = outerListener();
            return outer == null ? Scrawl.RESULT_CONTINUE : outer.onPenMove(event);
        }

        @Override
        public int onStrokeEnd(StrokesRenderer stroke) {
            int result = handStrokeEnd(stroke);
            Scrawl.HandwritingEventListener outer = outerListener();
            return outer == null ? result : outer.onStrokeEnd(stroke);
        }
    };

    private Scrawl.HandwritingEventListener outerListener() {
        InkView view = getInkView();
        return view == null ? null : view.getHandwritingEventListener();
    }

    /** Takes only events of this tool type (MotionEvent.TOOL_TYPE_*); 0 takes every tool. */
    public void accept(int toolType) {
        mAcceptTool = toolType;
    }

    /** Each stroke written from now on is selected once it is added. */
    public void setAutoSelect() {
        mAutoSelect = true;
    }

    @Override
    public void onLoad(InkView view) {
        super.onLoad(view);
        mStrokePainter.setHandwritingEventListener(mListener);
    }

    @Override
    public void onUnload() {
        mStrokePainter.stopCurrentStroke();
        InkView view = getInkView();
        if (view != null) {
            view.getInkCanvas().removeDrawable(mStrokePainter.getDrawable());
        }
        super.onUnload();
    }

    @Override
    public void endEdit() {
        mStrokePainter.stopCurrentStroke();
    }

    private float viewScale(InkView view) {
        Matrix m = new Matrix();
        view.getInkEditor().getRenderer().getViewTransform(m);
        return m.mapRadius(1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InkView view = getInkView();
        if (view == null || (mAcceptTool != 0 && event.getToolType(0) != mAcceptTool)) {
            return false;
        }
        return mStrokePainter.onTouch(view, event);
    }

    /** A stroke starts: the wet ink takes the view's pen and is shown. Returns listener flags. */
    protected int handStrokeStart(MotionEvent ev) {
        InkView view = getInkView();
        if (view != null) {
            mStrokePainter.setStrokeColor(view.getStrokeColor());
            mStrokePainter.setStrokeWidth(view.getStrokeWidth() * StylePaint.globalScale * viewScale(view));
            view.getInkCanvas().addDrawable(InkCanvas.DRAW_LAYER, mStrokePainter.getDrawable());
        }
        return Scrawl.RESULT_CONTINUE;
    }

    /**
     * A stroke ended: it is mapped into document coordinates and inserted at the top of the
     * document's content. Returns listener flags.
     */
    protected int handStrokeEnd(StrokesRenderer renderer) {
        InkView view = getInkView();
        Strokes strokes = renderer.getData();
        if (view == null || strokes == null || strokes.isEmpty()) {
            mStrokePainter.clear();
            return Scrawl.RESULT_CONTINUE;
        }
        InkRenderer inkRenderer = view.getInkEditor().getRenderer();
        Matrix toDoc = new Matrix();
        inkRenderer.getDocTransform(toDoc);
        float[] points = strokes.getPoints();
        toDoc.mapPoints(points);
        Strokes docStrokes = new Strokes(points, strokes.getPressures());

        HandwritingStrokes node = NodeFactory.createStrokes();
        node.setStrokes(docStrokes);
        node.addAttribute(new ColorStyle(view.getStrokeColor()));
        node.addAttribute(new RotationAttribute(view.getStrokeWidth()));

        NodeSequence content = view.getInkData().getChildren();
        if (content instanceof EditableContainer) {
            view.addAndDoAction(ActionFactory.createInsertAction((EditableContainer) content, node));
        }
        mStrokePainter.clear();
        if (mAutoSelect) {
            ShapeUI shape = view.getUI(ShapeUI.class);
            if (shape != null) {
                shape.selectGraphicNode(node);
            }
        }
        return Scrawl.RESULT_CONTINUE;
    }
}
