/*
 * Converts a `RotationAttribute` to and from a `FloatValue` under tag 0x290; a null attribute
 * gives a null value, and a null value reads as rotation 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.FloatValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.RotationAttribute;

public class FloatValueConverter extends AttributeCodec {

    @Override
    public int getTag() {
        return 0x290;
    }

    @Override
    public Value toValue(Object graphicAttr) {
        FloatValue floatValue = null;
        if (graphicAttr == null) {
            floatValue = null;
        } else {
            // Any non-null argument must be a `RotationAttribute`, or the cast throws.
            floatValue = new FloatValue(((RotationAttribute) graphicAttr).getValue());
        }
        return floatValue;
    }

    @Override
    public Object fromValue(Value v) {
        return new RotationAttribute(v == null ? 0 : v.getFloat());
    }

}
