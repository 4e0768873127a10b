/*
 * Carries a bounds rectangle that apply copies by reference into StylePaint.bounds, reporting true
 * only when that changed the paint.
 */
package com.elnovex.eink.style;

import android.graphics.RectF;

public class BoundsAttribute implements StyleAttribute {
	private final RectF value;

	public BoundsAttribute(RectF rect) {
		this.value = rect;
	}

	public RectF getValue() {
		return value;
	}

	@Override
	public boolean apply(StylePaint paint) {
		// Compares references, so a different RectF with equal edges still counts as a change and
		// is written again.
		if (paint.bounds != value) {
			paint.bounds = value;
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof BoundsAttribute) {
			BoundsAttribute other = (BoundsAttribute) o;
			RectF thisValue = getValue();
			RectF thatValue = other.getValue();
			// Each rectangle containing the other means their edges match.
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
