/*
 * Hosts an ink document: an InkEditor holds the data tree and its renderer, onDraw paints through
 * that renderer, and the renderer's invalidate callback becomes view invalidation. Touch, hover
 * and key events go to the current UI layer, which is a CompositeUI of a ShapeUI selection layer
 * plus erase, audio and scrawl layers, or plus a SpanTextUI in recognizer mode. Selecting a text
 * block or audio node stacks further layers on top. Inserts and removals pass through an
 * UndoRedoManager, IME text reaches the active TextBlockInputUI through InkInputConnection, and
 * documents move to disk via InkArchive and to the clipboard via ClipboardData.
 */
package com.elnovex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.elnovex.cache.TempCache;
import com.elnovex.cache.Transform;
import com.elnovex.eink.DefaultInkEditor;
import com.elnovex.eink.InkEditor;
import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.builder.archive.InkArchive;
import com.elnovex.eink.builder.element.InkFileReader;
import com.elnovex.eink.builder.element.InkFileWriter;
import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.ContainerNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.EditableContainer;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.data.clipboard.ClipboardData;
import com.elnovex.eink.data.event.DataListener;
import com.elnovex.eink.data.event.EventSource;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.data.impl.ChartRoot;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.recognizer.EditorContext;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.InvalidateListener;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.render.item.StyleItem;
import com.elnovex.eink.style.AlphaAttribute;
import com.elnovex.eink.style.BackgroundColor;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.ComposingStyle;
import com.elnovex.eink.style.ElementId;
import com.elnovex.eink.style.FillColorAttribute;
import com.elnovex.eink.style.FontNameAttribute;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.OffsetAttribute;
import com.elnovex.eink.style.PaddingAttribute;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.style.TextSizeAttribute;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.style.ZOrderAttribute;
import com.elnovex.eink.util.ClipboardUtil;
import com.elnovex.eink.util.Geometry;
import com.elnovex.eink.util.NodeAttrUtil;
import com.elnovex.eink.util.NodeConstants;
import com.elnovex.eink.util.WindowUtil;
import com.elnovex.eink.util.undo.EditAction;
import com.elnovex.eink.util.undo.UndoRedoManager;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.epen.Libraries;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.util.Disposable;
import com.elnovex.utils.latest.IOUtils;
import com.elnovex.utils.latest.Log;
import com.elnovex.widget.ui.AudioOnlyUI;
import com.elnovex.widget.ui.CompositeUI;
import com.elnovex.widget.ui.ConnectionOfNodeWithView;
import com.elnovex.widget.ui.EraseOnlyUI;
import com.elnovex.widget.ui.InsertNodeValidCheck;
import com.elnovex.widget.ui.ScrawlOnlyUI;
import com.elnovex.widget.ui.SelectionUI;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.SpanTextUI;
import com.elnovex.widget.ui.TextBlockInputUI;
import com.elnovex.widget.ui.TextBlockScrollController;
import com.elnovex.widget.ui.WordSelection;
import com.elnovex.widget.ui.shape.AbstractShape;
import com.elnovex.widget.ui.shape.SelectionItem;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Besides drawing, the view keeps the cross-cutting editing state: which text block is being typed
 * into, where a raised node came from, which writing pattern is active and whether the data counts
 * as modified. The UI layers call back into the public methods here, so those methods double as
 * the layers' API.
 */
public class InkView extends FrameLayout implements Disposable {
    private static final String TAG = "InkView";
    /**
     * Visible part of the view in local coordinates. ViewTreeListener recomputes it after every
     * layout pass or scroll while the view is shown, then hands copies to the UI layer and the
     * renderer.
     */
    protected Rect mViewport = new Rect();
    private ViewTreeListener mViewTreeListener = null;
    /**
     * Created by the field initializer, so init can configure its renderer straight away. dispose
     * sets it to null; after that, getInkData and getSelection return null.
     */
    protected InkEditor mInkEditor = new DefaultInkEditor(false);
    protected Attributes mAttributes = new Attributes();
    protected ResourceManager mRmanager = new ResourceManager();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Active event layer. Inside the class it is kept non-null by using the UI.NULL sentinel,
     * which setUI substitutes for null; the public getUI turns the sentinel back into null.
     */
    private UI mUI = UI.NULL;
    /**
     * Layer parked by setEnabled(false) while UI.NULL receives events, and reinstated by
     * setEnabled(true).
     */
    private UI mPrevUI = mUI;
    /**
     * Lazily recreated by getUndoRedo if it is ever null. setInkData, setInkEditor, clear and
     * dispose empty it, so undo history never crosses a document swap.
     */
    private UndoRedoManager mUndoRedo = new UndoRedoManager(DEFAULT_UNDO_REDO_DEPATH);
    private InkKeyListener mKeyListener = null;
    /**
     * Receives composing and committed IME text. onCreateInputConnection hands it to the IME only
     * while a key listener is installed.
     */
    private InkInputConnection mInputConnection = null;
    private Scrawl.HandwritingEventListener mHandListener;

    private ConnectionOfNodeWithView mNodeViewListener;

    protected InkCanvas mInkCanvas;
    private InsertNodeValidCheck mInsertValidListener;
    protected boolean mOnlyEarse;
    protected boolean mIsSelectionNode = false;
    protected boolean mSideKeyEnabled = true;
    protected boolean mOnlySelected = false;
    /**
     * Display density copied from DisplayMetrics by setWindowdensity; the renderer gets the same
     * value.
     */
    public float mScreenDes = 1.0F;
    /**
     * Horizontal scale taken from the last matrix passed to setTransValue.
     */
    public float mTransValue = 1.0F;
    protected boolean mCopyPasteEnabled = false;
    protected boolean mFingLongPressEnable = false;
    //为真时onTouchEvent不处理触摸事件
    protected boolean mIsOnlyDispatchTouch = false;
    /**
     * 用来记录数据是否被修改
     */
    private boolean mIsDataModified = false;
    /**
     * Set only by setModifyForNotUnRedo and reset by setInkData; unlike mIsDataModified, it is
     * never derived from the undo stack.
     */
    private boolean mIsModifiedNotUnRedo = false;

    /**
     * Scratch matrix that the refresh listener refills from the renderer on each partial
     * invalidation, instead of allocating one per call.
     */
    private Matrix viewTransform = new Matrix();

    //文字块样式
    private static final int DEFAULT_TEXTBLOCK_STYLE = 1;//默认
    /**
     * Text-block style codes are stored as the value of a StrokeColorAttribute on the block, not
     * as a colour. A block carrying this value is the one getTextPatternNode finds, and it is
     * treated specially when added, emptied or selected.
     */
    private static final int RECOGNIZER_TEXTBLOCK_STYLE = 2;//文字模式模板
    private static final int DEFAULT_UNDO_REDO_DEPATH = 30;

    private TempCache mTempCache = new TempCache();

    //文字输入默认参数
    private static final float DEFAULT_LINE_HEIGHT = 40;
    /**
     * Spacing unit for text blocks. mPadding becomes (10, 0, 5, 5), and createSelectUI adds a full
     * 20 to the minimum frame size.
     */
    private static final float SHAPE_PADDING = 20;
    private static final String DEFAULT_TEXT_FONT = "DroidSansMono.ttf";
    private static final int DEFAULT_TEXT_SIZE = 30;
    /**
     * Fill colour given to new text blocks. insertTextBlock restores this value after every
     * insert, so setTextBackground affects only the next block.
     */
    private static final int DEFAULT_TEXT_BACKGROUND_COLOR = 0xFFFEF8E5;
    private TextBlockInputUI mInputUI;

    private float mLineHeight = DEFAULT_LINE_HEIGHT;
    private int mTextSize = DEFAULT_TEXT_SIZE;
    private String mTextFont = DEFAULT_TEXT_FONT;
    private int mTextBackgroundColor = DEFAULT_TEXT_BACKGROUND_COLOR;
    private Rect mMargins = new Rect(0, 0, 0, 0);
    /**
     * Applied to each new text block as its ClipBounds attribute, and its left and right parts
     * feed the selection frame's minimum size.
     */
    private RectF mPadding = new RectF(SHAPE_PADDING / 2, 0, SHAPE_PADDING / 4, SHAPE_PADDING / 4);

    //书写模式：0，墨迹模式，1文字模式;
    private static final int DEFAULT_INK_PATTERN = 0;
    private static final int TEXT_INK_PATTERN = 1;
    /**
     * Switched by setCurrentPattern. In TEXT_INK_PATTERN, undo and redo keep the current selection
     * and edit state instead of clearing them first.
     */
    private int mCurrentInkPattern = DEFAULT_INK_PATTERN;

    //文字块样式：默认或识别
    private int mTextBlockStyle = DEFAULT_TEXTBLOCK_STYLE;
    //是否显示候选字
    private boolean mShowCandidate = true;
    /**
     * Handed to every TextBlockInputUI and SpanTextUI created here, so it must be set before a
     * text block is edited or setRecognizeUI runs.
     */
    private EditorContext mRecognizer;
    //文字书写模式布局矩形
    private RectF mPatternRect = new RectF(0, 46, 768, 920);
    //是否提在输入模式
    private boolean mRecognizerInputMode = true;
    //当前输入的文字块
    private TextBlockNode mTextBlockNode = null;
    //录音节点
    private RootDocNode mAudioNode = null;
    //录音时的状态，插入时要用到
    private int mAudioStatus = 0;
    /**
     * Together with mAudioStatus and mAudioProgressBar, copied into a new audio node by
     * insertAudio: status as BackgroundColor, duration as ElementId, progress as OffsetAttribute.
     */
    private int mAudioDuration = 0;
    private int mAudioProgressBar = 0;
    //插入节点的最大数目
    private int mImageNum = 5;
    /**
     * Stored as the configured count plus one; see setTextBlockCount and getTextBlockCount.
     * checkInsertNodeNumValid compares totals against it.
     */
    private int mTextBlockNum = 1000;
    //临时的location
    private int mPos = -1;
    //临时存放当前选定的笔迹对象
    private DataNode mSelectedNode = null;

    public InkView(Context context) {
        this(context, null);
    }

