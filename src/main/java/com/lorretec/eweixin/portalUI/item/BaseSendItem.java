/*
 * Draws the parts shared by chat items for outgoing messages: a failure icon, a sending spinner
 * and a read-receipt tip, each looked up lazily in contentView by ensureViewInit. drawContentView
 * maps the message's msgStats onto the icon and spinner. It also makes a tap on the failure icon
 * ask for confirmation before resending. For P2P, Group and Discuss sessions it fills the receipt
 * tip and posts SYNC_MESSAGE_REPORT to handler. sendErrorMsg resends on a worker thread and
 * reports back only through handler messages, while isMessageBetweenRecallAbleDuration reads a
 * global config value that subclasses use to gate their recall menu entry.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

/**
 * Subclasses call super.drawContentView before touching the card views, so the three indicator
 * fields are resolved by the time they use them.
 */
public abstract class BaseSendItem extends ItemWithNameAndHeadIcon{

    protected ImageView msg_error; // 消息发送失败标志

    protected ProgressBar sendWaiting; //发送中标志

    /**
     * Stays null when the layout has no broadcast_tip view; drawContentView then skips all receipt
     * handling.
     */
    protected TextView broadcastTip; //消息的已阅提示

    public BaseSendItem(Context context) {
        super(context);
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Must run before the visibility calls below, because the indicator fields start null and
        // are only looked up here on the first draw.
        ensureViewInit();
        // A msgStats value outside these four cases leaves both indicators as the previous draw
        // set them.
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED){
            msg_error.setVisibility(View.VISIBLE);
            sendWaiting.setVisibility(View.GONE);
        }else if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS){
            msg_error.setVisibility(View.GONE);
            sendWaiting.setVisibility(View.GONE);
        }else if(msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND){
            msg_error.setVisibility(View.GONE);
            sendWaiting.setVisibility(View.VISIBLE);
        }else if(msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED){
            msg_error.setVisibility(View.GONE);
            sendWaiting.setVisibility(View.GONE);
        }
        msg_error.setOnClickListener(null);
        // A tap first sends the close-keyboard broadcast, then shows a confirmation dialog; only
        // the sure button calls sendErrorMsg, and cancel does nothing.
        msg_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.info("MessageItem", "Error Msg onClick ");
                EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
                AlertDialogs dialog = new AlertDialogs(context);
                dialog.setTitle(context.getResources().getString(R.string.m02_kk_chat_send_fail_hint));
                dialog.setMessage(context.getResources().getString(R.string.m02_kk_chat_send_fail_sure_send));
                dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                    @Override
                    public void onSureListener(String editText) {
                        sendErrorMsg();
                    }

                    @Override
                    public void onCancleListener() {
                    }
                });
                dialog.show(BaseSendItem.this, false, false);
            }
        });
        // Receipt tips are handled only when the session is not Service, SigService or Broadcast
        // and the layout provides the tip view; otherwise the tip is left untouched.
        if(msg.messageSessionType != EMessageSessionType.Service && msg.messageSessionType != EMessageSessionType.SigService  && msg.messageSessionType != EMessageSessionType.Broadcast &&broadcastTip!=null) {
            // The tip starts visible only for SENDED or EXPIRED, with empty text and the main app
            // colour; the branches below then fill it in or hide it, so a SENDING tip stays hidden
            // while its state is synced.
            broadcastTip.setVisibility( msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED || msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED?View.VISIBLE:View.GONE);
            broadcastTip.setText("");
            broadcastTip.setTextColor(getResources().getColor(R.color.kk6_main_app_color));
            if(msg.messageSessionType == EMessageSessionType.P2P){
                if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED){ //消息发送成功
                    // In P2P the text only tells zero readers apart from at least one, based on
                    // readed_report_count.
                    broadcastTip.setText(msg.readed_report_count==0?context.getResources().getString(R.string.m02_message_report_p2p_unread):context.getResources().getString(R.string.m02_message_report_p2p_readed));
                    // Each SENDED draw posts a sync request with the server msgID in arg1, so
                    // handler can fetch newer receipt counts.
                    Message osMsg = handler.obtainMessage();
                    osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                    osMsg.arg1 = msg.msgID;
                    handler.sendMessage(osMsg);
                }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING && msg.msgID != -100){ //消息发送中，需要获取最新的已阅未阅状态
                    Message osMsg = handler.obtainMessage();
                    osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                    osMsg.arg1 = msg.msgID;
                    handler.sendMessage(osMsg);
                }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED){ //消息已过期，不能显示
                    broadcastTip.setVisibility(View.GONE);
                }
            }else if(msg.messageSessionType == EMessageSessionType.Group || msg.messageSessionType == EMessageSessionType.Discuss){
                if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED){ //消息发送成功
                    if(msg.readed_report_count == msg.report_count){
                        broadcastTip.setText(context.getResources().getString(R.string.m02_message_report_group_all_read));
                    }else{
                        // Example: report_count 5 and readed_report_count 2 give 3, shown as the
                        // number followed by the unread suffix string.
                        int unreadCount = msg.report_count-msg.readed_report_count;
                        broadcastTip.setText(unreadCount+context.getResources().getString(R.string.m02_message_report_group_unread));
                    }
                    Message osMsg = handler.obtainMessage();
                    osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                    osMsg.arg1 = msg.msgID;
                    handler.sendMessage(osMsg);
                }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING){
                    Message osMsg = handler.obtainMessage();
                    osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
                    osMsg.arg1 = msg.msgID;
                    handler.sendMessage(osMsg);
                }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED){ //消息已过期，不能显示
                    broadcastTip.setVisibility(View.GONE);
                }
                broadcastTip.setOnClickListener(null);
                // Only Group and Discuss tips open MessageReportActivity, passing localSessionId
                // and the server msgID as serverMsgId.
                broadcastTip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, MessageReportActivity.class);
                        i.putExtra("localSessionId",msg.localSessionId);
                        i.putExtra("serverMsgId",msg.msgID);
                        context.startActivity(i);
                    }
                });
            }
        }
    }

    /**
     * Looks each view up once in contentView and keeps the reference on later calls; an id the
     * layout lacks leaves its field null.
     */
    void ensureViewInit(){
        if(msg_error == null)
            msg_error = (ImageView)contentView.findViewById(R.id.send_error_pic);
        if(sendWaiting == null)
            sendWaiting = (ProgressBar)contentView.findViewById(R.id.sendWaiting);
        if(broadcastTip == null)
            broadcastTip = (TextView)contentView.findViewById(R.id.broadcast_tip);
    }

    /**
     * 点击消息发送失败时，发送消息
     */
    protected void sendErrorMsg(){
        // With no command connection the resend is not attempted: a toast is shown and the failure
        // icon stays up.
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if(connState == CommunicatorManagerInterface.ConnState.UN_CONNECT){
            CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_non_network));
            sendWaiting.setVisibility(View.GONE);
            msg_error.setVisibility(View.VISIBLE);
        }else{
            // The spinner replaces the error icon before the send starts, so the item shows
            // progress while the worker thread runs.
            sendWaiting.setVisibility(View.VISIBLE);
            msg_error.setVisibility(View.GONE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // sendFailedChatMessage runs off the calling thread; a result of 0 counts as
                    // success and any other value as failure.
                    int result = ChatModule.getInstance().sendFailedChatMessage(msg);
                    if(result == 0){
                        // msgStats is changed on the shared msg object before posting, so a later
                        // draw of this item shows the new state.
                        msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_SUCCESS;
                        Message m = handler.obtainMessage();
                        m.what = HandleEventConstants.SEND_ERROR_MSG_SUCCESS;
                        // Success posts SEND_ERROR_MSG_SUCCESS with localMsgID in arg1, while
                        // failure posts only REFRESH_ADAPTER.
                        m.arg1 = msg.localMsgID;
                        handler.sendMessage(m);
                    }else{
                        msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_FAILED;
                        Message m = handler.obtainMessage();
                        m.what = HandleEventConstants.REFRESH_ADAPTER;
                        handler.sendMessage(m);
                    }
                }
            }).start();
        }
    }

    /**
     * Returns whether msgTime, in seconds since the epoch, lies inside the recall window given in
     * seconds by the global config value kk_config_message_cancel_expire.
     */
    protected boolean isMessageBetweenRecallAbleDuration(long msgTime){
        boolean flag = true;
        String availableDurationStr = ConfigManager.getInstance().getGlobalConfig("kk_config_message_cancel_expire");

        // A missing or empty config value allows the action, as does one that fails to parse as an
        // int, through the catch below.
        if(availableDurationStr!=null&&!availableDurationStr.equals("")){

            try{
                int availableDuration = Integer.parseInt(availableDurationStr);
                // A window of 0 disables the action; a negative value matches neither branch and
                // keeps the default true.
                if(availableDuration==0){
                    flag = false;

                }else if(availableDuration>=0){
                    long curTime = System.currentTimeMillis()/1000;
                    // Example: a window of 120, msgTime 1000 and a current time of 1100 give 100 <
                    // 120, so true; at 1120 the difference equals the window and the result is
                    // false.
                    if(curTime-msgTime<availableDuration){
                        flag = true;
                    }else{
                        flag = false;
                    }
                }
            }catch (Exception e){
                flag = true;
            }
        }else{
            flag =true;//默认是可以操作的
        }

        return flag;
    }
}
