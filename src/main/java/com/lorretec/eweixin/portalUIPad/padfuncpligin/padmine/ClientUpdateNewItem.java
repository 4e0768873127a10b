/*
 * Builds the version-check settings item. It reads the current and new versions from
 * ClientUpdateModule, using a placeholder when there is no new version, and switches between the
 * download-page QR code and a download panel. The panel's first state comes from the transfer
 * manager's task, keyed by the new version's innerCode as a string. Transfer events arrive through
 * one TransferCallBack, which only posts messages to a Handler, and the Handler then updates the
 * same label, percent text and bar. onDestroy removes that callback using the same key.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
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
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;

import java.io.File;

/**
 * Shows the installed version and, when the new version's code is newer than the current one, the
 * download or install state of the client package. Otherwise it shows a QR code for the download
 * page.
 */
public class ClientUpdateNewItem extends BaseItem{
    private static String TAG="setting.CheckVerion";
    /**
     * Never null once initView has run. The string form of innerCode is the task key for
     * getTaskState, downloadClientPkg, getClientPkgProgress, getClientPkgSavePath and
     * removeClientCallBack.
     */
    ClientVersion newVersion;
    //更新进度
    private TextView download_pro,sureState,line_default;
    private ProgressBar downLoad;
    private String app_name;
    /**
     * Path of the finished package. onFinish writes it on the callback's thread, and the Handler
     * writes it again on message 2. The install click reads it at click time.
     */
    private  String pathString;
    /**
     * Created in initView. The same instance goes to downloadClientPkg and must be passed to
     * removeClientCallBack in onDestroy.
     */
    private TransferCallBack callBack;

    public ClientUpdateNewItem(Activity context) {
        super(context);
    }

