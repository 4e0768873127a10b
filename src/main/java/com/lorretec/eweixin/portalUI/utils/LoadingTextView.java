/*
 * A TextView that appends ".", ".." and "..." in turn to a base text every 500 ms. A Timer posts
 * ticks to a Handler on the creating thread. startLoading snapshots the current text as the base,
 * and endLoading stops the dots. Detaching from the window stops a running Timer and marks it to
 * restart on the next attach.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingTextView extends TextView {

    private String srcString = "";

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context) {
        this(context, null);
    }

    int i = 0;
    String[] dots = new String[]{".", "..", "..."};
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // i cycles 0, 1, 2, so successive ticks show ".", "..", "..." and then "." again.
            if (i >= 3) i = 0;
            setText(srcString + dots[i]);
            i++;
        }
    };

    Timer timer;
    private boolean resumeOnAttach = false;

    public void startLoading() {
        // Later ticks always rebuild the text from this snapshot.
        srcString = getText().toString();
        if (timer == null)
            timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 500);
    }

    public void endLoading() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // Clearing the flag keeps an explicitly stopped view from restarting when it is
        // reattached.
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            // The restart is remembered only if the dots were running when the view was detached.
            resumeOnAttach = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The restart reuses the same base text captured by startLoading.
        if (resumeOnAttach && timer == null) {
            resumeOnAttach = false;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 500);
        }
    }
}
