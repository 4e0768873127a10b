/*
 * Holds a float radius as a style attribute that leaves the paint unchanged; equality is exact
 * float comparison, so a radius of NaN never equals another instance, including itself.
 */
package com.elnovex.eink.style;

public class RadiusAttribute implements StyleAttribute {
    private float value;
    
    public RadiusAttribute(float value) {
        this.value = value;
    }
    public float getValue() {
        return value;
    }
    
    @Override
    public boolean apply(StylePaint paint) {
        return false;
    }

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof RadiusAttribute) {
			RadiusAttribute other = (RadiusAttribute) o;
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
