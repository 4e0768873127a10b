package com.elnovex.dom;

import com.elnovex.epen.Strokes;

/** Pen strokes; getObject gives the Strokes. */
public class StrokesValue extends Value {
    private final Strokes value;

    public StrokesValue(Strokes value) {
        this.value = value;
    }

    @Override
    public Object getObject() {
        return value;
    }
}
