/*
 * Wraps an element id, possibly null, as a style attribute that leaves the paint unchanged; two
 * ids are equal when both are null or their values are equal.
 */
package com.elnovex.eink.style;

public class ElementId implements StyleAttribute {
	private Integer value;

	public ElementId(Integer id) {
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
		if(object != null && object instanceof ElementId) {
			ElementId other = (ElementId) object;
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
