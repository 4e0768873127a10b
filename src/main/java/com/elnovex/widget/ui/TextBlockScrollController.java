/*
 * Scrolls the content of a text block vertically by storing an offset as a ScaleAttribute on the
 * block's renderer child. A finger down picks the TextBlockNode under it. Each move adds the
 * vertical distance since the previous point to the offset, clamps it through getScroll and
 * invalidates the block's transformed bounds. The release copies the offset into the view
 * attributes under "KEY_TEXTBLOCK_SCROLL". anchorLayoutScroll instead jumps straight to the bottom
 * of the content; scrolling is allowed only while the laid-out content is taller than the block
 * bounds minus top and bottom padding.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.Container;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.eink.style.ScaleAttribute;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.util.Geometry;
import com.elnovex.widget.Attributes;
import com.elnovex.widget.InkView;

/**
 * mFlipTextNode and mTextBlockNodeRI are set together by setTextBlockNode and must be set before
 * most helpers run, since those read them directly.
 */
public class TextBlockScrollController {

    private static final float SCROLL_TOLERANCE = 5.0F;

    /**
     * Attributes of the view, where the offset is saved for the cursor code.
     */
    private Attributes mAttributes;
    private TextBlockNode mFlipTextNode;
    private Child mTextBlockNodeRI;

    /**
     * Receives the hide-paste and refresh-cursor messages; setHandler must run before handleFinger
     * sees a down or a scrolling move.
     */
    private Handler mHandler;

    /**
     * Last finger position. Each move measures from it and then moves it forward, so the offset
     * grows only by the step since the previous event.
     */
    private PointF mFingerDown = new PointF();
    private InkView mInkView;
    private TextBlockInputUI mInputUI;

    /**
     * Restricts the node search under the finger to text blocks.
     */
    private NodeFinder.NodeFilter mTextBlockNodeFilter = new NodeFinder.NodeFilter() {
        @Override
        public boolean onSelect(DataNode node) {
            return node instanceof TextBlockNode;
        }
    };
    /**
     * Scratch value: handleFinger stores the raw step here, then getScroll overwrites it with the
     * clamped total.
     */
    private float mScroll;

    /**
     * The input UI must already have its InkView, since setInkView reads its attributes at once.
     */
    public TextBlockScrollController(TextBlockInputUI inputUI) {
        mInputUI = inputUI;
        setInkView(mInputUI.getInkView());
    }

    private boolean canScroll() {
       // Example: bounds height 200 with padding top 0 and bottom 20 leave 180 visible; content
       // 250 high can scroll, content 180 high cannot.
       return (getLayoutInfo().getHeight() > (getLayoutBounds().height() - getPadding().top - getPadding().bottom));
    }

    /**
     * Null when the child has no BoundsAttribute. With no transform matrix, the attribute's own
     * rect is returned rather than a copy.
     */
    private RectF getBoundsByMatrix() {
        RectF layoutBounds = getLayoutBounds();
        Matrix matrix = getTransform();
        if (layoutBounds == null) {
            layoutBounds = null;
        } else {
            if (matrix != null) {
                RectF boundsByMatrix = new RectF();
                Geometry.transformRect(layoutBounds, matrix, boundsByMatrix);
                layoutBounds = boundsByMatrix;
            }
        }
        return layoutBounds;
    }

    private TextBlockNode getCursorNode() {
        Cursor cursor = mInputUI.getCursor();
        return cursor == null ? null : cursor.getTextBlockNode();
    }

    private InkRenderer getInkRenderer() {
        return mInkView != null ? mInkView.getInkEditor().getRenderer() : null;
    }

    private Container getLayoutInfo() {
        return getInkRenderer().getLayoutInfo(mFlipTextNode);
    }

    private RectF getOriginalBounds(DataNode node, boolean containPadding) {
        Child child = getInkRenderer().getChild(node);
        // Null when the node has no renderer child; both flags go to Child.getBounds as given.
        return child != null ? child.getBounds(true, containPadding) : null;
    }

    /**
     * The ClipBounds value when present, otherwise an all-zero rect.
     */
    private RectF getPadding() {
        RectF padding = new RectF();
        ClipBounds clipBounds = mFlipTextNode.getAttribute(ClipBounds.class);
        return clipBounds != null ? clipBounds.getValue() : padding;
    }

