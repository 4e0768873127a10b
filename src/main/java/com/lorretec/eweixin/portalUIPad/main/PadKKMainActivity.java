/*
 * Runs the tablet main screen: a left sidebar of tabs built from the function plugin
 * configuration, with one BaseFragment per tab shown in the central container, plus a personal
 * page opened from the avatar. childOnCreate registers the broadcast receivers, then runs initUI,
 * initData and initListener in that order; initData builds the tab views and fragments and selects
 * the first page through selectCurrentTab. Worker threads for discussion creation, URL sharing and
 * public-service sync report back through the shared handler, which shows their results on the
 * main thread. QR scans, external share calls, chooser callbacks and notification taps each end by
 * opening another activity.
 */
package com.lorretec.eweixin.portalUIPad.main;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.PhoneMeetingView;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.publicservice.AddPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.lorretec.eweixin.portalUIPad.base.MainUIController;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.MinePadTabFragment;
import com.lorretec.eweixin.portalUIPad.utils.PadCustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PadKKMainActivity extends EWeixinManagedActivity implements MainUIController, View.OnClickListener {
    public static final String TAG = "PadKKMainActivity";
    private final static int HANDLE_MASK = 10000;
    /**
     * Codes matched against msg.what in handler: END_DIALOG closes the sharing wait dialog, the
     * next two deliver results from worker threads, and HANDLE_EVENT_UPDATE_MARKET_UI redraws tab
     * icons and fragment backgrounds.
     */
    private static final int END_DIALOG = 10001;
    private static final int HANDLE_EVENT_CREATE_DISCUSS = 10002;
    private static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10003;
    public static final int HANDLE_EVENT_UPDATE_MARKET_UI = 10004;
    protected static final int MAX_CONTENT = 50;
    private static final int REQUEST_MASK = 12345;
    /**
     * Request code that scanQR passes to startActivityForResult and that onActivityResult checks
     * before parsing the scanned code.
     */
    private static final int REQUEST_QR = 12346;
    /**
     * Pseudo tab id for the personal page; selectCurrentTab sends it to myPageFragment instead of
     * looking it up in moduleMap.
     */
    private static final String MY_PAGE_FRAGMENT = "my_page";
    /**
     * Records, per tab id, whether its fragment has already been added to the container; initData
     * seeds every plugin with false and selectCurrentTab sets true on first display.
     */
    Map<String, Boolean> moduleLoadMap = new HashMap<String, Boolean>();
    FragmentManager fragmentManager = null;
    Context context = null;
    /**
     * Plugin configuration keyed by id, filled by buildTab and read when a fragment receives its
     * data, app code and start URL.
     */
    Map<String, FunctionPlugin> moduleInfoMap = new HashMap<String, FunctionPlugin>();
    /**
     * Fragment for each tab id; entries are created in initData or lazily in selectCurrentTab, and
     * only checkPageConfig removes them.
     */
    Map<String, BaseFragment> moduleMap = new HashMap<String, BaseFragment>();
    /**
     * Inflated sidebar tab view per plugin id, used by setTabIcon for recoloring and by the badge
     * methods.
     */
    Map<String, RelativeLayout> tabViewMap = new HashMap<String, RelativeLayout>();
    /**
     * Ordered plugin list from FunctionPluginModule; its order sets the sidebar order and
     * setTabIcon walks it.
     */
    ArrayList<FunctionPlugin> moduleList;

    /**
     * Personal page fragment opened from the avatar; myPageFragmentInitFlag records whether it has
     * been added to the container yet.
     */
    BaseFragment myPageFragment;
    boolean myPageFragmentInitFlag = false;
    /**
     * Id of the visible tab; the empty string means nothing is selected, so the next
     * selectCurrentTab call cannot return early as a reselection.
     */
    String currentId = "";
    public LinearLayout mainContainer;
    ImageView personIcon;
    ImageView plusIcon;
    ImageView fullScreenButton;
    LinearLayout leftContainer;
    LinearLayout tabContainer;
    RelativeLayout tabFrame;
    LinearLayout container;
    LinearLayout loadingFrame;
    /**
     * Avatar copy shown while the sidebar is slid away; tapping it calls showTabBar to bring the
     * sidebar back.
     */
    ImageView personIconBack;
    /**
     * True until the first hideLoadingView call, which hides the loading frame at once instead of
     * fading it.
     */
    boolean firstLoad = true;
    /**
     * pb covers the first data sync and URL sharing; db_processBar covers the dynamic table
     * upgrade and is driven by its broadcast and by focus gains.
     */
    PadCustomProgressDialog pb = null;
    PadCustomProgressDialog db_processBar = null;
    BroadcastReceiver receiver;
    BroadcastReceiver contactInfoReceiver;
    BroadcastReceiver sessionInfoReceiver;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Web user agent read in childOnCreate and passed to getUrlInfo when URLTask resolves a shared
     * link.
     */
    private String mStrUA = "";

    boolean userFirstLogin = false;
    /**
     * Tab configuration string captured in initData; checkPageConfig passes it to
     * isPageConfigChange to detect a changed configuration.
     */
    String tabStr = "";

    /**
     * Local receiver for finished market downloads; it schedules HANDLE_EVENT_UPDATE_MARKET_UI two
     * seconds later rather than redrawing at once.
     */
    private BroadcastReceiver udateMarketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("kk.send_market_download_over".equals(intent.getAction())){

                android.os.Message msg = handler.obtainMessage();
                msg.what = HANDLE_EVENT_UPDATE_MARKET_UI;
                msg.obj = intent.getStringExtra("kk.local.save.path");
                handler.sendMessageDelayed(msg, 2 * 1000);
            }
        }
    };

    /**
     * Built with the no-argument constructor while the activity is created, so it is bound to the
     * main thread; worker threads send results here and all view changes happen on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == END_DIALOG) {
                WaittingDialog.endWaittingDialog();
                CustemToast.showToast(PadKKMainActivity.this, getResources().getString(R.string.m01_str_chat_send_finish));
            } else if (msg.what == HANDLE_EVENT_CREATE_DISCUSS) {
                WaittingDialog.endWaittingDialog();
                // arg1 holds the createChatGroup return code and obj the ObjectHolder value, which
                // is cast to the new ChatGroup.
                int retCode = msg.arg1;
                ChatGroup chatgroup = (ChatGroup) msg.obj;
                Log.info("ChatModule", "retCode : " + retCode);
                // Zero opens the new discussion in KKChatMessageActivity, 323 shows the
                // discuss-group member string, and any other code is appended to the generic
                // creation error toast.
                if (retCode == 0) {
                    ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, chatgroup.id, chatgroup.name, false);
                    Intent intent = new Intent(PadKKMainActivity.this.context, KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    PadKKMainActivity.this.startActivity(intent);
                } else if (retCode == 323) {
                    CustemToast.showToast(PadKKMainActivity.this.context, getResources().getString(R.string.m01_str_chat_discuss_group_member_over));
                } else {
                    CustemToast.showToast(PadKKMainActivity.this.context, getResources().getString(R.string.m01_str_chat_creat_discuss_group_error) + " retCode : " + retCode);
                }
            } else if (msg.what == HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH) {
                WaittingDialog.endWaittingDialog();
                // arg1 holds the syncPublicServeDetail return code and arg2 the public service id
                // taken from the scanned code.
                int retCode = msg.arg1;
                int sid = msg.arg2;
                if (retCode == 0) {
                    // After a successful sync the service is read again from the local store; if
                    // it is still absent, the toast shows the searched id.
                    PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                    if (publicSrv == null) {
                        CustemToast.showToast(PadKKMainActivity.this.context, getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + sid);
                    } else {
                        Intent intent = new Intent(PadKKMainActivity.this.context, FollowPublicServActivity.class);
                        intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(sid));
                        intent.putExtra("NAME", publicSrv.name);
                        intent.putExtra("DESCS", publicSrv.descs);
                        intent.putExtra("SID", sid);
                        PadKKMainActivity.this.startActivity(intent);
                    }
                } else {
                    CustemToast.showToast(PadKKMainActivity.this.context, getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode);
                }
            } else if (msg.what == HANDLE_EVENT_UPDATE_MARKET_UI) {
                // Recolors the selected tab, using the message tab id when nothing is selected,
                // then refreshes backgrounds only for fragments already attached.
                if("".equals(currentId)){
                    setTabIcon("tab_mobile_message");
                }else {
                    setTabIcon(currentId);
                }
                for (Iterator<Map.Entry<String, BaseFragment>> it = moduleMap.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, BaseFragment> item = it.next();
                    // Attached fragments redraw their backgrounds: the workspace tab its wall
                    // background, every other tab its title background; unattached ones are only
                    // logged.
                    if (item.getValue().isAdded()){
                        if(item.getKey().equals("tab_mobile_workspace")){
                            item.getValue().setWorkSpaceWallBg();
                        }else{
                            item.getValue().setTitleBg();
                        }
                    }else{
                        Log.debug(TAG,"entry.getValue().is not Added()");
                    }
                }

            }

        }
    };

    /**
     * Hides the initial sync progress dialog once PortalInitor reports no sync in progress; while
     * a sync is still running it does nothing, so a later trigger has to call it again. The
     * triggers are the department and session sync broadcasts and a check five seconds after
     * creation. An exception from the dialog is logged and ignored.
     */
    void checkSyncFinish() {
        Log.error(TAG, "checkSyncFinish");
        Log.error(TAG, "isSyncingData >> " + PortalInitor.getInstance().isSyncingData());
        if (!PortalInitor.getInstance().isSyncingData()) {
            try {
                Log.debug("ZHD", "隐藏初次同步进度条");
                pb.hide();
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        this.mStrUA = ChatModule.getInstance().getWebUserAgent(this);

        // System receiver for notification taps, configuration refreshes, external calls and
        // dynamic table upgrade state; it is registered below with registerReceiver and
        // unregistered in onDestroy.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("cn.com.cyrotor.learning.session_notify_touched")) {
                    String localSessionId = intent.getStringExtra("sessionID");
                    String currSessionID = ChatModule.getInstance().getCurrentLocalSessionId();
                    // A tap on the session already open in chat does nothing; otherwise any
                    // running web app is killed and the activity stack returns to the second level
                    // before the target screen starts.
                    if (currSessionID == null || !currSessionID.equals(localSessionId)) {
                        ChatSession session = ChatModule.getInstance().getChatSession(localSessionId);
                        if (session != null) {
                            String currAppID = Was.getInstance().getCurrAppID();
                            if (currAppID != null) {
                                Was.getInstance().killApp(currAppID);
                            }
                            ActivityManager.getInstance().backToSecond();
                            Intent jumpIntent = null;
                            // Service sessions open the public chat screen; if the public service
                            // is not in the local store, the receiver returns and nothing is
                            // opened.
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
                            } else if(isToDoItem(session) && session.sessionType == EMessageSessionType.App){
                                App app = AppModule.getInstance().getApp("" + session.typeId);
                                boolean isToDo = false;
                                if(app != null && App.AppMode.TODO_LIST == app.getAppMode()){
                                    isToDo = true;
                                    if(isToDo){
                                        jumpIntent = new Intent(context, ToDoMainActivity.class);
                                        jumpIntent.putExtra("Appid", session.typeId);
                                    }
                                }else if(app != null && App.AppMode.NO_TODO == app.getAppMode()){
                                    // For a NO_TODO app the to-do app is looked up by its app code
                                    // through getAppByReciver, and its string id is parsed to an
                                    // int for the Appid extra.
                                    App appByCode = AppModule.getInstance().getAppByReciver(app.getAppCode());
                                    if(appByCode != null && App.AppMode.TODO_LIST == appByCode.getAppMode()) {
                                        isToDo = true;
                                        if (isToDo) {
                                            jumpIntent = new Intent(context, ToDoMainActivity.class);
                                            jumpIntent.putExtra("Appid", Integer.parseInt(appByCode.getAppId()));
                                        }
                                    }
                                }
                            } else {
                                // Every other session type, including to-do checks that fail for a
                                // non-App session, opens the ordinary chat screen.
                                jumpIntent = new Intent(context, KKChatMessageActivity.class);
                                Log.info(TAG, "session.localSessionId:" + session.localSessionId);
                                jumpIntent.putExtra("sessionID", session.localSessionId);
                            }
                            startActivity(jumpIntent);
                        }
                    }
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")) {
                    // Both configuration refresh broadcasts lead to checkPageConfig, which
                    // rebuilds the sidebar only when the tab configuration has changed.
                    checkPageConfig();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc")) {
                    checkPageConfig();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.external_calling")) {
                    procellExteralCalling();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.dynamictableupdate")) {
                    // State 1 shows the upgrade progress dialog; any other value, including the
                    // default 0 when the extra is missing, hides it.
                    int state = intent.getIntExtra("cn.com.cyrotor.learning.eweixin.dynamictableupdateState", 0);
                    Log.debug(TAG, "受到 EXTRA_DYNAMIC_TABLE_STATE 广播");
                    if (state == 1) {
                        db_processBar.show(getResources().getString(R.string.pad_m01_str_progress_loading));
                    }else{
                        db_processBar.hide();
                    }
                }
            }
        };

        // System receiver for department sync completion and avatar changes; the avatar case
        // reloads the current user's picture into both avatar views.
        contactInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("cn.com.cyrotor.learning.departmentSyncFinish")) {
                    Log.error(TAG, "onReceive ACTION_DEPARTMENT_SYNC_FINISH");
                    checkSyncFinish();
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")) {
                    User user = UserManager.getInstance().getCurrUser();
                    personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(user.getUserId(), user.getUserRealName()));
                    personIconBack.setImageBitmap(ContactModule.getInstance().getPersonIcon(user.getUserId(), user.getUserRealName()));
                }
            }
        };

        // Registered through LocalBroadcastManager, so it only receives broadcasts sent through
        // that manager inside this process.
        sessionInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("kk.session.sync.complete")) {
                    Log.error(TAG, "onReceive ACTION_SESSION_SYNC_COMPLETE");
                    checkSyncFinish();
                }
            }
        };
        // Created before the receivers are registered so the dynamic table branch of receiver
        // finds the dialog.
        db_processBar = new PadCustomProgressDialog(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.session_notify_touched");
        filter.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        filter.addAction("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc");
        filter.addAction("cn.com.cyrotor.learning.external_calling");
        filter.addAction("cn.com.cyrotor.learning.eweixin.dynamictableupdate");
        registerReceiver(receiver, filter);

        IntentFilter filter1 = new IntentFilter();
        // The session and market receivers use LocalBroadcastManager and the other two the system;
        // onDestroy unregisters each from the same manager it was registered with.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter1.addAction("kk.session.sync.complete");
        filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        localBroadcastManager.registerReceiver(sessionInfoReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
        filter2.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        registerReceiver(contactInfoReceiver, filter2);

        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("kk.send_market_download_over");
        localBroadcastManager.registerReceiver(udateMarketReceiver,filter3);

        // initUI has to run first: it inflates the layout and sets context, fragmentManager and
        // the views that initData and initListener use through buildTab, selectCurrentTab and the
        // click listeners.
        initUI();
        initData();
        initListener();

        // Rechecks the sync state five seconds after startup, independent of the sync broadcasts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkSyncFinish();
            }
        }, 5000);
        // Clearing the flag lets showToast warn about a missing network on launch.
        super.setIsShowToast(false);
        showToast();

        // Handles an external call already pending at launch; later ones arrive through the
        // external_calling broadcast.
        procellExteralCalling();
    }

    /**
     * Rebuilds the sidebar only when FunctionPluginModule reports that the page configuration
     * differs from tabStr. All tab views, plugin lists, load flags and fragments, including the
     * personal page, are removed in one transaction, and currentId is reset so that the
     * selectCurrentTab call inside initData is not skipped as a reselection.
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
            if (myPageFragmentInitFlag) {
                transaction.remove(myPageFragment);
                myPageFragmentInitFlag = false;
            }
            moduleMap.clear();
            // commitAllowingStateLoss lets the teardown commit even after the activity state has
            // been saved, for example when the refresh broadcast arrives while the activity is in
            // the background.
            transaction.commitAllowingStateLoss();

            tabContainer.removeAllViews();
            currentId = "";
            initData();
        }
    }

    /**
     * Unregisters the system receivers with unregisterReceiver and the two local ones through
     * localBroadcastManager, matching how childOnCreate registered them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (contactInfoReceiver != null) {
            unregisterReceiver(contactInfoReceiver);
        }
        if (localBroadcastManager != null) {
            if (sessionInfoReceiver != null) {
                localBroadcastManager.unregisterReceiver(sessionInfoReceiver);
            }
            localBroadcastManager.unregisterReceiver(udateMarketReceiver);
        }
    }

    /**
     * On each focus gain, shows the sync dialog while the contact store is empty and PortalInitor
     * is still syncing, and the upgrade dialog while the dynamic table upgrader is in state 1.
     * userFirstLogin is re-read from isNoData every time, so resetting it to false does not stop a
     * later focus gain from showing the dialog again. Exceptions from the first check are ignored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            try {
                userFirstLogin = ContactModule.getInstance().isNoData();
                if (userFirstLogin) {
                    userFirstLogin = false;
                    if (PortalInitor.getInstance().isSyncingData()) {
                        Log.debug("ZHD", "显示初次同步进度条");
                        pb.show(getResources().getString(R.string.pad_m01_str_progress_loading));
                    }
                }
            } catch (Exception e) {
            }
            //显示动态表迁移进度
            if (PortalInitor.getInstance().dynamicTableUpgrader.getState() == 1) {
                db_processBar.show(getResources().getString(R.string.pad_m01_str_progress_loading));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause lets showToast on the next resume warn again if the network
        // is still down.
        super.setIsShowToast(false);
    }

    /**
     * Back keeps this activity alive by moving the whole task to the background instead of
     * finishing it, and copies the database file through DebugTool.
     */
    @Override
    public void onBackPressed() {
        this.moveTaskToBack(true);
        DebugTool.copyDBFile();
    }

    /**
     * 断网没网显示toast
     */
    private void showToast() {
        // The toast appears only when the network check fails and the base class flag shows no
        // toast has been shown yet.
        if (!NetworkUtil.CheckNetWork(this) && !super.getIsShowToast()) {
            CustemToast.showToast(this, getResources().getString(R.string.m01_net_state_no_connection));
        }
    }

    /**
     * Inflates the layout, caches the views, draws the current user's avatar and creates the sync
     * dialog pb. The loading frame stays visible until a fragment calls hideLoadingView. When
     * started with offline_logine true, it sets the automatic offline login flag and sends the
     * long-inactivity broadcast.
     */
    private void initUI() {
        setContentView(R.layout.pad_m01_main_activity);
        context = this;
        fragmentManager = this.getFragmentManager();

        mainContainer = (LinearLayout) findViewById(R.id.main_container);

        personIcon = (ImageView) findViewById(R.id.person_icon);
        plusIcon = (ImageView) findViewById(R.id.plus_icon);
        fullScreenButton = (ImageView) findViewById(R.id.full_screen_button);

        leftContainer = (LinearLayout) findViewById(R.id.container_left);
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        container = (LinearLayout) findViewById(R.id.container);
        loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
        loadingFrame.setVisibility(View.VISIBLE);
        personIconBack = (ImageView) findViewById(R.id.person_icon_back);

        User user = UserManager.getInstance().getCurrUser();
        personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(user.getUserId(), user.getUserRealName()));
        personIconBack.setImageBitmap(ContactModule.getInstance().getPersonIcon(user.getUserId(), user.getUserRealName()));

        pb = new PadCustomProgressDialog(this);
        // Binds the pop-up dialog manager to this activity with a centered 900 by 1000 layout.
        PopDialogManager.getInstance().init(this).setDailogLayout(PopDialogManager.Alignment.CENTER, 900, 1000);

        boolean offline_logine_flag = getIntent().getBooleanExtra("offline_logine", false);
        if (offline_logine_flag) {
            TimerDetectedModule.getInstance().setisAutoOfflineLoginFlag(true);
            BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
        }
    }

    /**
     * Same refresh as the market update message, except that every fragment in moduleMap gets
     * setTitleBg, attached or not, and the workspace tab gets no separate case.
     */
    private void initMarketSkinUI(){
        if("".equals(currentId)){
            setTabIcon("tab_mobile_message");
        }else{
            setTabIcon(currentId);
        }

        for (Iterator<Map.Entry<String, BaseFragment>> it = moduleMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, BaseFragment> item = it.next();
            item.getValue().setTitleBg();
        }
    }

    /**
     * Loads the plugin list and tab string, builds the sidebar, then creates one fragment per
     * plugin without adding it to the container; each is added on its first display. buildTab must
     * run before the loop because it fills moduleInfoMap, which supplies each fragment's data, app
     * code and start URL. A new personal page fragment is prepared the same way, and the
     * configured first page is selected last.
     */
    private void initData() {
        FunctionPluginModule fpModule = FunctionPluginModule.getInstance();
        moduleInfoMap.clear();
        moduleLoadMap.clear();
        moduleList = fpModule.getFunctionPlugins();
        tabStr = fpModule.getTabString();
        buildTab();

        for (FunctionPlugin f : moduleList) {
            // newInstance returns an object that is cast to BaseFragment, so each configured
            // plugin id has to map to a BaseFragment subclass.
            BaseFragment moduleFragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(f.id);
            moduleFragment.setId(f.id);
            moduleMap.put(f.id, moduleFragment);
            moduleLoadMap.put(f.id, false);
            FunctionPlugin info = moduleInfoMap.get(f.id);
            moduleFragment.setData(info);

            moduleFragment.appCode = info.appCode;
            moduleFragment.startUrl = info.startUrl;
            // onInstanceCreate receives this activity before the fragment is attached to any
            // container.
            moduleFragment.onInstanceCreate(this);
        }

        myPageFragment = new MinePadTabFragment();
        FunctionPlugin plugin = FunctionPluginModule.getInstance().getMyPageFunctionPlugin();
        myPageFragment.setId(plugin.id);
        myPageFragment.setData(plugin);
        myPageFragment.onInstanceCreate(this);

        String id = fpModule.getFirstPage();
        selectCurrentTab(id);
    }

    void initListener() {
        // The avatar opens the personal page, the back avatar slides the sidebar in, and the
        // full-screen button slides it out.
        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCurrentTab(MY_PAGE_FRAGMENT);
            }
        });

        personIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabBar();
            }
        });

        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTabBar();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Copies the database file on each back key press before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugTool.copyDBFile();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches the visible fragment in one transaction: hides every fragment, adds the target on
     * its first display, shows it and commits. Reselecting the current id returns at once.
     * Example: the first call with "tab_mobile_message" finds the fragment from initData, sees
     * moduleLoadMap false, adds it to R.id.container, marks it loaded and shows it; a second tap
     * on that tab returns early.
     */
    void selectCurrentTab(String id) {
        if (id.equals(currentId)) {
            return;
        } else {
            if (id.equals(MY_PAGE_FRAGMENT)) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                setTabIcon(id);
                doHide(transaction);
                // The personal page is added to the container only once; later visits only show
                // it.
                if (!myPageFragmentInitFlag) {
                    myPageFragmentInitFlag = true;
                    transaction.add(R.id.container, myPageFragment);
                }
                transaction.show(myPageFragment);
                transaction.commitAllowingStateLoss();
                currentId = id;
            } else {
                currentId = id;
                setTabIcon(id);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                doHide(transaction);
                BaseFragment moduleFragment = moduleMap.get(id);
                // An id with no prepared fragment gets one created here, with the loading frame
                // visible until the fragment calls hideLoadingView.
                if (moduleFragment == null) {
                    loadingFrame.setVisibility(View.VISIBLE);
                    moduleFragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(id);

                    moduleFragment.setId(id);
                    transaction.add(R.id.container, moduleFragment);
                    moduleMap.put(id, moduleFragment);
                    FunctionPlugin info = moduleInfoMap.get(id);
                    moduleFragment.setData(info);
                    moduleFragment.appCode = info.appCode;
                    moduleFragment.startUrl = info.startUrl;
                }

                // moduleLoadMap keeps an already attached fragment from being added to the
                // container a second time.
                if (!moduleLoadMap.get(id)) {
                    moduleLoadMap.put(id, true);
                    transaction.add(R.id.container, moduleFragment);
                }

                transaction.show(moduleFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }


    /**
     * Walks every plugin and draws its tab selected or normal: the selected one gets the app color
     * and its selected icon, the others gray text and their normal icon. An id matching no plugin
     * leaves every tab drawn as unselected. Each plugin needs a view in tabViewMap, which buildTab
     * provides.
     */
    void setTabIcon(String id) {
        Iterator<FunctionPlugin> iterator = moduleList.iterator();
        while (iterator.hasNext()) {
            FunctionPlugin item = iterator.next();
            boolean isSelected = id.equals(item.id);
            RelativeLayout tab = tabViewMap.get(item.id);
            ImageView tabIcon = (ImageView) tab.findViewById(R.id.tab_image);
            TextView tabName = (TextView) tab.findViewById(R.id.tab_name);
            tabName.setTextColor(isSelected ? getResources().getColor(R.color.main_app_color): Color.GRAY);
            tabIcon.setBackgroundResource(isSelected ? item.configObj.selected_icon_res : item.configObj.normal_icon_res);
        }
    }

    /**
     * Queues a hide for every module fragment and for the personal page; the caller then queues a
     * show for just the target within the same transaction.
     */
    void doHide(FragmentTransaction transaction) {
        Set<String> keyset = moduleMap.keySet();
        for (String key : keyset) {
            BaseFragment fragment = moduleMap.get(key);
            transaction.hide(fragment);
        }
        transaction.hide(myPageFragment);
    }

    /**
     * Inflates one sidebar tab per plugin in list order, tags it with the plugin id that onClick
     * reads back, and records both the view and the plugin by id. With no plugins the sidebar is
     * hidden. Tabs are 60dp high, one LayoutParams object is set on every tab, and its top margin
     * becomes 30dp from the second tab on.
     */
    void buildTab() {
        if (moduleList.size() == 0) {
            tabContainer.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            int height = AndroidUtil.dip2px(context, 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            String fnTitle ="";
            for (int i = 0; i < moduleList.size(); i++) {
                FunctionPlugin fp = moduleList.get(i);

                RelativeLayout tab = (RelativeLayout) View.inflate(this, R.layout.m01_kkpad_main_tab_item, null);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                if (i != 0) {
                    params.topMargin = AndroidUtil.dip2px(context, 30);
                }
                tab.setLayoutParams(params);
                tab.setTag(fp.id);
                TextView tabName = (TextView) tab.findViewById(R.id.tab_name);
                fnTitle = getTabLabel(fp);
                tabName.setText(fnTitle);
                tab.setOnClickListener(this);

                tabViewMap.put(fp.id, tab);
                moduleInfoMap.put(fp.id, fp);
                tabContainer.addView(tab);
            }
        }
    }

    /**
     * Picks the label for the current language: Chinese or English, with any other language
     * falling back to the Chinese label.
     */
    private String getTabLabel(FunctionPlugin fp) {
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
                break;
        }
        return label;
    }

    /**
     * Returns null for every id, so callers get no fragment through this method.
     */
    @Override
    public BaseFragment getFunctionPlugin(String id) {
        return null;
    }

    /**
     * Shows or hides the red dot on the tab with this id; an unknown id is ignored.
     */
    @Override
    public void showRedIcon(String id, boolean isShow) {
        RelativeLayout r = tabViewMap.get(id);
        if (r != null) {
            TextView msgredPointIcon = (TextView) r.findViewById(R.id.msg_redpoint_icon);
            msgredPointIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Example: 0 hides the badge, 7 shows "7", and 150 shows " 99+ ". An unknown id is ignored.
     */
    @Override
    public void showNumberIcon(String id, int number) {
        RelativeLayout r = tabViewMap.get(id);
        if (r != null) {
            TextView msgIcon = (TextView) r.findViewById(R.id.msg_icon);
            msgIcon.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
            msgIcon.setText(number > 99 ? " 99+ " : "" + number);
        }
    }

    @Override
    public void showShadowLayer() {

    }

    @Override
    public void hideShadowLayer() {

    }

    /**
     * The first call hides the loading frame at once; later calls fade it out over 200 ms and set
     * it GONE when the fade ends. setFillAfter(false) restores full opacity after the fade, so the
     * frame is opaque when it is next made visible.
     */
    @Override
    public void hideLoadingView() {
        if (firstLoad) {
            firstLoad = false;
            loadingFrame.setVisibility(View.GONE);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadingFrame.setVisibility(View.GONE);
                }
            });
            loadingFrame.startAnimation(animation);
        }
    }

    /**
     * Fades the back avatar out in 200 ms, then slides the sidebar back by raising leftContainer's
     * left margin 15 px every 10 ms until it reaches 0. Example: at density 2.0 the hidden margin
     * is -120 px, so eight ticks, about 80 ms, bring it back. At 0 the timer is cancelled and a
     * full-screen-off broadcast is sent. The back avatar stays disabled from the start, and the
     * full-screen button is enabled once the fade ends.
     */
    @Override
    public void showTabBar() {
        personIconBack.setEnabled(false);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                personIconBack.setVisibility(View.GONE);
                fullScreenButton.setEnabled(true);
                Timer timer = new Timer();
                // The Timer runs on its own thread, so each tick posts the layout change to
                // handler and the margin is changed on the main thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        PadKKMainActivity.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
                                if (p.leftMargin >= 0) {
                                    p.leftMargin = 0;
                                    leftContainer.setLayoutParams(p);
                                    timer.cancel();
                                    EWeixinBroadcastSender.getInstance().sendPadFullScreenStateChangeBC(false);
                                } else {
                                    p.leftMargin += 15;
                                    leftContainer.setLayoutParams(p);
                                }
                            }
                        });
                    }
                }, 0, 10);
            }
        });
        personIconBack.startAnimation(animation);
    }

    /**
     * Mirror of showTabBar: lowers the left margin 15 px every 10 ms until its magnitude reaches
     * the 60dp sidebar width, sets it to exactly minus that width, then fades the back avatar in,
     * enables it and broadcasts full-screen on. The full-screen button stays disabled until
     * showTabBar re-enables it.
     */
    @Override
    public void hideTabBar() {
        fullScreenButton.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                PadKKMainActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
                        int maxMargin = AndroidUtil.dip2px(context, 60);
                        // Clamping handles widths that are not a multiple of 15 px. Example: a 100
                        // px width reaches -105 on the seventh tick and is set to -100 on the next
                        // one; 90 px ends exactly after six ticks.
                        if (Math.abs(p.leftMargin) >= maxMargin) {
                            p.leftMargin = -maxMargin;
                            leftContainer.setLayoutParams(p);
                            timer.cancel();
                            personIconBack.setVisibility(View.VISIBLE);
                            personIconBack.setEnabled(true);
                            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                            animation.setDuration(200);
                            personIconBack.startAnimation(animation);
                            EWeixinBroadcastSender.getInstance().sendPadFullScreenStateChangeBC(true);
                        } else {
                            p.leftMargin -= 15;
                            leftContainer.setLayoutParams(p);
                        }
                    }
                });
            }
        }, 0, 10);
    }

    /**
     * Sidebar tabs carry their plugin id as tag. An id with no prepared fragment shows the loading
     * frame and is selected after 300 ms; a known id switches at once.
     */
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
     * Recipients of the share in progress, set by sendShareUrl and read by URLTask on its worker
     * thread.
     */
    List<ChatGroupMember> mMemberList = null;

    /**
     * Opens the waiting dialog, which stays until the send thread posts END_DIALOG, then resolves
     * and sends the URL through URLTask.
     */
    private void sendShareUrl(List<ChatGroupMember> memberList, String shareUrl) {
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_sendding));
        mMemberList = memberList;
        URLTask urlTask = new URLTask();
        urlTask.execute(shareUrl);
    }

    /**
     * Builds one message per recipient on the AsyncTask thread, then sends them all on a separate
     * thread. A URL whose fetched card has no title goes out as a text message, otherwise as a URL
     * card. onPostExecute hides pb once the messages are created, while sending may still be
     * running under the waiting dialog.
     */
    class URLTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String[] params) {
            final String shareUrl = new String(params[0]);

            MessageCardInfo cf = ChatModule.getInstance().getUrlInfo(shareUrl, mStrUA);
            EContentType type;
            String stringJson;
            if (cf.title == null || "".equals(cf.title)) {
                type = EContentType.PicText;
                stringJson = ChatModule.getInstance().generateTextMsgJson(shareUrl);

            } else {
                type = EContentType.UrlCard;
                stringJson = ChatModule.getInstance().generateCardMsgJson(cf);
            }

            List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();
            for (int i = 0; i < mMemberList.size(); i++) {
                ChatGroupMember member = mMemberList.get(i);
                // Person, group and discuss members map to P2P, Group and Discuss sessions; any
                // other member type stays P2P.
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }
                // A session is started for each recipient before its message is created, and the
                // stored copy is then read back by its local session and message ids for sending.
                ChatModule.getInstance().startChatSession(sessionType, member.memberID, member.name, false);
                ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(sessionType, member.memberID, type, stringJson, 0);

                //获取刚生成的消息
                ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
                MSGList.add(MSG);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < MSGList.size(); i++) {
                        ChatSessionMessage msg = MSGList.get(i);
                        int retCode = ChatModule.getInstance().sendChatMessage(msg);
                        // A 611 return code calls hidegroupDetail with the message's receiver id
                        // and session type.
                        if (retCode == 611) {
                            hidegroupDetail(msg.receiverId, msg.messageSessionType);
                        }
                    }
                    // After every message has been tried, END_DIALOG closes the waiting dialog and
                    // shows the sent toast.
                    android.os.Message msg = handler.obtainMessage();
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
            // 显示的提示信息
            pb.show(getResources().getString(R.string.pad_m01_str_progress_loading));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pb.hide();
        }
    }

    /**
     * Discuss sessions map to the DISCUSS group type and any other session type to GROUP before
     * ChatModule is told the user was removed from that group.
     */
    private void hidegroupDetail(int groupID, EMessageSessionType sessionType) {
        ChatGroup.ChatGroupType grouptype;
        if (sessionType == EMessageSessionType.Discuss) {
            grouptype = ChatGroup.ChatGroupType.DISCUSS;
        } else {
            grouptype = ChatGroup.ChatGroupType.GROUP;
        }

        ChatModule.getInstance().notifyUserKickOffChatGroup(groupID, grouptype);
    }

    /**
     * Takes the pending external call, if any, returns to the second-level page and, for SHARE_URL
     * with parameters, opens the forward chooser. The chooser callback removes itself, ignores an
     * empty choice and shares the url parameter with the chosen members. Any exception is
     * swallowed.
     */
    private void procellExteralCalling() {
        try {
            CallingAction action = ExternalCallingModule.getInstance().getCallingAction();
            if (action != null) {
                //回到二级页面
                ActivityManager.getInstance().backToSecond();
                //处理action
                if (action.cmdType == CallingAction.ACTION_TYPE.SHARE_URL) {
                    Map<String, Object> params = action.params;
                    if (params != null) {
                        final String callURL = (String) params.get("url");
                        ChooseUtil.getInstance().toChooseForward(this);
                        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                            @Override
                            public void onChooseResult(List<ChatGroupMember> memberList) {
                                ChooseUtil.getInstance().removeCallBack(this);
                                if (memberList == null || memberList.size() == 0) {
                                    return;
                                }
                                sendShareUrl(memberList, callURL);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the member chooser. One chosen member other than the current user opens a P2P chat,
     * and choosing only yourself does nothing. Several members create a discussion on a worker
     * thread, whose result arrives as HANDLE_EVENT_CREATE_DISCUSS.
     */
    @Override
    public void beginSession() {
        ChooseUtil.getInstance().choose((Activity) this.context, null, true, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }
                if (memberList.size() == 1) {
                    //点对点聊天
                    ChatGroupMember member = memberList.get(0);
                    if (member.memberID != UserManager.getInstance().getCurrUserID()) {
                        ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, member.memberID, member.name, false);
                        Intent intent = new Intent(PadKKMainActivity.this.context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID", chatsession.localSessionId);
                        intent.putExtra("fromContact", true);
                        PadKKMainActivity.this.startActivity(intent);
                    }
                } else {
                    WaittingDialog.initWaittingDialog(PadKKMainActivity.this.context, getResources().getString(R.string.m01_str_chat_creat_discuss_group));
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            ChatGroup chatGroup = new ChatGroup();
                            ObjectHolder objectHolder = new ObjectHolder();
                            chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();
                            //先把自己从memberList里剔除
                            int selfIndex = -1;
                            for (int i = 0; i < memberList.size(); i++) {
                                ChatGroupMember m = memberList.get(i);
                                if (m.memberID == UserManager.getInstance().getCurrUserID()) {
                                    selfIndex = i;
                                    break;
                                }
                            }
                            // Only the first entry for the current user is removed; the user is
                            // then appended as ADMIN, so the creator is last in the list.
                            if (selfIndex != -1) memberList.remove(selfIndex);

                            //再添加自己
                            ChatGroupMember member = new ChatGroupMember();
                            member.memberID = UserManager.getInstance().getCurrUser().getUserId();
                            member.name = UserManager.getInstance().getCurrUser().getUserRealName();
                            member.groupID = 0;
                            member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            memberList.add(member);

                            // The name joins the first three member names, or all of them when
                            // fewer, and adds "..." beyond three. Example: A and B plus the user
                            // give "A,B,Me"; four members give "A,B,C...".
                            StringBuffer sb = new StringBuffer();
                            int count = 0;
                            if (memberList.size() > 2) {
                                count = 3;
                            } else {
                                count = memberList.size();
                            }

                            for (int i = 0; i < count; i++) {
                                sb.append(memberList.get(i).name);
                                sb.append(",");
                            }
                            String tempName = sb.toString();
                            // lastIndexOf drops the trailing comma; the list is never empty here
                            // because the user was just appended.
                            String groupname = tempName.substring(0, tempName.lastIndexOf(","));
                            if (memberList.size() > 3) groupname += "...";
                            chatGroup.name = groupname;
                            chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;
                            chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
                            // createChatGroup fills objectHolder, whose value the handler casts to
                            // ChatGroup when the return code is 0.
                            int retCode = ChatGroupModule.getInstance().createChatGroup(chatGroup, memberList, objectHolder);
                            android.os.Message msg = handler.obtainMessage();
                            msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                            msg.arg1 = retCode;
                            msg.arg2 = 0;
                            msg.obj = objectHolder.value;
                            handler.sendMessage(msg);
                        }
                    };
                    thread.start();
                }
            }
        });
    }

    /**
     * Opens a P2P chat with the current user's own id, titled with the my-PC string resource.
     */
    @Override
    public void beginOwnSession() {
        User currUser = UserManager.getInstance().getCurrUser();
        ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, currUser.getUserId(), this.context.getResources().getString(R.string.m01_str_session_mypc), false);
        Intent intent = new Intent(this.context, KKChatMessageActivity.class);
        intent.putExtra("sessionID", chatsession.localSessionId);
        intent.putExtra("fromContact", true);
        this.startActivity(intent);
    }

    /**
     * Asks for camera permission and, if granted, opens the scanner for REQUEST_QR; a denial does
     * nothing.
     */
    @Override
    public void scanQR() {
        PermissonCheckModule.getInstance().checkPermission(android.Manifest.permission.CAMERA, new PermissionResultCallBack() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    Intent intent = new Intent(PadKKMainActivity.this.context, CaptureActivity.class);
                    intent.putExtra("fromPlugin", false);
                    intent.putExtra("hintMsg", "");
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

    /**
     * Opens the chooser and starts PhoneMeetingView with the chosen members, unless the phone
     * meeting URL setting is empty, in which case a toast is shown instead. The member list is
     * cast to ArrayList for the intent extra.
     */
    @Override
    public void multiVoiceChat() {
        ChooseUtil.getInstance().choose((Activity) this.context, null, true, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }
                String phoneUrl = UserSettingModule.getInstance().getPhoneMeetingConfig();
                if (TextUtils.isEmpty(phoneUrl)) {
                    Toast.makeText(PadKKMainActivity.this.context, getResources().getString(R.string.m02_str_multiple_call_url_isnull), Toast.LENGTH_SHORT).show();
                    Log.debug(TAG, "语音通话 url is null");
                    return;
                }
                Intent intent = new Intent(PadKKMainActivity.this.context, PhoneMeetingView.class);
                intent.putExtra("peopleList", (ArrayList<ChatGroupMember>) memberList);
                PadKKMainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Only OK results for REQUEST_QR are parsed; other results, and scans that open a person or
     * public service, end in the superclass call. A URL loads in the default web app when one is
     * set and returns without that call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_QR) {
                String code = data.getStringExtra("code");
                Log.info(TAG, "二维码 code >> " + code);
                if (FaceModule.isUrl(code)) {
                    code = FaceModule.fitWWW(code);
                    String defaultAppID = AppModule.getInstance().getDefaultAppID();
                    if (defaultAppID != null && !"".equals(defaultAppID)) {
                        Was.getInstance().loadApp(defaultAppID, code);
                    }
                    return;
                } else if (code == null || code.equals("") || code.length() < 2) {
                    // A code shorter than two characters cannot hold the two-character type
                    // prefix, so it gets the error popup.
                    Log.info(TAG, "无法被识别的二维码 >> " + code);
                    final CenterWindowTips alertView = new CenterWindowTips((Activity) context);
                    String errorContent = getResources().getString(R.string.m01_error_hint_qrcode_scan);
                    alertView.setContentStr(errorContent);
                    alertView.show();
                    return;
                } else {
                    // Example: "1112345" gives type "11" and id "12345"; with a leading U+FEFF the
                    // same split starts one character later.
                    String type;
                    String id;
                    // 去掉开头的 BOM 字符
                    if ((int) code.charAt(0) == 65279 && code.length() >= 3) {
                        type = code.substring(1, 3);
                        id = code.substring(3);
                    } else {
                        type = code.substring(0, 2);
                        id = code.substring(2);
                    }

                    // An id that is not an integer, such as the empty id of a two-character code
                    // like "10", shows the same error popup.
                    int pid = -1;
                    try {
                        pid = Integer.parseInt(id);
                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                        final CenterWindowTips alertView = new CenterWindowTips((Activity) context);
                        String errorContent = getResources().getString(R.string.m01_error_hint_qrcode_scan);
                        alertView.setContentStr(errorContent);
                        alertView.show();
                        return;
                    }

                    // Type 10 opens a person's details, type 11 a public service, and any other
                    // type shows the error popup.
                    if (type.equals("10")) {
                        //处理用户 显示个人信息
                        Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                        intent.putExtra("userID", pid);
                        startActivity(intent);
                    } else if (type.equals("11")) {
                        //公众号
                        PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(pid);
                        // A service missing locally is synced on a worker thread;
                        // HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH then opens it or reports the
                        // failure.
                        if (publicSrv == null) {
                            //如果本地没有，走网络同步
                            final int sid = pid;
                            WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m01_str_search_public_service));
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(sid);
                                    android.os.Message msg = handler.obtainMessage();
                                    msg.what = HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH;
                                    msg.arg1 = retCode;
                                    msg.arg2 = sid;
                                    handler.sendMessage(msg);
                                }
                            };
                            thread.start();
                        } else {
                            Intent intent = new Intent(context, FollowPublicServActivity.class);
                            intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(pid));
                            intent.putExtra("NAME", publicSrv.name);
                            intent.putExtra("DESCS", publicSrv.descs);
                            intent.putExtra("SID", pid);
                            startActivity(intent);
                        }
                    } else {
                        Log.info(TAG, "无法被KK识别的二维码类型 type >> " + type);
                        final CenterWindowTips alertView = new CenterWindowTips((Activity) context);
                        String errorContent = getResources().getString(R.string.m01_error_hint_qrcode_scan);
                        alertView.setContentStr(errorContent);
                        alertView.show();
                        return;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideTitleBar() {
    }

    @Override
    public void showTitleBar() {
    }

    public boolean isToDoItem(ChatSession session){
        boolean isToDo = false;
        App app = AppModule.getInstance().getApp("" + session.typeId);
        if(app != null && App.AppMode.TODO_LIST == app.getAppMode()){
            isToDo = true;
            return isToDo;
        }else if(app != null && App.AppMode.NO_TODO == app.getAppMode()){
            App appByCode = AppModule.getInstance().getAppByReciver(app.getAppCode());
            if(appByCode != null && App.AppMode.TODO_LIST == appByCode.getAppMode()) {
                isToDo = true;
                return isToDo;
            }
        }
        return isToDo;
    }

    private void setFullScreenMode(boolean flag) {

    }

    /**
     * 获取侧边栏宽度
     */
    @Override
    public int getSideBarWidth() {
        // Same 60dp width that hideTabBar slides away; for example 120 px at density 2.0.
        return AndroidUtil.dip2px(context, 60);
    }

    @Override
    public void createGroup() {
    }

    @Override
    public void showFullScreenMode(boolean fullScreenFlag) {
        setFullScreenMode(fullScreenFlag);
    }

}
