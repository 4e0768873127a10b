/*
 * Keeps one process-wide sender that turns engine and messaging events into broadcasts delivered
 * only inside this app. A caller must first call init with a Context. Each send method then builds
 * an Intent for one of the action constants, adds typed extras, and passes it to
 * sendInAppBroadcast. That method pins the intent to this app's own package before sending it.
 * Every action string starts with ACTION_PREFIX, and some extra keys do too, so receivers must use
 * these constants to match actions and read extras.
 */
package com.lorretec.easymi.engine.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.metting.InviteResultEntity;

public class BroadcastSender {

    /**
     * Log tag shared by most of the send methods; the two-argument command-connection overload
     * also logs under a second tag.
     */
    private static final String TAG = "Engine.BroadcastSender";

    /**
     * Every action string here is built from this prefix, and so are several extra keys. Changing
     * it changes every action that receivers filter on.
     */
    public static final String ACTION_PREFIX = "cn.com.cyrotor.learning.";

    /**
     * Sent with no extras; sendEngineReadyBC is the only method that uses it.
     */
    public static final String ACTION_ENGINE_READY = ACTION_PREFIX + "easyMI.engineReady";

    /**
     * Both sendCommandConnectionStateChangeBC overloads send this action. Only the two-argument
     * overload adds EXTRA_CMDCONN_USERID, so receivers must cope with that extra being absent.
     */
    public static final String ACTION_CMDCONN_STATE = ACTION_PREFIX + "easyMI.cmdConnStateChange";

    public static final String EXTRA_CMDCONN_STATE = "easyMI.cmdConnState";

    /**
     * Holds an int user ID and is present only when the two-argument overload sent the broadcast.
     */
    public static final String EXTRA_CMDCONN_USERID = "easyMI.cmdConnUserID";

    public static final String ACTION_DATACONN_STATE = ACTION_PREFIX + "easyMI.dataConnStateChange";

    public static final String EXTRA_DATACONN_STATE = "easyMI.dataConnState";

    public static final String ACTION_DEVICESTATE = ACTION_PREFIX + "easyMI.deviceStateChange";

    public static final String EXTRA_DEVICESTATE = "easyMI.deviceState";

    public static final String ACTION_DEVICELOCK = ACTION_PREFIX + "easyMI.deviceLock";

    public static final String ACTION_DEVICEUNLOCK = ACTION_PREFIX + "easyMI.deviceUnLock";

    public static final String ACTION_DEVICERESET = ACTION_PREFIX + "easyMI.deviceReset";

    /**
     * Unlike most extra keys, this one includes ACTION_PREFIX. A receiver reading the bare
     * "easyMI.deviceResetReason" string would find nothing.
     */
    public static final String EXTRA_DEVICERESETREASON = ACTION_PREFIX + "easyMI.deviceResetReason";

    public static final String ACTION_ENGINESERVICE_STOP = ACTION_PREFIX + "easyMI.engineServiceStop";

    public static final String ACTION_USER_LONGTIME_NOACTION = ACTION_PREFIX + "easyMI.userLongTimeNoAction";

    public static final String ACTION_ALLUSERDATACLEAR = ACTION_PREFIX + "easyMI.allUserDataClear";

    public static final String ACTION_USERSTATE = ACTION_PREFIX + "easyMI.userStateChange";

    public static final String EXTRA_USERSTATE = "easyMI.userState";

    public static final String EXTRA_USERREASON = "easyMI.userStateChangeReason";

    public static final String EXTRA_USERID = "easyMI.userID";

    public static final String ACTION_PCUSERSTATE = ACTION_PREFIX + "easyMI.pcUserStateChange";

    public static final String EXTRA_USERPCSTATE = "easyMI.userPCState";

    public static final String ACTION_PUT_ICON_AT_NOTIFICATION_BAR = ACTION_PREFIX + "easyMI.putIconAtNotificationBar";

    public static final String ACTION_REMOVE_ICON_AT_NOTIFICATION_BAR = ACTION_PREFIX + "easyMI.removeIconAtNotificationBar";

    public static final String ACTION_DEVICE_ROOTED = ACTION_PREFIX + "easyMI.deviceRooted";

    /**
     * Also built from ACTION_PREFIX; it holds the boolean passed to sendDeviceRootedBC.
     */
    public static final String EXTRA_DEVICE_ROOTED_CAN_USE_FLAG = ACTION_PREFIX + "easyMI.deviceRootedcanuse";

    public static final String ACTION_REFRESH_CONFIG_FROM_SERVER_SUCC = ACTION_PREFIX + "easyMI.refreshConfigFromServerSucc";

