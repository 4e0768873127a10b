/*
 * Non-cancelable dialog that makes the user either download and install a newer client build or
 * quit the app. The confirm button first asks the transfer manager whether the package task for
 * version.innerCode has finished. If that task has finished, or a download in this dialog already
 * finished, the button installs the saved APK; otherwise it starts the download with callBack.
 * callBack only posts messages to myHanlder, which updates the progress bar and the button and
 * launches the installer once the download finishes. The quit button finishes every activity and
 * exits the process.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;

import java.io.File;

public class ForceUpdateDialog extends Dialog {

    private Button confirm;//下载按钮
    private Button cancel;//退出按钮

    private ProgressBar downloadProgress;//进度条

    private Context context;
    private TextView msgTitle;//提示信息
    private ClientVersion version;//升级参数
    /**
     * Stays true for the life of this dialog once a download finishes or a finished task is found,
     * so later clicks install instead of downloading again.
     */
    private boolean pkgIsDownloaded;//标记包是否已经下载了

    /**
     * 构造强制升级对话框
     * @param context
     * @param version
     */
    public ForceUpdateDialog(Context context, ClientVersion version) {
        super(context, 0);
        this.context = context;
        this.version = version;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getInstance().getLayout("co_upgrade_dialog_force"));
        // Together with the back key being swallowed in onKeyDown, this leaves the two buttons as
        // the only way out of the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        confirm = (Button) this.findViewById(Res.getInstance().getID("dialog_button_ok"));
        confirm.setText(context.getResources().getString(R.string.m01_download_now));
        cancel = (Button) this.findViewById(Res.getInstance().getID("dialog_button_cancel"));
        cancel.setText(context.getResources().getString(R.string.m01_quit));
        msgTitle = (TextView) this.findViewById(Res.getInstance().getID("msg_title"));
        // The listener reads downloadProgress, which is assigned further down in onCreate. This
        // works because clicks can only happen after onCreate returns.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击时先判断安装包是否已经下载完成
                TransferManagerInterface.TaskState  taskState =  DEngineInterface.getInstance().getTransferManager().getTaskState(String.valueOf(version.innerCode));
                // Checked on every click, so a package that an earlier task already downloaded is
                // installed without being downloaded again.
                if(taskState == TransferManagerInterface.TaskState.FINISH){
                    downloadProgress.setVisibility(View.INVISIBLE);
                    confirm.setText(context.getResources().getString(R.string.m01_Setup));
                    confirm.setEnabled(true);
                    pkgIsDownloaded = true;
                }


                if (pkgIsDownloaded) {
                    // The path comes from the transfer manager for this innerCode, the same id the
                    // download was started with.
                    String apkPath =  TransferManager.getInstance().getClientPkgSavePath(String.valueOf(version.innerCode))  ;
                    installApk(apkPath);
                } else {
                    //记录日志
                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", "");
                    StatsManager.writeActionStats(actionStats);
                    //先禁用掉这个按钮再启动下载
                    confirm.setEnabled(false);
                    downloadProgress.setProgress(0);
                    downloadProgress.setVisibility(View.VISIBLE);

                    String versionStr = String.valueOf(version.innerCode);
                    DEngineInterface.getInstance().getTransferManager().downloadClientPkg(versionStr, callBack);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes all activities before System.exit(0), so declining the update ends the
                // app.
                ActivityManager.getInstance().finishAll();
                System.exit(0);
            }
        });
        String newVersionTips = context.getResources().getString(R.string.m01_NewVersion_Force_Tip);
        msgTitle.setText(String.format(newVersionTips,version.visibleVersion ));
        downloadProgress = (ProgressBar) this.findViewById(Res.getInstance().getID("pkg_download_bar"));
        downloadProgress.setVisibility(View.INVISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key; any other key makes this override return false.
            return true;
        }
        return false;
    }

    /**
     * 安装apk
     *
     * @param path
     */
    private void installApk(String path) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. The installer then receives the APK file URI with the
        // package-archive MIME type.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // 执行动作
        context.startActivity(intent);

    }

    /**
     * 下载进度条的回调
     */
    private TransferCallBack callBack = new TransferCallBack() {
        @Override
        public void onStop(String taskId) {
            Log.info("Engine.clientPkgTask", "onStop(" + taskId + ")");
        }

        @Override
        public void onProgress(String taskId, int progress) {
            // Posts message 1 with the value in arg1 instead of touching the bar here, so the bar
            // is changed only on the handler's thread.
            Message
                    msg = myHanlder.obtainMessage(1);
            msg.arg1 = progress;
            myHanlder.sendMessage(msg);
        }

        @Override
        public void onPause(String taskId) {
            Log.info("Engine.clientPkgTask", "onPause(" + taskId + ")");
        }

        @Override
        public void onFinish(String taskId, String path) {
            Log.info("Engine.clientPkgTask", "onFinish(" + taskId + "," + path + ")");
            Message msg = myHanlder.obtainMessage();
            msg.what = 2;
            msg.obj = path;
            myHanlder.sendMessage(msg);
        }

        @Override
        public void onFailed(String taskId, int errorCode, String errMsg) {
            Log.error("Engine.clientPkgTask", "onFinish(" + taskId + "," + errorCode + "," + errMsg + ")");
            // Message 3 lets the user retry: the button is re-enabled and the bar is reset and
            // hidden.
            Message msg = myHanlder.obtainMessage(3);
            myHanlder.sendMessage(msg);
        }
    };

    /**
     * Created when the dialog is constructed, so it runs on that thread's looper. Message 1
     * carries progress, message 2 means finished with the path in obj, and message 3 means failed.
     */
    private Handler myHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int   progress  = msg.arg1;
                downloadProgress.setProgress(progress);

            } else if (msg.what == 2) {
                downloadProgress.setVisibility(View.INVISIBLE);
                // Marks the package as downloaded and installs it at once. If the user leaves the
                // installer, the next click reaches the install branch again through the transfer
                // manager path.
                pkgIsDownloaded = true;
                confirm.setText("安 装");
                confirm.setEnabled(true);
                String   path  = (String) msg.obj;
                installApk(path);
            } else if (msg.what == 3) {
                confirm.setEnabled(true);
                confirm.setText("再次下载");
                downloadProgress.setProgress(0);
                downloadProgress.setVisibility(View.INVISIBLE);
            }
        }
    };
}