    /**
     * 添加实现的view
     */
    @Override
    public View getItemView() {
        // Inflated with no parent, so the layout's root attributes apply only once the container
        // attaches the view.
        View view = View.inflate(context, R.layout.pad_my_check_new_version, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.check_version);
        // Setting any listener makes the layout clickable, so it consumes taps even though the
        // handler is empty.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        app_name = context.getResources().getString(R.string.m05_str_clientupdate_app_name);
        //显示二维码
        LinearLayout layout_qr = (LinearLayout) view.findViewById(R.id.linear_show_qr_code);
        //下载进度
        LinearLayout layout_progree = (LinearLayout) view.findViewById(R.id.linear_show_progree);
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        newVersion = ClientUpdateModule.getInstance().getNewVersion();
        // Placeholder that keeps later field reads off null. Its innerCode 0 turns every task
        // lookup into the key "0".
        if (newVersion == null) {
            //为空的时候赋初值
            newVersion = new ClientVersion();
            newVersion.code = "v";
            newVersion.visibleVersion = "v";
            newVersion.packageSize = 0;
            newVersion.innerCode = 0;
            newVersion.digest = "";
        }

        TextView kk_version = (TextView) view.findViewById(R.id.kk_version);//应用名称
        TextView visible_version = (TextView) view.findViewById(R.id.kk_version_visible);//当前版本

        TextView download_kk_version = (TextView) view.findViewById(R.id.download_kk_version);//下载版本
        TextView download_visible_version = (TextView) view.findViewById(R.id.download_version_visible);//下载版本可视化版本
        // Built only for the log line below and never shown.
        String packageNameString = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
        Log.e(TAG, packageNameString);
        kk_version.setText(app_name);
        // Expects getCurrentVersion to return a non-null version.
        visible_version.setText(currentVersion.visibleVersion);
        ImageView back = (ImageView) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.r_m05_l_about));
        sureState = (TextView) view.findViewById(R.id.download_state);//确定状态
        download_pro = (TextView) view.findViewById(R.id.download_pro);
        downLoad = (ProgressBar) view.findViewById(R.id.down_load);
        line_default = (TextView) view.findViewById(R.id.line_default);

        ImageView download_rq = (ImageView) view.findViewById(R.id.download_qr);
        // The default is empty, and an empty value skips QR generation entirely.
        String webserver_http_url = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(webserver_http_url)) {
                // Adds a slash only when one is missing, so a base of "x" and a base of "x/" both
                // become "x/serverj/download".
                if (!webserver_http_url.endsWith("/")) {
                    webserver_http_url = webserver_http_url + "/";
                }
                // The square side is 180 dp converted to pixels for this device's density.
                bitmap = QRcodeUtil.genQRCode(webserver_http_url + "serverj/download",
                        AndroidUtil.dip2px(context, 180.0F));
            }
        } catch (Exception e1) {
            // On a failure the bitmap stays null, and the image view keeps whatever the layout
            // gave it.
            e1.printStackTrace();
        }

        if (bitmap != null) {
            download_rq.setImageBitmap(bitmap);
        }
        // Records the upgrade action, starts the transfer with this item's callback, then tells the
        // update module the download began; used by the download label and, after a failure, to retry.
        final View.OnClickListener downloadClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载
                ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP,
                        ActionStats.SceneAction.UPGRADE, "", "");
                StatsManager.writeActionStats(actionStats);
                DEngineInterface.getInstance().getTransferManager()
                        .downloadClientPkg(newVersion.innerCode + "", callBack);
                ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode + "");
            }
        };
        // The transfer callbacks only post messages here, so the views are changed on the thread
        // that built them. what 1 carries the percent in arg1. what 2 carries the saved file path
        // in obj. what 3 reports a failed download and offers it again.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // arg1 drives both the text and the bar, so 42 shows "42%" and sets the bar to
                    // 42.
                    int progress = msg.arg1;
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_downloading));
                    download_pro.setText(progress + "%");
                    downLoad.setProgress(progress);
                    // Same color as the idle label, but with alpha 0x7f, so the label looks dimmed
                    // while downloading.
                    sureState.setTextColor(Color.parseColor("#7f268ed5"));
                    downLoad.setVisibility(View.VISIBLE);
                    line_default.setVisibility(View.GONE);

                }
                if (msg.what == 3) {
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate__download));
                    sureState.setTextColor(Color.parseColor("#268ed5"));
                    download_pro.setText("");
                    downLoad.setVisibility(View.GONE);
                    line_default.setVisibility(View.VISIBLE);
                    // Binds the shared download listener again, so a tap after a failure runs the
                    // full start sequence.
                    sureState.setOnClickListener(downloadClick);
                }
                if (msg.what == 2) {
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
                    pathString = (String) msg.obj;
                    sureState.setTextColor(Color.parseColor("#268ed5"));
                    download_pro.setText("");
                    downLoad.setVisibility(View.GONE);
                    line_default.setVisibility(View.VISIBLE);
                    com.lorretec.common.log.Log.info("TAG", "PKGpath>>" + pathString);
                    // The install click reads pathString when tapped, so it uses the most recent
                    // onFinish path.
                    sureState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(new File(pathString)),
                                    "application/vnd.android.package-archive");
                            ActivityManager.getInstance().getCurrActivity().startActivity(intent);
                        }
                    });
                }
            }
        };

        // onStop and onPause do nothing, so a stopped or paused task leaves the last progress on
        // screen.
        callBack = new TransferCallBack() {

            @Override
            public void onStop(String taskId) {
            }

            @Override
            public void onProgress(String taskId, int progress) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onPause(String taskId) {
            }

            @Override
            public void onFinish(String taskId, String path) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = path;
                // Set here as well as in the Handler, so the path is stored before the message is
                // handled.
                pathString = path;
                com.lorretec.common.log.Log.info("TAG", path);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String taskId, int errorCode, String errMsg) {
                handler.sendEmptyMessage(3);
            }
        };

        boolean needUpdate = false;
        // An update is needed only when the new code is strictly newer than the current one.
        if (ClientUpdateModule.compareVersionCode(newVersion.code, currentVersion.code) <= 0) {
        } else {
            needUpdate = true;
        }

        if (!needUpdate) {
            layout_qr.setVisibility(View.VISIBLE);
            layout_progree.setVisibility(View.GONE);

        } else {
            //显示进度
            layout_qr.setVisibility(View.GONE);
            layout_progree.setVisibility(View.VISIBLE);
            // The prefix is fixed text here and does not come from a resource.
            download_kk_version.setText("检测到新版本： "+app_name);
            download_visible_version.setText(newVersion.visibleVersion);
            // Chooses the panel's first state. A state other than these three leaves the label
            // exactly as inflated.
            TransferManagerInterface.TaskState taskState = DEngineInterface.getInstance().getTransferManager().getTaskState(
                    newVersion.innerCode + "");
            if (TransferManagerInterface.TaskState.DOWNLOADING == taskState) {
                // Reads the progress through the TransferManager singleton, not through the
                // DEngineInterface accessor used for the state.
                int progress = TransferManager.getInstance()
                        .getClientPkgProgress(newVersion.innerCode + "");
                com.lorretec.common.log.Log.info(TAG, ">>progress====" + progress);
                // The bar is shown only for ONLINE_LOGIN. OFFLINE_LOGIN disables the label with an
                // alert, and any other user state leaves the label unchanged.
                if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
                    downLoad.setVisibility(View.VISIBLE);
                    line_default.setVisibility(View.GONE);
                    downLoad.setProgress(progress);
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_downloading));
                    download_pro.setText(progress + "%");
                    sureState.setTextColor(Color.parseColor("#7f268ed5"));
                } else if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN) {
                    sureState.setEnabled(false);
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                }
                // Passes this item's callback for the running task, the same call the download
                // click makes, whatever the login state.
                DEngineInterface.getInstance().getTransferManager()
                        .downloadClientPkg(newVersion.innerCode + "", callBack);
            } else if (TransferManagerInterface.TaskState.FINISH == taskState) {
                // No click path here uses pathString. The install click asks for the save path at
                // tap time instead.
                sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
                downLoad.setVisibility(View.GONE);
                line_default.setVisibility(View.VISIBLE);
                sureState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String apkPath = TransferManager.getInstance()
                                .getClientPkgSavePath(newVersion.innerCode + "");
                        intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                                "application/vnd.android.package-archive");
                        ActivityManager.getInstance().getCurrActivity().startActivity(intent);
                    }
                });

            } else if (TransferManagerInterface.TaskState.NOT_EXIST == taskState) {
                sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate__download));
                downLoad.setVisibility(View.GONE);
                line_default.setVisibility(View.VISIBLE);
                if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN) {
                    // A disabled TextView does not fire its click listener, so offline users
                    // cannot start the download attached below.
                    sureState.setEnabled(false);
                    sureState.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                }
                sureState.setOnClickListener(downloadClick);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same innerCode key and callback instance that were given to downloadClientPkg.
        DEngineInterface.getInstance().getTransferManager()
        .removeClientCallBack(newVersion.innerCode + "", callBack);
    }
    /**
     * 添加了Refresh适配功能的view
     */
    @Override
    protected void addRefreshStrategy(){
        // One strategy instance is shared by four view ids, and a second single-size instance is
        // shared by two more.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(14,16,16);
        viewRefresher.addStrategy(R.id.kk_version_visible, textSizeStrategy);
        viewRefresher.addStrategy(R.id.tv_declare, textSizeStrategy);
        viewRefresher.addStrategy(R.id.iv_logo, textSizeStrategy);
        viewRefresher.addStrategy(R.id.download_pro, textSizeStrategy);
        TextSizeStrategy sizeStrategy =new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.recommend_loading_scrollView, sizeStrategy);
        viewRefresher.addStrategy(R.id.download_version_visible,sizeStrategy);
    }

}
