package com.lorretec.easymi.was.plugin.im;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The member list of the cooperation group screen: a member the user ticks keeps its tick while the list
 * scrolls, and no other member shows it; a member taken off the selection bar loses its tick.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBizVerticalAdapterTest {

    @Test
    public void aTickedMemberKeepsItsTickAndNoOtherMemberShowsIt() {
        DBManager.getInstance().initCommonDB(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        GroupBizVerticalAdapter adapter = new GroupBizVerticalAdapter(screen);
        adapter.setOnItemClickListener(new GroupBizVerticalAdapter.OnItemClickListener() {
            @Override
            public void isChecked(CompoundButton box, ChatGroupMember member, boolean checked) {
            }
        });
        List<ChatGroupMember> members = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            ChatGroupMember m = new ChatGroupMember();
            m.memberID = i;
            m.name = "Member " + i;
            members.add(m);
        }
        list.setAdapter(adapter);
        adapter.setData(members);
        // room for a few rows only
        screen.setContentView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        layOut(list);

        // the user ticks the first member, scrolls to the end of the list and back
        list.getChildAt(0).findViewById(R.id.linear_vertical).performClick();
        for (int end : new int[]{39, 0}) {
            list.scrollToPosition(end);
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean first = list.getChildAdapterPosition(row) == 0;
                CheckBox box = row.findViewById(R.id.gc_checkbox);
                assertTrue("row " + list.getChildAdapterPosition(row), box.isChecked() == first && box.isEnabled() == !first);
            }
        }
    }

    /** On the screen, the user unticks the only ticked member, ticks it again and takes it off the selection bar:
     * its tick goes. */
    @Test
    public void aMemberTickedAgainIsTakenOffTheSelectionBar() throws Exception {
        Activity screen = memberScreen(1);
        RecyclerView list = screen.findViewById(R.id.recycler_select_vertical);
        View row = list.getChildAt(0).findViewById(R.id.linear_vertical);
        row.performClick();
        row.performClick();
        row.performClick();
        takeOffTheBar(screen);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.gc_checkbox)).isChecked());
    }

    /** The user adds, with "+", a member whose row lies below the screen, and takes it off the selection bar. */
    @Test
    public void aMemberAddedBelowTheScreenIsTakenOffTheSelectionBar() throws Exception {
        Activity screen = memberScreen(40);
        ChooseUtil.getInstance().init(screen.getApplicationContext());
        screen.findViewById(R.id.select_add).performClick();
        ChatGroupMember last = new ChatGroupMember();
        last.memberID = 41;
        ArrayList<ChatGroupMember> chosen = new ArrayList<>(Collections.singletonList(last));
        screen.sendBroadcast(new Intent("contactor_select").setPackage(screen.getPackageName()).putExtra("selected", chosen));
        takeOffTheBar(screen);
        assertFalse(screen.findViewById(R.id.button_create).isEnabled());
    }

    /** The screen for a web app's business group, offering the users p2 .. p(people + 1) to me. */
    private static Activity memberScreen(int people) throws Exception {
        DBManager.getInstance().initCommonDB(RuntimeEnvironment.getApplication());
        DeviceInfo.init(RuntimeEnvironment.getApplication());
        ContactModule.getInstance().doInit(RuntimeEnvironment.getApplication());
        User me = new User();
        me.setUserName("me");
        Field current = UserManager.class.getDeclaredField("currUser");
        current.setAccessible(true);
        current.set(UserManager.getInstance(), me);
        StringBuilder users = new StringBuilder("me");
        for (int i = 2; i <= people + 1; i++) {
            PersonInfo p = new PersonInfo();
            p.userID = i;
            p.loginName = "p" + i;
            p.userName = "Person " + i;
            ContactDAO.insertPersonInfo(p);
            users.append(",p").append(i);
        }
        ChatGroupBizInfo biz = new ChatGroupBizInfo();
        biz.bizDesc = new HashMap<>();
        Activity screen = Robolectric.buildActivity(CreateGroupBizPluginActivity.class, new Intent()
                .putExtra("users", users.toString()).putExtra("groupBizInfo", biz)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_select_vertical);
        assertNotNull(await(() -> list.getChildCount() > 0, 5000));
        return screen;
    }

    private static void takeOffTheBar(Activity screen) throws Exception {
        RecyclerView bar = screen.findViewById(R.id.recycler_select_horizontal);
        assertNotNull(await(() -> bar.getChildCount() == 1, 5000));
        bar.getChildAt(0).findViewById(R.id.delete).performClick();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }
}
