/*
 * Tracks a text selection inside one text block of an ink view and edits it. The caller sets the
 * block, then the start and end text nodes. The run of the block's children between them becomes
 * the selection: it is highlighted through the renderer with a background color and marked with
 * start and end handle drawables on the canvas. The selection can be read back as text, replaced
 * or deleted through undoable actions run by the view, and hidden again. The shared state is
 * mMoveNodes (the latest requested range), mSelectionNodes (the range currently painted), the end
 * nodes and mIsSelected, and a listener hears each show and hide.
 */
package com.elnovex.widget.ui;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.style.ParentId;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.node.NodeParent;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.ContainerNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.util.Geometry;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.ArrayList;

public class WordSelection {

	/**
	 * A background color of 0 is used to clear the highlight from nodes that leave the selection.
	 */
	private final static int NOT_SELECT_TEXT_BACKGROUND = 0;
	private final static int SELECT_TEXT_BACKGROUND = 0xFFDCE6EB;
	private final static int EXPANSION_BOUNDS = 5;
	/**
	 * Ten density-independent pixels converted with the system display metrics, so at density 2.0
	 * this is 20 px; the handle rectangles overlap the text edge by this amount.
	 */
	public final static int PIXEL_TOLERANCE = (int) TypedValue
			.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem()
					.getDisplayMetrics());

	private OnWordSelectionListener mOnWordSelectionListener;
	ResourceManager mRm = ResourceManager.getDefault();
	private boolean mIsSelected;

	/**
	 * Both handle drawables are fetched from the default resource manager when the object is
	 * created, before the constructor body runs.
	 */
	Drawable mStrartDrawable = mRm.getDrawable("select_text_start");
	Drawable mEndDrawable = mRm.getDrawable("select_text_end");

	private ParentId mWordBackground = new ParentId(SELECT_TEXT_BACKGROUND);
	private TextNode mStartNode;
	private TextNode mEndNode;
	/**
	 * Holds the range as last painted, so that a new range only repaints the nodes that differ
	 * from it.
	 */
	private NodeSequence mSelectionNodes; // 选中的Node
	private NodeSequence mMoveNodes; // 选中的Node

	private TextBlockNode mTextBlockNode;
	private InkView mInkView;
	private InkCanvas mInkCanvas;

	public WordSelection(InkView inkView) {
		mInkView = inkView;
		mInkCanvas = mInkView.getInkCanvas();
	}

	/**
	 * Splits the selection into runs of consecutive nodes that share a parent, putting each run in
	 * children and its parent in paras at the same index. For example, a and b under P followed by
	 * c under Q give paras [P, Q] and children [[a, b], [c]]. selNodes must not be empty, and a
	 * parent that comes back after another gets a second run.
	 */
	private void classify(NodeSequence selNodes, ArrayList<NodeSequence> children,
			ArrayList<DataNode> paras) {
		DataNode previousNode = selNodes.get(0);
		int start = 0;
		DocumentNode prevParent = previousNode.getParent();
		int size = selNodes.size();

		for (int i = 1; i < size; i++) {
			DataNode thisNode = selNodes.get(i);
			DocumentNode thisParent = thisNode.getParent();
			if (thisParent != prevParent) {
				paras.add(prevParent);
				children.add(selNodes.subSequence(start, i));
				start = i;
				prevParent = thisParent;
			}
		}

		paras.add(prevParent);
		children.add(selNodes.subSequence(start, size));
	}

	/**
	 * Builds the undoable action for a replacement that spans several paragraphs; the undo relies
	 * on the captured start index, paragraph index and pre/next flags describing the block as it
	 * was before redo.
	 */
	@SuppressWarnings("unchecked")
	private UndoableAction deleteParaAction(final EditableContainer textBlockNodeEle,
			final NodeSequence selNodes,final NodeSequence insertNodes, final ArrayList<NodeSequence> subSelNodesArr,
			final ArrayList<DataNode> commonParaArr, final boolean isFirstParInTextBlock,
			final boolean isPrePara, final boolean isNextPara,
			final int startIndexInPara, final int commonParaIndex) {

		return new UndoableAction() {
			@Override
			public void redo() {
				// Removes each run from its own paragraph and drops any paragraph left empty,
				// except the first paragraph when it is the first one of the block.
				for (int i = 0; i < commonParaArr.size(); ++i) {
					DataNode para = commonParaArr.get(i);
					EditableContainer paraElement = (EditableContainer) ((NodeParent) para).getChildren();
					paraElement.removeAll(subSelNodesArr.get(i));
					if (paraElement.size() == 0
							&& (!isFirstParInTextBlock || i != 0)) {
						textBlockNodeEle.remove(para);
					}
				}

				// The first paragraph receives the inserted nodes at its end, then each later
				// paragraph is merged into it and removed from the block.
				DataNode comPara = commonParaArr.get(0);
				if (comPara instanceof ParagraphNode) {
					EditableContainer comParaElement = (EditableContainer) ((ParagraphNode) comPara)
							.getChildren();
					if (insertNodes != null)
						comParaElement.addAll(insertNodes);

					for (int i = 1; i < commonParaArr.size(); ++i) {
						DataNode para = commonParaArr.get(i);
						if (para instanceof ParagraphNode) {
							((ParagraphNode) comPara).merge(para);
							textBlockNodeEle.remove(para);
						}
					}
				}
			}

			@Override
			public void undo() {
				// Rebuilds the state before redo from the first paragraph, which now holds its
				// kept prefix, the inserted nodes and the merged tail of the later paragraphs.
				int commonIndex = commonParaIndex;

				DataNode first = commonParaArr.get(0);

				EditableContainer firstElement = (EditableContainer) ((ParagraphNode) first)
						.getChildren();
				NodeSequence nextContent = null;
				int numOfFirstChildNodes = firstElement.size();

				if (insertNodes != null) {
					// The merged tail begins after the prefix and the inserted nodes. With
					// startIndexInPara 3, two inserted nodes and 9 children, nextContent is
					// indices 5 to 8.
					if (startIndexInPara + insertNodes.size() < numOfFirstChildNodes) {
						nextContent = firstElement.subSequence(startIndexInPara
								+ insertNodes.size(), numOfFirstChildNodes);
					}
				} else {
					if (startIndexInPara < numOfFirstChildNodes) {
						nextContent = firstElement.subSequence(startIndexInPara,
								numOfFirstChildNodes);
					}
				}

				EditableContainer pEle = (EditableContainer) ((NodeParent) first)
						.getChildren();
				// Takes the inserted nodes out and puts the first run back at its original index,
				// then strips off the merged tail.
				if (insertNodes != null && insertNodes.size() > 0) {
					pEle.removeAll(insertNodes);
				}
				pEle.addAll(startIndexInPara, subSelNodesArr.get(0));

				if (nextContent != null) {
					pEle.removeAll(nextContent);
				}

				ParagraphNode last = (ParagraphNode) commonParaArr
						.get(commonParaArr.size() - 1);

				EditableContainer lastElement = (EditableContainer) ((NodeParent) last)
						.getChildren();
				// The last paragraph is rebuilt from its selected run, then the unselected tail it
				// owned before redo; only the run is restored when the selection reached its end
				// or there is no tail.
				lastElement.clear();

				if (isNextPara || nextContent == null) {
					lastElement.addAll(subSelNodesArr
							.get(commonParaArr.size() - 1));
				} else {
					lastElement.addAll(subSelNodesArr
							.get(commonParaArr.size() - 1));
					lastElement.addAll(nextContent);
				}

				// The paragraphs other than the first are put back into the first paragraph's
				// parent at commonParaIndex + i, and middle ones are refilled with their runs. The
				// last paragraph was refilled above.
				DocumentNode commonWrap = first.getParent();

				if (commonWrap != null && commonWrap instanceof ContainerNode) {
					NodeSequence list = ((ContainerNode) commonWrap)
							.findChildren(ParagraphNode.class);
					if (list != null) {
						NodeSequence elements = ((ContainerNode) commonWrap)
								.getChildren();

						if (elements instanceof EditableContainer) {
							EditableContainer ec = (EditableContainer) elements;

							if (!isPrePara) {
								for (int i = 1; i < commonParaArr.size(); ++i) {
									EditableContainer paraElement = (EditableContainer) ((NodeParent) commonParaArr
											.get(i)).getChildren();

									if (i != commonParaArr.size() - 1) {
										paraElement.addAll(subSelNodesArr.get(i));
									}

									ec.add(commonIndex + i,
											commonParaArr.get(i));
								}
							} else {

								// When the selection began at a paragraph start, index 0 is
								// included too. The first paragraph is removed and re-added at
								// commonParaIndex if it is the parent's first paragraph.
								for (int i = 0; i < commonParaArr.size(); ++i) {
									EditableContainer paraElement = (EditableContainer) ((NodeParent) commonParaArr
											.get(i)).getChildren();

									if (i != commonParaArr.size() - 1
											&& i != 0) {
										paraElement
												.addAll(subSelNodesArr.get(i));
									}

									if (i == 0 && list.get(0) == commonParaArr.get(0))
									{
										ec.remove(commonParaArr.get(0));
									}
									ec.add(commonIndex + i,
											commonParaArr.get(i));
								}
							}
						}
					}
				}
			}

		};
	}

	/**
	 * Grows the block's bounds on every side by the start drawable's size plus 5 px, so left 100
	 * with width 30 gives 65. A handle is added only if its whole rectangle lies within that area.
	 */
	private void drawSelectionFlag() {
		RectF re = getInkRender().getBounds(mTextBlockNode, true);
		Rect flagLimit = new Rect();
		flagLimit.right = (int) (re.right + mStrartDrawable.getIntrinsicWidth() + 5);
		flagLimit.top = (int) (re.top - mStrartDrawable.getIntrinsicHeight() - 5);
		flagLimit.left = (int) (re.left - mStrartDrawable.getIntrinsicWidth() - 5);
		flagLimit.bottom = (int) (re.bottom + mStrartDrawable.getIntrinsicHeight() + 5);
		Rect startBounds = getStartBounds(mStartNode);
		Rect endBounds = getEndBounds(mEndNode);
		if (flagLimit.contains(startBounds)) {
			mStrartDrawable.setBounds(getStartBounds(mStartNode));
			mInkCanvas.addDrawable(InkCanvas.DRAW_LAYER, mStrartDrawable);
		}

		if (flagLimit.contains(endBounds)) {
			mEndDrawable.setBounds(getEndBounds(mEndNode));
			mInkCanvas.addDrawable(InkCanvas.DRAW_LAYER, mEndDrawable);
		}
	}

	/**
	 * Returns the nodes of dstNodes that are not in orgNodes, in their original order, as a new
	 * wrapper. Each node is looked up with contains.
	 */
	private NodeSequence filterSameNode(NodeSequence orgNodes, NodeSequence dstNodes){
		ArrayList<DataNode> list = new ArrayList<DataNode>();
		int size = dstNodes.size();
		for (int i = 0; i < size; ++i) {
			DataNode node = dstNodes.get(i);
			if(!orgNodes.contains(node)){
			    list.add(node);
			}
		}
		return new AttributeWrapper(list);
	}
	
	@SuppressWarnings("unchecked")
	private <T> T findFirstChild(DataNode node, Class<T> clazz) {
		if (node instanceof ContainerNode) {
			NodeSequence list = ((ContainerNode) node).findChildren(clazz);
			if (list != null && list.size() > 0) {
				return (T) list.get(0);
			}
		}

		return null;
	}

	private InkRenderer getInkRender(){
		
		return mInkView.getInkEditor().getRenderer();
	}
	/**
	 * True when the selection ends a paragraph: the last selected node is last in the block's
	 * sequence, or the node after it has a different parent.
	 */
	private boolean getNextPara(EditableContainer para, NodeSequence selNodes) {
		DataNode last = selNodes.get(selNodes.size() - 1);
		int laseLastIndex = para.indexOf(last);

		boolean isNextPara = true;
		if (para.indexOf(last) != para.size() - 1) {
			DataNode nextNode = para.get(laseLastIndex + 1);
			if (last.getParent() == nextNode.getParent()) {
				isNextPara = false;
			}
		}
		return isNextPara;
	}

	/**
	 * True when the selection starts a paragraph: the first selected node is first in the
	 * sequence, or the node before it has a different parent.
	 */
	private boolean getPrePara(EditableContainer para, NodeSequence selNodes) {
		boolean isPrePar = false;

		int firstIndex = para.indexOf(selNodes.get(0));
		if (firstIndex != 0) {
			DataNode preNode = para.get(firstIndex - 1);
			if (selNodes.get(0).getParent() != preNode.getParent()) {
				isPrePar = true;
			}
		} else {
			isPrePar = true;
		}
		return isPrePar;
	}

	private void hideSelectionFlag() {
		mInkCanvas.removeDrawable(mStrartDrawable);
		mInkCanvas.removeDrawable(mEndDrawable);
	}

	/**
	 * The painted range is cleared only when both ranges are set. The end nodes are reset, but
	 * mMoveNodes is kept.
	 */
	private void hideTextHightLight() {
		if (mTextBlockNode == null)
			return;
		EditableContainer list = (EditableContainer) mTextBlockNode.getChildren();
		if (list == null)
			return;

		if (mMoveNodes != null && mSelectionNodes != null) {
			if (getInkRender() != null) {
				getInkRender().setBackgroundColor(mTextBlockNode, mSelectionNodes, NOT_SELECT_TEXT_BACKGROUND);
				getInkRender().invalidate((RectF) null);
			}
			mSelectionNodes = null;
		}
		mStartNode = null;
		mEndNode = null;
	}

	/**
	 * 设置选中字符样式背景
	 */
	private void showTextHeightLight() {
		// On first show, all of mMoveNodes is painted. After that only the difference is painted:
		// when the new range is not smaller, the added nodes are colored, and otherwise the
		// dropped ones are cleared. For example, going from 4 to 6 nodes paints 2.
		EditableContainer list = (EditableContainer) mTextBlockNode.getChildren();
		if (list == null)
			return;
		if (mMoveNodes != null) {
			if(mSelectionNodes==null){
				if (getInkRender() != null) {
					getInkRender().setBackgroundColor(mTextBlockNode, mMoveNodes, SELECT_TEXT_BACKGROUND);
					mSelectionNodes = mMoveNodes;
				}
			}else {
				if (mSelectionNodes.size() <= mMoveNodes.size()) {
					NodeSequence dstSeq = filterSameNode(mSelectionNodes,mMoveNodes);
					if (getInkRender() != null) {
						getInkRender().setBackgroundColor(mTextBlockNode, dstSeq, SELECT_TEXT_BACKGROUND);
					}
				} else {
					NodeSequence dstSeq = filterSameNode(mMoveNodes,mSelectionNodes);
					if (getInkRender() != null) {
						getInkRender().setBackgroundColor(mTextBlockNode, dstSeq, NOT_SELECT_TEXT_BACKGROUND);
					}
				}

				// Stores a copy of the list, so later changes to mMoveNodes do not alter the
				// painted record.
				mSelectionNodes = new AttributeWrapper(mMoveNodes.toList());
			}
		}
		if (getInkRender() != null) {
			getInkRender().invalidate((RectF) null);
		}
	}

	/**
	 * Returns the node that follows the last selected node in the block's sequence, or null if it
	 * was last, then removes the selection. Needs a non-empty mSelectionNodes.
	 */
	public DataNode delete() {
		DataNode removeNodeAfter = null;
		if (mTextBlockNode != null) {

			NodeSequence isList = mTextBlockNode.getChildren();
			if (isList != null) {
				DataNode lastOfSel = mSelectionNodes.get(mSelectionNodes.size() - 1);
				int lastSelIndex = isList.indexOf(lastOfSel);

				if (isList.indexOf(lastOfSel) == isList.size() - 1)
					removeNodeAfter = null;
				else {
					removeNodeAfter = isList.get(lastSelIndex + 1);
				}
				replace(null);
			}
		}
		return removeNodeAfter;
	}

	public void deleteDraw() {
		hideSelectionFlag();
	}

	/**
	 * Returns the larger intrinsic height of the two handles; the width getter below does the same
	 * for widths.
	 */
	public float getCursorDrawableHeight() {
		float drawableStartHeight = mStrartDrawable.getIntrinsicHeight();
		float drawableEndHeight = mEndDrawable.getIntrinsicHeight();
		return drawableStartHeight > drawableEndHeight ? drawableStartHeight : drawableEndHeight;
	}

	public float getCursorDrawableWidth() {
		float drawableStartWidth = mStrartDrawable.getIntrinsicWidth();
		float drawableEndWidth = mEndDrawable.getIntrinsicWidth();
		return drawableStartWidth > drawableEndWidth ? drawableStartWidth : drawableEndWidth;
	}

	/**
	 * 获取结尾图片的位置
	 * 
	 * @param textNode
	 *            最后一个TextNode
	 */
	public Rect getEndBounds(TextNode textNode) {
		// The node's bounds are mapped into view coordinates first. The end handle hangs below the
		// node's bottom-right corner, shifted left by the tolerance, so right 200, width 30 and
		// tolerance 20 give 180 to 210.
		RectF node = getInkRender().getBounds(textNode, true);
		handleSetBoundTranslate(node);

		int left = (int) node.right - WordSelection.PIXEL_TOLERANCE;
		int top = (int) node.bottom;
		int right = (int) node.right + mEndDrawable.getIntrinsicWidth()
				- WordSelection.PIXEL_TOLERANCE;
		int bottom = (int) node.bottom + mEndDrawable.getIntrinsicHeight();
		return new Rect(left, top, right, bottom);

	}

	public TextNode getEndNode() {
		return mEndNode;
	}

	public NodeSequence getSelectedCharNode() {
		return mSelectionNodes;
	}

	/**
	 * 获取第一个图片的位置
	 * 
	 * @param textNode
	 *            第一个TextNode
	 */
	public Rect getStartBounds(TextNode textNode) {
		// The start handle mirrors the end one below the bottom-left corner, so left 100, width 30
		// and tolerance 20 give 90 to 120.
		RectF node = getInkRender().getBounds(textNode, true);
		handleSetBoundTranslate(node);
		int left = (int) node.left - mStrartDrawable.getIntrinsicWidth()
				+ WordSelection.PIXEL_TOLERANCE;
		int top = (int) node.bottom;
		int right = (int) node.left + WordSelection.PIXEL_TOLERANCE;
		int bottom = (int) node.bottom + mStrartDrawable.getIntrinsicHeight();
		return new Rect(left, top, right, bottom);
	}

	public TextNode getStartNode() {
		return mStartNode;
	}
	
	/**
	 * 获得选中文字.
	 */
	public String getString() {
		// Returns null when there is no selection. Only text nodes add to the result, so a
		// selection with no text gives an empty string.
		if (mSelectionNodes == null) {
			return null;	
		}
		String resultStr = "";
		for (int index = 0; index < mSelectionNodes.size(); index++) {
			DataNode dataNode = mSelectionNodes.get(index);
			if (dataNode instanceof TextNode) {
				resultStr += ((TextNode)dataNode).getText();
			}
		}
		return resultStr;	
	}

	/**
	 * Unlike getString, this returns an empty string when there is no selection. A newline goes
	 * between runs with different parents but not after the last, so runs "ab" and "c" give
	 * "ab\nc".
	 */
	public String getStringWithBreakLine() {
		String resultStr = "";
		if (mSelectionNodes == null) {
			return resultStr;	
		}
		ArrayList<NodeSequence> children = new ArrayList<NodeSequence>();
		ArrayList<DataNode> paras = new ArrayList<DataNode>();
		classify(mSelectionNodes, children, paras);
		for (int index = 0; index < paras.size(); index++) {
			NodeSequence sr = children.get(index);
			for (int i = 0; i < sr.size(); i++) {
				DataNode dataNode = sr.get(i);
				if (dataNode instanceof TextNode) {
					resultStr += ((TextNode)dataNode).getText();
				}
			}
			if (index < paras.size()- 1) {
				resultStr += "\n";
			}
		}
		return resultStr;	
	}

	/**
	 * Maps the rectangle in place with the renderer's view transform; when there is no renderer
	 * the matrix stays the identity.
	 */
	public void handleSetBoundTranslate(RectF node) {
		Matrix matrix = new Matrix();
		RectF dst = new RectF();
		if (getInkRender() != null) {
			getInkRender().getViewTransform(matrix);
		}
		if (matrix != null) {
			Geometry.mapRect(node, matrix, dst);
			node.set(dst);
		}
	}

	/**
	 * Clears the flag first, then removes the handles and highlight, then tells the listener.
	 */
	public void hideSelectionStatu() {
		mIsSelected = false;
		hideSelectionFlag();
		hideTextHightLight();
		if (mOnWordSelectionListener != null) {
			mOnWordSelectionListener.cancleSelection();
		}
	}


	public boolean isIntersectEnd(PointF mStartPoint) {
		// Hit tests count only while selected; the point is truncated to whole pixels before the
		// containment check.
		return (mIsSelected && getEndBounds(mEndNode).contains((int) mStartPoint.x,(int) mStartPoint.y));
	}

	public boolean isIntersectStart(PointF point){
		return (mIsSelected && getStartBounds(mStartNode).contains((int) point.x, (int) point.y));
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	@SuppressWarnings("unchecked")
	public boolean replace(NodeSequence newNodes) {
		if (mTextBlockNode == null)
			return false;
		EditableContainer list = (EditableContainer) mTextBlockNode.getChildren();
		if (list == null)
			return false;

		ArrayList<NodeSequence> subSelNodesArr = new ArrayList<NodeSequence>();
		ArrayList<DataNode> commonParaArr = new ArrayList<DataNode>();
		classify(mSelectionNodes, subSelNodesArr, commonParaArr);

		// The selection is within one paragraph, so the plain remove and insert actions are
		// enough.
		if (commonParaArr.size() <= 1) {
			DataNode commonPara = commonParaArr.get(0);

			EditableContainer paraList = (EditableContainer) ((NodeParent) commonPara)
					.getChildren();
			// The start index is read before removal so the new nodes go where the selection
			// began.
			int startIndexInPara = paraList.indexOf(mSelectionNodes.get(0));
			UndoableAction dellAction = ActionFactory.createRemoveAction(paraList,mSelectionNodes);

			if (mInkView != null) {
				mInkView.addAndDoAction(dellAction);
			} else {
				paraList.removeAll(mSelectionNodes);
			}

			if (newNodes != null && newNodes.size() != 0) {
				UndoableAction insertAction = ActionFactory.createInsertAction(paraList, startIndexInPara, newNodes);

				if (mInkView != null) {
					mInkView.addAndDoAction(insertAction);
				} else {
					paraList.addAll(startIndexInPara, newNodes);
				}
			} else if (newNodes != null) {
				paraList.addAll(startIndexInPara, newNodes);
			}
		} else {
			DataNode firstNode = (ParagraphNode) findFirstChild(
					mTextBlockNode, ParagraphNode.class);
			// These flags and indices are captured now because deleteParaAction's undo needs the
			// layout as it was before the change.
			boolean isFirstParInTextBlock = firstNode == commonParaArr.get(0);
			boolean isPrePara = getPrePara(list, mSelectionNodes);
			boolean isNextPara = getNextPara(list, mSelectionNodes);
			int startIndexInPara = 0;
			int commonParaIndex = 0;
			NodeSequence listPara = mTextBlockNode.findChildren(ParagraphNode.class);

			if (listPara != null && listPara.size() > 0) {
				DocumentNode startSelPara = mSelectionNodes.get(0).getParent();
				commonParaIndex = listPara.indexOf(startSelPara);
				startIndexInPara = ((EditableContainer) ((NodeParent) startSelPara)
						.getChildren()).indexOf(mSelectionNodes.get(0));
			}
	
			UndoableAction delAction = deleteParaAction(list,mSelectionNodes,newNodes,
					subSelNodesArr, commonParaArr, isFirstParInTextBlock,isPrePara, isNextPara, startIndexInPara, commonParaIndex);
			if (mInkView != null) {
				mInkView.addAndDoAction(delAction);
			} else {
				// Without a view, the same steps as the action's redo run directly and nothing can
				// be undone.
				for (int i = 0; i < commonParaArr.size(); ++i) {
					DataNode para = commonParaArr.get(i);
					EditableContainer paraElement = (EditableContainer) ((NodeParent) para).getChildren();
					paraElement.removeAll(subSelNodesArr.get(i));
					if (paraElement.size() == 0
							&& (!isFirstParInTextBlock || i != 0)) {
						list.remove(para);
					}
				}

				DataNode comPara = commonParaArr.get(0);
				if (comPara instanceof ParagraphNode) {
					EditableContainer comParaElement = (EditableContainer) ((ParagraphNode) comPara)
							.getChildren();
					if (newNodes != null)
						comParaElement.addAll(newNodes);

					for (int i = 1; i < commonParaArr.size(); ++i) {
						DataNode para = commonParaArr.get(i);
						if (para instanceof ParagraphNode) {
							((ParagraphNode) comPara).merge(para);
							list.remove(para);
						}
					}
				}
			}
		}
		return true;
	}

	public void setEndNode(TextNode end) {
		mEndNode = end;
		// The selection is shown only once both ends are set; setStartNode below works the same
		// way.
		if (mStartNode != null) {
			showSelectionStatu();
		}
	}

	public void setOnWordSelectionListener(
			OnWordSelectionListener onWordSelectionListener) {
		mOnWordSelectionListener = onWordSelectionListener;
	}
	
	public void setStartEndNode(TextNode mStartNode, TextNode mEndNode){
		if(mStartNode!=null&&mEndNode!=null){
			// Needs setTextBlockNode to have been called. Both nodes must be found in the block's
			// child sequence.
			EditableContainer list = (EditableContainer) mTextBlockNode.getChildren();
			int mSelectionStartNodeIndex = list.indexOf(mStartNode);// 开始Node的在TextBlockNode中的索引
			if (mSelectionStartNodeIndex != -1) {
				int mSelectionEndNodeIndex = list.indexOf(mEndNode);// 结束Node的在TextBlockNode中的索引
				if(mSelectionEndNodeIndex!=-1){
					/* 结束点在开始点前面时不更新选区 */
					if (mSelectionStartNodeIndex > mSelectionEndNodeIndex) {
					} else {
						this.mStartNode = mStartNode;
						this.mEndNode = mEndNode;
						// The subsequence end is exclusive, hence the + 1. When the end lies
						// before the start, the previous range is kept but still redrawn.
						mMoveNodes = list.subSequence(mSelectionStartNodeIndex, mSelectionEndNodeIndex + 1);
					}
					// The handles are removed before showing, so drawSelectionFlag does not add
					// them a second time.
					hideSelectionFlag();
					showSelectionStatu();
				}
			}
		}
	}

	public void setStartNode(TextNode start) {
		mStartNode = start;
		if (mEndNode != null) {
			showSelectionStatu();
		}
	}

	public void setTextBlockNode(TextBlockNode startTextBlockNode) {
		mTextBlockNode = startTextBlockNode;
	}

	/**
	 * Marks the selection, draws the handles, repaints the highlight from mMoveNodes, then tells
	 * the listener.
	 */
	public void showSelectionStatu() {
		mIsSelected = true;
		drawSelectionFlag();
		showTextHeightLight();
		if (mOnWordSelectionListener != null) {
			mOnWordSelectionListener.onSelection();
		}
	}

	/**
	 * Callbacks fired from hideSelectionStatu and showSelectionStatu.
	 */
	public interface OnWordSelectionListener {
		public void cancleSelection();

		public void onSelection();
	}
}
