package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SCRATCH: walks screens; deleted afterwards. */
@RunWith(RobolectricTestRunner.class)
public class WalkScratchTest {
    AtStandInServer at;
    @Before public void setUp() throws Exception { at = new AtStandInServer("alice", "alice-pass"); }
    @After public void tearDown() { at.close(); }
    static void p(String s) { System.out.println("WALK: " + s.replace("\n", " | ")); }
    static String t(Activity a) { return KKChatMessageActivityTest.texts(a.getWindow().getDecorView()); }
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        p("next intent: " + i);
        if (i == null) return null;
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test public void walk() throws Exception {
        await(() -> !ChatGroupModule.getInstance().getChatGroup().isEmpty(), 20000);
        for (ChatGroup g : ChatGroupModule.getInstance().getChatGroup()) p("group " + g.id + " " + g.name);
        ChatGroupListActivity list = Robolectric.buildActivity(ChatGroupListActivity.class,
                new Intent().putExtra(ChatGroupListActivity.EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP)).setup().get();
        p("group list: " + t(list));
        ListView lv = (ListView) list.findViewById(R.id.all_groups_listview);
        shadowOf(lv).performItemClick(0);
        KKChatMessageActivity chat = next(list, KKChatMessageActivity.class);
        await(() -> false, 3000);
        p("chat: " + t(chat));
        chat.onClickIcon();
        com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew d = next(chat, com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew.class);
        await(() -> false, 3000);
        p("details: " + t(d));
        for (com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson x : ChatGroupModule.getInstance().getChatGroupAllPersons(501)) p("person " + x.getPersonId() + " " + x.getRole());
        android.widget.GridView gv = (android.widget.GridView) d.findViewById(R.id.group_friend_icon_grid);
        p("grid count " + gv.getAdapter().getCount() + " children " + gv.getChildCount() + " h " + gv.getHeight() + " cols " + gv.getNumColumns());
        View del = gv.getChildAt(4);
        p("del tile: " + KKChatMessageActivityTest.texts(del));
        del.findViewById(R.id.item_icon).performClick();
        com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity ml = next(d, com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity.class);
        await(() -> false, 3000);
        p("member list: " + t(ml));
        ListView mlv = (ListView) ml.findViewById(R.id.member_list);
        for (int i = 0; i < mlv.getChildCount(); i++) {
            View row = mlv.getChildAt(i);
            String tx = KKChatMessageActivityTest.texts(row);
            p("row " + i + ": " + tx);
            if (tx.contains("Carol")) ((android.widget.CheckBox) row.findViewById(R.id.checkBox)).performClick();
        }
        p("member list after: " + t(ml));
        ml.findViewById(R.id.select_complete_text).performClick();
        await(() -> false, 5000);
        p("member list end: " + t(ml) + " finishing " + ml.isFinishing());
        p("details end: " + t(d));
        for (com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson x : ChatGroupModule.getInstance().getChatGroupAllPersons(501)) p("person " + x.getPersonId() + " " + x.getRole());
        p("chat end: " + KKChatMessageActivityTest.texts(chat.findViewById(R.id.chat_session_listview)));
        p("me " + com.lorretec.easymi.engine.modal.user.UserManager.getInstance().getCurrUserID());
    }
}
