package com.lorretec.eweixin.portalUIPad.login;

import static com.lorretec.eweixin.portalUIPad.PadAtServer.await;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.printedCode;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.started;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUIPad.PadAtServer;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;
import com.lorretec.eweixin.util.DeviceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The pad login on a pad-sized screen against the stand-in server: a new device is authorized through the
 * server setting (or, where the server asks for it, with an account's activation code), and the login
 * opens the main frame; empty fields, a wrong password and a port out of range are refused with the app's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PadLoginActivityTest {
    private PadAtServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    @Test
    public void newDeviceIsAuthorizedAtTheServerSettingAndTheLoginOpensTheMainFrame() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        assertTrue("a pad-sized screen runs the pad version", DeviceUtil.isPadVersion());
        PadLoginActivity login = at.loginForm();
        assertEquals(DeviceAuthedFlag.DEVICE_AUTHED, DeviceManager.getInstance().isDeviceAuthed());

        Button button = (Button) login.findViewById(R.id.pad_login_btn);
        assertFalse("the button waits for a name and a password", button.isEnabled());
        PadAtServer.logIn(login, "alice", "alice-pass");
        assertTrue(button.isEnabled());
        assertNotNull(await(() -> started(login, PadKKMainActivity.class), 60000));
        assertEquals(101, UserManager.getInstance().getCurrUserID());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadLoginActivity login = at.loginForm();
        String empty = login.getString(R.string.m01_login_login_prompt_name_pwd_null);
        PadAtServer.logIn(login, "", "secret");
        await(() -> false, 300);
        PopupWindow tip = shadowOf(at.app).getLatestPopupWindow();
        assertTrue(tip != null && texts(tip.getContentView()).contains(empty));
        tip.dismiss();
        PadAtServer.logIn(login, "alice", "");
        await(() -> false, 300);
        assertTrue(texts(shadowOf(at.app).getLatestPopupWindow().getContentView()).contains(empty));

        PadAtServer.logIn(login, "alice", "not-her-password");
        Dialog refused = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.pad_dialog_message) != null ? d : null;
        }, 30000);
        assertNotNull("the refusal shows", refused);
        assertEquals(login.getString(R.string.m01_login_login_fail) + "\n" + login.getString(R.string.m01_login_result_310) + "[310]\n"
                + login.getString(R.string.m01_str_common_sure) + "\n", texts(refused.getWindow().getDecorView()));
        assertEquals("", ((EditText) login.findViewById(R.id.pad_password)).getText().toString());
        refused.findViewById(R.id.pad_dialog_positive).performClick();
        assertFalse(refused.isShowing());
        assertNull(started(login, PadKKMainActivity.class));
        assertEquals(0, UserManager.getInstance().getCurrUserID());
    }

    @Test
    public void customKeyboardOpensForThePassword() throws Exception {
        at = new PadAtServer(Collections.singletonMap("kk_mobile_custom_keyboard", "1"));
        PadLoginActivity login = at.loginForm();
        View keyboard = login.findViewById(R.id.keyboardView);
        assertEquals(View.GONE, keyboard.getVisibility());
        long t = SystemClock.uptimeMillis();
        login.findViewById(R.id.pad_password).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    /** The "YH" style's authorization screen, opened by the server setting, with alice's account typed. */
    private PadDeviceAuthorization yhAuthorizationOfAlice() throws Exception {
        at = new PadAtServer(Collections.singletonMap("kk_config_device_auth_style", "YH"));
        PadLoginActivity login = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        Intent settingIntent = await(() -> started(login, PadIndexServerSettingActivity.class), 30000);
        PadIndexServerSettingActivity setting = Robolectric.buildActivity(PadIndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(at.server.port()));
        setting.findViewById(R.id.sure).performClick();
        Intent auth = await(() -> started(setting, PadDeviceAuthorization.class), 30000);
        assertNotNull("the server's style asks for the account's authorization", auth);
        assertEquals(DeviceAuthedFlag.DEVICE_NOT_AUTHED, DeviceManager.getInstance().isDeviceAuthed());

        PadDeviceAuthorization screen = Robolectric.buildActivity(PadDeviceAuthorization.class, auth).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("alice");
        return screen;
    }

    @Test
    public void yhStyleAuthorizationTakesTheActivationCodeOfTheAccount() throws Exception {
        PadDeviceAuthorization screen = yhAuthorizationOfAlice();
        String right = printedCode(screen.findViewById(R.id.get_check_code), "activation code for alice");
        ((EditText) screen.findViewById(R.id.authorization_check_code)).setText(right);
        screen.findViewById(R.id.sure).performClick();
        assertNotNull(await(screen::isFinishing, 30000));
        assertEquals(DeviceAuthedFlag.DEVICE_AUTHED, DeviceManager.getInstance().isDeviceAuthed());
    }

    /** The code is asked for off the main thread: the tap returns at once, and the tip that the code was sent shows after. */
    @Test
    public void getCodeTapDoesNotWaitForTheServer() throws Exception {
        PadDeviceAuthorization screen = yhAuthorizationOfAlice();
        screen.findViewById(R.id.get_check_code).performClick();
        assertNull("no answer yet when the tap returns", shadowOf(at.app).getLatestPopupWindow());
        PopupWindow tip = await(() -> shadowOf(at.app).getLatestPopupWindow(), 30000);
        assertTrue(tip != null && texts(tip.getContentView()).contains(screen.getString(R.string.m01_str_authorization_code_ok)));
    }

    /** A port above 65535 typed at the server setting is refused with the app's message; the setting stays. */
    @Test
    public void serverSettingRefusesAPortAboveTheRange() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadLoginActivity login = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        Intent settingIntent = await(() -> started(login, PadIndexServerSettingActivity.class), 30000);
        PadIndexServerSettingActivity setting = Robolectric.buildActivity(PadIndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText("99999");
        setting.findViewById(R.id.sure).performClick();
        assertEquals(setting.getString(R.string.m01_str_alert_input_correct_port), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
    }
}
