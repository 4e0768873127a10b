package com.elnovex.eink.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.elnovex.epen.Strokes;

/**
 * Point, rectangle and stroke-shape helpers.
 */
public final class Geometry {
    private Geometry() {
    }

    /** Maps (x, y) through matrix (none: unchanged) into out. */
    public static void mapPoint(float x, float y, Matrix matrix, PointF out) {
        float[] p = {x, y};
        if (matrix != null) {
            matrix.mapPoints(p);
        }
        out.set(p[0], p[1]);
    }

    /** Sets out to the bounds of src mapped through matrix (none: unchanged). */
    public static void mapRect(RectF src, Matrix matrix, RectF out) {
        if (matrix == null) {
            out.set(src);
        } else {
            matrix.mapRect(out, src);
        }
    }

    public static void transformRect(RectF src, Matrix matrix, RectF out) {
        mapRect(src, matrix, out);
    }

    /** The rectangle spanned by two corners given in any order. */
    public static RectF makeRect(float x1, float y1, float x2, float y2) {
        return new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    /** Whether a and b differ by less than tolerance. */
    public static boolean nearlyEquals(float a, float b, int tolerance) {
        return Math.abs(a - b) < tolerance;
    }

    /** The centre of the strokes' bounds; null without points. */
    public static PointF getCenter(Strokes strokes) {
        if (strokes == null || strokes.isEmpty()) {
            return null;
        }
        RectF r = new RectF();
        strokes.getBounds(r);
        return new PointF(r.centerX(), r.centerY());
    }

    /**
     * Whether the strokes are a scratch-out: a wide zigzag that turns back sideways at least three
     * times and runs at least three times its width.
     */
    public static boolean isErase(Strokes strokes) {
        if (strokes == null || strokes.getPointCount() < 4) {
            return false;
        }
        RectF r = new RectF();
        strokes.getBounds(r);
        if (r.width() < r.height() || r.width() <= 0) {
            return false;
        }
        float[] p = strokes.getPoints();
        float length = 0;
        int turns = 0;
        int direction = 0;
        for (int i = 2; i < p.length; i += 2) {
            float dx = p[i] - p[i - 2];
            float dy = p[i + 1] - p[i - 1];
            length += (float) Math.hypot(dx, dy);
            int d = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
            if (d != 0) {
                if (direction != 0 && d != direction) {
                    turns++;
                }
                direction = d;
            }
        }
        return turns >= 3 && length >= 3 * r.width();
    }

    public static boolean isEraseGesture(Strokes strokes) {
        return isErase(strokes);
    }
}
