/*
 * Draws the loading_pg bitmap rotated about its own centre, and the view's size always equals the
 * bitmap's pixel size. A Timer sends a message every 10 ms to a Handler, which invalidates the
 * view. Each onDraw then advances the angle by 10 degrees, so the spin speed follows how often
 * frames are actually drawn, not the timer rate.
 */
package com.lorretec.eweixin.portalUIPad.utils;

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

public class PadLoadingBall extends View {

    public static final String TAG = "LoadingBall";

    /**
     * The angle grows by 10 on every draw and is never wrapped, so the picture repeats every 36
     * draws.
     */
    public float degree = 20f;
    private int width;
    private int height;

    private Camera mCamera = null;
    private Matrix mMaxtrix = null;

    Bitmap bitmap;
    boolean flag;

    /**
     * The Handler is bound to the looper of the thread that creates the view, normally the main
     * thread. invalidate therefore runs on the UI thread and not on the Timer's own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh();
        }
    };

    Timer timer = new Timer();

    public PadLoadingBall(Context context) {
        this(context, null);
    }

    public PadLoadingBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCamera = new Camera();
        mMaxtrix = new Matrix();

        bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.loading_pg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are ignored, and the view always takes the bitmap's size.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void startRolling () {
        // The task runs on the Timer's background thread, firing at once and then every 10 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        }, 0, 10);
    }

    /**
     * Each view rolls at most once, because the timer is dropped here and startRolling does not
     * create a new one. PadCustomProgressDialog builds a new ball for every show.
     */
    public void endRolling () {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public void refresh () {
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

        float x = this.getMeasuredWidth() / 2f;
        float y = this.getMeasuredHeight() / 2f;

        // Moving the centre to the origin before the rotation and back after it makes the bitmap
        // turn about its centre; for example, a 40x40 bitmap uses x = y = 20.
        mMaxtrix.preTranslate(-x, -y);
        mMaxtrix.postTranslate(x, y);

        canvas.drawBitmap(bitmap, mMaxtrix, null);
    }

}
