/*
 * Turns touch input on an ink view into a selection of document nodes. A tap picks the node under
 * the point, a drag draws a dashed rectangle and adds every node it covers, and a finger long
 * press (a delayed runnable set up by longPressDeal) selects at the press point. The selection
 * lives in the inner SelectionState, a list plus a changed flag: callers change it, fire the
 * change, then clear the flag, so listeners and onSelectedChanged hear once per gesture. After
 * selecting, a copy/paste popup is placed over the selection bounds, or a paste-only popup at a
 * tapped point. Subclasses supply refreshSelection, getSelectBounds and onSelectedChanged, which
 * are empty here.
 */
package com.elnovex.widget.ui;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.render.NodeFinder.NodeFilter;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.util.ClipboardUtil;
import com.elnovex.eink.util.Geometry;
import com.elnovex.eink.util.NodeAttrUtil;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;
import com.elnovex.widget.ui.painter.ShapeCanvasPainter;

import java.util.ArrayList;
import java.util.List;

public class SelectionUI extends UI.AbstractUI {

	/**
	 * Inner (non-static) class instance, so it can reach mListener, getInkView and
	 * onSelectedChanged of this UI.
	 */
	protected SelectionState mSelectionState = new SelectionState();

	/**
	 * Anchor of the current gesture: the rectangle is drawn from it, and isClick measures against
	 * it; SimpleDealForOnTouch also resets it.
	 */
	private PointF mFirstPoint = new PointF();

	private OnSelectedChangedListener mListener = null;

	/**
	 * Type codes read only by getNodeFilter: 1 gives the text-block filter, 2 the RootDocNode
	 * filter.
	 */
	private int TEXTBLOCK_TYPE = 1;
	private int AUDIO_TYPE = 2;

	// -------------------------------- 选择框 ----------------------------------------

	private static final DashPathEffect ZONE_GHOST_PATH_EFFECT = new DashPathEffect(
			new float[] { 5, 5 }, 0);

	/**
	 * Side of the square template path; it is also passed to setShape as the template's bounds.
	 */
	private static final int ZONE_GHOST_TEMPLATE_WIDTH = 10;

	private static final Path ZONE_GHOST_SHAPE;
	
	/**
	 * Per-axis tolerance for isClick, inclusive: down at (100,100) and up at (108,95) is a click,
	 * up at (111,100) is a drag.
	 */
	private static final int SELECTION_ZONE_MIN_DISTANCE = 10;
	
	private  ShapeCanvasPainter mSelectionZonePainter = new ShapeCanvasPainter();
	
	/**
	 * Set by CheckForLongPress once it has selected; onTouch and longPressDeal check it to skip
	 * their normal up handling.
	 */
	public  boolean mHasPerformedLongPress;
	private CheckForLongPress mPendingCheckForLongPress;
	/**
	 * Posted with the system long-press timeout; it keeps the press coordinates so run can select
	 * there, and since performLongClick always returns true, a run always sets the flag.
	 */
	class CheckForLongPress implements Runnable {
        private float X;
        private float Y;
        public void rememberLongClickPosition(float x, float y){
        	this.X = x;
    		this.Y = y;
        }
        @Override
        public void run() {
            if (performLongClick(this.X, this.Y)) {
                mHasPerformedLongPress = true;
            }
        }
    }

	static {
		// Closed 10 by 10 square outline, drawn with the dashed effect as the selection rectangle.
		ZONE_GHOST_SHAPE = new Path();
		ZONE_GHOST_SHAPE.moveTo(0, 0);
		ZONE_GHOST_SHAPE.lineTo(0, ZONE_GHOST_TEMPLATE_WIDTH);
		ZONE_GHOST_SHAPE.lineTo(
				ZONE_GHOST_TEMPLATE_WIDTH,
				ZONE_GHOST_TEMPLATE_WIDTH);
		ZONE_GHOST_SHAPE.lineTo(ZONE_GHOST_TEMPLATE_WIDTH, 0);
		ZONE_GHOST_SHAPE.lineTo(0, 0);
	}

