/*
 * Drives the login screen from first launch until the main screen opens. childOnCreate shows a
 * waiting layout, prepares a three-page guide overlay and polls every 50 ms until the engine is
 * ready. checkDeviceStateAndShowView then branches on the device auth state: it auto-logs in a
 * stored device user, runs device auth, opens server settings or shows a restart hint.
 * showLoginView binds the form, which supports typed passwords, a masking custom keyboard, and
 * scan-code, face and OAuth WebView logins that end in onLineLogin or offLineLogin. Engine
 * callbacks, broadcast receivers and worker threads mostly report back as messages to innerHander,
 * and shared flags such as isFristLoginOrNot, doingLogin, mPwdString and mDeviceAuthRst carry
 * state between these paths.
 */
package com.lorretec.eweixin.portalUI.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.jrmf360.tools.manager.CusActivityManager;
import com.selnotix.scanFace.ScanFaceController;
import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.selnotix.scanFace.baidu.FaceError;
import com.selnotix.scanFace.baidu.FaceModel;
import com.selnotix.scanFace.baidu.OnResultListener;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.scanCodeLogin.ScanCodeLoginModule;
import com.lorretec.eweixin.portal.scanCodeLogin.ScanCodeRsp;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.system.LockHintActivity;
import com.lorretec.eweixin.portalUI.system.RestartHintActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUI.utils.LoadingCircle;
import com.lorretec.eweixin.portalUI.utils.MoreSettingPopuView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.lorretec.eweixin.util.LoadingProgressBar;

import java.util.HashMap;

/**
 * Hosts both the guide overlay and the login form. Its receivers, engine callbacks and worker
 * threads hand results to innerHander, or to runOnUiThread for the scan login, so view changes
 * happen on the main thread.
 */
public class LoginActivity extends EWeixinManagedActivity {
    private static final String TAG = "LoginActivity";
    private CommunicatorManagerInterface.ConnState connState;
    private WebView webView;
    /**
     * Values of Message.what understood by innerHander. The public codes from 0 to 22 share one
     * space with END_DIALOG (1101), so a new code must not reuse any of them.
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
    public static final int LOGIN_OVER_TIMES_ERR = 15;
    public static final int LOGIN_NOTIC_TO_BIND = 16;


    public static final int DEVICEAUTH_CALLBACK_RESULT = 17;

    /**
     * Posted from the scan-code worker thread when the scan lookup fails. arg1 carries the error
     * code that picks the dialog text.
     */
    public static final int SCAN_CODE_RESULT = 18;
    public static final int SCAN_CODE_TOKEN_Invalid = 19;//使用的token 失效
    public static final int SCAN_CODE_TOKEN_Expireed = 20;//使用的token 过期
    //  旧用户退出有新用户登录掉线
    public static final int USER_KICK_OFF_AFTER_LOGIN = 21;
    public static final int THIRD_AUTH_FAILED = 22;//三方认证失败
    private static final String SCAN_TAG = "scan_code_login";


    /**
     * Parsed from kk_config_client_login_mode by comparisonLoginMode. It decides which form layout
     * showLoginView shows and how several login failures are reported.
     */
    private LoginMode loginMode;


    private ConneAndUserStateBroadcastReceiver statusReceiver;
    private Context mContext;

    private LinearLayout scan_code_login_layout;
    private LinearLayout nomal_login_layout;
    private TextView last_time_login;//此时登录
    private Button scan_code_login;//扫码登录
    private View contentView;

    // WelcomePage authentication.
    WindowManager windowManager;
    /**
     * Full-screen layout parameters for the guide overlay. They are built once in childOnCreate
     * and reused each time welcomeLayout is added to a window manager.
     */
    WindowManager.LayoutParams params;
    LinearLayout welcomeLayout;

    private EditText userName;
    private EditText userPass;
    private MoreSettingPopuView moreSettingView;
    private boolean isFixIndexServerAddress;

    /**
     * showLoginView sets this to true in scan-code mode and to false otherwise. It then goes into
     * every login User as the save-password flag.
     */
    private boolean isRmPass = false;  // not offering selection box, remember the account and password for it to be true
    private boolean isAutoLogin = false;//the user has auto-login or not
    private boolean isRemUser = true;



    private boolean isShowGuide = false;
    private boolean isClickWelcome = false;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Gate for setContentView(): the login layout replaces the welcome layout only while this is
     * true. Every path that must show the form sets it to true; only the auto-login of a stored
     * device user sets it to false.
     */
    private boolean isFristLoginOrNot = false;
    private PopupWindow selectUsername;
    private boolean windowHasShow = false;
    /**
     * Set when the guide must wait until the portal broadcasts its load-finished action;
     * InnerReceiver then shows the guide and clears the flag. While set, a successful auto-login
     * also skips the advertisement.
     */
    private boolean startNewFeatureFlag = false;
    private String shareUrl = null;//本地推送分享的地址

    /**
     * Set just before the password watcher writes the star mask back into the field. That write
     * fires the watcher again, and the flag makes it skip exactly that one call instead of
     * treating the stars as typed input.
     */
    private boolean processPasswardFlag = false;
    /**
     * The real password. With the custom keyboard the field shows only stars, so every login reads
     * this string instead of the field. It is cleared after password errors and forced logouts.
     */
    private String mPwdString = "";
    private TextWatcher passwordWatcher;
    private ImageView userHeadIcon;
    private KeyboardUtil keyBoardUtil;
    private User[] users;
    /**
     * Delay in ms before the form is shown when no auto-login runs. It becomes 1000 when the
     * advertisement activity is started, so the form appears one second later.
     */
    private int skipDelay = 0;
    /**
     * Blocks a second login from the button or the face check while one is running. It is set
     * before onLineLogin or offLineLogin is called and cleared in their engine callbacks.
     */
    private boolean doingLogin = false;
    private String isAutoLoginStr;
    /**
     * Filled by isUseDeviceAuth when the stored index endpoint parses into an endpoint and a
     * numeric port. It stays empty until then and is passed to openDeviceAuthThread.
     */
    private String mEndpoint = "";
    private String mPort = "";
    /**
     * isDeviceAuthFinish is set only by the DEVICEAUTH_CALLBACK_RESULT message. The guide's last
     * page reads it to choose between showing a wait dialog and proceeding at once.
     */
    private DeviceAuthResult mDeviceAuthRst = new DeviceAuthResult(); // 用于处理新功能引导页与设备认证的事件顺序

    private LoadingProgressBar progress;
    /**
     * Token from the last successful code exchange. While it is null, retryOauth reloads the
     * authorize page instead of repeating the login.
     */
    private OauthInfo oauthInfo;
    private RelativeLayout errorPage;
    private RelativeLayout netErrorPage;
    private RelativeLayout oauthLoadingPage;
    private LoadingCircle ball;
    private ImageView errorIcon;
    private TextView errorHint;
    private TextView oauth_setting;
    private TextView refreshButton;
    private Button retry;
    private LinearLayout oauth_login_layout;
    private String CLIENT_ID = "";
    private String CLIENT_SECRET = "";
    /**
     * shouldOverrideUrlLoading watches for URLs that start with this value plus '?' to pick up the
     * authorization code instead of loading them.
     */
    private String REDIRECT_URL = "kkoauth://callback";
    /**
     * Appended to kk_config_oauth_auth_url and filled by String.format with CLIENT_ID and then
     * REDIRECT_URL, in that order.
     */
    private String AUTHORIZE_URL_SUFFIX = "?response_type=code&scope=openid profile&client_id=%s&redirect_uri=%s";
    /**
     * Form body of the token request. It is filled with the client id, client secret, redirect URI
     * and code in that order and sent through UserModule.getOauthAcessTokenOverHttps.
     */
    private String GET_ACCESS_TOKEN_URL_SUFFIX = "grant_type=authorization_code&response_type=code&client_id=%s&client_secret=%s&redirect_uri=%s&code=%s";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. The face scan uses
     * the literal 11, so neither of these may be set to 11.
     */
    private static final int GET_AUTH_TYPE = 88;
    private static final int SCAN_CODE_REQUEST = 77;

    /**
     * Handler code that closes the waiting dialog and shows the sent toast. 1101 keeps it apart
     * from the 0 to 22 login codes.
     */
    private static final int END_DIALOG = 1101;

    private TextView loginHint;
    //原始方式登录样式
    private Button login_btn;
    private ImageView img_fixIndexServerAddress;//旁边设置图标单独抽出来作为一个按钮
    private TextView mSetting_more;//右下角扩展的绑定用户和系统设置
    /**
     * Read from kk_config_user_auth_domains_style in settintAuthorization. The value "YH" adds the
     * user-domain check to the login button and selects popup type 2 for the settings menu.
     */
    private String auth_domains_style;


    /**
     * Builds the guide overlay and the waiting layout, then hands off to showLoginViewTask.
     * Nothing login-related is read here because the engine may not be ready yet. EngineService is
     * started only when the application reports the engine as not ready.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        Log.i(TAG, "LoginActivity onCreate()");

        //防止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Lifts every StrictMode thread check for the main thread, so disk or network work done on
        // it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //Sync Cookie
        CookieSyncManager.createInstance(this);

        // Window manager that hosts the guide. It is set to null after the guide is removed, and
        // InnerReceiver fetches a new one from the current activity when it adds the guide later.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //Parameters initialization.
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The Toast window animation fades the overlay in and out when it is added and removed.
        params.windowAnimations = android.R.style.Animation_Toast;

        welcomeLayout = new LinearLayout(this);


        final ViewPager viewPager = new ViewPager(this);


        // Adapter for the three guide pages. Pages are cached in viewMap and added to the pager
        // only once. destroyItem does nothing, so pages stay attached and a revisit reuses the
        // cached view.
        viewPager.setAdapter(new PagerAdapter() {

            int res[] = {R.drawable.intruduce_1, R.drawable.intruduce_2, R.drawable.intruduce_3};
            HashMap<Integer, View> viewMap = new HashMap<Integer, View>();
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return res.length;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A cached view is returned without being added again, because destroyItem never
                // removed it from the container.
                View view = viewMap.get(new Integer(position));
                if(view==null){
                    // Only the last page (index 2 of 3) carries a button; the other pages are
                    // plain layouts with an image background.
                    if (position == res.length - 1) {
                        //说明是最后一个页面
                        view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.intruduce, null);
                        FrameLayout imageView = (FrameLayout) view.findViewById(R.id.bt);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isClickWelcome = true;
                                // While device auth is still running, the tap only shows a wait
                                // dialog. DEVICEAUTH_CALLBACK_RESULT sees isClickWelcome later,
                                // removes the guide and handles the result.
                                if (mDeviceAuthRst.isUseDeviceAuth && !mDeviceAuthRst.isDeviceAuthFinish) {
                                    CustomLoadDialog.showLoadDialog(mContext, getResources().getString(R.string.m01_str_common_load_link_wait), false);
                                } else {
                                    // Removing the view and then nulling windowManager marks the
                                    // guide as gone; onDestroy checks windowManager before trying
                                    // to remove it again.
                                    windowManager.removeViewImmediate(welcomeLayout);
                                    windowManager = null;
                                    if (UserManager.getInstance().getCurrUser() == null) { // 还没有登录用户，引导结束后继续设备认证的后续处理
                                        // The real auth outcome is read from mDeviceAuthRst. The 1
                                        // only reaches startToIndexSettingActivity as the
                                        // imei_device_err extra.
                                        dealDeviceAuthRstLogic(mDeviceAuthRst, 1);
                                    }
                                }
                            }
                        });
                    } else {
                        view = new LinearLayout(LoginActivity.this);
                    }
                    viewMap.put(new Integer(position), view);
                    view.setBackgroundResource(res[position]);
                    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                return view;
            }
        });

        welcomeLayout.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // The welcome layout is shown first. The login layout replaces it later through
        // setContentView(), once isFristLoginOrNot allows it.
        setContentView(R.layout.welcome_view);

        // mContext is set before showLoginViewTask runs, because later dialogs and toasts use it.
        // The task polls every 50 ms and calls checkDeviceStateAndShowView once the engine reports
        // ready.
        mContext = this;
        // 判断 enginService进程初始化是否完成，等待engineService初始化
        innerHander.postDelayed(showLoginViewTask, 50);
        LinearLayout mWaitLayout= (LinearLayout) findViewById(R.id.wait_layout);
        mWaitLayout.setBackgroundResource(R.drawable.welcome_jd);
        EasyMIApplication app = (EasyMIApplication) getApplication();
        // Polling and starting the service do not depend on each other: the poll keeps running
        // until the engine is ready, whoever started the service.
        if (!app.isEngineRead()) {
            // 初始化bridgeEngine 引擎
            Intent i = new Intent(this, EngineService.class);
            startService(i);
        }
    }

    /**
     * show user name to show
     * @param user
     */
    private void setCurrentUser(User user){
        // Fills the form from a remembered user and prefers the display login name when it differs
        // from the user name. Both branches empty the password field, so a stored password is
        // never placed in it. Null empties both fields. Both buttons are then re-evaluated from
        // the new empty flags.
        if(user!=null){
            userName.setText(user.getUserName());
            if(user.getLoginNameForShow()!=null && !user.getLoginNameForShow().equals(user.getUserName())){
                userName.setText(user.getLoginNameForShow());
            }
            userNameEmptyFlag = false;
            userPass.setText("");


        }else{
            userName.setText("");
            userPass.setText("");
            userNameEmptyFlag = true;
        }
        setupLoginButton();
        setupScanFaceLoginBtn();
    }

