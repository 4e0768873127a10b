/*
 * Encodes a StrokeColorAttribute as an integer DOM value and decodes it back. Null in gives null
 * out, and a missing value decodes to 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.StrokeColorAttribute;

public class PositionCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 816;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        StrokeColorAttribute attr = (StrokeColorAttribute)obj;
        return new IntValue(attr.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        int value = (null == v) ? 0 : v.getInt();
        return new StrokeColorAttribute(value);
    }

}
