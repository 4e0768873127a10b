/*
 * Converts a ColorStyle to and from an integer DOM value under this codec's tag, with a null style
 * encoding to null.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.ColorStyle;

public class OpacityCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 256;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        ColorStyle style = (ColorStyle)obj;
        return new IntValue(style.getValue());
    }

    @Override
    public Object fromValue(Value v) {
        return decodeInt(v);
    }

    /**
     * This is the typed form of fromValue for callers that need a ColorStyle. A missing value
     * yields a ColorStyle of 0, never null.
     */
    public ColorStyle decodeInt(Value v) {
        int value = (null == v) ? 0 : v.getInt();
        return new ColorStyle(value);
    }

}
