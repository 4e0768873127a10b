/*
 * Holds an alpha value as a style attribute that leaves the paint untouched and compares instances
 * by that value.
 */
package com.elnovex.eink.style;

public class AlphaAttribute implements StyleAttribute {
	/**
	 * Alpha value.
	 */
	private Integer value = 0;

	public AlphaAttribute(final Integer alpha) {
		this.value = alpha;
	}

	public Integer getValue() {
		return value;
	}
	
	/**
	 * Mutable, so changing the value of an instance also changes which instances it equals.
	 */
	public void setValue(int value){
		this.value = value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof AlphaAttribute) {
			AlphaAttribute other = (AlphaAttribute) o;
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
