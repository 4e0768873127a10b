package com.lorretec.eweixin.portalUIPad.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import KK.EMessageSessionType;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The pad's chat bubbles of text and multi-part messages, drawn for the chat rows while logged in as alice at the
 * stand-in server: a double tap opens the full text, a blank text part is left out, and the sender's name shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class PadChatItemsTest {
    private AtStandInServer at;
    private Activity screen;
    private ChatSession withBob;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer("alice", "alice-pass");
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        withBob = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 102, "Bob", false);
        assertNotNull(withBob);
    }

    @After
    public void tearDown() {
        at.close();
    }

    private ChatSessionMessage message(ChatSession session, Object content) {
        ChatSessionMessage m = new ChatSessionMessage();
        m.localSessionId = session.localSessionId;
        m.messageSessionType = session.sessionType;
        m.msgStats = 1;
        m.sendTime = System.currentTimeMillis() / 1000;
        m.previousMsgTime = m.sendTime;
        m.contentObj = content;
        return m;
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A single tap long ago does not spoil a later double tap: the full text opens. */
    @Test
    public void doubleTapAfterAnEarlierSingleTapOpensTheFullText() throws Exception {
        TextItemSend item = new TextItemSend(screen);
        item.draw(message(withBob, "See you at five"));
        tap(item.content);
        Thread.sleep(1200);
        tap(item.content);
        tap(item.content);
        assertNotNull("the full text opens", AtStandInServer.started(screen, DoubleViewMessageActivity.class));
    }

    /** A picture-and-text message: a blank text part gets no line, and a text part shows with its spaces. */
    @Test
    public void blankTextPartIsLeftOutAndSpacesStay() throws Exception {
        MessageResPTMsg text = new MessageResPTMsg();
        text.type = 0;
        text.content = "See you at five";
        MessageResPTMsg blank = new MessageResPTMsg();
        blank.type = 0;
        blank.content = " \t ";
        ChatSessionMessage m = message(withBob, null);
        m.contentObjList = Arrays.asList(text, blank);
        MultiTPItemSend item = new MultiTPItemSend(screen);
        item.draw(m);
        assertEquals(1, item.multiMsgLine.getChildCount());
        assertEquals("See you at five", ((TextView) item.multiMsgLine.getChildAt(0)).getText().toString());
    }

    /** In the chat with oneself, a message from the phone after one from the PC shows its sender's name. */
    @Test
    public void nameShowsAgainAfterAMessageFromThePc() throws Exception {
        ChatSession self = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P,
                UserManager.getInstance().getCurrUserID(), "Alice", false);
        TextItemReceive item = new TextItemReceive(screen);
        ChatSessionMessage fromPc = message(self, "from the PC");
        fromPc.senderName = "Alice";
        fromPc.data2 = "001";
        item.draw(fromPc);
        assertEquals(View.GONE, item.name.getVisibility());
        ChatSessionMessage fromPhone = message(self, "from the phone");
        fromPhone.senderName = "Alice";
        item.draw(fromPhone);
        assertEquals(View.VISIBLE, item.name.getVisibility());
    }
}
