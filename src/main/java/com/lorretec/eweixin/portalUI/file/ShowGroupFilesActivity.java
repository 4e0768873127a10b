/*
 * Shows the files shared in one chat group and lets the user open, download, forward or pick them.
 * childOnCreate reads the visit type and group id from the intent and builds the handler, the
 * category popup and the list adapter; if the group is unknown it finishes instead. onResume
 * reloads the group's files and restarts downloads whose record is still DOWNLOADING. A row's
 * control button opens an action sheet, chosen by a global config value and by whether the file
 * exists locally, that can download or forward the file. Download callbacks are cached per record
 * id and post REFRESH to the handler, which drives a throttled adapter refresh; checkFileValid
 * reports failures through the handler as toasts.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen built on TitleManageActivity; its back and plus-icon hooks close the screen and open the
 * category popup.
 */
public class ShowGroupFilesActivity extends TitleManageActivity {

    /**
     * Base offset for this screen's handler message codes, so the codes below run from 10001 to
     * 10004.
     */
    public static final int HANDLE_MASK = 10000;
    /**
     * 刷新文件列表
     */
    public static final int REFRESH = HANDLE_MASK + 1;
    public static final int REFRESH_STATE = HANDLE_MASK + 2;
    // 未打开网络的消息类型
    private static final int SHOW_FORWARD_CONN_ERROR_TIP = HANDLE_MASK + 3;
    // 转发文件失效
    private static final int SHOW_FORWARD_RES_INVALID_TIP = HANDLE_MASK + 4;

    /**
     * Log tag used by the adapter's refresh trace.
     */
    private static final String TAG = "ShowGroupFilesActivity";
    // 界面句柄
    Handler handler;

    // 记录文件列表
    ListView listView;



    /**
     * 访问类型：文件浏览时可打开文件，否则用于选择要发送的文件
     */
    DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    // 文件记录的适配器
    GroupFileAdapter adapter;

    // 无文件记录时显示
    RelativeLayout noFiles;
    // 时间显示格式
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Created in initSortWindow only when the group exists; opened from the plus icon in the title
     * bar.
     */
    TopMenuGridPopuwindow sortWindow;

    /**
     * Group whose files are listed; read from the "groupID" intent extra (default 0), used for
     * every file query and passed on to the category screen.
     */
    int groupId = 0;


    /**
     * Adapter over the group's files; each row shows icon, name, size and time, plus a control
     * button that opens the download or forward sheet.
     */
    public class GroupFileAdapter extends BaseAdapter {

        /**
         * Timestamp in milliseconds of the last refresh that was let through, used to throttle
         * refresh().
         */
        private long lastExecutingTime = 0;
        List<GroupFile> fileList = new ArrayList<>();

