/*
 * Combines several UI objects into one by forwarding each callback to them in list order, so list
 * order sets priority. Lifecycle, layout and change callbacks reach every child, while hover, key
 * and touch events stop at the first child that returns true. When a ShapeUI or a SpanTextUI
 * consumes a touch, the edit in the other kind is ended.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

import java.util.ArrayList;
import java.util.List;

public class CompositeUI extends UI.AbstractUI {
	List<UI> mUIs = new ArrayList<UI>();

	public void addUI(UI ui) {
		mUIs.add(ui);
	}

	@Override
	public void dispose() {
		// The list is emptied after forwarding, so later callbacks reach no child.
		for (UI ui : mUIs) {
			ui.dispose();
		}
		mUIs.clear();
	}

	@Override
	public void endEdit() {
		for (UI ui : mUIs) {
			ui.endEdit();
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getUI(Class<T> clazz) {
		for (UI ui : mUIs) {
			if (clazz.isInstance(ui)) {
				return (T) ui;
			}
		}
		return null;
	}

	@Override
	public void onAttributeValueChanged(String viewName, Object item,
			Object newValue) {
		for (UI ui : mUIs) {
			ui.onAttributeValueChanged(viewName, item, newValue);
		}
	}

	@Override
	public boolean onHover(View v, MotionEvent event) {
		for (UI ui : mUIs) {
			if (ui.onHover(v, event))
				return true;
		}
		return false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		for (UI ui : mUIs) {
			if (ui.onKey(v, keyCode, event))
				return true;
		}
		return false;
	}

	@SuppressLint("WrongCall")
	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		for (UI ui : mUIs) {
			ui.onLayout(changed, left, top, right, bottom);
		}
	}

	@Override
	public void onLoad(InkView inkView) {
		// The base class gets the view before the children; onUnload runs the children first and
		// the base class last.
		super.onLoad(inkView);
		for (UI ui : mUIs) {
			ui.onLoad(inkView);
		}
	}

	@SuppressLint("WrongCall")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (UI ui : mUIs) {
			ui.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		for (UI ui : mUIs) {
			if (ui.onTouch(v, event)) {
				if (ui instanceof ShapeUI || ui instanceof SpanTextUI) {
					cancleEditStatu(ui);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void onUnload() {
		for (UI ui : mUIs) {
			ui.onUnload();
		}
		super.onUnload();
	}

	@Override
	public void onViewPortChanged(Rect viewPort, Rect oldViewPort) {
		for (UI ui : mUIs) {
			ui.onViewPortChanged(viewPort, oldViewPort);
		}
	}

	@Override
	public void onViewSizeChanged(int w, int h) {
		for (UI ui : mUIs) {
			ui.onViewSizeChanged(w, h);
		}
	}

	public void removeUI(Class<?> clazz) {
		for (UI ui : mUIs) {
			if (clazz.isInstance(ui)) {
				// Breaking right after the removal stops the loop before its iterator advances
				// over the changed list, so only the first match is removed.
				mUIs.remove(ui);
				break;
			}
		}
	}

	public void statckUI(Class<?> clazz, UI ui) {
		// Inserts ui before the first child of clazz so ui receives events first; with no match,
		// index reaches size and ui is appended.
		int index = 0;
		for (; index < mUIs.size(); index++) {
			if (clazz.isInstance(mUIs.get(index)))
				break;
		}
		mUIs.add(index, ui);
	}

	// a shape edit ends every text edit and the other way round
	private void cancleEditStatu(UI ui) {
		if (ui instanceof ShapeUI) {
			for (UI cui : mUIs) {
				if (ui != cui && cui instanceof SpanTextUI) {
					cui.endEdit();
				}
			}
		} else if (ui instanceof SpanTextUI) {
			for (UI cui : mUIs) {
				if (ui != cui && cui instanceof ShapeUI) {
					cui.endEdit();
				}
			}
		}
	}

}
