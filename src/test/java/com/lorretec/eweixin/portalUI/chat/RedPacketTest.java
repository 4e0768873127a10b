package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import KK.EContentType;
import KK.SessionMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jrmf360.rplib.R;
import com.jrmf360.rplib.ui.RedPacketActivity;
import com.lorretec.eweixin.portalUI.item.RedPacketItemSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * Red packets in the chat at the stand-in server, logged in as bob where the corp has them
 * ("kk_config_im_redpacket"): the tool grid offers the red packet; the packet that the red packet client hands back
 * (the test answers its screen as paid, which the stand-in never does) goes to alice as a red packet message, and a tap
 * on it opens that packet through the client.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void sendsThePacketTheClientHandsBackAndOpensIt() throws Exception {
        try (AtStandInServer at = new AtStandInServer(AtStandInServer.data(Collections.singletonMap("kk_config_im_redpacket", "1")), "bob", "bob-pass")) {
            try (AtStandInServer.Peer alice = at.peer("alice", "alice-pass")) {
                assertEquals(0, alice.send(102, "Happy new year"));
                KKChatMessageActivity chat = AtStandInServer.chatWith(101, "Happy new year");
                View list = chat.findViewById(R.id.chat_session_listview);

                chat.findViewById(R.id.chat_tools_btn).performClick();
                GridView tools = (GridView) chat.findViewById(R.id.chat_tool_grid);
                assertNotNull(await(() -> tools.getChildCount() > 0, 5000));
                int redPacket = -1;
                for (int i = 0; i < tools.getChildCount(); i++) {
                    if (texts(tools.getChildAt(i)).contains(chat.getString(R.string.chat_tool_red_packet))) redPacket = i;
                }
                assertEquals(texts(tools), 4, redPacket);
                shadowOf(tools).performItemClick(redPacket);
                ShadowActivity.IntentForResult send = shadowOf(chat).getNextStartedActivityForResult();
                assertEquals(RedPacketActivity.class.getName(), send.intent.getComponent().getClassName());
                // the red packet screen answers as paid: the envelope that the client hands back
                shadowOf(chat).receiveResult(send.intent, Activity.RESULT_OK, new Intent().putExtra("envelopesID", "rp-2024")
                        .putExtra("envelopeName", "Red packet").putExtra("envelopeMessage", "Best wishes"));

                SessionMessage got = alice.await(c -> c.contains("rp-2024") && c.contains("Best wishes"), 30000);
                assertNotNull(got);
                assertEquals(EContentType.RedPacket, got.contentType);
                assertEquals(102, got.sender);

                RedPacketItemSend packet = await(() -> find(list, RedPacketItemSend.class, i -> texts(i).contains("Best wishes")), 10000);
                assertNotNull(texts(list), packet);
                packet.findViewById(R.id.msgcontent_linearlayout).performClick();
                Intent open = await(() -> AtStandInServer.started(chat, RedPacketActivity.class), 5000);
                assertNotNull("the packet opens through the red packet client", open);
                assertEquals("rp-2024", open.getStringExtra("envelopesID"));
            }
        }
    }
}
