/*
 * Runs the app's main tabbed screen. It builds one bottom tab and one fragment per function plugin
 * from FunctionPluginModule, then shows and hides those fragments in a single container as tabs
 * are picked. Broadcast receivers registered in childOnCreate and removed in onDestroy handle
 * notification taps, config refreshes, external share requests and sync progress, and route each
 * to chat, public-service or to-do screens. Fragments call the MainUIController methods to toggle
 * bars and badges or to start actions such as opening a chat, scanning a QR code or sharing a URL.
 * Blocking work runs off the main thread and reports back through the shared handler, whose
 * message codes choose the follow-up UI.
 */
package com.lorretec.eweixin.portalUI.main;

import KK.EContentType;
import KK.EMessageSessionType;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.QRCodeResultManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.CreateGroupActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.PhoneMeetingView;
import com.lorretec.eweixin.portalUI.chat.SessionManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
import com.lorretec.eweixin.portalUI.publicservice.AddPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureEntryView;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.HorizontalProgressBar;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CommonHitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KKMainActivity extends EWeixinManagedActivity implements MainUIController, View.OnClickListener {
    public static final String TAG = "KKMainActivity";
    /**
     * Set in initUI; every tab switch, and the teardown in checkPageConfig, builds its transaction
     * from this manager.
     */
    FragmentManager fragmentManager = null;
    /**
     * Set to this activity in initUI. The handler and the chooser callbacks use it, and
     * beginSession and multiVoiceChat cast it to Activity for ChooseUtil.
     */
    Context context = null;
    RelativeLayout titleBar;
    /**
     * Maps plugin id to its FunctionPlugin and is filled by buildTab. initData reads it to give
     * each fragment its data, appCode and startUrl, so buildTab must run before that loop or the
     * lookup comes back null.
     */
    Map<String, FunctionPlugin> moduleInfoMap = new HashMap<String, FunctionPlugin>();
    /**
     * Maps plugin id to its fragment, one per plugin. selectCurrentTab and onClick treat an id as
     * usable only if it is a key here.
     */
    Map<String, BaseFragment> moduleMap = new HashMap<String, BaseFragment>();
    /**
     * Maps plugin id to its inflated tab view. It is filled only when there are two or more
     * plugins, so badge calls and tab icon updates for a single-plugin layout find nothing here.
     */
    Map<String, RelativeLayout> tabViewMap = new HashMap<>();
    /**
     * Records whether each fragment has already been added to the container, so selectCurrentTab
     * adds a fragment once and afterwards only shows or hides it.
     */
    Map<String, Boolean> moduleLoadMap = new HashMap<String, Boolean>();
    /**
     * An empty string means no tab is selected yet. Callers of setTabIcon then fall back to
     * tab_mobile_message, and checkPageConfig resets it so the rebuilt first page goes through the
     * switch path of selectCurrentTab.
     */
    String currentId = "";  //默认打开的tab，通过webAPP remote 处理模块间关系
    boolean firstLoad = true;
    /**
     * Progress bar for the first data sync. onWindowFocusChanged and URLTask show it, and
     * checkSyncFinish hides it once PortalInitor reports no sync in progress.
     */
    HorizontalProgressBar pb = null;
    /**
     * Shown while the dynamic table upgrade is in state 1, either from the dynamictableupdate
     * broadcast or from the check in onWindowFocusChanged.
     */
    HorizontalProgressBar db_processBar = null;
    LinearLayout mainContainer;
    LinearLayout container;
    LinearLayout tabContainter;
    LinearLayout loadingFrame;
    /**
     * Ordered plugin list. Index i gives a tab's position, the suffix of its renamed label id and
     * its skin icon index i + 1.
     */
    ArrayList<FunctionPlugin> moduleList;
    BroadcastReceiver receiver;
    BroadcastReceiver contactInfoReceiver;
    BroadcastReceiver sessionInfoReceiver;
    CommonHitDialog commonHitDialog;
    /**
     * Recipients of the pending URL share. sendShareUrl sets it before URLTask starts and
     * doInBackground reads it, so a second share started before the first task reads it replaces
     * the list.
     */
    List<ChatGroupMember> mMemberList;
    LocalBroadcastManager localBroadcastManager;
    protected static final int MAX_CONTENT = 50;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_SCAN_LOGIN = 12347;
    private final static int REQUEST_MASK = 12345;
    private final static int REQUEST_QR = 12346;
    private final static int HANDLE_MASK = 10000;
    /**
     * END_DIALOG through HANDLE_EVENT_CREATE_P2P are the msg.what codes that each pick one branch
     * of handler.handleMessage.
     */
    private static final int END_DIALOG = 10001;
    private static final int HANDLE_EVENT_CREATE_DISCUSS = 10002;
    public static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10003;
    public static final int HANDLE_EVENT_UPDATE_MARKET_UI = 10004;
    private static final int SHOW_ABOVE_LEVEL_GAP_TIP = 10005;
    private static final int HANDLE_EVENT_CREATE_P2P = 10006;

    /**
     * Web user agent, read once in childOnCreate and passed to getUrlInfo when URLTask builds a
     * link card.
     */
    private String mStrUA = "";
    boolean userFirstLogin = false;
    /**
     * Tab configuration string saved by initData; checkPageConfig passes it to isPageConfigChange
     * to decide whether the tabs must be rebuilt.
     */
    String tabStr = "";
    /**
     * Local-broadcast receiver for the finished market download. It queues
     * HANDLE_EVENT_UPDATE_MARKET_UI with the saved path in msg.obj; that handler branch reapplies
     * tab icons and title backgrounds and does not read the path.
     */
    private BroadcastReceiver udateMarketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_market_download_over")) {
                Message msg = handler.obtainMessage();
                msg.what = HANDLE_EVENT_UPDATE_MARKET_UI;
                msg.obj = intent.getStringExtra("kk.local.save.path");
                // The skin refresh runs two seconds after the broadcast rather than at once.
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    };

    public KKMainActivity() {
    }

    /**
     * Reached from the department-sync and session-sync receivers and from a 5-second delayed
     * runnable, so whichever of them arrives after syncing has stopped hides the bar. A failure in
     * hide is logged and dropped.
     */
    void checkSyncFinish() {
        Log.error(TAG, "checkSyncFinish");
        if (!PortalInitor.getInstance().isSyncingData()) {
            try {
                pb.hide();
            } catch (Exception ex) {
                Log.error(TAG, "", ex);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == END_DIALOG) {
                // Sent by URLTask's sending thread after every share message has been sent.
                WaittingDialog.endWaittingDialog();
                CustemToast.showToast(KKMainActivity.this, getResources()
                        .getString(R.string.m01_str_chat_send_finish));
            } else if (msg.what == HANDLE_EVENT_CREATE_P2P){
                // Posted by beginSession when exactly one member was chosen. It opens the P2P chat
                // marked fromContact, and content_tip defaults to an empty string when absent.
                WaittingDialog.endWaittingDialog();
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    String localSessionId = bundle.getString("session_id");
                    String contentTip = bundle.getString("content_tip", "");
                    Intent intent = new Intent(context,KKChatMessageActivity.class );
                    intent.putExtra("sessionID", localSessionId);
                    intent.putExtra("fromContact", true);
                    intent.putExtra("content_tip", contentTip);
                    startActivity(intent);
                }
            } else if (msg.what == HANDLE_EVENT_CREATE_DISCUSS) {
                WaittingDialog.endWaittingDialog();
                // arg1 carries the createChatGroup return code, and obj carries the group that
                // createChatGroup put into the ObjectHolder.
                int retCode = msg.arg1;
                ChatGroup chatgroup = (ChatGroup) msg.obj;
                Log.info("ChatModule", "retCode : " + retCode);
                // On 0 a Discuss session is started for the new group and opened with the tip from
                // the bundle, defaulting to an empty string.
                if (retCode == 0) {
                    ChatSession chatsession = ChatModule.getInstance()
                            .startChatSession(EMessageSessionType.Discuss,
                                    chatgroup.id, chatgroup.name, false);
                    Intent intent = new Intent(context,
                            KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String contentTip = bundle.getString("content_tip", "");
                        intent.putExtra("content_tip", contentTip);
                        startActivity(intent);
                    }
                } else if (retCode == 114) {
                    CustemToast
                            .showToast(
                                    context,
                                    getResources()
                                            .getString(
                                                    R.string.m01_str_chat_discuss_group_name_length_over));
                } else if (retCode == 323) {
                    CustemToast
                            .showToast(
                                    context,
                                    getResources()
                                            .getString(
                                                    R.string.m01_str_chat_discuss_group_member_over));
                } else if (retCode == 801) {
                    ChatSession chatsession = ChatModule.getInstance()
                            .startChatSession(EMessageSessionType.Discuss,
                                    chatgroup.id, chatgroup.name, false);
                    Intent intent = new Intent(context,
                            KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    startActivity(intent);

                } else {
                    CustemToast
                            .showToast(
                                    context,
                                    getResources()
                                            .getString(
                                                    R.string.m01_str_chat_creat_discuss_group_error) + " retCode : " + retCode);
                }
            } else if (msg.what == HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH) {
                // arg1 is the sync return code and arg2 the service id. On success the service is
                // read from PublicServiceModule's cache; a missing entry shows the not-found text
                // with the id, otherwise the follow screen opens with the current follow state.
                WaittingDialog.endWaittingDialog();
                int retCode = msg.arg1;
                int sid = msg.arg2;
                if (retCode == 0) {
                    PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                    if (publicSrv == null) {
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + sid);
                    } else {
                        Intent intent = new Intent(context, FollowPublicServActivity.class);
                        intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(sid));
                        intent.putExtra("NAME", publicSrv.name);
                        intent.putExtra("DESCS", publicSrv.descs);
                        intent.putExtra("SID", sid);
                        startActivity(intent);
                    }
                } else {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode);
                }
            } else if (msg.what == HANDLE_EVENT_UPDATE_MARKET_UI) {
                // Reapplies the skin: tab icons for the current tab, or for the message tab when
                // none is selected, then title backgrounds. The workspace tab gets its wall
                // background instead, and fragments not yet added are skipped.
                if ("".equals(currentId)) {
                    setTabIcon("tab_mobile_message");
                } else {
                    setTabIcon(currentId);
                }
                for (Map.Entry<String, BaseFragment> entry : moduleMap.entrySet()) {
                    if (entry.getValue().isAdded()) {
                        if (entry.getKey().equals("tab_mobile_workspace")){
                            entry.getValue().setWorkSpaceWallBg();
                        }else{
                            entry.getValue().setTitleBg();
                        }
                    }else{
                        Log.debug(TAG, "entry.getValue().is not Added()");
                    }
                }
            }else if (msg.what == SHOW_ABOVE_LEVEL_GAP_TIP) {
                // msg.obj is the tip returned by commonUserLevelLogic, appended to the level
                // message in a one-button dialog (type 1).
                WaittingDialog.endWaittingDialog();
                String contentTip = (String) msg.obj;
                final CenterWindowTips alertView = new CenterWindowTips(KKMainActivity.this);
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
            }
        }
    };

    /**
     * The order of steps matters. db_processBar exists before the receiver that uses it is
     * registered, initUI finds the views that initData fills, and initMarketSkinUI needs the tabs
     * and fragments that initData builds.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        // On API 19 and later the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
        }
        mStrUA = ChatModule.getInstance().getWebUserAgent(this);
        // Handles the broadcasts registered through registerReceiver below, branching on the
        // action string.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A tapped notification for the chat already on screen is ignored. Otherwise the
                // current web app is killed, the activity stack is unwound with backToSecond and a
                // target screen is chosen from the session type; a null current session id also
                // takes this path.
                if (intent.getAction().equals("cn.com.cyrotor.learning.session_notify_touched")) {
                    String localSessionId = intent.getStringExtra("sessionID");
                    String currSessionID = ChatModule.getInstance().getCurrentLocalSessionId();
                    if (currSessionID != null && currSessionID.equals(localSessionId)) {
                        //pass
                    } else {
                        ChatSession session = ChatModule.getInstance().getChatSession(localSessionId);
                        if (session != null) {
                            String currAppID = Was.getInstance().getCurrAppID();
                            if (currAppID != null) {
                                Was.getInstance().killApp(currAppID);
                            }
                            ActivityManager.getInstance().backToSecond();
                            Intent jumpIntent = null;
                            // Service sessions need the public service to be in the cache. Without
                            // it the method returns without opening anything, after the web app
                            // has already been killed and the stack unwound.
                            if (session.sessionType == EMessageSessionType.Service) {
                                jumpIntent = new Intent(context, KKPublicChatActivity.class);
                                jumpIntent.putExtra("sessionID", session.localSessionId);
                                PublicSrv serv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
                                if (serv == null) {
                                    return;
                                }
                                jumpIntent.putExtra("SID", serv.sid);
                                jumpIntent.putExtra("NAME", serv.name);
                                jumpIntent.putExtra("DESCS", serv.descs);
                                jumpIntent.putExtra("sessionType", 3);
                                jumpIntent.putExtra("typeId", serv.sid);
                            } else if (session.sessionType == EMessageSessionType.App && isToDoItem(session)) {

                                App app = AppModule.getInstance().getApp(session.typeId + "");
                                boolean isToDo = false;
                                if (app != null && App.AppMode.TODO_LIST == app.getAppMode()) {
                                    isToDo = true;
                                    if (isToDo) {
                                        jumpIntent = new Intent(context, ToDoMainActivity.class);
                                        jumpIntent.putExtra("appId", session.typeId);
                                        jumpIntent.putExtra("localSessionId", session.localSessionId);
                                    }
                                } else if (app != null && App.AppMode.NO_TODO == app.getAppMode()) {
                                    // For a NO_TODO app the to-do screen is opened for the app
                                    // found by its appCode, and that app's id string must parse as
                                    // an int or parseInt throws.
                                    App appByCode = AppModule.getInstance().getAppByReciver(app.getAppCode());
                                    if (appByCode != null && App.AppMode.TODO_LIST == appByCode.getAppMode()) {
                                        isToDo = true;
                                        if (isToDo) {
                                            jumpIntent = new Intent(context, ToDoMainActivity.class);
                                            jumpIntent.putExtra("appId", Integer.parseInt(appByCode.getAppId()));
                                            jumpIntent.putExtra("localSessionId", session.localSessionId);
                                        }
                                    }
                                }
                            } else {
                                jumpIntent = new Intent(context, KKChatMessageActivity.class);
                                Log.info(TAG, "session.localSessionId:" + session.localSessionId);
                                jumpIntent.putExtra("sessionID", session.localSessionId);
                            }
                            startActivity(jumpIntent);
                        }
                    }
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")) {
                    // Both config-refresh broadcasts lead to the same check, which rebuilds the
                    // tabs only if the page configuration changed.
                    checkPageConfig();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc")) {
                    checkPageConfig();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.external_calling")) {
                    procellExteralCalling();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.dynamictableupdate")) {
                    // State 1 shows the upgrade bar; any other value, including the default 0 when
                    // the extra is missing, hides it.
                    int state = intent.getIntExtra("cn.com.cyrotor.learning.eweixin.dynamictableupdateState", 0);
                    Log.debug(TAG, "受到 EXTRA_DYNAMIC_TABLE_STATE 广播");
                    if (state == 1) {
                        db_processBar.show();
                    } else {
                        db_processBar.hide();
                    }
                }
            }
        };
        // Receives department sync completion, which may hide the sync bar, and the groupbizim
        // action, which switches to the message tab. The two checks are independent ifs.
        contactInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("cn.com.cyrotor.learning.departmentSyncFinish")) {
                    Log.error(TAG, "onReceive ACTION_DEPARTMENT_SYNC_FINISH");
                    checkSyncFinish();
                }
                if (intent.getAction().equals("cn.com.cyrotor.learning.groupbizim")) {
                    selectCurrentTab("tab_mobile_message");
                }
            }
        };
        // Reacts only to session sync completion, which may hide the sync bar.
        sessionInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("kk.session.sync.complete")) {
                    Log.error(TAG, "onReceive ACTION_SESSION_SYNC_COMPLETE");
                    checkSyncFinish();
                }
            }
        };
        db_processBar = new HorizontalProgressBar(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.session_notify_touched");
        filter.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        filter.addAction("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc");
        filter.addAction("cn.com.cyrotor.learning.external_calling");
        filter.addAction("cn.com.cyrotor.learning.eweixin.dynamictableupdate");
        // receiver and contactInfoReceiver are registered on the Context, while
        // sessionInfoReceiver and udateMarketReceiver go through LocalBroadcastManager. onDestroy
        // unregisters each one with the same mechanism.
        registerReceiver(
                receiver,
                filter);
        IntentFilter filter1 = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter1.addAction("kk.session.sync.complete");
        filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        localBroadcastManager.registerReceiver(sessionInfoReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
        filter2.addAction("cn.com.cyrotor.learning.groupbizim");
        registerReceiver(contactInfoReceiver, filter2);

        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("kk.send_market_download_over");
        localBroadcastManager.registerReceiver(udateMarketReceiver, filter3);
        initUI();
        initData();
        initMarketSkinUI();
        initFinger();

        // Fallback check five seconds after creation, so the sync bar can still be hidden if the
        // sync-finish broadcasts have already gone by.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkSyncFinish();
            }
        }, 5000);

        // The flag is cleared first so that showToast can warn about a missing network at startup.
        super.setIsShowToast(false);
        showToast();
        // Handles an external call already waiting at startup; later ones arrive through the
        // external_calling broadcast.
        procellExteralCalling();
        GroupNotifyModule.getInstance().getRedPoint();

    }

    /**
     * If the device lacks fingerprint hardware, a secure keyguard or an enrolled fingerprint, both
     * fingerprint options are switched off. When checkFingerprintUpdate returns 1, a one-button
     * tip is shown one second later.
     */
    private void initFinger() {
        FingerprintManager mFingerprintManager = FingerprintManager.getInstance(this);
        if( !mFingerprintManager.isHardwareDetected() || !mFingerprintManager.isKeyguardSecure() || !mFingerprintManager.hasEnrolledFingerprints()){
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        }
        if (FingerprintManager.getInstance(this).checkFingerprintUpdate() == 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popSwitchFingerprintTipsWindow(KKMainActivity.this.getString(R.string.m05_str_mysettingnormal_switch_mayi_tip), "");
                }
            }, 1000);
        }
    }

    /**
     * When the page config differs from tabStr, the whole tab set is torn down. The maps are
     * cleared, every fragment is removed in one transaction and the tab bar is emptied. currentId
     * is reset before initData rebuilds everything, and the refresher then applies the new labels'
     * text-size strategies.
     */
    private void checkPageConfig() {
        boolean isPageChange = FunctionPluginModule.getInstance().isPageConfigChange(tabStr);
        if (isPageChange) {
            tabViewMap.clear();
            moduleList.clear();
            moduleLoadMap.clear();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Set<String> keySet = moduleMap.keySet();
            for (String key : keySet) {
                BaseFragment fragment = moduleMap.get(key);
                transaction.remove(fragment);
            }
            moduleMap.clear();
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // has been saved, where commit would throw.
            transaction.commitAllowingStateLoss();
            tabContainter.removeAllViews();
            currentId = "";
            initData();
            executeViewFresherTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (contactInfoReceiver != null) {
            unregisterReceiver(contactInfoReceiver);
        }
        if (localBroadcastManager != null && sessionInfoReceiver != null) {
            localBroadcastManager.unregisterReceiver(sessionInfoReceiver);
        }
        if (localBroadcastManager != null && udateMarketReceiver != null) {
            localBroadcastManager.unregisterReceiver(udateMarketReceiver);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            EWeixinBroadcastSender.getInstance().sendPortalUILoadFinished();

            // The sync bar is shown only when both the message and contacts tabs exist, contacts
            // have no data yet and PortalInitor is still syncing. Exceptions from this check are
            // dropped.
            if (tabViewMap.containsKey("tab_mobile_message") && tabViewMap.containsKey("tab_mobile_ent_contacts")) {
                try {
                    userFirstLogin = ContactModule.getInstance().isNoData();
                    if (userFirstLogin) {
                        userFirstLogin = false;
                        if (PortalInitor.getInstance().isSyncingData()) {
                            pb.show();
                        }
                    }
                } catch (Exception ex) {

                }

            }
            // Catches an upgrade already in progress whose broadcast arrived before the activity
            // was listening.
            if (PortalInitor.getInstance().dynamicTableUpgrader.getState() == 1) {
                db_processBar.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.debug(TAG,"onResume");
        String currAppID = Was.getInstance().getCurrAppID();
        boolean isCurrAppAtChildProcess = Was.getInstance().isCurrAppAtChildProcess();
        Log.debug(TAG,"onResume  currAppID = "+ currAppID+" , isCurrAppAtChildProcess = " + isCurrAppAtChildProcess);
        if (currAppID != null && isCurrAppAtChildProcess) {
            Was.getInstance().loadApp(currAppID);
        }
        showToast();
        executeViewFresherTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the toast flag again on pause so it does not block the network warning on the
        // next resume.
        super.setIsShowToast(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugTool.copyDBFile();
            if (moduleMap != null && moduleMap.get(currentId) != null) {
                BaseFragment f = moduleMap.get(currentId);
                boolean canBack = f.handleKeyBackEvent();
                if (!canBack)
                    moveTaskToBack(true);
                return canBack;
            }
            moveTaskToBack(true);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void moveMainUIToBack() {
        moveTaskToBack(true);
    }

    /**
     * Warns only when NetworkUtil finds no connection and the base class flag is false.
     */
    private void showToast() {
        //检查当前APP网络是否可用，不可用的话toast提示
        if (!NetworkUtil.CheckNetWork(this) && !super.getIsShowToast()) {
            CustemToast.showToast(this, this.getResources().getString(R.string.m01_net_state_no_connection));
        }
    }

    /**
     * Must run before initData, since it finds the tab container and content views and creates pb.
     * The loading frame ends up hidden.
     */
    private void initUI() {
        this.setContentView(R.layout.kk_main_activity);
        context = this;
        titleBar = (RelativeLayout) findViewById(R.id.main_title_bar);
        fragmentManager = getFragmentManager();
        mainContainer = (LinearLayout) findViewById(R.id.main_container);
        container = (LinearLayout) findViewById(R.id.container);
        tabContainter = (LinearLayout) findViewById(R.id.tab_container);
        loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
        loadingFrame.setVisibility(View.VISIBLE);
        pb = new HorizontalProgressBar(this);
        loadingFrame.setVisibility(View.GONE);
        boolean offline_logine_flag = getIntent().getBooleanExtra("offline_logine", false);
        // An offline_logine extra sets the auto offline-login flag and sends the
        // long-time-no-action broadcast.
        if (offline_logine_flag) {
            TimerDetectedModule.getInstance().setisAutoOfflineLoginFlag(true);
            BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
        }
    }

    /**
     * Applies the skin at startup. Unlike the handler's update branch, every fragment gets
     * setTitleBg, whether or not it is added and including the workspace tab.
     */
    private void initMarketSkinUI() {
        if ("".equals(currentId)) {
            setTabIcon("tab_mobile_message");
        } else {
            setTabIcon(currentId);
        }
        for (Map.Entry<String, BaseFragment> entry : moduleMap.entrySet()) {
            entry.getValue().setTitleBg();
        }
    }

    /**
     * A non-empty cancel argument gives a two-button dialog (type 2) with the standard cancel
     * label; otherwise only OK is shown (type 1). OK opens GestureEntryView with the fingerprint
     * switch extra.
     */
    void popSwitchFingerprintTipsWindow(String contentStr, String cancel) {
        final CenterWindowTips alertView = new CenterWindowTips(KKMainActivity.this);
        alertView.setTitleStr(KKMainActivity.this.getResources().getString(R.string.m01_str_user_bind_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(KKMainActivity.this.getResources().getString(R.string.m01_str_common_sure));
        if (cancel != null && !cancel.equals("")) {
            alertView.setCancelButtonStr(KKMainActivity.this.getResources().getString(R.string.m01_str_common_cancel));
            alertView.setType(2);
        } else {
            alertView.setType(1);
        }
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                Intent i = new Intent(KKMainActivity.this, GestureEntryView.class);
                i.putExtra("switch_mayi_fingerprint_system", true);
                KKMainActivity.this.startActivity(i);
            }

            @Override
            public void onCancelClick() {
            }
        });

        alertView.setOnDismissListener(new CenterWindowTips.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        alertView.show();
    }

    /**
     * buildTab fills moduleInfoMap before the loop reads it. One fragment is created per plugin
     * and marked not loaded, and none is added to the container until selectCurrentTab picks it.
     * moduleMap itself is not cleared here; checkPageConfig clears it before calling this method.
     */
    private void initData() {
        FunctionPluginModule fpModule = FunctionPluginModule.getInstance();
        moduleInfoMap.clear();
        moduleLoadMap.clear();
        moduleList = fpModule.getFunctionPlugins();
        tabStr = fpModule.getTabString();
        buildTab();
        for (FunctionPlugin f : moduleList) {
            // FunctionPluginModule builds the fragment from the plugin id, and the result is cast
            // to BaseFragment.
            BaseFragment moduleFragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(f.id);
            //设置唯一ID
            moduleFragment.setId(f.id);
            moduleMap.put(f.id, moduleFragment);
            moduleLoadMap.put(f.id, false);
            FunctionPlugin info = moduleInfoMap.get(f.id);
            moduleFragment.setData(info);
            moduleFragment.appCode = info.appCode;
            moduleFragment.startUrl = info.startUrl;
            moduleFragment.onInstanceCreate(this);
        }
        // If the first-page id is not a key of moduleMap, selectCurrentTab returns and nothing is
        // shown.
        String id = fpModule.getFirstPage();
        selectCurrentTab(id);
    }

    /**
     * Picking the current tab again gives the fragment onTabIconDoubleClick or onTabIconClick,
     * depending on UiUtil's double-click check. Picking another known tab hides every fragment,
     * adds the new one if it was never added, shows it and commits. For example, with A showing,
     * tapping B hides A and B, adds B, marks it loaded and shows it; the next tap on B only calls
     * onTabIconClick.
     */
    void selectCurrentTab(String id) {
        if (id.equals(currentId)) {
            BaseFragment fragment = moduleMap.get(id);
            if (UiUtil.getInstance().isDoubleClick()) {
                fragment.onTabIconDoubleClick();
            } else {
                if (fragment != null) {
                    fragment.onTabIconClick();
                }
            }
        } else {
            if (!moduleMap.containsKey(id)) {
                return;
            }
            currentId = id;
            setTabIcon(id);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            doHide(transaction);
            BaseFragment moduleFragment = moduleMap.get(id);
            if (!moduleLoadMap.get(id)) {
                moduleLoadMap.put(id, true);
                transaction.add(R.id.container, moduleFragment);
            }
            transaction.show(moduleFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    void setTabIcon(String id) {

        // Tab views exist only when there are two or more plugins, so for zero or one nothing is
        // updated.
        if (moduleList.size() > 1) {
            for (int i = 0; i < moduleList.size(); i++) {
                FunctionPlugin functionPlugin = moduleList.get(i);
                boolean isSelected = id.equals(functionPlugin.id);
                RelativeLayout tab = tabViewMap.get(functionPlugin.id);
                ImageView tabIcon = (ImageView) tab.findViewById(R.id.tab_image);
                // The label is found by the index-based id that buildTab gave it, because every
                // inflated tab starts with the same tab_name id.
                TextView tabName = (TextView) tab.findViewById(UiUtil.getInstance().spliceViewId(R.id.tab_name, i));
                tabName.setTextColor(isSelected ? getResources().getColor(R.color.skin_kk_main_color) : getResources().getColor(R.color.tab_text_color_gray));

                // Skin icons are indexed from 1, so tab 0 uses index 1. When the skin has no
                // drawable, the plugin's configured selected or normal resource is used.
                Drawable drawable = SkinResManager.getInstance().getTabIconByIndex(i + 1, isSelected);
                if (drawable != null) {
                    tabIcon.setBackground(drawable);
                } else {
                    tabIcon.setBackgroundResource(isSelected ? functionPlugin.configObj.selected_icon_res : functionPlugin.configObj.normal_icon_res);
                }
            }
        }
    }

    /**
     * Every fragment is hidden, added or not, so that selectCurrentTab can then show only the
     * chosen one.
     */
    void doHide(FragmentTransaction transaction) {
        Set<String> keyset = moduleMap.keySet();
        for (String key : keyset) {
            BaseFragment fragment = moduleMap.get(key);
            transaction.hide(fragment);
        }
    }

    /**
     * With no plugins the tab bar is hidden and moduleInfoMap stays empty. With one, the bar is
     * hidden but the plugin is still recorded for initData. With two or more, each tab gets equal
     * width (zero width, weight 1) and its plugin id as tag for onClick.
     */
    void buildTab() {
        if (moduleList.size() == 0) {
            tabContainter.setVisibility(View.GONE);
        } else if (moduleList.size() == 1) {
            tabContainter.setVisibility(View.GONE);
            FunctionPlugin fp = moduleList.get(0);
            moduleInfoMap.put(fp.id, fp);
        } else {
            tabContainter.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            for (int i = 0; i < moduleList.size(); i++) {
                FunctionPlugin fp = moduleList.get(i);
                RelativeLayout tab = (RelativeLayout) View.inflate(this, R.layout.kk_main_tab_item, null);
                tab.setLayoutParams(params);
                tab.setTag(fp.id);
                TextView tabName = (TextView) tab.findViewById(R.id.tab_name);
                //根据下标为tabName设置不同的id
                int tabNameId = UiUtil.getInstance().spliceViewId(tabName.getId(), i);
                tabName.setId(tabNameId);
                BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(10);
                viewRefresher.addStrategy(tabNameId, textSizeStrategy);
                tabName.setText(getTabLabel(fp));
                tab.setOnClickListener(this);
                tabViewMap.put(fp.id, tab);
                moduleInfoMap.put(fp.id, fp);
                tabContainter.addView(tab);
            }
        }
    }

    /**
     * 获取底导航栏的文字
     */
    private String getTabLabel(FunctionPlugin fp) {
        // Chinese is used for zh_cn and for any language other than en.
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String label;
        switch (currentLanguage) {
            case zh_cn:
                label = fp.label_zh_CN;
                break;
            case en:
                label = fp.label_en;
                break;
            default:
                label = fp.label_zh_CN;
        }
        return label;
    }

    /**
     * Returns null for any name.
     */
    @Override
    public BaseFragment getFunctionPlugin(String name) {
        return null;
    }

    @Override
    public void showRedIcon(String id, boolean isShow) {
        RelativeLayout r = tabViewMap.get(id);
        if (r != null) {
            TextView msgredPointIcon = (TextView) r
                    .findViewById(R.id.msg_redpoint_icon);
            msgredPointIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNumberIcon(String id, int number) {
        RelativeLayout r = tabViewMap.get(id);
        if (r != null) {
            TextView msgIcon = (TextView) r.findViewById(R.id.msg_icon);
            msgIcon.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
            msgIcon.setText(number > 99 ? " 99+ " : ("" + number));
        }
    }

    @Override
    public void showShadowLayer() {

    }

    @Override
    public void hideShadowLayer() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showTabBar() {
        tabContainter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTabBar() {
        tabContainter.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        final String id = (String) view.getTag();
        if (!moduleMap.containsKey(id)) {
            loadingFrame.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectCurrentTab(id);
                }
            }, 300);
        } else {
            selectCurrentTab(id);
        }
    }

    /**
     * Opens a waiting dialog that END_DIALOG later closes, saves the recipients in mMemberList and
     * starts URLTask with the URL.
     */
    private void sendShareUrl(List<ChatGroupMember> memberList, String url) {
        WaittingDialog.initWaittingDialog(KKMainActivity.this,
                getResources().getString(R.string.m02_str_chat_sendding));
        mMemberList = memberList;
        URLTask urlTask = new URLTask();
        urlTask.execute(url);
    }

    /**
     * Builds one share message per recipient in the background, then sends them all on a separate
     * thread. onPostExecute hides pb as soon as the messages are built, while the waiting dialog
     * stays up until the sending thread posts END_DIALOG.
     */
    class URLTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String shareUrl = new String(params[0]);
            MessageCardInfo cf = ChatModule.getInstance().getUrlInfo(shareUrl, mStrUA);
            EContentType type = EContentType.PicText;
            String stringJson;
            // A non-empty fetched title turns the share into a link card; otherwise the plain URL
            // is sent as text with the PicText type.
            if (cf.title != null && !"".equals(cf.title)) {
                type = EContentType.UrlCard;
                stringJson = ChatModule.getInstance().generateCardMsgJson(cf);
            } else {
                stringJson = ChatModule.getInstance().generateTextMsgJson(shareUrl);
            }
            List<ChatSessionMessage> MSGList = new ArrayList<>();
            for (int i = 0; i < mMemberList.size(); i++) {
                ChatGroupMember member = mMemberList.get(i);
                // The session type follows the member type: GROUP gives Group, DISCUSS gives
                // Discuss, and PERSON or any other type gives P2P. The session is started before
                // the message is created in it.
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }
                ChatModule.getInstance().startChatSession(sessionType, member.memberID, member.name, false);
                ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(sessionType, member.memberID, type,
                        stringJson, 0);
                // The stored copy of each message is read back by local session and message id,
                // and that copy is what gets sent.
                ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
                MSGList.add(MSG);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < MSGList.size(); i++) {
                        ChatSessionMessage msg = MSGList.get(i);
                        int ret = ChatModule.getInstance().sendChatMessage(msg);
                        // A send that returns 611 calls hidegroupDetail for that receiver and
                        // session type; the remaining messages are still sent.
                        if (ret == 611) {
                            hidegroupDetail(msg.receiverId, msg.messageSessionType);
                        }
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = END_DIALOG;
                    msg.obj = true;
                    handler.sendMessage(msg);
                }
            }).start();
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pb.hide();
        }
    }

    /**
     * Discuss sessions map to the DISCUSS group type and every other session type to GROUP before
     * the chat module is notified of the kick-off.
     */
    private void hidegroupDetail(int groupID, EMessageSessionType sessionType) {
        ChatGroup.ChatGroupType grouptype;
        if (sessionType == EMessageSessionType.Discuss) {
            grouptype = ChatGroup.ChatGroupType.DISCUSS;
        } else {
            grouptype = ChatGroup.ChatGroupType.GROUP;
        }
        ChatModule.getInstance().notifyUserKickOffChatGroup(groupID,
                grouptype);
    }

    /**
     * 处理外部跳转指令
     */
    private void procellExteralCalling() {
        // Takes the pending external action, if any, and unwinds the stack with backToSecond. For
        // SHARE_URL with params it opens the forward chooser and registers a one-shot callback
        // that removes itself and shares the url param with the chosen members. An empty choice
        // does nothing, and any exception is dropped.
        try {
            CallingAction action = ExternalCallingModule.getInstance()
                    .getCallingAction();
            if (action != null) {
                ActivityManager.getInstance().backToSecond();
                if (action.cmdType == CallingAction.ACTION_TYPE.SHARE_URL) {
                    Map<String, Object> params = action.params;
                    if (params != null) {
                        final String callURL = (String) params.get("url");

                        ChooseUtil.getInstance().toChooseForward(this);
                        ChooseUtil.getInstance().addCallback(
                                new ChooseUtil.ChooseCallback() {
                                    @Override
                                    public void onChooseResult(
                                            List<ChatGroupMember> memberList) {
                                        ChooseUtil.getInstance().removeCallBack(
                                                this);
                                        if (memberList == null
                                                || memberList.size() == 0) {
                                        } else {
                                            sendShareUrl(memberList, callURL);
                                        }
                                    }
                                });
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void beginSession() {
        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().excludeSelf();
        ChooseUtil.getInstance().choose((Activity) context, null,
                stickList, false, false, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                } else {
                    final ChatGroupMember m = memberList.get(0);
                    if (m.memberID == UserManager.getInstance().getCurrUserID()) {
                    } else {
                        WaittingDialog.initWaittingDialog(context,
                                getResources().getString(
                                        R.string.m01_str_chat_creat_discuss_group));

                        new Thread() {
                            @Override
                            public void run() {
                                ChatGroup chatGroup = new ChatGroup();
                                String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);

                                // When commonUserLevelLogic returns a tip and the list is then
                                // empty, only the level tip dialog is shown.
                                if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                    Message msg = handler.obtainMessage();
                                    msg.what = SHOW_ABOVE_LEVEL_GAP_TIP;
                                    msg.obj = contentTip;
                                    handler.sendMessage(msg);
                                } else {
                                    // A single member gives a P2P session; its id and any tip go
                                    // to the handler in a bundle.
                                    if (memberList.size() == 1) {
                                        ChatGroupMember member;
                                        member = memberList.get(0);

                                        ChatSession chatsession = ChatModule.getInstance()
                                                .startChatSession(EMessageSessionType.P2P, member.memberID,  member.name,
                                                        false);
                                        Message msg = handler.obtainMessage();
                                        msg.what = HANDLE_EVENT_CREATE_P2P;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("session_id", chatsession.localSessionId);
                                        if (!TextUtils.isEmpty(contentTip)){
                                            bundle.putString("content_tip", contentTip);
                                        }
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);

                                    } else {

                                        ObjectHolder objectHolder = new ObjectHolder();
                                        chatGroup.createrID = UserManager
                                                .getInstance().getCurrUser()
                                                .getUserId();
                                        ChatGroupMember member;
                                        int selfIndex = -1;
                                        // The current user, if present in the list, is removed and
                                        // then appended again at the end as ADMIN, so the user
                                        // appears exactly once and last.
                                        for (int i = 0; i < memberList.size(); i++) {
                                            member = memberList.get(i);
                                            if (member.memberID == UserManager
                                                    .getInstance()
                                                    .getCurrUserID()) {
                                                selfIndex = i;
                                                break;
                                            }
                                        }
                                        if (selfIndex != -1) {
                                            // 去掉自己
                                            memberList.remove(selfIndex);
                                        }
                                        member = new ChatGroupMember();
                                        member.memberID = UserManager
                                                .getInstance().getCurrUser()
                                                .getUserId();
                                        PersonNameManager.SimplePersonInfo info = PersonNameManager.getInstance().asyncPersoninfo(member.memberID);

                                        // Person info may come back null, in which case the user's
                                        // real name from UserManager is used, both here and for
                                        // createName.
                                        if (info != null) {
                                            member.name = info.getNameN18i();
                                            member.setName_i18n(info.getName_i18n());
                                        } else {
                                            member.name = UserManager
                                                    .getInstance().getCurrUser()
                                                    .getUserRealName();
                                        }
                                        member.groupID = 0;
                                        member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                                        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;

                                        memberList.add(member);

                                        // The name joins at most the first three members. With
                                        // other members A and B plus the user C, size 3 gives
                                        // "A,B,C". With four members the name is "A,B,X..." where
                                        // X is the third member, so the user is named only when
                                        // there are three or fewer.
                                        StringBuffer sb = new StringBuffer();
                                        int count = 0;
                                        if (memberList.size() > 2) {
                                            count = 3;
                                        } else {
                                            count = memberList.size();
                                        }
                                        for (int i = 0; i < count; i++) {
                                            sb.append(memberList.get(i)
                                                    .getNameN18i());
                                            sb.append(",");
                                        }
                                        String tempName = sb.toString();
                                        // Cutting at the last comma drops the trailing separator
                                        // the loop appended.
                                        String groupname = tempName.substring(0,
                                                tempName.lastIndexOf(","));

                                        if (memberList.size() > 3) {
                                            groupname += "...";
                                        }
                                        chatGroup.name = groupname;
                                        chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;
                                        if (info != null) {
                                            chatGroup.createName = info.getNameN18i();
                                        } else {
                                            chatGroup.createName = UserManager
                                                    .getInstance()
                                                    .getCurrUser()
                                                    .getUserRealName();
                                        }
                                        // createChatGroup fills objectHolder.value with the group;
                                        // the handler reads it as msg.obj and receives the message
                                        // after 500 ms.
                                        int retCode = ChatGroupModule.getInstance().createChatGroup(
                                                chatGroup, memberList,
                                                objectHolder);

                                        Message msg = handler.obtainMessage();
                                        msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                                        msg.arg1 = retCode;
                                        msg.arg2 = 0;
                                        msg.obj = objectHolder.value;
                                        Bundle bundle = new Bundle();
                                        if (!TextUtils.isEmpty(contentTip)) {
                                            bundle.putString("content_tip", contentTip);
                                        }
                                        msg.setData(bundle);
                                        handler.sendMessageDelayed(msg, 500);

                                    }
                                }
                            }
                        }.start();

                    }

                }
            }
        });
    }

    @Override
    public void createGroup() {
        Intent intent = new Intent(this, CreateGroupActivity.class);
        startActivity(intent);
    }

    @Override
    public void beginOwnSession() {
        User currUser = UserManager.getInstance().getCurrUser();
        ChatSession chatsession = ChatModule.getInstance().startChatSession(
                EMessageSessionType.P2P,
                currUser.getUserId(),
                context.getResources().getString(R.string.m01_str_session_mypc),
                false);
        Intent intent = new Intent(context, KKChatMessageActivity.class);
        intent.putExtra("sessionID", chatsession.localSessionId);
        intent.putExtra("fromContact", true);
        startActivity(intent);
    }

    @Override
    public void scanQR() {
        // CaptureActivity opens only after the camera permission is granted, with its result
        // coming back under REQUEST_QR; a refusal does nothing.
        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA,new PermissionResultCallBack(){
            @Override
            public void onResult(boolean result) {
                if(result){
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("fromPlugin", false);
                    intent.putExtra("hintMsg", "");
                    intent.putExtra("scan_from_alumb_img", true);
                    startActivityForResult(intent, REQUEST_QR);
                }
            }
        });

    }

    @Override
    public void addPublicService() {
        Intent addPublicServ = new Intent(context, AddPublicServActivity.class);
        startActivity(addPublicServ);
    }

    @Override
    public void multiVoiceChat() {
        ChooseUtil.getInstance().choose((Activity) context, null,
                true, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                } else {
                    String phoneUrl = UserSettingModule.getInstance().getPhoneMeetingConfig();
                    if(TextUtils.isEmpty(phoneUrl)){
                        Toast.makeText(context,getResources().getString(R.string.m02_str_multiple_call_url_isnull),Toast.LENGTH_LONG).show();
                        Log.debug(TAG, "语音通话 url is null");
                    }else{
                        Intent intent = new Intent(context, PhoneMeetingView.class);
                        intent.putExtra("peopleList", (ArrayList) memberList);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public void shareURL(String url) {
        // The URL is loaded in the default web app from AppModule.
        Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(),url);
    }

    @Override
    public void browserFile() {
        Intent intent = new Intent(context, FileManageEntryActivity.class);
        intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug(TAG,"onActivityResult ("+requestCode+","+ resultCode+")");
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR) {
            String code = data.getStringExtra("code");
            QRCodeResultManager.getQRCodeResult(this, code, handler);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SCAN_LOGIN) {
            scanQR();
        } else if (requestCode == 1) {
            Log.debug("VPNModule","KKMainActivity vpn permission ("+requestCode+","+ resultCode+")");
            VPNModule.getInstance().onActivityResult(requestCode, resultCode);
            String appActivityClassName = VPNModule.getInstance().getAppActivityClassName();
            Log.debug("VPNModule","appActivityClassName = " + appActivityClassName);
            // When VPNModule names an activity class, that class in this package is started in a
            // new task with the MAIN action.
            if(appActivityClassName != null) {
                String packageName = getPackageName();
                Log.debug("VPNModule","packageName = " + packageName);
                ComponentName componentName = new ComponentName(packageName,appActivityClassName);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MAIN");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                startActivity(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void sessionManage() {
        Intent intent = new Intent(this, SessionManageActivity.class);
        startActivity(intent);
    }

    public boolean isToDoItem(ChatSession session) {
        App app = AppModule.getInstance().getApp(session.typeId + "");
        boolean isToDo = false;
        if (app != null && App.AppMode.TODO_LIST == app.getAppMode()){
            isToDo =  true;
        } else if (app != null && App.AppMode.NO_TODO == app.getAppMode()) {
            App appByCode = AppModule.getInstance().getAppByReciver(app.getAppCode());
            if (appByCode != null && App.AppMode.TODO_LIST == appByCode.getAppMode()){
                isToDo = true;
            }
        }
        return isToDo;
    }

    /**
     * Tab label strategies are added in buildTab as tabs are built, so nothing is added here.
     */
    @Override
    protected void addRefreshStrategy() {

    }
}
