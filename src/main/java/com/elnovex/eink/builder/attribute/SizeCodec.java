/*
 * Converts a BoundsAttribute rectangle to and from a DOM value through ValueUtils. A missing value
 * decodes to an empty RectF, not null.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.RectF;

import com.elnovex.dom.Value;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.util.ValueUtils;

public class SizeCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 112;
    }

    @Override
    public Value toValue(Object obj) {
        return (null != obj) ? ValueUtils.toValue(((BoundsAttribute)obj).getValue()) : null;
    }

    @Override
    public Object fromValue(Value v) {
        return new BoundsAttribute((null != v) ? ValueUtils.toRectF(v) : new RectF());
    }

}
