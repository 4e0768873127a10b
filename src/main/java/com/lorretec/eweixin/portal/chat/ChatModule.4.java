package com.lorretec.eweixin.portal.chat;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import android.text.TextUtils;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import java.util.Map;
import org.json.JSONException;

public class ChatModule{
	
	/**创建一条消息，保存消息资源并更新会话；需要上报时消息为发送中状态*/
	public ChatSessionMessage createMessage(EMessageSessionType sessionType,int receiverId,EContentType contentType,String contentJson,int localMsgType){
		ChatSessionMessage message = new ChatSessionMessage();
		boolean need_report = false;
		message.messageSessionType = sessionType;
		message.messageType = EMessageType.Common;
		message.msgFlag = "";
		message.msgID = -100; //刚创建时设置为-100
		
		message.sendTime = System.currentTimeMillis()/1000;
		message.serverSessionId = 0;
		message.Coloration = 0;
		
		//检查是否需要上报
		message.localSessionId = getLocalSessionId(sessionType, receiverId);
		float lastMsgIndex =  ChatDAO.getLastestMsgIndex(message.localSessionId); //本地最大消息索引
		float sessionMaxIndex = 0;
		// If any exception is thrown here, the flag keeps its value so far. With forced reporting
		// off, a failed session read leaves need_report false and the session index at 0.
		try {
			if(ChatConfig.isForceMsgReport()){
				//强制上报
				need_report = true;
			}else{
				ChatSession sessionInfo = ChatDAO.getChatSession(message.localSessionId);
				sessionMaxIndex = sessionInfo.maxMessageIndex;
				if(sessionInfo.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT){
					need_report = true;
				}else{
					need_report = false;
				}
			}
		} catch (Exception e) {
		}
		// The new message sorts just after both the local index and the session's index. With
		// local 5.0 and session 7.0, msgIndex becomes 7.01.
		lastMsgIndex = Math.max(lastMsgIndex, sessionMaxIndex);
		message.msgIndex  = lastMsgIndex + 0.01f;
		
		message.contentType = contentType;
		message.content = contentJson;
		// The id is rebuilt here as ordinal and receiver joined by "_", so ordinal 1 and receiver
		// 42 give "1_42". The index and report lookups above used the value from
		// getLocalSessionId, and every write below uses this one.
		message.localSessionId = sessionType.ordinal()+"_"+receiverId;
		message.receiverId = receiverId;
		int userId = UserManager.getInstance().getCurrUserID();
		message.senderId = userId;
		PersonInfo personinfo = ContactModule.getInstance().getPerson(userId);
		message.senderName = personinfo.userName;
		message.localMsgType = localMsgType;
		message.localReadState = 0;
		message.senderDepartment = personinfo.departmentID;
		// A P2P message to oneself is never reported, even when forced reporting is on.
		if(sessionType == EMessageSessionType.P2P && receiverId == userId){
			//p2p 2 自己
			need_report = false;
			message.msgFlag = "AA2";
			message.data2 = message.msgFlag;
		}
		if(need_report){
			//需要上报
			message.msgFlag = "A1"; //上报标记
			message.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			if(sessionType == EMessageSessionType.P2P){
				message.report_count = 1;
			}
		}
		// Red packets override everything above, including a report decision. Only the flag and
		// state are reset, so report_count may still be 1.
		if(contentType == EContentType.RedPacket){
			//红包消息，不需要上报
			message.msgFlag = "AA2";
			message.data2 = message.msgFlag;
			message.reportState = ChatSessionMessage.REPORT_STATE.NO_REPORT;
		}
		// The row is inserted before the resources are built, because every resource path and
		// record below needs localMsgID.
		int localMsgId = ChatDAO.insertChatSessionMessage(message);
		message.localMsgID = localMsgId; //赋值给消息对象
		
		
		switch(contentType){
			case PicText: //图文
			{
				String msgJson = message.content;
				try {
					Log.error("TAG", "MSGJSON IS "+msgJson);
					Map<String, Object> mapBody = JSONParser.parse(msgJson);
					Object[] contentObjects = (Object[]) mapBody.get("content");
					int picCount = 0;
					// One counter numbers previews and originals together. If image A has uri_h
					// and image B does not, A gets resId 0, A's original gets 1 and B gets 2. The
					// original reuses the preview's size and mimetype.
					for (Object o : contentObjects) {
						//为图文消息中的图片创建资源记录
						Map<String, Object> singleMsg = (Map<String, Object>) o;
						int type = (int) singleMsg.get("type");
						if (type == 1) { //图片
							String s = (String) singleMsg.get("uri");
							int size  = (int) singleMsg.get("size");
							Object mimeTypeObj = singleMsg.get("mimetype");
							// A missing mimetype is stored as an empty string.
							if(mimeTypeObj == null){
								mimeTypeObj = "";
							}else{
								mimeTypeObj = (String) mimeTypeObj;
							}
							String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,false);
							MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, size, EContentType.Picture,(String)mimeTypeObj);
							message.contentObj = res; //多张图片时为最后一张
							picCount++;
							String source_picPath = (String) singleMsg.get("uri_h");;
							if(!TextUtils.isEmpty(source_picPath)){
								String source_path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,true);
								createMessageRes(message.localSessionId, message.localMsgID, picCount, "", source_path, size, EContentType.Picture,(String)mimeTypeObj);
								picCount++;
							}
						}
					}
				} catch (Exception e) {
					Log.error("ChatModule", "解析  <图文> 消息失败", e);
				}
			}
				break;
			case Sound: //语音
				try{
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String data = (String) mapBody.get("data");
					int duration = (int) mapBody.get("duration");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.Sound, null,false);
					// For voice, dataSize holds the duration, not a byte count.
					createMessageRes(message.localSessionId, message.localMsgID, 0, "", path, duration, EContentType.Sound,"");
					// The resource row exists before the file is written. If the decode or the
					// write fails, the row stays.
					FileUtil.checkAndCreateDirs(path);
					FileUtil.saveFileContent(path, Base64.decode(data));
				}catch (Exception e){
					Log.error("ChatModule", "解析  <语音> 消息失败", e);
				}
				break;
			case File: //文件
				try{
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String url = (String) mapBody.get("uri");
					// An empty uri means the file is not uploaded yet, so a placeholder url is
					// made from the session id and localMsgID. A null uri throws here, and no
					// resource is created.
					if(url.equals("")){
						//尚未上传的文件,用一个虚拟 url
						String point_sessionID = convertSessionLineToPoint(message.localSessionId);
						url =point_sessionID + "_" + message.localMsgID;
					}
					// The size must arrive as a string. A numeric size fails the cast and no
					// resource is created.
					long size = Long.parseLong((String)mapBody.get("size"));
					String filename = (String) mapBody.get("filename");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.File, filename,false);
					createMessageRes(message.localSessionId, message.localMsgID, 0, url, path, size, EContentType.File,"");
					MessageResFile resFile = new MessageResFile();
					resFile.localMsgid = message.localMsgID;
					resFile.localSessionId = message.localSessionId;
					resFile.uri = url;
					resFile.filename = filename;
					resFile.size = size;
					resFile.filepath = path;
					resFile.mimetype = FileUtil.getMimeTypeByFilename(resFile.filename);
					resFile.resState = ResState.NORMAL;
					message.contentObj = resFile;
				}
				catch (Exception e){
					Log.error("ChatModule","解析  <语音> 消息失败",e);
				}
				break;
			case UrlCard: //链接
				try {
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String savePath = (String) mapBody.get("savePath");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.UrlCard, null, false);
					MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, 0, "", path, 0, EContentType.UrlCard, null);
					message.contentObj = res;

					// The copy runs after the record is inserted, so a failed copy leaves a record
					// with no file.
					FileUtil.copyFile(savePath, res.savePath);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			// No JSON is read for a location. One resource with id 0 is always created.
			case Location: //地理位置
			{
				int picCount = 0;
				String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.Location, null,false);
				MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, 0, EContentType.Location,null);
				message.contentObj = res; //赋值
			}
			break;
			case ChatMsgCustomEmoji://表情
			{
				try {
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					Object[] contentObjects = (Object[]) mapBody.get("content");
					// Only the first content element is used.
					Map<String, Object> content = (Map<String, Object>) contentObjects[0];
					Log.debug("ChatModule","--- "+message.content);
					//解析json
					String identify = (String) content.get("identify");
					String uri = (String) content.get("uri");
					int type = (Integer) content.get("type");
					int size = (Integer) content.get("size");
					int width = (Integer) content.get("width");
					int height = (Integer) content.get("height");
					//创建表情保存本地路径
					String savePath = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.ChatMsgCustomEmoji, identify,false);

					createMessageRes(message.localSessionId, message.localMsgID, 0, uri, savePath,
							size, EContentType.ChatMsgCustomEmoji, null);
					MessageResEmoticon mRes = new MessageResEmoticon();
					mRes.localSessionId = message.localSessionId;
					mRes.localMsgid = message.localMsgID;
					mRes.resType = EContentType.ChatMsgCustomEmoji;
					mRes.serverURL = uri;
					mRes.identify = identify;
					mRes.savePath = savePath;
					mRes.emoticonType = type;
					mRes.dataSize = size;
					mRes.width = width;
					mRes.height = height;
					mRes.resState = ResState.SUCCESS;
					message.contentObj = mRes;
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
			case Reply:
			{
				//创建和保存回复消息中的资源
				String msgJson = message.content;
				try {
					Object[] contentObjects = ReplyJsonUtils.getReplyContentObjArray(msgJson);
					int picCount = 0;
					for (Object o : contentObjects) {
						//为回复消息中的图片创建资源记录
						Map<String, Object> singleMsg = (Map<String, Object>) o;
						int type = (int) singleMsg.get("type");
						if (type == 1) { //图片
							String s = (String) singleMsg.get("uri");
							int size  = (int) singleMsg.get("size");
							Object mimeTypeObj = singleMsg.get("mimetype");
							if(mimeTypeObj == null){
								mimeTypeObj = "";
							}else{
								mimeTypeObj = (String) mimeTypeObj;
							}
							// Reply images use PicText save paths and the same shared numbering as
							// picture-text messages.
							String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,false);
							createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, size, EContentType.Picture,(String)mimeTypeObj);
							picCount++;
							String source_picPath = (String) singleMsg.get("uri_h");;
							if(!TextUtils.isEmpty(source_picPath)){
								String source_path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,true);
								createMessageRes(message.localSessionId, message.localMsgID, picCount, "", source_path, size, EContentType.Picture,(String)mimeTypeObj);
								picCount++;
							}
						}
					}
				} catch (Exception e) {
					Log.error("ChatModule", "解析  <回复> 消息失败", e);
				}
			}
				break;
			default:
		}
		
		ChatSession sessionInfo = getChatSession(message.localSessionId);
		message.serverSessionId = sessionInfo.serverSessionId;
		String lastMsgContent = getSesssionLastContent(message.localSessionId, 
				message.messageSessionType,message.contentType,message.content,
				message.senderId,message.senderName,message.senderDepartment);
		// The session gets the new summary and send time. Its unread count is set to 0, and its
		// max index and read index are kept.
		ChatDAO.updateSession(message.localSessionId, lastMsgContent, 0, message.sendTime, sessionInfo.maxMessageIndex, sessionInfo.userReadIndex,sessionInfo.serverSessionId);
		
		// The replacement runs after the session update, so it stores the same summary text.
		if(contentType == EContentType.Event){
			//事件消息的内容替换为会话最后内容
			ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, lastMsgContent);
		}
		// The broadcast is sent last, after all database writes.
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
		return message;
	}
	
	/**创建一个messageRes*/
	public MessageRes createMessageRes(String localSessionId,int localMsgId,int resID,String url,String path,long size,EContentType resType,String mimeType){
		MessageRes res = new MessageRes();
		res.resId = resID;
		res.serverURL = url;
		res.dataSize = size;
		// Every inserted resource row starts as DOWNLOADING, even when the returned object is
		// given another state later.
		res.resState = ResState.DOWNLOADING;
		res.savePath = path;
		res.localSessionId = localSessionId;
		res.localMsgid = localMsgId;
		res.resType = resType;
		res.mimeType = mimeType;
		ChatDAO.insertMessageRes(res);
		return res;
	}

}
