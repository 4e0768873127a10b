/*
 * Lays finished signature bitmaps out in a grid of fixed-size cells, filling each row left to
 * right before starting a new one, over dashed guide lines. The measured height is cut to a whole
 * number of cell rows, the column count comes from the width in onSizeChanged, and onDraw
 * recomputes the row count and draws every bitmap from the public list. Callers add, undo or clear
 * bitmaps, each of which turns the guide lines back on and requests a redraw. After drawing, the
 * right and bottom edges of the used area are kept so a caller can crop a screenshot to just the
 * signatures.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

import java.util.ArrayList;

/**
 * 画板控件，用于放置签名结果图片,分行显示
 */

public class ShowPanelView extends View {

    //列数，用于计算行数
    private int countOfLine = 6;

    /**
     * Cell and panel sizes are in pixels; the cells are 60 dp wide and 45 dp high after dip2px.
     */
    private int cellWidth;
    private int cellHeight;
    private int panelWidth;
    private int panelHeight;

    private Paint paint;
    private Context context;

    private Path  mPath;
    private Paint mPaint;

    /**
     * Public so the activity can check at save time whether anything has been signed.
     */
    public ArrayList<Bitmap> bitmaps;
    int showViewHeight = 0;
    int curLine = 0;
    int padding = 0;
    int paddHeight = 0 ;

    int widthLocation = 0 ;
    int heightLocation = 0 ;

    //画笔风格的所应有行数
    int line = 0 ;

    //控制线条不被清除
    boolean drawLine = true ;

    public ShowPanelView(Context context) {
        super(context);
        init(context);
    }

    public ShowPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context ) {
        this.context = context ;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#666666"));

        bitmaps = new ArrayList<Bitmap>();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#e0e0e0"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setPathEffect(new DashPathEffect( new float[]{ 15,5 }, 0 ));

        mPath = new Path();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        showViewHeight = measuredHeight(heightMeasureSpec);

        // Worked example: if dip2px gives 135 and the available height is 500, the remainder is
        // 500 % 135 = 95, so the view measures 405, exactly three rows.
        cellHeight = AndroidUtil.dip2px(context, 45 );

        int h = showViewHeight % cellHeight;
        Log.e("size", "余数：" + h);
        setMeasuredDimension(widthMeasureSpec, showViewHeight - h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        panelWidth  = getMeasuredWidth();
        panelHeight = getMeasuredHeight();

        cellWidth  = AndroidUtil.dip2px(context, 60 );
        cellHeight = AndroidUtil.dip2px(context, 45 );

        // Integer division drops a partial column, e.g. width 1080 with 180 px cells gives 6
        // columns.
        countOfLine = panelWidth / cellWidth ;
    }

    private int measuredHeight(int measureSpec) {
        // Height : min value
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        // Only AT_MOST and EXACTLY are handled; an UNSPECIFIED spec yields 0, giving zero rows and
        // a capacity of zero signatures.
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                //最大高度应为总高度减去其他控件的高度
                int maxH = getMeasuredHeight() - AndroidUtil.dip2px(context,270)
                                               - AndroidUtil.dip2px(context,54)
                                               - AndroidUtil.dip2px(context,35)
                                               - AndroidUtil.dip2px(context,24);

                result = Math.min(specSize, maxH);

                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("size", "" + bitmaps.size());
        curLine = 0 ;

        // The row count is recomputed on every draw, and addBitmap uses it as the capacity limit.
        line = showViewHeight / cellHeight ;

        if( drawLine ){
            for( int k = 0 ; k < line ; k++ ){
                mPath.moveTo(padding, (cellHeight-padding)*k + (cellHeight-padding) + 10 );
                mPath.lineTo(padding + cellWidth * countOfLine, (cellHeight-padding)*k + (cellHeight-padding) + 10 );
                canvas.drawPath(mPath, mPaint);
            }
        }

        for (int i = 0; i < bitmaps.size(); i++) {
            int left   =0 ;
            int top    =0 ;
            int bottom =0 ;
            int right  =0 ;

            // The left side counts the cells the next bitmap would fill in the current row.
            // Because countOfLine is the floor of panelWidth / cellWidth, the test is true exactly
            // when that count exceeds countOfLine. With 6 columns of 180 px in 1080 px, i = 6
            // gives 7 × 180 = 1260 > 1080, so it wraps.
            if( (i+1 - curLine * countOfLine ) * cellWidth > panelWidth ) {   //once line full ,change to new line
                curLine++;
                paddHeight = 10 ;
                // The first bitmap of a new row goes in column 0, aligned with its row. Later
                // bitmaps in that row use the else branch, so i = 7 lands in column 1.
                left   = padding ;
                top    = curLine * cellHeight + padding;
                bottom = cellHeight + top - padding;
                right  = cellWidth + left - padding ;
                Log.e("ADC", " 换行:" + paddHeight);
            }else{
                //画笔位置坐标
                left   = (i - curLine * countOfLine) * cellWidth + padding;
                top    = cellHeight * curLine + padding;
                bottom = cellHeight * (curLine+1) - padding;
                right  = cellWidth + left - padding ;
                Log.e("ADC", " 不换行:" + paddHeight);
            }

            Bitmap bitmap = bitmaps.get(i);

            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Rect(left , top , right , bottom), paint);

            Log.e("ADC", " l:" + left + " r:" + right + " b:" + bottom+ " t:" + top);

            // After the loop, these values describe the last bitmap drawn. They stay unchanged
            // when the list is empty, so they still hold whatever an earlier draw left.
            heightLocation = bottom ;

            // Once a second row exists, the crop must take the full panel width, because the first
            // row is full; otherwise it ends at the last bitmap.
            if( curLine > 0 ){
                widthLocation = panelWidth ;
            }else{
                //计算最后一个图片的右侧横坐标
                widthLocation = right ;
            }

        }
    }

    //返回最后一个签名的底部纵坐标，方便签名截图
    public int getHeightLocation(){
        return heightLocation ;
    }

    //返回当前行最后一个签名的右侧横坐标，方便签名截图
    public int getWidthLocation(){
        return widthLocation ;
    }

    public void addBitmap(Bitmap b) {
        // line is only set in onDraw, so before the first draw the capacity is 0 and every add
        // shows the full toast. Example: 3 rows × 6 columns allows 18 signatures.
        if( bitmaps .size() + 1 > line * countOfLine ) {
            Toast.makeText(context, getResources().getString(R.string.m06_l_kk_sign_full), Toast.LENGTH_SHORT).show();
            return;
        }
        bitmaps.add(b);
        curLine = 0;
        drawLine = true ;
        postInvalidate();

    }

    /**
     * 去掉最后一个bitmap
     */
    public void deletBitmap(){
        if(bitmaps.size()>0){
            bitmaps.remove(bitmaps.size()-1);
        }
        curLine = 0 ;
        drawLine = true;
        postInvalidate();
    }


    /**
     * 清空bitmap
     */
    public void deletAllBitmap(){
        if(bitmaps.size()>0){
            // Removing the list from itself empties it.
            bitmaps.removeAll(bitmaps);
        }
        curLine = 0 ;
        drawLine = true;
        postInvalidate();
    }

    public void refersh() {
        // This only clears the flag, so the next redraw leaves out the dashed guide lines; the
        // next add or delete turns them back on. It is called just before a screenshot is taken.
        drawLine = false;
    }
}
