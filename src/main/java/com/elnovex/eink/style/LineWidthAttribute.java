/*
 * Holds an int line width as a style attribute that does not touch the paint; instances match when
 * the widths are equal.
 */
package com.elnovex.eink.style;

/**
 * LineWidth
 * 
 */

public class LineWidthAttribute implements StyleAttribute {
    private int value = 1;
    /**
     * The argument replaces the default width of 1, so that default never survives construction.
     */
    public LineWidthAttribute(int color) {
        this.value = color;
    }
    
    /**
     * Get line width.
     * @return
     */
    public int getValue() {
        return value;
    }
    
    @Override
    public boolean apply(StylePaint paint) {
        return false; 
    }

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof LineWidthAttribute) {
			LineWidthAttribute other = (LineWidthAttribute) o;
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
