/*
 * Writes a TextNode's text both into the document's text store and as a char-array attribute on a
 * new element. Reading turns that attribute back into a TextNode, creating one when none is given.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.CharArrayValue;
import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.text.TextNode;

public class TextCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 2128;
    }

    @Override
    public Element toElement(Document doc, DataNode data) {
        char[] textArray;
        // The text must be non-null, since toCharArray is called on it directly.
        String text = ((TextNode)data).getText();
        Element e = doc.createElement(getTag());
        textArray = text.toCharArray();
        // The same char array is passed both to the document's text store and to the element
        // attribute.
        doc.addText(textArray);
        e.setAttribute(576, new CharArrayValue(textArray));
        return e;
    }

    @Override
    public DataNode fromElement(DataNode n, Element e)
    {
        DataNode node = n;
        Value v = e.getAttribute(576);
        // When the element lacks the attribute, the passed node, possibly null, is returned
        // unchanged.
        if (null != v)
        {
            String data = ((CharArrayValue)v).toString();
            
        if (null == node)
            node = NodeFactory.createTextNode();
        ((TextNode)node).setText(data);
        }
        return node;
    }
    
    
}
