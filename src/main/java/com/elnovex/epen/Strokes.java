package com.elnovex.epen;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.Arrays;

/**
 * Pen samples of one or more strokes: x,y pairs with one pressure per point. A zero pressure marks
 * the last point of a stroke, so several strokes can follow each other in one object.
 */
public class Strokes {
    private float[] points;
    private float[] pressures;
    private int count;

    public Strokes() {
        points = new float[32];
        pressures = new float[16];
    }

    public Strokes(Strokes other) {
        this();
        if (other != null) {
            merge(other);
        }
    }

    public Strokes(float[] xy, float[] pressure) {
        this();
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            addPoint(xy[2 * i], xy[2 * i + 1], pressure != null && i < pressure.length ? pressure[i] : 1);
        }
    }

    /** Appends a sample; a pressure of 0 ends the current stroke. */
    public void addPoint(float x, float y, float pressure) {
        if (count == pressures.length) {
            points = Arrays.copyOf(points, count * 4);
            pressures = Arrays.copyOf(pressures, count * 2);
        }
        points[2 * count] = x;
        points[2 * count + 1] = y;
        pressures[count] = pressure;
        count++;
    }

    /** Marks the last point as the end of its stroke. */
    public void endStroke() {
        if (count > 0) {
            pressures[count - 1] = 0;
        }
    }

    public float[] getPoints() {
        return Arrays.copyOf(points, 2 * count);
    }

    public float[] getPressures() {
        return Arrays.copyOf(pressures, count);
    }

    public int getPointCount() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    /** The points from index from (inclusive) to to (exclusive). */
    public Strokes subStrokes(int from, int to) {
        Strokes s = new Strokes();
        from = Math.max(0, from);
        to = Math.min(count, to);
        for (int i = from; i < to; i++) {
            s.addPoint(points[2 * i], points[2 * i + 1], pressures[i]);
        }
        return s;
    }

    /** Appends the points of other as further strokes. */
    public void merge(Strokes other) {
        if (other == null || other == this) {
            return;
        }
        endStroke();
        for (int i = 0; i < other.count; i++) {
            addPoint(other.points[2 * i], other.points[2 * i + 1], other.pressures[i]);
        }
    }

    /** Sets out to the box of all points; empty when there are none. */
    public void getBounds(RectF out) {
        if (count == 0) {
            out.setEmpty();
            return;
        }
        out.set(points[0], points[1], points[0], points[1]);
        for (int i = 1; i < count; i++) {
            out.union(points[2 * i], points[2 * i + 1]);
        }
    }

    /** The centre line: one sub-path per stroke; a one-point stroke gives a dot. */
    public Path toPath() {
        Path path = new Path();
        int start = 0;
        for (int i = 0; i < count; i++) {
            if (pressures[i] != 0 && i != count - 1) {
                continue;
            }
            path.moveTo(points[2 * start], points[2 * start + 1]);
            if (i == start) {
                path.lineTo(points[2 * start] + 0.01f, points[2 * start + 1]);
            }
            for (int k = start + 1; k <= i; k++) {
                path.lineTo(points[2 * k], points[2 * k + 1]);
            }
            start = i + 1;
        }
        return path;
    }
}
