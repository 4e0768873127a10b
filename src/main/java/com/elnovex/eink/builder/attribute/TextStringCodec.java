/*
 * Stores a RootDocNode's text as a single value attribute on a new element and restores it,
 * creating a RootDocNode if none is passed. The node must also be an AttrHolder, since the raw
 * value is kept on it.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.impl.AttrHolder;
import com.elnovex.util.ValueUtils;

public class TextStringCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 2320;
    }

    @Override
    public Element toElement(Document doc, DataNode data) {
        String text = ((RootDocNode)data).getText();
        Element e = doc.createElement(getTag());
        e.setAttribute(560, ValueUtils.toValue(text));
        return e;
    }

    @Override
    public DataNode fromElement(DataNode node, Element e) {
        DataNode n = node;
        Value v = e.getAttribute(560);
        // Without the attribute nothing is created, and the passed node is returned as it is.
        if (null != v)
        {
            String data = ValueUtils.toString(v);
            
            // Besides the decoded string, the raw DOM value is stored on the node's value field.
            if (null == n)
                n = NodeFactory.createRootDocNode();
                
            ((RootDocNode)n).setText(data);
            ((AttrHolder)n).value = v;
        }
        return n;
    }
}