	public SelectionUI() {
		// Dash of 5 on, 5 off, starting at phase 0.
		mSelectionZonePainter.getPaint().setPathEffect(ZONE_GHOST_PATH_EFFECT);

		mSelectionZonePainter.setShape(ZONE_GHOST_SHAPE, 0, 0,
				ZONE_GHOST_TEMPLATE_WIDTH, ZONE_GHOST_TEMPLATE_WIDTH);
	}

	/* package */static final NodeFilter POINT_SELECT_FILTER = new NodeFilter() {
		@Override
		public boolean onSelect(DataNode node) {
			// RegionData is never picked; a TextBlockNode is picked unless its
			// StrokeColorAttribute value is 2; any other node only if it is a RootDocNode or
			// BitmapNode.
			boolean selected = false;
			if (!(node instanceof RegionData)) {
				if (node instanceof TextBlockNode) {
					StrokeColorAttribute attribute = node.getAttribute(StrokeColorAttribute.class);
					selected = attribute == null || attribute.getValue() != 2;
				} else
					selected = (node instanceof RootDocNode)
							|| (node instanceof BitmapNode);
			}
			return selected;
		}
	};

	public static final NodeFilter RECT_SELECT_FILTER = new NodeFilter() {
		@Override
		public boolean onSelect(DataNode node) {
			// Adds HandwritingStrokes to the point filter, so a dragged rectangle can pick strokes
			// while a tap cannot.
			return (node instanceof HandwritingStrokes)
					|| POINT_SELECT_FILTER.onSelect(node);
		}
	};

	static final NodeFilter POINT_TEXTBLOCK_FILTER = new NodeFilter() {
		@Override
		public boolean onSelect(DataNode node) {
			// Accepts only TextBlockNode.
			return !(node instanceof RegionData) && !(node instanceof BitmapNode) ? node instanceof TextBlockNode
					: false;
		}
	};

	static final NodeFilter POINT_AUDIO_FILTER = new NodeFilter() {
		@Override
		public boolean onSelect(DataNode node) {
			// Accepts only RootDocNode instances that are not also region, bitmap or text-block
			// nodes.
			return !(node instanceof RegionData) && !(node instanceof BitmapNode) && !(node instanceof TextBlockNode) ? (node instanceof RootDocNode)
					: false;
		}
	};


	/**
	 * Node finder of the current document; null when the UI has no view.
	 */
	private NodeFinder getSelection() {
		InkView view = getInkView();
		if (view != null) {
			return view.getInkEditor().getInkDocument().getNodeFinder();
		}
		return null;
	}

	protected NodeFilter getPointSelectFilter() {
		return POINT_SELECT_FILTER;
	}

	/**
	 * A hit replaces the whole selection (multiple is passed as false); a miss clears it, which
	 * also hides the popup.
	 */
	private void handleSelection(float x, float y, boolean multiple) {
		NodeFinder selection = getSelection();
		if (selection != null) {
			PointF point = new PointF();
			point.set(x, y);
			DataNode node = selection.findNode(point,
					getPointSelectFilter());
			if (node != null) {
				handleSelection(node, multiple);
			} else {
				clearSelection();
			}
		}
	}

	/**
	 * Adds every node the finder returns to the current selection without clearing it; a null
	 * result still calls refreshSelection.
	 */
	public void handleSelection(RectF srcBounds, boolean multiple) {
		NodeFinder selection = getSelection();
		if (selection != null) {
			List<DataNode> selecteds = new ArrayList<DataNode>();
			NodeSequence nodes = selection.selectNodes(srcBounds,
					RECT_SELECT_FILTER);
			if (nodes != null) {
				if (nodes.size() == 1) {
					selecteds.add(nodes.get(0));
				} else {
					for (int i = 0; i < nodes.size(); ++i)
						selecteds.add(nodes.get(i));
				}
			}
			handleSelection(selecteds);
		}
	}

	private void handleSelection(DataNode node, boolean multiple) {
		mSelectionState.addSelected(node, multiple);
		refreshSelection();
	}

	private void handleSelection(List<DataNode> selecteds) {
		mSelectionState.addSelecteds(selecteds);
		refreshSelection();
	}
	
	
	
	//---------------------------------------- 手指 -----------------------------------------------
	
