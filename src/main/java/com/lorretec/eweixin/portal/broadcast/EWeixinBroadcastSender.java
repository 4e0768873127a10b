/*
 * Turns app events such as session, message, chat group, download, connection and third-party
 * callback results into broadcast Intents, so screens can react without holding references to the
 * code that produced them. A single eagerly created instance is reached through getInstance. init
 * must be called with a Context first, because every sender dereferences the stored context or
 * LocalBroadcastManager and would otherwise throw a NullPointerException. Most senders deliver
 * in-process through LocalBroadcastManager, while a few call Context.sendBroadcast with the
 * package set to this app, so a receiver only hears an action if it registered through the same
 * route. The public string constants form the contract: receivers must filter on the same action
 * and read back the same extra keys.
 */
package com.lorretec.eweixin.portal.broadcast;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;

import java.util.ArrayList;

/**
 * EWeixin广播发送
 */
public class EWeixinBroadcastSender {
	/**
	 * Receivers match these strings exactly, so two constants must not share a value unless one
	 * receiver is meant to handle both. Each action is paired with the EXTRA_ keys its sender
	 * fills.
	 */
	public static final String AD_PIC_INFO_LIST = "KK.ad_pic_info_list";// 工作台广告列表
	public static final String EXTRA_LOCAL_SAVE_PATH = "kk.local.save.path";
	public static final String ACTION_PORTAL_UI_LOAD_FINISHED = "kk.portal_ui_load_finished";
	public static final String ACTION_SESSION_SYNC_COMPLETE = "kk.session.sync.complete";
	public static final String ACTION_SESSION_CHANGE = "kk.session.change";
	public static final String ACTION_MSG_CHANGE = "kk.message.change";
	public static final String ACTION_MSG_ADD_ITEM_TO_UI = "kk.message.addmessagetoui";
	public static final String ACTION_MSG_DELETE = "kk.message.delete";
	public static final String ACTION_FILE_MSG_PROGRESS_CHANGE = "kk.message.filemsg_progress";
	public static final String ACTION_REFRESH_SESSION_NEWCOUNT = "kk.refreshsessionnewcount.change";
	public static final String ACTION_CONN_STATE_CHANGE = "kk.connstate.change";
	public static final String ACTION_SEND_IMAGE_DOWNLOAD_OVER = "kk.send_image_download_over";
	public static final String ACTION_SEND_MARKET_DOWNLOAD_OVER = "kk.send_market_download_over";
	public static final String ACTION_SEND_WORKSPACE_AD_DOWNLOAD_OVER = "kk.send_workspace_ad_download_over";
	public static final String ACTION_SEND_COLLECT_IMAGE_DOWNLOAD_OVER = "kk.send_collect_image_download_over";
	public static final String ACTION_FAV_APP_CHANGE = "kk.favapp.change";

	/**
	 * Both sendMultiPicBC overloads and the app-wide sendGlobelMultiPicBC use this one action, so
	 * which receivers hear it depends on the delivery route, not on the action string.
	 */
	public static final String ACTION_SEND_MULTI_PICS = "kk.send_multi_pics";// 会话界面收到通知
	public static final String ACTION_CANCEL_MULTI_PICS = "kk.cancel_multi_pics";// 会话界面收到通知

	public static final String ACTION_CHATGROUP_DATA_CHANGE = "kk.chatGroup.change";

	public static final String ACTION_CHATGROUP_INFO_CHANGE = "kk.chatGroup.info.change";

	public static final String ACTION_CHATGROUP_PERSON_CHANGE = "kk.chatGroup.person.change";

	/**
	 * Filled by sendChatGroupInfoChangeBC together with EXTRA_CHATGROUP_OPERATE_TYPE: the int
	 * group id here and the caller's operation string there.
	 */
	public static final String EXTRA_CHATGROUP_ID = "kk.chatGroup.groupID";

	public static final String EXTRA_CHATGROUP_OPERATE_TYPE = "kk.chatGroup.operateType";

