package com.elnovex.epen;

/**
 * Makes renderers for strokes with the width and colour set last.
 */
public class StrokesFactory {
    private static final StrokesFactory INSTANCE = new StrokesFactory();

    private float width = 1;
    private int color = 0xFF000000;

    public static StrokesFactory getInstance() {
        return INSTANCE;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public StrokesRenderer getRenderer(Strokes strokes) {
        return new StrokesRenderer(strokes, width, color);
    }
}