	private boolean mIsSelectAction = false;
	/**
	 * True when a finger went down on a text block or image; it starts true and is reset to true
	 * on finger up and cancel.
	 */
	private boolean mFingleInSelected = true;
	private PointF fingleFirstPointF = new PointF();
	private PointF movePointF = new PointF();
	/**
	 * Per-axis tolerance, inclusive, for a finger to move before a pending long press is
	 * cancelled.
	 */
	private float DISTANCE_FOR_DEVIATION =  10.0f;
	
	
	@Override
	public void endEdit() {
	}

	public boolean isSelected() {
		return mSelectionState.isSelected();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Always returns true, so every event reaching here is consumed.
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		// 记录选择框起点
		case MotionEvent.ACTION_DOWN:
			mFirstPoint.set(x, y);
			break;

		case MotionEvent.ACTION_UP:
			// 擦除选择框
			 eraseSelectionZone();
			 
			// A tap, or a finger that has not long-pressed, is handled as a point selection at the
			// up point, even after a 50 px finger drag; a stylus drag, or a finger drag after a
			// long press, selects the painter's rectangle. Point selection is skipped once the
			// long press has already selected.
			if (isClick(x, y) || (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER && !mHasPerformedLongPress)) {
				if(!mHasPerformedLongPress)
					handleSelection(x, y, false);
			} else {
				//选中框里的所有节点
				RectF r = new RectF();
				mSelectionZonePainter.getShapeBounds(r);
				handleSelection(r, true);
			}
			// After a long press, SimpleDealForOnTouch has already fired and placed the popup, so
			// this block runs only without one.
			if (!mHasPerformedLongPress) {
				//回调
				if (mSelectionState.isStateChanged()) {
					mSelectionState.fireSelectedChanged();
					mSelectionState.setStateUnchanged();
				}
				//显示复制粘贴框
				if(mSelectionState.isSelected()){
					// Posted to the view's handler so the bounds are read on a later pass of the
					// message queue; mode 1 shows the popup over the selection.
					Runnable r = new Runnable() {
						@Override
						public void run() {
							RectF bounds = new RectF();
							getSelectBounds(bounds);//计算选择框
							showCopyPasteExtendButton(1, bounds);
						}
					};
					InkView inkView = getInkView();
					if(inkView != null){
						inkView.getHandler().post(r);
					}else{
						RectF bounds = new RectF();
						getSelectBounds(bounds);//计算选择框
						showCopyPasteExtendButton(1, bounds);
					}
				}else{
					// Nothing selected after a tap: a 1 by 1 rect at the tap point gets the mode 4
					// popup.
					if(isClick(x, y)){
						RectF rect = new RectF();
						rect.left = x;
						rect.top = y;
						rect.right = rect.left + 1;
						rect.bottom = rect.top + 1;
						showCopyPasteExtendButton(4, rect);
					}
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			//画框
			if(!isClick(x, y) && (event.getToolType(0) != MotionEvent.TOOL_TYPE_FINGER || mHasPerformedLongPress))
				drawSelectionZone(x, y);
			break;
		}
		return true;
	}

	// 点击的情况下的处理
	public void SimpleDealForOnTouch(float x, float y) {
		// Called from the long-press runnable. It selects at the point and fires at once, then
		// shows mode 1 over the selection if the point is on a text block or image (or no finder
		// exists), else mode 4 only when clipboard slot 0 has content.
		mFirstPoint.set(x, y);
		handleSelection(x, y, false);

		//通过监听器回调各控件
		if (mSelectionState.isStateChanged()) {
			mSelectionState.fireSelectedChanged();
			mSelectionState.setStateUnchanged();
		}
		
		RectF rect = new RectF();
		rect.left = x;
		rect.top = y;
		rect.right = rect.left + 1;
		rect.bottom = rect.top + 1;
		
		if(isSelectionInTextBlockOrImageNode(mFirstPoint)){
			RectF bounds = new RectF();
			getSelectBounds(bounds);//计算选择框
			showCopyPasteExtendButton(1, bounds);
		}else{
			InkView inkView = getInkView();
			if(inkView != null){
				Object paste = ClipboardUtil.getContent(inkView.getContext(), 0);
				if(paste != null)
					showCopyPasteExtendButton(4, rect);
			}
		}
	}

	public void clearSelection() {
		// The popup is hidden even when clearSelected finds nothing to clear and leaves the state
		// unchanged.
		hideCopyPasteEntendButton();
		mSelectionState.clearSelected();
		refreshSelection();
	}

	/**
	 * Moves rect upward by intervalHeight while a filtered node still intersects it, writing the
	 * final position back into rect. Example: top 250, interval 100; a hit at 250 tries 150, a hit
	 * at 150 tries 50, and 50 < 100 stops there, so rect ends at top 50 even if it still
	 * intersects. A null finder or empty result leaves rect unchanged.
	 */
	public void getIntersectingNode(RectF rect, int type, float intervalHeight) {
		RectF r1 = new RectF(rect);
		NodeFinder finder = getSelection();
		if (finder == null) {
			return;
		}
		NodeSequence s = finder.findIntersectingNodes(rect, this.getNodeFilter(type));
		if (null == s || s.size() == 0)
			return;
		for (int i = 0; i < s.size(); i++) {
			boolean bIntersect = finder.intersects(s.get(i), rect);
			if (bIntersect) {
				r1.set(rect);
				if (r1.top >= intervalHeight) {
					r1.top -= intervalHeight;
					r1.bottom -= intervalHeight;
					// The recursive call writes its result into r1, which then becomes this
					// level's result.
					getIntersectingNode(r1, type, intervalHeight);
					break;
				}
			}
		}
		rect.set(r1);
	}

	protected NodeFilter getNodeFilter(int type) {
		// Types other than 1 and 2 give a null filter.
		if (type == TEXTBLOCK_TYPE)
			return POINT_TEXTBLOCK_FILTER;
		else if (type == AUDIO_TYPE)
			return POINT_AUDIO_FILTER;
		else
			return null;
	}

	// 画出选择框
	private void drawSelectionZone(float x, float y) {
		InkCanvas drawableProvider = getInkCanvas();
		if (drawableProvider != null) {
			// Added on each move; the rectangle spans from mFirstPoint to the current point.
			drawableProvider.addDrawable(InkCanvas.SELECTION_LAYER, mSelectionZonePainter);
			RectF bounds = Geometry.makeRect(mFirstPoint.x, mFirstPoint.y,
					x, y);
			mSelectionZonePainter.invalidateSelf();
			mSelectionZonePainter.setShapeBounds(bounds);
			mSelectionZonePainter.invalidateSelf();
		}
	}

	// 擦除选择框
	private void eraseSelectionZone() {
		InkCanvas drawableProvider = getInkCanvas();
		if (drawableProvider != null) {
			// Removed on every up, whether or not a rectangle was drawn.
			drawableProvider.removeDrawable(mSelectionZonePainter);
		}
	}

	private boolean isClick(float x, float y) {
		return Math.abs(x - mFirstPoint.x) <= SELECTION_ZONE_MIN_DISTANCE
				&& Math.abs(y - mFirstPoint.y) <= SELECTION_ZONE_MIN_DISTANCE;
	}

	/**
	 * Hooks for subclasses: redraw after each change, report the selection's bounds, and see the
	 * filtered selection.
	 */
	protected void refreshSelection() {
	}

	//返回选择区域
	protected void getSelectBounds(RectF srcBounds)
	{
	}
	
	protected void onSelectedChanged(NodeSequence selecteds) {
	}

	public DataNode[] getSelectedGraphicsNode() {
		// Raw selection list, not passed through filterSelectedCharNode, so TextNode and
		// RootDocNode entries can appear here.
		return mSelectionState.mSelectedElements.toArray(new DataNode[0]);
	}

	//选择单个图层
	public void selectGraphicNode(DataNode node) {
		// Replaces the selection with one node and notifies right away, without touching the
		// popup.
		handleSelection(node, false);
		if (mSelectionState.isStateChanged()) {
			mSelectionState.fireSelectedChanged();
			mSelectionState.setStateUnchanged();
		}
	}

	//选择多个图层
	public void selectGraphicsNodes(NodeSequence nodes) {
		// Adds to the existing selection rather than replacing it, then notifies if anything new
		// was added.
		List<DataNode> nodelist = NodeAttrUtil.toList(nodes);
		handleSelection(nodelist);
		if (mSelectionState.isStateChanged()) {
			mSelectionState.fireSelectedChanged();
			mSelectionState.setStateUnchanged();
		}
	}

	public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
		this.mListener = listener;
	}

