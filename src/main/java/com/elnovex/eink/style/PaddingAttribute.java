/*
 * Holds an int padding as a plain attribute with no paint behavior; two instances are equal
 * exactly when their int values are equal.
 */
package com.elnovex.eink.style;

/**
 * PaddingAttribute of an Element.
 * 
 */

public class PaddingAttribute implements PlainAttribute {
	private int value;

	public PaddingAttribute(int number) {
		this.value = number;
	}

	public int getValue() {
		return this.value;
	};

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof PaddingAttribute) {
			PaddingAttribute other = (PaddingAttribute) o;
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
