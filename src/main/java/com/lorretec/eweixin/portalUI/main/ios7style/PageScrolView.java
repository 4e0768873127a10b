/*
 * A horizontal pager. onLayout places each child one view-width apart, touch moves drag the
 * content with scrollBy, and on release the page is chosen by drag distance and velocity. Page
 * changes are animated with a Scroller that computeScroll advances frame by frame.
 * currentPageIndex holds the logical page, and mTouch mirrors scrollX after each drag step; the
 * reset methods start their animation from it. The fling listener gets the target index when each
 * animation starts, and the single-click listener is called for taps that did not turn the page.
 */
package com.lorretec.eweixin.portalUI.main.ios7style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lorretec.common.log.Log;

/**
 *  模仿ios7启动页面的显示View，可以用在需要滑动的页面中展示，比如说引导页，广告页等
 *  主要业务描述：页面滑动及单击监听
 */
public class PageScrolView extends ViewGroup {

    //监听事件
    private OnflingListenr onflingListenr;
    //判定为单击的最大移动距离
    private static final int MAX_DISTANCE_FOR_CLICK = 50;

    //触点位于左半部分
    public final static int NEAR_LEFT = 0;
    //触点位于右半部分
    public final static int NEAR_RIGHT = 1;
    //滑动页面最大页数
    public static final int MAX_PAGE_COUNT = 5;

    //滑动位置索引
    private int currentPageIndex = 0;

    //child view width
    private int mWidth;
    //child view height
    private int mHeight;
    //按下时的点
    private int downX;
    //按下时的Y点
    private int downY;
    //上一次触摸的X点
    private int lastX;
    //已经滑动宽度
    private int mTouch;
    //系统触摸滑动阈值
    private int mTouchSlop = 0;
    //滑动帮助类
    private Scroller scroller;
    //视图快速滑动效果实现
    private VelocityTracker velocityTracker;
    //页面总数
    private int pageCount;
    //单击监听器对象引用
    private OnSingleClickListener onSingleClickListener;

    /**
     * 设置滑动监听
     * @param onflingListenr
     */
    public void setOnflingListenr(OnflingListenr onflingListenr) {
        this.onflingListenr = onflingListenr;
    }

    /**
     * 设置页面单击监听
     * @param onSingleClickListener
     */
    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        this.onSingleClickListener = onSingleClickListener;
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PageScrolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();//获取系统触摸滑动阈值
        //滑动帮助类
        scroller = new Scroller(context);
        //获取滑动页面的总数
        pageCount = getChildCount();
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public PageScrolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     * @param context
     */
    public PageScrolView(Context context) {
        this(context, null, 0);
    }

    /**
     * 测量自身及所有子视图
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is as wide as the pager itself. Children are measured with the same specs.
        this.mWidth = MeasureSpec.getSize(widthMeasureSpec);//宽度
        this.mHeight = MeasureSpec.getSize(heightMeasureSpec);//高度
        //遍历视图的所有子视图，依次测量
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * computeScroll方法可以在View中完成模拟的滑动
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        //判断Scroller是否执行完毕：
        if (scroller.computeScrollOffset()) {
            //通过mScroller.getCurrX()获取当前的scrollX值
            scrollTo(scroller.getCurrX(), 0);
            //通过调用invalidate()方法进行刷新，刷新就会导致View的重回，
            //在View的drawChild()方法中又会去调用computerScroll()方法
            invalidate();
        }
    }

    /**
     * 按视图宽度横向依次排列子视图
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int metric_left = 0;
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            // Child j is placed at j * mWidth. With a width of 1080 the third child starts at
            // 2160, so page i is visible when scrollX equals i * mWidth.
            child.layout(metric_left, 0, metric_left + child.getMeasuredWidth(), child.getMeasuredHeight());
            metric_left += mWidth;
        }
        Log.error("test", "onlayout currentPageIndex >> " + currentPageIndex);
    }


    /**
     * 测量滑动速度
     * @param event
     */
    private void measureVelocity(final MotionEvent event) {
        // The tracker is obtained lazily and recycled on ACTION_UP, so each gesture starts with
        // fresh velocity data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 释放VelocityTracker
     */
    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        // Keeps mTouch in step with every drag scroll made in onTouchEvent.
        mTouch = getScrollX();
    }

    /**
     * 横向移动足够距离时拦截事件
     * @param ev
     * @return
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int x = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN reaches only this method while a child is handling the gesture, so
                // it is fed to the tracker here.
                measureVelocity(ev);
                lastX = x;
                downX = x;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int dx = Math.abs(x - lastX);
                // Integer division means a horizontal step of 22 px or more is intercepted: 22 / 2
                // = 11 > 10, but 21 / 2 = 10 is not. Vertical movement is never checked.
                if (dx / 2 > 10) {
                    lastX = x;
                    intercepted = true;
                    break;
                }
                // lastX is updated on every move, so the threshold is measured between consecutive
                // events, not from the down point.
                lastX = x;
            }
            break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return intercepted;
    }

    /**
     * 事件触发与处理。
     * @param event
     * @return
     */
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        measureVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                downX = x;
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes dx positive, which scrolls the content right toward
                // the next page.
                int dx = lastX - x;
                scrollBy(dx, 0);
                invalidate();
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:

