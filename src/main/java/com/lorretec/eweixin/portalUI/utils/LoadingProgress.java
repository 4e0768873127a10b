/*
 * Draws a circular progress ring: a faint full circle with an opaque arc over it, sized by
 * progress. The arc starts at 12 o'clock and sweeps counter-clockwise. The view's size comes from
 * a background bitmap, which is scaled to the measured size once, on the first layout. setProgress
 * and setStyleColor both invalidate so the ring redraws.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jrmf360.rplib.R;

public class LoadingProgress extends View {
    private int width;
    private int height;
    /**
     * Starts at 1. setProgress caps values above 100 but passes negative values through.
     */
    private int progress=1;
    private boolean flag;

    private int styleColor;


    private Paint paint;

    {
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#0097e8"));
        bg=BitmapFactory.decodeResource(getResources(), R.drawable.progres_bg);
    }

    public LoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingProgress(Context context) {
        this(context, null);
    }

    public int getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(int styleColor) {
        this.styleColor = styleColor;
        paint.setColor(styleColor);
        invalidate();
    }


    public void setProgress(int progress){
        this.progress = progress;
        if(progress >100){
            this.progress = 100;
        }
        invalidate();

    }

    public int getProgress(){
        return progress;
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag makes the bitmap scaling happen only on the first layout.
        if(!flag){
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            bg=Bitmap.createScaledBitmap(bg, width, height, false);
            flag=true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        width=bg.getWidth();
        height= bg.getHeight();
        setMeasuredDimension(width, height);
    }

    private Bitmap bg;
    @Override
    protected void onDraw(Canvas canvas) {
        int weight = 6;
        //绘制外圈
        paint.setAlpha(120);
        paint.setStrokeWidth(weight);
        paint.setStyle(Paint.Style.STROKE);
        // A 6px stroke centred on radius width/2−3 reaches the view's edge. For width 100, the
        // radius is 47 and the stroke spans 44 to 50.
        canvas.drawCircle(width/2 , height/2, width/2-3, paint);
        // For progress 25, p is 0.25 and the sweep is −90°, from 12 o'clock counter-clockwise to 9
        // o'clock.
        float p = (1 * progress / 100f);
        paint.setStrokeWidth(weight);
        paint.setAlpha(255);
        // The 3px inset matches the circle's radius, so the arc lies on the faint ring.
        RectF rectF = new RectF(3, 3, width-3, height-3);
        canvas.drawArc(rectF, -90, -360 * p, false, paint);


    }






}
