package com.lorretec.easymi.was.plugin.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预览画面上层的对焦框：屏幕中央一个绿色方框，对焦时逐步缩小
 */
public class CameraBackground extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenWidth;
    private int screenHeight;
    /** 方框边长，不大于0时不画 */
    private int rectSize = 0;

    public CameraBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    /** 以size为边长重画方框，size不大于0时清除 */
    public void refresh(int size) {
        this.rectSize = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectSize <= 0) {
            return;
        }
        int w = getWidth() > 0 ? getWidth() : screenWidth;
        int h = getHeight() > 0 ? getHeight() : screenHeight;
        float left = (w - rectSize) / 2f;
        float top = (h - rectSize) / 2f;
        canvas.drawRect(left, top, left + rectSize, top + rectSize, paint);
    }
}
