package com.elnovex.eink.data;

import android.graphics.Path;

import com.elnovex.epen.Strokes;

/**
 * Handwriting: pen strokes or, for ink kept as an outline only, a path. Its ColorStyle is the ink
 * colour and its RotationAttribute the pen width.
 */
public class HandwritingStrokes extends DataNode {
    private Strokes strokes;
    private Path path;
    private byte[] bytes;

    public Strokes getStrokes() {
        return strokes;
    }

    public void setStrokes(Strokes strokes) {
        this.strokes = strokes;
        fireChanged();
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
        fireChanged();
    }

    /** Raw pen data kept from the source of the strokes, if any. */
    public byte[] getBytes() {
        return bytes;
    }
}
