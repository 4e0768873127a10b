package com.elnovex.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.elnovex.eink.DefaultInkBuilder;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.InkBuilder;
import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.epen.Strokes;

import java.util.ArrayList;
import java.util.List;

/**
 * The export transform and density are static, so they are shared by every caller; exportBitmap
 * resets them after each successful export.
 */
public class InkUtils {
	
	private static Matrix viewTransform = new Matrix();
	
	private static float screenDensity = 1;

	/**
	 * Get the set of strokes of the ChartData object
	 * 
	 * @param chartData ChartData object
	 * @return a list of strokes, or null if chartData is null
	 */
	public static List<Strokes> getStrokes(ChartData chartData) {
		List<Strokes> strokes = new ArrayList<Strokes>();
		if (chartData == null) {
			strokes = null;
		} else {
			// Only top-level nodes are examined. Exceptions are swallowed, so a partial list may
			// be returned.
			try {
				NodeSequence nodes = chartData.getNodes();
				if (nodes != null && nodes.size() > 0) {
					DataNode data = null;
					for (int index = 0, count = nodes.size(); index < count; index ++) {
						data = nodes.get(index);
						if (data instanceof HandwritingStrokes) {
							strokes.add(((HandwritingStrokes) data).getStrokes());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strokes;
	}
	
	/**
	 * Get all points of the set of strokes of the ChartData object
	 * 
	 * @param chartData ChartData object
	 * @return all points of the strokes
	 */
	public static List<float[]> allStrokesPoints(ChartData chartData) {
		List<float[]> strokes = new ArrayList<float[]>();
		if (chartData == null) {
			strokes = null;
		} else {
			try {
				NodeSequence nodes = chartData.getNodes();
				if (nodes != null && nodes.size() > 0) {
					DataNode data = null;
					for (int index = 0, count = nodes.size(); index < count; index ++) {
						data = nodes.get(index);
						if (data instanceof HandwritingStrokes) {
							// A node whose getStrokes() is null is skipped.
							Strokes nodeStrokes = ((HandwritingStrokes) data).getStrokes();
							if (nodeStrokes != null) {
								strokes.add(nodeStrokes.getPoints());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strokes;
	}
	
	/**
	 * Draw a Bitmap from the strokes of the ChartData
	 *  
	 * @param width width, or -1
	 * @param height height, or -1
	 * @param chartData data
	 * @return the exported bitmap, or null when out of memory
	 */
	public static Bitmap exportBitmap(int width, int height, ChartData chartData) {
		InkBuilder ib = new DefaultInkBuilder();
		// A null chartData is rendered as a new, empty ChartData.
		if(chartData == null){
			chartData = NodeFactory.createChartData();
		}
		ib.setData(chartData);
		InkRenderer renderer = ib.getRenderer();
		int[] widthHeight = new int[2];
		widthHeight[0] = (int) ((PageNode)chartData.getPage()).getWidth();
		widthHeight[1] = (int) ((PageNode)chartData.getPage()).getHeight();
		
		Rect bounds = new Rect(0, 0, widthHeight[0], widthHeight[1]);
		
		// viewTransform is never reassigned, so the transform and density are always applied; they
		// are identity and 1 after a reset.
		if(viewTransform != null){
			renderer.setExportTransform(viewTransform);
			renderer.setScreenDensity(screenDensity);
		}
		
		Bitmap bitmap = null;
		try {
			// Scaling happens only when both width and height differ from -1; otherwise the page's
			// own size is used.
			if (width != -1 && height != -1) {
				bitmap = renderer.exportScaledBitmap(bounds, width, height);
			} else {
				bitmap = renderer.exportBitmap(bounds);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// This path skips setDefaultSetting, so a transform set earlier stays in place for the
			// next export.
			return null;
		}
		// Reset so that a transform applies to one export only.
		setDefaultSetting();
		return bitmap;
	}
	
	/**
	 * Copies the matrix values into the shared matrix; they take effect on the next exportBitmap.
	 */
	public static void setBitmapTransform(Matrix matrix, float sDensity){
		viewTransform.set(matrix);
		screenDensity = sDensity;
	}
	
	public static void setDefaultSetting(){
		// Matrix.set(null) resets the matrix to identity.
		viewTransform.set(null);
		screenDensity = 1;
	}
}
