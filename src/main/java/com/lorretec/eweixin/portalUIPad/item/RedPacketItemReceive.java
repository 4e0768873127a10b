/*
 * Draws a received red-packet bubble and fills its title from the message JSON each time the item
 * is bound; the parent class supplies the sender's name and head icon. getContentView must run
 * first, since drawContentView and getMsgContentView use the views it stores in fields. The bubble
 * consumes long presses itself, and its menu holds at most a forward entry.
 */
package com.lorretec.eweixin.portalUIPad.item;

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
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;

import java.util.Map;

/**
 * Bubble for a received red packet whose content is JSON carrying a "message" text. A tap posts
 * message CLICK_MSG_REDPACKET with the local message id to the handler.
 */
public class RedPacketItemReceive extends ItemWithNameAndHeadIcon {

    ImageView file_logo;
    TextView title;
    TextView bottomTip;
    LinearLayout msgcontent_linearlayout;

    public RedPacketItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context, R.layout.item_redpacket_receive, null);
        file_logo = (ImageView) contentView.findViewById(R.id.iv_pic);    //消息图标
        title = (TextView) contentView.findViewById(R.id.tv_title);       //消息内容
        bottomTip = (TextView) contentView.findViewById(R.id.tv_bottom_tip);       //内容底部提示
        msgcontent_linearlayout = (LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout); //整个消息内容背景图

        return contentView;
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused across calls, so it is cleared first. Forward is offered for status
        // SEND_SUCCESS, RECEIVED or 4; any other status yields an empty array, not null.
        menuList.clear();
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
                || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED
                || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        // The parent draws the name and head icon before the JSON fields are applied.
        super.drawContentView(msg);

        // A parse or cast failure is caught below and logged, and in that case the listeners are
        // not attached again on this bind.
        try {
            Map<String, Object> jsonObject = JSONParser.parse(msg.content);
            final String red_packet_id = (String) jsonObject.get("red_packet_id");
            // Copied into a final local so the click listener posts the id of the message drawn
            // now.
            final int clickMsgLocalMsgId = msg.localMsgID;
            String message_temp = (String) jsonObject.get("message");              //显示在上方的文案
            Log.debug("RedPacket", message_temp);

            //设置标题
            if (message_temp != null && !"".equals(message_temp)) {
                // Non-empty text is shown on one line, at most 150 dp wide and cut with an
                // ellipsis at the end. For null or empty text the title keeps whatever it showed
                // before.
                title.setMaxWidth(AndroidUtil.dip2px(context, 150));
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setText(message_temp);
            }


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

            // Returning true consumes the long press, so no further long-click handling runs for
            // the bubble.
            msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

        } catch (Exception e) {
            Log.error("MessageItem", "parse UrlCard data failed", e);
            e.printStackTrace();
        }
    }

    @Override
    View getMsgContentView() {
        // Hands the bubble background to the parent class as this message's content view.
        return msgcontent_linearlayout;
    }
}