    private Matrix getTransform() {
        TransformAttribute transformAttribute = mTextBlockNodeRI.getAttribute(TransformAttribute.class);
        return transformAttribute == null ? null : transformAttribute.getMatrix();
    }

    /**
     * Adds scroll to both edges, moving the rect down for a positive value without changing its
     * height.
     */
    private void minusScroll(RectF bounds, float scroll) {
        bounds.top += scroll;
        bounds.bottom += scroll;
    }

    /**
     * Writes a zero offset to the child of mFlipTextNode, falling back to the cursor's block;
     * mTextBlockNodeRI is not updated here.
     */
    private void resetScroll() {
        if (mFlipTextNode == null) {
            mFlipTextNode = getCursorNode();
        }
        getInkRenderer().getChild(mFlipTextNode).setAttribute(new ScaleAttribute(0.0f));
    }

    private void setInkView(InkView inkView) {
        mInkView = inkView;
        mAttributes = mInkView.getAttributes();
    }

    /**
     * Sets the offset to show the bottom of the content: content 250 high with 180 visible gives
     * -70. Returns true only when anchor is set and the block's stroke color value is 2, leaving
     * the offset untouched; every other path returns false. Without enough content, a non-zero
     * offset is reset to 0.
     */
    public boolean anchorLayoutScroll(TextBlockNode textBlockNode,
			boolean anchor) {
		ScaleAttribute scaleAttribute;
		boolean isAtBottom = false;
		setTextBlockNode(textBlockNode);
		if (mTextBlockNodeRI == null) {
			return isAtBottom;
		} else {
			scaleAttribute = mTextBlockNodeRI.getAttribute(ScaleAttribute.class);
			float current = scaleAttribute == null ? 0.0F : scaleAttribute
					.getValue();
			if (!canScroll()) {
				if (current != 0.0F)
					resetScroll();
				return isAtBottom;
			}
			StrokeColorAttribute color = textBlockNode
					.getAttribute(StrokeColorAttribute.class);
			if ((color != null) && anchor
					&& (color.getValue().intValue() == 2)) {
				return true;
			}
			NodeSequence childNodes = mFlipTextNode.getChildren();
			if ((childNodes == null) || (childNodes.size() == 0))
				return isAtBottom;
			
			Container layoutInfo = getLayoutInfo();
			float totleHeight = layoutInfo.getHeight();
			float heightLen = getLayoutBounds().height() - getPadding().top
					- getPadding().bottom;
			float offset = totleHeight - heightLen;
			float setScroll = -offset;
			scaleAttribute = new ScaleAttribute(setScroll);
			mTextBlockNodeRI.setAttribute(scaleAttribute);
			
			// The offset is saved and the block redrawn only when the cursor sits on a character.
			if (mInputUI.getCursor() != null && mInputUI.getCursor().getCharNode() != null) {
				scaleAttribute = mTextBlockNodeRI.getAttribute(ScaleAttribute.class);
				mAttributes.putValue("KEY_TEXTBLOCK_SCROLL",
						(scaleAttribute != null) ? scaleAttribute.getValue()
								: 0.0F);
				getInkRenderer().invalidate(getBoundsByMatrix());
			}
		}
		return isAtBottom;
	}

    RectF getBounds(DataNode node) {
        InkRenderer inkRenderer = getInkRenderer();
        return inkRenderer != null ? inkRenderer.getBounds(node, true) : null;
    }

    /**
     * Returns a new rect inset by the padding, leaving the input untouched: (0,0,100,100) with
     * padding (5,10,5,20) gives (5,10,95,80).
     */
    public RectF getBoundsByPadding(RectF rectF) {
    	RectF rectPadding = getPadding();
    	RectF newRect = new RectF(
    			rectF.left + rectPadding.left,
    			rectF.top + rectPadding.top,
    			rectF.right - rectPadding.right,
    			rectF.bottom - rectPadding.bottom
    			);
        return newRect;
    }

