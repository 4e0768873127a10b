/*
 * Turns the current selection into an editable shape and routes touch input to its handles. When
 * the selection changes, one node yields a SingleShape and several yield a MultipleShape.
 * refreshSelection asks that shape for its SelectionItems, and the inner painter puts each item's
 * drawable on the InkCanvas. A stylus down that lands on an item starts action mode: moves preview
 * the edit through showAction, and the release turns it into an undoable action that is applied,
 * after which the handles are rebuilt and the copy-paste button is placed from the new bounds.
 * Downs that miss every item go to the base selection logic or clear the current selection.
 */
package com.elnovex.widget.ui;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.util.undo.EditAction;
import com.elnovex.widget.Attributes;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.AbstractShape;
import com.elnovex.widget.ui.shape.MultipleShape;
import com.elnovex.widget.ui.shape.SelectionItem;
import com.elnovex.widget.ui.shape.SingleShape;

import java.util.HashSet;

/**
 * mSelectedItems, mActiveShape and the painter together form the visible handle state. The painter
 * only adds or removes drawables of the items currently in mSelectedItems, so that set must not be
 * replaced while its drawables are on the canvas.
 */
public class ShapeUI extends SelectionUI implements Attributes.AttributesChangeListener {

    private OnSelectionItemClickListener mClickListener;
    private AbstractShape mActiveShape;
    /**
     * Applied to each new shape in onSelectedChanged, so a change only reaches shapes created
     * after it.
     */
    private float mMinShowSize;

    /**
     * Keeps the item drawables on the InkCanvas in step with mSelectedItems. mVisible is set once
     * reinitialize has added the drawables and is cleared by clean. mHide is set while hide has
     * cut them down to the touched item and the persistent ones, and only reinitialize clears it.
     */
    protected class SelectionItemsCanvasPainter {
        boolean mVisible;
        boolean mHide;

        protected SelectionItemsCanvasPainter() {
            mVisible = false;
            mHide = false;
        }

        /**
         * Index 1 of a StateListDrawable is used as the pressed look and index 0 as the normal
         * one; any other drawable type is left alone.
         */
        private void setPressState(Drawable drawable, boolean pressed) {
            if (drawable instanceof StateListDrawable) {
                StateListDrawable selectedDrawable = (StateListDrawable) drawable;
                if (pressed) {
                    selectedDrawable.selectDrawable(1);
                } else {
                    selectedDrawable.selectDrawable(0);
                }
            }
        }

        /**
         * Removes every item drawable and drops any pressed look. It does nothing unless the
         * drawables were added, so repeated calls have no further effect. It leaves mHide as it
         * was.
         */
        protected void clean() {
            if (mVisible) {
                InkView inkView = getInkView();
                if ((inkView != null) && (mSelectedItems != null)) {
                    InkCanvas inkCanvas = inkView.getInkCanvas();
                    for (SelectionItem item : mSelectedItems) {
                        Drawable drawable = item.getDrawable();
                        setPressState(drawable, false);
                        inkCanvas.removeDrawable(drawable);
                    }
                }
                mVisible = false;
            }
        }

        /**
         * With null, every drawable goes. Otherwise this runs only on the first call after
         * reinitialize: the drawables of the other non-persistent items are removed and the given
         * item is shown pressed. A second call while already hidden does nothing.
         */
        protected void hide(SelectionItem item) {
            if (item == null) {
                clean();
                return;
            }
            if (mVisible && !mHide) {
                InkView inkView = getInkView();
                if ((inkView != null) && (mSelectedItems != null)) {
                    InkCanvas inkCanvas = inkView.getInkCanvas();
                    for (SelectionItem other : mSelectedItems) {
                        if ((other != item) && !other.isPersistent()) {
                            inkCanvas.removeDrawable(other.getDrawable());
                        }
                    }
                    // set the button being pressed.
                    setPressState(item.getDrawable(), true);
                }
                mHide = true;
            }
        }

        /**
         * The frame drawable goes to BOTTOM_LAYER and every other item to SELECTION_LAYER. The
         * painter is marked visible even when there is no view or no item set.
         */
        protected void reinitialize() {
            InkView inkView = getInkView();
            if ((inkView != null) && (mSelectedItems != null)) {
                for (SelectionItem item : mSelectedItems) {
                    InkCanvas inkCanvas = inkView.getInkCanvas();
                    if (item.mPosition == AbstractShape.POS_FRAME) {
                        inkCanvas.addDrawable(InkCanvas.BOTTOM_LAYER, item.getDrawable());
                    } else {
                        inkCanvas.addDrawable(InkCanvas.SELECTION_LAYER, item.getDrawable());
                    }
                }
            }
            mVisible = true;
            mHide = false;
        }
    }

