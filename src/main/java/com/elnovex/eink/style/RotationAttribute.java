/*
 * Holds an immutable rotation angle as a style attribute; apply never changes the paint, so the
 * angle is only read through getValue.
 */
package com.elnovex.eink.style;

/**
 * Attribute holder for Rotation.
 * 
 */

public class RotationAttribute implements StyleAttribute {
    final private float value;
    /**
     * Construct
     * @param rotation Angle to rotate
     */
    public RotationAttribute(float rotation) {
        this.value = rotation;
    }
    
    /**
     * Get the rotation angle.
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
		if(o != null && o instanceof RotationAttribute) {
			RotationAttribute other = (RotationAttribute) o;
			// Angles compare exactly with no normalization, so 0 and 360 are different values
			// here.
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
