package com.lorretec.eweixin.portalUI.setting.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The pattern pad as the lock screens use it: points are numbered 1..9 row by row; in check mode
 * the stored pattern passes and any other fails, and after a pattern the pad takes no touch until
 * it is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureContentViewTest {
    private final List<String> heard = new ArrayList<>();

    private GestureDrawline pad(boolean isVerify, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        GestureContentView content = new GestureContentView(activity, isVerify, password, new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                heard.add("input " + inputCode);
            }

            @Override
            public void checkedSuccess() {
                heard.add("success");
            }

            @Override
            public void checkedFail() {
                heard.add("fail");
            }
        });
        content.setParentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        return (GestureDrawline) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    private static void draw(GestureDrawline pad, String points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            float x = (p % 3 + 0.5f) * pad.getWidth() / 3f;
            float y = (p / 3 + 0.5f) * pad.getHeight() / 3f;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void settingModeHandsOverThePointsInDrawingOrder() {
        GestureDrawline pad = pad(false, "");
        assertEquals(pad.getWidth(), pad.getHeight());
        draw(pad, "7415");
        assertEquals(List.of("input 7415"), heard);
    }

    @Test
    public void checkModePassesTheStoredPatternAndFailsAnother() {
        GestureDrawline pad = pad(true, "1235");
        draw(pad, "1236");
        pad.clearDrawlineState(0L);
        draw(pad, "1235");
        assertEquals(List.of("fail", "success"), heard);
    }

    @Test
    public void padIgnoresTouchesUntilClearedAndAfterTheDelay() {
        GestureDrawline pad = pad(true, "1235");
        draw(pad, "159");
        draw(pad, "1235");
        assertEquals(List.of("fail"), heard);
        pad.clearDrawlineState(1300L);
        draw(pad, "1235");
        assertEquals(List.of("fail"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        draw(pad, "1235");
        assertEquals(List.of("fail", "success"), heard);
    }
}
