package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import KK.GetServiceMessageRequest;
import KK.GetServiceMessageResponse;
import KK.GetServiceMessageResponseHolder;
import KK.PublicServicePrx;
import KK.SessionMessage;
import android.content.Context;
import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatModule {

    /**
     * Holds one parsed segment: type 0 is text, 1 is an @ member, 2 is a reply. The -1000 and ""
     * values mean the field was not set.
     */
    class TextMessageObj
    {
        public String content = "";
        public int type = 0;//0文本 1@成员文本 2回复文本
        public int replyType = 0;
        public int replyMemberId = -1000;
        public String replyMemberName = "";
        
        public int replyMsgId = -1000;
        public float replyMsgIndex = -1000;
        public String replyMsgLocalSessionId = "";
        public int replyMsgLocalId = -1000;
    }
    
    Context context;

    /**
     * 拉取公众号信息
     *
     * @param localsessionID
     * @param fromIndex
     * @param count
     * @param publicSrvId
     * @return
     */
    public boolean getPublicSrvMessagesFromServer(String localsessionID, int fromIndex, int count, int publicSrvId) {
        // Returns true only when the server answered with retCode 0 and at least one message was
        // saved. A missing proxy, an empty list, a non-zero retCode or any exception all return
        // false.
        Log.info("ChatModule", "getPublicSrvMessagesFromServer publicSrvId >> " + publicSrvId
                + " localSessionId >> " + localsessionID + " fromIndex >> " + fromIndex + " count >> " + count);
        boolean flag = false;

        GetServiceMessageRequest req = new GetServiceMessageRequest();
        GetServiceMessageResponseHolder holder = new GetServiceMessageResponseHolder();

        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.msgIdx = fromIndex;
        req.count = count;
        req.serviceID = publicSrvId;

        Log.debug("ChatModule", "req publicSrvId >> " + publicSrvId + " fromIndex >> " + fromIndex + " count >> " + count);
        //服务请求
        PublicServicePrx publicSrvMsgMrg = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
        if (publicSrvMsgMrg == null) {
            return flag;
        }

        try {
            publicSrvMsgMrg.getHistoryMessage(req, holder);
            GetServiceMessageResponse respone = holder.value;
            if (respone.retCode == 0) {
                int maxIndex = respone.maxMsgIdx;
                SessionMessage[] msgList = respone.messageList;
                Log.info("ChatModule", "服务端当前会话 publicSrvId >> " + publicSrvId + " 的maxIndex >> "
                        + maxIndex + " 返回 " + msgList.length + " 条记录");

                // An empty page means the call succeeded but nothing was saved, and it still
                // reports false.
                if (msgList.length == 0) {
                    return flag;
                }

                // If saving one message throws, the loop stops there and the method returns false.
                for (int i = 0; i < msgList.length; i++) {
                    SessionMessage message = msgList[i];
                    saveReceivedMessage(message, localsessionID,
                            null, false, true);
                }

                if (msgList.length < count) {
                }

                flag = true;
            } else {
                Log.error("ChatModule", "拉公众号消息请求失败 retCode >> " + respone.retCode);
                flag = false;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "拉公众号消息异常", e);
            flag = false;
        }
        return flag;
    }


    /**
     * 获取本地会话消息
     *
     * @param localSessionId
     * @param msgIndex
     * @param count
     * @return
     */
    public List<ChatSessionMessage> getSessionMessages(String localSessionId, float msgIndex, int count) {
        // Rounds to two decimals before the lookup. For example, 3.1400001 × 100 = 314.00001,
        // which rounds to 314 and becomes 3.14.
        msgIndex = Math.round(msgIndex * 100) / 100f;
        return ChatDAO.getLocalChatMsg(localSessionId, msgIndex, count);
    }

    /**
     * 获取本地会话消息
     *
     * @param localSessionId
     * @param fromMsgIndex
     * @param endMsgIndex
     * @return
     */
    public List<ChatSessionMessage> getSessionMessages(String localSessionId, float fromMsgIndex, float endMsgIndex) {
        // Both bounds get the same two-decimal rounding as the count-based lookup.
        fromMsgIndex = Math.round(fromMsgIndex * 100) / 100f;
        endMsgIndex = Math.round(endMsgIndex * 100) / 100f;
        return ChatDAO.getLocalChatMsg(localSessionId, fromMsgIndex, endMsgIndex);
    }

    /**
     * 获取公众号回拉消息
     * @param localSessionId
     * @param msgIndex
     * @param count
     * @return
     */
    public List<ChatSessionMessage> publicSrvGetSessionMessages(String localSessionId, float msgIndex, int count) {
        msgIndex = Math.round(msgIndex * 100) / 100f;
        return ChatDAO.publicSrvGetLocalChatMsg(localSessionId, msgIndex, count);
    }

    /**
     * 保存会话草稿
     *
     * @param sessionID
     * @param content
     */
    public void saveDraft(String sessionID, String content) {
        // content must not be null: the draft is saved first, and then equals() would throw.
        ChatDAO.saveDraft(sessionID, content);

        //若清空草稿，则刷新会话时间
        if (content.equals("")) {
            long preMsgSendTime = ChatDAO.getLastestMsgSendTime(sessionID);
            ChatDAO.updateChatSessionLastMsgSendTime(sessionID, preMsgSendTime);
        }
    }

    /**
     * 获取会话草稿
     *
     * @param sessionID
     * @return
     */
    public String getDraft(String sessionID) {
        return ChatDAO.getDraft(sessionID);
    }


    /**
     * 获取语音消息文件的本地路径
     *
     * @param sessionId  会话id
     * @param filePathId 文件id
     * @return 文件的路径
     */
    public String getVoiceRealPath(String sessionId, String filePathId) {
        // The directory is checked and created on every call. The file name is sessionId + "_" +
        // filePathId, under ROOTDIR/files/.
        String dirPath = Constants.ROOTDIR + "files/";

        FileUtil.checkAndCreateDirs(dirPath);
        String path =  dirPath
                + sessionId + "_" + filePathId;
        return path;
    }


    /**
     * 判断本地语音文件是不是能进行读写
     *
     * @return true 可以写 false不能写
     */
    public boolean isWouldReadPermission(Context context, String sessionId, String filePathId) {
        // Returns false only when the file cannot be opened. openFileOutput without MODE_APPEND
        // creates the file or truncates an existing one of that name.
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(sessionId + "_" + filePathId, Context.MODE_WORLD_READABLE);
            if (fos == null) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public String getSessionContentFromDraft(String draft) {
        String pre_draft = draft;
        String sessionContent = "";
        String sessionContent2 = "";
        String SPLIT1 = "\1";
        String SPLIT_REPLY = "\03";
        int posSPLIT_REPLY = pre_draft.indexOf(SPLIT_REPLY);
        // A marker at index 0 ends the scan just as a missing one does, because the test is > 0.
        while (posSPLIT_REPLY > 0) {
            String str = pre_draft.substring(0, posSPLIT_REPLY);
            int atIndex = str.lastIndexOf("\02");
            int idSplitIndex = str.indexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                sessionContent2 = sessionContent2 + pre_draft.substring(0, idSplitIndex) + SPLIT_REPLY;
            }
            pre_draft = pre_draft.substring(posSPLIT_REPLY + 1);
            draft = draft.substring(posSPLIT_REPLY, draft.length());
            posSPLIT_REPLY = pre_draft.indexOf(SPLIT_REPLY);
            sessionContent2 = context.getText(R.string.m02_msg_control_reply) + sessionContent2 + ":";
        }
        int posSPLIT1 = draft.indexOf(SPLIT1);
        while (posSPLIT1 > 0) {
            String str = draft.substring(0, posSPLIT1);
            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                sessionContent = sessionContent + draft.substring(0, idSplitIndex) + SPLIT1;
            }
            draft = draft.substring(posSPLIT1 + 1);
            posSPLIT1 = draft.indexOf(SPLIT1);
        }
        String sessionContentTemp = sessionContent2 + sessionContent;
        return sessionContentTemp;
    }

    /**
     * Names are the text between '@' and the last '|'. A non-numeric id throws
     * NumberFormatException to the caller.
     */
    public ArrayList<ChatGroupMember> getAtMemberList(String msgContent) {
        ArrayList<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
        String SPLIT1 = "\1";
        int posSPLIT1 = msgContent.indexOf(SPLIT1);
        while (posSPLIT1 > 0) {
            String str = msgContent.substring(0, posSPLIT1);
            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = Integer.valueOf(str.substring(idSplitIndex + 1));
                member.name = str.substring(atIndex + 1, idSplitIndex);
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                memberList.add(member);
            }
            msgContent = msgContent.substring(posSPLIT1 + 1);
            posSPLIT1 = msgContent.indexOf(SPLIT1);
        }
        return memberList;
    }

    public int[] getAtMemberIDList(String msgContent) {
        String SPLIT1 = "\1";
        int posSPLIT1 = msgContent.indexOf(SPLIT1);
        //存放所有被艾特人的ID
        List<Integer> idList = new ArrayList<Integer>();
        while (posSPLIT1 > 0) {
            String str = msgContent.substring(0, posSPLIT1);

            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");


            if (atIndex > -1 && idSplitIndex > atIndex) {
                String idStr = str.substring(idSplitIndex + 1);
                int id = Integer.valueOf(idStr);
                idList.add(id);
            }
            msgContent = msgContent.substring(posSPLIT1 + 1);
            posSPLIT1 = msgContent.indexOf(SPLIT1);
        }
        // Exactly one -1 is moved to the front by a swap, which can change the order of the other
        // ids. For example, [5, 7, -1] becomes [-1, 7, 5].
        int idArr[] = new int[idList.size()];
        int tempid;
        for (int i = 0; i < idList.size(); i++) {
            idArr[i] = idList.get(i).intValue();
            //ID为-1的项换到数组首位
            if (idArr[i] == -1) {
                tempid = idArr[0];
                idArr[0] = idArr[i];
                idArr[i] = tempid;
            }
        }
        return idArr;
    }
    /**
     * The id is taken between the first and second '|' of the whole string, and at most one id is
     * returned. For "\02Tom|42|7|…" this is 42, the member id. If an @ mention comes before the
     * reply, its '|' is the first one and is used instead.
     */
    public int[] getReplyIDList(String msgContent) {
        List<Integer> idList = new ArrayList<Integer>();
        if (msgContent.contains("\02") && msgContent.contains("|")) {
            int firstSplitIndex = msgContent.indexOf("|");
            String tempString = msgContent.substring(firstSplitIndex + 1);
            if (tempString.contains("|")) {
                int secondSplitIndex = tempString.indexOf("|");
                secondSplitIndex = secondSplitIndex + firstSplitIndex + 1;
                int id = Integer.valueOf(msgContent.substring(firstSplitIndex + 1, secondSplitIndex));
                idList.add(id);
            }
        }
        int idArr[] = new int[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            idArr[i] = idList.get(i).intValue();
        }
        return idArr;
    }

    /**
     * event消息
     * json格式
     * {
     * "event":"UserInvalid",
     * "data":"多端切换"
     * }
     *
     * @param msgContent
     * @return
     */
    public String generateEventJson(String msgContent) {
        // The event name is always "UserInvalid". Only the data field varies.
        Map<String, Object> contentMap = new HashMap<String, Object>();

        contentMap.put("event", "UserInvalid");
        contentMap.put("data", msgContent);
        String jsonString = JSONParser.toJSONString(contentMap);
        return jsonString;
    }

    /**
     * 文本消息
     * 带@的json格式
     * {
     * "content":[
     * {
     * "type":0,
     * "text":"hello"
     * },
     * {
     * "type":2,
     * "replyMemberID":100018,
     * "replyMemberType":0,
     * "replyMemberName":"test"
     * },
     * {
     * "type":0,
     * "text":"world"
     * }
     * ]
     * }
     * 带回复的消息生成replyContent、replyedID、replyedName、replyedMsgId、
     * replyedMsgIndex、replyedContentType、replyedContent字段
     *
     * @param msgContent
     * @return
     */
    public String generateTextMsgJson(String msgContent) {
        if (msgContent == null)
            return null;
        /***********   解析@数据     ************/
        String SPLIT1 = "\1";
        char[] chars = msgContent.toCharArray();
        String str = "";
        //每两个元素为一个位置段，第一个为@的位置，第二个为\1分隔符的位置
        ArrayList<int[]> atlist = new ArrayList<int[]>();
        for (int i = 0; i < chars.length; i++) {
            str = "" + chars[i];
            if (str.equals(SPLIT1)) {
                int atArray[] = new int[2];
                atArray[1] = i;
                int j = i - 1;
                boolean atMe = false;
                while (j >= 0) {
                    try {
                        String preStr = "" + chars[j];
                        if (preStr.equals("|")) {
                            atMe = true;
                        }
                        if (preStr.equals("@") && atMe == true) {
                            atArray[0] = j;
                            atlist.add(atArray);
                            break;
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理@操作失败", e);
                        break;
                    }
                    j--;
                }
            }
        }
        /***********   解析reply数据     ************/
        String SPLIT3 = "\03";
        chars = msgContent.toCharArray();
        str = "";
        //每两个元素为一个位置段，第一个为\2的位置，第二个为\3分隔符的位置
        ArrayList<int[]> replylist = new ArrayList<int[]>();
        for (int i = 0; i < chars.length; i++) {
            str = "" + chars[i];
            if (str.equals(SPLIT3)) {
                int replyArray[] = new int[2];
                replyArray[1] = i;
                int j = i - 1;
                boolean reply = false;
                while (j >= 0) {
                    try {
                        String preStr = "" + chars[j];
                        if (preStr.equals("|")) {
                            reply = true;
                        }
                        if (preStr.equals("\02") && reply == true) {
                            replyArray[0] = j;
                            replylist.add(replyArray);
                            break;
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理回复操作失败", e);
                        break;
                    }
                    j--;
                }
            }
        }
        String jsonString = "";
        try {
            if (atlist.size() == 0 && replylist.size() == 0) {
                /***********   纯文本消息     ************/
                jsonString = generatePureTextJson(msgContent);
            } else {
                /***********   带@或者是reply数据    ************/
                Map<String, Object> mapBody = new HashMap<String, Object>();
                if (atlist.size() != 0) {
                    ArrayList<TextMessageObj> pList = new ArrayList<TextMessageObj>();
                    int targetIndex = 0;
                    for (int[] range : atlist) {
                        int fromIndex = range[0];
                        int endIndex = range[1];
                        String prefixText = msgContent.substring(targetIndex, fromIndex);
                        if (!prefixText.equals("")) {
                            TextMessageObj textObj = new TextMessageObj();
                            textObj.type = 0;
                            textObj.content = prefixText;
                            pList.add(textObj);
                        }

                        String atInfo = msgContent.substring(fromIndex + 1, endIndex);
                        int userId = Integer.valueOf(atInfo.substring(atInfo.indexOf("|") + 1));
                        String userName = atInfo.substring(0, atInfo.indexOf("|"));

                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 1;
                        textObj.replyMemberId = userId;
                        textObj.replyMemberName = userName;
                        pList.add(textObj);
                        targetIndex = endIndex + 1;
                    }
                    // Text after the last \1 becomes a final plain segment. For example, "hi
                    // @Tom|42\1 ok" gives [text "hi ", member Tom/42, text " ok"].
                    if (targetIndex < msgContent.length()) {
                        String lastStr = msgContent.substring(targetIndex);
                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 0;
                        textObj.content = lastStr;
                        pList.add(textObj);
                    }

                    Object[] contentObjects = new Object[pList.size()];
                    for (int i = 0; i < pList.size(); i++) {
                        TextMessageObj textObj = pList.get(i);
                        Map<String, Object> contentMap = new HashMap<String, Object>();
                        // Internal type 1 (@ member) is written as JSON "type":2. replyMemberType
                        // comes from replyType, which stays 0 on this path.
                        if (textObj.type == 0) {
                            contentMap.put("type", 0);
                            contentMap.put("text", textObj.content);
                        } else {
                            contentMap.put("type", 2);
                            contentMap.put("replyMemberID", textObj.replyMemberId);
                            contentMap.put("replyMemberType", textObj.replyType);
                            contentMap.put("replyMemberName", textObj.replyMemberName);
                        }
                        contentObjects[i] = contentMap;
                    }
                    mapBody.put("content", contentObjects);
                }
                boolean isMsgRecall = false;
                if (replylist.size() != 0) {
                    // Only the text after the last \03 is kept. Text before a \02 is not added to
                    // pList.
                    ArrayList<TextMessageObj> pList = new ArrayList<TextMessageObj>();
                    int targetIndex = 0;
                    for (int[] range : replylist) {
                        int fromIndex = range[0];
                        int endIndex = range[1];
                        String replyInfo = msgContent.substring(fromIndex + 1, endIndex);

                        // Fewer than six '|'-separated fields, or a non-numeric id or index,
                        // throws here. The catch at 590 then sends the whole message as plain
                        // text.
                        String[] argArray = replyInfo.split("\\|");

                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 2;
                        textObj.replyMemberName = argArray[0];
                        textObj.replyMemberId = Integer.valueOf(argArray[1]);
                        textObj.replyMsgId = Integer.valueOf(argArray[2]);
                        textObj.replyMsgIndex = Float.valueOf(argArray[3]);
                        textObj.replyMsgLocalSessionId = argArray[4];
                        textObj.replyMsgLocalId = Integer.valueOf(argArray[5]);

                        pList.add(textObj);
                        targetIndex = endIndex + 1;

                        //被回复消息不存在或已被撤回
                        ChatSessionMessage chatSessionMessage = (ChatSessionMessage) ChatDAO.getChatSessionMessage(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId).get(0);
                        if (chatSessionMessage == null) {
                            isMsgRecall = true;
                        }else if(chatSessionMessage.localMsgType == 11){
                            isMsgRecall = true;
                        }
                    }
                    if (targetIndex < msgContent.length()) {
                        String lastStr = msgContent.substring(targetIndex);
                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 0;
                        textObj.content = lastStr;
                        pList.add(textObj);
                    }
                    // When a reply is present, this map replaces mapBody at 584. Any @ "content"
                    // array built above is then not part of the result.
                    Map<String, Object> contentMap = new HashMap<String, Object>();
                    if (!isMsgRecall) {
                        // With several replies, each one overwrites the same replyed* keys, so the
                        // last reply decides their values.
                        for (int i = 0; i < pList.size(); i++) {
                            TextMessageObj textObj = pList.get(i);
                            if (textObj.type == 0) {
                                // The trailing text goes through this method again, so it may
                                // carry its own @ mentions. If it holds nothing but whitespace,
                                // the method returns the literal "replymsg null content" instead
                                // of JSON, and callers must check for that string.
                                String replyContent = generateTextMsgJson(textObj.content);
                                Map<String,Object> map = JSONParser.parse(replyContent);
                                if(map.containsKey("content")){
                                    Object[] objs = ((Object[])map.get("content"));
                                    if(objs.length==1){
                                        Map<String,Object> map2 = (Map<String,Object>)objs[0];

                                        if(map2.containsKey("text")) {
                                            String text = (String) map2.get("text");
                                            if(!StringUtil.isEmpty(text) && text.trim().equals("")){
                                                return "replymsg null content";
                                            }
                                        }
                                    }
                                }
                                contentMap.put("replyContent", replyContent);
                            } else {
                                contentMap.put("replyedID", textObj.replyMemberId);
                                // Only the name is wrapped in quote characters by hand. The other
                                // replyed* values are put in as they are.
                                contentMap.put("replyedName", "\"" + textObj.replyMemberName + "\"");
                                contentMap.put("replyedMsgId", textObj.replyMsgId);
                                contentMap.put("replyedMsgIndex", textObj.replyMsgIndex);
                                String replyedJsonString = ChatDAO.getChatSessionMessageJsonString(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId);
                                ChatSessionMessage chatSessionMessage = (ChatSessionMessage) ChatDAO.getChatSessionMessage(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId).get(0);
                                contentMap.put("replyedContentType", chatSessionMessage.contentType.value());
                                if (chatSessionMessage.contentType == EContentType.Reply) {//回复 消息
                                    replyedJsonString = ReplyJsonUtils.getReplyContentString(replyedJsonString);
                                }
                                contentMap.put("replyedContent", replyedJsonString);
                            }
                        }
                    } else {
                        // For a missing reply target, only the trimmed trailing text is sent, as a
                        // pure text message.
                        for (int i = 0; i < pList.size(); i++) {
                            TextMessageObj textObj = pList.get(i);
                            if (textObj.type == 0) {
                                contentMap = JSONParser.parse(generatePureTextJson(textObj.content.trim()));
                            }
                        }
                    }
                    mapBody = contentMap;
                    jsonString = JSONParser.toJSONStringWithoutFitJson(mapBody);
                } else {
                    jsonString = JSONParser.toJSONString(mapBody);
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
            /***********   纯文本消息    ************/
            jsonString = generatePureTextJson(msgContent);
        }
        return jsonString;
    }

    /**
     * Wraps the text as a single type 0 segment. This is the fallback whenever marker parsing
     * fails.
     */
    private String generatePureTextJson(String msgContent) {
        String jsonString;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 0);
        contentMap.put("text", msgContent);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        jsonString = JSONParser.toJSONString(mapBody);
        return jsonString;
    }

    /**
     * gif图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585,
     * "mimetype":"png"
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @param mimeType
     * @return
     */
    public String generateGifPicJson(String url, long size, String mimeType) {
        // All picture builders return null for a null url. The size is written as a long.
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentMap.put("mimetype", mimeType);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        String jsonString = JSONParser.toJSONString(mapBody);
        return jsonString;
    }


    /**
     * 普通图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @return
     */
    public String generatePicMsgJson(String url, long size) {
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        String jsonString = JSONParser.toJSONString(mapBody);
        return jsonString;
    }

    /**
     * (下载原图)
     * 普通图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585,
     * "width":,
     * "height":,
     * "uri_h":
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @param width
     * @param hight
     * @param uri_h
     * @return
     */
    public String generateSourcePicMsgJson(String url, long size, int width, int hight, String uri_h) {
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentMap.put("width", width);
        contentMap.put("height", hight);
        contentMap.put("uri_h", uri_h);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        String jsonString = JSONParser.toJSONString(mapBody);
        return jsonString;
    }

}
