package com.lorretec.eweixin.portal.chat;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import KK.GetMessageReportRequest6;
import KK.GetMessageReportResponse6;
import KK.GetMessageReportResponse6Holder;
import KK.GetMsgReportUnReadCountRequest;
import KK.GetMsgReportUnReadCountResponse;
import KK.GetMsgReportUnReadCountResponseHolder;
import KK.KKException;
import KK.MessageReport6;
import KK.MessageSessionPrx;
import KK.MsgReportInfo;
import KK.SearchMessageReportRequest;
import KK.SearchMessageReportResponse;
import KK.SearchMessageReportResponseHolder;
import KK.SendMessageReportRequest;
import KK.SendMessageReportResponse;
import KK.SendMessageReportResponseHolder;
import KK.SessionMessage;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;
import com.jrmf360.rplib.bean.EnvelopeBean;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * 会话管理组件，负责发送，接收消息等
 */
public class ChatModule {
	/**
	 * Must be set before sendReCallMessageEvent runs, which reads notification and session-summary
	 * strings through it.
	 */
	Context context;

	/**
	 * Server reply to a send. sendReCallMessageEvent treats retCode 0 as accepted, and then treats
	 * maxIndex or msgIndex of 0 as not properly indexed.
	 */
	public class MessageResponce {
		public int retCode;
		public int maxIndex;// 绝对会话最大索引
		public int msgIndex;
		public int serverMsgID;
		public long serverTime;
		public int serverSessionId;
	}

	/**
	 * @Description: 转换红包消息JSON
	 */
	public String generatereRedPacketMsgJson(EnvelopeBean envelopeBean) {

		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("red_packet_id", envelopeBean.getEnvelopesID());
		contentMap.put("name", envelopeBean.getEnvelopeName());
		contentMap.put("message", envelopeBean.getEnvelopeMessage());

		return JSONParser.toJSONString(contentMap);
	}

	/**
	 * @Description: 转换地理位置消息json
	 */
	public String generatereLocationMsgJson(PoiInfo info) {

		Map<String, Object> contentMap = new HashMap<String, Object>();
		LatLng latlug = info.location;
		// Coordinates are stored as JSON strings, not numbers, so readers must parse them back to
		// doubles.
		String longitude = String.valueOf(latlug.longitude);
		String latitude = String.valueOf(latlug.latitude);

		contentMap.put("longitude", longitude);
		contentMap.put("latitude", latitude);
		// String.valueOf turns a null address into the text "null" rather than leaving the key
		// empty.
		contentMap.put("address", String.valueOf(info.address));
		contentMap.put("title", info.name);
		return JSONParser.toJSONString(contentMap);
	}

	/**
	 * @Description: 转换红包消息json到红包结构体
	 */
	public EnvelopeBean getRedPacketEnvelopeBean(String msg) {
		// Returns null only when parsing throws JSONException. A missing key leaves that field
		// null, and a non-string value throws ClassCastException to the caller.
		EnvelopeBean envelopeBean = null;
		try {

			Map<String, Object> contentMap = JSONParser.parse(msg);
			envelopeBean = new EnvelopeBean();
			envelopeBean.setEnvelopesID((String) contentMap.get("red_packet_id"));
			envelopeBean.setEnvelopeName((String) contentMap.get("name"));
			envelopeBean.setEnvelopeMessage((String) contentMap.get("message"));
		} catch (JSONException e) {
			Log.error("ChatModule", "红包消息解析成红包结构体失败");
			e.printStackTrace();
			envelopeBean = null;
		}
		return envelopeBean;
	}

