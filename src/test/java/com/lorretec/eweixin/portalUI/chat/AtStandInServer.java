package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import KK.EMessageSessionType;
import KK.SessionMessage;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.selnotix.kkplus.StartApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app at the stand-in of the company's server (stubs/server, its data file's users, or a copy with a
 * test's corp settings), started as the system starts it: the engine service and the portal; then the server
 * setting screen and the login screen. A second user is a client of the server package's KKClient.
 */
public class AtStandInServer implements AutoCloseable {
    public final StandInServer server;
    public final Application app;
    /** What the portal is handed, as the entrance hands itself; the portal is released with it. */
    private final Activity entrance;
    /** The login's department sync has ended: its end sends the org-tree screens back to where they started. */
    public volatile boolean deptSynced;

    /** The user logged in at the stand-in with its shipped data file. */
    public AtStandInServer(String name, String password) throws Exception {
        this(new File("stubs/server/data.json"), name, password);
    }

    /** The user logged in at the stand-in with that data file. */
    public AtStandInServer(File data, String name, String password) throws Exception {
        this(data);
        pointAtServer();
        LoginActivity login = logIn(name, password);
        // the main frame opens (a bind or guide screen may be started before it)
        assertNotNull("the login", await(() -> started(login, KKMainActivity.class), 30000));
        // the contacts (the data file's org data) come after the login
        assertNotNull("the contacts", await(() -> ContactModule.getInstance().getPerson(103), 30000));
        assertNotNull("the department sync", await(() -> deptSynced, 30000));
    }

    /** The app (the engine service and the portal) at the stand-in with that data file; no server setting yet. */
    public AtStandInServer(File data) throws Exception {
        closeAppConnection();
        // the VPN module keeps the type it resolves first for the life of the app's process; this app is a new one
        Field vpnType = VPNModule.class.getDeclaredField("vpnType");
        vpnType.setAccessible(true);
        vpnType.setInt(VPNModule.getInstance(), -1);
        server = new StandInServer(data, 0);
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                deptSynced = true;
            }
        }, new IntentFilter(BroadcastSender.ACTION_DEPARTMENT_SYNC_FINISH));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(entrance = Robolectric.buildActivity(StartApp.Entrance.class).setup().get());
    }

    /** A copy of the stand-in's folder (with its app packages) whose data file has the corp settings given; gives that data file. */
    public static File data(Map<String, String> config) throws IOException {
        Path dir = Files.createTempDirectory("stand-in-server");
        Files.createDirectory(dir.resolve("apps"));
        for (File f : new File("stubs/server").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        for (File f : new File("stubs/server/apps").listFiles()) Files.copy(f.toPath(), dir.resolve("apps").resolve(f.getName()));
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, String> e : config.entrySet()) data.getAsJsonObject("config").addProperty(e.getKey(), e.getValue());
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        return dir.resolve("data.json").toFile();
    }

    /** The server setting screen names the stand-in; the device registers, and the command connection comes up. */
    public void pointAtServer() throws Exception {
        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull("the command connection", await(() -> CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT, 30000));
    }

    /** The login screen with the name and password typed and the button pressed. */
    public static LoginActivity logIn(String name, String password) throws Exception {
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, password);
    }

    /** Types the name and password into the login form once it shows and presses the button. */
    public static LoginActivity logIn(LoginActivity login, String name, String password) throws Exception {
        EditText user = await(() -> (EditText) login.findViewById(R.id.login_username), 10000);
        assertNotNull("the login form shows", user);
        user.setText(name);
        ((EditText) login.findViewById(R.id.login_userpass)).setText(password);
        login.findViewById(R.id.B_login).performClick();
        return login;
    }

    /** The next started activity of the given class, taking the started ones before it off the list. */
    public static Intent started(Activity by, Class<?> of) {
        for (Intent next; (next = shadowOf(by).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && of.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /**
     * The chat screen of the session with that user (as the sessions tab opens it), once its list shows the text. The
     * screen opens when the message is stored: one stored while it loads can stay unshown until the chat is reopened.
     */
    public static KKChatMessageActivity chatWith(int user, String shows) throws InterruptedException {
        ChatSession session = await(() -> {
            for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                if (s.sessionType == EMessageSessionType.P2P && s.typeId == user) {
                    try {
                        for (ChatSessionMessage m : ChatModule.getInstance().getSessionMessages(s.localSessionId, 0f, 100000f)) {
                            if (m.content != null && m.content.contains(shows)) return s;
                        }
                    } catch (SQLiteException notYet) {
                        // the session can be there a moment before its message table
                    }
                }
            }
            return null;
        }, 30000);
        assertNotNull("the session with " + user + " holding " + shows, session);
        KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                new Intent().putExtra("sessionID", session.localSessionId)).setup().get();
        View list = chat.findViewById(R.id.chat_session_listview);
        assertNotNull("the chat shows " + shows, await(() -> texts(list).contains(shows), 10000));
        return chat;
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

    /** The first view of the type under v (v itself included) that the test accepts. */
    public static <T extends View> T find(View v, Class<T> type, Predicate<T> which) {
        if (type.isInstance(v) && which.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, which);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger pulls the list down from its top, farther than its refresh header is high, and lets go. */
    public static void pullDown(View list) {
        float y = 200 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + y, 0));
    }

    /** Taps the view and gives the code that the stand-in then prints after the label (it sends no mail or SMS). */
    public static String printedCode(View tap, String label) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
        Matcher code = Pattern.compile(Pattern.quote(label) + ": (\\d+)").matcher("");
        try {
            tap.performClick();
            assertNotNull("the stand-in prints a code", await(() -> code.reset(console.toString()).find(), 30000));
        } finally {
            System.setOut(out);
        }
        return code.group(1);
    }

    /**
     * The discussions' icons fetch their members in the background and then tell the main frame's screens;
     * a logout waits for that, as their answer after it would find no user.
     */
    public static void awaitGroupIconSyncs() throws Exception {
        Field pool = ChatGroupModule.class.getDeclaredField("fixedThreadPool");
        pool.setAccessible(true);
        ThreadPoolExecutor iconSync = (ThreadPoolExecutor) pool.get(ChatGroupModule.getInstance());
        assertNotNull(await(() -> iconSync.getActiveCount() == 0 && iconSync.getQueue().isEmpty(), 30000));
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
        // as the process would: the login's own threads (its first sync starts the contact threads; the app sync) end
        // before the logout, or they run on after it and crash in the next test, where CustomException finishes every screen
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String type = t.getClass().getName();
            if (type.startsWith(PortalInitor.class.getName() + "$UserStateBroadcastReceiver")
                    || type.equals("com.lorretec.easymi.portal.app.AppModule$AppSyncThread")) {
                try {
                    t.join(30000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        PortalInitor.getInstance().release(entrance);
        // the contact and public-service workers outlive a logout, as in one process; the next test is a new process,
        // where the next login's sync would end them and their unregister on the way out would miss its fresh receivers
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String type = t.getClass().getName();
            if (type.matches("com\\.lorretec\\.eweixin\\.portal\\.(contact\\.(SyncDepartmentMember|DownloadPersonIcon)"
                    + "|publicservice\\.(DownloadPublicSrvIcon|UpdatePublicSrv))Thread")) {
                try {
                    Method end = t.getClass().getDeclaredMethod(type.contains(".publicservice.") ? "closeThread" : "kill");
                    end.setAccessible(true);
                    end.invoke(t);
                    t.join(10000);
                } catch (ReflectiveOperationException | InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        closeAppConnection();
        server.close();
    }
}