    public static final String ACTION_REFRESH_USER_CONFIG_FROM_SERVER_SUCC = ACTION_PREFIX + "easyMI.refreshUserConfigFromServerSucc";

    public static final String ACTION_WEBVIEW_DOWNLOAD = ACTION_PREFIX + "easyMI.webviewDownload";

    public static final String EXTRA_URL = "url";

    public static final String EXTRA_CONTENT_DESCRIPTION = "contentDisposition";

    public static final String EXTRA_MIMETYPE = "mimeType";

    public static final String EXTRA_CONTENT_LENGTH = "contentLength";

    public static final String EXTRA_COOKIE = "cookie";

    public static final String EXTRA_UA = "UserAgent";

    public static final String EXTRA_FILENAME = "filename";

    public static final String EXTRA_APP_ID = "appID";

    /**
     * Sent with no extras and without a log line, as are the two config-refresh actions below.
     */
    public static final String ACTION_WAS_EXIT = ACTION_PREFIX + "easyMI.was.exited";

    //description: 新联系人通知
    public static final String ACTION_NEW_CONCACTOR = ACTION_PREFIX + "eweixin.newContactor";

    /**
     * Holds an int count of new contacts, set by sendNewContactorBC.
     */
    public static final String EXTRA_NEW_CONCACTOR_COUNT = "eweixin.newContactor.count";

    //description: 好友同步完成
    public static final String ACTION_SYNC_FRIENDS_FINISH = ACTION_PREFIX + "eweixin.syncFriendsFinish";

    //description: 联系人头像变化
    public static final String ACTION_CONTACTOR_ICON_CHANGE = ACTION_PREFIX + "eweixin.contactorIconChange";

    /**
     * Holds an int contactor ID.
     */
    public static final String EXTRA_CONTACTOR_ID = "eweixin.contactorIconChange.contactorID";

    //description: 好友信息变化
    public static final String ACTION_SINGLE_FRIEND_CHANGE = ACTION_PREFIX + "eweixin.singleFriendChange";

    /**
     * Holds the friend ID as a String, not an int, unlike the contactor ID above.
     */
    public static final String EXTRA_FRIEND_ID = "eweixin.singleFriendChange.friendID";

    //description: Session变化
    public static final String ACTION_SESSION_CHANGE = ACTION_PREFIX + "eweixin.sessionChange";

    /**
     * Holds the session ID as a String.
     */
    public static final String EXTRA_SESSION_CHANGE_SESSIONID = "eweixin.sessionChange.sessionID";

    //description: Session中Content变化
    public static final String ACTION_SESSION_CONTENT_CHANGE = ACTION_PREFIX + "eweixin.sessionContentChange";

    /**
     * The session ID is a String, and the message ID in the next key is an int.
     */
    public static final String EXTRA_SESSION_CONTENT_CHANGE_SESSION_ID = "eweixin.sessionContentChange.sessionID";

    public static final String EXTRA_SESSION_CONTENT_CHANGE_MESSAGE_ID = "eweixin.sessionContentChange.messageID";

    //description: 消息图片下载完毕
    public static final String ACTION_MESSAGE_IMAGE_COMPLETE = ACTION_PREFIX + "eweixin.messageImageComplete";

    /**
     * Same types as the session-content extras: a String session ID and an int message ID.
     */
    public static final String EXTRA_MESSAGE_IMAGE_COMPLETE_SESSION_ID = "eweixin.messageImageComplete.sessionID";

    public static final String EXTRA_MESSAGE_IMAGE_COMPLETE_MESSAGE_ID = "eweixin.messageImageComplete.messageID";

    //description: 公众号详情变化
    public static final String ACTION_PUBLIC_SRV_DETAIL_CHANGE = ACTION_PREFIX + "eweixin.publicSrvDetailChange";

    /**
     * Holds an int service ID.
     */
    public static final String EXTRA_PUBLIC_SRV_DETAIL_CHANGE_SID = "eweixin.publicSrvDetailChange.sid";

    //description: 公众号头像变化
    public static final String ACTION_PUBLIC_SRV_ICON_CHANGE = ACTION_PREFIX + "eweixin.publicSrvIconChange";

    /**
     * Holds an int service ID, as the detail-change extra does.
     */
    public static final String EXTRA_PUBLIC_SRV_ICON_CHANGE_SID = "eweixin.publicSrvIconChange.sid";

    //description: 可以关注的公众号变化
    public static final String ACTION_CAN_PUBLIC_SRV_CHANGE = ACTION_PREFIX + "eweixin.canPublicSrvChange";