	protected class SelectionState {
		private List<DataNode> mSelectedElements = new ArrayList<DataNode>();
		private boolean mStateChanged = false;

		/**
		 * TextNodes collapse to their nearest TextBlockNode ancestor, each block once, and
		 * RootDocNode entries are dropped. Example: three TextNodes of one block plus a bitmap
		 * give [block, bitmap], a count of 2.
		 */
		private NodeSequence filterSelectedCharNode(NodeSequence nodes) {
			List<DataNode> selected = new ArrayList<DataNode>();
			for (int i = 0; i < nodes.size(); i++) {
				DataNode node = nodes.get(i);
				if (node instanceof TextNode) {
					DataNode root = getCharNodeRoot(node);
					if (root != null && !selected.contains(root)) {
						selected.add(root);
					}
				} else if (!(node instanceof RootDocNode)) {
					selected.add(node);
				}
			}
			return new AttributeWrapper(selected);
		}

		/**
		 * Returns the node itself when no ancestor is a TextBlockNode, so a non-null input never
		 * gives null.
		 */
		private DataNode getCharNodeRoot(DataNode node) {
			DataNode root = node;
			DataNode parent = root.getParent();
			while (parent != null) {
				if (parent instanceof TextBlockNode) {
					root = parent;
					break;
				}
				parent = parent.getParent();
			}
			return root;
		}

