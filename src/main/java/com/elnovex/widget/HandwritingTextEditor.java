/*
 * Overlays a drawing surface on an EditText so pen strokes become typed text. Each finished stroke
 * is added to the recognizer and a new recognition request is submitted, and only the newest
 * request id is remembered. When that request completes and no stroke is in progress, the best
 * candidate is committed into the EditText through an InputConnection. The commit happens once the
 * configured wait has elapsed since the last stroke ended, and then the ink and recognizer are
 * cleared. A pen tap that stays within a 5dp box moves the text cursor instead of being
 * recognized. Erasers are refused.
 */
package com.elnovex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.elnovex.epen.R;
import com.elnovex.epen.StrokesRecognizer;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.epen.scrawl.ScrawlView;
import com.elnovex.recognizer.latest.EventListener;
import com.elnovex.recognizer.latest.Result;
import com.elnovex.util.Disposable;

public class HandwritingTextEditor extends FrameLayout implements Disposable {

    private static final boolean DEBUG = false;
    
    private static final String TAG = "HandwritingTextEditor";

    private static final float DEFALUT_STROKE_WIDTH = 3;
    
    private static final float DEFAULT_TEXT_SIZE = 30;
    
    private static final long DEFAULT_WAITING_TIME = 1000;

    private final EditText mEditText;

    private ScrawlView mInkCanvas;
    
    /**
     * True from stroke start to stroke end. Results arriving or scheduled during that time are not
     * committed.
     */
    private boolean mIsWritting = false;

    private long mLastStrokeEndTime;
    
    /**
     * Wait time in milliseconds, measured on the elapsedRealtime clock from mLastStrokeEndTime.
     */
    private long mRecognizerWaitingTime = DEFAULT_WAITING_TIME;

    private StrokesRecognizer mRecognizer;

    /**
     * Id of the latest submitted request, or -1 when none. Completions and scheduled commits for
     * any other id are dropped, so only the newest recognition is committed.
     */
    private int mCurrentRecognizeId;

    public HandwritingTextEditor(Context ctx) {
        super(ctx);
        mEditText = new EditText(ctx);
        init(ctx);
    }

    public HandwritingTextEditor(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // The same XML attributes configure both this layout and the inner EditText.
        mEditText = new EditText(ctx, attrs);
        init(ctx);
    }

    public HandwritingTextEditor(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        mEditText = new EditText(ctx, attrs, defStyle);
        init(ctx);
    }

    private void init(Context ctx) {
        initEditText();
        initInkCanvas();
        initRecognizer();
    }
    
