package com.lorretec.eweixin.portalUI.main;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.email.EmailJobsTest;
import com.lorretec.eweixin.portalUI.email.EmailListActivity;
import com.lorretec.eweixin.portalUI.setting.PCControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * After the login screen (AtStandInServer logs alice in against the stand-in server), the main frame
 * opens on the sessions tab: a message from bob shows as a session row with his name, the text and
 * its unread count, and a tap on the row opens that chat. While alice is also logged in on a PC, a row
 * above the sessions opens the PC control screen, which logs the PC out. A mail to alice comes in as the
 * mail assistant's session, whose tap opens her inbox listing the mail. A tap on a message's notification, while
 * the main frame is in the background, opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class KKMainActivityTest {

    /** the row of the list that comes to show the text (waited for) */
    private static Integer rowShowing(ListView list, String text) throws InterruptedException {
        return await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return i;
            }
            return null;
        }, 30000);
    }

    @Test
    public void sessionsTabListsANewSessionAndOpensIt() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass"); AtStandInServer.Peer bob = at.peer("bob", "bob-pass")) {
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            ListView sessions = (ListView) main.findViewById(R.id.im_session_list);
            assertNotNull(sessions);

            assertEquals(0, bob.send(101, "Hello Alice"));
            Integer row = rowShowing(sessions, "Hello Alice");
            assertNotNull(row);
            String shown = texts(sessions.getChildAt(row));
            assertEquals(shown, "Bob Li", ((TextView) sessions.getChildAt(row).findViewById(R.id.chat_item_contact_name)).getText().toString());
            assertEquals("1", ((TextView) sessions.getChildAt(row).findViewById(R.id.new_chat_num)).getText().toString());

            shadowOf(sessions).performItemClick(sessions.getFirstVisiblePosition() + row);
            Intent chat = shadowOf(main).getNextStartedActivity();
            assertEquals(KKChatMessageActivity.class.getName(), chat.getComponent().getClassName());
            ChatSession session = (ChatSession) sessions.getItemAtPosition(sessions.getFirstVisiblePosition() + row);
            assertEquals(102, session.typeId);
            assertEquals(session.localSessionId, chat.getStringExtra("sessionID"));
        }
    }

    @Test
    public void pcRowShowsWhileThePCIsOnlineAndOpensThePCControlThatLogsItOut() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            View pcRow = main.findViewById(R.id.im_pc_online);
            assertEquals(View.GONE, pcRow.getVisibility());
            try (AtStandInServer.Peer pc = at.peer("alice", "alice-pass")) {
                assertNotNull("the PC row", await(() -> pcRow.getVisibility() == View.VISIBLE, 30000));
                pcRow.performClick();
                Intent opened = shadowOf(main).getNextStartedActivity();
                assertEquals(PCControlActivity.class.getName(), opened.getComponent().getClassName());

                PCControlActivity control = Robolectric.buildActivity(PCControlActivity.class, opened).setup().get();
                control.findViewById(R.id.kick_pc).performClick();
                shadowOf(at.app).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
                assertNotNull("the PC logged out", await(control::isFinishing, 30000));
                assertNotNull(await(() -> pcRow.getVisibility() == View.GONE, 10000));
            }
        }
    }

    @Test
    public void mailAssistantSessionOpensTheInboxThatListsTheMail() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the mail module started", await(EmailJobsTest::mailStarted, 30000));
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            ListView sessions = (ListView) main.findViewById(R.id.im_session_list);
            // alice mails herself; the mail comes in as the mail assistant's session
            new Thread(() -> EmailModule.getInstance().sendEmail("Quarterly figures", "In the shared folder.",
                    new String[]{"alice@lorretec.example"}, new String[0], new String[0], new Attachment[0])).start();
            Integer row = rowShowing(sessions, "Quarterly figures");
            assertNotNull(row);

            shadowOf(sessions).performItemClick(sessions.getFirstVisiblePosition() + row);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(EmailListActivity.class.getName(), opened.getComponent().getClassName());
            EmailListActivity inbox = Robolectric.buildActivity(EmailListActivity.class, opened).setup().get();
            ListView mails = (ListView) inbox.findViewById(R.id.listview_email_record);
            assertNotNull(await(() -> texts(mails).contains("Quarterly figures"), 10000));
        }
    }

    /** A message from bob while the main frame is in the background; a tap on its notification (which sends the
     * session's touch broadcast) opens his chat. */
    @Test
    public void touchedMessageNotificationOpensItsChat() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass"); AtStandInServer.Peer bob = at.peer("bob", "bob-pass")) {
            ActivityController<KKMainActivity> frame = Robolectric.buildActivity(KKMainActivity.class).setup();
            frame.pause().stop();
            assertEquals(0, bob.send(101, "Hello Alice"));
            ChatSession session = await(() -> {
                for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                    if (s.typeId == 102) return s;
                }
                return null;
            }, 30000);
            assertNotNull(session);

            NotificationModule.getInstance().notifyTouchByUser(session.localSessionId);
            Intent chat = await(() -> AtStandInServer.started(frame.get(), KKChatMessageActivity.class), 10000);
            assertNotNull("the main frame opens the chat", chat);
            assertEquals(session.localSessionId, chat.getStringExtra("sessionID"));
        }
    }
}
