package com.lorretec.eweixin.portal.chat;

import Ice.StringHolder;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import KK.SessionMessage;
import android.content.Context;
import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {

    Context context;

    public class MessageResponce{
        public int retCode;
        public int maxIndex;
        public int msgIndex;
        public int serverMsgID;
        public int serverSessionId;
        public long serverTime;
    }

    /**
     * 发送聊天消息
     */
    public int sendChatMessage(ChatSessionMessage msg) {
        Log.info("ChatModule", "sendChatMessage");

        EWeixinBroadcastSender.getInstance().sendAddMessageItemToUI(msg.localSessionId, msg.localMsgID);

        //组装消息
        SessionMessage message = new SessionMessage();

        message.Coloration = 0;
        message.msgFlag = "";
        message.msgID = 0;
        message.msgIdx = 0;

        message.sendTime = msg.sendTime;

        ChatSession chatsession = getSessionInfo(msg.localSessionId);
        if (chatsession == null) {
            message.sessionID = 0;
        } else {
            message.sessionID = chatsession.serverSessionId;
        }

        message.deviceID = DeviceManager.getInstance().getDeviceID();
        message.msgType = EMessageType.Common;
        message.receiver = msg.receiverId;
        message.sender = msg.senderId;
        message.senderName = msg.senderName;
        message.senderDepartment = msg.senderDepartment;
        message.contentType = msg.contentType;
        message.sessionType = msg.messageSessionType;

        //AA2消息，自己发往自己的特殊消息
        if (message.sessionType == EMessageSessionType.P2P && message.receiver == message.sender) {
            message.msgFlag = "AA2";
            msg.msgFlag = message.msgFlag;
            msg.data2 = msg.msgFlag;
        }else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
            //如果消息是发送中状态，则msgflag为A1
            message.msgFlag = "A1";
        }


        //---------------------------------处理资源----------------------------------
        int uploadAppRes;
        boolean isNeedSendName = true;

        //用于通知栏提醒的消息字符
        String notifyString4iOS = "";
        switch (msg.contentType) {
            case Event:
                boolean isRedPacketEventMsg = false;

                try {
                    Map<String, Object> contentMap = JSONParser.parse(msg.content);
                    String eventName = (String) contentMap.get("event");
                    if (eventName != null && eventName.equals("CatchRedPacket")) {
                        //红包领取
                        isRedPacketEventMsg = true;
                        Map<String, Object> dataMap = (Map<String, Object>) contentMap.get("data");
                        String strRedPackSenderID = (String) dataMap.get("red_packet_sender");
                        String strRedPackSenderName = (String) dataMap.get("red_packet_sender_name");
                        String isLastOne = (String) dataMap.get("empty_flag");
                        String reportContent;
                        int redpacketSenderID = Integer.valueOf(strRedPackSenderID);

                        if (redpacketSenderID == UserManager.getInstance().getCurrUserID()) {
                            //自己的红包被别人领了
                            if (isLastOne != null && "Y".equals(isLastOne)) {
                                //自己的红包被抢完了
                                reportContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it_finish);
                            } else {
                                //自己的红包被别人领了，但没抢完
                                reportContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it);
                            }
                        } else {
                            reportContent = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), context.getResources().getString(R.string.m02_notification_hint_redpacket_you), strRedPackSenderName);
                        }

                        isNeedSendName = false;
                        if (msg.messageSessionType == EMessageSessionType.P2P) {
                            notifyString4iOS = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_you_notify_get_it), UserManager.getInstance().getCurrUser().getUserRealName());
                        } else {
                            notifyString4iOS = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), UserManager.getInstance().getCurrUser().getUserRealName(), strRedPackSenderName);
                        }


                        Log.debug("RedPacket", "reportContent = " + reportContent);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, reportContent);
                    } else {
                        Map<String, Object> dataMap = (Map<String, Object>) contentMap.get("data");
                        String fileName = (String) dataMap.get("name");
                        String fileSize = (String) dataMap.get("size");
                        try {
                            long sizeLong = Long.parseLong(fileSize);
                            fileSize = com.lorretec.common.log.FileUtil.formetFileSize(sizeLong);
                        } catch (Exception ex) {
                        }


                        notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file_report_other) + "\"" + fileName + "\"(" + fileSize + ")";

                        String reportContent = context.getResources().getString(R.string.m02_notification_hint_file_report) + "\"" + fileName + "\"(" + fileSize + ")";
                        Log.debug("RedPacket", "reportContent = " + reportContent);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, reportContent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRedPacketEventMsg) {
                        notifyString4iOS = "红包命令消息";
                    } else {
                        notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file_report_other);
                    }
                }

                break;
            case RedPacket:
                isNeedSendName = false;
                if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                    notifyString4iOS = "You’ve got a message";
                } else {
                    if (msg.messageSessionType == EMessageSessionType.P2P) {
                        notifyString4iOS = message.senderName + "发来一个红包";
                    } else {
                        //讨论组、群聊
                        ChatSession session = getSessionInfo(msg.localSessionId);
                        notifyString4iOS = message.senderName + "(" + session.typeName + ")" + "发来一个红包";
                    }
                }
                break;
            case UrlCard:
                try {
                    Map<String, Object> data = JSONParser.parse(msg.content);
                    String title = (String) data.get("title");

                    if (title.length() > 20) {
                        title = title.substring(0, 19);
                        title = title + "...";
                    }

                    //获取资源
                    MessageRes messageRes = (MessageRes) msg.contentObj;
                    if (messageRes == null) {
                        return -9999;
                    }


                    //判断是否完成上传
                    if (messageRes.resState == ResState.SUCCESS) {
                    } else {
                        StringHolder resultUrl = new StringHolder();
                        String appID = AppModule.getInstance().getDefaultAppID();
                        //获取源文件进行上传，源文件不存在时不上传
                        String tempPath = messageRes.savePath;
                        if (FileUtil.exist(tempPath)) {
                            int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", tempPath, true, resultUrl, false);
                            uploadAppRes = retCode;
                            if (uploadAppRes == 0) {
                                String uri = resultUrl.value;
                                messageRes.serverURL = uri;
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                Log.error("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                messageRes.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(messageRes);
                                JSONParser.parse(msg.content);
                                msg.content = generateCardMsgJson(msg.content, uri);
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                //更新消息状态
                                messageRes.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(messageRes);
                                return uploadAppRes;
                            }
                        }
                    }

                    notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_urlcard) + title;
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_urlcard);
                }
                break;
            case ChatMsgCustomEmoji:
                MessageRes messageRes = (MessageRes) msg.contentObj;
                messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(messageRes);

                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_emoticon);
                break;
            case Sound:
                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_sound);
                break;
            case PicText:
                //图文消息逻辑
                if (msg.atState != null) {
                    message.atState = msg.atState;
                    message.atMemberIDList = msg.atMemberIDList;
                }


                ArrayList<MessageRes> messageReslist = getMessageRes(msg.localSessionId, msg.localMsgID);
                if (messageReslist.size() > 1) {
                    //获取所有资源数据,检查资源有无上传完成
                    boolean upload = false;
                    for (MessageRes resMessage : messageReslist) {
                        if (resMessage != null) {
                            messageRes = resMessage;
                        } else {
                            return -9999;
                        }

                        //判断是否完成上传
                        if (messageRes.resState != ResState.SUCCESS) {
                            StringHolder resultUrl = new StringHolder();
                            String appID = AppModule.getInstance().getDefaultAppID();
                            int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, true, resultUrl, false);
                            uploadAppRes = retCode;
                            if (uploadAppRes == 0) {
                                String uri = resultUrl.value;
                                messageRes.serverURL = uri;
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                //更新资源
                                upload = true;
                                messageRes.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(messageRes);
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                //更新消息状态
                                messageRes.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(messageRes);
                                return uploadAppRes;
                            }

                        }
                    }

                    if (upload) {
                        //原图和预览图都上传完成
                        ArrayList<MessageRes> messageReslist_result = getMessageRes(msg.localSessionId, msg.localMsgID);
                        String url = messageReslist_result.get(0).serverURL;
                        String url_high = messageReslist_result.get(1).serverURL;

                        msg.content = generateSourcePicMsgJson(url, messageReslist_result.get(1).dataSize, 0, 0, url_high);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                    }
                } else {

                    //图文混排的图片数据处理

                    //获取图片体
                    //转换为List
                    List<MessageResPTMsg> contentObjectList = (List) msg.contentObjList;

                    if (contentObjectList != null) {

                        //-----------------------------处理图片消息----------------------------------------
                        for (int i = 0; i < contentObjectList.size(); i++) {
                            MessageResPTMsg tmpMsg = contentObjectList.get(i);

                            //type 1 为图片，0 为文本
                            if (tmpMsg.type == 1) {
                                MessageRes tmpPicRes = tmpMsg.res;
                                if (tmpPicRes == null) {
                                    return -9999;
                                } else {
                                    messageRes = tmpPicRes;

                                    //判断是否完成上传
                                    if (messageRes.resState == ResState.SUCCESS) {
                                    } else {
                                        StringHolder resultUrl = new StringHolder();
                                        String appID = AppModule.getInstance().getDefaultAppID();
                                        int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, true, resultUrl, false);
                                        uploadAppRes = retCode;
                                        if (uploadAppRes == 0) {
                                            String uri = resultUrl.value;
                                            messageRes.serverURL = uri;
                                            Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                            //更新资源
                                            messageRes.resState = ResState.SUCCESS;
                                            ChatDAO.updateMessageRes(messageRes);

                                            //上传成功后，生成图片消息json
                                            String jsonPicMsg = generatePicMsgJson(uri, messageRes.dataSize);

                                            msg.content = jsonPicMsg;
                                            ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                                        } else {
                                            Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                            //更新消息状态
                                            messageRes.resState = ResState.FAILED;
                                            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                            ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                            ChatDAO.updateMessageRes(messageRes);
                                            return uploadAppRes;
                                        }
                                    }
                                }
                            }


                            //处理通知栏提醒消息体
                            if (tmpMsg.type == 0) {
                                //去除 0x01 分隔符
                                String tempString = tmpMsg.content;
                                tempString = tempString.replaceAll("\u0001", "");
                                notifyString4iOS += tempString;
                            } else if (tmpMsg.type == 1) {

                                String last_msg_hint_pic = context.getResources().getString(R.string.m02_last_msg_hint_pic);
                                notifyString4iOS += last_msg_hint_pic;
                            } else {
                                String tempString = tmpMsg.content;
                                tempString = tempString.replaceAll("\u0001", "");
                                notifyString4iOS += tempString;
                            }
                        }
                    }
                }
                break;
            case Reply:
                //处理答复类消息
                List<MessageResPTMsg> contentObjectList = (List) msg.contentObjList;


                if (contentObjectList != null) {
                    for (int i = 0; i < contentObjectList.size(); i++) {
                        MessageResPTMsg tmpMsg = contentObjectList.get(i);

                        if (tmpMsg.type == 0) {
                            //去除 0x01 分隔符
                            String tempString = tmpMsg.content;
                            tempString = tempString.replaceAll("\u0001", "");
                            notifyString4iOS += tempString;
                        } else if (tmpMsg.type == 1) {
                            String last_msg_hint_pic = context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            notifyString4iOS += last_msg_hint_pic;
                        } else {
                            String tempString = tmpMsg.content;
                            tempString = tempString.replaceAll("\u0001", "");
                            notifyString4iOS += tempString;
                        }
                    }
                }
                message.atState = msg.atState;
                message.atMemberIDList = msg.atMemberIDList;
                break;
            case Location:
                notifyString4iOS = context.getResources().getString(R.string.m02_p2p_last_msg_hint_location);
                break;
            case GroupInfoShare:
                notifyString4iOS = context.getString(R.string.m02_notification_hint_groupshare);
                break;
            case File:
                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file);
                MessageResFile res = (MessageResFile) msg.contentObj;
                if (res == null) {
                    return -9999;
                }

                //判断是否完成上传
                if (res.resState == ResState.SUCCESS) {
                } else {
                    if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        //文件异步上传，由 fileCallBack 处理后续
                        TransferManager.getInstance().uploadAppRes(AppModule.getInstance().getPlatformInnerAppID(), res.uri, res.filepath, FileTaskInfo.ExecuteTaskType.IMPORTANT.ordinal() + 1, fileCallBack);
                        return 0;
                    } else {
                        MessageRes r = ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                        r.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(r);
                        ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                        return -1;
                    }
                }
                break;
            default:
                break;
        }


        //---------------------------------处理资源结束----------------------------------

        //计算发送者前缀，但不拼接到通知文本中
        try {
            switch (msg.messageSessionType) {
                case P2P:
                    PersonInfo info = ContactModule.getInstance().getPerson(msg.senderId);
                    if (info != null) {
                        String senderPrefix = info.userName + " : ";
                    }
                    break;
                case Group:
                case Discuss:
                    PersonInfo personInfo = ContactModule.getInstance().getPerson(msg.senderId);
                    String personStr = "";
                    String groupStr = "";
                    if (personInfo == null) {
                    } else {
                        personStr = personInfo.userName;
                    }

                    //获取群/讨论组名称
                    ChatGroup groupInfo = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
                    if (groupInfo == null) {
                        groupStr = context.getResources().getString(R.string.m02_unknow_resource);
                    } else {
                        groupStr = groupInfo.name;
                    }
                    String groupPrefix = personStr + "[" + groupStr + "] : ";
                    break;
            }
        } catch (Exception ex) {
            Log.error("ChatModule", "make preFix error ", ex);
        }

        //发送消息
        MessageResponce rsp = null;
        try {
            String text = msg.content;

            message.content = text.getBytes("utf-8");

            Log.debug("ChatModule", "---------------发给服务端的消息--------------");
            Log.debug("ChatModule", "serverSessionId >> " + message.sessionID + " serverMsgId >> " + message.msgID + " msgIndex >> " + message.msgIdx + " contentType >> " + message.contentType.toString() + " senderId >> " + message.sender + " senderName >> " + message.senderName + " sendTime >> " + message.sendTime + " receiverId >>" + message.receiver);

            switch (msg.messageSessionType) {
                //单聊
                case P2P:
                    rsp = sendP2PMessage(message, notifyString4iOS);
                    break;
                //群聊
                case Group:
                //讨论组
                case Discuss:
                    rsp = sendGroupMessage(message, notifyString4iOS);
                    break;
                //服务号
                case Service:
                //特约服务号
                case SigService:
                    rsp = sendPublicSrvMessage(message, notifyString4iOS);
                    break;
            }

        } catch (Exception ex) {
            Log.error("ChatModule", "", ex);
        }

        if (rsp == null) {
            //发送失败
            Log.error("ChatModule", "发送消息失败  rsp == null ");
            //更新消息状态
            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
            if (msg.contentType == EContentType.Event) {
                //事件消息不把会话最后消息状态标记为失败
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
            } else {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
            }
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);
            return -9999;
        } else {
            if (rsp.retCode == 0) {
                int maxIndex = rsp.maxIndex;
                int msgIndex = rsp.msgIndex;
                int serverMsgID = rsp.serverMsgID;
                long serverTime = rsp.serverTime;
                int serverSessionId = rsp.serverSessionId;

                Log.debug("ChatModule", "success maxIndex >> " + maxIndex + " msgIndex >> " + msgIndex + " serverMsgID >> " + serverMsgID + " serverSessionId >> " + serverSessionId);
                Log.debug("TAG", "maxIndex >> " + (chatsession == null ? "" : String.valueOf(chatsession.maxMessageIndex)) + " msgIndex >> " + msg.msgIndex);
                //更新消息状态
                ChatDAO.updateMessageWithServerData(msg.localSessionId, msg.localMsgID, serverMsgID, msgIndex, serverSessionId, serverTime, 1);


                //如果是服务号消息，则最大消息序号和已读消息序号取本地会话中的值
                if (message.sessionType == EMessageSessionType.Service) {
                    ChatSession c = ChatDAO.getChatSession(msg.localSessionId);
                    maxIndex = c.maxMessageIndex;
                    msgIndex = c.userReadIndex;

                }
                //获取会话消息，更新会话列表，
                //更新会话的最后消息种类及发送状态
                String lastMsgContent = getSesssionLastContent(msg.localSessionId, msg.messageSessionType, msg.contentType, msg.content, msg.senderId, msg.senderName, msg.senderDepartment);
                showChatSession(msg.localSessionId);

                //更新会话总序号，已读序号，sessionId
                ChatDAO.updateSession(msg.localSessionId, lastMsgContent, 1, serverTime, maxIndex, msgIndex, serverSessionId);

                if (msg.contentType == EContentType.File) {
                    if (msg.messageSessionType == EMessageSessionType.Group) {


                        MessageResFile res = (MessageResFile) msg.contentObj;
                        ChatSession c = ChatDAO.getChatSession(msg.localSessionId);
                        GroupFile gf = new GroupFile();
                        gf.localId = c.typeId + "_" + msgIndex;
                        gf.actionType = KKFile.ACTION_TYPE.RECEIVER;
                        gf.createTime = message.sendTime * 1000L;
                        gf.groupId = c.typeId;
                        gf.senderId = msg.senderId;
                        gf.name = res.filename;
                        gf.path = res.filepath;
                        gf.mimeType = KKFile.getMineTypeFromName(gf.name);
                        gf.size = res.size;
                        gf.url = res.uri;
                        GroupFileManager.getInstance().saveGroupFile(gf);
                    }
                }
            } else {
                Log.error("ChatModule", "发送失败  >> " + rsp.retCode);
                //更新消息状态
                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                if (msg.contentType == EContentType.Event) {
                    //事件消息不把会话最后消息状态标记为失败
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
                } else {
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                }
            }

            EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);

            if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 611) {
                //单聊会话告知状态变更给界面
                EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
            } else if (rsp.retCode == 611) {
                //群聊发送消息失败
                EWeixinBroadcastSender.getInstance().sendUserSessionKickOff(msg.receiverId, msg.messageSessionType);
            }
            return rsp.retCode;
        }
    }

}
