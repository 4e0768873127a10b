/*
 * Bridges a web page's "im" plugin calls to the chat, contact and group modules. doMethod receives
 * each call from the webview and forwards most methods through the webview's aidlManager, while
 * doAIDLMethod does the contact, group and session work and answers with sendAIDLResult or
 * sendAIDLError. For sendP2P and sendGroup, the AIDL side writes a LocalSessionId entry into its
 * args map, and doMethod reads that key after forwarding to open KKChatPlugActivity on the
 * session. createBizGroup runs entirely in doMethod through CreateGroupBizPluginActivity. send
 * builds a link-card or text message and forwards it on a worker thread, optionally through the
 * contact chooser.
 */
package com.lorretec.easymi.was.plugin.im;

import Ice.StringHolder;

import KK.EContentType;
import KK.EMessageSessionType;
import KK.EState;
import KK.GetGroupInfoByBizResponse;
import KK.GetGroupMessagePageResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.UrlContentParser;
import com.lorretec.common.util.UrlInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.user.PersonLevelCheckPointRst;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImPlugin extends Plugin {
    private static final String TAG = "Plugin";
    /**
     * Set to a fresh list each time the send worker thread runs, and the chooser callbacks refill
     * that same list object before forwarding.
     */
    private ArrayList<ChatGroupMember> mMemberList = null;//转发消息人员列表
    /**
     * Holds the link card built by the most recent send call with type "10"; it is assigned before
     * linkUrl is validated, so it can hold a rejected card.
     */
    private MessageCardInfo mCardInfo = null;

    public ImPlugin(){
        // The name is passed to every aidlPluginCall, so doAIDLMethod receives calls under "im"
        // with the same method string and args.
        name = "im";
    }

    @Override
    public void doMethod(String appID, String method, Map<String, String> args, final String callbackID, final WasWebview webview) {
        if("send".equals(method)){
            Log.debug(TAG,"进入了send，发送消息");
            // send is handled only on the AIDL side; doMethod returns right after forwarding and
            // sends nothing itself.
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
        }else if ("sendP2P".equals(method)){
            Log.error(TAG,"进入了sendP2P，发送消息");
            Activity act = (Activity)webview.getWasEngine().getActivityContext();
            // Forwarding happens before LocalSessionId is read: the AIDL sendP2P path writes that
            // key into its args through createChatSessionMsg, and the next line reads it from this
            // method's args.
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
            String localSessionId = args.get("LocalSessionId");
            startdialog(act);
            String words = args.get("words");
            // An empty session id closes the dialog and returns without calling back from this
            // branch; error replies come from the AIDL side.
            if (TextUtils.isEmpty(localSessionId)){
                enddialog();
                return;
            }else{
                enddialog();
                // fromContact is set to false here but is not set in the sendGroup branch, which
                // uses the same activity.
                Intent im_intent = new Intent(act, KKChatPlugActivity.class);
                im_intent.putExtra("sessionID",localSessionId);
                im_intent.putExtra("fromContact", false);
                im_intent.putExtra("words", words);
                // The result callback is empty, so nothing that happens in the chat view is
                // reported to the page.
                PluginViewExecutor.getInstance().startPluginView(15, im_intent, new PluginViewCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {

                    }
                });
                // The page gets a success with no parameters as soon as the chat view is started,
                // before the user sends anything.
                sendResult(callbackID,null,webview);
            }
        }else if ("genBizGroupChatMsgUrl".equals(method)){
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
        }else if ("isBizGroupExists".equals(method)){
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
        }else if ("createBizGroup".equals(method)){
            final Activity act = (Activity)webview.getWasEngine().getActivityContext();
            final String bizType = args.get("bizType");
            final String bizTypeName = args.get("bizTypeName");
            final String bizTypeNameEn = args.get("bizTypeNameEn");
            final String bizID = args.get("bizID");
            final String bizURL = args.get("bizURL");
            final String groupName = args.get("groupName");
            final String creater = args.get("creater");
            final String users = args.get("users");
            // cardTemplate defaults to "0" and the four optional strings default to "", so empty
            // arguments reach the card as a zero template or empty text rather than null.
            final String cardTemplate = TextUtils.isEmpty(args.get("cardTemplate")) ? "0" : args.get("cardTemplate");
            final String title = TextUtils.isEmpty(args.get("title")) ? "" : args.get("title");
            final String time = TextUtils.isEmpty(args.get("time")) ? "" : args.get("time");
            final String attach = TextUtils.isEmpty(args.get("attach")) ? "" : args.get("attach");
            final String user = TextUtils.isEmpty(args.get("user")) ? "" : args.get("user");
            // Only title, time and attach go into bizDesc; user is passed separately as an intent
            // extra.
            Map<String,Object> bizDescMap = new HashMap<>();
            bizDescMap.put("title",title);
            bizDescMap.put("time",time);
            bizDescMap.put("attach",attach);
            final ChatGroupBizInfo groupBizInfo = new ChatGroupBizInfo();
            groupBizInfo.bizId = bizID;
            groupBizInfo.bizType = bizType;
            groupBizInfo.bizUrl = bizURL;
            // The Chinese name is given both as the first and last argument, with the English name
            // in between.
            groupBizInfo.bizTypeName = String_i18n.newN18(bizTypeName, bizTypeNameEn, bizTypeName);
            try {
                // A non-numeric template such as "a" is rejected with 991 through sendError, while
                // the later checks use sendAIDLError.
                groupBizInfo.cardTemplate = Integer.parseInt(cardTemplate);
            } catch (NumberFormatException e) {
                sendError(callbackID, 991, "参数错误", webview);
                return;
            }
            groupBizInfo.bizDesc = bizDescMap;
            // The call is rejected only when users is null and both bizType and bizID are empty;
            // any one of the three being present lets it through.
            if(users == null && TextUtils.isEmpty(bizType) && TextUtils.isEmpty(bizID)){
                Log.error(TAG,"告诉JS 参数错误");
                sendAIDLError(callbackID, 991,"参数错误");
                return;
            }
            //判断是否启用了IM功能
            if(!UserSettingModule.getInstance().getKKConfigShowIM()){
                sendAIDLError(callbackID, -1, "没有启用IM功能");
                return;
            }
            // The callback runs when a broadcast with the "kk.cooperative.group" action arrives;
            // groupBizInfo travels as a serializable or parcelable extra.
            Intent intent = new Intent(act,CreateGroupBizPluginActivity.class);
            intent.putExtra("users",users);
            intent.putExtra("groupBizInfo",groupBizInfo);
            intent.putExtra("groupName",groupName);
            intent.putExtra("creater",creater);
            intent.putExtra("user",user);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.cooperative.group", intent, new PluginViewCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // A broadcast with no intent data is reported as error 999.
                    if(data==null){
                        sendError(callbackID,999,"错误",webview);
                        return;
                    }
                    // A missing retCode extra reads as 0 and is treated the same as an explicit 0,
                    // that is, as a user cancel.
                    int retCode = data.getIntExtra("retCode",0);
                    Log.error("ADC", "WasEngine.ACTION_CREATE_BIZ_GROUP:retCode " + retCode);
                    // A non-zero retCode is the new group id: for example retCode 12345 returns
                    // groupID "12345", then command 13 is posted to the engine.
                    if(retCode != 0){
                        PluginResult r = new PluginResult();
                        r.addParam("groupID",""+retCode);
                        sendResult(callbackID,r,webview);
                        webview.getWasEngine().postCommand(13,null);
                    }else{
                        sendError(callbackID,-2,"用户取消",webview);
                    }
                }
            });
        }else if ("sendGroup".equals(method)){
            final Activity act = (Activity)webview.getWasEngine().getActivityContext();
            // The dialog is shown before forwarding and closed in both branches below once
            // LocalSessionId has been read.
            startdialog(act);
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
            // The key is written by the AIDL sendGroup branch only after the user joined the group
            // and the group info was found; otherwise it stays empty here.
            String localSessionId = args.get("LocalSessionId");
            Log.error(TAG,"转到AIDL插件调用去，完成localSessionId："+localSessionId);
            String words = args.get("words");
            if (TextUtils.isEmpty(localSessionId)){
                enddialog();
                return;
            }else {
                enddialog();
                Intent im_intent = new Intent(act, KKChatPlugActivity.class);
                im_intent.putExtra("sessionID",localSessionId);
                im_intent.putExtra("words", words);
                // Unlike sendP2P, no result is sent to the page when the chat view starts; the
                // callback only posts command 13 once the view returns.
                PluginViewExecutor.getInstance().startPluginView(15, im_intent, new PluginViewCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        Log.error("ADC","sendGroup ，resultCode："+resultCode);
                        webview.getWasEngine().postCommand(13,null);
                    }
                });
            }
        }
    }

    @Override
    public void doAIDLMethod(final String appID, final String callbackID, final String method, final Map<String, String> args){
        // The parent implementation runs before any method-specific handling.
        super.doAIDLMethod(appID, callbackID, method, args);
        if("send".equals(method)){
            final String recieverType = args.get("recieverType");
            String recieverListString = args.get("recieverList");
            String[] recieverList = null;
            // A comma-separated list such as "12, 34" splits into "12" and " 34"; entries are
            // trimmed later only in the user-id branch.
            if (recieverListString != null && !"".equals(recieverListString)) {
                recieverList = recieverListString.split(",");
            }
            final String[] fRecieverList = recieverList;
            final String showChooseView = args.get("showChooseView");
            final String msgType = args.get("type");
            String stringJson = "";
            final MessageCardInfo cardInfo = new MessageCardInfo();
            // A type that is set and not "1" must be "10" for a link card; any other value such as
            // "5" is rejected with -6, while an empty type or "1" selects a text message.
            if (msgType != null && !"".equals(msgType) && !("1".equals(msgType))) {//处理消息
                if ("10".equals(msgType)) {//分享链接消息
                    mCardInfo = cardInfo;
                    cardInfo.linkUrl = args.get("linkUrl");
                    cardInfo.title = args.get("title");
                    cardInfo.summary = args.get("summary");
                    cardInfo.picUrl = args.get("picUrl");
                    // Both null and "" link urls are rejected before any network lookup.
                    if (cardInfo.linkUrl == null || "".equals(cardInfo.linkUrl)) {
                        sendAIDLError(callbackID, -6, "linkUrl参数错误");
                        return;
                    }
                    //在参数中对没有Title 和 summary 做解析
                    if (TextUtils.isEmpty(cardInfo.title) || TextUtils.isEmpty(cardInfo.summary)) {
                        // The page fetch runs on the calling thread, before the worker thread
                        // starts, and fills only the title or summary that is still empty.
                        UrlInfo urlInfo = UrlContentParser.getUrlContent(cardInfo.linkUrl, "", null);
                        if (TextUtils.isEmpty(cardInfo.title)){
                            cardInfo.title = urlInfo.title;
                        }
                        if (TextUtils.isEmpty(cardInfo.summary)){
                            cardInfo.summary = urlInfo.summary;
                        }
                    }
                    Log.debug(TAG,"title >>" + cardInfo.title + " -- summary >>" + cardInfo.summary + " -- imageUri >>" + cardInfo.picUrl);
                } else {
                    sendAIDLError(callbackID, -6, "msgType参数错误");
                    return;
                }
            } else {
                stringJson = args.get("content");
                if (stringJson == null || "".equals(stringJson)) {
                    sendAIDLError(callbackID, -6, "content参数错误");
                    return;
                }
            }
            // showChooseView accepts only null, "", "true" or "false"; null, "" and "true" all
            // open the chooser later.
            if ((showChooseView == null) || ("".equals(showChooseView)) || ("true".equals(showChooseView)) || ("false".equals(showChooseView))) {
            } else {
                sendAIDLError(callbackID, -6, "showChooseView参数错误");
                return;
            }
            // With the chooser turned off, at least one receiver string must be present; whether
            // any of them resolves is checked again inside the thread.
            if (((fRecieverList == null) || (fRecieverList.length == 0)) && "false".equals(showChooseView)) {
                sendAIDLError(callbackID, -6, "参数错误");
                return;
            }

            final String fAppID = appID;
            final String fCallbackID = callbackID;
            final String fStringJson = stringJson;
            // Contact syncs, icon upload and forwarding run on this thread, and every result or
            // error is reported from it through sendAIDLResult or sendAIDLError.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    final ChatSessionMessage chatSessionMsg = new ChatSessionMessage();
                    // The same msgType test as above, so a type that passed validation here is
                    // always "10".
                    if (msgType != null && !"".equals(msgType) && !("1".equals(msgType))) {//构造卡片消息
                        chatSessionMsg.contentType = EContentType.UrlCard;
                            // A card with no picUrl gets the app's icon uploaded, and the returned
                            // server url becomes both the card image and a MessageRes attached to
                            // the message.
                            if (cardInfo.picUrl != null && !"".equals(cardInfo.picUrl)) {
                            } else { //  不带图片参数则上传应用图标
                                StringHolder resultUrl = new StringHolder();
                                App app = AppModule.getInstance().getApp(fAppID);
                                String fAppIconPath = app.getIconPath();
                                // A non-zero upload result ends the thread with -2 before any
                                // receiver is resolved.
                                int resultCode = TransferManager.getInstance().uploadAppRes(fAppID, "0", fAppIconPath, true, resultUrl,false);
                                if (resultCode != 0) {
                                    sendAIDLError(fCallbackID, -2, "用户应用图标上传失败");
                                    return;
                                }
                                MessageRes res = new MessageRes();
                                res.savePath = fAppIconPath;
                                res.serverURL = resultUrl.value;
                                res.resState = ResState.SUCCESS;
                                res.dataSize = FileUtil.getFileSize(res.savePath);
                                chatSessionMsg.contentObj = res;
                                cardInfo.picUrl = resultUrl.value;
                                cardInfo.savePath = fAppIconPath;
                            }
                            // The card JSON is generated after the icon step so that it carries
                            // the uploaded picUrl and savePath.
                            chatSessionMsg.content = ChatModule.getInstance().generateCardMsgJson(cardInfo);
                    } else {
                        // Text messages keep the raw content string as contentObj and its JSON
                        // wrapping as content.
                        chatSessionMsg.contentType = EContentType.PicText;
                        chatSessionMsg.contentObj = fStringJson;
                        chatSessionMsg.content = ChatModule.getInstance().generateTextMsgJson(fStringJson);
                    }
                    chatSessionMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
                    final ChatSessionMessage fChatSessionMessage = chatSessionMsg;
                    final ArrayList<ChatGroupMember> fMemberList = new ArrayList<ChatGroupMember>();
                    mMemberList = fMemberList;
                    // Only receiver types "1", "2" and "3" are accepted; "2" has no branch below,
                    // so it leaves the list empty, the same as an invalid type.
                    if (recieverType != null && !"".equals(recieverType) && ("1".equals(recieverType) || "2".equals(recieverType) || "3".equals(recieverType))) {//处理参数
                        if ("1".equals(recieverType)) {
                            if (fRecieverList != null && fRecieverList.length > 0) {
                                ChatGroupMember temp;
                                for (int i = 0; i < fRecieverList.length; i++) {
                                    temp = new ChatGroupMember();
                                    temp.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                                    // Entries that are not integers are skipped, so "12,abc" gives
                                    // one candidate member, 12.
                                    try {
                                        temp.memberID = Integer.valueOf(fRecieverList[i].trim());
                                    } catch (NumberFormatException e) {
                                        continue;
                                    }
                                    PersonInfo personInfo = ContactModule.getInstance().getPerson(temp.memberID);
                                    // A person missing from the local contacts is synced by id
                                    // once, and looked up again only if the sync returns 0.
                                    if (personInfo == null){//如果人员信息不存在则按用户ID去同步
                                        if (ContactModule.getInstance().syncPerson(new int[]{temp.memberID}) == 0){
                                            personInfo = ContactModule.getInstance().getPerson(temp.memberID);
                                        }
                                    }
                                    // Only persons whose state is Valid are added; unknown ids and
                                    // persons that are not Valid are dropped silently.
                                    if (personInfo != null && personInfo.userState == EState.Valid) {//避免转发已禁用或离职用户
                                        temp.name = personInfo.userName;
                                        fMemberList.add(temp);
                                    }
                                }
                            }
                        } else if ("3".equals(recieverType)) {
                            if (fRecieverList != null && fRecieverList.length > 0) {
                                ChatGroupMember temp;
                                for (int i = 0; i < fRecieverList.length; i++) {
                                    String sessionID = fRecieverList[i];
                                    ChatSession sessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);
                                    // The session id prefix before the first "_" selects the
                                    // member type: for "1_12", "1" maps to GROUP; the id and name
                                    // come from the stored session, not the rest of the string.
                                    String[] split = sessionID.split("_");
                                    ChatGroupMember.ChatGroupMemberType chatType = getChatType(split[0]);
                                    if(sessionInfo == null || chatType == null){//会话不存在或类型无法识别则跳过
                                        continue;
                                    }
                                    temp = new ChatGroupMember();
                                    temp.type = chatType;
                                    temp.memberID = sessionInfo.typeId;
                                    temp.name = sessionInfo.typeName;
                                    Log.debug(TAG,"type =" + chatType + " ,id =" + sessionInfo.typeId + " ,name =" + sessionInfo.typeName);
                                    fMemberList.add(temp);
                                }
                            }
                        }
                    } else {//接收类型无效则清空接收列表
                        fMemberList.clear();
                    }
                    // A null, empty or "true" showChooseView opens the chooser on the current
                    // foreground activity.
                    if (showChooseView == null || "".equals(showChooseView) || "true".equals(showChooseView))  {//调起选人界面
                        final Activity currActivity = ActivityManager.getInstance().getCurrActivity();
                        // With no resolved receivers, the forward chooser opens empty; otherwise
                        // the resolved members are passed to choose as the starting selection.
                        if (fMemberList.size() == 0)  {//调起选人界面选择转发人员
                            ChooseUtil.getInstance().toChooseForward(currActivity);
                            // The callback is registered after the chooser is started and removes
                            // itself first, so it handles one choice only.
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(List<ChatGroupMember> memberList) {
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    // An empty or null selection is reported as -1, user cancel,
                                    // and nothing is sent.
                                    if (memberList == null || memberList.size() == 0) {
                                        sendAIDLError(fCallbackID,-1,"用户取消");
                                        return;
                                    }
                                    // The chosen members replace the resolved list before the
                                    // single message is forwarded to all of them.
                                    fMemberList.clear();
                                    for (int i = 0; i < memberList.size(); i++) {
                                        fMemberList.add(memberList.get(i));
                                    }
                                    List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                                    msgList.add(fChatSessionMessage);
                                    ChatModule.getInstance().sendMsgForward(fMemberList,msgList);
                                    PluginResult r = new PluginResult();
                                    r.addParam("发送消息","消息放松成功！");
                                    sendAIDLResult(fCallbackID,r);
                                }
                            });
                        }else {
                            ChooseUtil.getInstance().choose(currActivity, fMemberList, false, false);
                            // The FORWARD sort is set only in this branch, where a preset
                            // selection is passed in; the empty-list branch uses toChooseForward
                            // instead.
                            ChooseUtil.getInstance().setSelectOperatorSort(ChooseUtil.SelectOperatorSort.FORWARD);
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(List<ChatGroupMember> result) {
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    if (result == null || result.size() == 0) {
                                        sendAIDLError(fCallbackID,-1,"用户取消");
                                        return;
                                    }
                                    fMemberList.clear();
                                    if (result != null && result.size() > 0){
                                        for (int i = 0; i < result.size(); i++) {
                                            fMemberList.add(result.get(i));
                                        }
                                    }
                                    List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                                    msgList.add(fChatSessionMessage);
                                    ChatModule.getInstance().sendMsgForward(fMemberList,msgList);
                                    PluginResult r = new PluginResult();
                                    r.addParam("发送消息","消息放松成功！");
                                    sendAIDLResult(fCallbackID,r);
                                }
                            });
                        }
                    } else {//发送消息
                        // With the chooser off, an empty list here means none of the given
                        // receivers resolved, and it is reported as -6.
                        if (fMemberList.size() == 0) {
                            sendAIDLError(fCallbackID, -6, "参数错误");
                            return;
                        }
                        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                        msgList.add(fChatSessionMessage);
                        // The message is forwarded at once, and success is reported right after
                        // sendMsgForward returns.
                        ChatModule.getInstance().sendMsgForward(fMemberList, msgList);
                        PluginResult r = new PluginResult();
                        r.addParam("发送消息","消息放松成功！");
                        sendAIDLResult(fCallbackID,r);
                    }
                }
            };
            thread.start();
        }else if ("sendP2P".equals(method)){
            sendP2PMessage(callbackID, args);
        } else if("genBizGroupChatMsgUrl".equals(method)){
            String endTime = args.get("endTime");
            String groupID_Str = args.get("groupID");
            // Any parse failure, including null, leaves groupID at 0, which is then rejected as
            // 991 with an empty message.
            int groupID = 0;
            try{
                groupID = Integer.parseInt(groupID_Str);
            } catch (Exception e){
            }
            if(groupID == 0){
                sendAIDLError(callbackID, 991,"");
             }else {
                 // The response's retCode selects the reply: 0 returns the page url, -1 maps to
                 // -3, 621 to -2, and any other value to -4.
                 GetGroupMessagePageResponse rsp = ChatGroupModule.getInstance().getGroupMessagePage(groupID, endTime);
                 if(rsp.retCode == 0){
                     PluginResult r = new PluginResult();
                     r.addParam("url",rsp.pageUrl);
                     sendAIDLResult(callbackID,r);
                 }else{
                     if(rsp.retCode == -1){
                         sendAIDLError(callbackID, -3, "网络不可用");
                     }else if(rsp.retCode==621){
                         sendAIDLError(callbackID, -2, "");
                     }else{
                         sendAIDLError(callbackID, -4, "");
                     }
                 }
             }
        } else if ("isBizGroupExists".equals(method)){
            String bizType = args.get("bizType");
            String bizID = args.get("bizID");
            GetGroupInfoByBizResponse rsp = ChatGroupModule.getInstance().getGroupInfoByBiz(bizType,bizID);
            // The log reads groupInfo.groupState before retCode is checked.
            Log.error(TAG, "isBizGroupExists retCode:"+rsp.retCode
                    + "rsp.groupInfo.groupState:" + rsp.groupInfo.groupState);
            // retCode 0 reports exists true with the group id as a string; -1 is a network error;
            // any other code is reported as exists false, not as an error.
            if(rsp.retCode== 0){
                String groupID = String.valueOf(rsp.groupInfo.groupID);
                PluginResult r = new PluginResult();
                r.addParam("exists",true);
                r.addParam("groupID",groupID);
                sendAIDLResult(callbackID,r);
            }else{
                if(rsp.retCode==-1){
                    sendAIDLError(callbackID, -3, "网络不可用");
                }else{
                    PluginResult r = new PluginResult();
                    r.addParam("exists",false);
                    sendAIDLResult(callbackID,r);
                }
            }
        } else if("sendGroup".equals(method)){
            String groupIdStr = args.get("groupID");
            int groupID = 0;
            // Only NumberFormatException is caught here; a null or non-numeric group id leaves 0
            // and is rejected as 991.
            try{
                groupID = Integer.parseInt(groupIdStr);
            } catch (NumberFormatException e){
            }
            if(groupID == 0){
                sendAIDLError(callbackID, 991, "");
                return;
            }
            // Joining is attempted before the session is opened, with an empty extra map.
            int retCode = ChatGroupModule.getInstance().userJoinGroup(groupID,new HashMap<String, String>());
            Log.error(TAG,"sendGroup retCode :"+retCode);
            // -1 becomes -3, and 621 becomes -2 plus a toast posted to the main looper, because
            // the toast needs the UI thread while this code may run elsewhere.
            if(retCode== -1){
                sendAIDLError(callbackID, -3, "");
            }else if(retCode == 621){
                sendAIDLError(callbackID, -2, "");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityManager.getInstance().getCurrActivity();
                        CustemToast.showToast(activity,activity.getResources().getString(R.string.m01_str_chat_biz_group_join_error));
                    }
                });
            }else{
                // Any other join code continues; if the group info is found, a group session is
                // started and its LocalSessionId is written into args for doMethod's sendGroup
                // branch to read.
                ChatGroup mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                if (mChatGroup != null) {
                    // No sendAIDLResult is sent on this path; the page only gets the errors above
                    // from this branch.
                    ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group,
                            mChatGroup.id, mChatGroup.name, false);
                    String localSessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Group,mChatGroup.id);
                    args.put("LocalSessionId",localSessionId);
                    Log.error(TAG,"主进程完成 了sendGroup，发送消息"+chatsession.lastMsgSenderName);
                }
            }
        }
    }

    //对应 IM 中的 ChatGroupMemberType 类型字符串
    private ChatGroupMember.ChatGroupMemberType getChatType(String typeStr){
        // Any other prefix, such as "9", returns null, and the send receiver loop skips that
        // session.
        ChatGroupMember.ChatGroupMemberType type = null;
        switch (typeStr){
            case "0":
                type = ChatGroupMember.ChatGroupMemberType.PERSON;
                break;
            case "1":
                type = ChatGroupMember.ChatGroupMemberType.GROUP;
                break;
            case "2" :
                type = ChatGroupMember.ChatGroupMemberType.DISCUSS;
                break;
        }
        return type;
    }

    //点对点发送消息
    private void sendP2PMessage(String callbackID, Map<String, String> args){
        String recieverID = args.get("recieverID");
        String recieverName = args.get("recieverName");
        // The call is rejected only when both the id and the name are empty; either one alone is
        // enough.
        if(TextUtils.isEmpty(recieverID)&& TextUtils.isEmpty(recieverName)){
            sendAIDLError(callbackID, 991, "参数不可用");
            return;
        }
        //判断是否启用了IM功能
        if(!UserSettingModule.getInstance().getKKConfigShowIM()){
            sendAIDLError(callbackID, -1, "没有启用IM功能");
            return;
        }
        if(!TextUtils.isEmpty(recieverID)||!TextUtils.isEmpty(recieverName)){
            // A non-empty id is tried first; the name is used only when the id is empty or not an
            // integer.
            if(!TextUtils.isEmpty(recieverID)){
                int real_receiverid = 0;
                try {
                    // A non-numeric id such as "abc" falls into the catch block and continues with
                    // recieverName as a login name.
                    real_receiverid = Integer.parseInt(recieverID);
                } catch (Exception e){
                    //解析错误则使用用户名查询
                    if(TextUtils.isEmpty(recieverName)){
                        sendAIDLError(callbackID, -2, "找不到对应的员工");
                        return;
                    }
                    // A login name is looked up locally first; only on a miss is a server search
                    // run, and the person is then read again from the local store, not from the
                    // search result list.
                    PersonInfo personByLoginName = ContactModule.getInstance().getPersonByLoginName(recieverName);
                    if (personByLoginName != null) {
                        createChatSessionMsg(callbackID, personByLoginName, args);
                        return;
                    }
                    List<PersonInfo> result = new ArrayList<>();
                    int errorCode = ContactModule.getInstance().searchPersonServer(recieverName, result);
                    // Any non-zero search code is reported as 991 with a network message.
                    if(errorCode != 0){
                        sendAIDLError(callbackID, 991, "网络不可用");
                        return;
                    }
                    personByLoginName = ContactModule.getInstance().getPersonByLoginName(recieverName);
                    if(personByLoginName == null){
                        sendAIDLError(callbackID, -2, "找不到对应的员工");
                        return;
                    }
                    createChatSessionMsg(callbackID, personByLoginName, args);
                    return;
                }
                PersonInfo person = ContactModule.getInstance().getPerson(real_receiverid);
                if(person == null){
                    // A person missing locally is synced by id; sync code 0 followed by a second
                    // miss gives -2, while any non-zero sync code gives 991.
                    int[] personIDList = {Integer.parseInt(recieverID)};
                    int state_code = ContactModule.getInstance().syncPerson(personIDList);
                    if(state_code == 0){
                        person = ContactModule.getInstance().getPerson(Integer.parseInt(recieverID));
                        if(person==null){
                            sendAIDLError(callbackID, -2, "找不到对应的员工");
                            return;
                        }else {
                            createChatSessionMsg(callbackID, person, args);
                        }
                    }else {
                        sendAIDLError(callbackID, 991, "网络不可用");
                        return;
                    }
                }else{
                    //在通讯录中找到这个人了，继续发消息
                    createChatSessionMsg(callbackID, person, args);
                }
            }else{
                // With the id empty, this branch repeats the same login-name lookup as the
                // fallback above.
                if(!TextUtils.isEmpty(recieverName)) {
                    PersonInfo personByLoginName = ContactModule.getInstance().getPersonByLoginName(recieverName);
                    if (personByLoginName == null) {
                        List<PersonInfo> result = new ArrayList<>();
                        int errorCode = ContactModule.getInstance().searchPersonServer(recieverName, result);
                        if(errorCode != 0){
                            sendAIDLError(callbackID, 991, "网络不可用");
                            return;
                        }
                        personByLoginName = ContactModule.getInstance().getPersonByLoginName(recieverName);
                        if(personByLoginName == null){
                            sendAIDLError(callbackID, -2, "找不到对应的员工");
                            return;
                        }
                        createChatSessionMsg(callbackID, personByLoginName, args);
                    } else {
                        createChatSessionMsg(callbackID, personByLoginName, args);
                    }
                }
            }
        }
    }

    private void createChatSessionMsg(String callbackID, PersonInfo person,Map<String, String> args ){
        // The level check is applied only when the person level checkpoint has IM disabled; then a
        // target whose userLevel fails canStartChatbyUserLevel is rejected with -4.
        PersonLevelCheckPointRst rst = UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint();
        if(rst.isDisableIM()){
            boolean canStartChatbyUserLevel = ContactModule.getInstance().
                    canStartChatbyUserLevel(person.userLevel);
            if(!canStartChatbyUserLevel){
                sendAIDLError(callbackID, -4, "IM等级权限不够");
                return;
            }
        }
        // On success nothing is sent back from here; the session id is handed over through args,
        // and doMethod's sendP2P branch sends the result after opening the chat view.
        ChatModule.getInstance().startChatSession(EMessageSessionType.P2P,
                person.userID, person.userName, false);
        String localSessionId = ChatModule.getInstance().getLocalSessionId(
                EMessageSessionType.P2P,person.userID);
        // This writes into the same args map the AIDL call received, so the caller's map is
        // changed.
        args.put("LocalSessionId",localSessionId);
    }

    private void startdialog(Activity act){
        // The waiting dialog is initialised on the given activity with a fixed loading message;
        // enddialog closes it without needing that activity.
        WaittingDialog.initWaittingDialog(act, "正在加载中，请稍候。。。");
    }
    private void enddialog(){
        WaittingDialog.endWaittingDialog();
    }
}
