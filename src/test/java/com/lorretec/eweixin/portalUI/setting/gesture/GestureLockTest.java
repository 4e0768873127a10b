package com.lorretec.eweixin.portalUI.setting.gesture;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.selnotix.scanFace.ScanFaceController;
import com.selnotix.scanFace.baidu.FaceDetectExpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * The gesture lock of a logged-in user: switched on in the settings, a pattern drawn twice alike is set;
 * the lock screen then refuses another pattern and lets the set one through. The setting screen takes no
 * pattern of fewer than four points and no second pattern unlike the first. With the lock set, the lock
 * screen comes after the idle time. The same settings screen switches the fingerprint lock on with a
 * matched finger, and face login opens the face screen (from the settings and from the login screen). A lock
 * that the corp forces or the server asks for, and the check before the settings, lead to the setting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private AtStandInServer app;

    /** Alice logged in at the stand-in whose data file has the corp settings given; gives the login screen. */
    private LoginActivity logIn(Map<String, String> config) throws Exception {
        app = new AtStandInServer(AtStandInServer.data(config));
        app.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        assertNotNull("the login", await(() -> started(login, KKMainActivity.class), 30000));
        assertNotNull("the contacts", await(() -> ContactModule.getInstance().getPerson(103), 30000));
        return login;
    }

    /** Alice logged in at the stand-in with its shipped data file. */
    private void logIn() throws Exception {
        app = new AtStandInServer("alice", "alice-pass");
    }

    @After
    public void close() {
        if (app != null) app.close();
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
        return switchOn(Robolectric.buildActivity(GestureEntryView.class).setup().get());
    }

    private SettingGestureView switchOn(GestureEntryView entry) {
        CheckBox lockSwitch = (CheckBox) entry.findViewById(R.id.gestureenty_switch_btn);
        lockSwitch.setPressed(true);
        lockSwitch.performClick();
        Intent next = shadowOf(entry).getNextStartedActivityForResult().intent;
        SettingGestureView setting = Robolectric.buildActivity(SettingGestureView.class, next).setup().get();
        idle();
        return setting;
    }

    @Test
    public void patternSetInTheSettingsUnlocksTheLockScreenAndAWrongOneIsRefused() throws Exception {
        logIn();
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
    public void lockScreenOpenedAgainKeepsTheAttemptsLeft() throws Exception {
        logIn();
        SettingGestureView setting = switchOn();
        draw(pad(setting, R.id.gesture_container), "1235");
        draw(pad(setting, R.id.gesture_container), "1235");

        ActivityController<GestureCheckPwdActivity> first = Robolectric.buildActivity(GestureCheckPwdActivity.class).setup();
        idle();
        draw(pad(first.get(), R.id.verify_gesture_container), "1478");
        assertEquals(first.get().getString(R.string.m05_error_gesture_nubmer, 3), text(first.get(), R.id.verify_text_tip));
        // the lock screen goes (the app is killed), and the next one opens
        first.pause().stop().destroy();

        GestureCheckPwdActivity again = Robolectric.buildActivity(GestureCheckPwdActivity.class).setup().get();
        idle();
        assertEquals("three tries left, not four", again.getString(R.string.m05_error_gesture_nubmer, 3), text(again, R.id.verify_text_tip));
        draw(pad(again, R.id.verify_gesture_container), "1478");
        assertEquals(again.getString(R.string.m05_error_gesture_nubmer, 2), text(again, R.id.verify_text_tip));
        assertFalse(again.isFinishing());
    }

    @Test
    public void settingTakesNoShortPatternAndNoSecondPatternUnlikeTheFirst() throws Exception {
        logIn();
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

    @Test
    public void lockScreenComesAfterTheIdleTime() throws Exception {
        logIn();
        GestureEntryView entry = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        SettingGestureView setting = switchOn(entry);
        draw(pad(setting, R.id.gesture_container), "1235");
        draw(pad(setting, R.id.gesture_container), "1235");
        shadowOf(entry).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), null);
        assertTrue(UserSettingModule.getInstance().getNeedUserTimeout());
        // the settings screen tells of 10 minutes
        assertTrue(text(entry, R.id.gestureentry_setting_info).contains("10"));
        // the user's last touch was 11 minutes ago (the idle timer runs on the device's clock, which a test can't move on)
        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis() - Duration.ofMinutes(11).toMillis());
        assertNotNull("the lock screen", await(() -> started(entry, GestureCheckPwdActivity.class), 10000));
    }

    @Test
    public void fingerprintMatchedInTheSettingsKeepsTheFingerprintLockOn() throws Exception {
        // the corp asks for the IFAA fingerprint; the device has none (its stand-in says so), so the system's reader is used
        logIn(Collections.singletonMap("kk_config_client_fingerprint_antfin", "1"));
        // a device with a reader, an enrolled finger and a secure screen lock
        shadowOf(app.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf(app.app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        GestureEntryView entry = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        assertTrue(entry.findViewById(R.id.ll_iteminfo_finger).isShown());
        CheckBox finger = (CheckBox) entry.findViewById(R.id.finger_switch_btn);
        assertFalse(finger.isChecked());
        finger.setPressed(true);
        finger.performClick();
        // the verify dialog: a labelled Cancel and no empty second button
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals(app.app.getString(R.string.was_dialog_cancel), ((TextView) verify.findViewById(R.id.cancel)).getText().toString());
        assertFalse(verify.findViewById(R.id.open).isShown());
        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(finger.isChecked());

        GestureEntryView again = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        assertTrue("the switch is on when the screen opens again", ((CheckBox) again.findViewById(R.id.finger_switch_btn)).isChecked());
    }

    @Test
    public void faceLoginOpensTheFaceScreenFromTheSettingsAndTheLoginScreen() throws Exception {
        LoginActivity login = logIn(Collections.singletonMap("kk_config_scan_face_login", "1"));
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        GestureEntryView entry = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        assertTrue(entry.findViewById(R.id.layout_sacn_face).isShown());
        CheckBox face = (CheckBox) entry.findViewById(R.id.scan_face_switch_btn);
        face.performClick();
        // the face screen (its SDK detects no face here) closes at once: the switch goes back off
        Intent capture = closedWithNoFace(shadowOf(entry).getNextStartedActivityForResult());
        shadowOf(entry).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(face.isChecked());

        // face login on for alice (as a registration at the face cloud leaves it); she logs out, and the login screen offers it
        ScanFaceController.getInstance().setOpenScanFace(true, "alice");
        MySettingNormal settings = Robolectric.buildActivity(MySettingNormal.class).setup().get();
        settings.findViewById(R.id.layout_exit).performClick();
        String logout = app.app.getString(R.string.m05_str_mysettingnormal_logout);
        AtStandInServer.find(shadowOf(app.app).getLatestPopupWindow().getContentView(), TextView.class,
                t -> logout.contentEquals(t.getText()) && t.hasOnClickListeners()).performClick();
        View button = await(() -> login.findViewById(R.id.scan_face_login), 30000);
        assertNotNull(await(button::isShown, 10000));
        button.performClick();
        capture = closedWithNoFace(shadowOf(login).getNextStartedActivityForResult());
        shadowOf(login).receiveResult(capture, Activity.RESULT_CANCELED, null);
        idle();
        // no face, no login
        assertEquals(User.UserState.NO_USER, UserManager.getInstance().getUserState());
        assertNull(started(login, KKMainActivity.class));
    }

    /** With the corp forcing the lock and no pattern set yet, the settings' lock switch opens the pattern setting screen. */
    @Test
    public void forcedLockWithNoPatternYetOpensTheSettingScreenFromTheSwitch() throws Exception {
        logIn(Collections.singletonMap("kk_config_force_gesture_pwd", "1"));
        UserSettingModule.getInstance().setGesturePwd(null);
        GestureEntryView entry = Robolectric.buildActivity(GestureEntryView.class).setup().get();
        CheckBox lockSwitch = (CheckBox) entry.findViewById(R.id.gestureenty_switch_btn);
        assertFalse(lockSwitch.isChecked());
        lockSwitch.setPressed(true);
        lockSwitch.performClick();
        ShadowActivity.IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
        assertNotNull("the pattern setting screen opens", next);
        assertEquals(SettingGestureView.class.getName(), next.intent.getComponent().getClassName());
    }

    /** A pattern the server asks for, set twice alike on a device without fingerprint: the main screen opens and the setting screen goes. */
    @Test
    public void patternAskedByTheServerOnADeviceWithoutFingerprintLeavesTheSettingScreen() throws Exception {
        logIn();
        SettingGestureView setting = Robolectric.buildActivity(SettingGestureView.class,
                new Intent(app.app, SettingGestureView.class).putExtra("form_server", true)).setup().get();
        idle();
        draw(pad(setting, R.id.gesture_container), "1235");
        draw(pad(setting, R.id.gesture_container), "1235");
        assertEquals("1235", UserSettingModule.getInstance().getGesturePwd());
        assertNotNull("the main screen", started(setting, KKMainActivity.class));
        assertTrue("the setting screen does not stay under the main screen", setting.isFinishing());
    }

    /** A wrong pattern at the settings' check counts a try; the right one gives the tries back and opens the setting screen. */
    @Test
    public void wrongPatternAtTheSettingsCheckCountsAndTheRightOneOpensTheSettingScreen() throws Exception {
        logIn();
        UserSettingModule.getInstance().setGesturePwd("1235");
        UserSettingModule.getInstance().setGestureUnlockFailedCount(4);
        GestureCheckView check = Robolectric.buildActivity(GestureCheckView.class).setup().get();
        idle();
        draw(pad(check, R.id.gesture_container), "1478");
        assertEquals(3, UserSettingModule.getInstance().getGestureUnlockFailedCount());
        assertEquals(check.getString(R.string.m05_error_gesture_nubmer, 3), text(check, R.id.text_tip));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(pad(check, R.id.gesture_container), "1235");
        assertEquals("a passed check gives the tries back", 4, UserSettingModule.getInstance().getGestureUnlockFailedCount());
        ShadowActivity.IntentForResult next = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(SettingGestureView.class.getName(), next.intent.getComponent().getClassName());
        assertFalse("the check waits for the setting's result", check.isFinishing());
        shadowOf(check).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    /** The face screen that was started for a result, run: it closes at once with RESULT_CANCELED. Gives its intent. */
    private static Intent closedWithNoFace(ShadowActivity.IntentForResult started) {
        assertNotNull("the face screen opens", started);
        assertEquals(FaceDetectExpActivity.class.getName(), started.intent.getComponent().getClassName());
        FaceDetectExpActivity screen = Robolectric.buildActivity(FaceDetectExpActivity.class, started.intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        return started.intent;
    }
}
