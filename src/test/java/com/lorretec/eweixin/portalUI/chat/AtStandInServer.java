package com.lorretec.eweixin.portalUI.chat;

import static org.robolectric.Shadows.shadowOf;

import KK.SessionMessage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Queue;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The app logged in to the stand-in of the company's server (stubs/server, its data file's users), started
 * as AppAgainstServerTest starts it: the engine service, the portal, the server setting screen, the login
 * screen. A second user is a client of the server package's KKClient.
 */
public final class AtStandInServer implements AutoCloseable {
    public final StandInServer server;
    public final Application app;

    public AtStandInServer(String name, String password) throws Exception {
        closeAppConnection();
        server = new StandInServer(new File("stubs/server/data.json"), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);

        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        need(await(() -> CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT, 30000), "command connection");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = need(await(() -> (EditText) login.findViewById(R.id.login_username), 10000), "login screen");
        user.setText(name);
        ((EditText) login.findViewById(R.id.login_userpass)).setText(password);
        login.findViewById(R.id.B_login).performClick();
        need(await(() -> {
            // the activities started so far, in order (a bind or guide screen may come first)
            for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("KKMainActivity")) return true;
            }
            return false;
        }, 30000), "login");
        // the contacts (the data file's org data) come after the login
        need(await(() -> ContactModule.getInstance().getPerson(103), 30000), "contacts");
    }

    private static <T> T need(T value, String what) {
        if (value == null) throw new AssertionError(what + " did not come");
        return value;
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

    /** A second user's client (a PC device of the server package's KKClient). */
    public Peer peer(String login, String password) throws Exception {
        Class<?> c = Class.forName("com.lorretec.easymi.server.KKClient");
        Method cipher = c.getDeclaredMethod("cipher", String.class);
        cipher.setAccessible(true);
        Constructor<?> k = c.getDeclaredConstructor(int.class, String.class, String.class);
        k.setAccessible(true);
        return new Peer(k.newInstance(server.tcpPort(), login, cipher.invoke(null, password)));
    }

    public static final class Peer implements AutoCloseable {
        private final Object client;

        Peer(Object client) {
            this.client = client;
        }

        /** Sends a text to a user; gives the server's answer code. */
        public int send(int to, String text) throws Exception {
            Method m = client.getClass().getDeclaredMethod("send", int.class, String.class);
            m.setAccessible(true);
            Object r = m.invoke(client, to, text);
            return r.getClass().getField("retCode").getInt(r);
        }

        /** Waits for a message to this user whose content (as text) the test accepts. */
        @SuppressWarnings("unchecked")
        public SessionMessage await(Predicate<String> content, long millis) throws Exception {
            java.lang.reflect.Field f = client.getClass().getDeclaredField("received");
            f.setAccessible(true);
            Queue<SessionMessage> q = (Queue<SessionMessage>) f.get(client);
            return AtStandInServer.await(() -> {
                for (SessionMessage m; (m = q.poll()) != null; ) {
                    if (content.test(new String(m.content, StandardCharsets.UTF_8))) return m;
                }
                return null;
            }, millis);
        }

        @Override
        public void close() throws Exception {
            Method m = client.getClass().getDeclaredMethod("close");
            m.setAccessible(true);
            m.invoke(client);
        }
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
