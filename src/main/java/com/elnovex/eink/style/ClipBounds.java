/*
 * Holds a clip rectangle as a style attribute that never changes the paint; equality compares
 * rectangles rather than references.
 */
package com.elnovex.eink.style;

import android.graphics.RectF;

public class ClipBounds implements StyleAttribute {
	private final RectF value;

	public ClipBounds(RectF rect) {
		this.value = rect;
	}

	public RectF getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof ClipBounds) {
			ClipBounds other = (ClipBounds) o;
			RectF thisValue = getValue();
			RectF thatValue = other.getValue();
			// Each rectangle must contain the other, which holds only when all four edges match.
			if (thisValue.contains(thatValue) && thatValue.contains(thisValue)) {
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