	public static final String EXTRA_NEW_ADMIN_NAME = "kk.chatGroup.newadmin.name";

	public static final String ACTION_PULL_HISTORY = "kk.gethistory";

	public static final String ACTION_PERSON_HEAD_LONG_CLICK = "kk.personhead.longclick";

	public static final String ACTION_CLOSE_KEYBOARD = "kk.close.keyboard";// 关闭输入法键盘

	public static final String ACTION_CHOOSE_FILE = "kk.choosefile";

	public static final String ACTION_FILE_RECALL = "kk.recallfile";

	public static final String EXTRA_SEND_MULTI_PICS_LIST = "kk.send_multi_pics_list";

	public static final String EXTRA_PAD_FULL_SCREEN_CHANGE_FLAG = "kk.padfullscreenchange_flag";// Pad模式下全屏标志

	public static final String EXTRA_PULL_HISTORY_MAXINDEX = "kk.gethistory.maxindex";
	public static final String EXTRA_PERSON_HEAD_LONG_CLICK_ID = "kk.personhead.longclick.id";
	public static final String EXTRA_PERSON_HEAD_LONG_CLICK_NAME = "kk.personhead.longclick.name";

	public static final String EXTRA_SEND_MULTI_PICS_SRC = "kk.send_multi_pics_src";// 是否发送原图标志
	public static final String EXTRA_SEND_MULTI_PICS_REQUEST_CODE = "kk.send_multi_pics_requestcode";

	public static final String EXTRA_CHOOSE_FILE_PATHS = "kk.choosefile.paths";

	public static final String EXTRA_FILE_RECALL_PATH = "kk.recallfile_path";

	/**
	 * Int extra set by sendConnStateChangeBC; the value is whatever the caller passes, and nothing
	 * here limits its range.
	 */
	public static final String EXTRA_CONN_STATE = "kk.connstate.change.state";
	public static final String EXTRA_FILE_MSG_PROGRESS_CHANGE_SESSION_ID = "kk.message.filemsg_progress.localSessionID";
	/**
	 * Both ACTION_SESSION_CHANGE and ACTION_REFRESH_SESSION_NEWCOUNT carry the session id under
	 * this key.
	 */
	public static final String EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID = "kk.session.change.localSessionID";
	/**
	 * This key pair is shared by the change, delete, recall and add-to-UI message broadcasts, so
	 * one parsing routine can serve all four. The session id is a String and the message id an
	 * int.
	 */
	public static final String EXTRA_MSG_CHANGE_LOCAL_SESSION_ID = "kk.message.change.localSessionId";
	public static final String EXTRA_MSG_CHANGE_LOCAL_MSG_ID = "kk.message.change.localMsgId";

	public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID = "kk.send_image_message_local_sessionId";
	public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID = "kk.send_image_message_local_msgid";
	public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID = "kk.send_image_message_local_resid";
	
	public static final String EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_ID = "kk.send_collect_download_image_message_msgid";
	public static final String EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_RES_ID = "kk.send_collect_download_image_message_resid";

	public static final String ACTION_BROADCAST_REPORT_CHANGE = "kk.broadcast.report.change";
	public static final String EXTRA_BROADCAST_MSG_ID = "kk.broadcast.msg.id";

	public static final String ACTION_MESSSAGE_REPORT_CHANGE = "kk.message.report.change";
	public static final String EXTRA_MESSAGE_REPORT_SERVER_MSG_ID = "kk.messagereport.servermsgid";
	public static final String EXTRA_MESSAGE_REPORT_LOCAL_SESSION_ID = "kk.messagereport.localmsgid";

	public static final String ACTION_SINGLE_MESSAGE_REPORT_CHANGE = "kk.singlemessage.report.change";
	public static final String EXTRA_SINGLE_MESSAGE_REPORT_SERVER_MSG_ID = "kk.singlemessage.report.change_msgid";
	public static final String EXTRA_SINGLE_MESSAGE_REPORT_LOCAL_SESSION_ID = "kk.singlemessage.report.change_localsessionId";

