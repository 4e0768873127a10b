package com.lorretec.eweixin.portalUI.chat.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom, double-tap zoom, dragging of a zoomed picture and tap
 * callbacks. The picture is first fitted into the view and centred; the user's zoom and drag are
 * kept apart in a second matrix.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /** x and y are the tapped point as fractions of the picture's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        /** A tap outside the picture; x and y are view coordinates. */
        void onViewTap(View view, float x, float y);
    }

    static final float MIN_SCALE = 1f;
    static final float MID_SCALE = 2f;
    static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplay();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    checkAndDisplay();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    }
                } else if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                imageView.performLongClick();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // A zoomed picture keeps the finger; at its normal size the pager may take it.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            suppMatrix.reset();
            checkAndDisplay();
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplay();
    }

    /** Fits the picture into the view again (new picture or new view size) at normal zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            baseMatrix.setRectToRect(src, new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /** Keeps a zoomed picture covering the view: no empty border on a side it overhangs. */
    private void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int vw = imageView.getWidth();
            int vh = imageView.getHeight();
            float dx = 0, dy = 0;
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }
}
