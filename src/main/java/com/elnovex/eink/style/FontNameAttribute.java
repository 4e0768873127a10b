/*
 * Names a font file that apply sets on the paint, loading the typeface through TypefaceUtils from
 * the shared font directory.
 */
package com.elnovex.eink.style;

/**
 * FontName of style.
 * 
 */

public class FontNameAttribute implements StyleAttribute {
    private String value;
    public FontNameAttribute(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
    
    /**
     * If apply to target. 
     */
    @Override
    public boolean apply(StylePaint target) {
        // Reference comparison, so an equal string from another source still reloads the typeface;
        // the TypefaceUtils cache avoids re-reading a file that loaded once.
        if (target.fontName != value) {
            target.fontName = value;
            target.setTypeface(TypefaceUtils.loadFont(value));
            return true;
        }
        return false;
    }

	@Override
	public boolean equals(Object o) {
		if(o != null && o instanceof FontNameAttribute) {
			FontNameAttribute other = (FontNameAttribute) o;
			if(getValue().equals(other.getValue())) {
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
