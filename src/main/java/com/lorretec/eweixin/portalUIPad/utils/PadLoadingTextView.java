/*
 * A TextView that animates a trailing run of one to three dots after its text. startLoading
 * snapshots the current text, and a Timer then posts to a main-thread Handler every 500 ms, which
 * sets the text to the snapshot plus the next suffix. The animation stops when endLoading is
 * called or the view detaches.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PadLoadingTextView extends TextView {

    private String srcString = "";
    int dotIndex = 0;
    /**
     * The suffixes cycle in order, for example "Wait" becomes "Wait.", then "Wait..", then
     * "Wait...", then back to "Wait.".
     */
    String[] dotSuffixes = new String[] {".","..","..."};

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The index wraps before it is used, so it always stays within the three-element
            // array.
            if (dotIndex >= 3) {
                dotIndex = 0;
            }
            setText(srcString + dotSuffixes[dotIndex]);
            dotIndex ++;
        }
    };

    Timer timer;

    public PadLoadingTextView(Context context) {
        this(context, null);
    }

    public PadLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading () {
        // The base text is read from what is displayed, so startLoading must run while the plain
        // text is shown; otherwise the current dots become part of the base.
        srcString = getText().toString();
        // An existing timer is reused. Calling startLoading twice without endLoading schedules a
        // second task, and the dots then advance twice as often.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        }, 0, 500);
    }

    /**
     * Leaves the last dotted text shown. A cancelled timer cannot be reused, so the next
     * startLoading creates a new one.
     */
    public void endLoading () {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped when the view leaves its window, so ticks do not keep updating a
        // detached view.
        endLoading();
        super.onDetachedFromWindow();
    }

}
