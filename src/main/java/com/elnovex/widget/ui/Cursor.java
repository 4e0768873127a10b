/*
 * Tracks a text caret inside an ink document. It resolves a tap position or a focused block into a
 * text block, a paragraph and a character node, turns that anchor into top and bottom points in
 * document space, and draws a blinking caret on the view's top canvas layer. The usual order is:
 * an anchorCursor variant fills the node fields, locateCursor converts them into points using
 * renderer bounds and transforms, then showCursor maps the points through the view transform and
 * starts blinking. hideCursor or clear stop it. The renderer and node finder are reached only
 * through the attached InkView, so many methods return early or use defaults when no view is set.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.Container;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.ScaleAttribute;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.eink.style.TextSizeAttribute;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.ParentNode;
import com.elnovex.eink.data.ContainerNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.util.Geometry;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.painter.CaretDrawable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The blink Handler is an anonymous inner class, which lint flags as a possible leak of this
 * Cursor; the annotation silences that warning.
 */
@SuppressLint("HandlerLeak")
public class Cursor {

	/**
	 * Each timer tick toggles the caret, so with 500 ms per tick a full on/off cycle takes 1000
	 * ms.
	 */
	private final static int TIMER_BLINK_TIME = 500;
	private final static int LINE_HEIGHT = 20;
	private final static int TEXT_HEIGHT = 20;

	/**
	 * Fallback sizes in pixels, used when there is no text block, renderer or row container;
	 * setInkView scales them by window density, e.g. 20 at density 1.5 becomes 30.
	 */
	private int DEFAULT_LINE_HEIGHT = LINE_HEIGHT;
	private int DEFAULT_TEXT_HEIGHT = TEXT_HEIGHT;

	private InkView mInkView;

	/**
	 * locateCursor replaces these with new objects or null; showCursor then maps them in place
	 * into view coordinates, and the getters hand out these same live objects.
	 */
	private PointF mCursorTopPointF = new PointF();
	private PointF mCursorBottomPointF = new PointF();

	private CaretDrawable mCursorDrawable;

	private ParagraphNode mParagraphNode;
	private TextNode mCharNode;

	private TextBlockNode mTextBlockNode;
	/**
	 * When set through focus(), the anchoring methods use this block instead of searching the
	 * document or hit-testing.
	 */
	private TextBlockNode mFocusTextBlockNode;

	/**
	 * Lets repeated showCursor calls only move the caret, without adding the drawable twice or
	 * starting a second timer.
	 */
	private boolean mShowingCursor = false;
	private boolean mVisiable = true;
	// true: cursor sits after the char node, false: before it (line head)
	private boolean isEndlineOffset = true;

	/**
	 * Both are null while not blinking; stopBlinkTimer discards them because a cancelled Timer or
	 * TimerTask cannot be scheduled again.
	 */
	private Timer mBlinkTimer;
	private TimerTask mBlnkTask;

	public Cursor() {
		super();
	}

	public Cursor(InkView inkView) {
		super();
		this.mInkView = inkView;
	}

	/**
	 * The three filters limit NodeFinder lookups to one level each (text block, paragraph, text
	 * character), matching the order in which anchorCursor(PointF, boolean) descends.
	 */
	private NodeFinder.NodeFilter mTextBlockNodeFilter = new NodeFinder.NodeFilter() {
		@Override
		public boolean onSelect(DataNode dataNode) {
			return (dataNode instanceof TextBlockNode);
		}
	};

	private NodeFinder.NodeFilter mParagraphNodeFilter = new NodeFinder.NodeFilter() {
		@Override
		public boolean onSelect(DataNode dataNode) {
			return (dataNode instanceof ParagraphNode);
		}
	};

	private NodeFinder.NodeFilter mCharNodeFilter = new NodeFinder.NodeFilter() {
		@Override
		public boolean onSelect(DataNode dataNode) {
			return (dataNode instanceof TextNode);
		}
	};

