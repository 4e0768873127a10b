package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of the pattern drawn so far: the points named in the path ("1".."9") are
 * filled.
 */
public class LockIndicator extends View {
    private String path = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float r = cell / 3f;
        for (int i = 0; i < 9; i++) {
            boolean on = path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.parseColor("#2F7FD9") : Color.parseColor("#BBBBBB"));
            canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, r, paint);
        }
    }
}
