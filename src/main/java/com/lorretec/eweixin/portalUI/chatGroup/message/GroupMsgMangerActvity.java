/*
 * Lists group notifications, lets the user clear them, and shows a refresh button when a new
 * notification arrives. Loading and clearing first check connectivity. They then run on plain
 * background threads behind a waiting dialog and post their result to handler. The handler runs on
 * the main thread, closes the dialog and updates the adapter. A loaded list stores the id of its
 * first entry in mCurrentMaxId and triggers markReaded, and a later clear uses that id as its
 * bound. InnerReceiver is registered in childOnCreate and unregistered in onDestroy, and turns the
 * group notify broadcast into a REFRESH_NEW_MSG message.
 */
package com.lorretec.eweixin.portalUI.chatGroup.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *  群通知消息的管理界面
 */
public class GroupMsgMangerActvity extends TitleManageActivity {
    private static final String TAG = GroupMsgMangerActvity.class.getSimpleName();
    /**
     * Confirmation dialog for clearing; kept in a field so the CLEAR_LIST result and the cancel
     * button can dismiss it.
     */
    private CheckPassWordDialog mClearDialog=null;
    private ListView mListVeiw;
    private List<GroupNotifyInfo> mData;
    private GroupMsgMangerAdapter mAdapter;
    private InnerReceiver receiver;
    private Button mRefreshBtn;
    /**
     * Message codes for handler; FAIL is shared by loading and clearing, so both failures show the
     * same toast.
     */
    private final static int REFRESH_LIST=1;
    private final static int CLEAR_LIST=2;
    private final static int FAIL=3;
    private final static int REFRESH_NEW_MSG=4;
    /**
     * Id of the first entry of the last loaded list, or -1 if no non-empty list has been loaded
     * yet.
     */
    private int mCurrentMaxId=-1;
    /**
     * Created on the main thread, so results posted from background threads are applied to the
     * views there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the waiting dialog first, including REFRESH_NEW_MSG, which
            // never opened one.
            WaittingDialog.endWaittingDialog();
            switch (msg.what)
            {
                case REFRESH_LIST:
                    List<GroupNotifyInfo> groupNotifyInfos = (List<GroupNotifyInfo>)msg.obj;
                    // An empty or null list keeps the previous mCurrentMaxId.
                    if(groupNotifyInfos!=null && groupNotifyInfos.size()>0){
                        mCurrentMaxId=groupNotifyInfos.get(0).id;
                    }
                    mAdapter.setData((List<GroupNotifyInfo>)msg.obj);
                    // A completed load hides the new-message button and then marks the
                    // notifications read, so they are marked only after the list has been shown.
                    if(mRefreshBtn.getVisibility()==View.VISIBLE){
                        mRefreshBtn.setVisibility(View.GONE);
                    }
                    markReaded();
                    break;
                case  CLEAR_LIST:
                    if (mClearDialog != null) {
                        mClearDialog.dismiss();
                    }
                    mAdapter.setData(new ArrayList<GroupNotifyInfo>());
                    break;
                case FAIL:
                    CustemToast.showLongToast(context,
                            context.getString(R.string.m03_add_group_fail),
                            CustemToast.AlertType.IMAGE_FILE);
                    break;
                case REFRESH_NEW_MSG:
                    // The receiver defaults arg1 to 2 when the extra is missing, so only an
                    // explicit 1 shows the refresh button; any other value changes nothing.
                    boolean isNewSysNotify=(msg.arg1==1)?true:false;
                    if(isNewSysNotify){
                        mRefreshBtn.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_group_message_manager);
        setPlusIconText(getString(R.string.m03_add_group_manager_clear));
        initUI();
        setTitleName(getString(R.string.m03_add_group_manager_title));
        // initUI must run before refreshData, because the handler's result uses the mAdapter and
        // mRefreshBtn created there.
        refreshData();
        initReceiver();
    }

    private void initReceiver(){
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.sysnotify.group");
        context.registerReceiver(receiver, filter);
    }

    public void markReaded(){
        new Thread(){
            @Override
            public void run() {
                // Runs off the main thread; on code 0 it sends the group broadcast with false, and
                // on any other code it only logs the failure.
                int reslutcode=GroupNotifyModule.getInstance().readSysNotify();
                if(reslutcode==0){//成功
                    Log.debug(TAG,"GroupMsgMangerActvity markReaded suc");
                    BroadcastSender.getInstance().sendNewSysnotifyGroupBC(false);
                }else{
                    Log.error(TAG,"GroupMsgMangerActvity markReaded fail reslutcode "
                        +reslutcode);
                }
            }
        }.start();
    }

    private void getData(){
        // Without a network or a CONNECT state on the command connection, nothing is fetched and
        // no waiting dialog is shown, so the list stays as it was.
        if(!NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance()
                .getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(context,
                    context.getString(R.string.m03_add_group_no_network),
                    CustemToast.AlertType.DEFAULT_NOTHING);
            return;
        }else {
            WaittingDialog.initWaittingDialog(context,"");
            new Thread() {
                @Override
                public void run() {
                    // mData is replaced from the background thread; a null result is reported as
                    // FAIL, while any list, even an empty one, is passed on as REFRESH_LIST.
                    mData = GroupNotifyModule.getInstance().getGroupNotifyInfoList();
                    Message msg = Message.obtain();
                    if (mData != null) {
                        msg.what = REFRESH_LIST;
                        msg.obj = mData;
                    } else {
                        msg.what = FAIL;
                    }
                    handler.sendMessage(msg);
                }
            }.start();
        }
    }

    private void initUI(){
        mRefreshBtn=(Button)findViewById(R.id.new_msg_btn);
        mListVeiw=(ListView)findViewById(R.id.notify_list);
        // The adapter starts with an empty list; later loads hand their lists to it through
        // setData.
        mData = new ArrayList<GroupNotifyInfo>();
        mAdapter = new GroupMsgMangerAdapter(context, mData,this);
        mListVeiw.setAdapter(mAdapter);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
    }

    public void refreshData(){
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        // The dialog is built with setShowEdit(false), so the editText passed to onSureClick is
        // not used.
        mClearDialog= new CheckPassWordDialog(this,
                R.style.check_dialog, 0);
        mClearDialog.setTitleStr(getString(R.string.m03_search_add_group_window_tip))
                .setMessage(getString(R.string.m03_search_add_group_window_clear_tip))
                .setShowEdit(false)
                .setClickListener(
                        new CheckPassWordDialog.OnPopuClickListener() {
                            @Override
                            public void onSureClick(CheckPassWordDialog cpwd, String editText) {
                                // Confirming does not dismiss the dialog here; handler dismisses
                                // it when CLEAR_LIST arrives.
                                clearMsg();
                            }
                            @Override
                            public void onCancelClick() {
                                mClearDialog.dismiss();
                            }
                        }).show();
    }

    private void clearMsg(){
        if(!NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance()
                .getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(context,
                    context.getString(R.string.m03_add_group_no_network),
                    CustemToast.AlertType.DEFAULT_NOTHING);
        }else {
            WaittingDialog.initWaittingDialog(context,"");
            new Thread() {
                @Override
                public void run() {
                    int retcode;
                    // -1 means no list has supplied an id yet, so the clearSysNofiy overload
                    // without a bound is used instead.
                    if(mCurrentMaxId!=-1){
                        int maxId = mCurrentMaxId;
                        retcode = GroupNotifyModule.
                                getInstance().clearSysNofiy(maxId);
                    }else{
                         retcode = GroupNotifyModule.
                                getInstance().clearSysNofiy();
                    }

                    Message msg= Message.obtain();
                    // Only code 0 empties the adapter; any other code keeps the entries and shows
                    // the FAIL toast.
                    if(retcode==0){
                        msg.what =CLEAR_LIST;
                    }else{
                        msg.what =FAIL;
                    }
                    handler.sendMessage(msg);
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting receiver to null guards against unregistering it a second time.
        if(receiver!=null){
            unregisterReceiver(receiver);
            receiver=null;
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Only the group notify action is handled; its isnew extra is forwarded as arg1 for
            // the main thread to read.
            if            (act.equals("cn.com.cyrotor.learning.eweixin.sysnotify.group")) {
                Message msg= Message.obtain();
                msg.what =REFRESH_NEW_MSG;
                msg.arg1=intent.getIntExtra("cn.com.cyrotor.learning.eweixin.sysnotify.isnew", 2);
                handler.sendMessage(msg);
            }
        }
    }
}
