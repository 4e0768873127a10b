/*
 * Shows a looping advertisement carousel in a given MyViewPager, with one indicator dot per ad in
 * a given LinearLayout. runAd builds one ImageView per displayable ad, then installs MyAdapter and
 * MyListener. It also starts a java.util.Timer whose task posts the next page index to
 * viewFindHandler, which moves the pager on the thread that created this object. startRun and
 * stopRun share the timer and isRun. Rotation pauses while a finger presses an ad image and
 * resumes on release, on a pager touch-up and when the pager is reattached to a window; it stops
 * when the pager is detached.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告显示控件
 */
public class AdView {
    protected static final int NEXT = 99;
    private LayoutInflater mLayoutInflater = null;// 获取得到的LayoutInflater对象
    private MyViewPager adFindViewPager = null;// 广告轮播控件
    private View myView = null;
    private int num = 300;
    private boolean isRun = false;
    private ImageView[] imageViews;
    private List<ImageView> adList = new ArrayList<ImageView>();
    private Timer timer;
    private LinearLayout viewCircle = null;
    private FrameLayout adLayout = null;
    private String TAG = "AdView";
    private int upTime;
    /**
     * Count of ads passed to the last runAd call, before any doubling; onPageSelected uses the
     * value 2 to map four pages onto two dots.
     */
    private int start_num = 0;
    private Context mContext;
    private boolean isTouch = false;
    private Long scorllEndTime;
    private Long runOverTime = 0L;
    int currentPosition = 0;
    private Long downTime;
    private AdView adView;
    /**
     * Rotation delay and period in milliseconds, set once in the constructor.
     */
    private Long looptime = 0L;

