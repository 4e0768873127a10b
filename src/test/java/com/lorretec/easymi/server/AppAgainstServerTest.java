package com.lorretec.easymi.server;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.DepartmentMember6;
import KK.EMessageSessionType;
import KK.SessionMessage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app against the stand-in of the company's server (stubs/server): its server setting points at the
 * stand-in, a user of the data file logs in, a second user's message arrives on the app's callback and
 * shows in its session list, the app's reply reaches the second user, and a wrong password is refused
 * with the app's own message. A session that the server drops is logged in again by the app itself. The
 * data file's SMS shows as the SMS session, which is marked read on the server when opened; its to-dos and
 * app notices show as the notification centre's session, which opens the to-do centre. A web app downloads
 * an http address through the server's resource transfer; an address that can't be fetched fails with -210.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAgainstServerTest {
    private AtStandInServer at;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer(new File("stubs/server/data.json"));
    }

    @After
    public void tearDown() {
        at.close();
    }

    @Test
    public void userLogsInReceivesAMessageAndReplies() throws Exception {
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        // the main frame opens (a bind or guide screen may be started before it)
        assertNotNull(await(() -> started(login, KKMainActivity.class), 30000));
        assertEquals(101, UserManager.getInstance().getCurrUserID());
        // the contacts come with the login (the org data of the data file); messages name their people from them
        assertNotNull(await(() -> ContactModule.getInstance().getPerson(102), 30000));
        // the contacts tab's top level lists the visible roots: the corporation's root department alone
        ContactModule contacts = ContactModule.getInstance();
        List<DepartmentMember6> top = await(() -> contacts.syncDeptFinish && !contacts.getDepartMembers(0, 0, 50).isEmpty()
                ? contacts.getDepartMembers(0, 0, 50) : null, 30000);
        assertEquals(1, top.size());
        assertEquals(1, top.get(0).memberID);

        try (KKClient bob = new KKClient(at.server.tcpPort(), "bob", KKClient.cipher("bob-pass"))) {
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
        at.pointAtServer();
        AtStandInServer.logIn("alice", "not-her-password");
        String message = at.app.getString(R.string.m01_login_result_310);
        assertNotNull(await(() -> {
            PopupWindow popup = shadowOf(at.app).getLatestPopupWindow();
            return popup != null && texts(popup.getContentView()).contains(message);
        }, 30000));
        assertEquals(0, UserManager.getInstance().getCurrUserID());
        assertTrue(DeviceManager.getInstance().getDeviceID() > 0);
    }

    /** Alice logged in; the main frame on its sessions tab. */
    private KKMainActivity main() throws Exception {
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        assertNotNull(await(() -> started(login, KKMainActivity.class), 30000));
        return Robolectric.buildActivity(KKMainActivity.class).setup().get();
    }

    /** The row of the sessions tab that shows the text, tapped; gives the screen it starts. */
    private static Intent tapRow(KKMainActivity main, String text) throws Exception {
        ListView sessions = (ListView) main.findViewById(R.id.im_session_list);
        Integer row = await(() -> {
            for (int i = 0; i < sessions.getChildCount(); i++) {
                if (texts(sessions.getChildAt(i)).contains(text)) return i;
            }
            return null;
        }, 30000);
        assertNotNull(text, row);
        shadowOf(sessions).performItemClick(sessions.getFirstVisiblePosition() + row);
        return shadowOf(main).getNextStartedActivity();
    }

    private Router.Session loggedIn(int user) {
        for (Router.Session s : at.server.router.all()) if (s.user != null && s.user.id == user && "command".equals(s.type)) return s;
        return null;
    }

    @Test
    public void sessionTheServerDropsIsLoggedInAgainByTheApp() throws Exception {
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        assertNotNull(await(() -> started(login, KKMainActivity.class), 30000));
        Router.Session dropped = await(() -> loggedIn(101), 30000);
        assertNotNull(dropped);
        // the router drops the session with its connection; the app's next heartbeat (every 30 s) finds no
        // session, and the app connects and logs in again by itself
        dropped.con.close(true);
        assertNotNull(await(() -> loggedIn(101) != null && loggedIn(101) != dropped
                && UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN, 120000));
    }

    @Test
    public void smsSessionShowsAndIsMarkedReadWhenOpened() throws Exception {
        Intent opened = tapRow(main(), "Your parcel is at the front desk.");
        assertEquals(KKChatMessageActivity.class.getName(), opened.getComponent().getClassName());
        ChatSession sms = ChatModule.getInstance().getChatSession(opened.getStringExtra("sessionID"));
        assertEquals(EMessageSessionType.SMS, sms.sessionType);
        assertEquals(0, at.server.chat.info(sms.serverSessionId, 101).userReadIndex);

        Robolectric.buildActivity(KKChatMessageActivity.class, opened).setup();
        assertNotNull(await(() -> at.server.chat.info(sms.serverSessionId, 101).userReadIndex == 1, 30000));
    }

    @Test
    public void toDosAndAppNoticesShowAsTheAppsSessionThatOpensTheToDoCentre() throws Exception {
        Intent opened = tapRow(main(), "Expense claim approved");
        assertEquals(ToDoMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(202, opened.getIntExtra("appId", 0));
        ChatSession app = ChatModule.getInstance().getChatSession(opened.getStringExtra("localSessionId"));
        assertEquals(EMessageSessionType.App, app.sessionType);
        // the two to-dos and the notice
        assertEquals(3, app.maxMessageIndex);
    }

    @Test
    public void webAppDownloadsAnHttpAddressThroughTheServer() throws Exception {
        main();
        AppRuntimeInfo info = new AppRuntimeInfo();
        info.setAppID("203");
        WasWebview page = new WasWebview(null, "203", at.app, WasWebview.Mode.Application, "", info);
        AidlManager aidl = new AidlManager();
        aidl.init(at.app, null);
        page.setAidlManager(aidl);
        PluginManager.getInstance().loadPlugins();

        String web = "http://127.0.0.1:" + at.server.httpPort();
        Map<String, String> args = new HashMap<>();
        args.put("url", web + "/app/203.zip");
        args.put("path", "private://demo.zip");
        args.put("taskflag", "true");
        PluginManager.getInstance().exec("download", "download", args, "cb1", page, null);
        assertNotNull(await(() -> shadowOf(page.getWebview()).getLastEvaluatedJavascript() != null
                && shadowOf(page.getWebview()).getLastEvaluatedJavascript().contains("__callback('cb1',0,"), 30000));
        File saved = new File(FilePathParser.createFullPath("203", FilePathParser.builderSdcardPathIfNeed("203", "private://demo.zip", null)));
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/apps/demo.zip").toPath()), StandardCharsets.ISO_8859_1),
                new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1));

        args.put("url", web + "/no/such/file");
        args.put("path", "private://none.zip");
        PluginManager.getInstance().exec("download", "download", args, "cb2", page, null);
        assertNotNull(await(() -> shadowOf(page.getWebview()).getLastEvaluatedJavascript().contains("__callback('cb2',-210,"), 30000));
        aidl.destroy();
    }
}