    //description: 我关注的公众号变化
    public static final String ACTION_MY_PUBLIC_SRV_CHANGE = ACTION_PREFIX + "eweixin.myPublicSrvChange";

    //description: 文本和图片混排的单元格变化
    public static final String ACTION_TEXT_PIC_CHANGE = ACTION_PREFIX + "eweixin.textPicChange";

    /**
     * The three extras for this action are a String session ID, an int message ID and a String
     * hybrid ID.
     */
    public static final String EXTRA_TEXT_PIC_CHANGE_SESSION_ID = "eweixin.textPicChange.sessionID";

    public static final String EXTRA_TEXT_PIC_CHANGE_MSG_ID = "eweixin.textPicChange.msgID";

    public static final String EXTRA_TEXT_PIC_CHANGE_HYBRID_ID = "eweixin.textPicChange.hybridID";

    public static final String ACTION_FRIEND_CYCLE_NEW_MSG = ACTION_PREFIX + "eweixin.friendCycleNewMsg";

    /**
     * Holds a boolean flag; the companion key holds the user ID as a String.
     */
    public static final String EXTRA_FRIEND_CYCLE_NEW_MSG_FLAG = "eweixin.friendCycleNewMsg.flag";

    public static final String EXTRA_FRIEND_CYCLE_NEW_MSG_USERID = "eweixin.friendCycleNewMsg.userID";

    /**
     * This action uses lower-case "easymi" where most engine actions use "easyMI". Action matching
     * is case-sensitive, so receivers must use the constant.
     */
    public static final String ACTION_CLIENT_NEW_VERSION = ACTION_PREFIX + "easymi.clientNewVersion";

    public static final String ACTION_CONTACTS_NEW_MSG = ACTION_PREFIX + "eweixin.contactsNewMsg";

    /**
     * Holds a boolean flag.
     */
    public static final String EXTRA_CONTACTS__NEW_MSG_FLAG = "eweixin.contactsNewMsg.flag";

    public static final String ACTION_GROUP_SYNC_FINISH = ACTION_PREFIX + "eweixin.groupSyncFinish";

    public static final String ACTION_GROUP_PORPERTY_CHANGE = ACTION_PREFIX + "eweixin.groupPropertyChange";

    /**
     * Holds the group ID as a String.
     */
    public static final String EXTRA_GROUP_PORPERTY_CHANGE_GROUPID = "eweixin.groupPropertyChange.groupId";

    public static final String ACTION_GROUP_MEMEBER_CHANGE = ACTION_PREFIX + "eweixin.groupMemberChange";

    /**
     * Holds the group ID as a String.
     */
    public static final String EXTRA_GROUP_MEMBER_CHANGE_GROUPID = "eweixin.groupMemberChange.groupId";

    public static final String ACTION_GROUP_STATE_CHANGE = ACTION_PREFIX + "eweixin.groupStateChange";

    public static final String EXTRA_GROUP_STATE_CHANGE_GROUPID = "eweixin.groupStateChange.groupId";

    /**
     * Holds an int state; the group ID travels in the String extra above.
     */
    public static final String EXTRA_GROUP_STATE_CHANGE_STATE = "eweixin.groupStateChange.state";

    public static final String ACTION_USER_NAME_CHANGE = ACTION_PREFIX + "eweixin.userNameChange";

    /**
     * The value is the same text as the end of ACTION_USER_NAME_CHANGE, but the action has the
     * prefix, so the two strings differ. The extra holds the new user name as a String.
     */
    public static final String EXTRA_USER_NAME = "eweixin.userNameChange";

    public static final String ACTION_RECEIVING_STATE_CHANGE = ACTION_PREFIX + "eweixin.receivingMsgStateChange";

    /**
     * Holds a boolean receiving-state flag.
     */
    public static final String EXTRA_RECEIVING_STATE = "eweixin.receivingMsgState";

    public static final String ACTION_CORP_ICON_CHANGE = ACTION_PREFIX + "eweixin.corpiconChange";

    /**
     * Sent with no extras; like ACTION_CLIENT_NEW_VERSION it uses lower-case "easymi".
     */
    public static final String ACTION_USER_SSO_TOKEN_UPDATE = ACTION_PREFIX + "easymi.userSSOTOkenUpdate";

    public static final String ACTION_RECEIVE_PUSH_TOKEN = ACTION_PREFIX + "easymi.receivePushToken";

    /**
     * Prefixed key holding the push token as a String.
     */
    public static final String EXTRA_PUSH_TOKEN = ACTION_PREFIX + "easymi.thirdPartyPushToken";

    public static final String ACTION_DYNAMIC_TABLE_UPDATE_STATE_CHANGE = ACTION_PREFIX + "eweixin.dynamictableupdate";

