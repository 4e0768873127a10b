/*
 * Stores an image node's bytes in the DOM document's image list and writes the list index onto an
 * element. Reading reverses this by looking the index up and rebuilding a Bitmap from the bytes.
 * The node must be both an ImageHolder and a BitmapNode, since both casts are applied to it.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.Bitmap;

import com.elnovex.dom.ByteArrayValue;
import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.impl.ImageHolder;
import com.elnovex.util.ValueUtils;

import java.util.List;

public class ImageCodec extends AttributeCodec {
    @Override
    public int getTag() {
        return 2192;
    }

    @Override
    public Element toElement(Document doc, DataNode data) {
        Element e = doc.createElement(getTag());
        ImageHolder ih = (ImageHolder)data;
        Value sav = ih.value;
        Value v;
        // With no held value the live Bitmap is encoded; otherwise the held bytes are added as
        // they are, without encoding the Bitmap again.
        if (sav == null) {
            BitmapNode bn = (BitmapNode)data;
            Bitmap bm = bn.getValue();
            v = encodeImage(doc, bm);
        } else {
            // The bytes go into the document's image table, and only the returned index is kept on
            // the element.
            int index = doc.addImage(sav.getByteArray());
            v = new IntValue(index);
        }
        e.setAttribute(544, v);
        return e;
    }

    @Override
    public DataNode fromElement(DataNode node, Element e) {
        DataNode n = node;
        Value v = e.getAttribute(544);
        if (v != null) {
            Document document = e.getDocument();
            List images = document.getImages();
            int i = v.getInt();
            // Negative or too-large indexes are skipped, and the node is returned as passed,
            // possibly null.
            if (i >= 0 && i < images.size()) {
                byte[] image = (byte[])images.get(i);
                Value vv = new ByteArrayValue(image);
                Bitmap bm = ValueUtils.toBitmap(vv);
                // The decoded bytes are kept on the node as its value, so a later toElement reuses
                // them instead of encoding the Bitmap.
                if (null == n)
                    n = NodeFactory.createBitmapNode();

                ((BitmapNode)n).setBitmap(bm);
                ((ImageHolder)n).value = vv;
            }
        }
        return n;
    }
}
