/*
 * Draws a red-packet bubble for a sent message and reports taps to the item's handler.
 * getContentView inflates the layout and keeps its views in fields. drawContentView fills those
 * fields after the superclass draw, taking the greeting from the JSON in the message content.
 * getSupportMenu builds the menu entries and adds a recall entry before forward when the sender
 * may still take the packet back.
 */
package com.lorretec.eweixin.portalUI.item;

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
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;

import java.util.Map;

public class RedPacketItemSend extends BaseSendItem{
    public RedPacketItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(this.context, R.layout.item_redpacket_send,null);
        file_logo = (ImageView)convertView.findViewById(R.id.iv_pic);
        title = (TextView)convertView.findViewById(R.id.tv_title);
        bottomTips = (TextView)convertView.findViewById(R.id.tv_bottom_tip);
        msgcontent_linearlayout = (LinearLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage message) {

        super.drawContentView(message);
        try{
            //读取红包标题（message字段）
            Map<String,Object> data = (Map)JSONParser.parse(message.content);
            String result = (String) data.get("message");
            // Copied into a final local so the click listener sends the id of the message drawn
            // now and not a later one.
            final int localMsgID = message.localMsgID;
            if(result != null && !"".equals(result)){
                title.setMaxWidth(AndroidUtil.dip2px(context,150));
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setText(result);
            }

            // Repeated taps are filtered out; the handler gets CLICK_MSG_REDPACKET with the local message
            // id in arg1.
            msgcontent_linearlayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Log.debug("MessageItem","用户点击了自己发送的红包");
                    Message msg = new Message();
                    msg.what = HandleEventConstants.CLICK_MSG_REDPACKET;
                    msg.arg1 = localMsgID;
                    handler.sendMessage(msg);
                }
            });
            msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consuming the long press means the bubble gives no further long-press
                    // response.
                    return true;
                }
            });
        }catch(Exception e){
            // A parse or cast failure is only logged, and the bubble is then left without the
            // listeners above.
            Log.error("MessageItem","parse RedPacket data failed",e);
            e.printStackTrace();
        }
    }

    /**
     * 根据消息状态，返回消息支持的菜单
     */
    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is shared and refilled on each call, so it is cleared first.
        menuList.clear();
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == 4){
            // Recall is offered only when this session property is null or "false". Any other
            // value hides the recall entry.
            String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
            // All four conditions must hold: isFromYourself is false, the message is a local send,
            // the kickoff check passes, and the session is not a Service session.
            if (!isFromYourself&&msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND&&(result==null||result.equals("false"))&&
                    session.sessionType!= EMessageSessionType.Service){
                // The time allowed is measured from sendTime. Outside it, only forward is offered,
                // and when it applies the recall entry is listed first.
                if (isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    menuList.add(this.context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(this.context.getResources().getString(R.string.m02_msg_control_forward));
        }
        // Statuses other than send success and 4 give an empty array.
        String[] menus=new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }

    ImageView file_logo;
    /*标题*/
    TextView title;
    /*底部的提示*/
    TextView bottomTips;
    /*会话内容的框*/
    LinearLayout msgcontent_linearlayout;
}
