package com.elnovex.widget;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.util.Disposable;

/**
 * An input layer of an InkView: it gets the view's events while loaded. The touch, hover and key
 * handlers return true when they consumed the event.
 */
public interface UI extends Disposable {

    /** The layer that takes nothing. */
    UI NULL = new AbstractUI() {
        @Override
        public void endEdit() {
        }
    };

    void onLoad(InkView view);

    void onUnload();

    /** Ends whatever edit is under way. */
    void endEdit();

    boolean onTouch(View view, MotionEvent event);

    boolean onHover(View view, MotionEvent event);

    boolean onKey(View view, int keyCode, KeyEvent event);

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onAttributeValueChanged(String name, Object item, Object newValue);

    void onViewPortChanged(Rect oldViewPort, Rect newViewPort);

    void onViewSizeChanged(int width, int height);

    /**
     * A layer that consumes nothing; subclasses override the events they handle. It knows its view
     * from onLoad to onUnload.
     */
    abstract class AbstractUI implements UI {
        private InkView mInkView;

        public InkView getInkView() {
            return mInkView;
        }

        @Override
        public void onLoad(InkView view) {
            mInkView = view;
        }

        @Override
        public void onUnload() {
            mInkView = null;
        }

        @Override
        public void dispose() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }

        @Override
        public boolean onHover(View view, MotionEvent event) {
            return false;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        }

        @Override
        public void onAttributeValueChanged(String name, Object item, Object newValue) {
        }

        @Override
        public void onViewPortChanged(Rect oldViewPort, Rect newViewPort) {
        }

        @Override
        public void onViewSizeChanged(int width, int height) {
        }

        /** Does the action on the view's document and records it for undo. */
        protected void addAndDoAction(UndoableAction action) {
            InkView view = getInkView();
            if (view != null) {
                view.addAndDoAction(action);
            }
        }

        /** Records an action already done, for undo. */
        protected void addAction(UndoableAction action) {
            InkView view = getInkView();
            if (view != null) {
                view.addAction(action);
            }
        }
    }
}