	/**
	 * 注入用户令牌到Cookie后，以表单方式POST内容到指定地址
	 */
	public String call(String url,String data) {
		// The token cookies are written to the WebView cookie store first, so that getCookie(url)
		// below picks up any whose domain matches url.
		Log.debug("ChatModule", "injectUserToken2Cookie()");
		{
			Map<String, String> tokenMap = UserManager.getInstance().getUserTokens();
			for (String domain : tokenMap.keySet()) {
				String cookieStr = tokenMap.get(domain);
				Log.debug("ChatModule", "domain:[" + domain + "]");
				CookieManager.getInstance().setCookie(domain, cookieStr);
				CookieSyncManager.getInstance().sync();
			}
		}
		String data_context="";
		HttpClient httpClient = new DefaultHttpClient();

		CookieManager cookieManager = CookieManager.getInstance();
		String cookie_data=cookieManager.getCookie(url);
		// Logs only whether a cookie exists, never its value.
		Log.error("ChatModule", "cookie present:" + (cookie_data != null));
		HttpPost post=new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		post.addHeader(new BasicHeader("Cookie", cookie_data));
		// The payload goes as the single form field "content", UTF-8 encoded.
		params.add(new BasicNameValuePair("content", data));
		try {
			HttpEntity paramEntity = new UrlEncodedFormEntity(params, "utf-8");
			post.setEntity(paramEntity);
			HttpResponse responce = httpClient.execute(post);
			HttpEntity data1=responce.getEntity();
			if(data1!=null)
				data_context=EntityUtils.toString(data1, "utf-8");
			else
				Log.debug("ChatModule", "电话会议请求失败!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty string on any exception or when the response has no entity.
		return data_context;
	}

	/**
	 * 发送撤回消息
	 *
	 * @param currentMessage
	 *            当前要撤回的消息
	 * @param sessionType
	 *            会话所属类型
	 */
	public int sendReCallMessageEvent(ChatSessionMessage currentMessage,
                                      EMessageSessionType sessionType,boolean lastMessageRrfresh) {
		// Order matters. The local system event row (localMsgType 12) is inserted before sending,
		// so a failed send can still mark it state 2. Returns the server retCode, or -9999 when no
		// response came back.
		ChatSessionMessage msg = currentMessage;
		ChatSession chatsession = null;
		int msgLocalID = -1;
		ChatSessionMessage localSessionMsg = new ChatSessionMessage();
		// The event names the recalled message by msgID and msgIndex, with the index narrowed to
		// int.
		String eventContent = ChatModule.getInstance().generatereCallMessageJson(msg.msgID,(int)msg.msgIndex);
		localSessionMsg.messageSessionType = sessionType;
		localSessionMsg.messageType = EMessageType.System;
		localSessionMsg.msgFlag = "";
		localSessionMsg.sendTime = System.currentTimeMillis() / 1000;
		localSessionMsg.msgID = msg.msgID;
		localSessionMsg.serverSessionId = msg.serverSessionId;
		localSessionMsg.Coloration = 0;
		localSessionMsg.localSessionId = msg.localSessionId;
		localSessionMsg.contentType = EContentType.Event;
		localSessionMsg.content = eventContent;
		localSessionMsg.receiverId = msg.receiverId;
		localSessionMsg.senderId = UserManager.getInstance().getCurrUserID();
		PersonInfo info = ContactModule.getInstance().getPerson(localSessionMsg.senderId);
		localSessionMsg.senderName = info.userName;
		// 撤回消息的本地消息类型
		localSessionMsg.localMsgType = 12;
		// The returned local ID is what later state updates key on.
		msgLocalID = ChatDAO.insertChatSessionMessage(localSessionMsg);
		localSessionMsg.localMsgID = msgLocalID;

		// ---开始发送本地消息进入服务器端当中
		MessageResponce sendMsgRtl = null;
		SessionMessage message = new SessionMessage();
		message.Coloration = 0;
		message.msgFlag = "";
		message.msgID = msg.msgID;
		message.msgIdx = (int) msg.msgIndex;
		message.sendTime = localSessionMsg.sendTime;
		chatsession = getSessionInfo(localSessionMsg.localSessionId);
		// With no local session found, the request goes out with sessionID 0.
		if (chatsession == null) {
			message.sessionID = 0;
		} else {
			message.sessionID = chatsession.serverSessionId;
		}

		message.deviceID = DeviceManager.getInstance().getDeviceID();
		message.msgType = EMessageType.System;
		message.receiver = localSessionMsg.receiverId;
		message.sender = localSessionMsg.senderId;
		message.senderName = localSessionMsg.senderName;
		message.senderDepartment = localSessionMsg.senderDepartment;
		message.contentType = localSessionMsg.contentType;
		message.sessionType = localSessionMsg.messageSessionType;

		// Push text is "<sender> : <text>" for P2P and "<sender>[<group>] : <text>" for Group and
		// Discuss. An unknown group uses the m02_unknow_resource string.
		String iosNotifyContent = context.getResources().getString(
				R.string.m02_cancel_a_message);
		String prefix = "";
		try {
			switch (msg.messageSessionType) {
				case P2P:
					PersonInfo contact = ContactModule.getInstance().getPerson(msg.senderId);
					if (contact == null) {
						prefix = "";
					} else {
						prefix = contact.userName + " : ";

					}
					break;
				case Group:
				case Discuss:
					String senderName;
					PersonInfo contactLiaoPerson = ContactModule.getInstance().getPerson(msg.senderId);
					if (contactLiaoPerson == null) {
						senderName = "";
					} else {
						senderName = contactLiaoPerson.userName;
					}
					ChatGroup chatgroup = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
					prefix = senderName + "[" + (chatgroup == null ? context.getResources().getString(R.string.m02_unknow_resource)
							: chatgroup.name) + "] : ";
					break;
			}
		} catch (Exception e) {
			// A prefix failure is only logged, and the send goes ahead with whatever prefix was
			// set by then.
			Log.error("ChatModule", "make preFix error ", e);
		}

		iosNotifyContent = prefix + iosNotifyContent;

		try {
			message.content = localSessionMsg.content.getBytes("utf-8");
			Log.debug("ChatModule", "---------------发给服务端的消息--------------");
			// Session types not listed leave sendMsgRtl null, which the code below handles as a
			// failed send.
			switch (msg.messageSessionType) {
			case P2P:
				sendMsgRtl = sendP2PMessage(message, iosNotifyContent);
				break;
			case Group:
			case Discuss:
				sendMsgRtl = sendGroupMessage(message, iosNotifyContent);
				break;
			case Service:
				sendMsgRtl = sendPublicSrvMessage(message, iosNotifyContent);
				break;
			}
		} catch (Exception e) {
			Log.error("ChatModule", "", e);
		}
		
		int retCode =-9999;
		if (sendMsgRtl == null) {
			Log.error("ChatModule", "发送消息失败  rsp == null ");
			// State 2 marks a failed send, both on the message and as the session's last-message
			// state.
			ChatDAO.updateMessageState(localSessionMsg.localSessionId,localSessionMsg.localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(localSessionMsg.localSessionId, 2);
			//------发送session变化广播--------
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionMsg.localSessionId);
		}else{
			retCode =sendMsgRtl.retCode;
			if (sendMsgRtl.retCode == 0) {
       	 	//更新发送的本地消息服务端messageid
       	 	int maxMessageIndex = sendMsgRtl.maxIndex;
       	 	int msgIndex = sendMsgRtl.msgIndex;
       	 	int serverMsgID = sendMsgRtl.serverMsgID;
       	 	long sendTime = sendMsgRtl.serverTime;
       	 	int serverSessionId = sendMsgRtl.serverSessionId;
       	 	Log.debug("ChatModule", "success maxIndex >> " + maxMessageIndex + " msgIndex >> " + msgIndex + 
       			 " serverMsgID >> " + serverMsgID + " serverSessionId >> " + serverSessionId);
           	// A zero index counts as not landed. The recalled message gets
           	// (int)System.currentTimeMillis() as a placeholder server ID, truncated to 32 bits,
           	// and state 1.
           	if (maxMessageIndex == 0 || msgIndex == 0) {
           		//可能发送失败
           		ChatDAO.updateMessageServerMsgID(msg.localSessionId, msg.localMsgID, (int)System.currentTimeMillis());
				ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 1);
           	} else {
           		// This path writes the server data to the new event row (localSessionMsg), not to
           		// the recalled message.
           		ChatDAO.updateMessageWithServerData(localSessionMsg.localSessionId, localSessionMsg.localMsgID, serverMsgID, msgIndex, serverSessionId, sendTime,1);
           		Log.debug("TAG", "maxIndex >> " + chatsession.maxMessageIndex + " msgIndex >> " + msg.msgIndex);
           		// Chooses whether the session summary shows "you recalled a message" or is
           		// cleared.
           		if(lastMessageRrfresh){	
        			String recallMsg= context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
        			ChatDAO.updateSession(msg.localSessionId, recallMsg, 1,sendTime, maxMessageIndex, msgIndex, serverSessionId);
           		}else{
           			ChatDAO.updateSession(msg.localSessionId, "", 1,sendTime, maxMessageIndex, msgIndex, serverSessionId);
           		}
           	}
           } else {
        	   Log.error("ChatModule", "发送失败  >> "+sendMsgRtl.retCode);
        	   ChatDAO.updateMessageState(localSessionMsg.localSessionId, localSessionMsg.localMsgID, 2);
			}   

			//------发送session变化广播--------
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
			//------发送消息撤回广播--------
			EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId, currentMessage.localMsgID);
			// Only P2P sends treat 611 as the receiver having left.
			if (msg.messageSessionType == EMessageSessionType.P2P && sendMsgRtl.retCode == 611) {
				EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
			}
		}
		return retCode;
	}
	
