package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link in a chat message, at the stand-in server, logged in as bob. A class of its own: the stand-in tests of
 * one class share the device's database, and each gets a new server whose session ids start again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest {
    @Test
    public void bothLinksOfAMessageThatNamesOneLinkTwiceCanBeTapped() throws Exception {
        String link = "http://docs.example.com/plan";
        String text = "Old: " + link + " new: " + link;
        try (AtStandInServer at = new AtStandInServer("bob", "bob-pass");
             AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertEquals(0, alice.send(102, text));
            KKChatMessageActivity chat = AtStandInServer.chatWith(101, "new: ");
            View list = chat.findViewById(R.id.chat_session_listview);
            TextView bubble = find(list, TextView.class, t -> t.getText().toString().contains("new: "));
            assertNotNull(bubble);
            Spanned shown = (Spanned) bubble.getText();
            int second = shown.toString().lastIndexOf(link);
            ClickableSpan[] atSecond = shown.getSpans(second, second + link.length(), ClickableSpan.class);
            assertEquals(1, atSecond.length);
            assertEquals(second, shown.getSpanStart(atSecond[0]));
        }
    }
}
