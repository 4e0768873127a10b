/*
 * Shows one collected file message and lets the user download, pause, open, forward or delete it.
 * childOnCreate looks the record up by the "msg_id" extra, fills resFile from the record and its
 * JSON body, and asks TransferManager how far an earlier download got. Transfer callbacks only
 * update the volatile downloadProgress and isDownloading fields and post command codes to
 * innerHander, which redraws through showDownloadInfo. doAction picks the button's behaviour from
 * those same two fields. Forwarding and deletion run on worker threads that report back through
 * innerHander, and a local broadcast receiver, registered in childOnCreate and unregistered in
 * onDestroy, reports recalls of this file's path.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EMessageSessionType;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectionFileDetail extends TitleManageActivity {
    public static final String TAG = "MyCollectionFileDetail";
    public static final String EXTRA_FILE = "EXTRA_FILE";

    private Context context;
    private LinearLayout ll_root;
    /**
     * Server message id taken from the "msg_id" intent extra; it is the key used to fetch the
     * collection record.
     */
    private String serverMsgId;

    private ImageView iv_icon;
    private LocalBroadcastManager mLocalBroadcastManager;
    private FileDownloadBroadReceiver receiver;
    private Button btn_action;
    private LinearLayout ll_progress;
    private LinearLayout ll_progress_bg;
    private TextView tv_progress_hint;
    private TextView more;
    /**
     * Built once in childOnCreate from the collection record and its JSON body; every display,
     * download and open step reads its path, mime type, uri and size.
     */
    private MessageResFile resFile;
    /**
     * Download state as a percentage: -1 means no partial task and no local file, 100 means
     * finished or already on disk, and any other value is a partial task. It is volatile so writes
     * made in transfer callbacks are visible to the handler's reads.
     */
    private volatile int downloadProgress = 0;
    /**
     * True while a transfer task is running; doAction uses it to choose pause or resume, and
     * onDestroy pauses the task when it is still true.
     */
    private volatile boolean isDownloading = false;
    private CollectionMsg curCollectMsg;

    /**
     * Command codes for innerHander. MSG_DELETE and the literal codes 100002, 100003 and 100011
     * are also handled there.
     */
    private final static int CMD_DOWNLOAD_FINISH = 1;
    private final static int CMD_DOWNLOAD_FAILED = 2;
    private final static int CMD_PROGRESS = 3;
    private final static int CMD_DOWNLOAD_PAUSED = 4;
    private final static int CMD_FILE_RECALL = 5;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on that
     * thread's looper; all view updates requested by callbacks and worker threads go through here.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_DOWNLOAD_FINISH:
                    // Toasts the saved path, then redraws; at 100 percent the redraw may open the
                    // GIF viewer or replace the layout with an image view.
                    CustemToast.showToast(MyCollectionFileDetail.this, MyCollectionFileDetail.this.getResources().getString(R.string.m02_str_chat_file_save_to) + "[" + resFile.filepath + "]");
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_FAILED:
                    // Only error code -210 adds a prompt dialog; every failure redraws with the
                    // last known progress, so the button returns to its download label.
                    if (msg.arg1 == -210){
                        CenterWindowTips alertView = new CenterWindowTips(MyCollectionFileDetail.this);
                        alertView.setContentStr(getResources().getString(R.string.m02_kk_file_prompt_expired));
                        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        alertView.show();
                    }
                    showDownloadInfo();
                    break;
                case CMD_PROGRESS:
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_PAUSED:
                    showDownloadInfo();
                    break;
                case CMD_FILE_RECALL:
                    showFileHasRecall();
                    break;
                // arg1 carries the server's errorCode. On 0 the local copy is removed, the content
                // is hidden, and the caller gets RESULT_OK with the removed id under "msg_id"
                // before the screen closes; any other code only shows a failure toast.
                case MSG_DELETE:
                    int errCode = msg.arg1;
                    if (errCode == 0) {
                        CollectModule.getInstance().deleteCollectionMsgByMsgId(curCollectMsg.getMsgId());
                        ll_root.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra("msg_id", curCollectMsg.getMsgId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CustemToast.showToast(MyCollectionFileDetail.this.context, MyCollectionFileDetail.this.getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                    }
                    break;
                // Shown before the forward worker starts. Code 100003 closes it when sending ends
                // without a tip.
                case 100002:
                    WaittingDialog.initWaittingDialog(MyCollectionFileDetail.this, getResources().getString(R.string.m05_str_mysetting_collection_forwording));
                    break;
                case 100003:
                    WaittingDialog.endWaittingDialog();
                    break;
                // Closes the waiting dialog and shows the tip text from msg.obj appended to the
                // resource text; both button callbacks are empty.
                case 100011:
                    WaittingDialog.endWaittingDialog();
                    String contentTip = (String) msg.obj;
                    final CenterWindowTips alertView = new CenterWindowTips(MyCollectionFileDetail.this);
                    alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    alertView.setTitleGravity(Gravity.LEFT);
                    alertView.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + contentTip);
                    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(1);
                    alertView.setClickListener(new CenterWindowTips.OnClickListener() {

                        @Override
                        public void onSureClick() {
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    alertView.show();
                    break;
            }
        }

    };
    /**
     * A static final int set from a literal is a compile-time constant, so it can serve as a case
     * label in the handler above even though it is declared after it.
     */
    private static final int MSG_DELETE = 1000;

    /**
     * @param path     文件保存路径
     * @param uri      文件地址
     * @param callback 回调
     */
    private void downloadFile(String path, String uri, TransferCallBack callback) {
        // When the command connection is not CONNECT, the callback fails at once on the calling
        // thread with code -1 and a task id of appID, an underscore and the uri (app "A" and uri
        // "U" give "A_U"). startDownload's onFailed then posts CMD_DOWNLOAD_FAILED.
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
            TransferManager.getInstance().downloadAppRes(appID, uri, path, FileTaskInfo.ExecuteTaskType.STANDARD.ordinal() + 1, null, callback);
        } else {
            callback.onFailed(appID + "_" + uri, -1, "");
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.setContentView(R.layout.m05_collect_newfile_detail);
        this.context = this;
        // The receiver is registered before the early finish paths below, so onDestroy always has
        // a registered receiver to unregister.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new FileDownloadBroadReceiver();
        IntentFilter i = new IntentFilter();
        i.addAction("kk.recallfile");
        mLocalBroadcastManager.registerReceiver(receiver, i);

        serverMsgId = getIntent().getStringExtra("msg_id");
        curCollectMsg = CollectModule.getInstance().getCollectionMsgByMsgID(serverMsgId);
        // If no collection record exists for the id, the screen closes at once. resFile is then
        // still null, which onDestroy never touches because isDownloading stays false.
        if (curCollectMsg == null) {
            finish();
            return;
        }
        resFile = new MessageResFile();
        // The record's content object supplies the local save path, mime type and resource state;
        // the record's own message id serves as localSessionId.
        MessageRes res = (MessageRes) curCollectMsg.getContentObjList();
        if (res != null) {
            resFile.filepath = res.savePath;
            resFile.mimetype = res.mimeType;
            resFile.resState = res.resState;
            resFile.localSessionId = curCollectMsg.getMsgId();
            try {
                // The body must hold "filename", "size" as a string of bytes, and "uri". A missing
                // key, a non-string size or bad JSON throws; the error is logged and the method
                // returns before any view is initialised.
                Map<String, Object> mapBody = JSONParser.parse(curCollectMsg.getContent());
                resFile.filename = (String) mapBody.get("filename");
                resFile.size = Long.parseLong((String) mapBody.get("size"));
                resFile.uri = (String) mapBody.get("uri");
            } catch (Exception e) {
                Log.error(TAG, "文件资源读取失败了啊啊啊啊！");
                return;
            }
            initView();
            initData();
            initListener();

            // Element 0 is the finished percentage, or -1 when there is no partial task; element 1
            // equal to 1 marks a running task. For example {40, 0} gives 40 percent paused, so the
            // button shows download. With -1 and the file already at filepath, progress becomes
            // 100.
            int[] result = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
            downloadProgress = result[0];
            if (downloadProgress == -1) {
                isDownloading = false;
                String filepath = resFile.filepath;
                File file = new File(filepath);
                if (file.exists()) {
                    downloadProgress = 100;
                }
            } else {
                isDownloading = false;
                if (result[1] == 1) {
                    isDownloading = true;
                }
            }
            showDownloadInfo();

        }else {
            finish();
        }

    }



    private void initView() {
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        more = (TextView) findViewById(R.id.plus_icon);
        ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
        ll_progress_bg.setBackgroundResource(R.drawable.progressbar_bg);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        ll_progress.setBackgroundResource(R.drawable.progressbar);
        btn_action = (Button) findViewById(R.id.btn_action);
        tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);
    }


    private void initData() {
        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_detail));
        more.setBackground(null);
        more.setText(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_more));
        more.setVisibility(View.VISIBLE);
        TextView tvFileName = (TextView) findViewById(R.id.file_name_tv);
        tvFileName.setText(resFile.filename);
        TextView tvFileLenght = (TextView) findViewById(R.id.file_lenght_tv);
        // Integer division truncates the size to whole kilobytes: 1536 bytes shows "1KB", and
        // anything under 1024 bytes shows "0KB".
        tvFileLenght.setText(resFile.size / 1024 + "KB");
        // The icon is picked by an exact mimetype match, images by their "image/" prefix. Null and
        // unmatched types get the unknown icon.
        if (resFile.mimetype == null) {
            iv_icon.setImageResource(R.drawable.icon_file_unknown2);
        } else if (resFile.mimetype.equals("application/msword"))
            iv_icon.setImageResource(R.drawable.icon_file_word2);
        else if (resFile.mimetype.equals("application/vnd.ms-excel"))
            iv_icon.setImageResource(R.drawable.icon_file_excel2);
        else if (resFile.mimetype.equals("application/vnd.ms-powerpoint"))
            iv_icon.setImageResource(R.drawable.icon_file_ppt2);
        else if (resFile.mimetype.startsWith("image/"))
            iv_icon.setImageResource(R.drawable.icon_file_picture2);
        else if (resFile.mimetype.equals("text/plain"))
            iv_icon.setImageResource(R.drawable.icon_file_txt);
        else
            iv_icon.setImageResource(R.drawable.icon_file_unknown2);
    }

    private void initListener() {
        btn_action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doAction();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String forwod = context.getResources().getString(R.string.m05_str_mysetting_collection_forword);
                String delete = context.getResources().getString(R.string.m05_str_mysetting_collection_delete);
                String strCancel = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
                // Menu positions are 0 forward, 1 delete and 2 cancel. Only 0 and 1 are handled
                // below, so choosing cancel does nothing in this listener.
                final ActionSheet actionSheet = new ActionSheet((Activity) context);
                String[] menuStr = new String[]{forwod, delete, strCancel};
                actionSheet.addMenu(menuStr, menuStr.length - 1);
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {

                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0) {//转发
                            ChooseUtil.getInstance().toChooseForward((Activity) MyCollectionFileDetail.this.context);
                            // The callback removes itself as soon as it fires, so one menu choice
                            // forwards only once. A null or empty selection returns before the
                            // waiting dialog is shown.
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

                                @Override
                                public void onChooseResult(final List<ChatGroupMember> memberList) {
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    if (memberList == null || memberList.size() == 0) {
                                        return;
                                    }
                                    innerHander.sendEmptyMessage(100002);
                                    new Thread(new Runnable() {
                                        public void run() {
                                            List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                                            // With more than 20 recipients the worker first sleeps
                                            // 1500 ms; an interrupt only cuts the sleep short.
                                            if (memberList.size() > 20) {
                                                try {
                                                    Thread.sleep(1500);
                                                } catch (InterruptedException e) {
                                                }
                                            }
                                            String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                                            // The list size is checked again after the user-level
                                            // check. When the list is then empty and a tip was
                                            // returned, only the tip is shown and nothing is sent.
                                            if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                                Message msg = innerHander.obtainMessage();
                                                msg.what = 100011;
                                                msg.obj = contentTip;
                                                innerHander.sendMessage(msg);
                                                return;
                                            }
                                            for (int i = 0; i < memberList.size(); i++) {
                                                ChatGroupMember member = memberList.get(i);
                                                // Person, group and discuss members map to P2P,
                                                // Group and Discuss; any other member type falls
                                                // back to P2P.
                                                EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                                                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {//个人
                                                    forwardSessionType = EMessageSessionType.P2P;
                                                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {//群
                                                    forwardSessionType = EMessageSessionType.Group;
                                                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {//讨论组
                                                    forwardSessionType = EMessageSessionType.Discuss;
                                                }
                                                // Each recipient's session is started before its
                                                // forward message is built. All messages are built
                                                // in this loop and sent only in the next one.
                                                ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                                                ChatSessionMessage forwardMsg = ChatModule.getInstance().getCollectForwordMsg(curCollectMsg, forwardSessionType, member.memberID);
                                                msgList.add(forwardMsg);
                                            }

                                            for (int i = 0; i < msgList.size(); i++) {
                                                ChatSessionMessage msg = msgList.get(i);
                                                ChatModule.getInstance().sendChatMessage(msg);
                                            }
                                            // A non-empty tip after sending goes to 100011, which
                                            // also closes the waiting dialog; otherwise 100003
                                            // just closes it.
                                            if (!TextUtils.isEmpty(contentTip)) {
                                                Message msg = innerHander.obtainMessage();
                                                msg.what = 100011;
                                                msg.obj = contentTip;
                                                innerHander.sendMessage(msg);
                                            } else {
                                                innerHander.sendEmptyMessage(100003);
                                            }
                                        }
                                    }
                                    ).start();
                                }
                            });
                        } else if (pos == 1) {//删除
                            // Deletion sends a blocking request with the record's numeric id
                            // (getId, not the message id) on a worker thread and hands the
                            // errorCode to MSG_DELETE.
                            new Thread() {

                                @Override
                                public void run() {
                                    DeleteCollectionReq req = new DeleteCollectionReq();
                                    req.setIdsParams(new int[]{curCollectMsg.getId()});
                                    DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
                                    Message msg = innerHander.obtainMessage();
                                    msg.what = MSG_DELETE;
                                    msg.arg1 = rsp.errorCode;
                                    innerHander.sendMessage(msg);
                                }
                            }.start();

                        }

                    }
                });
                actionSheet.show();

            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void showDownloadInfo() {

        if (downloadProgress == -1) {
            ll_progress_bg.setVisibility(View.GONE);
            tv_progress_hint.setVisibility(View.GONE);
            btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        } else if (downloadProgress == 100) {
            ll_progress_bg.setVisibility(View.GONE);
            tv_progress_hint.setVisibility(View.VISIBLE);
            tv_progress_hint.setText(getResources().getString(R.string.m02_str_chat_file_download_finish));
            // An empty or null mime type at 100 percent disables the button and greys it out,
            // because doAction cannot open a file without a type.
            if (TextUtils.isEmpty(resFile.mimetype)) {
                btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_unsupport_read));
                btn_action.setEnabled(false);
            } else {
                if (resFile.mimetype.startsWith("image/")) {
                    // The extension is everything after the last dot, in lower case: "Photo.GIF"
                    // gives "gif", and a name without a dot yields the whole name. A GIF opens in
                    // ViewBigGifActivity and this screen closes.
                    String extName = resFile.filename.toLowerCase().substring(resFile.filename.lastIndexOf(".") + 1);
                    if (extName.equals("gif")) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), ViewBigGifActivity.class);
                        intent.putExtra("imagePath", resFile.filepath);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    ll_root.setBackgroundColor(Color.parseColor("#000000"));
                    // The second child of ll_root is swapped for a full-size PhotoView on a black
                    // background, showing the whole file decoded as one bitmap.
                    ll_root.removeViewAt(1);
                    PhotoView photoView = new PhotoView(this);
                    String filepath = resFile.filepath;
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    photoView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll_root.addView(photoView, lp);
                } else {
                    btn_action.setText(getResources().getString(R.string.m02_str_chat_file_open));
                }
            }
        } else {
            ll_progress_bg.setVisibility(View.VISIBLE);
            // ll_progress is removed and added again with a new width, so it stays a single child
            // of ll_progress_bg on each redraw.
            ll_progress_bg.removeView(ll_progress);
            // The bar width scales a 266 dp track: at 50 percent on a screen where 266 dp is 798
            // px, 50 * 798 / 100 = 399 px. Multiplying before dividing keeps the integer result
            // exact.
            int progressWidth = downloadProgress * AndroidUtil.dip2px(this, 266) / 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(progressWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            ll_progress_bg.addView(ll_progress, lp);
            tv_progress_hint.setVisibility(View.VISIBLE);
            // Done kilobytes are progress * size / 1024 / 100: a 2048000-byte file at 25 percent
            // shows 500KB/2000KB.
            tv_progress_hint.setText("（" + getResources().getString(R.string.m02_str_chat_file_alread_download) + (downloadProgress * resFile.size / 1024 / 100) + "KB/" + (resFile.size / 1024) + "KB）");
            if (isDownloading) {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
            } else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
            }
        }
    }

    private void doAction() {
        // -1 starts a new download; 100 opens the file; any other value toggles between pause and
        // resume.
        if (downloadProgress == -1) {
            startDownload();
        } else if (downloadProgress == 100) {
            if (resFile.mimetype == null) {
                return;
            }
            try {
                // Opens the file through an ACTION_VIEW intent with its file uri and mime type.
                // Matching activities are checked first, and when none exists a dialog is shown
                // instead of launching.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // The intent is started from the application context rather than the activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String filepath = resFile.filepath;
                Uri uri = Uri.fromFile(new File(filepath));
                intent.setDataAndType(uri, resFile.mimetype);
                List<ResolveInfo> matchList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (matchList == null || matchList.size() == 0) {
                    final AlertDialogs dialogs = new AlertDialogs(this);
                    dialogs.setTitle(getResources().getString(R.string.m02_str_chat_file_operate_fail));
                    dialogs.setMessage(getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
                    dialogs.show(getWindow().getDecorView(), true, false);
                    return;
                }
                getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "sorry附件不能打开，请下载相关软件！", 500).show();
            }
        } else {
            // The label flips right away, before any transfer callback confirms the change.
            // Pausing clears isDownloading here, and resuming goes through startDownload.
            if (isDownloading == true) {
                isDownloading = false;
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
            } else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
                startDownload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A running transfer is paused when the screen is destroyed; the callbacks then post to
        // this handler only.
        if (isDownloading) {
            TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
        }
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void startDownload() {
        Log.error("===", "startDownload()");
        String filepath = resFile.filepath;
        // Set before the call so that an immediate onFailed, such as when there is no connection,
        // can reset it to false.
        isDownloading = true;
        this.downloadFile(filepath, resFile.uri, new TransferCallBack() {

            @Override
            public void onFailed(String taskId, int errorCode, String errMsg) {
                // A failure also pauses the task, so it does not stay running in TransferManager;
                // the error code goes to the handler in arg1.
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
                isDownloading = false;
                Message msg = innerHander.obtainMessage();
                msg.what = CMD_DOWNLOAD_FAILED;
                msg.arg1 = errorCode;
                innerHander.sendMessage(msg);
            }

            @Override
            public void onFinish(String taskId, String filepath) {
                downloadProgress = 100;
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
            }

            @Override
            public void onPause(String taskId) {
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }

            @Override
            public void onProgress(String taskId, int progress) {
                // Each progress report marks the task running, so the button shows pause even
                // after a resume started elsewhere.
                downloadProgress = progress;
                isDownloading = true;
                innerHander.sendEmptyMessage(CMD_PROGRESS);
            }

            @Override
            public void onStop(String taskId) {
            }
        });
    }

    /**
     * 文件已经撤回
     */
    public void showFileHasRecall() {
        isDownloading = false;
        isDownloading = false;
        this.btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        TransferManager.getInstance().stopDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
        final CenterWindowTips alertView = new CenterWindowTips(this);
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

    @Override
    protected void onClickBack() {
        finish();
    }

    /**
     * Non-static inner class, so it can read resFile and post to innerHander. The recall dialog is
     * shown only through the handler, never from onReceive itself.
     */
    public class FileDownloadBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a recall of the file at this screen's local path triggers recall handling.
            if (intent.getAction().equals("kk.recallfile")) {
                String path = intent.getStringExtra("kk.recallfile_path");
                // resFile is null when childOnCreate finished early, and the null check keeps
                // those screens from reacting.
                if (resFile != null && resFile.filepath.equals(path)) {
                    innerHander.sendEmptyMessage(CMD_FILE_RECALL);
                }
            }
        }
    }
}
