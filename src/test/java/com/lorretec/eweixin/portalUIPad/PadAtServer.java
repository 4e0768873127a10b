package com.lorretec.eweixin.portalUIPad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portalUIPad.login.PadIndexServerSettingActivity;
import com.lorretec.eweixin.portalUIPad.login.PadLoginActivity;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The pad app (a test with {@code @Config(qualifiers = "xlarge-land")}) at the stand-in of the company's
 * server (stubs/server), started as AppAgainstServerTest starts the app: the engine service and the portal.
 * The server gets its data file with the global settings that a test names.
 */
public final class PadAtServer implements AutoCloseable {
    public final StandInServer server;
    public final Application app;

    public PadAtServer(Map<String, String> config) throws Exception {
        closeAppConnection();
        server = new StandInServer(dataFile(config), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // The notification module takes the first application it is given (in the app, the one of its
        // process); each test has an application of its own.
        Field notifications = NotificationModule.class.getDeclaredField("context");
        notifications.setAccessible(true);
        notifications.set(NotificationModule.getInstance(), null);
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    private static File dataFile(Map<String, String> config) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, String> e : config.entrySet()) data.getAsJsonObject("config").addProperty(e.getKey(), e.getValue());
        Path dir = Files.createTempDirectory("pad-server");
        for (File f : new File("stubs/server").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        return dir.resolve("data.json").toFile();
    }

    /** Lets the main looper and the app's threads run until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts that a view shows. */
    public static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The next started activity of the given class, taking the started ones before it off the list. */
    public static Intent started(Activity by, Class<?> of) {
        for (Intent next; (next = shadowOf(by).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && of.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /**
     * The pad login on a new device: it tries the server address it comes with (not reachable here), so
     * it opens the server setting; the address of the stand-in authorizes the device, and the login form
     * shows.
     */
    public PadLoginActivity loginForm() throws Exception {
        PadLoginActivity login = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        Intent settingIntent = await(() -> started(login, PadIndexServerSettingActivity.class), 30000);
        assertNotNull("the server setting opens", settingIntent);
        PadIndexServerSettingActivity setting = Robolectric.buildActivity(PadIndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull("the device is authorized", await(setting::isFinishing, 30000));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(login).receiveResult(settingIntent, Activity.RESULT_OK, null);
        assertNotNull("the login form shows", await(() -> login.findViewById(R.id.pad_login_btn), 10000));
        return login;
    }

    /** Types the name and password into the login form and presses the button. */
    public static void logIn(PadLoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.pad_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.pad_password)).setText(password);
        login.findViewById(R.id.pad_login_btn).performClick();
    }

    /** Alice logged in: the main frame that the login starts, shown. */
    public ActivityController<PadKKMainActivity> mainFrame() throws Exception {
        PadLoginActivity login = loginForm();
        logIn(login, "alice", "alice-pass");
        Intent main = await(() -> started(login, PadKKMainActivity.class), 60000);
        assertNotNull("the login opens the main frame", main);
        ActivityController<PadKKMainActivity> frame = Robolectric.buildActivity(PadKKMainActivity.class, main).setup();
        await(() -> false, 1000);
        return frame;
    }

    /** A second user's client: a PC device of the server package's KKClient. */
    public Object peer(String login, String password) throws Exception {
        Class<?> c = Class.forName("com.lorretec.easymi.server.KKClient");
        Method cipher = c.getDeclaredMethod("cipher", String.class);
        cipher.setAccessible(true);
        Constructor<?> k = c.getDeclaredConstructor(int.class, String.class, String.class);
        k.setAccessible(true);
        return k.newInstance(server.tcpPort(), login, cipher.invoke(null, password));
    }

    /** Calls a method of a peer. */
    public static Object call(Object peer, String name, Object... args) throws Exception {
        for (Method m : peer.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(peer, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * The app's command connection ends with its process; in this one JVM it outlives the test, and its next
     * heartbeat fails against the closed server and reconnects the next test's connection under it.
     */
    private static void closeAppConnection() {
        try {
            Field f = CommunicatorManager.class.getDeclaredField("commandConn");
            f.setAccessible(true);
            CmdConnection c = (CmdConnection) f.get(CommunicatorManager.getInstance());
            if (c != null) c.close();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CommunicatorManager.getInstance().closeActiveConnection();
    }

    @Override
    public void close() {
        PortalInitor.getInstance().release(app);
        closeAppConnection();
        server.close();
    }
}
