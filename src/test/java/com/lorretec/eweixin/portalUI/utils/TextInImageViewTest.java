package com.lorretec.eweixin.portalUI.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.utils.imagewithtext.Util;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.TextInImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The picture view whose text the user can drag. */
@RunWith(RobolectricTestRunner.class)
public class TextInImageViewTest {

    private TextInImageView shown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextInImageView view = new TextInImageView(activity);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    private void addText(TextInImageView view, String text) {
        view.addText(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), text);
        ShadowLooper.idleMainLooper();
    }

    /** The view draws before and after text is added, and shows the text in its one text view. */
    @Test
    public void textIsDrawnInOneView() {
        TextInImageView view = shown();
        assertNotNull(Util.getViewBitmap(null, view));
        addText(view, "Hello");
        assertNotNull(Util.getViewBitmap(null, view));
        assertNotNull(Util.getViewBitmap(null, view));
        assertEquals(1, view.getChildCount());
        assertEquals("Hello", ((TextView) view.getChildAt(0)).getText().toString());
    }

    /** A drag to the right moves the text to the right. */
    @Test
    public void draggedTextMovesRight() {
        TextInImageView view = shown();
        addText(view, "Hello");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 2 + 10 * i, 2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 102, 2, 0));
        assertTrue(view.getChildAt(0).getX() > 0);
    }
}