	/**
	 * 获取指定会话发送时间在消息中不显示的消息记录
	 * */
	public int getSessionCommandMessages(String localSessionId,float msgIndex){
		return ChatDAO.getLocalHideCommandChatMsg(localSessionId, msgIndex);
	}

   /**
	 * 发送消息已读
	 *  localSessionId 本地会话id 
	 *  msgID   消息服务端messageId数组
	 */
	public int sendMessageReport(String localSessionId,int[] msgIDList){
		// Returns -1 without a proxy, -2 on any exception, otherwise the server retCode. Local
		// rows change only when the server returns 0.
		Log.info("ChatModule", "sendMessageReport ");
		int retCode = -1;
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			SendMessageReportRequest request = new SendMessageReportRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgIDList = msgIDList;
			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
			if(p2pPrx==null){
				retCode = -1;
			}else{
				SendMessageReportResponseHolder smrrh =new SendMessageReportResponseHolder();
		       	p2pPrx.sendMessageReport(request, smrrh);
			    SendMessageReportResponse rsp = smrrh.value;
			    Log.info("ChatModule", "sendMessageReport retCode >> " + rsp.retCode);
			    retCode = rsp.retCode;
			    if (rsp.retCode == 0) {
			    	for (int i = 0; i < msgIDList.length; i++) {
			    		int messageID = msgIDList[i];
			    		// A failed lookup throws into the catch below. The method then returns -2,
			    		// with earlier IDs already updated.
			    		int localMessageId = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, messageID).localMsgID;			    		
			    		// State 4 marks the message as read-reported.
			    		ChatDAO.updateMessageState(localSessionId, localMessageId, 4);
				    	 //更新消息已读状态
						ChatDAO.updateMessageReportState(localSessionId,messageID,ChatSessionMessage.REPORT_STATE.SENDED);
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId,messageID);
					}
			    	
			    }
			}
		} catch(Exception ex) {
			Log.error("ChatModule", "sendReadMessageReport failed!", ex);
			retCode = -2;
		}
		return retCode;
	}
	
	/**
	 * 同步服务端消息的已读数
	 * */
	public int syncMessageReport(String localSessionId,int messageId){
		try{
			int retCode = -1;
			// -100 is a sentinel that skips the request, so the method returns -1.
			if (messageId == -100) {
				Log.info("ChatModule", "syncMessageReport -100");
			} else {
				int serverMsgID = messageId;
				ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, serverMsgID);
				
				int deviceID = DeviceManager.getInstance().getDeviceID();
				GetMsgReportUnReadCountRequest gmriucr = new GetMsgReportUnReadCountRequest();
				gmriucr.deviceID = deviceID;
				gmriucr.userID = UserManager.getInstance().getCurrUserID();
				gmriucr.userVoucher = UserManager.getInstance().getUserVoucher();
				// Asks about exactly one message, which is why the reply handling below requires a
				// one-entry list.
				gmriucr.msgIDList = new int[]{serverMsgID};
				
				MessageSessionPrx p2pPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
				if(p2pPrx==null){
					Log.error("ChatModule", "p2pPrx==null when syncMessageReport()..");
				}else{
					GetMsgReportUnReadCountResponseHolder gmriucrh = new GetMsgReportUnReadCountResponseHolder();
			       	p2pPrx.getMsgReportUnReadCount(gmriucr, gmriucrh);
			    	GetMsgReportUnReadCountResponse gmriucresp = gmriucrh.value;
					Log.error("ChatModule", "syncMessageReport retCode >> " + gmriucresp.retCode);
					retCode = gmriucresp.retCode;
					// 拉取其中一条的已读信息
					if ((gmriucresp.retCode == 0 || gmriucresp.retCode == 605) && gmriucresp.reportInfoList != null && gmriucresp.reportInfoList.length == 1) {
						MsgReportInfo mri = gmriucresp.reportInfoList[0];
						Log.info("ChatModule", "serverMsgId " + serverMsgID + " report_total_count " + mri.total + " report_unread_count " + mri.unRead);
						//更新消息已读数
						ChatDAO.updateMessageReportCount(localSessionId,serverMsgID, mri.total);
						//更新群消息未读数
						ChatDAO.updateMessageReportUnreadCount(localSessionId,serverMsgID, mri.unRead);
							//更新群消息已读状态
							if (mri.state == 1) {
								ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.SENDED);
							} else if (mri.state == 2) {				
								ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.EXPIRED);
							}
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId, serverMsgID);
					} else if (gmriucresp.retCode == 613) {
						//只更新消息已读状态
						ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.EXPIRED);
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId, serverMsgID);
					}
				}
			}
			return retCode;
		} catch (Exception ex) {
			Log.error("ChatModule", "syncMessageReport failed!", ex);
		}
		// Reached only when an exception was caught.
		return -2;
	}
	
	
	/**
	 * 获取消息已读未读信息
	 * */
	public List<MessageReportInfo> getReportInfos(String localSession, int serverMsgID,boolean isFilter, int offset,int limit) {
		// Returns null when there is no proxy, on KKException, or on a non-zero retCode. An empty
		// list means the server listed nobody.
		List<MessageReportInfo> infoList = new ArrayList<MessageReportInfo>();
		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
	    if(p2pPrx==null){
	    	Log.error("ChatModule", "p2pPrx==null when getAllReportInfos()..");
	    	infoList = null;
	    }else{
			GetMessageReportRequest6 req = new GetMessageReportRequest6();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = serverMsgID;
			// 1 when isFilter is set. offset and count page through the server list.
			req.readFlag = isFilter ? 1: 0;
			req.offset = offset;
			req.count = limit;
			GetMessageReportResponse6Holder resph = new GetMessageReportResponse6Holder();
			try {
				p2pPrx.getMessageReport6(req, resph);
				
			} catch (KKException e) {
				e.printStackTrace();
				infoList = null;
				return infoList;
			}
			GetMessageReportResponse6 resp = resph.value;
			if (resp.retCode != 0) {
				infoList = null;
			} else {
				MessageReport6[] reportList = resp.reportList;
				for (MessageReport6 mr : reportList) {
					MessageReportInfo info = new MessageReportInfo();
					info.deptId = mr.departmentID;
					info.userId = mr.userID;
					info.userName = mr.userName;
					info.userNameEN =mr.userNameEN;
					info.userNameTC = mr.userNameTC;
					// Only state 1 counts as read.
					info.readFlag = (mr.state == 1 ? true: false);
					infoList.add(info);
				}
			}
	    }
		return infoList;
	}
	
	
	/**
	 * Unlike getReportInfos, this never returns null. Every failure path yields the empty or
	 * partly filled list.
	 */
	public List<MessageReportInfo> searchReportPersonStateInfo(int serverMsgID,String keyWord) {
		Log.info("ChatModule", "searchReportPersonStateInfo serverMsgId " + serverMsgID + " keyWord " + keyWord);
		List<MessageReportInfo> infoList = new ArrayList<MessageReportInfo>();
		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
	    if(p2pPrx==null){
	    	Log.error("ChatModule", "p2pPrx==null when searchReportPersonStateInfo()..");
	    }else{	
	    	SearchMessageReportRequest req = new SearchMessageReportRequest();
	    	SearchMessageReportResponseHolder resph = new SearchMessageReportResponseHolder();
	    	req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = serverMsgID;
			req.keyword = keyWord;
			try {
				p2pPrx.searchMessageReport(req, resph);
			} catch (KKException e) {
				Log.error("ChatModule", "", e);
				return infoList;
			}
			SearchMessageReportResponse resp = resph.value;
			if (resp.retCode != 0) {
				Log.error("ChatModule", "searchReportPersonStateInfo retCode " + resp.retCode);
			} else {
				MessageReport6[] reportList = resp.reportList;
				for (MessageReport6 mr : reportList) {
					MessageReportInfo info = new MessageReportInfo();
					info.deptId = mr.departmentID;
					info.userId = mr.userID;
					info.userName = mr.userName;
					info.userNameEN =mr.userNameEN;
					info.userNameTC = mr.userNameTC;
					info.readFlag = (mr.state == 1 ? true: false);
					infoList.add(info);
				}
			}
	    }
		return infoList;
	}

}
