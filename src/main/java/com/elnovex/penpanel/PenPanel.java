package com.elnovex.penpanel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A panel to pick a pen: its colour and width. The choice goes to the callback.
 */
public interface PenPanel {

    /** Told the pen the user picked. */
    interface Callback {
        void sendPenChanged(Context context, Pen pen);
    }

    /** A pen: ARGB colour and stroke width. */
    class Pen {
        private final int color;
        private final float width;

        public Pen(int color, float width) {
            this.color = color;
            this.width = width;
        }

        public int getPenColor() {
            return color;
        }

        public float getPenWidth() {
            return width;
        }
    }

    /** Prepares the panel starting from current (null: the last pen picked) for callback. */
    void onAdded(Pen current, Callback callback);

    /** Shows the panel over activity; anchor is the view it was opened from, if any. */
    void show(Activity activity, View anchor);
}
