/*
 * Maps a FontNameAttribute to a character-array DOM value and back under this codec's tag, with a
 * null attribute encoding to null.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.CharArrayValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.style.FontNameAttribute;

public class FontNameCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 688;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;

        FontNameAttribute attr = (FontNameAttribute)obj;
        return new CharArrayValue(attr.getValue().toCharArray());
    }

    @Override
    public Object fromValue(Value v) {        
        // A missing value decodes to a fixed default font file name instead of null, so callers
        // always get an attribute. A present value must be a CharArrayValue or the cast throws.
        String value = (null == v) ? "DroidSansFallback.ttf" : ((CharArrayValue)v).toString();
        return new FontNameAttribute(value);
    }

}
