/*
 * Reads a byte-array attribute from a DOM element as UTF-16LE text and appends one CharItem per
 * char to a document node, creating the node when none is passed in. A fixed font name attribute
 * is then added to that node.
 */
package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.impl.CharItem;
import com.elnovex.eink.style.FontNameAttribute;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class GlyphRunCodec extends AttributeCodec
{

    @Override
    public int getTag()
    {
        return 2368;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DataNode fromElement(DataNode n, Element e)
    {
        DataNode node = n;
        if (null == node)
            node = NodeFactory.createDocumentNode();
        
        Value value = e.getAttribute(576);
        if (null != value)
        {
            byte[] bytes = value.getByteArray();
            
            String str = null;
            try
            {
                // UTF-16LE uses two bytes per char, so for example 6 bytes decode to a 3-char
                // string.
                str = new String(bytes, 0, bytes.length, "UTF-16LE");
            }
            catch (UnsupportedEncodingException ex)
            {
                ex.printStackTrace();
                // Java must support UTF-16LE, so this branch is not expected to run; if it does,
                // the node is returned without any items.
                return node;
            }
            
            List charList = new ArrayList();
            // Each UTF-16 unit becomes its own item, so a surrogate pair yields two items.
            for (int i = 0; i < str.length(); i++)
            {
                CharItem item = new CharItem();
                item.setText(str.substring(i, i + 1));
                charList.add(item);
            }
            
            // The items and font attribute are added only when at least one char was read, so an
            // empty byte array leaves the node untouched.
            if (charList.size() > 0)
            {
                NodeFactory.addCharItems((DocumentNode)node, charList);
                node.addAttribute(new FontNameAttribute("FZKT_GB18030.TTF"));
            }
        }
        return node;
    }
    
}
