/*
 * Runs the PC-management screen: it toggles whether new-message notices reach the phone while the
 * PC is online, opens a chat with the user's own PC, opens device info, and logs the PC out. Each
 * remote call runs on a plain worker thread behind a waiting dialog and posts its integer return
 * code to the shared handler, which treats 0 as success, closes the dialog and updates the UI on
 * the main thread. The field preMsgHint holds the last confirmed notice setting, and the checkbox
 * is kept as its inverse, so checked means notices are off. A broadcast receiver closes the page
 * once the PC is reported as not online.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BlurBuilder;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 电脑管理
 */
public class PCControlActivity extends TitleManageActivity{
    public static final String TAG = "PCControlActivity";
    /**
     * Base for the handler's message codes, giving 10001 for the notice switch and 10002 for the
     * PC logout.
     */
    public static final int HANDLE_MASK = 10000;

    /**
     * 切换接受通知设置
     */
    public final static int SWITCH_MSG_HINT = HANDLE_MASK + 1;

    /**
     * 退出所有pc登陆
     */
    public final static int KICK_OFF_PC = HANDLE_MASK + 2;


    ImageView msgNoticeImage;

    /**
     * Together with msgNoticeImage, its background is swapped by setMsgNoticeBackgroudState
     * according to the notice setting.
     */
    ImageView pcBgImage;
    ImageView pcBgVagueImage;
    CheckBox switchBtn;
    TextView kickOffPC;
    LinearLayout msgNoticeLine;
    LinearLayout pcChatLine;
    LinearLayout deviceLine;
    FrameLayout pcBgFrameLayout;
    /**
     * Last notice setting confirmed by UserSettingModule; listeners compare the checkbox against
     * its inverse to tell user toggles from programmatic ones.
     */
    boolean preMsgHint = false;

