/*
 * Draws a sent red-packet bubble. getContentView stores the views; drawContentView fills the title
 * from the message JSON and makes a tap post a click event to the handler; getSupportMenu builds
 * the menu from the message state. Which entries appear depends on the send status, the session's
 * kickoff property, the session type and how long ago the message was sent.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;

import java.util.Map;

public class RedPacketItemSend extends BaseSendItem {
    ImageView file_logo;
    TextView title;
    TextView bottomTips;
    LinearLayout msgcontent_linearlayout;

    public RedPacketItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context, R.layout.item_redpacket_send, null);
        file_logo = (ImageView) contentView.findViewById(R.id.iv_pic);    //消息图标,暂时不用
        title = (TextView) contentView.findViewById(R.id.tv_title);       //消息内容
        bottomTips = (TextView) contentView.findViewById(R.id.tv_bottom_tip);       //内容底部提示
        msgcontent_linearlayout = (LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout); //整个消息内容背景图

        return contentView;
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Entries are offered only for status SEND_SUCCESS or 4; for any other status the result
        // is an empty array.
        menuList.clear();
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
                || msg.msgStats == 4) {
            // Recall is added only when all of these hold: not isFromYourself, a locally sent
            // message, a kickoff property that is absent or "false", a session that is not
            // Service, and a send time inside the recall window. For example, a sent message whose
            // kickoff is "true" gets only Forward.
            String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
            if (!isFromYourself && msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND && (kickoff == null || kickoff.equals("false")) && session.sessionType != EMessageSessionType.Service) {
                if (isMessageBetweenRecallAbleDuration(msg.sendTime))//添加撤回菜单 必须小于指定时间
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            // Forward is added after any recall entry, so recall, when present, is listed first.
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        // The base class draws the common send-side parts before the JSON fields are applied.
        super.drawContentView(msg);

        try {
            // A parse or cast failure jumps to the catch below, which logs it and leaves the title
            // and listeners as they were.
            Map<String, Object> jsonObject = JSONParser.parse(msg.content);
            String message_temp = (String) jsonObject.get("message");              //显示在上方的文案
            // Captured at bind time so the listener posts the id of the message drawn now.
            final int clickMsgLocalMsgId = msg.localMsgID;

            //设置标题
            if (message_temp != null && !"".equals(message_temp)) {
                // Non-empty text is shown on one line, at most 150 dp wide and ellipsized at the
                // end; null or empty text leaves the title unchanged.
                title.setMaxWidth(AndroidUtil.dip2px(context, 150));
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setText(message_temp);
            }

            // Posts CLICK_MSG_REDPACKET with the message's local id. NoDoubleClickListener filters out repeated
            // quick taps.
            msgcontent_linearlayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Log.debug("MessageItem", "用户点击了自己发送的红包");
                            Message message = new Message();
                            message.what = HandleEventConstants.CLICK_MSG_REDPACKET;
                            message.arg1 = clickMsgLocalMsgId; //当前点击消息的在数据库中的id
                            handler.sendMessage(message);
                        }
                    }
            );

            // Returning true consumes the long press on the bubble.
            msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } catch (Exception e) {
            Log.error("MessageItem", "parse RedPacket data failed", e);
            e.printStackTrace();
        }

    }

    @Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }


}
