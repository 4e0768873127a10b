/*
 * Shows the client upgrade screen: the new version's name, package size, release notes and a QR
 * code for the download address, with a layout chosen by comparing the new and current version
 * codes. When an update exists, the transfer task's state decides whether the screen shows live
 * progress, an install button or a download button. Download events reach the UI as a chain: the
 * TransferCallBack turns onProgress, onFinish and onFailed into messages 1, 2 and 3, and the
 * Handler updates the views from them. The callback must be assigned before any download starts,
 * and onDestroy unregisters it under the same task key, the new version's innerCode.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.io.File;

/**
 * 客户端升级界面
 */
public class ClientUpdateActivity extends TitleManageActivity {
    private static String TAG = "setting.CheckVerion";

    /**
     * Saved APK path of the finished download; the install button opens this file.
     */
    private String pathString;

    private String app_name;

    /**
     * Receives download events for the task keyed by newVersion.innerCode; it is set in initView
     * and removed in onDestroy.
     */
    private TransferCallBack callBack;

    /**
     * Never null after initView, because a placeholder is filled in when the module has no new
     * version.
     */
    ClientVersion newVersion;

    @Override
    protected void childOnCreate() {
        // The soft input mode is set before the base setup and layout inflation, so the keyboard
        // starts hidden and the window resizes around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.childOnCreate();
        setContentView(R.layout.check_version);

        app_name = getResources().getString(R.string.m05_str_clientupdate_app_name);
        initView();
    }

    private void initView() {

        final TextView progressNum = (TextView) this.findViewById(R.id.progress);// 进度
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        newVersion = ClientUpdateModule.getInstance().getNewVersion();

        // The placeholder's fields are later read for labels, the size and the task key, so they
        // are given plain values instead of staying null.
        if (newVersion == null) {
            newVersion = new ClientVersion();
            newVersion.code = "v";
            newVersion.visibleVersion = "v";
            newVersion.packageSize = 0;
            newVersion.innerCode = 0;
            newVersion.digest = "";
        }
        final TextView newVersionNotice = (TextView) this.findViewById(R.id.check_notify_text); // 更新版本通知
        final LinearLayout textLayout = (LinearLayout) this.findViewById(R.id.check_update_bg1);
        final ImageView mImageLogo = (ImageView) findViewById(R.id.iv_logo);//logo
        final TextView mTextDeclare = (TextView) findViewById(R.id.tv_declare);//申明

        TextView packageName = (TextView) findViewById(R.id.softName);//包名

        String packageNameString = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;

        final TextView newVersionNotice1 = (TextView) this.findViewById(R.id.check_notify_text1); // 功能介绍后面的提示

        Log.info(TAG, packageNameString);

        // The HTML non-breaking space keeps the app name and version on one line with a gap
        // between them.
        packageName.setText(Html.fromHtml(app_name + "&nbsp;" + newVersion.visibleVersion));

        TextView packageSize = (TextView) findViewById(R.id.pakageSize);//包大小

        int packageSizeInt = newVersion.packageSize;
        // Bytes are converted to MB with two decimals: 15,728,640 bytes gives 15.0, shown as
        // "15.0M".
        float packageSizeMb = Math.round((packageSizeInt / (1024.0f * 1024.0f)) * 100) / 100.0f;
        packageSize.setText(packageSizeMb + "M");

        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.setTitleName(getResources().getString(R.string.r_m05_l_about));

        final LinearLayout versionBgLayout = (LinearLayout) this.findViewById(R.id.check_update_bg);//下载背景
        final Button sure = (Button) this.findViewById(R.id.download_sure);//下载按钮
        final FrameLayout downFrame = (FrameLayout) this.findViewById(R.id.down_frame);// 下载帧布局
        downFrame.setVisibility(View.GONE);
        final ProgressBar downLoad = (ProgressBar) this.findViewById(R.id.down_load);// 下载进度条
        //更新内容
        TextView digestView = (TextView) this.findViewById(R.id.check_version_content);
        digestView.setText(newVersion.descs);

        ImageView appIcon = (ImageView) this.findViewById(R.id.app_icon);
        TextView kk_version = (TextView) this.findViewById(R.id.kk_version);//版本号
        TextView visible_version = (TextView) this.findViewById(R.id.kk_version_visible);//版本号
        final LinearLayout mTvdownload_qr_layout = (LinearLayout) this.findViewById(R.id.download_qr_layout);//客户端下载二维码布局
        mTvdownload_qr_layout.setVisibility(View.VISIBLE);
        final ImageView download_rq = (ImageView) this.findViewById(R.id.download_qr);//客户端下载二维码
        final TextView view = (TextView) this.findViewById(R.id.recommend_loading);

        //获取下载地址
        String webserver_http_url = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
        // Holds the generated QR image; the update branch below reuses it for its own QR view.
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(webserver_http_url)) {
                // The base address is given a trailing slash so that appending "serverj/download"
                // always yields a valid path.
                if (webserver_http_url.endsWith("/") != true) {
                    webserver_http_url += "/";
                }
                mTvdownload_qr_layout.setVisibility(View.VISIBLE);
                bitmap = QRcodeUtil
                        .genQRCode(webserver_http_url + "serverj/download",
                                AndroidUtil.dip2px(this, 180));
            } else {
                // With no configured address, the QR area is hidden but still takes up its space.
                mTvdownload_qr_layout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null)
            download_rq.setImageBitmap(bitmap);

