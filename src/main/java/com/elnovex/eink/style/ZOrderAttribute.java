/*
 * Holds an int z-order as a plain attribute; equality and hash code both come from that int, so
 * equal instances always share a hash.
 */
package com.elnovex.eink.style;

/**
 * ZOrder of an Element.
 * 
 */

public class ZOrderAttribute implements PlainAttribute {
	private int value;

	public ZOrderAttribute(int number) {
		this.value = number;
	}

	public int getValue() {
		return this.value;
	};

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof ZOrderAttribute) {
			ZOrderAttribute other = (ZOrderAttribute) o;
			if(getValue() == other.getValue()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.value;
	}
}
