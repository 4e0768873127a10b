package com.lorretec.eweixin.portal.chat;
import KK.BatchCheckResValidRequest;
import KK.BatchCheckResValidResponse;
import KK.BatchCheckResValidResponseHolder;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.KKException;
import KK.ResourceTransferPrx;
import KK.SessionMessage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;
import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {
    private MessageResDownloadThread resDownloadThread;
    private ReceiveMessageThread receiveMessageThread;

    public class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")) {//信令连接状态变化
                CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
                int netState;
                if (state == CommunicatorManagerInterface.ConnState.CONNECTING) {
                    netState = 1;
                } else if (state == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    netState = 0;
                } else {
                    // Any state other than CONNECTING and UN_CONNECT counts as connected (2). Only
                    // this branch wakes the two worker threads, which wait while the connection is
                    // down.
                    netState = 2;
                    //由未连接状态到连接状态
                    if (receiveMessageThread != null)
                        receiveMessageThread.nofityToWork();
                    if (resDownloadThread != null)
                        resDownloadThread.nofityToWork();
                }
                // The state broadcast goes out for every change, including CONNECTING.
                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(netState);
            }
            //文件下载成功 添加记录
            else if (intent.getAction().equals("cn.com.cyrotor.learning.download_success")) {
                String path = intent.getStringExtra("cn.com.cyrotor.learning.download_success_path");
                KKFile kkFile = KKFileManager.getInstance().getKKFile(path);
                // A download report is sent only for files from a person, and never when that
                // person is the current user. An unknown path gives a null kkFile and is ignored.
                if (kkFile != null && kkFile.formType == KKFile.FROM_TYPE.PERSON) {
                    int personId = kkFile.fromValue;
                    if (UserManager.getInstance().getCurrUserID() != personId) {
                        // The report goes to the P2P session with the file's sender.
                        String localSessionId = getLocalSessionId(EMessageSessionType.P2P, personId);
                        ChatModule.getInstance().sendFileDownloadSuccessReport(localSessionId, 0, kkFile.name, kkFile.size + "");
                    }
                }

            }
        }
    }

    /**
     * Builds one message per message and member pair, message first: 2 messages and 3 members give
     * 6, with all three copies of the first message ahead of the second. The first loop only logs.
     * The method always returns true; send results are only logged.
     */
    public boolean sendUrlMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> msgList) {
        for (ShareCardMember member : memberList) {
            for (ShareCardSessionMessage message : msgList) {
                Log.debug("ChatModule", "memberID=" + member.memberID + " messageType=" + message.iEContentType + " msgContent=" + message.content);
            }
        }
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ShareCardSessionMessage curMsg : msgList) {
            String stringJson  = curMsg.content;
            for (int i = 0; i < memberList.size(); i++) {
                ShareCardMember member = memberList.get(i);
                // This writes the resolved type back into the caller's member object. A type that
                // matches none of the branches is sent as P2P.
                member.type = member.getChatGroupMemberType(member.iChatGroupMemberType);
                EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    forwardSessionType = EMessageSessionType.P2P;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    forwardSessionType = EMessageSessionType.Group;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    forwardSessionType = EMessageSessionType.Discuss;
                }
                ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID, curMsg.getEContentType(curMsg.iEContentType), stringJson, 0);
                // The message is reloaded by its local ids so the stored copy is the one that gets
                // sent.
                ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
                MSGList.add(MSG);
            }
        }

        // Sending runs on a new thread, so the method returns before any message has gone out.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg = MSGList.get(i);
                    Log.error("ChatModule", "ChatSessionMessage = " + msg.toString());
                    int result = ChatModule.getInstance().sendChatMessage(msg);
                    Log.error("ChatModule", "result = " + result);
                }
            }
        }).start();
        return true;
    }

    /**
     * 转发文件信息
     */
    public void forwardFileMessage(final KKFile kkFile, final ForwardResultCallBack callBack) {
        Activity act = ActivityManager.getInstance().getCurrActivity();
        boolean canSendFile = UserSettingModule.getInstance().getSendFileConfig();
        if (canSendFile == false) {
            Toast.makeText(act, act.getResources().getString(R.string.m07_send_file_no_permisson), Toast.LENGTH_SHORT).show();
            return;
        }
        ChooseUtil.getInstance().toChooseForward(act);
        ChooseUtil.getInstance().setMaxAmount(1, "");
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself first, so a later choice does not run this forward
                // again.
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    if (callBack != null)
                        callBack.onForwardResult(-1, "没选任何人");
                    return;//未选择联系人
                }
                String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                    if (callBack != null)
                        callBack.onForwardResult(-2, contentTip);
                    return;
                }
                final List<ChatSessionMessage> msgList = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    ChatGroupMember member = memberList.get(i);
                    EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        forwardSessionType = EMessageSessionType.P2P;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                        forwardSessionType = EMessageSessionType.Group;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                        forwardSessionType = EMessageSessionType.Discuss;
                    }
                    ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                    // The file JSON is first built with an empty url, pointing the resource at the
                    // local path.
                    String fileJson = ChatModule.getInstance().generateFileMsgJson(kkFile.name, "", kkFile.size);
                    ChatSessionMessage msg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID, EContentType.File, fileJson, 0);

                    MessageRes res = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                    res.savePath = kkFile.path;
                    // When the local file is missing, the content and the resource switch to the
                    // file's existing server url and the resource is marked SUCCESS.
                    if (!FileUtil.exist(res.savePath)) {
                        String fileJson1 = ChatModule.getInstance().generateFileMsgJson(kkFile.name, kkFile.url, kkFile.size);
                        msg.content = fileJson1;
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, fileJson1);
                        res.serverURL = kkFile.url;
                        res.resState = ResState.SUCCESS;
                    }

                    ChatModule.getInstance().updateMsgRes(res);
                    // The message is reloaded after updateMsgRes so the sent copy carries the
                    // updated resource and content.
                    msg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                    msgList.add(msg);
                }
                //执行发送
                for (int i = 0; i < msgList.size(); i++) {
                    ChatSessionMessage msg = msgList.get(i);
                    ChatModule.getInstance().sendChatMessage(msg);
                }
                if (callBack != null)
                    callBack.onForwardResult(0, "");
            }
        });
    }

    /**
     * 获取消息资源.
     */
    public ArrayList<MessageRes> getMessageRes(String localSessionId, int localMsgId) {
        return ChatDAO.getMessageRes(localSessionId, localMsgId);
    }

    /**
     * 聊天会话中最新的可见消息索引.
     */
    public float getLastestVisibleMsgIndex(String localSessionId) {
        return ChatDAO.getLastestVisibleMsgIndex(localSessionId);
    }

    /**
     * True while the "portaluser" database handle can still be obtained.
     */
    public boolean isDBStillThere() {
        if (DBHelper.getInstance().getDB("portaluser") == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 删除本地消息
     */
    public void deleteLocalChatMessage(ChatSessionMessage msg) {
        ChatDAO.deleteLocalChatSessionMessage(msg);
    }

    /**
     * 获取最新的本地msgId.
     */
    public int getLastestMsgLocalMsgId(String localSessionId) {
        return ChatDAO.getLastestMsgLocalMsgId(localSessionId);
    }

    /**
     * 更新会话中的最新消息内容
     */
    public void updateChatSessionLastMsgContent(String sessionId, String contentStr) {
        ChatDAO.updateChatSessionLastMsgContent(sessionId, contentStr);
    }

    /**
     * 更新会话中的最新消息状态
     */
    public void updateChatSessionLastMsgState(String sessionId, int aState) {
        ChatDAO.updateChatSessionLastMsgState(sessionId, aState);
    }

    /**
     * 更新会话中最新一条消息的消息发送时间.
     */
    public void updateChatSessionLastMsgSendTime(String localSessionId, long sendTime) {
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, sendTime);
    }

    /**
     * Writes content, then state, then send time, as three separate DAO calls.
     */
    public void updateChatSessionLastMsg(String localSessionId, String contentStr, int aState, long sendTime) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, contentStr);
        ChatDAO.updateChatSessionLastMsgState(localSessionId, aState);
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, sendTime);
    }

    /**
     * Creates a forward message from a collected message and copies its resources by content type.
     * It returns the message as reloaded from storage.
     */
    public ChatSessionMessage getCollectForwordMsg(CollectionMsg curCollectMsg, EMessageSessionType forwardSessionType, int receiverId) {
        EContentType contentType = curCollectMsg.getContentType();
        String json = curCollectMsg.getContent();
        // Raw line feeds are removed before the content is stored in the new message.
        json = json.replace("\n", "");
        //创建一条聊天信息
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, contentType, json, 0);
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        //PicText
        if (contentType == EContentType.PicText || contentType == EContentType.Text || contentType == EContentType.Picture) {
            List<MessageResPTMsg> publicServiceMessage = (List) curCollectMsg.getContentObjList();
            List<MessageResPTMsg> newMessageList = (List) MSG.contentObjList;

            List<MessageRes> mrpResList = new ArrayList<>();//pic
            // Pictures are paired by position: the i-th type 1 item of the collected message is
            // copied into the i-th type 1 resource of the new message. Both lists need the same
            // number of type 1 items, in the same order.
            for (MessageResPTMsg contentObj : newMessageList) {
                //图片res为message
                if (contentObj.type == 1) {
                    mrpResList.add(contentObj.res);
                }
            }
            int i = 0;
            for (MessageResPTMsg contentObj : publicServiceMessage) {
                if (contentObj.type == 1) {
                    forwardPicList(contentObj.res, mrpResList.get(i));
                    i++;
                }
            }

            // file
        } else if (contentType == EContentType.File) {
            // If the content cannot be parsed, uri stays empty and the resource is still marked
            // SUCCESS with that empty url.
            String uri = "";
            try {
                Map<String, Object> mapBody = JSONParser.parse(forwardMsg.content);
                uri = (String) mapBody.get("uri");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageResFile fileRes = (MessageResFile) forwardMsg.contentObj;
            fileRes.uri = uri;
            String newJson = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
            ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, newJson);

            MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
            res.serverURL = fileRes.uri;
            res.resState = ResState.SUCCESS;
            // The local file is copied only if the collected file exists. A copy failure is only
            // printed and does not change the SUCCESS state.
            MessageRes curFileRes = null;
            try {
                curFileRes = (MessageRes) curCollectMsg.getContentObjList();
                File file = new File(curFileRes.savePath);
                if (file.isFile() && file.exists()) {
                    FileUtil.copyFile(curFileRes.savePath, res.savePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            ChatDAO.updateMessageRes(res);
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        }
        // url
        else if (contentType == EContentType.UrlCard) {
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        }
        // location
        else if (contentType == EContentType.Location) {
            MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(curCollectMsg.getMsgId(), 0);
            int resID = 0;
            String path = buildMessageResSavePath(forwardMsg.localSessionId, forwardMsg.localMsgID, resID, EContentType.Location, null, false);
            MessageRes forwordMessageRes = createMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, resID, "", path, 0, EContentType.Location, "");
            // Resource id 0 is used. The location image is copied only when the collected resource
            // finished downloading.
            if (collectRes.resState == ResState.SUCCESS) {
                forwardPicList(collectRes, forwordMessageRes);
            }
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        }
        //大表情
        else if (contentType == EContentType.ChatMsgCustomEmoji) {
            MessageRes collectRes = (MessageRes) curCollectMsg.getContentObjList();
            MessageResEmoticon mRes = (MessageResEmoticon) forwardMsg.contentObj;
            mRes.savePath = collectRes.savePath;
            mRes.mimeType = collectRes.mimeType;

            MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
            String fileName = FileUtil.getFilenameFromUrl(collectRes.savePath);
            String mimeType = "";
            String fileExt = FileUtil.getFileExtFromFilename(fileName);
            if("gif".equalsIgnoreCase(fileExt))
                mimeType = "image/gif";
            else
                mimeType = "image/*";
            // The new save path reuses the collected file name, so the extension is kept.
            res.savePath = buildMessageResSavePath(forwardMsg.localSessionId, forwardMsg.localMsgID, 0, EContentType.ChatMsgCustomEmoji, fileName, false);
            res.resState = ResState.SUCCESS;
            res.mimeType = mimeType;
            try {
                File file = new File(collectRes.savePath);
                if (file.isFile() && file.exists()) {
                    FileUtil.copyFile(collectRes.savePath, res.savePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            forwardMsg.contentObj = mRes;
            ChatDAO.updateMessageRes(res);
            MSG = getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        }
        return MSG;
    }

    /**
     * The target resource is saved as SUCCESS with the source server url before the file copy. An
     * IOException from the copy is only printed and does not undo that.
     */
    private void forwardPicList(MessageRes res, MessageRes messageRes) {
        messageRes.serverURL = res.serverURL;
        messageRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(messageRes);
        String oldFilePath = res.savePath;
        String newFilePath = messageRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces {"content":[{type, uri, identify, timestamp, size, width, height}]}, a one-element
     * array.
     */
    public String generateEmoticonJson(int type, String uri, String filename, String identify, long timestamp, int size, int width, int height) {
        Map<String, Object> mapBody = new HashMap<>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("type", type);
        contentMap.put("uri", uri);
        contentMap.put("identify", identify);
        contentMap.put("timestamp", timestamp);
        contentMap.put("size", size);
        contentMap.put("width", width);
        contentMap.put("height", height);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * 检查资源是否有效
     */
    public boolean checkResValid(String... resUris) {
        ResourceTransferPrx transferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");

        BatchCheckResValidRequest req = new BatchCheckResValidRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.uris = resUris;

        BatchCheckResValidResponseHolder respHolder = new BatchCheckResValidResponseHolder();
        try {
            transferPrx.batchCheckResValid(req, respHolder);
            BatchCheckResValidResponse resp = respHolder.value;
            if (resp.retCode == 0) {
                for (String uri : resUris) {
                    Integer result = resp.resExistMap.get(uri);
                    if (result != 0) {
                        Log.error("ChatModule", " 资源可能无效! resultCode : " + result);
                        return false;
                    }
                }
                return true;
            } else {
                Log.error("ChatModule", " 检查资源有效性失败 ! ErrorCode : " + resp.retCode);
            }
        } catch (KKException e) {
            Log.error("ChatModule", " 检查资源有效性失败 ", e);
        }
        return false;

    }


    /**
     * The reply ids and index default to -1000 until a reply is set.
     */
    class TextMessageObj {
        public String content = "";

        public int type = 0;
        public int replyType = 0;

        public int replyMemberId = -1000;
        public String replyMemberName = "";
        public int replyMsgId = -1000;
        public float replyMsgIndex = -1000;
        public String replyMsgLocalSessionId = "";
        public int replyMsgLocalId = -1000;
    }


    public class MessageResponce {
        public int retCode;
        public int msgIndex;
        public int maxIndex;
        public int serverSessionId;
        public int serverMsgID;
        public long serverTime;
    }


    /**
     * Handles received messages one at a time in arrival order. It waits while disconnected or
     * while the queue is empty, and is woken by nofityToWork, nofityNewMessage or kill.
     */
    public class ReceiveMessageThread extends Thread {
        private Object lockObj = new Object();
        /**
         * Volatile so that a kill from another thread is seen by the loop.
         */
        private volatile boolean executeFlag = true;
        private List<SessionMessage> receiveMessageList = new ArrayList<>();

        public void nofityToWork() {
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        public void nofityNewMessage(SessionMessage msg) {
            // The queue and the wait use two different monitors. The message is added before
            // lockObj is notified, so a woken thread finds it in the list.
            synchronized (receiveMessageList) {
                receiveMessageList.add(msg);
            }
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        /**
         * The flag is cleared before the notify, so the woken loop sees it and exits.
         */
        public void kill() {
            executeFlag = false;
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            while (executeFlag) {
                SessionMessage msg = null;
                CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                //无网
                if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                    synchronized (lockObj) {
                        try {
                            Log.debug("ChatModule", "ReceiveMessageThread Wait..");
                            lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                synchronized (receiveMessageList) {
                    if (receiveMessageList.size() > 0) {
                        // Taking index 0 handles messages in arrival order, one per pass of the
                        // loop.
                        msg = receiveMessageList.remove(0);
                    }
                }
                if (msg == null) {
                    synchronized (lockObj) {
                        try {
                            Log.debug("ChatModule", "ReceiveMessageThread Wait..");
                            lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                try {
                    // Each message is preceded by a 200 ms pause, so ten queued messages take at
                    // least 2 s. Any exception from handling a message is logged and the loop
                    // moves on to the next one.
                    Thread.sleep(200);
                    dealReceivedChatMessage(msg);
                } catch (Exception e) {
                    Log.error("ChatModule", "dealReceivedChatMessage failed!", e);
                }

            }
        }
    }

}