    /**
     * Prefixed key holding an int state.
     */
    public static final String EXTRA_DYNAMIC_TABLE_STATE = ACTION_PREFIX + "eweixin.dynamictableupdateState";

    public static final String ACTION_AIDL_COLLECT_RESULT = ACTION_PREFIX + "easyMI.aidlCollectResult";

    /**
     * Prefixed key holding a boolean success flag; the appId key below holds a String.
     */
    public static final String EXTRA_AIDL_COLLECT_RESULT = ACTION_PREFIX + "eweixin.aidlCollectResult";

    public static final String EXTRA_AIDL_COLLECT_RESULT_APPID = ACTION_PREFIX + "eweixin.aidlCollectResult.appId";

    public static final String ACTION_SRMETTING_RESULT = ACTION_PREFIX + "easyMI.srMettingResult";

    /**
     * Prefixed key under which an InviteResultEntity Parcelable is stored.
     */
    public static final String EXTRA_SRMETTING_RESULT = ACTION_PREFIX + "eweixin.srMettingResult";

    public static final String ACTION_NEW_SYSNOTIFY_GROUP = ACTION_PREFIX + "eweixin.sysnotify.group";

    /**
     * Holds an int, not a boolean: 1 for new and 2 for not new (see sendNewSysnotifyGroupBC).
     */
    public static final String EXTRA_SYSNOTIFY_ISNEW = ACTION_PREFIX + "eweixin.sysnotify.isnew";

    /**
     * Its extras use the literal keys "appID", "errMsg" and "errCode" rather than constants from
     * this class.
     */
    public static final String ACTION_VPN_LOGIN_CALLBACK = ACTION_PREFIX + "easyMI.OnVpnLoginCallback";

    //instance
    private static BroadcastSender instance = new BroadcastSender();

    /**
     * Null until init runs. Every send method dereferences it through sendInAppBroadcast, so
     * sending before init throws NullPointerException.
     */
    private Context context;

    /**
     * Private so the eagerly created static instance stays the only one.
     */
    private BroadcastSender() {
    }

    /**
     * Returns the instance created when the class loads, so no lazy creation or locking is
     * involved.
     */
    public static BroadcastSender getInstance() {
        return instance;
    }

    /**
     * description: 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Replaces any context set by an earlier call; later broadcasts use the newest one.
        this.context = context;
    }

    /**
     * Every send method ends here, so this is the one place that decides who receives broadcasts.
     */
    private void sendInAppBroadcast(Intent intent) {
        // Restricting the intent to this app's package keeps other apps' receivers from getting
        // these events. This also overwrites any package already set on the intent.
        intent.setPackage(context.getPackageName());
        // sendBroadcast is asynchronous: it returns before any receiver runs, and it reports
        // nothing back about delivery.
        context.sendBroadcast(intent);
    }

