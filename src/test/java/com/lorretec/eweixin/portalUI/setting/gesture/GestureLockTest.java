package com.lorretec.eweixin.portalUI.setting.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The gesture lock: a pattern drawn twice alike on the setting screen is stored; the check screen
 * lets the stored pattern through and refuses another one.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().initCorpConfig(app);
        ConfigManager.getInstance().initUserConfig(100, app);
        User me = new User();
        me.setUserId(100);
        me.setUserName("me");
        Field f = UserManager.class.getDeclaredField("currUser");
        f.setAccessible(true);
        f.set(UserManager.getInstance(), me);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pattern pad a screen put into its gesture container. */
    private static GestureDrawline pad(Activity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.gesture_container);
        return (GestureDrawline) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    /** Draws through the points given as digits 1..9 (row by row). */
    private static void draw(GestureDrawline pad, String points) {
        assertTrue("the pad is laid out", pad.getWidth() > 0 && pad.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            float x = (p % 3 + 0.5f) * pad.getWidth() / 3f;
            float y = (p / 3 + 0.5f) * pad.getHeight() / 3f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == points.length() - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SettingGestureView setPattern(String first, String second) {
        SettingGestureView screen = Robolectric.buildActivity(SettingGestureView.class).setup().get();
        idle();
        draw(pad(screen), first);
        draw(pad(screen), second);
        return screen;
    }

    @Test
    public void patternIsSetThenUnlocksAndAWrongOneIsRefused() {
        SettingGestureView setting = setPattern("1235", "1235");
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("1235", UserSettingModule.getInstance().getGesturePwd());

        GestureCheckView check = Robolectric.buildActivity(GestureCheckView.class).setup().get();
        idle();
        draw(pad(check), "1478");
        assertNull("a wrong pattern opens nothing", shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(pad(check), "1235");
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(SettingGestureView.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void secondPatternMustMatchTheFirst() {
        SettingGestureView screen = setPattern("1235", "12369");
        assertTrue(UserSettingModule.getInstance().getGesturePwd() == null
                || UserSettingModule.getInstance().getGesturePwd().isEmpty());
        assertEquals(screen.getString(R.string.set_gesture_pattern_reason), text(screen, R.id.text_reset));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void patternOfFewerThanFourPointsIsNotTaken() {
        SettingGestureView screen = setPattern("123", "123");
        assertEquals(screen.getString(R.string.set_gesture_pattern), text(screen, R.id.text_tip));
        assertTrue(UserSettingModule.getInstance().getGesturePwd() == null
                || UserSettingModule.getInstance().getGesturePwd().isEmpty());
    }
}