        // Starts the package download; used by the download button and, after a failure, to retry.
        final View.OnClickListener downloadClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an upgrade action in the stats before the transfer begins.
                ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", "");
                StatsManager.writeActionStats(actionStats);
                sure.setVisibility(View.GONE);//确认按钮不显示
                downFrame.setVisibility(View.VISIBLE);// 下载帧布局显示

                // The callBack field is read when the button is clicked, so the assignment made
                // further down is already in place.
                DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode + "", callBack);
                // Tells the update module which package version is downloading.
                ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode + "");

            }
        };

        // Runs on the thread that created it, so view changes triggered by transfer callbacks
        // happen there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 carries the progress percent in arg1. Message 2 carries the saved
                // package path in obj and switches the button to install. Message 3 reports a
                // failed download and shows the download button again.
                if (msg.what == 1) {
                    sure.setVisibility(View.GONE);
                    versionBgLayout.setVisibility(View.VISIBLE);
                    newVersionNotice
                            .setText(getResources().getString(R.string.m05_str_clientupdate_new_version) + newVersion.visibleVersion
                                    + getResources().getString(R.string.m05_str_clientupdate_need_update));
                    downFrame.setVisibility(View.VISIBLE);
                    // The percent is shown both in the label, for example "(42%)", and in the
                    // progress bar.
                    int progress = msg.arg1;
                    progressNum.setText(getResources().getString(R.string.m05_str_clientupdate_downloading) + "(" + progress + "%)");

                    downLoad.setProgress(progress);
                }
                // After a failure the download click is attached again, so the user can retry from
                // the same button.
                if (msg.what == 3) {
                    downFrame.setVisibility(View.GONE);
                    sure.setVisibility(View.VISIBLE);
                    sure.setText(getResources().getString(R.string.m05_str_clientupdate__download));
                    sure.setOnClickListener(downloadClick);
                }
                if (msg.what == 2) {
                    sure.setVisibility(View.VISIBLE);
                    newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_download_complete));
                    sure.setText(getResources().getString(R.string.m05_str_clientupdate_install));
                    downFrame.setVisibility(View.GONE);
                    // The path comes with the message, so the install click opens the file that
                    // just finished.
                    pathString = (String) msg.obj;
                    com.lorretec.common.log.Log.info("TAG", "PKGpath>>" + pathString);
                    // Sends a view intent for the APK type, started from the activity the
                    // ActivityManager reports as current.
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(new File(pathString)), "application/vnd.android.package-archive");
                            ActivityManager.getInstance().getCurrActivity().startActivity(intent);
                        }
                    });
                }
            }
        };

        // Each event is forwarded to the handler as a message instead of touching views here; stop
        // and pause events are ignored.
        callBack = new TransferCallBack() {
            @Override
            public void onStop(String taskKey) {
            }

            @Override
            public void onProgress(String taskKey, int progress) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onPause(String taskKey) {
            }

            @Override
            public void onFinish(String taskKey, String path) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = path;
                // The path is stored here too, before the handler processes message 2.
                pathString = path;
                Log.info("TAG", path);
                handler.sendMessage(msg);

            }

            @Override
            public void onFailed(String taskKey, int errCode, String errMessage) {
                handler.sendEmptyMessage(3);
            }
        };

        boolean needUpdate = false;
        // An update is offered only when compareVersionCode reports the new code as greater than
        // the current one.
        if (ClientUpdateModule.compareVersionCode(newVersion.code, currentVersion.code) > 0) {
            needUpdate = true;
        }

        final ScrollView sv = (ScrollView) this.findViewById(R.id.scroller);//滑动ScrollView

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Already up to date: the text area takes the remaining height and only the current
        // version is shown, while the download, progress and scroll areas are hidden.
        if (!needUpdate) {
            params.weight = 1.0f;
            textLayout.setLayoutParams(params);
            sure.setVisibility(View.GONE);//确认按钮不显示
            downFrame.setVisibility(View.GONE);// 下载帧布局不显示
            versionBgLayout.setVisibility(View.GONE);
            newVersionNotice.setText(Html.fromHtml(app_name + "&nbsp;" + currentVersion.visibleVersion));
            newVersionNotice1.setVisibility(View.VISIBLE);
            newVersionNotice1.setText(getResources().getString(R.string.m05_str_clientupdate_newest_version));
            // Both notices are hidden in the end, so the texts set just above are not displayed.
            newVersionNotice.setVisibility(View.GONE);
            newVersionNotice1.setVisibility(View.GONE);
            visible_version.setText(currentVersion.visibleVersion);
            sv.setVisibility(View.GONE);
        } else {
            sv.setVisibility(View.VISIBLE);

            // With zero weight, the text area wraps its content and leaves room for the scrolling
            // update details.
            params.weight = 0.0f;
            textLayout.setLayoutParams(params);


            versionBgLayout.setVisibility(View.VISIBLE);
            newVersionNotice.setPadding(0, 20, 0, 0);
            newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_new_version) + newVersion.visibleVersion
                    + getResources().getString(R.string.m05_str_clientupdate_need_update));
            newVersionNotice1.setVisibility(View.GONE);
            kk_version.setVisibility(View.GONE);
            visible_version.setVisibility(View.GONE);
            appIcon.setVisibility(View.GONE);
            mImageLogo.setVisibility(View.GONE);
            mTextDeclare.setVisibility(View.GONE);

            // The transfer manager reports whether this version's package is downloading, finished
            // or absent, and that state picks the buttons shown below.
            TransferManagerInterface.TaskState taskState = DEngineInterface.getInstance().getTransferManager().getTaskState(newVersion.innerCode + "");
            // In this layout the QR code sits inside the scroll view, so the top QR area is
            // hidden.
            mTvdownload_qr_layout.setVisibility(View.GONE);

            //二维码
            final LinearLayout download_qr_layout_scrollView = (LinearLayout) this.findViewById(R.id.download_qr_layout_scrollView);//客户端下载二维码布局
            final ImageView download_qr_scrollView = (ImageView) this.findViewById(R.id.download_qr_scrollView);//客户端下载二维码
            final TextView view1 = (TextView) this.findViewById(R.id.recommend_loading_scrollView);

            String webserver_http_url_1 = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");

            try {
                // The QR steps run inside the try, so any exception only leaves the QR image
                // unset.
                boolean endsWith = webserver_http_url_1.endsWith("/");
                if (!TextUtils.isEmpty(webserver_http_url_1)) {
                    if (!endsWith) {
                        webserver_http_url_1 = webserver_http_url_1 + "/";
                    }
                    download_qr_layout_scrollView.setVisibility(View.VISIBLE);
                    bitmap = QRcodeUtil
                            .genQRCode(webserver_http_url_1 + "serverj/download",
                                    AndroidUtil.dip2px(this, 180));
                } else {
                    download_qr_layout_scrollView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null)
                download_qr_scrollView.setImageBitmap(bitmap);
            // A download is already under way, for example one started before this screen was
            // reopened.
            if (TransferManagerInterface.TaskState.DOWNLOADING == taskState) {//版本下载中，显示正在下载进度
                sure.setVisibility(View.GONE);//确认按钮不显示
                downFrame.setVisibility(View.VISIBLE);// 下载帧布局显示
                // Reads the current percent so the bar shows it at once, without waiting for the
                // next callback.
                int progress = TransferManager.getInstance().getClientPkgProgress(newVersion.innerCode + "");
                Log.info(TAG, ">>progress====" + progress);
                if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
                    downLoad.setProgress(progress);
                    progressNum.setText(getResources().getString(R.string.m05_str_clientupdate_downloading) + "(" + progress + "%)");

                } else if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN) {
                    //离线登录
                    sure.setVisibility(View.VISIBLE);
                    // When logged in offline, the button is disabled and shows an offline notice
                    // in place of the progress.
                    sure.setEnabled(false);
                    sure.setText(getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                    downFrame.setVisibility(View.GONE);// 下载帧布局不显示
                }

                // Passes this screen's callback for the same task key, so later progress,
                // completion or failure reaches this handler.
                DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode + "", callBack);

            } else if (TransferManagerInterface.TaskState.FINISH == taskState) {//版本下载完成，显示安装按钮
                downFrame.setVisibility(View.GONE);
                sure.setVisibility(View.VISIBLE);
                newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_download_complete));
                sure.setText(getResources().getString(R.string.m05_str_clientupdate_install));
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downFrame.setVisibility(View.GONE);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The saved path is looked up by task key when the button is clicked, not
                        // taken from a callback.
                        String apkPath = TransferManager.getInstance().getClientPkgSavePath(newVersion.innerCode + "");
                        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                        ActivityManager.getInstance().getCurrActivity().startActivity(intent);
                    }
                });
            } else if (TransferManagerInterface.TaskState.NOT_EXIST == taskState) {

                sure.setText(getResources().getString(R.string.m05_str_clientupdate__download));
                sure.setVisibility(View.VISIBLE);
                downFrame.setVisibility(View.GONE);

                // When logged in offline, the download button stays visible but is disabled and
                // shows the offline notice.
                if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN) {
                    //离线登录
                    sure.setVisibility(View.VISIBLE);
                    sure.setEnabled(false);
                    sure.setText(getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                }

                sure.setOnClickListener(downloadClick);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The callback is removed under the same innerCode key used to register it; this relies on
        // newVersion never being null after initView.
        DEngineInterface.getInstance().getTransferManager().removeClientCallBack(newVersion.innerCode + "", callBack);

    }

    /**
     * 将文本，标题加入APP的文本字体刷新管理器中
     */
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Registers one 17-size text strategy for the version labels and the declaration text, so
        // the app's font refresh updates them.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.kk_version, textSizeStrategy);
        viewRefresher.addStrategy(R.id.kk_version_visible, textSizeStrategy);
        viewRefresher.addStrategy(R.id.tv_declare, textSizeStrategy);
    }
}
