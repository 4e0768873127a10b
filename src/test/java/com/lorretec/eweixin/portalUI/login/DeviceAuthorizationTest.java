package com.lorretec.eweixin.portalUI.login;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.printedCode;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The phone's setting screens that the corp's "YH" styles ask for, against the stand-in server: the device is
 * authorized with the activation code of an account (a wrong code refused), and the user domain is set from
 * the login screen's more-settings menu before the login goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthorizationTest {
    private AtStandInServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /** The "YH" style's authorization screen, opened by the server setting, with alice's account typed. */
    private DeviceAuthorization yhAuthorizationOfAlice() throws Exception {
        at = new AtStandInServer(AtStandInServer.data(Collections.singletonMap("kk_config_device_auth_style", "YH")));
        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(at.server.port()));
        setting.findViewById(R.id.sure).performClick();
        Intent auth = await(() -> started(setting, DeviceAuthorization.class), 30000);
        assertNotNull("the server's style asks for the account's authorization", auth);
        assertEquals(DeviceAuthedFlag.DEVICE_NOT_AUTHED, DeviceManager.getInstance().isDeviceAuthed());

        DeviceAuthorization screen = Robolectric.buildActivity(DeviceAuthorization.class, auth).setup().get();
        ((EditText) screen.findViewById(R.id.authorization_account)).setText("alice");
        return screen;
    }

    @Test
    public void yhStyleAuthorizesTheDeviceWithTheAccountsActivationCode() throws Exception {
        DeviceAuthorization screen = yhAuthorizationOfAlice();
        String right = printedCode(screen.findViewById(R.id.get_check_code), "activation code for alice");
        assertNotNull("the code can't be asked again at once", await(() -> !screen.findViewById(R.id.get_check_code).isEnabled(), 5000));

        EditText codeField = (EditText) screen.findViewById(R.id.authorization_check_code);
        codeField.setText(right.substring(0, 5) + (right.charAt(5) == '0' ? '1' : '0'));
        screen.findViewById(R.id.sure).performClick();
        String refused = screen.getString(R.string.m01_str_authorization_error_code_error) + "[209]";
        assertNotNull(await(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertFalse(screen.isFinishing());
        assertEquals(DeviceAuthedFlag.DEVICE_NOT_AUTHED, DeviceManager.getInstance().isDeviceAuthed());

        codeField.setText(right);
        screen.findViewById(R.id.sure).performClick();
        assertNotNull(await(screen::isFinishing, 30000));
        assertEquals(DeviceAuthedFlag.DEVICE_AUTHED, DeviceManager.getInstance().isDeviceAuthed());
    }

    /** The code is asked for off the main thread: the tap returns at once, and the tip that the code was sent shows after. */
    @Test
    public void getCodeTapDoesNotWaitForTheServer() throws Exception {
        DeviceAuthorization screen = yhAuthorizationOfAlice();
        screen.findViewById(R.id.get_check_code).performClick();
        assertNull("no answer yet when the tap returns", shadowOf(at.app).getLatestPopupWindow());
        PopupWindow tip = await(() -> shadowOf(at.app).getLatestPopupWindow(), 30000);
        assertTrue(tip != null && texts(tip.getContentView()).contains(screen.getString(R.string.m01_str_authorization_code_ok)));
    }

    @Test
    public void yhStyleLoginTakesTheUserDomainSetFromTheMoreSettingsMenu() throws Exception {
        at = new AtStandInServer(AtStandInServer.data(Collections.singletonMap("kk_config_user_auth_domains_style", "YH")));
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        String noDomain = login.getString(R.string.m01_str_login_userdomain_isempty);
        PopupWindow tip = await(() -> shadowOf(at.app).getLatestPopupWindow(), 10000);
        assertTrue(tip != null && texts(tip.getContentView()).contains(noDomain));
        tip.dismiss();
        assertNull(started(login, KKMainActivity.class));

        login.findViewById(R.id.setting_server_more_info).performClick();
        shadowOf(at.app).getLatestPopupWindow().getContentView().findViewById(R.id.field_setting_button).performClick();
        Intent domainIntent = started(login, UserDomainSettingActivity.class);
        assertNotNull(domainIntent);
        UserDomainSettingActivity domain = Robolectric.buildActivity(UserDomainSettingActivity.class, domainIntent).setup().get();
        EditText field = (EditText) domain.findViewById(R.id.userdomain_edittext);
        field.setText("   ");
        domain.findViewById(R.id.sure).performClick();
        assertEquals(domain.getString(R.string.m01_str_userdomain_please_input), ShadowToast.getTextOfLatestToast());
        assertFalse(domain.isFinishing());
        field.setText(" hq.lorretec ");
        domain.findViewById(R.id.sure).performClick();
        assertTrue(domain.isFinishing());
        assertEquals("hq.lorretec", DeviceManager.getInstance().getUserDomain());

        AtStandInServer.logIn(login, "alice", "alice-pass");
        assertNotNull(await(() -> started(login, KKMainActivity.class), 30000));
    }
}
