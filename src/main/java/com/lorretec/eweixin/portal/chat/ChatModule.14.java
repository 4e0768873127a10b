package com.lorretec.eweixin.portal.chat;
import KK.BroadcastMessagePrx;
import KK.BroadcastReceiver;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMsgState;
import KK.GetBroadcastReceiverRequest;
import KK.GetBroadcastReceiverResponse;
import KK.GetBroadcastReceiverResponseHolder;
import KK.GetMessageReportRequest;
import KK.GetMessageReportResponse;
import KK.GetMessageReportResponseHolder;
import KK.MessageReport;
import KK.MessageSessionPrx;
import android.content.Context;
import android.support.annotation.NonNull;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgReq;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgRsp;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;

public class ChatModule {

	private Map<String, Boolean> fixFlagMap; //修复状态
	Context context;

	public List<MessageReportInfo> getAllUnReportedInfos(String localSessionId, int serverMsgId) {
		return ChatDAO.getAllUnReportedInfos(localSessionId, serverMsgId);
	}


	/**
	 * 群发消息状态
	 */
	public int syncMessageReport(int msgID) {


		int result = 0;
		try {
			long lastUpdate = ChatDAO.getBroadcastLastUpdate(msgID);

			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetMessageReportRequest request = new GetMessageReportRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgID = msgID;
			request.lastUpdate = lastUpdate;

			MessageSessionPrx sessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().
					getCmdIceProxy("KK.MessageSession.ID");
			if (sessionPrx == null) {
				Log.error("ChatModule", "p2pPrx==null when syncMessageReport()..");
				result = -1;
			} else {
				GetMessageReportResponseHolder respHolder = new GetMessageReportResponseHolder();
				sessionPrx.getMessageReport(request, respHolder);
				GetMessageReportResponse resp = respHolder.value;
				if (resp.retCode == 0) {
					BroadcastReportInfo info;
					for(MessageReport report : resp.reportList) {
						info = new BroadcastReportInfo();
						info.msgId = msgID;
						info.userId = report.userID;
						info.userName = report.userName;
						/**
						 * 如果某个用户不存在，那么该名称将是null
						 */
						if(info.userName == null || info.userName.trim().equals("")) {
							info.userName = "未知用户";
						}

						info.deptId = report.departmentID;
						info.mobileReport = report.mobileReport;
						info.pcReport = report.pcReport;

						ChatDAO.insertBroadcastReportInfo(info);

						// Tracks the newest lastUpdate among the reports. It is stored as the
						// broadcast version and sent as request.lastUpdate on the next sync. For
						// example, stored 100 with reports at 120 and 150 stores 150.
						if (lastUpdate < report.lastUpdate) {
							lastUpdate = report.lastUpdate;
						}
					}
					// State and version are written only after every report row is inserted. If an
					// insert throws, the version stays old and the next sync asks again from the
					// old lastUpdate.
					ChatDAO.insertBroadcastState(msgID, resp.msgState);
					ChatDAO.insertBroadcastVersion(msgID, lastUpdate);
					EWeixinBroadcastSender.getInstance().sendBroadcastReportChange(msgID);
				}
				// Returns 0 on success, -1 when no proxy is available, -2 on any exception, and
				// otherwise the server's retCode.
				result = resp.retCode;
			}
			
		} catch(Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
			result = -2;
		}
		
		return result;
	}


