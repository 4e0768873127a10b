/*
 * Spins a bitmap loaded from a resource. The view measures exactly to the bitmap, and each onDraw
 * advances the angle by 10 degrees and draws the bitmap rotated about the view's centre.
 * startRolling schedules a Timer task every 10 ms that sends a message to the Handler, which
 * invalidates on the main thread. endRolling cancels the Timer and drops it.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.jrmf360.rplib.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingCircle extends View {
    public static final String TAG = "LoadingBall";
    private int width;
    private int height;
    boolean flag;
    /**
     * Starts at 20 and grows by 10 on every draw; it is never wrapped back into 0–360.
     */
    public float degree = 20f;
    private Camera mCamera = null;
    private Matrix mMaxtrix = null;


    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCamera = new Camera();
        mMaxtrix = new Matrix();
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading_pg);
    }

    public LoadingCircle(Context context) {
        this(context, null);
    }

    /**
     * Moves the Timer's background ticks onto the thread that created the view, where invalidate
     * must be called.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh();
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the size is always the bitmap's.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        setMeasuredDimension(width, height);
    }

    Bitmap bitmap;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Created up front so startRolling works on first use; each startRolling call adds another 10
     * ms task to this Timer.
     */
    Timer timer = new Timer();

    public void startRolling() {
        if (timer == null)
            timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 10);
    }

    public void endRolling() {
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so it is nulled and startRolling creates a new
        // one.
        timer = null;
    }

    public void refresh() {
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        degree += 10;
        mCamera.save();
        mCamera.translate(0, 0, 0);
        mCamera.rotateZ(-degree);
        mCamera.getMatrix(mMaxtrix);
        mCamera.restore();

        float x = getMeasuredWidth() / 2.0f;
        float y = getMeasuredHeight() / 2.0f;
        // Together with the post-translate, this rotates about the centre. For a 100×100 view,
        // (50,50) moves to (0,0), is rotated, and moves back to (50,50).
        mMaxtrix.preTranslate(-x, -y);
        mMaxtrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, mMaxtrix, null);
    }


}
