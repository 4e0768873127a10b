/*
 * Extends EditText so that a tap on its left or right compound drawable calls a listener instead
 * of normal text handling. Callers register DrawableLeftListener or DrawableRightListener.
 * onTouchEvent then checks on finger-up whether the touch lies in a drawable's area.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Description:带左右两个清楚按钮的EditText
 */
public class XEditText extends EditText {
    private DrawableRightListener mRightListener;
    private DrawableLeftListener mLeftListener;
    /**
     * 对应着4个drawable,上下左右,0-3对应着左,上,右,下
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当被点击的时候回调这个左右按钮点击的接口
     */
    public interface DrawableRightListener {
        public void onDrawableRightClick(View view);
    }

    public interface DrawableLeftListener {
        public void onDrawableLeftClick(View view);
    }

    /**
     * 设置左按钮的回调
     *
     * @param listener
     */
    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }

    /**
     * 设置右按钮的回调
     *
     * @param listener
     */
    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;

    }

    /**
     * On ACTION_UP the left drawable is checked before the right; a hit calls its listener and
     * returns true without super, so the EditText skips that release. Every other action, and any
     * release outside a drawable or without a listener, falls through to super.
     */
    @SuppressLint("NewApi")
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = true;//默认是消费掉事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                //左右按钮怎么区分.所以要进行判断,首先要判断 event.getX()点击位置的坐标是在EditText的左边还是右边
                if (mLeftListener != null) {
                    //我不能保证左边一定有drawable;可能这个时候没有设置值,没有设置的getDrawable()为null
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    // getTotalPaddingLeft covers padding, the drawable and its gap, so an x below
                    // it lies on the left drawable side.
                    if (drawableLeft != null && event.getX() < getTotalPaddingLeft()) {

                        mLeftListener.onDrawableLeftClick(this);
                        break;
                    }
                }
                if (mRightListener != null) {

                    //我不能保证右边一定有drawable;可能这个时候没有设置值,没有设置的getDrawable()为null
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];


                    // Example: with width 300 px and total right padding 48 px, a release at x
                    // greater than 252 counts as a right-drawable tap.
                    if (drawableRight != null && event.getX() > (getWidth() - getTotalPaddingRight())) {


                        mRightListener.onDrawableRightClick(this);
                        break;
                    }
                }//为什么不写default,这里如果没有点击住,我也需要调用super.onTouchEvent(event);
            default:
                isConsume = super.onTouchEvent(event);
                break;
        }
        return isConsume;
    }
}
