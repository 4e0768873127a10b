package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertNotNull;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The read report of a broadcast, logged in as bob at the stand-in server (the data file's broadcast is his). */
@RunWith(RobolectricTestRunner.class)
public class BroadcastReportTest {

    /** Bob pulls the list of those who have not read it down to refresh it: the refresh ends once the server answered. */
    @Test
    public void pullToRefreshEnds() throws Exception {
        try (AtStandInServer at = new AtStandInServer("bob", "bob-pass")) {
            ChatSession session = await(() -> {
                for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                    if (s.sessionType == EMessageSessionType.Broadcast) return s;
                }
                return null;
            }, 30000);
            assertNotNull("the broadcasts", session);
            // its chat fetches the broadcast from the server
            Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", session.localSessionId)).setup();
            List<ChatSessionMessage> sent = await(() -> {
                List<ChatSessionMessage> l = ChatModule.getInstance().getSessionMessages(session.localSessionId, 0f, 100000f);
                return l.isEmpty() ? null : l;
            }, 30000);
            assertNotNull("the broadcast", sent);
            // its read report opens on the list of those who have not read it
            Activity report = Robolectric.buildActivity(BroadcastReportActivity.class,
                    new Intent().putExtra("msgID", sent.get(0).msgID)).setup().get();
            XListView list = await(() -> find(report.getWindow().getDecorView(), XListView.class, View::isShown), 10000);
            assertNotNull(list);
            AtStandInServer.pullDown(list);
            assertNotNull("the refresh shows", find(list, TextView.class, t -> "\u2026".contentEquals(t.getText())));
            assertNotNull("the refresh ends", await(() -> find(list, TextView.class, t -> "\u2026".contentEquals(t.getText())) == null, 10000));
        }
    }
}
