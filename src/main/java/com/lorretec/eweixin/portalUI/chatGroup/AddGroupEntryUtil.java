/*
 * Guides a user toward joining a chat group and reacts to the server's answer to a join request.
 * entryAddGroupActiviy requires a network and a connected command channel. For a group known
 * locally, it either reports that the user is already a member or opens that group's chat. For a
 * group not known locally, it fetches the group and its owner from the server and opens either the
 * validation screen or the direct request screen. Both request screens send their join call and
 * then pass the returned code to handleRsp through their handler. handleRsp shows the outcome and
 * may open the chat or switch to the other request screen with the same extras.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AddGroupEntryUtil {
    private static final String TAG = AddGroupEntryUtil.class.getSimpleName();
    
    /**
     * Extra key read by AddGroupDirectReqActivity; when it is true, that screen sends its join
     * request as soon as it is created.
     */
    public static final String AUTO_ENTER = "auto_enter";

    /**
     * 转入添加群
     * @param groupOwnerId 群主ID
     */
    public static void entryAddGroupActiviy(Context cxt,final String groupNumberId,String groupOwnerId)
    {
        // Passes an empty session id, so for a group cached locally this only shows the already-in
        // message. The boolean result is dropped.
        entryAddGroupActiviy(cxt, groupNumberId, "", groupOwnerId);
    }
    
    /**
     * 转入添加群
     * @param groupOwnerId 群主ID
     */
    public static boolean entryAddGroupActiviy(Context cxt,final String groupNumberId,String sessionId,String groupOwnerId)
    {
        // The result is true in every branch except one: when the caller's own session is already
        // this group's chat. A null context returns true without doing anything.
        boolean goWhere = true;
        if (cxt==null)
            return goWhere;
        if (NetworkUtil.CheckNetWork2(cxt) && CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
            // Local cache lookup. A non-null result is handled as a group already known on the
            // device; otherwise the server is queried below. groupNumberId must be a decimal
            // integer string for Integer.valueOf.
            ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(Integer.valueOf(groupNumberId));
            if (chatGroup!=null)
            {
                // A state of 2 is reported with the dissolved-group message, and nothing is
                // opened.
                if(chatGroup.state == 2){
                    CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_dissolved),
                            CustemToast.AlertType.IMAGE_FILE);
                    return goWhere;
                }
                ChatSession fromSession = ChatModule.getInstance().getChatSession(sessionId);
                ChatSession toSession = ChatModule.getInstance().getChatSessionByGroupid(groupNumberId);
                // An empty sessionId, as passed by the three-argument overload, stops here with
                // the already-in message before either session is used.
                if(StringUtil.isEmpty(sessionId)){
                    CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_already_in),CustemToast.AlertType.DEFAULT_NOTHING);
                    return goWhere;
                }
                if (fromSession!=null)
                {
                    // This catches a call made from this group's own chat. For example, a Group
                    // session with typeId 1234 and groupNumberId "1234" compare equal as strings,
                    // so only the toast is shown and false is returned.
                    if(fromSession.sessionType==EMessageSessionType.Group && groupNumberId.equals(""+fromSession.typeId)){
                        CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_already_in),
                                CustemToast.AlertType.DEFAULT_NOTHING);
                        goWhere = false;
                    }else{
                        // Called from a different session, this opens the chat of the requested
                        // group, starting its session if it has none yet.
                        if (toSession == null) {
                            toSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatGroup.id, chatGroup.name, false);
                        }
                        Intent chatIntent = new Intent(cxt, KKChatMessageActivity.class);
                        chatIntent.putExtra("sessionID", toSession.localSessionId);
                        chatIntent.putExtra("isfromsearch_backhome_mode", true);
                        cxt.startActivity(chatIntent);
                        goWhere = true;
                    }
                }else{
                    // An unknown sessionId is only logged; the method returns true and shows no
                    // toast.
                    Log.error(TAG, "entryAddGroupActiviy session is null");
                }
            }else{
                // This branch runs its server calls synchronously on the caller's thread. The
                // dialog is closed before any toast or screen that follows.
                WaittingDialog.initWaittingDialog(cxt,"");
                // The count is one for the group query, plus one for the member query when no
                // owner id was given. Each task's finally block counts it down once, whether its
                // call succeeds or throws, so the count is already zero by the await below.
                CountDownLatch latch = new CountDownLatch(
                        StringUtil.isEmpty(groupOwnerId) ? 2 : 1);
                ExecutorService service = Executors
                        .newSingleThreadExecutor();
                Future<ChatGroup> futureresult = service
                        .submit(new Callable<ChatGroup>() {
                            @Override
                            public ChatGroup call() throws Exception {
                                return ChatGroupModule
                                        .getInstance()
                                        .getChatGroupInfoServer(
                                                Integer.valueOf(groupNumberId));
                            }
                        });
                ChatGroup queryGroup = null;
                try {
                    // get blocks until the server call returns, so the group query finishes before
                    // the members are requested. Any failure is swallowed and leaves queryGroup
                    // null.
                    queryGroup = futureresult.get();
                } catch (Exception e) {

                } finally {
                    latch.countDown();
                    service.shutdown();
                }

                PersonInfo ownerinfo = null;
                List<ChatGroupPerson> groupMembers = null;
                // When no owner id was given, the owner is found from the server's member list
                // instead.
                if (StringUtil.isEmpty(groupOwnerId)) {
                    ExecutorService serviceMember = Executors
                            .newSingleThreadExecutor();
                    Future<List<ChatGroupPerson>> futureresultMember = serviceMember
                            .submit(new Callable<List<ChatGroupPerson>>() {

                                @Override
                                public List<ChatGroupPerson> call()
                                        throws Exception {

                                    return ChatGroupModule.getInstance()
                                            .getChatGroupPerson(
                                                    Integer.valueOf(groupNumberId));
                                }
                            });
                    try {
                        groupMembers = futureresultMember.get();
                    } catch (Exception e) {

                    } finally {
                        latch.countDown();
                        serviceMember.shutdown();
                    }
                }

                try {
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                try {
                    if (StringUtil.isEmpty(groupOwnerId)) {
                        // The first member with the OWNER role is looked up in the local contacts,
                        // with its person id parsed as an integer.
                        for (ChatGroupPerson person : groupMembers) {
                            if (person.getRole() == ChatGroupMember.ChatGroupMemberRole.OWNER) {
                                ownerinfo = ContactModule.getInstance()
                                        .getPerson(
                                                Integer.valueOf(person
                                                        .getPersonId()));
                                break;
                            }
                        }
                    } else {
                        ownerinfo = ContactModule.getInstance().getPerson(
                                Integer.valueOf(groupOwnerId));
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric id is logged and leaves ownerinfo null, so the request screen
                    // gets no owner extras and shows an empty owner name.
                    Log.debug(TAG, e.getMessage().toString());
                    Log.error(TAG, "entryAddGroupActiviy 解析ownerid错误 ");
                }

                WaittingDialog.endWaittingDialog();
                if(queryGroup!=null){
                    // A server-side state of 2 gets the same dissolved-group message as the cached
                    // case, and no screen is opened.
                    if(queryGroup.state == 2){
                        CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_dissolved),
                                CustemToast.AlertType.IMAGE_FILE);
                        goWhere = true;
                        return goWhere;
                    }
                    Intent intent = null;
                    // Groups that require validation get the screen with an application message;
                    // all others get the screen that joins directly.
                    if(queryGroup.getValidate()){
                        intent = new Intent(cxt, AddGroupVldReqActivity.class);
                    }else{
                        intent = new Intent(cxt, AddGroupDirectReqActivity.class);
                    }                
                    // These keys match the ones read by both request screens and rebuilt by their
                    // handlers.
                    intent.putExtra("groupname", queryGroup.name);
                    intent.putExtra("groupid", queryGroup.id + "");
    
                    // Without owner info, the screens fall back to an empty owner name and an
                    // owner id of -1.
                    if(ownerinfo != null){
                        intent.putExtra("groupownername", ownerinfo.getNameN18i());
                        intent.putExtra("ownerid", ownerinfo.userID);
                    }
    
                    cxt.startActivity(intent);    
                }else{
                    // A null server result is reported with the join failure message.
                    CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_fail),
                            CustemToast.AlertType.IMAGE_FILE);
                }
                // Returns true both after a screen is opened and after the failure toast.
                goWhere = true;
            }
        } else {
            CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_no_network), CustemToast.AlertType.DEFAULT_NOTHING);
        }
        return goWhere;
    }
    
    /**
     * 处理加群请求的返回码
     */
    public static void handleRsp(Activity cxt, int retcode, String groupId, Intent dataIntent)
    {
        // Closes the dialog that the request screen opened before sending. retcode arrives as
        // Message.what from that screen's handler.
        WaittingDialog.endWaittingDialog();
        switch (retcode) {
            // Code 0 is success. The validation screen shows the applied message and closes, while
            // the direct screen tries to open the group's chat.
            case 0:
                if (cxt instanceof AddGroupVldReqActivity)
                {
                    CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_suc),
                            CustemToast.AlertType.IMAGE_SUCCESS);
                    cxt.finish();
                } else if (cxt instanceof AddGroupDirectReqActivity){
                    CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_suc_direct),
                            CustemToast.AlertType.IMAGE_SUCCESS);
                    /****************************
                     *  进群成功后，自动聊天界面
                     ***********************************/
                    ChatSession cSession = ChatModule.getInstance().getChatSessionByGroupid(groupId);
                    // If the group's session has already synced, the chat opens at once, and the
                    // request screen is left open beneath it.
                    if (cSession!=null)
                    {
                        //1.不用等待后台返回，直接会话
                        Log.debug(TAG,"handleRsp 已经同步了会话");
                        Intent chatIntent = new Intent(cxt, KKChatMessageActivity.class);
                        chatIntent.putExtra("sessionID", cSession.localSessionId);
                        chatIntent.putExtra("isfromsearch_backhome_mode", true);
                        cxt.startActivity(chatIntent);
                    } else {
                        //2.如果没回来，等1S，再拿同步回来的会话信息
                        Log.debug(TAG,"handleRsp 会话还没有同步回来");
                        try {
                            // Blocks the calling thread for one second, which is the main thread
                            // when called from the screens' handlers, then looks up the session
                            // once more. If it is still missing, the event is only logged and the
                            // screen stays open.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        cSession = ChatModule.getInstance().getChatSessionByGroupid(groupId);
                        if (cSession!=null)
                        {
                            Intent chatIntent = new Intent(cxt, KKChatMessageActivity.class);
                            chatIntent.putExtra("sessionID", cSession.localSessionId);
                            chatIntent.putExtra("isfromsearch_backhome_mode", true);
                            cxt.startActivity(chatIntent);
                            cxt.finish();
                        } else {
                            Log.debug(TAG,"handleRsp 1S以后还是没有同步回来");
                        }
                    }
                }
                break;
            case 621://解散
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_dissolved),
                        CustemToast.AlertType.IMAGE_FILE);
                break;
            case 622://满员
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_full),
                        CustemToast.AlertType.IMAGE_FILE);
                break;
            case 623://重新申请直接进
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_direct),
                        CustemToast.AlertType.DEFAULT_NOTHING);
                // Reopens the direct screen with AUTO_ENTER and the original extras, so the join
                // request is resent without a tap, then closes the current screen.
                Intent intent = new Intent(cxt, AddGroupDirectReqActivity.class);
                intent.putExtra(AddGroupEntryUtil.AUTO_ENTER, true);
                intent.putExtras(dataIntent);
                cxt.startActivity(intent);
                cxt.finish();
                break;
            case 624://已在群中
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_already_in),
                        CustemToast.AlertType.IMAGE_FILE);
                break;
            case 625://需要验证
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_join_vld),CustemToast.AlertType.DEFAULT_NOTHING);
                // The validation screen receives the same group extras. AUTO_ENTER is not set, so
                // the user must write and send an application.
                Intent vldIntent = new Intent(cxt, AddGroupVldReqActivity.class);
                vldIntent.putExtras(dataIntent);
                cxt.startActivity(vldIntent);
                cxt.finish();
                break;
            default:
                // Any other code, including negative or unlisted values, shows the general failure
                // message.
                CustemToast.showLongToast(cxt, cxt.getString(R.string.m03_add_group_fail),
                        CustemToast.AlertType.IMAGE_FILE);
                break;
        }
    }
}
