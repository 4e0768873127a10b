package com.lorretec.eweixin.portalUI.chat.search;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.chat.AddFriendGroupActivity;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search in a chat at the stand-in server, logged in as bob with alice's messages received: opened from the
 * chat's settings, a word typed there lists the chat's messages that hold it, and "No results" when none does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = AtStandInServer.started(from, type);
        assertNotNull(type.getSimpleName(), next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void aWordListsTheChatsMessagesThatHoldIt() throws Exception {
        try (AtStandInServer at = new AtStandInServer("bob", "bob-pass"); AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertEquals(0, alice.send(102, "The budget is approved"));
            assertEquals(0, alice.send(102, "Coffee at three?"));
            KKChatMessageActivity chat = AtStandInServer.chatWith(101, "Coffee at three?");
            View list = chat.findViewById(R.id.chat_session_listview);
            chat.findViewById(R.id.icon).performClick();
            AddFriendGroupActivity settings = started(chat, AddFriendGroupActivity.class);
            settings.findViewById(R.id.chatsearchlog_linearlayout).performClick();
            ChatSearchActivity search = started(settings, ChatSearchActivity.class);

            EditText word = (EditText) search.findViewById(com.elnovex.eink.R.id.edit_text);
            View found = search.findViewById(R.id.multi_search_rl);
            // the user taps into the field
            shadowOf(search).setCurrentFocus(word);
            word.setText("budget");
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertNotNull(await(() -> found.getVisibility() == View.VISIBLE && texts(found).contains("The budget is approved"), 10000));
            assertTrue(texts(found), !texts(found).contains("Coffee at three?"));

            word.setText("holiday");
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            View nothing = search.findViewById(R.id.faild_frame);
            assertNotNull(await(() -> nothing.getVisibility() == View.VISIBLE, 10000));
            assertEquals(View.GONE, found.getVisibility());
            assertTrue(texts(nothing), texts(nothing).contains(search.getString(R.string.m03_search_result_nothing)));
        }
    }
}