	public static final String ACTION_MSG_RECALL = "kk.message.recall";

	/**
	 * Filled only by sendUserSessionKickOff, where the session type travels as its enum ordinal
	 * rather than as the enum itself.
	 */
	public static final String EXTRA_MSG_GROUP_ID = "kk.msg.group.id";
	public static final String EXTRA_MSG_SESSION_TYPE = "kk.msg.session.type";

	/** 用户被踢掉工作圈 **/
	public static final String ACTION_USER_LEAVE_JOB = "kk.user.leave.job";
	/** 用户在某个会话中被踢 **/
	public static final String ACTION_USER_SESSION_KICK_OFF = "kk.user.session.kick.off";
	/** 消息转发成功后发广播通知会话界面回退 **/
	public static final String ACTION_MSG_FORWARD_COMPLETE = "kk.msg.forward.complete";
	/** 微信分享结果 **/
	public static final String ACTION_SHARE_WX = "kk.sharetowx";
	public static final String EXTRA_SHARE_WX_RETCODE = "kk.sharetowx.retcode";
	/** 微信支付结果 **/
	public static final String ACTION_PAY_WX = "kk.wxpay";
	/** PAD模式下全屏状态发生变化通知相关界面 **/
	public static final String ACTION_PAD_FULL_SCREEN_CHANGE = "kk.padfullscreenchange";
	public static final String ACTION_TEXT_SIZE_CHANGE = "kk.textsizechange";
	public static final String ACTION_SIGNATURE_PIC = "kk.signature";
	public static final String ACTION_MAPDETAIL_NAVIGATION = "kk.mapdetail.navigation";
	public static final String ACTION_SEND_COLLECT_FACE_SYNC_FINISH = "kk.send_collect_face_sync_finish";
	public static final String ACTION_SEND_COLLECT_FACE_ADD_COMPLETE = "kk.send_collect_face_add_complete";
	public static final String ACTION_SEND_EMOTICON_DOWNLOAD_OVER = "kk.send_emoticon_download_over";

	public static final String ACTION_CREATE_BIZ_GROUP = "kk.cooperative.group";
	/** WPS回调 **/
	public static final String ACTION_OPEN_WPS = "kk.wps";
	
	public static final String ACTION_SEND_ROBOTICON_DOWNLOAD_FINISH = "kk.send_roboticon_download_finish";

	/**
	 * Log tag shared by the senders that log; several senders send without logging.
	 */
	private static final String TAG = "EWeixin.BroadcastSender";

	/**
	 * Set by init and used for the package name and for app-wide broadcasts; it stays null until
	 * init runs.
	 */
	private Context context;
	/**
	 * Created by init from the stored context, and the target of every in-process broadcast.
	 */
	private LocalBroadcastManager localBroadcastManager;

	/**
	 * 单例
	 */
	private static EWeixinBroadcastSender instance = new EWeixinBroadcastSender();

	/**
	 * Private, so the only instance is the static field built when the class loads.
	 */
	private EWeixinBroadcastSender() {

	}

