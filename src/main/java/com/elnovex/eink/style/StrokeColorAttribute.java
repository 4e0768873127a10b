/*
 * Holds a stroke color, possibly null, as a style attribute that never changes the paint.
 */
package com.elnovex.eink.style;

public class StrokeColorAttribute implements StyleAttribute {
	/**
	 * Color of Stroke.
	 */
	private Integer value;

	public StrokeColorAttribute(final Integer color) {
		this.value = color;
	}

	public Integer getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof StrokeColorAttribute) {
			StrokeColorAttribute other = (StrokeColorAttribute) o;
			if (getValue() == null ? other.getValue() == null : getValue().equals(other.getValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Agrees with the null-safe equals: null hashes to 0, and equal colors share the Integer
		// hash.
		return value == null ? 0 : value.hashCode();
	}
}
