package com.elnovex.eink;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.element.GuardedGroupItem;
import com.elnovex.eink.render.InkRenderer;

/**
 * An editor starting with an empty document, drawn with or without a picture cache.
 */
public class DefaultInkEditor implements InkEditor {
    private final GuardedGroupItem renderer = new GuardedGroupItem();
    private ChartData data;

    public DefaultInkEditor(boolean cacheEnabled) {
        renderer.setCacheEnabled(cacheEnabled);
        setInkData(NodeFactory.newInkData());
    }

    @Override
    public ChartData getInkData() {
        return data;
    }

    @Override
    public void setInkData(ChartData data) {
        this.data = data;
        renderer.setDocument(data);
    }

    @Override
    public InkRenderer getRenderer() {
        return renderer;
    }

    @Override
    public InkRenderer getInkRenderer() {
        return renderer;
    }

    @Override
    public InkRenderer getInkDocument() {
        return renderer;
    }

    @Override
    public void dispose() {
        renderer.dispose();
        data = null;
    }
}
