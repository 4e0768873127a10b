package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;

/**
 * Converts one kind of node to an element and back, or one kind of attribute to a value and back.
 * getAttributeName is the element name or attribute key it handles.
 */
public interface NodeCodec {
    int getAttributeName();

    Element toElement(Document document, DataNode node);

    /** Fills node, or a new node when it is null, from the element. */
    DataNode fromElement(DataNode node, Element element);

    Value encode(Object attribute);

    Object decode(Value value);
}
