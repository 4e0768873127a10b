/*
 * Custom ViewGroup holding one TextView, mTv, that the user can drag within the view's own bounds.
 * A one-shot global layout listener records the view's position and size and caps mTv's width to
 * it, and the scroll handler clamps mTv's accumulated offset against those bounds. addText stores
 * a bitmap and shows the text in mTv, and onDraw composes the stored bitmap with a fixed caption
 * onto a new bitmap on each draw.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

public class TextInImageView extends ViewGroup {

    private String TAG = "TextInImageView";
    private Context context;
    private Bitmap drawTextToBitmap;
    private Button btn_edit, btn_save;

    /*轨迹移动测试*/
    private TextView mTv;
    /**
     * Accumulated drag offset in pixels; onScroll adds the negated scroll distances and clamps it
     * before use.
     */
    private float mDx,mDy;
    /**
     * Counts onScroll calls so mTv moves only on every fifth one.
     */
    private int count = 0;
    /**
     * Position and size captured by the global layout listener; zero until the first layout pass.
     */
    private float imagePositionX,imagePositionY,imageWidth,imageHeight;

    private String str;

    public TextInImageView(Context context) {
        super(context);
        init(context);
    }

    public TextInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextInImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        this.context = context;

        /*全局布局监听器*/
        ViewTreeObserver globalLayoutObserver = getViewTreeObserver();
        // The callback runs after a layout pass, by which time mTv exists; it removes itself, so
        // later resizes do not update the bounds.
        globalLayoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /*获取视图位置*/
                imagePositionX = getX();
                imagePositionY = getY();
                /*获取视图宽高*/
                imageWidth = getWidth();
                imageHeight = getHeight();

                mTv.setMaxWidth((int) imageWidth);
                /*移除监听器*/
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mTv = new TextView(context);
        mTv.setBackgroundColor(Color.BLUE);
        mTv.setTextSize(12);
        // Every touch on mTv is fed to the detector; returning true keeps the rest of the gesture
        // coming to this listener.
        final GestureDetector gestureDetector = new GestureDetector(new SimpleGestureListenerImpl());
        mTv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }

        });
        addView(mTv);


    }

    /**
     * Stores the picture and the text, shows the text in mTv and requests a redraw.
     */
    public void addText(Bitmap bitmap, String s){
        drawTextToBitmap = getBitmap(bitmap);
        str = s;
        Log.e(TAG, str);
        mTv.setText(str);
        invalidate();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until addText has stored a bitmap.
        if (drawTextToBitmap == null) {
            return;
        }

        // Composes into a new ARGB_8888 bitmap sized like the stored one: the stored bitmap at the
        // origin, then red 22-pixel text with alpha 50 on a baseline 30 pixels above the bottom.
        Bitmap newb = Bitmap.createBitmap(drawTextToBitmap.getWidth(),drawTextToBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(drawTextToBitmap, 0, 0, null); //在 0，0坐标开始绘制
        Typeface font = Typeface.create("宋体", Typeface.BOLD);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.RED);
        textPaint.setTypeface(font);
        textPaint.setTextSize(22);
        textPaint.setAlpha(50);
        cv.drawText("你好美",0,drawTextToBitmap.getHeight()-30,textPaint);
        cv.save(Canvas.ALL_SAVE_FLAG);
        cv.restore();


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // mTv may take at most the ViewGroup's size and sits at the top-left; its drags come from
        // setX/setY translation, not from layout.
        mTv.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.AT_MOST));
        mTv.layout(0, 0, mTv.getMeasuredWidth(), mTv.getMeasuredHeight());
    }

    class SimpleGestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Subtracting the scroll distance adds the finger's movement: dragging right by 4 px
            // gives distanceX −4, and mDx grows by 4.
            count++;
            mDx = mDx - distanceX;
            mDy = mDy - distanceY;
            /*计算当前轨迹位移量*/
            mDx = calPosition(imagePositionX - mTv.getX(),imagePositionX+imageWidth - (mTv.getX()+mTv.getWidth()),mDx);
            mDy = calPosition(imagePositionY - mTv.getY(),imagePositionY+imageHeight -(mTv.getY()+mTv.getHeight()),mDy);
            /*轨迹移动*/
            if (count%5==0){
                mTv.setX(mTv.getX() + mDx);
                mTv.setY(mTv.getY() + mDy);
            }
            return true;
        }
    }

    /*检测字体位置，防止出界*/
    private float calPosition(float min, float max, float current) {
        float position=current;
        if (current < min) {
            position=min;
        } else if (current > max) {
            position=max;
        }
        return position;
    }

    private Bitmap getBitmap(Bitmap bitmap){
        return bitmap;
    }

}
