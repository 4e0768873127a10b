/*
 * Turns handwriting on a fixed-size ruled page into text: recognized words become handwriting word
 * nodes inside paragraphs of region nodes, placed by line index from mMarginTop and
 * mParagraphSpace. Stylus down records mDownPointF and anchors the caret. onScrawlFinished sends a
 * finished stroke to candidate re-recognition, to erasing or to opening a place holder gap, and
 * otherwise to the superclass, whose result returns through doRecognizerResult to create, extend,
 * merge or fill spans. Erased words become blank place holders in mPlaceHolders, which share one
 * parent and keep document order, with a caret over each run. mIsErasing and mIsInserting carry
 * this mode between events. onLoad must run before any input.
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

import com.elnovex.eink.recognizer.EditorContext;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.Container;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.element.LabelGroupItem;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.FontNameAttribute;
import com.elnovex.eink.style.LineWidthAttribute;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.PaddingAttribute;
import com.elnovex.eink.style.RadiusAttribute;
import com.elnovex.eink.style.TextSizeAttribute;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.ContainerNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.HandwritingTextNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.ParentNode;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.data.impl.AttributeContainer;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.impl.InkDataImpl;
import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.util.Geometry;
import com.elnovex.eink.util.NodeAttrUtil;
import com.elnovex.eink.util.undo.action.CompositeAction;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.epen.Strokes;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.painter.PenInputCaret;

import java.util.ArrayList;
import java.util.List;

/**
 * Page geometry is fixed at SCREEN_WIDTH by SCREEN_HEIGHT. Every line computation measures from
 * mMarginTop in steps of mParagraphSpace, so changing either value moves every line boundary used
 * by the caret, probing and span placement.
 */
public class SpanTextUI extends FullScreenWritingUI implements CandidateCharEditor.OnSelectedLinstener{
    /**
     * Shrinks line bands by this much at the top and at the bottom when searching for words, and
     * serves as the movement tolerance of both Clickers.
     */
    private static final float TOLERANCE = 10f;  
    /**
     * An eraser point is kept only if it moved at least this far along x or along y from the last
     * kept point.
     */
    private static final float ERASE_MIN_MOVE = 3f;
    
    /**
     * Right edge used to clamp probe rectangles and to build the caret bounding box together with
     * the right margin.
     */
    private static final float SCREEN_WIDTH = 768;
    private static final float SCREEN_HEIGHT = 976;    
    /**
     * How far left of the pen, or right of a word's centre, the code looks for neighbouring words
     * or spans.
     */
    private static final float DEFAULT_INTERSECT_RANGE = 55f;
    /**
     * Initial line height; a point's line is (y - mMarginTop) / mParagraphSpace, truncated.
     */
    private static final float DEFAULT_LINE_HEIGHT = 50f;
    /**
     * Stroke width given to mEarsePaint, so the erase path gains width when it is turned into a
     * fill path for hit testing.
     */
    private static final int DEFAULT_ERASER_WIDTH = 5;
    private static final float DEFAULT_TEXT_SIZE = 30;
    /**
     * Used when the view's attributes have no KEY_STROKE_COLOR entry.
     */
    private static final int DEFAULT_STROKE_COLOR = 0xFF000000;
    
    private InkRenderer mInkRenderer;
    /**
     * Node finder from the renderer; every search by point or rectangle goes through it.
     */
    private NodeFinder mSelection;
    /**
     * Top-level children of the ink data; createSpanTextNode adds new spans here.
     */
    private EditableContainer mEditable;
    
    /**
     * Last stylus down point taken outside erase mode. It decides the line of a new span, the left
     * margin of new paragraphs and which spans count as first-line matches.
     */
    private PointF mDownPointF = new PointF();
    private float mParagraphSpace = DEFAULT_LINE_HEIGHT;
    private float mIntersectRange = DEFAULT_INTERSECT_RANGE;
    private float mTextSize = DEFAULT_TEXT_SIZE;
    
    /**
     * True between hover enter and hover exit; doRecognizerResult leaves the caret visible while
     * the pen hovers.
     */
    private boolean mIsHover = false;
    
    private InkCanvas mInkCanvas;
    private PenInputCaret mInputCaret;
    /**
     * Bounding box of the main caret. A word whose rendered bounds are not fully inside it counts
     * as out of bounds.
     */
    private RectF mCaretBounds;
    private float mMarginLeft = 0;
    private float mMarginTop = 0;
    private float mMarginRight = 0;
    private float mMarginBottom = 0;
    private String mTextFont = null;
    
    /**
     * Erase path built between eraser moves; it is restarted at the last kept point after each hit
     * test.
     */
    private Path mErasePath = new Path(); 
    private PointF mErasePoint = new PointF();
    private Paint mEarsePaint = new Paint();
    /**
     * True while place holders are shown after erasing or after a gap is opened. In this state
     * hover does not move the caret, and the next stylus tap either arms an insert or clears the
     * place holders.
     */
    private boolean mIsErasing;
    /**
     * Set when a stylus tap lands on a place holder; the next recognition result is inserted at
     * that gap and the flag is reset.
     */
    private boolean mIsInserting;
    /**
     * Place holder that was tapped; insertOnPlaceHolder inserts the new words just before the run
     * of place holders that contains it.
     */
    private DataNode mInsertAfterNode;
    /**
     * Blank words currently in the document. addToPlaceHolders keeps them under a single parent
     * and sorted by their index in it, which refreshPlaceHolderCarets depends on.
     */
    private List<DataNode> mPlaceHolders;
    /**
     * One caret per run of adjacent place holders, rebuilt from scratch on each refresh.
     */
    private List<PenInputCaret> mPlaceHolderCarets;
    
    private boolean mIsShowCandidateEditor;
    private CandidateCharEditor mCandidateEditor;
    /**
     * Word whose strokes were re-recognized for the candidate editor; a selected candidate
     * replaces its text.
     */
    private HandwritingTextNode mHandwritingTextNode;
    /**
     * Reused holder for the last point of a tap stroke.
     */
    private PointF mPosPointF;
    /**
     * Filled from the renderer in getMatrixRect and then applied to the erase path, so hit testing
     * happens in the renderer's coordinates.
     */
    private Matrix mViewTransform;
    
    /**
     * Accepts only handwriting word nodes; most searches in this class use it, so other node types
     * never take part in hit tests.
     */
    private final NodeFinder.NodeFilter mHandwritingWordNodeFilter = new NodeFinder.NodeFilter() {
        @Override
        public boolean onSelect(DataNode node) {
            if (node instanceof HandwritingTextNode) {
                return true;
            }
            
            return false;
        }
    };
    
    /**
     * Accepts only region nodes, which act as the spans that hold paragraphs.
     */
    private final NodeFinder.NodeFilter mSpanNodeFilter = new NodeFinder.NodeFilter() {		
        @Override
        public boolean onSelect(DataNode node) {
            if (node instanceof RegionData) {
                return true;
            }
            
            return false;
        }
    };
    
    /**
     * mClicker follows touch positions to tell a tap from a stroke; mHoverClicker does the same
     * for hover so small hover jitter does not move the caret.
     */
    private final Clicker mClicker;
    private final Clicker mHoverClicker;
    
    /**
     * Both constructors set the same initial state. Renderer, finder, editable and caret stay null
     * until onLoad.
     */
    public SpanTextUI(EditorContext editContext) {
        super(editContext);
        
        mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
        mEarsePaint.setStyle(Paint.Style.STROKE);
        
        mIsErasing = false;
        mIsInserting = false;
        mInsertAfterNode = null;
        mPlaceHolders = new ArrayList<DataNode>();
        mPlaceHolderCarets = new ArrayList<PenInputCaret>();
        
        mIsShowCandidateEditor = false;
        mClicker = new Clicker();
        mHoverClicker = new Clicker();
        mCandidateEditor = null;
        mHandwritingTextNode = null;
        
        mPosPointF = new PointF();
        mViewTransform = new Matrix();
    }
    