                // 计算当前速度
                velocityTracker.computeCurrentVelocity(1000);// 每秒移动多少个像素
                float mXVelocity = velocityTracker.getXVelocity();
                boolean stay = false;
                // 手指移动距离大于一半或快速滑动则翻页，否则回到当前页
                if (x - downX <= (mWidth / 2) && !(Math.abs(mXVelocity) > 200 && mXVelocity > 0)) {
                    if ((downX - x) > (mWidth / 2) || (Math.abs(mXVelocity) > 200 && mXVelocity < 0)) {
                        nextPage();
                    } else {
                        startScroll(currentPageIndex);
                        stay = true;
                    }
                } else {
                    previousPage();
                }
                // The tracker is released on every ACTION_UP, so measureVelocity will obtain a new
                // one on the next event.
                releaseVelocity();
                int mTempX_ = (int) event.getX();
                int mTempY_ = (int) event.getY();
                // A click is reported when the finger stayed within 50 px on both axes and the
                // gesture did not turn the page.
                if (stay && Math.abs(mTempX_ - downX) <= MAX_DISTANCE_FOR_CLICK && Math.abs(mTempY_ - downY) <= MAX_DISTANCE_FOR_CLICK) {
                    onSingleClick();
                    downX = 0;
                } else {
                    downX = 0;
                }
                break;

        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    private int juagePointPosition(int x) {
        // x values that are non-positive or past the midpoint count as NEAR_RIGHT. For example,
        // with a width of 1080, x = 600 gives NEAR_RIGHT and x = 300 gives NEAR_LEFT.
        if (x <= 0 || x > mWidth / 2) {
            return NEAR_RIGHT;
        } else {
            return NEAR_LEFT;
        }
    }

    /**
     * 滑动到下一页面，如果当前是最后一页，则回弹到最后一页
     */
    public void nextPage() {
        Log.info("test", "nextPage");
        // On the last child the index stays the same, and the view springs back to the last page
        // instead.
        if (currentPageIndex == getChildCount() - 1) {
            resetToLast();
        } else {
            currentPageIndex++;
            startScroll(currentPageIndex);
        }
    }

    /**
     * 滑动到上一页面，如果当前是第一页，则回弹到第一页
     */
    public void previousPage() {
        Log.info("test", "previousPage");
        if (currentPageIndex != 0) {
            currentPageIndex--;
            startScroll(currentPageIndex);
        } else {
            resetToFirst();
        }
    }

    /**
     * 重置到第一个页面
     */
    private void resetToFirst() {
        // The scroll runs from mTouch by -mTouch, so it ends at scrollX 0 after 500 ms.
        scroller.startScroll(mTouch, 0, -mTouch, 0, 500);
        if (onflingListenr != null) {
            onflingListenr.onFling(0);
        }
        postInvalidate();
    }

    /**
     * 重置到最后一个页面
     */
    private void resetToLast() {
        // The target is (childCount - 1) * mWidth. With three children of width 1080 that is 2160.
        scroller.startScroll(mTouch, 0, (getChildCount() - 1) * mWidth - getScrollX(), 0, 500);
        if (onflingListenr != null) {
            onflingListenr.onFling(getChildCount() - 1);
        }
        postInvalidate();
    }

    /**
     * 滑动到指定页面
     */
    public void startScroll(int index) {
        // Animates over 500 ms from the current scroll position to index * mWidth. For example,
        // a scroll of 1300 with index 1 gives a distance of 1080 - 1300 = -220.
        int m = mWidth * index - getScrollX();
        scroller.startScroll(getScrollX(), 0, m, 0, 500);
        // The listener is told the target index as the animation starts, not when it finishes.
        if (onflingListenr != null) {
            onflingListenr.onFling(index);
        }
        // postInvalidate starts the computeScroll cycle and can be called from any thread.
        postInvalidate();
    }

    /**
     * 获取当前页面
     * @return
     */
    public int getCurrentPage() {
        return currentPageIndex;
    }

    /**
     * 设置当前页面
     * @param index
     */
    public void setSelect(int index) {
        currentPageIndex = index;
        // This jumps straight to the page without animation and without calling the fling
        // listener.
        scrollTo(mWidth * index, 0);
    }

    /**
     * 单击事件的回调方法
     */
    void onSingleClick() {
        if (onSingleClickListener != null) {
            onSingleClickListener.onSingleClick();
        }
    }

    /**
     * 页面单击监听接口
     */
    public interface OnSingleClickListener {
        void onSingleClick();
    }

}
