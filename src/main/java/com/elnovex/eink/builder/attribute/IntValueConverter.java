/*
 * Converts a `FillColorAttribute` to and from an `IntValue` under tag 0xF0; a null attribute gives
 * a null value, and a null value reads as colour 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.FillColorAttribute;

public class IntValueConverter extends AttributeCodec {

    @Override
    public int getTag() {
        return 0xF0;
    }

    @Override
    public Value toValue(Object graphicAttr) {
        IntValue intValue = null;
        if (graphicAttr == null) {
            intValue = null;
        } else {
            // Any non-null argument must be a `FillColorAttribute`, or the cast throws.
            intValue = new IntValue(((FillColorAttribute) graphicAttr).getValue());
        }
        return intValue;
    }

    @Override
    public Object fromValue(Value v) {
        return new FillColorAttribute(v == null ? 0 : v.getInt());
    }

}
