package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The writing pad of the handwritten signature: the user writes one character with the pen; a
 * short while after the pen is lifted the written strokes, cut to their bounds, are handed to the
 * OnTextCompleteListener and the pad is cleared for the next one.
 */
public class SignatureView extends View {

    public interface OnTextCompleteListener {
        void onComplete(Bitmap bitmap);
    }

    private static final long COMPLETE_DELAY = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private final RectF bounds = new RectF();
    private boolean hasStroke;
    private float lastX, lastY;
    private OnTextCompleteListener listener;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            finishCharacter();
        }
    };

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(20);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPenSize(int size) {
        paint.setStrokeWidth(size);
        invalidate();
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.listener = listener;
    }

    /** Drops what is written and not yet handed on. */
    public void clearCanvas() {
        removeCallbacks(complete);
        path = new Path();
        hasStroke = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(complete);
                path.moveTo(x, y);
                path.lineTo(x, y);
                hasStroke = true;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                postDelayed(complete, COMPLETE_DELAY);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    private void finishCharacter() {
        if (!hasStroke) {
            return;
        }
        path.computeBounds(bounds, true);
        float half = paint.getStrokeWidth() / 2;
        bounds.inset(-half, -half);
        int w = Math.max(1, (int) Math.ceil(bounds.width()));
        int h = Math.max(1, (int) Math.ceil(bounds.height()));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.translate(-bounds.left, -bounds.top);
        c.drawPath(path, paint);
        clearCanvas();
        if (listener != null) {
            listener.onComplete(bitmap);
        }
    }
}
