/*
 * Holds a float opacity as a style attribute whose apply never changes the paint; instances are
 * equal when their floats compare equal with ==.
 */
package com.elnovex.eink.style;

/**
 * OpacityAttribute
 * 
 */

public class OpacityAttribute implements StyleAttribute {
    private float value;
    public OpacityAttribute(float opacity) {
        this.value = opacity;
    }
    
    /**
     * Get opacity.
     * @return
     */
    public float getValue() {
        return value;
    }
    
    @Override
    public boolean apply(StylePaint paint) {
        return false;
    }

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof OpacityAttribute) {
			OpacityAttribute other = (OpacityAttribute) o;
			// With ==, 0.0f and -0.0f are equal, while NaN never equals anything.
			if(getValue() == other.getValue()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode(); 
	}

    
}
