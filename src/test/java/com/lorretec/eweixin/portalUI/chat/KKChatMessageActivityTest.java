package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.SessionMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The chat screen against the stand-in server, logged in as bob: a message of alice's shows in the open
 * chat, text that is empty or only blanks is not sent (the input keeps it), and bob's text with an emoji from the
 * emoticon panel reaches alice;
 * a group's member change made from the group chat reaches the server, its other members and the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class KKChatMessageActivityTest {
    private AtStandInServer at;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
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
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertEquals(0, alice.send(102, "Lunch at noon?"));
            KKChatMessageActivity chat = AtStandInServer.chatWith(101, "Lunch at noon?");
            View list = chat.findViewById(R.id.chat_session_listview);

            assertEquals(0, alice.send(102, "At the usual place"));
            assertNotNull(await(() -> texts(list).contains("At the usual place"), 30000));

            int shown = ChatModule.getInstance().getSessionMessages(chat.getIntent().getStringExtra("sessionID"), 0f, 100000f).size();
            EditText input = (EditText) chat.findViewById(R.id.chat_input);
            input.setText("  \n ");
            chat.findViewById(R.id.chat_send_btn).performClick();
            assertEquals("  \n ", input.getText().toString());

            // an emoji from the emoticon panel (the asset's list) goes into the text
            input.setText("");
            chat.findViewById(R.id.chat_emoticon_btn).performClick();
            GridView faces = await(() -> find(chat.findViewById(R.id.chat_emoticon_pager), GridView.class, g -> g.getChildCount() > 0), 5000);
            assertNotNull(faces);
            faces.getChildAt(0).performClick();
            input.append(" Yes, see you there");
            chat.findViewById(R.id.chat_send_btn).performClick();
            assertEquals("", input.getText().toString());
            SessionMessage reply = alice.await(c -> c.contains("\uD83D\uDE00 Yes, see you there"), 30000);
            assertNotNull(reply);
            assertEquals(102, reply.sender);
            assertNotNull(await(() -> texts(list).contains("Yes, see you there"), 10000));
            // the blank text made no message
            assertEquals(shown + 1, ChatModule.getInstance().getSessionMessages(chat.getIntent().getStringExtra("sessionID"), 0f, 100000f).size());
        }
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        return controller(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Bob, the owner of a group, removes carol (ticked, then the screen covered and shown again) and adds her again
     * from the group chat's details. */
    @Test
    public void ownerRemovesAndAddsAMemberFromTheGroupChat() throws Exception {
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertNotNull(await(() -> !ChatGroupModule.getInstance().getChatGroup().isEmpty(), 30000));
            ChatGroupListActivity groups = Robolectric.buildActivity(ChatGroupListActivity.class,
                    new Intent().putExtra(ChatGroupListActivity.EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP)).setup().get();
            shadowOf((ListView) groups.findViewById(R.id.all_groups_listview)).performItemClick(0);
            KKChatMessageActivity chat = started(groups, KKChatMessageActivity.class);
            View list = chat.findViewById(R.id.chat_session_listview);
            chat.findViewById(R.id.icon).performClick();
            GroupDetailsNew details = started(chat, GroupDetailsNew.class);
            GridView tiles = (GridView) details.findViewById(R.id.group_friend_icon_grid);
            // the members' tiles, then "add" and "remove" for an admin
            assertNotNull(await(() -> tiles.getChildCount() == 5, 10000));

            tiles.getChildAt(4).findViewById(R.id.item_icon).performClick();
            ActivityController<ChatGroupMemberListActivity> picker = controller(details, ChatGroupMemberListActivity.class);
            ChatGroupMemberListActivity remove = picker.get();
            ListView rows = (ListView) remove.findViewById(R.id.member_list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("Carol Wang")) rows.getChildAt(i).findViewById(R.id.checkBox).performClick();
            }
            // the screen is covered (the phone locked) and shown again: carol stays ticked
            picker.pause().stop();
            picker.restart().start().resume();
            await(() -> false, 300);
            boolean ticked = false;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("Carol Wang")) ticked = ((CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox)).isChecked();
            }
            assertTrue("carol is still ticked", ticked);
            remove.findViewById(R.id.select_complete_text).performClick();
            assertNotNull(alice.await(c -> c.contains("DelMember") && c.contains("Carol Wang"), 30000));
            assertNotNull(await(() -> texts(list).contains("Carol Wang"), 10000));
            assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupMember(501).size() == 2, 10000));
            // the details screen's tiles: the two members left, "add" and "remove"
            assertNotNull(await(() -> tiles.getChildCount() == 4 && !texts(tiles).contains("Carol Wang"), 10000));

            tiles.getChildAt(tiles.getChildCount() - 2).findViewById(R.id.item_icon).performClick();
            SelectContactorActivity add = started(details, SelectContactorActivity.class);
            ((EditText) add.findViewById(com.elnovex.eink.R.id.edit_text)).setText("Carol");
            ListView found = (ListView) add.findViewById(R.id.contactor_list);
            assertNotNull(await(() -> found.getChildCount() == 1, 5000));
            found.getChildAt(0).findViewById(R.id.checkBox).performClick();
            add.findViewById(R.id.select_complete_text).performClick();
            assertNotNull(alice.await(c -> c.contains("AddMember") && c.contains("Carol Wang"), 30000));
            assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupMember(501).size() == 3, 10000));
        }
    }
}
