/*
 * Base for chat items the current user sent. On each draw it sets the failed and sending
 * indicators from the message status. For P2P, group and discuss sessions it also shows a
 * read-report tip and posts SYNC_MESSAGE_REPORT requests to the inherited handler. Subclasses call
 * super.drawContentView first, which looks up the three status views from contentView through
 * ensureViewInit. Tapping the failure icon asks for confirmation, and then sendErrorMsg resends on
 * a worker thread and reports back through the handler; isMessageBetweenRecallAbleDuration lets
 * subclasses decide whether recall is still offered, based on a global config value in seconds.
 */
package com.lorretec.eweixin.portalUIPad.item;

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
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public abstract class BaseSendItem extends ItemWithNameAndHeadIcon{
	/**
	 * 发送失败按钮
	 */
	protected ImageView msg_error;
	/**
	 * 发送中状态显示的进度图标
	 */
	protected ProgressBar sendWaiting;
	/**
	 * 广播提示，用于显示群广播 都已阅，未阅等
	 */
	protected TextView broadcastTip;

	public BaseSendItem(Context context) {
		super(context);
	}
	
	@Override
	void drawContentView(ChatSessionMessage msg){
		super.drawContentView(msg);
		
		// The three view fields start out null, so they must be looked up before the status switch
		// below touches them.
		ensureViewInit();
		
		// Only these four statuses change the icons; any other status leaves both views as the
		// previous draw set them, which matters when a recycled view is redrawn.
		if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
			msg_error.setVisibility(View.VISIBLE);
			sendWaiting.setVisibility(View.GONE);
		} else if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.GONE);
		}else if (msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND) {
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.VISIBLE);
		}else if(msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED){
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.GONE);
		}
		
		msg_error.setOnClickListener(null);
		msg_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.info("MessageItem","Error Msg onClick ");
				//重新发送消息前先关闭输入键盘
				EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
				
				AlertDialogs dialog=new AlertDialogs(context);
				dialog.setTitle(context.getResources().getString(com.jrmf360.rplib.R.string.m02_kk_chat_send_fail_hint));
				dialog.setMessage(context.getResources().getString(com.jrmf360.rplib.R.string.m02_kk_chat_send_fail_sure_send));
				// Only the sure button resends; cancel does nothing and the failure icon stays
				// visible.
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
		
		
		// Service, SigService and Broadcast sessions get no read-report tip at all. Neither does a
		// layout without a broadcast_tip view, since ensureViewInit can leave that field null.
		if (msg.messageSessionType == EMessageSessionType.Service
				|| msg.messageSessionType == EMessageSessionType.SigService
				|| msg.messageSessionType == EMessageSessionType.Broadcast
				|| broadcastTip == null) {
		}else{
			// The tip is visible only for SENDED or EXPIRED reports; while SENDING it stays hidden
			// even though a sync may still be requested below.
			broadcastTip.setVisibility((msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED || msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED)?View.VISIBLE:View.GONE);
			
			// Cleared first so a recycled view never keeps the previous message's tip text, for
			// example in session types that neither branch below handles.
			broadcastTip.setText("");
			if (msg.messageSessionType == EMessageSessionType.P2P) {//点对点广播
				if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {//如果是已经发送状态，直接读缓存数据
					broadcastTip.setText(msg.readed_report_count == 0 ? context
							.getResources().getString(R.string.m02_message_report_p2p_unread)
							: context.getResources().getString(R.string.m02_message_report_p2p_readed));

					// A refresh (what SYNC_MESSAGE_REPORT with the server msgID) is posted on every draw until
					// exactly one reader is counted.
					if (msg.readed_report_count != 1) {
						Message osMsg = handler.obtainMessage();
						osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
						osMsg.arg1 = msg.msgID;
						handler.sendMessage(osMsg);
					}
				} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING
						&& msg.msgID != -100) {//如果是正在发送状态，并且已经获取到了serverid,则拉取一次数据
					Message osMsg = handler.obtainMessage();
					osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
					osMsg.arg1 = msg.msgID;
					handler.sendMessage(osMsg);
				} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
					broadcastTip.setText(msg.readed_report_count == 0 ? context
							.getResources().getString(R.string.m02_message_report_p2p_unread)
							: context.getResources().getString(R.string.m02_message_report_p2p_readed));

					// An expired P2P report with no recipients counted and a read count other than
					// one hides the tip entirely.
					if (msg.readed_report_count != 1 && msg.report_count == 0) {
						broadcastTip.setVisibility(View.GONE);
					}
				}
			}else if (msg.messageSessionType == EMessageSessionType.Group
					|| msg.messageSessionType == EMessageSessionType.Discuss) {// 群广播
				if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED
						|| msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {// 已经发送状态，直接读缓存数据
					// Example: report_count 5 and readed_report_count 5 show the all-read text; 5
					// and 3 show "2" followed by the unread text.
					if (msg.readed_report_count == msg.report_count) {// 群广播都已阅
						broadcastTip.setText(context.getResources().getString(
								R.string.m02_message_report_group_all_read));
					} else {
						int unreadCount = msg.report_count
								- msg.readed_report_count;

						broadcastTip.setText(unreadCount
								+ context.getResources().getString(
										R.string.m02_message_report_group_unread));
					}

					// A refresh is posted on each draw while some recipients have not read, e.g. 3
					// of 5.
					if (msg.readed_report_count != msg.report_count) {
						Message osMsg = handler.obtainMessage();
						osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
						osMsg.arg1 = msg.msgID;
						handler.sendMessage(osMsg);
					}

					// An expired report with nothing read and no recipients hides the tip,
					// overriding the visibility set above.
					if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED
							&& msg.readed_report_count <= 0
							&& msg.report_count == 0) {
						broadcastTip.setVisibility(View.GONE);
					}
				} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
					Message osMsg = handler.obtainMessage();
					osMsg.what = HandleEventConstants.SYNC_MESSAGE_REPORT;
					osMsg.arg1 = msg.msgID;
					handler.sendMessage(osMsg);
				}
				
				broadcastTip.setOnClickListener(null);
				// Only group and discuss tips open the report screen, passing the local session id
				// and the server message id.
				broadcastTip.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, MessageReportActivity.class);
						intent.putExtra("localSessionId", msg.localSessionId);
						intent.putExtra("serverMsgId", msg.msgID);
						context.startActivity(intent);
					}
				});
			}
		}
	}
	
	void ensureViewInit(){
		// Each lookup runs once per field and later calls keep the cached view; if the layout
		// lacks an id, the field stays null and the lookup repeats on the next call.
		if(msg_error==null){
			msg_error = (ImageView) contentView.findViewById(R.id.send_error_pic);
		}
		if(sendWaiting==null){
			sendWaiting = (ProgressBar) contentView.findViewById(R.id.sendWaiting);
		}
		if(broadcastTip==null){
			broadcastTip = (TextView) contentView.findViewById(R.id.broadcast_tip);
		}
	}
	

	/**
	 * 点击发送失败按钮，重新尝试发送消息
	 */
	protected void sendErrorMsg() {
		
		// Offline retries fail fast: a toast is shown and the failure icon stays, without starting
		// a thread.
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		if(connState == CommunicatorManagerInterface.ConnState.UN_CONNECT){
			CustemToast.showToast(context, context.getResources().getString(com.jrmf360.rplib.R.string.m02_kk_chat_non_network));
			sendWaiting.setVisibility(View.GONE);
			msg_error.setVisibility(View.VISIBLE);
		}else {
			sendWaiting.setVisibility(View.VISIBLE);
			msg_error.setVisibility(View.GONE);
			
			// The resend runs off the main thread. The result goes back through the handler:
			// SEND_ERROR_MSG_SUCCESS with localMsgID on success, REFRESH_ADAPTER on failure.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// resend the failed message
					int result = ChatModule.getInstance().sendFailedChatMessage(
							msg);
					if (result == 0) {// send success
						// The status is set on the message before the handler is notified, so any
						// redraw that follows reads the new value in drawContentView.
						msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_SUCCESS;

						Message m = handler.obtainMessage();
						m.what = HandleEventConstants.SEND_ERROR_MSG_SUCCESS;
						m.arg1 = msg.localMsgID;
						handler.sendMessage(m);
					} else {//send failed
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
	 * Returns whether msgTime, in seconds since the epoch like the current time it is compared to,
	 * is still within the "kk_config_message_cancel_expire" window. A missing, empty or unparsable
	 * value returns true, and so does any negative value; zero always returns false. Example: a
	 * window of 120 with a message 100 seconds old gives true, and 120 seconds old gives false.
	 */
	protected boolean isMessageBetweenRecallAbleDuration(long msgTime) {
		boolean result = true;
		
		String availableDurationStr = ConfigManager.getInstance().getGlobalConfig("kk_config_message_cancel_expire");
		if(availableDurationStr!=null && !availableDurationStr.equals("")){
			try {
				int availableDuration = Integer.parseInt(availableDurationStr);
				if(availableDuration==0){
					result = false;
				}else if(availableDuration<0){
				}else{
					if((System.currentTimeMillis()/1000 - msgTime) < availableDuration){
						result = true;
					}else{
						result = false;
					}
				}
			} catch (Exception e) {}
		}
		
		return result;
	}
	
}
