package com.elnovex.dom;

public class FloatValue extends Value {
    private final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public float getFloat() {
        return value;
    }

    @Override
    public int getInt() {
        return (int) value;
    }

    @Override
    public Object getObject() {
        return value;
    }
}