    protected RectF getLayoutBounds() {
        BoundsAttribute boundsAttribute = mTextBlockNodeRI.getAttribute(BoundsAttribute.class);
        return boundsAttribute == null ? null : boundsAttribute.getValue();
    }

    /**
     * Adds toAdd to the current offset and clamps it, allowing 5 units of slack past either end
     * before snapping. Example: padding top 0 and bottom 20, layout height 200 and content
     * 250 give a visible height of 180 and a max offset of 70. A result of 6 snaps to 0, one of
     * -76 snaps to -70, and -74 is kept.
     */
    public float getScroll(float toAdd) {
        // With no block set, the cursor's block is used; with neither, the offset is 0.
        if (mFlipTextNode == null) {
            mFlipTextNode = getCursorNode();
        }
        if (mFlipTextNode == null) {
            return 0.0f;
        }
        ScaleAttribute scaleAttribute = getInkRenderer().getChild(mFlipTextNode).getAttribute(ScaleAttribute.class);
        // A block without an offset gets 0 written through resetScroll, and 0 is returned.
        if (scaleAttribute == null) {
            resetScroll();
            return 0.0f;
        }
        mScroll = scaleAttribute.getValue();
        mScroll += toAdd;
        RectF padding = getPadding();
        // The upper clamp snaps to padding.top, not to 0.
        if (mScroll > 5.0f + padding.top) {
            mScroll = padding.top;
            return mScroll;
        }
        float height = (getLayoutBounds().height() - padding.top - padding.bottom);
        float maxScrollOffset = getLayoutInfo().getHeight() - height;
        if (mScroll < -(maxScrollOffset + 5.0f)) {
            mScroll = -maxScrollOffset;
        }
        return mScroll;
    }

    float getTextBlockScroll(TextBlockNode textBlockNode) {
        ScaleAttribute scaleAttribute = getInkRenderer().getChild(textBlockNode).getAttribute(ScaleAttribute.class);
        // 0 when the block carries no offset attribute.
        return scaleAttribute != null ? scaleAttribute.getValue() : 0.0f;
    }

    /**
     * Always returns true. If no text block lies under the finger on a down, the previously set
     * block stays active.
     */
    public boolean handleFinger(MotionEvent event) {
    	float x = event.getX();
    	final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.sendEmptyMessage(TextBlockInputUI.MSG_HIDE_PASTE);
                mFingerDown.set(x, y);
                TextBlockNode node = (TextBlockNode) getInkRenderer().getNodeFinder().findNode(mFingerDown, mTextBlockNodeFilter);
                if (node != null) {
                    setTextBlockNode(node);
                }
                break;
            case MotionEvent.ACTION_UP:
            	if((this.mFlipTextNode!=null)&&(this.mTextBlockNodeRI!=null)){
            		// The offset is saved only while the block can scroll.
            		if(canScroll()){
            			ScaleAttribute scaleAttribute = mTextBlockNodeRI.getAttribute(ScaleAttribute.class);
            			mAttributes.putValue("KEY_TEXTBLOCK_SCROLL", (scaleAttribute == null) ? 0.0f : scaleAttribute.getValue());
            		}
            	}
                break;
            case MotionEvent.ACTION_MOVE:
            	if((this.mFlipTextNode!=null)&&(this.mTextBlockNodeRI!=null)){
            		if(canScroll()){
	                mScroll = (y - mFingerDown.y);
	                ScaleAttribute temp = new ScaleAttribute(getScroll(mScroll));
	                mTextBlockNodeRI.setAttribute(temp);
	                mHandler.sendEmptyMessage(TextBlockInputUI.MSG_REFRESH_CURSOR);
	                // The reference point moves forward, so the next move adds only its own step.
	                mFingerDown.set(x, y);
	                getInkRenderer().invalidate(getBoundsByMatrix());
            		}
                }
                break;
        }
        return true;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Also looks up the renderer child, so an InkView must be present.
     */
    public void setTextBlockNode(TextBlockNode textBlockNode) {
        mFlipTextNode = textBlockNode;
        mTextBlockNodeRI = getInkRenderer().getChild(mFlipTextNode);
    }

    public static interface OnTextPatternScrollListener {
        void onTextPatternAction(boolean isScroll);
    }
}
