/*
 * Shows a progress bar with simulated loading progress. showProgress makes it visible and starts a
 * one-second timer that advances a tick counter, and a handler turns each tick into a progress
 * value on its own thread. The ticks continue until hideProgress stops the timer and hides the
 * bar.
 */
package com.lorretec.eweixin.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 展示进度的进度条
 */
public class LoadingProgressBar extends ProgressBar {
    private int mCount = 0;
    private int progress = 0;
    private Timer timer;
    //是否展示进度条
    private boolean show_flag = false;

    public LoadingProgressBar(Context context) {
        super(context);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showProgress() {
        Message msg = Message.obtain();
        msg.what = 1;
        mHandler.sendMessage(msg);
        clearTimer();
        mCount = 0;
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 5;
                // The counter stops at 7; the tick that sees 7 cancels the timer but still sends
                // one last message.
                if (mCount >= 7) {
                    if (null != timer) {
                        timer.cancel();
                    }
                } else {
                    ++mCount;
                    message.arg1 = mCount * 2;
                }
                mHandler.sendMessage(message);
            }
        };
        timer = new Timer(true);
        timer.schedule(timerTask, 0, 1000);//1秒执行一次
    }
    public boolean isShow() {
        return show_flag;
    }

    /**
     * 关闭进度条
     */
    public void hideProgress() {
        progress = 100;
        clearTimer();
        // Dropping pending tick messages keeps a late tick from changing progress after the bar is
        // hidden.
        mHandler.removeMessages(5);
        show_flag = false;
        setVisibility(View.GONE);
    }

    /**
     * Bound to the looper of the thread that constructs the view. Message 5 maps the counter to
     * progress: ticks 1 to 4 give 10 to 40, ticks 5 to 7 give 40, 50 and 60, so the bar holds at
     * 60 until hidden.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                show_flag = true;
                setVisibility(View.VISIBLE);
            } else if (msg.what == 5) {
                show_flag = true;
                setProgress(progress);
                if (mCount <= 4)
                    setProgress(mCount * 10);
                else if (mCount <= 7)
                    setProgress((mCount - 1) * 10);
                else
                    clearTimer();
            }
        }
    };

    private void clearTimer() {
        mCount = 0;
        if (null != timer) {
            timer.cancel();
        }
    }

}
