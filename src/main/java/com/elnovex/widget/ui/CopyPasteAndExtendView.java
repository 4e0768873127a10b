/*
 * Pops up a row of copy, paste and cut buttons, plus a style button, above a selected rectangle
 * and forwards copy, cut and paste clicks to an OnClickButtonListener. setShowButton chooses which
 * buttons appear from a mode constant and the clipboard contents. setPosition measures the row and
 * opens or moves the popup; calling setShowButton first lets the measure see the final set of
 * visible buttons. The popup also stores the rectangle it was placed at and a selected-node
 * rectangle for callers to read back.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elnovex.eink.R;
import com.elnovex.eink.util.ClipboardUtil;

public class CopyPasteAndExtendView extends PopupWindow {

	private class CopyPasteButtonEditor extends LinearLayout {

		private static final int COPY_BUTTON_ID = 11;

		private OnClickButtonListener mClickListener;

		private static final int CUT_BUTTON_ID = 13;

		private static final int PASTE_BUTTON_ID = 12;

		private static final int STYLES_BUTTON_ID = 10;

		private boolean isVisibleCopy = false;

		private boolean isVisibleCut = false;

		private boolean isVisiblePaste = false;

		private boolean isVisibleStyle = false;
		protected Button mCopyButton = null;

		protected Button mCutButton = null;

		protected Button mPasteButton = null;

		protected Button mStyleButton = null;

		/**
		 * Dispatches by button id to doCopy, doCut or doPaste on the listener set through
		 * setPasteListener.
		 */
		private final View.OnClickListener clickListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case COPY_BUTTON_ID:
					mClickListener.doCopy();
					break;
				case CUT_BUTTON_ID:
					mClickListener.doCut();
					break;
				case PASTE_BUTTON_ID:
					mClickListener.doPaste();
					break;
				}
			}
		};

		public CopyPasteButtonEditor(Context context) {
			super(context);
			Drawable btn_left_press_res = context.getResources().getDrawable(
					R.drawable.btn_left_press);
			// Every button takes the height of the left pressed drawable; style, copy and cut also
			// take its width, while paste takes the center drawable's width.
			int buttonHeight = btn_left_press_res.getIntrinsicHeight();
			int buttonWidth = btn_left_press_res.getIntrinsicWidth();

			// Writes the outer popup's BUTTON_HEIGHT; this runs from the outer constructor after
			// its field initializers, so BUTTON_DISTANCE is 30 here and a 40-pixel drawable gives
			// 70.
			BUTTON_HEIGHT = BUTTON_DISTANCE + buttonHeight;
			Drawable center_press_res = context.getResources().getDrawable(
					R.drawable.btn_center_press);
			int buttonCenter = center_press_res.getIntrinsicWidth();

			LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(
					buttonWidth, buttonHeight);
			LinearLayout.LayoutParams buttonLayoutParamCenter = new LinearLayout.LayoutParams(
					buttonCenter, buttonHeight);
			// Buttons are added left to right as style, copy, paste, cut, matching the left,
			// center and right selectors given to copy, paste and cut.
			Button styleButton = new Button(context);
			styleButton.setId(STYLES_BUTTON_ID);
			addView(styleButton, buttonLayoutParam);
			mStyleButton = styleButton;
			mStyleButton.setTextColor(Color.WHITE);
			mStyleButton.setText("样式");
			mStyleButton.setVisibility(VISIBLE);
			mStyleButton.setOnClickListener(clickListener);

			Button copyButton = new Button(context);
			copyButton.setId(COPY_BUTTON_ID);
			addView(copyButton, buttonLayoutParam);
			mCopyButton = copyButton;
			mCopyButton.setTextColor(Color.WHITE);
			mCopyButton.setText("复制");
			mCopyButton.setVisibility(VISIBLE);
			mCopyButton.setOnClickListener(clickListener);

			Button pasteButton = new Button(context);
			pasteButton.setId(PASTE_BUTTON_ID);

			addView(pasteButton, buttonLayoutParamCenter);
			mPasteButton = pasteButton;
			mPasteButton.setTextColor(Color.WHITE);
			mPasteButton.setText("粘贴");
			mPasteButton.setVisibility(VISIBLE);
			mPasteButton.setOnClickListener(clickListener);

			Button cutButton = new Button(context);
			cutButton.setId(CUT_BUTTON_ID);
			addView(cutButton, buttonLayoutParam);
			mCutButton = cutButton;
			mCutButton.setTextColor(Color.WHITE);
			mCutButton.setText("剪切");
			mCutButton.setVisibility(VISIBLE);
			mCutButton.setOnClickListener(clickListener);
		}

		@Override
		public void setBackground(Drawable background) {
			mPasteButton.setBackground(background);
		}

		public void setPasteListener(OnClickButtonListener listener) {
			mClickListener = listener;
		}

		public void showCopyPasteExtend(int mode) {
			// All flags are reset first so that a mode matching no branch leaves every button
			// hidden.
			isVisibleStyle = false;
			isVisibleCopy = false;
			isVisibleCut = false;
			isVisiblePaste = false;
			if (mode == STYLES_COPY_AND_CUT_ATTRS) {
				isVisibleCopy = true;
				isVisibleCut = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
				// In this mode paste is shown only when the clipboard has a first item.
				if (ClipboardUtil.getClipboardItem(getContext(), 0) != null) {
					isVisiblePaste = true;
					mPasteButton
							.setBackgroundResource(R.drawable.btn_center_selector);
				}
			} else if (mode == STYLES_COPY_AND_CUT_PASTE_ATTRS) {
				isVisibleCopy = true;
				isVisibleCut = true;
				isVisiblePaste = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
				mPasteButton
						.setBackgroundResource(R.drawable.btn_center_selector);
			} else if (mode == COPY_AND_CUT_ATTRS) {
				isVisibleCopy = true;
				isVisibleCut = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
			} else if (mode == PASTE_ATTRS) {
				isVisiblePaste = true;
				mPasteButton
						.setBackgroundResource(R.drawable.btn_only_selector);
			}
			// nothing to paste: hide the paste button in every mode
			if (ClipboardUtil.getClipboardItem(getContext(), 0) == null)
				isVisiblePaste = false;
			// GONE rather than INVISIBLE, so hidden buttons take no space and the measured row
			// shrinks to the shown ones.
			if (isVisibleStyle)
				mStyleButton.setVisibility(VISIBLE);
			else
				mStyleButton.setVisibility(GONE);

			if (isVisibleCopy)
				mCopyButton.setVisibility(VISIBLE);
			else
				mCopyButton.setVisibility(GONE);

			if (isVisibleCut)
				mCutButton.setVisibility(VISIBLE);
			else
				mCutButton.setVisibility(GONE);

			if (isVisiblePaste)
				mPasteButton.setVisibility(VISIBLE);
			else
				mPasteButton.setVisibility(GONE);
		}
	}

	public interface OnClickButtonListener {

		public void doCopy();

		public void doCut();

		public void doPaste();
	}

	/**
	 * Mode values for setShowButton; any other value hides all buttons.
	 */
	public static int STYLES_COPY_AND_CUT_ATTRS = 1;

	public static int STYLES_COPY_AND_CUT_PASTE_ATTRS = 2;

	public static int COPY_AND_CUT_ATTRS = 3;

	public static int PASTE_ATTRS = 4;

	/**
	 * Vertical gap between the popup and the selection's top; the constructor replaces it with the
	 * button height plus BUTTON_DISTANCE.
	 */
	private int BUTTON_HEIGHT = 60;

	private int BUTTON_DISTANCE = 30;

	/**
	 * Last position used by setPosition; a null argument there reuses it.
	 */
	private RectF viewRectF = new RectF();

	private Rect selectNodeRect = new Rect();

	private final CopyPasteButtonEditor mView;

	public CopyPasteAndExtendView(Context context) {
		super(context);
		setBackgroundDrawable(null);
		mView = new CopyPasteButtonEditor(context);
		setContentView(mView);
	}

	public int getButtonHeight() {
		return BUTTON_HEIGHT;
	}

	public RectF getPasteRectF() {
		return viewRectF;
	}

	public Rect getSelectNodeRect() {
		return selectNodeRect;
	}

	public void setBackground(Drawable background) {
		mView.setBackground(background);

	}

	public void setOnClickButtonListener(OnClickButtonListener listener) {
		mView.setPasteListener(listener);
	}

	public void setPosition(RectF rectF) {
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		mView.measure(spec, spec);
		int width = mView.getMeasuredWidth();
		int height = mView.getMeasuredHeight();
		setWidth(width);
		setHeight(height);
		// Example: a selection from 100 to 400 with top 500, a 200-wide row and BUTTON_HEIGHT 70
		// place the popup at left 150, top 430; a selection no wider than the row keeps its left
		// edge.
		if (rectF != null) {
			viewRectF.set(rectF);
			viewRectF.top -= BUTTON_HEIGHT;
			if (viewRectF.width() > width) {
				viewRectF.left += (viewRectF.width() - width) / 2.0f;
			}
		}
		if (isShowing()) {
			// The size is passed again because the visible buttons, and so the measured size, may
			// have changed since the popup opened.
			update((int) (viewRectF.left), (int) (viewRectF.top), width, height);
		} else {
			// TOP and LEFT gravity makes the x and y offsets the position of the popup's top-left
			// corner in the window.
			showAtLocation(getContentView(), Gravity.TOP | Gravity.LEFT,
					(int) (viewRectF.left), (int) (viewRectF.top));
		}
	}

	public void setSelectNodeRect(Rect selectNodeRect) {
		// Copies the values, so later changes to the caller's Rect do not alter the stored one.
		this.selectNodeRect.set(selectNodeRect);
	}

	public void setShowButton(int mode) {
		mView.showCopyPasteExtend(mode);
	}
}
