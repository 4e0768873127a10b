package com.lorretec.eweixin.portalUI.chat.group;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.EMessageSessionType;
import KK.SessionMessage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupEntryUtil;
import com.lorretec.eweixin.portalUI.contact.ChooseForwardActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Groups reached from chats, logged in as bob at the stand-in server: a group's QR code shared to a contact before
 * the group's members are stored, and a group's card tapped in a chat. A class of its own: the cases of one class
 * share the device's database, and these add groups.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsFromChatsTest {
    private AtStandInServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /**
     * The QR code screen of a group whose members were never fetched (it is opened, as the details open it, before
     * they are), so no owner is known: its share still reaches the chosen contact as the group's card.
     */
    @Test
    public void sharesTheGroupQrCodeBeforeItsMembersAreStored() throws Exception {
        at = GroupJobsTest.logInWith("bob", groups -> groups.add(group(509, "Design team")));
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupInfo(509), 30000));
            assertTrue(ChatGroupModule.getInstance().getChatGroupOwner(509).isEmpty());
            GroupQRActivity qr = Robolectric.buildActivity(GroupQRActivity.class, new Intent()
                    .putExtra("groupname", "Design team").putExtra("groupid", "509")).setup().get();
            qr.findViewById(R.id.share_btn).performClick();
            ChooseForwardActivity forward = GroupJobsTest.started(qr, ChooseForwardActivity.class);
            shadowOf((ListView) forward.findViewById(R.id.forward_listview)).performItemClick(0);
            SelectContactorActivity pick = GroupJobsTest.started(forward, SelectContactorActivity.class);
            ((EditText) pick.findViewById(com.elnovex.eink.R.id.edit_text)).setText("Alice");
            ListView found = (ListView) pick.findViewById(R.id.contactor_list);
            assertNotNull(await(() -> found.getChildCount() == 1, 5000));
            found.getChildAt(0).findViewById(R.id.checkBox).performClick();
            pick.findViewById(R.id.select_complete_text).performClick();
            PopupWindow confirm = shadowOf(at.app).getLatestPopupWindow();
            assertNotNull(await(() -> confirm.isShowing() && texts(confirm.getContentView()).contains("Alice Chen"), 5000));
            confirm.getContentView().findViewById(R.id.btn_sure).performClick();

            SessionMessage card = alice.await(c -> c.contains("Design team") && c.contains("509"), 30000);
            assertNotNull("the group's card reaches alice", card);
            assertEquals(102, card.sender);
        }
    }

    /**
     * A group's card in bob's chat with carol, tapped by bob, who is in the group but has never opened its chat:
     * the group's chat opens.
     */
    @Test
    public void aGroupCardOpensTheChatOfAGroupWithNoChatYet() throws Exception {
        at = GroupJobsTest.logInWith("bob", groups -> groups.add(group(510, "Support team")));
        assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupInfo(510), 30000));
        assertNull(ChatModule.getInstance().getChatSessionByGroupid("510"));
        // the chat with carol, as the contacts open it
        ChatSession withCarol = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 103, "Carol Wang", false);
        KKChatMessageActivity chat = Robolectric.buildActivity(KKChatMessageActivity.class,
                new Intent().putExtra("sessionID", withCarol.localSessionId)).setup().get();

        // what a tap on a group's card in that chat does (GroupShareItemReceive)
        AddGroupEntryUtil.entryAddGroupActiviy(chat, "510", withCarol.localSessionId, "101");
        Intent next = AtStandInServer.started(chat, KKChatMessageActivity.class);
        assertNotNull("the group's chat opens", next);
        ChatSession session = ChatModule.getInstance().getChatSession(next.getStringExtra("sessionID"));
        assertNotNull(session);
        assertEquals(EMessageSessionType.Group, session.sessionType);
        assertEquals(510, session.typeId);
    }

    /** A group of alice's that bob is in. */
    private static JsonObject group(int id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("owner", 101);
        JsonArray members = new JsonArray();
        members.add(102);
        g.add("members", members);
        return g;
    }
}
