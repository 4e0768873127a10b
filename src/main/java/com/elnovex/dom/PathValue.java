package com.elnovex.dom;

import android.graphics.Path;

/** A shape path; getObject gives the Path. */
public class PathValue extends Value {
    private final Path value;

    public PathValue(Path value) {
        this.value = value;
    }

    @Override
    public Object getObject() {
        return value;
    }
}
