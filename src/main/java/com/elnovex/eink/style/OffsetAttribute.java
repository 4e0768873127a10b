/*
 * Holds an integer offset as a style attribute that leaves the paint unchanged; equality is
 * null-safe on the stored value.
 */
package com.elnovex.eink.style;

/**
 * OffsetAttribute
 * 
 */

public class OffsetAttribute implements StyleAttribute {
	private Integer value = 0;
	
	private Integer offset = 0;

	/**
	 * @param offset 偏移位置
	 */
	public OffsetAttribute(Integer offset) {
		// A null argument makes both fields null, replacing their zero defaults, so getValue can
		// return null.
		this.offset = offset;
		this.value = offset;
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
		if(o != null && o instanceof OffsetAttribute) {
			OffsetAttribute other = (OffsetAttribute) o;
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
