package com.lorretec.eweixin.portal.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import KK.SessionMessage;

import android.app.Application;
import android.content.Context;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The rules the chat jobs rest on, on the user database that the shipped schema creates:
 * a received message is stored and counted unread, a draft is kept, a recall turns the message
 * into a recall hint, and the session list puts pinned sessions first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatJobsTest {
    private static final int ME = 100;
    private static final int PEER = 200;
    private final ChatModule chat = ChatModule.getInstance();
    private File dbDir;

    @Before
    public void setUp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        dbDir = new File(ctx.getFilesDir(), "db" + System.nanoTime());
        dbDir.mkdirs();
        DBHelper.getInstance().init(ctx, new AssetDBVersionManager(ctx));
        DBHelper.getInstance().initDB("portaluser", 100, name -> new File(dbDir, name + ".db").getPath());
        DBHelper.getInstance().initDB("portalcommon", 100, name -> new File(dbDir, name + ".db").getPath());
        User me = new User();
        me.setUserId(ME);
        me.setUserName("me");
        me.setUserRealName("Me");
        setCurrUser(me);
        EWeixinBroadcastSender.getInstance().init(ctx);
        chat.context = ctx;
        chat.setCurrentLocalSessionId("");
    }

    @After
    public void tearDown() throws Exception {
        setCurrUser(null);
        DBHelper.getInstance().closeDB("portaluser");
        DBHelper.getInstance().closeDB("portalcommon");
    }

    private static void setCurrUser(User user) throws Exception {
        Field f = UserManager.class.getDeclaredField("currUser");
        f.setAccessible(true);
        f.set(UserManager.getInstance(), user);
    }

    /**
     * A P2P session with the peer as a session sync leaves it (server session 77), with
     * notifications off so that receiving posts none.
     */
    private ChatSession peerSession() {
        ChatSession s = chat.startChatSession(EMessageSessionType.P2P, PEER, "Peer", false);
        s.serverSessionId = 77;
        s.mobileMsgNotifyOff = true;
        ChatDAO.updateChatSession(s);
        return s;
    }

    private void receive(int msgID, int msgIdx, String text) throws Exception {
        receive(msgID, msgIdx, EContentType.PicText, chat.generateTextMsgJson(text).getBytes("utf-8"));
    }

    private void receive(int msgID, int msgIdx, EContentType type, byte[] content) throws Exception {
        SessionMessage m = new SessionMessage();
        m.msgID = msgID;
        m.msgIdx = msgIdx;
        m.msgType = EMessageType.Common;
        m.sender = PEER;
        m.senderName = "Peer";
        m.receiver = ME;
        m.sendTime = 1000 + msgIdx;
        m.contentType = type;
        m.content = content;
        m.sessionType = EMessageSessionType.P2P;
        m.sessionID = 77;
        m.msgFlag = "";
        m.atMemberIDList = new int[0];
        // What the receive thread does with each pushed message.
        Method deal = ChatModule.class.getDeclaredMethod("dealReceivedChatMessage", SessionMessage.class);
        deal.setAccessible(true);
        deal.invoke(chat, m);
    }

    @Test
    public void receivedMessageIsStoredAndCountedUnreadOnce() throws Exception {
        ChatSession s = peerSession();
        receive(501, 1, "hello");
        receive(502, 2, "second");
        receive(502, 2, "second");   // the same message pushed again

        ChatSessionMessage stored = chat.getChatsesseionMsgServerMsgID(s.localSessionId, 501);
        assertNotNull(stored);
        assertEquals(PEER, stored.senderId);
        ChatSession after = chat.getChatSession(s.localSessionId);
        assertEquals(2, after.maxMessageIndex);
        assertEquals(0, after.userReadIndex);
        assertEquals(2, after.maxMessageIndex - after.userReadIndex);
        assertEquals(2, chat.getSessionMessages(s.localSessionId, 0f, 10f).size());
    }

    @Test
    public void draftIsKeptAndClearedWithTheSession() {
        ChatSession s = peerSession();
        chat.saveDraft(s.localSessionId, "half a sentence");
        assertEquals("half a sentence", chat.getDraft(s.localSessionId));
        assertEquals("half a sentence", chat.getChatSession(s.localSessionId).draft);
        chat.saveDraft(s.localSessionId, "");
        assertNull(chat.getDraft(s.localSessionId));
    }

    @Test
    public void recallTurnsTheMessageIntoARecallHint() throws Exception {
        ChatSession s = peerSession();
        receive(701, 1, "oops");
        String hint = chat.dealCommandMessage(s.localSessionId, chat.generatereCallMessageJson(701, 1), PEER, "Peer", false);

        assertTrue(hint, hint.startsWith("Peer"));
        assertTrue(hint, hint.contains(context().getString(com.jrmf360.rplib.R.string.m02_cancel_a_message)));
        assertEquals(11, chat.getChatsesseionMsgServerMsgID(s.localSessionId, 701).localMsgType);
    }

    @Test
    public void sessionListPutsPinnedSessionsFirstThenNewest() {
        ChatSession a = chat.startChatSession(EMessageSessionType.P2P, 301, "A", false);
        ChatSession b = chat.startChatSession(EMessageSessionType.P2P, 302, "B", false);
        ChatSession c = chat.startChatSession(EMessageSessionType.P2P, 303, "C", false);
        chat.updateChatSessionLastMsgSendTime(a.localSessionId, 100);
        chat.updateChatSessionLastMsgSendTime(b.localSessionId, 300);
        chat.updateChatSessionLastMsgSendTime(c.localSessionId, 200);
        ChatDAO.updateSessionSetTopTime(a.localSessionId, 5);

        List<ChatSession> list = chat.getSessionList(0, 10);
        assertEquals(3, list.size());
        assertEquals(a.localSessionId, list.get(0).localSessionId);
        assertEquals(b.localSessionId, list.get(1).localSessionId);
        assertEquals(c.localSessionId, list.get(2).localSessionId);
        // a page of two: the pinned session is on it, at the top, though both others are newer
        List<ChatSession> page = chat.getSessionList(0, 2);
        assertEquals(2, page.size());
        assertEquals(a.localSessionId, page.get(0).localSessionId);
        assertEquals(b.localSessionId, page.get(1).localSessionId);
        List<ChatSession> next = chat.getSessionList(2, 2);
        assertEquals(1, next.size());
        assertEquals(c.localSessionId, next.get(0).localSessionId);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** ChatDAO.searchSessionFile (both overloads): a file message whose content does not parse is skipped, no crash. */
    @Test
    public void fileSearchSkipsAFileMessageWhoseContentDoesNotParse() throws Exception {
        ChatSession s = peerSession();
        receive(901, 1, EContentType.File, "{\"filename\":\"report.pdf\",\"uri\":".getBytes("utf-8"));   // cut short
        assertNotNull(chat.getChatsesseionMsgServerMsgID(s.localSessionId, 901));

        // searching the session's files for "report" lists nothing instead of crashing
        assertEquals(0, chat.searchSessionFile(s.localSessionId, "report").size());
        assertEquals(0, chat.searchSessionFile(s.localSessionId, "report", 10).size());
    }

    /** ChatDAO.replyTextAction: a reply whose quoted message is neither here nor on the server keeps its own text. */
    @Test
    public void replyToAMessageNotHereKeepsItsOwnContent() throws Exception {
        ChatSession s = peerSession();
        String json = "{\"replyedID\":200,\"replyedName\":\"Peer\",\"replyedMsgId\":999,\"replyedMsgIndex\":1,"
                + "\"replyContent\":{\"content\":[{\"type\":0,\"text\":\"my answer\"}]}}";
        receive(801, 1, EContentType.Reply, json.getBytes("utf-8"));
        Field conn = CommunicatorManager.class.getDeclaredField("commandConn");
        conn.setAccessible(true);
        Object old = conn.get(CommunicatorManager.getInstance());
        conn.set(CommunicatorManager.getInstance(), new CmdConnection("COMMAND"));   // not connected: the fetch fails
        ChatSessionMessage reply;
        try {
            reply = chat.getChatsesseionMsgServerMsgID(s.localSessionId, 801);
        } finally {
            conn.set(CommunicatorManager.getInstance(), old);
        }
        assertEquals(ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE, reply.localMsgType);
        assertEquals("my answer", ((List<MessageResPTMsg>) reply.contentObjList).get(0).content);
        assertEquals("Peer", ((ChatSessionMessage) reply.contentObj).senderName);
    }
}