		/**
		 * In multiple mode a node already present is ignored. In single mode the list is cleared,
		 * onClearSelected is sent, and the node is added, marking a change even when the same node
		 * is picked again.
		 */
		void addSelected(DataNode node, boolean multiple) {
			if (node != null) {
				if (multiple) {
					if (!mSelectedElements.contains(node)) {
						mSelectedElements.add(node);
						mStateChanged = true;
					}
				} else {
					mSelectedElements.clear();
					if (mListener != null)
						mListener.onClearSelected();
					mSelectedElements.add(node);
					mStateChanged = true;
				}
			}
		}

		/**
		 * Duplicates are skipped; the flag is set only when a node is actually added.
		 */
		void addSelecteds(List<DataNode> nodelist) {
			for (DataNode node : nodelist) {
				if (!mSelectedElements.contains(node)) {
					mSelectedElements.add(node);
					mStateChanged = true;
				}
			}
		}

		void clearSelected() {
			// Runs only when something is selected or the view's current pattern is 1; otherwise
			// nothing changes and no callback is sent.
			if (isSelected()
					|| (getInkView() != null && getInkView()
							.getCurrentPattern() == 1)) {
				mSelectedElements.clear();
				mStateChanged = true;
				if (mListener != null)
					mListener.onClearSelected();
			}
		}

		void fireSelectedChanged() {
			// Listeners get the filtered sequence, so the count decides the callback: 0 empty, 1
			// single, more multiple.
			NodeSequence selected = filterSelectedCharNode(new AttributeWrapper(
					mSelectedElements));
			onSelectedChanged(selected);
			if (mListener != null) {
				int count = selected.size();
				if (count == 1)
					mListener.onSingleSelected(selected.get(0));
				else if (count == 0)
					mListener.onEmptySelected();
				else
					mListener.onMutipleSelected(selected);
			}
		}

		boolean isSelected() {
			return mSelectedElements.isEmpty() == false;
		}

		boolean isStateChanged() {
			return mStateChanged;
		}

		void setStateUnchanged() {
			mStateChanged = false;
		}
	}

	public interface OnSelectedChangedListener {
		void onEmptySelected();

		void onSingleSelected(DataNode selected);

		void onMutipleSelected(NodeSequence selecteds);

		void onClearSelected();
	}
	
	
	//---------------------------------------------------------- 复制黏贴 ----------------------------------
	private CopyPasteAndExtendView mCopyPasteButton;
	public void hideCopyPasteEntendButton() {
		// Only dismissed when the view allows copy/paste; otherwise the popup is left as it is.
		if(isAcceptCopyPaste() && mCopyPasteButton != null)
			mCopyPasteButton.dismiss();
	}
	
	public boolean isAcceptCopyPaste() {
		InkView inkView = getInkView();
		if(inkView != null){
			if(inkView.isCopyPasteEnable()){
				return true;
			}
		}
		return false;
	}
	
