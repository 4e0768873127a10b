package com.elnovex.eink.data;

import android.graphics.Path;

import com.elnovex.epen.Strokes;

/**
 * A drawn shape: pen strokes or its path.
 */
public class StrokesData extends DataNode {
    private Strokes strokes;
    private Path path;

    public Strokes getStrokes() {
        return strokes;
    }

    public void setStrokes(Strokes strokes) {
        this.strokes = strokes;
        fireChanged();
    }

    public Path getShapePath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
        fireChanged();
    }
}
