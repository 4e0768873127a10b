package com.elnovex.eink.style;

/**
 * Marks text the input method is still composing; it is drawn underlined.
 */
public class ComposingStyle implements StyleAttribute {
    @Override
    public boolean apply(StylePaint paint) {
        if (paint.isUnderlineText()) {
            return false;
        }
        paint.setUnderlineText(true);
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComposingStyle;
    }

    @Override
    public int hashCode() {
        return ComposingStyle.class.hashCode();
    }
}
