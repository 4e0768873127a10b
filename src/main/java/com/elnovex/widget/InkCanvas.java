/*
 * Keeps four lists of Drawables, one per layer constant, and paints them from BOTTOM_LAYER up to
 * TOP_LAYER onto the owning InkView, so higher layers cover lower ones. Every added Drawable gets
 * the InkView as its callback, so its invalidateSelf repaints that view. Child views and
 * invalidation requests are forwarded to the same InkView.
 */
package com.elnovex.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * 该类按层管理并绘制InkView上的Drawable及子View
 * 
 * 
 */
public class InkCanvas {
	
	/** 底层 **/
	public static final int BOTTOM_LAYER = 0;
	
	/**所选中框**/
	public static final int SELECTION_LAYER = 1;
	
	/**添加的图形**/
	public static final int DRAW_LAYER = 2;
	
	/** 最上层 **/
	public static final int TOP_LAYER = 3;
	
	protected static int[] gLayers = { BOTTOM_LAYER, SELECTION_LAYER, DRAW_LAYER, TOP_LAYER };

	private ArrayList<Drawable>[] mPaintListeners;

	public Matrix mInvertMatrix = new Matrix();

	public Matrix mViewMatrix = new Matrix();
	
	private InkView mWidget;
	 
	public InkCanvas(InkView widget) {
		mWidget = widget;
		
		// Each layer constant is used as an index, so gLayers must list them as 0 to 3 in order.
		mPaintListeners = new ArrayList[gLayers.length];
		mPaintListeners[BOTTOM_LAYER] = new ArrayList<Drawable>();
		mPaintListeners[SELECTION_LAYER] = new ArrayList<Drawable>();
		mPaintListeners[DRAW_LAYER] = new ArrayList<Drawable>();
		mPaintListeners[TOP_LAYER] = new ArrayList<Drawable>();
	}
	
	public void clear(){
		mPaintListeners[BOTTOM_LAYER].clear();
		mPaintListeners[SELECTION_LAYER].clear();
		mPaintListeners[DRAW_LAYER].clear();
		mPaintListeners[TOP_LAYER].clear();
		mWidget.removeAllViews();
	}
	/**
	 * After this, every method that reaches the InkView throws NullPointerException.
	 */
	public void dispose(){
		mWidget = null;
	}
	/**
	 * An out-of-range layer throws. A drawable already in that layer is not added twice, but it
	 * may sit in several layers and is then painted once per layer.
	 */
	public void addDrawable(int layer, Drawable drawable) {
		if (drawable != null) {
			ArrayList<Drawable> pList = mPaintListeners[layer];
			if (pList != null) {
				if (!pList.contains(drawable)) {
					pList.add(drawable);
					drawable.setCallback(mWidget);
				}
			}
			drawable.invalidateSelf();
		}
	}
	
	public void addView(View view){
		mWidget.addView(view);
	}
	
	/**
	 * The rectangle is rounded and applied as size plus top-left margins. For example, (10.4,
	 * 20.6, 110.5, 70.2) becomes left 10, top 21, width 101 and height 49.
	 */
	public void addView(View view, RectF rectf){
		Rect rect = new Rect();
		rectf.round(rect);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(),rect.height(),Gravity.TOP | Gravity.LEFT);
		params.leftMargin = rect.left;
		params.topMargin = rect.top;
		mWidget.addView(view,params);
	}
	
	public void removeView(View view){
		mWidget.removeView(view);
	}
	
	public void invalidate(float left, float top, float right, float bottom) {
		mTmpRectF.set(left, top, right, bottom);
		invalidate(mTmpRectF);
	}

	private RectF mTmpRectF = new RectF();
	
	public void invalidate(RectF rectF) {
		if (rectF == null) {
			mWidget.invalidate();
		} else {
			Rect rect = new Rect();
			// roundOut covers every partly touched pixel, so (1.2, 3.7, 5.1, 6.0) becomes (1, 3,
			// 6, 6). A null rectangle redraws the whole view.
			rectF.roundOut(rect);
			mWidget.invalidate(rect);
		}
	}
	
	/**
	 * 从所有监听器中除去 指定的监听器
	 * 
	 * @param pl 监听器
	 */
	public void removeDrawable(Drawable pl) {
		if (pl != null) {
			// The drawable invalidates while its callback still points at the InkView, so its old
			// area is repainted before it is detached.
			pl.invalidateSelf();
			pl.setCallback(null);
			try {
				mPaintListeners[BOTTOM_LAYER].remove(pl);
				mPaintListeners[SELECTION_LAYER].remove(pl);
				mPaintListeners[DRAW_LAYER].remove(pl);
				mPaintListeners[TOP_LAYER].remove(pl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从指定层的监听器中除去 指定的监听器
	 * 
	 * @param pl 监听器
	 * @param layer 指定层
	 */
	public void removeDrawable(int layer, Drawable pl) {
		if (pl != null) {
			pl.invalidateSelf();
			try {
				mPaintListeners[layer].remove(pl);
			} catch (Exception e) {
			}
			// The callback is kept while the drawable remains in any other layer.
			for (ArrayList<Drawable> list : mPaintListeners) {
				if (list.contains(pl)) {
					return;
				}
			}
			pl.setCallback(null);
		}
	}

	public void paintComponent(Canvas canvas) {
		int layersLength = gLayers.length;
		for (int index = 0; index < layersLength; index++) {
			for (Drawable paintListener : mPaintListeners[index]) {
				paintListener.draw(canvas);
			}
		}
	}

	public boolean needPaint() {
		boolean result = false;
		int layersLength = gLayers.length;
		for (int index = 0; index < layersLength; index++) {
			if (mPaintListeners[index].size() > 0) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取InkCanvas所属的InkView
	 * @return InkView
	 */
	public InkView getInkView() {
		return mWidget;
	}
}
