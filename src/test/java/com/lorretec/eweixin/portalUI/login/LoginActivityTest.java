package com.lorretec.eweixin.portalUI.login;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import KK.CorpConfig;
import KK.EState;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.lorretec.eweixin.util.LoadingProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The login screen refuses an empty user name or password with its message; the corp's custom keyboard opens for the password
 * and replaces a selection with the key typed; the page's progress bar, once hidden, stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** What comes before the login screen: the system creates the engine service the app started, and the entrance initializes the portal. */
    @Before
    public void engineAndPortalReady() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    /** A device that registration has authorized: its id (where the engine keeps it) and its key and certificate files. */
    private void authorizedDevice() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("engine.device", Context.MODE_PRIVATE)
                .edit().putInt("deviceId", 1001).commit();
        File root = new File(Constants.ROOTDIR);
        root.mkdirs();
        new File(root, "p.dat").createNewFile();
        new File(root, "device_cert.der").createNewFile();
    }

    private String refusalAfterLogin(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.login_username)).setText(name);
        ((EditText) activity.findViewById(R.id.login_userpass)).setText(password);
        activity.findViewById(R.id.B_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? "" : texts(popup.getContentView());
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithItsMessage() throws Exception {
        authorizedDevice();
        String message = RuntimeEnvironment.getApplication().getString(R.string.m01_login_login_prompt_name_pwd_null);
        assertTrue(refusalAfterLogin("", "secret").contains(message));
        assertTrue(refusalAfterLogin("alice", "").contains(message));
    }

    /** The login form of an authorized device whose company turned the custom keyboard on. */
    private LoginActivity loginWithCustomKeyboard() throws Exception {
        authorizedDevice();
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[] {new CorpConfig("kk_mobile_custom_keyboard", "1", EState.Valid, 0)});
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void customKeyboardOpensForThePassword() throws Exception {
        LoginActivity activity = loginWithCustomKeyboard();
        View keyboard = activity.findViewById(R.id.keyboardView);
        assertEquals(View.GONE, keyboard.getVisibility());
        long t = SystemClock.uptimeMillis();
        activity.findViewById(R.id.login_userpass).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    /** With the custom keyboard, the form shown once more as the device is unlocked: the password keeps the keys typed. */
    @Test
    public void passwordTypedAfterTheFormIsShownAgainIsWhatWasTyped() throws Exception {
        LoginActivity activity = loginWithCustomKeyboard();
        BroadcastSender.getInstance().sendDeviceUnLockBC();
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = activity.findViewById(R.id.login_userpass);
        password.append("a");
        password.append("b");
        Field typed = LoginActivity.class.getDeclaredField("mPwdString");
        typed.setAccessible(true);
        assertEquals("ab", typed.get(activity));
        assertEquals("**", password.getText().toString());
    }

    /** The login page's bar hidden by a quick page load: it reports hidden, so the next page load shows it again. */
    @Test
    public void progressBarHiddenBeforeItsTicksEndStaysHidden() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingProgressBar bar = new LoadingProgressBar(screen);
        bar.showProgress();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.isShow());
        bar.hideProgress();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bar.isShow());
    }

    /** The login's own keyboard: a key typed over text selected from the end back to the left replaces the selection. */
    @Test
    public void keyTypedOverASelectionMadeFromTheEndReplacesIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View keys = View.inflate(screen, R.layout.kk_keyboard, null);
        KeyboardUtil keyboard = new KeyboardUtil(keys, screen);
        EditText password = new EditText(screen);
        password.setText("abcd");
        password.setSelection(4, 2);
        keyboard.setEditText(password);
        keys.findViewById(R.id.low_char_row_four_2).performClick();
        assertEquals("ab ", password.getText().toString());
    }
}
