/*
 * Converts an ElementId to and from an integer DOM value under this codec's tag. Null encodes to
 * null, and a missing value decodes to id 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.ElementId;

public class LayerCodec extends AttributeCodec {

    @Override
    public int getTag() {
        return 848;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        ElementId id = (ElementId)obj;
        return new IntValue(id.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        int value = (v == null) ? 0 : v.getInt();
        return new ElementId(value);
    }

}
