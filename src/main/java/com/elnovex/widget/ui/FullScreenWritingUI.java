/*
 * Collects handwriting strokes, sends them to a recognizer, and passes the recognized text to
 * subclass hooks. handStrokeStart opens or continues a session, and handStrokeEnd stores each
 * stroke and requests a result tagged with an ID. RecognizerCallBack posts that result to
 * mRecognizerHandler, which passes it on only if the ID is still the latest. Results are held back
 * until 600 ms after the last stroke ended, and starting another stroke in that window drops the
 * pending result. onTouch separates long presses, stylus input and finger input, while onLoad and
 * onUnload create and release the recognizer when this class owns it.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.recognizer.EditorContext;
import com.elnovex.eink.recognizer.RecognizerFactory;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;

import java.util.ArrayList;
import java.util.List;

/*
 *  Full screen writing with handwriting recognition.
 */
public class FullScreenWritingUI extends ScrawlOnlyUI {

    /** 
     * Strokes collected for the current recognition.
     */
    private ArrayList<Strokes> mStrokesDataList = new ArrayList<Strokes>();

    private RecognizerCallBack mCallback = new RecognizerCallBack();

    /**
     * ID of the newest recognition request; -1 is set whenever no result should be delivered.
     */
    private int mRecognizeID = -1;
    /**
     * Elapsed-realtime timestamp of the last stroke sent for recognition, used to delay result
     * delivery.
     */
    private long mLatestRtime = 0L;
    /**
     * True once a session has ended; the next stroke start then clears the painter and the
     * collected strokes.
     */
    protected boolean mIsFinishReco = true;
    /**
     * True only when initRecognizer created the recognizer here, so disposeRecognizer releases
     * only a recognizer this class made.
     */
    protected boolean mIsMyselfRecognizer = false;
    private static final long RECOGNIZE_WAITING_MILLIONS = 600;
    private Clicker mClicker = new Clicker();
    private static final long LONG_CLICK_TIME = 600;
    private RecognizerFactory mRecognizerFactory = new RecognizerFactory();
    /**
     * Lets the long-click handler run once per gesture; reset on up or cancel.
     */
    private boolean mIsExecuteOnce = true;
    private long mCurrentTime = 0;
    /**
     * Set once a press has lasted LONG_CLICK_TIME; while it is set, further events of that gesture
     * bypass pen and finger handling.
     */
    private boolean mIsLongClick = false;

