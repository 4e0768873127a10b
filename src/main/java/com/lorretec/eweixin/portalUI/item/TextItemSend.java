/*
 * Renders a text message on the sender's side, inside the frame that BaseSendItem provides. The
 * text goes through the same path as on the receiving side: it is turned into a clickable
 * SpannableString, then touch and long-press listeners are rebound on every draw, and a quick
 * double tap opens DoubleViewMessageActivity. Broadcast messages get extra handling. Their send
 * progress and error views are hidden, broadcastTip shows either the read counts or an expiry
 * note, a report sync is posted to the inherited handler, and tapping the tip opens either
 * MessageReportActivity or BroadcastReceiverActivity. The menu adds a recall entry only when
 * several conditions on the message and session all hold.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;

public class TextItemSend extends BaseSendItem {
    TextView content;
    LinearLayout contentLayout;
    TextView viewMore;
    TextView broadcastTip;
    LinearLayout cellLeftBoder;
    private ImageView mTv_chat_space;
    /**
     * Time in milliseconds of the first tap of a pending pair, or 0 when none is pending; it
     * survives rebinding because it is a field.
     */
    long doubleClickAnchor = 0L;
    public TextItemSend(Context context) {
        super(context);
    }  
    /**
     * 初始化并获取消息内容区域布局加载器
     */
    @Override
    View getContentView() {
        // Must run before drawContentView, which uses every view cached here, including
        // broadcastTip and mTv_chat_space on the broadcast path.
        View contentView = View.inflate(context, R.layout.item_text_send, null);  
        contentLayout = (LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout);
        cellLeftBoder = (LinearLayout) contentView.findViewById(R.id.cell_left_border);
        content = (TextView) contentView.findViewById(R.id.chat_item_content);
        viewMore = (TextView) contentView.findViewById(R.id.viewmore);
        broadcastTip = (TextView) contentView.findViewById(R.id.broadcast_tip);
        mTv_chat_space=(ImageView) contentView.findViewById(R.id.chat_space);

        return contentView;
    }
    /**
     * 在消息内容区域绘制消息内容
     */
 	@Override
    void drawContentView(ChatSessionMessage msg) {
 		super.drawContentView(msg);
        String text=(String) msg.contentObj;
 		// FaceModule is called statically, so this per-item flag is set immediately before the
 		// conversion calls. That way they run with this item's value and not one left over from
 		// another item.
 		FaceModule.setIsFormPulg(isFormPulgin);
        SpannableString sn = FaceModule.convertStringNew(context, text, true,false);
        // setLinkColor receives both the raw text and the converted spans, and its result replaces
        // sn.
        sn = FaceModule.setLinkColor(text, sn);
        content.setText(sn);
        content.setMovementMethod(LinkMovementMethod.getInstance());  
        /**设置广播消息阅读状态*/
        if (msg.messageSessionType==EMessageSessionType.Broadcast){
            //发送过程状态消息：本地发送错误的图标，发送进度图标等控件隐藏
            msg_error.setVisibility(View.GONE);
            // The tip and the spacer image are hidden first and shown again only for SENDED or
            // EXPIRED. A recycled view therefore never keeps the tip from a message it showed
            // earlier.
            sendWaiting.setVisibility(View.GONE);

            broadcastTip.setVisibility(View.GONE);
            mTv_chat_space.setVisibility(View.GONE);
            if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED){//已报告送达
                broadcastTip.setVisibility(View.VISIBLE);
                //广播消息是全部已读，还是部分已读的显示
                if (msg.readed_report_count == msg.report_count) {//全部已读
                    broadcastTip.setText(context.getResources().getString(R.string.m02_message_report_group_all_read));
                }else {//部分已读

                    int unreadCount = msg.report_count - msg.readed_report_count;//未读人数
                    broadcastTip.setText(unreadCount+context.getResources().getString(R.string.m02_message_report_group_unread));
                }

                // Both SENDED and SENDING post SYNC_MESSAGE_REPORT with the server msgID in arg1 to the
                // handler. EXPIRED posts nothing.
                Message osMsg = handler.obtainMessage();
                osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                osMsg.arg1 = msg.msgID; //要刷新的消息id
                handler.sendMessage(osMsg);
            }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING){//未报告送达

                // No tip is shown while the report is still SENDING; only the sync request is
                // posted.
                Message osMsg = handler.obtainMessage();
                osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                osMsg.arg1 = msg.msgID; //要刷新的消息id
                handler.sendMessage(osMsg);
            }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED){//广播消息已过期
                broadcastTip.setVisibility(View.VISIBLE);
                broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));

            }
            //广播消息阅读详情的点击响应
            broadcastTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED){//消息已报告送达，查看阅读报告
                        Intent intent = new Intent(context,MessageReportActivity.class);
                        intent.putExtra("localSessionId",msg.localSessionId);
                        intent.putExtra("serverMsgId",msg.msgID);
                        context.startActivity(intent);
                    }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED){//消息已过期
                        Intent intent = new Intent(context,BroadcastReceiverActivity.class);
                        intent.putExtra("msgID",msg.msgID);
                        context.startActivity(intent);
                    }else{//消息未报告送达，隐藏提示用户的文字
                        broadcastTip.setVisibility(View.GONE);
                    }
                }
            });
        }


        content.setOnTouchListener(null);
        content.setOnTouchListener(new View.OnTouchListener() {         
            @Override
            public boolean onTouch(View v, MotionEvent event) {               
                // A second ACTION_DOWN within 1000 ms of the stored one opens the viewer and
                // resets the anchor to 0; a later one restarts the pair. Taps at 0 and 400 ms give
                // a double click at 400.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {                          
                    if (doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            performDoubleClick();
                            doubleClickAnchor = 0;
                        } else {
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                // Returning false leaves the tap unconsumed, so link spans and long-press
                // detection still get it.
                return false;
            }
        });

        content.setOnLongClickListener(null);
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {                    
                // Returning true consumes the long press so no click follows; the view is tagged
                // "1" after the check.
                checkLongClickEvent();
                v.setTag("1");
                return true;
            }                
        });
        BaseRefreshStrategy strategy=new TextSizeStrategy(15);
        strategy.refreshSelf(content);
    }

    /**
     * 设置消息设置的菜单项
     */
    @Override
    String[] getSupportMenu() throws Exception {
        // Copy is always first. For send-success or status 4, forward is added last, and recall
        // may be inserted before it. Recall needs all of these: isFromYourself is false,
        // localMsgType is LOCAL_MSG_TYPE_SEND, the message is not a broadcast, "kickoff" is null
        // or "false", the session is not Service, and sendTime falls within the recall duration. A
        // failure on any of them leaves [copy, forward].
        menuList.clear();
        //复制菜单
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
//        消息状态为已发送成功或已读的，添加撤回功能
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats==4){
            if (! isFromYourself){
                // The "kickoff" session property is read before the other checks; a missing value
                // (null) counts the same as "false".
                String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");

                boolean isE4LOrNo = msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
                if(isE4LOrNo){
                    if(msg.messageSessionType!= EMessageSessionType.Broadcast &&(result==null||result.equals("false"))){
                        // session is an inherited field, and the session type is checked before
                        // the time-window call.
                        if(session.sessionType != EMessageSessionType.Service && this.isMessageBetweenRecallAbleDuration(msg.sendTime)){
                            menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                        }
                    }
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        // The array is sized to the list, so toArray fills it in menu order.
        String[] menus=new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    /**
     * 双击事件处理
     */
    void performDoubleClick(){                    
        Intent intent = new Intent();               
        intent.setClass(context,DoubleViewMessageActivity.class);
        // The full text is passed to the viewer as the "messageContent" extra.
        intent.putExtra("messageContent", (String)this.msg.contentObj);
        context.startActivity(intent);
    }
    /**
     * 生成转发消息实体
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType,int receiverId) {
        // Builds a new text message for the target session type and receiver from the same text
        // and contentType. It then returns the copy ChatModule holds, found by local session and
        // local message id.
        String jsonStr = ChatModule.getInstance().generateTextMsgJson((String)msg.contentObj);
        ChatSessionMessage forwardMsg =  ChatModule.getInstance().createMessage(forwardSessionType,receiverId , msg.contentType ,jsonStr, 0);       
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }
    /**
     * 返回消息内容区域容器view
     */
    @Override
    View getMsgContentView() {
        // Returns the text's container layout; it is null until getContentView runs.
        return contentLayout;
    }
}
