/*
 * Holds a background color as a style attribute whose apply never changes the paint; instances are
 * equal when their colors are equal or both null.
 */
package com.elnovex.eink.style;

import android.graphics.Color;

/**
 * BackgroundColor of an Element.
 * 
 */

public class BackgroundColor implements StyleAttribute {
	private Integer value = Color.WHITE;

	/**
	 * The constructor replaces the white default, so passing null leaves the color null.
	 */
	public BackgroundColor(Integer color) {
		this.value = color;
	}

	/**
	 * Get background color of style;
	 * 
	 * @return
	 */
	public Integer getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof BackgroundColor) {
			BackgroundColor other = (BackgroundColor) o;
			if(getValue() == null ? other.getValue() == null : getValue().equals(other.getValue())) {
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
