/*
 * Converts an OffsetAttribute to and from an integer DOM value under this codec's tag. A null
 * attribute encodes to null, and a missing value decodes to an OffsetAttribute holding 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.OffsetAttribute;

public class ColorCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 864;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        OffsetAttribute attribute = (OffsetAttribute)obj;
        return new IntValue(attribute.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        int value = (null == v) ? 0 : v.getInt();
        return new OffsetAttribute(value);
    }

}
