package com.elnovex.eink.style;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

public class StylePaint extends TextPaint {
	/**
	 * Shared empty rectangle. BoundsAttribute.apply compares bounds by reference, so any other
	 * RectF counts as different.
	 */
	private static final RectF EMPTY_BOUNDS = new RectF(0, 0, 0, 0);

	public RectF bounds = EMPTY_BOUNDS;

	public static float globalScale = 1;

	/** Paint of the text caret: a 2 px dark blue line. */
	public static final StylePaint CARET_STYLE = new StylePaint(Paint.ANTI_ALIAS_FLAG);

	static {
		CARET_STYLE.setColor(0xFF2040C0);
		CARET_STYLE.setStrokeWidth(2);
		CARET_STYLE.setStyle(Paint.Style.STROKE);
	}

	public String fontName = "DroidSansFallback.ttf";

	public StylePaint() {
		super();
	}

	public StylePaint(int flags) {
		super(flags);
	}

	public StylePaint(Paint paint) {
		super(paint);
		if (paint instanceof StylePaint) {
			StylePaint other = (StylePaint) paint;
			this.bounds = other.bounds;
			this.scale = other.scale;
		}
	}

    /**
     * paint text baseline is 0; the text block's height is ascent plus descent.
     */
    public float getTextHeight() {
        // Ascent is negative above the baseline, so absolute values are summed. For example,
        // ascent -14 and descent 4 give 18.
        return Math.abs(getFontMetrics().ascent) + Math.abs(getFontMetrics().descent);
    }
    /**
     * instance copy of the global scale
     */
    public float scale = 1.0f;

    /**
     * Apply global scale. 
     */
    public void setGlobalScale(float scale) {
    	// globalScale is static, so this changes text scaling for every StylePaint, not only this
    	// instance.
    	globalScale = scale; 
    	this.scale = globalScale;
    }
    @Override
    public void setTextSize(float textSize) {
        // Every size is multiplied by the global scale: 12 at scale 2 becomes 24, and getTextSize
        // then returns 24.
        super.setTextSize(globalScale * textSize);
    }

	/** Height of one line of text: the text height plus the spacing ratio of it. */
	public float getLineHeight() {
		return getTextHeight() * (1 + getSpacingRatio());
	}

	public float getSpacingRatio() {
		return 0.2f;
	}
	
	public float getScale(){
	    return scale;
	}
	    
}
