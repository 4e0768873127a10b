package com.lorretec.easymi.was.plugin.im;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.DBManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The member list of the cooperation group screen: a member the user ticks keeps its tick while the list
 * scrolls, and no other member shows it.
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

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }
}
