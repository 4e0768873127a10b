/*
 * Builds and runs the workspace tab. The header shows either an ad carousel, when ads are stored
 * locally, or a per-user wallpaper, along with the current user's avatar, name and position. Below
 * it sits a grid of favourite app tiles that ends in an add tile. App-module observer callbacks
 * and local or global broadcasts become uiHandler messages or direct rebuilds, and most rebuilds
 * run clearCache and then initAppView. A new wallpaper comes from the camera or the album, is
 * rotated by its EXIF orientation, cropped into the output file and shown. initAppSize must run
 * before tiles are built, and initWallPaper sets the file paths that the camera and crop steps
 * use.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIconAndTitle;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Acts as the AppObserver that turns app changes into REFRESH_DESK and REFRESH_APP messages. It
 * also owns a second observer that only updates the tab's red dot. Both observers are unregistered
 * in removeNesseryEventListener.
 */
public class WorkspaceFragment extends BaseFragment implements AppObserver {
    public static final String TAG = "WorkspaceFragment";

    public static final String TAG_LOG = "AdModule";

    /**
     * Touch-down position on the scroll view. initListener compares it with the touch-up position
     * to tell a tap from a drag.
     */
    private int downX;
    private int downY;

    /**
     * Request codes for startActivityForResult. The picture, photo and crop codes are the ones
     * matched in onActivityResult.
     */
    public static final int REQUEST_MASK = 12345;
    public static final int REQUEST_SELECT_PICTURE = 12346;
    public static final int REQUEST_TAKE_PHOTO = 12347;
    public static final int REQUEST_CROP_PHOTO = 12348;
    public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;

    /**
     * Crop aspect ratio sent to the crop screen. Choosing the camera or album item sets it to the
     * screen width and the wallpaper view's current height, so both crop paths produce an image
     * shaped like the header.
     */
    int aspectX;
    int aspectY;

    // 经典布局
    LinearLayout workSpaceMainLayout;                 // 主Layout

    LinearLayout wallpaper;                 // 墙纸

    ImageView personIconView;               // 个人头像

    TextView displayNameTextView;           // 个人姓名

    TextView titleTextView;                 // 个人职务

    ScrollView scrol;                       // 根据应用个数 调整View的大小

    LinearLayout workSpaceContaintor;                 // 包含个人信息
    private LinearLayout containor;                 // 根据应用个数 调整View的大小

    /**
     * Favourite workspace apps from the last initAppView call. The edit-mode broadcast checks it
     * to see whether every app is a forced favourite.
     */
    private List<App> appList;                      // 工作台应用缓存

    /**
     * Tile for each app id, including the add tile under id "special". Handler messages look tiles
     * up here by the app id they carry, and an id with no tile is ignored.
     */
    Map<String, AppIconAndTitle> appViewCacheMap; // 工作台应用缓存

    /**
     * The same tiles in display order, used to lay out rows and to switch edit mode. clearCache
     * empties it together with the map before each rebuild.
     */
    ArrayList<AppIconAndTitle> appViewList;       // 工作台应用缓存

    ImageView settingIcon;                // 工作台设置按钮

    LinearLayout workspaceWallPaper;        // 墙纸

    // 属性

    int COL_COUNT = 1;                      // 单行显示应用个数

    /**
     * Starting value only. initAppSize overwrites it with 55, 60 or 65 for font styles 0, 1 and 2
     * before tiles are built.
     */
    int APP_ICON_VIEW_SIZE = 50;            // APP大小图片大小

    private int titleTopPadding = 20;       // APP标题距离顶部大小

    private final int TAB_HIGHT = 50;       //TAB高度(dp.)
    private final int MAX_DISTANCE_FOR_CLICK = 50; //单击允许的最大距离,如果手指移动超过该距离,则认为不是单击.
    /**
     * Wallpaper aspect ratio of 450 by 250. getWallPaperHight scales the screen width by 250/450
     * to get the header height.
     */
    private final int WALLPAGER_WIGHT = 450; //墙纸宽度
    private final int WALLPAGER_HIGHT = 250; //墙纸高度

    private int lastPadding;

    /**
     * Message codes handled by the callback from getUIHandlerCallBack. UPDATE_PROGRESS carries a
     * Bundle with appId and progress. FINISH, ERROR, STOP and REFRESH_APP carry the app id in obj,
     * and REFRESH_CONTACTOR_ICON carries the user id in arg1.
     */
    public static final int UPDATE_PROGRESS = 10001;
    public static final int FINISH_DOWNLOAD = 10002;
    public static final int ERROR_WHEN_DOWNLOAD = 10003;
    public static final int STOP_DOWNLOAD = 10004;
    public static final int REFRESH_DESK = 10005;
    public static final int REFRESH_APP = 10006;
    public static final int REFRESH_CONTACTOR_ICON = 10007;

    public static final int ROW_COUNT = 2;

    private float appTitleSize;                     // APP标题字号
    private float appVerticalSpace;         // app纵向间距
    /**
     * 用于展示广告数据.
     */
    private AdView adView;
    private ImageView personIconView_ad;
    /**
     * Minimum horizontal gap between tiles, set by initAppSize. initAppView uses it as-is, without
     * a dp conversion, when it counts how many tiles fit in a row.
     */
    private int minHorizontalSpace;                 // 最小横向间距
    private ImageView ad_persion_icon;      // 广告页面头像
    private LinearLayout childLinearLayout;     // App 展现

    /**
     * Menu with take photo, choose from album and cancel. It is built in initCustomView and shown
     * when the wallpaper is tapped.
     */
    RoundActionSheet actionSheet;
    String res_str_take_camera;
    String res_str_cancel;
    String res_str_get_pic_from_ablum;
    String res_str_choose_pic_hint;
    LinearLayout pageIndexLine;     //	APP页码
    private TextView ad_kk_state;
    private boolean photo_meeting_limit;    // 是否可以调用摄像头