    private void initEditText() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mEditText, params);
        
        mEditText.setTextSize(DEFAULT_TEXT_SIZE);  
        mEditText.setId(R.id.edit_text);
    }

    private void initInkCanvas() {

        mInkCanvas = new ScrawlView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The canvas is added after the EditText, so it draws on top and receives touches first.
        addView(mInkCanvas, params);

        mInkCanvas.setHandwritingEventListener(new MyHandwritingEventListener());
        mInkCanvas.setStrokeWidth(DEFALUT_STROKE_WIDTH);
        // -1 equals View.NO_ID, so the canvas has no id.
        mInkCanvas.setId(-1);
    }
    
    private void initRecognizer() {
        mCurrentRecognizeId = -1;
        mRecognizer = new StrokesRecognizer(getContext());
        mRecognizer.setEventListener(new RecognizerEventListener());
    }

    public EditText getEditText() {
        return mEditText;
    }

    public Scrawl getInkCanvas() {
        return mInkCanvas;
    }

    /**
     * INVISIBLE keeps the layout, but a view that is not VISIBLE receives no touches, so input
     * falls through to the EditText.
     */
    public void enableHandwriting(boolean fEnable) {
        if (fEnable) {
            mInkCanvas.setVisibility(VISIBLE);
        } else {
            mInkCanvas.setVisibility(INVISIBLE);
        }
    }

    public void showSoftInput(boolean fShow) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (fShow) {
            // When the plain request is refused, the keyboard is forced open from this view's
            // window.
            if (!imm.showSoftInput(mEditText, 0)) {
                imm.toggleSoftInputFromWindow(getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void setRecognizerWaitingTime(int time) {
        mRecognizerWaitingTime = time;
    }

    @Override
    public void dispose() {
        disposeRecognizer();
    }

    private void disposeRecognizer() {
        // Resetting the id first means any completion that arrives later is ignored.
        mCurrentRecognizeId = -1;
        if (mRecognizer != null) {
            mRecognizer.dispose();
            mRecognizer = null;
        }
    }

    private class RecognizerEventListener implements EventListener {
       
        private final InputConnection mInputConnection;
        private final Handler mResultHandler;
        private String mResult;
        private int mResultId;
        
        public RecognizerEventListener() {
            EditorInfo editorInfo = new EditorInfo();
            mInputConnection = mEditText.onCreateInputConnection(editorInfo);
            // Handler() binds to the looper of the thread constructing this view, so delayed
            // commits run on that thread.
            mResultHandler = new Handler();
        }
        
        private final Runnable mSubmitResultRunnable = new Runnable() {

            @Override
            public void run() {
                submitRecognizeResult();
            }
        };
        
        private void submitRecognizeResult() {
            // A commit is abandoned if another stroke has started or a newer request has been
            // submitted since. A newer completion will supply the result instead.
            if (mResult == null) return;
            if (mIsWritting) return;
            if (mResultId != mCurrentRecognizeId) return ;
            
            mInputConnection.commitText(mResult, 1);
            mResult = null;
            
            // Clearing both sides starts the next word from an empty canvas and empty stroke set.
            mInkCanvas.clear();
            mRecognizer.clear();
        }
        
        @Override
        public void onComplete(int id, Result result) {   
            
            // A completion that arrives while the pen is down is discarded rather than stored. The
            // next stroke end submits a fresh request anyway.
            if (mIsWritting) return ;
            
            if (mCurrentRecognizeId != id) {
                return ;
            }
            
            mResult = result.getBestCandidate();
            mResultId = id;
            
            // commit at once if the waiting time has already passed, else delay
            long pastTime = SystemClock.elapsedRealtime() - mLastStrokeEndTime;
            // Removing the pending commit first leaves at most one scheduled submit.
            mResultHandler.removeCallbacks(mSubmitResultRunnable);
            if (pastTime >= mRecognizerWaitingTime) {
                submitRecognizeResult();  
            } else {
                // For example, with the default 1000 ms wait and a result arriving 300 ms after
                // the stroke ended, the commit is posted 700 ms later.
                mResultHandler.postDelayed(mSubmitResultRunnable, mRecognizerWaitingTime - pastTime);
            }
        }

        @Override
        public void onCancel(int id) {
        }
    }
    /**
     * 5dp in pixels at the system display density, for example 10 px at density 2. Movement must
     * stay strictly under this in both directions to count as a tap.
     */
    private static  final float IS_PEN_CLICK_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
    private class MyHandwritingEventListener extends Scrawl.AbstractHandwritingEventListener {
        private final RectF mStrokeRegion = new RectF();
        private boolean mIsPenClick = true;
        private final PointF mClickPoint = new PointF();
        @Override
        public int onStrokeStart(MotionEvent event) {
            // Eraser input is cancelled here, and the writing flag stays unchanged.
            if (event.getToolType(0) != MotionEvent.TOOL_TYPE_ERASER){
                mIsWritting = true;
                mIsPenClick = true;
                float x = event.getX();
                float y = event.getY();
                mStrokeRegion.set(x, y, x, y);
                return 18;
            }
            return Scrawl.RESULT_CANCEL;
        }
        
       @Override
        public int onPenMove(MotionEvent event) {
            int status = Scrawl.RESULT_CONTINUE;
           // Once the accumulated box reaches the limit, mIsPenClick turns false and is never
           // re-checked for the rest of the stroke. The box includes the batched historical
           // points, so fast movement is not missed.
           if(mIsPenClick) {
               int historySize = event.getHistorySize();
               for(int i = 0; i < historySize; i++) {
                   mStrokeRegion.union(event.getHistoricalX(i), event.getHistoricalY(i));
               }
               mStrokeRegion.union(event.getX(), event.getY());
               // For example, with a 10 px limit, a 4x9 box is still a tap, while a 10x0 box is
               // not.
               mIsPenClick = mStrokeRegion.width() < IS_PEN_CLICK_WIDTH && mStrokeRegion.height() < IS_PEN_CLICK_WIDTH;
               if(mIsPenClick) {
                   // a tap rather than a stroke: add the abort flags
                   status |= 0x30;
                   mClickPoint.set(event.getX(),event.getY());
               }
           }
            return status;
        }

        @Override
        public int onStrokeEnd(StrokesRenderer stroke) {
            // A tap only moves the cursor and is cancelled when it lands on a different offset. A
            // tap at the current cursor position falls through and is recognized like any stroke.
            if(mIsPenClick) {
                int cursorPosition = mEditText.getOffsetForPosition(mClickPoint.x, mClickPoint.y);
                int oldCursorPosition = mEditText.getSelectionStart();
                if(oldCursorPosition != cursorPosition) {
                    mEditText.setSelection(cursorPosition);
                    mIsWritting = false;
                    return Scrawl.RESULT_CANCEL;
                }
            }
            mIsWritting = false;
            mLastStrokeEndTime = SystemClock.elapsedRealtime();
            
            // Each stroke end replaces mCurrentRecognizeId, which invalidates any earlier pending
            // result.
            mRecognizer.addStroke(stroke);
            mCurrentRecognizeId = mRecognizer.submit();
            return Scrawl.RESULT_CONTINUE;
        }

    }

}
