/*
 * Holds a text size that apply sets on the paint unless the paint's size is already near it.
 */
package com.elnovex.eink.style;

import com.elnovex.eink.util.Geometry;

/**
 * Text size of an Element.
 * 
 */

public class TextSizeAttribute implements StyleAttribute {
	private final float value;

	public TextSizeAttribute(float value) {
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		if (Geometry.nearlyEquals(paint.getTextSize(), value, 1)) {
			return false;
		}
		// StylePaint.setTextSize scales by StylePaint.globalScale: 12 at a global scale of 1.5
		// becomes 18.
		paint.setTextSize(value);
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof TextSizeAttribute) {
			TextSizeAttribute other = (TextSizeAttribute) o;
			if (getValue() == other.getValue()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// 0f and -0f both hash to 0, since == treats them as equal though their bits differ.
		return value == 0f ? 0 : Float.floatToIntBits(value);
	}

}
