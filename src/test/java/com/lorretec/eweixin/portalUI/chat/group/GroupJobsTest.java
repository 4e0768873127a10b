package com.lorretec.eweixin.portalUI.chat.group;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.AgreeApplyRequest;
import KK.AgreeApplyResponseHolder;
import KK.ApplyJoinGroupRequest;
import KK.ApplyJoinGroupResponseHolder;
import KK.EMessageSessionType;
import KK.GetSysNotifyRequest;
import KK.GetSysNotifyResponseHolder;
import KK.GroupMessagePrxHelper;
import KK.SystemStatPrxHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.easymi.was.plugin.im.CreateGroupBizPluginActivity;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.CreateGroupActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupVldReqActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatgroupAdminListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.SearchAddGroupActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ShowGroupBulletinActivity;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Groups against the stand-in server, logged in as bob (the owner of "Research team", 501, with alice as
 * admin and carol): bob creates a group from the "+" menu's screen, sets carol as admin and changes the
 * bulletin from the group's details, opens alice's details from her row in the admins, and agrees to carol's
 * application to join from the group notices; bob applies to join alice's group, which asks for validation, and
 * she agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    private AtStandInServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent next = await(() -> AtStandInServer.started(from, type), 30000);
        assertNotNull(type.getSimpleName() + " opens", next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The "+" menu's "create group": a name, then alice from the contact chooser; the group's chat opens. */
    @Test
    public void createsAGroupAndItsChatOpens() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, new Intent()).setup().get();
            ((TextView) create.findViewById(R.id.name)).setText("Launch plan");
            create.findViewById(R.id.plus_icon).performClick();
            SelectContactorActivity choose = started(create, SelectContactorActivity.class);
            ((EditText) choose.findViewById(com.elnovex.eink.R.id.edit_text)).setText("Alice");
            ListView found = (ListView) choose.findViewById(R.id.contactor_list);
            assertNotNull(await(() -> found.getChildCount() == 1, 5000));
            found.getChildAt(0).findViewById(R.id.checkBox).performClick();
            choose.findViewById(R.id.select_complete_text).performClick();

            KKChatMessageActivity chat = started(create, KKChatMessageActivity.class);
            ChatGroup group = await(() -> {
                for (ChatGroup g : ChatGroupModule.getInstance().getChatGroup()) if ("Launch plan".equals(g.name)) return g;
                return null;
            }, 10000);
            assertNotNull(group);
            assertEquals(ChatGroup.ChatGroupType.GROUP, group.type);
            assertEquals(102, group.createrID);
            assertNotNull(alice.await(c -> c.contains("CreateGroup") && c.contains("Alice Chen"), 30000));
            assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupMember(group.id).size() == 2, 10000));
            // the chat that opened is the new group's
            assertEquals(group.id, ChatModule.getInstance().getChatSession(chat.getIntent().getStringExtra("sessionID")).typeId);
        }
    }

    /** A web app's business group (the IM plugin's createBizGroup screen, a RecyclerView of the users it names):
     * bob ticks alice, creates it, and the group's chat opens. */
    @Test
    public void createsABusinessGroupFromAWebApp() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        ChatGroupBizInfo biz = new ChatGroupBizInfo();
        biz.bizType = "order";
        biz.bizId = "A-17";
        biz.bizTypeName = String_i18n.newN18("Order", "Order", "Order");
        biz.bizDesc = new HashMap<>();
        CreateGroupBizPluginActivity create = Robolectric.buildActivity(CreateGroupBizPluginActivity.class, new Intent()
                .putExtra("users", "bob,alice").putExtra("groupName", "Order A-17").putExtra("creater", "bob")
                .putExtra("user", "").putExtra("groupBizInfo", biz)).setup().get();
        RecyclerView candidates = (RecyclerView) create.findViewById(R.id.recycler_select_vertical);
        assertNotNull("alice is offered", await(() -> texts(candidates).contains("Alice Chen"), 10000));
        candidates.getChildAt(0).findViewById(R.id.gc_checkbox).performClick();
        create.findViewById(R.id.button_create).performClick();

        KKChatPlugActivity chat = started(create, KKChatPlugActivity.class);
        ChatSession session = ChatModule.getInstance().getChatSession(chat.getIntent().getStringExtra("sessionID"));
        ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(session.typeId);
        assertEquals("Order A-17", group.name);
        assertEquals(1, group.groupSubType);
    }

    /** From the group's details: carol becomes admin (group management), and the bulletin is edited and saved. */
    @Test
    public void ownerSetsAnAdminAndChangesTheBulletin() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupInfo(501), 30000));
            // the group's chat (as the group list starts it) opens its details with these extras
            ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, 501, "Research team", false);
            GroupDetailsNew details = Robolectric.buildActivity(GroupDetailsNew.class, new Intent().putExtra("groupID", 501)
                    .putExtra("localSessionID", session.localSessionId)).setup().get();

            details.findViewById(R.id.ll_group_manager).performClick();
            GroupManageActivity manage = started(details, GroupManageActivity.class);
            manage.findViewById(R.id.ll_group_oper_manage_admin).performClick();
            ChatgroupAdminListActivity admins = started(manage, ChatgroupAdminListActivity.class);
            ListView adminRows = (ListView) admins.findViewById(R.id.admin_list);
            // alice, then the "add admin" row
            assertEquals(2, adminRows.getAdapter().getCount());
            shadowOf(adminRows).performItemClick(1);
            ChatGroupMemberListActivity pick = started(admins, ChatGroupMemberListActivity.class);
            ListView rows = (ListView) pick.findViewById(R.id.member_list);
            assertNotNull(await(() -> texts(rows).contains("Carol Wang"), 10000));
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("Carol Wang")) rows.getChildAt(i).findViewById(R.id.checkBox).performClick();
            }
            pick.findViewById(R.id.select_complete_text).performClick();
            Dialog sure = ShadowDialog.getLatestDialog();
            assertNotNull(sure);
            sure.findViewById(R.id.sure).performClick();
            assertNotNull(await(() -> {
                for (ChatGroupPerson p : ChatGroupModule.getInstance().getChatGroupAdmins(501)) if (p.getPersonId() == 103) return true;
                return false;
            }, 30000));
            assertNotNull(await(pick::isFinishing, 10000));

            details.findViewById(R.id.group_bulletin).performClick();
            ShowGroupBulletinActivity bulletin = started(details, ShowGroupBulletinActivity.class);
            assertEquals("Stand-up at 9:30", ((TextView) bulletin.findViewById(R.id.group_bulletin)).getText().toString());
            TextView edit = (TextView) bulletin.findViewById(R.id.plus_icon);
            edit.performClick();
            EditText text = (EditText) bulletin.findViewById(R.id.edit_group_bullet);
            text.setText("Stand-up at 10:00");
            edit.performClick();
            assertEquals("Stand-up at 10:00", ((TextView) bulletin.findViewById(R.id.group_bulletin)).getText().toString());
            assertNotNull(alice.await(c -> c.contains("ModifyGroupBulletin") && c.contains("Stand-up at 10:00"), 30000));
            assertNotNull(await(() -> "Stand-up at 10:00".equals(ChatGroupModule.getInstance().getChatGroupInfo(501).bulletin), 10000));
        }
    }

    /** Alice's row in the group's admins, a row that swipes open to a delete button: a tap on its right end, over the
     * hidden button, deletes nothing, and a tap on the row opens her details. */
    @Test
    public void tapOnAnAdminsRowOpensHerDetails() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        assertNotNull(await(() -> ChatGroupModule.getInstance().getChatGroupInfo(501), 30000));
        // as the group's details sync its people
        assertEquals(0, ChatGroupModule.getInstance().syncChatGroupPerson(501));
        ChatgroupAdminListActivity admins = Robolectric.buildActivity(ChatgroupAdminListActivity.class,
                new Intent().putExtra("groupID", 501)).setup().get();
        ListView rows = (ListView) admins.findViewById(R.id.admin_list);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        tap(rows, rows.getWidth() - 10, rows.getChildAt(0).getTop() + 10);
        assertSame(before, ShadowDialog.getLatestDialog());
        tap(rows, 10, rows.getChildAt(0).getTop() + 10);
        Intent details = AtStandInServer.started(admins, ShowPersonDetailActivity.class);
        assertNotNull(details);
        assertEquals(101, details.getIntExtra("userID", 0));
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Carol (not a member here) applies to join; bob agrees in the group notices, and she is in the group. */
    @Test
    public void ownerAgreesToAnApplication() throws Exception {
        at = logInWith("bob", groups -> {
            JsonArray members = new JsonArray();
            members.add(101);
            groups.get(0).getAsJsonObject().add("members", members);
        });
        try (AtStandInServer.Peer carol = at.peer("carol", "carol-pass")) {
            ApplyJoinGroupResponseHolder h = new ApplyJoinGroupResponseHolder();
            GroupMessagePrxHelper.uncheckedCast(proxy(carol, "KK.GroupMessage.ID")).applyJoinGroup(
                    new ApplyJoinGroupRequest(id(carol, "deviceID"), id(carol, "userID"), voucher(carol), 501, "Carol from accounts", new HashMap<>()), h);
            assertEquals(0, h.value.retCode);

            ChatGroupListActivity groups = Robolectric.buildActivity(ChatGroupListActivity.class,
                    new Intent().putExtra(ChatGroupListActivity.EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP)).setup().get();
            groups.findViewById(R.id.icon).performClick();
            GroupMsgMangerActvity notices = started(groups, GroupMsgMangerActvity.class);
            ListView list = (ListView) notices.findViewById(R.id.notify_list);
            assertNotNull(await(() -> list.getChildCount() == 1 && texts(list).contains("Carol Wang")
                    && texts(list).contains("Carol from accounts"), 30000));
            View agree = list.getChildAt(0).findViewById(R.id.gm_agree);
            assertEquals(View.VISIBLE, agree.getVisibility());
            agree.performClick();
            assertNotNull(carol.await(c -> c.contains("AddMember") && c.contains("Carol Wang"), 30000));
            assertNotNull(await(() -> {
                for (ChatGroupMember m : ChatGroupModule.getInstance().getChatGroupMember(501)) if (m.memberID == 103) return true;
                return false;
            }, 30000));
            // the notice shows as answered
            assertNotNull(await(() -> list.getChildCount() == 1
                    && list.getChildAt(0).findViewById(R.id.gm_agree).getVisibility() == View.GONE, 30000));
        }
    }

    /**
     * Bob finds alice's group that asks for validation ("+" of the group list), sends his application with its
     * text, alice agrees, and the group comes to bob's app.
     */
    @Test
    public void appliesToJoinAndIsAgreed() throws Exception {
        at = logInWith("bob", groups -> {
            JsonObject sales = new JsonObject();
            sales.addProperty("id", 502);
            sales.addProperty("name", "Sales team");
            sales.addProperty("owner", 101);
            sales.addProperty("config", ChatGroup.genrateConfigString(true, false));
            JsonArray members = new JsonArray();
            members.add(103);
            sales.add("members", members);
            groups.add(sales);
        });
        try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
            ChatGroupListActivity groups = Robolectric.buildActivity(ChatGroupListActivity.class,
                    new Intent().putExtra(ChatGroupListActivity.EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP)).setup().get();
            groups.findViewById(R.id.plus_icon).performClick();
            SearchAddGroupActivity search = started(groups, SearchAddGroupActivity.class);
            ((EditText) search.findViewById(R.id.search_text)).setText("Sales");
            ListView found = (ListView) search.findViewById(R.id.search_list);
            assertNotNull(await(() -> found.getChildCount() == 1 && texts(found).contains("Sales team"), 10000));
            shadowOf(found).performItemClick(0);
            AddGroupVldReqActivity request = started(search, AddGroupVldReqActivity.class);
            ((EditText) request.findViewById(R.id.content_et)).setText("Bob from research");
            request.findViewById(R.id.plus_icon).performClick();
            assertNotNull(await(request::isFinishing, 30000));

            GetSysNotifyResponseHolder n = new GetSysNotifyResponseHolder();
            SystemStatPrxHelper.uncheckedCast(proxy(alice, "KK.SystemStat.ID")).getSysNotify(new GetSysNotifyRequest(
                    id(alice, "deviceID"), id(alice, "userID"), voucher(alice), "GROUP", Integer.MAX_VALUE, 10, new HashMap<>()), n);
            assertEquals(1, n.value.notifyList.length);
            assertTrue(n.value.notifyList[0].content.contains("Bob from research"));
            AgreeApplyResponseHolder a = new AgreeApplyResponseHolder();
            GroupMessagePrxHelper.uncheckedCast(proxy(alice, "KK.GroupMessage.ID")).agreeApply(new AgreeApplyRequest(
                    id(alice, "deviceID"), id(alice, "userID"), voucher(alice), n.value.notifyList[0].id, "", new HashMap<>()), a);
            assertEquals(0, a.value.retCode);
            ChatGroup joined = await(() -> ChatGroupModule.getInstance().getChatGroupInfo(502), 30000);
            assertNotNull(joined);
            assertEquals("Sales team", joined.name);
        }
    }

    /** Logs in at a copy of the data file whose groups the test has changed; gives its stand-in server. */
    static AtStandInServer logInWith(String name, Consumer<JsonArray> groups) throws Exception {
        File data = AtStandInServer.data(Collections.emptyMap());
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        groups.accept(d.getAsJsonArray("groups"));
        Files.write(data.toPath(), d.toString().getBytes(StandardCharsets.UTF_8));
        AtStandInServer at = new AtStandInServer(data);
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn(name, name + "-pass");
        assertNotNull(await(() -> AtStandInServer.started(login, KKMainActivity.class), 30000));
        assertNotNull(await(() -> ContactModule.getInstance().getPerson(103), 30000));
        assertNotNull(await(() -> !ChatGroupModule.getInstance().getChatGroup().isEmpty(), 30000));
        return at;
    }

    /** A proxy of the peer's command session, to call the server as the app does. */
    private static Ice.ObjectPrx proxy(AtStandInServer.Peer peer, String id) throws Exception {
        return ((Ice.Communicator) field(field(peer, "client"), "cmd")).stringToProxy(id);
    }

    private static int id(AtStandInServer.Peer peer, String name) throws Exception {
        return (Integer) field(field(peer, "client"), name);
    }

    private static byte[] voucher(AtStandInServer.Peer peer) throws Exception {
        return (byte[]) field(field(peer, "client"), "voucher");
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