	/**
	 * Returns the shared instance even before init has run, so a caller that sends must still make
	 * sure init was called first.
	 */
	public static EWeixinBroadcastSender getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 */
	public void init(Context context) {
		// Calling init again replaces both the context and the manager, so later broadcasts use
		// the newest Context.
		this.context = context;
		// LocalBroadcastManager.getInstance returns a process-wide manager. Broadcasts through it
		// never leave this process and reach only receivers registered with that same manager.
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * EWeixin主界面加载完毕
	 */
	public void sendPortalUILoadFinished() {
		Log.info(TAG, "sendPortalUILoadFinished()");
		Intent intent = new Intent(ACTION_PORTAL_UI_LOAD_FINISHED);
		// Setting the package makes this a system broadcast that only components of this app
		// receive. Receivers registered with LocalBroadcastManager will not see it.
		intent.setPackage(context.getPackageName());

		context.sendBroadcast(intent);
	}

	/**
	 * Session同步完毕
	 */
	public void sendSessionSyncCompleteBC() {
		Log.info(TAG, "sendSessionSyncCompleteBC");
		Intent intent = new Intent(ACTION_SESSION_SYNC_COMPLETE);

		// LocalBroadcastManager.sendBroadcast only queues the Intent and returns. Matching
		// receivers run later on the main thread, so callers must not assume receivers have
		// finished when this returns.
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * Session变化
	 * 
	 * @param localSessionId
	 */
	public void sendSessionChangeBC(String localSessionId) {
		Log.info(TAG, "sendSessionChangeBC localSessionId:" + localSessionId);
		Intent intent = new Intent(ACTION_SESSION_CHANGE);
		// A null localSessionId is stored as a null extra, so receivers must handle a missing id.
		intent.putExtra(EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID, localSessionId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 发送消息变化广播
	 * 
	 * @param localSessionId
	 *            消息所属会话的会话id
	 * @param localMsgId
	 *            消息的本地id
	 */
	public void sendMessageChangeBC(String localSessionId, int localMsgId){
		Log.info(TAG, "sendMessageChangeBC localSessionId : " + localSessionId + " localMsgId : " + localMsgId);
		Intent intent = new Intent(ACTION_MSG_CHANGE);
		// Example: sendMessageChangeBC("s1", 7) delivers ACTION_MSG_CHANGE with String "s1" and
		// int 7. A receiver must read the id with getIntExtra, because a long or String getter
		// would find no value of that type and return its default.
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMsgId);

		localBroadcastManager.sendBroadcast(intent);
	}
	/**
	 * 删除消息后发送消息变化广播
	 * @param localSessionId
	 * @param localMsgId
	 */
	public void sendMessageDeleteBC(String localSessionId, int localMsgId){
		Log.info(TAG, "sendMessageChangeBC localSessionId : " + localSessionId + " localMsgId : " + localMsgId);
		// Same extras as sendMessageChangeBC; only the action differs, so receivers tell a delete
		// from a change by the action alone.
		Intent intent = new Intent(ACTION_MSG_DELETE);
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMsgId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 文件消息传输进度变化
	 * 
	 * @param localSessionId
	 */
	public void sendFileMessageProgressChangeBC(String localSessionId) {
		// Sent without logging. The Intent carries only the session id, with no progress value of
		// its own.
		Intent intent = new Intent(ACTION_FILE_MSG_PROGRESS_CHANGE);
		intent.putExtra(EXTRA_FILE_MSG_PROGRESS_CHANGE_SESSION_ID, localSessionId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 刷新会话的未读数
	 * 
	 * @param localSessionId
	 */
	public void sendFreshSessionNewCountBC(String localSessionId) {
		Log.info(TAG, "sendFreshSessionNewCountBC");
		Intent intent = new Intent(ACTION_REFRESH_SESSION_NEWCOUNT);
		// Reuses the session-change key rather than a key of its own, so the refresh receiver
		// reads the same extra as ACTION_SESSION_CHANGE receivers.
		intent.putExtra(EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID, localSessionId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 连接状态变化
	 * 
	 * @param connState
	 */
	public void sendConnStateChangeBC(int connState) {
		Log.info(TAG, "sendConnStateChangeBC connState:" + connState);
		// Logged twice, under TAG and under a separate connection_test tag, so connection changes
		// can be filtered on their own.
		Log.info("connection_test", "sendConnStateChangeBC connState:" + connState);
		Intent intent = new Intent(ACTION_CONN_STATE_CHANGE);
		intent.putExtra(EXTRA_CONN_STATE, connState);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 快捷应用的收藏状态变化
	 */
	public void sendFavAppChangeBC(App.APP_PLACE appType) {
		Log.info(TAG, "sendFavAppChangeBC");
		Intent intent = new Intent(ACTION_FAV_APP_CHANGE);
		// The place value goes in as an object extra under the literal key app_place, which has no
		// constant. Receivers must use that exact key and cast the value back to App.APP_PLACE.
		intent.putExtra("app_place", appType);
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 多图发送
	 * 
	 * @param strList
	 */
	public void sendMultiPicBC(ArrayList<String> strList) {
		Log.info(TAG, "sendMultiPicBC");
		Intent intent = new Intent(ACTION_SEND_MULTI_PICS);
		intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, strList);
		// The original-picture flag comes from SendImageCache at send time, not from the caller,
		// so it reflects whatever that cache holds when this runs.
		boolean isSendSrc = SendImageCache.getInstance().getIsSendSourcePic();
		intent.putExtra(EXTRA_SEND_MULTI_PICS_SRC, isSendSrc);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendMultiPicBC(ArrayList<String> strList, String requestCode) {
		Log.info(TAG, "sendMultiPicBC");
		Intent intent = new Intent(ACTION_SEND_MULTI_PICS);
		intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, strList);
		// This overload sets the request code but not EXTRA_SEND_MULTI_PICS_SRC, so a receiver
		// reading that flag gets the default it passes to getBooleanExtra.
		intent.putExtra(EXTRA_SEND_MULTI_PICS_REQUEST_CODE, requestCode);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 全局多图发送
	 */
	public void sendGlobelMultiPicBC(ArrayList<String> strList) {
		Log.info(TAG, "sendGlobelMultiPicBC");
		Intent intent = new Intent(ACTION_SEND_MULTI_PICS);
		// Unlike sendMultiPicBC, this goes out as a package-restricted system broadcast, so it
		// reaches receivers registered through a Context rather than through
		// LocalBroadcastManager.
		intent.setPackage(context.getPackageName());
		intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, strList);
		boolean isSendSrc = SendImageCache.getInstance().getIsSendSourcePic();
		intent.putExtra(EXTRA_SEND_MULTI_PICS_SRC, isSendSrc);

		context.sendBroadcast(intent);
	}

	public void sendCancelMultiPicBC() {
		Log.info(TAG, "sendCancelMultiPicBC");
		Intent intent = new Intent(ACTION_CANCEL_MULTI_PICS);
		// Carries no extras, so the action alone signals the cancel. It takes the same
		// package-restricted route as sendGlobelMultiPicBC, not the local one.
		intent.setPackage(context.getPackageName());

		context.sendBroadcast(intent);
	}

	/**
	 * ChatGroup数据发生变化时，通知相关界面刷新
	 */
	public void sendChatGroupDataChangeBC() {
		Log.info(TAG, "sendChatGroupDataChangeBC");
		Intent intent = new Intent(ACTION_CHATGROUP_DATA_CHANGE);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * ChatGroup群名字，群主，群描述更改时更新相关界面
	 */
	public void sendChatGroupInfoChangeBC(int groupID, String Action) {
		Log.info(TAG, "sendChatGroupAdminChangeBC");
		Intent intent = new Intent(ACTION_CHATGROUP_INFO_CHANGE);
		intent.putExtra(EXTRA_CHATGROUP_ID, groupID);
		// The operation string is passed through unchanged and receivers decide what it means;
		// null is stored as a null extra.
		intent.putExtra(EXTRA_CHATGROUP_OPERATE_TYPE, Action);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * ChatGroup群成员变动时更新相关界面
	 */
	public void sendChatGroupPersonChangeBC() {
		Log.info(TAG, "sendChatGroupPersonChangeBC");
		Intent intent = new Intent(ACTION_CHATGROUP_PERSON_CHANGE);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 图片下载完毕
	 * 
	 * @param localSessionId
	 * @param resID
	 */
	public void sendImageDownloadOverBC(int msgId, int resID, String localSessionId) {
		Log.info(TAG, "sendImageDownloadOverBC(" + msgId + ")");
		Intent intent = new Intent(ACTION_SEND_IMAGE_DOWNLOAD_OVER);
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID, msgId);
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID, resID);
		// Receivers get int message and resource ids plus a String session id, which together pick
		// out one message in one session.
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID, localSessionId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 发收藏中的图片下载完毕
	 * 
	 * @param msgId
	 * @param resID
	 */
	public void sendCollectImageDownloadOverBC(String msgId, int resID) {
		Log.info(TAG, "sendCollectImageDownloadOverBC(" + msgId + ")");
		Intent intent = new Intent(ACTION_SEND_COLLECT_IMAGE_DOWNLOAD_OVER);
		// Here the message id is a String, unlike the int id in sendImageDownloadOverBC, so
		// receivers must read it with getStringExtra.
		intent.putExtra(EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_ID, msgId);
		intent.putExtra(EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_RES_ID, resID);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendMarketResDownloadOverBC(String localPath) {
		Log.info(TAG, "sendMarketResDownloadOverBC(" + localPath + ")");
		Intent intent = new Intent(ACTION_SEND_MARKET_DOWNLOAD_OVER);
		// Only the local save path travels with the Intent, under EXTRA_LOCAL_SAVE_PATH.
		intent.putExtra(EXTRA_LOCAL_SAVE_PATH, localPath);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendWorkSpaceAdResDownloadOver() {
		// Carries no extras, so the action alone signals that the workspace ad download ended.
		Intent intent = new Intent(ACTION_SEND_WORKSPACE_AD_DOWNLOAD_OVER);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendImageSelectOk(ArrayList<String> imagePath) {
		// The action is the literal close_album rather than one of the constants, while the list
		// goes under the multi-picture list key. Receivers must filter on that exact literal.
		Intent intent = new Intent("close_album");
		intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, imagePath);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendPullHistoryBC(int serverMaxIndex) {
		Intent intent = new Intent(ACTION_PULL_HISTORY);
		// The caller's int is passed on unchanged, and receivers read it with getIntExtra under
		// EXTRA_PULL_HISTORY_MAXINDEX.
		intent.putExtra(EXTRA_PULL_HISTORY_MAXINDEX, serverMaxIndex);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * personhead长按事件发送广播
	 * 
	 * @param senderId
	 */
	public void sendPersonHeadLongClickBC(int senderId, String userName) {
		Intent intent = new Intent(ACTION_PERSON_HEAD_LONG_CLICK);
		// The sender id is stored as an int and the name as a String, so receivers need the
		// matching typed getters.
		intent.putExtra(EXTRA_PERSON_HEAD_LONG_CLICK_ID, senderId);
		intent.putExtra(EXTRA_PERSON_HEAD_LONG_CLICK_NAME, userName);
		localBroadcastManager.sendBroadcast(intent);
	}

	// 发送关闭输入法广播
	public void sendCloseKeyboardBC() {
		Intent intent = new Intent(ACTION_CLOSE_KEYBOARD);
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 发送选择文件发送bC
	 * 
	 * @param paths
	 */
	public void sendChooseFileBC(ArrayList<String> paths) {
		Intent intent = new Intent(ACTION_CHOOSE_FILE);
		// The list is put in as given. It may be empty or null, and receivers must handle either
		// case.
		intent.putStringArrayListExtra(EXTRA_CHOOSE_FILE_PATHS, paths);
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 发送文件撤回广播
	 * 
	 * @param path
	 */
	public void sendFileRecallBC(String path) {
		Intent intent = new Intent(ACTION_FILE_RECALL);
		intent.putExtra(EXTRA_FILE_RECALL_PATH, path);
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 广播简报报告变化
	 * 
	 * @param msgId
	 */
	public void sendBroadcastReportChange(int msgId) {
		Log.info(TAG, "sendBroadcastReportChange msgId:" + msgId);

		Intent intent = new Intent(ACTION_BROADCAST_REPORT_CHANGE);
		// The id is an int, and receivers read it back with getIntExtra.
		intent.putExtra(EXTRA_BROADCAST_MSG_ID, msgId);

		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 广播群聊消息阅读报告变化
	 *
	 * @param serverMsgId
	 *            消息的serverMsgId
	 * @param localSessionId 本地会话id
	 */
	public void sendMessageReportChange(String localSessionId, int serverMsgId) {
		Log.info(TAG, "sendMessageReportChange localSessionId >> " + localSessionId + " serverMsgId >> " + serverMsgId);

		Intent intent = new Intent(ACTION_MESSSAGE_REPORT_CHANGE);
		// Together the two values identify one group message: the server-side int id plus the
		// String id of the local session that holds it.
		intent.putExtra(EXTRA_MESSAGE_REPORT_SERVER_MSG_ID, serverMsgId);
		intent.putExtra(EXTRA_MESSAGE_REPORT_LOCAL_SESSION_ID, localSessionId);

		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendMessageRecallBC(String localSessionId, int localMsgId){
		Log.info(TAG, "sendMessageRecallBC localSessionId : " + localSessionId + " localMsgId : " + localMsgId);
		Intent intent = new Intent(ACTION_MSG_RECALL);
		// Same keys as sendMessageChangeBC, so the recall receiver can reuse that parsing and tell
		// the two apart by action.
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMsgId);

		localBroadcastManager.sendBroadcast(intent);
	}
	/**
	 * 用户被踢掉工作圈广播发送
	 *
	 */
	public void sendUserLeaveJob(){
		Log.info(TAG, "sendUserLeaveJob");
		Intent intent = new Intent(ACTION_USER_LEAVE_JOB);
        // No extras are set, so the action itself is the whole signal.
        localBroadcastManager.sendBroadcast(intent);
	}
	public void sendUserSessionKickOff(int groupID,EMessageSessionType sessionType){
        Log.info(TAG, "sendUserSessionKickOff");
        Intent intent = new Intent(ACTION_USER_SESSION_KICK_OFF);
        intent.putExtra(EXTRA_MSG_GROUP_ID,groupID);
        // The session type travels as its ordinal, so receivers map it back with
        // EMessageSessionType.values()[i]. Reordering the enum's constants would change what the
        // number means, and a null sessionType throws NullPointerException here before anything is
        // sent.
        intent.putExtra(EXTRA_MSG_SESSION_TYPE, sessionType.ordinal());
        localBroadcastManager.sendBroadcast(intent);
    }
    public void sendMsgForwardComplete(){
		Log.info(TAG, "sendMsgForwardComplete");
		Intent intent = new Intent(ACTION_MSG_FORWARD_COMPLETE);
        localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 微信分享结果
	 *
	 * @param retCode
	 */
	public void sendWXShareResult(int retCode) {
		Log.info(TAG, "sendWXShareResult retCode >> " + retCode);
		Intent intent = new Intent(ACTION_SHARE_WX);
		// This result goes out as a package-restricted system broadcast, so only receivers
		// registered through a Context get it. The code sits under the literal retCode key, not
		// under the EXTRA_SHARE_WX_RETCODE constant.
		intent.setPackage(context.getPackageName());
		intent.putExtra("retCode", retCode);
		context.sendBroadcast(intent);
	}

	public void sendWXPayResult(int retCode) {
		Log.info(TAG, "sendWXPayResult retCode >> " + retCode);
		Intent intent = new Intent(ACTION_PAY_WX);
		intent.setPackage(context.getPackageName());
		// Same shape as sendWXShareResult. Both use the retCode key, so only the action tells the
		// two results apart.
		intent.putExtra("retCode", retCode);
		context.sendBroadcast(intent);
	}

	public void sendWPSResult(int retCode) {
		Log.info(TAG, "sendWPSResult retCode >> " + retCode);
		Intent intent = new Intent(ACTION_OPEN_WPS);
		intent.setPackage(context.getPackageName());
		// Also stores an int under the literal retCode key, so ACTION_OPEN_WPS receivers read it
		// with getIntExtra.
		intent.putExtra("retCode", retCode);
		context.sendBroadcast(intent);
	}

	// PAD模式下发送全部标志，为true全屏，反之则反之，广播接受者根据实际情况做处理
	public void sendPadFullScreenStateChangeBC(boolean fullScreen) {
		Log.info(TAG, "sendPadFullScreenStateChangeBC fullScreen >> " + fullScreen);
		Intent intent = new Intent(ACTION_PAD_FULL_SCREEN_CHANGE);
		// Goes through the local manager, so only receivers registered with LocalBroadcastManager
		// see the flag.
		intent.putExtra(EXTRA_PAD_FULL_SCREEN_CHANGE_FLAG, fullScreen);
		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendTextSizeChangeBC() {
		// Carries no size value, so receivers must obtain the new size on their own.
		Intent intent = new Intent(ACTION_TEXT_SIZE_CHANGE);
		localBroadcastManager.sendBroadcast(intent);
	}

	public void sentSignaturePicResult(String path,String rawPath) {
		Intent intent = new Intent(ACTION_SIGNATURE_PIC);
		intent.setPackage(context.getPackageName());
		// Both paths go under the literal keys path and rawPath, and either may be null; the route
		// is the package-restricted system broadcast.
		intent.putExtra("path", path);
		intent.putExtra("rawPath", rawPath);
		context.sendBroadcast(intent);
	}

	public void sentMapDetailResult(String path) {
		Intent intent = new Intent(ACTION_MAPDETAIL_NAVIGATION);
		intent.setPackage(context.getPackageName());
		// The String path is stored under the retCode key, so receivers must read it with
		// getStringExtra; getIntExtra would return its default.
		intent.putExtra("retCode", path);
		context.sendBroadcast(intent);
	}
	
	public void sendCollectFaceSyncFinish(){
		Log.info(TAG, "sendCollectFaceSyncFinish ");
		Intent intent = new Intent(ACTION_SEND_COLLECT_FACE_SYNC_FINISH);
		localBroadcastManager.sendBroadcast(intent);
	}
	public void sendCollectFaceAddComplete(int retCode){
		Log.info(TAG, "sendCollectFaceAddComplete ");
		Intent intent = new Intent(ACTION_SEND_COLLECT_FACE_ADD_COMPLETE);
		// Unlike the result senders that use the package-restricted route, this retCode goes out
		// locally, so only LocalBroadcastManager receivers see it.
		intent.putExtra("retCode", retCode);
		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendEmoticonDownloadOverBC(String identify) {
		Log.info(TAG, "sendEmoticonDownloadOverBC ");
		Intent intent = new Intent(ACTION_SEND_EMOTICON_DOWNLOAD_OVER);
		// The caller's identify string travels under a literal key that has no constant.
		intent.putExtra("identify", identify);
		localBroadcastManager.sendBroadcast(intent);
	}
	
	public void sentCreateBizGroup(int retCode) {
		Intent intent = new Intent(ACTION_CREATE_BIZ_GROUP);
		intent.setPackage(context.getPackageName());
		// A package-restricted system broadcast with an int retCode, the same route as the share,
		// pay and WPS result senders.
		intent.putExtra("retCode", retCode);
		context.sendBroadcast(intent);
	}

	public void sendRobotIconDownloadFinish(RobotModule.RobotType robotType){
		Log.info(TAG, "sendRobotIconDownloadFinish ");
		Intent intent = new Intent(ACTION_SEND_ROBOTICON_DOWNLOAD_FINISH);
		// The robot type is stored as an object extra under the literal RobotType key, and
		// receivers cast it back to RobotModule.RobotType.
		intent.putExtra("RobotType", robotType);
		localBroadcastManager.sendBroadcast(intent);
	}

	public void sendAddMessageItemToUI(String localSessionID,int localMessageId)
	{
		Intent intent = new Intent(ACTION_MSG_ADD_ITEM_TO_UI);
		// Reuses the message-change keys, so one parser serves both this and ACTION_MSG_CHANGE;
		// only the action distinguishes adding an item from changing one.
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionID);
		intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMessageId);
		localBroadcastManager.sendBroadcast(intent);
	}
}
