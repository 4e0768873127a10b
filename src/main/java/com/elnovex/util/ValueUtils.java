package com.elnovex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.dom.CharArrayValue;
import com.elnovex.dom.FloatArrayValue;
import com.elnovex.dom.FloatValue;
import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;

/**
 * Conversions between ink-file values and platform types.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static Value toValue(String s) {
        return s == null ? null : new CharArrayValue(s.toCharArray());
    }

    public static String toString(Value v) {
        if (v == null) {
            return null;
        }
        char[] chars = v.getCharArray();
        return chars == null ? null : new String(chars);
    }

    public static Value toValue(int i) {
        return new IntValue(i);
    }

    public static Value toValue(float f) {
        return new FloatValue(f);
    }

    /** A rectangle as left, top, right, bottom. */
    public static Value toValue(RectF r) {
        return r == null ? null : new FloatArrayValue(new float[]{r.left, r.top, r.right, r.bottom});
    }

    public static RectF toRectF(Value v) {
        float[] a = v == null ? null : v.getFloatArray();
        return (a == null || a.length < 4) ? null : new RectF(a[0], a[1], a[2], a[3]);
    }

    /** A matrix as its nine values. */
    public static Value toValue(Matrix m) {
        if (m == null) {
            return null;
        }
        float[] values = new float[9];
        m.getValues(values);
        return new FloatArrayValue(values);
    }

    public static Matrix toTransform(Value v) {
        float[] a = v == null ? null : v.getFloatArray();
        if (a == null || a.length < 9) {
            return null;
        }
        Matrix m = new Matrix();
        m.setValues(a);
        return m;
    }

    /** Decodes encoded image bytes; null when they are no image. */
    public static Bitmap toBitmap(Value v) {
        byte[] bytes = v == null ? null : v.getByteArray();
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
