/*
 * Runs the mail assistant for the signed-in user as a process-wide singleton. start reads an admin
 * flag from global config and, only when it is on, derives the account from the user's own contact
 * record, listens for app pushes and command-connection changes, and, if an account was found,
 * starts a fetch thread and a settings thread. A new-mail push queues a uid in EmailDAO and wakes
 * the fetch thread, which requests, stores and announces each queued mail. Send, reply and forward
 * block the caller until a result push for their sentUUID arrives or two minutes pass. stop undoes
 * start and needs the context start stored.
 */
package com.lorretec.eweixin.portal.email;

import KK.AppMessage;
import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.msg.ForwardMailReq;
import com.lorretec.eweixin.portal.email.msg.ForwardMailRsp;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigReq;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigRsp;
import com.lorretec.eweixin.portal.email.msg.GetMailReq;
import com.lorretec.eweixin.portal.email.msg.GetMailRsp;
import com.lorretec.eweixin.portal.email.msg.MarkImportantReq;
import com.lorretec.eweixin.portal.email.msg.MarkImportantRsp;
import com.lorretec.eweixin.portal.email.msg.ReplyMailReq;
import com.lorretec.eweixin.portal.email.msg.ReplyMailRsp;
import com.lorretec.eweixin.portal.email.msg.SendMailReq;
import com.lorretec.eweixin.portal.email.msg.SendMailRsp;
import com.lorretec.eweixin.portal.email.msg.SetEmailConfigReq;
import com.lorretec.eweixin.portal.email.msg.SetEmailConfigRsp;
import com.lorretec.eweixin.portal.email.msg.SetMailStatusReq;
import com.lorretec.eweixin.portal.email.msg.SetMailStatusRsp;
import com.lorretec.eweixin.portal.messageStack.AppMessageListener;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.notification.NotificationModule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailModule implements AppMessageListener {

    /**
     * Plugin code under which fetched mail is posted as a chat feature-plugin message and whose
     * local session ID a new-mail notification opens.
     */
    public static final String        Code                           = "emailAssit";

    /**
     * Global config key read once in start with default false; when false, start registers nothing
     * and starts no threads.
     */
    private static final String       CONFIG_KEY_MAIL_ENABLE_ADMIN   = "kk_sysconfig_icmail";
    /**
     * Per-user config key holding "1" or "0". It is written by setNewMailNeedHint and read by
     * GetMailSettingThread, which treats a missing value as on.
     */
    private static final String       CONFIG_KEY_NEW_MAIL_HINT       = "kk_config_new_mail_hint";

    /**
     * Key for the push-listener registration and for looking up the app whose ID scopes every
     * upload and download task.
     */
    public static final String        APPCode                        = "KK_InnerApp_Mail";
    public static final String        TAG                            = "EWeixin.Email";
    /**
     * Created eagerly. The constructor is private, so getInstance always returns this one object.
     */
    private static EmailModule        instance                       = new EmailModule();
    private Context                   context;
    /**
     * Taken from the current user's contact record in start. A null value makes isEnabled false,
     * and this value is sent as the sender or account address in every mail request.
     */
    private String                    emailAccount;
    /**
     * Local part of emailAccount before the first '@'. It stays unset when the address has no '@'.
     * It forms one path segment of buildUploadUrl.
     */
    private String                    emailAccountName;
    private boolean                   isEmailEnableByAdmin;

    private InnerReceiver             innerReceiver;
    private GetMailThread             getMailThread;
    private GetMailSettingThread      getMailSettingThread;
    /**
     * Produces the 17-digit upload-path stamp, running from year down to milliseconds.
     */
    private SimpleDateFormat             sdf_D                          = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * One wait object per sentUUID. The sending thread waits on its monitor, and onAppMessage sets
     * state and calls notifyAll under that same monitor, so the state is only read or written
     * while holding it.
     */
    private static class SendMailWaitLock {
        public enum SendState {
            UNKWOWN, SUCC, FAIL
        }

        public SendState state;
    }

    /**
     * Guarded by synchronizing on the map itself. Entries are added only in addSentUUIDAndWait and
     * removed only by stop's clear.
     */
    private Map<String, SendMailWaitLock> sendResultWaitMap              = new HashMap<String, SendMailWaitLock>();

    /**
     * Local codes returned by send, reply and forward besides the server's own errorCode. 1000
     * means an explicit failure result or an empty sentUUID. 1001 means no result was recorded
     * before the wait ended.
     */
    public static final int           EC_SEND_FAILED                 = 1000;
    public static final int           EC_SEND_TIMEOUT                = 1001;

    /**
     * volatile because GetMailSettingThread and setNewMailNeedHint write it while GetMailThread
     * reads it when deciding whether to post a notification.
     */
    private volatile boolean          isNewMailNeedHint;

    private EmailModule() {
        super();
    }

    public static EmailModule getInstance() {
        return instance;
    }

    /**
     * Must run before getEmailSignature, updateEmailSignature or stop, since they use the context
     * stored here.
     */
    public void start(Context context) {
        this.context = context;

        isEmailEnableByAdmin = ConfigManager.getInstance().getGlobalBooleanConfig(CONFIG_KEY_MAIL_ENABLE_ADMIN, false);
        if ( isEmailEnableByAdmin ) {

            // Initial hint flag from local storage. GetMailSettingThread later overwrites it from
            // user config.
            isNewMailNeedHint = EmailDAO.isNewMailNeedHint();

            // Account derivation: for an address "a@b", emailAccount is "a@b" and emailAccountName
            // is "a". Without a contact record both keep their previous values.
            int currUserID = UserManager.getInstance().getCurrUserID();
            PersonInfo cInfo = ContactModule.getInstance().getPerson(currUserID);
            if ( cInfo != null ) {
                emailAccount = cInfo.email;
                if ( emailAccount != null ) {
                    int atIndex = emailAccount.indexOf("@");
                    if ( atIndex != -1 ) {
                        emailAccountName = emailAccount.substring(0, atIndex);
                    }
                }
            }

            // Routes pushes for APPCode to onAppMessage.
            MessageStack.getInstance().addAppPushMessageListener(APPCode, this);

            // Wakes GetMailThread whenever the command connection reports CONNECT, so tasks queued
            // while offline get fetched.
            innerReceiver = new InnerReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
            this.context.registerReceiver(innerReceiver, filter);

            // Depends on emailAccount set just above. Without an account no thread runs, and
            // pushes still queue tasks that nothing fetches.
            if ( isEnabled() ) {//用户启用了email助手

                // A repeated start kills the previous thread first, so only one fetch loop and one
                // settings loop run at a time.
                if ( getMailThread != null ) {
                    getMailThread.kill();
                    getMailThread = null;
                }
                getMailThread = new GetMailThread();
                getMailThread.start();

                if ( getMailSettingThread != null ) {
                    getMailSettingThread.kill();
                    getMailSettingThread = null;
                }
                getMailSettingThread = new GetMailSettingThread();
                getMailSettingThread.start();
            }

        }
    }

    public void stop() {
        // Removes the listener even when start skipped registering it.
        MessageStack.getInstance().removeAppPushMessageListener(APPCode);

        // Unregistering needs the context from start, so context is cleared only after this step.
        if ( innerReceiver != null ) {
            context.unregisterReceiver(innerReceiver);
            innerReceiver = null;
        }

        context = null;

        // kill clears the loop flag and wakes any wait, so the thread exits at its next flag
        // check.
        if ( getMailThread != null ) {
            getMailThread.kill();
            getMailThread = null;
        }

        if ( getMailSettingThread != null ) {
            getMailSettingThread.kill();
            getMailSettingThread = null;
        }

        // A sender still blocked in addSentUUIDAndWait then finds no entry for its sentUUID and
        // returns EC_SEND_TIMEOUT.
        sendResultWaitMap.clear();
    }

    public String getEmailAccount() {
        return emailAccount;
    }

    public boolean isEnabled() {
        return emailAccount != null;
    }

    public boolean isEmailEnableByAdmin() {
        return this.isEmailEnableByAdmin;
    }

    /**
     * Deletes mail rows, the internal directory keyed by user ID (temp and content files), and the
     * shared-storage directory keyed by user name (attachments). It then broadcasts DELETE with a
     * null uid, unlike deleteEmail, which passes the deleted uid.
     */
    public void clearAllData() {
        EmailDAO.clearAllData();
        String targetDir = Constants.ROOTDIR + "mail/" + UserModule.getInstance().getCurrUserID();
        FileUtil.deleteDir(targetDir);
        targetDir = "/sdcard/mail/" + UserModule.getInstance().getCurrUser().getUserName();
        FileUtil.deleteDir(targetDir);

        BroadcastSender.getInstance().sendMailDataChangeBC(null, BroadcastSender.MailChangeType.DELETE);
    }

    public List<Email> getEmails(int count) {
        return EmailDAO.getEmails(count);
    }

    public Email getEmail(String uid) {
        return EmailDAO.getEmail(uid);
    }

    public Email getLastEmail() {
        return EmailDAO.getLastEmail();
    }

    public int getMaintainPeroid() {
        return EmailDAO.getMaintainPeroid();
    }

    /**
     * Sends the new retention days to the server first and changes local state only on errorCode
     * 0. After that it prunes mail that is now expired and broadcasts a settings change. It
     * returns the server's errorCode.
     */
    public int setMaintainPeroid(int peroid) {
        int errorCode = 0;
        SetEmailConfigReq req = new SetEmailConfigReq();

        req.setParam("emailAddress", emailAccount);
        req.setParam("remainDays", peroid);

        SetEmailConfigRsp rsp = (SetEmailConfigRsp) MessageStack.getInstance().send(req);
        errorCode = rsp.errorCode;
        if ( errorCode == 0 ) {
            EmailDAO.setMaintainPeroid(peroid);
            EmailModule.getInstance().clearExpiredEmail();
            BroadcastSender.getInstance().sendEmailSettingChangeBC();
        } else {
            Log.error(TAG, "修改邮件保存时间失败 errorCode >> " + errorCode);
        }
        return errorCode;
    }

    /**
     * Toggles importance: importantFlag 0 sends status "1", and any other value sends "0". Passing
     * the mail's current flag therefore flips it. The local row is updated with the same value
     * only when the server returns 0.
     */
    public int markImportant(String uid, String emailAddress, int importantFlag) {
        int errorCode;
        String status;
        if ( importantFlag == 0 ) {
            status = "1";
        } else {
            status = "0";
        }
        MarkImportantReq req = new MarkImportantReq();
        req.setParam("messageUID", uid);
        req.setParam("emailAddress", emailAddress);
        req.setParam("status", status);
        MarkImportantRsp rsp = (MarkImportantRsp) MessageStack.getInstance().send(req);

        errorCode = rsp.errorCode;
        if ( errorCode == 0 ) {
            EmailDAO.updateEmailImportant(uid, Integer.parseInt(status));
        }
        return errorCode;
    }

    /**
     * Two phases: the server first accepts the request and returns a sendUUID, then
     * addSentUUIDAndWait blocks this thread for up to two minutes for the result push. It returns
     * 0, the server errorCode, EC_SEND_FAILED or EC_SEND_TIMEOUT.
     */
    public int sendEmail(String subject, String content, String[] recList, String[] ccList, String[] bcList, Attachment[] attachmentList) {
        int retCode;
        SendMailReq req = new SendMailReq();
        req.setFromAddress(emailAccount);
        req.setToAddress(recList);
        req.setCCAddress(ccList);
        req.setBCCAddress(bcList);
        req.setSubject(subject);
        req.setContent(content);
        req.setAttachFiles(attachmentList);

        // A non-zero errorCode here is returned as is, without waiting.
        SendMailRsp rsp = (SendMailRsp) MessageStack.getInstance().send(req);
        if ( rsp.errorCode == 0 ) {
            Log.error(TAG, "sendUUID:" + rsp.sendUUID);
            //发送成功,等待服务器的结果通知
            retCode = addSentUUIDAndWait(rsp.sendUUID);
        } else {
            retCode = rsp.errorCode;
        }

        return retCode;
    }

    /**
     * Same flow and return codes as sendEmail, with the UID of the mail being replied to added to
     * the request.
     */
    public int replyEmail(String replyEmailUID, String subject, String content, String[] recList, String[] ccList, String[] bcList, Attachment[] attachmentList) {
        int retCode;
        ReplyMailReq req = new ReplyMailReq();
        req.setReplyMailUID(replyEmailUID);
        req.setFromAddress(emailAccount);
        req.setToAddress(recList);
        req.setCCAddress(ccList);
        req.setBCCAddress(bcList);
        req.setSubject(subject);
        req.setContent(content);
        req.setAttachFiles(attachmentList);

        ReplyMailRsp rsp = (ReplyMailRsp) MessageStack.getInstance().send(req);
        if ( rsp.errorCode == 0 ) {
            Log.error(TAG, "sendUUID:" + rsp.sendUUID);
            //发送成功,等待服务器的结果通知
            retCode = addSentUUIDAndWait(rsp.sendUUID);
        } else {
            retCode = rsp.errorCode;
        }

        return retCode;
    }

    /**
     * Same flow and return codes as sendEmail, with the UID of the forwarded mail added to the
     * request.
     */
    public int forwardEmail(String forwardEmailUID, String subject, String content, String[] recList, String[] ccList, String[] bcList, Attachment[] attachmentList) {
        int errorCode;
        ForwardMailReq req = new ForwardMailReq();
        req.setForwardMailUID(forwardEmailUID);
        req.setFromAddress(emailAccount);
        req.setToAddress(recList);
        req.setCCAddress(ccList);
        req.setBCCAddress(bcList);
        req.setSubject(subject);
        req.setContent(content);
        req.setAttachFiles(attachmentList);

        ForwardMailRsp rsp = (ForwardMailRsp) MessageStack.getInstance().send(req);
        if ( rsp.errorCode == 0 ) {
            Log.error(TAG, "sendUUID:" + rsp.sendUUID);
            //发送成功,等待服务器的结果通知
            errorCode = addSentUUIDAndWait(rsp.sendUUID);
        } else {
            errorCode = rsp.errorCode;
        }

        return errorCode;
    }

    /**
     * Local delete only; no request reaches the server. Removes the attachment directory that
     * buildAttachmentPath files go into.
     */
    public void deleteEmail(String uid) {
        EmailDAO.deleteEmail(uid);
        String path = "/sdcard/mail/" + UserModule.getInstance().getCurrUser().getUserName() + "/" + uid + "/";
        FileUtil.deleteDir(path);
        BroadcastSender.getInstance().sendMailDataChangeBC(uid, BroadcastSender.MailChangeType.DELETE);
    }

    /**
     * 异步设置邮件状态，先要修改本地数据库，再发送消息通知服务器更新状态
     * @param uid
     * @param status
     */
    public void modifyEmailStatusAsync(String uid, Email.Status status) {
        // The local row changes and the MODIFY broadcast goes out before the server is told. The
        // server's errorCode is only logged, and the local change is not undone if it fails.
        EmailDAO.modifyEmailStatus(uid, status);
        BroadcastSender.getInstance().sendMailDataChangeBC(uid, BroadcastSender.MailChangeType.MODIFY);
        // Each call starts its own thread, so calls for the same uid may reach the server in
        // either order.
        new Thread() {
            @Override
            public void run() {
                SetMailStatusReq req = new SetMailStatusReq();
                req.setMailUID(uid);
                req.setStatus(status);
                req.setEmailAddress(emailAccount);
                SetMailStatusRsp rsp = (SetMailStatusRsp) MessageStack.getInstance().send(req);
                Log.info(TAG, "SetMailStatusRsp,errorCode:" + rsp.errorCode);
            }
        }.start();
    }

    /**
     * Marks one attachment, identified by mail uid and attachment url, as transferred.
     */
    public void notifyAttachmentDownloadFinished(String uid, String url) {
        EmailDAO.updateAttachmentTransferFlag(uid, url, true);
    }

    /**
     * Local only, with no server request. Returns 0 on every path.
     */
    public int modifyEmailStatus(String uid, Email.Status status) {
        EmailDAO.modifyEmailStatus(uid, status);
        BroadcastSender.getInstance().sendMailDataChangeBC(uid, BroadcastSender.MailChangeType.MODIFY);
        return 0;
    }

    public void clearNewCount() {
        EmailDAO.clearNewCount();
    }

    public boolean isNewMailNeedHint() {
        return isNewMailNeedHint;
    }

    /**
     * Persists the user config first. The in-memory flag and the DAO copy change only when that
     * write returns 0, and the config return code is passed back.
     */
    public int setNewMailNeedHint(boolean needHint) {
        int retcode = ConfigManager.getInstance().setUserConfig(CONFIG_KEY_NEW_MAIL_HINT, needHint ? "1" : "0", true);
        if ( retcode == 0 ) {
            isNewMailNeedHint = needHint;
            EmailDAO.setNewMailNeedHint(needHint);
        }
        return retcode;
    }

    /**
     * Attachment layout is shared storage, then user name, then uid, then filename. deleteEmail
     * and clearExpiredEmail remove the whole uid directory.
     */
    public String buildAttachmentPath(String uid, String filename) {
        return "/sdcard/mail/" + UserModule.getInstance().getCurrUser().getUserName() + "/" + uid + "/" + filename;
    }

    /**
     * Example: ext "jpg" at millisecond 12345 gives ROOTDIR + "mail/<userID>/temp/12345.jpg". This
     * lives under the directory clearAllData removes.
     */
    public String buildTempFilepath(String ext) {
        return Constants.ROOTDIR + "mail/" + UserModule.getInstance().getCurrUserID() + "/temp/" + System.currentTimeMillis() + "." + ext;
    }

    /**
     * Example: filename "f.txt" gives "mail/upload/<emailAccountName>/<17-digit stamp>/f.txt". The
     * stamp separates repeated uploads of the same name.
     */
    public String buildUploadUrl(String filename) {
        return "mail/upload/" + emailAccountName + "/" + sdf_D.format(new Date()) + "/" + filename;
    }

    /**
     * One HTML content file per mail uid, under the internal directory keyed by user ID.
     */
    public String buildContentFilePath(String uid) {
        return Constants.ROOTDIR + "mail/" + UserModule.getInstance().getCurrUserID() + "/" + uid + "/content/c.html";
    }

    /**
     * Submits the upload only while the command connection is CONNECT. Otherwise it calls
     * cb.onFailed at once with task key appID + "_" + url, code -1 and an empty message. The task
     * type passed is the STANDARD ordinal plus one.
     */
    public void uploadFile(String filepath, String url, TransferCallBack cb) {
        String appID = getAppID();
        if ( CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT ) {
            TransferManager.getInstance().uploadAppRes(appID, url, filepath, FileTaskInfo.ExecuteTaskType.STANDARD.ordinal() + 1, cb);
        } else {
            cb.onFailed(appID + "_" + url, -1, "");
        }
    }

    /**
     * Pause and stop identify the task by app ID and url alone and pass no callback.
     */
    public void pauseUploadFile(String url) {
        String appID = getAppID();
        TransferManager.getInstance().pauseUploadAppRes(appID, url, null);
    }

    public void stopUploadFile(String url) {
        String appID = getAppID();
        TransferManager.getInstance().stopUploadAppRes(appID, url, null);
    }

    /**
     * Same connection check, failure callback and task-type value as uploadFile, but for
     * downloads.
     */
    public void downloadFile(String filepath, String url, TransferCallBack cb) {
        String appID = getAppID();
        if ( CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT ) {
            TransferManager.getInstance().downloadAppRes(appID, url, filepath, FileTaskInfo.ExecuteTaskType.STANDARD.ordinal() + 1, null, cb);
        } else {
            cb.onFailed(appID + "_" + url, -1, "");
        }
    }

    public void pauseDownloadFile(String url) {
        String appID = getAppID();
        TransferManager.getInstance().pauseDownloadAppRes(appID, url, null);
    }

    public void stopDownloadFile(String url) {
        String appID = getAppID();
        TransferManager.getInstance().stopDownloadAppRes(appID, url, null);
    }

    /**
     * Progress is looked up by the same app ID and url pair used when the download was submitted.
     */
    public int[] getFileDownloadProgress(String url) {
        String appID = getAppID();
        return TransferManager.getInstance().getFileTaskFinishPart(appID, url);
    }

    /**
     * Returns null when no app is registered under APPCode, and the transfer methods then pass
     * that null on.
     */
    public String getAppID() {
        App app = AppModule.getInstance().getAppByCode(APPCode);
        return app == null ? null : app.getAppId();
    }

    /**
     * Description: 应用消息回调
     * @param appID
     * @param msg
     */
    @Override
    public void onAppMessage(int appID, AppMessage msg) {
        // Push format: after UTF-8 decoding, the first two characters are the command and the rest
        // is the payload. Content must be longer than two characters, so a bare command is
        // rejected.
        Log.info(TAG, "onAppMessage(" + msg + ")");

        try {
            String content = new String(msg.content, "utf-8");

            Log.error(TAG, "push content:" + content);

            if ( content.length() > 2 ) {
                String cmd = content.substring(0, 2);
                Log.error(TAG, "push content cmd:" + cmd);
                // Example: content "10abc" queues uid "abc" and wakes the fetch thread.
                if ( cmd.equals("10") ) {
                    //新邮件通知
                    String uid = content.substring(2);

                    EmailDAO.addEmailTask(uid);

                    if ( getMailThread != null ) {
                        getMailThread.notifyToWork();
                    }
                } else if ( cmd.equals("11") ) {
                    //发送结果通知
                    String payload = content.substring(2);
                    // Example: content "111xyz" gives payload "1xyz", result "1" and sentUUID
                    // "xyz", which records SUCC. Any result other than "1" records FAIL.
                    String result = payload.substring(0, 1);
                    String sentUUID = payload.substring(1);
                    Log.error(TAG, "push content result:" + result + ",sentUUID:" + sentUUID);

                    SendMailWaitLock waitLock;
                    // The map lock is held only for the lookup. The state is then set under the
                    // wait object's own monitor, the same one the waiter checks before it waits,
                    // so a result that arrives before the wait begins is not lost.
                    synchronized ( sendResultWaitMap ) {
                        waitLock = sendResultWaitMap.get(sentUUID);
                    }

                    // Reached when the result is for a sentUUID this process never waited on, or
                    // after stop cleared the map.
                    if ( waitLock == null ) {
                        Log.error(TAG, "notify sendResult failed!sentUUID[" + sentUUID + "] not existed!!!");
                    } else {

                        synchronized ( waitLock ) {
                            if ( "1".equals(result) ) {
                                waitLock.state = SendMailWaitLock.SendState.SUCC;
                            } else {
                                waitLock.state = SendMailWaitLock.SendState.FAIL;
                            }
                            waitLock.notifyAll();
                        }
                    }
                } else {
                    Log.error(TAG, "unsupported cmd:" + cmd);
                }
            } else {
                Log.error(TAG, "invalid content:" + content);
            }

        } catch (Exception e) {
            // Any exception raised while decoding or parsing is logged and the message is dropped.
            Log.error(TAG, "", e);
        }
    }

    /**
     * Same effect as a "10" push, for a uid that is already known.
     */
    public void onNewEmailCommand(String uid) {
        Log.info(TAG, "onNewEmailCommand(" + uid + ")");
        EmailDAO.addEmailTask(uid);
        if ( getMailThread != null ) {
            getMailThread.notifyToWork();
        }
    }

    /**
     * A null or blank signature is stored as "来自" followed by the app name, so the stored value is
     * never blank.
     */
    public void updateEmailSignature(String sign) {
        if ( sign == null || sign.trim().equals("") ) {
            sign = "来自" + context.getResources().getString(R.string.m00_app_name);
        }
        EmailDAO.updateEmailSignature(sign);
    }

    /**
     * Applies the same default as updateEmailSignature, so callers always get a non-blank string.
     * Both need the context stored by start.
     */
    public String getEmailSignature() {
        String sign = EmailDAO.getEmailSignatrue();
        if ( sign == null || sign.trim().equals("") ) {
            sign = "来自" + context.getResources().getString(R.string.m00_app_name);
        }
        return sign;
    }

    /**
     * 发送邮件。邮件一旦发送到服务端，就会产生一个requestID。
     * 本地存储requestID映射，然后等待有第一个消息推送到APP，如果是发送成功或者失败，则通知; 
     * 如果是超时，则提示邮件可能正在发送中，或者已经发送失败，无论最终结果成功或者失败，一律通知APP层该邮件可能需要重新发送
     * @param sentUUID
     * @return
     */
    private int addSentUUIDAndWait(String sentUUID) {
        int result = 0;
        // A null or empty sentUUID cannot be matched to a result push, so it fails at once without
        // waiting.
        if ( sentUUID == null || sentUUID.equals("") ) {
            result = EC_SEND_FAILED;
        } else {
            SendMailWaitLock waitLock;
            //添加WaitLock
            synchronized ( sendResultWaitMap ) {
                // A duplicate sentUUID reuses the existing entry, so both waiters share one wait
                // object and see the same result.
                waitLock = sendResultWaitMap.get(sentUUID);
                if ( waitLock == null ) {
                    waitLock = new SendMailWaitLock();
                    waitLock.state = SendMailWaitLock.SendState.UNKWOWN;
                    sendResultWaitMap.put(sentUUID, waitLock);
                } else {
                    Log.error(TAG, "sentUUID[" + sentUUID + "] existed!!!");
                }
            }

            //等待最长2分钟
            synchronized ( waitLock ) {
                try {
                    // The wait happens only if no result has arrived yet. It is a single wait, so
                    // it can end early on notifyAll or a spurious wakeup with state still UNKWOWN,
                    // which then counts as a timeout.
                    if ( waitLock.state == SendMailWaitLock.SendState.UNKWOWN ) {
                        waitLock.wait(120 * 1000L);
                    }
                } catch (InterruptedException e) {
                    Log.error(TAG, "", e);
                }
            }

            //查询状态
            synchronized ( sendResultWaitMap ) {
                // The entry is read again from the map. A missing entry (cleared by stop) or
                // UNKWOWN gives 1001, FAIL gives 1000, and SUCC gives 0.
                waitLock = sendResultWaitMap.get(sentUUID);
                if ( waitLock == null ) {
                    result = EC_SEND_TIMEOUT;
                    Log.error(TAG, "get sendResult failed!sentUUID[" + sentUUID + "] not existed!!!");
                } else {
                    if ( waitLock.state == SendMailWaitLock.SendState.SUCC ) {
                        result = 0;
                    } else if ( waitLock.state == SendMailWaitLock.SendState.FAIL ) {
                        result = EC_SEND_FAILED;
                    } else {
                        result = EC_SEND_TIMEOUT;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 清理过期的邮件
     */
    public void clearExpiredEmail() {
        // EmailDAO decides which mails are expired under the stored retention period. Rows and
        // attachment directories are removed without a per-mail broadcast. The callers send a
        // settings-change broadcast afterwards.
        List<Email> expiredEmailList = EmailDAO.getExpiredEmails();
        for ( Email mail : expiredEmailList ) {
            Log.info(TAG, "delete expired email >> " + mail.sendTime);
            EmailDAO.deleteEmail(mail.uid);
            String path = "/sdcard/mail/" + UserModule.getInstance().getCurrUser().getUserName() + "/" + mail.uid + "/";
            FileUtil.deleteDir(path);
        }
    }

    /**
     * 接收CMD状态改变的广播，连接上时，通知线程去检查邮件
     *
     */
    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any state other than CONNECT, including a missing extra, is ignored.
            CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
            if ( connState == CommunicatorManagerInterface.ConnState.CONNECT ) {
                if ( getMailThread != null ) {
                    getMailThread.notifyToWork();
                }
            }
        }
    }

    /**
     * 邮件接收线程，当CMD未连接成功时阻塞，
     * 如果邮件任务为空，则阻塞，
     * 取得邮件任务，发送GetMailReq，如果成功则从邮件任务表中删除，
     * 返回100时也删除该任务，其它失败则更新邮件任务表中的任务时间并等待3秒，继续循环
     *
     */
    private class GetMailThread extends Thread {
        /**
         * exeFlag ends the loop. lockObj is the single monitor for every wait in run and for
         * notifyToWork and kill, so either call cuts short a connection wait, an idle wait or a
         * retry wait.
         */
        private boolean exeFlag = true;
        private Object  lockObj = new Object();

        public void notifyToWork() {
            Log.info(TAG, "GetMailThread.notifyToWork()");
            synchronized ( lockObj ) {
                lockObj.notifyAll();
            }
        }

        public void kill() {
            exeFlag = false;
            synchronized ( lockObj ) {
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            String uid;
            // The loop also ends once no user is signed in. The flag is checked at the top of each
            // pass and before each open-ended wait.
            while ( exeFlag && UserManager.getInstance().getUserState() != User.UserState.NO_USER ) {
                if ( CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ) {
                    synchronized ( lockObj ) {
                        try {
                            // The connection is checked again while holding the lock, so a state
                            // change followed by notifyToWork between the outer check and the wait
                            // is not slept through.
                            if ( exeFlag && CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ) {
                                Log.info(TAG, "CmdConnection is NOT Connected,just wait...");
                                lockObj.wait();
                            }
                        } catch (InterruptedException e) {
                            Log.error(TAG, "", e);
                        }
                    }
                }

                // Takes one pending uid. Which task comes first is up to EmailDAO.
                uid = EmailDAO.getEmailTask();
                if ( uid == null ) {
                    synchronized ( lockObj ) {
                        try {
                            Log.info(TAG, "no Email Task found,just wait...");
                            // Reports the end of fetching each time the queue is found empty.
                            NotificationModule.getInstance().notifyMessageGetEnd();
                            // The queue is checked again under the lock because onAppMessage adds
                            // a task and only then notifies. A task added after the first check is
                            // picked up instead of waiting forever.
                            if ( exeFlag && EmailDAO.getEmailTask() == null ) {
                                lockObj.wait();
                            }
                        } catch (InterruptedException e) {
                            Log.error(TAG, "", e);
                        }
                    }
                } else {
                    GetMailReq req = new GetMailReq();
                    req.setMailUID(uid);
                    req.setMailAddress(emailAccount);
                    GetMailRsp rsp = (GetMailRsp) MessageStack.getInstance().send(req);
                    Log.error(TAG, "GetMailRsp errorCode >> " + rsp.errorCode);
                    // The task is removed once the mail is stored. If storing throws, the error is
                    // logged and the task stays queued, so that uid is fetched again later.
                    if ( rsp.errorCode == 0 ) {
                        try {
                            // The uid from the task is written into the mail before storing, so
                            // the stored row and the broadcast use the queued uid.
                            rsp.mail.uid = uid;
                            EmailDAO.addEmail(rsp.mail);
                            EmailDAO.delEmailTask(uid);

                            // 更新未读数量
                            EmailDAO.increaseNewCount();
                            // Read after the increment, so the plugin message carries the unread
                            // total including this mail.
                            int unread = EmailDAO.getNewMailCount();

                            // The sender shows as "<address>", or as "<contact name>" when a
                            // contact with that email exists.
                            String fromAddr = rsp.mail.from;
                            String sender = "<" + fromAddr + ">";
                            PersonInfo personInfo = ContactModule.getInstance().getPersonByEmail(fromAddr);
                            if ( personInfo != null ) {
                                sender = "<" + personInfo.userName + ">";//优先显示联系人姓名
                            }

                            // Example: sender "<a@b>" with a null subject gives "<a@b>：无主题".
                            String msgContent = sender + "：" + (rsp.mail.subject == null ? "无主题" : rsp.mail.subject);
                            ChatModule.getInstance().sendFeaturePluginMsg(Code, "邮件助手",
                                    msgContent, unread, System.currentTimeMillis());

                            // The system notification depends on the hint flag. The chat plugin
                            // message above is posted either way.
                            if ( isNewMailNeedHint ) {
                                String sessionID = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin, Code);
                                String title = "邮件助手";
                                String content = "邮件助手提醒:" + sender + ":" + (rsp.mail.subject == null ? "无主题" : rsp.mail.subject);
                                NotificationModule.getInstance().postNotification(sessionID, title, content, R.drawable.icon_feature_email_assit);
                            }

                            BroadcastSender.getInstance().sendMailDataChangeBC(uid, BroadcastSender.MailChangeType.NEW);
                        } catch (Exception e) {
                            Log.error(TAG, "", e);
                            EmailDAO.updateEmailTask(uid);
                            synchronized ( lockObj ) {
                                try {
                                    lockObj.wait(3 * 1000);
                                } catch (InterruptedException ie) {
                                    Log.error(TAG, "", ie);
                                }
                            }
                        }
                    } else if ( rsp.errorCode == 100 ) {
                        // Error code 100 drops the task without retrying.
                        EmailDAO.delEmailTask(uid);
                    } else {
                        // Any other error keeps the task, updates it through updateEmailTask, and
                        // pauses up to 3 seconds before the next pass. notifyToWork or kill can
                        // end the pause early.
                        EmailDAO.updateEmailTask(uid);
                        synchronized ( lockObj ) {
                            try {
                                lockObj.wait(3 * 1000);
                            } catch (InterruptedException e) {
                                Log.error(TAG, "", e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取邮件配置信息
     *
     */
    private class GetMailSettingThread extends Thread {
        /**
         * Nothing but kill notifies this lockObj, so its 30-second sleeps end early only when the
         * thread is being stopped.
         */
        private boolean exeFlag = true;
        private Object  lockObj = new Object();

        public void kill() {
            exeFlag = false;
            synchronized ( lockObj ) {
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            // Set when the connection is down or the config request fails. Each set causes one
            // 30-second sleep before the next attempt.
            boolean needSleep = false;
            String needHintStr;
            GetEmailConfigRsp configRsp;
            GetEmailConfigReq configReq;
            int day;
            while ( exeFlag && UserManager.getInstance().getUserState() != User.UserState.NO_USER ) {
                if ( CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ) {
                    needSleep = true;
                }

                if ( needSleep ) {
                    try {
                        synchronized ( lockObj ) {
                            lockObj.wait(30 * 1000);
                            // If the wait is interrupted this reset is skipped, so the next pass
                            // sleeps again.
                            needSleep = false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only a stored "0" turns the hint off. A null, "1" or any other value leaves
                    // it on. This is refreshed on every attempt.
                    boolean needHint = true;
                    needHintStr = ConfigManager.getInstance().getUserConfig(CONFIG_KEY_NEW_MAIL_HINT);
                    if ( needHintStr != null ) {//不为空，使用该用户的设置
                        if ( needHintStr.equals("0") ) {
                            needHint = false;
                        }
                    }

                    isNewMailNeedHint = needHint;
                    EmailDAO.setNewMailNeedHint(needHint);

                    //获取邮件保存天数
                    configReq = new GetEmailConfigReq();
                    configReq.setParam("emailAddress", emailAccount);

                    // Blocking request. Its result decides whether the thread ends or retries.
                    configRsp = (GetEmailConfigRsp) MessageStack.getInstance().send(configReq);

                    Log.info(TAG, "GetEmailConfigRsp,errorCode:" + configRsp.errorCode);
                    if ( configRsp.errorCode == 0 ) {
                        day = configRsp.maintainPeroid;
                        EmailDAO.setMaintainPeroid(day);
                        clearExpiredEmail();
                        BroadcastSender.getInstance().sendEmailSettingChangeBC();

                        // Success ends the thread, so retention is loaded once per start, and
                        // later changes come through setMaintainPeroid.
                        exeFlag = false;
                    } else {
                        needSleep = true;
                    }
                }
            }

            Log.info(TAG, "GetMailSettingThread--->end...");
        }
    }

}
