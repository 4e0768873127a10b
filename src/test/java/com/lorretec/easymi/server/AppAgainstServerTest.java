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
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app against the stand-in of the company's server (stubs/server): its server setting points at the
 * stand-in, a user of the data file logs in, a second user's message arrives on the app's callback and
 * shows in its session list, the app's reply reaches the second user, and a wrong password is refused
 * with the app's own message.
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
}
