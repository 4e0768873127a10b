/*
 * Draws a row of page-indicator dots. initImage stores the page count and calls changeImage(0).
 * changeImage discards the old dots and builds one ImageView per page, giving the focus drawable
 * to the current index and the no-focus drawable to the rest. Tapping a dot calls startScroll on
 * the PageScrolView this view creates in its constructor. Changes to paddingWidth take effect only
 * at the next changeImage call.
 */
package com.lorretec.eweixin.portalUI.main.ios7style;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;

/**
 *  主要业务描述：PageIndexView控件--分页索引
 */
public class PageIndexView extends LinearLayout {

    //上下文引用
    private Context context;
    //当前索引
    private int currentIndex;
    //图片引用
    ImageView imageView;
    //横向内部填充宽度
    int paddingWidth = 15;
    //页数
    int pageCount = 0;
    //滑动视图对象引用
    PageScrolView pageScrolView;

    /**
     * PageIndexView 构造方法
     * @param context
     * @param attrs
     */
    public PageIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);//调用父类的构造方法
        this.context = context;//上下文引用
        //滑动视图对象引用
        pageScrolView = new PageScrolView(context);
        this.setPadding(10, 0, 10, 0);//设置内部填充
    }

    /**
     * PageIndexView 构造方法
     * @param context
     */
    public PageIndexView(Context context) {
        // This chains to the two-argument constructor, which creates the PageScrolView and sets
        // the padding. It then adds top, centre-horizontal gravity.
        this(context, null);
        this.context = context;//上下文引用
        setPadding(10, 0, 10, 0);//设置内部填充
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    /**
     *  PageIndexView 构造方法
     * @param context
     * @param paddingWidth
     */
    public PageIndexView(Context context, int paddingWidth) {
        this(context);
        // This is set after chaining, so dots already built keep the old spacing until changeImage
        // runs again.
        this.paddingWidth = paddingWidth;
    }

    /**
     * 获取当前索引
     * @return
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 设置页数并选中第一页
     * @param pageCount 页数
     */
    public void initImage(int pageCount) {
        this.pageCount = pageCount;
        changeImage(0);
    }

    /**
     * 重建索引图片，高亮当前索引
     * @param currentIndex 当前索引
     */
    public void changeImage(final int currentIndex) {
        this.currentIndex = currentIndex;
        // All children are removed first, so repeated calls replace the dots instead of adding
        // more.
        this.removeAllViews();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp scale factor. At 480 dpi this gives 3.0, so each dot is 30 px
        // square.
        float xdpi = dm.densityDpi / 160f;
        int imageSize = (int) (10 * xdpi);
        // One LayoutParams object is shared by every dot in the row.
        LayoutParams params = new LayoutParams(imageSize, imageSize);
        params.rightMargin = paddingWidth;
        params.leftMargin = paddingWidth;
        params.bottomMargin = 5;
        params.gravity = Gravity.CENTER;
        // With a pageCount of 0 the row stays empty.
        for (int i = 0; i < pageCount; i++) {
            // A final copy of i is needed because the click listener captures it.
            final int index = i;
            imageView = new ImageView(context);
            imageView.setPadding(paddingWidth, 10, paddingWidth, 0);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    pageScrolView.startScroll(index);
                }
            });
            if (currentIndex == i) {
                imageView.setBackgroundResource(R.drawable.clipfocus);
            } else {
                imageView.setBackgroundResource(R.drawable.clipnofocus);
            }
            this.addView(imageView);
        }
    }

    /**
     * 设置横向内部填充宽度
     * @param paddingWidth
     */
    public void setPaddingWidth(int paddingWidth) {
        // This does not rebuild the dots; call changeImage afterwards to apply the new spacing.
        this.paddingWidth = paddingWidth;
    }

}
