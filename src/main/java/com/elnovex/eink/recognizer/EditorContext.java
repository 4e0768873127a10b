package com.elnovex.eink.recognizer;

import android.content.Context;

import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRecognizer;
import com.elnovex.recognizer.latest.EventListener;
import com.elnovex.recognizer.latest.Result;

import java.util.List;

/**
 * The editors' handle on the handwriting recognizer. Strokes are given as flat x,y arrays.
 */
public class EditorContext {
    private StrokesRecognizer recognizer;
    private RecognizerListener callback;
    private RecognitionResult lastResult;
    private int lastId = -1;

    public EditorContext(Context context) {
        recognizer = new StrokesRecognizer(context);
        recognizer.setEventListener(new EventListener() {
            @Override
            public void onComplete(int id, Result result) {
                lastId = id;
                lastResult = new RecognitionResult(result.getBestCandidate());
                if (callback != null) {
                    callback.onComplete(id, lastResult);
                }
            }

            @Override
            public void onCancel(int id) {
                lastId = id;
                lastResult = null;
                if (callback != null) {
                    callback.onCancel(id);
                }
            }
        });
    }

    /** Starts a new batch: strokes added before are forgotten. */
    public void start() {
        if (recognizer != null) {
            recognizer.clear();
        }
    }

    public void setCallback(RecognizerListener listener) {
        callback = listener;
    }

    private static Strokes toStrokes(float[] points) {
        Strokes s = new Strokes();
        for (int i = 0; i + 1 < points.length; i += 2) {
            s.addPoint(points[i], points[i + 1], 1);
        }
        s.endStroke();
        return s;
    }

    /**
     * Adds one stroke to the batch and submits the batch. The answer goes to the callback with
     * the returned id.
     */
    public int recognize(float[] points) {
        if (recognizer == null || points == null) {
            return -1;
        }
        recognizer.addStroke(StrokesFactory.getInstance().getRenderer(toStrokes(points)));
        return recognizer.submit();
    }

    /**
     * Recognizes the given strokes as one batch and returns the answer the recognizer gave while
     * this call ran; an empty result when it gave none.
     */
    public RecognitionResult recognize(List<float[]> strokes) {
        if (recognizer == null || strokes == null) {
            return new RecognitionResult(null);
        }
        recognizer.clear();
        for (float[] points : strokes) {
            recognizer.addStroke(StrokesFactory.getInstance().getRenderer(toStrokes(points)));
        }
        int id = recognizer.submit();
        RecognitionResult result = (lastId == id && lastResult != null) ? lastResult : new RecognitionResult(null);
        recognizer.clear();
        return result;
    }

    public void release() {
        if (recognizer != null) {
            recognizer.dispose();
            recognizer = null;
        }
        callback = null;
    }

    /** Told how a recognize call ended. */
    public interface RecognizerListener {
        void onCancel(int recognizeID);

        void onComplete(int recognizeID, RecognitionResult result);
    }

    /**
     * Recognized text: the whole text as one segment whose candidates are the text itself.
     */
    public static class RecognitionResult {
        private final String text;

        RecognitionResult(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public RecognizedSegment[] getSegments() {
            return text == null || text.isEmpty() ? new RecognizedSegment[0]
                    : new RecognizedSegment[]{new RecognizedSegment(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE)};
        }

        /** The candidates of segment i, best first; empty when there is none. */
        public String[] getCandidates(int i) {
            return text == null || text.isEmpty() || i != 0 ? new String[0] : new String[]{text};
        }
    }

    /** Where a segment starts and ends: stroke index and point position in that stroke. */
    public static class RecognizedSegment {
        private final int startIndex, endIndex, startPos, endPos;

        RecognizedSegment(int startIndex, int startPos, int endIndex, int endPos) {
            this.startIndex = startIndex;
            this.startPos = startPos;
            this.endIndex = endIndex;
            this.endPos = endPos;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public int getStartPos() {
            return startPos;
        }

        public int getEndPos() {
            return endPos;
        }
    }
}
