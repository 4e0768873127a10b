/*
 * Handles text entry and editing in a text block on an ink canvas. Touch, pen and long-press
 * events are first mapped into document coordinates. They then drive an editing cursor (mCursor),
 * a second cursor that only hit-tests selections (mSelection), and a WordSelection holding a start
 * and an end character node. Editing methods insert, delete, split and merge paragraph and
 * character nodes, and most of them wrap the change in an UndoableAction whose redo and undo also
 * reposition the cursor. After a change, reLayout re-runs layout and then either hands off to the
 * scroll listener or invalidates the view. Cursor refreshes and the paste button are driven by
 * messages to mHandler, and onLoad must run before the touch and edit methods because it creates
 * the selection, the scroll controller and the cursor bindings.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.ContainerNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.impl.AttributeContainer;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.event.DataEvent;
import com.elnovex.eink.data.event.DataListener;
import com.elnovex.eink.data.event.EventSource;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.recognizer.EditorContext;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.util.ClipboardUtil;
import com.elnovex.eink.util.Geometry;
import com.elnovex.eink.util.NodeAttrUtil;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.epen.Strokes;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.ArrayList;

/**
 * 文本块的文字输入、光标移动、文字选择与粘贴处理
 */
@SuppressLint("HandlerLeak")
public class TextBlockInputUI extends FullScreenWritingUI {
    /**
     * Milliseconds onLoad waits before posting its first MSG_REFRESH_CURSOR.
     */
    private static final int LAYOUT_DELAY = 500;
    /**
     * Results of getSelectionType, based on which handle the pen hit at ACTION_DOWN; NO_LABEL
     * covers both no handle and both handles at once.
     */
    private static final int SELECTION_NO_LABEL = 0;
    private static final int SELECTION_START = 1;
    private static final int SELECTION_END = 2;
    /**
     * Message codes for mHandler; the same handler is also given to TextBlockScrollController in
     * onLoad.
     */
    public static final int MSG_REFRESH_CURSOR = 100;
    public static final int MSG_SHOW_PASTE = 101;
    public static final int MSG_HIDE_PASTE = 102;

    
    /**
     * 控制光标移动
     */
    private Cursor mCursor = new Cursor();
    /**
     * 选中相关
     */
    private WordSelection mWordSelection;

    private InkView   mInkView;

    /**
     * Tap tracker for cursor placement: stratTrace starts it, trace feeds movement, and isClick
     * decides whether the press still counts as a tap; onScrawlFinished also reads it.
     */
    private Clicker mClicker = new Clicker();
    /** circle2 如果自动调用点击手势，坐标不准，所以另一个Clicker，手势一致 */
    private Clicker mSelectedClicker = new Clicker();
    
    /**
     * Created in onLoad; it sees finger events first and tells reLayout whether layout led to a
     * scroll.
     */
    private TextBlockScrollController mTextScroll;

    /**
     * Called from reLayout whenever the layout scrolls; it must be set through
     * setOnTextPatternScrollListener before any edit reaches reLayout, since it is used there
     * without a null check.
     */
    private TextBlockScrollController.OnTextPatternScrollListener mOnTextPatternScrollListener;

    /**
     * True while the cursor is drawn; showPasteButton only places the button when this is set,
     * because the button sits above the cursor top.
     */
    private boolean   mIsShowCursor;
    
    /**
     * Decided at pen ACTION_DOWN and kept for the rest of that gesture, so MOVE and UP go to
     * selection handling or cursor handling without re-checking.
     */
    private boolean    mOnSelection = false;

    private PointF mPointF; // 当前点的坐标
    /**
     * Anchored to pen points during a drag so that only this cursor moves, never the editing
     * cursor.
     */
    private Cursor mSelection = new Cursor();// 在这个文本块中选中一个字符，所用的光标
    /**
     * Both flags are set only on ACTION_DOWN, so they hold for the whole drag; convertPointF and
     * getSelectionType read them on every MOVE.
     */
    boolean mIsIntersectStart = false; // 是否在开始的节点上
    boolean mIsIntersectEnd = false; // 是否再结束的节点上
    /**
     * The label methods keep these in document order: the start handle can't move past mLastNode,
     * and the end handle can't move before mFirstNode.
     */
    private TextNode mFirstNode; // 选中的第一个字符的节点
    private TextNode mLastNode; // 选中的最后一个字符的节点。

    // ///////////////POP框/////////////////////
    ResourceManager mRm         = ResourceManager.getDefault();
    /**
     * Background of the paste button; its intrinsic size also sets the button box in
     * getPasteButtonBounds.
     */
    Drawable        mPasteDrawable = mRm.getDrawable("eben_paste");
    private PasteButtonView mPasteButton;
    /**
     * Stops hidePasteButton from dismissing a button that isn't shown, and stops the show paths
     * from posting MSG_SHOW_PASTE a second time.
     */
    private boolean   mIsShowPasteButton;

    /**
     * Chunk length for single-line paste in pasteInPattern: text up to this length goes in one
     * char at a time, and longer text goes in chunks of this length.
     */
    private int mSplitStrNum = 100;

    /** 点击判定失效后第一次移动时，把事件改为ACTION_DOWN的标记 */
    private boolean mClickFristChange;

    /**
     * Index, in the text block's children, of the character reSelection anchored a free selection
     * on (mDownEndIndex gets the same value); noSelectionLabel compares the dragged character with
     * it. Both stay -1 until reSelection runs.
     */
    private int mDownStartIndex = -1;

    private int mDownEndIndex = -1;

    // 只选择段落节点
    private NodeFinder.NodeFilter mParagraphNodeFilter = new NodeFinder.NodeFilter() {

        // Used by isStopSelection so that a drag stops changing the selection once the point is
        // over no paragraph.
        @Override
        public boolean onSelect(DataNode node) {
            if (node instanceof ParagraphNode) {
                return true;
            }
            return false;
        }
    };

    /** 切换到选择时，两点确定一个选择区，第一次进入onTouchForSelection时不会进入MotionEvent.ACTION_MOVE后的关键处理区域，
     * mFirstIntoMove标记第二次会进入关键处理区域 */
    private boolean mFirstIntoMove = false;

    public TextBlockInputUI() {
        super();
    }

    public TextBlockInputUI(EditorContext editorContext) {
        super(editorContext);
    }