    /**
     * description: 发送Engine准备就绪广播
     */
    public void sendEngineReadyBC() {
        // Logs, then sends the ready action with no extras.
        Log.info(TAG, "sendEngineReadyBC()");
        Intent intent = new Intent(ACTION_ENGINE_READY);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 发送指令连接状态变化广播
     */
    public void sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state) {
        Log.info(TAG, "sendCommandConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_CMDCONN_STATE);
        // The state object goes in under EXTRA_CMDCONN_STATE, through whichever putExtra overload
        // matches its type; receivers must read it back with the same type.
        intent.putExtra(EXTRA_CMDCONN_STATE, state);
        sendInAppBroadcast(intent);
    }

    /**
     * Same as the one-argument overload, but also attaches the server-side user ID.
     */
    public void sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state, int userIDFromServer) {
        Log.info(TAG, "sendCommandConnectionStateChangeBC(" + state + ")");
        // Writes a second log line with the same text under the "connection_test" tag; neither
        // line includes the user ID.
        Log.info("connection_test", "sendCommandConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_CMDCONN_STATE);
        intent.putExtra(EXTRA_CMDCONN_STATE, state);
        // Stored as an int, so receivers should read it with getIntExtra.
        intent.putExtra(EXTRA_CMDCONN_USERID, userIDFromServer);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 发送数据连接状态变化广播
     */
    public void sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state) {
        Log.info(TAG, "sendDataConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_DATACONN_STATE);
        // Sends only the state; no user ID is ever attached to the data-connection action.
        intent.putExtra(EXTRA_DATACONN_STATE, state);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 设备状态变化
     *
     * @param state 设备状态标志
     */
    public void sendDeviceSatateChangeBC(DeviceManagerInterface.DeviceAuthedFlag state) {
        Log.info(TAG, "sendDeviceSatateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_DEVICESTATE);
        // Attaches the DeviceAuthedFlag under EXTRA_DEVICESTATE.
        intent.putExtra(EXTRA_DEVICESTATE, state);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 设备锁定
     */
    public void sendDeviceLockBC() {
        Log.info(TAG, "sendDeviceLockBC()");
        Intent intent = new Intent(ACTION_DEVICELOCK);
        // Sends the lock action with no extras; sendDeviceUnLockBC below sends the matching unlock
        // action.
        sendInAppBroadcast(intent);
    }

    /**
     * description: 设备从锁定中回复
     */
    public void sendDeviceUnLockBC() {
        Log.info(TAG, "sendDeviceUnLockBC()");
        Intent intent = new Intent(ACTION_DEVICEUNLOCK);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 设备被重置
     */
    public void sendDeviceResetBC(DeviceManager.DeviceResetReason reason) {
        // reason.name() runs before the intent is built, so a null reason throws
        // NullPointerException and nothing is sent.
        Log.info(TAG, "sendDeviceResetBC(" + reason.name() + ")");
        Intent intent = new Intent(ACTION_DEVICERESET);
        // Attaches the reason under the prefixed EXTRA_DEVICERESETREASON key.
        intent.putExtra(EXTRA_DEVICERESETREASON, reason);
        sendInAppBroadcast(intent);
    }

    /**
     * description: 控制服务已经停用
     */
    public void sendEngineServiceStopBC() {
        Log.info(TAG, "sendEngineServiceStopBC()");
        Intent intent = new Intent(ACTION_ENGINESERVICE_STOP);
        // Sends the service-stop action with no extras.
        sendInAppBroadcast(intent);
    }

    /**
     * description: 发送用户长时间无操作广播
     */
    public void sendUserLongTimeNoActionBC() {
        Log.info(TAG, "sendUserLongTimeNoActionBC()");
        Intent intent = new Intent(ACTION_USER_LONGTIME_NOACTION);
        // Sends the no-action action with no extras.
        sendInAppBroadcast(intent);
    }

    /**
     * description: 发送所有用户数据已清除广播
     */
    public void sendAllUserDataClearBC() {
        Log.info(TAG, "sendAllUserDataClearBC()");
        Intent intent = new Intent(ACTION_ALLUSERDATACLEAR);
        // Sends the data-clear action with no extras.
        sendInAppBroadcast(intent);
    }

    /**
     * description: 用户状态变化
     */
    public void sendUserSatateChangeBC(User.UserState state, User.StateChangeReason reason, int userID) {
        // Unlike most senders here, this one writes no log line. It sends the state, the reason
        // and an int user ID under three separate keys.
        Intent intent = new Intent(ACTION_USERSTATE);
        intent.putExtra(EXTRA_USERSTATE, state);
        intent.putExtra(EXTRA_USERREASON, reason);
        intent.putExtra(EXTRA_USERID, userID);
        sendInAppBroadcast(intent);
    }

    public void sendUserPCSatateChangeBC(User.PCState state) {
        // state.name() throws NullPointerException on a null state before anything is sent.
        Log.info(TAG, "sendUserPCSatateChangeBC(" + state.name() + ")");
        Intent intent = new Intent(ACTION_PCUSERSTATE);
        intent.putExtra(EXTRA_USERPCSTATE, state);
        sendInAppBroadcast(intent);
    }

    public void sendPutIconAtNotificationBarBC() {
        Log.info(TAG, "sendPutIconAtNotificationBarBC()");
        // Sends with no extras, as sendRemoveIconAtNotificationBarBC below does.
        Intent intent = new Intent(ACTION_PUT_ICON_AT_NOTIFICATION_BAR);
        sendInAppBroadcast(intent);
    }

    public void sendRemoveIconAtNotificationBarBC() {
        Log.info(TAG, "sendRemoveIconAtNotificationBarBC()");
        Intent intent = new Intent(ACTION_REMOVE_ICON_AT_NOTIFICATION_BAR);
        sendInAppBroadcast(intent);
    }

    public void sendDeviceRootedBC(boolean canUserFlag) {
        // The log line omits the flag value.
        Log.info(TAG, "sendDeviceRootedBC()");
        Intent intent = new Intent(ACTION_DEVICE_ROOTED);
        // The boolean parameter is stored under the prefixed EXTRA_DEVICE_ROOTED_CAN_USE_FLAG key.
        intent.putExtra(EXTRA_DEVICE_ROOTED_CAN_USE_FLAG, canUserFlag);
        sendInAppBroadcast(intent);
    }

    public void sendSyncFriendsFinishBC() {
        Log.info(TAG, "sendSyncFriendsFinishBC()");
        Intent intent = new Intent(ACTION_SYNC_FRIENDS_FINISH);
        // Sends the sync-finished action with no extras.
        sendInAppBroadcast(intent);
    }

    public void sendContactorIconChangeBC(int contactorID) {
        Log.info(TAG, "sendContactorIconChangeBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_ICON_CHANGE);
        // The contactor ID goes in as an int.
        intent.putExtra(EXTRA_CONTACTOR_ID, contactorID);
        sendInAppBroadcast(intent);
    }

    public void sendSingleFriendChangeBC(String friendID) {
        Log.info(TAG, "sendSingleFriendChangeBC()");
        Intent intent = new Intent(ACTION_SINGLE_FRIEND_CHANGE);
        // The friend ID goes in as a String, and may be null.
        intent.putExtra(EXTRA_FRIEND_ID, friendID);
        sendInAppBroadcast(intent);
    }

    public void sendNewContactorBC(int count) {
        Log.info(TAG, "sendSingleFriendChangeBC()");
        Intent intent = new Intent(ACTION_NEW_CONCACTOR);
        // The count goes in as an int.
        intent.putExtra(EXTRA_NEW_CONCACTOR_COUNT, count);
        sendInAppBroadcast(intent);
    }

    public void sendSessionChangeBC(String sessionID) {
        Log.info(TAG, "sendSessionChangeBC()");
        Intent intent = new Intent(ACTION_SESSION_CHANGE);
        // Only the session ID is sent, as a String.
        intent.putExtra(EXTRA_SESSION_CHANGE_SESSIONID, sessionID);
        sendInAppBroadcast(intent);
    }

    public void sendSessionContentChangeBC(String sessionID, int messageID) {
        Log.info(TAG, "sendSessionContentChangeBC()");
        Intent intent = new Intent(ACTION_SESSION_CONTENT_CHANGE);
        intent.putExtra(EXTRA_SESSION_CONTENT_CHANGE_SESSION_ID, sessionID);
        // The message ID goes in as an int, next to the String session ID.
        intent.putExtra(EXTRA_SESSION_CONTENT_CHANGE_MESSAGE_ID, messageID);
        sendInAppBroadcast(intent);
    }

    public void sendMessageImageCompleteBC(String sessionID, int messageID) {
        Log.info(TAG, "sendMessageImageCompleteBC()");
        Intent intent = new Intent(ACTION_MESSAGE_IMAGE_COMPLETE);
        intent.putExtra(EXTRA_MESSAGE_IMAGE_COMPLETE_SESSION_ID, sessionID);
        // Uses the same pair of types as the session-content broadcast, under this action's own
        // keys.
        intent.putExtra(EXTRA_MESSAGE_IMAGE_COMPLETE_MESSAGE_ID, messageID);
        sendInAppBroadcast(intent);
    }

    public void sendPublicSrvDetailChangeBC(int sid) {
        Log.info(TAG, "sendPublicSrvDetailChangeBC()");
        Intent intent = new Intent(ACTION_PUBLIC_SRV_DETAIL_CHANGE);
        // The service ID goes in as an int.
        intent.putExtra(EXTRA_PUBLIC_SRV_DETAIL_CHANGE_SID, sid);
        sendInAppBroadcast(intent);
    }

    public void sendPublicSrvIconChangeBC(int sid) {
        Log.info(TAG, "sendPublicSrvIconChangeBC()");
        Intent intent = new Intent(ACTION_PUBLIC_SRV_ICON_CHANGE);
        // The service ID goes in as an int.
        intent.putExtra(EXTRA_PUBLIC_SRV_ICON_CHANGE_SID, sid);
        sendInAppBroadcast(intent);
    }

    public void sendCanPublicSrvChangeBC() {
        Log.info(TAG, "sendCanPublicSrvChangeBC()");
        // Sends with no extras.
        Intent intent = new Intent(ACTION_CAN_PUBLIC_SRV_CHANGE);
        sendInAppBroadcast(intent);
    }

    public void sendMyPublicSrvChangeBC() {
        Log.info(TAG, "sendMyPublicSrvChangeBC()");
        // Sends with no extras.
        Intent intent = new Intent(ACTION_MY_PUBLIC_SRV_CHANGE);
        sendInAppBroadcast(intent);
    }

    public void sendTextPicChangeBC(String sessionID, int msgID, String hybridID) {
        // Logs all three IDs, so they appear in the log output.
        Log.info(TAG, "sendTextPicChangeBC sessionID >> " + sessionID + " msgID >> " + msgID + " hybridID >> " + hybridID);
        Intent intent = new Intent(ACTION_TEXT_PIC_CHANGE);
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_SESSION_ID, sessionID);
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_MSG_ID, msgID);
        // The hybrid ID goes in as a String, next to the String session ID and int message ID.
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_HYBRID_ID, hybridID);
        sendInAppBroadcast(intent);
    }

    public void sendFriendCyclyNewMessageBC(boolean flag, String userID) {
        Log.info(TAG, "sendFriendCyclyNewMessageBC flag >> " + flag + " userID >> " + userID);
        Intent intent = new Intent(ACTION_FRIEND_CYCLE_NEW_MSG);
        intent.putExtra(EXTRA_FRIEND_CYCLE_NEW_MSG_FLAG, flag);
        // The boolean flag and the String user ID go in under separate keys.
        intent.putExtra(EXTRA_FRIEND_CYCLE_NEW_MSG_USERID, userID);
        sendInAppBroadcast(intent);
    }

    public void sendContactsNewMessageBC(boolean flag) {
        Log.info(TAG, "sendContactsNewMessageBC flag >> " + flag);
        Intent intent = new Intent(ACTION_CONTACTS_NEW_MSG);
        // Sends a single boolean flag.
        intent.putExtra(EXTRA_CONTACTS__NEW_MSG_FLAG, flag);
        sendInAppBroadcast(intent);
    }

    public void sendClientNewVersionBC() {
        Log.info(TAG, "sendClientNewVersionBC");
        // Sends the lower-case "easymi" version action with no extras.
        Intent intent = new Intent(ACTION_CLIENT_NEW_VERSION);
        sendInAppBroadcast(intent);
    }

    public void sendGroupSyncFinishBC() {
        Log.info(TAG, "sendGroupSyncFinishBC");
        // Sends with no extras.
        Intent intent = new Intent(ACTION_GROUP_SYNC_FINISH);
        sendInAppBroadcast(intent);
    }

    public void sendGroupPropertyChangeBC(String groupId) {
        Log.info(TAG, "sendGroupPropertyChangeBC groupId >> " + groupId);
        Intent intent = new Intent(ACTION_GROUP_PORPERTY_CHANGE);
        // The group ID goes in as a String.
        intent.putExtra(EXTRA_GROUP_PORPERTY_CHANGE_GROUPID, groupId);
        sendInAppBroadcast(intent);
    }

    public void sendGroupMemberChangeBC(String groupId) {
        Log.info(TAG, "sendGroupMemberChangeBC groupId >> " + groupId);
        Intent intent = new Intent(ACTION_GROUP_MEMEBER_CHANGE);
        // The group ID goes in as a String.
        intent.putExtra(EXTRA_GROUP_MEMBER_CHANGE_GROUPID, groupId);
        sendInAppBroadcast(intent);
    }

    public void sendGroupStateChangeBC(String groupId, int state) {
        Log.info(TAG, "sendGroupMemberChangeBC groupId >> " + groupId +
                " state >> " + state);
        Intent intent = new Intent(ACTION_GROUP_STATE_CHANGE);
        intent.putExtra(EXTRA_GROUP_STATE_CHANGE_GROUPID, groupId);
        // The state goes in as an int next to the String group ID; receivers should read it with
        // getIntExtra.
        intent.putExtra(EXTRA_GROUP_STATE_CHANGE_STATE, state);
        sendInAppBroadcast(intent);
    }

    public void sendUserNameChangeBC(String userName) {
        Log.info(TAG, "sendUserNameChangeBC userName >> " + userName);
        Intent intent = new Intent(ACTION_USER_NAME_CHANGE);
        // The name goes in under EXTRA_USER_NAME as a String.
        intent.putExtra(EXTRA_USER_NAME, userName);
        sendInAppBroadcast(intent);
    }

    public void sendWASExitBC() {
        // Sends with no extras and writes no log line.
        Intent intent = new Intent(ACTION_WAS_EXIT);
        sendInAppBroadcast(intent);
    }

    public void sendRefreshConfigFromServerSuccBC() {
        // Sends with no extras and writes no log line.
        Intent intent = new Intent(ACTION_REFRESH_CONFIG_FROM_SERVER_SUCC);
        sendInAppBroadcast(intent);
    }

    public void sendRefreshUserConfigFromServerSuccBC() {
        // Sends with no extras and writes no log line.
        Intent intent = new Intent(ACTION_REFRESH_USER_CONFIG_FROM_SERVER_SUCC);
        sendInAppBroadcast(intent);
    }

    public void sendReceivingStateChangeBC(boolean stateFlag) {
        Log.info(TAG, "sendReceivingStateChangeBC stateFlag >> " + stateFlag);
        Intent intent = new Intent(ACTION_RECEIVING_STATE_CHANGE);
        // Sends a single boolean.
        intent.putExtra(EXTRA_RECEIVING_STATE, stateFlag);
        sendInAppBroadcast(intent);
    }

    public void sendCorpIconChangeBC() {
        Log.info(TAG, "sendCorpIconChangeBC");
        // Sends with no extras.
        Intent intent = new Intent(ACTION_CORP_ICON_CHANGE);
        sendInAppBroadcast(intent);
    }

    public void sendUserSSOTokenUpdateBC() {
        Log.info(TAG, "sendUserSSOTokenUpdateBC");
        // Sends with no extras.
        Intent intent = new Intent(ACTION_USER_SSO_TOKEN_UPDATE);
        sendInAppBroadcast(intent);
    }

    public void sendReceivePushTokenBC(String pushToken) {
        // The log line records only that the method was called, not the token value.
        Log.info(TAG, "sendReceivePushTokenBC");
        Intent intent = new Intent(ACTION_RECEIVE_PUSH_TOKEN);
        // The token goes in as a String under the prefixed EXTRA_PUSH_TOKEN key.
        intent.putExtra(EXTRA_PUSH_TOKEN, pushToken);
        sendInAppBroadcast(intent);
    }

    public void sendDynamicTableUpdateStateChangeBC(int state) {
        Log.info(TAG, "sendDynamicTableUpdateStateChangeBC state >> " + state);
        Intent intent = new Intent(ACTION_DYNAMIC_TABLE_UPDATE_STATE_CHANGE);
        // The state goes in as an int under a prefixed key.
        intent.putExtra(EXTRA_DYNAMIC_TABLE_STATE, state);
        sendInAppBroadcast(intent);
    }

    public void sendAidlCollectResultBC(boolean isSucc, String appId) {
        Log.info(TAG, "sendAidlCollectResultBC()");
        Intent intent = new Intent(ACTION_AIDL_COLLECT_RESULT);
        // Success goes in as a boolean and the app ID as a String, both under prefixed keys.
        intent.putExtra(EXTRA_AIDL_COLLECT_RESULT, isSucc);
        intent.putExtra(EXTRA_AIDL_COLLECT_RESULT_APPID, appId);
        sendInAppBroadcast(intent);
    }

    public void sendSrMettingResultBC(InviteResultEntity inviteResultEntity) {
        Log.info(TAG, "sendSrMettingResultBC()");
        Intent intent = new Intent(ACTION_SRMETTING_RESULT);
        // The entity is wrapped in a Bundle with putParcelable, so InviteResultEntity must
        // implement Parcelable. Receivers can read it with
        // getParcelableExtra(EXTRA_SRMETTING_RESULT).
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SRMETTING_RESULT, inviteResultEntity);
        // putExtras copies the bundle's entries into the intent's extras, so the Parcelable sits
        // at the top level, not inside a nested bundle.
        intent.putExtras(bundle);
        sendInAppBroadcast(intent);
    }

    public void sendNewSysnotifyGroupBC(boolean isNew) {
        Log.info(TAG, "sendNewSysnotifyGroupBC()");
        Intent intent = new Intent(ACTION_NEW_SYSNOTIFY_GROUP);
        // Maps the boolean to an int: true sends 1 and false sends 2. A receiver that calls
        // getIntExtra with a default of 0 can therefore tell a missing extra apart from either
        // value.
        intent.putExtra(EXTRA_SYSNOTIFY_ISNEW, isNew ? 1 : 2);
        sendInAppBroadcast(intent);
    }
    /**
     * Sends the result of a VPN login: an app ID, an int error code and an error message.
     */
    public void sendOnVpnLoginCallbackBC(String appID,int errorCode,String errorStr) {
        Log.info(TAG, "sendOnVpnLoginCallbackBC()");
        Intent intent = new Intent(ACTION_VPN_LOGIN_CALLBACK);

        // The keys below are literal strings, so receivers must use "appID", "errMsg" and
        // "errCode" exactly.
        Bundle bundle = new Bundle();
        bundle.putString("appID",appID);
        bundle.putString("errMsg", errorStr);
        // The code is stored as an int and the two texts as Strings, so receivers need getIntExtra
        // and getStringExtra.
        bundle.putInt("errCode", errorCode);

        // As in sendSrMettingResultBC, the bundle's entries become top-level extras of the intent.
        intent.putExtras(bundle);
        sendInAppBroadcast(intent);
    }
}
