/*
 * Converts a TransformAttribute's Matrix to a DOM value and back through ValueUtils, using this
 * codec's tag.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.Matrix;

import com.elnovex.dom.Value;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.util.ValueUtils;

public class TransformCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 512;
    }

    @Override
    public Value toValue(Object obj) {
        if (null == obj)
            return null;
        Value v = null;
        TransformAttribute attribute = (TransformAttribute)obj;
        Matrix m = attribute.getMatrix();
        // An attribute without a matrix encodes to null, the same as a null attribute.
        if (m != null)
            v = ValueUtils.toValue(m);
        return v;
    }

    @Override
    public Object fromValue(Value v) {
        return decodeMatrix(v);
    }

    public TransformAttribute decodeMatrix(Value m) {
        Matrix mat = ValueUtils.toTransform(m);
        // Decoding returns null, not an identity transform, when ValueUtils yields no matrix.
        if (mat == null)
            return null;
        return new TransformAttribute(mat);
    }

}
