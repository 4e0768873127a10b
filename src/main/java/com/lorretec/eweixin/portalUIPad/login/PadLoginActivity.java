/*
 * Runs the tablet login screen. On creation it shows a waiting layout and polls every 50 ms until
 * the engine reports ready, then registers two broadcast receivers and branches on the device's
 * authorization state. That branch leads to one of these: an automatic login for a bound user, the
 * login form built by showLoginView, the server-setting screen, a restart hint, or background
 * automatic authorization. Engine callbacks, the authorization thread and both receivers all post
 * to innerHander, so every screen change runs on the main thread through one switch. A three-page
 * guide can sit on top as a window overlay, and closing it is tied to the authorization result
 * kept in mDeviceAuthRst.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.LoginType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.StateChangeReason;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.ActionStats.SceneAction;
import com.lorretec.easymi.engine.stats.ActionStats.SceneType;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.system.LockHintActivity;
import com.lorretec.eweixin.portalUI.system.RestartHintActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;
import com.lorretec.eweixin.portalUIPad.system.PadRestartHintActivity;
import com.lorretec.eweixin.portalUIPad.utils.PadCenterMenu;
import com.lorretec.eweixin.portalUIPad.utils.PadMoreSettingPopuView;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDialog;
import com.lorretec.eweixin.util.InputMethodUtil;
import com.lorretec.eweixin.util.KeyboardUtil;

import java.util.ArrayList;

public class PadLoginActivity extends EWeixinManagedActivity {

    private static final String TAG = "PadLoginActivity";

    /**
     * These are the message codes that innerHander switches on. Engine callbacks, the two
     * receivers and the authorization thread each post one of them, usually with a result code in
     * arg1 and sometimes a payload in obj.
     */
    public static final int OFFLINELOGIN_CALLBACK = 0;
    public static final int ONLINELOGIN_CALLBACK = 3;
    public static final int USER_FORCE_LOGINOUT_BY_SERVER = 4;
    public static final int USER_LOGINOUT_BY_SELF = 5;
    public static final int USER_LOGINONLINE_PWD_ERROR = 6;
    public static final int AUTO_OFFLINELOGIN_CALLBACK = 7;
    public static final int SHOW_LOGIN_VIEW = 8;
    public static final int REFRESH_USER_ICON = 9;
    public static final int SCROLL_BOTTOM = 10;
    public static final int USER_LOGINONLINE_LICENSE_EXPIRED = 11;
    public static final int USER_LEAVE_JOB = 12;
    public static final int INTERNAL_ERROR = 13;
    public static final int WHITE_LIST_ERR = 14;
    public static final int REMOVE_WELCOME_PAGE = 15;
    public static final int SHOW_SELECT_USER = 16;
    public static final int DEVICEAUTH_CALLBACK_RESULT = 17;

    /**
     * Request code for the server-setting screen. onActivityResult acts only on this code, and
     * only when the result is RESULT_OK.
     */
    private static final int GET_AUTH_TYPE = 88;

    /**
     * Holds the last known command-connection state. The connection broadcast updates it, but the
     * login click reads a fresh value from CommunicatorManager before it chooses between online
     * and offline login.
     */
    private CommunicatorManagerInterface.ConnState connState;
    /**
     * These flags are copied into every User that onLineLogin and offLineLogin build. No method in
     * this class assigns them again.
     */
    private boolean isRmPass = false;
    private boolean isAutoLogin = false;
    private EditText userName, userPass;
    private TextView mFindPassword;
    private TextView mPadServerSetting;
    private ImageView userHeadIcon;
    private LinearLayout user_name_layout;
    private Button login_btn;
    private Context mContext;
    private PopupWindow selectUsername;
    private ArrayList<View> mViewList;

    /**
     * Holds the remembered-name users behind the name dropdown. It is reloaded, together with the
     * popup, in showLoginView and in most of the logout and error messages.
     */
    private User[] users;

    private InnerReceiver receiver;
    private ConneAndUserStateBroadcastReceiver statusReceiver;

    private boolean isRemUser = true;
    /**
     * Set by settingAuthorization from global config. When it equals "YH" and the device has no
     * user domain, the login click shows a hint instead of logging in, so settingAuthorization
     * must run before the first click.
     */
    private String auth_domains_style;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;//ViewTree Keyboard status listener

    /**
     * Gates the no-argument setContentView(), which installs the login layout only while this is
     * true. The automatic-login path sets it false so the waiting layout stays up while that login
     * runs, and error paths set it true before they show the form.
     */
    private boolean isFristLoginOrNot = false;
    /**
     * Mirrors window focus. It is written in onWindowFocusChanged and read nowhere else in this
     * class.
     */
    private boolean windowHasShow = false;
    /**
     * Marks a guide that must wait for the portal load-finished broadcast. InnerReceiver clears it
     * and adds the overlay then; an unauthorized device that cannot auto-authorize also uses it to
     * decide whether to show the form right away.
     */
    private boolean startNewFeatureFlag = false;

    /**
     * Inflated once in checkDeviceStateAndShowView before any branch runs. Every form view is
     * looked up from it, so showLoginView and setContentView() depend on that inflation having
     * happened.
     */
    private View contentView;
    private LinearLayout userLayout;
    private String shareUrl = null;
    /**
     * Set just before the password watcher rewrites the field with asterisks. The onTextChanged
     * call caused by that rewrite then sees the flag, clears it and returns, so the masked text is
     * not taken as typed input.
     */
    private boolean processPasswardFlag = false;
    /**
     * Holds the real password. With the custom keyboard the field shows only asterisks, so both
     * login methods and the empty-field check read this string, never the field's text.
     */
    private String mPwdString = "";
    private TextWatcher passwordWatcher;

    public static boolean releaseFlag = true;
    /**
     * Blocks a second login while one is in progress. The click sets it, and only the engine
     * callbacks in onLineLogin and offLineLogin clear it, so a callback that never arrives leaves
     * the button inert.
     */
    private boolean doingLogin = false;

    /**
     * State shared by the automatic-authorization result handler, the guide's last-page button and
     * dealDeviceAuthRstLogic. It lets whichever of them comes last act on the stored outcome.
     */
    private PadDeviceAuthResult mDeviceAuthRst = new PadDeviceAuthResult();
    /**
     * Filled only by canDeviceAuth when it returns true. They are then passed to
     * openDeviceAuthThread.
     */
    private String mEndpoint = "";
    private String mPort = "";

    /**
     * Holds the guide ViewPager and is shown through the WindowManager as a full-screen overlay
     * above the activity. windowManager is set to null each time the overlay is removed, and
     * onDestroy removes it only while windowManager is set and the layout still has a parent.
     */
    LinearLayout welcomeLayout;
    WindowManager windowManager;
    /**
     * True only when checkDeviceStateAndShowView added the guide immediately. The authorization
     * result handler uses it to decide whether to act at once or wait for the guide button via
     * isClickWelcome.
     */
    private boolean isShowGuide = false;
    private boolean isClickWelcome;

    /**
     * Builds the guide overlay without showing it, shows the waiting layout, and schedules
     * showLoginViewTask for 50 ms later. It starts the engine service only when the application
     * reports the engine not ready; the polling task then keeps waiting until it is.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        Log.i(TAG, "LoginActivity onCreate()");
        DeviceInfo.setPixel(PadLoginActivity.this);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The same full-screen parameters with toast animation are reused whenever welcomeLayout
        // is added, including from InnerReceiver.
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        welcomeLayout = new LinearLayout(this);
        ViewPager viewPager = new ViewPager(this);
        mViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View guide_1 = inflater.inflate(R.layout.pad_guide_1, null);
        View guide_2 = inflater.inflate(R.layout.pad_guide_2, null);
        View guide_3 = inflater.inflate(R.layout.pad_guide_3, null);

        // Only the third guide page has a button, so the guide is dismissed from its last page.
        TextView textView = (TextView) guide_3.findViewById(R.id.bt);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickWelcome = true;

                // If automatic authorization is running and has not reported yet, the overlay
                // stays up behind a loading dialog. Once the result arrives, the
                // DEVICEAUTH_CALLBACK_RESULT case sees isClickWelcome, handles the result and
                // removes the overlay 500 ms later.
                if (mDeviceAuthRst.isUseDeviceAuth && !mDeviceAuthRst.isDeviceAuthFinish) {
                    //是否有引导页，需要等待授权的过程，有引导页，所以需要显示加载框，自动授权完毕后再处理
                    CustomLoadDialog.showLoadDialog(mContext,
                            getResources().getString(R.string.m01_str_common_load_link_wait), false);
                } else {
                    // When no authorization result is pending, the overlay is removed at once and
                    // the stored result is handled. If auto-authorization was never used,
                    // dealDeviceAuthRstLogic sends the user to server settings.
                    windowManager.removeViewImmediate(welcomeLayout);
                    windowManager = null;
                    dealDeviceAuthRstLogic(mDeviceAuthRst);
                }

            }
        });
        mViewList.add(guide_1);
        mViewList.add(guide_2);
        mViewList.add(guide_3);

        GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter(mViewList);
        viewPager.setAdapter(guideViewPagerAdapter);
        welcomeLayout.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The waiting layout stays on screen until a branch of checkDeviceStateAndShowView
        // installs contentView or starts another screen.
        setContentView(R.layout.welcome_view);
        mContext = this;
        // Starts the readiness poll. The task reschedules itself every 50 ms until the engine is
        // ready, and onDestroy removes it.
        innerHander.postDelayed(showLoginViewTask, 50L);
        LinearLayout ll = (LinearLayout) findViewById(R.id.wait_layout);
        ll.setBackgroundResource(R.drawable.pad_welcome_jd);
        EasyMIApplication app = (EasyMIApplication) getApplication();
        if(!app.isEngineRead()){
            Intent engineIt = new Intent(this, EngineService.class);
            startService(engineIt);
        }
    }
    
    /**
     * Fills the name field from a remembered user, or clears it when given null. It always empties
     * the password field, which makes the password watcher set passwordEmptyFlag, so the button
     * ends disabled. showLoginView must already have bound userName, userPass and login_btn.
     */
    private void setCurrentUser(User user){
        if(user != null){
            userName.setText(user.getUserName());
            userNameEmptyFlag = false;

            userPass.setText("");
        }

        else{
            userName.setText("");
            userPass.setText("");
            userNameEmptyFlag = true;
        }
        
        setupLoginButton();
    }

    /**
     * Runs each time the window gains focus while the device is locked. It opens the lock hint and
     * sets isFristLoginOrNot, so a later setContentView() installs the form; the unlock broadcast
     * then rebuilds it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        windowHasShow = hasFocus;
        if (windowHasShow) {
            if (DeviceModule.getInstance().isDeviceLocked()) {
                Intent actInent = new Intent(PadLoginActivity.this,
                        LockHintActivity.class);
                ActivityManager.getInstance().startActivity(actInent);
                isFristLoginOrNot = true;
            }
        }
    }

    /**
     * Polls engine readiness on the main thread every 50 ms. It stops rescheduling once
     * checkDeviceStateAndShowView has run.
     */
    private Runnable showLoginViewTask = new Runnable() {

        @Override
        public void run() {
            EasyMIApplication app = (EasyMIApplication) getApplication();
            if (app.isEngineRead()) {
                checkDeviceStateAndShowView();
            } else {
                innerHander.postDelayed(showLoginViewTask, 50L);
            }
        }
    };

    /**
     * Runs once after the engine is ready. The receivers are registered first, but they run on the
     * main thread only after this method returns, so contentView is already inflated when they
     * call showLoginView.
     */
    private void checkDeviceStateAndShowView() {
        HintMsg.getInstance().init(PadLoginActivity.this);
        statusReceiver = new ConneAndUserStateBroadcastReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.deviceUnLock");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        registerReceiver(statusReceiver, intentFilter2);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.corpiconChange");
        filter.addAction("kk.portal_ui_load_finished");
        receiver = new InnerReceiver();
        registerReceiver(receiver, filter);
        // Decides whether the guide is needed and when it appears. With a bound user, or an
        // ordinary unauthorized device whose auth mode is 0, the guide is deferred until the
        // portal load-finished broadcast. Otherwise it is added now and isShowGuide is set.
        boolean isShowWelcome = ClientUpdateModule.getInstance().checkShowWelcome(PadLoginActivity.this);
        int authMode = Config.getInstance().getMoudle("Engine").getIntItem("authMode", 0);
        DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
        if (isShowWelcome) {
            if (DeviceManager.getInstance().getDeviceUserId() != null) {//设备有绑定账号
                startNewFeatureFlag = true;
            }else {//设备没有绑定账号
                if (authMode == 0 && authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED){//正常登录
                    startNewFeatureFlag = true;
                }else {
                    isShowGuide = true;
                    windowManager.addView(welcomeLayout, params);
                }
            }
        }

        contentView = View.inflate(PadLoginActivity.this, R.layout.pad_m01_login_activity, null);

        // An authorized device with no bound user goes straight to the form. A bound user is
        // resolved to an id and may be logged in automatically.
        if (authedFlag == DeviceAuthedFlag.DEVICE_AUTHED) {
            String DeviceUserID = DeviceManager.getInstance().getDeviceUserId();
            Log.e(TAG, "DeviceUserID = " + DeviceUserID);
            if (DeviceUserID == null) {
                isFristLoginOrNot = true;
                showLoginView();
            } else {
                // A numeric id such as "1024" parses directly. Any other value is looked up by
                // user name, and if nothing matches, userId stays -1 for getUserByID.
                int userId = -1;
                try{
                    userId = Integer.parseInt(DeviceUserID);
                }catch(Exception e){
                    //DeviceUserID 不是数字时，按用户名查找用户
                    User user = UserManager.getInstance().getUserByUserName(DeviceUserID);
                    if(user != null){
                        userId = user.getUserId();
                    }
                }

                // Leaves the waiting layout in place instead of the form while automatic login may
                // run. Later branches set the flag back to true when the form is needed.
                isFristLoginOrNot = false;
                setContentView();
                User user = UserManager.getInstance().getUserByID(userId);
                Log.e(TAG, "user "+ user);

                // This local string shadows the field of the same name. A missing setting or "1"
                // allows automatic login; any other value, for example "0", shows the form.
                String isAutoLogin = ConfigManager.getInstance().getGlobalConfig("kk_mobile_save_pwd");
                Log.e(TAG, "isAutoLogin "+ isAutoLogin);
                if (user != null && (isAutoLogin == null || isAutoLogin.equals("1"))) {
                	// The type is set to online login even though loginOffline is called, matching
                	// what offLineLogin(true) does from the login button.
                	user.setLoginType(LoginType.ONLINE_LOGIN);
                    Log.e(TAG, "user "+ user.getUserName()+user.getUserId());
                    // An empty display name is replaced by the user name, so the name list built
                    // later from this user never shows a blank label.
                    if(user.getLoginNameForShow().equals("")){
                        user.setLoginNameForShow(user.getUserName());
                    }
                    // The engine callback is forwarded as AUTO_OFFLINELOGIN_CALLBACK with the
                    // result code and object. That case then opens the main screen or falls back
                    // to the form.
                    UserModule.getInstance().loginOffline(user,
                            new DEngineCallBack() {
                        @Override
                        public void callBack(int retCode, Object result) {
                            Message msg = innerHander.obtainMessage();
                            msg.what = AUTO_OFFLINELOGIN_CALLBACK;
                            msg.arg1 = retCode;
                            msg.obj = result;
                            innerHander.sendMessage(msg);
                        }
                    });

                    // Records an automatic-login action for this user, using the current time in
                    // milliseconds written as a string.
                    ActionStats actionStats = new ActionStats(user.getUserId(),
                            "" + System.currentTimeMillis(),
                            SceneType.PORT,
                            SceneAction.AUTOLOGIN,
                            "",
                            "");
                    StatsManager.writeActionStats(actionStats);
                } else {
                    isFristLoginOrNot = true;
                    showLoginView();
                }
            }
        } else if (authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
            isFristLoginOrNot = true;
            if (!canDeviceAuth()) {
                // When auto-authorization is not possible and the guide is showing, the guide
                // button later passes this result to dealDeviceAuthRstLogic. Because
                // isUseDeviceAuth is false, that call opens server settings.
                mDeviceAuthRst.isUseDeviceAuth = false;
                if (!isShowWelcome) {
                    //该类型，不进行自动授权，且没有引导页
                    Log.d(TAG, "非自动授权且不需要引导页");
                    Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
                    startActivityForResult(intent, GET_AUTH_TYPE);
                } else {
                    Log.d(TAG, "需要进行授权，要等授权界面加载完毕后，才判断是否需要启动开场活动，保持原来的逻辑");
                    // With the guide deferred to the load-finished broadcast, the form is shown
                    // now. With the guide already on screen, nothing more happens until its button
                    // is pressed.
                    if (startNewFeatureFlag) {
                        isFristLoginOrNot = true;
                        showLoginView();
                    }
                }
            } else {
                Log.d(TAG, "自动授权逻辑");
                // canDeviceAuth has just stored the parsed endpoint and port in mEndpoint and
                // mPort.
                mDeviceAuthRst.isUseDeviceAuth = true;
                openDeviceAuthThread(mEndpoint, mPort);

                //自动授权时，如果不需要引导页，显示加载框
                if (!isShowGuide) {
                    Log.d(TAG, "不需要引导页，转圈");
                    CustomLoadDialog.showLoadDialog(PadLoginActivity.this,
                            getResources().getString(R.string.m01_str_common_load_link_wait), false);
                }
            }
        } else if (authedFlag == DeviceAuthedFlag.DEVICE_DATA_CLEARED) {
            // For a cleared or reset device, a restart hint is started and the form is installed
            // beneath it without being bound.
            Intent intent = new Intent(PadLoginActivity.this, RestartHintActivity.class);
            intent.putExtra("hintMsg",
                    getResources().getString(R.string.m01_login_login_prompt_device_data_cleared));
            startActivity(intent);
            isFristLoginOrNot = true;
            setContentView();
        } else if (authedFlag == DeviceAuthedFlag.DEVICE_RESETED) {
            Intent intent = new Intent(PadLoginActivity.this, RestartHintActivity.class);
            intent.putExtra("hintMsg",
                    getResources().getString(R.string.m01_login_login_prompt_device_reseted));
            startActivity(intent);
            isFristLoginOrNot = true;
            setContentView();
        } else if (authedFlag == DeviceAuthedFlag.BAD_DEVICE_ENV) {
            // The broadcast carries true unless this global setting is exactly "1". Only in that
            // true case is the layout installed; with "1" the waiting layout stays.
            String canUseFlagInRoot =
                    ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
            BroadcastSender.getInstance().sendDeviceRootedBC(!"1".equals(canUseFlagInRoot));
            if(!"1".equals(canUseFlagInRoot)){
                isFristLoginOrNot = true;
                setContentView();
            }
        }

        else {
            Intent intent = new Intent(PadLoginActivity.this, RestartHintActivity.class);
            intent.putExtra("hintMsg",
                    getResources().getString(R.string.m01_login_login_prompt_lawlessness));
            startActivity(intent);
            isFristLoginOrNot = true;
            setContentView();
        }
    }

    /**
     * Installs the prepared login layout only while isFristLoginOrNot is true; otherwise it only
     * logs. Calling it again with the same contentView keeps the bound listeners, because the
     * views are the same objects.
     */
    private void setContentView() {
        com.lorretec.common.log.Log.error(TAG, "setContentView()");
        com.lorretec.common.log.Log.error(TAG, "isFristLoginOrNot:"+isFristLoginOrNot);
        if (isFristLoginOrNot) {
            setContentView(contentView);
        }
    }

    /**
     * Both flags start true, so the button is disabled until the name and password fields have
     * each reported non-empty text through their watchers.
     */
    boolean userNameEmptyFlag = true;
    boolean passwordEmptyFlag = true;

    /**
     * Enables the button only when both fields are non-empty, and swaps the background to match.
     */
    void setupLoginButton() {
        if (userNameEmptyFlag || passwordEmptyFlag) {
            login_btn.setEnabled(false);
            login_btn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        } else {
            login_btn.setEnabled(true);
            login_btn.setBackgroundResource(R.drawable.common_button);
        }
    }

    /**
     * Binds every form view on contentView and may run several times, from SHOW_LOGIN_VIEW, the
     * unlock broadcast and the auto-login results. It first installs the layout when the flag
     * allows, loads the corporate logo and rebuilds the user popup.
     */
    private void showLoginView() {
        setContentView();
        //判断是否为展示用户为logo
        userHeadIcon = (ImageView) contentView.findViewById(R.id.pad_user_icon);
        changeIcon();
        
        users = UserModule.getInstance().getRememberNameUsers();
        initPopupSelectUser(users);
        //获取用于显示所有用户的灰色小箭头
        ImageView userSelect = (ImageView) contentView.findViewById(R.id.user_select);
        userLayout = (LinearLayout) contentView.findViewById(R.id.user_layout);
        user_name_layout = (LinearLayout) contentView.findViewById(R.id.user_name_layout);
        //点击展示用户的箭头事件
        userSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击用户下拉列表，强制隐藏虚拟键盘
                InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                //延迟50毫秒再显示用户列表
                innerHander.sendEmptyMessageDelayed(SHOW_SELECT_USER, 50);
            }
        });
        userName = (EditText) contentView.findViewById(R.id.pad_user_name);
        userPass = (EditText) contentView.findViewById(R.id.pad_password);

        //添加忘记密码的按钮
        mFindPassword = (TextView) contentView.findViewById(R.id.pad_find_password);

        // The forgot-password link appears only when the setting is on. Its click opens the
        // configured URL with a VIEW intent in the BROWSABLE category; an empty or null URL shows
        // a toast instead.
        boolean openFindPwd = UserSettingModule.getInstance().isOpenFindPwd();
        if(openFindPwd){
            mFindPassword.setVisibility(View.VISIBLE);
            mFindPassword.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = UserSettingModule.getInstance().getFindPwdUrl();
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(PadLoginActivity.this, "请配置正确的url地址", 1000).show();
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            });
        }else{
            mFindPassword.setVisibility(View.GONE);
        }

        mFindPassword.setVisibility(openFindPwd ? View.VISIBLE : View.GONE);

        //服务器设置按钮
        mPadServerSetting = (TextView) contentView.findViewById(R.id.pad_server_setting);
        // Opens server settings without a request code, so returning from it does not reach
        // onActivityResult.
        mPadServerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
                startActivity(intent);
            }
        });


        // The custom keyboard is set up only while the form is meant to be shown and the global
        // setting enables it. Only the password field gets its touch handler.
        if (isFristLoginOrNot) {
            if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
                Log.e(TAG, "contentView = " + contentView);
                Log.e(TAG, "contentView.findViewById(R.id.keyboardView); = " + contentView.findViewById(R.id.keyboardView));
                keyBoardUtil = new KeyboardUtil(PadLoginActivity.this, this);
                setEditTextTouchEvent(userPass);

                keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
            }
        }

        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name field gets the selector background and any text gets the "on"
                // background. The empty flag feeds the button state.
                userNameEmptyFlag = s.toString().equals("");
                if(userNameEmptyFlag){
                    userName.setBackgroundResource(R.drawable.pad_m01_edit_text_bg_selector);
                }
                else{
                    userName.setBackgroundResource(R.drawable.pad_m01_edit_text_bg_on);
                }
                setupLoginButton();
            }
        });

        // The previous password watcher is removed before a new one is added, so repeated
        // showLoginView calls never leave two watchers appending the same character.
        userPass.removeTextChangedListener(passwordWatcher);
        userPass.addTextChangedListener(passwordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without the custom keyboard the field holds plain text, so mPwdString just
                // mirrors it.
                if(keyBoardUtil == null){
                    mPwdString = s.toString();
                }else{
                    String fieldText = userPass.getText().toString();
                    if(processPasswardFlag){
                        processPasswardFlag = false;
                    }
                    else {
                        // Example: mPwdString is "ab" and the field shows "**". Typing c makes the
                        // field "**c", length 3 is not below 2, so 'c' is appended, giving "abc",
                        // and the field is rewritten to "***". Deleting one character gives "**",
                        // and 2 < 3 cuts the string back to "ab". Only the last character is read,
                        // so this assumes edits at the end of the field.
                        if (fieldText.length() == 0 || fieldText.equals("")) {
                            mPwdString = "";
                        } else {
                            char[] chars = fieldText.toCharArray();
                            if (chars.length < mPwdString.length()) {
                                mPwdString = mPwdString.substring(0, chars.length);
                            } else {
                                mPwdString += chars[fieldText.length() - 1];
                            }
                            String starString = "";
                            for (int i = 0; i < fieldText.length(); i++) {
                                starString += "*";
                            }
                            if (!mPwdString.equals("")) {
                                // Set before setText so the nested onTextChanged fired by the
                                // rewrite is skipped once; the cursor is then moved to the end so
                                // the next character is typed at the end.
                                processPasswardFlag = true;
                                userPass.setText(starString);
                                userPass.setSelection(starString.length());
                            }
                        } 
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the displayed text, so with the custom keyboard a field of asterisks
                // counts as non-empty.
                passwordEmptyFlag = s.toString().equals("");
                setupLoginButton();
            }
        });
        // When the name field loses focus, the head icon is refreshed from the typed name.
        userName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                {
                    changeUserIcon();
                }
            }
        });
        // The button is bound here, after the watchers. Those watchers call setupLoginButton, so
        // on a first build their early calls find login_btn still unset.
        login_btn = (Button) contentView.findViewById(R.id.pad_login_btn);//登录按钮
        login_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authorization is checked live on each click rather than taken from startup, so a
                // device that lost authorization gets the not-authorized hint.
                if (DeviceManager.getInstance().isDeviceAuthed() != DeviceAuthedFlag.DEVICE_AUTHED) {
                    CenterWindowTips alertView = new CenterWindowTips(PadLoginActivity.this);
                    alertView.setContentStr(getResources().getString(R.string.m01_login_login_prompt_not_auth));
                    alertView.show();
                    InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                } else {
                    // The lowercased name is used only for the empty check. Both login methods
                    // re-read the field, trimmed but with its original case.
                    String userNameString = userName.getText().toString().trim().toLowerCase();
                    String userPassString = mPwdString;
                    if (TextUtils.isEmpty(userNameString) || TextUtils.isEmpty(userPassString)) {
                        CenterWindowTips alertView = new CenterWindowTips(PadLoginActivity.this);
                        alertView.setContentStr(getResources().getString(R.string.m01_login_login_prompt_name_pwd_null));
                        alertView.show();
                        InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                    } else {
                        String usdomains = DeviceManager.getInstance().getUserDomain();
                        if ("YH".equals(auth_domains_style) && usdomains == null) {
                            CenterWindowTips alertView = new CenterWindowTips(PadLoginActivity.this);
                            alertView.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_isempty));
                            alertView.show();
                            InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                        } else {
                            // While a login is in progress, further clicks do nothing. A live
                            // command connection selects online login; otherwise offline login
                            // runs with the online login type.
                            if (!doingLogin) {
                                doingLogin = true;
                                connState = CommunicatorManager.getInstance().getCmdConnectState();
                                if (connState == ConnState.CONNECT) {
                                    onLineLogin();
                                }
                                else {
                                    offLineLogin(true);
                                }
                                InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                            }
                        }
                    }
                }
            }
        });

        setupLoginButton();
        settingAuthorization();
    }

    private TextView mSetting_more;
    private PadMoreSettingPopuView moreSettingView;

    /**
     * Reads the user-domain style that the login click checks, and wires the More button. It runs
     * at the end of each showLoginView and again after server settings return OK.
     */
    private void settingAuthorization() {
        Log.e("TAG", "settintAuthorization");
        mSetting_more = (TextView) contentView.findViewById(R.id.pad_more_btn);
        auth_domains_style = ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");
        mSetting_more.setVisibility(View.VISIBLE);
        mSetting_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多，点击事件
                PadCenterMenu cMenu = new PadCenterMenu(PadLoginActivity.this);
                cMenu.setTitle("");
                // Builds a two-item menu. Only position 0, server settings, has an action; the
                // cancel item falls through the listener with no effect.
                cMenu.generateMenu(new String[]{getResources().getString(R.string.m05_more_popuwindow_server_setting), getResources().getString(R.string.m05_more_popuwindow_cancel)});
                cMenu.setOnItemClickListener(new PadCenterMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0) {
                            // 服务器设置
                            Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * @param forceOnline true使用在线登录类型，false使用离线登录类型
     */
    private void offLineLogin(boolean forceOnline) {
        Log.i(TAG, "offLineLogin()");
        CustomLoadDialog.showLoadDialog(PadLoginActivity.this, getResources().getString(R.string.m01_login_login_prompt_offline_login), false);
        String existUserName = "";
        User exist_user = UserManager.getInstance().getUserByLoginName(
                userName.getText().toString().trim());
        if (exist_user != null) {
            existUserName = exist_user.getUserName();
        }
        User user = new User();
        user.setUserName(existUserName);
        user.setPassWord(mPwdString);
        user.setAutoLogin(isAutoLogin);
        user.setSavePassWord(isRmPass);
        user.setRememberUSerName(isRemUser);
        user.setLoginNameForShow(userName.getText().toString().trim());
        if (forceOnline)
            user.setLoginType(LoginType.ONLINE_LOGIN);
        else
            user.setLoginType(LoginType.OFFLINE_LOGIN);
        UserModule.getInstance().loginOffline(user,
                new DEngineCallBack() {
                    @Override
                    public void callBack(int retCode, Object result) {
                        Log.d(TAG, "retCode:" + retCode);
                        // doingLogin is cleared before posting, so the button works again as soon
                        // as the engine answers. Only the return code is forwarded; the result
                        // object is dropped.
                        doingLogin = false;
                        Message msg = new Message();
                        msg.what = OFFLINELOGIN_CALLBACK;
                        msg.arg1 = retCode;
                        innerHander.sendMessage(msg);
                    }
                });
    }

    /**
     * Same User construction as offLineLogin, but always with the online type and through
     * loginOnline. The engine's result object is forwarded in obj.
     */
    private void onLineLogin() {
        Log.i(TAG, "onLineLogin()");
        CustomLoadDialog.showLoadDialog(PadLoginActivity.this, getResources().getString(R.string.m01_login_login_prompt_online_login), false);
        String existUserName = "";
        User exist_user = UserManager.getInstance().getUserByLoginName(userName.getText().toString().trim());
        if (exist_user != null) {
            existUserName = exist_user.getUserName();
        }
        User user = new User();
        user.setUserName(existUserName);
        user.setPassWord(mPwdString);
        user.setSavePassWord(isRmPass);
        user.setAutoLogin(isAutoLogin);
        user.setRememberUSerName(isRemUser);
        user.setLoginType(LoginType.ONLINE_LOGIN);
        user.setLoginNameForShow(userName.getText().toString().trim());
        UserModule.getInstance().loginOnline(user,
                new DEngineCallBack() {
                    @Override
                    public void callBack(int retCode, Object result) {
                        Log.d(TAG, "retCode:" + retCode);
                        doingLogin = false;
                        Message msg = new Message();
                        msg.what = ONLINELOGIN_CALLBACK;
                        msg.arg1 = retCode;
                        msg.obj = result;
                        innerHander.sendMessage(msg);
                    }
                });

    }

    @Override
    protected void onPause()
    {
    	super.onPause();
    	// Half a second after pausing, it checks which activity is on top. When that activity
    	// belongs to another package, is not a launcher-like class and is not a system app, it
    	// shows a warning toast naming this app.
    	Runnable r = new Runnable(){
			@Override
			public void run() {
				try{
					android.app.ActivityManager am = (android.app.ActivityManager)getSystemService(ACTIVITY_SERVICE);
					android.app.ActivityManager.RunningTaskInfo topTask = am.getRunningTasks(1).get(0);
					
					ComponentName foregroundAct = topTask.topActivity;
					Log.e("===", "foregroundAct:"+foregroundAct.getPackageName()+","+foregroundAct.getClassName());
					
					if(!foregroundAct.getPackageName().equals(getPackageName())){
						// Class names containing this substring, such as Launcher or launcher, are
						// treated as a home screen and skipped.
						if(foregroundAct.getClassName().indexOf("auncher") == -1){//是否为第三方桌面
							boolean isHijack = true;
							try
					        {
								PackageManager localPackageManager = getPackageManager();
								PackageInfo localPackageInfo = localPackageManager.getPackageInfo(foregroundAct.getPackageName(), 0);
								int flag = 0;
								if(localPackageInfo != null && localPackageInfo.applicationInfo != null){
									flag = localPackageInfo.applicationInfo.flags;
								}
								Log.e("===", "PackageInfo:"+localPackageInfo+",flag:"+flag);
					            // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so system apps do
					            // not trigger the warning. A failed package lookup leaves isHijack
					            // true and shows it.
					            if ((localPackageInfo != null) && ((localPackageInfo.applicationInfo.flags & 1) > 0))
					            {
					            	isHijack = false;
					            }
					        }
					        catch (Exception e)
					        {
					        	Log.e("===", "", e);
					        }
					        
							if(isHijack){//非系统应用时提示
								Context context = PadLoginActivity.this;
				                CustemToast.showToast(context, context.getResources().getString(R.string.m00_app_name) + context.getResources().getString(R.string.m01_login_safe_hint));
							}
						}
					}
				}
				catch(Throwable e){
					Log.e("===", "", e);
				}
			}
    	};
    	
    	innerHander.postDelayed(r, 500);
    }
    
    @Override
    protected void onDestroy() {
        Log.d(TAG, "LoginActivity.onDestroy()");
        // Stops the readiness poll and drops any pending overlay removal, so neither touches the
        // activity after it is gone.
        innerHander.removeCallbacks(showLoginViewTask);
        innerHander.removeMessages(REMOVE_WELCOME_PAGE);
        // The overlay is removed only while it is still attached. windowManager is already null if
        // the guide button or REMOVE_WELCOME_PAGE removed it.
        if (windowManager != null && welcomeLayout != null && welcomeLayout.getParent() != null) {
            windowManager.removeViewImmediate(welcomeLayout);
            windowManager = null;
        }

        // Both receivers exist only after the engine became ready, so the null checks cover a
        // destroy during the waiting phase.
        if (statusReceiver != null)
            unregisterReceiver(statusReceiver);
        if (receiver != null)
            unregisterReceiver(receiver);
        if (globalLayoutListener != null) {
            globalLayoutListener = null;
        }
        super.onDestroy();
    }

    /**
     * Created on the main thread with the activity, so every posted result is handled there. Each
     * login-failure case builds a dialog, and most also reload remembered users and reinstall the
     * form.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int arg1 = msg.arg1;
            switch (msg.what) {
                case SCROLL_BOTTOM:
                    //滚动到指定位置
                    ((ScrollView) msg.obj).scrollTo(0, msg.arg1);
                    break;
                case REMOVE_WELCOME_PAGE:
                    // Removes the guide 500 ms after the authorization result was handled, then
                    // clears windowManager so onDestroy skips the removal.
                    windowManager.removeViewImmediate(welcomeLayout);
                    windowManager = null;
                    break;
                case OFFLINELOGIN_CALLBACK:
                    //离线登录回调
                    CustomLoadDialog.dismissLoadingDialog();
                    // On success the main screen opens with any pending shareUrl, unless the
                    // device environment is now flagged bad; shareUrl is then cleared either way.
                    if (msg.arg1 == 0) {
                        Intent intent = new Intent(PadLoginActivity.this, PadKKMainActivity.class);
                        intent.putExtra("shareUrl", shareUrl);
                        DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
                        if (authedFlag != DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(intent);
                        }
                        shareUrl = null;
                    } else {
                        // For codes 301 and 310 both the stored password and the field are
                        // cleared, so the stale password cannot be resent.
                        if (msg.arg1 == 301 || msg.arg1 == 310) /*密码错误*/ {
                            mPwdString = "";
                            userPass.setText("");
                        }
                        // Offline failures look up their text with 20002 as the first argument,
                        // where online failures use 20001, and the engine code as the second.
                        String error = HintMsg.getInstance().getHint(20002, msg.arg1);
                        PadNormalDialog.Builder mBuilder = new PadNormalDialog.Builder(PadLoginActivity.this);
                        mBuilder.setMessage(error);
                        mBuilder.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        mBuilder.create().setCanceledOnTouchOutside(false);
                        mBuilder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        mBuilder.create().show();
                        // After a failed manual login the form is reinstalled.
                        isFristLoginOrNot = true;
                        setContentView();
                    }
                    break;
                case ONLINELOGIN_CALLBACK:
                    //在线登录回调
                    CustomLoadDialog.dismissLoadingDialog();
                    if (msg.arg1 == 0) {
                        Intent intent = new Intent(PadLoginActivity.this, PadKKMainActivity.class);
                        intent.putExtra("shareUrl", shareUrl);
                        DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
                        if (authedFlag != DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(intent);
                        }
                        shareUrl = null;
                        Log.e("===", "LoginActivity.startActivity");
                    } else {
                        if (msg.arg1 == 301 || msg.arg1 == 310) {
                            mPwdString = "";
                            userPass.setText("");
                        }
                        // Online failures use 20001 as the first argument. Unlike the offline
                        // case, the form is not reinstalled, since it is already showing when this
                        // login was started by the button.
                        String error = HintMsg.getInstance().getHint(20001, msg.arg1);
                        PadNormalDialog.Builder mBuilder = new PadNormalDialog.Builder(PadLoginActivity.this);
                        mBuilder.setMessage(error);
                        mBuilder.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        mBuilder.create().setCanceledOnTouchOutside(false);
                        mBuilder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        mBuilder.create().show();
                    }
                    break;
                case AUTO_OFFLINELOGIN_CALLBACK:
                    CustomLoadDialog.dismissLoadingDialog();
                    // A locked device skips the main screen here; the lock hint and the later
                    // unlock broadcast bring the form back instead.
                    if (msg.arg1 == 0) {
                        if (!DeviceModule.getInstance().isDeviceLocked()) {
                            Intent intent = new Intent(PadLoginActivity.this, PadKKMainActivity.class);
                            intent.putExtra("shareUrl", shareUrl);
                            // The extra marks that the main screen was reached through the
                            // automatic login.
                            intent.putExtra("offline_logine", true);
                            DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
                            if (authedFlag != DeviceAuthedFlag.BAD_DEVICE_ENV){
                                startActivity(intent);
                            }
                            // Binds the form behind the main screen. Because isFristLoginOrNot is
                            // still false, the layout itself is not swapped here.
                            showLoginView();
                            shareUrl = null;
                        }
                    } else {
                        if (msg.arg1 == 301 || msg.arg1 == 310) {
                            mPwdString = "";
                            // On this path the form may never have been bound, so userPass can
                            // still be null.
                            if (userPass != null) {
                                userPass.setText("");
                            }
                        }
                        String error = HintMsg.getInstance().getHint(20002, msg.arg1);
                        PadNormalDialog.Builder mBuilder = new PadNormalDialog.Builder(PadLoginActivity.this);
                        mBuilder.setMessage(error);
                        mBuilder.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        mBuilder.create().setCanceledOnTouchOutside(false);
                        mBuilder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        mBuilder.create().show();
                        isFristLoginOrNot = true;
                        // The auto-login never showed the form: it is shown and bound here, so the
                        // user can log in by hand.
                        showLoginView();
                    }
                    break;
                case USER_LOGINOUT_BY_SELF:
                    // After the user logs out, the list and popup are rebuilt, the first
                    // remembered user is preselected and the form is installed. The custom
                    // keyboard is created if it is enabled and not yet set up.
                    mPwdString = "";
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if (users.length > 0) {
                        setCurrentUser(users[0]);
                    } else {
                    	setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    com.lorretec.common.log.Log.error(TAG, "setContentView()    USER_LOGINOUT_BY_SELF");
                    setContentView();
                    if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
                        if (keyBoardUtil == null) {
                            keyBoardUtil = new KeyboardUtil(PadLoginActivity.this, PadLoginActivity.this);
                            setEditTextTouchEvent(userPass);
                        }
                        if (keyBoardUtil != null) {
                            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
                        }
                    }
                    break;
                case USER_FORCE_LOGINOUT_BY_SERVER:
                    // After a server kick the password is forgotten, a dialog explains why, and
                    // the first remembered user is preselected. The existing popup is kept.
                    mPwdString = "";
                    PadNormalDialog.Builder mBuilder1 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder1.setMessage(getResources().getString(R.string.m01_login_login_prompt_kicked_offine));
                    mBuilder1.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder1.create().setCanceledOnTouchOutside(false);
                    mBuilder1.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });

                    mBuilder1.create().show();
                    User[] rememberUsers = UserModule.getInstance().getRememberNameUsers();
                    if (rememberUsers.length > 0) {
                        setCurrentUser(rememberUsers[0]);
                    } else {
                    	setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case USER_LOGINONLINE_PWD_ERROR:
                    // A password that the server rejected after login clears mPwdString and
                    // reloads the user list before the form is shown again.
                    mPwdString = "";
                    PadNormalDialog.Builder mBuilder6 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder6.setMessage(getResources().getString(R.string.m01_login_login_prompt_pwd_time_out));
                    mBuilder6.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder6.create().setCanceledOnTouchOutside(false);
                    mBuilder6.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    mBuilder6.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if (users.length > 0) {
                        setCurrentUser(users[0]);
                    } else {
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case USER_LOGINONLINE_LICENSE_EXPIRED:
                    // License expiry follows the same pattern but leaves mPwdString alone;
                    // setCurrentUser still empties the password field.
                    PadNormalDialog.Builder mBuilder2 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder2.setMessage(getResources().getString(R.string.m01_login_login_prompt_license_expired));
                    mBuilder2.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder2.create().setCanceledOnTouchOutside(false);
                    mBuilder2.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    mBuilder2.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if (users.length > 0) {
                        setCurrentUser(users[0]);
                    } else {
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case USER_LEAVE_JOB:
                    // The account-abnormal case reloads the list, preselects the first user and
                    // reinstalls the form, like license expiry.
                    PadNormalDialog.Builder mBuilder3 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder3.setMessage(getResources().getString(R.string.m01_login_login_prompt_account_abnormal));
                    mBuilder3.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder3.create().setCanceledOnTouchOutside(false);
                    mBuilder3.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    mBuilder3.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if (users.length > 0) {
                        setCurrentUser(users[0]);
                    } else {
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case INTERNAL_ERROR:
                    // The internal-error case reloads the list, preselects the first user and
                    // reinstalls the form, like license expiry.
                    PadNormalDialog.Builder mBuilder5 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder5.setMessage(getResources().getString(R.string.m01_login_login_prompt_internal_error));
                    mBuilder5.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder5.create().setCanceledOnTouchOutside(false);
                    mBuilder5.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    mBuilder5.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if (users.length > 0) {
                        setCurrentUser(users[0]);
                    } else {
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case WHITE_LIST_ERR:
                    // The white-list failure clears the password and preselects a user like a
                    // server kick, without rebuilding the popup.
                    mPwdString = "";
                    PadNormalDialog.Builder mBuilder4 = new PadNormalDialog.Builder(PadLoginActivity.this);
                    mBuilder4.setMessage(getResources().getString(R.string.m01_login_result_325));
                    mBuilder4.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    mBuilder4.create().setCanceledOnTouchOutside(false);
                    mBuilder4.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    mBuilder4.create().show();
                    User[] rememberedUsers = UserModule.getInstance().getRememberNameUsers();
                    if (rememberedUsers.length > 0) {
                        setCurrentUser(rememberedUsers[0]);
                    } else {
                    	setCurrentUser(null);
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    break;
                case SHOW_LOGIN_VIEW:
                    showLoginView();
                    break;
                case REFRESH_USER_ICON:
                    changeIcon();
                    break;
                case SHOW_SELECT_USER://显示本机所有用户，点击小灰色箭头
                    // The null checks cover a message that arrives before showLoginView built the
                    // popup and bound the name row.
                    if(selectUsername != null && user_name_layout != null){
                        selectUsername.showAsDropDown(user_name_layout);
                    }
                    break;

                case DEVICEAUTH_CALLBACK_RESULT://自动授权回调
                    int retCode = msg.arg1;
                    // Marks the result as arrived first, so a later guide-button press handles it
                    // instead of waiting again.
                    mDeviceAuthRst.isDeviceAuthFinish = true;//授权完成
                    if (retCode == 0) {
                        mDeviceAuthRst.isSuccess = true;
                        
                        String authStyle = ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style");
                        // With the "YH" style the flow continues in server settings. Otherwise,
                        // when a bind mode other than "0" is set and the network is up, a device
                        // with zero bound users gets isNeedBind; a null id list leaves it false.
                        if ("YH".equals(authStyle)) {
                            mDeviceAuthRst.isYH = true;
                        } else {
                            String bindMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
                            if (bindMode != null && !"0".equals(bindMode)) {
                                //设备绑定检查
                                if (NetworkUtil.CheckNetWork(PadLoginActivity.this)) {
                                    int[] ids = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
                                    if (ids != null && ids.length == 0) {
                                        mDeviceAuthRst.isNeedBind = true;
                                    }
                                }
                            }

                        }
                        
                    } else {
                        mDeviceAuthRst.isSuccess = false;
                    }
                    CustomLoadDialog.dismissLoadingDialog();
                    // Without the guide the result is handled at once. With the guide it is
                    // handled only if the button was already pressed, and the overlay is then
                    // removed 500 ms later; otherwise it waits in mDeviceAuthRst for the button.
                    if (!isShowGuide) {
                        //没有引导页
                        dealDeviceAuthRstLogic(mDeviceAuthRst);
                    } else {
                        if (isClickWelcome) {
                            //点击过去引导页了
                            dealDeviceAuthRstLogic(mDeviceAuthRst);
                            Message removeMsg = innerHander.obtainMessage(REMOVE_WELCOME_PAGE);
                            innerHander.sendMessageDelayed(removeMsg, 500);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Non-null means the custom keyboard is active. The password watcher masks input only in that
     * case.
     */
    private KeyboardUtil keyBoardUtil;
    /**
     * The full-screen overlay parameters for welcomeLayout, set in childOnCreate.
     */
    WindowManager.LayoutParams params;

    /**
     * On each touch the system soft keyboard is hidden, and the custom keyboard is shown and
     * pointed at the touched field. Returning false lets the touch still focus the field.
     */
    private void setEditTextTouchEvent(final EditText eText) {
        eText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(eText.getWindowToken(), 0);
                keyBoardUtil.showKeyboard();
                keyBoardUtil.setEditText((EditText) v);


                return false;//false 保证获得焦点 true只是获取点击事件不获取焦点
            }
        });
    }


    /**
     * Replaces the name popup with a new one holding one row per user, in array order; an empty
     * array gives an empty popup. Rows show the display name and fall back to the user name when
     * it is empty. Tapping either the label or the row selects that user and refreshes the icon.
     */
    private void initPopupSelectUser(User[] users) {
        LinearLayout llLayout = new LinearLayout(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llLayout.setLayoutParams(params);
        llLayout.setOrientation(LinearLayout.VERTICAL);

        ScrollView userScroll = new ScrollView(this);
        userScroll.setLayoutParams(params);

        for(int i = 0; i < users.length;i++){
            final View view = LayoutInflater.from(this).inflate(R.layout.pad_m01_select_username, null);
            TextView hasLoginUser = (TextView) view.findViewById(R.id.login_selecte_user);
            LinearLayout seleLayout = (LinearLayout) view.findViewById(R.id.out_ll);
            String showName = users[i].getLoginNameForShow();
            if (showName.equals("")){
                showName = users[i].getUserName();
            }
            hasLoginUser.setText(showName);
            final User user = users[i];
            hasLoginUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUsername.dismiss();
                    setCurrentUser(user);
                    changeUserIcon();
                }
            });
            seleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUsername.dismiss();
                    setCurrentUser(user);
                    changeUserIcon();
                }
            });
            llLayout.addView(view);
        }

        userScroll.addView(llLayout);
        // The popup is 365 dp wide, scaled for the screen, and focusable, so it takes touches
        // until dismissed.
        selectUsername = new PopupWindow(userScroll, AndroidUtil.dip2px(mContext, 365), LayoutParams.WRAP_CONTENT, true);
        selectUsername.setBackgroundDrawable(getResources().getDrawable(R.drawable.pad_m01_select_user_corner));
    }

    /**
     * Shows the corporate logo from its stored file. If the file cannot be decoded, the default
     * logo is used; a null path leaves the current image, and any exception is ignored, leaving it
     * unchanged.
     */
    private void changeIcon()
    {
        if(userHeadIcon != null)
        {
            Bitmap bitmap;
            String path;
            try
            {
                path  = DeviceManager.getInstance().getCorpLogoFilepath();
                if (path != null)
                {
                    bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null)
                    {
                        userHeadIcon.setImageBitmap(bitmap);
                    }
                    else
                    {
                        userHeadIcon.setImageResource(R.drawable.login_logo);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Works only when the per-user icon setting is "1" and the icon view exists. A typed name is
     * mapped to a user id and then to a contact icon file, falling back to the default contact
     * image; an empty name restores the corporate logo.
     */
    private void changeUserIcon(){
        String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
        if (changeUserIconFlag != null && changeUserIconFlag.equals("1") && userHeadIcon != null) {
            String username_str = userName.getText().toString().trim();
            if (username_str != null && !username_str.equals("")) {
                int userId = UserModule.getInstance().getUserIdByName(username_str);
                String path = ContactModule.getInstance().getPersonIconPath(userId);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null)
                    userHeadIcon.setImageBitmap(bitmap);
                else
                    userHeadIcon.setImageResource(R.drawable.eweixin_contactor_default);
            }
            else{
                changeIcon();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TAG", "onActivityResult");
        // Only an OK result from server settings continues. A cancelled return leaves the current
        // screen as it is.
        if (requestCode == GET_AUTH_TYPE) {

            if (resultCode == RESULT_OK) {
                // The domain style is read again, since server settings may have changed the
                // configuration.
                settingAuthorization();
                DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
                // The device is checked again after settings, so a bad environment shows the
                // restart hint instead of the form.
                if (authedFlag == DeviceAuthedFlag.BAD_DEVICE_ENV) {
                    Intent intent = new Intent(PadLoginActivity.this, PadRestartHintActivity.class);
                    intent.putExtra("hintMsg",
                            getResources().getString(R.string.m01_login_login_prompt_lawlessness));
                    startActivity(intent);
                } else {
                    Message msg = innerHander.obtainMessage();
                    msg.what = SHOW_LOGIN_VIEW;
                    innerHander.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 判断是否可以进行自动授权
     */
    boolean canDeviceAuth() {
        String serverIndex = DeviceManager.getInstance().getIndexEndPoint().trim();
        Log.d(TAG, "isDeviceAuth():serverIndex>>" + serverIndex);
        String endpoint = "";
        String port = "";

        serverIndex = DeviceManager.getInstance().getIndexEndPoint();
        Log.d(TAG, "isDeviceAuth():serverIndex>>" + serverIndex);
        if (serverIndex != null && serverIndex.indexOf('@') < 0) {
            String[] array = serverIndex.trim().split("\\ ");
            if (array.length >= 5) {
                endpoint = array[4];
                port = array[2];
            }
        }

        boolean canAuth = true;
        if (!"".equals(endpoint) && !"".equals(port) && AndroidUtil.isNumeric(port)) {
            mEndpoint = endpoint;
            mPort = port;
        } else {
            Log.d(TAG, "isDeviceAuth():false");
            canAuth = false;
        }

        return canAuth;
    }

    /**
     * 启动自动授权
     */
    void openDeviceAuthThread(String adress, String port) {
        Log.d(TAG, "openDeviceAuthThread");
        final String fEndpoint = adress;
        final String fPort = port;
        mDeviceAuthRst.isUseDeviceAuth = true;
        new Thread() {
            @Override
            public void run() {
                int retCode = CommunicatorManager.getInstance().setServerAddress(fEndpoint, fPort);
                if (retCode != 0) {
                    String endpoint = CommunicatorManager.getInstance().computeEndpoint(fEndpoint, fPort);
                    DeviceManager.getInstance().saveIndexEndPoint(endpoint);
                }
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = innerHander.obtainMessage();
                msg.what = DEVICEAUTH_CALLBACK_RESULT;
                msg.arg1 = retCode;
                innerHander.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Opens server settings for a result, so an OK return runs onActivityResult; the error extra
     * is added only when asked for.
     */
    void startToIndexSettingActivity(boolean isAuthDeviceErr) {
        Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
        if (isAuthDeviceErr) {
            intent.putExtra("auth_device_err", true);
        }
        startActivityForResult(intent, GET_AUTH_TYPE);
    }

    /**
     * 只在引导页消失时或体系回调时才调用
     */
    void dealDeviceAuthRstLogic(PadDeviceAuthResult rst) {
        Log.d(TAG, "处理自动授权的结果");
        if (rst.isUseDeviceAuth) {
            //执行自动授权，肯定有一个回调结果
            if (rst.isDeviceAuthFinish) {
                if (rst.isSuccess) {
                    if (rst.isYH) {
                        startToIndexSettingActivity(false);
                        Log.d(TAG, "YH的登录方式");

                    } else {
                        Log.d(TAG, "去显示登录界面");
                        Message msg = innerHander.obtainMessage();
                        msg.what = SHOW_LOGIN_VIEW;
                        innerHander.sendMessage(msg);
                    }
                } else {
                    Log.d(TAG, "授权失败了，rst.isUseDeviceAuth=" + rst.isUseDeviceAuth);
                    startToIndexSettingActivity(rst.isUseDeviceAuth);
                }
            }
        } else {
            startToIndexSettingActivity(false);
        }
    }

    /**
     * Shows a deferred guide the first time the portal reports it has finished loading. The flag
     * is cleared first so the overlay is added only once, using the current activity's window
     * service. A corporate icon change is forwarded as REFRESH_USER_ICON.
     */
    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.portal_ui_load_finished")) {
                if(startNewFeatureFlag){
                    startNewFeatureFlag = false;
                    windowManager = (WindowManager) ActivityManager.getInstance().getCurrActivity().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(welcomeLayout, params);
                }

            } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.corpiconChange")) {
                innerHander.sendEmptyMessage(REFRESH_USER_ICON);
            }

        }

    }

    /**
     * Turns engine broadcasts into screen changes. Connection changes update connState, and
     * user-state changes that leave no user are mapped by reason to innerHander messages. Unlock
     * shows the form, and a config refresh updates the custom keyboard and rebuilds the
     * more-settings view.
     */
    private class ConneAndUserStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // update cmdConnectState & userState
            Log.i(TAG, "LoginActivity.ConneAndUserStateBroadcastReceiver.onReceive:" + intent.getAction());
            String action = intent.getAction();
            if (action.equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")) {
                // Keeps the cached state current. The login click still reads the live state
                // before choosing a path.
                PadLoginActivity.this.connState = (ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
            } else if (action.equals("cn.com.cyrotor.learning.easyMI.userStateChange")) {
                UserState state = (UserState) intent.getSerializableExtra("easyMI.userState");
                StateChangeReason reason = (StateChangeReason) intent.getSerializableExtra("easyMI.userStateChangeReason");
                if (state == UserState.NO_USER) {
                    if (reason == StateChangeReason.Server) {
                        Log.e(TAG, "UserOffline by server!!!");
                        Message msg = new Message();
                        msg.what = USER_FORCE_LOGINOUT_BY_SERVER;
                        innerHander.sendMessage(msg);
                    } else if (reason == StateChangeReason.User) {
                        Message msg = new Message();
                        msg.what = USER_LOGINOUT_BY_SELF;
                        innerHander.sendMessage(msg);
                    } else if (reason == StateChangeReason.Timeout) {
                        Message msg = new Message();
                        msg.what = AUTO_OFFLINELOGIN_CALLBACK;
                    } else if (reason == StateChangeReason.PwdError) {
                        Message msg = new Message();
                        msg.what = USER_LOGINONLINE_PWD_ERROR;

                        innerHander.sendMessage(msg);
                    } else if (reason == StateChangeReason.UserLeave) {
                        Message msg = new Message();
                        msg.what = USER_LEAVE_JOB;
                        innerHander.sendMessage(msg);
                    } else if (reason == StateChangeReason.LicenseExpired) {
                        Message msg = new Message();
                        msg.what = USER_LOGINONLINE_LICENSE_EXPIRED;
                        innerHander.sendMessage(msg);

                    } else if (reason == StateChangeReason.INTERNAL_ERROR) {
                        Message msg = new Message();
                        msg.what = INTERNAL_ERROR;
                        innerHander.sendMessage(msg);

                    } else if (reason == StateChangeReason.WHITE_LIST_ERR) {
                        Log.e(TAG, "UserOffline by while list err!!!");
                        Message msg = new Message();
                        msg.what = WHITE_LIST_ERR;
                        innerHander.sendMessage(msg);
                    }
                }
            } else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceUnLock")) {
                Log.e(TAG, "BroadcastSender.ACTION_DEVICEUNLOCK ");
                // After unlock, the form is installed and bound, since the locked path may have
                // left only the waiting layout.
                isFristLoginOrNot = true;
                showLoginView();
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")){
                //判断是否可以启用自定义键盘功能
                if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
                    // The button is found in the activity only while contentView is the installed
                    // layout, so the keyboard is set up only when the form is on screen.
                    if (findViewById(R.id.pad_login_btn) != null) {
                        if (keyBoardUtil == null && isFristLoginOrNot) {
                            keyBoardUtil = new KeyboardUtil(PadLoginActivity.this, PadLoginActivity.this);
                            setEditTextTouchEvent(userPass);
                        }
                        if (keyBoardUtil != null) {
                            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
                        }
                    }
                }

                moreSettingView = new PadMoreSettingPopuView(PadLoginActivity.this);
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc")){
                moreSettingView = new PadMoreSettingPopuView(PadLoginActivity.this);
            }
        }
    }
}