    /**
     * Set to this activity in initUI; listeners cast it to Activity for the dialogs and use it for
     * toasts and intents.
     */
    Context context;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_setting_pccontrol_activity);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the status bar is translucent, so the divider view below is
            // given the status bar height to push the content beneath it.
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        TextView status = (TextView) findViewById(R.id.divider);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status.getLayoutParams();
        params.height = AndroidUtil.getStatusBarHeight(this);
        status.setLayoutParams(params);
        initUI();
        // Must follow initUI, which looks up pcBgVagueImage and pcBgFrameLayout; before that both
        // fields are null.
        applyBlur();
    }

    /**
     * 背景图片模糊设置
     */
    private void applyBlur() {
        // The frame layout is rendered into a blurred bitmap for the overlay image, and the frame
        // itself is only made visible when BlurBuilder reports its blur flag set.
        pcBgVagueImage.setImageBitmap(BlurBuilder.blur(pcBgFrameLayout));

        if(BlurBuilder.isBlurFlag()){
            pcBgFrameLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created during construction with the no-argument constructor, so it is bound to the main
     * thread's Looper and the worker threads' results are handled there.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(final Message msg) {
            // Dismissed first so the waiting dialog closes for every outcome of either request.
            WaittingDialog.endWaittingDialog();
            if(msg.what == SWITCH_MSG_HINT){
                int retCode = msg.arg1;
                // On failure preMsgHint stays unchanged and the checkbox is reset to the inverse
                // of the stored setting; e.g. if preMsgHint is true, it goes back to unchecked,
                // the listener sees isChecked false, and its guard stops a new request.
                if(retCode != 0){
                    switchBtn.setChecked( !UserSettingModule.getInstance().getNewMsgHintWhenPCOnline()  );
                    setMsgNoticeBackgroudState( UserSettingModule.getInstance().getNewMsgHintWhenPCOnline() );
                    CustemToast.showToast(PCControlActivity.this.context, PCControlActivity.this.context.getResources().getString(R.string.m02_communicate_failed)+" retCode : "+retCode );
                }else{
                    //设置背景
                    preMsgHint = UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
                    switchBtn.setChecked( !preMsgHint );
                    setMsgNoticeBackgroudState(preMsgHint);
                }
            }else if(msg.what == KICK_OFF_PC){
                int retCode = msg.arg1;
                // A successful logout leaves nothing to manage, so the page closes; any non-zero
                // code is shown in a toast.
                if(retCode == 0 ){
                    PCControlActivity.this.finish();
                }else{
                    CustemToast.showToast(PCControlActivity.this.context, PCControlActivity.this.context.getResources().getString(R.string.m02_communicate_failed)+" retCode : "+retCode );
                }
            }
        }
    };
    /**
     * Kept as a field so onDestroy can unregister it.
     */
    BroadcastReceiver receiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if the activity is destroyed before initUI registered the receiver.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }


    void initUI(){
        context = this;

        receiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.pcUserStateChange")){
                User.PCState pcState = (User.PCState)intent.getSerializableExtra("easyMI.userPCState");
                //电脑不在线时关闭本页面
                if(pcState != User.PCState.ONLINE){
                    finish();
                }
            }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.pcUserStateChange");
        registerReceiver(receiver,filter);

        TextView back = (TextView)findViewById(R.id.pc_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchBtn = (CheckBox)findViewById(R.id.switch_btn);
        kickOffPC = (TextView)findViewById(R.id.kick_pc);
        msgNoticeLine = (LinearLayout)findViewById(R.id.msg_notice_line);
        pcChatLine = (LinearLayout)findViewById(R.id.pc_chat_line);
        deviceLine = (LinearLayout)findViewById(R.id.device_info_line);
        msgNoticeImage = (ImageView)findViewById(R.id.image);
        pcBgImage = (ImageView)findViewById(R.id.pc_bg_image);
        pcBgVagueImage = (ImageView)findViewById(R.id.pc_vague_bg);
        pcBgFrameLayout = (FrameLayout)findViewById(R.id.framelayout_bg);

        // Read once here; later changes come back through the handler.
        preMsgHint = UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();

        //设置背景
        setMsgNoticeBackgroudState(preMsgHint);

        //和我的电脑的会话入口需要参数控制
        if( !UserSettingModule.getInstance().openMyPCSession() ){
            // The chat-with-my-PC entry is shown only when the user setting allows that session.
            pcChatLine.setVisibility(View.GONE);
        }

        //设备绑定入口需要参数控制
        String bindMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
        // A missing config value or "0" hides the device entry; any other value, such as "1",
        // shows it.
        if( bindMode == null || "0".equals(bindMode) ){
            deviceLine.setVisibility(View.GONE);
        }else{
            deviceLine.setVisibility(View.VISIBLE);
        }

        msgNoticeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheet actionSheet = new ActionSheet((Activity) PCControlActivity.this.context);
                String cancler = PCControlActivity.this.getResources().getString(R.string.m05_str_system_cancel);

                String title = null;
                String btnText = null;
                // With notices off the sheet offers to turn them on; with notices on it offers to
                // turn them off and draws the text red.
                if(preMsgHint == false){
                    title = PCControlActivity.this.getResources().getString(R.string.m05_str_msg_unlock_prompt_content);
                    btnText = PCControlActivity.this.getResources().getString(R.string.m05_str_system_receive_notification);
                }else{
                    title = PCControlActivity.this.getResources().getString(R.string.m05_str_msg_lock_prompt_content);
                    btnText = PCControlActivity.this.getResources().getString(R.string.m05_str_system_close_notification);
                    actionSheet.setTextColor(0xFFFF4D4D);
                }
                actionSheet.setTitle(title);
                String[] menuStr = new String[2];
                menuStr[0] = btnText;
                menuStr[1] = cancler;
                // Two entries: index 0 is the action and index 1, passed as menuStr.length-1, is
                // cancel.
                actionSheet.addMenu(menuStr,menuStr.length-1);
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Only the action entry starts a request; choosing cancel does nothing.
                        if(pos == 0){
                            WaittingDialog.initWaittingDialog(PCControlActivity.this.context,PCControlActivity.this.context.getResources().getString(R.string.m02_communicating));
                            new Thread(){
                                public void run() {
                                    // Requests the opposite of preMsgHint; the checkbox and
                                    // backgrounds are only updated when the handler gets the
                                    // result.
                                    int retCode = UserSettingModule.getInstance().setNewMsgHintWhenPCOnline(preMsgHint == false?true:false);
                                    Message msg = handler.obtainMessage();
                                    msg.what = SWITCH_MSG_HINT;
                                    msg.arg1  = retCode;
                                    handler.sendMessage(msg);
                                };
                            }.start();
                        }
                    }
                });
                actionSheet.show();
            }
        });
        pcChatLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User currUser = UserManager.getInstance().getCurrUser();
                // Opens a P2P session whose peer is the current user's own id, titled with the
                // my-PC string, and passes its local session id to the chat screen.
                ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, currUser.getUserId(), PCControlActivity.this.context.getResources().getString(R.string.m01_str_session_mypc), false);
                Intent intent = new Intent(PCControlActivity.this.context,KKChatMessageActivity.class);
                intent.putExtra("sessionID",chatsession.localSessionId);
                intent.putExtra("fromContact",true);
                PCControlActivity.this.startActivity(intent);
            }
        });
        deviceLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the device info screen with no extras.
                Intent intent = new Intent(PCControlActivity.this.context,MySettingDeviceInfo.class);
                PCControlActivity.this.startActivity(intent);
            }
        });
        // Set before the listener is attached so this initial state triggers no request.
        switchBtn.setChecked(preMsgHint==true?false:true);
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                Log.info(TAG,"切换PC接收消息选项 isChecked : "+isChecked );
                // Acts only when the new state differs from the inverse of preMsgHint, i.e. a user
                // toggle; e.g. preMsgHint true and the box becoming checked gives true != false,
                // so it proceeds, while programmatic resets to !preMsgHint fail this test.
                if(preMsgHint != !isChecked){
                    // Checking turns notices off and needs confirmation first; unchecking turns
                    // them on and sends the request at once.
                    if(isChecked){
                        CenterWindowTips alertView = new CenterWindowTips((Activity) PCControlActivity.this.context);
                        alertView.setContentStr(getResources().getString(R.string.m05_str_msg_lock_prompt_content));
                        alertView.setType(2);
                        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                            @Override
                            public void onSureClick() {
                                WaittingDialog.initWaittingDialog(PCControlActivity.this.context,PCControlActivity.this.context.getResources().getString(R.string.m02_communicating));
                                new Thread(){
                                    public void run() {
                                        // isChecked is true on this path, so this always requests
                                        // notices off.
                                        int retCode = UserSettingModule.getInstance().setNewMsgHintWhenPCOnline(!isChecked);
                                        Message msg = handler.obtainMessage();
                                        msg.what = SWITCH_MSG_HINT;
                                        msg.arg1  = retCode;
                                        handler.sendMessage(msg);
                                    };
                                }.start();
                            }

                            @Override
                            public void onCancelClick() {
                                // Declining unchecks the box again; the resulting callback fails
                                // the guard because it restores the inverse of preMsgHint.
                                switchBtn.setChecked( !isChecked );
                            }
                        });
                        alertView.show();
                    }else{
                        WaittingDialog.initWaittingDialog(PCControlActivity.this.context,PCControlActivity.this.context.getResources().getString(R.string.m02_communicating));
                        new Thread(){
                            public void run() {
                                // isChecked is false on this path, so this requests notices on.
                                int retCode = UserSettingModule.getInstance().setNewMsgHintWhenPCOnline(!isChecked);
                                Message msg = handler.obtainMessage();
                                msg.what = SWITCH_MSG_HINT;
                                msg.arg1  = retCode;
                                handler.sendMessage(msg);
                            };
                        }.start();
                    }
                }
            }
        });
        kickOffPC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before logging out every PC session.
                CenterWindowTips alertView = new CenterWindowTips((Activity)context);
                alertView.setContentStr(getResources().getString(R.string.m02_l_exit_pc_launch));
                alertView.setType(2);
                alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                    @Override
                    public void onSureClick() {
                        WaittingDialog.initWaittingDialog(PCControlActivity.this.context,PCControlActivity.this.context.getResources().getString(R.string.m02_communicating));
                        new Thread(){
                            public void run() {
                                // Runs on the worker thread; the return code reaches the handler
                                // as KICK_OFF_PC, where 0 closes this page.
                                int retCode = UserManager.getInstance().kickPCOffline();
                                Message msg = handler.obtainMessage();
                                msg.what = KICK_OFF_PC;
                                msg.arg1  = retCode;
                                handler.sendMessage(msg);
                            };
                        }.start();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                alertView.show();
            }
        });

    }

    /**
     * 设置免打扰模式下，背景的切换
     */
    private void setMsgNoticeBackgroudState(boolean flag) {
        // True selects the nor drawables and false the on drawables, always switching both images
        // together.
        if(flag){
            msgNoticeImage.setBackground(getResources().getDrawable(R.drawable.phone_no_sound_anx_nor));
            pcBgImage.setBackground(getResources().getDrawable(R.drawable.big_pc_bg_anx_nor));
        }else{
            msgNoticeImage.setBackground(getResources().getDrawable(R.drawable.phone_no_sound_anx_on));
            pcBgImage.setBackground(getResources().getDrawable(R.drawable.big_pc_bg_anx_on));
        }

    }
}
