/*
 * Wraps a parent element id, possibly null, as a style attribute that never changes the paint.
 */
package com.elnovex.eink.style;

public class ParentId implements StyleAttribute {
	private Integer value;

	public ParentId(Integer id) {
		this.value = id;
	}

	/** get the id **/
	public Integer getValue() {
		return this.value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object object) {
		if(object != null && object instanceof ParentId) {
			ParentId other = (ParentId) object;
			if(getValue() == null ? other.getValue() == null : getValue().equals(other.getValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Matches equals: null maps to 0, and equal ids share the Integer hash.
		return getValue() == null ? 0 : getValue().hashCode();
	}
}