	public boolean isFingleLongPressEnable() {
		InkView inkView = getInkView();
		return inkView != null? inkView.isFingleLongPressEnable(): false;
	}
	
	/**
	 * Mode 1 is used over a selection and mode 4 at a tapped point.
	 */
	public void showCopyPasteExtendButton(int mode, RectF rect) {
		if(isAcceptCopyPaste()){
			// Built once, lazily, on the first show, with its button handlers bound to this UI's
			// view.
			if(mCopyPasteButton == null){
				mCopyPasteButton = new CopyPasteAndExtendView(getInkView().getContext());
				mCopyPasteButton.setOnClickButtonListener(new CopyPasteAndExtendView.OnClickButtonListener() {
					@Override
					public void doCopy() {
						getInkView().clipboardCopy();
						mCopyPasteButton.dismiss();
					}
					
					@Override
					public void doCut() {
						getInkView().clipboardCut();
						mCopyPasteButton.dismiss();
					}
					
					@Override
					public void doPaste() {
						// Removes the selected nodes and moves the popup to the selection bounds
						// first, so the paste replaces the selection. If the clip is wider than
						// the room to the right edge, it is shifted left with a 30 px margin:
						// width 1000, left 800, clip 300 gives left 670, right 970. It is then
						// moved down by the button height.
						getSelectAreaToReplaceByPaste();
						RectF pasteRectF = mCopyPasteButton.getPasteRectF();
						int inkViewWidth = getInkView().getWidth();
						Rect r = getInkView().getRectFromClipboard(getInkView().clipboardPaste());
						if(inkViewWidth - pasteRectF.left < r.width()){
							pasteRectF.left = getInkView().getWidth() - r.width() - 30;
							pasteRectF.right = pasteRectF.left + r.width();
						}
						pasteRectF.top+=mCopyPasteButton.getButtonHeight();
						pasteRectF.bottom+=mCopyPasteButton.getButtonHeight();
						getInkView().paste(getInkView().clipboardPaste(), pasteRectF);

						mCopyPasteButton.dismiss();
					}
				});				
			}
			mCopyPasteButton.setShowButton(mode);
			mCopyPasteButton.setPosition(rect);
		}
	}
	
	/**
	 * Text blocks and text characters take part only in single selection.
	 */
	protected boolean suppportMultipleSelect(DataNode dataNode) {
		if ((dataNode instanceof TextBlockNode) || (dataNode instanceof TextNode))
			return false;
		return true;
	}
	
	/**
	 * Clears the flag, then reuses or creates the runnable and re-posts it with the new position.
	 */
	private void checkForLongClick(View v, float x, float y) {
		mHasPerformedLongPress = false;
		if (mPendingCheckForLongPress == null) {
			mPendingCheckForLongPress = new CheckForLongPress();
		}
		mPendingCheckForLongPress.rememberLongClickPosition(x, y);
		v.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
	}
	
	private void removeLongPressCallback(View v) {
		if (mPendingCheckForLongPress != null) {
			v.removeCallbacks(mPendingCheckForLongPress);
			// Dropping the reference makes the next checkForLongClick create a new runnable.
			mPendingCheckForLongPress = null;
		}
	}
	
	private boolean performLongClick(float x, float y) {
		SimpleDealForOnTouch(x, y);
		return true;
	}
	
