/*
 * Stand-in for the handwriting recognition engine (com.elnovex.epen.StrokesRecognizer), an engine
 * that no served package provides. It recognizes nothing: every submission is cancelled at once.
 */
package com.elnovex.epen;

import android.content.Context;

import com.elnovex.recognizer.latest.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects strokes and recognizes them on submit. This stand-in has no engine, so each submit is
 * answered with onCancel for its id.
 */
public class StrokesRecognizer {
    private EventListener listener;
    private final List<StrokesRenderer> strokes = new ArrayList<StrokesRenderer>();
    private int lastId;

    public StrokesRecognizer(Context context) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void addStroke(StrokesRenderer stroke) {
        strokes.add(stroke);
    }

    public void clear() {
        strokes.clear();
    }

    /** Submits the strokes added so far and returns the id the answer will carry. */
    public int submit() {
        int id = ++lastId;
        if (listener != null) {
            listener.onCancel(id);
        }
        return id;
    }

    public void dispose() {
        listener = null;
        strokes.clear();
    }
}
