package com.elnovex.eink.builder.attribute;

import android.graphics.Bitmap;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;

import java.io.ByteArrayOutputStream;

/**
 * Base of the codecs. An attribute codec overrides toValue and fromValue; a node codec overrides
 * toElement and fromElement, or createElement and readInto. By default an element is just the tag
 * and reading it leaves the node as given.
 */
public abstract class AttributeCodec implements NodeCodec {

    public abstract int getTag();

    @Override
    public int getAttributeName() {
        return getTag();
    }

    public Value toValue(Object attribute) {
        return null;
    }

    public Object fromValue(Value value) {
        return null;
    }

    @Override
    public Value encode(Object attribute) {
        return toValue(attribute);
    }

    @Override
    public Object decode(Value value) {
        return fromValue(value);
    }

    @Override
    public Element toElement(Document document, DataNode node) {
        return createElement(document, node);
    }

    @Override
    public DataNode fromElement(DataNode node, Element element) {
        return readInto(node, element);
    }

    public Element createElement(Document document, DataNode node) {
        return document.createElement(getTag());
    }

    public DataNode readInto(DataNode node, Element element) {
        return node;
    }

    /** Stores the image, PNG-encoded, in the document and returns its index as the value. */
    protected Value encodeImage(Document document, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new IntValue(document.addImage(out.toByteArray()));
    }
}
