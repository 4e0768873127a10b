package com.elnovex.dom;

/**
 * An attribute value of an ink-file element. Each kind answers the getters of its own type; the
 * others throw UnsupportedOperationException.
 */
public abstract class Value {
    public int getInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no int");
    }

    public float getFloat() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no float");
    }

    public byte[] getByteArray() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no bytes");
    }

    public char[] getCharArray() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no chars");
    }

    public float[] getFloatArray() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no floats");
    }

    /** The value as an object (an Integer, a Float, an array, a Strokes, a Path). */
    public abstract Object getObject();
}
