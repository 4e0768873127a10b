/*
 * Holds a float scale as a style attribute whose apply leaves the paint unchanged; two instances
 * are equal when their scales compare equal with ==.
 */
package com.elnovex.eink.style;

/**
 * Scale of an Element.
 * 
 */

public class ScaleAttribute implements StyleAttribute {
	private float value;

	public ScaleAttribute(final float scale) {
		this.value = scale;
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
		if (o != null && o instanceof ScaleAttribute) {
			ScaleAttribute other = (ScaleAttribute) o;
			if (getValue() == other.getValue()) {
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
