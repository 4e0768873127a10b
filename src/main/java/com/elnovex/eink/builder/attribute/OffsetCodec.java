/*
 * Encodes a MarginAttribute as a float DOM value and decodes it back. A null attribute maps to
 * null, and a missing value maps to a margin of 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.FloatValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.MarginAttribute;

public class OffsetCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 800;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        MarginAttribute attribute = (MarginAttribute)obj;
        return new FloatValue(attribute.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        float value = (null == v) ? 0 : v.getFloat();
        return new MarginAttribute(value);
    }

}