    private InnerReceiver receiver;
    /**
     * Handles two broadcasts registered in checkDeviceStateAndShowView. The portal-load-finished
     * action shows a deferred guide over the current activity; a corporate icon change refreshes
     * the header icon through the handler.
     */
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.portal_ui_load_finished")) {
                if (startNewFeatureFlag) {
                    startNewFeatureFlag = false;
                    // The guide is attached through the current activity's window manager, because
                    // by now the login screen may not be the activity in front.
                    windowManager = (WindowManager) ActivityManager.getInstance().getCurrActivity().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(welcomeLayout, params);
                }
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.corpiconChange")){
                Log.e(TAG,"BroadcastSender.ACTION_CORP_ICON_CHANGE");
                innerHander.sendEmptyMessage(REFRESH_USER_ICON);
            }

        }
    }

    /**
     * Acts only when focus is gained. On a locked device it marks the form as needed and opens the
     * lock hint when no device user is stored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        windowHasShow = hasFocus;
        if(!windowHasShow){
            return;
        }

        if(DeviceModule.getInstance().isDeviceLocked()){
            isFristLoginOrNot = true;
            String DeviceUserID = DeviceManager.getInstance().getDeviceUserId();
            if(DeviceUserID==null){
                Intent actInent = new Intent(this,LockHintActivity.class);
                ActivityManager.getInstance().startActivity(actInent);
            }
        }
    }


    /**
     * Runs once the engine is ready. It registers both receivers, chooses between guide and
     * advertisement, loads the mode and auto-login config, and then branches on the device auth
     * flag.
     */
    private void checkDeviceStateAndShowView(){
        HintMsg.getInstance().init(this);

        statusReceiver = new ConneAndUserStateBroadcastReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.deviceUnLock");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        // statusReceiver and receiver are both unregistered in onDestroy.
        registerReceiver(statusReceiver, intentFilter2);
        // 注册企业图标变化和门户界面加载完成的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.corpiconChange");
        filter.addAction("kk.portal_ui_load_finished");
        receiver = new InnerReceiver();
        registerReceiver(receiver, filter);

        // True when the client update module wants the guide for this run. It drives the guide
        // branch below; when false, the advertisement and settings-page branches apply instead.
        boolean flag = ClientUpdateModule.getInstance().checkShowWelcome(this);
        //AuthMode
        int authMode = Config.getInstance().getMoudle("Engine").getIntItem("authMode",0);
        loginMode=comparisonLoginMode(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0"));
        // kk_mobile_save_pwd: null or "1" auto-logs in a stored device user. Any other value turns
        // auto-login off and lets the advertisement show first.
        isAutoLoginStr = ConfigManager.getInstance().getGlobalConfig("kk_mobile_save_pwd");//config
        DeviceManagerInterface.DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
        String DeviceUserID;
        // The guide is deferred through startNewFeatureFlag when a device user exists or mode 0 is
        // not authed. Otherwise it is overlaid now, and isShowGuide makes the device-auth result
        // wait for the tap on the last page.
        if (flag) {
            if(DeviceManager.getInstance().getDeviceUserId()!=null){
                startNewFeatureFlag = true;
            }else if(authMode==0 && authedFlag== DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED){
                startNewFeatureFlag = true;
            }else{
                isShowGuide = true;
                windowManager.addView(welcomeLayout, params);
            }
        } else {
            DeviceUserID = DeviceManager.getInstance().getDeviceUserId();
            Advertisement ad = AdvertisementDAO.queryAdInformation();
            // The advertisement opens only if one is stored and either no device user exists or
            // auto-login is set to something other than "1". skipDelay then delays the form by one
            // second.
            if(ad!=null){
                if(DeviceUserID==null){
                    Intent intent = new Intent(this,AdvertisementActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    skipDelay = 1000;
                }else{
                    if(isAutoLoginStr!=null && !isAutoLoginStr.equals("1")){
                        Intent intent = new Intent(this,AdvertisementActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        skipDelay = 1000;
                    }
                }
            }
        }

        //set layout
        contentView = View.inflate(this,R.layout.activity_login, null);
        // contentView is inflated once above and reused by every later setContentView and
        // findViewById. It is not on screen until setContentView(contentView) runs.
        if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
            DeviceUserID = DeviceManager.getInstance().getDeviceUserId();
            Log.e(TAG, "DeviceUserID = " + DeviceUserID);

            // With no stored device user, the form is shown after skipDelay.
            if(DeviceUserID==null){
                innerHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFristLoginOrNot = true;
                        showLoginView();
                    }
                },skipDelay);
            }else{
                // DeviceUserID may be a numeric id or a user name. A failed parse falls back to a
                // lookup by name, and userId stays -1 when that name is unknown too.
                int userId = -1;
                User user ;
                try{
                    userId = Integer.parseInt(DeviceUserID);
                }catch (Exception e){//不是数字时按用户名查找
                    user = UserManager.getInstance().getUserByUserName(DeviceUserID);
                    if(user!=null){
                        userId =user.getUserId();
                    }
                }

                // Auto-login path. With isFristLoginOrNot false, setContentView() does not swap in
                // the form, so the welcome layout stays while the login runs.
                isFristLoginOrNot = false;
                setContentView();
                user = UserManager.getInstance().getUserByID(userId);
                Log.e(TAG, "user " + user);
                if (user != null && (isAutoLoginStr == null || isAutoLoginStr.equals("1"))) {// 未配置或配置为1时自动登录
                    // The user is marked ONLINE_LOGIN although loginOffline is called; the engine
                    // result comes back as AUTO_OFFLINELOGIN_CALLBACK.
                    user.setLoginType(User.LoginType.ONLINE_LOGIN);
                    Log.e(TAG, "user " + user.getUserName() + user.getUserId());
                    // An empty display name is replaced by the user name, so the name picker and
                    // later screens always have text to show.
                    if (user.getLoginNameForShow().equals("")) {
                        user.setLoginNameForShow(user.getUserName());
                    }
                    UserModule.getInstance().loginOffline(user, new DEngineCallBack() {
                        @Override
                        public void callBack(int retCode, Object result) {
                            Message msg = innerHander.obtainMessage();
                            msg.what = AUTO_OFFLINELOGIN_CALLBACK;
                            msg.arg1 = retCode;
                            msg.obj = result;
                            innerHander.sendMessage(msg);
                        }
                    });
                    // Records an auto-login action for the user, with the current time in
                    // milliseconds as a string.
                    StatsManager.writeActionStats(new ActionStats(user.getUserId(), "" + System.currentTimeMillis(), ActionStats.SceneType.PORT, ActionStats.SceneAction.AUTOLOGIN, "", ""));
                } else {
                    innerHander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFristLoginOrNot = true;
                            showLoginView();

                        }
                    },skipDelay);

                }
            }
        } else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
            // isFristLoginOrNot is set before the branches below, so whichever path ends up
            // showing the form swaps it in.
            isFristLoginOrNot = true;
            // isUseDeviceAuth also stores mEndpoint and mPort, so it must run before
            // openDeviceAuthThread reads them.
            if (isUseDeviceAuth()) {
                mDeviceAuthRst.isUseDeviceAuth = true;
                openDeviceAuthThread(mEndpoint, mPort);

                // While the guide is on screen, the wait dialog is left to the guide's last page.
                // Otherwise it is shown now and dismissed in DEVICEAUTH_CALLBACK_RESULT.
                if (!isShowGuide) {
                    CustomLoadDialog.showLoadDialog(this, getResources().getString(R.string.m01_str_common_load_link_wait), false);
                }

            } else {
                mDeviceAuthRst.isUseDeviceAuth = false;
                // Without device auth and without a guide, the index server settings open and
                // report back as GET_AUTH_TYPE. With a deferred guide the form is shown at once.
                // With the guide overlaid now, the tap on its last page later opens settings
                // through dealDeviceAuthRstLogic.
                if (flag==false) {
                    //跳转到首页配置界面
                    Intent intent = new Intent(this, IndexServerSettingActivity.class);
                    startActivityForResult(intent, GET_AUTH_TYPE);
                }else{
                    if(startNewFeatureFlag){
                        isFristLoginOrNot = true;
                        showLoginView();
                    }
                }


            }
        } else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_DATA_CLEARED) {
            // Cleared data, reset devices and unknown flags each open RestartHintActivity with a
            // matching message and still swap in the form underneath it.
            Intent intent = new Intent(this, RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_device_data_cleared));
            startActivity(intent);

            isFristLoginOrNot = true;
            setContentView();
        } else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_RESETED) {
            Intent intent = new Intent(this, RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_device_reseted));
            startActivity(intent);

            isFristLoginOrNot = true;
            setContentView();
        } else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV) {
            // The rooted broadcast carries true when kk_mobile_check_device_root is not "1", and
            // only in that case is the form swapped in here. With "1", this branch shows neither a
            // form nor a hint.
            String canUseFlagInRoot = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");//config
            BroadcastSender.getInstance().sendDeviceRootedBC(canUseFlagInRoot.equals("1") ? false : true);
            if(!canUseFlagInRoot.equals("1")){
                isFristLoginOrNot = true;
                setContentView();
            }
        } else {
            Intent intent = new Intent(this, RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_lawlessness));
            startActivity(intent);

            isFristLoginOrNot = true;
            setContentView();
        }


    }
    /**
     * Swaps in the login layout only while isFristLoginOrNot is true, so handler cases can call it
     * freely. In OAuth mode it also runs initOauthLayout, which rebinds the OAuth views and may
     * load the authorize page again.
     */
    private void setContentView(){
        com.lorretec.common.log.Log.error(TAG, "setContentView()");
        com.lorretec.common.log.Log.error(TAG, "isFristLoginOrNot:"+isFristLoginOrNot);
        if(isFristLoginOrNot){
            setContentView(contentView);

            if(loginMode== LoginMode.OAUTH_LOGIN){
                initOauthLayout();
            }
        }
    }
    /**
     * Maps "0" to DEFAULT_LOGIN, "1" to SCAN_CODE_LOGIN and "2" to OAUTH_LOGIN. Null and any other
     * value also give DEFAULT_LOGIN, because equals is called on the literals.
     */
    public LoginMode comparisonLoginMode(String mode){
         return  "0".equals(mode)?LoginMode.DEFAULT_LOGIN:"1".equals(mode)?
                 LoginMode.SCAN_CODE_LOGIN:"2".equals(mode)?LoginMode.OAUTH_LOGIN:LoginMode.DEFAULT_LOGIN;
    }
    /**
     * Hides the system keyboard and then the custom one. If getCurrentFocus() returns null, the
     * exception lands in the empty catch and the custom keyboard's hide call is skipped.
     */
    private void hideKeyBroad() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (keyBoardUtil != null)
                keyBoardUtil.hideKeyboard();
        } catch (Exception ex) {

        }
    }

    /**
     * Enables the button only when neither field is flagged empty and switches its background
     * drawable to match. login_btn must already be bound, so this may run only after
     * showLoginView.
     */
    void setupLoginButton(){
        if(userNameEmptyFlag||passwordEmptyFlag){
            login_btn.setEnabled(false);
            login_btn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        }else{
            login_btn.setEnabled(true);
            login_btn.setBackgroundResource(R.drawable.common_button);
        }
    }

    private TextView scan_face_login_btn;
    /**
     * 设置 人脸识别登录 按钮
     */
    private void setupScanFaceLoginBtn() {
        // Sets the click listener again on each call. The button shows only when the typed name is
        // non-empty, a local user with that login name exists and face scan is enabled for it.
        // Each tap checks the camera permission, and the scan returns to onActivityResult with
        // request code 11.
        String userNameStr = userName.getText().toString().trim();
        scan_face_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if(result){
                            Intent intent = new Intent();
                            ScanFaceController.getInstance().startActivity(intent, LoginActivity.this, 11);
                        }
                    }
                });

            }
        });
        User user = UserManager.getInstance().getUserByLoginName(userNameStr);
        boolean openScanFace = ScanFaceController.getInstance().isOpenScanFace(userNameStr);

        if (TextUtils.isEmpty(userNameStr) || !openScanFace || user == null) {
            scan_face_login_btn.setVisibility(View.GONE);
        } else {
            scan_face_login_btn.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Posts itself again every 50 ms until the engine is ready, then runs
     * checkDeviceStateAndShowView once. onDestroy removes it, so polling stops with the activity.
     */
    private Runnable showLoginViewTask = new Runnable() {
        @Override
        public void run() {
            EasyMIApplication app = (EasyMIApplication) getApplication();
            if (app.isEngineRead()) {
                // 通讯层初始化完成
                checkDeviceStateAndShowView();
            }else{
                innerHander.postDelayed(showLoginViewTask,50);
            }
        }
    };
    /**
     * Main-thread dispatcher for engine login callbacks, receiver events and the device-auth and
     * scan worker threads. Most failure and logout cases reset the form the same way: set
     * isFristLoginOrNot, call setContentView(), refill from remembered users and apply the font
     * size again.
     */
    private Handler innerHander = new Handler(){
        // Reused across cases to hold the hint text looked up from HintMsg.
        String error;
        @Override
        public void handleMessage(final Message msg) {
            int code = msg.arg1;
            switch (msg.what) {
                // The login mode is read again because config may have changed on the settings
                // page that led here.
                case SHOW_LOGIN_VIEW:
                    loginMode=comparisonLoginMode(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0"));
                    showLoginView();
                    break;
                case REFRESH_USER_ICON:
                    changeIcon();
                    break;
                // Posted from the layout listener, so the scroll happens after the current layout
                // pass. Scrolling by the ScrollView's measured height moves to the bottom, so the
                // login button stays above the keyboard.
                case SCROLL_BOTTOM:
                    ScrollView scrollView = (ScrollView) msg.obj;
                    scrollView.scrollTo(0, msg.arg1);
                    break;
                // Result of the auto-login started in checkDeviceStateAndShowView. Code 0 opens
                // the main screen, or the advertisement when one is stored and the guide is not
                // deferred; the advertisement path also marks the meeting module as
                // offline-logged-in.
                case AUTO_OFFLINELOGIN_CALLBACK:
                    Log.e(TAG,"AUTO_OFFLINELOGIN_CALLBACK ");
                    WaittingDialog.endWaittingDialog();
                    if (code == 0) {
                        Advertisement ad = AdvertisementDAO.queryAdInformation();
                        Intent intent;
                        if(ad==null || startNewFeatureFlag){
                            intent = new Intent(LoginActivity.this, KKMainActivity.class);
                        }else{
                            intent = new Intent(LoginActivity.this,AdvertisementActivity.class);
                            SRMeetingModule.getInstance().setOffLineLogin(true);
                        }
                        intent.putExtra("shareUrl", shareUrl);
                        intent.putExtra("offline_logine", true);

                        // Nothing is opened on a bad device environment. The activity that
                        // ActivityManager reports as current starts the next screen, with this
                        // activity as the fallback.
                        if(DeviceModule.getInstance().checkDeviceAuthed()!= DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            Activity currActivity = ActivityManager.getInstance().getCurrActivity();
                            if(currActivity==null){
                                currActivity = LoginActivity.this;
                            }
                            currActivity.startActivity(intent);
                            overridePendingTransition(0,0);
                        }
                        // Binds the form behind the main screen. isFristLoginOrNot is still false
                        // here, so setContentView() inside showLoginView does not swap layouts.
                        showLoginView();
                        shareUrl = null;
                        // A locked device gets the lock hint one second later, after the next
                        // screen has started.
                        if(DeviceManager.getInstance().isDeviceLocked()){
                            innerHander.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent actInent = new Intent(LoginActivity.this, LockHintActivity.class);
                                    ActivityManager.getInstance().startActivity(actInent);
                                }
                            },1000);
                        }

                    }else{
                        if(code==301 || code==310){
                            //密码错误了才清空
                            mPwdString = "";
                            // userPass is null until showLoginView, below, binds the form.
                            if (userPass != null) {
                                userPass.setText("");
                            }
                        }
                        // 331 opens the bind prompt and leaves the case before the form is shown.
                        if(code==331){
                            //弹出绑定
                            popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
                            break;
                        }

                        // 329 and 330 get the scan prompt only in scan-code mode; in other modes
                        // they fall through to the generic hint.
                        if(code==329 || code==330){
                            if(loginMode==LoginMode.SCAN_CODE_LOGIN){
                                popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
                                break;
                            }
                        }
                        //一般错误
                        error = HintMsg.getInstance().getHint(20002, code);
                        // Hints for auto-login and offline results come from group 20002; online
                        // results and logout reasons use group 20001.
                        CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                        alertView.setContentStr(error);
                        alertView.show();
                        isFristLoginOrNot = true;
                        // The auto-login never showed the form: it is shown and bound here, so the
                        // user can log in by hand.
                        showLoginView();
                        settingFontStyle();
                    }

                    break;
                // Result of a manual offLineLogin. Unlike the auto-login case, success always
                // opens KKMainActivity, and 329 or 330 show the scan prompt only in OAuth mode.
                case OFFLINELOGIN_CALLBACK:
                    WaittingDialog.endWaittingDialog();
                    if(code==0){
                        Intent intent = new Intent(LoginActivity.this, KKMainActivity.class);
                        intent.putExtra("shareUrl", shareUrl);
                        if(DeviceModule.getInstance().checkDeviceAuthed()!= DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(intent);
                        }

                        shareUrl = null;
                    }else if(code==301 || code==310){
                        //密码错误了才清空
                        mPwdString = "";
                        // userPass is bound here, because every caller of offLineLogin runs from
                        // the form that showLoginView set up.
                        userPass.setText("");
                    }
                    if(code==331){
                        popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
                    }else if((code==329 || code==330) && loginMode==LoginMode.OAUTH_LOGIN){
                        popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
                    }else if(code!=0){
                        error = HintMsg.getInstance().getHint(20002, code);
                        CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                        alertView.setContentStr(error);
                        alertView.show();
                        // Any other failure shows its hint and makes sure the form is the visible
                        // layout.
                        isFristLoginOrNot = true;
                        setContentView();
                        settingFontStyle();
                    }

                    break;
                // Result of onLineLogin from the form, the last-user link, scan code, the face
                // check or OAuth. In OAuth mode any failure also shows the error page before the
                // specific prompt.
                case ONLINELOGIN_CALLBACK:
                    WaittingDialog.endWaittingDialog();
                    if (code == 0) {
                        Intent intent = new Intent(LoginActivity.this, KKMainActivity.class);
                        intent.putExtra("shareUrl", shareUrl);
                        if(DeviceModule.getInstance().checkDeviceAuthed()!= DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(intent);
                        }

                        shareUrl = null;
                        Log.e("===","LoginActivity.startActivity");
                    } else {
                        if(loginMode==LoginMode.OAUTH_LOGIN){
                            showOauthErrorPage();
                        }
                        if(code==301 || code==310){
                            //密码错误了才清空
                            mPwdString = "";
                            userPass.setText("");
                        }
                        if(code==331){
                            popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
                            break;
                        }else if((code==329 || code==330) && loginMode==LoginMode.SCAN_CODE_LOGIN){
                            popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
                            break;
                        }else if(code==3100){//pwd expired
                            popPwdExpiredWindow();
                            break;
                        }else if(code==3101){
                            CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                            alertView.setContentStr(getResources().getString(R.string.m01_login_result_3101));
                            alertView.show();
                            break;
                        }else{
                            error = HintMsg.getInstance().getHint(20001, code);
                            CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                            alertView.setContentStr(error);
                            alertView.show();
                        }
                    }
                    break;
                // Kick-out by the server: shows the notice, swaps in the form and preselects the
                // first remembered user. Unlike the cases below, it does not rebuild the user
                // picker.
                case USER_FORCE_LOGINOUT_BY_SERVER: {//need to reset
                    mPwdString = "";
                    CenterWindowTips alertView6 = new CenterWindowTips(LoginActivity.this);
                    alertView6.setContentStr(getResources().getString(R.string.m01_login_login_prompt_kicked_offine));
                    alertView6.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    User[] users = UserModule.getInstance().getRememberNameUsers();
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                }
                break;
                // Also reached for the unbind and not-bound reasons, with arg1 set to 334 or 331;
                // those codes add a hint after the reset. The custom keyboard is created here only
                // when none exists, so its listeners are attached once.
                case USER_LOGINOUT_BY_SELF:
                    mPwdString = "";
                    users = UserModule.getInstance().getRememberNameUsers();
                    isFristLoginOrNot = true;
                    com.lorretec.common.log.Log.error(TAG, "setContentView()    USER_LOGINOUT_BY_SELF");
                    setContentView();
                    initPopupSelectUser(users);
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    //安全键盘
                    if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)) {
                        if (keyBoardUtil == null) {
                            keyBoardUtil = new KeyboardUtil(LoginActivity.this, LoginActivity.this);
                            setEditTextTouchEvent(userPass);
                            setEditorActionListener(userName);
                        }
                        if (keyBoardUtil != null) {
                            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random",false));//config
                        }
                    }
                    settingFontStyle();
                    if(code==334||code==331){
                        error = HintMsg.getInstance().getHint(20001, code);
                        CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                        alertView.setContentStr(error);
                        alertView.show();
                    }
                    break;
                // A timed-out password gets the same reset as a self logout, plus its notice, and
                // the picker is rebuilt.
                case USER_LOGINONLINE_PWD_ERROR:
                    mPwdString = "";
                    CenterWindowTips alertView5 = new CenterWindowTips(LoginActivity.this);
                    alertView5.setContentStr(getResources().getString(R.string.m01_login_login_prompt_pwd_time_out));
                    alertView5.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                    break;

                // License expiry, leaving the job and internal errors share this reset: a notice,
                // the form, a rebuilt picker and the first remembered user selected.
                case USER_LOGINONLINE_LICENSE_EXPIRED:
                    CenterWindowTips alertView2 = new CenterWindowTips(LoginActivity.this);
                    alertView2.setContentStr(getResources().getString(R.string.m01_login_login_prompt_license_expired));
                    alertView2.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                    break;
                case USER_LEAVE_JOB:
                    CenterWindowTips alertView3 = new CenterWindowTips(LoginActivity.this);
                    alertView3.setContentStr(getResources().getString(R.string.m01_login_login_prompt_account_abnormal));
                    alertView3.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                    break;
                case INTERNAL_ERROR:
                    CenterWindowTips alertView4 = new CenterWindowTips(LoginActivity.this);
                    alertView4.setContentStr(getResources().getString(R.string.m01_login_login_prompt_internal_error));
                    alertView4.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                    break;
                // Third-party auth failure only shows the message; the form is not reset.
                case THIRD_AUTH_FAILED:
                    CenterWindowTips alertView7 = new CenterWindowTips(LoginActivity.this);
                    alertView7.setContentStr(getResources().getString(R.string.m01_login_result_3101));
                    alertView7.show();
                    break;
                // Whitelist and too-many-attempts errors clear the password and reset the form
                // without rebuilding the picker.
                case WHITE_LIST_ERR: {
                    mPwdString = "";
                    CenterWindowTips Errtip1 = new CenterWindowTips(LoginActivity.this);
                    Errtip1.setContentStr(getResources().getString(R.string.m01_login_result_325));
                    Errtip1.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    User[] users = UserModule.getInstance().getRememberNameUsers();
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                }
                break;
                case LOGIN_OVER_TIMES_ERR: {
                    mPwdString = "";
                    CenterWindowTips Errtip2 = new CenterWindowTips(LoginActivity.this);
                    Errtip2.setContentStr(getResources().getString(R.string.m01_login_result_326));
                    Errtip2.show();
                    isFristLoginOrNot = true;
                    setContentView();
                    User[] users = UserModule.getInstance().getRememberNameUsers();
                    if(users.length>0){
                        setCurrentUser(users[0]);
                    }else{
                        setCurrentUser(null);
                    }
                    settingFontStyle();
                }
                break;

                // Result from openDeviceAuthThread. On success, style "YH" sets isYH. Otherwise,
                // with a non-zero bind mode and a network, an empty bound-user list marks
                // isNeedBind; a null list leaves it false.
                case DEVICEAUTH_CALLBACK_RESULT:{
                    int retCode = msg.arg1;
                    mDeviceAuthRst.isDeviceAuthFinish = true;
                    if (retCode== 0) {
                        mDeviceAuthRst.isSuccess = true;

                        String authStyle=ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style");
                        if("YH".equals(authStyle)){
                            mDeviceAuthRst.isYH=true;
                        }else{
                            //如果是带有扫码和短信绑定的，需要进行判断了
                            String bindMode=ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
                            if(bindMode!=null&&!"0".equals(bindMode)&& NetworkUtil.CheckNetWork(LoginActivity.this)){
                                int[] ids = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
                                if(ids!=null && ids.length==0){
                                    mDeviceAuthRst.isNeedBind = true;
                                }
                            }
                        }
                    }else{
                        mDeviceAuthRst.isSuccess = false;
                    }
                    // Dismisses the wait dialog shown either by checkDeviceStateAndShowView or by
                    // the guide's last page.
                    CustomLoadDialog.dismissLoadingDialog();

                    // Without the guide, the result is handled now. With the guide, it is handled
                    // now only if the last page was already tapped; otherwise that tap handles it
                    // later.
                    if (!isShowGuide) {
                        dealDeviceAuthRstLogic(mDeviceAuthRst, retCode);
                    } else { // 等待新功能引导页是点击之后在进行后续操作
                        if (isClickWelcome) {
                            windowManager.removeViewImmediate(welcomeLayout);
                            windowManager = null;

                            dealDeviceAuthRstLogic(mDeviceAuthRst, retCode);
                        }
                    }

                }
                break;
                // Scan lookup errors 1000, 1001 and 1002 each get their own text; any other code
                // gets a generic one.
                case SCAN_CODE_RESULT:{
                    WaittingDialog.endWaittingDialog();
                    String obj = (String) msg.obj;
                    final CenterWindowTips ScanCodealertView = new CenterWindowTips(LoginActivity.this);
                    ScanCodealertView.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
                    ScanCodealertView.setTitleGravity(Gravity.LEFT);
                    int errorCode = msg.arg1;
                    if(errorCode == 1000){
                        ScanCodealertView.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1000));
                    }else if(errorCode == 1001){
                        ScanCodealertView.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1001));
                    } else if(errorCode == 1002){
                        ScanCodealertView.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1002));
                    } else {
                        ScanCodealertView.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_other));
                    }
                    ScanCodealertView.show();
                }
                break;
                // Invalid (329) and expired (330) tokens offer a new scan in scan-code mode and
                // show the group 20002 hint in other modes; both then reset the form.
                case SCAN_CODE_TOKEN_Invalid:{
                    if(loginMode==LoginMode.SCAN_CODE_LOGIN){
                        popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
                    }else{
                       error = HintMsg.getInstance().getHint(20002, 329);
                       CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                       alertView.setContentStr(error);
                       alertView.show();
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    settingFontStyle();
                }
                break;
                case SCAN_CODE_TOKEN_Expireed:{
                    if(loginMode==LoginMode.SCAN_CODE_LOGIN){
                        popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_330));
                    }else{
                        error = HintMsg.getInstance().getHint(20002, 330);
                        CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                        alertView.setContentStr(error);
                        alertView.show();
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    settingFontStyle();
                }
                break;
                // Only a password-expired reason adds the change-password prompt; every reason
                // resets the form.
                case USER_KICK_OFF_AFTER_LOGIN:
                    //注意此处的Obj对象只是一个state的标识而非实体对象的标志
                    User.StateChangeReason reason = (User.StateChangeReason) msg.obj;
                    if(reason== User.StateChangeReason.PwdExpired){
                        popPwdExpiredWindow();
                    }
                    isFristLoginOrNot = true;
                    setContentView();
                    settingFontStyle();
                    break;
                case END_DIALOG:
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(LoginActivity.this, getResources().getString(R.string.m01_str_login_send_finish));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Track whether each field is empty. The text watchers and setCurrentUser set them, and
     * setupLoginButton reads them. Both start true, so the button starts disabled.
     */
    boolean userNameEmptyFlag = true;
    boolean passwordEmptyFlag = true;

    /**
     * Binds every form view from contentView and wires their listeners. It runs again after
     * auto-login, unlock and OAuth changes. Because the views come from contentView, binding works
     * even while the welcome layout is still shown.
     */
    private void showLoginView() {
        setContentView();

        userHeadIcon = (ImageView) contentView.findViewById(R.id.I_login_user_icon);

        userName = (EditText)contentView.findViewById(R.id.login_username);
        userPass = (EditText) contentView.findViewById(R.id.login_userpass);
        login_btn = (Button) contentView.findViewById(R.id.B_login);

        scan_code_login=(Button)contentView.findViewById(R.id.scan_code_login);
        last_time_login=(TextView)contentView.findViewById(R.id.last_time_login);
        nomal_login_layout = (LinearLayout)contentView.findViewById(R.id.input_linearlo);
        scan_code_login_layout = (LinearLayout)contentView.findViewById(R.id.scan_code_layout);
        scan_face_login_btn = (TextView) contentView.findViewById(R.id.scan_face_login);

        loginHint = (TextView)contentView.findViewById(R.id.login_hint);

        String hint;
        // The optional hint text has one config key per language; English uses the _en key and
        // every other language the _zh key.
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) { // 当前语言为英文
            hint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_hint_en");// 获取英文的提示
        } else {
            hint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_hint_zh");
        }

        // When config has no hint text, the view keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(hint)) {
            loginHint.setVisibility(View.VISIBLE);
            loginHint.setText(hint);
        }

        changeIcon();
        Log.e(TAG,"loginMode = "+loginMode);
        // Scan-code mode hides the password form and the login button and shows only the scan
        // layout. isRmPass flips with the mode, so later logins save the password only in
        // scan-code mode.
        if(LoginMode.SCAN_CODE_LOGIN==loginMode){
            //扫码登录时只显示扫码布局
            isRmPass = true;
            login_btn.setVisibility(View.GONE);
            nomal_login_layout.setVisibility(View.GONE);
            scan_code_login_layout.setVisibility(View.VISIBLE);
        }else{
            isRmPass = false;
            login_btn.setVisibility(View.VISIBLE);
            nomal_login_layout.setVisibility(View.VISIBLE);
            scan_code_login_layout.setVisibility(View.GONE);
        }
        // Opens the scanner with SCAN_TAG set once the camera permission is granted. The result
        // arrives as SCAN_CODE_REQUEST and runs the scan login on a worker thread.
        scan_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if(result){
                            Intent scan_code_intent = new Intent(LoginActivity.this, CaptureActivity.class);//携带参数
                            scan_code_intent.putExtra(SCAN_TAG, true);
                            scan_code_intent.putExtra("fromPlugin", false);
                            scan_code_intent.putExtra("title", getResources().getString(R.string.m01_str_system_scan_device_title));
                            LoginActivity.this.startActivityForResult(scan_code_intent, SCAN_CODE_REQUEST);
                        }
                    }
                });


            }
        });
        // Logs in as the first remembered user with that user's stored password: online when the
        // command connection is up, offline otherwise. With no remembered user, it offers
        // scan-code binding.
        last_time_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用上次记住的用户登录
                User[] rememberNameUsers = UserModule.getInstance().getRememberNameUsers();
                Log.e(TAG,"rememberNameUsers.length = "+rememberNameUsers.length);
                if(rememberNameUsers.length>0){
                    User last_user=rememberNameUsers[0];
                    Log.e(TAG,"onlinelast_user.getLoginNameForShow() = "+last_user.getLoginNameForShow()+"last_userName = "+last_user.getUserName());
                    WaittingDialog.initWaittingDialog(LoginActivity.this, getResources().getString(R.string.m01_l_setting_index_server_authing));

                    connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if(connState==CommunicatorManagerInterface.ConnState.CONNECT) {
                        onLineLogin(last_user.getUserName(),last_user.getPassWord());

                    }else{
                        offLineLogin(true, last_user.getUserName(), last_user.getPassWord());
                    }
                }else{
                    popScanCodeTipsWindow(getResources().getString(R.string.m01_str_not_bind_user));
                }

            }
        });
        // Index 0 of the remembered users fills the name field, the same user the logout cases
        // select.
        users = UserModule.getInstance().getRememberNameUsers();
        if(users.length>0) {
            userName.setText(users[0].getUserName());
            String userNameString = userName.toString();
            userNameEmptyFlag = userNameString.equals("");
        }

        // The picker popup is rebuilt from this array each time the form is bound.
        initPopupSelectUser(users);

        ImageView userSelect = (ImageView)contentView.findViewById(R.id.user_select);
        final LinearLayout userLayout = (LinearLayout)contentView.findViewById(R.id.user_layout);


        userSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUsername.showAsDropDown(userLayout);
            }
        });


        // The custom keyboard is created only when the form is meant for a login and config turns
        // it on. Its touch hook goes on the password field and the Next action on the name field.
        Log.e(TAG,"isFristLoginOrNot:"+isFristLoginOrNot);
        //安全键盘
        if (isFristLoginOrNot && ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)) {
            Log.e(TAG,"isFristLoginOrNot:"+isFristLoginOrNot);
            Log.e(TAG,"安全键盘 "+ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false));
            keyBoardUtil = new KeyboardUtil(this, this);
            setEditTextTouchEvent(userPass);
            setEditorActionListener(userName);
            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random",false));//config
        }
        // Each change to the name updates the empty flag, re-evaluates the login button and shows
        // or hides the face button for the new name.
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();

                if (text.equals("")) {
                    userNameEmptyFlag = true;

                } else {
                    userNameEmptyFlag = false;
                }

                setupLoginButton();
                setupScanFaceLoginBtn();

            }
        });
        //安全键盘
        userPass.removeTextChangedListener(passwordWatcher);
        // Removing the previous watcher before adding the new one keeps a single password watcher
        // on the field across rebinds; on the first bind there is nothing to remove.
        userPass.addTextChangedListener(passwordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //安全键盘输入密码部分
                if (keyBoardUtil == null) {
                    // Without the custom keyboard the field holds the plain password, and
                    // mPwdString just mirrors it.
                    mPwdString = s.toString();
                } else {
                    String fieldText = userPass.getText().toString();
                    String starString;


                    // With the custom keyboard, each edit changes the field by one character: a
                    // shorter field truncates mPwdString, a longer one appends the newest
                    // character. The field is then rewritten as stars, which fires this watcher
                    // again, and processPasswardFlag swallows that call. Example: "ab" shown as
                    // "**"; typing c gives "**c", mPwdString becomes "abc" and the field shows
                    // "***".
                    if (processPasswardFlag) {
                        processPasswardFlag = false;
                    } else {
                        if (fieldText.length() != 0 && !fieldText.equals("")) {
                            char[] chars = fieldText.toCharArray();
                            if (chars.length < mPwdString.length()) {
                                mPwdString = mPwdString.substring(0, chars.length);
                            } else {
                                mPwdString = mPwdString + chars[fieldText.length() - 1];
                            }

                            starString = ("");
                            for (int i = 0; i < fieldText.length(); i++) {
                                starString = starString + ("*");
                            }

                            if (!mPwdString.equals("")) {
                                processPasswardFlag = true;
                                userPass.setText(starString);
                                userPass.setSelection(starString.length());
                            }
                        } else {
                            // An emptied field also empties the stored password.
                            mPwdString = "";
                        }

                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after every change, including the star rewrite, so passwordEmptyFlag follows
            // the masked field, whose length matches mPwdString.
            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();

                if (text.equals("")) {
                    passwordEmptyFlag = true;

                } else {
                    passwordEmptyFlag = false;
                }
                setupLoginButton();
            }
        });
        // Leaving the name field refreshes the avatar for the typed name.
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    changeUserIcon();
                }
            }

        });

        login_btn = (Button) contentView.findViewById(R.id.B_login);
        // Checks run in order and each one stops the login: emulator (when configured), device not
        // authed, empty name or password, and a missing user domain in "YH" style. Then, unless a
        // login is already running, online or offline is chosen from the current command
        // connection state.
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check whether this app is running on a simulator
                boolean needCheckSimulator = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_emulator_check",false);
                if(needCheckSimulator){
                    if(DeviceUtil.checkDeviceIsSimulator(mContext)){
                        com.lorretec.common.log.Log.error(TAG, "当前设备是模拟器！");
                        Toast.makeText(mContext, R.string.str_device_copyright_fail,Toast.LENGTH_LONG).show();
                        return ;
                    }
                }
                if (DeviceManager.getInstance().isDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
                    CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                    alertView.setContentStr(getResources().getString(R.string.m01_login_login_prompt_not_auth));
                    alertView.show();
                    hideKeyBroad();
                    return;
                }

                String userNameString = LoginActivity.this.userName.getText().toString().trim();
                // The password comes from mPwdString, because with the custom keyboard the field
                // holds only stars.
                String userPassString = mPwdString;
                if (TextUtils.isEmpty(userNameString) || TextUtils.isEmpty(userPassString)) {
                    CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                    alertView.setContentStr(getResources().getString(R.string.m01_login_login_prompt_name_pwd_null));
                    alertView.show();
                    hideKeyBroad();
                    return;
                }
                String usdomains = DeviceManager.getInstance().getUserDomain();
                if( ("YH".equals(auth_domains_style))){//判断一下用户域是否为空,如果为空，需要单独提示。
                    if(usdomains==null){
                        CenterWindowTips alertView = new CenterWindowTips(LoginActivity.this);
                        alertView.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_isempty));
                        alertView.show();
                        hideKeyBroad();
                        return;
                    }
                }
                if (!doingLogin) {

                    doingLogin = true;

                    connState = CommunicatorManager.getInstance().getCmdConnectState();
                    // The connection state is read fresh here instead of trusting the receiver's
                    // cached value.
                    if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                        onLineLogin(LoginActivity.this.userName.getText().toString().trim(), mPwdString);
                    } else {
                        // offLineLogin gets forceOnline true, so the User is still marked
                        // ONLINE_LOGIN.
                        offLineLogin(true, LoginActivity.this.userName.getText().toString().trim(), mPwdString);
                    }

                    hideKeyBroad();
                }
            }
        });

        setupLoginButton();
        setupScanFaceLoginBtn();

        //监听软键盘是否处于显示的状态---软件盘把按钮挡住的问题
        final ScrollView sView = (ScrollView) contentView.findViewById(R.id.login_scroll);
        final View root = contentView.findViewById(R.id.root_view);
        // Detects the keyboard by comparing the window root's height with the content root's. A
        // gap larger than the content area's top offset means something covers the bottom.
        // Example: window 1920, root 1100, top 75 gives 820 > 75, so the button margin is cleared
        // and a bottom scroll is posted; a gap of 75 or less scrolls back to the top.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollViewHeight = sView.getMeasuredHeight();
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int heightDiff = root.getRootView().getMeasuredHeight()
                        - root.getMeasuredHeight();
                Rect rectgle = new Rect();//活动区域
                Window window = LoginActivity.this.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                //不可视区域高度超过内容区顶部偏移时,判定为键盘显示
                if (heightDiff <= contentViewTop) {//说明软键盘没有上来
                    sView.scrollTo(0, 0);
                } else {//此处只要下方有键盘,不管是系统虚拟键盘还是软件键盘都会走这个部分
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 0, 0);
                    login_btn.setLayoutParams(lp);

                    Message msg = innerHander.obtainMessage();
                    msg.what = SCROLL_BOTTOM;
                    msg.arg1 = scrollViewHeight;
                    msg.obj = sView;
                    innerHander.sendMessage(msg);
                }
            }
        };
        //当软键盘弹出时，addOnGlobalLayoutListener会监听到
        root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        //触摸滚动区域时隐藏键盘
        sView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch before the ScrollView handles it, so this view
                // moves only through scrollTo calls; the touch just hides the system keyboard.
                InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userPass.getWindowToken(), 0);    //强制隐藏键盘
                return true;
            }
        });

        // The select-server icon gets its listener here, but settintAuthorization, called below,
        // hides it again.
        img_fixIndexServerAddress = (ImageView) contentView.findViewById(R.id.select_server_index);
        isFixIndexServerAddress = Config.getInstance().getMoudle("Engine").getBooleanItem("fixIndexServiceAddress", false);
        isFixIndexServerAddress = true;
        if (!isFixIndexServerAddress) {
            img_fixIndexServerAddress.setVisibility(View.GONE);

        } else {
            try {
                // Without device auth the icon opens the index server settings; with it, device
                // auth is retried with the endpoint that isUseDeviceAuth just stored.
                img_fixIndexServerAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isUseDeviceAuth()) {
                            Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
                            startActivity(intent);
                        } else {
                            openDeviceAuthThread(mEndpoint, mPort);
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // settintAuthorization binds mSetting_more, which settingFontStyle needs; setting fonts
        // first would hit its null check and return early.
        settintAuthorization();
        settingFontStyle();
    }

    /**
     * Acts only when the form is meant for a login. It reads the client credentials, binds the
     * OAuth views, sets up the WebView and loads the authorize page when no device user is stored.
     * Views are found on the activity, not on contentView, so it must run after
     * setContentView(contentView).
     */
    private void initOauthLayout() {
        //Oauth2 Login

        if (isFristLoginOrNot) {

            CLIENT_ID = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_id");
            CLIENT_SECRET = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_secret");
            // Clearing the token means a retry before the next code exchange reloads the authorize
            // page.
            oauthInfo = null;

            oauth_login_layout = (LinearLayout) findViewById(R.id.oauth_login_view);
            webView = (WebView) findViewById(R.id.webView);
            progress = (LoadingProgressBar) findViewById(R.id.progress);
            errorPage = (RelativeLayout) findViewById(R.id.errorPage);
            netErrorPage = (RelativeLayout) findViewById(R.id.netErrorPage);
            oauthLoadingPage = (RelativeLayout) findViewById(R.id.loadingPage);
            errorHint = (TextView) findViewById(R.id.hintMsg);
            oauth_setting = (TextView) findViewById(R.id.setting);
            errorIcon = (ImageView) findViewById(R.id.errorIcon);
            refreshButton = (TextView) findViewById(R.id.refreshButton);
            retry = (Button) findViewById(R.id.retry);
            ball = (LoadingCircle) findViewById(R.id.loading_ball);
            hideOauthStatePage();
            oauth_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreSettingView = new MoreSettingPopuView(LoginActivity.this);
                   if( ("YH".equals(auth_domains_style))){
                        moreSettingView.setType(2);
                   }else{
                       moreSettingView.setType(1);
                   }

                    moreSettingView.setOnSureListenner(new MoreSettingPopuView.OnButtonListenter() {
                        @Override
                        public void onserverSureClick() {
                            Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onfieldSureClick() {
                            Intent intent = new Intent(LoginActivity.this, UserDomainSettingActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void oncancelClick() {

                        }

                        @Override
                        public void onFindPassWordClick() {
                            gotoFindPwdUrl();
                        }

                        @Override
                        public void onbindUser() {
                            onClickBindBtnLogic();
                        }

                    });
                    moreSettingView.show(getWindow().getDecorView());
                }

            });



            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadOuathIndexPage();
                }
            });
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryOauth();
                }
            });

            oauth_login_layout.setVisibility(View.VISIBLE);

            // File access is off for the login page; JavaScript, DOM storage and databases are on,
            // and wide viewport with overview mode fits the page to the screen.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setAllowFileAccess(false); // 登录页面不访问本地文件数据
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // The third-party cookie and mixed-content settings exist from API 21, the first level
            // above KitKat.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setSavePassword(true);

            // URLs that do not start with the redirect URI plus '?' are loaded in this WebView and
            // reported as handled. A redirect carries the code: it is exchanged for tokens, the
            // auth host's cookies are saved, and an online login runs with a password built from
            // the tokens.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i(TAG, "-shouldOverrideUrlLoading--startwith-" + url);
                    boolean shouldOverride = false;

                    if (!NetworkUtil.CheckNetWork(LoginActivity.this)) {
                        showOauthNetErrorPage();
                    }

                    String callback_url = REDIRECT_URL + "?";
                    if (url.startsWith(callback_url)) {
                        Log.i(TAG, "-shouldOverrideUrlLoading--" + url);

                        // Removing the redirect prefix and "code=" leaves the code:
                        // REDIRECT_URL?code=abc gives abc. If the URL lacks exactly that prefix,
                        // replace leaves it unchanged.
                        String code = url.replace(callback_url + "code=", "");

                        if (null == code || code.equals("")) {
                            showOauthErrorPage();
                            shouldOverride = false;
                        } else {
                            //get access_token by code
                            String accessTokenURL = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_token_url", "");

                            if (null == accessTokenURL || accessTokenURL.equals("")) {
                                showOauthErrorPage();
                                shouldOverride = false;
                            } else {
                                showOauthLoadingPage();
                                String postBody = String.format(GET_ACCESS_TOKEN_URL_SUFFIX, CLIENT_ID, CLIENT_SECRET, REDIRECT_URL, code);
                                // The token exchange runs inside this WebView callback; a null
                                // result shows the error page.
                                OauthInfo info = UserModule.getInstance().getOauthAcessTokenOverHttps(accessTokenURL, postBody);
                                if (null == info) {
                                    showOauthErrorPage();
                                    shouldOverride = false;
                                } else {
                                    // Marks this as the first OAuth login for the portal before
                                    // the login starts.
                                    PortalInitor.getInstance().setOauthFirstLogin(true);

                                    oauthInfo = info;
                                    String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                                    String cookieStr = CookieManager.getInstance().getCookie(auth_url);
                                    UserModule.getInstance().saveOauthCookies(LoginActivity.this, cookieStr);

                                    connState = CommunicatorManager.getInstance().getCmdConnectState();
                                    String passWord = UserModule.getInstance().generateOauthPassWord(UserManager.getInstance().getAwsCookie(), info.accessToken, info.refreshToken, info.expireTime);
                                    // The generated value is passed as both the user name and the
                                    // password.
                                    onLineLogin(passWord, passWord);
                                    shouldOverride = false;
                                }
                            }
                        }
                    } else {
                        view.loadUrl(url);
                        shouldOverride = true;
                    }
                    // Returning false in the redirect branches lets the WebView go on with the
                    // redirect URL itself; onReceivedError ignores its load error.
                    return shouldOverride;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (!progress.isShow())
                        progress.showProgress();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (progress.isShow())
                        progress.hideProgress();
                }


                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (progress.isShow())
                        progress.hideProgress();
                    // Load errors on the redirect URI are ignored; only failures on other URLs
                    // show the error page.
                    if (!failingUrl.startsWith(REDIRECT_URL))
                        showOauthErrorPage();
                }
            });

            //set User agent for webview
            String originalUA = settings.getUserAgentString();
            // The user agent becomes the stock agent plus " kkPlus/", the client version code and
            // a configurable suffix, with a fixed default suffix when config is empty. Example:
            // code 42 with no config gives "<stock> kkPlus/42 ekp-i-android-kk5".
            String ekpSuffix = ConfigManager.getInstance().getGlobalConfig("kk_config_webview_ua_android");
            Log.e(TAG, "ekpSuffix:"+ekpSuffix);
            if (null == ekpSuffix || ekpSuffix.trim().equals(""))
                ekpSuffix = "ekp-i-android-kk5";
            ClientVersion ver = ClientUpdateModule.getInstance().getCurrentVersion();
            String newUA = originalUA + " kkPlus/" + ver.code + " " + ekpSuffix;
            Log.e(TAG, "UserAgent:" +newUA);
            settings.setUserAgentString(newUA);


            //如果存在设备ID, 则不显示Oauth登录框
            String DeviceUserID = DeviceManager.getInstance().getDeviceUserId();
            // When a device user is stored, the authorize page is not loaded.
            if (TextUtils.isEmpty(DeviceUserID)) { // 显示Oauth页面
                String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                if (auth_url.equals("")) {
                    com.lorretec.common.log.Log.error(TAG, "没有配置oauth_index_url");
                    return;
                } else {

                    if (!NetworkUtil.CheckNetWork(this)) {
                        showOauthNetErrorPage();
                    } else {

                        String cookieFromDevice = CookieManager.getInstance().getCookie(auth_url);
                        boolean emptyCookie = TextUtils.isEmpty(cookieFromDevice);
                        // Any cookie on the auth host triggers removal of every WebView cookie, so
                        // the authorize page loads without the previous session.
                        if (!emptyCookie) {
                            CookieManager.getInstance().removeAllCookie();
                            CookieSyncManager.getInstance().sync();
                        }
                        String url = String.format(auth_url + AUTHORIZE_URL_SUFFIX, CLIENT_ID, REDIRECT_URL);
                        webView.loadUrl(url);
                    }

                }
            }
        }
    }
    /**
     * With no token, starts over at the authorize page. With a token and a connected link, repeats
     * the online login with it. With a token but no connection, does nothing.
     */
    void retryOauth() {
        if (oauthInfo == null) {
            reloadOuathIndexPage();
        } else {
            if (oauthInfo != null && connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                showOauthLoadingPage();
                String passWord = UserModule.getInstance().generateOauthPassWord(UserManager.getInstance().getAwsCookie(), oauthInfo.accessToken, oauthInfo.refreshToken, oauthInfo.expireTime);
                onLineLogin(passWord, passWord);
            }
        }

    }

    /**
     * Clears all cookies before loading the authorize URL again. webView is null until
     * initOauthLayout has bound it.
     */
    void reloadOuathIndexPage() {
        if (!NetworkUtil.CheckNetWork(this)) {
            showOauthNetErrorPage();
        } else {
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            hideOauthStatePage();
            if (null != webView) {
                String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                String url = String.format(auth_url + AUTHORIZE_URL_SUFFIX, CLIENT_ID, REDIRECT_URL);
                webView.loadUrl(url);
            }
        }

    }

    /**
     * The loading, error and net-error pages exclude each other. The rolling ball runs only on the
     * loading page, and the refresh button shows only on the net-error page and in the cleared
     * state.
     */
    void showOauthLoadingPage() {
        errorPage.setVisibility(View.GONE);
        netErrorPage.setVisibility(View.GONE);
        oauthLoadingPage.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        ball.startRolling();
    }

    void showOauthErrorPage() {
        errorPage.setVisibility(View.VISIBLE);
        netErrorPage.setVisibility(View.GONE);
        oauthLoadingPage.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        ball.endRolling();
    }

    void showOauthNetErrorPage() {
        errorPage.setVisibility(View.GONE);
        netErrorPage.setVisibility(View.VISIBLE);
        oauthLoadingPage.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        ball.endRolling();
    }

    /**
     * clearView blanks the previous page before the state pages are hidden.
     */
    void hideOauthStatePage() {
        webView.clearView();
        errorPage.setVisibility(View.GONE);
        netErrorPage.setVisibility(View.GONE);
        oauthLoadingPage.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        ball.endRolling();
    }


    /**
     * Returns early until all six views are bound, mSetting_more included, which
     * settintAuthorization binds. Styles 0, 1 and 2 map to 17, 19 and 23 dip; any other value
     * leaves the sizes unchanged.
     */
    private void settingFontStyle() {
        if (userName == null || userPass == null || login_btn == null
                || mSetting_more == null || scan_code_login == null || last_time_login == null) {
            return;
        }
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
                break;
            case 1:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
                break;
            case 2:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
                break;
            default:
                break;
        }
    }

    //右下角扩展的绑定用户和系统设置
    private void settintAuthorization() {
        // Binds the lower settings link and hides the select-server icon. The popup is built again
        // on each tap, with type 2 for "YH" style and type 1 otherwise, and its buttons open
        // server settings, user-domain settings, password recovery or binding.
        Log.e("TAG", "settintAuthorization");
        mSetting_more = (TextView) contentView.findViewById(R.id.setting_server_more_info);
        img_fixIndexServerAddress = (ImageView) contentView.findViewById(R.id.select_server_index);

         // The same value gates the user-domain check in the login button.
         auth_domains_style=ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");

        img_fixIndexServerAddress.setVisibility(View.GONE);
        mSetting_more.setVisibility(View.VISIBLE);
        mSetting_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreSettingView = new MoreSettingPopuView(LoginActivity.this);
                if( ("YH".equals(auth_domains_style))){
                    moreSettingView.setType(2);
                }else{
                    moreSettingView.setType(1);
                }

                moreSettingView.setOnSureListenner(new MoreSettingPopuView.OnButtonListenter() {
                    @Override
                    public void onserverSureClick() {
                        Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onfieldSureClick() {
                        Intent intent = new Intent(LoginActivity.this, UserDomainSettingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void oncancelClick() {

                    }

                    @Override
                    public void onFindPassWordClick() {
                        gotoFindPwdUrl();
                    }

                    @Override
                    public void onbindUser() {
                        onClickBindBtnLogic();
                   }

                });
                moreSettingView.show(getWindow().getDecorView());
            }

        });
    }

    /**
     * Clears the password field each time the screen leaves the foreground; the watcher then also
     * empties mPwdString.
     */
    @Override
    protected void onPause() {
        needCheckHijack = true;
        super.onPause();
        if (userPass != null) {
            userPass.setText("");
        }
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "LoginActivity.onDestroy()");
        // Stops polling first, so a pending task cannot run on a destroyed activity. The guide is
        // removed only while it is still attached (getParent non-null).
        innerHander.removeCallbacks(showLoginViewTask);
        if (windowManager != null && welcomeLayout != null && welcomeLayout.getParent() != null) {
            windowManager.removeViewImmediate(welcomeLayout);
            windowManager = null;
        }

        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
        if (receiver != null)
            unregisterReceiver(receiver);

        // globalLayoutListener is set only by showLoginView, which also means contentView exists.
        if (globalLayoutListener != null) {
            View root = contentView.findViewById(R.id.root_view);
            root.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a vertical list of remembered users inside a ScrollView for a focusable popup 200
     * pixels high, as wide as the screen minus 32 dip on each side. Tapping a row or its text
     * dismisses the popup, fills the form and refreshes the avatar.
     */
    private void initPopupSelectUser(User[] users) {

        LinearLayout llLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLayout.setLayoutParams(params);
        llLayout.setOrientation(LinearLayout.VERTICAL);

        ScrollView userScroll = new ScrollView(this);
        userScroll.setLayoutParams(params);

        for (int i = 0; i < users.length; i++) {
            //Gets the layout of the parent view
            View view = LayoutInflater.from(this).inflate(R.layout.select_username, null);

            //Gets the ID of the sub view
            final TextView hasLoginUser = (TextView) view.findViewById(R.id.login_selecte_user);
            final LinearLayout seleLayout = (LinearLayout) view.findViewById(R.id.out_ll);

            // An empty display name falls back to the user name, as on the auto-login path.
            String showName = users[i].getLoginNameForShow();
            if (showName.equals("")) {
                showName = users[i].getUserName();
            }
            hasLoginUser.setText(showName);
            //gain the data of current user.


            final User user = users[i];
            hasLoginUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUsername.dismiss();
                    setCurrentUser(user);
                    changeUserIcon();
                }
            });
            seleLayout.setOnClickListener(new View.OnClickListener() {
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
        int width = getResources().getDisplayMetrics().widthPixels;
        int popWidth = width - AndroidUtil.dip2px(context,32.0F)*2;
        selectUsername = new PopupWindow(userScroll,
                popWidth, 200, true);//true 点击外部 可以消失

        // 点击popupwindow外面可以关闭 popupwindow
        selectUsername.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.corner));


    }

    //账号上显示本地头像
    private void changeIcon() {
        // With kk_mobile_icon_user set to "1", shows the user's avatar. Otherwise shows the
        // corporate logo file, or the default logo when that file does not decode. A null logo
        // path leaves the icon as it is, and any exception is swallowed so the form binding goes
        // on.
        if( userHeadIcon != null ){
            try {
            String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
            if( changeUserIconFlag != null && changeUserIconFlag.equals("1") ) {

                changeUserIcon();
            }else{
                String coprLogoFilepath = DeviceManager.getInstance().getCorpLogoFilepath();
                if(coprLogoFilepath!=null){
                    //初始化是默认,需要去文件路径里面取
                    Bitmap bitmap = BitmapFactory.decodeFile(coprLogoFilepath);
                    if(bitmap!=null){
                        userHeadIcon.setImageBitmap(bitmap);
                    }else{
                        userHeadIcon.setImageResource(R.drawable.login_logo);
                    }
                }
            }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Looks up the typed login name: the person icon file if it decodes, else a generated default
     * icon for a known user, else the stock contact image. A found icon is scaled to 100x100 and
     * rounded using 90 dip.
     */
    private void changeUserIcon() {
        String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
        if( changeUserIconFlag != null && changeUserIconFlag.equals("1") && userHeadIcon != null) {
            BitmapFactory factory = new BitmapFactory();
            Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(),R.drawable.eweixin_contactor_default);
            String username_str = userName.getText().toString().trim();
            if( username_str != null && !username_str.equals("") ) {
                int userId = UserModule.getInstance().getUserIdByName(username_str);
                User info = UserManager.getInstance().getUserByLoginName(username_str);
                //初始化是默认,需要去文件路径里面取
                Bitmap icon = BitmapFactory.decodeFile(ContactModule.getInstance().getPersonIconPath(userId));
                if(info!=null && icon==null){
                    //获取默认的icon
                    icon = ContactModule.getInstance().getDefaultPersonIcon(this,info.getUserRealName(),2,-1);
                }
                if (null != icon) {
                    icon = Bitmap.createScaledBitmap(icon, 100, 100, true);
                    icon = BitmapUtil.toRoundCorner(icon, AndroidUtil.dip2px(mContext, 90.0F));
                } else {
                    icon = defaultIcon;
                }
                userHeadIcon.setImageBitmap(icon);
            } else {
                userHeadIcon.setImageBitmap(defaultIcon);
            }
        }
    }
    /**
     * A touch hides the system keyboard and opens the custom keyboard bound to this field.
     * Returning false lets the EditText still take focus and place the cursor.
     */
    private void setEditTextTouchEvent(EditText eText) {
        eText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);    //强制隐藏键盘
                keyBoardUtil.showKeyboard();

                keyBoardUtil.setEditText(((EditText) v));
                return false;
            }
        });

        // Losing focus hides the custom keyboard when one exists.
        eText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus&&keyBoardUtil!=null) {
                    keyBoardUtil.hideKeyboard();
                }


            }
        });
    }

    /**
     * The name field's Next action moves focus to the password field and opens the custom keyboard
     * for it instead of the system keyboard; other actions are left unhandled.
     */
    private void setEditorActionListener(EditText eText) {
        eText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:
                        //点击输入名字的输入法右边的按钮
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(userPass.getWindowToken(), 0);    //强制隐藏键盘
                        keyBoardUtil.showKeyboard();

                        keyBoardUtil.setEditText(userPass);
                        userPass.requestFocus();
                        handled = true;
                        break;
                }
                return handled;
            }
        });
    }


    /**
     * Handles three request codes: GET_AUTH_TYPE from the index settings, SCAN_CODE_REQUEST from
     * the scanner and 11 from the face scanner. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TAG", "onActivityResult");
        if (requestCode == GET_AUTH_TYPE) {
            if (resultCode == RESULT_OK) {

                // The auth style may have changed on the settings page, so the settings link is
                // bound again first.
                settintAuthorization();
                if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV) {
                    String canUseFlagInRoot = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");//config
                    BroadcastSender.getInstance().sendDeviceRootedBC(canUseFlagInRoot.equals("1") ? false : true);
                } else {
                   // A bind request from settings starts binding first; the form is then queued as
                   // SHOW_LOGIN_VIEW, which reads the login mode again.
                   boolean bindflag= data.getBooleanExtra("bindflag", false);
                    // 显示login界面
                    if(bindflag){//说明点击了绑定用户的逻辑
                        onClickBindBtnLogic();
                    }
                    Message msg = innerHander.obtainMessage();
                    msg.what = SHOW_LOGIN_VIEW;
                    innerHander.sendMessage(msg);
                }

            }
        } else if (requestCode == SCAN_CODE_REQUEST) {//扫码登录的返回
            // RESULT_OK means the scanner returned a code.
            if (resultCode == RESULT_OK) {//此部分是扫码登录部分
                WaittingDialog.initWaittingDialog(LoginActivity.this, getResources().getString(R.string.m01_l_setting_index_server_authing));
                String code_info = data.getStringExtra("code_info_key");
                // The scan result lookup runs on a worker thread. The login goes back to the main
                // thread, the failure path through the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ScanCodeRsp scanCodeResult = ScanCodeLoginModule.getInstance().getScanCodeResult(code_info);
                        // Error code 0 means the lookup succeeded; the returned login name and
                        // auth token become the user name and password of an online login.
                        if (scanCodeResult.errorCode == 0) {//说明request请求成功
                            String loginName = scanCodeResult.loginName;
                            String authToken = scanCodeResult.authToken;
                            String expireTime = scanCodeResult.expireTime;
                            //开始登陆
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onLineLogin(loginName, authToken);
                                }
                            });
                            com.lorretec.common.log.Log.debug(SCAN_TAG, "loginName " + loginName + " expireTime :" + expireTime);
                        } else {
                            Log.d(TAG, "retCode:" + scanCodeResult.errorCode);
                            // Failures go through the handler as SCAN_CODE_RESULT, which also
                            // closes the waiting dialog opened above.
                            Message msg = new Message();
                            msg.what = SCAN_CODE_RESULT;
                            msg.arg1 = scanCodeResult.errorCode;
                            msg.obj = scanCodeResult.errMsg;
                            innerHander.sendMessage(msg);
                        }
                    }
                }).start();
            }
        }else if(requestCode == 11){//人脸识别登录
            // The face check runs for the name typed in the form and needs a network. The captured
            // image file is deleted as soon as the check answers.
            if (resultCode == RESULT_OK) { // 此部分是人脸识别登录部分
                final String loginName = userName.getText().toString().trim();
                BaiduScanFaceModule module = (BaiduScanFaceModule) ScanFaceController.getInstance().getMoudle();
                if(!NetworkUtil.CheckNetWork(mContext)){
                    Toast.makeText(mContext, getResources().getString(R.string.scan_face_str_tip_network_error), Toast.LENGTH_LONG).show();
                }else{
                    final String filePath= data.getStringExtra("file_path");
                    module.checkFace(filePath, loginName, new OnResultListener<FaceModel>() {
                        @Override
                        public void onResult(FaceModel result) {
                            com.lorretec.common.log.Log.info(TAG,"认证回调  result :"+result);
                            FileUtil.deleteFile(filePath);
                            // A match needs a non-null result, a score of at least 80 and a
                            // liveness of at least 0.834963; any miss shows tip 1002. Example:
                            // score 85 with liveness 0.8 fails on liveness.
                            if(result==null){
                                showPopwinTip(1002);
                            } else if(result.getScore() < 80){
                                showPopwinTip(1002);
                            } else if(result.getFaceliveness() < 0.834963){
                                showPopwinTip(1002);
                            } else {
                                //比对成功，登陆
                                User user = UserManager.getInstance().getUserByLoginName(loginName);
                                // Uses the stored password of the local user with that login name;
                                // setupScanFaceLoginBtn showed the button only when such a user
                                // existed.
                                if(!doingLogin){
                                    doingLogin=true;
                                    connState= CommunicatorManager.getInstance().getCmdConnectState();
                                    if(connState== CommunicatorManagerInterface.ConnState.CONNECT){
                                        onLineLogin(loginName,user.getPassWord());// 根据登录账号查询user的password
                                    }else{
                                        offLineLogin(true,loginName,user.getPassWord());// 根据登录账号查询user的password
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(FaceError error) {
                            // Any error from the face service shows tip 1004.
                            int errorCode = error.getErrorCode();
                            com.lorretec.common.log.Log.error(TAG,"认证失败 --- errorCode >>"+errorCode,error);
                            showPopwinTip(1004);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the face-scan tip of the given type. Confirming checks the camera permission again and
     * starts another scan with request code 11.
     */
    private void showPopwinTip(int errorType){
        ScanFaceController.getInstance().showPopwinTip(this, errorType, "check", new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if(result){
                            Intent intent = new Intent();
                            ScanFaceController.getInstance().startActivity(intent, LoginActivity.this, 11);
                        }
                    }
                });

            }

            @Override
            public void onCancelClick() {

            }

        });
    }


    /**
     * Builds a User from the typed login name: the stored user name for that login name, or empty
     * when unknown, plus the password and the current remember flags. The callback clears
     * doingLogin and posts OFFLINELOGIN_CALLBACK without the engine's result object.
     */
    private void offLineLogin(boolean forceOnline, String userName, String passWord) {
        Log.i(TAG, "offLineLogin()");

        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m01_login_login_prompt_offline_login));

        User user = new User();
        String existUserName="";
        User exist_user = UserManager.getInstance().getUserByLoginName(userName);
        if(exist_user!=null){
            existUserName=exist_user.getUserName();
        }
        user.setUserName(existUserName);

        user.setPassWord(passWord);
        user.setAutoLogin(isAutoLogin);
        user.setSavePassWord(isRmPass);
        user.setRememberUSerName(isRemUser);
        user.setLoginNameForShow(userName);

        // forceOnline only changes the login type recorded on the User; loginOffline is called
        // either way.
        if (forceOnline) {
            user.setLoginType(User.LoginType.ONLINE_LOGIN);
        } else {
            user.setLoginType(User.LoginType.OFFLINE_LOGIN);
        }

        UserModule.getInstance().loginOffline(user, new DEngineCallBack() {
            @Override
            public void callBack(int retCode, Object result) {
                Log.d(TAG, "retCode:" + retCode);

                // doingLogin is cleared on the callback thread, before the result reaches the
                // handler.
                doingLogin = false;

                Message msg = new Message();
                msg.what = OFFLINELOGIN_CALLBACK;
                msg.arg1 = retCode;
                innerHander.sendMessage(msg);
            }
        });
    }

    /**
     * Same as offLineLogin but always online. The callback posts ONLINELOGIN_CALLBACK with the
     * engine's result object attached.
     */
    private void onLineLogin(String userName, String passWord) {
        Log.i(TAG, "onLineLogin()");
        WaittingDialog.initWaittingDialog(this,getResources().getString(R.string.m01_login_login_prompt_online_login));


        User user = new User();
        //扫码登录时登录名直接作为用户名,否则按登录名查找已有用户的用户名
        if(LoginMode.SCAN_CODE_LOGIN == loginMode){
            user.setUserName(userName);
        }else{
            String existUserName="";
            User exist_user = UserManager.getInstance().getUserByLoginName(userName);
            if(exist_user!=null){
                existUserName=exist_user.getUserName();
            }
            user.setUserName(existUserName);
        }
        user.setPassWord(passWord);
        user.setSavePassWord(isRmPass);
        user.setAutoLogin(isAutoLogin);
        user.setRememberUSerName(isRemUser);
        user.setLoginType(User.LoginType.ONLINE_LOGIN);
        user.setLoginNameForShow(userName);
        UserModule.getInstance().loginOnline(user, new DEngineCallBack() {
            @Override
            public void callBack(int retCode, Object result) {
                Log.d(TAG, "retCode:" + retCode);
                doingLogin = false;//flag

                Message msg = new Message();
                msg.what = ONLINELOGIN_CALLBACK;
                msg.arg1 = retCode;
                msg.obj = result;
                innerHander.sendMessage(msg);
            }
        });
    }

    /**
     * Registered in checkDeviceStateAndShowView for four actions. It keeps connState current, maps
     * each logout reason of a NO_USER state change to a handler code, shows the form again on
     * unlock and refreshes the keyboard and settings popup after a config refresh.
     */
    private class ConneAndUserStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "LoginActivity.ConneAndUserStateBroadcastReceiver.onReceive:" + intent.getAction());
            String action = intent.getAction();
            if (action.equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")) {
                // retryOauth also reads this value, so it must stay current for an OAuth retry to
                // happen.
                connState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
            } else if (action.equals("cn.com.cyrotor.learning.easyMI.userStateChange")) {
                User.UserState state = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                User.StateChangeReason reason = (User.StateChangeReason) intent.getSerializableExtra("easyMI.userStateChangeReason");
                Log.i(TAG, "state:" + state);
                Log.i(TAG, "reason:" + reason);
                // Only NO_USER changes are acted on; other states are only logged.
                if (state == User.UserState.NO_USER) {//用户退出时关闭红包相关界面
                    Log.d("RedPacket", "UserState.NO_USER调用了CusActivityManager.getInstance().finishAllActivity()");
                    try {
                        CusActivityManager.getInstance().finishAllActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("RedPacket", "UserState.NO_USER调用了CusActivityManager.getInstance().finishAllActivity() err!!!");
                    }
                    if (reason == User.StateChangeReason.Server) {
                        Log.e(TAG, "UserOffline by server!!!");
                        Message msg = new Message();
                        msg.what = USER_FORCE_LOGINOUT_BY_SERVER;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.User) {
                        Message msg = new Message();
                        msg.what = USER_LOGINOUT_BY_SELF;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.Timeout) {
                       Message msg = new Message();
                        msg.what = AUTO_OFFLINELOGIN_CALLBACK;
                    } else if (reason == User.StateChangeReason.PwdError) {
                        Message msg = new Message();
                        msg.what = USER_LOGINONLINE_PWD_ERROR;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.UserLeave) {
                        Message msg = new Message();
                        msg.what = USER_LEAVE_JOB;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.LicenseExpired) {
                        Message msg = new Message();
                        msg.what = USER_LOGINONLINE_LICENSE_EXPIRED;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.INTERNAL_ERROR) {
                        Message msg = new Message();
                        msg.what = INTERNAL_ERROR;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.WHITE_LIST_ERR) {
                        Log.e(TAG, "UserOffline by while list err!!!");
                        Message msg = new Message();
                        msg.what = WHITE_LIST_ERR;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.LOGIN_OVER_TIMES_ERR) {
                        Log.e(TAG, "UserOffline by while list err!!!");
                        Message msg = new Message();
                        msg.what = LOGIN_OVER_TIMES_ERR;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.SCANcode_TOKEN_invalid) {
                        Message msg = new Message();
                        msg.what = SCAN_CODE_TOKEN_Invalid;
                        innerHander.sendMessage(msg);
                    } else if (reason == User.StateChangeReason.SCANcode_TOKEN_Expireed) {
                        Message msg = new Message();
                        msg.what = SCAN_CODE_TOKEN_Expireed;
                        innerHander.sendMessage(msg);

                    } else if(reason== User.StateChangeReason.UserBeenUnBinded){//表示解绑了
                        // Unbind and not-bound reuse the self-logout reset; arg1 334 or 331
                        // selects the extra hint.
                        Message msg = new Message();
                        msg.what = USER_LOGINOUT_BY_SELF;
                        msg.arg1 = 334;
                        innerHander.sendMessage(msg);
                    } else if(reason == User.StateChangeReason.USER_NOT_BIND){
                        Message msg = new Message();
                        msg.what = USER_LOGINOUT_BY_SELF;
                        msg.arg1 = 331;
                        innerHander.sendMessage(msg);
                    }else if(reason == User.StateChangeReason.ThridAuthFailed){
                        Message msg = new Message();
                        msg.what = THIRD_AUTH_FAILED;
                        msg.arg1 = 3101;
                        innerHander.sendMessage(msg);
                    } else{
                        Message msg = new Message();
                        msg.what = USER_KICK_OFF_AFTER_LOGIN;
                        // obj 是枚举值，直接传
                        msg.obj = reason;
                        innerHander.sendMessage(msg);
                    }
                }
            } else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceUnLock")) {
                // Unlock shows the login form in place of whatever layout is current.
                isFristLoginOrNot = true;
                showLoginView();
            } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")) {

                // A refreshed config may switch on the custom keyboard. It is created only if the
                // form is in the attached layout and meant for login; the random-key setting
                // applies to any existing keyboard.
                if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {//config
                    if ((findViewById(R.id.B_login) != null)) {
                        //配置刷新后更新安全键盘
                        if (keyBoardUtil == null && isFristLoginOrNot) {
                            keyBoardUtil = new KeyboardUtil(LoginActivity.this, LoginActivity.this);
                            setEditTextTouchEvent(userPass);
                            setEditorActionListener(userName);
                        }
                        if (keyBoardUtil != null) {
                            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));//config
                        }
                    }
                }
                moreSettingView = new MoreSettingPopuView(LoginActivity.this);
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc")){
                moreSettingView = new MoreSettingPopuView(LoginActivity.this);
            }
        }
    }


    //提示扫码登录的弹窗
    private void popScanCodeTipsWindow(String tipMsg) {
        // Type-2 dialog whose confirm button opens the scanner after the camera permission check,
        // exactly like the scan button, with the result arriving as SCAN_CODE_REQUEST.
        Log.d(TAG, "弹出提示扫码的窗口");
        final CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(tipMsg);
        alertView.setsureButtonStr(getResources().getString(R.string.m01_str_scan_code));
        alertView.setType(2);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                //检查权限后跳转到扫描二维码的界面
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if(result){
                            Intent scan_code_intent = new Intent(LoginActivity.this, CaptureActivity.class);//携带参数
                            scan_code_intent.putExtra(SCAN_TAG, true);
                            scan_code_intent.putExtra("fromPlugin", false);
                            scan_code_intent.putExtra("title", getResources().getString(R.string.m01_str_system_scan_device_title));
                            LoginActivity.this.startActivityForResult(scan_code_intent, SCAN_CODE_REQUEST);
                        }
                    }
                });

            }

            @Override
            public void onCancelClick() {

            }
        });
        alertView.show();
    }

    /**
     * Confirm leads to onClickBindBtnLogic, which picks the binding method from config.
     */
    void popBindTipsWindow(String contentStr) {
        Log.d(TAG, "弹出提示绑定的窗口");
        final CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(getResources().getString(R.string.m01_str_user_btn_bind_name));
        alertView.setType(2);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                onClickBindBtnLogic();
            }

            @Override
            public void onCancelClick() {

            }
        });
        alertView.show();
    }

    /**
     * 跳转到找回密码的Url
     */
    private void gotoFindPwdUrl() {
        // Opens kk_config_find_pwd_url in a browser after FaceModule checks and normalizes it. An
        // invalid value shows a toast; a missing one does nothing.
        String find_pwd_url = ConfigManager.getInstance().getGlobalConfig("kk_config_find_pwd_url");

        if(find_pwd_url!=null){
            if (FaceModule.isUrl(find_pwd_url)) {
                find_pwd_url = FaceModule.fitWWW(find_pwd_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(find_pwd_url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请配置正确的url地址", Toast.LENGTH_LONG*1000).show();
            }

        }
    }

    //密码过期的提示窗口
    private void popPwdExpiredWindow() {
        // Type-1 dialog whose confirm button opens the password recovery URL.
        final CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_login_login_prompt));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(getResources().getString(R.string.m01_login_result_3100));
        alertView.setsureButtonStr(getResources().getString(R.string.m01_str_login_modify_pwd));
        alertView.setType(1);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                gotoFindPwdUrl();
            }

            @Override
            public void onCancelClick() {

            }
        });
        alertView.show();
    }

    /**
     * Bind mode "1" opens the scanner in register-device mode after the camera check, with no
     * result expected here. Modes "2" and "4" open the SMS check; any other value, null included,
     * does nothing.
     */
    void onClickBindBtnLogic() {
        Log.d(TAG, "点击绑定后根据，配置项跳转到对应的绑定方式处理中");

        //1-二维码方式绑定用户; 2、4-短信方式绑定用户
        String bindMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
        if ("1".equals(bindMode)) {
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean result) {
                    if(result){
                        Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
                        intent.putExtra("fromPlugin", false);
                        intent.putExtra("register_device", true);
                        intent.putExtra("hintMsg", "");
                        intent.putExtra("title", getResources().getString(R.string.m01_str_system_scan_device_title));
                        LoginActivity.this.startActivity(intent);
                    }
                }
            });

        } else if ("2".equals(bindMode)) {
            Intent intent = new Intent(LoginActivity.this, SmsCheckOriginalActivity.class);
            startActivity(intent);
        }else if("4".equals(bindMode)){
            Intent intent = new Intent(LoginActivity.this, SmsCheckOriginalActivity.class);
            startActivity(intent);
        }

    }

    /**
     * True only when ActivityManager reports this activity as its root.
     */
    private boolean isTopActivity() {
        Activity rootActivity = ActivityManager.getInstance().getRootActivity();
        if (this == ActivityManager.getInstance().getRootActivity()) {
            return true;
        }
        return false;
    }

    /**
     * Values come only from comparisonLoginMode.
     */
    private enum LoginMode{
        SCAN_CODE_LOGIN,
        DEFAULT_LOGIN,//兼容已有的版本
        OAUTH_LOGIN
    }

    /**
     * Parses the stored index endpoint. A value without '@' that splits on single spaces into five
     * or more fields gives field 4 as the endpoint and field 2 as the port. Example: "a b 8080 c
     * host" gives host and 8080.
     */
    boolean isUseDeviceAuth() { // 是否走新版本的设备认证
        String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
        serverIndex = serverIndex.trim();
        Log.d(TAG, "isDeviceAuth():serverIndex>>" + serverIndex);
        String endpoint = "";
        String port = "";

        serverIndex = DeviceManager.getInstance().getIndexEndPoint();
        Log.d(TAG, "isDeviceAuth():serverIndex>>" + serverIndex);
        if (null != serverIndex) {
            // 如果serverIndex 包含@的话的说明是旧逻辑
            if (serverIndex.indexOf('@') < 0) {
                String[] array = serverIndex.trim().split("\\ ");
                if (array.length >= 5) {
                    endpoint = array[4];
                    port = array[2];
                }
            }
        }

        boolean usable;
        // Both fields must be non-empty and the port numeric; only then are mEndpoint and mPort
        // replaced. On false they keep their earlier values.
        if (!("".equals(endpoint) || "".equals(port)) && AndroidUtil.isNumeric(port)) {
            mEndpoint = endpoint;
            mPort = port;
            usable = true;
        } else {
            Log.d(TAG, "isDeviceAuth():false");
            usable = false;
        }
        return usable;
    }

    /**
     * Sets the server address on a worker thread and posts its return code as
     * DEVICEAUTH_CALLBACK_RESULT. On a non-zero code, the endpoint computed from these inputs is
     * saved as the index address.
     */
    void openDeviceAuthThread(String adress, String port) {
        final String fEndpoint = adress;
        final String fPort = port;
        mDeviceAuthRst.isUseDeviceAuth = true;

        new Thread() {
            @Override
            public void run() {
                int retCode = CommunicatorManager.getInstance().setServerAddress(fEndpoint, fPort);
                if (retCode != 0) { // 错误
                    // 保存index地址
                    String endpoint = CommunicatorManager.getInstance().computeEndpoint(fEndpoint, fPort);
                    DeviceManager.getInstance().saveIndexEndPoint(endpoint);
                }
                Message msg = innerHander.obtainMessage();
                msg.what = DEVICEAUTH_CALLBACK_RESULT;
                msg.arg1 = retCode;
                innerHander.sendMessage(msg);
            }
        }.start();
    }

    /**
     * auth_device_err is added only when the caller flags an auth error; imei_device_err always
     * carries the code. The page reports back as GET_AUTH_TYPE.
     */
    void startToIndexSettingActivity(boolean isAuthDeviceErr, int retCode) { // 启动index的设置页面
        Intent intent = new Intent(this, IndexServerSettingActivity.class);
        if (isAuthDeviceErr) {
            intent.putExtra("auth_device_err", true);
        }
        intent.putExtra("imei_device_err", retCode);
        startActivityForResult(intent, GET_AUTH_TYPE);
    }

    /**
     * Acts only once auth has finished. On success: "YH" style opens settings, a needed bind
     * starts binding and queues the form one second later, and plain success shows the form.
     * Failure opens settings with the error flag. Without new-style auth, settings open directly.
     */
    void dealDeviceAuthRstLogic(DeviceAuthResult rst, int retCode) {// 处理设备认证结果的后续逻辑

        if (rst.isUseDeviceAuth) {
            if (rst.isDeviceAuthFinish) {// 认证已完成
                if (rst.isSuccess) { // 新的设备认证 成功
                    if(rst.isYH){//需要跳转到可配地址界面，进一步配置用户域
                        startToIndexSettingActivity(false,retCode);
                    }else if (mDeviceAuthRst.isNeedBind) { // 需要去绑定处理
                        Message msg = innerHander.obtainMessage();
                        msg.what = SHOW_LOGIN_VIEW;
                        innerHander.sendMessageDelayed(msg, 1000);
                        onClickBindBtnLogic();
                    } else {
                        Message msg = innerHander.obtainMessage();
                        msg.what = SHOW_LOGIN_VIEW;
                        innerHander.sendMessage(msg);
                    }

                } else { // 新的设备认证 失败
                    startToIndexSettingActivity(rst.isUseDeviceAuth, retCode);
                }
            }

        } else { // 旧版本的设备认证逻辑
            startToIndexSettingActivity(false, retCode);
        }
    }
}
