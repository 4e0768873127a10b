/*
 * Shows one attachment passed in the launching intent, with its icon, name, size and origin, and
 * lets the user download, pause, resume, open or preview it online. A download record keyed by app
 * id, "_" and the file URL ties the screen to the download manager. childOnCreate reads that
 * record to resume work, doAction reads it to choose what the main button does, and
 * showDownloadInfo reads it to redraw the view. Transfer callbacks and a local recall broadcast
 * only post message codes to innerHander, which does the redraw on the handler's thread. The
 * global setting kk_config_im_file_operation hides the download controls when "1", and also hides
 * the preview button when "2". In mode "0", images start downloading by themselves and are then
 * shown in place, while GIFs are handed to a separate viewer.
 */
package com.lorretec.eweixin.portalUI.file;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;

import java.io.File;
import java.util.List;

/**
 * Set up in the childOnCreate hook of TitleManageActivity. The helpers below read kkFile without a
 * null check, so they rely on childOnCreate having got past its null check with a file.
 */
public class ShowFileContentActivity extends TitleManageActivity {

    public static final String TAG = "ShowFileContentActivity";

    public static final String EXTRA_FILE = "kkFile";

    /**
     * Intent extra key under which the caller must put a Serializable KKFile. Without it the
     * activity closes right after starting.
     */
    public static final String EXTRA_FILE_OBJ = "kkFileObj";

    public static final String EXTRA_RID = "record_rid";      //下载任务的id

    /**
     * Message codes for innerHander. Transfer callbacks and the recall receiver send these codes
     * instead of touching views directly.
     */
    private static final int CMD_DOWNLOAD_FINISH = 1;
    private static final int CMD_DOWNLOAD_FAILED = 2;
    private static final int CMD_PROGRESS = 3;
    private static final int CMD_DOWNLOAD_PAUSED = 4;
    private static final int CMD_FILE_RECALL = 5;


