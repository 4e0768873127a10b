/*
 * Renders an outgoing text chat message. getContentView inflates the send layout and caches its
 * views, and drawContentView fills in the text; for broadcasts it swaps the send-status indicators
 * for a receipt tip whose wording and click target depend on the message's age and on delivery
 * state from ChatModule. A double-tap on the text opens the full text, and a long press calls
 * checkLongClickEvent. getSupportMenu decides which of copy, recall and forward are offered, and
 * getForwardMsg creates a copy of the text in another session.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.BroadcastReportActivity;
import com.lorretec.eweixin.portalUI.chat.BroadcastReportAllReadActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

public class TextItemSend extends BaseSendItem{
    LinearLayout contentLayout;
    LinearLayout cellLeftBoder;
    TextView content;
    TextView viewMore;
    TextView broadcastTip;//广播显示情况文本
    /**
     * Milliseconds of the pending first tap, or 0 when none is pending; it is kept across
     * drawContentView calls on this item.
     */
    long doubleClickAnchor = 0;

    public TextItemSend(Context context){
        super(context);
    }


    @Override
    View getContentView() {
        View contentView = View.inflate(context,R.layout.item_text_send,null);
        contentLayout = (LinearLayout)contentView.findViewById(R.id.msgcontent_linearlayout);
        cellLeftBoder = (LinearLayout)contentView.findViewById(R.id.cell_left_border);
        content = (TextView)contentView.findViewById(R.id.chat_item_content);
        viewMore = (TextView)contentView.findViewById(R.id.viewmore);
        broadcastTip = (TextView)contentView.findViewById(R.id.broadcast_tip);
        return contentView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        //设置文本
        String text = (String)msg.contentObj;
        SpannableString sn = FaceModule.convertStringNew(context, text, true, false);
        // Link colouring is applied to the emoji-converted text before any search highlight, so
        // the highlight span is added last and covers the whole string.
        sn = FaceModule.setLinkColor(text, sn);
        if (msg.fromSearch) {
            //高亮
            sn.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA00")), 0, sn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.setText(sn);
        //设置链接
        content.setMovementMethod(LinkMovementMethod.getInstance());

        //广播显示情况文本设置
        if (msg.messageSessionType == EMessageSessionType.Broadcast) {
            // For a broadcast, the error marker, waiting indicator and left border are hidden and
            // the tip is shown in their place.
            msg_error.setVisibility(View.GONE);
            sendWaiting.setVisibility(View.GONE);
            cellLeftBoder.setVisibility(View.GONE);
            broadcastTip.setVisibility(View.VISIBLE);
            //获取未读信息数量
            int count = ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size();
            //判断当前时间是否在发送时间起第三天之后
            long curTime = System.currentTimeMillis() / 1000;
            // sendTime is compared with the clock divided by 1000, so it is read as seconds
            // against a limit of 259200 s. A broadcast sent 300000 s ago always shows the
            // receiver-detail text. One sent 100000 s ago shows the unread count, the all-read
            // text, or the receiver detail, depending on checkBroadcastSended and the count.
            long msgTime = msg.sendTime;
            if (curTime - msgTime > 60 * 60 * 24 * 3) {
                broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
            } else {
                if (ChatModule.getInstance().checkBroadcastSended(msg)) {//显示接收情况
                    // count is the size of the unread report list; for example, 3 produces "3"
                    // followed by the unread-count string.
                    if (count > 0) {
                        broadcastTip.setText(count + context.getResources().getString(R.string.m02_str_broadcast_unread_count));
                    } else {
                        broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_all_readed));
                    }
                } else {//未发送完成，显示收信人
                    broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                }
            }
            // At tap time the handler recomputes the age and the unread list rather than reusing
            // the values above, so routing follows the state when the tap happens. Past 3 days it
            // opens the receiver list; otherwise it opens the all-read screen only for a sent
            // broadcast with no unread entries, and the report screen in every other case.
            broadcastTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断当前时间是否在发送时间起第三天之后
                    long curTime = System.currentTimeMillis() / 1000;
                    long msgTime = msg.sendTime;
                    if (curTime - msgTime > 60 * 60 * 24 * 3) {
                        Intent intent = new Intent(context, BroadcastReceiverActivity.class);
                        intent.putExtra("msgID", msg.msgID);
                        context.startActivity(intent);
                    } else {
                        if (ChatModule.getInstance().checkBroadcastSended(msg) && ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size() == 0) {//广播完成且全部接受
                            //跳转到接收全员界面
                            Intent intent = new Intent(context, BroadcastReportAllReadActivity.class);
                            intent.putExtra("msgID", msg.msgID);
                            context.startActivity(intent);
                        } else {//未完成或有未读
                            Intent intent = new Intent(context, BroadcastReportActivity.class);
                            intent.putExtra("msgID", msg.msgID);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
        content.setOnTouchListener(null);
        // This is the same detector as on the receive item; returning false leaves links and long
        // presses working.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                    }else {
                        // A second down within 1000 ms opens the full text and clears the anchor;
                        // a later down starts a new anchor.
                        if((System.currentTimeMillis() - doubleClickAnchor) < 1000){
                            performDoubleClick();
                            doubleClickAnchor = 0;
                        }else {
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                return false;
            }
        });
        content.setOnLongClickListener(null);
        // Consumes the long press so no click follows it; the view is tagged "1" after
        // checkLongClickEvent.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                checkLongClickEvent();
                view.setTag("1");
                return true;
            }
        });
    }


    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused, so it is cleared first. The order is copy, then recall if allowed,
        // then forward, and recall and forward appear only for the send-success status or status
        // 4.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == 4){
            if(!isFromYourself){
                // A missing "kickoff" property counts as not kicked out, as does the value
                // "false"; any other value hides recall.
                String result=ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
                //非广播消息、未被踢出且在可撤回时限内时可撤回
                if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND && msg.messageSessionType != EMessageSessionType.Broadcast && (result == null || result.equals("false")) && session.sessionType != EMessageSessionType.SigService && isMessageBetweenRecallAbleDuration(msg.sendTime)){
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            // 可转发
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * Sends the raw text, without emoji or link spans, to DoubleViewMessageActivity.
     */
    void performDoubleClick() {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", (String)msg.contentObj);
        context.startActivity(intent);
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // Creates a new text message from the raw content in the target session, then returns the
        // copy ChatModule stores under the new local IDs.
        String jsonStr = ChatModule.getInstance().generateTextMsgJson((String) msg.contentObj);
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,receiverId, msg.contentType, jsonStr, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }
}
