/*
 * Holds a float line spacing as a style attribute whose apply leaves the paint as is.
 */
package com.elnovex.eink.style;

public class LineSpacing implements StyleAttribute {
	private float value;

	public LineSpacing(float value) {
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
		if(o != null && o instanceof LineSpacing) {
			LineSpacing other = (LineSpacing) o;
			// Exact float comparison: values a rounding step apart differ, and NaN never equals
			// itself.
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
