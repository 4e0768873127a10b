/*
 * Shows the user's saved collection items in a paged list, backed by a local store in
 * CollectModule and kept in step with the server through paged GetCollectionReq calls. Network
 * work runs on a cached thread pool (refresh, load-more, delete) or on separate threads, and every
 * result is posted back as a Message to one main-thread Handler. That handler updates the adapter,
 * the empty tip and the paging state. A refresh fetches page 1, empties and refills the local
 * store, then redraws the first page from it; load-more fetches the next page into the store and
 * appends it from there. Two volatile flags let only one refresh and one server load-more run at a
 * time, and opening with fromType equal to OPEN_FROM_CHAT makes a tap return the chosen item's
 * msgId instead of opening it.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.swipe.implments.SwipeItemMangerImpl;
import com.lorretec.eweixin.commonUI.tipView.TipItem;
import com.lorretec.eweixin.commonUI.tipView.TipView;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.CollectionResDownloadThread;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.JustifyTextView;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.collection.CollectionItemAdapter;
import com.lorretec.eweixin.portalUI.collection.CollectionItemFactory;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.GetCollectionReq;
import com.lorretec.eweixin.portalUI.collection.GetCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.onClickDelListener;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.main.xlist.XListView;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class MyCollectionActivity extends TitleManageActivity implements XListView.IXListViewListener {

    public static final String TAG = "MyCollectionActivity";

    /**
     * Value of the fromType extra meaning the list was opened to pick an item to send; it switches
     * the back label to cancel and replaces the tap and long-press handling.
     */
    public static final String OPEN_FROM_CHAT = "send_collection";
    /**
     * Public so code outside this class that holds the handler can ask for a plain
     * notifyDataSetChanged on the adapter.
     */
    public static final int REFRESH_ADAPTER = 2005;

    /**
     * Page size for both server requests and local reads; page n covers local rows (n-1)*SIZE to
     * n*SIZE-1, so page 3 starts at row 40 and ends at row 59.
     */
    private static final int SIZE = 20;
    /**
     * Next server page for load-more. It starts at 2 because a refresh always fetches page 1, is
     * reset to 2 after each successful refresh, and goes up by one each time
     * dealLoadDataFinishLogic appends a non-empty page.
     */
    private int loadMorePageNo = 2;
    private static final int INNER_MSG_SYN_FINISH = 1000;    //接口同步完成
    /**
     * The OUTER_ codes are public so other classes holding the handler can post them; the INNER_
     * codes are posted only from this activity's own threads and receivers.
     */
    public static final int OUTER_MSG_IMG_RE_DOWNLOAD = 2000;    //加载名片图片
    public static final int OUTER_MSG_FILE_DOWNLOAD_OVER = 2001;    //文件下载完成
    public static final int OUTER_MSG_DELETE_ITEM = 2002;   //删除条目
    /**
     * Posted by CollectReceiver when a resource download finishes; msg_id and res_id travel in the
     * message Bundle.
     */
    private static final int INNER_MSG_DOWNLOAD_IMG_OVER = 1001;
    private static final int INNER_MSG_NO_DATA = 1002;    //没有数据
    private static final int INNER_MSG_LOAD_MORE_DATA_FINISH = 1003;    //加载更多数据完成
    private static final int INNER_MSG_SHOW_LOAD_MORE_DATA = 1004;    //显示加载更多数据
    private static final int INNER_MSG_LOAD_FINISH = 1005;    //结束加载状态
    private static final int INNER_MSG_UPDATE_CUR_PAGE = 1006;   //删除收藏更新当前的列表
    public static final int OUTER_MSG_DELETE_SUC = 2004;

    private XListView collectMsgList;
    private Context context;
    private Handler handler;
    private onClickDelListener clickDelListener;

    /**
     * Background downloader for collection resources: created in init, fed through
     * addDownloadMessageRes, woken when the connection comes back and killed in onDestroy.
     */
    private CollectionResDownloadThread resDownloadThread;

    /**
     * Holds the empty-list tip; hidden at start and shown by INNER_MSG_NO_DATA when the local
     * store has no rows.
     */
    private LinearLayout tipFrame;
    private JustifyTextView tipStr;
    //初始显示的数据
    private ArrayList<CollectionMsg> msgList = new ArrayList<>();
    /**
     * Stays null until showFirstPageData first finds at least one local row; after that it is
     * reused and only given new lists.
     */
    private CollectionItemAdapter collectAdapter = null;
    private CollectReceiver collectReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    private String fromType;     //打开来源，send_collection 表示从聊天发送入口进入
    /**
     * Chat name passed by the caller, shown as the message of the send confirmation dialog.
     */
    private String sessionName;

    //已重新下载过名片图片的消息，以msgID为key，url为value
    private Map<String, String> cardInfoMsgId = new HashMap<String, String>();

    //防止重复刷新，上一次刷新完成后才能再次刷新
    private volatile boolean isCanRefresh = true;
    //上拉加载更多，需要上一次加载完成，才能进行再次的获取
    private volatile boolean isLoadOver = false;

    /**
     * Runs refresh, load-more and delete jobs. It is replaced in init and shut down in onDestroy,
     * and both receivers check isShutdown before starting a refresh.
     */
    ExecutorService cachedThreadPool = null;

    /**
     * Reads the launch extras before the views are set up so initView and initListener can see
     * fromType; init runs first because it creates the handler and pool that initData relies on.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m05_my_setting_collection);
        context = this;
        Intent intent = getIntent();
        // May be null; the code always compares with OPEN_FROM_CHAT.equals(fromType), so a missing
        // extra simply means normal browsing mode.
        fromType = intent.getStringExtra("fromType");
        sessionName = intent.getStringExtra("sessionName");
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * Registers two receivers, a local-broadcast one for connection changes and image-download
     * completion and a global one for collection results; onDestroy unregisters both.
     */
    private void init() {
        CollectionItemFactory.getInstance().init(context);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        collectReceiver = new CollectReceiver();
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("kk.connstate.change");
        actionFilter.addAction("kk.send_collect_image_download_over");
        mLocalBroadcastManager.registerReceiver(collectReceiver, actionFilter);
        IntentFilter actionFilter2 = new IntentFilter();
        actionFilter2.addAction("cn.com.cyrotor.learning.easyMI.aidlCollectResult");
        registerReceiver(innerReceiver,actionFilter2);

        // Kills any earlier downloader so a single thread serves addDownloadMessageRes.
        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        resDownloadThread = new CollectionResDownloadThread();
        resDownloadThread.start();

        // Any earlier pool is shut down before a new cached pool is made, so tasks go only to the
        // current one.
        if (cachedThreadPool != null) {
            if (!cachedThreadPool.isShutdown()) {
                cachedThreadPool.shutdown();
            }
            cachedThreadPool = null;
        }

        cachedThreadPool = Executors.newCachedThreadPool();

        // Created with no Looper argument, so it binds to the looper of the calling thread, here
        // the main thread; worker threads reach the UI only through this handler.
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Only ends the spinners; sent when a refresh or load-more is refused for lack
                    // of network.
                    case INNER_MSG_LOAD_FINISH:
                        onLoadFinish();
                        break;
                    // Refresh result with the server error code in arg1. The refresh gate reopens
                    // and the first page is redrawn from the local store whatever the outcome, so
                    // on failure the previously cached rows stay on screen.
                    case INNER_MSG_SYN_FINISH:
                        int errCode = msg.arg1;
                        isCanRefresh = true;
                        onLoadFinish();
                        showFirstPageData();
                        if (errCode == 0) {
                            //刷新成功，设置加载更多为第2次(第1次是消息列表的第一页)
                            isLoadOver = true;
                            loadMorePageNo = 2;
                            //下载没有下载成功的图片资源
                            int length = msgList.size();
                            // Queues only resources that still need fetching: parts of type 1 in
                            // picture-text items whose resource is present but not in SUCCESS
                            // state, and the resource of each custom emoji item.
                            for (int i = 0; i < length; i++) {
                                if (msgList.get(i).getContentType() == EContentType.PicText) {
                                    ArrayList<MessageResPTMsg> contentObjectList = (ArrayList<MessageResPTMsg>) msgList.get(i).getContentObjList();
                                    if (contentObjectList != null) {
                                        for (MessageResPTMsg ResPTMsg : contentObjectList) {
                                            if (ResPTMsg.type == 1 && ResPTMsg.res != null && ResPTMsg.res.resState != ResState.SUCCESS) {
                                                addDownloadMessageRes(ResPTMsg.res);
                                            }
                                        }
                                    }
                                } else if (msgList.get(i).getContentType() == EContentType.ChatMsgCustomEmoji) {
                                    // For custom emoji items the content object is a single
                                    // MessageRes rather than a list.
                                    MessageRes res = (MessageRes) msgList.get(i).getContentObjList();
                                    addDownloadMessageRes(res);
                                }
                            }
                        }
                        break;
                    // A load-more arrived while a server load-more was still running: the next
                    // page is read from the local store only, with no resource downloads queued.
                    case INNER_MSG_SHOW_LOAD_MORE_DATA:
                        dealLoadDataFinishLogic(false);
                        onLoadFinish();
                        break;
                    // Load-more result. The gate reopens whatever the outcome, but rows are
                    // appended and loadMorePageNo advances only when arg1 is 0, so a failed page
                    // is asked for again next time.
                    case INNER_MSG_LOAD_MORE_DATA_FINISH:
                        int errorcode = msg.arg1;
                        isLoadOver = true;
                        onLoadFinish();
                        if (errorcode == 0) {
                            dealLoadDataFinishLogic(true);
                        }
                        break;
                    case INNER_MSG_NO_DATA:
                        tipFrame.setVisibility(View.VISIBLE);
                        break;
                    // Tells the adapter to redraw the item that owns the finished resource;
                    // skipped when the broadcast carried no message id.
                    case INNER_MSG_DOWNLOAD_IMG_OVER:
                        Bundle bundle = msg.getData();
                        String msgId = bundle.getString("msg_id");
                        int resId = bundle.getInt("res_id");
                        if (!TextUtils.isEmpty(msgId)) {
                            collectAdapter.refreshMessageRes(msgId, resId);
                        }
                        break;
                    // Request to fetch a card picture again. cardInfoMsgId records each msg id
                    // already retried, so every card gets at most one retry while this activity
                    // lives; a stored resource with index 0 is reused, otherwise a new one is
                    // built from the given url, a picture save path and the image/png type.
                    case OUTER_MSG_IMG_RE_DOWNLOAD:
                        Bundle bundle1 = msg.getData();
                        if (bundle1 != null) {
                            String msgID = bundle1.getString("msg_id");
                            String picUrl = bundle1.getString("pic_url");
                            Log.debug("CardInfo", "localmsgID=" + msgID + " picUrl=" + picUrl);
                            if (!TextUtils.isEmpty(msgID) && !TextUtils.isEmpty(picUrl)) {
                                if (!cardInfoMsgId.containsKey(msgID)) {
                                    Log.debug("CardInfo", "满足重载一次条件，真正开始去重新下载图片");
                                    MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(msgID, 0);
                                    if (res == null) {
                                        String path = CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, null);
                                        res = CollectModule.getInstance().createCollectionMessageRes(msgID, 0, picUrl, path, 0, EContentType.UrlCard, "image/png");
                                    }
                                    addDownloadMessageRes(res);
                                    cardInfoMsgId.put(msgID, picUrl);
                                }
                            }
                        }
                        break;
                    // Delete result, from DeleteDataThread or from onActivityResult, which always
                    // reports 0. On success a file item's download record is removed, the store
                    // row and the adapter row are deleted, and the page the item sat on is fetched
                    // again so the rows after it are refilled.
                    case OUTER_MSG_DELETE_ITEM:
                        final int errorCode = msg.arg1;
                        final String msgID = (String) msg.obj;
                        if(errorCode == 0){
                            //删除本地数据
                            CollectionMsg message = CollectModule.getInstance().getCollectionMsgByMsgID(msgID);
                            if(message != null){
                                if(message.getContentType() == EContentType.File) {
                                    MessageRes res = (MessageRes)message.getContentObjList();
                                    if(res != null)
                                        DownloadRecordManager.getInstance().deleteRecord(AppModule.getInstance().getPlatformInnerAppID(),res.serverURL,true);
                                }
                            }
                            //用来判断从第几页开始取数据
                            int index = collectAdapter.getMsgIndexByMsgId(msgID);
                            // Computed before the adapter row is removed so the index still
                            // exists; a 0-based index of 45 gives 45 / 20 + 1 = page 3.
                            final int pageNo = index / SIZE + 1;
                            //删除数据库和adapter列表数据
                            CollectModule.getInstance().deleteCollectionMsgByMsgId(msgID);
                            collectAdapter.deleteCollectMsg(msgID);
                            //重新获取当前页数据
                            new Thread() {
                                @Override
                                public void run() {
                                    GetCollectionReq req = new GetCollectionReq();
                                    req.setPageNoAndSizeParams(pageNo, SIZE);
                                    GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
                                    Log.debug("mumu", "GetCollectionReq:errorCode=" + rsp.errorCode + " rsp.errMsg=" + rsp.errMsg);
                                    if (rsp.errorCode == 0) {
                                        int length = rsp.mCollectionMsgList.size();
                                        if (length > 0) {
                                            for (int i = 0; i < length; i++) {
                                                CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                                            }
                                        }
                                        android.os.Message msg = handler.obtainMessage();
                                        msg.arg1 = pageNo;
                                        msg.what = INNER_MSG_UPDATE_CUR_PAGE;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }.start();

                        }else{
                            CustemToast.showToast(context, getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                        }
                        break;
                    // Appends the re-fetched page from the local store through updateCurPageData.
                    case INNER_MSG_UPDATE_CUR_PAGE:
                        int pageNo = msg.arg1;
                        updateCurPageData(pageNo);
                        break;
                    // Redraws the whole list if the adapter has been built.
                    case MyCollectionActivity.REFRESH_ADAPTER:
                        Log.error("bdmap"," REFRESH_ADAPTER:"+REFRESH_ADAPTER);
                        if(collectAdapter != null)
                            collectAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Both pull gestures start off; showFirstPageData turns load-more on once a full page exists.
     * Pull refresh is not enabled in this class, so refreshes come from initData, reconnection and
     * collection-result broadcasts.
     */
    private void initView() {
        tipFrame = (LinearLayout) findViewById(R.id.tip_frame);
        tipStr = (JustifyTextView) findViewById(R.id.tip_str);
        collectMsgList = (XListView) findViewById(R.id.collection_msg_listview);
        collectMsgList.setPullRefreshEnable(false);
        collectMsgList.setPullLoadEnable(false);
        collectMsgList.setFocusable(true);
        collectMsgList.setXListViewListener(this);
        // A fully transparent selector so tapped rows show no highlight.
        collectMsgList.setSelector(new ColorDrawable(0));
        tipFrame.setVisibility(View.GONE);

        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_name));
        TextView back = (TextView) findViewById(R.id.back);
        // In send mode the back button reads as cancel, since leaving sends nothing.
        if (OPEN_FROM_CHAT.equals(fromType)) {
            back.setText(getResources().getString(R.string.m01_str_common_cancel));
        }
    }

    /**
     * 进入接口查询数据
     */
    private void initData() {
        // Shows cached rows at once, then asks the server; the refresh result redraws the first
        // page a second time.
        showFirstPageData();
        reFreshDataThread();
    }

    /**
     * 从本地数据库取第一页数据展示
     */
    private void showFirstPageData() {
        Log.debug(TAG, "showFirstPageData() start");
        // Reads rows 0 to 19 from the local store. Load-more turns on only when a full page of
        // SIZE rows came back, since a shorter page means nothing lies beyond it.
        msgList = CollectModule.getInstance().getCollectionMsgList(0, SIZE);
        if (msgList != null && msgList.size() != 0) {
            tipFrame.setVisibility(View.GONE);
            int length = msgList.size();
            Log.debug(TAG, "showFirstPageData " + length);
            if (length < SIZE) {
                collectMsgList.setPullLoadEnable(false);
            } else {
                collectMsgList.setPullLoadEnable(true);
            }
            // On later calls the existing adapter gets the new list; the item listeners are
            // cleared during the swap and set again by initListener.
            if (collectAdapter != null)
            {
                collectMsgList.setOnItemClickListener(null);
                collectMsgList.setOnItemLongClickListener(null);
                collectAdapter.setCollectMessages(msgList);
                collectAdapter.notifyDataSetChanged();
                initListener();
            }
            else{
                // The first non-empty call builds the adapter with the shared handler, single-open
                // swipe mode and the open source.
                collectAdapter = new CollectionItemAdapter(context, handler, msgList);
                collectMsgList.setAdapter(collectAdapter);
                collectAdapter.setMode(SwipeItemMangerImpl.Mode.Single);
                collectAdapter.setFromType(fromType);
            }
        } else {
            // Empty or missing local data only shows the tip; the adapter is not built in this
            // case.
            handler.sendEmptyMessage(INNER_MSG_NO_DATA);
        }
    }

    /**
     * 刷新当前的数据
     */
    private void updateCurPageData(int pageNo){
        // Reads the given page back from the local store, so page 3 reads rows 40 to 59, and hands
        // each row to the adapter's addCollectMsg; a short page turns load-more off.
        Log.debug(TAG, "updateCurPageData() start pageNo="+pageNo);
        ArrayList<CollectionMsg> msgCurPageList = CollectModule.getInstance().getCollectionMsgList((pageNo - 1) * SIZE, SIZE);
        if (msgCurPageList != null && msgCurPageList.size() != 0) {
            int length = msgCurPageList.size();
            if (length < SIZE) {
                collectMsgList.setPullLoadEnable(false);
            }
            Log.debug(TAG, "updateCurPageData " + length);
            for (int i = 0; i < length; i++) {
                collectAdapter.addCollectMsg(msgCurPageList.get(i));
            }
        }
    }

    /**
     * 列表的点击事件
     */
    private void initListener() {
        // Default listeners open or act on an item; in send mode the tap becomes the send
        // confirmation and long press is removed.
        collectMsgList.setOnItemClickListener(onItemClickListener);
        collectMsgList.setOnItemLongClickListener(onLongClickListener);
        if (OPEN_FROM_CHAT.equals(fromType)) {
            collectMsgList.setOnItemClickListener(onItemSendListener);
            collectMsgList.setOnItemLongClickListener(null);
        }
    }

    /**
     * Adapter rows are read at position - 1, so list positions run one ahead of adapter indices
     * here and in the other listeners.
     */
    AdapterView.OnItemClickListener onItemSendListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final CollectionMsg curMsg = collectAdapter.collectionMsgList.get(position - 1);
            EContentType type = curMsg.getContentType();
            // Voice items cannot be sent from here and only show a toast; any other type asks for
            // confirmation, then returns its msgId under selectCollectID with RESULT_OK and closes
            // the screen.
            if (type == EContentType.Sound) {
                CustemToast.showToast(MyCollectionActivity.this, getResources().getString(R.string.m02_send_collection_voice));
            } else {
                CheckPassWordDialog sendTips = new CheckPassWordDialog(MyCollectionActivity.this);
                sendTips.setTitleStr(getResources().getString(R.string.m02_send_collection_send_to))
                        .setMessage(sessionName)
                        .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onSureClick(CheckPassWordDialog dialog, String editText) {
                                Intent data = new Intent();
                                data.putExtra("selectCollectID", curMsg.getMsgId());
                                dialog.dismiss();
                                setResult(Activity.RESULT_OK, data);
                                MyCollectionActivity.this.finish();
                            }
                        }).show();
            }
        }
    };

    /**
     * A tap while a swiped row is open only closes it. Otherwise the content type picks the
     * action: text, pictures, voice and emoji open the detail screen, files open the file viewer,
     * cards open their link and locations open the map.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View contentView, int position, long id) {
            if (collectAdapter.curOpenPos != -1) {
                collectAdapter.closeAllItems();
                collectAdapter.curOpenPos = -1;
            } else {
                CollectionMsg collectionMsg = (CollectionMsg) collectAdapter.collectionMsgList.get(position - 1);
                EContentType contentType = collectionMsg.getContentType();
                if (contentType == EContentType.PicText || contentType == EContentType.Picture || contentType == EContentType.Text ||
                        contentType == EContentType.Sound||contentType == EContentType.ChatMsgCustomEmoji) {
                    // Started for a result so that a delete made on the detail screen returns
                    // through onActivityResult.
                    Intent intent = new Intent(context, MyCollectionCommonDetail.class);
                    intent.putExtra("msg_id",collectionMsg.getMsgId());
                    startActivityForResult(intent,0);
                }
                else if (contentType == EContentType.File) {
                    // File items use the stored resource with index 0; without it nothing opens
                    // and only an error is logged.
                    MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if (res == null) {
                        Log.error(TAG, "文件资源不存在:" + collectionMsg.getMsgId());
                        return;
                    }
                    // Registers a file record with the file manager before opening it; avaiable is
                    // false, createTime is the current time and the name and type come from the
                    // save path.
                    KKFile kkFile = new KKFile();
                    kkFile.path = res.savePath;
                    kkFile.url = res.serverURL;
                    kkFile.avaiable = false;
                    String fileName = CollectModule.getInstance().getFileNameWithPath(res.savePath);
                    kkFile.mineType = KKFile.getMineTypeFromName(fileName);
                    kkFile.createTime = System.currentTimeMillis();
                    kkFile.size = res.dataSize;
                    kkFile.name = fileName;
                    kkFile.formType = KKFile.FROM_TYPE.COLLECTION;
                    KKFileManager.getInstance().saveKKFile(kkFile);
                    Intent intent = new Intent();
                    intent.setClass(context, ShowFileContentActivity.class);
                    intent.putExtra("kkFile", res.savePath);
                    intent.putExtra("kkFileObj", kkFile);
                    context.startActivity(intent);
                } else if (contentType == EContentType.UrlCard) {
                    // Card content is JSON; its linkUrl goes through FaceModule.fitWWW and opens
                    // in the default inner app. A parse failure logs and stops.
                    Map<String, Object> data = null;
                    String link = null;
                    try {
                        data = JSONParser.parse(collectionMsg.getContent());
                        link = (String)data.get("linkUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.error(TAG,"卡片式消息解析失败");
                        return;
                    }
                    String urllink = FaceModule.fitWWW(link);
                    Was.getInstance().loadApp(AppModule.getInstance().getDefaultInnerAppID(),urllink);
                } else if (contentType == EContentType.Location) {
                    // Location needs the map ability from user settings; longitude and latitude
                    // are read from the content JSON as strings, and the whole JSON is passed
                    // along too.
                    boolean hasBaiduMap = UserSettingModule.getInstance().hasBaiduMapAbility();
                    if (!hasBaiduMap) {
                        Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
                    } else {
                        String longitude = null, latitude = null;
                        try {
                            Map<String, Object> parse = JSONParser.parse(collectionMsg.getContent());
                            longitude = (String) parse.get("longitude");
                            latitude = (String) parse.get("latitude");
                            Intent intent_location = new Intent(context, ShowMapDetailActivity.class);
                            intent_location.putExtra("longitude", longitude);
                            intent_location.putExtra("latitude", latitude);
                            intent_location.putExtra("contentJson", collectionMsg.getContent());
                            startActivity(intent_location);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.error(TAG, "位置消息解析失败");
                        }
                    }
                } else {
                    // Any other type is only logged by its ordinal.
                    Log.debug(TAG, "类型无法识别:" + contentType.ordinal());
                }
            }
        }
    };

    /**
     * Shows a pop-up at the row's screen position. Voice items offer only delete at index 0;
     * others offer forward at 0 and delete at 1. Delete runs DeleteDataThread on the pool, and its
     * result returns as OUTER_MSG_DELETE_ITEM. Returning true consumes the long press so no tap
     * follows.
     */
    AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            int[] locations = new int[2];
            view.getLocationOnScreen(locations);
            final int x = locations[0];
            final int y = locations[1];
            final CollectionMsg curMsg = collectAdapter.collectionMsgList.get(position - 1);
            ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            if (curMsg.getContentType() == EContentType.Sound) {
                new TipView.Builder(context, rootView, view, x, y)
                        .addItem(new TipItem(context.getResources().getString(R.string.m05_str_mysetting_collection_delete)))
                        .setOnItemClickListener(new TipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String str, int pos) {
                                if (pos == 0) {
                                    DeleteDataThread deleteThread = new DeleteDataThread(curMsg.getId(), curMsg.getMsgId(), handler);
                                    cachedThreadPool.execute(deleteThread);
                                }
                            }

                            @Override
                            public void dismiss() {

                            }
                        }).create();
            } else {
                new TipView.Builder(context, rootView, view, x, y)
                        .addItem(new TipItem(context.getResources().getString(R.string.m05_str_mysetting_collection_forword)))
                        .addItem(new TipItem(context.getResources().getString(R.string.m05_str_mysetting_collection_delete)))
                        .setOnItemClickListener(new TipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String str, int pos) {
                                if (pos == 0) {
                                    forwordMsg(curMsg);
                                } else {
                                    Log.error("bdmap", " curMsg.getId():" + curMsg.getId() + " curMsg.getMsgId():" + curMsg.getMsgId());
                                    DeleteDataThread deleteThread = new DeleteDataThread(curMsg.getId(), curMsg.getMsgId(), handler);
                                    cachedThreadPool.execute(deleteThread);
                                }
                            }

                            @Override
                            public void dismiss() {

                            }
                        }).create();
            }
            return true;
        }
    };


    /**
     * XListView callback; takes the same path as the first load.
     */
    @Override
    public void onRefresh() {
        reFreshDataThread();
    }

    /**
     * Without network it shows a toast and ends the spinner. With network a refresh starts only
     * while isCanRefresh is true; the flag is cleared here and set back by INNER_MSG_SYN_FINISH,
     * so overlapping calls are dropped, not queued.
     */
    private void reFreshDataThread() {
        if (!NetworkUtil.CheckNetWork(context)) {
            //没有网络刷新直接给拒绝
            CustemToast.showToast(this, getResources().getString(R.string.m01_str_common_not_net));
            handler.sendEmptyMessage(INNER_MSG_LOAD_FINISH);
        } else {
            if (isCanRefresh) {
                isCanRefresh = false;
                // Always page 1 with 20 rows, the same count as SIZE.
                RefreshDataThread refreshDataThread = new RefreshDataThread(1, 20, handler);
                cachedThreadPool.execute(refreshDataThread);
            }
        }
    }

    /**
     * isLoadOver starts false and first becomes true after a successful refresh, so until then
     * load-more only shows local rows. Once true, a server load-more runs and the flag stays false
     * until its result arrives.
     */
    @Override
    public void onLoadMore() {
        if (isLoadOver) {
            if (!NetworkUtil.CheckNetWork(context)) {
                //没有网络，结束加载
                CustemToast.showToast(this, getResources().getString(R.string.m01_str_common_not_net));
                handler.sendEmptyMessage(INNER_MSG_LOAD_FINISH);
            } else {
                isLoadOver = false;
                LoadMoreDataThread loadMoreThread = new LoadMoreDataThread(loadMorePageNo, SIZE, handler);
                cachedThreadPool.execute(loadMoreThread);
            }
        } else {
            //上一次加载未完成，直接显示本地数据
            handler.sendEmptyMessage(INNER_MSG_SHOW_LOAD_MORE_DATA);
        }

    }

    /**
     * Appends the local page numbered loadMorePageNo, so page 2 reads rows 20 to 39. A full page
     * keeps load-more on and a short or empty one turns it off; loadMorePageNo advances only when
     * rows were found.
     */
    private void dealLoadDataFinishLogic(boolean isLoadServerDataSucc) {
        Log.debug(TAG, "dealLoadDataFinishLogic start");
        ArrayList<CollectionMsg> msgLoadDataList = CollectModule.getInstance().getCollectionMsgList((loadMorePageNo - 1) * 20, SIZE);
        int length = msgLoadDataList.size();
        if (length == 0) {
            //如果没有数据的话，那么就没有上拉加载更多的功能
            collectMsgList.setPullLoadEnable(false);
        } else {
            if (length < SIZE) {
                collectMsgList.setPullLoadEnable(false);
            } else {
                collectMsgList.setPullLoadEnable(true);
            }
            for (int i = 0; i < length; i++) {
                CollectionMsg collectionMsg = msgLoadDataList.get(i);
                collectAdapter.addCollectMsg(collectionMsg);
            }
            //下载失败的文件继续下载
            if (isLoadServerDataSucc) {
                for (int i = 0; i < length; i++) {
                    CollectionMsg collectionMsg = msgLoadDataList.get(i);
                    if (collectionMsg.getContentType() == EContentType.PicText) {
                        ArrayList<MessageResPTMsg> contentObjectList = (ArrayList<MessageResPTMsg>) collectionMsg.getContentObjList();
                        if (contentObjectList != null) {
                            for (MessageResPTMsg ResPTMsg : contentObjectList) {
                                if (ResPTMsg.type == 1 && ResPTMsg.res != null && ResPTMsg.res.resState != ResState.SUCCESS) {
                                    addDownloadMessageRes(ResPTMsg.res);
                                }
                            }
                        }
                    } else if (collectionMsg.getContentType() == EContentType.ChatMsgCustomEmoji) {
                        MessageRes res = (MessageRes) collectionMsg.getContentObjList();
                        addDownloadMessageRes(res);
                    }
                }
            }
            loadMorePageNo++;
        }
    }


    /**
     * Stops both spinners and stamps the header with the current time in the pattern
     * MM-ddHH:mm:ss, with no space between the day and the hour.
     */
    private void onLoadFinish() {
        collectMsgList.stopRefresh();
        collectMsgList.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-ddHH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        collectMsgList.setRefreshTime(str);
    }


    /**
     * Opens the forward picker and registers a callback that removes itself on its first result,
     * so it runs once. An empty choice does nothing; otherwise sending happens on a new thread.
     */
    private void forwordMsg(final CollectionMsg curMsg) {
        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }
                handler.sendEmptyMessage(100002);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                                //选择的人数较多时稍作等待
                                if (memberList.size() > 20) {
                                    try {
                                        // With more than 20 chosen targets the thread waits 1.5
                                        // seconds before building messages.
                                        Thread.sleep(1500);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                                // When the member list is empty after the ContactModule call and a
                                // tip came back, only the tip is posted and nothing is sent.
                                if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                    //没有可发送的人员
                                    android.os.Message msg = handler.obtainMessage();
                                    msg.what = 100011;
                                    msg.obj = contentTip;
                                    handler.sendMessage(msg);
                                } else {
                                    int i = 0;
                                    for (i = 0; i < memberList.size(); i++) {
                                        ChatGroupMember member = memberList.get(i);
                                        // The member type picks the session type; any type not
                                        // matched stays P2P.
                                        EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                                        if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                            forwardSessionType = EMessageSessionType.P2P;
                                        } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                            forwardSessionType = EMessageSessionType.Group;
                                        } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                            forwardSessionType = EMessageSessionType.Discuss;
                                        }
                                        // A session is started for each target before its forward
                                        // message is built from the collection item.
                                        ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                                        ChatSessionMessage forwardMsg = ChatModule.getInstance().getCollectForwordMsg(curMsg, forwardSessionType, member.memberID);
                                        msgList.add(forwardMsg);
                                    }
                                    // Every message is built before any is sent; the tip, if
                                    // present, is posted after sending.
                                    for (i = 0; i < msgList.size(); i++) {
                                        ChatSessionMessage msg = (ChatSessionMessage) msgList.get(i);
                                        ChatModule.getInstance().sendChatMessage(msg);
                                    }
                                    if (!TextUtils.isEmpty(contentTip)) {
                                        android.os.Message msg = handler.obtainMessage();
                                        msg.what = 100011;
                                        msg.obj = contentTip;
                                        handler.sendMessage(msg);
                                    } else {
                                        handler.sendEmptyMessage(100003);
                                    }
                                }
                            }
                        }
                ).start();
            }
        });
    }

    /**
     * An OK result carrying msg_id is treated as a successful delete of that item and goes through
     * the same handler path as DeleteDataThread, with no server call made here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            String msgid = data.getStringExtra("msg_id");
            if(!TextUtils.isEmpty(msgid)) {
                android.os.Message msg = handler.obtainMessage();
                msg.arg1 = 0;   //存在就只返回成功
                msg.obj = msgid;
                msg.what = OUTER_MSG_DELETE_ITEM;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * If the current web app runs in a child process, it is loaded again when this screen returns
     * to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String currAppID = Was.getInstance().getCurrAppID();
        if (currAppID!=null&&(Was.getInstance().isCurrAppAtChildProcess() == true)) {
            Was.getInstance().loadApp(currAppID);
        }
    }

    /**
     * Stops the downloader, shuts the pool so the receivers stop starting refreshes, and
     * unregisters both receivers registered in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        if (cachedThreadPool != null) {
            if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
                cachedThreadPool.shutdown();
            }
            cachedThreadPool = null;
        }
        if (collectReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(collectReceiver);
        }

        if(innerReceiver != null){
            unregisterReceiver(innerReceiver);
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * Queues a resource on the downloader; once onDestroy has cleared the downloader the request
     * is dropped.
     */
    public void addDownloadMessageRes(MessageRes res) {
        if (resDownloadThread != null) {
            resDownloadThread.addTask(res);
        }
    }


    /**
     * 删除的线程
     */
    class DeleteDataThread extends Thread {

        /**
         * Server id of the collection entry, sent in the delete request; msgID is the local key
         * used afterwards to find the store and adapter rows.
         */
        private int collectID;
        private String msgID;

        public DeleteDataThread(int collectID, String msgID, Handler handler) {
            this.collectID = collectID;
            this.msgID = msgID;
        }

        /**
         * Sends a delete request for one id and always posts OUTER_MSG_DELETE_ITEM, with the
         * server error code in arg1 and msgID in obj.
         */
        @Override
        public void run() {
            super.run();
            DeleteCollectionReq req = new DeleteCollectionReq();
            req.setIdsParams(new int[]{collectID});
            DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
            android.os.Message msg = handler.obtainMessage();
            msg.what = OUTER_MSG_DELETE_ITEM;
            msg.arg1 = rsp.errorCode;
            msg.obj = msgID;
            Log.error("bdmap", "collectID:" + collectID + "  errorCode:" + rsp.errorCode + "  msgID:" + msgID);
            handler.sendMessage(msg);


        }
    }


    /**
     * 刷新的线程
     */
    class RefreshDataThread extends Thread {
        private int pageNo, pageSize;
        private Handler handler;

        public RefreshDataThread(int pageNo, int pageSize, Handler handler) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.handler = handler;
        }

        /**
         * Non-positive paging only logs. Otherwise the response code and message are posted as
         * INNER_MSG_SYN_FINISH in every case.
         */
        @Override
        public void run() {
            super.run();
            if (pageNo > 0 && pageSize > 0) {
                GetCollectionReq req = new GetCollectionReq();
                req.setPageNoAndSizeParams(pageNo, pageSize);
                GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
                android.os.Message msg = handler.obtainMessage();
                Log.error("bdmap", "同步code:" + rsp.errorCode);
                if (rsp.errorCode == 0) {
                    // The store is emptied only after a successful response and then refilled, so
                    // it ends up holding just page 1; rows from earlier load-mores are gone, while
                    // a failed refresh keeps the old cache.
                    CollectModule.getInstance().deleteAllCollectionMsg();
                    int length = rsp.mCollectionMsgList.size();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                        }
                    }
                }
                msg.arg1 = rsp.errorCode;
                msg.obj = rsp.errMsg;
                msg.what = INNER_MSG_SYN_FINISH;
                handler.sendMessage(msg);
            } else {
                Log.error(TAG, "请求服务器的参数错误:RefreshDataThread，pageNo=" + pageNo + " pageSize=" + pageSize);
            }
        }
    }

    /**
     * 加载更多的线程
     */
    class LoadMoreDataThread extends Thread {
        private int pageNo, pageSize;
        private Handler handler;

        public LoadMoreDataThread(int pageNo, int pageSize, Handler handler) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.handler = handler;
        }

        /**
         * Unlike a refresh it does not clear the store; it passes each returned row to
         * updateCollectionMsg and always posts INNER_MSG_LOAD_MORE_DATA_FINISH with the code and
         * message.
         */
        @Override
        public void run() {
            super.run();
            if (pageNo > 0 && pageSize > 0) {
                GetCollectionReq req = new GetCollectionReq();
                req.setPageNoAndSizeParams(pageNo, pageSize);
                GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
                android.os.Message msg = handler.obtainMessage();
                if (rsp.errorCode == 0) {
                    int length = rsp.mCollectionMsgList.size();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                        }
                    }
                }
                msg.arg1 = rsp.errorCode;
                msg.obj = rsp.errMsg;
                msg.what = INNER_MSG_LOAD_MORE_DATA_FINISH;
                handler.sendMessage(msg);
            } else {
                Log.error(TAG, "请求服务器的参数错误:LoadMoreDataThread，pageNo=" + pageNo + " pageSize=" + pageSize);
            }
        }
    }


    /**
     * Handles two local broadcasts. When the connection-state extra equals 2 it wakes the
     * downloader to retry and starts a refresh if the pool is still running. An image-finished
     * broadcast becomes INNER_MSG_DOWNLOAD_IMG_OVER with its message id and resource id, which
     * defaults to 0.
     */
    public class CollectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.connstate.change")) {
                int curState = intent.getIntExtra("kk.connstate.change.state", 0);
                if (curState == 2) {
                    //变为在线状态的时候
                    if (resDownloadThread != null) {
                        //下载失败的继续下载
                        resDownloadThread.nofityToWork();
                    }
                    //刷新数据当状态为在线状态的时候
                    if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
                        reFreshDataThread();
                    }
                }
            } else if (intent.getAction().equals("kk.send_collect_image_download_over")) {
                Log.info(TAG, "图片下载完成");
                String messageId = intent.getStringExtra("kk.send_collect_download_image_message_msgid");
                int resID = intent.getIntExtra("kk.send_collect_download_image_message_resid", 0);
                android.os.Message msg = handler.obtainMessage();
                msg.what = INNER_MSG_DOWNLOAD_IMG_OVER;
                Bundle bundle = new Bundle();
                bundle.putString("msg_id", messageId);
                bundle.putInt("res_id", resID);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Registered with the global context in init; a collection-result broadcast starts a refresh
     * while the pool is still running, subject to the same isCanRefresh gate as every other
     * refresh.
     */
    private BroadcastReceiver innerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到收藏结果后刷新数据
            if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.aidlCollectResult")){
                if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
                    reFreshDataThread();
                }
            }
        }
    };

}
