/*
 * Holds a fill color, which may be null, as a style attribute whose apply never alters the paint.
 */
package com.elnovex.eink.style;

public class FillColorAttribute implements StyleAttribute {
	/**
	 * Color of fill.
	 */
	private Integer value;

	public FillColorAttribute(final Integer fillColor) {
		this.value = fillColor;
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
		if (o != null && o instanceof FillColorAttribute) {
			FillColorAttribute other = (FillColorAttribute) o;
			// Null-safe comparison: two null colors count as equal, and a null never equals a set
			// color.
			if (getValue() == null ? other.getValue() == null : getValue().equals(other.getValue())) {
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
