/*
 * Drives the portal lifecycle through one shared instance. init sets up activity tracking, the
 * common database, the web runtime and app modules, then registers a receiver for user-state
 * broadcasts; release tears these down and finishes all activities. The receiver turns state
 * changes into per-user setup (afterLoginInit opens the user database and starts transfer, sync
 * and timers) or teardown (afterLogoutRealse, then closing the user database), and on online login
 * it starts background threads that refresh config and sync data. The volatile userID, userState
 * and userUpdateFlag fields record the current user so repeated broadcasts don't repeat setup. An
 * optional AdditionInitor adds hooks around each phase and supplies database versions and activity
 * classes.
 */
package com.lorretec.easymi.portal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.DynamicTableUpgrader;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.user.UserDataSync;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.ad.AdvertisementModule;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.attendance.AttendanceModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import java.util.List;

/**
 * 首页初始化器
 */
public class PortalInitor {
    private static final String LOG_TAG = "EntranceActivity";
    private static final String TAG ="System";
    /**
     * Created eagerly; with the private constructor, getInstance returns this one object for the
     * life of the process.
     */
    private static PortalInitor instance = new PortalInitor();

    private PortalInitor() {
    }

    public static PortalInitor getInstance() {
        return instance;
    }

    /**
     * Context from the last init call, kept so a later init can unregister the receiver through
     * the same context it was registered with.
     */
    private Context context;
    private UserStateBroadcastReceiver userStateBroadcastReceiver;
    /**
     * Set true by the online-login thread before the chat group and session sync; public and read
     * by isSyncingData, and nothing in this class sets it back to false.
     */
    public volatile boolean sessionSyncing = false;
    private boolean oauthFirstLogin = false;

    /**
     * Optional hooks; every use below checks for null, so the portal runs without them and the
     * version getters fall back to 1.
     */
    private AdditionInitor additionInitor;

    /**
     * Before/after pairs wrap portal init, portal release, user init and user release;
     * getDBVersion is read with index 0 as the common database version and index 1 as the user
     * database version.
     */
    public interface AdditionInitor {
        public void beforePortalInit(Context context);

        public void afterPortalInit(Context context);

        public void beforePortalRelease(Context context);

        public void afterPortalRelease(Context context);

        public void beforeUserInit(Context context);

        public void afterUserInit(Context context);

        public void beforeUserRelease(Context context);

        public void afterUserRelease(Context context);

        public Class<?>[] getWASActivityClasses();

        public int[] getDBVersion();
        public int getDynamicTableVer();
    }

    /**
     * 是否首次使用OAuth登录
     *
     * @param isOAuthFirstLogin
     */
    public void setOauthFirstLogin(boolean isOAuthFirstLogin) {
        this.oauthFirstLogin = isOAuthFirstLogin;
    }

    public void setAdditionInitor(AdditionInitor additionInitor) {
        this.additionInitor = additionInitor;
    }

    public int getPortalCommonDBVer() {
        // Needs an array of at least one entry when hooks are set; without hooks the version is 1.
        return additionInitor != null ? additionInitor.getDBVersion()[0] : 1;
    }

    /**
     * Needs an array of at least two entries when hooks are set; index 1 is the user database
     * version.
     */
    public int getPortalUserDBVer() {
        return additionInitor != null ? additionInitor.getDBVersion()[1] : 1;
    }

    public int getDynamicTableVer(){
        return additionInitor != null ? additionInitor.getDynamicTableVer() : 1;
    }


    /**
     * Public upgrader created along with the singleton, so all callers share one instance.
     */
    public DynamicTableUpgrader dynamicTableUpgrader = new DynamicTableUpgrader();

    /**
     * true 表示数据同步中
     *
     * @return
     */
    public boolean isSyncingData() {
        Log.info(TAG, "sessionSyncing >> " + sessionSyncing + " syncDeptFinish >> " + ContactModule.getInstance().syncDeptFinish);
        // True while the session sync flag is set or until the contact module finishes its
        // department sync; for example, sessionSyncing false with syncDeptFinish false still
        // returns true.
        return sessionSyncing || !ContactModule.getInstance().syncDeptFinish;
    }

    /**
     * Resolves database names to files: "portalcommon" maps to a shared file, and any other name
     * maps to a file in a folder for the given user.
     */
    public static class MyDBPathBuilder implements DBPathBuilder {
        private int userID;

