package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import KK.EMessageSessionType;
import android.content.Context;
import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChatModule {

    Context context;

    /**
     * 处理消息命令
     * @param localSessionID
     * @param commandJson 命令json
     * @param senderID 发送者的用户ID
     * @param senderName 发送者姓名
     * @param justCaclHint 只做提示信息计算，不需要删除表和发送广播（该参数针对撤回时候使用，消息命令分离）
     * @return 提示信息
     * @throws Exception
     */
    public String dealCommandMessage(String localSessionID, String commandJson,int senderID,String senderName, boolean justCaclHint) throws Exception{
        // Builds the grey hint text for a command message and, unless justCaclHint is set, applies
        // the command to local group state. A command without a "data" key is a recall when it has
        // "event". A command with "data" is dispatched on "event". Any other shape, or an unknown
        // event name, returns an empty hint.
        Log.info("ChatModule", "dealCommandMessage");
        // Fall back to the application context when this module has none, so resource strings can
        // still be loaded.
        Context localContext = context;
        if(context == null){
            localContext = EasyMIApplication.getInstance().getApplicationContext();
        }
        // A current user id of 0 means the user manager has none. The device user id is tried
        // instead, and if it does not parse, the command is dropped with an empty hint and no side
        // effects.
        int currUserID = UserManager.getInstance().getCurrUserID();
        if (currUserID == 0) {
            try{
                currUserID = Integer.parseInt(DeviceManager.getInstance().getDeviceUserId());
            }catch (Exception e)
            {
                e.printStackTrace();
                Log.info("ChatModule","获取当前用户ID失败");
                return "";
            }
        }
        ChatSession session = getChatSession(localSessionID);
        String hintMsg = "";
        Map<String, Object> eventCmd = (Map<String, Object>) JSONParser.parse(commandJson);
        // The recall branch does not check justCaclHint, so its database updates and broadcasts
        // run in either mode.
        if(!eventCmd.containsKey("data")){
            if(eventCmd.containsKey("event")){
                //撤回消息
                int msgID = (int)eventCmd.get("msgID");
                int msgIDX = (int)eventCmd.get("msgIdex");
                int isByAdmin = 0;
                if(eventCmd.containsKey("byAdmin")){
                    isByAdmin = (int)eventCmd.get("byAdmin");
                    // Only byAdmin == 1 gives the admin wording. Any other value, or no byAdmin
                    // key, gives "<name or you> <recalled>".
                    if(1 == isByAdmin){
                        if (senderID == currUserID) {
                            hintMsg = localContext.getResources().getString(R.string.m02_cancel_a_message_by_admin);
                        } else {
                            hintMsg = localContext.getResources().getString(R.string.m02_cancel_a_message_by_admin_for);
                            hintMsg = String.format(hintMsg, senderName);
                        }

                    }else{
                        String s = senderID == currUserID ? localContext.getResources()
                                .getString(R.string.m02_you_alias) : senderName;
                        hintMsg = s + " " + localContext.getResources().getString(R.string.m02_cancel_a_message);
                    }
                }
                else{
                    String s = senderID == currUserID ? localContext.getResources()
                            .getString(R.string.m02_you_alias) : senderName;
                    hintMsg =  s + " " + localContext.getResources().getString(R.string.m02_cancel_a_message);
                }

                Log.info("ChatModule","消息撤回:"+msgID+"msgidx:"+msgIDX);

                //1，删除atlist 或者 reply_to列表中对应结果中的消息
                if(session.atState == 1 && session.atMsgId == msgID){
                    //操作会话的补充属性
                    deleteSessionAddtionalProperty(session.localSessionId,"someoneatme");
                }else if(session.atState == 2 && session.atMsgId == msgID){
                    deleteSessionAddtionalProperty(session.localSessionId,"someonereplyme");
                }
                //2，统一处理,将撤回的消息改成提示消息
                ChatSessionMessage msg = new ChatSessionMessage();
                msg.msgID = msgID;
                msg.msgIndex = msgIDX;
                msg.localSessionId = localSessionID;
                msg.content = getInstance().generateTextMsgJson(hintMsg);
                // 13：管理员撤回，11：普通撤回
                if(1 == isByAdmin){
                    msg.localMsgType = 13;
                }else {
                    msg.localMsgType = 11;
                }
                ChatDAO.updateChatSessionMessage(msg);

                //3，检查是不是撤回页面内最后一条可见消息,如果是要修改会话的最后一条消息缓存
                msg = getInstance().getChatsesseionMsgServerMsgID(localSessionID, msgID);
                if(msg != null) {
                    float lastVisibleIndex = getInstance().getLastestVisibleMsgIndex(msg.localSessionId);
                    // Only when the recalled message is the latest visible one is the session's
                    // cached last-message text replaced and its state set to 1.
                    if (msg.msgIndex == lastVisibleIndex) {
                        String msgContent = localContext.getResources().getString(R.string.m02_you_alias) + localContext.getResources().getString(R.string.m02_cancel_a_message);
                        //更新会话内容
                        ChatDAO.updateChatSessionLastMsgContent(session.localSessionId, msgContent);
                        ChatDAO.updateChatSessionLastMsgState(session.localSessionId, 1);
                    }
                    EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId,msg.localMsgID);
                }

                //4，删除撤回的文件记录并发送广播
                ChatSessionMessage tempChatMessage = getInstance().getChatsesseionMsgServerMsgID(localSessionID, msgID);
                if (tempChatMessage != null && tempChatMessage.contentType == EContentType.File) {
                    if (tempChatMessage.messageSessionType == EMessageSessionType.Group) {
                        // The group file key is the group id, an underscore and the whole-number
                        // message index. For example, group 25 and index 7.0 give "25_7".
                        String localID = session.typeId+"_"+((int)tempChatMessage.msgIndex);
                        GroupFileManager.getInstance().deleteGroupFile(localID);
                    }
                    MessageRes res = getInstance().getMessageResByLocalMsgID(localSessionID, tempChatMessage.localMsgID);
                    if (res != null) {
                        // The download record is found by server URL under the platform inner app
                        // id. The recall broadcast then carries the local save path so open views
                        // can drop the file.
                        DownloadRecordManager.getInstance().deleteRecord(AppModule.getInstance().getPlatformInnerAppID(), res.serverURL, true);
                        EWeixinBroadcastSender.getInstance().sendFileRecallBC(res.savePath);
                    }
                }
            }
        }
        else {
            // When "data" is present, "event" must be too, or the equals call below throws.
            String eventName = (String) eventCmd.get("event");
            if (eventName.equals("CatchRedPacket")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd
                        .get("data");
                Log.debug("ChatModule", data.toString());
                String strRedpacketSenderID = (String) data.get("red_packet_sender");
                // The sender and catcher ids come as strings. A non-numeric value throws
                // NumberFormatException out of this method.
                int redpacketSenderID = Integer.valueOf(strRedpacketSenderID);
                String strRedpacketCatcherID = (String) data.get("red_packet_catcher");
                int redpacketCatcherID = Integer.valueOf(strRedpacketCatcherID);
                String strRedpacketSenderName = (String) data.get("red_packet_sender_name");
                String strRedpacketCatcherName = (String) data.get("red_packet_catcher_name");
                String emptyFlag = (String) data.get("empty_flag");

                UserManager.getInstance().getCurrUserID();
                String getString = localContext.getResources().getString(
                        R.string.m02_notification_hint_redpacket_someone_get_someone);
                // There are four cases. You caught your own packet, where empty_flag "Y" picks the
                // finished wording. You caught someone else's packet. Someone caught yours, where
                // "Y" picks the all-taken wording. Two other people, where the catcher comes first
                // and the sender second.
                if (redpacketCatcherID == currUserID) {
                    if (redpacketSenderID == currUserID) {
                        if (emptyFlag != null && "Y".equals(emptyFlag)) {
                            hintMsg = localContext.getResources().getString(
                                    R.string.m02_notification_hint_redpacket_you_get_it_finish);
                        } else {
                            hintMsg = localContext.getResources().getString(
                                    R.string.m02_notification_hint_redpacket_you_get_it);
                        }
                    } else {
                        hintMsg = String
                                .format(localContext
                                                .getResources()
                                                .getString(
                                                        R.string.m02_notification_hint_redpacket_someone_get_someone),
                                        localContext
                                                .getResources()
                                                .getString(
                                                        R.string.m02_notification_hint_redpacket_you),
                                        strRedpacketSenderName);
                    }
                } else {
                    if (redpacketSenderID == currUserID) {
                        if (emptyFlag != null && "Y".equals(emptyFlag)) {
                            hintMsg = String
                                    .format(localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_brought_up),
                                            strRedpacketCatcherName);
                        } else {
                            hintMsg = String
                                    .format(localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_someone_get_someone),
                                            strRedpacketCatcherName,
                                            localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_you));
                        }
                    } else {
                        hintMsg = String.format(getString,
                                strRedpacketCatcherName, strRedpacketSenderName);
                    }
                }
            }
            else{
                // For every group event the session's typeId is used as the group id. Any session
                // type other than Group is worded as a temporary group.
                int groupID  = session.typeId;
                String groupTypeName;
                if(session.sessionType == EMessageSessionType.Group){
                    groupTypeName = localContext.getResources().getString(R.string.m02_type_name_group);
                }else{
                    groupTypeName = localContext.getResources().getString(R.string.m02_type_name_temp_group);
                }

                Log.info("ChatModule", "groupID >> " + groupID + " eventName >> " + eventName);

                if (eventName.equals("CreateGroup")) { // 创建群组
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    for (Object m : members) {
                        Map<String, Object> member = (Map<String, Object>) m;
                        int memberID = (Integer) member.get("id"); // 用户ID
                        int type = (Integer) member.get("type");
                        // 如果群成员不是当前用户
                        if (!(memberID == currUserID && type == 0)) {
                            if (membersName != null)
                                membersName += ",";
                            else
                                membersName = "";

                            String memberName = (String) member.get("name");
                            // 如果membersName替换是人员名字
                            if (type == 0) {
                                // A locally known person's localized name replaces the name sent
                                // in the command. Unknown ids keep the sent name.
                                if (PersonNameManager.getInstance().asyncPersoninfo(memberID) != null) {
                                    PersonNameManager.SimplePersonInfo info = PersonNameManager
                                            .getInstance().asyncPersoninfo(memberID);
                                    memberName = info.getNameN18i();
                                }
                            }

                            membersName += memberName;
                        }
                    }
                    if(senderID==currUserID){//如果是自己创建的
                        String andStr = "";
                        // count is the full member total and members may hold fewer. When count
                        // exceeds the list length, for example 12 against 10, the and-more string
                        // is filled into the hint.
                        if (count > members.length) {
                            andStr = localContext
                                    .getString(R.string.m02_command_hint_and_str);
                        }
                        hintMsg = localContext.getResources()
                                .getString(R.string.m02_command_hint_create_group);
                        // The two templates take their arguments in different orders. Own creation
                        // takes members, and-more, type. Someone else's takes sender, type,
                        // members, and-more.
                        hintMsg = String.format(hintMsg, membersName, andStr,
                                groupTypeName);
                    }else {
                        String andStr = "";
                        if (count > members.length) {
                            andStr = localContext
                                    .getString(R.string.m02_command_hint_and_str);
                        }
                        hintMsg = localContext.getResources()
                                .getString(R.string.m02_command_hint_create_group_2);
                        hintMsg = String.format(hintMsg, senderName, groupTypeName,membersName,
                                andStr);
                    }

                    if(!justCaclHint) {
                        //处理远程通知
                        ObjectHolder holder = new ObjectHolder();
                        ChatGroupModule.getInstance().notifyChatGroupCreate(groupID, holder);
                    }
                } else if (eventName.equals("ModifyGroupName")) {
                    String name = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_name);
                    hintMsg = String.format(hintMsg, senderName,
                            groupTypeName, name);
                    if(!justCaclHint) {
                        Log.error("TAG", " dealCommandMessage ModifyGroupName "+commandJson);
                        // The session-side name change runs before the group module is told, so
                        // both hold the new name.
                        notifyChatGroupNameChange(groupID, session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS,name);
                        //通知群组模块修改名字
                        ChatGroupModule.getInstance().notifyChatGroupNameChange(groupID, name);
                    }
                } else if (eventName.equals("ModifyGroupDesc")) {
                    String desc = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_desc);
                    hintMsg = String.format(hintMsg, senderName,
                            groupTypeName, desc);
                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupDescChange(groupID, desc);
                    }
                } else if (eventName.equals("ModifyGroupBulletin")) {
                    String bulletin = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_bulletin);
                    if (senderID == currUserID) {
                        hintMsg = String.format(hintMsg, localContext.getResources()
                                .getString(R.string.m02_you_alias), groupTypeName, bulletin);
                    } else {
                        hintMsg = String.format(hintMsg, senderName, groupTypeName, bulletin);
                    }
                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupBulletinChange(groupID, bulletin);
                    }
                } else if (eventName.equals("AddMember")) {//添加群成员
                    boolean includeSelf = false;
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    List<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
                    for (Object m : members) {
                        if (membersName != null)
                            membersName += ",";
                        else
                            membersName = "";
                        Map<String, Object> member = (Map<String, Object>) m;
                        String memberName = (String) member.get("name");
                        int memberId = (Integer)member.get("id");

                        ChatGroupMember m2=new ChatGroupMember();
                        m2.name=memberName;
                        m2.memberID=memberId;
                        m2.type=((Integer)member.get("type")).intValue()==0?ChatGroupMember.ChatGroupMemberType.PERSON: ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                        memberList.add(m2);

                        // A member matching the current user is shown as the "you" alias. Names
                        // are joined with commas and no space.
                        if(memberId==UserManager.getInstance().getCurrUserID()){//是自己，则显示“你”
                            memberName= localContext.getResources().getString(R.string.m02_you_alias);
                        }
                        membersName += memberName;

                        if(((Integer)member.get("type")).intValue()==0){//类型为0是个人，否则是部门
                            m2.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            if(m2.memberID== UserManager.getInstance().getCurrUserID()){//加人里面包含我自己
                                includeSelf = true;
                            }
                        }else {
                            m2.type = ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                            includeSelf = true;
                        }
                    }

                    String andStr = "";
                    if (count > members.length) {
                        andStr = localContext
                                .getString(R.string.m02_command_hint_and_str);
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_add_group_member);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName, membersName, andStr,groupTypeName);

                    if(!justCaclHint) {
                        // includeSelf becomes true when a person entry matches the current user,
                        // or whenever any department entry is present. Only then is the session's
                        // read position re-fetched from the server.
                        if (includeSelf) {
                            final String localSessionId = localSessionID;
                            try {
                                // The read index is fetched from the server on a separate timer
                                // thread after 500 ms, so the caller returns first. If the server
                                // returns no session, nothing is written and no broadcast is sent.
                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        //从服务器重新获取会话的已读位置
                                        ChatSession oldSession = ChatDAO.getChatSession(localSessionId);
                                        ArrayList<ChatSession> sessionList = getSessionInfoFromServer(new int[]{oldSession.serverSessionId});

                                        if(sessionList == null || sessionList.size() == 0){
                                            return;
                                        }

                                        ChatSession serverNewSession = sessionList.get(0);
                                        ChatDAO.updateChatSessionUserReadIndex(localSessionId,serverNewSession.userReadIndex);

                                        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
                                    }
                                }, 500);
                            } catch (Exception e) {
                            }
                        }
                        //清除被踢出标记
                        ChatDAO.updateSessionAddtionalProperty(localSessionID, "kickoff", "false");
                        ChatGroupModule.getInstance().notifyChatGroupMemberAdd(groupID, memberList);
                    }

                } else if (eventName.equals("DelMember")) {
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    List<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
                    // Removed members are listed under the names sent, with no "you" substitution.
                    for (Object m : members) {
                        if (membersName != null)
                            membersName += ",";
                        else
                            membersName = "";
                        Map<String, Object> member = (Map<String, Object>) m;
                        String memberName = (String) member.get("name");
                        membersName += memberName;

                        ChatGroupMember m2=new ChatGroupMember();
                        m2.name=memberName;
                        m2.memberID=(Integer)member.get("id");
                        m2.type=((Integer)member.get("type")).intValue()==0?ChatGroupMember.ChatGroupMemberType.PERSON: ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                        memberList.add(m2);
                    }

                    String andStr = "";
                    if (count > members.length) {
                        andStr = localContext
                                .getString(R.string.m02_command_hint_and_str);
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_delete_group_member);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName, membersName, andStr,groupTypeName);

                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupMemberRemove(groupID, memberList);
                    }
                } else if (eventName.equals("DelGroup")) {
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_delete_group);
                    hintMsg = String.format(hintMsg,
                            groupTypeName);
                    if(!justCaclHint) {
                        //处理群删除事件
                        getInstance().notifyUserNotMemberOfChatGroup(groupID,session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        ChatGroupModule.getInstance().notifyChatGroupDelete(groupID);
                    }
                }
                else if(eventName.equals("UserQuit")){
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_quit);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName,
                            groupTypeName);

                    if(!justCaclHint) {
                        // Membership is dropped locally only when the current user is the one who
                        // quit. The group module is told of every quit together with the quitter's
                        // id.
                        if (senderID == currUserID) {
                            //处理退出事件
                            getInstance().notifyUserNotMemberOfChatGroup(groupID,session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        }
                        ChatGroupModule.getInstance().notifyUserQuitChatGroup(groupID,senderID);
                    }
                }
                else if(eventName.equals("UserKickoff")){
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_kick_off);
                    hintMsg = String.format(hintMsg,
                            senderName,
                            groupTypeName);

                    if(!justCaclHint) {
                        //处理被踢事件
                        notifyUserKickOffChatGroup(groupID, session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        ChatGroupModule.getInstance().notifyUserKickoffChatGroup(groupID);
                    }
                }
                else if(eventName.equals("AdminChange")){
                    Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                    int adminID = (int)data.get("id");
                    String adminName = (String)data.get("name");

                    ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                    // The owner-change wording is used only for a known group of type GROUP. An
                    // unknown group or a discussion gets the admin-change wording.
                    if(group!=null && group.type==ChatGroup.ChatGroupType.GROUP) {//如果是群,显示 群主
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_command_hint_owner_change);
                    }else {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_command_hint_admin_change);
                    }
                    hintMsg = String.format(hintMsg,groupTypeName,adminName);

                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupAdminChange(groupID,adminID,adminName);
                    }
                }
                else if(eventName.equals("UserJoinGroup")){
                    // Here "data" is an array of users, not a map. The names are joined with
                    // commas.
                    Object[] dataList = (Object[])eventCmd.get("data");
                    String names = "";
                    for(Object dataObj : dataList){
                        Map<String, Object> data = (Map<String, Object>)dataObj;
                        ((Integer)data.get("id")).intValue();
                        String name = (String)data.get("name");
                        String name_en = (String)data.get("nameEn");
                        String_i18n userName = String_i18n.newN18(name,name_en,name);

                        names += (names.length()==0?"":",") + userName.value();
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_join_group);
                    hintMsg = String.format(hintMsg,names,groupTypeName);

                    if(!justCaclHint) {
                        //处理用户加群事件
                        ChatGroupModule.getInstance().notifyChatGroupMemberChange(groupID);
                    }
                }
                else if(eventName.equals("UserInvalid")){
                    // The server text is used as the hint as it stands, and nothing else is
                    // changed.
                    String data = (String)eventCmd.get("data");
                    hintMsg = data;
                }
                else if (eventName.equals("MessageFileDownloaded")) {
                    Map<String,Object> data = (Map<String,Object>)eventCmd.get("data");
                    String fileName = (String)data.get("name");
                    String size = (String)data.get("size");
                    // A size that is not numeric is shown as it was sent. A numeric size is
                    // formatted first, giving text like label + "report.pdf" + "(" + formatted
                    // size + ")".
                    try {
                        long sizeLong = Long.parseLong(size);
                        size = com.lorretec.common.log.FileUtil.formetFileSize(sizeLong);
                    } catch (Exception e) {
                    }
                    // The current user's own download and someone else's use different leading
                    // labels. The quoted file name and size follow in both.
                    if (senderID == currUserID) {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_notification_hint_file_report)
                                + "\""
                                + fileName
                                + "\"("
                                + size
                                + ")";
                    } else {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_notification_hint_file_report_other)
                                + "\""
                                + fileName
                                + "\"("
                                + size
                                + ")";
                    }
                }
            }
        }
        return hintMsg;
    }
}
