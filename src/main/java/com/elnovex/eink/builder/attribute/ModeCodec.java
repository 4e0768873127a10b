/*
 * Converts a ZOrderAttribute to and from an integer DOM value. A null attribute encodes to null,
 * and a missing value decodes to a ZOrderAttribute holding 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.ZOrderAttribute;

public class ModeCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 272;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        ZOrderAttribute attribute = (ZOrderAttribute)obj;
        return new IntValue(attribute.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        int value = (v != null) ? v.getInt() : 0;
        return new ZOrderAttribute(value);
    }

}
