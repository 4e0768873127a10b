package com.lorretec.eweixin.portalUI.chat.group;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import KK.EMessageSessionType;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.chat.AddFriendGroupActivity;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings of a one-to-one chat, logged in as bob at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendGroupActivityTest {
    private AtStandInServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /** From the one-to-one chat's settings with alice, "add person" with carol makes a discussion group; bob, who
     * created it, is listed in it under his own name. */
    @Test
    public void discussionFromAOneToOneChatListsItsCreatorUnderHisName() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        ChatSession p2p = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 101, "Alice Chen", false);
        AddFriendGroupActivity settings = Robolectric.buildActivity(AddFriendGroupActivity.class, new Intent()
                .putExtra("typeID", 101).putExtra("typeName", "Alice Chen")
                .putExtra("localSessionID", p2p.localSessionId)).setup().get();
        settings.findViewById(R.id.add_person_layout).performClick();
        SelectContactorActivity choose = GroupJobsTest.started(settings, SelectContactorActivity.class);
        ((EditText) choose.findViewById(com.elnovex.eink.R.id.edit_text)).setText("Carol");
        ListView found = (ListView) choose.findViewById(R.id.contactor_list);
        assertNotNull(await(() -> found.getChildCount() == 1, 5000));
        found.getChildAt(0).findViewById(R.id.checkBox).performClick();
        choose.findViewById(R.id.select_complete_text).performClick();

        KKChatMessageActivity chat = GroupJobsTest.started(settings, KKChatMessageActivity.class);
        ChatSession discussion = ChatModule.getInstance().getChatSession(chat.getIntent().getStringExtra("sessionID"));
        assertEquals(EMessageSessionType.Discuss, discussion.sessionType);
        ChatGroupMember creator = null;
        for (ChatGroupMember m : ChatGroupModule.getInstance().getChatGroupMember(discussion.typeId)) if (m.memberID == 102) creator = m;
        assertNotNull("bob is a member", creator);
        assertEquals("Bob Li", creator.getNameN18i());
    }
}
