package com.lorretec.eweixin.portalUI.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Against the stand-in server (a copy of its data file with the corp settings a test names): the SMS check
 * of a new device (kk_config_device_bind_mode "2"): the server setting registers the device, which no user
 * is bound to, so the login screen opens the SMS check; the code that the stand-in keeps (and prints) for
 * alice's phone binds the device, and alice logs in. Then the logout from the main frame's "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCheckTest {
    private static final String PHONE = "13800000101";
    private StandInServer server;
    private Application app;

    /** The stand-in with a copy of the data file whose corp settings the test names. */
    private void startServer(String... config) throws Exception {
        closeAppConnection();
        Path dir = Files.createTempDirectory("login-server");
        for (File f : new File("stubs/server").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 0; i < config.length; i += 2) data.getAsJsonObject("config").addProperty(config[i], config[i + 1]);
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(dir.resolve("data.json").toFile(), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        if (server == null) return;
        PortalInitor.getInstance().release(app);
        closeAppConnection();
        server.close();
    }

    /** The app's command connection outlives a test in this one JVM (see AppAgainstServerTest). */
    private static void closeAppConnection() throws Exception {
        Field f = CommunicatorManager.class.getDeclaredField("commandConn");
        f.setAccessible(true);
        CmdConnection c = (CmdConnection) f.get(CommunicatorManager.getInstance());
        if (c != null) c.close();
        CommunicatorManager.getInstance().closeActiveConnection();
    }

    private static <T> T await(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        return null;
    }

    private static Intent started(Activity by, Class<?> of) {
        for (Intent next; (next = shadowOf(by).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && of.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A new device: the login screen opens the server setting, which is pointed at the stand-in and registers the device. */
    private void pointAtServer(LoginActivity login) throws Exception {
        Intent settingIntent = await(() -> started(login, IndexServerSettingActivity.class), 30000);
        assertNotNull("the server setting opens", settingIntent);
        IndexServerSettingActivity setting = Robolectric.buildActivity(IndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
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
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
        Matcher code = Pattern.compile("SMS code for " + PHONE + ": (\\d+)").matcher("");
        try {
            sms.findViewById(R.id.get_num).performClick();
            assertNotNull("the stand-in sends a code", await(() -> code.reset(console.toString()).find(), 30000));
        } finally {
            System.setOut(out);
        }
        return code.group(1);
    }

    @Test
    public void smsCodeBindsTheNewDeviceAndTheUserLogsIn() throws Exception {
        startServer("kk_config_device_bind_mode", "2");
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
        EditText user = await(() -> (EditText) login.findViewById(R.id.login_username), 10000);
        assertNotNull("the login form shows", user);
        user.setText("alice");
        ((EditText) login.findViewById(R.id.login_userpass)).setText("alice-pass");
        login.findViewById(R.id.B_login).performClick();
        return await(() -> started(login, KKMainActivity.class), 30000);
    }

    @Test
    public void wrongCodeIsRefusedWithTheAppsMessage() throws Exception {
        startServer("kk_config_device_bind_mode", "2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SmsCheckOriginalActivity sms = smsCheck(login);
        String wrong = requestCode(sms).equals("000000") ? "111111" : "000000";
        ((EditText) sms.findViewById(R.id.identify)).setText(wrong);
        sms.findViewById(R.id.bind).performClick();
        String title = app.getString(R.string.m01_str_user_bind_title);
        String shown = await(() -> {
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            String t = p == null || !p.isShowing() ? "" : texts(p.getContentView());
            return t.contains(title) && t.contains("]") ? t : null;
        }, 30000);
        assertNotNull("the refusal shows", shown);
        assertTrue(shown, shown.contains(app.getString(R.string.m01_str_user_sms_check_erro_901)));
        assertFalse(sms.isFinishing());
        assertEquals(0, DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID()).length);
    }

    private static TextView clickable(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = clickable(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The stand-in's sessions of a user (its router's state). */
    private List<?> serverSessions(int user) {
        try {
            Field router = StandInServer.class.getDeclaredField("router");
            router.setAccessible(true);
            Object r = router.get(server);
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
        startServer("kk_tabs_4_mobile", "{\"modules\":[{\"moduleCode\":\"tab_mobile_message\"},{\"moduleCode\":\"tab_mobile_my\"}]}");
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

        settings.findViewById(R.id.layout_exit).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        clickable(sheet.getContentView(), app.getString(R.string.m05_str_mysettingnormal_logout)).performClick();
        assertNotNull("the settings close", await(settings::isFinishing, 30000));
        assertEquals(User.UserState.NO_USER, UserManager.getInstance().getUserState());
        assertNotNull("the server's session of alice ends", await(() -> serverSessions(101).isEmpty(), 10000));
        // the login screen takes the logout: its form comes back with the password cleared
        assertNotNull("the login form again", await(() -> ((EditText) login.findViewById(R.id.login_userpass)).length() == 0, 10000));
        assertFalse(login.isFinishing());
    }
}