	/**
	 * True means the next tick adds the caret drawable; false means it removes it.
	 */
	private boolean mBlink = true;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this Cursor, so timer
	 * ticks from the Timer thread are handed back to that thread before the canvas is touched.
	 */
	Handler mBlinkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mCursorDrawable != null) {
				if (mBlink) {
					mInkView.getInkCanvas()
							.addDrawable(InkCanvas.TOP_LAYER, mCursorDrawable);

				} else {
					mInkView.getInkCanvas().removeDrawable(InkCanvas.TOP_LAYER,
							mCursorDrawable);
				}
				mBlink = !mBlink;
			}
		}
	};

	/**
	 * Places the caret at the last text node of the focused block, or of the first text block in
	 * the document when nothing is focused.
	 */
	public void anchorCursor() {
		if (mInkView == null) {
			return;
		}
		resetAnchor();

		if (mFocusTextBlockNode == null) {
			mTextBlockNode = findFirstChild(mInkView.getInkData(), TextBlockNode.class);
		} else {
			mTextBlockNode = mFocusTextBlockNode;
		}
		if (mTextBlockNode == null)
			return;
		anchorToTextBlockTail();
	}

	/**
	 * Descends block, paragraph, then character by hit-testing pos. When a level misses, it
	 * retries half a line below and then half a line above, e.g. with line height 20 the probes
	 * sit 10 units each way in block space. If every probe fails, it falls back to the tail of the
	 * block or paragraph. includeAround then picks which edge of the character the caret uses.
	 */
	public void anchorCursor(PointF pos, boolean includeAround) {
		resetAnchor();

		// Null here means there is no view or renderer; the anchor has already been reset, so it
		// stays empty.
		NodeFinder findEngine = getSelection();
		if (findEngine == null) {
			return;
		}
		if (mFocusTextBlockNode == null) {
			DataNode selectNode = findEngine.findNode(pos, mTextBlockNodeFilter);
			if (selectNode != null) {
				mTextBlockNode = (TextBlockNode) selectNode;
			}

		} else {
			mTextBlockNode = mFocusTextBlockNode;
		}

		if (mTextBlockNode == null) {
			return;
		}
		DataNode selectNode = findEngine.findNode(mTextBlockNode, pos, mParagraphNodeFilter);
		if (selectNode == null) {

			PointF downProbe = null;
			PointF upProbe = null;
			downProbe = getProbe(mTextBlockNode, pos, true);

			selectNode = findEngine.findNode(mTextBlockNode, downProbe,
					mParagraphNodeFilter);
			if (selectNode == null) {
				upProbe = getProbe(mTextBlockNode, pos, false);
				selectNode = findEngine.findNode(mTextBlockNode, upProbe,
						mParagraphNodeFilter);
				if (selectNode == null) {
					// No paragraph near pos: the caret goes to the block's last text node instead
					// of staying unanchored.
					anchorToTextBlockTail();
					return;
				}
			}
		}
		this.mParagraphNode = (ParagraphNode) selectNode;

		selectNode = findEngine.findNode(mParagraphNode, pos, mCharNodeFilter);
		if (selectNode == null) {
			PointF downProbe = null;
			PointF upProbe = null;
			// The character probes use the enclosing block's transform and line height, because
			// paragraphs carry no line height of their own here.
			downProbe = getProbe(mTextBlockNode, pos, true);

			selectNode = findEngine.findNode(mParagraphNode, downProbe,
					mCharNodeFilter);
			if (selectNode == null) {
				upProbe = getProbe(mTextBlockNode, pos, false);
				selectNode = findEngine.findNode(mParagraphNode, upProbe,
						mCharNodeFilter);
				if (selectNode == null) {
					// If the paragraph has no text nodes, mCharNode stays null and locateCursor
					// positions the caret from the paragraph itself.
					anchorToParagraphTail();
					return;
				}
			}
		}
		mCharNode = (TextNode) selectNode;
		if (includeAround) {
			adjustCursor(pos);
		}
		return;
	}

	/**
	 * Leaves mCharNode null on purpose, so locateCursor puts the caret at the first line start of
	 * the first paragraph, plus its indent.
	 */
	public void anchorCursorToHead() {
		if (mInkView == null) {
			return;
		}
		resetAnchor();

		if (mFocusTextBlockNode == null) {
			mTextBlockNode = findFirstChild(mInkView.getInkData(), TextBlockNode.class);
		} else {
			mTextBlockNode = mFocusTextBlockNode;
		}
		if (mTextBlockNode == null)
			return;

		this.mParagraphNode = findFirstChild(mTextBlockNode, ParagraphNode.class);

	}

	/**
	 * Dropping the drawable makes the next showCursor build a fresh CaretDrawable.
	 */
	public void clear() {
		hideCursor();
		mCursorDrawable = null;
	}

	public void focus(TextBlockNode node) {
		mFocusTextBlockNode = node;
	}

	public TextNode getCharNode() {
		return mCharNode;
	}

	public PointF getCursorBottom() {
		return mCursorBottomPointF;
	}

	public PointF getCursorTop() {
		return mCursorTopPointF;
	}

	public ParagraphNode getParagraphNode() {
		return mParagraphNode;
	}

	public TextBlockNode getTextBlockNode() {
		return mTextBlockNode;
	}

	/**
	 * stopBlinkTimer sets mBlink to false, so a tick message already queued removes the caret
	 * rather than adding it back.
	 */
	public void hideCursor() {
		stopBlinkTimer();
		if (mCursorDrawable != null) {
			mInkView.getInkCanvas().removeDrawable(InkCanvas.TOP_LAYER,
					mCursorDrawable);
			mShowingCursor = false;
		}
	}

	/**
	 * True only when the caret sits before the paragraph's first text node; for a paragraph
	 * without text nodes, only the edge flag decides.
	 */
	public boolean isHeadCharNode() {

		NodeSequence nodeList = findChildren(mParagraphNode, TextNode.class);
		if (nodeList == null || nodeList.size() == 0) {
			return !isEndlineOffset;
		}
		if (nodeList.get(0).equals(mCharNode)) {
			if (isEndlineOffset) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	public boolean isLineBegin() {
		return !isEndlineOffset;
	}

	/**
	 * Scans the renderer's rows for the block and reports whether mCharNode is the last node of
	 * any row.
	 */
	public boolean isLineEnd() {
		boolean ret = false;
		InkRenderer render = null;

		render = getInkRender();

		Container container = null;
		if (render != null) {
			container = render.getContainer(mTextBlockNode);
		}
		int rowCount = container.getRowCount();
		NodeSequence rowCharList = null;
		for (int i = 0; i < rowCount; i++) {
			rowCharList = container.getRow(i);

			if (rowCharList == null || rowCharList.size() == 0) {
				continue;
			}

			if (rowCharList.get(rowCharList.size() - 1).equals(mCharNode)) {
				ret = true;
				break;
			}
		}

		return ret;

	}

	/**
	 * Both points are cleared first, so any failed lookup leaves them null, which makes showCursor
	 * and outOfRange bail out.
	 */
	public void locateCursor() {

		mCursorBottomPointF = null;
		mCursorTopPointF = null;

		if (mCharNode != null) {

			RectF rect = getBound(mCharNode);
			if (rect != null) {
				NodeFinder findEngine = getSelection();
				Matrix trans = findEngine.getTransform(mCharNode, false);
				if (trans != null) {
					PointF p[] = new PointF[2];
					// The edge flag picks the side, e.g. a character spanning 10 to 22 puts the
					// caret at x 22 when it sits after the node and at 10 when before.
					float x = rect.left;
					if (isEndlineOffset) {
						x = rect.right;
					}
					// Bottom then top, in the node's local space; the node transform maps them
					// into document space.
					p[0] = new PointF(x, rect.bottom);
					p[1] = new PointF(x, rect.top);
					mCursorBottomPointF = new PointF();
					mCursorTopPointF = new PointF();

					Geometry.mapPoint(p[0].x, p[0].y, trans,
							mCursorBottomPointF);
					Geometry.mapPoint(p[1].x, p[1].y, trans,
							mCursorTopPointF);

				}
			}

		} else if (mParagraphNode != null) {

			RectF rect = getBound(mParagraphNode);

			if (rect != null) {
				NodeFinder findEngine = getSelection();
				Matrix trans = findEngine.getTransform(mParagraphNode, false);
				if (trans != null) {
					PointF p[] = new PointF[2];

					float lineHeight = getLineHeight(mTextBlockNode);
					float textHeight = getTextHeight(mTextBlockNode);

					float indent = getTextIndent(mParagraphNode);

					float x = rect.left + indent;
					p[0] = new PointF(x, rect.top + lineHeight);
					p[1] = new PointF(x, rect.top + lineHeight - textHeight);

					mCursorBottomPointF = new PointF();
					mCursorTopPointF = new PointF();

					Geometry.mapPoint(p[0].x, p[0].y, trans,
							mCursorBottomPointF);
					Geometry.mapPoint(p[1].x, p[1].y, trans,
							mCursorTopPointF);

				}
			}

		}
	}

	/**
	 * Maps both caret points back into the block's local space with the inverse block transform
	 * and returns false only when they fall inside the block's bounds from getBound; any missing
	 * renderer, bound or point counts as out of range.
	 */
	public boolean outOfRange() {

		if (mTextBlockNode == null)
			return true;

		InkRenderer render = getInkRender();
		if (render == null) {
			return true;
		}

		RectF selectionBound = getBound(mTextBlockNode);
		if (selectionBound == null) {
			return true;
		}

		if (mCursorBottomPointF == null || mCursorTopPointF == null) {
			return true;
		}

		NodeFinder engine = render.getNodeFinder();

		Matrix trans = engine.getTransform(mTextBlockNode, false);
		Matrix invert = new Matrix();

		PointF out[] = new PointF[2];
		out[0] = new PointF();
		out[1] = new PointF();

		trans.invert(invert);

		Geometry.mapPoint(mCursorBottomPointF.x, mCursorBottomPointF.y,
				invert, out[0]);
		Geometry.mapPoint(mCursorTopPointF.x, mCursorTopPointF.y,
				invert, out[1]);

		float left = out[0].x;
		float right = out[1].x;

		// The swap keeps left not greater than right even when the transform mirrors or rotates x.
		if (out[0].x > out[1].x) {
			left = out[1].x;
			right = out[0].x;
		}

		// The vertical test assumes the top point has the smaller y and the bottom point the
		// larger.
		if (left >= selectionBound.left && right <= selectionBound.right
				&& out[1].y >= selectionBound.top
				&& out[0].y <= selectionBound.bottom) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Focus, the edge flag and the caret points are kept, so a later anchor still respects
	 * focus().
	 */
	public void resetAnchor() {
		mTextBlockNode = null;
		mParagraphNode = null;
		mCharNode = null;
	}

	/**
	 * Reads the block child's current ScaleAttribute value, subtracts one line height and stores a
	 * new attribute, e.g. 0 with line height 20 becomes -20.
	 */
	public void scrollOneLine() {

		if (mTextBlockNode == null) {
			return;
		}
		InkRenderer render = getInkRender();
		if (render == null) {
			return;
		}

		Child textBlockChild = render.getChild(mTextBlockNode);
		if (textBlockChild != null) {
			float offsetDeltaY = 0;
			float offsetY = 0;

			ScaleAttribute attr = textBlockChild.getAttribute(ScaleAttribute.class);
			if (attr != null) {
				offsetY = attr.getValue();
			}

			offsetDeltaY = getLineHeight(mTextBlockNode);
			offsetY = offsetY - offsetDeltaY;
			ScaleAttribute a = new ScaleAttribute(offsetY);
			textBlockChild.setAttribute(a);
		}
	}

	public void setCharNode(TextNode mCharNode) {
		this.mCharNode = mCharNode;
	}

	/**
	 * Expects mCharNode to be a text node of mParagraphNode other than its first, since the lookup
	 * reads index charIndex - 1.
	 */
	public void setCursorToPreCharNode() {

		NodeSequence nodeList = findChildren(mParagraphNode, TextNode.class);
		if (nodeList == null || nodeList.size() <= 0) {
			return;
		}
		int charIndex = nodeList.indexOf(mCharNode);
		TextNode oNode = (TextNode) nodeList.get(charIndex - 1);
		setCharNode(oNode);
	}

	/**
	 * Only this setter applies density to the defaults; a Cursor built with Cursor(InkView) keeps
	 * the unscaled 20.
	 */
	public void setInkView(InkView mInkView) {
		this.mInkView = mInkView;
		DEFAULT_LINE_HEIGHT = (int) (LINE_HEIGHT * this.mInkView.getWindowdensity());
		DEFAULT_TEXT_HEIGHT = (int) (TEXT_HEIGHT * this.mInkView.getWindowdensity());
	}

	public void setLineAfter(boolean isEndlineOffset) {
		this.isEndlineOffset = isEndlineOffset;
	}

	/**
	 * Clearing the character makes locateCursor place the caret from the paragraph's position and
	 * indent.
	 */
	public void setParagraphNode(ParagraphNode mParagraphNode) {
		this.mParagraphNode = mParagraphNode;
		mCharNode = null;
	}

	public void setVisiable(boolean visiable) {
		this.mVisiable = visiable;
	}

	/**
	 * Points are mapped through the view transform in place, so locateCursor must run before each
	 * call to get fresh document points; mapping the same points twice would apply the transform
	 * twice.
	 */
	public void showCursor() {

		if (!mVisiable) {
			return;
		}

		if (mCursorTopPointF == null || mCursorBottomPointF == null) {
			return;
		}

		if (mCursorDrawable == null) {
			mCursorDrawable = new CaretDrawable(StylePaint.CARET_STYLE);
		}

		Matrix adjust = new Matrix();

		InkRenderer render = getInkRender();
		render.getViewTransform(adjust);

		Geometry.mapPoint(mCursorBottomPointF.x, mCursorBottomPointF.y,
				adjust, mCursorBottomPointF);
		Geometry.mapPoint(mCursorTopPointF.x, mCursorTopPointF.y,
				adjust, mCursorTopPointF);

		mCursorDrawable.setPosition(mCursorBottomPointF, mCursorTopPointF);

		// Only the first show adds the drawable and starts blinking; later calls just move the
		// existing caret.
		if (!mShowingCursor) {
			if (mInkView != null) {
				mInkView.getInkCanvas().addDrawable(InkCanvas.TOP_LAYER,
						mCursorDrawable);
			}

			startBlinkTimer();
			mShowingCursor = true;
		}
	}

	// Snaps the cursor to the char edge (left or right) nearest to pos.
	private void adjustCursor(PointF pos) {

		RectF selectionBound;
		PointF localDownProbe = null;
		PointF localUpProbe = null;

		// Maps the character's top-left and top-right corners into document space and snaps to the
		// nearer edge, e.g. edges 100 and 112 with pos.x 104 choose the left edge. On the left
		// edge, a row head keeps the caret before the node; otherwise the caret moves after the
		// previous node, which is the same visual spot.
		selectionBound = getBound(mCharNode);
		if (selectionBound != null) {
			Matrix mTrans = getSelection().getTransform(mCharNode, false);
			if (mTrans != null) {
				localDownProbe = new PointF();
				Geometry.mapPoint(selectionBound.left,
						selectionBound.top, mTrans, localDownProbe);
				localUpProbe = new PointF();
				Geometry.mapPoint(selectionBound.right,
						selectionBound.top, mTrans, localUpProbe);

				if (Math.abs(localDownProbe.x - pos.x) <= Math.abs(localUpProbe.x
						- pos.x)) {
					if (isLineHead()) {
						isEndlineOffset = false;
					} else {
						NodeSequence nodeList = findChildren(mParagraphNode,TextNode.class);
						if (nodeList != null && nodeList.size() > 0) {
							TextNode preNode = null;
							int charIndex = nodeList.indexOf(mCharNode);
							if (charIndex > 0) {
								preNode = (TextNode) nodeList.get(charIndex - 1);
							}
							// At paragraph index 0, preNode stays null and mCharNode is cleared,
							// so locateCursor falls back to the paragraph position.
							setCharNode(preNode);
						}
						isEndlineOffset = true;
					}

				} else {
					isEndlineOffset = true;
				}
			}
		}
	}

	/**
	 * A paragraph without text nodes leaves mCharNode null.
	 */
	private void anchorToParagraphTail() {
		NodeSequence oList = findChildren(mParagraphNode,TextNode.class);
		if (oList != null && oList.size() > 0) {
			mCharNode = (TextNode) oList.get(oList.size() - 1);

		}
	}

	/**
	 * The paragraph is set only when the last text node's direct parent is a ParagraphNode;
	 * otherwise the first paragraph of the block is used, with no character.
	 */
	private void anchorToTextBlockTail() {
		NodeSequence charNodes = mTextBlockNode.getChildren(TextNode.class);
		if (charNodes != null && charNodes.size() > 0) {
			TextNode oNode = (TextNode) charNodes.get(charNodes.size() - 1);
			ParentNode pNode = oNode.getParent();
			if (pNode != null && pNode instanceof ParagraphNode) {
				mParagraphNode = (ParagraphNode) pNode;
				mCharNode = oNode;
			}
		}
		if (this.mParagraphNode == null) {
			this.mParagraphNode = findFirstChild(mTextBlockNode, ParagraphNode.class);
		}
	}

	/**
	 * Returns null for a null or non-container parent, since instanceof is false for both.
	 */
	private NodeSequence findChildren(DataNode parent, Class<?> type) {
		NodeSequence child = null;

		if (parent instanceof ContainerNode) {
			child = ((ContainerNode) parent).getChildren(type);
		}

		return child;
	}

	/**
	 * The cast is unchecked; it relies on getChildren(type) returning only nodes of that type. The
	 * result is null when there is no container or no match.
	 */
	private <T> T findFirstChild(DataNode parent, Class<T> type) 
	{
		if (parent instanceof ContainerNode) {
			NodeSequence childSeq = ((ContainerNode) parent).getChildren(type);
			if (childSeq != null && childSeq.size() > 0) {
				return (T) childSeq.get(0);
			}
		}

		return null;
	}

	/**
	 * Runs a full layout before reading bounds, so every caller sees current geometry; the cost is
	 * one layout per call.
	 */
	private RectF getBound(DataNode node) {
        	RectF bound = null;

	        InkRenderer render = getInkRender();
	        if (render != null) {
	            render.layout();

	            Child child = render.getChild(node);
	            if (child != null)
	                bound = child.getBounds(true, true);

	        }

		return bound;
	}

	private InkRenderer getInkRender() {
		InkRenderer render = null;
		if (mInkView != null) {
			render = mInkView.getInkEditor().getRenderer();
		}
		return render;
	}

	/**
	 * Uses the line height reported by the renderer's row container for the block, and the
	 * density-scaled default when either the block or the container is missing.
	 */
	private float getLineHeight(TextBlockNode textBlockNode) {
		float lineHeight = DEFAULT_LINE_HEIGHT;

		if (textBlockNode == null) {
			return DEFAULT_LINE_HEIGHT;
		}

		InkRenderer render = getInkRender();
		if (render != null) {
			Container textRowsContainer = render.getContainer(textBlockNode);
			if (textRowsContainer == null) {
				return lineHeight;
			}
			lineHeight = textRowsContainer.getLineHeight(-1);
		}

		return lineHeight;
	}

	/**
	 * Shifts pos by half a line in the block's local space so the offset follows the block's
	 * rotation and scale, e.g. local (50, 40) with line height 20 probes (50, 50) downward.
	 */
	private PointF getProbe(TextBlockNode textBlockNode, PointF pos,
			boolean down) {
		Matrix trans = null;
		Matrix invert = null;

		trans = getSelection().getTransform(textBlockNode, false);
		invert = new Matrix();
		trans.invert(invert);

		PointF ret = new PointF();
		Geometry.mapPoint(pos.x, pos.y, invert, ret);

		float lineHeight = getLineHeight(textBlockNode);

		if (down) {
			ret.y = ret.y + lineHeight / 2;
		} else {
			ret.y = ret.y - lineHeight / 2;
		}

		PointF out = new PointF();
		Geometry.mapPoint(ret.x, ret.y, trans, out);
		return out;
	}

	private NodeFinder getSelection() {
		NodeFinder oRet = null;
		InkRenderer render = getInkRender();
		if (render != null) {
			oRet = render.getNodeFinder();
		}

		return oRet;

	}

	/**
	 * Height is ascent plus descent for the block's text size. The global scale is density divided
	 * by the view's x scale, e.g. density 2 and view scale 2 give 1, so the result stays in
	 * document units.
	 */
	private float getTextHeight(TextBlockNode textBlockNode) {

		float textHeight = DEFAULT_TEXT_HEIGHT;

		if (textBlockNode == null) {
			return DEFAULT_TEXT_HEIGHT;
		}

		TextSizeAttribute sizeAttr = textBlockNode.getAttribute(TextSizeAttribute.class);

		if (sizeAttr != null) {
			StylePaint style = new StylePaint();
			float global_trans[] = new float[9];

			Matrix mCurScaleMatrix = new Matrix();
			if (getInkRender() != null) {
				getInkRender().getViewTransform(mCurScaleMatrix);

				mCurScaleMatrix.getValues(global_trans);
				style.setGlobalScale(mInkView.getWindowdensity()
						/ global_trans[0]);
			} else {
				style.setGlobalScale(mInkView.getWindowdensity());
			}

			style.setTextSize(sizeAttr.getValue());

			Paint.FontMetrics fm = style.getFontMetrics();
			float ascent = Math.abs(fm.ascent);
			float descent = Math.abs(fm.descent);

			textHeight = ascent + descent;
		}

		return textHeight;
	}

	/**
	 * The paragraph's MarginAttribute value serves as the first-line indent, and 0 when it is
	 * absent.
	 */
	private float getTextIndent(ParagraphNode paragraphNode) {

		if (paragraphNode == null) {
			return 0;
		}

		MarginAttribute marginAttr = paragraphNode
				.getAttribute(MarginAttribute.class);
		if (marginAttr != null) {
			return marginAttr.getValue();
		}

		return 0;
	}

	/**
	 * Like isLineEnd, but matches mCharNode against the first node of each row.
	 */
	private boolean isLineHead() {
		boolean ret = false;
		InkRenderer render = null;
		render = getInkRender();

		Container container = null;
		if (render != null) {
			container = render.getContainer(mTextBlockNode);
		}
		int rowCount = container.getRowCount();
		NodeSequence rowCharList = null;
		for (int i = 0; i < rowCount; i++) {
			rowCharList = container.getRow(i);

			if (rowCharList == null || rowCharList.size() == 0) {
				continue;
			}
			if (rowCharList.get(0).equals(mCharNode)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Calling this again while running does nothing; the first tick fires at once, then every 500
	 * ms, and each tick only posts a message to the handler.
	 */
	void startBlinkTimer() {

		if (mBlnkTask == null) {
			mBlnkTask = new TimerTask() {
				@Override
				public void run() {
					mBlinkHandler.sendEmptyMessage(0);
				}
			};
		}

		if (mBlinkTimer == null) {
			mBlinkTimer = new Timer();
			mBlinkTimer.schedule(mBlnkTask, 0, TIMER_BLINK_TIME);
		}

	}

	/**
	 * mBlink is set to false so any tick still queued removes the caret; both objects are nulled
	 * so the next start builds new ones.
	 */
	void stopBlinkTimer() {
		mBlink = false;
		if (mBlinkTimer != null) {
			mBlinkTimer.cancel();
			mBlinkTimer = null;
		}
		if (mBlnkTask != null) {
			mBlnkTask.cancel();
			mBlnkTask = null;
		}
	}
}