	public void resetLongPressCallback(View v) {
		removeLongPressCallback(v);
		mHasPerformedLongPress = false;
	}
	
	
	/**
	 * Handles only finger events when finger long press is enabled; returning true consumes the
	 * event. The event's coordinates are mapped through the document transform in place, so later
	 * handlers get mapped points.
	 */
	protected boolean longPressDeal(View view, MotionEvent event) {
		if(!isFinglePress(event) || !isFingleLongPressEnable()) return false;
		
		PointF out = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), out);
		event.setLocation(out.x, out.y);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeLongPressCallback(view);
			fingleFirstPointF.x = event.getX();
			fingleFirstPointF.y = event.getY();
			// A long press is scheduled when nothing is selected or the press lands on a text
			// block or image; pressing elsewhere while something is selected schedules none.
			if (!(isSelected() && !isSelectionInTextBlockOrImageNode(fingleFirstPointF))) {
				mFingleInSelected = false;
				checkForLongClick(view, event.getX(), event.getY());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			movePointF.x = event.getX();
			movePointF.y = event.getY();
			if (isDeviationForFingle(fingleFirstPointF, movePointF)) {//偏移在允许范围内
				return true;//return true阻断事件向后传递，false继续向后传递。此处return true 禁止墨迹书写
			}else{
				hideCopyPasteEntendButton();
				mHasPerformedLongPress = false;
				removeLongPressCallback(view);
				// After moving too far, the move is still consumed when the finger started on the
				// selection during a select action.
				if (mFingleInSelected && mIsSelectAction) {
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			removeLongPressCallback(view);
			// The long press already selected and placed the popup, so the up is consumed without
			// further handling.
			if (mHasPerformedLongPress) {
				return true;
			}
			hideCopyPasteEntendButton();
			// mIsSelectAction is cleared here so it lasts for one finger gesture.
			if(mIsSelectAction){
				mIsSelectAction = false;
				return true;
			}else{
				mFingleInSelected = true;
				return false;
			}
		case MotionEvent.ACTION_CANCEL:
			if (!mHasPerformedLongPress){
				removeLongPressCallback(view);
			}
			mFingleInSelected = true;
			break;
		}
		return false;
	}
	
	public boolean isFinglePress(MotionEvent event) {
		return event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER;
	}
	
	public void isSelectionAndFingle(MotionEvent event) {
		if (isFinglePress(event)) {
			// Marks a finger selection gesture and, on down, records whether it hit a text block
			// or image.
			mIsSelectAction = true;
			PointF p = new PointF(event.getX(), event.getY());
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (isSelectionInTextBlockOrImageNode(p)) {  //按下点是否在选中区域,true,在选择区域,false,在非选择区域
					mFingleInSelected = true;
				} else {
					mFingleInSelected = false;
				}
			}
		}
	}
	
	/**
	 * 判断点是否落在文本块或图片节点上，无法查找节点时视为在内
	 */
	private boolean isSelectionInTextBlockOrImageNode(PointF p) {
		// True when no finder exists; a miss gives a null node, which fails both instanceof tests
		// and gives false.
		boolean result = true;
		NodeFinder nodeFinder = getSelection();
		if (nodeFinder != null) {
			DataNode mDataNode = nodeFinder.findNode(
					p, getPointSelectFilter());
			if(!(mDataNode instanceof TextBlockNode) && 
					!(mDataNode instanceof BitmapNode)){
				result = false;
			}
		}
		return result;
	}
	
	public void getSelectAreaToReplaceByPaste() {
		// Nodes are removed only when the popup exists and something is selected.
		if(mSelectionState.isSelected()){
			RectF bounds = new RectF();
			getSelectBounds(bounds);//计算选择框
			if(mCopyPasteButton != null){
				mCopyPasteButton.setPosition(bounds);
				getInkView().removeSelectedNodes();
			}
		}
	}
	private boolean isDeviationForFingle(PointF fingleFirstPointF2, PointF movePointF2) {
		boolean result = false;
		// Inclusive per axis: a move of exactly 10 px is still within range.
		if(Math.abs(fingleFirstPointF2.x - movePointF2.x) <= DISTANCE_FOR_DEVIATION 
				&& Math.abs(fingleFirstPointF2.y - movePointF2.y) <= DISTANCE_FOR_DEVIATION){
			result = true;
		}
		return result;
	}
	
	private InkCanvas getInkCanvas() {
		InkView inkView = getInkView();
		return inkView != null? inkView.getInkCanvas(): null;
	}
	
	//---------------------------------------------------------------------
	public void handleSetPointTranslate(float x, float y, PointF out) {
		// With no document the matrix stays identity and out equals (x, y); with no view out is
		// not written, but longPressDeal only gets here when the view exists.
		Matrix matrix = new Matrix();
		InkView inkView = getInkView();
		if(inkView != null){
			if(inkView.getInkEditor().getInkDocument() != null){
				inkView.getInkEditor().getInkDocument().getDocTransform(matrix);
			}
			if (matrix != null) {
				Geometry.mapPoint(x, y, matrix, out);
			}
		}
	}

}
