/*
 * Holds an int elevation as a plain attribute with no paint behavior; instances are equal exactly
 * when their int values match.
 */
package com.elnovex.eink.style;

/**
 * Elevation of an Element.
 * 
 */

public class ElevationAttribute implements PlainAttribute {
	private int value;

	public ElevationAttribute(int number) {
		this.value = number;
	}

	public int getValue() {
		return this.value;
	};

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof ElevationAttribute) {
			ElevationAttribute other = (ElevationAttribute) o;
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