    public InkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All setup happens in init, after the FrameLayout constructor, so the Context is
        // available; the shorter constructors delegate here.
        init();
    }


    /*add graphic Node*/
    private void addGraphicNode(DataNode node) {
        // If the root's children are not editable, nothing is added and nothing is selected.
        EditableContainer container = getEditable();
        if (container == null) {
            return;
        }
        if (node instanceof TextBlockNode) {
            StrokeColorAttribute strokeColor = node.getAttribute(StrokeColorAttribute.class);
            // The recognizer-style block is added straight to the container, not through an undo
            // action, so undo can never remove the text-pattern block. Every other node goes in
            // through an insert action.
            if (strokeColor != null && strokeColor.getValue() == RECOGNIZER_TEXTBLOCK_STYLE) {
                container.addNode(node);
                selectGraphicNode(node);
                return;
            }
        }
        addAndDoAction(ActionFactory.createInsertAction(container, node));
        // Afterwards the node is selected, but selectGraphicNode only acts for text blocks,
        // bitmaps and audio nodes.
        selectGraphicNode(node);
    }

    /*向文字模式添加输入控制层*/
    private void addTextBlockInputUI(TextBlockNode node, Class<?> type) {
        // Requires the current layer to be a CompositeUI, because of the cast below. The input
        // layer is keyed to the caller's layer type, and an InterceptUI is stacked over it so that
        // touches flush pending composing text first.
        mInputUI = new TextBlockInputUI(mRecognizer);
        mInputUI.focus(node);
        mInputUI.onLoad(this);
        CompositeUI ui = (CompositeUI) getUI();
        ui.statckUI(type, mInputUI);
        ui.statckUI(TextBlockInputUI.class, new InterceptUI());
        //选词状态变化的回调
        WordSelection.OnWordSelectionListener listener = new WordSelection.OnWordSelectionListener() {
            // Word selection only triggers the overridable hooks, which are empty here; subclasses
            // supply the action-bar behaviour.
            @Override
            public void onSelection() {
                onStartSelectionWord();
                onStartActionBar();
            }

            @Override
            public void cancleSelection() {
                onStopSelectionWord();
                onStopActionBar();
            }
        };
        mInputUI.setOnWordSelectionListener(listener);
        mInputUI.setOnTextPatternScrollListener(new TextBlockScrollController.OnTextPatternScrollListener() {

            @Override
            public void onTextPatternAction(boolean isScroll) {
                // On every pattern action the most recent undoable step is undone if one exists.
                // Only a scroll then anchors the cursor and calls the onTextPatternScroll hook.
                EditAction eaction = getUndoRedo();
                if (eaction != null && eaction.canUndo()) {
                    eaction.undo();
                }
                if (isScroll) {
                    mInputUI.getCursor().anchorCursor();
                    onTextPatternScroll();
                }

            }
        });
        // Bringing up the soft keyboard here pairs with showSoftInput(false) in
        // removeTextBlockInputUI.
        showSoftInput(true);
    }

    /*创建选择层*/
    private ShapeUI createSelectUI(final Class<?> type) {
        ShapeUI selectUI = new ShapeUI();
        // Minimum frame size is text size plus horizontal padding plus SHAPE_PADDING; with the
        // defaults that is 30 + 10 + 5 + 20 = 65.
        selectUI.setMinShowSize(mTextSize + mPadding.left + mPadding.right + SHAPE_PADDING);
        selectUI.setOnSelectedChangedListener(new SelectionUI.OnSelectedChangedListener() {

            @Override
            public void onMutipleSelected(final NodeSequence nodes) {
                // The reorder is posted through getHandler, so it runs after this callback
                // returns, and the view must be attached for that. A multi-selection that contains
                // a text block ends text editing, since only a single block can be typed into.
                Runnable run = new Runnable() {

                    @Override
                    public void run() {
                        EditableContainer container = getEditable();
                        if (container != null) {
                            container.moveToTop(nodes);
                        }
                        //多选中包括文字块
                        if (isHaveTextBlockNode(nodes) && nodes.size() > 1) {
                            endEditTextBlock();
                        }
                    }
                };
                mIsSelectionNode = true;
                getHandler().post(run);

            }

            @Override
            public void onEmptySelected() {
                // An empty selection only clears the flag; a raised node stays in place until
                // onClearSelected.
                mIsSelectionNode = false;

            }

            @Override
            public void onClearSelected() {
                // When a selection is cleared, the raised node goes back to its recorded index
                // before the flag drops.
                restoreNodeIndex();
                mIsSelectionNode = false;

            }

            @Override
            public void onSingleSelected(DataNode dnode) {
                // A single selection raises the node and records its old index, and it starts text
                // editing or the audio layer depending on the node type.
                changeNodeIndexToTop(dnode, type);
                mIsSelectionNode = true;

            }
        });

        selectUI.setOnSelectionItemClickListener(new ShapeUI.OnSelectionItemClickListener() {

            @Override
            public boolean beforeClick(SelectionItem item) {
                // While a text block is edited, a hit on the frame position returns true straight
                // away. Any other item hides the cursor, word selection and paste button, and
                // afterClick shows the cursor again. With an audio node active, only a frame hit
                // returns true.
                boolean bRet = false;
                if (mTextBlockNode != null && item != null) {
                    if (item.mPosition == AbstractShape.POS_FRAME) {
                        return true;
                    }
                    setCursorVisiable(false);
                    hideWordSelectionStatu();
                    hidePasteButton();

                }
                if (mAudioNode != null && item != null) {
                    if (item.mPosition == AbstractShape.POS_FRAME) {
                        bRet = true;
                    }
                }
                return bRet;
            }

            @Override
            public void afterClick(SelectionItem item) {
                // Mirrors beforeClick: frame hits change nothing, and other items restore the
                // cursor that beforeClick hid.
                if (mTextBlockNode != null && item != null) {
                    if (item.mPosition == AbstractShape.POS_FRAME) {
                        return;
                    }
                    setCursorVisiable(true);
                }

            }
        });
        return selectUI;
    }

    //结束文字块输入
    private void endEditTextBlock() {
        // Pending composing text is committed first, so IME text still being typed lands in the
        // block before the emptiness test. An empty block is removed through an undoable action
        // unless it carries the recognizer style or has no style attribute at all.
        if (mTextBlockNode != null) {
            Log.d("III", "endEditTextBlock");
            if (mInputConnection != null) {
                mInputConnection.applyComposingText();
            }
            NodeSequence nodeSeq = mTextBlockNode.getChildren();
            if (nodeSeq == null || nodeSeq.size() == 0) {
                StrokeColorAttribute color = mTextBlockNode.getAttribute(StrokeColorAttribute.class);
                if (color != null && color.getValue() != RECOGNIZER_TEXTBLOCK_STYLE) {
                    removeGraphicNode(mTextBlockNode);
                }
            }
            // The field is cleared before the input layer is unloaded, so nothing reached from
            // removeTextBlockInputUI sees a block still being edited.
            mTextBlockNode = null;
            removeTextBlockInputUI();
        }
    }


    /*根据图元获得图形变换矩阵*/
    private Matrix getTransform(HandwritingStrokes n) {
        // All TransformAttributes are combined by pre-concatenation, so later attributes act on
        // points first. For attrs [translate(10,0), scale(2)], the point (1,0) scales to (2,0),
        // then moves to (12,0). With no attributes the result is null.
        TransformAttribute[] attrs = n.getAttributes(TransformAttribute.class);
        int size = (attrs == null ? 0 : attrs.length);

        Matrix result = null;

        for (int i = 0; i < size; i++) {
            TransformAttribute ta = attrs[i];

            Matrix m = ta.getMatrix();
            if (result != null) {
                // A copy is made before preConcat, so the matrix already in result is never
                // modified in place.
                Matrix combined = new Matrix(result);
                combined.preConcat(m);
                m = combined;
            }
            result = m;
        }

        return result;
    }

    private void initPrintFlag() {
        // Sets the static print flag on Log to false during init.
        Log.mIsPrint = false;
    }

    /*add Node @param DataNode node @hide */
    private void insertGraphicNode(DataNode node) {
        // Puts the node at index 0, wrapped in AttributeWrapper, directly on the container. No
        // undo action is recorded, and the node is then selected.
        EditableContainer container = getEditable();
        if (container == null) {
            return;
        }
        container.insertNode(0, new AttributeWrapper(node));
        selectGraphicNode(node);
    }

    //判断节点序列中是否存在文字块
    private boolean isHaveTextBlockNode(NodeSequence nseq) {
        // Stops at the first TextBlockNode; an empty sequence gives false.
        boolean bRet = false;
        for (int i = 0; i < nseq.size(); i++) {
            DataNode node = nseq.get(i);
            if (node instanceof TextBlockNode) {
                return true;
            }
        }
        return bRet;
    }

    /*remove Graphic Node @param DataNode node @hide */
    private void removeGraphicNode(DataNode node) {
        // Uses the children of the ink data itself, which is a different lookup from getEditable's
        // root children; if they are not editable, nothing happens.
        NodeSequence root = getInkData().getChildren();
        if (!(root instanceof EditableContainer)) {
            return;
        }
        addAndDoAction(ActionFactory.createRemoveAction((EditableContainer) root, node));
    }

    /*remove InputUI*/
    private void removeTextBlockInputUI() {
        // Requires a CompositeUI current layer. Both stacked layers from addTextBlockInputUI are
        // removed, and onUnload runs first, only when the input layer is actually present.
        CompositeUI ui = (CompositeUI) getUI();
        TextBlockInputUI input = ui.getUI(TextBlockInputUI.class);
        if (input != null) {
            input.onUnload();
        }
        ui.removeUI(TextBlockInputUI.class);
        ui.removeUI(InterceptUI.class);
        mInputUI = null;
        showSoftInput(false);
    }

    private void restartSoftInput() {
        // Restarting input makes the IME drop its own composing state after applyComposingText has
        // committed the text on the view side.
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("III", "restartSoftInput");
        mInputMethodManager.restartInput(this);
    }

    /*执行选择图元*/
    private void selectGraphicNode(DataNode node) {
        // Only text blocks that are not RegionData, bitmaps and audio nodes are selected; for any
        // other node nothing happens. The current edit is ended and the old selection cleared
        // before the new node is selected.
        if (node instanceof TextBlockNode && !(node instanceof RegionData)
                || node instanceof BitmapNode
                || node instanceof RootDocNode) {
            getUI().endEdit();
            ShapeUI ui = getUI(ShapeUI.class);
            if (ui != null) {
                ui.clearSelection();
                ui.selectGraphicNode(node);
            }
        }


    }


    /*设置渲染刷新监听*/
    private void setRenderRefreshListener() {
        // Bridges renderer damage to view invalidation; it has to be reinstalled whenever the
        // editor, and therefore the renderer, changes.
        InkRenderer renderer = mInkEditor.getRenderer();

        if (renderer != null) {
            renderer.setInvalidateListener(new InvalidateListener() {
                @Override
                public boolean onInvalidate(RectF bounds) {

                    // Null or empty bounds repaint the whole view. Otherwise the document-space
                    // bounds go through the view transform and are rounded outward, so (1.2, 1.5,
                    // 3.4, 3.6) under identity becomes Rect(1, 1, 4, 4).
                    if (bounds == null || bounds.isEmpty()) {
                        invalidate();
                    } else {
                        Rect rect = new Rect();
                        RectF rf = new RectF(bounds);
                        getInkEditor().getRenderer().getViewTransform(viewTransform);
                        viewTransform.mapRect(rf);
                        rf.roundOut(rect);
                        invalidate(rect);
                    }
                    return true;
                }
            });
        }
    }

    /*设置资源*/
    private void setUpResource() {
        mRmanager.setupResource(getContext());
    }


    /*设置窗口边界*/
    private void setWindowBound() {
        // The renderer gets the window bounds from WindowUtil; onSizeChanged calls this again
        // after every resize.
        Rect frame = WindowUtil.getWindowBounds(getContext());
        mInkEditor.getRenderer().setWindowBounds(frame);
    }


    private void showSoftInput(boolean bshow) {
        Log.d("III", "showSoftInput:" + bshow);
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bshow) {
            // If showSoftInput reports failure, the keyboard is forced through the window token
            // instead. Hiding always goes through the window token.
            if (!mInputMethodManager.showSoftInput(this, 0)) {
                mInputMethodManager.toggleSoftInputFromWindow(getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }

    }


    /*启动文字模式*/
    private void startEditTextBlock(TextBlockNode node, Class<?> type) {
        // The field is set before the input layer is built, so callbacks fired during
        // addTextBlockInputUI already see the active block.
        mTextBlockNode = node;
        addTextBlockInputUI(node, type);
    }

    public boolean IsOnlyDispatchTouch() {
        return mIsOnlyDispatchTouch;
    }

    protected void addAction(UndoableAction action) {
        // Records the action in the undo manager without the doAndAdd step used by addAndDoAction.
        mUndoRedo.addAction(action);
    }

    /*执行并记录可撤销操作*/
    public void addAndDoAction(UndoableAction action) {
        // Used by addGraphicNode, insertGraphicNodes and both remove helpers. Because canUndo then
        // becomes true, isDataModeifed reports these edits.
        mUndoRedo.doAndAdd(action);
    }

    /*add node*/
    public void append(Object node) {
        // Adds directly with no undo action. The argument must be a DataNode and the root children
        // must be editable.
        EditableContainer root = getEditable();
        root.addNode((DataNode) node);
    }

    /*是否可以恢复*/
    public boolean canRedo() {
        return getUndoRedo().canRedo();
    }

    /*为真表示可以回退*/
    public boolean canUndo() {
        return getUndoRedo().canUndo();
    }

    /*移动节点索引*/
    public void changeNodeIndexToTop(DataNode node, Class<?> type) {
        // Any text editing ends first. For nodes other than audio, the node's current index and
        // identity are saved in mPos and mSelectedNode before it is raised, so restoreNodeIndex
        // can put it back later; a node at index 3 is reinserted at 3.
        endEditTextBlock();
        if (!(node instanceof RootDocNode)) {
            EditableContainer container = getEditable();
            mPos = container.indexOf(node);
            mSelectedNode = node;
            if (container != null) {
                container.moveToTop(node);
            }
        }
        if (node instanceof TextBlockNode) {
            Log.d("III", "endEditTextBlock222");
            startEditTextBlock((TextBlockNode) node, type);
        }
        // Audio nodes are not reordered. Their layer is ensured, they are made fully opaque
        // through AlphaAttribute 1, and then they are marked selected and immediately unselected
        // on the AudioOnlyUI.
        if (node instanceof RootDocNode) {
            Log.d("III", "endAudioNode222");
            reStartAudioOnlyUI((RootDocNode) node, type);
            AudioOnlyUI ui = ((CompositeUI) getUI()).getUI(AudioOnlyUI.class);

            if (ui != null) {
                AlphaAttribute alpha = node.getAttribute(AlphaAttribute.class);
                if (alpha != null) {
                    alpha.setValue(1);
                } else {
                    node.addAttribute(new AlphaAttribute(1));
                }
                ui.setToSelected(node, true);
                ui.setToSelected(node, false);
            }
        }
    }

    /*检查插入节点数目是否超出上限*/
    public int checkInsertNodeNumValid(DataNode[] nodeArray) {
        // Counts existing nodes plus incoming ones per kind. The result is 1 when bitmaps exceed
        // mImageNum, 2 when text blocks exceed mTextBlockNum, 3 when both do, and 0 otherwise.
        // With 4 bitmaps present, pasting 2 gives 6 > 5, so the result is 1 unless text blocks
        // also overflow.
        int type = 0;

        ChartData chartData = getInkData();
        // Despite the variable name, this holds the document's BitmapNodes; its size is the
        // existing image count.
        NodeSequence audioSeq = chartData.findNodes(BitmapNode.class);
        int curCount = 0;
        for (int i = 0; i < nodeArray.length; i++) {
            if (nodeArray[i] instanceof BitmapNode) {
                curCount++;
            }
        }
        int imageNum = audioSeq.size() + curCount;
        NodeSequence nseq = chartData.findNodes(TextBlockNode.class);
        curCount = 0;
        for (int i = 0; i < nodeArray.length; i++) {
            if (nodeArray[i] instanceof TextBlockNode) {
                curCount++;
            }
        }
        int textBlockNum = nseq.size() + curCount;
        // Both limits are tested before either alone, so the combined code 3 wins over 1 and 2.
        if (imageNum > mImageNum && textBlockNum > mTextBlockNum) {
            return 3;
        }
        if (imageNum > mImageNum) {
            return 1;
        }
        if (textBlockNum > mTextBlockNum) {
            return 2;
        }
        return type;
    }


    /*clear*/
    public void clear() {
        // Computed before clearing, because setInkData resets mIsDataModified to false and the undo
        // history is cleared. Data already modified stays modified, and clearing a canvas that had
        // nodes counts as a modification.
        boolean modifiedFlag = isDataModeifed() || (getCanvasGraphicsNodeData().length > 0);
        clearSelection();
        endEdit();
        clearUnodRedo();
        // An empty document replaces the current one through setInkData, which also reloads the
        // active layer and clears the modified flags; the line after this restores the flag
        // computed beforehand.
        ChartData chartData = NodeFactory.newInkData();
        NodeFactory.setChildren(chartData, NodeAttrUtil.toList(NodeFactory.newNodeArray()));
        setInkData(chartData);
        mIsDataModified = modifiedFlag;
    }

    /*clear selection*/
    public void clearSelection() {
        // Without a ShapeUI in the current layer, nothing happens.
        ShapeUI ui = getUI(ShapeUI.class);
        if (ui != null) {
            ui.clearSelection();
        }
    }

    /*clear unod redo*/
    protected void clearUnodRedo() {
        // Goes through getUndoRedo, which recreates the manager if needed, so this never sees a
        // null manager.
        getUndoRedo().clear();
    }

    /*复制图元到剪贴板*/
    public void clipboardCopy() {
        // A null result means there is no ShapeUI, and an empty array means nothing is selected;
        // both copy nothing. Failures while writing to the clipboard are printed and swallowed.
        DataNode[] nodes = getSelectedGraphicsNodes();
        if (nodes == null) {
            return;
        }
        try {
            if (nodes.length > 0) {
                Rect boundsRect = getSelectionBounds();
                ClipboardUtil.copyToClipboard(getContext(), nodes, boundsRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clipboardCut() {
        // Copy runs before removal because the removal clears the selection that clipboardCopy
        // reads.
        clipboardCopy();
        removeSelectedNodes();
    }

    public Uri clipboardPaste() {
        // Only passes the context and index 0 to ClipboardUtil; turning the Uri into nodes is left
        // to paste.
        return ClipboardUtil.pasteFromClipboard(getContext(), 0);
    }

    /*computeBounds*/
    public Rect computeBounds(Rect dest) {
        // Whole-document bounds from the renderer, rounded outward. If there is no data, no
        // renderer or no bounds, dest keeps what it held, and a fresh Rect stays (0,0,0,0).
        if (dest == null) {
            dest = new Rect();
        }

        ChartData data = getInkData();
        InkRenderer ir = getInkEditor().getRenderer();
        if (data != null && ir != null) {
            RectF contentBounds = ir.getBounds(data.getRoot(), true);
            if (contentBounds != null) {
                contentBounds.roundOut(dest);
            }
        }

        return dest;
    }

    /*computeBounds*/
    protected Rect computeBounds(Rect dest, DataNode[] nodes) {
        if (dest == null) {
            dest = new Rect();
        }

        if (nodes != null && nodes.length > 0) {
            InkRenderer ir = getInkEditor().getRenderer();
            if (ir != null) {
                // Starts empty. RectF.union replaces an empty rectangle with the first non-empty
                // bounds instead of stretching it to include the origin, so a single node at
                // (50,50,80,90) yields exactly that rectangle.
                RectF selbounds = new RectF();
                for (DataNode node : nodes) {
                    RectF r = ir.getBounds(node, true);
                    if (r != null) {
                        selbounds.union(r);
                    }
                }
                selbounds.roundOut(dest);
            }
        }

        return dest;
    }

    /*复制图形*/
    public Uri copy() {
        // Like clipboardCopy, but the nodes and their bounds go through ClipboardData and the
        // resulting Uri is returned. The result is null when there is no ShapeUI, nothing is
        // selected or writing fails.
        DataNode[] nodes = getSelectedGraphicsNodes();
        if (nodes == null) {
            return null;
        }

        try {
            if (nodes.length > 0) {
                Rect boundsRect = getSelectionBounds();
                return ClipboardData.writeNodes(nodes, boundsRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*释放InkEditor资源 dispose @see com.elnovex.util.Disposable#dispose()*/
    @Override
    public void dispose() {
        // Selection, edit state and undo history are cleared while the editor still exists, then
        // the editor is disposed. After this point getInkData returns null, so callers must not
        // use methods that reach the renderer directly, such as setTransform.
        clearSelection();
        endEdit();
        clearUnodRedo();

        if (mInkEditor != null) {
            mInkEditor.dispose();
        }
        mInkEditor = null;

        // Detaches the tree listener here too, in case dispose runs while the view is still
        // attached.
        if (mViewTreeListener != null) {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.removeGlobalOnLayoutListener(mViewTreeListener);
            observer.removeOnScrollChangedListener(mViewTreeListener);
        }
        mViewTreeListener = null;

        mInkCanvas = null;
        mAttributes = null;
        mRmanager = null;
        // Layers are replaced with the sentinel directly, without the onUnload call that setUI
        // would make.
        mUI = UI.NULL;
        mPrevUI = UI.NULL;
        mKeyListener = null;
        mInputConnection = null;
        mHandListener = null;
    }

    /**
     * Clears the audio node, unloads the audio layer if present, and removes both layers that
     * startAudioOnlyUI or reStartAudioOnlyUI stacked. The current layer must be a CompositeUI.
     */
    public void endAudioUI() {
        mAudioNode = null;
        CompositeUI ui = (CompositeUI) getUI();
        AudioOnlyUI audio = ui.getUI(AudioOnlyUI.class);
        if (audio != null) {
            audio.onUnload();
        }
        ui.removeUI(AudioOnlyUI.class);
        ui.removeUI(AudioInterceptUI.class);
    }

    /*执行ui endEdit方法*/
    public void endEdit() {
        // Delegates to whichever layer is current; with UI.NULL active, getUI returns null and
        // nothing happens.
        UI ui = getUI();
        if (ui != null) {
            ui.endEdit();
        }
    }

    /**
     * 将InkView渲染到Bitmap
     *
     * @return 返回渲染结果
     */
    public Bitmap exportBitmap() {
        // Renders the full view rectangle at view size; the result is null when the editor or
        // renderer is gone.
        InkEditor editor = getInkEditor();
        if (editor == null) {
            return null;
        }

        InkRenderer renderer = editor.getRenderer();
        if (renderer == null) {
            return null;
        }

        return renderer.renderBitmap(new Rect(0, 0, getWidth(), getHeight()));
    }

    public Bitmap exportBitmap(int width, int height) {
        // Uses the whole view as the source and passes the requested output size to the renderer.
        return exportBitmap(new Rect(0, 0, getWidth(), getHeight()), width, height);
    }

    public Bitmap exportBitmap(Rect sourceRect, int width, int height) {
        InkEditor editor = getInkEditor();
        if (editor == null) {
            return null;
        }

        InkRenderer renderer = editor.getRenderer();
        if (renderer == null) {
            return null;
        }

        return renderer.renderBitmap(sourceRect, width, height);
    }

    public ExportData[] exportData(RectF rect) {
        // select rewrites the rectangle it receives into document coordinates, so the caller's
        // rect has changed after this call. Only HandwritingStrokes among the hits are exported.
        DataNode[] nodes = select(rect, SELECT_INTERSECT);
        if (nodes.length == 0) {
            return new ExportData[0];
        }

        ArrayList<ExportData> result = new ArrayList<ExportData>();

        InkRenderer renderer = getInkEditor().getRenderer();

        int size = nodes.length;

        for (int i = 0; i < size; i++) {

            if (nodes[i] instanceof HandwritingStrokes) {

                HandwritingStrokes strokes = (HandwritingStrokes) nodes[i];

                ExportStrokes exportStrokes = new ExportStrokes(new Strokes(strokes.getStrokes()));

                // The renderer item for the strokes supplies the path and the style attributes;
                // the combined node transform comes from getTransform and may be null.
                StyleItem si = (StyleItem) renderer.getItem(strokes);

                exportStrokes.setRenderer(si.getPath());
                Matrix m = getTransform(strokes);
                exportStrokes.setTransform(m);

                ColorStyle cs = si.getAttribute(ColorStyle.class);

                if (cs != null) {
                    exportStrokes.setColor(cs.getValue());
                }

                RotationAttribute ra = si.getAttribute(RotationAttribute.class);

                if (ra != null) {
                    exportStrokes.setWidth(ra.getValue());
                }

                result.add(exportStrokes);


            }
        }

        if (result.isEmpty()) {
            return new ExportData[0];
        } else {
            return result.toArray(new ExportData[result.size()]);
        }
    }

    //获取所有录音节点
    public NodeSequence getAllAudioNode() {
        // Audio recordings are RootDocNode instances anywhere in the tree.
        return getInkData().findNodes(RootDocNode.class);
    }


    public Attributes getAttributes() {
        return mAttributes;
    }

    /*获取Canvas 画布中的笔迹数据*/
    public DataNode[] getCanvasGraphicsNodeData() {
        // Only the direct children of the first page are collected; later pages and nested nodes
        // are left out. A null document gives an empty array.
        final ChartData data = getInkData();

        final DataNode[] result;
        if (data == null) {
            result = new DataNode[0];
        } else {
            ArrayList<DataNode> l = new ArrayList<DataNode>();
            ListIterator<DataNode> ite = data.getPages();

            if (ite.hasNext()) {
                PageNode page = (PageNode) ite.next();
                ListIterator<DataNode> iterator = page.iterator();
                while (iterator.hasNext()) {
                    l.add((iterator.next()));
                }

            }

            result = new DataNode[l.size()];
            l.toArray(result);
        }
        return result;
    }

    public int getCurrentPattern() {
        return mCurrentInkPattern;
    }

    /**
     * Null is returned when the root's children are not editable.
     */
    protected EditableContainer getEditable() {
        // Assumes the editor has not been disposed, since data is dereferenced without a check.
        final ChartData data = getInkData();

        ChartRoot root = data.getRoot();
        NodeSequence o = root.getChildren();
        return (o instanceof EditableContainer) ? (EditableContainer) o : null;
    }

    public Scrawl.HandwritingEventListener getHandwritingEventListener() {
        return mHandListener;
    }

    /*获取插入图片最大数目 @return 返回最大数目*/
    public int getImageCount() {
        return mImageNum;
    }

    /*get InkCanvas*/
    public InkCanvas getInkCanvas() {
        if (mInkCanvas == null) {
            // Created on first request and kept; onDraw paints it only after this has happened and
            // needPaint is true.
            mInkCanvas = new InkCanvas(InkView.this);
        }
        return mInkCanvas;
    }

    public ChartData getInkData() {
        // Null after dispose, because mInkEditor is cleared there.
        return (mInkEditor != null ? mInkEditor.getInkData() : null);
    }

    public InkEditor getInkEditor() {
        return mInkEditor;
    }

    public InsertNodeValidCheck getInsertValidListener() {
        return mInsertValidListener;
    }

    public PointF getIntentFirstPointF() {
        // Gives (0,0) when there is no ShapeUI layer; otherwise it returns whatever point the
        // ShapeUI holds.
        PointF point = new PointF();
        ShapeUI shape = getUI(ShapeUI.class);
        if (shape != null) {
            point = shape.getIntentPoint();
        }
        return point;
    }

    public boolean getIntentTranslate() {
        ShapeUI shape = getUI(ShapeUI.class);
        if (shape != null) {
            return shape.getIntentTranslate();
        }
        return false;
    }

    public Rect getMargins() {
        return mMargins;
    }

    public ConnectionOfNodeWithView getNodeViewListener() {
        return mNodeViewListener;
    }

    /**
     * Joins the TextNode texts of each paragraph and ends every paragraph with a newline, the last
     * one included. Two paragraphs "ab" and "c" give "ab\nc\n", and an empty sequence gives "".
     * Each item must be a ParagraphNode, and non-text children are skipped.
     */
    public String getPatternString(NodeSequence nodes) {
        if (nodes == null) {
            return null;
        }

        String strRestult = "";
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ParagraphNode pnode = (ParagraphNode) nodes.get(i);
            NodeSequence nseq = pnode.getChildren();
            for (int j = 0; j < nseq.size(); j++) {
                DataNode node = nseq.get(j);
                if (!(node instanceof TextNode)) {
                    continue;
                }
                TextNode text = (TextNode) node;
                strRestult += text.getText();
            }
            strRestult += "\n";
        }
        return strRestult;
    }

    public Rect getRectFromClipboard(Uri uri) {
        return ClipboardData.readRect(uri);
    }


    //获取当前选中的录音节点
    public DataNode getSelectedAudioNode() {
        // Returns the first audio node in the ShapeUI selection, or null.
        ShapeUI shape = getUI(ShapeUI.class);
        if (shape != null) {
            DataNode[] dnodes = shape.getSelectedGraphicsNode();
            for (int i = 0; i < dnodes.length; i++) {
                if (dnodes[i] instanceof RootDocNode) {
                    return dnodes[i];
                }
            }
        }
        return null;
    }

    /*获取选中的图形对象 @return DataNode[] group for nodes*/
    public DataNode[] getSelectedGraphicsNodes() {
        ShapeUI ui = getUI(ShapeUI.class);
        // A null result means there is no ShapeUI, which callers such as copy distinguish from an
        // empty selection.
        return (ui == null) ? null : ui.getSelectedGraphicsNode();
    }

    /*获取当前选中录音节点的状态*/
    public DataNode getSelectedStatusAudioNode() {
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            return ui.getSelectAudioNode();
        }
        return null;
    }

    /*获取选中的笔迹对象*/
    public DataNode[] getSelectedStrokeNodes() {
        // Drops text blocks and bitmaps from the ShapeUI selection and keeps everything else. One
        // list is walked while the other is edited, so removal does not disturb the loop.
        ShapeUI ui = getUI(ShapeUI.class);
        DataNode[] nodes = null;
        if (ui == null) {
            return nodes;
        }
        nodes = ui.getSelectedGraphicsNode();
        List<DataNode> nodesList = NodeAttrUtil.toList(nodes);
        List<DataNode> removeNodesList = NodeAttrUtil.toList(nodes);
        for (DataNode node : nodesList) {
            if (node instanceof TextBlockNode || node instanceof BitmapNode) {
                removeNodesList.remove(node);
            }
        }
        nodes = removeNodesList.toArray(new DataNode[0]);
        return nodes;
    }

    /**
     * 获取选择模型
     */
    public NodeFinder getSelection() {
        // Null after dispose; otherwise it is the renderer's NodeFinder, which select relies on.
        return mInkEditor == null ? null : getInkEditor().getRenderer().getSelection();
    }

    public Rect getSelectionBounds() {
        // Rounded-out union of the selected nodes' bounds; empty when nothing is selected.
        return computeBounds(null, getSelectedGraphicsNodes());
    }

    //判断是否显示候选字控件
    public boolean getShowCandidateEditor() {
        return mShowCandidate;
    }

    /*获取画笔颜色 @return 返回画笔颜色*/
    public int getStrokeColor() {
        // Stored in the Attributes map under KEY_STROKE_COLOR; black until setStrokeColor is
        // called.
        return mAttributes.getInt("KEY_STROKE_COLOR", Color.BLACK);
    }


    /**
     * 获取画笔选中的bound
     */
    public Rect getStrokeSelectionBounds() {
        return computeBounds(null, getSelectedStrokeNodes());
    }

    /*获取画笔宽度 @return 返回画笔宽度*/
    public float getStrokeWidth() {
        // Stored under KEY_STROKE_WIDTH; 1 until setStrokeWidth is called.
        return mAttributes.getFloat("KEY_STROKE_WIDTH", 1);
    }

    /*获取文字模式的数目*/
    public int getTextBlockCount() {
        // Undoes the +1 applied by setTextBlockCount, so the default internal 1000 reads as 999.
        return mTextBlockNum - 1;
    }

    /*得到提在字符串*/
    public String getTextPatterString() {
        final DataNode textPatternNode = getTextPatternNode();
        // Null when there is no recognizer block; otherwise it is the block's paragraphs flattened
        // by getPatternString.
        return (textPatternNode == null ? null : getPatternString(((ContainerNode) textPatternNode).findNodes(ParagraphNode.class)));
    }

    /*得到提在数据节点*/
    public DataNode getTextPatternNode() {
        final ChartData data = getInkData();
        // Returns the first text block whose StrokeColorAttribute holds
        // RECOGNIZER_TEXTBLOCK_STYLE; other blocks and blocks without the attribute are skipped.
        NodeSequence allTextBlockNode = data.findNodes(TextBlockNode.class);
        for (int i = 0; i < allTextBlockNode.size(); i++) {
            TextBlockNode node = (TextBlockNode) allTextBlockNode.get(i);
            StrokeColorAttribute atr = node.getAttribute(StrokeColorAttribute.class);
            if (atr != null && atr.getValue() == RECOGNIZER_TEXTBLOCK_STYLE) {
                return node;
            }
        }
        return null;
    }

    public float getTransValue() {
        return mTransValue;
    }

    /*得到变换矩阵*/
    public Transform getTransform() {
        // The renderer itself serves as the Transform.
        return getInkEditor().getRenderer();
    }

    /*取当前ui，若NULL则空*/
    public UI getUI() {
        // Turns the internal sentinel into null, so callers can test for "no layer".
        return mUI == UI.NULL ? null : mUI;
    }

    public <T> T getUI(Class<T> cls) {
        // Returns the current layer when it has the requested type. Otherwise a CompositeUI is
        // searched, and any other layer gives null. For example, getUI(ShapeUI.class) finds the
        // ShapeUI inside the scrawl composite, while getUI(CompositeUI.class) returns the
        // composite itself.
        Object ui = getUI();
        if (ui == null) {
            return null;
        }

        if (!cls.isInstance(ui)) {
            if (ui instanceof CompositeUI) {
                ui = ((CompositeUI) ui).getUI(cls);
            } else {
                ui = null;
            }
        }
        return (T) ui;
    }

    /**
     * 获取可以恢复的管理类
     */
    public EditAction getUndoRedo() {
        // Recreates the manager at the default depth if the field is null.
        if (mUndoRedo == null) {
            mUndoRedo = new UndoRedoManager(DEFAULT_UNDO_REDO_DEPATH);
        }
        return mUndoRedo;
    }

    /*获取屏幕密度 @return windowdensity*/
    public float getWindowdensity() {
        return mScreenDes;
    }

    //隐藏回复复制控件
    public void hideCopyPasteButton() {
        ShapeUI ui = getUI(ShapeUI.class);
        if (ui != null) {
            ui.hideCopyPasteEntendButton();
        }
    }

    //隐藏回复粘贴控件
    public void hidePasteButton() {
        // Calls through mInputUI once a TextBlockInputUI is found in the current layer.
        TextBlockInputUI input = getUI(TextBlockInputUI.class);
        if (input != null) {
            mInputUI.hidePasteButton();
        }
    }

    //隐藏复制或删除选择
    public void hideWordSelectionStatu() {
        // Hides the copy and delete choices of word selection; without a text input layer nothing
        // happens.
        TextBlockInputUI input = getUI(TextBlockInputUI.class);
        if (input != null) {
            input.setWordSelectionVisiable(false);
        }
    }

    protected void init() {

        // Native pen libraries are installed before anything touches the renderer. The order below
        // matters: the refresh listener, window bounds and density configure the renderer built by
        // the field initializer, the scrawl layer is set before the input connection exists, and
        // enabling key events is what lets onCheckIsTextEditor report true.
        Libraries.install(this.getContext());
        initPrintFlag();
        // FrameLayout skips onDraw by default; clearing willNotDraw lets the renderer paint. Touch
        // focusability lets the view take key and IME focus.
        setWillNotDraw(false);
        setFocusableInTouchMode(true);

        /*设置渲染刷新区域监听，invalidate */
        setRenderRefreshListener();

        /*设置绘制区域的范围*/
        setWindowBound();

        /*设置屏幕密度*/
        setWindowdensity();

        /*设置资源调整*/
        setUpResource();

        /*执行默认的的笔迹模式*/
        setScrawlUI();

        /*设置输入连接*/
        mInputConnection = new InkInputConnection(this, false);

        /*接收按键事件*/
        receiveKeyEvent(true);

    }

    /**
     * 插入一段录音
     *
     * @param rect
     * @param path
     */
    public void insertAudio(RectF rect, String path) {
        // A null path inserts nothing. The current audio status, duration and progress fields are
        // stored on the node as BackgroundColor, ElementId and OffsetAttribute, next to its bounds
        // and full alpha.
        if (path == null) {
            return;
        }
        RootDocNode rootDocNode = NodeFactory.newAudioNode();
        rootDocNode.setPath(path);
        BoundsAttribute bound = new BoundsAttribute(rect);
        rootDocNode.addAttribute(bound);

        BackgroundColor backcolor = new BackgroundColor(mAudioStatus);
        rootDocNode.addAttribute(backcolor);

        ElementId eleId = new ElementId(mAudioDuration);
        rootDocNode.addAttribute(eleId);

        OffsetAttribute offset = new OffsetAttribute(mAudioProgressBar);
        rootDocNode.addAttribute(offset);

        AlphaAttribute alpha = new AlphaAttribute(1);
        rootDocNode.addAttribute(alpha);

        addGraphicNode(rootDocNode);
        // After the undoable insert and selection, the audio layer, if present, is told about the
        // new node.
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.handleAddAudioNode(rootDocNode, this);
        }
    }


    public void insertAudio(RootDocNode node) {
        // Inserts a prepared audio node with no extra attributes, then notifies the audio layer,
        // as the path-based overload does.
        addGraphicNode(node);

        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.handleAddAudioNode(node, this);
        }

    }

    /*插入图形数据*/
    public void insertGraphicNodes(NodeSequence nodes) {
        // The whole sequence goes in as a single insert action, so one undo removes every pasted
        // node.
        EditableContainer container = getEditable();
        if (container == null) {
            return;
        }
        addAndDoAction(ActionFactory.createInsertAction(container, nodes));
    }

    /*
     * 插入一张图片
     * @param x, y 图片的位置
     * */
    public void insertImage(float x, float y, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The bitmap is placed by a translation-only TransformAttribute, so (x, y) is its top-left
        // corner in document coordinates. A null bitmap inserts nothing.
        Matrix matrix = new Matrix();
        matrix.setTranslate(x, y);


        BitmapNode dataNode = NodeFactory.newBitmapNode();
        dataNode.setBitmap(bitmap);
        TransformAttribute transform = new TransformAttribute(matrix);
        dataNode.addAttribute(transform);

        addGraphicNode(dataNode);
    }
    //methods for adding new objects in the screen

    //Insert a text block node.
    public void insertTextBlock(RectF rect) {
        // Outside text pattern, the selection layer is queried for nodes intersecting rect with
        // the arguments 1 and 50; the return value is not used.
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            SelectionUI select = getUI(SelectionUI.class);
            if (select != null) {
                select.getIntersectingNode(rect, 1, 50.0F);
            }
        }
        // The block gets bounds, font, size, z-order 0, padding as ClipBounds, fill colour, and
        // the style code carried in a StrokeColorAttribute.
        TextBlockNode tBlock = NodeFactory.newTextBlockNode();
        BoundsAttribute b = new BoundsAttribute(rect);
        tBlock.addAttribute(b);

        FontNameAttribute font = new FontNameAttribute(mTextFont);
        tBlock.addAttribute(font);

        TextSizeAttribute fontSize = new TextSizeAttribute(mTextSize);
        tBlock.addAttribute(fontSize);

        ZOrderAttribute zorder = new ZOrderAttribute(0);
        tBlock.addAttribute(zorder);

        ClipBounds cb = new ClipBounds(mPadding);
        tBlock.addAttribute(cb);

        FillColorAttribute fill = new FillColorAttribute(mTextBackgroundColor);
        tBlock.addAttribute(fill);

        StrokeColorAttribute stroke = new StrokeColorAttribute(mTextBlockStyle);
        tBlock.addAttribute(stroke);

        // The one-shot style and background are reset right after use. After setCurrentPattern
        // creates a recognizer block, the next call makes an ordinary block with the default fill.
        mTextBlockStyle = DEFAULT_TEXTBLOCK_STYLE;
        mTextBackgroundColor = DEFAULT_TEXT_BACKGROUND_COLOR;
        // Each new block starts with one empty paragraph (padding 1, margin 0), and typed text
        // goes into it.
        ParagraphNode paraNode = NodeFactory.newParagraphNode();
        PaddingAttribute pad = new PaddingAttribute(1);
        paraNode.addAttribute(pad);
        MarginAttribute margin = new MarginAttribute(0.0F);
        paraNode.addAttribute(margin);
        NodeFactory.setChildren(tBlock, NodeAttrUtil.toList(paraNode));
        addGraphicNode(tBlock);
    }

    //Insert a text block by recognized result.
    public void insertTextBlock(RectF rect, String result) {
        // Recognized text reaches the block only if a TextBlockInputUI is in the current layer
        // once the insert and selection are done; otherwise the result is dropped.
        insertTextBlock(rect);
        TextBlockInputUI input = getUI(TextBlockInputUI.class);
        if (input != null) {
            input.inputText(result);
        }
    }

    public final boolean isCopyPasteEnable() {
        return mCopyPasteEnabled;
    }

    public boolean isDataModeifed() {
        // The flag is sticky: once canUndo has been true it stays true even after everything is
        // undone, until setInkData resets it.
        if (!mIsDataModified) {
            mIsDataModified = canUndo();
        }
        return mIsDataModified;
    }

    public boolean isEarseMode() {
        return mOnlyEarse;
    }

    public final boolean isFingleLongPressEnable() {
        return mFingLongPressEnable;
    }

    public boolean isHasShapeNode() {
        boolean result = false;
        final ChartData data = getInkData();
        // True when the document contains any StrokesData node.
        NodeSequence shape = data.findNodes(StrokesData.class);
        if ((shape != null) && (shape.size() > 0)) {
            return true;
        }

        return result;
    }

    public boolean isModifyForNotUnRedo() {
        return mIsModifiedNotUnRedo;
    }

    public boolean isSelectedAudioNode(DataNode[] dnodes) {

        // True for the first audio node or recognizer-style text block found; an empty array gives
        // false.
        for (int i = 0; i < dnodes.length; i++) {
            if (dnodes[i] instanceof RootDocNode) {
                return true;
            }
            if (dnodes[i] instanceof TextBlockNode) {
                StrokeColorAttribute stroke = dnodes[i].getAttribute(StrokeColorAttribute.class);
                if (stroke != null && stroke.getValue() == RECOGNIZER_TEXTBLOCK_STYLE) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSelectedMode() {
        return mOnlySelected;
    }

    public boolean isSelectedStrokesNode() {
        // Scans the ShapeUI selection from the end and answers whether any handwriting strokes are
        // selected.
        ShapeUI shape = getUI(ShapeUI.class);
        if (shape != null) {
            DataNode[] nodes = shape.getSelectedGraphicsNode();
            for (int i = nodes.length - 1; i >= 0; i--) {
                if (nodes[i] instanceof HandwritingStrokes) {
                    return true;
                }
            }
        }
        return false;
    }


    public boolean isSelectionNode() {
        return mIsSelectionNode;
    }

    //表示侧键能否被侦听
    public final boolean isSideKeyEnable() {
        return mSideKeyEnabled;
    }

    //判断笔迹是否属于文字提在笔迹
    public boolean isTextPatternNode(NodeSequence nseq) {
        // Same test as getTextPatternNode, limited to the given sequence.
        boolean bRet = false;
        for (int i = 0; i < nseq.size(); i++) {
            DataNode dnode = nseq.get(i);
            if (dnode instanceof TextBlockNode) {
                StrokeColorAttribute stroke = dnode.getAttribute(StrokeColorAttribute.class);
                if (stroke != null && stroke.getValue() == RECOGNIZER_TEXTBLOCK_STYLE) {
                    return true;
                }
            }

        }
        return bRet;
    }

    /**
     * 从文件读取笔迹数据
     *
     * @return 读取成功返回true
     */
    public boolean load(String path) {
        // The new document is installed only after a complete read, so any failure leaves the
        // current data and undo history untouched and returns false. Margins must be set before
        // this call to affect parsing, and the reader is closed whether or not reading succeeds.
        InkFileReader r = null;
        boolean result = false;

        ChartData inkData = NodeFactory.newInkData();
        try {
            InkArchive reader = new InkArchive();

            if (mMargins != null) {
                reader.setMargins(mMargins.left, mMargins.top, mMargins.right, mMargins.bottom);
            }


            r = new InkFileReader(path);
            reader.read(r, inkData);

            setInkData(inkData);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(r);
        }

        return result;
    }

    public void loadAudioView() {
        // Asks the audio layer, if present, to load its event collection for this view.
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.loadEventCollection(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The layer hears of the resize first, with the old size. Window bounds are then
        // refreshed, the renderer resized, and a full redraw requested.
        super.onSizeChanged(w, h, oldw, oldh);

        mUI.onViewSizeChanged(oldw, oldh);

        setWindowBound();
        Log.print("docSize", "InkFramework onSizeChanged():\u3000w = " + w + ", h = " + h);
        InkEditor editor = getInkEditor();
        if (editor != null) {
            editor.getRenderer().setSize(w, h);
        }

        //重新执行绘制程序
        invalidate();
    }

    public void onAgentAction(String path) {

    }

    public void onAgentAction(DataNode[] nodes) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is guarded by the null check, so repeated attaches never add the listener
        // twice; onDetachedFromWindow and dispose clear the field so the next attach registers
        // again.
        ViewTreeObserver observer = getViewTreeObserver();

        if (mViewTreeListener == null) {
            mViewTreeListener = new ViewTreeListener();
            observer.addOnGlobalLayoutListener(mViewTreeListener);
            observer.addOnScrollChangedListener(mViewTreeListener);
        }

        // The current layer reloads each time the view is attached, after the tree listener is in
        // place.
        mUI.onLoad(this);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // IME support follows receiveKeyEvent: with no key listener installed, the view is not a
        // text editor and no connection is created.
        return mKeyListener != null;
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = null;
        if (onCheckIsTextEditor()) {
            // Initialize EditorInfo
            outAttrs.actionLabel = null;
            // Plain text input with a Next action; the label is cleared.
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
            outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT;

            // If dispose has cleared the custom connection, a default BaseInputConnection is used
            // instead.
            if (mInputConnection != null) {
                conn = mInputConnection;
            } else {
                conn = new BaseInputConnection(this, false);
            }
        }
        return conn;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed and the layer unloaded before super detaches the view.
        ViewTreeObserver observer = getViewTreeObserver();
        if (mViewTreeListener != null) {
            observer.removeGlobalOnLayoutListener(mViewTreeListener);
            observer.removeOnScrollChangedListener(mViewTreeListener);
            mViewTreeListener = null;
        }
        mUI.onUnload();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The renderer paints the document first and the optional InkCanvas overlay is drawn on
        // top. After dispose only the overlay can paint.
        if (mInkEditor != null) {
            InkRenderer renderer = mInkEditor.getRenderer();
            renderer.draw(canvas);
        }

        // 画布
        if (mInkCanvas != null && mInkCanvas.needPaint()) mInkCanvas.paintComponent(canvas);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // The superclass always handles the hover event first; the layer's verdict can only turn
        // the result into true.
        boolean handle = super.onHoverEvent(event);

        return (mUI.onHover(this, event)
                ?
                true : handle);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onSetupActionBar() {
    }

    public void onStartActionBar() {

    }

    //开始选词时的回调
    public void onStartSelectionWord() {

    }

    public void onStopActionBar() {

    }

    public void onStopSelectionWord() {

    }

    //文字模式滑动需要执行的动作
    public void onTextPatternScroll() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retVal = true;

        // In dispatch-only mode the event is reported unhandled and the layer never sees it, which
        // lets it reach other handlers.
        if (mIsOnlyDispatchTouch) {
            retVal = false;
        } else {
            retVal = super.onTouchEvent(event);

            // Every touch first clears the audio layer's selection mark, then the layer gets the
            // event; if the layer consumes it, true is returned regardless of the superclass.
            setOtherSelectedStatus(null);

            if (mUI.onTouch(this, event)) {
                retVal = true;
            }
        }
        return retVal;
    }

    /*粘贴*/
    public void paste(Uri uri) {
        paste(uri, null);
    }

    /**
     * 粘贴
     *
     * @param uri
     * @param pos 预期粘贴位置的左上角，null表示使用复制结果的左上角
     */
    public void paste(Uri uri, RectF pos) {
        if (uri == null) {
            return;
        }

        // Clipboard nodes are offset to pos's top-left, or by 0 when pos is null. Nothing is
        // inserted when the count check fails; the listener, if set, receives code 1, 2 or 3 from
        // checkInsertNodeNumValid.
        DataNode[] nodes = ClipboardData.readNodes(uri, pos == null ? 0 : pos.left, pos == null ? 0 : pos.top);
        if (nodes != null && nodes.length > 0) {
            int validFlag = checkInsertNodeNumValid(nodes);
            if (validFlag != 0) {
                if (mInsertValidListener != null) {
                    mInsertValidListener.checkNodeInsertValid(validFlag);
                }
                return;
            }

            // One wrapper serves both the insert action and the new selection, so the pasted nodes
            // are exactly the ones selected.
            AttributeWrapper wrapper = new AttributeWrapper(nodes);
            insertGraphicNodes(wrapper);

            //清除原有的选中，选中新粘贴的图元
            selectGraphicNodes(wrapper);

            onAgentAction(nodes);
        }
    }

    public void reStartAudioOnlyUI(RootDocNode node, Class<?> type) {
        // The node is always recorded, but layers are stacked only when no AudioOnlyUI exists yet.
        // The current layer must be a CompositeUI.
        mAudioNode = node;
        CompositeUI ui = (CompositeUI) getUI();
        AudioOnlyUI audio = ui.getUI(AudioOnlyUI.class);
        if (audio == null) {
            audio = new AudioOnlyUI();
            audio.onLoad(this);
            ui.statckUI(type, audio);
            ui.statckUI(AudioOnlyUI.class, new AudioInterceptUI());
        }
    }

    //设置是否接收按键事件
    public void receiveKeyEvent(boolean bInterceptKeyEvent) {
        // Installing the listener also makes onCheckIsTextEditor true; removing it turns IME
        // support off for connections created later.
        if (bInterceptKeyEvent) {
            if (mKeyListener == null) {
                mKeyListener = new InkKeyListener();
                setOnKeyListener(mKeyListener);
            }
        } else {
            setOnKeyListener(null);
            mKeyListener = null;
        }
    }

    public void redo() {
        // Outside text pattern, selection and editing end before the step so the layers do not
        // keep references to changed nodes; in text pattern, typing state survives the redo.
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            clearSelection();
            endEdit();
        }
        EditAction edit = getUndoRedo();
        if (edit != null && edit.canRedo()) {
            edit.redo();
        }
    }

    //删除节点
    public void removeAudioNode(DataNode removeNode) {
        // Only notifies the audio layer; the node itself stays in the document.
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.handleRemoveAudioNode(removeNode);
        }
    }

    /*remove graphics nodes @param NodeSequence nodes @hide */
    public void removeGraphicsNodes(NodeSequence nodes) {
        // All given nodes are removed in one undoable action.
        NodeSequence root = getInkData().getChildren();
        if (root instanceof EditableContainer) {
            addAndDoAction(ActionFactory.createRemoveAction((EditableContainer) root, nodes));
        }
    }

    //删除节点
    public void removeNodeView(DataNode matchDataNode) {
        // The node must be a RootDocNode. Its recording file is deleted, the node is taken out of
        // the container with no undo action, and then the audio layer is notified.
        if (matchDataNode != null) {
            EditableContainer container = getEditable();
            RootDocNode node = (RootDocNode) matchDataNode;
            File file = new File(node.getPath());
            if (file != null) {
                file.delete();
            }
            container.removeNode(matchDataNode);
            removeAudioNode(matchDataNode);
        }
    }


    /*removeSelectedNodes*/
    public void removeSelectedNodes() {
        // A single undoable removal covers the whole selection, then the selection is cleared.
        // Errors are printed, not thrown.
        DataNode[] nodes = getSelectedGraphicsNodes();
        if (nodes == null) {
            return;
        }
        try {
            if (nodes.length > 0) {
                removeGraphicsNodes(new AttributeWrapper(nodes));
                clearSelection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void resetTextBlock() {
        // Forgets the edited block and the raised node without reordering anything, unlike
        // restoreNodeIndex, and resets the input layer's cursor node.
        mTextBlockNode = null;
        mSelectedNode = null;
        if (mInputUI != null) {
            mInputUI.resetCursorNode();
        }
    }

    public void restoreNodeIndex() {
        // The node is reinserted at mPos only if it is still in the container; a node removed
        // meanwhile is just forgotten. mSelectedNode is always cleared at the end.
        endEditTextBlock();
        if (mSelectedNode == null) {
            return;
        }
        EditableContainer container = getEditable();
        if (container != null) {
            if (container.indexOf(mSelectedNode) != -1) {
                container.removeNode(mSelectedNode);
                container.insertNode(mPos, mSelectedNode);
            }
        }
        mSelectedNode = null;
    }


    /*移动文字笔迹*/
    public void restoreNodeToFront() {
        // Moves the recognizer text block to index 0 unless it is already there or missing.
        endEditTextBlock();
        EditableContainer container = getEditable();
        if (container != null) {
            DataNode textPatternNode = getTextPatternNode();
            if (textPatternNode != null) {
                int pos = container.indexOf(textPatternNode);
                if (pos != -1 && pos != 0) {
                    container.removeNode(textPatternNode);
                    container.insertNode(0, textPatternNode);
                }
            }
        }
    }

    /**
     * 保存笔迹数据到文件.
     *
     * @param path 文件的路径.
     * @return 保存成功返回true
     */
    public boolean save(String path) {
        // Saves with the default name "enote".
        return save(path, "enote");
    }

    /**
     * 保存笔迹数据到文件.
     *
     * @param path 文件的路径.
     * @return 保存成功返回true
     */
    public boolean save(String path, String name) {
        boolean result = false;
        InkFileWriter writer = null;


        try {
            ChartData inkData = getInkData();

            InkArchive ia = new InkArchive();

            // Only IOException is caught and turned into false; other exceptions reach the caller.
            // The writer is closed in every case.
            writer = new InkFileWriter(path, name);
            ia.write(inkData, writer);

            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(writer);
        }

        return result;
    }

    /**
     * Mode values for select.
     */
    public static final int SELECT_INTERSECT = 0;
    public static final int SELECT_MOSTLY_IN = 1;
    public static final int SELECT_ALL_IN = 2;

    /**
     * 在指定区域选择节点
     *
     * @return 节点列表
     */
    public DataNode[] select(RectF rect, int mode) {
        NodeFinder selection = getSelection();
        if (selection == null) {
            return NodeConstants.EMPTY_NODES;
        }

        InkRenderer renderer = getInkEditor().getRenderer();
        //将rect从view坐标系转换到doc坐标系
        Matrix m = new Matrix();
        // The document transform maps document to view, so its inverse maps the view rect into the
        // document. With a scale of 2, view rect (20,20,100,60) becomes (10,10,50,30). The
        // caller's rect is overwritten with this result.
        renderer.getDocTransform(m);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        RectF r = new RectF();
        Geometry.mapRect(rect, inverse, r);
        rect.set(r);

        NodeSequence selectedNodes = null;

        // SELECT_MOSTLY_IN runs selectIntersecting and SELECT_INTERSECT runs selectInside. Any
        // other mode leaves the result null, which returns the shared empty array.
        if (mode == SELECT_MOSTLY_IN) {
            selectedNodes = selection.selectIntersecting(rect, SelectionUI.RECT_SELECT_FILTER);
        } else if (mode == SELECT_INTERSECT) {
            selectedNodes = selection.selectInside(rect, SelectionUI.RECT_SELECT_FILTER);
        }

        //若没有选中任何笔迹，返回EMPTY
        return selectedNodes == null ? NodeConstants.EMPTY_NODES : selectedNodes.toArray();
    }

    //选中图形对象
    public void selectGraphicNodes(NodeSequence nodes) {
        // The previous selection is cleared first, so only the given nodes end up selected.
        ShapeUI ui = getUI(ShapeUI.class);
        if (ui != null) {
            ui.clearSelection();
            ui.selectGraphicsNodes(nodes);
        }
    }

    //设置属性表
    public void setAttributes(Attributes attributes) {
        // The map is stored by reference; stroke colour and width read from it afterwards.
        mAttributes = attributes;
    }

    //设置自动选择
    public void setAutoSelect() {
        // Forwards to the scrawl layer; without one nothing happens.
        ScrawlOnlyUI ui = getUI(ScrawlOnlyUI.class);
        if (ui != null) {
            ui.setAutoSelect();
        }
    }

    //设置是否使用cache
    public void setCacheEnable(boolean cache) {
        // Toggles the renderer cache when an editor and renderer exist.
        InkEditor editor = getInkEditor();
        if (editor != null) {
            InkRenderer renderer = editor.getRenderer();
            if (renderer != null) {
                renderer.setCacheEnabled(cache);
            }
        }

    }

    /*设置是否可以复制粘贴*/
    public void setCopyPasteEnable(boolean enable) {
        mCopyPasteEnabled = enable;
    }

    //设置当前模式：墨迹模式、文字模式
    public void setCurrentPattern(final int pattern) {
        // The pattern is stored before acting. Ink pattern sends the recognizer block to index 0;
        // any other value brings the existing recognizer block forward for editing, or creates one
        // in mPatternRect.
        mCurrentInkPattern = pattern;
        if (mCurrentInkPattern == DEFAULT_INK_PATTERN) {
            restoreNodeToFront();
        } else {
            DataNode textNode = getTextPatternNode();
            if (textNode != null) {
                setNodoFrontAndChangeToTop(textNode, ScrawlOnlyUI.class);
            } else {
                // The style and transparent background are one-shot values consumed by the
                // insertTextBlock call that follows.
                setTextBlockStyle(RECOGNIZER_TEXTBLOCK_STYLE);
                setTextBackground(0);
                insertTextBlock(mPatternRect, "");
            }
        }
    }

    /*设置光标可用性*/
    public void setCursorVisiable(boolean bVisiable) {
        // Needs a TextBlockInputUI in the current layer; otherwise nothing happens.
        TextBlockInputUI input = getUI(TextBlockInputUI.class);
        if (input != null) {
            input.setCursorVisiable(bVisiable);
        }
    }

    /*修改 doc 框大小*/
    public void setDocSize(int width, int height) {
        // Resizes the renderer's document frame if an editor exists.
        Log.print("docSize", "InkFramework setDocSize() w = " + width + ", h = " + height);
        InkEditor editor = getInkEditor();
        if (editor != null) {
            editor.getRenderer().setDocSize(width, height);
        }
    }

    /*设置擦除模式*/
    public void setEarseMode(boolean earse) {
        // Erase mode and selected mode exclude each other: turning one on clears the other's flag.
        mOnlyEarse = earse;
        if (mOnlyEarse) {
            mOnlySelected = false;
        }
    }

    @Override
    public void setEnabled(boolean flag) {
        // Acts only on real state changes. A second setEnabled(false) matches neither branch, so
        // mPrevUI is never overwritten with UI.NULL. Disabling ends the current edit before
        // parking the layer.
        if (isEnabled() && flag == false) {
            mUI.endEdit();
            mPrevUI = mUI;
            setUI(UI.NULL);
            super.setEnabled(flag);
        } else if (!isEnabled() && flag) {
            super.setEnabled(flag);
            setUI(mPrevUI);
        }
    }

    public void setEventListener(DataListener dataListener) {
        // The document must implement EventSource; the listener is registered with the flag true.
        ChartData data = getInkData();
        if (data != null) {
            ((EventSource) data).addListener(dataListener, true);
        }
    }

    //设置长按是否可用
    public void setFingLongPressEnable(boolean enable) {
        mFingLongPressEnable = enable;
    }

    /*设置监听*/
    public void setHandwritingEventListener(Scrawl.HandwritingEventListener listener) {
        this.mHandListener = listener;
    }

    /*设置插入图片最大数目 @param imageNum*/
    public void setImageNum(int imageNum) {
        mImageNum = imageNum;
    }

    public void setInkData(ChartData data) {
        // Installs the data, drops undo history, reloads the current layer against the new tree
        // and marks the data as unmodified.
        getInkEditor().setInkData(data);

        if (mUndoRedo != null) {
            mUndoRedo.clear();
        }


        mUI.onLoad(this);
        mIsDataModified = false;
        mIsModifiedNotUnRedo = false;
    }

    public void setInkEditor(InkEditor inkEditor) {
        // Rewiring the refresh listener is required because invalidation callbacks belong to the
        // new editor's renderer.
        mInkEditor = inkEditor;

        if (mUndoRedo != null) {
            mUndoRedo.clear();
        }

        setRenderRefreshListener();

        mUI.onLoad(this);
    }

    public void setInputConnection(InkInputConnection conn) {
        mInputConnection = conn;
    }


    /*设置插入节点数目校验的监听*/
    public void setInsertValidHandler(InsertNodeValidCheck listener) {
        mInsertValidListener = listener;
    }

    public void setIsOnlyDispatchTouch(boolean isOnlyDispatchTouch) {
        this.mIsOnlyDispatchTouch = isOnlyDispatchTouch;
    }

    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
    }

    /*设置绘制区域与边界的距离*/
    public void setMargins(int left, int top, int right, int bottom) {
        // Replaces the margins used by later load and setRecognizeUI calls; already loaded data is
        // not adjusted.
        mMargins = new Rect(left, top, right, bottom);
    }

    //设置undo状态
    public void setModifyForNotUnRedo(boolean isModifyForNotUnRedo) {
        mIsModifiedNotUnRedo = isModifyForNotUnRedo;
    }

    //设置监听节点
    public void setNodeViewHandler(ConnectionOfNodeWithView mListener) {
        mNodeViewListener = mListener;
    }

    //设置索引位置，并且根据具体类型执行操作
    public void setNodoFrontAndChangeToTop(DataNode node, Class<?> type) {
        // Text editing ends first. The node is moved to index 0 if it sits elsewhere and mPos
        // records 0 in that case, then it is raised and, for text blocks, editing starts.
        endEditTextBlock();
        EditableContainer container = getEditable();
        mPos = container.indexOf(node);
        if (mPos != -1 && mPos != 0) {
            container.removeNode(node);
            container.insertNode(0, node);
            mPos = 0;
        }

        if (container != null) {
            container.moveToTop(node);
        }

        if (node instanceof TextBlockNode) {
            Log.d("III", "endEditTextBlock222");
            startEditTextBlock((TextBlockNode) node, type);
        }


    }


    public void setOtherSelectedStatus(DataNode lastSelectedNode) {
        // A null node goes through to the audio layer too, which is how onTouchEvent clears its
        // mark.
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.setToSelected(lastSelectedNode, false);
        }
    }

    //初始化文字输入模式矩形区域
    public void setPatternLayout(Rect rect, Matrix transform) {
        // Applies only while no recognizer block exists, since an existing block keeps its bounds.
        // With a transform, rect is mapped into mPatternRect; without one it is copied as is.
        if (getTextPatternNode() == null) {
            if (transform == null) {
                mPatternRect.set(rect);
            } else {
                Geometry.mapRect(new RectF(rect), transform, mPatternRect);
            }
        }
    }

    //执行提在形状层
    public void setRecognizeUI() {
        // Builds the recognizer layer: a ShapeUI keyed to SpanTextUI plus a SpanTextUI set up with
        // the current text size, font, line height and margins.
        ShapeUI select = createSelectUI(SpanTextUI.class);
        SpanTextUI spanUI = new SpanTextUI(mRecognizer);
        spanUI.setTextSize(mTextSize);
        spanUI.setTextFont(mTextFont);
        spanUI.setLineHeight(mLineHeight);
        if (mMargins != null) {
            spanUI.setMargin(mMargins.left, mMargins.top, mMargins.right, mMargins.bottom);
        }
        CompositeUI ui = new CompositeUI();
        ui.addUI(select);
        ui.addUI(spanUI);

        // setUI unloads the previous layer before loading this one.
        setUI(ui);
    }

    //设置识别器
    public void setRecognizer(EditorContext recognizer) {
        mRecognizer = recognizer;
    }

    /*设置笔迹接受状态 @param accept*/
    public void setScrawlAccept(int accept) {
        ScrawlOnlyUI ui = getUI(ScrawlOnlyUI.class);
        if (ui != null) {
            ui.accept(accept);
        }
    }

    //执行墨迹形状层
    public void setScrawlUI() {
        // Default ink layer: selection, erase, audio and scrawl sub-layers in one CompositeUI,
        // with the selection layer keyed to ScrawlOnlyUI for later stacking.
        ShapeUI select = createSelectUI(ScrawlOnlyUI.class);
        CompositeUI ui = new CompositeUI();
        ui.addUI(select);
        ui.addUI(new EraseOnlyUI());
        ui.addUI(new AudioOnlyUI());
        ui.addUI(new ScrawlOnlyUI());

        setUI(ui);
    }

    /*设置选择模式*/
    public void setSelectedMode(boolean bSelect) {
        // Clears erase mode and passes 2 to the scrawl layer's accept.
        mOnlySelected = bSelect;
        if (mOnlySelected) {
            mOnlyEarse = false;
            setScrawlAccept(2);
        }
    }

    //设置文字模式情况下是否显示候选字
    public void setShowCandidateEditor(boolean mShow) {
        this.mShowCandidate = mShow;
    }


    /*设置侧键是否可用*/
    public void setSideKeyEnable(boolean enable) {
        mSideKeyEnabled = enable;
    }


    /*设置画笔颜色*/
    public void setStrokeColor(int color) {
        // Written into the shared Attributes map, so every holder of that map sees the new colour.
        mAttributes.putValue("KEY_STROKE_COLOR", color);
    }


    /*设置画笔宽度*/
    public void setStrokeWidth(float width) {
        mAttributes.putValue("KEY_STROKE_WIDTH", width);
    }


    //设置文字模式的背景
    public void setTextBackground(int color) {
        mTextBackgroundColor = color;
    }

    /*设置文字模式数目*/
    public void setTextBlockCount(int count) {
        // Stores count + 1: setTextBlockCount(10) gives 11, checkInsertNodeNumValid accepts a
        // total of 11 text blocks, and getTextBlockCount reports 10.
        mTextBlockNum = count + 1;
    }

    //设置文字模式样式
    public void setTextBlockStyle(int style) {
        mTextBlockStyle = style;
    }

    //设置文字字体
    public void setTextFont(String font) {
        mTextFont = font;
    }

    //设置文字大小
    public void setTextSize(int size) {
        mTextSize = size;
    }


    /*设置变换矩阵*/
    public void setTransform(Matrix matrix) {
        // Sets the view transform, then calls invalidate with null bounds.
        InkRenderer ir = getInkEditor().getRenderer();
        if (ir != null) {
            ir.setViewTransform(matrix);
            ir.invalidate((RectF) null);
        }
    }

    public void setTransValue(Matrix mMatrix) {
        // values[0] is MSCALE_X, so a matrix scaled by 1.5 gives 1.5. A null matrix leaves the
        // zero-filled array, so the value becomes 0.
        float[] values = new float[9];
        if (mMatrix != null) {
            mMatrix.getValues(values);
        }
        mTransValue = values[0];
    }

    public void setUI(UI newUI) {
        // Passing the current layer again is a no-op. Otherwise the old layer is unloaded before
        // the new one loads, and null becomes the UI.NULL sentinel.
        if (newUI == mUI) {
            return;
        }

        if (mUI != null) {
            mUI.onUnload();
        }
        mUI = newUI;
        if (mUI == null) {
            mUI = UI.NULL;
        }
        mUI.onLoad(this);
    }

    //设置屏幕密度
    public void setWindowdensity() {
        // Density goes to both the renderer and mScreenDes; init runs this after the editor
        // exists.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        InkRenderer renderer = getInkEditor().getRenderer();
        renderer.setDensity(metrics.density);
        mScreenDes = metrics.density;
    }

    //启动录音UI
    public void startAudioOnlyUI(Class<?> type) {
        // Stacks an audio layer and its AudioInterceptUI only when none is present; unlike
        // reStartAudioOnlyUI, mAudioNode is left alone.
        CompositeUI ui = (CompositeUI) getUI();
        AudioOnlyUI audio = ui.getUI(AudioOnlyUI.class);
        if (audio == null) {
            audio = new AudioOnlyUI();
            audio.onLoad(this);
            ui.statckUI(type, audio);
            ui.statckUI(AudioOnlyUI.class, new AudioInterceptUI());
        }
    }

    //停止提在，并更改状态
    public void stopPatternModeAction() {
        // Forwards to the audio layer; without one nothing happens.
        AudioOnlyUI ui = getUI(AudioOnlyUI.class);
        if (ui != null) {
            ui.stopPatternAction();
        }
    }

    /*复制笔迹*/
    public Uri strokeCopy() {
        // Like copy, but text blocks and bitmaps are filtered out and the bounds cover only the
        // remaining nodes.
        DataNode[] nodes = getSelectedStrokeNodes();
        if (nodes == null) {
            return null;
        }

        try {
            if (nodes.length > 0) {
                Rect boundsRect = getStrokeSelectionBounds();
                return ClipboardData.writeNodes(nodes, boundsRect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*平移图元*/
    public void translateNodes(NodeSequence nodes, float tx, float ty) {
        // Each node gets a new TransformAttribute whose matrix is its previous transform followed
        // by the translation. Without a previous transform, the translation alone is used.
        for (int i = 0; i < nodes.size(); i++) {
            DataNode node = nodes.get(i);
            Matrix matrix = new Matrix();
            TransformAttribute ta = node.getAttribute(TransformAttribute.class);
            if (ta != null)
                matrix = ta.getMatrix();

            matrix.postTranslate(tx, ty);
            node.addAttribute(new TransformAttribute(matrix));
        }


    }

    public void undo() {

        // Outside text pattern, selection and editing end before the step; in text pattern they
        // survive, matching redo.
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            clearSelection();
            endEdit();
        }

        EditAction edit = getUndoRedo();
        if (edit != null && edit.canUndo()) {
            edit.undo();
        }
    }

    protected boolean verifyDrawable(Drawable who) {
        // Every drawable is accepted as this view's own.
        return true;
    }

    /**
     * Keyed to AudioOnlyUI when stacked; it never consumes touches and endEdit does nothing.
     */
    private class AudioInterceptUI extends UI.AbstractUI {
        @Override
        public void endEdit() {

        }

        @Override
        public InkView getInkView() {
            return InkView.this;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Log.d("III", "Audio.....onTouch..........................");
            return false;
        }

    }

    //封装UI事件，输入
    private class InkInputConnection extends BaseInputConnection {
        /**
         * Text currently shown as composing in the block, or null. Its length is how many
         * characters clearComposingText deletes.
         */
        private String mComposingText;

        public InkInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        /**
         * Deletes one character per char of the composing text, so "abc" costs three
         * deleteText(false) calls. Null or empty composing text deletes nothing.
         */
        private void clearComposingText() {
            if (mComposingText == null || mComposingText.length() == 0) {
                return;
            }
            Log.d("III", "inputCommitText333");

            for (int i = 0; i < mComposingText.length(); i++) {
                if (mInputUI != null) {
                    mInputUI.deleteText(false);
                }
            }
            mComposingText = null;
        }

        /**
         * Empty or null text is ignored; otherwise it is inserted only while an input layer
         * exists.
         */
        private void inputCommitText(CharSequence text) {
            if (text == null || text.length() == 0) {
                return;
            }
            if (mInputUI != null) {
                Log.d("III", "inputCommitText");
                mInputUI.inputText(text.toString());
            }
        }

        /**
         * Inserted with a ComposingStyle span so it can be told apart from committed text. The
         * text is remembered even without an input layer, but empty text returns before that, so
         * mComposingText stays cleared.
         */
        private void inputComposingText(CharSequence text) {
            if (text == null || text.length() == 0) {
                return;
            }
            if (mInputUI != null) {
                Log.d("III", "inputCommitText22");
                ComposingStyle style = new ComposingStyle();

                mInputUI.inputText(text.toString(), new Object[]{style}, false, true);
            }
            mComposingText = text.toString();
        }

        /**
         * Turns pending composing text into committed text: it is deleted, re-inserted without the
         * composing style, and the IME restarted so it forgets the composition. endEditTextBlock
         * and InterceptUI call this before they act.
         */
        public void applyComposingText() {
            if (mComposingText != null) {
                Log.d("III", "applyComposingText");
                String text = mComposingText;
                clearComposingText();
                inputCommitText(text);
                InkView.this.restartSoftInput();
            }
        }

        /**
         * Composing text is removed first, so typing "he" then committing "hello" leaves only
         * "hello". A word selection is replaced by the text, otherwise the text is inserted at the
         * cursor. The base class always gets the call as well.
         */
        public boolean commitText(CharSequence text, int newCursorPosition) {
            if (mInputUI != null) {
                Log.d("III", "commitText");
                clearComposingText();
                boolean result = mInputUI.isSelectWord();

                if (result) { // 如果是选中词组,提交后需要恢复输入
                    mInputUI.replace(text.toString());
                    mInputUI.setWordSelectionVisiable(false);
                    mInputUI.setCursorVisiable(true);
                } else {
                    inputCommitText(text);
                }

                mInputUI.hidePasteButton();
            }

            return super.commitText(text, newCursorPosition);
        }

        /**
         * The overridable onSetupActionBar hook runs after the base class finishes composing.
         */
        public boolean finishComposingText() {
            boolean result = super.finishComposingText();

            InkView.this.onSetupActionBar();

            return result;
        }

        public boolean sendKeyEvent(KeyEvent event) {
            // Only key releases are handled. Delete removes the selected word or one character,
            // Enter breaks the line and resets word selection. The event always reaches the base
            // class, and with no input layer nothing is edited.
            final int action = event.getAction();
            int keyCode = event.getKeyCode();
            if (action == KeyEvent.ACTION_UP) {

                if (mInputUI != null) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        boolean result = mInputUI.isSelectWord();
                        if (result) {
                            mInputUI.deleteSelection();

                            mInputUI.setWordSelectionVisiable(false);
                            mInputUI.setCursorVisiable(true);
                        } else {
                            mInputUI.deleteText();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        mInputUI.breakLine();

                        mInputUI.setWordSelectionVisiable(false);
                        mInputUI.setCursorVisiable(true);
                    }

                    mInputUI.hidePasteButton();
                }
            }
            return super.sendKeyEvent(event);
        }

        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            // The previous composing text is replaced, not added to: "h" then "he" deletes one
            // character and inserts two.
            clearComposingText();
            inputComposingText(text);

            if (mInputUI != null) {
                mInputUI.setWordSelectionVisiable(false);
                mInputUI.hidePasteButton();
                mInputUI.setCursorVisiable(true);
            }

            return super.setComposingText(text, newCursorPosition);
        }
    }

    //封装UI事件，按键
    private class InkKeyListener implements OnKeyListener {

        /**
         * Reads mUI at event time, so keys follow the layer set by setUI and go to UI.NULL while
         * disabled.
         */
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return mUI.onKey(view, keyCode, event);
        }

    }

    //拦截事件
    private class InterceptUI extends UI.AbstractUI {

        /**
         * Stacked over the text input layer; touch, not endEdit, is its job.
         */
        @Override
        public void endEdit() {

        }

        @Override
        public InkView getInkView() {
            return InkView.this;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Before any touch reaches the layers below, pending IME composing text is committed;
            // returning false lets the event continue.
            if (mInputConnection != null) {
                Log.d("III", "inputCommitText444");
                mInputConnection.applyComposingText();
            }
            return false;
        }
    }

    /**
     * Registered once per attach by onAttachedToWindow. Both layout and scroll events lead to the
     * same viewport recalculation, skipped while the view is not shown.
     */
    private class ViewTreeListener implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
        private void calcViewport() {
            // The old viewport is copied before getLocalVisibleRect overwrites mViewport, so the
            // layer receives both states.
            Rect oldviewport = new Rect(mViewport);

            getLocalVisibleRect(mViewport);

            Log.print("InkView", "calcViewport() oldviewport = " + oldviewport.toString() + ", newViewPort = " + mViewport.toString());

            // Layer and renderer get their own copies, so neither can change mViewport through the
            // Rect it received.
            mUI.onViewPortChanged(oldviewport, new Rect(mViewport));

            //重新执行绘制程序
            if (mInkEditor != null) mInkEditor.getRenderer().setViewport(new Rect(mViewport));
            Log.v(TAG, "onScrollChanged...........................invalidate");
            invalidate();
        }

        @Override
        public void onGlobalLayout() {
            if (isShown()) {
                calcViewport();
            }
        }

        @Override
        public void onScrollChanged() {
            if (isShown()) {
                calcViewport();
            }
        }
    }

}
