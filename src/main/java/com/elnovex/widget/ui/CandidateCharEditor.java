/*
 * Shows up to five candidate strings as a row of buttons in a popup placed at a rectangle of the
 * ink view, and reports the clicked string to a listener. load fills the buttons, measures the row
 * and works out the position, so it must run before show. show opens the popup, or moves it if it
 * is already open. A button's id is its index, which is how a click is mapped back to its
 * candidate string.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elnovex.widget.ui.shape.resource.ResourceManager;

public class CandidateCharEditor extends PopupWindow {
	public interface OnSelectedLinstener {
		public void onCandidateSelected(String text);
	}

	/**
	 * With mBottom, the popup's top-left corner in ink-view coordinates, set by load and read by
	 * show.
	 */
	private int mLeft;
	private int mBottom;
	private View mInkView;
	private final CandidateCharView mView;

	public CandidateCharEditor(View inkView) {
		super(inkView.getContext());
		setBackgroundDrawable(null);
		mInkView = inkView;
		mView = new CandidateCharView(inkView.getContext());
		setContentView(mView);
	}

	public void load(String[] candidates, RectF rect, float viewHeight,
			float viewWidth) {
		mLeft = (int) (rect.left);
		mBottom = (int) (rect.bottom);
		mView.initCandiateButtons(candidates);
		// UNSPECIFIED lets the row take its natural size, which then becomes the popup size.
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		mView.measure(spec, spec);
		int width = mView.getMeasuredWidth();
		int height = mView.getMeasuredHeight();
		setWidth(width);
		setHeight(height);
		// flip above the rect or shift left when the popup would leave the view
		if (rect.bottom + height > viewHeight) {
			// Example: viewHeight 800, rect from 700 to 740 and height 80 give 740 + 80 > 800, so
			// mBottom becomes 620 and the popup ends at the rect's top.
			mBottom = (int) (rect.top - height);
		}

		if (rect.left + width > viewWidth) {
			// Aligns the popup's right edge with the view's: viewWidth 600, width 200 and
			// rect.left 500 give mLeft 500 + (600 - 200 - 500) = 400.
			mLeft += viewWidth - width - rect.left;
		}
	}

	public void setOnSelectedLinstener(OnSelectedLinstener listener) {
		mView.setOnSelectedLinstener(listener);
	}

	public void show() {
		if (isShowing()) {
			// The drop-down offset is measured from the anchor's bottom edge, so subtracting the
			// view height turns mBottom into an offset from its top: height 800 and mBottom 300
			// give -500, so the popup top lands at 300.
			update(mInkView, mLeft, mBottom - mInkView.getHeight(), -1, -1);
		} else {
			showAsDropDown(mInkView, mLeft, mBottom - mInkView.getHeight());
		}
	}

	private static class CandidateCharView extends LinearLayout implements
			View.OnClickListener {
		private static final int MAX_CANDIDATE_NUMBER = 5;
		protected Button[] mButtons = new Button[MAX_CANDIDATE_NUMBER];
		protected Drawable[] mDrawables = new Drawable[MAX_CANDIDATE_NUMBER];
		private static final float DEFAULT_BUTTON_WIDTH = 50;
		private static final float DEFAULT_TEXT_SIZE = 20;
		private static final int EXTRA_BUTTON_WIDTH = 14;

		private String[] mCandidates = null;

		private OnSelectedLinstener mListener = null;

		public CandidateCharView(Context context) {
			super(context);
			LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < MAX_CANDIDATE_NUMBER; i++) {
				Button button = new Button(context);
				button.setId(i);
				button.setTextSize(DEFAULT_TEXT_SIZE);
				addView(button, buttonLayoutParam);
				button.setOnClickListener(this);
				mButtons[i] = button;
			}
		}

		private void initCandiateButtons(String[] candidates) {
			int candCount = candidates.length;
			// Extra candidates past five are dropped.
			if (candCount > MAX_CANDIDATE_NUMBER) {
				candCount = MAX_CANDIDATE_NUMBER;
			}
			// Widths and backgrounds are rebuilt only when the candidate count changes; otherwise
			// only the texts are replaced.
			boolean changed = mCandidates == null
					|| mCandidates.length != candCount;
			if (changed) {
				mCandidates = new String[candCount];

				ResourceManager resMgr = ResourceManager.getDefault();
				for (int i = 0; i < candCount; i++) {
					// End buttons are 64 wide (50 plus 14) with left and right backgrounds and
					// middle ones are 50; a single candidate gets only the left style.
					if (i == 0) {
						mButtons[i]
								.setWidth((int) (EXTRA_BUTTON_WIDTH + DEFAULT_BUTTON_WIDTH));
						mDrawables[i] = resMgr
								.getDrawable("eben_candidate_button_left");
					} else if (i == candCount - 1) {
						mButtons[i]
								.setWidth((int) (EXTRA_BUTTON_WIDTH + DEFAULT_BUTTON_WIDTH));
						mDrawables[i] = resMgr
								.getDrawable("eben_candidate_button_right");
					} else {
						mButtons[i].setWidth((int) DEFAULT_BUTTON_WIDTH);
						mDrawables[i] = resMgr
								.getDrawable("eben_candidate_button_middle");
					}
					mButtons[i].setBackgroundDrawable(mDrawables[i]);
					mButtons[i].setTextColor(Color.WHITE);
					mButtons[i].setVisibility(VISIBLE);
				}
				for (int i = candCount; i < MAX_CANDIDATE_NUMBER; i++) {
					// INVISIBLE keeps the unused buttons' layout space in the row.
					mButtons[i].setVisibility(INVISIBLE);
				}
			}

			for (int i = 0; i < candCount; i++) {
				mCandidates[i] = candidates[i];
				mButtons[i].setText(candidates[i]);
			}
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// The id set in the constructor equals the button's index in mCandidates.
				int index = v.getId();
				String cand = mCandidates[index];
				mListener.onCandidateSelected(cand);
			}
		}

		public void setOnSelectedLinstener(OnSelectedLinstener listener) {
			mListener = listener;
		}
	}
}
