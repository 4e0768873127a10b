/*
 * Checks a server for a newer client build on a background timer and drives the update prompts
 * that follow. WorkThread runs startupdate about two seconds after it starts, then once per
 * configured interval, or at once when notifyCheckVersionTimerToWork asks for a check. startupdate
 * compares the server answer with the installed version and with the newest-version record kept
 * through UpdateDAO, then posts message 1 to the handler. The handler shows either the
 * forced-update dialog or the optional prompt, and later the install dialog when a download
 * reported through callBack finishes. checkShowWelcome and doUpdateFix do the one-time work after
 * the installed version changes.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.ClientVersionManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;

import java.io.File;
import java.util.List;

public class ClientUpdateModule {
    /**
     * Created eagerly when the class loads, so the field initializers below, including the engine
     * version manager and the handler, run on whichever thread first touches the class.
     */
    private static ClientUpdateModule instance = new ClientUpdateModule();
    private static String TAG = "clientUpdatModule";

    public static ClientUpdateModule getInstance() {
        return instance;
    }

    private WorkThread workThread;
    /**
     * Download listener given to startDownloadPKG and to the optional prompt dialog. Only onFinish
     * acts: it posts message 2 with the saved APK path, so the install dialog is built on the
     * handler's thread and not inside the callback.
     */
    private TransferCallBack callBack = new TransferCallBack() {
        @Override
        public void onStop(String taskId) {

        }

        @Override
        public void onProgress(String taskId, int progress) {

        }

        @Override
        public void onPause(String taskId) {

        }

        @Override
        public void onFinish(String taskId, String path) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = path;
                handler.sendMessage(msg);
        }

        @Override
        public void onFailed(String taskId, int errorCode, String errMsg) {

        }
    };
    /**
     * Process-wide switch that keeps the forced-update dialog to at most one showing per process,
     * even though every timer check can post a new message 1.
     */
    public static boolean is_show_update_dialog = true;

    /**
     * Fetched once, when the singleton is built; every version check goes through this manager.
     */
    public ClientVersionManagerInterface clientVersionManager = DEngineInterface.getInstance().getClientVersionManager();
    /**
     * Each call creates and starts a fresh WorkThread and keeps only the newest reference, which
     * the notify and stop methods act on.
     */
    public void startCheckVersionTimer() {
        workThread = new WorkThread();
        workThread.start();
    }

    /**
     * 通知workthread马上执行一次检测
     */
    public void notifyCheckVersionTimerToWork() {
        // Does nothing before startCheckVersionTimer or after stopCheckVersionTimer, because the
        // reference is null then.
        if (workThread != null) {
            workThread.startWork();
        }
    }

    public void stopCheckVersionTimer() {
        if (workThread != null) {
            workThread.stopWork();
            // Clearing the reference turns later notify calls into no-ops; the thread itself
            // leaves its loop once it sees executeFlag false.
            workThread = null;
        }
    }

    /**
     * 按检测间隔定时完成版本检测
     */
    private class WorkThread extends Thread {
        /**
         * The loop reads this without holding a lock, hence volatile; once it is false, the loop
         * ends after the current pass.
         */
        private volatile boolean executeFlag = true;
        private Object firstWaitLock = new Object();
        private Object lock = new Object();
        /**
         * Guarded by lock. startWork sets it, so a request that arrives while a check is running
         * skips the next wait and triggers another check at once.
         */
        private boolean checkRequested = false;

        public WorkThread() {

        }

        public void stopWork() {
            this.executeFlag = false;
            // The notify wakes a thread sleeping through the interval, so it sees executeFlag
            // false and exits without waiting the interval out.
            synchronized (lock) {
                lock.notify();
            }
        }

        public void startWork() {
            synchronized (lock) {
                checkRequested = true;
                lock.notify();
            }
        }

        @Override
        public void run() {
            Config config = Config.getInstance();
            ConfigModule module = config.getMoudle("Engine");
            // The interval is in minutes and is read once per thread; the default of 60 gives a
            // wait of 60 * 60 * 1000 = 3,600,000 ms.
            int checkInterval = module.getIntItem("clientVersionCheckInterval", 60);

            try {
                // Nothing in this class notifies firstWaitLock, so this is a fixed 2-second delay
                // before the first check.
                synchronized (firstWaitLock) {
                    firstWaitLock.wait(2000);
                }
            } catch (Exception ex) {
                Log.error(TAG, "", ex);
            }
            while (this.executeFlag) {
                try {
                    synchronized (lock) {
                        // Cleared before the check, so only requests made during or after this
                        // check count toward skipping the wait.
                        checkRequested = false;
                    }
                    startupdate();
                    synchronized (lock) {
                        // Tested under the same lock that startWork and stopWork use, so a wake-up
                        // sent between this test and the wait is not lost.
                        if (this.executeFlag && !checkRequested) {
                            lock.wait(checkInterval * 60 * 1000L);
                        }
                    }
                } catch (Exception ex) {
                    // A failure in one pass is logged, and the loop carries on with the next pass.
                    Log.error(TAG, "", ex);
                }
            }
            Log.info(TAG, "ClientUpdateModule.WorkThread died...");
        }
    }

    /**
     * Runs one version check: asks the engine about the installed code, keeps the stored
     * newest-version record and its click flags in step with the server, and posts message 1 when
     * the server build is newer than the installed one.
     */
    private void startupdate() {

        Log.info(TAG, "Client start CheckUpdate");
        ClientVersion currentVersion = getCurrentVersion();
        String version = currentVersion.code;
        //****查询是否有版本更新**************
        com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion cliVersion = clientVersionManager.checkVersion(version);
        // A non-zero retCode ends the check with only a log entry; no stored state changes.
        if (cliVersion.retCode != 0) {
            Log.error(TAG, "查询版本信息 retCode >> " + cliVersion.retCode);
        } else {
            Boolean isNeedUpdateAgain = false;
            // Copies the engine bean into this package's ClientVersion, the type that UpdateDAO
            // stores and that the dialogs read.
            ClientVersion serverVersion = new ClientVersion();
            serverVersion.code = cliVersion.code;
            serverVersion.visibleVersion = cliVersion.visibleVersion;
            serverVersion.packageSize = cliVersion.packageSize;
            serverVersion.innerCode = cliVersion.innerCode;
            serverVersion.isForceUpdate = cliVersion.isForceUpdate;
            serverVersion.digest = cliVersion.digest;
            serverVersion.descs = cliVersion.descs;
            ClientVersion newVersion = getNewVersion();
            //-----------更新版本标记---------------

            if (newVersion == null) {
                // When no record is stored yet, the server version becomes the record and the
                // click flags start cleared. Re-reading the record gives a non-null newVersion for
                // the task lookup below.
                isNeedUpdateAgain = false;
                saveNewVersion(serverVersion);
                saveClickUndownloadFlag(false, cliVersion.code, false, false);
                newVersion = getNewVersion();

            } else if (compareVersionCode(newVersion.code, cliVersion.code) < 0) {
                //本地记录的版本比服务器版本旧，重新记录并重置标记
                isNeedUpdateAgain = true;
                // When the stored record holds an older code than the server (for example 6.0.1
                // against 6.0.2), the record is replaced and the flags are cleared. newVersion
                // still refers to the old record, so the task looked up below is the old build's
                // download.
                saveNewVersion(serverVersion);
                saveClickUndownloadFlag(false, cliVersion.code, false, false);
            }
            //---------是否需要升级-------------------------------------
            boolean needUpdate = false;
            // A server code newer than the installed one gives a positive result and so an update
            // prompt. For example, server 6.0.10 against installed 6.0.9 gives a positive result;
            // an equal or older server code gives no prompt.
            if (compareVersionCode(cliVersion.code, currentVersion.code) > 0) {
                needUpdate = true;
            }

            Log.error(TAG, "needUpdate >> " + needUpdate);
            if (needUpdate) {

                //get 之前点了undown的标记
                //如果本地缓存的版本比最后一个版本小，且有缓存文件则删除
                TransferManagerInterface.TaskState taskStateBefor = DEngineInterface.getInstance().getTransferManager().getTaskState(newVersion.innerCode + "");
                getClickUndownloadFlag();
                // This runs only after the record was replaced: a download of the older build that
                // is in progress or finished is removed.
                if (isNeedUpdateAgain && (taskStateBefor == TransferManagerInterface.TaskState.DOWNLOADING || taskStateBefor == TransferManagerInterface.TaskState.FINISH)) {
                    DEngineInterface.getInstance().getTransferManager().deleteClientApkTask(newVersion.innerCode + "");
                }
                // Message 1 carries the server version to the handler, which chooses between the
                // forced dialog and the optional one.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = serverVersion;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Compares dot-separated codes part by part and returns a negative, zero or positive int, like
     * compareTo. A missing part counts as "0", so "1.2" equals "1.2.0".
     */
    public static int compareVersionCode(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            // A prefix that both parts share, such as the "v" of "v6", is left out of the count.
            String prefix = sa.replaceFirst("\\d+$", "");
            // Both parts must be an optional non-digit prefix followed by digits, with the same
            // prefix, to be compared as numbers. Otherwise the raw strings are compared character
            // by character, as with "1a" against "1b".
            if (sa.matches("\\D*\\d+") && sb.matches("\\D*\\d+") && prefix.equals(sb.replaceFirst("\\d+$", ""))) {
                // Leading zeros are dropped but a lone zero is kept, so "007" becomes "7" and
                // "000" becomes "0".
                sa = sa.substring(prefix.length()).replaceFirst("^0+(?=\\d)", "");
                sb = sb.substring(prefix.length()).replaceFirst("^0+(?=\\d)", "");
                // With the zeros gone, a longer digit run is the larger number, so there is no
                // parsing and no overflow. Tracing "v6.0.10" against "v6.0.9": "v6" and "v6" are
                // equal, "0" and "0" are equal, then "10" against "9" gives 2 - 1 = 1.
                c = sa.length() != sb.length() ? sa.length() - sb.length() : sa.compareTo(sb);
            } else {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Built while the singleton is constructed, so it dispatches messages on the looper of that
     * thread.
     */
    private Handler handler = new ClientUpdteHandler();

    public static class ClientUpdteHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from startupdate with the server ClientVersion. The new-version
            // broadcast goes out on every such message, before any dialog decision.
            if(msg.what == 1){
                BroadcastSender.getInstance().sendClientNewVersionBC();
                ClientVersion version = (ClientVersion) msg.obj;
                // A forced update shows the non-cancelable dialog over the current activity, once
                // per process; after that the static switch stays false.
                if (version.isForceUpdate) {
                    if(is_show_update_dialog){
                        Log.info(TAG,"强制升级");
                        ForceUpdateDialog  dialog = new ForceUpdateDialog(ActivityManager.getInstance().getCurrActivity(),version);
                        dialog.show();
                        Log.info(TAG,"强制升级show");
                        is_show_update_dialog = false;
                    }
                } else {

                    // An optional update is prompted unless the stored flag records that the user
                    // declined the download.
                    ClientDialogCancelFlag flag = ClientUpdateModule.getInstance().getClickUndownloadFlag();
                    if (!flag.isDown) {
                        //提示升级
                        ClientUpdateModule.getInstance().ClientUpdateDialog(version);
                    }
                }
            }else if(msg.what == 2){

                // Message 2 comes from callBack.onFinish with the APK path; the install dialog is
                // skipped when the stored flag says the user declined setup.
                ClientDialogCancelFlag flag = ClientUpdateModule.getInstance().getClickUndownloadFlag();
            /*安装弹框取消下载，再次进入APP显示点击安装*/
                if (!flag.isSetup) {
                    ClientUpdateModule.getInstance().endDownApk((String) msg.obj);
                }
            }

        }
    }

    /**
     * Builds the install dialog for a finished download. It pairs the given path with the
     * innerCode of the stored newest version, read here rather than taken from the task that
     * finished.
     */
    public void endDownApk(String path) {
        Log.info(TAG, "Client APK package downLoadOver");
        String message = (ActivityManager.getInstance().getCurrActivity()).getResources().getString(R.string.m01_DownloadFinishTips);
        ClientVersion clientVersion = getNewVersion();
        UpdateDialog setUpDialog = new UpdateDialog(ActivityManager.getInstance().getCurrActivity(), 0, message, false, path, clientVersion.innerCode);
        setUpDialog.setTitle((ActivityManager.getInstance().getCurrActivity()).getResources().getString(R.string.m01_Setup));
        setUpDialog.show();
    }

    /**
     * Starts the engine download for the given id with this module's callBack, so its completion
     * arrives as message 2.
     */
    public void startDownloadPKG(String version) {
        DEngineInterface.getInstance().getTransferManager().downloadClientPkg(version, callBack);
    }

    public ClientVersion getCurrentVersion() {
        return UpdateDAO.getCurrentVersion();
    }

    private void saveNewVersion(ClientVersion cVersion) {
        UpdateDAO.saveNewVersion(cVersion);
    }

    public ClientVersion getNewVersion() {
        return UpdateDAO.getNewVersion();
    }

    //当用户点击非强制升级时，根据用户点击记录是否提示，不提示则把点击和当前最新版本号记录
    public void saveClickUndownloadFlag(boolean needUpdate, String clientVersion, boolean unDown, boolean unSetup) {
        // startupdate always passes false for the first argument and for both user flags when it
        // replaces the record, so a newer server version clears earlier declines.
        UpdateDAO.saveClickUndownloadFlag(needUpdate, clientVersion, unDown, unSetup);
    }

    /**获取标记*/
    public ClientDialogCancelFlag getClickUndownloadFlag() {
        return UpdateDAO.getClickUndownloadFlag();
    }

    // 非强制升级提示
    private void ClientUpdateDialog(ClientVersion newVersion) {
        // The message text is the two prompt strings around the visible version, for example
        // prompt + " 6.0.2, " + prompt2. The dialog also gets innerCode and callBack, so a
        // download it starts reports back through message 2.
        String message = (ActivityManager.getInstance().getCurrActivity()).getResources().getString(R.string.m01_NewVersionPrompt);
        String message2 = (ActivityManager.getInstance().getCurrActivity()).getResources().getString(R.string.m01_NewVersionPrompt_2);
        String dialogMessage = message + " " + newVersion.visibleVersion + ", " + message2;
        UpdateDialog dialog = new UpdateDialog(ActivityManager.getInstance().getCurrActivity(), 0, dialogMessage, true, newVersion.innerCode, callBack);
        dialog.setTitle((ActivityManager.getInstance().getCurrActivity()).getResources().getString(R.string.m01_CheckUpdate));
        dialog.show();
    }

    public boolean checkShowWelcome(Context context) {
        Log.info(TAG, "checkShowWelcome");

        // Compares the configured engine version with the one saved in private preferences. A
        // change saves the new value, runs doUpdateFix and returns the configured needShowWelcome;
        // an unchanged version returns false.
        ConfigModule moudle = Config.getInstance().getMoudle("Engine");
        boolean needShowWelcome = moudle.getBooleanItem("needShowWelcome", true);
        String currentVersion = moudle.getStringItem("version", "");

        SharedPreferences config = context.getSharedPreferences("lastVersion", Context.MODE_PRIVATE);
        String lastVersion = config.getString("lastVersion", "");

        if (!lastVersion.equals(currentVersion)) {
            SharedPreferences.Editor editor = config.edit();
            editor.putString("lastVersion", currentVersion);
            // The value is saved before the fixes run, so the next call takes the unchanged path
            // even if a fix failed.
            editor.commit();

            doUpdateFix(context,lastVersion,currentVersion);
        }else{
            needShowWelcome = false;
        }
        return needShowWelcome;
    }

    /**版本更新修复*/
    public void doUpdateFix(Context context,String lastVerison,String currentVersion){
        Log.debug(TAG,"doUpdateFix lastVerison "+lastVerison+" currentVersion "+currentVersion);
        try {
            // Fixes run only when both codes start with "v", and each block is matched by prefix.
            // A jump such as v5.x to v6.0.2 runs only the first block.
            if (lastVerison.startsWith("v") && currentVersion.startsWith("v")) {
                //v5 -> v6
                if (lastVerison.startsWith("v5") && currentVersion.startsWith("v6")) {
                    Log.debug(TAG,"v5 -> v6");
                    List<App> list = AppDAO.getInstance().getAllAppInfo();
                    for (App app : list) {
                        String iconPath = app.getIconPath();
                        try {
                            File file = new File(iconPath);
                            // Only icon files of exactly this byte count are rewritten with the
                            // default icon. A missing file reports length 0 and so is left alone.
                            if (file.length() == 41525) {
                                FileUtil.saveFileContent(iconPath, AppModule.getInstance().getDefaultAppIcon());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (lastVerison.startsWith("v6.0.1") && currentVersion.startsWith("v6.0.2")) {
                    //v6.0.1 -> v6.0.2
                    Log.debug(TAG,"v6.0.1-> v6.0.2");
                    List<App> list = AppDAO.getInstance().getAllAppInfo();
                    for (App app : list) {
                        // Sets the stored logo version of every app to 0.
                        AppDAO.updateAppLogoVersion(app.getAppId(), 0L);
                    }
                }
            }
        }catch (Exception ex){

        }
    }

    /*检查是否有更新*/
    public  boolean  checkNeedUpdateClient(){
        // Uses only stored data and makes no server call. It returns true when a newest-version
        // record exists and its code is above the installed code, and false when no record is
        // stored yet.
        boolean  needUpdate = false;
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        ClientVersion newVersion = ClientUpdateModule.getInstance().getNewVersion();
        if(newVersion!=null){
            if (compareVersionCode(newVersion.code, currentVersion.code) > 0) {
                needUpdate =  true;
            }
        }
        return needUpdate;
    }




    public void  clearLastVersion(Context context){
        // Clears the value that checkShowWelcome compares against, so its next call sees a changed
        // version and reruns doUpdateFix, unless the configured version is itself empty.
        SharedPreferences config = context.getSharedPreferences("lastVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putString("lastVersion", "");
        editor.commit();
    }

}
