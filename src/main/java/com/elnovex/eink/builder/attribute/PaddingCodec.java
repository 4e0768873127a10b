/*
 * Converts a ClipBounds rectangle to and from a DOM value through ValueUtils. A missing value
 * decodes to an empty RectF with all edges at 0, so the result is never null.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.RectF;

import com.elnovex.dom.Value;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.util.ValueUtils;

public class PaddingCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 128;
    }

    @Override
    public Value toValue(Object obj) {
        return (null != obj) ? ValueUtils.toValue(((ClipBounds)obj).getValue()) : null;
    }

    @Override
    public Object fromValue(Value v) {
        return new ClipBounds((null != v) ? ValueUtils.toRectF(v) : new RectF());
    }

}
