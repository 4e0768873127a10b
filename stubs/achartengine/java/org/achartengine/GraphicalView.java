// Stand-in for AChartEngine's chart view (org.achartengine.GraphicalView), drawing a pie: one slice per series
// value, clockwise from the start angle, in the slice renderers' colours (a highlighted slice pulled out), the
// values' labels when asked, and a legend row at the bottom when shown. A tap remembers its point:
// getCurrentSeriesAndPoint() names the slice under it, or null outside the pie.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1, touchY = -1;
    private float centerX, centerY, radius;

    public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return renderer.isClickEnabled() ? super.onTouchEvent(event) : true;
    }

    public SeriesSelection getCurrentSeriesAndPoint() {
        layoutPie();
        double dx = touchX - centerX, dy = touchY - centerY;
        double total = total();
        if (touchX < 0 || total <= 0 || Math.hypot(dx, dy) > radius) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle()) % 360;
        if (angle < 0) {
            angle += 360;
        }
        double start = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            double sweep = series.getValue(i) / total * 360;
            if (angle < start + sweep) {
                return new SeriesSelection(0, i, series.getValue(i));
            }
            start += sweep;
        }
        return null;
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            total += Math.max(0, series.getValue(i));
        }
        return total;
    }

    private float legendHeight() {
        if (!renderer.isShowLegend()) {
            return 0;
        }
        return Math.max(renderer.getLegendHeight(), renderer.getLegendTextSize() * 1.5f);
    }

    private void layoutPie() {
        float h = getHeight() - legendHeight();
        centerX = getWidth() / 2f;
        centerY = h / 2f;
        radius = Math.max(0, Math.min(getWidth(), h) * 0.35f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutPie();
        double total = total();
        int n = renderer.getSeriesRendererCount() == 0 ? 0 : series.getItemCount();
        float angle = renderer.getStartAngle();
        paint.setTextSize(renderer.getLabelsTextSize());
        for (int i = 0; i < n && total > 0; i++) {
            SimpleSeriesRenderer r = renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount());
            float sweep = (float) (Math.max(0, series.getValue(i)) / total * 360);
            double mid = Math.toRadians(angle + sweep / 2);
            float shift = r.isHighlighted() ? radius * 0.1f : 0;
            float cx = centerX + (float) Math.cos(mid) * shift, cy = centerY + (float) Math.sin(mid) * shift;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getColor());
            canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), angle, sweep, true, paint);
            if (renderer.isDisplayValues()) {
                String value = r.getChartValuesFormat() != null ? r.getChartValuesFormat().format(series.getValue(i))
                        : String.valueOf(series.getValue(i));
                String label = series.getCategory(i) + " " + value;
                float lx = cx + (float) Math.cos(mid) * radius * 1.15f;
                float ly = cy + (float) Math.sin(mid) * radius * 1.15f;
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, lx, ly, paint);
            }
            angle += sweep;
        }
        if (renderer.isShowLegend()) {
            paint.setTextSize(renderer.getLegendTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            float x = 10, y = getHeight() - legendHeight() / 2 + renderer.getLegendTextSize() / 3;
            for (int i = 0; i < n; i++) {
                SimpleSeriesRenderer r = renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount());
                paint.setColor(r.getColor());
                float box = renderer.getLegendTextSize() * 0.8f;
                canvas.drawRect(x, y - box, x + box, y, paint);
                paint.setColor(Color.DKGRAY);
                String text = series.getCategory(i);
                canvas.drawText(text, x + box * 1.4f, y, paint);
                x += box * 2.4f + paint.measureText(text);
            }
        }
    }
}
