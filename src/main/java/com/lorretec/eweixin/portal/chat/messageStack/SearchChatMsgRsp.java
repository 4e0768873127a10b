/*
 * Turns a chat-search reply into a list of ChatSessionSearchVO. The data is an array of session
 * maps, and only P2P, Group, Discuss and Broadcast sessions are examined. Within each, only
 * PicText messages are kept, and their JSON content is flattened into plain text. For P2P
 * sessions, typeID and typeName are set so that they never name the current user. A session
 * appears in the result only if at least one of its messages was kept.
 */
package com.lorretec.eweixin.portal.chat.messageStack;

import KK.EContentType;
import KK.EMessageSessionType;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索聊天记录应答
 *
 */
public class SearchChatMsgRsp extends Rsp {

    /**
     * Set by parseData and null until then; holds only sessions with at least one kept message.
     */
    public List<ChatSessionSearchVO> sessionList;


    @Override
    public void parseData(Object data) {
        int currUserID = UserManager.getInstance().getCurrUserID();
        List<ChatSessionSearchVO> resultList = new ArrayList<ChatSessionSearchVO>();
        // The data must be an array of maps, and every numeric field must be present. A bad cast
        // or a missing Integer being unboxed throws, and nothing in this method catches it.
        Object[] dataList = (Object[])data;
        for(Object obj:dataList) {// 遍历会话数组
            Map m = (Map) obj;
            ChatSessionSearchVO vo = new ChatSessionSearchVO();
            vo.serverSessionID = (Integer) m.get("sessionId");
            int sessionType  = (Integer)m.get("sessionType");
            vo.sessionType = EMessageSessionType.valueOf(sessionType);  //会话类型
            // Sessions of any other type are skipped entirely.
            if(vo.sessionType ==  EMessageSessionType.P2P || vo.sessionType ==  EMessageSessionType.Group || vo.sessionType ==  EMessageSessionType.Discuss || vo.sessionType ==  EMessageSessionType.Broadcast){
                int typeID = (Integer) m.get("typeId");//会话双方或群id
                int creater = (Integer)m.get("creater");
                String typeName = (String) m.get("typeName");
                String createrName = (String)m.get("createrName");
                if(vo.sessionType ==  EMessageSessionType.P2P ){
                    // When typeId is the current user, the creator fields are used instead; with
                    // current user 7, typeId 7 and creater 12, typeID becomes 12 and typeName
                    // becomes createrName.
                    if(typeID == currUserID){// 重置与自己会话的typeID, typeName
                        vo.typeID = creater;
                        vo.typeName = createrName;
                    } else{  // 与好友会话的为不变值
                        vo.typeID = typeID;
                        vo.typeName = typeName;
                    }
                }else  {// 非与会话的  ， typeID,TypeName不变
                    vo.typeID = typeID;
                    vo.typeName = typeName;
                }
				ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO> msgList = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();
                Object[] msgData = (Object[])m.get("message");//返回匹配信息的聊天对象数组
				// A missing or empty message array leaves msgList empty, so the session is dropped
				// below.
				if(null != msgData && msgData.length > 0){// 有数据
					for(int i=0;i<msgData.length ;i++){//遍历 msgData 对象
                        Map mMSG = (Map) msgData[i];
						ChatSessionSearchVO.ChatSessionSearchMsgVO msgVO = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
                        int contentType = (Integer)mMSG.get("contentType");
                        msgVO.msgType = EContentType.valueOf(contentType); // 消息类型
                        // Messages of every other content type are ignored.
                        if(msgVO.msgType == EContentType.PicText){
                            msgVO.msgID = (Integer)mMSG.get("msgId");// 消息ID
                            msgVO.msgIndex = (Integer) mMSG.get("msgIdx");
                            msgVO.msgSender = (Integer) mMSG.get("sender"); // 发送人id
                            msgVO.msgSenderName = (String) mMSG.get("senderName");
                            msgVO.msgSendTime = (Integer) mMSG.get("sendTime"); // 发送时间
                            String originContent = (String) mMSG.get("content"); //消息内容
                            msgVO.msgContent = formatChatMsgContent(originContent);
                            msgList.add(msgVO);
                        }
					}
				}
				// Sessions whose kept-message list is empty are left out of the result.
				if(msgList.size() > 0){
					vo.msgList = msgList;
					resultList.add(vo);
				}
			}
        }
        
        // Assigned only after the whole loop finishes, so an exception during parsing leaves the
        // previous list in place.
        sessionList = resultList;
    }
    
    /**
     * 将消息 JSON 中的 content 数组拼接为文本：
     * type 0 取 text，type 2 取 "@" + replyMemberName；解析失败时返回原始内容
     */
	private String formatChatMsgContent(String originContent) {
		// Example: content [{type 0, text "hi "}, {type 2, replyMemberName "Team"}] yields "hi
		// @Team". Any other type adds nothing, and a null text value appends "null".
		String s = "";
        try {
            Object[] contentObjects = (Object[]) JSONParser.parse(originContent).get("content" );
            for (Object contentObj : contentObjects) {
                Map m = (Map) contentObj;
                int type = (Integer) m.get("type");
                if( type == 0 ){   // 文本
                    s += (String) m.get("text" );
                }else if(type == 2){ // 提醒
                    s += "@"+ (String) m.get("replyMemberName" );
                }
            }

        } catch (Exception e) {
            Log.error("===", "", e);
            // Any exception, whether from bad JSON, a missing "content" array or a wrong cast,
            // discards the partial text and returns the whole original string.
            s = originContent;
        }
		
		return s;
	}

}
