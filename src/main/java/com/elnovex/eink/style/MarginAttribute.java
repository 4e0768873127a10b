/*
 * Holds a float margin as a plain attribute with no paint behavior; equality uses exact float
 * comparison, so NaN margins never compare equal.
 */
package com.elnovex.eink.style;

/**
 * MarginAttribute of an Element.
 * 
 */

public class MarginAttribute implements PlainAttribute {
	private float value;

	public MarginAttribute(float number) {
		this.value = number;
	}

	public float getValue() {
		return this.value;
	};

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof MarginAttribute) {
			MarginAttribute other = (MarginAttribute) o;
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
