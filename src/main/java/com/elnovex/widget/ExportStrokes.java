package com.elnovex.widget;

import android.graphics.Matrix;
import android.graphics.Path;

import com.elnovex.epen.Strokes;

/**
 * Exported handwriting: its pen points, its outline as drawn, and its placement, colour and width.
 */
public class ExportStrokes extends ExportData {
    private final Strokes strokes;
    private Path outline;
    private Matrix transform;
    private int color = 0xFF000000;
    private float width = 1;

    public ExportStrokes(Strokes strokes) {
        this.strokes = strokes;
    }

    public Strokes getStrokes() {
        return strokes;
    }

    public void setRenderer(Path outline) {
        this.outline = outline;
    }

    public Path getOutline() {
        return outline;
    }

    /** Null when the strokes are not moved. */
    public void setTransform(Matrix transform) {
        this.transform = transform;
    }

    public Matrix getTransform() {
        return transform;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
