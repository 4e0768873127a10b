/*
 * Chooses the renderer class for a data node by testing its runtime type in a fixed order. The
 * first matching branch decides the renderer, and the method returns null when nothing matches,
 * including for null input.
 */
package com.elnovex.eink.element;

import com.elnovex.eink.render.Child;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.HandwritingTextNode;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;

public abstract class NodeFactory {

    /**
     * 创建子元素
     *
     * @param node 数据
     * @return 子元素
     */
    public static Child create(DataNode node) {

        Child result = null;
        if (node instanceof HandwritingStrokes)
            result = new StrokesElement(node);
        else if (node instanceof ChartData)
            result = new RootRenderer(node);
        else if (node instanceof TextNode)
            result = new TextItem(node);
        else if (node instanceof HandwritingTextNode) {
            result = new LabelGroupItem(node);
        } else if (node instanceof ParagraphNode)
            result = new ListItemNode(node);
        else if (node instanceof RegionData)
            result = new RegionElement(node);
        else if (node instanceof TextBlockNode)
            result = new GroupElement(node);
        else if (node instanceof DocumentNode)
            result = new GroupItem(node);
        else if (node instanceof BitmapNode)
            result = new LinkNode(node);
        else if (node instanceof RootDocNode)
            result = new FrameItem(node);
        else if (node instanceof StrokesData)
            result = new StrokeNode(node);
        return result;
    }

}