    private TextView tvFileLenght;


    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Reacts only to the local "kk.recallfile" action, and only when the broadcast path equals
     * this file's path, so a recall of another attachment is ignored. kkFile is null-checked
     * because the receiver is registered before the file extra is read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.recallfile")) {
                String path = intent.getStringExtra("kk.recallfile_path");
                if (kkFile != null && kkFile.path.equals(path)){
                    innerHander.sendEmptyMessage(CMD_FILE_RECALL);
                }
            }
        }
    };

    private LinearLayout ll_progress;
    private LinearLayout ll_progress_bg;
    private TextView tv_progress_hint;
    private KKFile kkFile;

    private Button btn_action;
    private Button online_visit;

    private TextView fromWhere;

    /**
     * Record type for downloads started here, read from the "recordType" intent extra as an enum
     * ordinal. The main button pauses KK_TASK records and stops all other types.
     */
    DownloadRecord.DOWNLOAD_RECORD_TYPE targetRecordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;

    /**
     * Creates the download record and hands the transfer to DownloadRecordManager only while the
     * command connection is CONNECT. The record id is app id, "_" and URL; for example "1001" and
     * "u" give "1001_u", the key every record lookup in this class uses. When not connected, no
     * record is written and cb.onFailed runs at once with code -1, so the view is redrawn as for
     * any other failure.
     */
    private void downloadFile(String filepath, String fileURL, TransferCallBack cb) {
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
            DownloadRecord record = new DownloadRecord();
            record.rid = getAppID() + "_" + fileURL;
            record.recordType = targetRecordType;
            record.savePath = filepath;
            record.name = kkFile.name;
            record.createTime = System.currentTimeMillis();
            record.mineType = KKFile.getMineTypeFromName(record.name);
            record.size = kkFile.size;

            DownloadRecordManager.getInstance().createDownloadRecord(record);
            DownloadRecordManager.getInstance().startDownload(getAppID(), fileURL, filepath, cb);
        } else {
            cb.onFailed(getAppID() + "_" + fileURL, -1, "");
        }
    }

    /**
     * 文件存在时,将文件状态修正为可用
     */
    private void fixKKFileState(){
        // Only promotes the file to available when it is on disk and never marks it unavailable.
        // showDownloadInfo does that for a missing file whose record has the same path.
        if (FileUtil.exist(kkFile.path)){
            kkFile.avaiable = true;
            KKFileManager.getInstance().updateKKFileState(kkFile.path,true);
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m07_show_file_content_activity);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.recallfile");

        // Registered before the null check below, so onDestroy unregisters it even when the
        // activity finishes at once.
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        // The int indexes the enum's values array, so a caller must pass a valid ordinal. A
        // missing extra falls back to KK_TASK.
        int rType = getIntent().getIntExtra("recordType", DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK.ordinal());
        targetRecordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.values()[rType];

        kkFile = (KKFile) getIntent().getSerializableExtra(EXTRA_FILE_OBJ);
        // Nothing below can run without a file object, so the screen closes without drawing.
        if (kkFile == null) {
            Log.error(TAG, "文件不存在,直接关闭");
            finish();
        } else {
            // Runs before any state check, so a file already on disk counts as available even if
            // its stored flag said otherwise.
            fixKKFileState();
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(getResources().getString(R.string.m07_record_activity_title_showfile));

            TextView back = (TextView) findViewById(R.id.back);
            back.setText(getResources().getString(R.string.m00_titlebar_back));

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
            iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));

            TextView tvFileName = (TextView) findViewById(R.id.file_name_tv);
            tvFileName.setText(kkFile.name);

            tvFileLenght = (TextView) findViewById(R.id.file_lenght_tv);
            tvFileLenght.setText(FileUtil.convertFileSize(kkFile.size));


            //来自哪里
            fromWhere = (TextView) findViewById(R.id.from_string);
            String fromString = KKFile.getFromString(kkFile,context);
            fromWhere.setText(getResources().getString(R.string.m02_l_chat_msg_from_str) + " : " + fromString);

            ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
            ll_progress_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));

            ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
            ll_progress.setBackgroundColor(getResources().getColor(R.color.kk6_main_app_color));
            ll_progress.setVisibility(View.VISIBLE);

            btn_action = (Button) findViewById(R.id.btn_action);
            online_visit = (Button) findViewById(R.id.online_visit);
            tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);

            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAction();
                }
            });

            online_visit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the remote URL, not the local path, so preview needs no download.
                    // Unsupported extensions only get a toast.
                    if (checkOnlineSupport()) {
                        Intent intent = new Intent(ShowFileContentActivity.this, FileOnlineReaderActivity.class);
                        intent.putExtra("filename", kkFile.name);
                        intent.putExtra("filepath", kkFile.url);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "文件类型暂不支持在线预览",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // 获取当前下载进度
            downloadProgress = DownloadRecordManager.getInstance().getDownloadPercent(getAppID(), kkFile.url);
            // Must run before showDownloadInfo because it sets showProgress, which decides whether
            // the progress views appear. downloadProgress is read just above so the first redraw
            // already has the manager's percentage.
            checkActionButton();
            // 检查是否已有该文件的下载记录,正在下载的继续下载
            DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(getAppID() + "_" + kkFile.url);
            // 尝试从同uri的已有文件恢复
            recoverFromSameUri();
            // The record was read before recoverFromSameUri ran. A record still marked DOWNLOADING
            // is resumed, and a paused one goes through imageAutoStart, which restarts only
            // images. Other states and a missing record are left to showDownloadInfo.
            if (record != null) {
                if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                    startDownload();
                } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {
                    imageAutoStart();
                }
            }
            // Draws the resulting state; if recovery copied a file, the available-file branch is
            // taken and the button offers open.
            showDownloadInfo();
        }
    }

    /**
     * 如果kkFile本身附件不存在,则判断是否存在同uri的文件,存在则直接复制过来
     */
    private boolean recoverFromSameUri(){
        // Looks for another saved KKFile with the same URL whose file is on disk. For the first
        // one found, it saves this file, marks it available with a fresh update time, and copies
        // the file to this path. The result says a source was found; a failed copy is only printed
        // and still returns true. Returns false when this file already exists or no such file
        // exists.
        boolean flag = false;
        if (!FileUtil.exist(kkFile.path)){
            List<KKFile> list = KKFileManager.getInstance().getKKFileByURI(kkFile.url);
            for (KKFile file : list){
                if (FileUtil.exist(file.path)){
                    flag = true;
                    KKFileManager.getInstance().saveKKFile(kkFile);
                    kkFile.avaiable = true;
                    KKFileManager.getInstance().updateKKFileState(kkFile.path, true);
                    KKFileManager.getInstance().updateKKKKFileLastUpdate(kkFile.path,System.currentTimeMillis());
                    try {
                        FileUtil.copyFile(file.path,kkFile.path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 检查是否可以在线预览.
     *
     * @return 文件扩展名支持在线预览时为true
     */
    private boolean checkOnlineSupport() {
        // The comparison is case-sensitive on the extension FileUtil returns; "pdf" passes, and
        // any extension outside these eight returns false.
        String ext = FileUtil.getFileExtFromFilename(kkFile.name);
        return ext.equals("doc") || ext.equals("docx") || ext.equals("ppt") || ext.equals("pptx")
                || ext.equals("xls") || ext.equals("xlsx") || ext.equals("pdf") || ext.equals("txt");
    }

    /**
     * 根据配置决定显示哪些按钮,应用来源的文件不显示预览按钮
     */
    private void checkActionButton() {
        // Files from an app only lose the preview button, and the config is not read for them.
        // Otherwise "1" hides the download button and progress and clears showProgress, and "2"
        // also hides preview. Any other value, including the default "0", changes nothing.
        if (kkFile.formType == KKFile.FROM_TYPE.APP) {
            online_visit.setVisibility(View.GONE);
        } else {
            String onlineOnlyFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
            if (onlineOnlyFlag != null && onlineOnlyFlag.equals("1")) {//不显示下载按钮和进度
                btn_action.setVisibility(View.GONE);
                ll_progress.setVisibility(View.INVISIBLE);
                ll_progress_bg.setVisibility(View.INVISIBLE);
                showProgress = false;
            } else if (onlineOnlyFlag != null && onlineOnlyFlag.equals("2")) {//下载和在线预览都不显示
                btn_action.setVisibility(View.GONE);
                ll_progress.setVisibility(View.INVISIBLE);
                ll_progress_bg.setVisibility(View.INVISIBLE);
                showProgress = false;
                online_visit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in childOnCreate; the receiver field is set at construction,
        // so this branch always runs.
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Percentage written by transfer callbacks and read when drawing, hence volatile; set to 100
     * on finish.
     */
    private volatile int downloadProgress;//下载进度
    /**
     * Created during construction, so the Handler binds to the looper of the thread building the
     * activity. Every case ends in a redraw except recall, which shows a dialog that closes the
     * screen.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_DOWNLOAD_FINISH://下载完成
                    showDownloadInfo();
                    break;
                case CMD_PROGRESS://下载进度
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_FAILED://下载失败
                    // -210: 文件已过期
                    if (msg.arg1 == -210) {
                        CenterWindowTips alertView = new CenterWindowTips(ShowFileContentActivity.this);
                        alertView.setContentStr(ShowFileContentActivity.this.getResources().getString(R.string.m02_kk_file_prompt_expired));
                        alertView.setsureButtonStr(ShowFileContentActivity.this.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        alertView.show();
                    }
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_PAUSED://下载被暂停
                    showDownloadInfo();
                    break;
                case CMD_FILE_RECALL:
                    showFileHasRecall();
                    break;
            }
        }
    };
    /**
     * Cleared by checkActionButton when the config hides download. The DOWNLOADING and PAUSE
     * branches still resize the bar but only show it while this is true.
     */
    boolean showProgress = true;

    @SuppressLint("DefaultLocale")
    private void showDownloadInfo() {

        // Redraws the screen from the file flag, the file on disk and the stored record, checked
        // in this order: an available file on disk, no record, then SUCCESS, DOWNLOADING, PAUSE or
        // FAILED. It can also start downloads, and for an available GIF it closes this screen.
        // Called on create and after every download message.
        String appId = getAppID();

        DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appId + "_" + kkFile.url);
        String onlineOnlyFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
        boolean showOnlineVisit;
        // Mode "2" and files from an app turn online preview off. The file extension must also be supported.
        if (kkFile.formType == KKFile.FROM_TYPE.APP || (onlineOnlyFlag != null && onlineOnlyFlag.equals("2"))) { //不支持在线预览
            showOnlineVisit = false;
        } else {
            showOnlineVisit = true;
        }
        // 在线预览按钮
        online_visit.setVisibility(showOnlineVisit && checkOnlineSupport() ? View.VISIBLE : View.GONE);


        File file = new File(kkFile.path);
        // Both the flag and the file are needed; a file on disk with a false flag falls through to
        // the record checks.
        if (kkFile.avaiable && file.exists()) {
            ll_progress_bg.setVisibility(View.INVISIBLE);
            tv_progress_hint.setVisibility(View.INVISIBLE);
            btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_open));
            btn_action.setVisibility(View.VISIBLE);
            online_visit.setVisibility(View.GONE);
            //图片直接显示,gif用单独的页面查看
            if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
                // The extension is taken after the last dot of the lower-cased name, so
                // "Photo.GIF" gives "gif"; a name with no dot is compared whole. The viewer gets
                // the local path, and this screen finishes.
                if (kkFile.name.toLowerCase().substring(kkFile.name.lastIndexOf(".") + 1).equals("gif")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), ViewBigGifActivity.class);
                    intent.putExtra("imagePath", kkFile.path);
                    startActivity(intent);
                    finish();
                } else {
                    LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
                    ll_root.setBackgroundColor(Color.parseColor("#000000"));
                    // Replaces the layout's second child with a full-size PhotoView of the decoded
                    // bitmap on a black background.
                    ll_root.removeViewAt(1);
                    PhotoView photoView = new PhotoView(this);
                    String filepath = kkFile.path;
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    photoView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll_root.addView(photoView, lp);
                }
            }

        } else if (record == null) {
            // No record and no usable file, so download is offered, and in mode "0" an image
            // starts downloading at once.
            ll_progress.setVisibility(View.VISIBLE);
            ll_progress_bg.setVisibility(View.INVISIBLE);
            tv_progress_hint.setVisibility(View.INVISIBLE);
            btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_download));
            imageAutoStart();
        } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
            if (!file.exists()) {
                // 文件不存在,但有下载记录
                if (kkFile.path.equals(record.savePath)){ //下载文件不存在
                    KKFileManager.getInstance().updateKKFileState(kkFile.path,false);
                    ll_progress_bg.setVisibility(View.INVISIBLE);
                    tv_progress_hint.setVisibility(View.INVISIBLE);
                    btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_download));
                    online_visit.setVisibility(showOnlineVisit && checkOnlineSupport() ? View.VISIBLE : View.GONE);
                    imageAutoStart();
                }else{
                    // The record saved the file at another path, so the button offers open and
                    // recovery from a same-URL file is tried. A non-image that cannot be recovered
                    // keeps the open label.
                    ll_progress_bg.setVisibility(View.INVISIBLE);
                    tv_progress_hint.setVisibility(View.INVISIBLE);
                    btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_open));
                    btn_action.setVisibility(View.VISIBLE);
                    online_visit.setVisibility(View.GONE);
                    // 尝试从同uri的文件恢复,图片无法恢复时重新下载
                    if (!recoverFromSameUri() && kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
                        startDownload();
                    }
                }
            } else {
                // Reached when the file exists but the flag was false. The size shown comes from
                // the record, and a null MIME type disables the button as unsupported.
                btn_action.setVisibility(View.VISIBLE);
                online_visit.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.INVISIBLE);
                tv_progress_hint.setVisibility(View.VISIBLE);
                tv_progress_hint.setText(getResources().getString(R.string.m02_str_chat_file_download_finish));

                //显示下载记录中的文件大小
                tvFileLenght.setText(FileUtil.convertFileSize(record.size));

                if (kkFile.mineType == null) {
                    btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
                    btn_action.setText(getResources().getString(R.string.m02_str_chat_file_unsupport_read));
                    btn_action.setEnabled(false);
                } else if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
                    // Same GIF and inline-image handling as the available-file branch above.
                    if (kkFile.name.toLowerCase().substring(kkFile.name.lastIndexOf(".") + 1).equals("gif")) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), ViewBigGifActivity.class);
                        intent.putExtra("imagePath", kkFile.path);
                        startActivity(intent);
                        finish();
                    } else {
                        LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
                        ll_root.setBackgroundColor(Color.parseColor("#000000"));
                        ll_root.removeViewAt(1);
                        PhotoView photoView = new PhotoView(this);
                        String filepath = kkFile.path;
                        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                        photoView.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        ll_root.addView(photoView, lp);
                    }

                } else {
                    btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_open));
                }
            }
        } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
            // The bar is removed and re-added with new layout params because its width encodes
            // progress. With allwidth 500 px and 37 percent, 37 * 500 / 100 = 18500 / 100 = 185
            // px. Multiplying first keeps integer division from rounding every value below 100
            // percent to zero.
            ll_progress_bg.removeView(ll_progress);
            int allwidth = AndroidUtil.dip2px(this, 266.0F);
            int progressWidth = downloadProgress * allwidth / 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(progressWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            ll_progress_bg.addView(ll_progress, lp);
            if (showProgress) {
                ll_progress_bg.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                tv_progress_hint.setVisibility(View.VISIBLE);
                //文件大小未知时只显示下载中
                if (record.size < 0) {
                    tv_progress_hint.setText(getResources().getString(R.string.m07_record_state_downloading));
                } else {
                    tv_progress_hint.setText("(" + getResources().getString(R.string.m02_str_chat_file_alread_download) + FileUtil.convertFileSize(record.finishPart) + "/" + FileUtil.convertFileSize(record.size) + ")");
                }
            }
            btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_pause));
        } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {
            ll_progress_bg.removeView(ll_progress);
            int allwidth = AndroidUtil.dip2px(this, 266.0F);
            int progressWidth = downloadProgress * allwidth / 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(progressWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            ll_progress_bg.addView(ll_progress, lp);
            if (showProgress) {
                ll_progress_bg.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                tv_progress_hint.setVisibility(View.VISIBLE);
                tv_progress_hint.setText("(" + getResources().getString(R.string.m02_str_chat_file_alread_download) + FileUtil.convertFileSize(record.finishPart) + "/" + FileUtil.convertFileSize(record.size) + ")");
            }
            // A paused download at 0 percent is labelled download rather than continue.
            if (downloadProgress != 0) {
                btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_countiue_download));
            } else {
                btn_action.setText(getResources().getString(R.string.m07_show_file_content_action_download));
            }
        } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {
            // A failed download hides the bar and hint and keeps whatever button label was set
            // before.
            ll_progress_bg.setVisibility(View.INVISIBLE);
            tv_progress_hint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 如果允许图片自动显示,则判断如果满足条件则自动下载
     */
    private void imageAutoStart(){
        // Auto-download is limited to images under the default mode "0". Other modes and other
        // file types wait for the user.
        String onlineOnlyFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
        if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE
                && onlineOnlyFlag != null && onlineOnlyFlag.equals("0")) {//如果是图片,且不是在线预览模式,则直接开始下载
            startDownload();
        }
    }

    private void doAction() {
        // The main button opens a file already on disk. Otherwise the record decides: with none,
        // the file is saved with a fresh modify time and downloaded; SUCCESS restarts the download
        // after refreshing the record time; DOWNLOADING pauses or stops; PAUSE or FAILED starts
        // again.
        if (FileUtil.exist(kkFile.path)) {
            openFile();
        } else {
            String appId = getAppID();
            DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appId + "_" + kkFile.url);
            if (record == null) {
                // 文件和下载记录都不存在,更新修改时间后保存并开始下载
                kkFile.lastModifyTime = System.currentTimeMillis();
                KKFileManager.getInstance().saveKKFile(kkFile);
                startDownload();
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                // With no MIME type, a SUCCESS record makes the button do nothing.
                if (kkFile.mineType == null) {
                    return;
                }
                if (!FileUtil.exist(kkFile.path)) {
                    // 下载记录存在但文件不存在,更新记录时间后重新下载
                    DownloadRecordManager.getInstance().updateRecordCreateTime(record.rid,System.currentTimeMillis());
                    startDownload();
                } else {
                    openFile();
                }
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
                // Only KK_TASK records are paused; every other record type is stopped through
                // stopDownload.
                if (targetRecordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK) {
                    DownloadRecordManager.getInstance().pauseDownload(getAppID(), kkFile.url);
                } else {
                    DownloadRecordManager.getInstance().stopDownload(getAppID(), kkFile.url);
                }
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
                startDownload();
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {
                startDownload();
            }
        }
    }


    private void startDownload() {
        // Each call starts a transfer with a new callback. The callbacks only store progress and
        // post message codes, so views change later on the handler's thread. onStop posts nothing,
        // so a stopped transfer triggers no redraw.
        Log.error("===","startDownload()");

        downloadFile(kkFile.path, kkFile.url, new TransferCallBack() {
            @Override
            public void onStop(String rid) {
            }

            @Override
            public void onPause(String rid) {
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }

            @Override
            public void onProgress(String rid, int p) {
                // Stored before posting so the redraw reads the new value.
                downloadProgress = p;
                innerHander.sendEmptyMessage(CMD_PROGRESS);
            }

            @Override
            public void onFinish(String rid, String path) {
                downloadProgress = 100;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
            }

            @Override
            public void onFailed(String rid, int errcode, String errmsg) {
                // obtainMessage takes a pooled Message; the error code rides in arg1 for the
                // handler's expiry check.
                Message msg = innerHander.obtainMessage();
                msg.what = CMD_DOWNLOAD_FAILED;
                msg.arg1 = errcode;
                innerHander.sendMessage(msg);
            }
        });
    }



    public void showFileHasRecall() {

        // Both dialog buttons close the screen.
        btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        CenterWindowTips alertView = new CenterWindowTips(ShowFileContentActivity.this);
        alertView.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertView.show();
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                finish();
            }
            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    private String getAppID(){
        // Files from an app use their fromValue as app id, so their record keys differ from those
        // of chat files with the same URL.
        String appId = AppModule.getInstance().getPlatformInnerAppID();
        if(kkFile.formType == KKFile.FROM_TYPE.APP){ // 应用消息来源的文件appId存放在fromValue
			appId = kkFile.fromValue + "";
		}
        return appId;
    }

    private void openFile() {
        Intent intent;

        try {
            // Opens the local file in another app through ACTION_VIEW, with a MIME type derived
            // from the name. The resolver query lets a missing viewer show a dialog instead of
            // failing, and the catch covers a start that still finds no activity.
            intent = new Intent(Intent.ACTION_VIEW);

            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // Needed because the intent is started from the application context, which is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String filepath = kkFile.path;

            Uri uri = Uri.fromFile(new File(filepath));
            intent.setDataAndType(uri, FileUtil.getMimeTypeByFilename(kkFile.name));

            PackageManager packageManager = this.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list == null || list.size() == 0) {
                AlertDialogs dialogs = new AlertDialogs(this);
                dialogs.setTitle(getResources().getString(R.string.m02_str_chat_file_operate_fail));
                dialogs.setMessage(getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
                dialogs.show(getWindow().getDecorView(), true, false);
            } else {
                getApplicationContext().startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
        }
    }


}
