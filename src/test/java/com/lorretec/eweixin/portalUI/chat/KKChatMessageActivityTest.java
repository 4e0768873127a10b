package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import KK.EMessageSessionType;
import KK.SessionMessage;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat screen against the stand-in server, logged in as alice: a message of bob's shows in the open
 * chat, text that is empty or only blanks is not sent (the input keeps it), and alice's text reaches bob.
 */
@RunWith(RobolectricTestRunner.class)
public class KKChatMessageActivityTest {
    private AtStandInServer at;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer("alice", "alice-pass");
    }

    @After
    public void tearDown() {
        at.close();
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void receivesAndSendsTextButNoBlank() throws Exception {
        try (AtStandInServer.Peer bob = at.peer("bob", "bob-pass")) {
            assertEquals(0, bob.send(101, "Hello Alice"));
            ChatSession session = await(() -> {
                for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                    if (s.sessionType == EMessageSessionType.P2P && s.typeId == 102) return s;
                }
                return null;
            }, 30000);
            assertNotNull(session);
            KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                    new Intent().putExtra("sessionID", session.localSessionId)).setup().get();
            View list = chat.findViewById(R.id.chat_session_listview);
            assertNotNull(await(() -> texts(list).contains("Hello Alice"), 10000));

            assertEquals(0, bob.send(101, "Are you there?"));
            assertNotNull(await(() -> texts(list).contains("Are you there?"), 30000));

            EditText input = (EditText) chat.findViewById(R.id.chat_input);
            input.setText("  \n ");
            chat.findViewById(R.id.chat_send_btn).performClick();
            assertEquals("  \n ", input.getText().toString());

            input.setText("Hi Bob");
            chat.findViewById(R.id.chat_send_btn).performClick();
            assertEquals("", input.getText().toString());
            SessionMessage reply = bob.await(c -> c.contains("Hi Bob"), 30000);
            assertNotNull(reply);
            assertEquals(101, reply.sender);
            assertNotNull(await(() -> texts(list).contains("Hi Bob"), 10000));
            assertEquals(3, ChatModule.getInstance().getSessionMessages(session.localSessionId, 0f, 1000f).size());
        }
    }
}