    public AdView(Context context1, LinearLayout viewCircle1, MyViewPager viewpager) {
        mContext = context1;
        adFindViewPager = viewpager;
        viewCircle = viewCircle1;
        // Ties rotation to window attachment: a detached pager has its timer cancelled, and
        // reattachment restarts rotation only once runAd has installed an adapter.
        adFindViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (adFindViewPager.getAdapter() != null) {
                    startRun();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopRun();
            }
        });
        String globalConfig_time = ConfigManager.getInstance().getGlobalConfig("kk_config_workspace_ad_interval", "3");
        // The configured interval is in seconds and becomes milliseconds by appending three zeros
        // to the string, so the default "3" becomes "3000", i.e. 3000 ms; a value that is not an
        // integer makes Long.valueOf throw.
        looptime = Long.valueOf(globalConfig_time + "000");
    }

    public void runAd(ArrayList<AdInfo> adItems) {
        // Recorded before the doubling below, so the dot logic still knows the real ad count.
        start_num = adItems.size();

        ArrayList<AdInfo> adItems_temp = new ArrayList<AdInfo>();
        // Exactly two ads are repeated to make four pages. The pager keeps a neighbour page alive
        // on each side of the current one, and instantiateItem moves a single ImageView between
        // parents. With only two views, the left and right neighbours would map to the same view,
        // while four distinct views avoid that. Other counts are used as given.
        switch (adItems.size()) {
            case 2:
                adItems_temp.add(adItems.get(0));
                adItems_temp.add(adItems.get(1));
                adItems_temp.add(adItems.get(0));
                adItems_temp.add(adItems.get(1));
                break;

            default:
                adItems_temp = adItems;
                break;
        }
        //小圆圈
        imageViews = new ImageView[adItems.size()];
        //广告页关联集合
        if (adList.size() > 0) {
            adList.clear();
        }
        //点的关联集合
        if (viewCircle.getChildCount() > 0) {
            viewCircle.removeAllViews();
        }
        //广告页
        for (int i = 0; i < adItems_temp.size(); i++) {
            // Only non-null ads with state 1 and a stored picture path become pages; the rest are
            // skipped, so adList can be shorter than adItems.
            if (adItems_temp.get(i) != null && adItems_temp.get(i).getState() == 1 && !TextUtils.isEmpty(adItems_temp.get(i)
                    .getPicSavePath())) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 宽高填满
                //广告图片 一张
                Bitmap bitmap = BitmapFactory.decodeFile(adItems_temp.get(i).getPicSavePath());
                imageView.setImageBitmap(bitmap);
                final String adUrl = adItems_temp.get(i).getLinkUrl();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click with an empty link does nothing. A URL accepted by
                        // FaceModule.isUrl is passed through fitWWW and opened in the default app
                        // with __startType set to 2; anything else only shows a toast.
                        if (!TextUtils.isEmpty(adUrl)) {
                            Map<String, String> callArgs = new HashMap<String, String>();
                            Map<String, Object> args = new HashMap<String, Object>();
                            if (args != null) {
                                for (String k : args.keySet()) {
                                    String v1 = String.valueOf(args.get(k));
                                    callArgs.put(k, v1);
                                }
                            }
                            callArgs.put("__startType", String.valueOf(2));
                            if (FaceModule.isUrl(adUrl)) {
                                String realUrl = FaceModule.fitWWW(adUrl);
                                String appId = AppModule.getInstance().getDefaultAppID();
                                Was.getInstance().loadApp(appId, realUrl, callArgs);
                            } else {
                                Toast.makeText(mContext, "请配置正确的Url地址", 1000).show();
                            }
                        }
                    }
                });
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false leaves the event unconsumed, so the click listener above
                        // still fires after this pause-and-resume pair.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                stopRun(); //按下的时候停止滚动
                                break;
                            case MotionEvent.ACTION_UP:
                                startRun(); //弹起的时候开始滚动
                                break;
                        }
                        return false;
                    }
                });
                adList.add(imageView);
            }
        }

        //设置0-size的小圆圈;操作指导点
        for (int j = 0; j < adItems.size(); j++) {
            // A single ad gets no dots; with two or more, the first dot starts selected and the
            // rest unselected.
            if (adItems.size() != 1) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                imgLp.setMargins(AndroidUtil.dip2px(mContext, 10), 0, 0, 0);
                imageView.setLayoutParams(imgLp);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageViews[j] = imageView;
                if (j == 0) {
                    imageViews[j].setBackgroundResource(R.drawable.select_on);
                } else {
                    imageViews[j].setBackgroundResource(R.drawable.select_off);
                }
                viewCircle.addView(imageView);
            }
        }
        //给广告装备适配器
        adFindViewPager.setAdapter(new MyAdapter());
        //是界面图片滑动发生变化实时改变小圆圈的颜色
        adFindViewPager.setOnPageChangeListener(new MyListener());
        //设置中间开始为300
        adFindViewPager.setCurrentItem(300);
        //控制滚动的速度  ViewPageScorllUtils
        ViewPageScorllUtils.controlViewPagerSpeed(mContext, adFindViewPager, 230);
        //弹起的时候启动定时任务
        adFindViewPager.setOnTouchUpListener(new TouchUpListener() {
            @Override
            public void touchUpListener() {
                startRun();
            }
        });
        //默认启动定时任务
        if (!isRun) {
            isRun = true;
            startRun();
        }
    }

    /**
     * 开启定时任务，让viewpager定时切换到下一页
     */
    private void startRun() {
        // stopRun cancels any earlier timer and clears isRun, so the check below always passes and
        // no second timer is left running. A cancelled Timer cannot be rescheduled, hence the new
        // instance.
        stopRun();
        if (!isRun) {
            if (timer == null) {
                timer = new Timer();
            }
            // The task runs on the timer's background thread, so it only computes the next index
            // and hands it to viewFindHandler instead of changing the page itself. The first move
            // comes after one full interval.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    int currentItem = adFindViewPager.getCurrentItem();
                    currentItem++;
                    viewFindHandler.sendEmptyMessage(currentItem);

                }
            }, looptime, looptime);
            isRun = true;
        }
    }

    /**
     * 停止更换图片
     */
    private void stopRun() {
        isRun = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 接收handle
     */
    private final Handler viewFindHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adFindViewPager.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }
    };

    /**
     * Pages are the shared ImageViews in adList, picked by position modulo the list size, which
     * turns two or more views into an endless loop.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 没有广告页时不生成页面，避免取余时除以0
            if (adList.size() == 0) {
                return 0;
            }
            if (adList.size() != 1) {
                // Integer.MAX_VALUE pages make the loop appear endless, while a single ad yields
                // one page with no wrap-around.
                return Integer.MAX_VALUE;
            }
            return 1;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: with 4 views, position 301 maps to index 1; the negative check keeps the
            // index in range for a negative position.
            int index = position % adList.size();
            if (index < 0) {
                index += adList.size();
            }
            ImageView view = adList.get(index);
            // A view can have only one parent, and a view reused for a new position may still be
            // attached, so it is detached before being added.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    class MyListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // For two ads, the four pages alternate the same two pictures, so position % 2 picks
            // the dot; for example, position 301 lights dot 1.
            if (start_num == 2) {
                currentPosition = position % 2;
                for (int i = 0; i < 2; i++) {
                    imageViews[currentPosition].setBackgroundResource(R.drawable.select_on);
                    if (currentPosition != i) {
                        imageViews[i].setBackgroundResource(R.drawable.select_off);
                    }
                }
                num = position;
            } else {
                //当前设置维选中
                //通过与总长度取余，保证小圆圈不会越界
                if (adList.size() != 0) {
                    imageViews[position % adList.size()].setBackgroundResource(R.drawable.select_on);
                    for (int i = 0; i < imageViews.length; i++) {
                        if (position % adList.size() != i) {
                            imageViews[i].setBackgroundResource(R.drawable.select_off);
                        }
                    }
                    num = position;
                }
            }
        }
    }

}
