/*
 * Carries a text color as an effect attribute: apply writes it to the paint, and equality compares
 * the int color.
 */
package com.elnovex.eink.style;

/**
 * Text color.
 * 
 */

public class ColorStyle implements EffectAttr {
    final private int value;
    public ColorStyle(int color) {
        this.value = color;
    }
    
    /**
     * Get text color.
     * @return
     */
    public int getValue() {
        return value;
    }
    
    /**
     * Need apply attributes.
     */
    @Override
    public boolean apply(StylePaint paint) {
        // Always reports a change, even when the paint already had this color, unlike attributes
        // that compare first.
        paint.setColor(value);
        return true;
    }

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof ColorStyle) {
			ColorStyle other = (ColorStyle) o;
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
