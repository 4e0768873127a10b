/*
 * Shows the detail page of one public service, picked by the "SID" intent extra, and lets the user
 * follow or unfollow it, turn its message notifications on or off, and open its chat. Server calls
 * run on plain worker threads. Each thread posts its result code to innerHandler, which closes the
 * waiting dialog and updates the views on the UI thread. InnerReceiver forwards detail and icon
 * change broadcasts for the same sid to that handler. initView opens a Service chat session, and
 * onDestroy deletes it again if it holds no messages and no draft.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * Setup runs in childOnCreate: initView builds the view and the session state first, then the
 * broadcast receiver is registered.
 */
public class FollowPublicServActivity extends TitleManageActivity {
    private final String TAG = "FollowPublicServActivity";
    private TextView detailContent;
    private ImageView msgSwitch;
    private LinearLayout showHistoryLine,showMsgLine,receiverMsgContorlLine;
    private ImageView publicServIcon;
    private InnerReceiver receiver;
    /**
     * Defaults to 0 when the intent carries no "SID" extra. The receiver matches broadcasts
     * against this value and the follow calls send it.
     */
    private int sid;     //公共服务ID
    ChatSession chatSession;
    /**
     * The switch state shown to the user. A click flips it before the server call, and the
     * CHANGE_MSG_SETTING branch flips it back if the call returns nonzero.
     */
    boolean receiverFlag;
    /**
     * Copied from the chat session in initView. A negative value makes the switch click show a
     * toast and stop before any server call.
     */
    private int serverSessionID;
    /**
     * Key of the Service session opened in initView. It is used by the notify setting call and by
     * the cleanup in onDestroy.
     */
    private String localSessionID;
    
    /**
     * innerHandler tells results apart by these codes, 0 to 4, in one if-else chain, so each must
     * stay distinct.
     */
    private final int FOLLOW_PUBLIC = 0; //已关注公共服务
    private final int UNFOLLOW_PUBLIC = 1;   //取消关注公共服务
    
    
    
    private final int PUBLICSERV_DETAIL_CHANGE_BACK = 2;
    private final int PUBLICSERV_ICON_CHANGE_BACK = 3;
    private final int CHANGE_MSG_SETTING = 4;
    