    /**
     * initCustomView builds the action sheet labels from these fields, so they must be loaded
     * before it runs.
     */
    @Override
    protected void loadResStr() {
        res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);
        res_str_cancel = context.getResources().getString(R.string.m04_cancel);
        res_str_get_pic_from_ablum = context.getResources().getString(R.string.m04_get_pic_from_ablum);
        res_str_choose_pic_hint = context.getResources().getString(R.string.m04_choose_pic_hint);
    }

    /**
     * Sets the tab's initial red dot and registers appChangeObserver. Each observer callback posts
     * an empty message to appChangeHandler, which recomputes the dot on the looper of the thread
     * that created it.
     */
    @Override
    public void onInstanceCreate(MainUIController controller) {

        super.onInstanceCreate(controller);

        // The tab's red dot is on when the workspace has a new app or a nonzero news count. The
        // same test is repeated in appChangeHandler and checkWorkSpaceNewsCount.
        boolean val = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)
                || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;

        controller.showRedIcon(id, val);

        // This second observer only refreshes the red dot through appChangeHandler. It is removed together
        // with this fragment's own observer in removeNesseryEventListener.
        appChangeObserver = new AppObserver() {
            @Override
            public void notifyAppsChange() {
                appChangeHandler.sendEmptyMessage(0);
            }

            @Override
            public void notifyAppChange(String appId) {
                appChangeHandler.sendEmptyMessage(0);
            }
        };

        // The handler is created before the observer is registered, so no callback can reach a
        // null handler.
        appChangeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                boolean val = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)
                        || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;

                WorkspaceFragment.this.controller.showRedIcon(id, val);
            }
        };

        AppModule.getInstance().addAppObserver(appChangeObserver);
    }

    /**
     * Receiver registered on the context in addNesseryEventListener for avatar-change,
     * client-version and contact-sync broadcasts. It is kept in this field so it can be
     * unregistered.
     */
    InnerRecevier innerRecevier;

    /**
     * 初始化函数
     */
    @Override
    public View initCustomView() {

        // Builds the whole tab view. initAppSize runs first so that the tiles built later in
        // initUI get the current font style's sizes. The view references are looked up before
        // checkisShowAd and initUI, which both use them.
        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();

        initAppSize();

        appViewCacheMap = new HashMap<>();         // 缓存信息
        appViewList = new ArrayList<>();           // 缓存信息

        // The labels are passed with index 2, the position of the cancel label.
        actionSheet = new RoundActionSheet((Activity) context);
        String[] menuStr = new String[]{res_str_take_camera, res_str_get_pic_from_ablum, res_str_cancel};
        actionSheet.addMenu(menuStr, menuStr.length - 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == 0) { // 拍照
                    // The app is kept alive while the camera is in front. cancelAppAlive is called
                    // when the permission is denied, or when the camera or crop screen returns.
                    UserSettingModule.getInstance().keepAppAlive();
                    // The camera writes its full-size picture straight into wallPaperFile, whose
                    // path initWallPaper set. onActivityResult then rotates that file and sends it
                    // to the crop screen.
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri wallPaperUri = Uri.fromFile(new File(wallPaperFile));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, wallPaperUri);
                                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            } else {
                                UserSettingModule.getInstance().cancelAppAlive();
                            }
                        }
                    });
                    // Crop ratio is the screen width against the wallpaper header's current
                    // height, for example 1080 by 600 on a 1080-pixel-wide screen. It is set right
                    // after the permission request and read later when the crop screen is started.
                    aspectX = AndroidUtil.getScreenWidth(context);
                    aspectY = workspaceWallPaper.getHeight();
                } else if (pos == 1) { // 从相册中选择
                    // Album picks do not come back through onActivityResult. ShowAlbumActivity
                    // gets single_select and request_code "WorkspaceFragment". InnerLocalReceiver
                    // accepts the kk.send_multi_pics broadcast only when it carries that same
                    // request code.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    aspectX = AndroidUtil.getScreenWidth(context);
                    aspectY = workspaceWallPaper.getHeight();

                    Intent intent = new Intent(context, ShowAlbumActivity.class);
                    intent.putExtra("single_select", true);
                    intent.putExtra("request_code", "WorkspaceFragment");
                    startActivity(intent);

                }
            }
        });

        workSpaceMainLayout = (LinearLayout) View.inflate(context, R.layout.workspace_fragment, null);

        wallpaper = (LinearLayout) workSpaceMainLayout.findViewById(R.id.wallpaper);
        workspaceWallPaper = (LinearLayout) workSpaceMainLayout.findViewById(R.id.workspace_wallpaper);
        personIconView = (ImageView) workSpaceMainLayout.findViewById(R.id.person_icon);
        displayNameTextView = (TextView) workSpaceMainLayout.findViewById(R.id.displayName);
        titleTextView = (TextView) workSpaceMainLayout.findViewById(R.id.title);
        scrol = (ScrollView) workSpaceMainLayout.findViewById(R.id.scroll_containor);
        containor = (LinearLayout) workSpaceMainLayout.findViewById(R.id.containor);

        TextView kkState = (TextView) workSpaceMainLayout.findViewById(R.id.kk_state);
        // Runs before initUI. It sizes the ad frame and picks ads or wallpaper. On the wallpaper
        // branch it already calls initWallPaper, which initUI then calls again.
        checkisShowAd();
        kkState.setText(getModuleTitle());

        initUI();// 界面绘制

        return workSpaceMainLayout;
    }

    /**
     * While connecting or disconnected, shows the connection state in the ad header. When
     * connected, or for any other state, netStateStr stays blank and the module title is shown
     * instead.
     */
    private void setADTitle() {

        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();

        String netStateStr = "";

        switch (connState) {
            case CONNECTING: //网络连接中
                netStateStr = context.getResources().getString(R.string.m02_str_net_connecting);
                break;
            case UN_CONNECT://网络不通
                netStateStr = context.getResources().getString(R.string.m02_str_net_no_connection);
                break;
            case CONNECT:   //网络已连接
                netStateStr = "";
                break;
            default:
                break;
        }

        ad_kk_state.setText(netStateStr.equals("") ? getModuleTitle() : netStateStr);
    }

    /**
     * Chooses between the ad carousel and the wallpaper from the locally stored ads, then sets up
     * the ad header's avatar, name, settings and plus buttons. It runs at view creation and again
     * on the ad-download broadcast. Each call therefore sets the listeners again and hands the new
     * list to the kept AdView.
     */
    private void checkisShowAd() {
        LinearLayout mAd_containor = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_containor);
        FrameLayout mAd_fram_layout = (FrameLayout) workSpaceMainLayout.findViewById(R.id.ad_layout);
        LinearLayout mAd_point_viewGroup = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_viewGroup);
        MyViewPager mAd_viewPager = (MyViewPager) workSpaceMainLayout.findViewById(R.id.ad_viewPager);
        ad_kk_state = (TextView) workSpaceMainLayout.findViewById(R.id.ad_kk_state);
        ImageView ad_puls_icon = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_plus_icon);
        ImageView ad_setting = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_setting);
        ad_persion_icon = (ImageView) workSpaceMainLayout.findViewById(R.id.ad_person_icon);
        TextView ad_displayName = (TextView) workSpaceMainLayout.findViewById(R.id.ad_displayName);
        TextView ad_title = (TextView) workSpaceMainLayout.findViewById(R.id.ad_title);

        // 设置头部.
        setADTitle();

        //是否显示广告，根据本地数据库中的广告数据是否为空决定，如果空，则使用墙纸背景图片.
        ArrayList<AdInfo> adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();

        Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = " + adinfoFromDao.size());

        int screenWidth = AndroidUtil.getScreenWidth(context);// 屏幕的宽度
        android.view.ViewGroup.LayoutParams layoutParams = mAd_fram_layout.getLayoutParams();// 获取广告父容器的布局参数

        // The ad frame gets the same size as the wallpaper: full screen width, and width × 250 /
        // 450 in height, for example 720 × 400.
        layoutParams.width = screenWidth;
        layoutParams.height = getWallPaperHight();

        mAd_fram_layout.setLayoutParams(layoutParams);

        if (adinfoFromDao != null && adinfoFromDao.size() > 0) {
            // 显示广告, 隐藏墙纸.
            workspaceWallPaper.setVisibility(View.GONE);
            mAd_containor.setVisibility(View.VISIBLE);

            // 开始解析数据

            if (adView == null) {
                // The AdView is created once and reused on later calls, so a repeated ad download
                // runs the new list in the same pager and point group.
                adView = new AdView(context, mAd_point_viewGroup, mAd_viewPager);//第一次执行需要new一个对象出来
                adView.runAd(adinfoFromDao);
            } else {
                adView.runAd(adinfoFromDao);
            }

            int userID = UserManager.getInstance().getCurrUserID();
            User curUser = UserManager.getInstance().getCurrUser();

            PersonInfo selfPerson = ContactModule.getInstance().getPerson(userID);
            Bitmap icon = ContactModule.getInstance().getPersonIcon(userID, curUser != null ? curUser.getUserRealName() : "");

            // The avatar is drawn as the background, so the src image is cleared first; otherwise
            // it would draw on top of the background.
            ad_persion_icon.setImageBitmap(null);
            ad_persion_icon.setBackgroundDrawable(new BitmapDrawable(getResources(), icon));

            ad_persion_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MySettingActivity.class);
                    startActivity(intent);
                }
            });

            ad_displayName.setText(curUser != null ? curUser.getUserRealName() : "");
            ad_title.setText(selfPerson != null ? selfPerson.getPositionN18i() : "");

        } else {
            // 显示墙纸的界面
            workspaceWallPaper.setVisibility(View.VISIBLE);
            mAd_containor.setVisibility(View.GONE);
            initWallPaper();
        }

        // 更新小红点提醒
        boolean needUpdate = ClientUpdateModule.getInstance().checkNeedUpdateClient();
        // A pending client update switches the ad settings button to the unread background.
        if (needUpdate) {
            ad_setting.setBackgroundResource(R.drawable.more_unread_selector);
        }

        //检查更多选项
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_my") != null) {
            // When a "tab_mobile_my" plugin exists, the settings button is hidden and the plus
            // icon is pinned to the right edge in its place.
            ad_setting.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ad_puls_icon.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ad_puls_icon.setLayoutParams(lp);
        } else {
            ad_setting.setVisibility(View.VISIBLE);
        }

        ad_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });

        // Visibility first follows whether a "tab_mobile_message" plugin exists. The next
        // statement then hides the icon in every case.
        FunctionPlugin imPlugin = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
        if (imPlugin == null) {
            ad_puls_icon.setVisibility(View.GONE);
        } else {
            ad_puls_icon.setVisibility(View.VISIBLE);
        }
        //加号按钮暂时隐藏
        ad_puls_icon.setVisibility(View.GONE);

        //注册点击事件
        ad_puls_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TopFullMenuPopwindow topMenuWindow = new TopFullMenuPopwindow(context, controller);
                topMenuWindow.showPopupWindow(ad_puls_icon);
            }
        });

    }

    /**
     * Sets up the classic header in order: settings and plus buttons, wallpaper and its tap
     * handler, person info, the scroll-view tap listener, and finally the app grid.
     */
    private void initUI() {
        settingIcon = (ImageView) workSpaceMainLayout.findViewById(R.id.setting);

        boolean needUpdate = ClientUpdateModule.getInstance().checkNeedUpdateClient();
        if (needUpdate) {
            settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
        }

        settingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });

        final ImageView plusIcon = (ImageView) workSpaceMainLayout.findViewById(R.id.tab_plus_icon);

        FunctionPlugin imPlugin = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
        if (imPlugin == null) {
            plusIcon.setVisibility(View.GONE);
        } else {
            plusIcon.setVisibility(View.VISIBLE);
        }

        //加号按钮暂时隐藏
        plusIcon.setVisibility(View.GONE);

        //注册点击事件
        plusIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TopFullMenuPopwindow topMenuWindow = new TopFullMenuPopwindow(context, controller);
                topMenuWindow.showPopupWindow(plusIcon);
            }
        });


        initWallPaper();

        wallpaper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The wallpaper can only be changed by the user when the skin supplies no
                // workspace wallpaper image. Tapping it also leaves edit mode before the menu
                // opens.
                if (SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic") == null) {
                    isEidtMode = false;
                    refreshDeskEditMode();
                    actionSheet.show();
                }
            }
        });

        //初始化个人信息
        initPersonInfo();

        //初始化事件
        initListener();

        //初始化应用
        initAppView();
    }

    /**
     * Per-user path that the camera writes to and the album copy overwrites. It holds the
     * uncropped image, which is rotated in place. It stays empty until initWallPaper runs.
     */
    String wallPaperFile = "";
    /**
     * Per-user path of the cropped wallpaper. Whether it exists and decodes decides if
     * initWallPaper shows a custom background or the default one.
     */
    private String tempFile_output;

    /**
     * 初始化墙纸
     */
    private void initWallPaper() {
        // Both paths include the current user id, so each user keeps a separate wallpaper. The
        // directories are created up front so the camera, crop and rotation steps can write there.
        wallPaperFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wallpaper" +
                "/" + UserManager.getInstance().getCurrUserID() + "/tempUserWallPic.jpg";
        FileUtil.checkAndCreateDirs(wallPaperFile);
        tempFile_output = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wallpaper/output" +
                UserManager.getInstance().getCurrUserID() + ".jpg";
        FileUtil.checkAndCreateDirs(tempFile_output);
        Bitmap bitmap = null;
        File file = new File(tempFile_output);
        // A missing or undecodable output file gives a null bitmap and falls back to the default
        // drawable. Both branches size the view to screen width by getWallPaperHight.
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(tempFile_output);
        }
        if (bitmap != null) {
            int initImageAdHight = getWallPaperHight();
            android.view.ViewGroup.LayoutParams layoutParams = workspaceWallPaper.getLayoutParams();
            layoutParams.width = AndroidUtil.getScreenWidth(context);
            layoutParams.height = initImageAdHight;
            workspaceWallPaper.setLayoutParams(layoutParams);

            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            int initWallpaperHight = getWallPaperHight();
            android.view.ViewGroup.LayoutParams layoutParams = workspaceWallPaper.getLayoutParams();
            layoutParams.width = AndroidUtil.getScreenWidth(context);
            layoutParams.height = initWallpaperHight;
            workspaceWallPaper.setLayoutParams(layoutParams);

            workspaceWallPaper.setBackgroundResource(R.drawable.workspace_wallpaper_bg);
        }
    }


    /**
     * 初始化应用
     */
    private void initAppView() {
        // Builds the tile grid from scratch. Tiles are only ever added to the caches here, so
        // callers run clearCache first. The container's old rows are removed further down before
        // the new ones are added.
        checkWorkSpaceNewsCount();
        // 获取所有的APP信息
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        boolean bFlag = false;

        for (int i = 0; i < appList.size(); i++) {
            App appInfo = appList.get(i);

            // Only the first list entry can be marked first, and only when it is installed and up
            // to date. Every later entry is cleared. A first entry that is not installed or has a
            // new version keeps whatever flag it already had.
            if (bFlag == false) {
                bFlag = true;
                if (appInfo.getAppStatus() != App.AppStatus.NOT_INSTALL
                        && appInfo.getAppStatus() != App.AppStatus.NEW_VERSION) {
                    appInfo.setFirstApp(true);
                }
            } else {
                appInfo.setFirstApp(false);
            }

            AppIconAndTitle appView = new AppIconAndTitle(context, null, appInfo);
            appView.setIconSize(APP_ICON_VIEW_SIZE);
            appView.setTitleSize(appTitleSize);
            appView.setTitleTopPadding(titleTopPadding);
            appView.buildAPP(appInfo);
            appView.setHandler(uiHandler);

            appViewCacheMap.put(appInfo.getAppId(), appView);
            appViewList.add(appView);


            // Tiles for apps that are not installed or have a new version, and whose type is not
            // 2, reattach to their transfer through reCoverTransferCallBack. They always pass the
            // Wi-Fi net type, whatever the current network is.
            if (appInfo.getAppStatus() == App.AppStatus.NOT_INSTALL || appInfo.getAppStatus() == App.AppStatus.NEW_VERSION) {
                if (appInfo.getType() != 2) { // 不是快捷打开模式
                    boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
                    // With forced update on Wi-Fi, the tile stays disabled until FINISH_DOWNLOAD,
                    // ERROR_WHEN_DOWNLOAD or STOP_DOWNLOAD enables it again.
                    if (appForceUpdate && NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {
                        appView.setEnabled(false);
                    }
                    TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                    appViewCacheMap.get(appInfo.getAppId()).reCoverTransferCallBack(netType);
                }
            }
        }

        // 用于添加应用按钮,手工添加一个在这里.
        App appInfo = new App();
        // The add tile is a synthetic App with id "special", normal status and type 1, titled in
        // the current language. It is cached like the others and always lands last in the grid.
        appInfo.setAppId("special");
        String_i18n appName_i18n = new String_i18n();
        appName_i18n.setValue(LanguageManager.getInstance().getCurrLanguage(), context.getResources().getString(R.string.m04_btn_add_fav_app));
        appInfo.setAppName(appName_i18n);
        appInfo.setAppStatus(App.AppStatus.NORMAL);
        appInfo.setType(1);
        AppIconAndTitle appView = new AppIconAndTitle(context, null, appInfo);
        appView.setIconSize(APP_ICON_VIEW_SIZE);
        appView.setTitleSize(appTitleSize);
        appView.setTitleTopPadding(titleTopPadding);
        appView.buildAPP(appInfo);
        appView.setHandler(uiHandler);

        appViewCacheMap.put(appInfo.getAppId(), appView);
        appViewList.add(appView);


        // Counts the add tile too, so appCount is at least 1 and the size lookup below always
        // finds a tile.
        int appCount = appList.size() + 1;
        containor.removeAllViews();

        int appWidth = 0;
        int appHeight = 0;

        if (appCount > 0) {
            // Every tile is laid out with the first tile's width and height.
            appWidth = appViewList.get(0).getViewWidth();   // 图片宽度
            appHeight = appViewList.get(0).getViewHeight(); // 图片高度
        }

        Log.debug(TAG, "appWidth >> " + appWidth);

        int width = AndroidUtil.getScreenWidth(context);

        int height = AndroidUtil.getScreenHeight(context);

        final View v = getActivity().getWindow().findViewById(android.R.id.content);

        height = v.getHeight();//设置按钮的距离
        int verticalPadding = (height - AndroidUtil.dip2px(context, TAB_HIGHT)) * 3 / 5 - appHeight * 2;
        //竖直方向分为3份,包含5个高度
        verticalPadding = verticalPadding / 3;

        int averageWidth = 0;
        // Columns are how many (gap + tile) widths fit after one leading gap. Example: width 1080,
        // minHorizontalSpace 40 and tile width 200 give (1080 − 40) / 240 = 4. averageWidth is
        // then (1080 − 4·200) / 5 / 2 = 28, which becomes each tile's left and right margin.
        COL_COUNT = (width - minHorizontalSpace) / ((minHorizontalSpace + appWidth));
        averageWidth = (width - COL_COUNT * appWidth) / (COL_COUNT + 1) / (2);

        // ppchild is used for tiles in every row but the last. ppchildend adds the same dp spacing
        // as a bottom margin for tiles in the last row.
        LinearLayout.LayoutParams ppchild = new LinearLayout.LayoutParams(appWidth, appHeight);
        ppchild.leftMargin = averageWidth;
        ppchild.rightMargin = averageWidth;
        ppchild.topMargin = AndroidUtil.dip2px(context, appVerticalSpace);//app纵向间距
        LinearLayout.LayoutParams ppchildend = new LinearLayout.LayoutParams(appWidth, appHeight);
        ppchildend.leftMargin = averageWidth;
        ppchildend.rightMargin = averageWidth;
        ppchildend.topMargin = AndroidUtil.dip2px(context, appVerticalSpace);//app纵向间距
        ppchildend.bottomMargin = AndroidUtil.dip2px(context, appVerticalSpace);//app纵向间距

        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pp.leftMargin = averageWidth;
        pp.rightMargin = averageWidth;

        childLinearLayout = new LinearLayout(context);
        childLinearLayout.setLayoutParams(pp);

        // col starts as the row count rounded up. For example, 10 tiles at 4 per row give 2 full
        // rows plus a partial one, so col = 3 and isDivisible is false.
        int col = appCount / COL_COUNT;
        boolean isDivisible = true;
        if (appCount % COL_COUNT != 0) {
            col = col + 1;
            isDivisible = false;
        }
        // Each full row is added to the container and col is decremented, and once col reaches 1
        // the remaining tiles get ppchildend. With 10 tiles and 4 columns, tiles 1 to 8 use
        // ppchild and tiles 9 and 10 use ppchildend. With 8 tiles, tiles 5 to 8 use ppchildend.
        for (AppIconAndTitle app : appViewList) {

            if (col == 1) {
                app.setLayoutParams(ppchildend);
            } else {
                app.setLayoutParams(ppchild);
            }

            childLinearLayout.addView(app);

            if (childLinearLayout.getChildCount() == COL_COUNT) {
                col--;
                containor.addView(childLinearLayout);
                childLinearLayout = null;
                childLinearLayout = new LinearLayout(context);
                childLinearLayout.setLayoutParams(pp);
            }
        }

        // After an exact fill, the row object created in the loop's last pass is empty and is
        // dropped. Otherwise it holds the partial last row and is added.
        if (isDivisible) {
            childLinearLayout = null;
        } else {
            containor.addView(childLinearLayout);
        }

        // Applies the current edit mode to the new tiles, so a rebuild keeps the desk in or out of
        // edit mode.
        refreshDeskEditMode();
    }

    /**
     * Reset to 0 by REFRESH_DESK and by the favourite-change broadcast.
     */
    int lastPageIndex = 0;

    /**
     * Set by the edit-mode broadcast. It is cleared by a tap on the scroll area or on the
     * wallpaper. refreshDeskEditMode pushes it to every tile in appViewList.
     */
    boolean isEidtMode;

    /***
     * 刷新编辑模式
     */
    void refreshDeskEditMode() {
        for (AppIconAndTitle app : appViewList) {
            app.setEditMode(isEidtMode);
        }
    }

    /**
     * UI消息处理
     */
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        // Every message is ignored once the fragment is no longer added. The callback returns true
        // in all cases, so each message counts as handled.
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (WorkspaceFragment.this.isAdded()) {
                    if (msg.what == UPDATE_PROGRESS) {
                        Bundle bundle = msg.getData();
                        String appId = bundle.getString("appId");
                        int progress = bundle.getInt("progress");

                        // Progress for an app with no tile here is dropped. That happens when the
                        // app is not a workspace favourite, or after its tile was cleared by a
                        // rebuild.
                        AppIconAndTitle appView = appViewCacheMap.get(appId);

                        if (appView != null) {
                            appView.reFreshProgressBar(progress);
                        }
                    } else if (msg.what == FINISH_DOWNLOAD) {
                        // Finish, error and stop are handled the same way. The status icon is
                        // reread from AppModule, the progress bar is reset with -1, and the tile
                        // is enabled again, undoing the disable set in initAppView.
                        String appId = (String) msg.obj;

                        AppIconAndTitle appView = appViewCacheMap.get(appId);

                        if (appView != null) {
                            App app = AppModule.getInstance().getApp(appId);
                            appView.reFreshStatusIcon(app.getAppStatus());
                            appView.reFreshProgressBar(-1);
                            appView.setEnabled(true);
                        }
                    } else if (msg.what == ERROR_WHEN_DOWNLOAD) {
                        String appId = (String) msg.obj;
                        AppIconAndTitle appView = appViewCacheMap.get(appId);

                        if (appView != null) {
                            App app = AppModule.getInstance().getApp(appId);
                            appView.reFreshStatusIcon(app.getAppStatus());
                            appView.reFreshProgressBar(-1);
                            appView.setEnabled(true);
                        }
                    } else if (msg.what == STOP_DOWNLOAD) {
                        String appId = (String) msg.obj;
                        AppIconAndTitle appView = appViewCacheMap.get(appId);
                        if (appView != null) {
                            App app = AppModule.getInstance().getApp(appId);
                            appView.reFreshStatusIcon(app.getAppStatus());
                            appView.reFreshProgressBar(-1);
                            appView.setEnabled(true);
                        }
                    } else if (msg.what == REFRESH_DESK) {
                        // A whole-desk change resets the page index and rebuilds every tile.
                        lastPageIndex = 0;
                        clearCache();
                        initAppView();
                    } else if (msg.what == REFRESH_APP) {
                        // A single app change refreshes only that tile, then rechecks the red dot
                        // and the launcher badge.
                        String appId = (String) msg.obj;
                        AppIconAndTitle appView = appViewCacheMap.get(appId);
                        Log.error("WorkspaceFragment", "appView = " + appView);
                        if (appView != null) {
                            App app = AppModule.getInstance().getApp(appId);
                            appView.reFresh(app);
                        }

                        checkWorkSpaceNewsCount();

                    } else if (msg.what == REFRESH_CONTACTOR_ICON) {
                        // Reloads the avatar of the user id in arg1 into both the classic header
                        // and the ad header.
                        int pContactorID = msg.arg1;

                        PersonInfo info = ContactModule.getInstance().getPerson(pContactorID);
                        Bitmap icon = ContactModule.getInstance().getPersonIcon(pContactorID, info.userName);
                        personIconView.setImageBitmap(null);
                        personIconView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), icon));

                        ad_persion_icon.setImageBitmap(null);
                        ad_persion_icon.setBackgroundDrawable(new BitmapDrawable(context.getResources(), icon));
                    }
                }
                return true;
            }
        };
    }

    @Override
    public void addNesseryEventListener() {
        // Pairs with removeNesseryEventListener, where each registration made here is undone and
        // the red-dot observer from onInstanceCreate is also removed.
        AppModule.getInstance().addAppObserver(this);

        //注册局部广播
        localReceiver = new InnerLocalReceiver();
        // In-app broadcasts received through localBroadcastManager: edit mode, favourite removal
        // and change, album picks, and the theme and ad download completions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.desk_edit_mode_change");
        filter.addAction("cn.com.cyrotor.learning.delete_user_fequent_app");
        filter.addAction("kk.favapp.change");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_market_download_over");
        filter.addAction("kk.send_workspace_ad_download_over");
        localBroadcastManager.registerReceiver(localReceiver, filter);

        // 全局广播
        innerRecevier = new InnerRecevier();
        // Broadcasts registered on the context itself: avatar change, new client version, and
        // contact sync completion.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        filter1.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
        context.registerReceiver(innerRecevier, filter1);
    }

    @Override
    public void removeNesseryEventListener() {
        // Both observers are removed here. Each receiver is unregistered only if it was created.
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(appChangeObserver);

        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

        if (innerRecevier != null) {
            context.unregisterReceiver(innerRecevier);
        }
    }

    @Override
    public void notifyAppsChange() {
        // Observer callbacks do no UI work themselves. They only queue a message for the UI
        // handler callback to process.
        Log.info(TAG, "notifyAppsChange");
        sendUIEvent(REFRESH_DESK);
    }

    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : " + appId);
        sendUIEvent(REFRESH_APP, appId);
    }

    AppObserver appChangeObserver;
    Handler appChangeHandler;

    /**
     * Handles the in-app broadcasts, and only while the fragment is added. Most actions end by
     * clearing the caches and rebuilding the grid.
     */
    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (WorkspaceFragment.this.isAdded()) {
                if ("cn.com.cyrotor.learning.desk_edit_mode_change".equals(intent.getAction())) {
                    // Edit mode is refused with a toast when every favourite is forced. An empty
                    // appList also leaves isAllForceApp true and shows the same toast.
                    boolean isAllForceApp = true;
                    for (App app : appList) {
                        if (!app.isForceFavorite()) {
                            isAllForceApp = false;
                            break;
                        }
                    }

                    if (isAllForceApp) {
                        CustemToast.showToast(context,
                                context.getResources().getString(R.string.m04_hint_all_fix_app));
                        return;
                    }
                    isEidtMode = true;
                    refreshDeskEditMode();
                } else if ("cn.com.cyrotor.learning.delete_user_fequent_app".equals(intent.getAction())) {
                    // Removes the app from the workspace favourites first, then rebuilds so the
                    // grid reflects the updated list.
                    String appId = intent.getStringExtra("cn.com.cyrotor.learning.delete_user_fequent_app_appid");
                    AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);

                    clearCache();
                    initAppView();
                } else if ("kk.favapp.change".equals(intent.getAction())) {
                    Log.error("WorkspaceFragment", "发生了常用应用变化,重新加载界面 !~");
                    // Any favourite change resets the page index and rebuilds the grid from the
                    // current favourites.
                    lastPageIndex = 0;
                    clearCache();
                    initAppView();
                } else if ("kk.send_market_download_over".equals(intent.getAction())) {
                    //下载成功后，界面刷新
                    Log.error("WorkspaceFragment", "营销主题下载成功，更新页面");
                    // After a theme download, the caches are cleared and both the wallpaper and
                    // the tiles are redrawn.
                    clearCache();
                    initWallPaper();
                    initAppView();
                } else if ("kk.send_workspace_ad_download_over".equals(intent.getAction())) {
                    //下载成功后，界面刷新
                    Log.error("WorkspaceFragment", "工作台背景下载成功，更新页面");
                    // After an ad download, checkisShowAd decides again between ads and wallpaper.
                    checkisShowAd();
                } else if (intent.getAction().equals("kk.send_multi_pics")) {
                    // Handles only picks started by this fragment's album request. An empty list
                    // does nothing, and only the first path is used.
                    String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                    if (requestCode != null && requestCode.equals("WorkspaceFragment")) {
                        ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                        if (arrayList.size() == 0) {
                            return;
                        }
                        String srcPath = arrayList.get(0);
                        try {
                            // The chosen file overwrites wallPaperFile and keeps its file date. It
                            // then goes through the same rotate-and-crop steps as the camera flow,
                            // and any failure is printed and shown to the user.
                            FileUtils.copyFile(new File(srcPath), new File(wallPaperFile), true);
                            rotateBitmap(wallPaperFile);
                            // 裁剪操作
                            Uri uri = Uri.fromFile(new File(wallPaperFile));
                            // The crop screen reads the rotated wallPaperFile and writes to
                            // tempFile_output, using the aspect set when the album item was
                            // chosen. Its result arrives as REQUEST_CROP_PHOTO.
                            Uri out_put_uri = Uri.fromFile(new File(tempFile_output));
                            Intent i = new Intent("com.android.camera.action.CROP");
                            i.setDataAndType(uri, "image/*");
                            i.putExtra("crop", "true");
                            i.putExtra("aspectX", aspectX);
                            i.putExtra("aspectY", aspectY);
                            i.putExtra("scale", true);
                            i.putExtra("return-data", false);
                            i.putExtra(MediaStore.EXTRA_OUTPUT, out_put_uri);
                            i.putExtra("outputFormat", "JPEG");
                            startActivityForResult(i, REQUEST_CROP_PHOTO);

                        } catch (Exception e) {
                            e.printStackTrace();
                            CustemToast.showToast(context, context.getResources().getString(R.string.m04_hint_deal_img_fail));
                        }
                    }

                }
            }
        }
    }

    /**
     * Handles the context-registered broadcasts, and only while the fragment is added.
     */
    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WorkspaceFragment.this.isAdded()) {
                if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
                    // A missing id extra defaults to 0. Only a change to the current user's own
                    // avatar triggers REFRESH_CONTACTOR_ICON, and the update is routed through
                    // uiHandler.
                    int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
                    if (userID == UserManager.getInstance().getCurrUserID()) {
                        Message msg = uiHandler.obtainMessage();
                        msg.what = REFRESH_CONTACTOR_ICON;
                        msg.arg1 = userID;
                        uiHandler.sendMessage(msg);
                    }
                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")) {
                    boolean needUpdate = ClientUpdateModule.getInstance().checkNeedUpdateClient();
                    if (needUpdate) {
                        settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                    }
                } else if ("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())) {
                    // Contact sync can bring a new name, position or avatar, so the header is
                    // reloaded.
                    initPersonInfo();
                }
            }
        }
    }

    /**
     * Local receiver kept so removeNesseryEventListener can unregister it.
     */
    WorkspaceFragment.InnerLocalReceiver localReceiver;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.error(TAG, "requestCode : " + requestCode + " resultCode : " + resultCode);

        // Cancelled or failed results fall through to the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_PICTURE) {
            // 修复图片拍摄旋转问题
            boolean result = rotateBitmap(wallPaperFile);
            // In this branch, a failed rotation stops with a toast. Otherwise the rotated file is
            // shown without cropping.
            if (!result) {
                CustemToast.showToast(context, getResources().getString(R.string.m04_hint_deal_img_fail));
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(this.wallPaperFile);
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {
            Log.error(TAG, "requestCode:" + requestCode + "," + wallPaperFile);
            rotateBitmap(wallPaperFile);// 旋转操作
            // 裁剪操作
            Uri uri = Uri.fromFile(new File(wallPaperFile));
            Uri output_uri = Uri.fromFile(new File(tempFile_output));
            // The crop reads the rotated photo and writes to tempFile_output using the aspect
            // stored when the camera item was chosen.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output_uri);
            intent.putExtra("outputFormat", "JPEG");
            startActivityForResult(intent, REQUEST_CROP_PHOTO);

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP_PHOTO) {
            // The crop has finished, which also happens after an album crop. Keep-alive ends, the
            // cropped file is shown at once and then rewritten as PNG at quality 100 under the
            // same path. A failed write is only printed.
            UserSettingModule.getInstance().cancelAppAlive();

            Bitmap compressbitmap = BitmapFactory.decodeFile(tempFile_output);
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(compressbitmap));
            try {
                BitmapUtil.saveBitmap2File(compressbitmap, tempFile_output,
                        Bitmap.CompressFormat.PNG, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_CROP_PHOTO) {
            // A cancelled or failed photo or crop also ends keep-alive, so backing out of either
            // screen still ends it.
            UserSettingModule.getInstance().cancelAppAlive();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShow() {
        super.onShow();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rechecks the red dot and the launcher badge each time the fragment resumes.
        checkWorkSpaceNewsCount();
    }

    @Override
    public void onInteractActive(boolean y) {
        super.onInteractActive(y);
        // The badge refresh runs on a new thread each time interaction becomes active, which keeps
        // it off the UI thread.
        if (y) {
            new Thread() {
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();
        }
    }

    /**
     * 检测工作台更新应用.
     */
    private void checkWorkSpaceNewsCount() {
        // Uses the same red-dot rule as onInstanceCreate. The workspace news count alone becomes
        // the launcher icon number when no message tab plugin exists.
        int newsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        boolean val = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || ((newsCount != 0) ? true : false);
        controller.showRedIcon(id, val);

        FunctionPlugin imPage = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
        //没有消息页时，为角标赋值
        if (imPage == null) {
            DeskIconNumModule.setDeskIconNum(context, newsCount);
        }
    }

    /**
     * Only forgets the tiles. Their views stay in the container until initAppView removes all its
     * children, so the two are called together.
     */
    private void clearCache() {
        appViewCacheMap.clear();
        appViewList.clear();
    }

    //按EXIF方向旋转图片，并覆盖原文件
    private boolean rotateBitmap(String paramPath) {
        // Returns true only after the rotated image has been copied back to paramPath. Any failure
        // along the way leaves false, and exceptions are logged rather than thrown.
        boolean flag = false;
        try {
            ExifInterface exifInterface = new ExifInterface(paramPath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotate = 0;
            // Only the three plain rotations map to degrees. Normal, missing, flipped or
            // transposed orientations give 0, and the file is still rewritten.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            // The picture is first scaled by ChatModule and then decoded. A null result returns
            // false before anything is written.
            byte[] data_scale = ChatModule.getInstance().getScaledBitmap(paramPath, 400, 0);
            if (data_scale == null) {
                return flag;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data_scale, 0, data_scale.length);
            Matrix matrixt = new Matrix();
            matrixt.postRotate(rotate);
            Bitmap rotaBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrixt, true);

            // createBitmap can return the source bitmap itself, for example for a 0° rotation, so
            // the original is recycled only when a new bitmap was made.
            if (bitmap != null && bitmap != rotaBitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encoded as PNG at quality 100 in memory, then written out through a temp file rather
            // than straight to paramPath.
            rotaBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // The temp file name is built from the current time to the second, and the DCIM/temp
            // folder is created if it is missing.
            String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String tempPath = Environment.getExternalStorageDirectory() + "/DCIM/temp/" + name;
            //这里建立temp文件夹，用来存储临时处理的图片文件
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/temp/");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            try {
                //把输入流保存进文件里面
                FileUtil.saveStream2File(isBm, tempPath);
                //原文件被处理成正的图片之后原图片文件就没有作用了，所以删除
                File srcFile = new File(paramPath);
                // The original is deleted before the temp copy is written back. If the copy throws
                // an IOException, false is returned.
                if (srcFile.exists()) {
                    srcFile.delete();
                }
                //把处理过的图片文件保存在原先的地址
                FileUtil.copyFile(tempPath, paramPath);
                flag = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both in-memory streams are closed whether or not the save succeeded.
                FileUtil.closeOutputStream(baos);
                FileUtil.closeInputStream(isBm);
            }
        } catch (Exception e1) {
            Log.error(TAG, "", e1);
        }
        return flag;
    }

    /**
     * 求出来墙纸的高度
     */
    private int getWallPaperHight() {
        // Multiplies before dividing so integer division keeps precision. For example, 1080 × 250
        // / 450 = 600 and 720 × 250 / 450 = 400.
        int screenWidth = AndroidUtil.getScreenWidth(context);
        int wallpaperHight = screenWidth * WALLPAGER_HIGHT / WALLPAGER_WIGHT;
        Log.error(TAG, "screenWidth = :" + screenWidth);
        Log.error(TAG, "wallpaperHight = :" + wallpaperHight);
        return wallpaperHight;
    }

    /**
     * Reloads the current user's avatar, name and position, and also runs on the contact-sync
     * broadcast. Name and position come from PersonNameManager.asyncPersoninfo when it returns an
     * entry. Otherwise they fall back to the user record and the contact entry.
     */
    private void initPersonInfo() {
        int userID = UserManager.getInstance().getCurrUserID();
        User curUser = UserManager.getInstance().getCurrUser();
        PersonInfo selfPerson = ContactModule.getInstance().getPerson(userID);

        Bitmap icon = ContactModule.getInstance().getPersonIcon(userID, curUser != null ? curUser.getUserRealName() : "");
        personIconView.setImageBitmap(null);
        personIconView.setBackgroundDrawable(new BitmapDrawable(getResources(), icon));

        String nameN18i = "";
        String positionN18i = "";
        PersonNameManager.SimplePersonInfo info = PersonNameManager.getInstance().asyncPersoninfo(curUser.getUserId());
        if (info != null) {
            nameN18i = info.getNameN18i();
            positionN18i = info.getPositionN18i();
        } else {
            nameN18i = curUser != null ? curUser.getUserRealName() : "";
            positionN18i = selfPerson != null ? selfPerson.getPositionN18i() : "";
        }
        displayNameTextView.setText(nameN18i);
        titleTextView.setText(positionN18i);

        // initListener sets the same avatar click afterwards. Either listener opens
        // MySettingActivity.
        personIconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 点击事件
     */
    void initListener() {
        //如点击首页图标跳转到个人中心
        personIconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });

        //为了能关闭所有的编辑更新.
        scrol.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release within 50 pixels of the press on both axes counts as a tap and leaves
                // edit mode. Example: down at (100, 200) and up at (130, 240) moves 30 and 40, so
                // it is a tap. Returning false lets the scroll view still scroll.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        int mTempX = (int) event.getX();
                        int mTempY = (int) event.getY();
                        if ((Math.abs(mTempX - downX) <= MAX_DISTANCE_FOR_CLICK) && (Math.abs(mTempY - downY) <= MAX_DISTANCE_FOR_CLICK)) //认为是单击事件
                        {
                            if (isEidtMode) {
                                isEidtMode = false;
                                refreshDeskEditMode();
                            }

                            downX = 0;
                        } else {
                            downX = 0;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public WorkspaceFragment() {

    }

    public @Override
    boolean handleKeyBackEvent() {
        return false;
    }

    // 当显示大小非标准模式下，调整UI
    void initAppSize() {
        // Font styles 0, 1 and 2 raise icon and title size while lowering the minimum gap. Any
        // other value leaves the fields as they were, and appTitleSize and the spacings start at
        // 0.
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0: {//标准
                APP_ICON_VIEW_SIZE = 55;
                appTitleSize = 15;
                minHorizontalSpace = 40;
                appVerticalSpace = 15;
            }
            break;
            case 1: {//大
                APP_ICON_VIEW_SIZE = 60;
                appTitleSize = 17;
                minHorizontalSpace = 32;
                appVerticalSpace = 15;
            }
            break;
            case 2: {//超大
                APP_ICON_VIEW_SIZE = 65;
                appTitleSize = 19;
                minHorizontalSpace = 24;
                appVerticalSpace = 20;
            }
            break;
        }
    }

    @Override
    protected void addRefreshStrategy() {
        // Registers resize rules with viewRefresher, keyed by view id. Each rule reads the current
        // font style, and an unknown style leaves the view's size unchanged.
        viewRefresher.addStrategy(R.id.person_icon, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {

                // The avatar becomes a square of 46, 56 or 66 dp for styles 0, 1 and 2.
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0: {//标准
                        p.height = AndroidUtil.dip2px(context, 46);
                        p.width = p.height;
                    }
                    break;
                    case 1: {//大
                        p.height = AndroidUtil.dip2px(context, 56);
                        p.width = p.height;
                    }
                    break;
                    case 2: {//超大
                        p.height = AndroidUtil.dip2px(context, 66);
                        p.width = p.height;
                    }
                    break;
                }
                ((ImageView) view).setLayoutParams(p);
            }
        });

        // Name text is 17, 19 or 23 dp for styles 0, 1 and 2.
        viewRefresher.addStrategy(R.id.displayName, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0: {//标准
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    }
                    break;
                    case 1: {//大
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    }
                    break;
                    case 2: {//超大
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    }
                    break;
                }
            }
        });

        // Position text is 14, 16 or 19 dp for styles 0, 1 and 2.
        viewRefresher.addStrategy(R.id.title, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0: {//标准
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                    break;
                    case 1: {//大
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                    break;
                    case 2: {//超大
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    }
                    break;
                }

            }
        });

        // The grid is rebuilt rather than resized. Sizes are recomputed first so the new tiles and
        // column count use them, then the caches are cleared and the tiles recreated.
        viewRefresher.addStrategy(R.id.containor, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                initAppSize();
                clearCache();
                initAppView();
            }
        });
    }

}
