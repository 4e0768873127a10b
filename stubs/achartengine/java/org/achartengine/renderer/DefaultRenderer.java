// Stand-in for AChartEngine's chart renderer (org.achartengine.renderer.DefaultRenderer): the slice renderers
// and the pie's drawing settings. Zoom and pan are kept as set; the stand-in pie neither zooms nor pans.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
    private boolean clickEnabled;
    private float startAngle;
    private boolean displayValues;
    private float labelsTextSize = 10;
    private boolean fitLegend;
    private float legendTextSize = 12;
    private int legendHeight;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean showLegend = true;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public boolean isClickEnabled() { return clickEnabled; }
    public void setClickEnabled(boolean v) { clickEnabled = v; }
    public float getStartAngle() { return startAngle; }
    public void setStartAngle(float v) { startAngle = v; }
    public boolean isDisplayValues() { return displayValues; }
    public void setDisplayValues(boolean v) { displayValues = v; }
    public float getLabelsTextSize() { return labelsTextSize; }
    public void setLabelsTextSize(float v) { labelsTextSize = v; }
    public boolean isFitLegend() { return fitLegend; }
    public void setFitLegend(boolean v) { fitLegend = v; }
    public float getLegendTextSize() { return legendTextSize; }
    public void setLegendTextSize(float v) { legendTextSize = v; }
    public int getLegendHeight() { return legendHeight; }
    public void setLegendHeight(int v) { legendHeight = v; }
    public boolean isZoomEnabled() { return zoomEnabled; }
    public void setZoomEnabled(boolean v) { zoomEnabled = v; }
    public boolean isPanEnabled() { return panEnabled; }
    public void setPanEnabled(boolean v) { panEnabled = v; }
    public boolean isShowLegend() { return showLegend; }
    public void setShowLegend(boolean v) { showLegend = v; }
}