    /**
     * Same initial state as the other constructor, without an editor context for the superclass.
     */
    public SpanTextUI() {
        super();
        
        mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
        mEarsePaint.setStyle(Paint.Style.STROKE);
        
        mIsErasing = false;
        mIsInserting = false;
        mInsertAfterNode = null;
        mPlaceHolders = new ArrayList<DataNode>();
        mPlaceHolderCarets = new ArrayList<PenInputCaret>();
        
        mIsShowCandidateEditor = false;
        mClicker = new Clicker();
        mHoverClicker = new Clicker();
        
        mCandidateEditor = null;
        mHandwritingTextNode = null;
        mPosPointF = new PointF();
        mViewTransform = new Matrix();
    }
    
    /**
     * Returns whether the point was added. With the last kept point at (10,10), (12,12) is dropped
     * because both moves are under 3, while (13,11) is kept because x moved by 3.
     */
    private boolean addErasePoint(float x, float y) {
        float dx = x - mErasePoint.x;
        float dy = y - mErasePoint.y;
        if (dx >= ERASE_MIN_MOVE || dx <= -ERASE_MIN_MOVE || dy >= ERASE_MIN_MOVE || dy <= -ERASE_MIN_MOVE) {
            mErasePath.lineTo(x, y);
            mErasePoint.set(x, y);
            return true;
        }
        
        return false;
    }
    
    /**
     * Merges new place holders into mPlaceHolders at the spot that keeps document order. If the
     * existing ones live under a different parent they are first removed from the document, so all
     * tracked place holders share one parent.
     */
    private void addToPlaceHolders(NodeSequence nodes) {
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        
        DataNode node = nodes.get(0);
        if (mPlaceHolders.size() > 0) {
            DataNode placeHolder = mPlaceHolders.get(0);
            ParentNode parent = placeHolder.getParent();
            if (parent != null && !parent.equals(node.getParent())) {
                clearPlaceHolders();
            }
        }
        
        // Only the first new node's position is used; the whole batch goes in contiguously at that
        // index.
        int pos = getInsertPosition(node);
        mPlaceHolders.addAll(pos, NodeAttrUtil.toList(nodes));
        // Carets are rebuilt after every change to the list so runs and positions stay current.
        refreshPlaceHolderCarets();
    }
    
    /**
     * With the pen directly over a word the caret is hidden. Otherwise words on the same line near
     * the pen place the caret between neighbours, and with no words nearby the caret sits on the
     * line's baseline at the pen x.
     */
    private void anchorCursor(float x, float y) {
        PointF centerPointF = new PointF(x, y);
        DataNode hwTextNode = mSelection.findNode(centerPointF, mHandwritingWordNodeFilter);
        if (hwTextNode != null) {
            mInputCaret.setVisible(false);
        } else {
            // A length of 0 means the search reaches right of the pen only by the caret length.
            RectF rect = getIntersectingRectF(centerPointF, 0);
            NodeSequence nodes = mSelection.findNodes(rect, mHandwritingWordNodeFilter);
            if (nodes.size() != 0) {
                anchorCursorByNode(nodes, centerPointF);
            } else {
                anchorCursorByHover(centerPointF);
            }
        }
    }
    
    private void anchorCursorByHover(PointF centerPointF) {
        int line = getLine(centerPointF);
        float startY = (line + 1) * mParagraphSpace + mMarginTop;
        PointF inputPoint = new PointF(centerPointF.x, startY);
        mInputCaret.setPosition(inputPoint, true);
        mInputCaret.setVisible(true);
    }
    
    /**
     * Finds the word nearest the pen whose centre is to the left and the nearest whose centre is
     * to the right, comparing horizontal distance between centres. The caret is then placed on the
     * line's baseline in the gap they leave.
     */
    private void anchorCursorByNode(NodeSequence nodes, PointF centerPointF) {
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        
        PointF left = null;
        PointF right = null;
        int line = getLine(centerPointF);
        float startY = (line + 1) * mParagraphSpace + mMarginTop;
        
        int rightIndex = -1;
        int leftIndex = -1;
        boolean bLeft = false;
        boolean bRight = false;
        // Starting both best distances at the page width means any word within the page can win. A
        // word whose centre equals the pen x is on neither side and is skipped.
        float leftX = SCREEN_WIDTH;
        float rightX = SCREEN_WIDTH;
        for (int i = 0; i < nodes.size(); ++i) {
            float nodeX = getMid(nodes.get(i));
            float distance = getDistance(nodes.get(i), centerPointF);
            if (nodeX < centerPointF.x && leftX > distance) {
                bLeft = true;
                leftX = distance;
                leftIndex = i;
            } else if (nodeX > centerPointF.x && rightX > distance) {
                bRight = true;
                rightX = distance;
                rightIndex = i; 
            }
        }
        
        // With both neighbours the caret spans from the left word's right edge to the right word's
        // left edge. With only a left word it sits at that word's right edge. With only a right
        // word it spans from the pen x to that word's left edge.
        if (bLeft && bRight) {
            RectF a = mInkRenderer.getNodeBounds(nodes.get(leftIndex), true);
            RectF b = mInkRenderer.getNodeBounds(nodes.get(rightIndex), true);
            left = new PointF(a.right, startY);
            right = new PointF(b.left, startY);
            mInputCaret.setPosition(left, right, true);
        } else if (bLeft) {
            RectF a = mInkRenderer.getNodeBounds(nodes.get(leftIndex), true);
            mInputCaret.setPosition(a.right, startY, true);
        } else if (bRight) {
            RectF a = mInkRenderer.getNodeBounds(nodes.get(rightIndex), true);
            left = new PointF(centerPointF.x, startY);
            right = new PointF(a.left, startY);
            mInputCaret.setPosition(left, right, true);
        }
        
        // Runs even when neither side was found, leaving the caret at its previous position.
        mInputCaret.setVisible(true);
    }
    
    /**
     * Adds recognized words to one of the spans that intersect the writing area. All edits are
     * made directly while matching actions are collected into one composite, headed by a place
     * holder clear, and recorded with addAction.
     */
    private void appendInSpanTextNode(NodeSequence nodes, NodeSequence newNodes) {
        CompositeAction aggrAction = new CompositeAction();
        aggrAction.add(createClearPlaceHolderAction());
        
        // Of two spans, the one whose current line starts further left receives the words; a
        // single span is used as is.
        RegionData minNode = getSpanNode(nodes, true);
        if (minNode != null) {
            float left = getSpanNodeFirstLineLeft(minNode);
            // A left of -1 means the renderer found no first line in the span, so the words start
            // a new span instead.
            if (left == -1) {
                createSpanTextNode(newNodes);
            } else {
                ParagraphNode firstP = getParagraphNode(minNode);
                if (firstP != null) {
                    EditableContainer pEditable = (EditableContainer) firstP.getChildren();
                    // Writing at or left of the first word on the span's first line prepends the
                    // words and moves the paragraph margin to the pen. For example, with margin
                    // 40, pen x 100 and first word left 160, the margin becomes 60 and undo
                    // restores 120.
                    if (mDownPointF.x <= left && isFirstLine(minNode)) {
                        float leftMarge = 0;
                        if (mDownPointF.x - mMarginLeft > 0) {
                            leftMarge = mDownPointF.x - mMarginLeft;
                        }
                        firstP.addAttribute(new MarginAttribute(leftMarge));
        
                        pEditable.insertAll(0, newNodes);
                        
                        aggrAction.add(ActionFactory.createAttributeAction(firstP, new MarginAttribute(left - mMarginLeft), new MarginAttribute(leftMarge)));
                        aggrAction.add(ActionFactory.createInsertAction(pEditable, 0, newNodes));
                    } else {
                        pEditable.append(newNodes);
                        
                        aggrAction.add(ActionFactory.createAppendAction(pEditable, newNodes));
                    }
                    
                    // Two intersecting spans are joined: the other span's children move into the
                    // receiving span.
                    if (nodes.size() > 1) {
                        RegionData maxNode = getSpanNode(nodes, false);
                        UndoableAction action = mergeSpanTextNode(minNode, maxNode);
                        aggrAction.add(action);
                    }
                    addAction(aggrAction);
                    // The grown span may now touch further spans, so these are merged as well.
                    checkAndMergeSpanNodeAfter(minNode);
                }
            }
        }
    }
    
