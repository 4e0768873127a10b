package com.elnovex.dom;

public class FloatArrayValue extends Value {
    private final float[] value;

    public FloatArrayValue(float[] value) {
        this.value = value;
    }

    @Override
    public float[] getFloatArray() {
        return value;
    }

    @Override
    public Object getObject() {
        return value;
    }
}
