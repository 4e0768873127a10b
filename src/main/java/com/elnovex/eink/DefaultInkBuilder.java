package com.elnovex.eink;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.element.GuardedGroupItem;
import com.elnovex.eink.render.InkRenderer;

/**
 * Renders document data directly, without a picture cache.
 */
public class DefaultInkBuilder implements InkBuilder {
    private final GuardedGroupItem renderer = new GuardedGroupItem();

    public DefaultInkBuilder() {
        renderer.setCacheEnabled(false);
    }

    @Override
    public void setData(ChartData data) {
        renderer.setDocument(data);
    }

    @Override
    public InkRenderer getRenderer() {
        return renderer;
    }
}