        public MyDBPathBuilder(int userID) {
            this.userID = userID;
        }

        @Override
        public String getDBPath(String name) {
            // For userID 42, a non-common name yields DBDIR + "42/portaluser.db", so every
            // non-common name shares that one file; folders are created first so the database file
            // can be opened there.
            String db_path = Constants.DBDIR;
            FileUtil.checkAndCreateDirs(db_path);
            String path = "";
            if ("portalcommon".equals(name)) {
                path = db_path + "portal.db";
            } else {
                db_path += userID + "/";
                FileUtil.checkAndCreateDirs(db_path);
                path = db_path + "portaluser.db";
            }
            return path;
        }
    }

    /**
     * 首页初始化
     *
     * @param context
     */
    public void init(Context context) {
        try {
            Log.info(LOG_TAG, "portalInitor.init()");
            // A repeated init first unregisters the receiver from the previous call, otherwise two
            // receivers would each run the login and logout logic for one broadcast.
            if (this.context != null && userStateBroadcastReceiver != null) {
                this.context.unregisterReceiver(userStateBroadcastReceiver);
                Log.info(LOG_TAG, "发现之前已经注册过一个广播了，要先注销掉，避免逻辑多次执行");
            }
            this.context = context;

            if (additionInitor != null) {
                additionInitor.beforePortalInit(context);
            }

            // Display metrics are read only to be logged.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics m = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(m);
            Log.info(LOG_TAG, "device DisplayMetrics=" + m);

            ActivityManager.getInstance().init(context);
            // The common database is opened before the web runtime and the modules that follow.
            DBManager.getInstance().initCommonDB(context);
            Class<?>[] wasActs = null;
            if (additionInitor != null) {
                wasActs = additionInitor.getWASActivityClasses();
            }
            // Activity classes come from the hooks, or null without them; the runtime is given the
            // application context.
            Was.getInstance().init(context.getApplicationContext(), wasActs);
            userStateBroadcastReceiver = new UserStateBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
            // On Android 13 (API 33) and later the receiver is registered as not exported, so only
            // broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(userStateBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(userStateBroadcastReceiver, intentFilter);
            }

            AppModule.getInstance().init(context);
            TimerDetectedModule.getInstance().init(context);
            PluginViewExecutor.getInstance().init(context);

            if (additionInitor != null) {
                additionInitor.afterPortalInit(context);
            }

            Log.info(LOG_TAG, "portalInitor.init() end.");
        } catch (Exception e) {
            // Any exception skips the remaining steps, including afterPortalInit, and is only
            // logged; the caller is not told.
            Log.error(LOG_TAG, "portalInitor.init failed!!!", e);
        }
    }

    /**
     * 首页数据注销并退出
     * 1.执行LOGOUT
     * 2.执行release
     *
     * @param context
     */
    public void release(Context context) {
        Log.info(TAG, "portalInitor.release()");
        // With a user still logged in, the logout teardown and user database close run first, then
        // the user fields are reset so a later login broadcast is handled as a fresh login.
        if (userState != User.UserState.NO_USER) {
            //注销动作该在releasePortal前面做
            afterLogoutRealse(context);
            DBManager.getInstance().releaseUserDB();
            userID = 0;
            userState = User.UserState.NO_USER;
            userUpdateFlag = false;
        }

        try {
            if (additionInitor != null) {
                additionInitor.beforePortalRelease(context);
            }

            Was.getInstance().destroy();
            ActivityManager.getInstance().release();
            // Must be the context the receiver was registered on; the field is nulled so a later
            // init or release does not unregister it again.
            if (userStateBroadcastReceiver != null) {
                context.unregisterReceiver(userStateBroadcastReceiver);
                userStateBroadcastReceiver = null;
            }
            AppModule.getInstance().destory();
            TimerDetectedModule.getInstance().recovery();
            PluginViewExecutor.getInstance().release();

            //结束所有的Activity
            ActivityManager.getInstance().finishAll();


            if (additionInitor != null) {
                additionInitor.afterPortalRelease(context);
            }
            System.gc();
            BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
        } catch (Exception e) {
            Log.error(TAG, "portalInitor.release failed!!!", e);
        }
    }

    /**
     * 以下属性用于判断userID是否变更，如果是则做数据库切换和数据同步工作
     */
    private volatile int userID = 0;
    /**
     * Starts as NO_USER; the receiver runs login setup only from NO_USER and logout teardown only
     * from a login state.
     */
    private volatile User.UserState userState = User.UserState.NO_USER;
    /**
     * True once the first ONLINE_LOGIN since the last reset has started the heavy sync thread;
     * cleared by logout and by release.
     */
    private volatile boolean userUpdateFlag = false;

    /**
     * 主题做LOGIN的时候调
     *
     * @param context
     * @param userID
     */
    public void afterLoginInit(Context context, int userID) {
        Log.info(TAG, "portalInitor.afterLoginInit()");
        try {
            //显示正在连接网络
            NotificationModule.getInstance().isShowNetState(true);

            //设备已root时发送广播，配置值为"1"时表示允许在root设备上使用
            boolean cs_lorretec_check_device_root = ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root", false);
            // The root check runs only when that config is enabled; the broadcast flag is true
            // unless the same config value reads exactly "1".
            if (cs_lorretec_check_device_root && DeviceUtil.checkDeviceIsRoot()) {
                String canUseFlagInRoot = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
                BroadcastSender.getInstance().sendDeviceRootedBC(!canUseFlagInRoot.equals("1"));
            }

            if (additionInitor != null) {
                additionInitor.beforeUserInit(context);
            }

            // The user database for this ID is opened before the token, transfer and sync work
            // that follow.
            DBManager.getInstance().initUserDB(userID, context);

            UserManager.getInstance().initUserToken();
            TransferManager.getInstance().prepareWork();
            // prepareWork runs before beginWork.
            TransferManager.getInstance().beginWork();

            AppModule.getInstance().initAfterLogin();
            //启动应用更新检查定时器
            ClientUpdateModule.getInstance().startCheckVersionTimer();
            UserDataSync.getInstance().start(context);
            Was.getInstance().initAfterUserLogin(userID);
            //刷新用户活动时间
            TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
            TimerDetectedModule.getInstance().exitNotTimeoutView("LOGIN_INIT");
            TimerDetectedModule.getInstance().start();

            AttendanceModule.getInstance().init(userID, context);
            if (additionInitor != null) {
                additionInitor.afterUserInit(context);
            }
        } catch (Exception e) {
            // An exception skips the remaining steps, including afterUserInit, and is only logged.
            Log.error("other_exception", "portalInitor.afterLoginInit failed!!!", e);
        }
    }

    /**
     * 登出时候调
     *
     * @param context
     */
    public void afterLogoutRealse(Context context) {
        Log.info(TAG, "portalInitor.afterLogoutRealse()");
        try {
            //取消显示正在连接网络
            NotificationModule.getInstance().isShowNetState(false);

            // The activity stack returns to its root before the user release hooks run.
            ActivityManager.getInstance().backToRoot();
            if (additionInitor != null) {
                additionInitor.beforeUserRelease(context);
            }

            //停止应用更新
            ClientUpdateModule.getInstance().stopCheckVersionTimer();
            AppModule.getInstance().releaseAfterLogout();
            Was.getInstance().stopAfterUserLogout();
            TransferManager.getInstance().stopWork();
            UserDataSync.getInstance().stop();
            TimerDetectedModule.getInstance().exitNotTimeoutView("LOGOUT_RELEASE");
            TimerDetectedModule.getInstance().stop();
            if (additionInitor != null) {
                additionInitor.afterUserRelease(context);
            }

            System.gc();
        } catch (Exception e) {
            Log.error(TAG, "portalInitor.afterLogoutRealse failed!!!", e);
        }
    }

    /**
     * 用户登录状态广播
     */
    private class UserStateBroadcastReceiver extends BroadcastReceiver {

        /**
         * Reads the new state and ID from the broadcast, applies the login or logout transition,
         * then on ONLINE_LOGIN starts background sync threads.
         */
        @Override
        public void onReceive(final Context context, Intent intent) {

            Log.info(TAG, "portalInitor.UserStateBroadcastReceiver.onReceive:" + intent.getAction());

            // A missing ID gives 0; a null state matches neither transition branch nor the online
            // checks.
            final User.UserState state = (User.UserState) intent.getSerializableExtra("easyMI.userState");
            int id = intent.getIntExtra("easyMI.userID", 0);

            Log.info("multiInit", "portalInitor.UserStateBroadcastReceiver.onReceive:" + intent.getAction()
                    + " obj >> " + UserStateBroadcastReceiver.this + " currentUserState >> " + userState + " userState >> " + state);
            Log.info("multiInit", "portalInitor obj >> " + PortalInitor.this);

            // NO_USER to a login state runs setup, and a login state to NO_USER runs teardown; any
            // other pair stores nothing. For example, ONLINE_LOGIN while stored as OFFLINE_LOGIN
            // keeps OFFLINE_LOGIN but still reaches the online blocks below.
            if (userState == User.UserState.NO_USER && (state == User.UserState.ONLINE_LOGIN || state == User.UserState.OFFLINE_LOGIN)) {
                //平台未初始化，登录的时候做全局初始化
                userID = id;
                userState = state;
                afterLoginInit(context, id); //登录的时候首页的初始化

                if (!oauthFirstLogin) {
                }
            } else if ((userState == User.UserState.ONLINE_LOGIN || userState == User.UserState.OFFLINE_LOGIN) && state == User.UserState.NO_USER) {
                //平台初始化了，退出登录的时候做全局注销
                userID = id;
                userState = state;
                // Cleared so the next online login runs the first-time sync again.
                userUpdateFlag = false;
                afterLogoutRealse(context);
                // The user database is closed only after the teardown steps.
                DBManager.getInstance().releaseUserDB();
            }

            //用户登录成功
            if (state == User.UserState.ONLINE_LOGIN) {
                // Started on every ONLINE_LOGIN broadcast, even one that changed no state. It
                // refreshes user config first, so the push decision uses the current new-message
                // setting.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ConfigManager.getInstance().refreshUserConfigFromServer();

                            //配置完用户相关信息后判定手机是否需要开启消息推送
                            boolean needPush = UserSettingModule.getInstance().getNewMsgHint();
                            if (needPush) {
                                DeviceManager.getInstance().registerThirdPartyPush();
                            } else {
                                DeviceManager.getInstance().unregisterThirdPartyPush();
                            }
                            //数据来的比较晚的模块启动定时器
                            ClientUpdateModule.getInstance().notifyCheckVersionTimerToWork();
                            // Set before the chat group, public service and session syncs.
                            sessionSyncing = true;
                            ChatGroupModule.getInstance().syncChatGroup();
                            PublicServiceModule.getInstance().sync();
                            List<Integer> p2pIdList = ChatModule.getInstance().syncSessionList();
                            // Person IDs from the session list are copied into an int array for
                            // the person sync; a null or empty list skips it.
                            if (p2pIdList != null && p2pIdList.size() != 0) {
                                int[] personIDList = new int[p2pIdList.size()];
                                for (int i = 0; i < p2pIdList.size(); i++) {
                                    personIDList[i] = p2pIdList.get(i);
                                }

                                ContactNetAccess.getInstance().syncPerson(personIDList);
                            }
                            AdModule.getInstance().getAdInfoList();
                        } catch (Exception e) {
                            // Any exception ends this thread's remaining steps and is only logged.
                            Log.error(TAG,"",e);
                        }

                    }
                }.start();

            }

            //登录成功后且是首次上线，做同步
            if (state == User.UserState.ONLINE_LOGIN) {
                // Runs only for the first ONLINE_LOGIN since the flag was reset; an offline login
                // followed by two online broadcasts runs this once.
                if (!userUpdateFlag) {
                    Log.debug(TAG, "user online first time,do something...");
                    userUpdateFlag = true;
                    //比较耗时的操作放在其他线程跑
                    new Thread() {
                        public void run() {
                            //给一定的缓冲时间
                            {
                                try {
                                    // Waits 1.5 seconds; an interrupt is ignored and the work goes
                                    // on.
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                }
                            }
                            // These calls have no catch, so an exception ends the thread and skips
                            // the steps after it.
                            UserManager.getInstance().refreshUserInfoFromServer();
                            AppModule.getInstance().updateUserDesktop();

                            ContactModule.getInstance().sync();
                            AdvertisementModule.getInstance().initAdModule(context);

                            RobotModule.getInstance().downloadRobotIcon();
                        }
                    }.start();
                }
            }
        }
    }
}
