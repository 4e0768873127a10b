package com.lorretec.eweixin.portalUI.setting.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The gesture lock of a logged-in user: switched on in the settings, a pattern drawn twice alike is set;
 * the lock screen then refuses another pattern and lets the set one through. The setting screen takes no
 * pattern of fewer than four points and no second pattern unlike the first.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private AtStandInServer app;

    @Before
    public void logIn() throws Exception {
        app = new AtStandInServer("alice", "alice-pass");
    }

    @After
    public void close() {
        app.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pattern pad a screen put into its gesture container. */
    private static GestureDrawline pad(Activity activity, int container) {
        return (GestureDrawline) ((ViewGroup) ((ViewGroup) activity.findViewById(container)).getChildAt(0)).getChildAt(0);
    }

    /** Draws through the points given as digits 1..9 (row by row); the pad settings test draws with it too. */
    public static void draw(GestureDrawline pad, String points) {
        assertTrue("the pad is laid out", pad.getWidth() > 0 && pad.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            float x = (p % 3 + 0.5f) * pad.getWidth() / 3f;
            float y = (p / 3 + 0.5f) * pad.getHeight() / 3f;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The settings' gesture lock switch turned on: the screen that sets the pattern. */
    private SettingGestureView switchOn() {
        GestureEntryView entry = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        CheckBox lockSwitch = (CheckBox) entry.findViewById(R.id.gestureenty_switch_btn);
        lockSwitch.setPressed(true);
        lockSwitch.performClick();
        Intent next = shadowOf(entry).getNextStartedActivityForResult().intent;
        SettingGestureView setting = Robolectric.buildActivity(SettingGestureView.class, next).setup().get();
        idle();
        return setting;
    }

    @Test
    public void patternSetInTheSettingsUnlocksTheLockScreenAndAWrongOneIsRefused() {
        SettingGestureView setting = switchOn();
        draw(pad(setting, R.id.gesture_container), "1235");
        draw(pad(setting, R.id.gesture_container), "1235");
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("1235", UserSettingModule.getInstance().getGesturePwd());

        GestureCheckPwdActivity lock = Robolectric.buildActivity(GestureCheckPwdActivity.class).setup().get();
        idle();
        GestureDrawline pad = pad(lock, R.id.verify_gesture_container);
        draw(pad, "1478");
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.m05_error_gesture_nubmer, 3), text(lock, R.id.verify_text_tip));
        draw(pad, "1235");
        assertFalse("the wrong pattern stays shown a moment, taking no touch", lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(pad, "1235");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void settingTakesNoShortPatternAndNoSecondPatternUnlikeTheFirst() {
        SettingGestureView setting = switchOn();
        draw(pad(setting, R.id.gesture_container), "123");
        assertEquals(setting.getString(R.string.set_gesture_pattern), text(setting, R.id.text_tip));
        draw(pad(setting, R.id.gesture_container), "1235");
        assertEquals(setting.getString(R.string.setup_gesture_pattern_again), text(setting, R.id.text_tip));
        draw(pad(setting, R.id.gesture_container), "12369");
        assertEquals(setting.getString(R.string.set_gesture_pattern_reason), text(setting, R.id.text_reset));
        String stored = UserSettingModule.getInstance().getGesturePwd();
        assertTrue(stored == null || stored.isEmpty());
        assertFalse(setting.isFinishing());
    }
}
