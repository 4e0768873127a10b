/*
 * Collects diagnostic files and mails them on a background thread. It zips the log directory,
 * gathers the crash log, the zip, portal.db and the current user's portaluser.db into a list of
 * attachment paths, and builds a body of device details before calling MailUtils.sendEmail. The
 * mail goes out only when the current user's PersonInfo is found, and any exception is logged, not
 * thrown.
 */
package com.lorretec.common.log;

import android.content.Context;
import android.os.Environment;

import com.lorretec.common.mail.MailUtils;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class LogSendTask {
    public static final String TAG = "LogSendTask";

    /**
     * Set inside the worker thread on each send and used to build the crash-log path.
     */
    private String packageName;

    /**
     * Writes log.zip to the external storage root. A zip failure is only printed, so sending still
     * goes ahead and may list a path that does not exist.
     */
    private void compressLogFile() {
        try {
            ZipUtil.zip(LogManager.EXTERNAL_FILEPATH + "/log", Environment.getExternalStorageDirectory().getAbsolutePath() + "/log.zip", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBugToEmail(final Context context, final String title) {
        // A new thread is started for every call, so overlapping calls share the packageName field
        // and the same zip and copy targets.
        new Thread() {
            @Override
            public void run() {
                try {
                    packageName = context.getPackageName();
                    compressLogFile();
                    MailUtils mUtils = new MailUtils();
                    List<String> fileList = new ArrayList<String>();

                    String exceptationFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kk_crash/" + packageName + "/ZhdUncaughtExceptionLog.txt";
                    String logZipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/log.zip";
                    // Paths are added without checking that the files exist, and the order of the
                    // list is the order passed to sendEmail.
                    fileList.add(exceptationFilePath);
                    fileList.add(logZipPath);
                    // Both DebugTool copy calls run before the portal.db path is added to the
                    // list.
                    DebugTool.copyDBFile();
                    DebugTool.copyDBPortal();
                    String portalDbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/portal.db";
                    fileList.add(portalDbPath);

                    PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                    // With no PersonInfo for the current user ID, nothing is mailed and nothing is
                    // logged, although the zip and copies have already been made.
                    if (info != null) {
                        // The user's getNameN18i value names the folder that holds portaluser.db.
                        String mailUserId = info.getNameN18i();
                        String userPortalDb = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mailUserId + "/portaluser.db";
                        fileList.add(userPortalDb);

                        String content = "";
                        content += "操作系统版本号：" + "Android " + DeviceInfo.getAndroidOsVersion()
                                + "\n";
                        content += "手机型号：" + DeviceInfo.getOsModel() + "\n";
                        content += "生产商：" + DeviceInfo.getManufatory() + "\n";
                        content += "客户端版本：" + DeviceInfo.getMosseVersion() + "\n";

                        mUtils.sendEmail(title, content, fileList, context);
                    }
                } catch (Exception e) {
                    // Logged with an empty message, so only the stack trace identifies the
                    // failure.
                    Log.error(TAG, "", e);
                }

            }

        }.start();
    }
}