    /**
     * These are compared against the result codes of the unfollow and notify setting calls, not
     * used as message codes.
     */
    private final int SINGLE_AUTHORIZATION_CANCEL=413;//公众号授权被取消
    private final int SINGLE_NOT_EXIST=415;//关注公众号时，发现并无此公众号
    
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.public_serv_detail);
        initView();
        
        // Listens for both change actions. The matching unregisterReceiver call is in onDestroy.
        receiver=new InnerReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvIconChange");
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange");
        registerReceiver(receiver, filter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
        // Any exception from the session lookup or cleanup is swallowed, so teardown still
        // completes.
        try{
            ChatSession chatSession = ChatModule.getInstance().getSessionInfo(localSessionID);
            boolean conversationIsEmpty = ChatModule.getInstance().sessionMessageIsNull(localSessionID);//true:会话为空，false:会话不为空
            
            // The session is deleted only when it has no messages and its draft equals "". For
            // example, a user who opens the page and leaves without chatting leaves no empty
            // conversation behind. A draft of "hi" keeps it.
            if(conversationIsEmpty && chatSession.draft.equals("")){
                ChatModule.getInstance().deleteChatSession(localSessionID, 0);
            }
        }catch(Exception ex){}
    }
    
    /**
     * Only broadcasts whose sid extra equals this page's sid are passed on. A missing extra reads
     * as 0, so it matches only when the page's own sid is also 0.
     */
    public class InnerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.error(TAG, "onReceive(Action="+intent.getAction()+")");
           if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange")){
               int sId = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
               if(FollowPublicServActivity.this.sid == sId){
                   // The sid is boxed into msg.obj as an Integer. handleMessage casts it back with
                   // (Integer).
                   Message msg = innerHandler.obtainMessage();
                   msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
                   msg.obj = sId;
                   innerHandler.sendMessage(msg);
               }
           }else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvIconChange")){
               int sId = intent.getIntExtra("eweixin.publicSrvIconChange.sid", 0);
               
               if(FollowPublicServActivity.this.sid == sId){
                   Message msg = innerHandler.obtainMessage();
                   msg.what = PUBLICSERV_ICON_CHANGE_BACK;
                   msg.obj = sId;
                   innerHandler.sendMessage(msg);
               }
           }
        }
    }
    
    
    @Override
    protected void onClickBack() {
        super.onClickBack();
        // The activity is closed after the base class has handled the back click.
        this.finish();
    }
    
    /**
     * 初始化页面元素
     */
    private void initView(){
        Intent intent =this.getIntent();
        sid = intent.getIntExtra("SID", 0);
        String serviceName = intent.getStringExtra("NAME");
        
        // Opens, or reuses, the Service session for this sid. The server and local ids copied from
        // it drive the notify switch and onDestroy.
        chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, sid,serviceName, false);
        serverSessionID = chatSession.serverSessionId;
        localSessionID = chatSession.localSessionId;
        setBackBg(getResources().getDrawable(R.drawable.back_selector));//设置标题栏返回图标
        //标题栏显示
        setTitleName(getResources().getString(R.string.m03_l_detail));
        
        showHistoryLine = (LinearLayout)findViewById(R.id.show_history);
        showMsgLine = (LinearLayout)findViewById(R.id.show_msg);
        
        receiverMsgContorlLine = (LinearLayout)findViewById(R.id.receive_msg);
        msgSwitch =(ImageView)findViewById(R.id.msg_switch);
        // The starting position of the switch is read from PublicServiceModule for this sid.
        receiverFlag = PublicServiceModule.getInstance().getMessageSwitchPublicSrv(sid);
        
        if(receiverFlag){
            msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
        }else{
            msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
        }
        msgSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FollowPublicServActivity.this.serverSessionID < 0){
                    CustemToast.showToast(FollowPublicServActivity.this, "会话不存在!");
                    return ;
                }   
                
                // The switch is flipped at once so the UI responds. The handler restores it if the
                // server rejects the change.
                receiverFlag = !receiverFlag;
                if(receiverFlag){
                    msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
                }else{
                    msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
                }
                
                //弹框等待
                WaittingDialog.initWaittingDialog(FollowPublicServActivity.this, getResources().getString(R.string.m03_waiting));
                new Thread(){
                    @Override
                    public void run(){
                        // The value sent is the "notify off" flag, so it is the inverse of the
                        // switch. Turning the switch on (receiverFlag true) sends false. The
                        // return code travels to the handler in arg1.
                        int retCode = ChatModule.getInstance().setSessionMsgNotifyOff(localSessionID, serverSessionID, !receiverFlag);
                        Message message = innerHandler.obtainMessage();
                        message.what = CHANGE_MSG_SETTING;
                        message.arg1 = retCode;
                        innerHandler.sendMessage(message);
                    }
                }.start();
            }
        });
        
        showMsgLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the chat screen is started, so the stack change applies first
                // and KKPublicChatActivity is then launched from this activity's context.
                ActivityManager.getInstance().backToSecond();
                PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(sid);
                
                Intent intent=new Intent();
                intent.setClass(FollowPublicServActivity.this, KKPublicChatActivity.class);
                // The local id of the Service session is what the chat screen gets as "sessionID".
                // "typeId" repeats the sid alongside "SID".
                ChatSession chatsession=ChatModule.getInstance().startChatSession(EMessageSessionType.Service, srv.sid,srv.name,false);
                ChatModule.getInstance().startChatSession(EMessageSessionType.SigService, srv.sid,"",false);//如果没有就创建
                intent.putExtra("sessionID", chatsession.localSessionId);
                intent.putExtra("SID", srv.sid);
                intent.putExtra("NAME", srv.name);
                intent.putExtra("DESCS", srv.descs);
                intent.putExtra("sessionType",3);
                intent.putExtra("typeId",srv.sid);
                startActivity(intent);
            }
        });
        
        //关注/取消按钮
        Button btnFollow = (Button)findViewById(R.id.public_btn_follow);
        //公共服务详情
        detailContent =(TextView)findViewById(R.id.public_serv_content);   
        // The text starts from the "DESCS" extra. A detail change broadcast later replaces it with
        // the descs read from PublicServiceModule.
        detailContent.setText(getIntent().getStringExtra("DESCS"));//设置公共服务详情
        //公共服务标题
        TextView view =(TextView)findViewById(R.id.public_serv_tilte);
        //公共服务名称
        TextView publicServName =(TextView)findViewById(R.id.public_serv_name);
        publicServName.setText(serviceName);
        //公共服务ICON
        publicServIcon =(ImageView)findViewById(R.id.public_item_icon);
        // The icon bitmap is wrapped in a BitmapDrawable and set as the view background. The icon
        // change branch of the handler repeats this step.
        publicServIcon.setBackgroundDrawable(new BitmapDrawable(PublicServiceModule.getInstance().getPublicServiceIcon(sid)));
        btnFollow.setTextColor(Color.parseColor("#ffffff"));
        // Read once from the intent and final because the button listener captures it. It never
        // changes while the page is open, so a successful follow closes the activity instead of
        // flipping the button.
        final boolean followOrNot = getIntent().getBooleanExtra("FOLLOWORNOT", false);
        //根据是否关注显示按钮
        if(followOrNot){
            btnFollow.setText(getResources().getString(R.string.m03_public_servic_unfollow));
            btnFollow.setBackgroundResource(R.drawable.red_button);
            showMsgLine.setVisibility(View.VISIBLE);
            
            receiverMsgContorlLine.setVisibility(View.VISIBLE);
            
        }else{
            btnFollow.setText(getResources().getString(R.string.m03_public_servic_follow));
            btnFollow.setBackgroundResource(R.drawable.green_button);
            
            showMsgLine.setVisibility(View.GONE);
            
            receiverMsgContorlLine.setVisibility(View.GONE);
        }
        PublicSrv  publicSrv=PublicServiceModule.getInstance().getPublicSrv(sid);
        // For a service marked isForce, the follow button is hidden, so it can be neither followed
        // nor unfollowed from this page.
        if(publicSrv.isForce){
            btnFollow.setVisibility(View.GONE);
        }
        //关注按钮动作
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!followOrNot){ //未关注
                    // Both actions first check the command connection. If it is not CONNECT, only
                    // the connect-fail tip is shown and no thread starts.
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if(connState != CommunicatorManagerInterface.ConnState.CONNECT){
                        CenterWindowTips alertView = new CenterWindowTips(FollowPublicServActivity.this);
                        alertView.setContentStr(getResources().getString(R.string.m03_connect_fail));
                        alertView.show();
                    }else{
                        WaittingDialog.initWaittingDialog(FollowPublicServActivity.this,
                                getResources().getString(R.string.m03_following));
                        
                        new Thread(new Runnable(){//开启线程关注公共服务
                            @Override
                            public void run() {
                                int result = PublicServiceModule.getInstance().followPublicSrv(sid);
                                Message msg = innerHandler.obtainMessage();
                                msg.what = FOLLOW_PUBLIC;
                                msg.arg1 = result;
                               //延迟1秒
                                innerHandler.sendMessageDelayed(msg,1000);
                            }
                        }).start();
                    }
                }else { //已经关注
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if(connState != CommunicatorManagerInterface.ConnState.CONNECT){
                        CenterWindowTips alertView = new CenterWindowTips(FollowPublicServActivity.this);
                        alertView.setContentStr(getResources().getString(R.string.m03_connect_fail));
                        alertView.show();
                    }else{
                        PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                        CenterWindowTips alertView= new CenterWindowTips(FollowPublicServActivity.this);
                        // The prompt is the confirm string followed by the service name in single
                        // quotes and " ?". The service is re-read by sid so the current name is
                        // used.
                        alertView.setContentStr(getResources().getString(R.string.m03_confirm_unfollow)+"'"+publicSrv.name+"' ?");
                        alertView.setType(2);
                        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                            @Override
                            public void onSureClick() {
                                WaittingDialog.initWaittingDialog(FollowPublicServActivity.this,
                                        getResources().getString(R.string.m03_unfollowing));
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The unfollow call runs only after the user confirms. Its
                                        // result is posted at once, with no delay.
                                        int result = PublicServiceModule.getInstance().unfollowPublicSrv(sid);
                                        Message msg = innerHandler.obtainMessage();
                                        msg.what = UNFOLLOW_PUBLIC;
                                        msg.arg1 = result;
                                        innerHandler.sendMessage(msg);
                                    }
                                }).start();
                            }
                            @Override
                            public void onCancelClick() {
                            }
                        });
                      alertView.show();
                    }
                }
            }
        });
    }
    
    //内部handler 
    private Handler innerHandler =new Handler(){
        // Created at field initialisation on the UI thread, so every branch runs there and may
        // touch views directly. Each branch is chosen by msg.what.
        @Override
        public void handleMessage(Message msg) {
            if(msg.what ==FOLLOW_PUBLIC){//关注公共服务
                WaittingDialog.endWaittingDialog();
                // Only 0 counts as a successful follow. Any other code shows the connect-fail text
                // with the code in brackets, e.g. a result of 7 shows "...[7]", and the page stays
                // open.
                if(msg.arg1 == 0){ //关注公共服务
                    CustemToast.showToast(FollowPublicServActivity.this, 
                            getResources().getString(R.string.m03_public_service_follow_succ)); 
                    Intent intent = getIntent();
                    // The original intent is returned so the caller can read its extras.
                    setResult(RESULT_OK, intent);
                    FollowPublicServActivity.this.finish();
                }else{  //关注公共服务失败
                    CenterWindowTips alertView = new CenterWindowTips(FollowPublicServActivity.this);
                    alertView.setContentStr(getResources()
                            .getString(R.string.m03_connect_fail)+"["+msg.arg1+"]");
                    alertView.show();
                }
            }else if(msg.what == UNFOLLOW_PUBLIC){ //取消关注公共服务
                WaittingDialog.endWaittingDialog();
                // Three codes count as a finished unfollow: 0, SINGLE_AUTHORIZATION_CANCEL and
                // SINGLE_NOT_EXIST. Any other code shows the connect-fail tip with the code and
                // keeps the page.
                if(msg.arg1 == 0 || msg.arg1==SINGLE_AUTHORIZATION_CANCEL||msg.arg1==SINGLE_NOT_EXIST){ 
                    CustemToast.showToast(FollowPublicServActivity.this, 
                            getResources().getString(R.string.m03_public_service_unfollow_succ));  
                    // The result intent is new and carries no extras, unlike the follow branch.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    // finish() only schedules the close, so the session cleanup and the stack
                    // change below still run within this call.
                    FollowPublicServActivity.this.finish();
                    //删除单人公共号、多人公共号的会话列表
                    ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                    ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);
                    //清除activity的堆栈
                    ActivityManager.getInstance().backToSecond();
                }else{  //取消关注公共服务失败
                    CenterWindowTips alertView = new CenterWindowTips(FollowPublicServActivity.this);
                    alertView.setContentStr(getResources()
                            .getString(R.string.m03_connect_fail)+"["+msg.arg1+"]");
                    alertView.show();
                }
            }else if(msg.what == PUBLICSERV_DETAIL_CHANGE_BACK){
                // The id comes from the broadcast, but the text is re-read from
                // PublicServiceModule rather than taken from the intent.
                int sId = (Integer)msg.obj;
                PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(sId);
                detailContent.setText(srv.descs);//设置公共服务详情
            }else if(msg.what == PUBLICSERV_ICON_CHANGE_BACK){
                int sId = (Integer)msg.obj;
                PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(sId);
                //公共服务ICON
                publicServIcon.setBackgroundDrawable(new BitmapDrawable(PublicServiceModule.getInstance()
                                                .getPublicServiceIcon(srv.sid)));
                
            }else if(msg.what == CHANGE_MSG_SETTING){
                WaittingDialog.endWaittingDialog();
                int retCode = msg.arg1;
                // A return code of 0 leaves the optimistic switch state as it is. A code of 413 or
                // 415 destroys both the Service and SigService sessions and calls
                // backToNActivity(2). Any other nonzero code shows the no-network toast.
                if(retCode != 0){
                    if(msg.arg1==FollowPublicServActivity.this.SINGLE_AUTHORIZATION_CANCEL){
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);
                        
                        CustemToast.showLongToast(context, getResources().getString(R.string.m03_public_service_authorization_cancel), CustemToast.AlertType.IMAGE_FILE);
                        ActivityManager.getInstance().backToNActivity(2);
                    }else if(msg.arg1==FollowPublicServActivity.this.SINGLE_NOT_EXIST){//删除单人公共号和多人公共号的会话
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);
                        
                        CustemToast.showLongToast(context, getResources().getString(R.string.m03_public_service_not_exist), CustemToast.AlertType.IMAGE_FILE);
                        ActivityManager.getInstance().backToNActivity(2);
                    }else
                        CustemToast.showLongToast(FollowPublicServActivity.this, getResources().getString(R.string.m03_no_network_connection), CustemToast.AlertType.IMAGE_FILE);
                    
                    // Every nonzero result undoes the flip made on click. Example: the switch was
                    // on, the user tapped it (receiverFlag becomes false), the server returns 1,
                    // so receiverFlag becomes true again and the on image is restored.
                    receiverFlag = !receiverFlag;
                    if(receiverFlag){
                        msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
                    }else{
                        msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
                    }
                }
            }
        }
    };
}