    private static final int REQUEST_RECOGNIZER = 1;
    private static final int FINISH_RECOGNIZER = 2;
    private EditorContext mRecognizer;
    /**
     * A Handler built without a Looper argument uses the looper of the thread that creates this
     * object, so results reach onResponseRecognizer on that thread.
     */
    private Handler mRecognizerHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH_RECOGNIZER:
                    // Drops any result whose ID is not the latest request, such as a result for an
                    // earlier stroke or one arriving after a new stroke reset the ID to -1.
                    if (msg.arg1 == mRecognizeID) {
                        EditorContext.RecognitionResult result = (EditorContext.RecognitionResult) msg.obj;
                        onResponseRecognizer(result);
                    }
                    break;
            }
        }
    };

    public FullScreenWritingUI() {
    }

    public FullScreenWritingUI(EditorContext ext) {
        this.mRecognizer = ext;
    }

    private void disposeRecognizer() {
        if (mIsMyselfRecognizer && (mRecognizer != null)) {
            mRecognizer.release();
            mIsMyselfRecognizer = false;
            mRecognizer = null;
        }
    }

    /**
     * Creates a recognizer only when none was passed to the constructor, and marks it as owned.
     */
    private void initRecognizer(Context context) {
        if (mRecognizer == null) {
            mRecognizer = mRecognizerFactory.create(context);
            mIsMyselfRecognizer = true;
        }
    }

    /**
     * Tracks how long the press has lasted since the last reset point. Example: down at t=0; a
     * move at t=400 that is still a click is traced, and a move at t=650 that is still a click
     * sets mIsLongClick and returns true, as does every later such move. When mClicker reports the
     * motion is no longer a click, timing restarts at the current point and the 600 ms count
     * begins again.
     */
    private boolean isLongClick(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentTime = System.currentTimeMillis();
                mClicker.stratTrace(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                long time = System.currentTimeMillis() - mCurrentTime;
                if (!mClicker.isClick()) {
                    mCurrentTime = System.currentTimeMillis();
                    mClicker.stratTrace(event.getX(), event.getY());
                    break;
                }
                if (time < LONG_CLICK_TIME) {
                    mClicker.trace(event.getX(), event.getY());
                    break;
                }
                if (time >= LONG_CLICK_TIME) {
                    mIsLongClick = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsLongClick = false;
                mIsExecuteOnce = true;
                break;
        }
        return false;
    }

    /**
     * Ends the session by clearing the request ID, marking recognition finished and removing the
     * stroke drawable. The hooks run only for non-empty text, and the stroke list is cleared
     * either way.
     */
    private void onResponseRecognizer(EditorContext.RecognitionResult result) {
        InkView ink = getInkView();

        if (ink != null) {
            mRecognizeID = -1;
            mIsFinishReco = true;

            if (mStrokePainter.getDrawable() != null) {
                ink.getInkCanvas().removeDrawable(InkCanvas.DRAW_LAYER,
                        mStrokePainter.getDrawable());
            }
            String text = result.getText();
            if (text != null && text.length() != 0) {
                doRecognizerChar(text);
                doRecognizerResult(result, mStrokesDataList);
            }

            mStrokesDataList.clear();
        }
    }

    protected void doRecognizerChar(String result) {

    }

    protected void doRecognizerResult(EditorContext.RecognitionResult result,
            List<Strokes> strokesList) {

    }

    @Override
    public void endEdit() {
        mStrokePainter.stopCurrentStroke();
    }

    public EditorContext getRecognizer() {
        return mRecognizer;
    }

    @Override
    protected int handStrokeEnd(StrokesRenderer renderer) {
        int num = 1;
        Strokes strokes = renderer.getData();
        // Only the first stroke of a session goes through onScrawlFinished; returning 1 there ends
        // the session without storing or recognizing the stroke.
        if (mStrokesDataList.size() == 0) {
            num = onScrawlFinished(strokes);
            if (num == 1) {
                mIsFinishReco = true;
                return num;
            }
        }

        mStrokesDataList.add(strokes);
        if (mRecognizer == null) {
            return 2;
        } else {
            mLatestRtime = SystemClock.elapsedRealtime();
            // The recognizer is started once per session, on its first stored stroke.
            if (mStrokesDataList.size() == 1) {
                mRecognizer.start();
            }
            mRecognizer.setCallback(mCallback);
            // Each call replaces mRecognizeID, so only the result for the most recent stroke can
            // be delivered.
            mRecognizeID = mRecognizer.recognize(strokes.getPoints());
            return 2;
        }
    }

    @Override
    protected int handStrokeStart(MotionEvent ev) {
        // A new session begins only after the previous one finished; otherwise strokes keep
        // accumulating for the same recognition.
        if (mIsFinishReco) {
            mStrokePainter.clear();
            mStrokesDataList.clear();
            mIsFinishReco = false;
        }
        // Removes any delayed result and invalidates the pending ID, so writing during the wait
        // discards the earlier result.
        mRecognizerHandler.removeMessages(FINISH_RECOGNIZER);
        if (mRecognizer != null) {
            mRecognizeID = -1;
        }
        super.handStrokeStart(ev);
        return 0;
    }

    protected boolean handleFingerEvent(MotionEvent event) {
        return false;
    }

    protected boolean handleLongClickEvent(PointF point) {
        return true;
    }

    protected boolean handlePenEvent(MotionEvent event) {
        return mStrokePainter.onTouch(getInkView(), event);
    }

    protected boolean isHandleFingerEvent(MotionEvent event) {
        return (event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS);
    }

    protected boolean isHandlePenEvent(MotionEvent event) {
        return (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS);
    }

    @Override
    public void onLoad(InkView view) {
        super.onLoad(view);
        // A fresh list is needed here because onUnload sets the field to null.
        this.mStrokesDataList = new ArrayList<Strokes>();
        mClicker.setDensity(view.getWindowdensity());
        initRecognizer(view.getContext());
    }

    /**
     * @return
     *         1 ends the current recognition without recognizing the strokes,
     *         any other value has them recognized
     */
    protected int onScrawlFinished(Strokes strokes) {
        return 2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Routing: a stylus event that is not a long press goes to handlePenEvent, and a finger
        // event goes to handleFingerEvent, which returns false by default. After a long press, pen
        // and finger moves are consumed with true. The up event is routed normally because
        // isLongClick clears the flag before routing.
        boolean result = true;

        if (isLongClick(event)) {
            if (mIsExecuteOnce) {
                result = handleLongClickEvent(new PointF(mClicker.getX(),
                        mClicker.getY()));
                mIsExecuteOnce = false;
            }
        } else if (!isHandleFingerEvent(event) || mIsLongClick) {
            if (isHandlePenEvent(event) && !mIsLongClick) {
                result = handlePenEvent(event);
            }
        } else {
            result = handleFingerEvent(event);
        }
        return result;

    }

    @Override
    public void onUnload() {
        // Marks the session finished, removes queued results and resets the ID before the
        // superclass unloads.
        mIsFinishReco = true;
        mRecognizerHandler.removeMessages(FINISH_RECOGNIZER);
        mRecognizeID = -1;
        mStrokePainter.setHandwritingEventListener(null);
        if (mStrokePainter.getDrawable() != null) {
            InkView ink = getInkView();
            if (ink != null) {
                ink.getInkCanvas().removeDrawable(InkCanvas.DRAW_LAYER,
                        mStrokePainter.getDrawable());
            }
        }

        if (mStrokesDataList != null) {
            mStrokesDataList.clear();
            mStrokesDataList = null;
        }
        // Releases the recognizer only if this class created it; a recognizer passed to the
        // constructor is left to its owner.
        disposeRecognizer();
        super.onUnload();
    }

    private class RecognizerCallBack implements
            EditorContext.RecognizerListener {

        @Override
        public void onCancel(int recognizeID) {

        }

        @Override
        public void onComplete(int recognizeID, EditorContext.RecognitionResult result) {
            Message msg = Message.obtain();
            msg.arg1 = recognizeID;
            msg.obj = result;
            msg.what = FINISH_RECOGNIZER;
            // Delays delivery until at least 600 ms after the last stroke ended. Example: a stroke
            // ending at 1000 ms and completion at 1250 ms give differ 350, so delivery is at 1600
            // ms. Completion at 1700 ms gives -100, and the message is sent at once.
            long differ = RECOGNIZE_WAITING_MILLIONS
                    - (SystemClock.elapsedRealtime() - mLatestRtime);
            if (differ > 0) {
                mRecognizerHandler.sendMessageDelayed(msg, differ);
            } else {
                mRecognizerHandler.sendMessage(msg);
            }
        }
    }

}
