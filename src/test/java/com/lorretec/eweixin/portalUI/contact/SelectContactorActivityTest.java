package com.lorretec.eweixin.portalUI.contact;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared contact picker as its callers use it: ChooseUtil opens SelectContactorActivity with the user
 * himself fixed, the user goes down the org tree and ticks two people, and the caller's callback gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectContactorActivityTest {

    /** The row of the screen's list that shows the text. */
    private static View row(Activity screen, String text) {
        ListView list = find(screen.getWindow().getDecorView(), ListView.class, View::isShown);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, t -> text.contentEquals(t.getText())) != null) return list.getChildAt(i);
        }
        throw new AssertionError(text + " is not listed");
    }

    private static void tap(Activity screen, String text) throws Exception {
        View row = row(screen, text);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        await(() -> false, 500);
    }

    /** The screen that the given one started. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        await(() -> false, 500);
        return next;
    }

    @Test
    public void pickerReturnsTheTwoPeopleTickedInTheOrgTree() throws Exception {
        try (AtStandInServer app = new AtStandInServer("alice", "alice-pass")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            List<ChatGroupMember> picked = new ArrayList<>();
            ChooseUtil.getInstance().choose(caller, null, ChooseUtil.getInstance().excludeSelf(), false, false, false);
            ChooseUtil.getInstance().addCallback(picked::addAll);

            Activity picker = next(caller);
            tap(picker, "Contacts");
            Activity tree = next(picker);
            tap(tree, "Lorretec Demo");
            tap(tree, "Research");
            CheckBox self = (CheckBox) row(tree, "Alice Chen").findViewById(R.id.checkBox);
            assertFalse("the user himself is fixed", self.isEnabled());
            row(tree, "Bob Li").findViewById(R.id.checkBox).performClick();
            row(tree, "Carol Wang").findViewById(R.id.checkBox).performClick();
            tree.findViewById(R.id.select_complete_text).performClick();

            assertNotNull(await(() -> picked.size() == 2, 5000));
            assertEquals(102, picked.get(0).memberID);
            assertEquals("Bob Li", picked.get(0).name);
            assertEquals(103, picked.get(1).memberID);
            assertEquals("Carol Wang", picked.get(1).name);
        }
    }
}
