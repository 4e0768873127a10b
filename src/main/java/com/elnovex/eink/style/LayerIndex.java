/*
 * Holds an int layer index as an effect attribute that does not change the paint; equality and
 * hash code both come from the index.
 */
package com.elnovex.eink.style;

public class LayerIndex implements EffectAttr {
	private int value;

	public LayerIndex(int index) {
		this.value = index;
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof LayerIndex) {
			LayerIndex other = (LayerIndex) o;
			if (getValue() == other.getValue()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return value;
	}

}
