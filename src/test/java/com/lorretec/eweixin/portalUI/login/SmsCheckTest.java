package com.lorretec.eweixin.portalUI.login;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.printedCode;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.data;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Against the stand-in server (a copy of its data file with the corp settings a test names): the SMS check
 * of a new device (kk_config_device_bind_mode "2"): the server setting registers the device, which no user
 * is bound to, so the login screen opens the SMS check; the code that the stand-in keeps (and prints) for
 * alice's phone binds the device, and alice logs in. Then the logout from the main frame's "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCheckTest {
    private static final String PHONE = "13800000101";
    private AtStandInServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /** A new device: the login screen opens the server setting, which is pointed at the stand-in and registers the device. */
    private void pointAtServer(LoginActivity login) throws Exception {
        Intent settingIntent = await(() -> started(login, IndexServerSettingActivity.class), 30000);
        assertNotNull("the server setting opens", settingIntent);
        IndexServerSettingActivity setting = Robolectric.buildActivity(IndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(at.server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull("the device is registered", await(setting::isFinishing, 30000));
        shadowOf(login).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
    }

    /** The unbound new device: the login screen opens the SMS check after the server setting. */
    private SmsCheckOriginalActivity smsCheck(LoginActivity login) throws Exception {
        pointAtServer(login);
        Intent sms = await(() -> started(login, SmsCheckOriginalActivity.class), 10000);
        assertNotNull("the unbound device goes to the SMS check", sms);
        return Robolectric.buildActivity(SmsCheckOriginalActivity.class, sms).setup().get();
    }

    /** Types the phone and taps "Get code"; gives the code from the stand-in's console line. */
    private String requestCode(SmsCheckOriginalActivity sms) throws Exception {
        ((EditText) sms.findViewById(R.id.mobile_num)).setText(PHONE);
        return printedCode(sms.findViewById(R.id.get_num), "SMS code for " + PHONE);
    }

    @Test
    public void smsCodeBindsTheNewDeviceAndTheUserLogsIn() throws Exception {
        at = new AtStandInServer(data(Collections.singletonMap("kk_config_device_bind_mode", "2")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SmsCheckOriginalActivity sms = smsCheck(login);
        ((EditText) sms.findViewById(R.id.identify)).setText(requestCode(sms));
        sms.findViewById(R.id.bind).performClick();
        assertNotNull("the device is bound and the SMS check closes", await(sms::isFinishing, 30000));
        assertArrayEquals(new int[]{101}, DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID()));

        assertNotNull("the login opens the main frame", logIn(login));
    }

    /** Alice logs in on the login form; gives the main frame's intent. */
    private Intent logIn(LoginActivity login) throws Exception {
        AtStandInServer.logIn(login, "alice", "alice-pass");
        return await(() -> started(login, KKMainActivity.class), 30000);
    }

    @Test
    public void wrongCodeIsRefusedWithTheAppsMessage() throws Exception {
        at = new AtStandInServer(data(Collections.singletonMap("kk_config_device_bind_mode", "2")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SmsCheckOriginalActivity sms = smsCheck(login);
        String wrong = requestCode(sms).equals("000000") ? "111111" : "000000";
        ((EditText) sms.findViewById(R.id.identify)).setText(wrong);
        sms.findViewById(R.id.bind).performClick();
        String title = at.app.getString(R.string.m01_str_user_bind_title);
        String shown = await(() -> {
            PopupWindow p = shadowOf(at.app).getLatestPopupWindow();
            String t = p == null || !p.isShowing() ? "" : texts(p.getContentView());
            return t.contains(title) && t.contains("]") ? t : null;
        }, 30000);
        assertNotNull("the refusal shows", shown);
        assertTrue(shown, shown.contains(at.app.getString(R.string.m01_str_user_sms_check_erro_901)));
        assertFalse(sms.isFinishing());
        assertEquals(0, DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID()).length);
    }

    /** The stand-in's sessions of a user (its router's state). */
    private List<?> serverSessions(int user) {
        try {
            Field router = StandInServer.class.getDeclaredField("router");
            router.setAccessible(true);
            Object r = router.get(at.server);
            Method of = r.getClass().getDeclaredMethod("of", int.class);
            of.setAccessible(true);
            return (List<?>) of.invoke(r, user);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Log out from the settings of the main frame's "me" tab: the server's session ends and the login form comes back. */
    @Test
    public void logoutFromTheMeTabEndsTheSessionAndShowsTheLoginForm() throws Exception {
        at = new AtStandInServer(data(Collections.singletonMap("kk_tabs_4_mobile", "{\"modules\":[{\"moduleCode\":\"tab_mobile_message\"},{\"moduleCode\":\"tab_mobile_my\"}]}")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        pointAtServer(login);
        Intent mainIntent = logIn(login);
        assertNotNull("the login opens the main frame", mainIntent);
        assertNotNull("alice's card", await(() -> ContactModule.getInstance().getPerson(101), 30000));
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, mainIntent).setup().get();
        View me = await(() -> main.getWindow().getDecorView().findViewWithTag(FunctionPluginModule.PLUGIN_CODE_MY), 10000);
        assertNotNull("the me tab", me);
        me.performClick();
        View setting = await(() -> main.findViewById(R.id.layout_setting), 10000);
        assertNotNull("the me tab shows its settings entry", setting);
        setting.performClick();
        Intent intent = started(main, MySettingNormal.class);
        assertNotNull("the settings open", intent);
        MySettingNormal settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        assertFalse(serverSessions(101).isEmpty());
        AtStandInServer.awaitGroupIconSyncs();

        settings.findViewById(R.id.layout_exit).performClick();
        PopupWindow sheet = shadowOf(at.app).getLatestPopupWindow();
        String logout = at.app.getString(R.string.m05_str_mysettingnormal_logout);
        find(sheet.getContentView(), TextView.class, t -> logout.contentEquals(t.getText()) && t.hasOnClickListeners()).performClick();
        assertNotNull("the settings close", await(settings::isFinishing, 30000));
        assertEquals(User.UserState.NO_USER, UserManager.getInstance().getUserState());
        assertNotNull("the server's session of alice ends", await(() -> serverSessions(101).isEmpty(), 10000));
        // the login screen takes the logout: its form comes back with the password cleared
        assertNotNull("the login form again", await(() -> ((EditText) login.findViewById(R.id.login_userpass)).length() == 0, 10000));
        assertFalse(login.isFinishing());
    }
}
