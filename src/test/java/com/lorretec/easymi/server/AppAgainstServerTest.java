package com.lorretec.easymi.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.DepartmentMember6;
import KK.EMessageSessionType;
import KK.SessionMessage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The app against the stand-in of the company's server (stubs/server): its server setting points at the
 * stand-in, a user of the data file logs in, a second user's message arrives on the app's callback and
 * shows in its session list, the app's reply reaches the second user, and a wrong password is refused
 * with the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAgainstServerTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        closeAppConnection();
        server = new StandInServer(new File("stubs/server/data.json"), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        PortalInitor.getInstance().release(app);
        closeAppConnection();
        server.close();
    }

    /**
     * The app's command connection ends with its process; in this one JVM it outlives the test, and its next
     * heartbeat (30 s on) fails against the closed server and reconnects the next test's connection under it.
     */
    private static void closeAppConnection() throws Exception {
        Field f = CommunicatorManager.class.getDeclaredField("commandConn");
        f.setAccessible(true);
        CmdConnection c = (CmdConnection) f.get(CommunicatorManager.getInstance());
        if (c != null) c.close();
        CommunicatorManager.getInstance().closeActiveConnection();
    }

    /** Lets the main looper and the app's threads run until the value is there (not null, not false). */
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

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The server setting screen names the stand-in; the device registers, and the command connection comes up. */
    private void pointAtServer() throws Exception {
        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull(await(() -> CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT, 30000));
    }

    /** The login screen with the name and password typed and the button pressed. */
    private LoginActivity logIn(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = await(() -> (EditText) login.findViewById(R.id.login_username), 10000);
        user.setText(name);
        ((EditText) login.findViewById(R.id.login_userpass)).setText(password);
        login.findViewById(R.id.B_login).performClick();
        return login;
    }

    @Test
    public void userLogsInReceivesAMessageAndReplies() throws Exception {
        pointAtServer();
        LoginActivity login = logIn("alice", "alice-pass");
        assertNotNull(await(() -> {
            // the activities started so far, in order (a bind or guide screen may come first)
            for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("KKMainActivity")) return true;
            }
            return false;
        }, 30000));
        assertEquals(101, UserManager.getInstance().getCurrUserID());
        // the contacts come with the login (the org data of the data file); messages name their people from them
        assertNotNull(await(() -> ContactModule.getInstance().getPerson(102), 30000));
        // the contacts tab's top level lists the visible roots: the corporation's root department alone
        ContactModule contacts = ContactModule.getInstance();
        List<DepartmentMember6> top = await(() -> contacts.syncDeptFinish && !contacts.getDepartMembers(0, 0, 50).isEmpty()
                ? contacts.getDepartMembers(0, 0, 50) : null, 30000);
        assertEquals(1, top.size());
        assertEquals(1, top.get(0).memberID);

        try (KKClient bob = new KKClient(server.tcpPort(), "bob", KKClient.cipher("bob-pass"))) {
            assertEquals(0, bob.send(101, "Hello Alice").retCode);
            ChatSession session = await(() -> {
                for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                    if (s.sessionType == EMessageSessionType.P2P && s.typeId == 102 && String.valueOf(s.lastMsgContent).contains("Hello Alice")) return s;
                }
                return null;
            }, 30000);
            assertNotNull(session);

            KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                    new Intent().putExtra("sessionID", session.localSessionId)).setup().get();
            ((EditText) chat.findViewById(R.id.chat_input)).setText("Hi Bob");
            chat.findViewById(R.id.chat_send_btn).performClick();
            SessionMessage reply = await(() -> {
                SessionMessage m = bob.received.poll();
                return m != null && new String(m.content, StandardCharsets.UTF_8).contains("Hi Bob") ? m : null;
            }, 30000);
            assertNotNull(reply);
            assertEquals(101, reply.sender);
        }
    }

    @Test
    public void wrongPasswordIsRefusedWithTheAppsMessage() throws Exception {
        pointAtServer();
        logIn("alice", "not-her-password");
        String message = app.getString(R.string.m01_login_result_310);
        assertNotNull(await(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && texts(popup.getContentView()).contains(message);
        }, 30000));
        assertEquals(0, UserManager.getInstance().getCurrUserID());
        assertTrue(DeviceManager.getInstance().getDeviceID() > 0);
    }
}