    /**
     * Handles of mActiveShape as last fetched by refreshSelection; null when no shape is active or
     * after endEdit.
     */
    private HashSet<SelectionItem> mSelectedItems;
    /**
     * Set when the current stylus down hit an item, so the rest of the gesture goes to doAction.
     */
    private boolean mOnAction;
    /**
     * Set when a down missed every item but isSelection allowed a selection, so the gesture goes
     * to SelectionUI; a finger down after a long press also sets it.
     */
    private boolean mOnSelection;
    private SelectionItem mSelectionItem;
    /**
     * Point of the latest accepted down; showAction and validateAction measure the drag from it.
     */
    private PointF mFirstPointF;
    private boolean mIntentTranslate;
    /**
     * Handed to each new shape; onViewPortChanged writes into this same object instead of
     * replacing it.
     */
    private Rect mShapeViewPort;
    private SelectionItemsCanvasPainter mSelectionItemsPainter;

    public ShapeUI() {
        mSelectedItems = null;
        mOnAction = false;
        mOnSelection = false;
        mSelectionItem = null;
        mFirstPointF = new PointF();
        mIntentTranslate = false;
        mShapeViewPort = new Rect();
    }

    /**
     * Events pass unless a view exists and its current pattern equals 1; with no view they pass as
     * well.
     */
    private boolean acceptEventInCurrPattern() {
        InkView inkView = getInkView();
        if (inkView == null || (inkView.getCurrentPattern() != 1)) {
            return true;
        }
        return false;
    }

    private void doAction(MotionEvent event, PointF pointF) {
        switch (event.getAction()) {
    		// ACTION_DOWN has no break, so it also runs the ACTION_MOVE preview from the down
    		// point itself.
    		case MotionEvent.ACTION_DOWN:
    			startAction();
    			hideCopyPasteEntendButton();
    		case MotionEvent.ACTION_MOVE:
    			if (mSelectionItem != null)
    				mActiveShape.showAction(mSelectionItem, mFirstPointF, pointF);
    			break;
    		// Every other action, UP and CANCEL included, ends here: the edit is validated, the
    		// shape bitmap is reset and endAction runs.
    		default:
    			if (mSelectionItem != null) {
    				// When validateAction returns null, nothing is applied or reported to the
    				// listener, but the handles are still rebuilt.
    				EditAction.UndoableAction action = mActiveShape.validateAction(mSelectionItem, mFirstPointF, pointF);
    				if (action != null) {
    					addAndDoAction(action);
    					if (mSelectionItem.mPosition == AbstractShape.POS_DELETE)
    						clearSelection();
    					if(mClickListener!=null)
        					mClickListener.afterClick(mSelectionItem);
    				}
    				// Handles are rebuilt for the edited shape before its bounds are read for the
    				// button.
    				refreshSelection();
    				// The posted task runs on the view's handler after this touch call returns. It
    				// places the copy-paste button from the shape's bounds, and skips it if the
    				// selection is gone by then or the bounds are empty.
    				Runnable runnable = new Runnable() {
    					@Override
    					public void run() {
    						if (mSelectionState.isSelected()) {
    							RectF bounds = new RectF();
    							mActiveShape.getSelectRectF(bounds);
    							if (!bounds.isEmpty())
    								showCopyPasteExtendButton(2, bounds);
    						}
    					}
    				};
    				InkView inkView = getInkView();
    				if (inkView != null) {
    					inkView.getHandler().post(runnable);
    				} else if (mSelectionState.isSelected()) {
    					RectF bounds = new RectF();
    					mActiveShape.getSelectRectF(bounds);
    					if (!bounds.isEmpty())
    						showCopyPasteExtendButton(2, bounds);
    				}
    			}
    			if (mActiveShape != null)
    				mActiveShape.resetShapeBitmap();
    			endAction();
        }
    }

    /**
     * Returns true only when the listener's beforeClick consumed the hit. The down is then
     * dropped, and mSelectionItem and mFirstPointF keep their old values.
     */
    private boolean doActionDown(MotionEvent motionEvent) {
        mOnSelection = false;
        mOnAction = false;
        SelectionItem item = getSelectionItem(motionEvent.getX(), motionEvent.getY());
        if (item != null) {
            if (mClickListener != null) {
                if (mClickListener.beforeClick(item)) {
                    return true;
                }
            }
            mOnAction = true;
            // The frame item calls hide(null), which removes every item drawable. Any other
            // item keeps itself, shown pressed, plus the persistent items.
            if (item.mPosition != AbstractShape.POS_FRAME) {
                setBlockSelectionItemsPaint(true, item);
            } else {
                setBlockSelectionItemsPaint(true, null);
            }
            
        }
        mSelectionItem = item;
        mFirstPointF.set(motionEvent.getX(), motionEvent.getY());
        // Passed mSelectionItem, so the null check and the position check inside refer to the same
        // item.
        isIntentTranslate(mSelectionItem);
        // Selection is considered only when no item was hit.
        if (!mOnAction) {
            mOnSelection = isSelection(motionEvent);
        }
        return false;
    }
    
