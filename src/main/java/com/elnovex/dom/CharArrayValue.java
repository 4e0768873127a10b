package com.elnovex.dom;

public class CharArrayValue extends Value {
    private final char[] value;

    public CharArrayValue(char[] value) {
        this.value = value;
    }

    @Override
    public char[] getCharArray() {
        return value;
    }

    @Override
    public Object getObject() {
        return value;
    }

    /** The characters as a string. */
    @Override
    public String toString() {
        return value == null ? null : new String(value);
    }
}
