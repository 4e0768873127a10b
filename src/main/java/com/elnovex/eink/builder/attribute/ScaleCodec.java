/*
 * Converts LineSpacing to and from a float DOM value under this codec's tag. Null encodes to null,
 * and a missing value decodes to spacing 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.FloatValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.LineSpacing;

public class ScaleCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 80;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        LineSpacing attr = (LineSpacing)obj;
        return new FloatValue(attr.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        float value = (null == v) ? 0 : v.getFloat();
        return new LineSpacing(value);
    }

}