    /**
     * Maps the finger into document space, shows the cursor and drops any selection, and lets the
     * scroll controller see the event before cursor handling; it always returns true because
     * onTouchTrueForCursor does.
     */
    @Override
    protected boolean handleFingerEvent(MotionEvent event) {
        PointF mPoint = new PointF();
        handleSetPointTranslate(event.getX(), event.getY(), mPoint);
        // Rewrites the event in place, so every later handler, including the scroll controller,
        // sees document coordinates.
        event.setLocation(mPoint.x, mPoint.y);
        setCursorVisiable(true);
        setWordSelectionVisiable(false);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
        }
        boolean ret = false;
        ret = mTextScroll.handleFinger(event);
        ret |= onTouchTrueForCursor(event);
        return ret;
    }

    /**
     * Finger path used by onTextBlockEvent; after mapping, only handle dragging is handled, and
     * the return value is whatever onFingleTouchForSelection decides.
     */
    protected boolean handleFingerTouchEvent(MotionEvent event) {
        PointF point = new PointF();
        handleSetPointTranslate(event.getX(), event.getY(), point);
        event.setLocation(point.x, point.y);
        // 开启选择模式
        return onFingleTouchForSelection(event);
    }

    /**
     * A long press moves the cursor to the pressed point and offers the paste button when
     * ClipboardUtil reports pasteable content; the passed point is overwritten with document
     * coordinates.
     */
    @Override
    protected boolean handleLongClickEvent(PointF point) {
        handleSetPointTranslate(point.x, point.y, point);
        mCursor.anchorCursor(point, true);
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
        if (getInkView() != null && ClipboardUtil.canPaste(getInkView().getContext())) {
            mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
        }
        return true;
    }

    /**
     * At ACTION_DOWN, chooses selection when selected mode or the secondary button is active and
     * the cursor's block has children; otherwise it shows the cursor, hides the selection and the
     * paste button, and treats the gesture as cursor placement.
     */
    @Override
    protected boolean handlePenEvent(MotionEvent event) {
        PointF mPoint = new PointF();
        handleSetPointTranslate(event.getX(), event.getY(), mPoint);
        event.setLocation(mPoint.x, mPoint.y);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mOnSelection = isSelected(event) && haveChild();
            if (mOnSelection) {
                setCursorVisiable(false);
            } else {
                setCursorVisiable(true);
                setWordSelectionVisiable(false);
                mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
            }
        }
        return mOnSelection ? onTouchForSelection(event) : onTouchTrueForCursor(event);
    }

    /**
     * Maps view coordinates into point through the renderer's document transform; with no renderer
     * the matrix stays identity, so point gets x and y unchanged. x and y may be point's own
     * fields, as in handleLongClickEvent and setCursor.
     */
    public void handleSetPointTranslate(float x, float y, PointF point) {
        Matrix matrix = new Matrix();
        if (getInkRender() != null) {
            getInkRender().getDocTransform(matrix);
        }
        if (matrix != null) {
            Geometry.mapPoint(x, y, matrix, point);
        }
    }

    /**
     * Makes the same ACTION_DOWN choice as handlePenEvent, but only selection is handled here;
     * when not selecting, it returns false and leaves the cursor where it is.
     */
    protected boolean handleTextpatternPenEvent(MotionEvent event) {
        PointF point = new PointF();
        handleSetPointTranslate(event.getX(), event.getY(), point);
        event.setLocation(point.x, point.y);
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mOnSelection = isSelected(event) && haveChild();
            if (mOnSelection) {
                setCursorVisiable(false);
            } else {
                setCursorVisiable(true);
                setWordSelectionVisiable(false);
                mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
            }
        }
        // 开启选择模式
        if (mOnSelection) {
            ret = onPenTouchForSelection(event);
        }
        return ret;
    }

    /**
     * Runs cursor handling but reports the event as not consumed.
     */
    private boolean onTouchFalseForCursor(MotionEvent event) {
        onTouchForCursor(event);
        return false;
    }

    private boolean onTouchTrueForCursor(MotionEvent event) {
        onTouchForCursor(event);
        return true;
    }

    /**
     * DOWN starts a tap trace, MOVE extends it while it is still a tap, and UP anchors the cursor
     * only if it stayed a tap. On the first MOVE that breaks the tap, the event's action is
     * rewritten to ACTION_DOWN once, so whatever reads this event object afterwards sees it as a
     * fresh press.
     */
    private void onTouchForCursor(MotionEvent event) {
        // 判断是否有效，默认为无效，如果点击坐标都没有越出超阈值，这个点击是无效的，抬起事件，执行点击下达光标命令
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each press so that the ACTION_DOWN rewrite happens at most once per
                // gesture.
                mClickFristChange = false;
                // 记录起始事件
                mClicker.stratTrace(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // 处理点击事件
                if (mClicker.isClick()) {
                    anchorCursor(mClicker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mClicker.isClick()) {
                    // 记录轨迹
                    mClicker.trace(x, y);
                } else {
                    if (!mClickFristChange) {
                        mClickFristChange = true;
                        event.setAction(MotionEvent.ACTION_DOWN);
                    }
                }
                break;
        }
    }

    /**
     * 将光标下达到这个点上
     */
    private void anchorCursor(Clicker clicker) {
        // Opens the soft keyboard and moves the cursor straight to the tap point; only the visual
        // refresh goes through mHandler.
        showSoftInput(true);
        PointF lPoint = new PointF(clicker.getX(), clicker.getY());
        mCursor.anchorCursor(lPoint, true);
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
    }

    /**
     * 在文本块中选择的监听事件,手指在没有碰到选取区之前将光标定位到下达的位置.
     */
    private boolean onTouchForSelection(MotionEvent event) {
        // 判断是否有效，默认为无效，如果点击坐标都没有越出超阈值，这个点击是无效的，抬起事件，执行点击下达光标命令
        float x = event.getX();
        // Pen selection path. DOWN records which handle was hit and starts a tap trace. UP after a
        // tap cancels the selection and places the cursor. A MOVE beyond the tap either drags the
        // hit handle or, with no handle hit, restarts the selection on its first move and then
        // extends it. It always returns true.
        float y = event.getY();
        mPointF = new PointF(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Makes the first non-tap MOVE with no handle call reSelection, so the selection
                // restarts at that point instead of growing the old one.
                mFirstIntoMove = true;
                mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
                mSelectedClicker.stratTrace(x, y);
                mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
                mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
                break;
            case MotionEvent.ACTION_UP:
                if (mSelectedClicker.isClick()) {
                    setCursorVisiable(true);
                    setWordSelectionVisiable(false);
                    anchorCursor(mSelectedClicker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelectedClicker.isClick()) {
                    mSelectedClicker.trace(x, y);
                } else {

                    convertPointF(true);
                    mSelection.anchorCursor(mPointF, false);
                    TextBlockNode textBlockNode = mSelection.getTextBlockNode();
                    if (textBlockNode != null) {
                        mWordSelection.setTextBlockNode(textBlockNode);
                        // Points over no paragraph, and characters not fully inside the block's
                        // bounds, leave the selection unchanged for this move.
                        if (!isStopSelection(textBlockNode)) {
                            int selectionType = getSelectionType();
                            if (selectionType == SELECTION_NO_LABEL) {
                                // 第一次进入
                                if (mFirstIntoMove) {
                                    reSelection();
                                    mFirstIntoMove = false;
                                }
                                // 选择文字
                                noSelectionLabel(textBlockNode);
                            } else if (selectionType == SELECTION_START) {
                                selectionStartLabel(textBlockNode);
                            } else if (selectionType == SELECTION_END) {
                                selectionEndLabel(textBlockNode);
                            }
                        }
                    }
                }
                break;
        }

        return true;
    }

    /**
     * 笔在文本块中选择的监听事件.
     */
    private boolean onPenTouchForSelection(MotionEvent event) {
        // Pen selection for handleTextpatternPenEvent. It works like onTouchForSelection but
        // without tap detection, so ACTION_UP does nothing and every MOVE updates the selection.
        float x = event.getX();
        float y = event.getY();
        mPointF = new PointF(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstIntoMove = true;
                mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
                mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
                mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
                break;
            case MotionEvent.ACTION_MOVE:
                convertPointF(true);
                mSelection.anchorCursor(mPointF, false);
                TextBlockNode textBlockNode = mSelection.getTextBlockNode();
                if (textBlockNode != null) {
                    mWordSelection.setTextBlockNode(textBlockNode);
                    if (!isStopSelection(textBlockNode)) {
                        int selectionType = getSelectionType();
                        if (selectionType == SELECTION_NO_LABEL) {
                            // 第一次进入
                            if (mFirstIntoMove) {
                                reSelection();
                                mFirstIntoMove = false;
                            }
                            // 选择文字
                            noSelectionLabel(textBlockNode);
                        } else if (selectionType == SELECTION_START) {
                            selectionStartLabel(textBlockNode);
                        } else if (selectionType == SELECTION_END) {
                            selectionEndLabel(textBlockNode);
                        }
                    }
                }
                break;
        }
        return true;
    }


    /**
     * 转换当前选择区域的大小.在点击到游标时会转换.当初几个坐标是不一样的所以有所不同在这里不做解释.
    * 
    */
    private void convertPointF(boolean halveHeight) {
        // Offsets mPointF when exactly one handle was hit. For the end handle it uses x − width +
        // 2·PIXEL_TOLERANCE and y − height; for the start handle it uses x + width and y − height.
        // height is halved on the pen paths (true) and used whole on the finger path. Example:
        // width 20, height 40, halved, start hit at (100, 200) gives (120, 180). With no handle or
        // both handles hit, the point is copied unchanged.
        float width = mWordSelection.getCursorDrawableWidth();
        float height = mWordSelection.getCursorDrawableHeight();
        if (halveHeight) {
            height /= 2;
        }
        if (mIsIntersectStart || mIsIntersectEnd) {
            if (mIsIntersectEnd && !mIsIntersectStart) {
                mPointF = new PointF(mPointF.x - width + WordSelection.PIXEL_TOLERANCE * 2, mPointF.y - height);
            } else if (!mIsIntersectEnd && mIsIntersectStart) {
                mPointF = new PointF(width + mPointF.x, mPointF.y - height);
            } else {
                mPointF = new PointF(mPointF.x, mPointF.y);
            }
        } else {
            mPointF = new PointF(mPointF.x, mPointF.y);
        }

    }

    /**
     * 在文本块中选择的监听事件.
     */
    private boolean onFingleTouchForSelection(MotionEvent event) {
        // 判断是否有效，默认为无效，如果点击坐标都没有越出超阈值，这个点击是无效的，抬起事件，执行点击下达光标命令
        float x = event.getX();
        // Finger path that only drags existing handles. DOWN on a handle returns true to claim the
        // gesture, and DOWN elsewhere returns false. MOVE uses the whole-height offset, updates
        // the hit handle and returns true; it returns false when no handle was hit or when the
        // selection must stop. The handle flags carry over from the last DOWN.
        float y = event.getY();
        mPointF = new PointF(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
                mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
                mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
                // 按在开始或结束游标上时接管事件
                if (mIsIntersectStart || mIsIntersectEnd) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                convertPointF(false);
                mSelection.anchorCursor(mPointF, false);
                TextBlockNode textBlockNode = mSelection.getTextBlockNode();
                if (textBlockNode != null) {
                    mWordSelection.setTextBlockNode(textBlockNode);
                    if (!isStopSelection(textBlockNode)) {
                        int selectionType = getSelectionType();
                        if (selectionType == SELECTION_START) {
                            selectionStartLabel(textBlockNode);
                            return true;
                        } else if (selectionType == SELECTION_END) {
                            selectionEndLabel(textBlockNode);
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 光标点击到开始游标时进行相关文本节点的标记.
     */
    private boolean selectionStartLabel(TextBlockNode textBlockNode) {
        // Moves the selection start to the character under mSelection. It returns false without a
        // change when that character already is the start, or when it lies after mLastNode in the
        // block's children.
        NodeSequence children = textBlockNode.getChildren();
        TextNode charNode = mSelection.getCharNode();
        // lastNode 点头中间不需要标记。
        if ((mFirstNode != null && mFirstNode.equals(charNode)) ||
                (children.indexOf(charNode) > children.indexOf(mLastNode))) {
            return false;
        }
        mFirstNode = charNode;
        mWordSelection.setStartEndNode(mFirstNode, mLastNode);
        return true;
    }

    /**
     * 光标点击到结束游标时进行相关文本节点的标记.
     */
    private boolean selectionEndLabel(TextBlockNode textBlockNode) {
        // Moves the selection end to the character under mSelection. It returns false when that
        // character already is the end, or when it lies before mFirstNode, so the end never
        // crosses the start.
        NodeSequence children = textBlockNode.getChildren();
        TextNode charNode = mSelection.getCharNode();
        // context 往回选择中间不需要标记。
        if ((mLastNode != null && mLastNode.equals(charNode))
                || (children.indexOf(charNode) < children
                        .indexOf(mFirstNode))) {
            return false;
        }
        mLastNode = charNode;
        mWordSelection.setStartEndNode(mFirstNode, mLastNode);
        return true;
    }

    /**
     * 对选中的文字进行进行标记.
     */
    private void noSelectionLabel(TextBlockNode textBlockNode) {
        // Free drag from reSelection's anchor: characters at or after mDownStartIndex become the
        // end, and characters at or before mDownEndIndex become the start. Example: anchor 5, drag
        // to 8 gives 5..8; then drag back to 3, which gives start 3 while the end stays 8.
        NodeSequence children = textBlockNode.getChildren();
        TextNode charNode = mSelection.getCharNode();
        // After a reset, the first call fills any empty end with the current character.
        if (mLastNode == null) {
            mLastNode = charNode;
        }
        if (mFirstNode == null) {
            mFirstNode = charNode;
        }
        // circle3 选择往右边走，end是移动的节点
        if (children.indexOf(charNode) >= mDownStartIndex) {
            if (!mLastNode.equals(charNode)) {
                mLastNode = charNode;
            }
        } else {
            // circle4 选择往左边走，start是移动的节点
            if (children.indexOf(charNode) <= mDownEndIndex) {
                if (!mFirstNode.equals(charNode)) {
                    mFirstNode = charNode;
                }
            }
        }
        mWordSelection.setStartEndNode(mFirstNode, mLastNode);
    }

    /**
     * 是否停止选择：点不在段落上，或选中的字符不可见.
     */
    private boolean isStopSelection(TextBlockNode textBlockNode) {
        // True when no paragraph node lies under mPointF, or when mSelection's character is not
        // fully visible inside the block.
        DataNode dataNode = getInkRender().getNodeFinder().find(mPointF, mParagraphNodeFilter);
        // 如果点到文本框外面停止选择
        boolean values = false;
        if (dataNode == null) {
            values = true;
        } else {
            // 如果选中的是边上
            if (!isVisibility(textBlockNode, mSelection.getCharNode())) {
                values = true;
            }
        }
        return values;
    }

    /**
     * A character counts as visible only if it is a direct child of the block and its rendered
     * bounds lie entirely within the block's bounds; a character partly outside the block is
     * rejected.
     */
    private boolean isVisibility(TextBlockNode textBlockNode, TextNode textNode) {
        boolean value = false;
        NodeSequence children = textBlockNode.getChildren();
        if (children.contains(textNode)) {
            RectF textBlockBound = getInkRender().getBounds(textBlockNode, true);
            RectF textBound = getInkRender().getBounds(textNode, true);
            if (textBlockBound.contains(textBound))
            {
                value = true;
            }
        }
        return value;
    }

    /**
     * True when the cursor's text block has at least one child; pen selection is only entered
     * then.
     */
    private boolean haveChild() {
        boolean ans = false;
        TextBlockNode textBlock = mCursor.getTextBlockNode();
        if (textBlock != null) {
            NodeSequence ns = textBlock.getChildren();
            if (ns != null && ns.size() != 0) {
                ans = true;
            }
        }
        return ans;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    /**
     * The soft keyboard is hidden when getCurrentPattern() returns 1 and shown otherwise.
     * WordSelection and the scroll controller are created here, so touch handlers must not run
     * earlier. The cursor is anchored at the end and moved to the head if that spot is out of
     * range, and its first refresh waits LAYOUT_DELAY. Both clickers get the window density, and a
     * data listener is added.
     */
    @Override
    public void onLoad(InkView editor) {
        super.onLoad(editor);
        mInkView = editor;
        if (mInkView.getCurrentPattern() == 1) {
            showSoftInput(false);
        } else {
            showSoftInput(true);
        }
        mWordSelection = new WordSelection(editor);
        mTextScroll = new TextBlockScrollController(this);
        mTextScroll.setHandler(mHandler);

        // Recreates the cursors after onUnload has set them to null, so the UI can be loaded
        // again.
        if (mCursor == null) {
            mCursor = new Cursor();
        }
        mCursor.setInkView(editor);
        mCursor.anchorCursor();// 光标在末尾
        mCursor.locateCursor();
        if (mCursor.outOfRange()) {
            mCursor.anchorCursorToHead();// 回到文首
        }
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_CURSOR, LAYOUT_DELAY);

        if (mSelection == null) {
            mSelection = new Cursor();
        }
        mSelection.setInkView(editor);
        mSelection.anchorCursor();

        mClicker.setDensity(editor.getWindowdensity());
        mSelectedClicker.setDensity(editor.getWindowdensity());

        addEventListener();

    }    

    /**
     * When the ink data is an EventSource, registers a listener that posts MSG_REFRESH_CURSOR for
     * every data event, so any model change re-locates the cursor.
     */
    private void addEventListener() {
        DataListener EventListener = new DataListener() {
			@Override
			public void handleEvent(DataEvent event) {
				mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
			}
        };
        ChartData dataModel = getInkView().getInkData();
        if (dataModel instanceof EventSource) {
        	((EventSource) dataModel).addListener(EventListener, true);
		}
    }

    public PointF getCursorBottom() {
        return mCursor == null ? null : mCursor.getCursorBottom();
    }

    public PointF getCursorTop() {
        return mCursor == null ? null : mCursor.getCursorTop();
    }

    /**
     * Points both cursors at the same block, so selection hit-tests run against the block being
     * edited.
     */
    public void focus(TextBlockNode textBlockNode) {
        mCursor.focus(textBlockNode);

        mSelection.focus(textBlockNode);
    }

    public TextNode getCursorCharNode() {
        return mCursor == null ? null : mCursor.getCharNode();
    }

    /** 设置是否处于选择模式 */
    public void setSelection(boolean isSelection) {
        mOnSelection = isSelection;
    }

    /**
     * Acts only in selection mode; mOnSelection itself is left as it is.
     */
    public void cancelSelected() {
        if (mOnSelection) {
            setCursorVisiable(true);
            setWordSelectionVisiable(false);
            mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
        }
    }

    /**
     * 重置光标的锚点
     */
    public void resetCursorNode() {
        if (mCursor != null)
            mCursor.resetAnchor();
    }

    /**
     * 创建字符序列.
     */
    public NodeSequence createCharNodeSequence(String text, Object[] attrs) {
        // 切词成为字符节点，应用风格指定表达式，在写入
        ArrayList<DataNode> list = new ArrayList<DataNode>(text.length());
        // Builds one TextNode per Java char, gives each attrs when attrs is non-null, and wraps
        // them in an AttributeWrapper. A character outside the Basic Multilingual Plane therefore
        // becomes two nodes, one per surrogate half. Empty text gives an empty sequence.
        TextNode textNode;
        for (int i = 0; i < text.length(); i++) {
            textNode = NodeFactory.newTextNode();
            if (attrs != null) {
                textNode.setAttributes(attrs);
            }
            textNode.setText("" + text.charAt(i));
            list.add(textNode);
        }
        return new AttributeWrapper(list);
    }

    /**
     * Showing first tries to focus the InkView, and when that request succeeds it makes the view
     * focusable in touch mode and focuses again. It then asks InputMethodManager to show the
     * keyboard and, if that returns false, toggles it with SHOW_FORCED. Hiding goes through the
     * window token.
     */
    private void showSoftInput(boolean mShow) {
        View v = mInkView;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (mShow) {
            if (getInkView().requestFocus()) {
                getInkView().setFocusableInTouchMode(true);
                getInkView().setFocusable(true);
                getInkView().requestFocus();
            }
            if (!imm.showSoftInput(v, 0)) {
                imm.toggleSoftInputFromWindow((v.getWindowToken()), InputMethodManager.SHOW_FORCED,
                        0);
            }
        } else {
            imm.hideSoftInputFromWindow((v.getWindowToken()), 0);
        }
    }

    /**
     * 输入文字，返回重新布局的结果
     */
    public boolean inputText(String text) {
        // Undoable insert without attributes, with notify on.
        return inputText(text, null, true, true);
    }

    /**
     * 多模输入
     */
    public boolean inputMultiModeText(String text, Object[] attrs, boolean undoable) {
        // inputText with notify off; false means the relayout scrolled, which is what makes
        // pasteInPattern stop.
        if (!inputText(text, attrs, undoable, false)) {
            return false;
        }
        return true;
    }

    /**
     * 单字输入
     */
    public boolean inputSingleText(String text, Object[] attrs, boolean undoable) {
        // Inserts one char per call, so each char gets its own undo action and relayout; it stops
        // at the first insert whose relayout scrolled.
        for (int i = 0; i < text.length(); i++) {
            if (!inputText(text.substring(i, i + 1), attrs, undoable, false))
                return false;
        }
        return true;
    }

    /**
     * 输入文字，返回重新布局的结果
     */
    public boolean inputText(String text, Object[] attrs, boolean undoable, boolean notify) {
        // Inserts just after the cursor's char node in its paragraph. At a line start the index
        // drops by one and the cursor moves back a char, with index 0 at the paragraph head.
        // Example: cursor on index 3 gives pos 4, or pos 3 with the cursor on index 2 when
        // isLineBegin. It returns true when there is no paragraph or the paragraph can't be
        // edited, and reLayout's result otherwise.
        ParagraphNode paragraphNode = mCursor.getParagraphNode();
        boolean ret = true;
        if (paragraphNode != null) {
            EditableContainer editableContainer = getEditable(paragraphNode);
            if (editableContainer != null) {
                int pos = 0;
                TextNode charNode = mCursor.getCharNode();
                if (charNode != null) {
                    // A char node not in this paragraph gives indexOf -1, which makes pos 0.
                    pos = editableContainer.indexOf(charNode) + 1;
                    if (pos == 1 && mCursor.isLineBegin()) {// 段首
                        mCursor.setLineAfter(true);
                        pos = 0;
                    } else if (mCursor.isLineBegin()) {// 换行区域是标记区，输入的时候，把index之前的插入
                        mCursor.setCursorToPreCharNode();
                        mCursor.setLineAfter(true);
                        pos--;
                    }
                } else {
                    // 段尾
                    if (mCursor.isLineBegin()) {
                        mCursor.setLineAfter(true);
                    }
                }
                // Null or empty text inserts nothing but still relays out, so the cursor refresh
                // still happens.
                if (text != null && text.length() > 0) {
                    NodeSequence nodeSequence = createCharNodeSequence(text, attrs);
                    // The action's redo does the same insert-then-move-cursor steps as the direct
                    // path below.
                    if (undoable) {
                        addAndDoAction(insertTextAction(editableContainer, pos, nodeSequence));
                    } else {
                        editableContainer.insert(pos, nodeSequence);
                        moveCursorToLastNode(nodeSequence);
                    }
                }
                ret = reLayout(true, notify);
            }
        }
        return ret;
    }

    /**
     * Redo inserts the fixed sequence at where and puts the cursor on its last char. Undo removes
     * the sequence and puts the cursor on the last of the nodes from 0 to where; if there are none
     * and the block's StrokeColorAttribute value is 2, the cursor goes to its paragraph head. The
     * same nodeSequence object is reinserted on every redo.
     */
    private UndoableAction insertTextAction(final EditableContainer editableSequence, final int where,
            final NodeSequence nodeSequence) {
        return new UndoableAction() {
            @Override
            public void redo() {
                if (editableSequence != null) {
                    editableSequence.insert(where, nodeSequence);
                    moveCursorToLastNode(nodeSequence);
                }
            }

            @Override
            public void undo() {
                if (editableSequence != null) {
                    editableSequence.remove(nodeSequence);
                    NodeSequence before = editableSequence.extract(0, where);
                    moveCursorToLastNode(before);
                    if (before != null && before.size() == 0 && mCursor != null) {
                        StrokeColorAttribute attribute = mCursor.getTextBlockNode().getAttribute(
                                StrokeColorAttribute.class);
                        if (attribute != null && attribute.getValue().intValue() == 2) {
                            moveCursorToParagraphHead(mCursor.getParagraphNode());
                        }
                    }
                }
            }
        };
    }

    /**
     * Runs layout, then asks the scroll controller whether layout for the cursor's block leads to
     * a scroll. If it does, the scroll listener takes over and false is returned. Otherwise the
     * block's rounded bounds are invalidated, a cursor refresh is posted, and true is returned.
     */
    private boolean reLayout(boolean anchor, boolean notify) {
        getInkRender().layout();
        TextBlockNode textBlockNode = mCursor.getTextBlockNode();
        boolean layoutScroll = mTextScroll.anchorLayoutScroll(textBlockNode, anchor);
        boolean layoutCursor = false;

        Rect invalidRect = getBound(textBlockNode);
        if (layoutScroll) {
            mOnTextPatternScrollListener.onTextPatternAction(notify);
        } else {
            if (invalidRect != null) {
                getInkView().invalidate(invalidRect);
            } else {
                getInkView().invalidate();
            }
            mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
            layoutCursor = true;
        }

        return layoutCursor;
    }

    /**
     * Rounds float bounds outward to whole pixels, e.g. (1.2, 3.7, 10.1, 20.5) becomes (1, 3, 11,
     * 21); null bounds give an empty Rect, so the result is never null.
     */
    private Rect getBound(DataNode node) {
        RectF rect = getBounds(node);
        Rect rbound = new Rect();
        if (rect != null) {
            rect.roundOut(rbound);
        }
        return rbound;
    }

    private RectF getBounds(DataNode node) {
        InkRenderer render = getInkRender();
        return (render != null) ? render.getBounds(node, true) : null;
    }

    /**
     * Null when no InkView is attached; reLayout, isStopSelection and isVisibility use the result
     * directly, so they need a loaded view.
     */
    private InkRenderer getInkRender() {
        InkRenderer render = null;
        InkView inkView = getInkView();
        if (inkView != null) {
            render = inkView.getInkEditor().getRenderer();
        }
        return render;
    }

    /**
     * Overwrites point with document coordinates before anchoring; it does nothing once onUnload
     * has set mCursor to null.
     */
    public void setCursor(PointF point) {
        if (mCursor == null || mHandler == null) {
            return;
        }
        handleSetPointTranslate(point.x, point.y, point);
        mCursor.anchorCursor(point, true);// 精确定位到列
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
    }

    /**
     * Puts the cursor on the node at where; -1, an index past the end, an empty sequence or a
     * non-TextNode entry leaves the cursor unchanged.
     */
    private void moveCursorToIndex(NodeSequence paragraphChildren, int where) {
        if (paragraphChildren == null || paragraphChildren.size() == 0
                || mCursor == null || (where == -1) || where >= paragraphChildren.size()) {
            return;
        }

        DataNode preNode = paragraphChildren.get(where);
        if (preNode instanceof TextNode) {
            mCursor.setCharNode((TextNode) preNode);
            mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
        }
    }

    /**
     * Puts the cursor back on preNode itself, located by index; index 0, or a node not in the
     * sequence, clears the char node instead.
     */
    private void moveCursorToCurNode(NodeSequence paragraphChildren, DataNode preNode) {
        if (paragraphChildren == null || mCursor == null) {
            return;
        }
        int pos = paragraphChildren.indexOf(preNode);

        if (pos > 0 && pos <= paragraphChildren.size() - 1) {
            DataNode curNode = paragraphChildren.get(pos);
            if (curNode instanceof TextNode) {
                mCursor.setCharNode((TextNode) curNode);
                mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
            }
        } else {
            mCursor.setCharNode(null);
            mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
        }

    }

    /**
     * Called before a char is removed: it puts the cursor on the node just before it, e.g.
     * deleting index 4 leaves the cursor on index 3. Index 0 or an absent node clears the char
     * node.
     */
    private void moveCursorToPreNode(NodeSequence paragraphChildren, DataNode preNode) {
        if (paragraphChildren == null || mCursor == null) {
            return;
        }
        int pos = paragraphChildren.indexOf(preNode);

        if (pos > 0 && pos <= paragraphChildren.size() - 1) {
            DataNode curNode = paragraphChildren.get(pos - 1);
            if (curNode instanceof TextNode) {
                mCursor.setCharNode((TextNode) curNode);
                mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
            }
        } else {
            mCursor.setCharNode(null);
            mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
        }
    }

    /**
     * Puts the cursor on the last node of the sequence, usually the text just inserted; a null or
     * empty sequence leaves it unchanged.
     */
    private void moveCursorToLastNode(NodeSequence paragraphChildren) {
        if (paragraphChildren == null || paragraphChildren.size() == 0 || mCursor == null) {
            return;
        }
        DataNode lastNode = paragraphChildren.get(paragraphChildren.size() - 1);
        if (lastNode instanceof TextNode) {
            mCursor.setCharNode((TextNode) lastNode);
            mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
        }

    }

    /**
     * Sets the paragraph, then sets the char node to its last TextNode; for a paragraph with no
     * text, the char node isn't set here.
     */
    private void moveCursorToParagrahTail(ParagraphNode paragraphNode) {
        if (mCursor == null) {
            return;
        }
        mCursor.setParagraphNode(paragraphNode);// 段尾
        // 设置正确的段尾字符
        NodeSequence textNodes = paragraphNode.getChildren(TextNode.class);
        if (textNodes != null && textNodes.size() > 0) {
            mCursor.setCharNode((TextNode) textNodes.get(textNodes.size() - 1));
        }
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);

    }

    /**
     * Only sets the paragraph; any change to the char node is left to Cursor.setParagraphNode.
     */
    private void moveCursorToParagraphHead(ParagraphNode paragraphNode) {
        if (mCursor == null) {
            return;
        }
        mCursor.setParagraphNode(paragraphNode);
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);

    }

    /**
     * 删除文字
     */
    public void deleteText() {
        // Backspace with an undo action recorded.
        deleteText(true);
    }

    /**
     * 删除文字
     */
    public void deleteText(boolean showAction) {
        // Backspace at the cursor. When the cursor has a char that isn't the paragraph head, that
        // char is removed (the one before a line start when the cursor begins a line), undoably if
        // showAction is true. At the paragraph head, the paragraph is merged onto the previous one
        // and a merge action is added; the first paragraph stays as it is.
        ParagraphNode paragraphNode = mCursor.getParagraphNode();
        if (paragraphNode != null) {
            EditableContainer editableContainer = getEditable(paragraphNode);
            if (editableContainer != null) {
                TextNode charNode = mCursor.getCharNode();
                // 找行首 || 找到段首
                if (charNode != null && !mCursor.isHeadCharNode()) {
                    if (mCursor.isLineBegin()) {
                        mCursor.setCursorToPreCharNode();
                        charNode = mCursor.getCharNode();
                        mCursor.setLineAfter(true);
                    }
                    if (showAction) {
                        addAndDoAction(deleteTextAction(editableContainer, charNode));
                    } else {
                        moveCursorToPreNode(editableContainer, charNode);
                        editableContainer.remove(charNode);
                    }
                } else {
                    // 找到段首
                    ParagraphNode preParagraph = getPreParagraph(paragraphNode);
                    if (preParagraph != null) {
                        moveCursorToParagrahTail(preParagraph);
                        NodeSequence textNodes = preParagraph.getChildren(TextNode.class);
                        // Captured before the merge so that undo can cut at the join; e.g. a
                        // previous paragraph of 7 chars makes undo extract from index 7.
                        int preParagraphCharIndex = textNodes != null ? textNodes.size() : 0;
                        mergeParagraph(preParagraph, paragraphNode);
                        addAction(getMergeAction(preParagraph, preParagraphCharIndex,
                                paragraphNode));
                    }
                }
                mCursor.setLineAfter(true);
                reLayout(false, true);
            }
        }
    }

    /**
     * The first argument is kept. The second is removed from the first one's parent and merged
     * into it. Nothing happens without a parent or editable parent children.
     */
    private void mergeParagraph(ParagraphNode paragraphNode, ParagraphNode preParagraph) {
        DocumentNode parent = paragraphNode.getParent();
        if (parent != null) {
            EditableContainer editableContainer = getEditable(parent);
            if (editableContainer != null) {
                editableContainer.remove(preParagraph);
                paragraphNode.merge(preParagraph);
            }
        }
    }

    /**
     * 删除文字
     */
    public UndoableAction deleteTextAction(final EditableContainer editableSequence,
            final DataNode textNode) {
        // where is taken when the action is built, before any removal, so undo reinserts the node
        // at its original index; redo moves the cursor to the previous node before removing the
        // node itself.
        final int where = editableSequence.indexOf(textNode);
        return new UndoableAction() {
            @Override
            public void redo() {
                if (editableSequence != null) {
                    moveCursorToPreNode(editableSequence, textNode);
                    editableSequence.remove(textNode);
                }
            }

            @Override
            public void undo() {
                if (editableSequence != null) {
                    editableSequence.insert(where, textNode);
                    moveCursorToCurNode(editableSequence, textNode);
                }
            }
        };
    }

    /**
     * With insert false, redo splits host at pos and moves the tail into newParagraph after host,
     * and undo merges it back. With insert true, redo places the empty newParagraph at parent
     * index pos, with the cursor on host if islineTop and on newParagraph otherwise, and undo
     * removes it and restores the cursor to host's head or tail.
     */
    private UndoableAction getSplitAction(final ParagraphNode host, final int pos,
            final ParagraphNode newParagraph, final boolean insert, final boolean islineTop) {
        return new UndoableAction() {
            @Override
            public void redo() {
                EditableContainer editable = getEditable(host);
                if (editable != null) {
                    if (mCursor != null)
                        mCursor.setLineAfter(false);
                    if (!insert) {
                        // Takes host's nodes from pos to the end out of host, then inserts
                        // newParagraph right after host.
                        NodeSequence extract = editable.extract(pos, editable.size());
                        editable.remove(extract);
                        appendNewParagraph(host, newParagraph, false);
                        // 如用户在某一段内容的末尾回车时，当前多出的一个空行（段落）【新节点】,光标位置应该定位到新段落【新节点】
                        moveCursorToParagraphHead(newParagraph);
                    } else {
                        // 如果是在内容首部，则在本段前 插入段落
                        // 如果是在内容尾部，则在本段后 插入段落
                        if (islineTop) {
                            moveCursorToParagraphHead(host);
                        } else {
                            moveCursorToParagraphHead(newParagraph);
                        }
                        insertLocateParagraph(host, newParagraph, pos);
                    }
                }
            }

            @Override
            public void undo() {
                EditableContainer editable = getEditable(host);
                if (!insert) {
                    mergeParagraph(host, newParagraph);
                    if (pos == 0 && mCursor != null)
                        mCursor.setLineAfter(false);
                    // Puts the cursor on the node at index pos of host's children once they are
                    // merged again.
                    moveCursorToIndex(editable, pos);
                } else {
                    deleteLocateParagraph(host, newParagraph);
                    if (islineTop) {
                        if (mCursor != null)
                            mCursor.setLineAfter(false);
                        moveCursorToParagraphHead(host);
                    } else {
                        if (mCursor != null)
                            mCursor.setLineAfter(true);
                        moveCursorToParagrahTail(host);
                    }
                }

            }
        };
    }

    /**
     * Redo merges paragraphNode back onto preParagraph's tail. Undo takes preParagraph's nodes
     * from where up to where plus paragraphNode's current child count, removes them, and reinserts
     * paragraphNode after preParagraph; e.g. where 7 and 4 children gives indexes 7 up to 11.
     */
    private UndoableAction getMergeAction(final ParagraphNode preParagraph, final int where,
            final ParagraphNode paragraphNode) {
        return new UndoableAction() {

            @Override
            public void redo() {
                if (mCursor != null)
                    mCursor.setLineAfter(true);
                moveCursorToParagrahTail(preParagraph);

                mergeParagraph(preParagraph, paragraphNode);

            }

            @Override
            public void undo() {
                EditableContainer editable = getEditable(preParagraph);
                if (editable != null) {
                    NodeSequence extract = editable.extract(where, where
                            + paragraphNode.getChildren().size());
                    editable.remove(extract);
                    appendNewParagraph(preParagraph, paragraphNode, false);
                    if (mCursor != null)
                        mCursor.setLineAfter(false);
                    moveCursorToParagraphHead(paragraphNode);
                }

            }
        };
    }

    /**
     * Enter. In an empty paragraph, or with the cursor on the last char or on a char not in the
     * paragraph, an empty paragraph is added after it; with no char node, one is added before it.
     * Otherwise the paragraph splits after the cursor char (at it on a line start), e.g. cursor on
     * index 3 mid-line splits at 4. It returns true for the insert cases and reLayout's result for
     * a split.
     */
    public boolean breakLine() {
        ParagraphNode paragraphNode = mCursor.getParagraphNode();
        if (paragraphNode == null) {
            return true;
        }
        NodeSequence children = paragraphNode.getChildren();
        if (children == null || children.size() == 0) {
            // 在本段后插入一个段
            insertParagraph(paragraphNode, false);
            return true;
        }
        // 根据光标得到下达字符节点
        TextNode charNode = mCursor.getCharNode();
        if (charNode != null) {
            int index = children.indexOf(charNode);
            if (index != -1 && index != children.size() - 1) {
                if (!mCursor.isLineBegin()) {
                    index++;
                }
                ParagraphNode newParagraph = paragraphNode.split(index);
                appendNewParagraph(paragraphNode, newParagraph,  false);
                moveCursorToParagraphHead(newParagraph);
                addAction(getSplitAction(paragraphNode, index, newParagraph,
                        false, false));
                // If the cursor's new spot is out of range, the view scrolls one line before the
                // relayout.
                mCursor.locateCursor();
                if (mCursor.outOfRange()) {
                    mCursor.scrollOneLine();
                }
            } else {
                insertParagraph(paragraphNode, false);
                return true;
            }
        } else {
        	//在本段前插入一个段
        	insertParagraph(paragraphNode, true);
        	return true;
        }

        return reLayout(true, true);
    }

    /**
     * Finds paragraph's index among the parent's ParagraphNode children and inserts newParagraph
     * at that index (top) or one after it, into the parent's full child list. It returns that
     * index, which the split action stores for redo, or -1 when the parent isn't a ContainerNode.
     */
    private int appendNewParagraph(ParagraphNode paragraph, ParagraphNode newParagraph, boolean top) {
        int index = 0;
        DocumentNode parent = paragraph.getParent();
        if (parent != null && parent instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) parent;
            NodeSequence nodeSequence = containerNode.getChildren(ParagraphNode.class);
            if (nodeSequence != null) {
            	if (top) {
            		index = nodeSequence.indexOf(paragraph);
				} else {
					index = nodeSequence.indexOf(paragraph) + 1;
				}
            }

            NodeSequence children = containerNode.getChildren();
             if (children instanceof EditableContainer) {
                EditableContainer editableContainer = (EditableContainer) children;
                editableContainer.insert(index, newParagraph);
             } 
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * Redo of an inserted paragraph: puts newParagraph back at the index appendNewParagraph
     * returned.
     */
    private void insertLocateParagraph(ParagraphNode paragraphNode, ParagraphNode newParagraph,
            int index) {
        DocumentNode parent = paragraphNode.getParent();
        if (parent != null && parent instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) parent;
            NodeSequence children = containerNode.getChildren();
            if (children instanceof EditableContainer) {
                EditableContainer editableContainer = (EditableContainer) children;
                editableContainer.insert(index, newParagraph);
            }
        }
    }

    /**
     * Undo of an inserted paragraph: removes movedNode from the parent's children.
     */
    private void deleteLocateParagraph(ParagraphNode paragraphNode, ParagraphNode movedNode) {
        DocumentNode parent = paragraphNode.getParent();
        if (parent != null && parent instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) parent;

            NodeSequence children = containerNode.getChildren();
             if (children instanceof EditableContainer) {
                 EditableContainer editableContainer = (EditableContainer) children;
                 editableContainer.remove(movedNode);
             }
        }
    }

    /**
     * Previous ParagraphNode sibling; null for the first paragraph, for no parent, or for a parent
     * that isn't a ContainerNode.
     */
    private ParagraphNode getPreParagraph(ParagraphNode node) {
        ParagraphNode paragraph = null;
        DocumentNode parent = node.getParent();
        if (parent == null) {
        } else if (parent instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) parent;
            NodeSequence children = containerNode.getChildren(ParagraphNode.class);
            if (children == null) {
            } else {
                int pos = children.indexOf(node);
                if (pos > 0 && pos <= children.size() - 1) {
                    paragraph = (ParagraphNode) children.get(pos - 1);
                }
            }
        }
        return paragraph;
    }

     /**
      * Starts a new selection at mPointF. It hides the old one, anchors mSelection, and sets both
      * ends and both down indexes to the char hit, giving a one-char selection. It returns false
      * without changing the ends when no text block is hit.
      */
     private boolean reSelection() {
         mWordSelection.hideSelectionStatu();

         mSelection.anchorCursor(mPointF, false);
         TextNode charNode = mSelection.getCharNode();
         TextBlockNode textBlock = mSelection.getTextBlockNode();
         if (textBlock != null) {
             NodeSequence children = textBlock.getChildren();
             mWordSelection.setTextBlockNode(textBlock);

             mFirstNode = charNode;
             mLastNode = charNode;
             mDownStartIndex = children.indexOf(mFirstNode);
             mDownEndIndex = children.indexOf(mLastNode);
             mWordSelection.setStartEndNode(mFirstNode, mLastNode);
             return true;
         }   
      return false;
    }

    /** 文本块的触摸事件：笔走选择，手指走游标拖动 */
    public boolean onTextBlockEvent(MotionEvent event) {
        // Dispatches on the first pointer's tool type; tools other than stylus and finger return
        // false.
        boolean handled = false;
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            handled = handleTextpatternPenEvent(event);
        } else if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
            handled = handleFingerTouchEvent(event);
        }
        return handled;
    }

    /** 处理识别出的字符：换行、退格或文字 */
    @Override
    protected void doRecognizerChar(String string) {
        // A lone "\n" breaks the line and a lone "\b" deletes. Text containing newlines is split
        // with limit -1, so empty pieces are kept, and breakLine runs between pieces; e.g.
        // "ab\n\ncd" inputs ab, breaks, inputs nothing, breaks, and inputs cd.
        if (string == null || string.length() == 0) {
            return;
        }
        if (string.equals("\n")) {
            breakLine();
        } else if (string.equals("\b")) {
            deleteText();
        } else if (string.contains("\n")) {
            String[] rows = string.split("\n", -1);

            for (int i = 0; i <= rows.length - 1; i++) {
                inputText(rows[i], null, true, true);
                if (i != rows.length - 1) {
                    breakLine();
                }
            }
        } else {
            inputText(string, null, true, true);
        }
    }

    /**
     * A resize only needs the cursor located again.
     */
    @Override
    public void onViewSizeChanged(int w, int h) {
        mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
    }

    /**
     * A stroke that wasn't a tap on mClicker is checked as an erase gesture first, which deletes
     * one char; otherwise the superclass handles it. A tap returns 1 without further handling.
     */
    @Override
    public int onScrawlFinished(Strokes strokes) {
        if (!mClicker.isClick()) {
            if (Geometry.isEraseGesture(strokes)) {
                deleteText();
                return 1;
            }
            return super.onScrawlFinished(strokes);
        }
        return 1;
    }

    /**
     * Hides the keyboard, the selection and the paste button, then drops both cursors; onLoad
     * recreates them.
     */
    @Override
    public void onUnload() {
        showSoftInput(false);
        mWordSelection.hideSelectionStatu();
        hidePasteButton();

        if (mSelection != null) {
            mSelection = null;
        }
        if (mCursor != null) {
            mCursor.clear();
            mCursor = null;
        }
        super.onUnload();
    }

    /**
     * After clearing the cursor, an empty text block whose StrokeColorAttribute exists with a
     * value other than 2 is removed through an undoable remove action.
     */
    @Override
    public void endEdit() {
        super.endEdit();
        if (mCursor != null) {
            mCursor.clear();
            if (mCursor.getTextBlockNode() != null) {
                NodeSequence children = mCursor.getTextBlockNode().getChildren();
                if (children == null || children.size() == 0) {
                    StrokeColorAttribute attribute = mCursor.getTextBlockNode().getAttribute(
                            StrokeColorAttribute.class);
                    if (attribute != null
                            && attribute.getValue().intValue() != 2) {
                        removeGraphicNode(mCursor.getTextBlockNode());
                    }
                }
            }
        }
        showSoftInput(false);
        mWordSelection.hideSelectionStatu();
        hidePasteButton();
    }
    
    /**
     * Removes the node only when the ink data's children are editable.
     */
    private void removeGraphicNode(DataNode node){
        NodeSequence ns = getInkView().getInkData().getChildren();
        if (ns instanceof EditableContainer) {
        	UndoableAction ua = ActionFactory.createRemoveAction((EditableContainer) ns, node);
            addAndDoAction(ua);
        }
    }

    public String getSelectionString() {
        return mWordSelection == null ? null : mWordSelection.getString();
    }
   
    public String getSelectionStringWithBreak() {
        return mWordSelection == null ? null : mWordSelection.getStringWithBreakLine();
    }

    public WordSelection getSelection() {
        return mWordSelection;
    }

    /**
     * Applies rm across the block's children, using the attributes collected from the cursor char.
     * The char node is then fetched again by its earlier index before the relayout.
     */
    public void changeTextAttribute(Object[] rm) {
        TextNode textNode = mCursor.getCharNode();
        if (textNode != null) {
            TextBlockNode textBlockNode = mCursor.getTextBlockNode();
            int indexOfChar = textBlockNode.getChildren().indexOf(textNode);
            if (textNode != null) {
                ((AttributeContainer) mCursor.getTextBlockNode().getChildren())
                        .applyAttributes(new AttributeWrapper(
                                NodeAttrUtil.collectAttributes(textNode)), rm);
            }
            if(indexOfChar!=-1){
                mCursor.setCharNode((TextNode) mCursor.getTextBlockNode().getChildren().get(indexOfChar));
            }
            reLayout(true, true);
        }
    }

    public void hideSelectionStatu() {
        mWordSelection.hideSelectionStatu();
        setCursorVisiable(true);
    }

    public boolean isSelectWord() {
        return mWordSelection == null ? false : mWordSelection.isSelected();
    }

    /**
     * Selects from the first to the last child of mSelection's block; the casts require every
     * child to be a TextNode.
     */
    public void selectionAllWord() {
        if (mWordSelection != null) {
            TextBlockNode textBlockNode = mSelection.getTextBlockNode();
            if (textBlockNode != null) {
                NodeSequence children = textBlockNode.getChildren();
                if (children != null && children.size() != 0) {
                    mFirstNode = (TextNode) children.get(0);
                    mLastNode = (TextNode) children.get(children.size() - 1);
                    mWordSelection.setStartEndNode(mFirstNode, mLastNode);
                }
            }
        }
    }

    /** 刷新光标、显示和隐藏粘贴按钮的消息处理 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_CURSOR:
                    // Checked because onUnload sets mCursor to null while a delayed refresh from
                    // onLoad can still arrive.
                    if (mCursor != null) {
                        mCursor.locateCursor();// 定位到下达的坐标
                        // An out-of-range cursor is hidden instead of drawn, and the cleared
                        // mIsShowCursor then keeps the paste button from appearing.
                        if (mCursor.outOfRange()) {// 光标将要越界时
                            mIsShowCursor = false;
                            mCursor.hideCursor();// 光标隐藏
                        } else {
                            mIsShowCursor = true;
                            mCursor.showCursor();// 光标高亮
                        }
                    }
                    break;
                case MSG_SHOW_PASTE:
                    if (mCursor != null) {
                        showPasteButton();
                    }
                    break;
                case MSG_HIDE_PASTE:
                    hidePasteButton();
                    break;
            }
        }
    };

    /**
     * Showing re-locates the cursor before highlighting it; an out-of-range cursor is hidden even
     * when asked to show.
     */
    public void setCursorVisiable(boolean isVisiable) {
        if (mCursor != null) {
            mCursor.setVisiable(isVisiable);
            if (isVisiable && !mCursor.outOfRange()) {
                mCursor.locateCursor();// 定位到下达的坐标
                mIsShowCursor = true;
                mCursor.showCursor();// 光标高亮
            } else {
                mCursor.hideCursor();// 光标隐藏
                mIsShowCursor = false;
            }
        }

    }

    public void setWordSelectionVisiable(boolean isShow) {
        if (mWordSelection != null) {
            if (isShow) {
                mWordSelection.showSelectionStatu();
            } else {
                mWordSelection.hideSelectionStatu();
            }
        }
    }

    public void setOnWordSelectionListener(WordSelection.OnWordSelectionListener l) {
        mWordSelection.setOnWordSelectionListener(l);
    }

    // ////////////////PopBar///////////////////////////////////////////
    /**
     * 隐藏
     */
    public void hidePasteButton() {
        if (mIsShowPasteButton) {
            mPasteButton.dismiss();
            mIsShowPasteButton = false;
        }
    }

    /**
     * 创建粘贴按钮
     */
    @SuppressLint("NewApi")
    private PasteButtonView getPasteButton(final Context context) {
        // Built once and cached by showPasteButton; a click pastes using the same context.
        PasteButtonView newBlurView = new PasteButtonView(context);
        newBlurView.setBackground(mPasteDrawable);
        newBlurView.setOnClickPasteButtonListener(new PasteButtonView.OnClickPasteButtonListener() {
            @Override
            public void doPaste() {
                paste(context);
            }
        });
        return newBlurView;
    }

    /**
     * A box of the drawable's intrinsic size, centred on the cursor top and ending at it. Example:
     * top (200, 300) with an 80×40 drawable gives (160, 260, 240, 300). The integer halving drops
     * a pixel on the right for odd widths.
     */
    private RectF getPasteButtonBounds() {
        PointF cursorTop = mCursor.getCursorTop();
        RectF blurViewBounds = new RectF(cursorTop.x - mPasteDrawable.getIntrinsicWidth() / 2,
                cursorTop.y - mPasteDrawable.getIntrinsicHeight(), cursorTop.x
                        + mPasteDrawable.getIntrinsicWidth() / 2, cursorTop.y);

        return blurViewBounds;
    }

    // ////////////////////////剪切板/////////////////////////////////

    /**
     * 在笔点的位置显示粘贴按钮
     */
    public boolean showPasteByPen(float x, float y) {
        // Moves the cursor to the mapped pen point, then posts the paste button when the clipboard
        // can paste, the button isn't already shown, and the paragraph is empty or the cursor is
        // at a line end. It returns true only when it posts.
        PointF mPoint = new PointF();
        if (mCursor != null && mHandler != null) {
            handleSetPointTranslate(x, y, mPoint);
            mCursor.anchorCursor(mPoint, true);// 精确定位到列
        }
        ParagraphNode paragraphNode = mCursor.getParagraphNode();
        if (paragraphNode != null) {
          NodeSequence children = paragraphNode.getChildren();
          if (children == null || children.size() == 0) {
              if (getInkView() != null
                      && ClipboardUtil.canPaste(getInkView().getContext())
                      && !mIsShowPasteButton) {
                  hideSelectionStatu();
                  mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
                  return true;
              }
          } else if (mCursor.isLineEnd() && getInkView() != null
                  && ClipboardUtil.canPaste(getInkView().getContext())
                  && !mIsShowPasteButton) {
              hideSelectionStatu();
              mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
              return true;
          }
      }
      return false;
    }
    /**
     * 在光标上方显示粘贴按钮
     */
    public void showPasteButton() {
        // Hides any shown button, creates the view once, and positions it above the cursor; with
        // the cursor hidden nothing is shown and the flag stays false.
        if (mIsShowPasteButton) {
            hidePasteButton();
        }
        if (mPasteButton == null) {
            mPasteButton = getPasteButton(getInkView().getContext());
        }
        if (mIsShowCursor) {
            mPasteButton.setPosition(getPasteButtonBounds());
        } else {
            return;
        }
        mIsShowPasteButton = true;

    }

    /**
     * 当点击paste按钮后，进入文本块粘贴功能
     */
    public void paste(Context context) {
        // Deletes any selection first, then reads the clipboard. Blocks whose StrokeColorAttribute
        // value is 2 go through pasteInPattern. Other blocks get the text line by line, with
        // breakLine between lines. Both routes report the text to onAgentAction.
        if (isSelectWord()) {
            deleteSelection();
        }
        hidePasteButton();
        setWordSelectionVisiable(false);
        String text = ClipboardUtil.getText(context);
        if (text != null) {
            TextBlockNode textBlockNode = mCursor.getTextBlockNode();
            if (textBlockNode != null) {
                StrokeColorAttribute sca = textBlockNode.getAttribute(StrokeColorAttribute.class);
                if (sca != null && sca.getValue().intValue() == 2) {
                    pasteInPattern(text);
                }
                else {
                    // 文本模式
                    if (!text.contains("\n")) {
                        inputText(text);
                        setCursorVisiable(true);
                    } else {
                        String[] split = text.split("\n", -1);
                        for (int i = 0; i <= split.length - 1; i++) {
                            inputText(split[i], null, true, true);
                            if (i != split.length - 1) {
                                breakLine();
                            }
                        }
                    }
                    if (mInkView != null) {
                        mInkView.onAgentAction(text);
                    }
                }
            }
        }
    }

    /**
     * Puts the cursor on the selection's start node and its parent paragraph, deletes through
     * WordSelection.delete, then moves the cursor before the returned node, or to the paragraph
     * tail when it returns null.
     */
    public void deleteSelection() {
        TextBlockNode textBlockNode = mCursor.getTextBlockNode();
        if (textBlockNode != null) {
            TextNode startNode = mWordSelection.getStartNode();
            if (startNode.getParent() != null) {
                mCursor.setCharNode(startNode);
                mCursor.setParagraphNode((ParagraphNode) startNode.getParent());
            }
            ParagraphNode paragraphNode = mCursor.getParagraphNode();
            if (paragraphNode != null) {
                EditableContainer editableSequence = getEditable(textBlockNode);
                if (editableSequence != null) {
                    TextNode delete = (TextNode) mWordSelection.delete();
                    if (delete == null) {
                        moveCursorToParagrahTail(paragraphNode);
                    } else {
                        moveCursorToPreNode(editableSequence, delete);
                    }
                }
            }
        }
    }

    /**
     * Multi-line text is inserted line by line with breakLine between lines, stopping at the first
     * false. A single line up to mSplitStrNum chars goes in char by char. Longer text is cut into
     * chunks, e.g. 250 chars become 100, 100 and 50, inserted until one returns false.
     */
    private void pasteInPattern(String text) {
        if(text.contains("\n")){
            String[] split = text.split("\n", -1);
            for (int i = 0; i <= split.length - 1; i++) {
                if (inputMultiModeText(split[i], null, true)) {
                    if (i != split.length - 1) {
                        if (!breakLine()) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        else {
           if(text.length() <=mSplitStrNum){
               inputSingleText(text, null, true);
               setCursorVisiable(true);
           }else{
               // 长文本按mSplitStrNum分段输入
               int splitNum = text.length()/mSplitStrNum;
               // Rounds the chunk count up so that the remainder gets its own chunk.
               if(text.length()%mSplitStrNum > 0){
                   splitNum ++; 
               }
               String[] splitStr = new String[splitNum];
               for(int i =0;i<splitNum;i++){
                   if(i != splitNum -1){
                       splitStr[i] = text.substring(i*mSplitStrNum, (i+1)*mSplitStrNum);
                   }else{
                       splitStr[i] = text.substring(i*mSplitStrNum,text.length());
                   }
               }
               for(int i =0;i<=splitStr.length-1;i++){
                   if(inputMultiModeText(splitStr[i], null, true)){
                       
                   }else{
                       break;
                   }
               }
           }
        }

        if (mInkView != null) {
            mInkView.onAgentAction(text);
        }
    }

    /**
     * Returns a container's children when they are editable, and null otherwise; callers skip the
     * change on null.
     */
    private EditableContainer getEditable(DataNode host) {
        if (host instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) host;
            NodeSequence children = containerNode.getChildren();
            if (children instanceof EditableContainer) {
                return (EditableContainer) children;
            }
        }
        return null;

    }

    /**
     * 插入新节点
     */
    private void insertParagraph(ParagraphNode paragraphNode, boolean top) {
        // Adds an empty paragraph before (top) or after paragraphNode, moves the cursor to
        // paragraphNode or the new paragraph respectively, records an insert-kind split action
        // with the index used, and relays out.
        ParagraphNode retNode = NodeFactory.newParagraph();
        int index = appendNewParagraph(paragraphNode, retNode, top);
        // 如用户在某一段内容的末尾回车时，当前多出的一个空行（段落）【新节点】,光标位置应该定位到新段落【新节点】
        if (top) {
        	moveCursorToParagraphHead(paragraphNode);
		} else {
			moveCursorToParagraphHead(retNode);
		}
        addAction(getSplitAction(paragraphNode, index, retNode, true, top));
        reLayout(true, true);
    }

    /**
     * The cursor ends on the last of the new chars.
     */
    public void replace(String string) {
        NodeSequence nodeSequence = createCharNodeSequence(string, null);
        // 替换选中的文字，不添加Action
        mWordSelection.replace(nodeSequence);
        moveCursorToLastNode(nodeSequence);

    }

    public boolean doHandleLongEvent(PointF point) {
        return handleLongClickEvent(point);
    }

    /**
     * In an empty paragraph, or at a line end, with pasteable clipboard content, it posts the
     * paste button. Otherwise it selects the whole paragraph and hides the cursor and the paste
     * button, but only when that range differs, by identity, from the current one.
     */
    public void doFingleSelection(TextBlockNode textBlockNode) {        
        if (mWordSelection == null || mCursor== null) {
            return;
        }
        mWordSelection.setTextBlockNode(textBlockNode);
        ParagraphNode paragraphNode = mCursor.getParagraphNode();
        if (paragraphNode != null) {
            // 当点击到段为空，出现Paste按钮，当点击到不为空行的段尾，也出现Paste按钮
            NodeSequence children = paragraphNode.getChildren();
            if (children == null || children.size() == 0) {
                if (getInkView() != null
                        && ClipboardUtil.canPaste(getInkView().getContext())) {
                    if (!mIsShowPasteButton) {
                        mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
                    }
                }
            } else {
                if (mCursor.isLineEnd() && getInkView() != null
                        && ClipboardUtil.canPaste(getInkView().getContext())) {
                    if (!mIsShowPasteButton) {
                        mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
                    }
                } else {
                    mFirstNode = (TextNode) children.get(0);
                    mLastNode = (TextNode) children.get(children.size() - 1);
                    if (mFirstNode != mWordSelection.getStartNode()
                            || mLastNode != mWordSelection.getEndNode()) {
                        mWordSelection.setStartEndNode(mFirstNode, mLastNode);
                        setCursorVisiable(false);
                        hidePasteButton();
                    }
                }
            }
        }
    }

    /**
     * 按下的点是否落在选区的开始或结束游标上
     */
    public boolean isInStartOrEndArea(MotionEvent event) {
        // Only ACTION_DOWN can give true; the event's location is rewritten to document
        // coordinates as a side effect.
        boolean ret = false;
        PointF point = new PointF();
        handleSetPointTranslate(event.getX(), event.getY(), point);
        event.setLocation(point.x, point.y);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isIntersectStart = mWordSelection.isIntersectStart(point);
            boolean isIntersectEnd = mWordSelection.isIntersectEnd(point);
            if (isIntersectStart || isIntersectEnd) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Selection applies when the view is in selected mode or the secondary button is held.
     */
    private boolean isSelected(MotionEvent event) {
        return getInkView().isSelectedMode() || (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY;
    }

    public void setOnTextPatternScrollListener(TextBlockScrollController.OnTextPatternScrollListener otpsl) {
        mOnTextPatternScrollListener = otpsl;
    }

    private int getSelectionType() {
        int selectionType = SELECTION_NO_LABEL;
        if (mIsIntersectStart || mIsIntersectEnd) {
            if (mIsIntersectEnd && !mIsIntersectStart) {
                selectionType = SELECTION_END;
            } else if (!mIsIntersectEnd && mIsIntersectStart) {
                selectionType = SELECTION_START;
            }
        } else {
            selectionType = SELECTION_NO_LABEL;
        }
        return selectionType;
    }

}