        /**
         * Throttled redraw: it notifies only when more than 1000 ms have passed since the last
         * accepted call. With calls at t=0, t=500 and t=1200 ms after a first accepted one, the
         * call at 500 is dropped and not retried, and the one at 1200 redraws. The first call
         * always passes because lastExecutingTime starts at 0.
         */
        public void refresh() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastExecutingTime > 1 * 1000) {
                Log.info(TAG, "adapter refresh");
                lastExecutingTime = currentTime;
                this.notifyDataSetChanged();
            }
        }

        /**
         * Swaps in a new list by reference and redraws immediately, without the throttle.
         */
        public void setData(List<GroupFile> fileList) {
            this.fileList = fileList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is just the position; no stable ids are used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GroupFile kkFile = fileList.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.m07_download_record_item, null);
            }

            SwipeLayout swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);
            // Swipe actions are turned off for this list.
            swipe.setSwipeEnabled(false);

            ImageView recordIcon = (ImageView) convertView
                    .findViewById(R.id.record_icon);
            TextView recordName = (TextView) convertView.findViewById(R.id.record_name);
            TextView recordInfo = (TextView) convertView.findViewById(R.id.info);
            ImageView controlButton = (ImageView) convertView.findViewById(R.id.controlButton);
            TextView stateText = (TextView) convertView.findViewById(R.id.state_text);
            ImageView available = (ImageView) convertView.findViewById(R.id.not_available_flag);
            LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content_line);

            // 适配
            LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 60, 64, 68);
            layoutSizeStrategy.refreshSelf(content);

            ImageSizeStrategy viewSizeStrategy = new ImageSizeStrategy(40);
            viewSizeStrategy.refreshSelf(recordIcon);

            TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16);
            textSizeStrategy.refreshSelf(recordName);

            TextSizeStrategy textSizeStrategy1 = new TextSizeStrategy(13);
            textSizeStrategy1.refreshSelf(recordInfo);


            available.setBackgroundResource(R.drawable.m07_file_avaiable);
            recordIcon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
            recordName.setText(kkFile.name);
            // Info line is the converted file size, one space, then the creation time in
            // "yyyy-MM-dd HH:mm" form.
            String info = FileUtil.convertFileSize(kkFile.size) + ' ' + sdf.format(kkFile.createTime);
            recordInfo.setText(info);
            // The available flag and state text start hidden; the flag is shown again below only
            // when the local file exists.
            available.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            // The control button is shown only in file-browser mode; in choose mode rows have no
            // download or forward menu.
            controlButton.setVisibility(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER ? View.VISIBLE : View.GONE);
            controlButton.setBackgroundResource(R.drawable.m07_download_success);


            // 文件是否存在
            if (FileUtil.exist(kkFile.path)) {
                available.setVisibility(View.VISIBLE);

                // 如果是图片
                if (kkFile.mimeType == KKFile.MIME_TYPE.IMAGE) {
                    Bitmap bitmap = AsyncImageLoader.getImageThumbnail(
                            kkFile.path, context);
                    BitmapDrawable bmpdw1 = new BitmapDrawable(bitmap);
                    recordIcon.setBackgroundDrawable(bmpdw1);
                }
            }
            // 操作按钮点击
            controlButton.setOnClickListener(null);
            // Replaces any listener left from a recycled row so the click acts on this row's file.
            controlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击打开菜单
                    //根据全局配置决定文件操作权限
                    String config = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
                    if (config.equals("0")) {
                        //0,可发送可下载
                        if (FileUtil.exist(kkFile.path)) {
                            showSingleSheet(kkFile);
                        } else {
                            showActionSheet(kkFile);
                        }
                    } else {
                        //其他,仅发送
                        showSingleSheet(kkFile);
                    }
                }
            });
            return convertView;
        }



    }

    /**
     * One TransferCallBack per download record id, reused by downloadFile and onResume so repeated
     * starts for the same file pass the same callback object; entries live as long as this screen.
     */
    Map<String, TransferCallBack> cbMap = new HashMap<>();

    /**
     * Returns the cached callback for rid, creating and storing one on first use.
     */
    private TransferCallBack getCallBack(String rid) {
        TransferCallBack tmpCallBack = cbMap.get(rid);
        if (tmpCallBack == null) {
            tmpCallBack = new TransferCallBack() {

                @Override
                public void onStop(String cookie) {

                }

                @Override
                public void onProgress(String cookie, int percent) {
                }

                @Override
                public void onPause(String cookie) {

                }

                // Finish and failure both post REFRESH, so the adapter redraw runs on the
                // handler's thread and goes through the one-second throttle.
                @Override
                public void onFinish(String cookie, String localPath) {
                    // 刷新界面
                    handler.sendEmptyMessage(REFRESH);
                }

                @Override
                public void onFailed(String cookie, int errorNumber, String errorDescription) {
                    handler.sendEmptyMessage(REFRESH);
                }
            };
            cbMap.put(rid, tmpCallBack);
        }
        return tmpCallBack;
    }

    /**
     * Full sheet with download, forward and cancel; item indexes 0, 1 and 2 follow the order of
     * menuStr.
     */
    private void showActionSheet(GroupFile kkFileMsgBody) {
        final RoundActionSheet sheet = new RoundActionSheet(this);
        // 解析菜单条目
        String[] menuStr = new String[]{getResources().getString(R.string.m07_record_action_sheet_menu_download), getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};

        sheet.addMenu(menuStr, -1);
        // 扩展属性,添加完菜单项之后需要
        sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                // The group file is converted to a KKFile on each click, since both download and
                // forward work on KKFile.
                KKFile file = GroupFile.convertGroupFileToKKFile(kkFileMsgBody);
                switch (itemIndex) {
                    case 0:
                        // 下载
                        downloadFile(file);
                        break;

                    case 1:
                        // 发送给：转发菜单点击方法,转发至单聊
                        GroupFile msgDetail = kkFileMsgBody;
                        if (msgDetail == null) return;
                        // Forwarding happens only after checkFileValid passes; on failure that
                        // method has already queued a toast.
                        if (checkFileValid(file)) {
                            ChatModule.getInstance().forwardFileMessage(file, null);
                        }
                        break;

                    case 2:
                        break;

                    default:
                        break;
                }
            }
        });
        // 显示action sheet
        sheet.show();
    }

    /**
     * 仅可转发
     */
    private void showSingleSheet(GroupFile kkFileMsgBody) {
        final RoundActionSheet sheet = new RoundActionSheet(this);
        // 解析菜单条目
        String[] menuStr = new String[]{
                getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};

        sheet.addMenu(menuStr, -1);
        // 扩展属性,添加完菜单项之后需要
        sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                KKFile file = GroupFile.convertGroupFileToKKFile(kkFileMsgBody);
                switch (itemIndex) {
                    case 0:
                        // 发送给：转发菜单点击方法,转发至单聊
                        if (checkFileValid(file)) {
                            ChatModule.getInstance().forwardFileMessage(file, null);
                        }
                        break;
                    case 1:

                        break;

                    default:
                        break;
                }
            }
        });
        // 显示action sheet
        sheet.show();
    }
    /**
     * 下载文件
     * @param kkFile
     */
    private void downloadFile(KKFile kkFile) {

        DownloadRecord tmpRecord = new DownloadRecord();
        // Record id is app id, underscore, file URL, e.g. app id "a1" and URL "u" give "a1_u";
        // onResume builds the same id to find this record again.
        String rid = AppModule.getInstance().getPlatformInnerAppID() + "_" + kkFile.url;
        tmpRecord.rid = rid;
        tmpRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
        tmpRecord.savePath = kkFile.path;
        tmpRecord.name = kkFile.name;
        tmpRecord.createTime = System.currentTimeMillis();
        // Record type is derived from the file name rather than from the group file's stored mime
        // type.
        tmpRecord.mineType = KKFile.getMineTypeFromName(kkFile.name);
        tmpRecord.size = kkFile.size;
        DownloadRecordManager.getInstance().createDownloadRecord(tmpRecord);
        kkFile.actionType = KKFile.ACTION_TYPE.RECEIVER;
        KKFileManager.getInstance().saveKKFile(kkFile);
        DownloadRecordManager.getInstance().startDownload(rid, kkFile.path, getCallBack(rid));
        Toast.makeText(context,"已加入下载队列",android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the category popup 24 dp from the edge; picking a category opens
     * GroupFileClassifyActivity with the title, visit type ordinal, GROUP_FILE sort ordinal, the
     * menu id as mime type and the group id.
     */
    private void initSortWindow() {
        sortWindow = new TopMenuGridPopuwindow(this, AndroidUtil.dip2px(context, 24));
        sortWindow.initDefault();
        //设置回调
        sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(MenuBean bean) {
                Intent intent = new Intent(context,GroupFileClassifyActivity.class);
                intent.putExtra("title", bean.menuName);
                intent.putExtra("type", visitType.ordinal());
                intent.putExtra("sortType", KKFile.SORT_TYPE.GROUP_FILE.ordinal());
                intent.putExtra("mimeType", bean.menuId);
                intent.putExtra("groupID", groupId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        sortWindow.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获得最新的文件列表
        List<GroupFile> total = GroupFileManager.getInstance().getAllGroupFiles(groupId);
        adapter.setData(total);

        if (total != null) {
            String appID = AppModule.getInstance().getPlatformInnerAppID();
            for (GroupFile kkFile : total) {
                // 如果文件不存在
                String rid = appID + "_" + kkFile.url;
                if (!FileUtil.exist(kkFile.path)) {
                    DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(rid);
                    if (record != null && record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                        DownloadRecordManager.getInstance().startDownload(rid, kkFile.path, getCallBack(rid));
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m07_group_files_activity);

        // Visit type arrives as an enum ordinal, defaulting to FILE_BROWSER; an ordinal outside
        // the enum's range throws when indexing values().
        int type = getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[type];

        setPlusIconText(context.getResources().getString(R.string.m07_record_tabbar_minetype));
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case REFRESH:
                        adapter.refresh();
                        break;

                    case REFRESH_STATE:
                        String path = (String) msg.obj;
                        break;

                    case SHOW_FORWARD_CONN_ERROR_TIP:
                        CustemToast.showToast(context, ShowGroupFilesActivity.this.getResources().getString(R.string.m02_kk_chat_non_network));
                        break;

                    case SHOW_FORWARD_RES_INVALID_TIP:
                        CustemToast.showToast(context, ShowGroupFilesActivity.this.getResources().getString(R.string.m02_forward_file_invalid_tip));
                        break;
                    default:
                        break;
                }
            }
        };
        // Group id defaults to 0 when the extra is absent.
        groupId = getIntent().getIntExtra("groupID", 0);
        ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupId);
        // An unknown group ends the screen, and the title, popup, list and adapter are not set up.
        if (chatGroup==null){
            finish();
        }else {
            setTitleName(chatGroup.name);
            initSortWindow();
            noFiles = (RelativeLayout) findViewById(R.id.no_files);
            listView = (ListView) findViewById(R.id.listView);
            // The empty-state view is decided once here from the initial query; it is shown only
            // for a non-null, empty list.
            List<GroupFile> files = GroupFileManager.getInstance().getAllGroupFiles(groupId);
            if (files != null) {
                if (files.size() == 0) {
                    noFiles.setVisibility(View.VISIBLE);
                }
            }
            adapter = new GroupFileAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position,
                                        long id) {
                    // A missing local file only triggers a redraw; the click still goes on to open
                    // or choose the file.
                    GroupFile gfile = (GroupFile) adapter.getItem(position);

                    // 判断文件是否存在
                    if (!FileUtil.exist(gfile.path)) {
                        adapter.notifyDataSetChanged();
                    }
                    KKFile kkFile = GroupFile.convertGroupFileToKKFile(gfile);
                    // In browser mode the file is opened in ShowFileContentActivity with its path
                    // and object; in choose mode it is handed to FileChooser for the chat screen,
                    // but only after checkFileValid passes.
                    if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                        Intent kkFileIntent = new Intent(context, ShowFileContentActivity.class);
                        kkFileIntent.putExtra("kkFile", kkFile.path);
                        kkFileIntent.putExtra("kkFileObj", kkFile);
                        startActivity(kkFileIntent);
                    } else {
                        if (checkFileValid(kkFile)) {
                            //回调给会话界面当前需要发送的文件对象
                            FileChooser.setChooseFilePath(kkFile);
                        }
                    }
                }
            });
        }

    }

    /**
     * 检查文件是否有效
     */
    private boolean checkFileValid(KKFile kkFileMsgBody) {
        boolean ret = false;
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if (!NetworkUtil.CheckNetWork2(context) || connState != CommunicatorManagerInterface.ConnState.CONNECT) {
            // 网络未打开
            handler.sendEmptyMessage(SHOW_FORWARD_CONN_ERROR_TIP);
        } else {
            // 查询文件有效性
            boolean valid = ChatModule.getInstance().checkResValid(kkFileMsgBody.url);
            if (!valid) {
                handler.sendMessage(handler.obtainMessage(SHOW_FORWARD_RES_INVALID_TIP));
            } else {
                ret = true;
            }
        }

        return ret;
    }

}
