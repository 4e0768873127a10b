package com.lorretec.eweixin.portalUI.main;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After the login screen (AtStandInServer logs alice in against the stand-in server), the main frame
 * opens on the sessions tab: a message from bob shows as a session row with his name, the text and
 * its unread count, and a tap on the row opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class KKMainActivityTest {

    @Test
    public void sessionsTabListsANewSessionAndOpensIt() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass"); AtStandInServer.Peer bob = at.peer("bob", "bob-pass")) {
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            ListView sessions = (ListView) main.findViewById(R.id.im_session_list);
            assertNotNull(sessions);

            assertEquals(0, bob.send(101, "Hello Alice"));
            Integer row = await(() -> {
                for (int i = 0; i < sessions.getChildCount(); i++) {
                    if (texts(sessions.getChildAt(i)).contains("Hello Alice")) return i;
                }
                return null;
            }, 30000);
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
}
