package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/** Sets how long a ViewPager takes to scroll from one page to the next. */
public class ViewPageScorllUtils {

    public static void controlViewPagerSpeed(Context context, ViewPager viewPager, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };
            field.set(viewPager, scroller);
        } catch (Exception e) {
            // The pager keeps its own speed.
        }
    }
}
