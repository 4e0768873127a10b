/*
 * Converts an element with tag 0x880 into layout nodes added to a `DocumentNode`. `readInto`
 * handles each child element named 0x8C0 as one region. `buildLayout` fills that region with a
 * single paragraph of one-character handwriting text nodes taken from its 0x860 children.
 * `readInto` then gives the region its bounds, a fixed text size and a shared colour. The padding
 * set through `setPadding` insets the bounds of every region built afterwards.
 */
package com.elnovex.eink.builder.attribute;

import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.HandwritingTextNode;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.impl.CharItem;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.FontNameAttribute;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.TextSizeAttribute;

import java.util.ArrayList;
import java.util.List;

public class BlockConverter extends AttributeCodec {

    /**
     * Starts as all zeros; `setPadding` replaces it, affecting only regions built after that call.
     */
    private Rect padding = new Rect(0, 0, 0, 0);

    /**
     * Creates a region when `dataNode` is null. An element with no children yields a region
     * without a paragraph; otherwise exactly one paragraph is added, whatever the number of text
     * children.
     */
    private DataNode buildLayout(RegionData dataNode, Element element) {
        if (dataNode == null) {
            dataNode = NodeFactory.createRegion();
        }

        if (element.size() == 0) {
            return dataNode;
        }
        ParagraphNode paragraph = NodeFactory.createParagraph();

        List<DataNode> trunks = new ArrayList<DataNode>();
        trunks.add(paragraph);
        NodeFactory.addNodes(dataNode, trunks);

        element.get(0);
        //margin
        Value value1 = element.getAttribute(112);
        if (value1 != null) {
            float[] array = value1.getFloatArray();
            paragraph.setAttribute(new MarginAttribute(array[0]));
        }

        int count = element.size();
        for (int i = 0; i < count; i++) {
            Element charE = element.get(i);
            // Children with any other name are skipped and add nothing to the paragraph.
            if (charE.getName() != 0x860) {
                continue;
            }

            Value value = charE.getAttribute(0x240);
            char[] textArray = value.getCharArray();
            String text = null;
            try {
                text = new String(textArray, 0, textArray.length);
            } catch (NullPointerException e) {
                e.printStackTrace();
                // The region is returned with whatever was added before this child, and later
                // children are not read.
                return dataNode;
            }
            List<DataNode> children = new ArrayList<DataNode>();
            // Splits by UTF-16 char, so "ab" gives two handwriting nodes, each holding one
            // `CharItem`, and a surrogate pair becomes two nodes.
            for (int k = 0; k < text.length(); k++) {
                CharItem charItem = new CharItem();
                charItem.setText(text.substring(k, k + 1));
                HandwritingTextNode handText = NodeFactory
                        .createHandwritingText();
                trunks.clear();
                trunks.add(charItem);
                NodeFactory.addNodes(handText, trunks);
                children.add(handText);
            }
            if (children.size() > 0) {
                NodeFactory.addNodes(paragraph, children);
                // Set only after a child adds at least one character, so a paragraph with no text
                // gets no font name.
                paragraph.setAttribute(new FontNameAttribute("FZKT_GB18030.TTF"));
            }
        }
        return dataNode;
    }

    @Override
    public int getTag() {
        return 0x880;
    }

    @Override
    public DataNode readInto(DataNode dataNode, Element element) {
        // Attributes 64 and 80 are read before the empty check, so they are needed even when the
        // element has no children.
        float right = element.getAttribute(64).getFloat();
        float bottom = element.getAttribute(80).getFloat();

        if (element.size() == 0) {
            return dataNode;
        }
        // Attribute 256 is read once and its int becomes the `ColorStyle` of every region.
        Value value = element.getAttribute(256);
        List<DataNode> nodes = new ArrayList<DataNode>();

        int count = element.size();
        for (int i = 0; i < count; i++) {
            Element region = element.get(i);
            if (region.getName() != 0x8C0) {
                continue;
            }

            //region
            DataNode layout = buildLayout(null, region);
            Value value1 = region.getAttribute(112);
            if (value1 != null) {
                float[] array = value1.getFloatArray();
                // Example: with padding (10, 20, 10, 20), right 600, bottom 800 and array[1] equal
                // to 50, the bounds are (10, 70, 590, 780).
                RectF bounds = new RectF(padding.left, padding.top + array[1],
                        right - padding.right, bottom - padding.bottom);
                BoundsAttribute boundsAttr = new BoundsAttribute(bounds);
                layout.setAttribute(boundsAttr);
            }
            TextSizeAttribute text = new TextSizeAttribute(30.0F);
            layout.setAttribute(text);

            if (value != null) {
                layout.setAttribute(new ColorStyle(value.getInt()));
            }
            nodes.add(layout);
        }
        // The cast requires the incoming node to be a `DocumentNode`.
        NodeFactory.addNodes((DocumentNode) dataNode, nodes);
        return dataNode;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new Rect(left, top, right, bottom);
    }

    public void loadInto(DataNode dataNode, Element element) {
        readInto(dataNode, element);
    }
}
