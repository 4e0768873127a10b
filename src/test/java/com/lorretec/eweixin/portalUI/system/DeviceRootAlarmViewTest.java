package com.lorretec.eweixin.portalUI.system;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The warning that the device is rooted (where the corp lets a rooted device be used), a window over the app: hidden
 * while the app is in the background, it shows again when the app comes back; closed with its button, the next warning
 * shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRootAlarmViewTest {
    private final DeviceRootAlarmView alarm = DeviceRootAlarmView.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        alarm.hidePopupWindow();
    }

    private View popup() throws ReflectiveOperationException {
        Field view = DeviceRootAlarmView.class.getDeclaredField("mView");
        view.setAccessible(true);
        return (View) view.get(alarm);
    }

    private boolean showing() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        return popup() != null && popup().isAttachedToWindow();
    }

    @Test
    public void popupShowsAgainAfterItWasHidden() throws Exception {
        alarm.showPopupWindow();
        assertTrue(showing());
        Field observers = ActivityManager.class.getDeclaredField("foreGroundObserverList");
        observers.setAccessible(true);
        assertNotNull("it watches the app's foreground", await(() -> {
            try {
                return ((List<?>) observers.get(ActivityManager.getInstance())).contains(alarm);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000));

        ActivityManager.getInstance().setIsForeGround(false);
        assertFalse(showing());
        ActivityManager.getInstance().setIsForeGround(true);
        assertTrue("back with the app", showing());

        popup().findViewById(R.id.cancel).performClick();
        assertFalse(showing());
        alarm.showPopupWindow();
        assertTrue("at the next warning", showing());
    }
}
