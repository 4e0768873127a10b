package com.elnovex.eink;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.render.InkRenderer;

/**
 * The document an editor view shows and the renderer that draws it.
 */
public interface InkEditor {
    ChartData getInkData();

    void setInkData(ChartData data);

    InkRenderer getRenderer();

    InkRenderer getInkRenderer();

    /** The renderer, which also finds nodes and maps coordinates. */
    InkRenderer getInkDocument();

    void dispose();
}
