/*
 * Central sender for the app's internal notifications: each sendXxxBC method builds an Intent for
 * its own action constant, attaches any extras under the paired EXTRA key, logs, and hands it to
 * one of three delivery paths. sendAppBroadcast limits a system broadcast to this app's package,
 * context.sendBroadcast sends it with no package set, and LocalBroadcastManager reaches only
 * receivers registered with that manager in this process. Every method that attaches extras uses
 * sendAppBroadcast or the local manager, and those without extras use context.sendBroadcast,
 * except the desk edit-mode one, which is local. The single shared instance holds the Context and
 * manager set by init, so init must run before any send.
 */
package com.lorretec.eweixin.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;

import java.util.ArrayList;

public class BroadcastSender {
    private static final String TAG = "EWeixin.BroadcastSender";
    /**
     * Created eagerly when the class loads; the private constructor leaves this as the only
     * instance, and its fields stay null until init is called.
     */
    private static BroadcastSender instance = new BroadcastSender();

    private Context context;
    private LocalBroadcastManager localBroadcastManager;

    private BroadcastSender(){
    }

    public static BroadcastSender getInstance() {
        return instance;
    }

    /**
     * Stores the context used by every send path and builds the local manager from it; calling
     * again replaces both. Until this runs, any send throws a NullPointerException on the null
     * field.
     */
    public void init(Context context){
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Setting the package keeps receivers in other apps that listen for the same action string
     * from getting the broadcast; the caller's intent is changed in place.
     */
    private void sendAppBroadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Every action below is this prefix plus a suffix, so changing it changes every string
     * receivers must register for.
     */
    public static final String ACTION_PREFIX = "cn.com.cyrotor.learning.";

    /***********************************************************************************************
     * 插件有关的广播
     **********************************************************************************************/
    // 插件同步结束
    public static final String ACTION_SYNC_FEATURE_PLUGIN_END = ACTION_PREFIX+"syncFeaturePluginEnd";
    public void sendSyncFeaturePluginEndBC(){
        Log.info(TAG, "sendSyncFeaturePluginEndBC()");
        Intent intent = new Intent(ACTION_SYNC_FEATURE_PLUGIN_END);
        // Sent with context.sendBroadcast and no package set, unlike the plugin-change broadcast
        // below, which goes through sendAppBroadcast.
        context.sendBroadcast(intent);
    }

    // 插件运行状态变化，携带插件代码
    public static final String ACTION_FEATURE_PLUGIN_CHANGE = ACTION_PREFIX+"featurePluginChange";
    public static final String EXTRA_PLUGIN_CODE = "plugin_code";
    public void sendFeaturePluginChangeBC(String pluginCode){
        Log.info(TAG, "sendFeaturePluginChangeBC()");
        Intent intent = new Intent(ACTION_FEATURE_PLUGIN_CHANGE);
        intent.putExtra(EXTRA_PLUGIN_CODE, pluginCode);
        sendAppBroadcast(intent);
    }

    /***********************************************************************************************
     * IM有关的广播
     **********************************************************************************************/
    // 常用联系人变动 携带参数 ： cid
    public static final String ACTION_FEQUENT_CONTACTOR_CHANGE = ACTION_PREFIX+"fequentContactorChange";
    // 常用联系人变动类型
    public static final String EXTRA_FEQUENT_CONTACTOR_CHANGE_IS_FEQUENT = ACTION_FEQUENT_CONTACTOR_CHANGE+".isFequent";
    // 常用联系人ID
    public static final String EXTRA_FEQUENT_CONTACTOR_CHANGE_CID = ACTION_FEQUENT_CONTACTOR_CHANGE+".cid";
    /**
     * Extra keys are built from the action, e.g.
     * "cn.com.cyrotor.learning.fequentContactorChange.cid". Receivers should read them through
     * these constants rather than retyping the strings.
     */
    public void sendFequentContactorChangeBC(String cid, boolean isFequent){
        Log.info(TAG, "sendFequentContactorChange() isFequent >> "+isFequent+" cid >> "+cid);
        Intent intent = new Intent(ACTION_FEQUENT_CONTACTOR_CHANGE);
        // isFequent is stored as a boolean extra, so a receiver reads it with getBooleanExtra and
        // gets its own default if the key is absent.
        intent.putExtra(EXTRA_FEQUENT_CONTACTOR_CHANGE_IS_FEQUENT, isFequent);
        intent.putExtra(EXTRA_FEQUENT_CONTACTOR_CHANGE_CID, cid);
        sendAppBroadcast(intent);
    }


    // --无数据携带， 仅通知常用联系人列表发生了变化，
    public static final String ACTION_ONLY_FEQUENT_CONTACTOR_CHANGE = ACTION_PREFIX+"onlyfequentContactorChange";
    /**
     * Carries no extras, unlike the action above, so receivers learn only that the frequent list
     * changed, not which contact.
     */
    public void sendOnlyFequentContactorChangeBC(){
        Log.info(TAG, "sendOnlyFequentContactorChangeBC");
        Intent intent = new Intent(ACTION_ONLY_FEQUENT_CONTACTOR_CHANGE);
        context.sendBroadcast(intent);
    }

    //常用联系人同步结束广播
    public static final String ACTION_FEQUENT_CONTACTOR_SYNC_FINISH = ACTION_PREFIX+"fequentContactorSyncFinish";
    public void sendFequentContactorSyncFinishBC(){
        Log.info(TAG, "sendFequentContactorSyncFinishBC()");
        Intent intent = new Intent(ACTION_FEQUENT_CONTACTOR_SYNC_FINISH);
        context.sendBroadcast(intent);
    }

    // 联系人列表同步结束时发送
    public static final String ACTION_CONTACTOR_SYNC_FINISH = ACTION_PREFIX+"contactorSyncFinish";
    public void sendContactorSyncFinishBC() {
        Log.info(TAG, "sendContactorSyncFinishBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_SYNC_FINISH);
        context.sendBroadcast(intent);
    }

    // 联系人名称同步结束时发送
    public static final String ACTION_CONTACTOR_NAME_SYNC_FINISH = ACTION_PREFIX+"contactorNameSyncFinish";
    /**
     * The value stored under this key is the Integer list of contact ids passed to
     * sendContactorNameSyncFinishBC, read back with getIntegerArrayListExtra.
     */
    public static final String PERSON_NAME = "personName";
    public void sendContactorNameSyncFinishBC(ArrayList<Integer> cids) {
        Log.info(TAG, "sendContactorNameSyncFinishBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_NAME_SYNC_FINISH);
        intent.putIntegerArrayListExtra(PERSON_NAME, cids);
        sendAppBroadcast(intent);
    }

    // 部门列表同步结束时发送
    public static final String ACTION_DEPARTMENT_SYNC_FINISH = ACTION_PREFIX+"departmentSyncFinish";
    public void sendDepartmentSyncFinishBC() {
        Log.info(TAG, "sendDepartmentSyncFinishBC()");
        Intent intent = new Intent(ACTION_DEPARTMENT_SYNC_FINISH);
        context.sendBroadcast(intent);
    }

    // 部门成员关系同步结束时发送
    public static final String ACTION_DEPTMEMBER_SYNC_FINISH = ACTION_PREFIX+"deptMemberSyncFinish";
    public void sendDeptMemberSyncFinishBC() {
        Log.info(TAG, "sendDeptMemberSyncFinishBC()");
        Intent intent = new Intent(ACTION_DEPTMEMBER_SYNC_FINISH);
        context.sendBroadcast(intent);
    }

    // 群发记录表有变化时发送
    public static final String  ACTION_GROUPSEND_RECORD_DATA_CHANGE = ACTION_PREFIX+"groupSendRecordDataChange";
    public void sendGroupSendRecordDataChangeBC(){
        Log.info(TAG, "sendGroupSendRecordDataChangeBC()");
        Intent intent = new Intent(ACTION_GROUPSEND_RECORD_DATA_CHANGE);
        context.sendBroadcast(intent);
    }

    // 邮件表有变化时发送（邮件有变化时）
    public static final String  ACTION_MAIL_DATA_CHANGE = ACTION_PREFIX+"mailChange";
    public static final String EXTRA_MAIL_UID = "mailUID";
    public static final String EXTRA_MAIL_CHANGE_TYPE = "mailChangeType";
    public enum MailChangeType{
        NEW,
        DELETE,
        MODIFY
    }
    public void sendMailDataChangeBC(String uid, MailChangeType changeType){
        // uid and changeType are joined with no separator, so uid "42" with NEW logs as
        // "sendMailDataChangeBC(42NEW)".
        Log.info(TAG, "sendMailDataChangeBC("+uid+changeType+")");
        Intent intent = new Intent(ACTION_MAIL_DATA_CHANGE);
        intent.putExtra(EXTRA_MAIL_UID, uid);
        // The enum goes in as a Serializable extra, since Java enums implement Serializable;
        // receivers read it with getSerializableExtra and cast it back to MailChangeType.
        intent.putExtra(EXTRA_MAIL_CHANGE_TYPE, changeType);
        sendAppBroadcast(intent);
    }

    // 表示开始处理数据了
    public static final String ACTION_BEGIN_DATA_PROCESS = ACTION_PREFIX+"begin_process";
    /**
     * No payload, sent without a package restriction; the matching end signal is
     * ACTION_END_DATA_PROCESS below.
     */
    public void sendBeginProcessBC(){
        Log.info(TAG, "sendBeginProcessBC");
        Intent intent = new Intent(ACTION_BEGIN_DATA_PROCESS);
        context.sendBroadcast(intent);
    }

    // 表示数据处理结束了
    public static final String ACTION_END_DATA_PROCESS = ACTION_PREFIX+"end_process";
    public void sendEndProcessBC(){
        Log.info(TAG, "sendEndProcessBC");
        Intent intent = new Intent(ACTION_END_DATA_PROCESS);
        context.sendBroadcast(intent);
    }

    //聊天会话变化了
    public static final String ACTION_SESSION_DATA_BIG_CHANGE = ACTION_PREFIX+"sessionDataBigChange";
    /**
     * There is no separator before the suffix, so the key is
     * "cn.com.cyrotor.learning.sessionDataBigChangeSessionID".
     */
    public static final String EXTRA_SESSION_DATA_BIG_CHANGE_SESSIONID = ACTION_SESSION_DATA_BIG_CHANGE+"SessionID";
    public void sendSessionDataBigChangeBC(String sessionID){
        Log.info(TAG, "sendSessionDataBigChangeBC");
        Intent intent = new Intent(ACTION_SESSION_DATA_BIG_CHANGE);
        intent.putExtra(EXTRA_SESSION_DATA_BIG_CHANGE_SESSIONID, sessionID);
        sendAppBroadcast(intent);
    }

    //会话通知被点击了
    public static final String ACTION_SESSION_NOTIFY_TOUCH = ACTION_PREFIX+"session_notify_touched";
    /**
     * Unlike the session-change key above, this extra key is the plain string "sessionID", not
     * built from the action.
     */
    public static final String EXTRA_SESSION_ID = "sessionID";
    public void sendSessionNotifyTouchBC(String sessionID){
        Log.info(TAG, "sendSessionNotifyTouchBC");
        Intent intent = new Intent(ACTION_SESSION_NOTIFY_TOUCH);
        intent.putExtra(EXTRA_SESSION_ID, sessionID);
        sendAppBroadcast(intent);
    }

    //邮件设置修改
    public static final String ACTION_EMAIL_MAINTAIN_PEROID_CHANGE = ACTION_PREFIX+"email_setting_change";
    public void sendEmailSettingChangeBC(){
        Log.info(TAG, "sendEmailSettingChangeBC");
        Intent intent = new Intent(ACTION_EMAIL_MAINTAIN_PEROID_CHANGE);
        context.sendBroadcast(intent);
    }

    //多图发送
    public static final String ACTION_SEND_MULTI_PICS = ACTION_PREFIX+"send_multi_pics";
    /**
     * The extra key has the same value as the action string,
     * "cn.com.cyrotor.learning.send_multi_pics".
     */
    public static final String EXTRA_SEND_MULTI_PICS_LIST=ACTION_SEND_MULTI_PICS;
    public void sendMultiPicBC(ArrayList<String> pathList){
        Log.info(TAG, "sendMultiPicBC");
        Intent intent = new Intent(ACTION_SEND_MULTI_PICS);
        intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, pathList);
        sendAppBroadcast(intent);
    }

    //桌面管理模式改变
    public static final String ACTION_DESK_EDITMODE_CHANGE = ACTION_PREFIX+"desk_edit_mode_change";
    public void sendDeskEditmodeChangeBC(){
        Log.info(TAG, "sendDeskEditmodeChangeBC");
        Intent intent = new Intent(ACTION_DESK_EDITMODE_CHANGE);
        // Goes through LocalBroadcastManager, so only receivers registered with that manager in
        // this process get it; one registered with Context.registerReceiver will not.
        this.localBroadcastManager.sendBroadcast(intent);
    }

    //删除用户常用应用
    public static final String ACTION_DELETE_USER_FEQUENT_APP = ACTION_PREFIX+"delete_user_fequent_app";
    /**
     * Key is "cn.com.cyrotor.learning.delete_user_fequent_app_appid".
     */
    public static final String EXTRA_DELETE_USER_FEQUENT_APP_APPID = ACTION_DELETE_USER_FEQUENT_APP+"_appid";
    public void sendDeleteUserFequentAppBC(String appID){
        Log.info(TAG, "sendDeleteUserFequentAppBC");
        Intent intent = new Intent(ACTION_DELETE_USER_FEQUENT_APP);
        intent.putExtra(EXTRA_DELETE_USER_FEQUENT_APP_APPID, appID);
        // Local-only, like the desk edit-mode broadcast, and the one method with an extra that
        // does not go through sendAppBroadcast.
        this.localBroadcastManager.sendBroadcast(intent);
    }

    //外部调用
    public static final String ACTION_EXTERNAL_CALLING = ACTION_PREFIX+"external_calling";
    /**
     * No log line and no extras; sent with context.sendBroadcast and no package set.
     */
    public void sendExternalCallingBC(){
        Intent intent = new Intent(ACTION_EXTERNAL_CALLING);
        context.sendBroadcast(intent);
    }

    //下载文件成功
    public static final String ACTION_DOWNLOAD_FILE_SUCCESS = ACTION_PREFIX+"download_success";
    /**
     * Key is "cn.com.cyrotor.learning.download_success_path".
     */
    public static final String EXTRA_DOWNLOAD_FILE_SUCCESS_PATH = ACTION_DOWNLOAD_FILE_SUCCESS+"_path";
    public void sendDownloadFileSuccessBC(String filePath){
        Intent intent = new Intent(ACTION_DOWNLOAD_FILE_SUCCESS);
        intent.putExtra(EXTRA_DOWNLOAD_FILE_SUCCESS_PATH,filePath);
        // The file path string is the only extra; the broadcast is limited to this app's package.
        sendAppBroadcast(intent);
    }

    public static final String ACTION_GROUP_BIZ_IM = ACTION_PREFIX + "groupbizim";

    /**
     * No extras and no log line, sent the same way as sendExternalCallingBC.
     */
    public void sendGroupBizIm() {
        Intent intent = new Intent(ACTION_GROUP_BIZ_IM);
        context.sendBroadcast(intent);
    }
}