	public List<BroadcastReportInfo> getBroadcastReportInfo(int msgId) {
		return ChatDAO.getBroadcastReportInfo(msgId);
	}
	public List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId) {
		return ChatDAO.getBroadcastUnreadReportInfo(msgId);
	}
	public List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId) {
		return ChatDAO.getBroadcastReadReportInfo(msgId);
	}


	/**
	 * 群发消息接收人
	 */
	public int syncMessageReceiver(int msgID) {
		int result = 0;
		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetBroadcastReceiverRequest request = new GetBroadcastReceiverRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgID = msgID;

			BroadcastMessagePrx broadcastMessagePrx = (BroadcastMessagePrx)CommunicatorManager.getInstance().
					getCmdIceProxy("KK.BroadcastMessage.ID");
			if (broadcastMessagePrx == null) {
				Log.error("ChatModule", "p2pPrx==null when syncBroadcastReceiver()..");
				result = -1;
			} else {
				GetBroadcastReceiverResponseHolder respHolder = new GetBroadcastReceiverResponseHolder();
				broadcastMessagePrx.getBroadcastReceiver(request, respHolder);
				GetBroadcastReceiverResponse resp = respHolder.value;
				if (resp.retCode == 0) {
					BroadcastReceiverInfo info;
					for(BroadcastReceiver receiver : resp.receiverList) {
						info = new BroadcastReceiverInfo();
						info.msgId = msgID;
						info.receiverId = receiver.receiverID;
						info.receiverName = receiver.receiverName;
						info.deptId = receiver.departmentID;
						info.receiverType = receiver.reciverType;
						ChatDAO.insertBroadcastReceiverInfo(info);
					}
					// The receiver state is recorded only after all receivers are inserted and
					// only when retCode is 0.
					ChatDAO.insertBroadcastReceiverState(msgID);
				}
				result = resp.retCode;
			}
		} catch(Exception e) {
			Log.error("ChatModule", "syncBroadcastReceiver failed!", e);
			result = -2;
		}
        return result;
	}


	public List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId) {
		return ChatDAO.getBroadcastReceiverInfo(msgId);
	}


	/**
	 * 通知场景: 群发消息报表状态
	 */
	public void notifyMsgReport(String json) {

		Object[] objects;
		try {
			// Any parse failure or missing list drops the whole notification, and nothing is
			// updated.
			Map<String, Object> retData = JSONParser.parse(json.toString());
			objects = (Object[])retData.get("messageReportList");
		} catch(Exception e) {
			Log.error("ChatModule", "", e);
			return;
		}
		Map<String, Object> info;
		ChatSession session;
		int serverMsgId , unreadCount;
		for(Object o : objects) {			
			// Each entry is handled on its own, so a bad entry (a non-Integer field, for example)
			// is logged and the rest are still applied.
			try {
				info = (Map<String, Object>)o;
				int sessionId =	((Integer)info.get("sessionID")).intValue();
				session = ChatDAO.getChatSession(sessionId);
				// Reports for sessions not stored locally are ignored.
				if (session != null) {
					serverMsgId = ((Integer)info.get("msgID")).intValue();
					unreadCount = ((Integer)info.get("unReadCount")).intValue();
					ChatDAO.updateMessageReportUnreadCount(session.localSessionId, serverMsgId, unreadCount);
					EWeixinBroadcastSender.getInstance().sendMessageReportChange(session.localSessionId, serverMsgId);
				}
								
			} catch (Exception e) {
				Log.error("ChatModule", "", e);
			}
		}
	}

	
	/**
	 * 通知场景 发送消息成功回调
	 */
	public void notifyMsgState(int serverSessionID, int serverMsgID, EMsgState msgState, int userNum) {
		// Runs off the caller's thread because it does database work and a network sync.
		new Thread(){
			@Override
			public void run() {
				ChatSession session = ChatDAO.getChatSession(serverSessionID);
				if(session == null) {
					Log.error("ChatModule", "notifyMsgState 没找到对应的会话  serverSessionID >> "+serverSessionID);
					return ;
				}
				ChatSessionMessage msg = getChatsesseionMsgServerMsgID(session.localSessionId,serverMsgID);
				if(msg == null) {
					Log.error("ChatModule", "notifyMsgState 没找到对应消息  session.localSessionId "+session.localSessionId +" serverMsgID >> "+serverMsgID);				
					return ;
				}
				// The unread count is set to userNum, so every recipient starts as unread. The
				// change broadcast follows the three updates so listeners read the new values.
				ChatDAO.updateMessageReportCount(session.localSessionId, serverMsgID, userNum);
				ChatDAO.updateMessageReportState(session.localSessionId, serverMsgID, ChatSessionMessage.REPORT_STATE.SENDED);				
				ChatDAO.updateMessageReportUnreadCount(session.localSessionId, serverMsgID, userNum);

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(session.localSessionId, serverMsgID);
				syncMessageReport(session.localSessionId, serverMsgID);
			}
		}.start();
	}
	
	/**
	 * 检查群发消息是否发送成功
	 */
	public boolean checkBroadcastSended(ChatSessionMessage msg) {
		boolean isBroadcastSended = false;
		//判断是否是群发消息并且是已发送状态
		if(msg.messageSessionType == EMessageSessionType.Broadcast){
			// Only broadcast messages can count as sent; any other session type returns false.
			if(ChatDAO.getBroadcastState(msg.msgID) == EMsgState.Sended){
				isBroadcastSended = true;
			}
		}
		return isBroadcastSended;
	}
	/**
	 * 根据LocalMsgId 获得对应的 MessageRes
	 */
	public MessageRes getMessageResByLocalMsgID(String localSessionId,int localMsgId){
		return ChatDAO.getMessageResByLocalMsgID(localSessionId, localMsgId);
	}


	/**
	 * 用正则表达式过滤html标签
	 */
	public String filterHtml(String str) {
		// The pattern is greedy and "." does not match line breaks. On one line, everything from
		// the first '<' to the last closing tag is removed, e.g. "a<b>x</b>c<i>y</i>d" becomes
		// "ad".
		String regxpForHtml = "\\<.*\\>.*\\<\\/.*\\>";//过滤所有以<开头以>结尾的标签
		
		Pattern pattern = Pattern.compile(regxpForHtml);
		Matcher matcher = pattern.matcher(str);
		StringBuffer sb = new StringBuffer();
		boolean result1 = matcher.find();
		while (result1) {
			matcher.appendReplacement(sb, "");
			result1 = matcher.find();
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	public void insertChatSearchLog(ChatSearchInfo searchInfo) {
		ChatDAO.insertChatSearchLog(searchInfo);
	}

	public List<ChatSearchInfo> getChatSearchLog(int sessionId) {
		return ChatDAO.getChatSearchLog(sessionId, 10);
	}


	public void clearChatSearchLog(int sessionId) {
		ChatDAO.clearChatSearchLog(sessionId);
	}

	public void clearChatSearchLogAll() {
		ChatDAO.clearChatSearchLogAll();
	}


	/**
	 * 查找全局消息
	 */
	public List<ChatSessionSearchVO> searchMsgServer(String keyword,int count){
		SearchChatMsgReq req = new SearchChatMsgReq();
		req.setKeyword(keyword);
		req.setCount(count);
		SearchChatMsgRsp rsp = (SearchChatMsgRsp)MessageStack.getInstance().send(req);
		// Returns null, not an empty list, when the server reports an error.
		return rsp.errorCode==0?rsp.sessionList:null;
	}
	public List<ChatSessionSearchVO> searchMsgLocal(String keyword,int count){
		boolean LOG = true;
		//查询自己的session
		List<ChatSessionSearchVO> result = new ArrayList<>();

		// At most 200 sessions are scanned, in the order the DAO returns them.
		ArrayList<ChatSession> sessionList = ChatDAO.getChatSession4search(200);
		//最大200
		int matchCount = 0;
		int searchCount = 0;
		long startTime = System.currentTimeMillis();
		for (ChatSession s : sessionList) {
			searchCount++;
			if(LOG)Log.debug("===","<"+searchCount+">search session:"+s.typeName+","+s.localSessionId);
			List<ChatSessionMessage> msgList = ChatDAO.searchSessionMsg(s.localSessionId,keyword);
			if(msgList.size()>0){
				//定制返回结果
				matchCount++;

				ChatSessionSearchVO vo = new ChatSessionSearchVO();
				vo.serverSessionID = s.serverSessionId;
				vo.sessionType = s.sessionType;
				vo.typeID = s.typeId;
				vo.typeName = s.typeName;
				ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO> matchMsgList = new ArrayList<>();
				for(ChatSessionMessage msg : msgList){
					ChatSessionSearchVO.ChatSessionSearchMsgVO m = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
					m.msgID = msg.msgID;
					m.msgIndex = msg.msgIndex;
					m.msgSender = msg.senderId;
					m.msgSenderName = msg.senderName;
					m.msgSendTime = msg.sendTime;
					m.msgType = msg.contentType;

					// msgContent is filled only for PicText messages; other types leave it unset.
					if(msg.contentType == EContentType.PicText)
					m.msgContent = ChatSessionMessage.getContentFromContentObjecList(context,(List)msg.contentObjList);
					matchMsgList.add(m);
				}
				vo.msgList = matchMsgList;
				if(LOG)Log.debug("===",matchMsgList.size()+" msg records matched..");

				result.add(vo);
			}
			else{
				if(LOG)Log.debug("===","nothing found...");
			}

			// count limits matching sessions, not messages. With count 0 or less, the loop stops
			// after the first session.
			if(matchCount>=count){
				//搜索到满意的数量就可以了
				break;
			}
		}

		long endTime = System.currentTimeMillis();
		if(LOG)Log.debug("===","search "+searchCount+" sessions,cost:"+(endTime-startTime));

		return result;
	}
	public List<ChatSessionMessage> searchSessionMsg(String sessionId, String keyword, int count){
		// Fetches three times count, because the text filter below can drop candidates. For
		// example, count 10 fetches 30. The result can still be shorter than count.
		List<ChatSessionMessage> messages = ChatDAO.searchSessionMsg(sessionId, keyword, count * 3);
		List<ChatSessionMessage> returnMessages = filterSessionMessages(keyword, messages);
		if(returnMessages.size() > count){
			// subList returns a view backed by the filtered list.
			returnMessages = returnMessages.subList(0, count);
		}
		return  returnMessages;
	}

	public List<KKFile> searchSessionFile(String sessionId, String keyword, int count){
		List<KKFile> files = ChatDAO.searchSessionFile(sessionId, keyword, count * 3);
		List<KKFile> realFiles = new ArrayList<>();
		for(KKFile file : files ){
			// The DAO result is checked again with a case-sensitive substring match on the file
			// name.
			if(file.name.contains(keyword)){
				realFiles.add(file);
			}
		}
		if(realFiles.size() > count){
			realFiles = realFiles.subList(0, count);
		}
		return realFiles;
	}

	public List<KKFile> searchSessionFile(String sessionId, String keyword) {
		List<KKFile> files = ChatDAO.searchSessionFile(sessionId, keyword);
		List<KKFile> realFiles = new ArrayList<>();

		for(KKFile file : files ){
			if(file.name.contains(keyword)){
				realFiles.add(file);
			}
		}

		return realFiles;
	}

	public List<ChatSessionMessage> searchSessionMsg(String sessionId, String keyword){
		List<ChatSessionMessage> messages = ChatDAO.searchSessionMsg(sessionId, keyword);
		List<ChatSessionMessage> returnMessages = filterSessionMessages(keyword, messages);
		return  returnMessages;
	}

	@NonNull
	private List<ChatSessionMessage> filterSessionMessages(String keyword, List<ChatSessionMessage> messages) {
		// Never returns null; a null input yields an empty list.
		List<ChatSessionMessage> returnMessages = new ArrayList<>();
		if(messages != null){
            for(ChatSessionMessage bean : messages){
                Log.debug("dev","mMsgRunnable ChatSessionMessage bean.content "+bean.content);
                boolean isContainKey = false;
                try {
                    Map dataMap =  JSONParser.parse(bean.content);
                    Object [] contentObjects = (Object[]) dataMap.get("content");

                    for(Object contentObj:contentObjects){
                        Map<String,Object> m = (Map<String,Object>)  contentObj;
                        int type  = (Integer)m.get("type");
                        // Only items of type 0 have their "text" field checked. A message is kept
                        // if any such item contains the keyword. Messages whose content fails to
                        // parse are skipped.
                        if (type == 0) {
                            String content = (String) m.get("text");
                            if(content.contains(keyword)){
                                isContainKey = true;
                            }
                        }
                    }
                    if(isContainKey){
                        returnMessages.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }


		return returnMessages;
	}

	//检查指定会话是否需要进行消息状态修复
	//需要记录已经进行过修复的会话（减少开销）
	public void fixChatSessionMessageStatus(String localSessionId) {
		// Does nothing while fixFlagMap is null. Otherwise the DAO fix runs at most once per
		// session for as long as the map lives.
		if(fixFlagMap != null) {
			if(fixFlagMap.get(localSessionId) == null) {
				fixFlagMap.put(localSessionId, false);
			}
			
			if(!fixFlagMap.get(localSessionId).booleanValue()) {
				ChatDAO.fixChatSessionMessageStatus(localSessionId);
				fixFlagMap.put(localSessionId, true);
			}
		}		
	}

	//消息转发
	public void sendMsgForward(List<ChatGroupMember> memberList,
							   List<ChatSessionMessage> msgList){

		// Messages are built for every target before any is sent, and in this order: per source
		// message, then per member.
		final List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();

		ChatSessionMessage curMsg;
		// for each message

		for(int j = 0; j < msgList.size(); j++)
		{
			curMsg = msgList.get(j);

			Object contentObj = curMsg.contentObj;

			String stringJson = null;

			// The JSON is built once per source message and reused for every member. If contentObj
			// matches none of these branches, stringJson stays null.
			if(contentObj instanceof String)
			{
				//文字消息

				stringJson = ChatModule.getInstance().generateTextMsgJson((String)contentObj);
			}
			else if(contentObj instanceof MessageRes && curMsg.contentType != EContentType.UrlCard)
			{
				//图片消息

				MessageRes res = (MessageRes)contentObj;

				if(res.mimeType!= null && res.mimeType.equals("image/gif"))
				{
					stringJson = ChatModule.getInstance().generateGifPicJson(res.savePath,res.dataSize,res.mimeType);
				}
				else
				{
					stringJson = ChatModule.getInstance().generatePicMsgJson(res.savePath,res.dataSize);
				}


			}
			else if(contentObj instanceof MessageResFile)
			{
				//文件消息
				stringJson = ChatModule.getInstance().generateFileMsgJson(
						((MessageResFile)contentObj).filename,
						((MessageResFile)contentObj).uri,
						((MessageResFile)contentObj).size);

			} else if(curMsg.contentType == EContentType.UrlCard){
				stringJson = curMsg.content;
			}

			ChatSessionMessage newMsg;
			for(int i = 0; i < memberList.size(); i++)
			{
				ChatGroupMember member = memberList.get(i);

				EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
				if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON){
					forwardSessionType = EMessageSessionType.P2P;
				} else if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP){
					forwardSessionType = EMessageSessionType.Group;
				} else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
					forwardSessionType = EMessageSessionType.Discuss;
				}
        		// Makes sure the target session exists before the message is created in it.
        		ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
				newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID,
						curMsg.contentType, stringJson, 0);
        		
				if(contentObj instanceof MessageRes)
				{
					//图片消息

					MessageRes messageRes = ((MessageRes)newMsg.contentObj);
					// The new resource takes the source's server URL and is marked SUCCESS, so it
					// points at the already uploaded copy.
					messageRes.serverURL = (((MessageRes)contentObj).serverURL);
					messageRes.resState = ResState.SUCCESS;
					ChatDAO.updateMessageRes(messageRes);

					//卡片消息不更新内容
					if (curMsg.contentType != EContentType.UrlCard){
						// Any non-empty mimeType uses the gif JSON builder here, unlike the
						// image/gif check used when stringJson was built.
						if(messageRes.mimeType!= null && !messageRes.mimeType.equals("")) {
							newMsg.content = ChatModule.getInstance().generateGifPicJson(messageRes.serverURL, messageRes.dataSize, messageRes.mimeType);
						} else {
							newMsg.content = ChatModule.getInstance().generatePicMsgJson(messageRes.serverURL, messageRes.dataSize);
						}
						// The stored content is rebuilt from the server URL instead of the local
						// save path.
						ChatDAO.updateMessageContent(newMsg.localSessionId, newMsg.localMsgID,newMsg.content);
					}
					
				}
				else if(contentObj instanceof MessageResFile)
				{
					//文件消息

					MessageResFile mrf = (MessageResFile)contentObj;
					String newJson = ChatModule.getInstance().generateFileMsgJson(mrf.filename, mrf.uri, mrf.size);

					ChatDAO.updateMessageContent(newMsg.localSessionId, newMsg.localMsgID, newJson);

					// Resource index 0 is read for the file message; its server URL is set to the
					// source uri.
					MessageRes res = ChatDAO.getMessageRes(newMsg.localSessionId, newMsg.localMsgID, 0);
					res.serverURL = mrf.uri;
					res.resState = ResState.SUCCESS;
					ChatDAO.updateMessageRes(res);
				}
				
				// Reloaded from the database so the queued message reflects the updates above.
				ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
				if(contentObj instanceof MessageRes)
				{

					String oldFilePath = ((MessageRes)contentObj).savePath;
					String newFilePath = ((MessageRes)MSG.contentObj).savePath;

					try{
						// Gives the new message its own copy of the local file. An I/O failure is
						// only printed, and the message is still queued and sent.
						FileUtil.copyFile(oldFilePath, newFilePath);
					} catch(IOException ioe)
					{
						ioe.printStackTrace();
					}
				}
				else if(contentObj instanceof  MessageResFile){
				}
				
				MSGList.add(MSG);
			}

		}

		// Sends in creation order on a background thread. sendMsgForwardComplete fires only after
		// every sendChatMessage call has returned.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < MSGList.size(); i++)
				{
					ChatSessionMessage msg = MSGList.get(i);
					ChatModule.getInstance().sendChatMessage(msg);
				}
				EWeixinBroadcastSender.getInstance().sendMsgForwardComplete();
			}
		}).start();

	}

}
