package com.elnovex.eink;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.render.InkRenderer;

/**
 * Gives a renderer for document data, e.g. to export it.
 */
public interface InkBuilder {
    void setData(ChartData data);

    InkRenderer getRenderer();
}