    /**
     * Only records which item a finger is over; no action is started from it.
     */
    private void doFingleActionDown(MotionEvent motionEvent) {
        mSelectionItem = getSelectionItem(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * Returns null when there are no handles or none contains the point.
     */
    private SelectionItem getSelectionItem(float x, float y) {
        SelectionItem retVal = null;
        if (mSelectedItems != null) {
            for (SelectionItem item : mSelectedItems) {
                // The first hit wins, except that a frame hit is replaced by any later hit,
                // so the frame has the lowest priority. HashSet order is unspecified, so between
                // two other overlapping items either may win.
                if (item.intersectsItem(x, y) && ((retVal == null) || (retVal.mPosition == AbstractShape.POS_FRAME))) {
                    retVal = item;
                }
            }
        }
        return retVal;
    }

    private boolean isSelection(MotionEvent motionEvent) {
        boolean selection = false;
        // With the side key enabled, holding it starts a selection even outside selected mode.
        if (getInkView().isSideKeyEnable() && (motionEvent.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY) {
            selection = true;
        } else if (getInkView().isSelectedMode()) {
            selection = true;
        }
        return selection;
    }

    protected boolean acceptEvent(MotionEvent ev) {
        // Other tools than the stylus are accepted only while something is selected.
        return (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) || isSelected();
    }

    @Override
    public void clearSelection() {
        // The shape's bitmap is cleared and the shape dropped before the base class clears the
        // selection state.
        if (mActiveShape != null) mActiveShape.clearShapeBitmap();
        mActiveShape = null;
        super.clearSelection();
    }

    protected void endAction() {
    }

    @Override
    public void endEdit() {
        super.endEdit();
        mActiveShape = null;
        // The painter cleans before mSelectedItems is nulled, because clean walks that set to find
        // the drawables to remove; in the other order they would stay on the canvas.
        if (mSelectionItemsPainter != null) mSelectionItemsPainter.clean();
        mSelectedItems = null;
    }

    public PointF getIntentPoint() {
        // Returns the field itself, so the value seen by a caller changes with the next accepted
        // down.
        return mFirstPointF;
    }

    public boolean getIntentTranslate() {
        return mIntentTranslate;
    }

    @Override
    protected void getSelectBounds(RectF outRect) {
        // outRect is left unchanged when no shape is active or nothing is selected.
        if (mActiveShape != null && mSelectionState.isSelected()) {
            RectF bounds = new RectF();
            bounds.set(mActiveShape.getSelectedBoundForOut());
            outRect.set(bounds);
        }
    }

    /**
     * True only when an item was hit and it is the frame or its position is 4.
     */
    public void isIntentTranslate(SelectionItem selectionItem) {
        if (mSelectionItem == null) {
            mIntentTranslate = false;
        } else if (selectionItem.mPosition != AbstractShape.POS_FRAME && selectionItem.mPosition != 4) {
            mIntentTranslate = false;
        } else {
            mIntentTranslate = true;
        }
    }

    @Override
    public void onChange(String s, Object obj, Object obj2) {
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
    	// While something is selected, every hover event is consumed here.
    	return isSelected() ? true : super.onHover(view, event);
    }

    @Override
    public void onLoad(InkView inkView) {
        super.onLoad(inkView);
        inkView.getAttributes().setAttributesChangeListener(this);
        mSelectionItemsPainter = new SelectionItemsCanvasPainter();
    }

    @Override
    protected void onSelectedChanged(NodeSequence nodeSequence) {
        // Any earlier shape is dropped first, and only MultipleShape gets resetShapeBitmap at
        // once. If no shape results, or the shape offers no selection items, the selection state
        // is cleared; in the second case mActiveShape stays set.
        mActiveShape = null;
        if (nodeSequence != null && nodeSequence.size() != 0) {
            if (nodeSequence.size() == 1) {
                SingleShape singleShape = new SingleShape(this);
                singleShape.setElements(nodeSequence.getElements());
                mActiveShape = singleShape;
                mActiveShape.setViewPort(mShapeViewPort);
            } else {
                MultipleShape multipleShape = new MultipleShape(this);
                multipleShape.setElements(nodeSequence.getElements());
                mActiveShape = multipleShape;
                mActiveShape.setViewPort(mShapeViewPort);
                mActiveShape.resetShapeBitmap();
            }
        }
        if (mActiveShape != null && mActiveShape.getSelectionItems() != null) {
            // The min show size is set before refreshSelection fetches the items.
            mActiveShape.setMinShowSize(mMinShowSize);
            refreshSelection();
            return;
        }
        mSelectionState.clearSelected();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Eraser events are swallowed while something is selected. Non-stylus events with nothing
        // selected matter only after a long press. Everything else goes through doActionDown and
        // then to doAction or the base selection handler.
        if(acceptEventInCurrPattern()) {
            // While a selection exists the eraser's events are consumed and do nothing.
            if (isSelected() && event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
            	handled = true;
            } else if (!acceptEvent(event)) {
            	// A finger down marks a selection gesture and notes the item under it only once
            	// longPressDeal reports a long press.
            	if(longPressDeal(view, event)) {
            		if(event.getAction() == MotionEvent.ACTION_DOWN) {
            			doFingleActionDown(event);
            			mOnSelection = true;
            		} else if((event.getAction() == MotionEvent.ACTION_MOVE)) {
            			doFingleActionDown(event);
            		}
            		handled = true;
            	}
            } else {
                isSelectionAndFingle(event);
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                // If doActionDown reports that the listener consumed the down, nothing below runs
                // and false is returned.
                if (!(action == MotionEvent.ACTION_DOWN && doActionDown(event))) {
                    PointF pointF = new PointF(x, y);
                    if (mOnAction) {
                        doAction(event, pointF);
                        handled = true;
                    } else if (mOnSelection) {
                        handled = super.onTouch(view, event);
                    }
                    // A down that neither hit an item nor was handled as a selection, while
                    // something is selected, is a tap away and clears the selection.
                    if (action == MotionEvent.ACTION_DOWN && !handled && isSelected()) {
                        clearSelection();
                        handled = true;
                    }
                    
                    if (action == MotionEvent.ACTION_DOWN && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                        // Reset on each stylus down, so a long press from an earlier gesture does
                        // not make this gesture consumed.
                        mHasPerformedLongPress = false;
                    }
                    if (mHasPerformedLongPress) {
                        handled = true;
                    }
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        resetLongPressCallback(view);
                    }
                }
            }
        }
        return handled;
    }

    @Override
    public void onUnload() {
        // The painter exists only from onLoad until here. mActiveShape is cleared but stays
        // referenced until clearSelection or the next selection change.
        if (mSelectionItemsPainter != null) mSelectionItemsPainter.clean();
        mSelectionItemsPainter = null;
        if (mActiveShape != null) {
            mActiveShape.clear();
        }
        super.onUnload();
    }

    @Override
    public void onViewPortChanged(Rect oldRect, Rect newRect) {
        // Copied in place before the base class reacts, so shapes holding this object see the new
        // view port.
        mShapeViewPort.set(newRect);
        super.onViewPortChanged(oldRect, newRect);
    }

    @Override
    public void onViewSizeChanged(int w, int h) {
        super.onViewSizeChanged(w, h);
        // Handles are rebuilt for the new view size.
        refreshSelection();
    }

    @Override
    public void refreshSelection() {
        if (mSelectionItemsPainter != null) {
            // clean must run against the old set before mSelectedItems is replaced, or its
            // drawables would stay on the canvas.
            mSelectionItemsPainter.clean();
        }
        mSelectedItems = null;
        if (mActiveShape != null) {
            mActiveShape.setViewMatrix();
            mActiveShape.updateWindowBound();
            mSelectedItems = mActiveShape.getSelectionItems();
            if (mSelectionItemsPainter != null) {
                mSelectionItemsPainter.reinitialize();
            }
        }
    }

    /**
     * true reduces the drawables to current, or removes all of them for null; false adds them back
     * through reinitialize. Needs the painter created by onLoad.
     */
    public void setBlockSelectionItemsPaint(boolean block, SelectionItem current) {
        if (block) {
            mSelectionItemsPainter.hide(current);
        } else {
            mSelectionItemsPainter.reinitialize();
        }
    }

    public void setMinShowSize(float size) {
        mMinShowSize = size;
    }

    public void setOnSelectionItemClickListener(OnSelectionItemClickListener listener) {
        mClickListener = listener;
    }

    protected void startAction() {
    }

    /**
     * beforeClick runs on the stylus down that hits an item, and returning true consumes that
     * down. afterClick runs on release, only when the item produced an action that was applied.
     */
    public static interface OnSelectionItemClickListener {
        boolean beforeClick(SelectionItem item);
        
        void afterClick(SelectionItem item);
    }
}