    /**
     * Pulls into spanNode every other span whose words touch the bounds of spanNode's children,
     * then every span found in a strip to the right of its last child. The span itself is found
     * too, but mergeSpanTextNode skips it.
     */
    private void checkAndMergeSpanNodeAfter(RegionData spanNode) {
        if (spanNode == null) {
            return;
        }
        
        NodeSequence nodes = spanNode.getChildren();
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        
        for (int i = 0; i < nodes.size(); ++i) {
            DataNode node = nodes.get(i);
            RectF rect = mInkRenderer.getNodeBounds(node, true);
            NodeSequence ns = getIntersectingSpanNodes(rect);
            if (ns != null && ns.size() != 0) {
                addAction(mergeSpanTextNodes(spanNode, ns));
            }
        }
        
        // The strip runs from the last child's centre rightwards by mIntersectRange, inside that
        // child's height less TOLERANCE at top and bottom.
        RectF rect = getCheckRectF(nodes.get(nodes.size() - 1), false);
        if (rect != null && !rect.isEmpty()) {
            NodeSequence ns = getIntersectingSpanNodes(rect);
            if (ns != null && ns.size() != 0) {
                addAction(mergeSpanTextNodes(spanNode, ns));
                
                // After a merge that pushes the span past the caret box, words of its first
                // paragraph that stick out are removed without an undo action.
                if (isOutBounds(spanNode)) {
                    ParagraphNode firstP = getParagraphNode(spanNode);
                    if (firstP != null) {
                        checkNodesOutBounds(firstP.getChildren());
                    }
                }
            }
        }
    }
    
    /**
     * Each word's parent is cast to ParagraphNode, so these nodes must sit directly in a
     * paragraph.
     */
    private void checkNodesOutBounds(NodeSequence nodes) {
        for (int i = 0; i < nodes.size(); ++i) {
            DataNode node = nodes.get(i);
            if (!isOutBounds(node)) {
                continue;
            }
            
            ParagraphNode pNode = (ParagraphNode) node.getParent();
            EditableContainer editable = (EditableContainer)pNode.getChildren();
            editable.remove(node);
        }
    }
    
    /**
     * Hides each caret before dropping it so none stays drawn.
     */
    private void clearPlaceHolderCarets() {
        for (int i = 0; i < mPlaceHolderCarets.size(); ++i) {
            PenInputCaret p = mPlaceHolderCarets.get(i);
            p.setVisible(false);
        }
        
        mPlaceHolderCarets.clear();
    }
    
    /**
     * Removes every tracked place holder through the first one's parent, which is valid because
     * addToPlaceHolders keeps them under a single parent. It also empties the list and clears the
     * carets.
     */
    private void clearPlaceHolders() {
        if (mPlaceHolders.size() == 0) {
            return;
        }
        
        DataNode placeHolder = mPlaceHolders.get(0);
        ParentNode parent = placeHolder.getParent();
        EditableContainer editable = getEditable(parent);
        if (editable != null) {
            editable.removeAll(new AttributeWrapper(mPlaceHolders));
        }

        mPlaceHolders.clear();
        clearPlaceHolderCarets();
    }
    
    /**
     * Builds the hit region for an erase path. The clip rect is the path's outer bounds, shifted
     * by getMatrixRect, which also refreshes mViewTransform; only then is the path, modified in
     * place, transformed and intersected with that rect.
     */
    private void computeRegion(Region outRegion, Path inPath) {
        RectF boundsF = new RectF();
        Rect bounds = new Rect();
        inPath.computeBounds(boundsF, true);
        boundsF.roundOut(bounds);
        getMatrixRect(bounds);
        outRegion.set(bounds);
        if (mViewTransform != null) {
            inPath.transform(mViewTransform);
        }
        outRegion.setPath(inPath, outRegion);
    }   
    
    /**
     * Both directions only clear place holders, so undoing or redoing any step that contains it
     * removes the gaps currently shown.
     */
    private UndoableAction createClearPlaceHolderAction() {
        return new UndoableAction() {
            @Override
            public void redo() {
                clearPlaceHolders();
            }

            @Override
            public void undo() {
                clearPlaceHolders();
            }		
        };
    }
    
    /**
     * The reference node is captured before removal as the nearest earlier word that is not a
     * place holder. Undo reinserts the node right after it, or at index 0 when there is none or it
     * is gone, so place holders added since do not shift the target.
     */
    private UndoableAction createEraseAction(final EditableContainer editable, final DataNode node) {
        final DataNode refNode = getReferNode(editable, node);
        return new UndoableAction() {	
            @Override
            public void undo() {
                int pos = 0;
                if (refNode != null) {
                    pos = editable.indexOf(refNode);
                    if (pos >= 0) {
                        pos = pos + 1;
                    } else {
                        pos = 0;
                    }
                } 
                editable.insert(pos, node);
            }

            @Override
            public void redo() {
                editable.remove(node);
            }
        };
    }
    
    /**
     * Called after the insert, so when 0 < pos < size the node at pos - 1 is the word just before
     * the inserted ones. Redo puts the words back after it, or at 0 when it is absent; undo
     * removes them.
     */
    private UndoableAction createInsertOnPlaceHolderAction(final EditableContainer editable, final int pos, final NodeSequence nodes) {
        final DataNode refNode = pos > 0 && pos < editable.size() ? editable.get(pos - 1) : null;
        return new UndoableAction() {
            @Override
            public void undo() {
                editable.removeAll(nodes);
            }

            @Override
            public void redo() {
                int refPos = 0;
                if (refNode != null) {
                    int pos = editable.indexOf(refNode);
                    if (pos >= 0) {
                        refPos = pos + 1;
                    }
                }
                editable.insertAll(refPos, nodes);
            }
        };
    }
    
    /**
     * A new span holds one paragraph with the words; it is added to the top level and then merged
     * with any span it touches.
     */
    private void createSpanTextNode(NodeSequence nodes) {
        RegionData span = newSpanTextNode();
        ParagraphNode p = newParagraphNode();
        
        NodeFactory.set(span, NodeAttrUtil.asList(p));
        NodeFactory.set(p, NodeAttrUtil.toList(nodes));
        addAndDoAction(ActionFactory.createAddAction(mEditable, span));
        checkAndMergeSpanNodeAfter(span);
    }
    
