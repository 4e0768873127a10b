package com.elnovex.dom;

public class IntValue extends Value {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public IntValue(Integer value) {
        this(value == null ? 0 : value.intValue());
    }

    @Override
    public int getInt() {
        return value;
    }

    @Override
    public float getFloat() {
        return value;
    }

    @Override
    public Object getObject() {
        return value;
    }
}
