/*
 * Converts a BackgroundColor to and from an integer DOM value. A null attribute encodes to null,
 * and a missing value decodes to color 0.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.BackgroundColor;

public class StyleCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 832;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        BackgroundColor attr = (BackgroundColor)obj;
        return new IntValue(attr.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        int value = (null == v) ? 0 : v.getInt();
        return new BackgroundColor(value);
    }

}