    /**
     * Eraser events. Down starts a path, up discards it, and move adds the batched historical
     * points before the current one. When the path grew, words it crosses, minus place holders,
     * are erased, and the path restarts at the last kept point so each test covers only the latest
     * segment.
     */
    private void dealEraseEvent(MotionEvent event) {	
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mErasePoint.set(event.getX(), event.getY());
                mErasePath.moveTo(event.getX(), event.getY());	
                break;
            case MotionEvent.ACTION_UP:
                mErasePath.rewind();
                break;
            case MotionEvent.ACTION_MOVE: {
                boolean changed = false;
                int kcount = event.getHistorySize();
                for (int i = 0; i < kcount; i++) {
                    float historicalX = event.getHistoricalX(i);
                    float historicalY = event.getHistoricalY(i);
                    if (addErasePoint(historicalX, historicalY)) {
                        changed = true;
                    }
                }

                if (addErasePoint(event.getX(), event.getY())) {
                    changed = true;
                }
                
                if (changed) {
                    NodeSequence nodes = getIntersectingNodes(mErasePath);
                    nodes = filterPlaceHolder(nodes);
                    
                    if (nodes.size() > 0) {
                        erasing(nodes);
                    }
                    mErasePath.rewind();
                    mErasePath.moveTo(mErasePoint.x, mErasePoint.y);
                }
                
                break;
            }
        }    
    }
    
    /**
     * Splits a flat x,y point array into one array per stroke. A zero pressure ends a stroke and
     * stays in it, and a zero at the start of a stroke does not split. Pressures [p,p,0,p,p] give
     * point groups 0..2 and 3..4.
     */
    private List<float[]> detachStrokes(Strokes strokes) {
        List<float[]> mStrokes = null;
        if (strokes == null || strokes.isEmpty()) {
            return mStrokes;
        }

        mStrokes = new ArrayList<float[]>();
        float[] points = strokes.getPoints();
        float[] pressures = strokes.getPressures();

        // a zero pressure marks the end of a single stroke
        int start = 0;
        int count = 0;
        int t_count = pressures.length;
        for (int i = 0; i < t_count; i++) {
            // The last index always closes the final stroke, even without a zero pressure.
            if ((pressures[i] == 0 && i - start != 0) || i == t_count - 1) {
                count = i - start + 1;
                float[] temp = new float[2 * count];
                for (int j = 0; j < 2 * count; j++) {
                    temp[j] = points[2 * start + j];
                }
                mStrokes.add(temp);
                start = i + 1;
            }
        }
        
        return mStrokes;
    }
    
    /**
     * A tap on a word rendered as a LabelGroupItem re-recognizes its strokes and shows candidates
     * at its bounds, then clears place holders and leaves erase and insert modes. It returns false
     * for other taps so the stroke continues to the other checks.
     */
    private boolean doSelectCandidteGesture(PointF posPointF) {
        mHandwritingTextNode = getCandidateCharEditorHandwritingTextNode(posPointF);
        if (mHandwritingTextNode != null) {
            HandwritingStrokes stroke = mHandwritingTextNode.getStrokes();
            if (stroke == null) {
                return false;
            }

            Strokes inputStrokes = stroke.getStrokes();    
            if (mInkRenderer.getItem(mHandwritingTextNode) instanceof LabelGroupItem) {
                recognizerStrokes(inputStrokes, mInkRenderer.getNodeBounds(mHandwritingTextNode, true));
                clearPlaceHolders();
                mIsErasing = false;
                mIsInserting = false;
                return true;
            }
        }

        return false;	
    }
    
    /**
     * For each hit word: record its undo step, remove it, put a blank place holder at its old
     * index and refresh the renderer so the new word has bounds before carets are rebuilt.
     */
    private void erasing(NodeSequence nodes) {
        CompositeAction action = new CompositeAction();
        action.add(createClearPlaceHolderAction());
        
        int size = nodes.size();
        for (int i = 0; i < size; ++i) {
            DataNode node = nodes.get(i);
            EditableContainer editable = getEditable(node.getParent());
            if (editable == null) {
                continue;
            }
            
            action.add(createEraseAction(editable, node));
            
            int pos = editable.indexOf(node);
            editable.remove(node);
            
            NodeSequence placeHodlers = getEmptyHandwritingTextNodes();
            editable.insertAll(pos, placeHodlers);
            
            InkView inkView = getInkView();
            inkView.getInkEditor().getInkRenderer().refresh();
            
            addToPlaceHolders(placeHodlers);
            
            // When only place holders remain in the container there is nothing to write between,
            // so the gaps are cleared and erase mode ends; otherwise erase mode starts and the
            // main caret is hidden.
            if (noText(editable)) {
                mIsErasing = false;
                clearPlaceHolders();
            } else {
                mIsErasing = true;
                mInputCaret.setVisible(false);
            }
        }
        
        // All removals land in one composite step, headed by a place holder clear.
        addAction(action);
    }    

    /**
     * Returns a copy without tracked place holders, so erasing never targets the blank words it
     * created.
     */
    private NodeSequence filterPlaceHolder(NodeSequence nodes) {
        List<DataNode> ds = new ArrayList<DataNode>(); 
        int size = nodes.size();
        for (int i = 0; i < size; ++i) {
            DataNode o = nodes.get(i);
            if (mPlaceHolders.indexOf(o) == -1) {
                ds.add(o);
            }
        }
        return new AttributeWrapper(ds);
    }
    
    private HandwritingTextNode getCandidateCharEditorHandwritingTextNode(PointF posPointF) {
        DataNode node = mSelection.findNode(posPointF, mHandwritingWordNodeFilter);
        if (node != null && node instanceof HandwritingTextNode) {
            return (HandwritingTextNode) node;
        }

        return null;
    }
    
    /**
     * Strip from the node's centre, mIntersectRange wide, going left when before is true and right
     * otherwise, clamped to the page. Vertically it spans the node's bounds less TOLERANCE at both
     * ends. A centre of 740 going right gives 740 to 768.
     */
    private RectF getCheckRectF(DataNode node, boolean before) {
        RectF rect = mInkRenderer.getNodeBounds(node, true);
        float x = getMid(node);
        float left = 0;
        float right = 0;
        if (before) {
            left = (x - mIntersectRange < 0) ? 0 : (x - mIntersectRange);
            right = x;
        } else {
            left = x;
            right =  x + mIntersectRange;
            if (right > SCREEN_WIDTH) {
                right = SCREEN_WIDTH;
            }
        }
        
        return new RectF(left, rect.top + TOLERANCE, right, rect.bottom - TOLERANCE);
    }
    
    /**
     * Horizontal distance only; vertical position does not affect neighbour choice.
     */
    private float getDistance(DataNode node, PointF pointF) {
        return Math.abs(pointF.x - getMid(node)); 
    }
    
    /**
     * Null for anything that is not a container or whose children cannot be edited; callers skip
     * those nodes.
     */
    private EditableContainer getEditable(DataNode c) {
        if (c instanceof ContainerNode) {
            NodeSequence nc = ((ContainerNode) c).getChildren();
            if (nc instanceof EditableContainer) {
                return (EditableContainer) nc;
            }
        }
        
        return null;
    }
    
    /**
     * Blank word with empty strokes, used as a place holder for a gap.
     */
    private HandwritingTextNode getEmptyHandwritingTextNode() {
        return getHandwritingTextNode("    ", new Strokes());
    }
    
    private NodeSequence getEmptyHandwritingTextNodes() {
        HandwritingTextNode node =  getEmptyHandwritingTextNode();
        return new AttributeWrapper(NodeAttrUtil.asList(node));
    }
    
    /**
     * Builds a word node with a text child and a strokes child, coloured with the view's
     * KEY_STROKE_COLOR attribute or black by default.
     */
    private HandwritingTextNode getHandwritingTextNode(String result, Strokes strokes) { 
        TextNode text = NodeFactory.newTextNode();
        text.setText(result);

        HandwritingStrokes hwStroke = NodeFactory.newStrokes();
        hwStroke.setStrokes(strokes);

        HandwritingTextNode hwText = NodeFactory.newHandwritingTextNode();
        List<DataNode> hw_children = NodeAttrUtil.asList(text);
        List<DataNode> hw_children1 = NodeAttrUtil.asList(hwStroke);

        NodeFactory.set(hwText, hw_children);
        NodeFactory.set(hwText, hw_children1);
        InkView inkView = getInkView();
        int color = inkView.getAttributes().getInt("KEY_STROKE_COLOR", DEFAULT_STROKE_COLOR);  
        hwText.addAttribute(new ColorStyle(color));      

        return hwText;
    }
    
    /**
     * One word per recognized segment: its text is the segment's first candidate and its strokes
     * are that segment's point range merged into a single Strokes.
     */
    private NodeSequence  getHandwritingTextNodes(EditorContext.RecognitionResult recognitionResult, List<Strokes> strokeList) { 
        List<DataNode> nodes = new ArrayList<DataNode>();
        EditorContext.RecognizedSegment[]  segments = recognitionResult.getSegments();
        for (int j = 0; j < segments.length; ++j) {
            EditorContext.RecognizedSegment rs = segments[j];
            List<Strokes> sl = getSegmentStrokes(rs.getStartIndex(), rs.getEndIndex(), rs.getStartPos(), rs.getEndPos(), strokeList);
            List<float[]> strokes = new ArrayList<float[]>();
            for (int i = 0; i < sl.size(); ++i) {
                strokes.add(sl.get(i).getPoints());
            }
            Strokes strokes1 = mergeStrokes(sl);
            HandwritingTextNode node = getHandwritingTextNode(recognitionResult.getCandidates(j)[0], strokes1);
            nodes.add(node);
        }

        return new AttributeWrapper(nodes);
    }

    /**
     * Returns the index in mPlaceHolders before the first place holder that comes after node in
     * its parent. With place holders at parent indices 2 and 7 and node at 5 this is 1. When the
     * parent has no children list the node goes at the end.
     */
    private int getInsertPosition(DataNode node) {
        NodeSequence nodes = getNodeSequence(node.getParent());
        if (nodes != null) {
            int index = nodes.indexOf(node);

            int size = mPlaceHolders.size();
            for (int i = 0; i < size; ++i) {
                DataNode o = mPlaceHolders.get(i);
                if (nodes.indexOf(o) > index) {
                    return i;
                }
            }

            return size;
        }

        return mPlaceHolders.size();
    }
    
    /**
     * The eraser paint turns the thin path into an outline 5 wide. Its bounds narrow the search,
     * and each word found must then intersect the transformed region.
     */
    private NodeSequence getIntersectingNodes(Path path) {
        RectF boundsF = new RectF();
        final Path fillPath = new Path();
        
        mEarsePaint.getFillPath(path, fillPath);
        fillPath.computeBounds(boundsF, true);
        
        final Region region = new Region();
        computeRegion(region, fillPath);
        return mSelection.findNodes(boundsF, new NodeFinder.NodeFilter() {
            @Override
            public boolean onSelect(DataNode node) { 
                if (node instanceof HandwritingTextNode && mSelection.intersects(node, region, mViewTransform)) {
                    return true;
                }

                return false;
            }		
        });
    }
    
    /**
     * Band of the pen's line less TOLERANCE at top and bottom, from mIntersectRange left of the
     * pen to the right by length word widths plus the caret length. For y 120, x 300, length 2 and
     * text size 30 this is top 110, bottom 140, left 245, right 360 plus the caret length.
     */
    private RectF getIntersectingRectF(PointF centerPointF, int length) {
        int line = getLine(centerPointF);
        
        float top = line * mParagraphSpace + mMarginTop + TOLERANCE;
        float bottom = (line + 1) * mParagraphSpace + mMarginTop - TOLERANCE;
        
        float left = centerPointF.x - mIntersectRange < 0 ? 0 :  centerPointF.x - mIntersectRange;
        
        float right = centerPointF.x + length * (mTextSize) + mInputCaret.getCaretLength();
        if (right > SCREEN_WIDTH) {
            right = SCREEN_WIDTH;
        }
        
        return new RectF(left, top, right, bottom);
    }
    
    /**
     * Maps words in the rectangle to their nearest enclosing region, each listed once. The result
     * is null, not empty, when no words are found.
     */
    private NodeSequence getIntersectingSpanNodes(RectF rect) {
        NodeSequence hwWords = mSelection.findNodes(rect, mHandwritingWordNodeFilter);
        NodeSequence nodes = null;
        if (hwWords != null && hwWords.size() != 0) {
            List<DataNode> ds = new ArrayList<DataNode>();
            for (int i = 0; i < hwWords.size(); ++i) {
                DataNode hwNode = hwWords.get(i);
                RegionData spanNode = getParentSpanTextNode(hwNode);
                if (spanNode != null && !ds.contains(spanNode)) {
                    ds.add(spanNode);
                }
            }

            nodes = new AttributeWrapper(ds);
        }

        return nodes;
    }
    
    private int getLine(PointF pointF) {
        return (int) ((pointF.y - mMarginTop) / mParagraphSpace);
    }
    
    /**
     * Loads the renderer's view transform into mViewTransform. When the visible rect's bottom
     * reaches the threshold, the transform is replaced by a vertical translation by -offset and
     * the rect is moved up by the same offset.
     */
    private void getMatrixRect(Rect rect) {
        Rect visibleRect = new Rect();
        InkView inkView = getInkView();
        inkView.getLocalVisibleRect(visibleRect);
        inkView.getInkEditor().getInkRenderer().getViewTransform(mViewTransform);
        if (visibleRect.bottom >= 32767) {
            // TODO, magic number...
            int h = visibleRect.bottom - 32767; 
            int offest = visibleRect.top - h - 3000;
            if (mViewTransform != null) {
                mViewTransform.setTranslate(0, -offest);
            }
            
            rect.bottom -= offest;
            rect.top -= offest;
        }
    }

    /**
     * Centre x of the rendered bounds, or -1 when the renderer returns none.
     */
    private float getMid(DataNode node) {
        RectF a = mInkRenderer.getNodeBounds(node, true);
        return a == null ? -1 : (a.right + a.left) / 2;
    }
    
    private NodeSequence getNodeSequence(DataNode node) {
        return node instanceof ContainerNode ? ((ContainerNode) node).getChildren() : null;
    }
    
    /**
     * First paragraph child of the region, or null when it has none.
     */
    private ParagraphNode getParagraphNode(RegionData regionData) {
        NodeSequence pChildren = regionData.getChildrenOf(ParagraphNode.class);
        return pChildren.size() > 0 ? (ParagraphNode) pChildren.get(0) : null;
    }
    
    /**
     * Starts at the node itself, so a region passed in is returned unchanged.
     */
    private RegionData getParentSpanTextNode(DataNode node) {
        DataNode temp = node;
        for (;temp != null; temp = temp.getParent()) {
            if (temp instanceof RegionData) {
                return (RegionData) temp;
            }
        }
        return null;
    }
    
    /**
     * Returns the first tracked place holder inside the narrow probe at the tap, or null.
     */
    private DataNode getPlaceHolder(float x1, float y1) {
        RectF rectf = getProbeRectF( new PointF(x1, y1));
        
        NodeSequence nodes = mSelection.findNodes(rectf, mHandwritingWordNodeFilter);
        if (nodes == null || nodes.size() == 0) {
            return null;
        }

        for (int i = 0; i < nodes.size(); ++i) {
            DataNode node = nodes.get(i);
            if (mPlaceHolders.indexOf(node) != -1) {
                return node;
            }
        }

        return null;
    }
    
    /**
     * Full line band, 10 wide starting 5 left of x and clamped at 0. When that start is inside the
     * left margin, the right edge becomes mMarginLeft + 10. With margin 40, x = 30 gives 25 to 50
     * and x = 100 gives 95 to 105.
     */
    private RectF getProbeRectF(PointF cPoint) {
        int line = getLine(cPoint);
        
        float top = line * mParagraphSpace + mMarginTop;
        float bottom = (line + 1) * mParagraphSpace + mMarginTop;
        
        float left = 0;
        left = cPoint.x - 5 < 0 ? 0 : cPoint.x - 5;	
        float right = left < mMarginLeft ? 5 * 2 + mMarginLeft : left + 5 * 2;
        
        return new RectF(left, top, right, bottom);
    }
    
    /**
     * Returns null when the node is first, when it is not in the container, or when only place
     * holders precede it.
     */
    private DataNode getReferNode(EditableContainer container, DataNode node) {
        int pos = container.indexOf(node);
        int num = pos - 1;
        if (num >= 0) {
            // nearest preceding node that is not a place holder
            for (int i = num; i >= 0;i--){
                DataNode prevNode = container.get(i);
                if (mPlaceHolders.indexOf(prevNode) == -1) {
                    num = i;
                    break;
                }
                if (i == 0) {
                    num = -1;
                    break;
                }
            }
        }
        
        return num >= 0 ? container.get(num) : null;
    }
    
    /**
     * A segment runs from point fromPos of group fromIndex to point endPos of group endIndex
     * inclusive, with whole groups in between. An end group past the list is clamped to the last
     * group and its last point. For 0/5 to 1/3 this gives group 0 from point 5 on and group 1
     * points 0 to 3.
     */
    private List<Strokes> getSegmentStrokes(int fromIndex, int endIndex, int fromPos, int endPos,  List<Strokes> strokeList) {
        int tGroup0 = fromIndex;
        int tGroup1 = endIndex;
        int tStartPos = fromPos;
        int tEndPos = endPos;

        if (tGroup1 >= strokeList.size()) {
            tGroup1 = strokeList.size() - 1;
            tEndPos = strokeList.get(tGroup1).getPointCount() - 1;
        }

        List<Strokes> list = new ArrayList<Strokes>();
        for (int i = tGroup0; i < tGroup1; i++) {
            Strokes strokes = strokeList.get(i);
            Strokes temp = strokes.subStrokes(tStartPos, strokes.getPointCount());
            list.add(temp);

            tStartPos = 0;
        }

        Strokes strokes = strokeList.get(tGroup1);
        list.add(strokes.subStrokes(tStartPos, tEndPos + 1 )); 

        return list;
    }   
    
    /**
     * Starting at beginIndex in mPlaceHolders, follows place holders while each sits right after
     * the previous one in regionNodes, and returns the list index where the run ends. Place
     * holders at parent indices 3, 4, 5 and 9 give 2 from 0.
     */
    private int getSequentialPlaceHolder(NodeSequence regionNodes, int beginIndex) {
        int endIndex = beginIndex;
        int preIndex = regionNodes.indexOf(mPlaceHolders.get(endIndex));
        for (int i = endIndex; i < mPlaceHolders.size(); i++){
            if (i == mPlaceHolders.size() - 1){
                endIndex = i;
                break;
            }
            int curIndex = regionNodes.indexOf(mPlaceHolders.get(i + 1));
            if (curIndex - preIndex != 1){
                endIndex = i;
                break;
            }

            preIndex = curIndex;
        }

        return endIndex;
    }

    /**
     * One span is returned as is; two are ranked by where their current line starts, before
     * picking the leftmost and otherwise the other; zero or three or more give null. On equal
     * starts, before picks the first and otherwise the second.
     */
    private RegionData getSpanNode(NodeSequence nodes, boolean isBefore) {
        if (nodes.size() == 0 || nodes.size() >= 3) {
            return null;
        }

        if (nodes.size() == 1) {
            return (RegionData) nodes.get(0);
        }

        RegionData aNode = (RegionData) nodes.get(0);
        RegionData bNode = (RegionData) nodes.get(1);
        
        float a = getSpanNodeCurrentLineLeft(aNode);
        float b = getSpanNodeCurrentLineLeft(bNode);
        if (isBefore) {
            return a > b ? bNode : aNode;
        } else {
            return a > b ? aNode : bNode;
        }
    }
    
    private float getSpanNodeCurrentLineLeft(RegionData span) {
        Container container = mInkRenderer.getContainer(span);
        int down_line_num = getLine(mDownPointF); 
        BoundsAttribute boundsAttr = span.getAttribute(BoundsAttribute.class);
        if (boundsAttr == null) {
            return -1;
        }

        int span_line_num = (int) ((boundsAttr.getValue().top + mParagraphSpace / 3 - mMarginTop)/ mParagraphSpace);
        int line_space = down_line_num - span_line_num;
        if (line_space < 0) {return -1;}
        NodeSequence linenode = container.getLineNodes(line_space);		
        if (linenode != null && linenode.size() != 0) {
            DataNode temp = linenode.get(0);
            RectF rect = mInkRenderer.getNodeBounds(temp, false);
            return rect.left;
        }

        return -1;
    }
    
    private float getSpanNodeFirstLineLeft(RegionData span) {
        Container temp = mInkRenderer.getContainer(span);
        NodeSequence linenode = temp.getLineNodes(0);
        if (linenode != null && linenode.size() != 0) {
            DataNode node = linenode.get(0);
            RectF r = mInkRenderer.getNodeBounds(node, false);
            return r.left;
        }

        return -1;
    }
    
    /**
     * Safe to call at any time; it only dismisses while the editor is showing.
     */
    private void hideCandidateEditor() {
        if (mIsShowCandidateEditor) {
            mCandidateEditor.dismiss();
            mIsShowCandidateEditor = false;
        }
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    private int indexOf(ContainerNode c, DataNode node) {
        NodeSequence ds = c.getChildrenOf(node.getClass());
        return ds != null ? ds.indexOf(node) : -1;
    }

    /**
     * Writes new words into the gap the user tapped. The walk goes back from the tapped place
     * holder to the nearest real word and inserts right after it, so the words land before the
     * whole run and the place holders stay. Renderer refresh must come before rebuilding carets so
     * the run is drawn after the new words.
     */
    private void insertOnPlaceHolder(NodeSequence nodes) {
        ParentNode spanNode = mInsertAfterNode.getParent();
        
        CompositeAction action = new CompositeAction();
        action.add(createClearPlaceHolderAction());
        
        EditableContainer editable = getEditable(spanNode);
        if (editable != null) {
            int pos = editable.indexOf(mInsertAfterNode);
            
            for (int i = pos; i >= 0; i--) {
                DataNode node = editable.get(i);
                if (mPlaceHolders.indexOf(node) == -1) {
                    pos = i + 1;
                    break;
                } else if (i == 0) {
                    pos = 0;
                    break;
                }
            }
            
            editable.insertAll(pos, nodes);
            
            action.add(createInsertOnPlaceHolderAction(editable, pos, nodes));
        }
        
        InkView inkView = getInkView();
        inkView.getInkEditor().getInkRenderer().refresh();
        refreshPlaceHolderCarets();
        
        addAction(action);	
    }
    
    /**
     * Opens a gap at a word the stroke crossed, with one place holder after the word or before it,
     * and enters erase mode so the next tap on the gap arms an insert.
     */
    private void insertPlaceHolder(DataNode node, boolean after) {
        EditableContainer editable = getEditable(node.getParent());
        if (editable != null) {
            int pos;
            if (after) {
                pos = editable.indexOf(node) + 1;
            } else {
                pos = editable.indexOf(node);
            }
            
            NodeSequence handwritingText =  getEmptyHandwritingTextNodes();
            editable.insertAll(pos, handwritingText);
            
            InkView inkView = getInkView();
            inkView.getInkEditor().getInkRenderer().refresh();
            
            addToPlaceHolders(handwritingText);
            
            mIsErasing = true;
            mInputCaret.setVisible(false);
        }
    }
    
    /**
     * Point must lie within the page less its margins, edges included.
     */
    private boolean isCursorRectF(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        
        if (x < mMarginLeft) {
            return false;
        }
        
        if (x > (SCREEN_WIDTH - mMarginRight)) {
            return false;
        }
        
        if (y < mMarginTop) {
            return false;
        }
        
        if (y >  (SCREEN_HEIGHT - mMarginBottom)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Uses the same rounding as getSpanNodeCurrentLineLeft; it is true only when the down point is
     * on the span's top line.
     */
    private boolean isFirstLine(RegionData spanNode) {
        int down_line_num = getLine(mDownPointF); 
        BoundsAttribute boundsAttribute = spanNode.getAttribute(BoundsAttribute.class);
        if (boundsAttribute != null) {
            int span_line_num = (int) ((boundsAttribute.getValue().top + mParagraphSpace / 3 - mMarginTop)/ mParagraphSpace);
            return down_line_num == span_line_num;
        }
        
        return false;
    }
    
    /**
     * Needs mCaretBounds, which is set in onLoad.
     */
    private boolean isOutBounds(DataNode node) {
        RectF rectF = mInkRenderer.getNodeBounds(node, true);
        return !mCaretBounds.contains(rectF);
    }
    
    /**
     * Appends b's children to a's first paragraph and removes b from the ink data at once,
     * capturing b's index first so undo can put it back there. It returns null when a and b are
     * the same or a has no paragraph.
     */
    private UndoableAction mergeSpanTextNode(RegionData a, RegionData b) {
        if (a.equals(b)) {
            return null;
        }

        ParagraphNode aPara = getParagraphNode(a);
        if (aPara != null) {
            final EditableContainer beforeEditable = (EditableContainer) aPara.getChildren();
            final NodeSequence handTextNodes = b.getChildren();
            beforeEditable.append(handTextNodes);

            ChartData mChartData = getInkView().getInkData();
            final EditableContainer editable = new AttributeContainer((InkDataImpl) mChartData);
            final int where = editable.indexOf(b);
            final RegionData afterNode = b;
            editable.remove(b);

            return new UndoableAction() {
                @Override
                public void redo() {
                    beforeEditable.append(handTextNodes);
                    editable.remove(afterNode);
                }

                @Override
                public void undo() {
                    beforeEditable.removeAll(handTextNodes);
                    editable.insert(where, afterNode);
                }
            };
        }

        return null;
    }
    
    /**
     * Returns null when no span was merged, for example when the list holds only spanNode itself.
     */
    private UndoableAction mergeSpanTextNodes(RegionData spanNode, NodeSequence nodes) {
        CompositeAction action = new CompositeAction();
        UndoableAction result = null;
        for (int i = 0; i < nodes.size(); ++i) {
            UndoableAction merge = mergeSpanTextNode(spanNode, (RegionData) nodes.get(i));
            if (merge != null) {
                action.add(merge);
                result = action;
            }
        }
        // null when nothing was merged, so no empty step is recorded for undo
        return result;	
    }
    
    /**
     * Concatenates in list order, so segment points keep their writing order.
     */
    private Strokes mergeStrokes(List<Strokes> list) {
        Strokes strokes = new Strokes();
        for (Strokes temp : list) {
            strokes.merge(temp);
        }
        return strokes;
    }
    
    /**
     * The margin puts the paragraph's start at the pen: with left margin 40 and down x 100 it is
     * 60, and a pen inside the margin gives 0.
     */
    private ParagraphNode newParagraphNode() {
        ParagraphNode pNode = NodeFactory.newParagraph();
        pNode.addAttribute(new PaddingAttribute(1));
      
        float leftMarge = 0;
        if (mDownPointF.x - mMarginLeft > 0) {
            leftMarge = mDownPointF.x - mMarginLeft;
        }
        pNode.addAttribute(new MarginAttribute(leftMarge));
        
        pNode.addAttribute(new LineWidthAttribute(2));
        pNode.addAttribute(new RadiusAttribute(mParagraphSpace));
        
        return pNode;
    }
    
    /**
     * Bounds run from the top of the down point's line to the bottom of the page, between the side
     * margins. Text size and the optional font are fixed at creation.
     */
    private RegionData newSpanTextNode() {
        RegionData regionData = NodeFactory.newRegion();

        int line = getLine(mDownPointF);
        float top = line * mParagraphSpace + mMarginTop;
        RectF rectF = new RectF(mMarginLeft, top, SCREEN_WIDTH - mMarginRight, SCREEN_HEIGHT - mMarginBottom);     
        BoundsAttribute boundsAttr = new BoundsAttribute(rectF);
        regionData.addAttribute(boundsAttr);
        regionData.addAttribute(new TextSizeAttribute(mTextSize));
        if (mTextFont != null) {
            regionData.addAttribute(new FontNameAttribute(mTextFont));
        }

        return regionData;
    }
    
    /**
     * True also for null or empty input.
     */
    private boolean noPlaceHolder(NodeSequence nodes) {
        if (nodes == null || nodes.size() == 0) {
            return true;
        }

        int size = nodes.size();
        for (int i = 0; i < size; ++i) {
            DataNode o = nodes.get(i);
            if (mPlaceHolders.indexOf(o) != -1) {
                return false;
            }
        }

        return true;
    }
    
    /**
     * True when every node is a tracked place holder; null or empty input also counts.
     */
    private boolean noText(NodeSequence nodes) {
        if (nodes == null || nodes.size() == 0) {
            return true;
        }

        int size = nodes.size();
        for (int i = 0; i < size; ++i) {
            DataNode o = nodes.get(i);
            if (mPlaceHolders.indexOf(o) == -1) {
                return false;
            }
        }

        return true;
    }
    
    /**
     * Draws one caret along the bottom of each run of adjacent place holders, from the first one's
     * left edge to the last one's right edge. The loop ends once a run ends at the last list
     * entry, which assumes the list is in document order.
     */
    private void refreshPlaceHolderCarets() {
        clearPlaceHolderCarets();
        if (mPlaceHolders.size() == 0) {
            return;
        }
        
        DataNode handwritingText = mPlaceHolders.get(0);
        ParentNode node = handwritingText.getParent();
        NodeSequence nodes = getNodeSequence(node);
        if (nodes == null) {
            return;
        }
        
        // one caret for each run of adjacent place holders
        int beginIndex = 0;
        int endIndex = 0;
        do {
            endIndex = getSequentialPlaceHolder(nodes, beginIndex);
            DataNode nodeBegin = mPlaceHolders.get(beginIndex);
            RectF boundsBegin = mInkRenderer.getNodeBounds(nodeBegin, false);
            
            DataNode nodeEnd = mPlaceHolders.get(endIndex);
            RectF boundsEnd = mInkRenderer.getNodeBounds(nodeEnd, false);    
            
            PenInputCaret caret = new PenInputCaret(mInkCanvas);
            caret.setBoundingBox(mMarginLeft, mMarginTop, SCREEN_WIDTH - mMarginRight, SCREEN_HEIGHT - mMarginBottom);
            caret.setLineHeight(mParagraphSpace);
            PointF leftPoint = new PointF(boundsBegin.left, boundsBegin.bottom);
            PointF rightPoint = new PointF(boundsEnd.right, boundsEnd.bottom);
            caret.setPosition(leftPoint, rightPoint, true);
            caret.setVisible(true);    
            
            mPlaceHolderCarets.add(caret); 
            beginIndex = endIndex + 1;
        } while (endIndex != mPlaceHolders.size() - 1);
    }
    
    /**
     * Creates the editor on first use with this class as listener and dismisses a showing one
     * before loading new candidates. The view's bottom and right are passed as limits.
     */
    private void showCandidateEditor(String[] candidates, RectF rect) {
        if (candidates == null || candidates.length == 0) {
            return;
        }

        if (mCandidateEditor == null) {
            mCandidateEditor =  new CandidateCharEditor(mInkCanvas.getInkView());
            mCandidateEditor.setOnSelectedLinstener(this);
        } 

        if (mIsShowCandidateEditor) {
            hideCandidateEditor();
        }

        mCandidateEditor.load(candidates, rect, mInkCanvas.getInkView().getBottom(), mInkCanvas.getInkView().getRight());
        mCandidateEditor.show();
        mIsShowCandidateEditor = true;
    }
    
    /**
     * Candidates of the first segment only, or null when there is no result.
     */
    public String[] dealWithCandidteEditorResult(EditorContext.RecognitionResult result) {
        return result == null ? null : result.getCandidates(0);
    }

    /**
     * Words are built before the mode check, so insert mode takes them into the tapped gap and
     * then resets. Otherwise no intersecting span creates a new one, and any other result appends
     * to or merges the intersecting spans. The search rect grows by one text size per word, so
     * longer input reaches further right.
     */
    @Override
    protected void doRecognizerResult(EditorContext.RecognitionResult result,
            List<Strokes> strokeList) {
        if (!mIsHover) {
            mInputCaret.setVisible(false);
        }
        
        NodeSequence newNodes = getHandwritingTextNodes(result, strokeList);
        RectF intersectingRectF = getIntersectingRectF(mDownPointF, newNodes.size());
        NodeSequence intersectingNodes = getIntersectingSpanNodes(intersectingRectF);

        if (mIsInserting) {
            insertOnPlaceHolder(newNodes);
            mIsInserting = false;
            return;
        }
        
        if (intersectingNodes == null || intersectingNodes.size() == 0) {
            createSpanTextNode(newNodes);
        } else {
            appendInSpanTextNode(intersectingNodes, newNodes);
        }
    }
    
    /**
     * Clears every mode and gap before the superclass ends the edit, so no place holder stays in
     * the data.
     */
    @Override
    public void endEdit() {
        hideCandidateEditor();
        clearPlaceHolders();
        mIsErasing = false;
        mIsInserting = false;
        if (mInputCaret != null) {
            mInputCaret.setVisible(false);
        }
        super.endEdit();
    }
    
    /**
     * Only the text is replaced; the word's strokes are kept.
     */
    @Override
    public void onCandidateSelected(String candidate) {
        hideCandidateEditor();
        if (mHandwritingTextNode != null) {
            TextNode textNode = NodeFactory.newTextNode();
            textNode.setText(candidate);
            mHandwritingTextNode.setTextNode(textNode);
        }
    }
    
    /**
     * Ignored while the candidate editor is showing, and always reports the event as handled. On
     * enter the caret is anchored at once. On move it is re-anchored only after the pen has left
     * the click tolerance, and the trace restarts so the next re-anchor needs another move.
     */
    @Override
    public boolean onHover(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        if (!mIsShowCandidateEditor) {       	
            switch (event.getAction()){
                case MotionEvent.ACTION_HOVER_ENTER: 	
                    mHoverClicker.stratTrace(x, y);	
                    mIsHover = true;
                if (isCursorRectF(event) && mIsFinishReco && !mIsErasing) {
                    anchorCursor(x, y);
                }
                break;
                case MotionEvent.ACTION_HOVER_MOVE: {
                    mHoverClicker.trace(x, y);
                    mIsHover = true;
                    
                    if(isCursorRectF(event) && mIsFinishReco && !mIsErasing && !mHoverClicker.isClick()) {
                        anchorCursor(x, y);
                        mHoverClicker.stratTrace(x, y);
                    }
                    break;
                }
                case MotionEvent.ACTION_HOVER_EXIT: {
                    mIsHover = false;
                    if (mIsFinishReco && !mIsErasing) {
                        mInputCaret.setVisible(false);
                        InkView inkView = getInkView();
                        inkView.invalidate();
                    }
                    break;
                }
                default:
                    break;
            }
        }
                
        return true;		
    }
    
    /**
     * Must run before input, because it supplies the renderer, finder, top-level editable and
     * caret. The caret box uses the current margins and line height, and the superclass is loaded
     * last.
     */
    @Override
    public void onLoad(InkView inkView) {
        mInkCanvas = inkView.getInkCanvas();
        
        mInkRenderer = inkView.getInkEditor().getInkRenderer();
        mSelection = inkView.getInkEditor().getInkRenderer().getNodeFinder();
        mEditable = (EditableContainer) inkView.getInkData().getChildren();
        
        mInputCaret = new PenInputCaret(mInkCanvas);
        mInputCaret.setBoundingBox(mMarginLeft, mMarginTop, SCREEN_WIDTH - mMarginRight, SCREEN_HEIGHT - mMarginBottom);
        mCaretBounds = mInputCaret.getBoundingBox();
        mInputCaret.setLineHeight(mParagraphSpace);

        mClicker.setTolearte(TOLERANCE);
        
        float density = inkView.getWindowdensity();
        mClicker.setDensity(density);
        
        mHoverClicker.setTolearte(TOLERANCE);
        mHoverClicker.setDensity(density);
        super.onLoad(inkView);
    }
    
    /**
     * Checks run in this order: a tap on a word shows candidates, an erase gesture over real words
     * erases them, and a stroke whose centre probe hits words with no place holder among them
     * opens a gap. Anything else goes to the superclass. It returns 1 when handled here.
     */
    @Override
    public int onScrawlFinished(Strokes strokes) {
        if (mClicker.isClick()) {
            int len = strokes.getPointCount();
            // The last point of the stroke is taken as the tap position.
            Strokes oneStrokes = strokes.subStrokes(len - 1, len);
            float[] pos = oneStrokes.getPoints();
            mPosPointF.x = pos[0];
            mPosPointF.y = pos[1];
            if (doSelectCandidteGesture(mPosPointF)) {
                return 1;
            }
        }
                     
        if (Geometry.isErase(strokes)) {
            RectF bounds = new RectF();
            strokes.getBounds(bounds);
            NodeSequence nodes = mSelection.findNodes(bounds, mHandwritingWordNodeFilter);
            nodes = filterPlaceHolder(nodes);
            if (nodes != null && nodes.size() != 0) {
                erasing(nodes);
                return 1;
            }
        }
        
        PointF cPoint = Geometry.getCenter(strokes);
        if (cPoint != null) {
            RectF rectf = getProbeRectF(cPoint);             
            RegionData selectedRegion = (RegionData) mSelection.findNode(cPoint, mSpanNodeFilter);
            
            NodeSequence n  = mSelection.findNodes(rectf, mHandwritingWordNodeFilter);
            if (n != null && n.size() != 0 && noPlaceHolder(n)) {
                DataNode node = n.get(0);            
                // A probe starting right of the left margin puts the gap after the first word
                // found; one at the margin puts it before that word.
                boolean after = (rectf.left > mMarginLeft) ? true : false;
                insertPlaceHolder(node, after);
                checkAndMergeSpanNodeAfter(selectedRegion);                       
                return 1;
            }
        }
        
        return super.onScrawlFinished(strokes);
    }
    
    /**
     * Both tools feed mClicker, and a down event hides the candidate editor. Stylus down after
     * recognition has finished either handles a place holder tap or records the down point and
     * anchors the caret. Eraser-tool events also drive dealEraseEvent and are always reported as
     * handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mClicker.stratTrace(x, y);  
                
                if (mIsShowCandidateEditor) {
                    hideCandidateEditor();
                }
                
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mClicker.trace(x, y);
                
                break;
            }
            default:
                break;
        }
        
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS && event.getAction() == MotionEvent.ACTION_DOWN && mIsFinishReco) {
            if (mIsErasing) {
                DataNode placeHolder = getPlaceHolder(x, y);
                if (placeHolder != null) {
                    mIsInserting = true;
                    mInsertAfterNode = placeHolder;
                }
                
                // A tap away from the gap ends erase mode, and the event is not passed to the
                // superclass, so it starts no writing.
                if (!mIsInserting) {
                    clearPlaceHolders();
                    mIsErasing = false;
                    return true;
                }
            } else {
                mDownPointF.x = x;
                mDownPointF.y = y;
                
                if (isCursorRectF(event)) {
                    anchorCursor(x, y);
                }
            }   
        }
        
        boolean result = super.onTouch(v, event);
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
            dealEraseEvent(event);
            result = true;
        }
        
        return result;
    }
    
    @Override
    public void onUnload() {
        // Hides the caret after the superclass unloads; mInputCaret is null if onLoad never ran.
        super.onUnload();
        if (mInputCaret != null) {
            mInputCaret.setVisible(false);
        }
    }
    
    /**
     * Splits the strokes at zero pressures, runs the recognizer on them directly and shows the
     * first segment's candidates near rect.
     */
    public void recognizerStrokes(Strokes strokes, RectF rect) {
        if (strokes == null || strokes.isEmpty()) {
            return;
        }

        List<float[]> mStrokes = detachStrokes(strokes);
        EditorContext.RecognitionResult result = getRecognizer().recognize(mStrokes);
        String[] rstStrings = dealWithCandidteEditorResult(result);
        showCandidateEditor(rstStrings, rect);
    }
    
    /**
     * Affects later line computations; the main caret takes the line height only in onLoad, and
     * place holder carets take it when rebuilt.
     */
    public void setLineHeight(float lineHeight) {
        mParagraphSpace = lineHeight;
    }
    
    /**
     * Before onLoad only the fields change and the caret picks them up there; afterwards the caret
     * box and mCaretBounds are updated at once.
     */
    public void setMargin(float left, float top, float right, float bottom) {
        mMarginRight = right;
        mMarginBottom = bottom;
        mMarginLeft = left;
        mMarginTop = top;
        
        if (mInputCaret != null) {
            mInputCaret.setBoundingBox(mMarginLeft, mMarginTop, SCREEN_WIDTH - mMarginRight, SCREEN_HEIGHT - mMarginBottom);
            mCaretBounds = mInputCaret.getBoundingBox();
        }
    }
    
    /**
     * Applied to spans created afterwards.
     */
    public void setTextFont(String font) {
        mTextFont = font;
    }
    
    /**
     * Used for new spans and for the width of the search rect per recognized word.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }
}
