/*
 * Builds a workspace tab: a header that shows either an ad carousel or a per-user wallpaper, plus
 * a grid of the user's favourite workspace apps grouped under category headers, four cells to a
 * row. initAppView turns AppModule's categories and favourites into one flat list. That list holds
 * header placeholders, real apps and empty fillers, and is then laid out into containor. Download
 * progress and app change events arrive as messages in the callback from getUIHandlerCallBack, and
 * most of them rebuild the grid by calling clearCache and then initAppView. A new wallpaper is
 * chosen through the action sheet, by camera or album, then rotated by rotateBitmap and cropped by
 * the system crop activity into tempFile_output, which initWallPaper reads back. Receivers and
 * observers are registered in addNesseryEventListener and released in removeNesseryEventListener.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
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
 * desc 新的工作台界面
 */
public class NewWorkSpaceFragment extends BaseFragment implements AppObserver {

    /**
     * Besides logging, TAG serves as the request code sent to the album activity; an incoming
     * picture broadcast is accepted only when its request code equals it.
     */
    public static final String TAG = "NewWorkSpaceFragment";
    /**
     * Log tag for the ad lookup in checkisShowAd.
     */
    public static final String TAG_LOG = "AdModule";

    public static final int ROW_COUNT = 2;
    /**
     * Filled by loadResStr; the first three become the wallpaper action sheet entries.
     */
    String res_str_take_camera, res_str_cancel, res_str_get_pic_from_ablum ,
            res_str_choose_pic_hint;

    /**
     * Starts at 1, but initAppView sets it to 4 before using it for the row count and for the
     * full-row check.
     */
    int COL_COUNT = 1;
    /**
     * The workspace favourites as last loaded by initAppView; the edit mode receiver iterates it,
     * so it is null until the grid has been built once.
     */
    private List<App> appList;
    /**
     * The observer below only posts an empty message here, so the badge check runs on the
     * handler's thread whatever thread the AppModule callback came from.
     */
    Handler appChangeHandler;
    AppObserver appChangeObserver;

    /**
     * Holds the category headers, divider views and app rows; initAppView empties it before every
     * rebuild.
     */
    private LinearLayout containor;
    /**
     * The row currently being filled; it is replaced with a new LinearLayout each time a row is
     * added to containor.
     */
    private LinearLayout childLinearLayout;
    /**
     * Header TextViews and app views in display order; the layout pass tells headers apart by
     * instanceof TextView.
     */
    ArrayList<View> allAppViewList;
    /**
     * App views only, including empty fillers; refreshDeskEditMode walks this list.
     */
    ArrayList<RoundAppIconAndTitle> appViewList;
    /**
     * App id to view, used to route download and refresh messages; every empty filler shares the
     * TYPE_EMPTY key, so only the last filler stays reachable.
     */
    Map<String, RoundAppIconAndTitle> appViewCacheMap;
    LinearLayout pageIndexLine;
    LinearLayout workSpaceMainLayout;//工作台的总布局
    LinearLayout workSpaceMainLayout_1;//工作台的总布局
    LinearLayout wallpaper;//整个人脸背景区域LinearLayout
    LinearLayout workspaceWallPaper;//可以先图片的区域LinearLayout
    /**
     * Gets the unread background when a client update is needed, both in initUI and when the new
     * version broadcast arrives.
     */
    ImageView settingIcon;
    ScrollView scrol;
    TextView displayNameTextView, titleTextView;
    ImageView personIconView;
    private ImageView new_app_flag;
    private ImageView ad_persion_icon;
    private ImageView personIconView_ad;

    /**
     * Read from user settings each time initCustomView runs.
     */
    private boolean photo_meeting_limit;

    /**
     * Set when an action sheet entry is picked, to the screen width and the wallpaper area's
     * current height, and read later when the crop intent is built; e.g. 1080 and 388 ask the crop
     * activity for a 1080:388 ratio.
     */
    int aspectX, aspectY;/**背景照片裁剪参数*/
    /**
     * Crop output file for the current user; initWallPaper decodes it when it exists, so a
     * finished crop persists across rebuilds.
     */
    private String tempFile_output;
    /***常量定义**/
    public static final int REQUEST_MASK = 12345;
    /**
     * Checked in onActivityResult; album picks made from the action sheet come back through the
     * multi pics local broadcast instead.
     */
    public static final int REQUEST_SELECT_PICTURE = 12346;
    public static final int REQUEST_TAKE_PHOTO = 12347;/**照相并裁剪，**/
    public static final int REQUEST_CROP_PHOTO = 12348;/**裁剪照片参数**/
    public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;//给常用应用写个标记

    /**
     * Built in initCustomView with camera, album and cancel entries in that order; the click
     * handler depends on those positions.
     */
    RoundActionSheet actionSheet;
    /**
     * Written only through addCateGoryAppList.
     */
    private HashMap<String, ArrayList<App>> categoryAppMap;
    /**
     * App id of the placeholder App that marks a category header in the flat list; its app name
     * carries the category's display name.
     */
    public static final String TYPE_CATEGORY = "@category";
    /**
     * App id of filler cells that pad a category's favourites up to a multiple of four.
     */
    public static final String TYPE_EMPTY= "empty";

    /**
     * Message codes for the UI callback: UPDATE_PROGRESS carries appId and progress in a Bundle,
     * the other download codes and REFRESH_APP carry the app id as msg.obj.
     */
    public static final int UPDATE_PROGRESS = 10001;
    public static final int FINISH_DOWNLOAD = 10002;
    public static final int ERROR_WHEN_DOWNLOAD = 10003;
    public static final int STOP_DOWNLOAD = 10004;
    public static final int REFRESH_DESK = 10005;//刷新工作台所有的界面，清缓存，重建appView
    public static final int REFRESH_APP = 10006;//刷新单个app界面
    public static final int REFRESH_CONTACTOR_ICON = 10007;//联系人头像改变更新界面
    private HashMap<String,List<View>> categoryMap;

    private final int TAB_HIGHT = 50;
    private final int MAX_DISTANCE_FOR_CLICK = 50;
    /**
     * Wallpaper height is screen width times 270 divided by 750, in integer math; see
     * getWallPaperHight.
     */
    private final int WALLPAGER_WIGHT = 750;//背景图HIGHT和WIGHT的比例
    private final int WALLPAGER_HIGHT = 270;//背景图HIGHT和WIGHT的比例

    /** 头像区域头像的最后边距 */
    private int lastPadding;
    /** app列表中图标水平方向的间距，此值是最小间距 */
    private int minHorizontalSpace;
    /** app列表中图标区域与图标下方文字区域的竖直间距 ，也是app与app_title的间距*/
    private float appVerticalSpace;
    /** app列表中app图标显示区域的大小 */
    int APP_ICON_VIEW_SIZE = 50;
    /** app列表中app图标标题区域字体大小 */
    private float appTitleSize;
    /** app图标与标题之间的间距 */
    private int titleTopPadding = 20;

    /** 手指按下的位置 */
    private int downX, downY;

    /**
     * Empty until initWallPaper runs; the camera writes its photo here and an album pick is copied
     * over it before rotation and cropping.
     */
    String wallPaperFile = "";/**背景图临时文件路径**/
    /**
     * Reset to 0 on a desk refresh and on a workspace favourite change.
     */
    int lastPageIndex = 0;
    /**
     * Created on the first non-empty ad list and reused by later checks, which call runAd again
     * with the new list.
     */
    private AdView adView;

    /**
     * initCustomView builds the action sheet menu from these fields, so they must hold their
     * strings before it runs.
     */
    @Override
    protected void loadResStr() {
        res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);
        res_str_cancel = context.getResources().getString(R.string.m04_cancel);
        res_str_get_pic_from_ablum = context.getResources().getString(R.string.m04_get_pic_from_ablum);
        res_str_choose_pic_hint = context.getResources().getString(R.string.m04_choose_pic_hint);
    }

    /**
     * Runs the badge check once and registers an extra AppObserver whose only job is to rerun the
     * badge check on any app change.
     */
    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        //小红点变化，判断值
        checkWorkSpaceNewsCount();

        /**app监听器*/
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
        // The no-argument Handler binds to the Looper of the thread running onInstanceCreate; it
        // is assigned before the observer is registered, so a callback never finds this field
        // null. The message content is ignored.
        appChangeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                checkWorkSpaceNewsCount();

            }
        };
        // Removed again in removeNesseryEventListener; the fragment itself is registered
        // separately, so each app change reaches both observers.
        AppModule.getInstance().addAppObserver(appChangeObserver);
    }

    /**
     * Builds the whole view tree. initAppSize must run before initAppView sizes the cells, the
     * collections must exist before the first build, and the layout must be inflated before
     * checkisShowAd and initUI look up their views.
     */
    @Override
    public View initCustomView() {

        Log.debug(TAG, "initCustomView");

        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();

        // Picks icon, title and spacing sizes from the font style setting; initAppView reads them.
        initAppSize();

        // Fresh collections for each view creation; initAppView only appends to them.
        appViewCacheMap = new HashMap<String, RoundAppIconAndTitle>();
        appViewList = new ArrayList<>();
        allAppViewList = new ArrayList<>();
        /** 点击编辑照片的动态菜单*/
        actionSheet = new RoundActionSheet((Activity) context);
        categoryAppMap = new HashMap<>();
        // Positions 0, 1 and 2 map to camera, album and cancel; the click handler below compares
        // pos with these indexes.
        String[] menuStr = {res_str_take_camera, res_str_get_pic_from_ablum, res_str_cancel};
        // The second argument is the last index, 2, the cancel entry.
        actionSheet.addMenu(menuStr, menuStr.length-1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if(pos == 0){//照相并裁剪
                    //跳到系统相机拍摄之前要阻止压后台锁屏功能  调用保持程序运行的原子性接口
                    UserSettingModule.getInstance().keepAppAlive();
                    // When permission is granted the camera writes its photo straight to
                    // wallPaperFile via EXTRA_OUTPUT. When it is refused, the keep-alive taken
                    // just above is released, so it is only held while the camera and crop screens
                    // are open.
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean result) {
                            if(result){
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri uri = Uri.fromFile(new File(wallPaperFile));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            } else {
                                UserSettingModule.getInstance().cancelAppAlive();
                            }
                        }
                    });
                    // The ratio is read only when the crop intent is built after the photo
                    // returns.
                    aspectX = AndroidUtil.getScreenWidth(context);
                    aspectY = workspaceWallPaper.getHeight();
                }else if(pos == 1){    //去相册选择照片
                    //清理缓存
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    // Same crop ratio as the camera path, taken before the album opens.
                    aspectX = AndroidUtil.getScreenWidth(context);
                    aspectY = workspaceWallPaper.getHeight();
                    // Started without a result; the chosen picture comes back through the multi
                    // pics local broadcast, and the receiver accepts it only if the request_code
                    // extra equals TAG.
                    Intent intent = new Intent(context , ShowAlbumActivity.class);
                    intent.putExtra("single_select",true);
                    intent.putExtra("request_code", TAG);
                    startActivity(intent);
                }
            }
        });

        // Every findViewById in this fragment goes through this inflated layout, so the ids used
        // below must exist in it.
        workSpaceMainLayout = (LinearLayout) View.inflate(context, R.layout.new_workspace_fragment, null);
        wallpaper = (LinearLayout) workSpaceMainLayout.findViewById(R.id.wallpaper);
        workspaceWallPaper = (LinearLayout) workSpaceMainLayout.findViewById(R.id.workspace_wallpaper);
        personIconView = (ImageView) workSpaceMainLayout.findViewById(R.id.person_icon);
        displayNameTextView = (TextView) workSpaceMainLayout.findViewById(R.id.displayName);
        titleTextView = (TextView) workSpaceMainLayout.findViewById(R.id.title);
        containor = (LinearLayout) workSpaceMainLayout.findViewById(R.id.containor);
        TextView kkState = (TextView) workSpaceMainLayout.findViewById(R.id.kk_state);
        TextView admin_app = (TextView) workSpaceMainLayout.findViewById(R.id.admin_setting);
        // Opens the favourite app editor with the workspace place value as the place extra.
        admin_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置应用
                Intent intent_admin = new Intent(context, ShowUserFavAppNewActivity.class);
                intent_admin.putExtra("place", App.APP_PLACE.WORKSPACE.value());
                startActivity(intent_admin);
            }
        });

        // updataNewAppFlag needs this view, which is why onResume checks it for null before an
        // initial build.
        new_app_flag = (ImageView) workSpaceMainLayout.findViewById(R.id.new_app_flag);
        //设置新应用是否显示
        updataNewAppFlag();

        // 初始化广告部分
        checkisShowAd();

        // Shows the module title on the state label.
        kkState.setText(getModuleTitle());
        // Runs after checkisShowAd, so the wallpaper size and image are set a second time in
        // initUI.
        initUI();

        Log.debug(TAG, "end initCustomView");

        return workSpaceMainLayout;
    }

    /**
     * 检测是否需要显示广告
     */
    private void checkisShowAd() {
        // 找到控件
        LinearLayout mAd_containor = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_containor);
        // 没图片时的控制布局
        FrameLayout mAd_fram_layout = (FrameLayout) workSpaceMainLayout.findViewById(R.id.ad_layout);
        // 存放点的线性布局
        LinearLayout mAd_point_viewGroup = (LinearLayout) workSpaceMainLayout.findViewById(R.id.ad_viewGroup);
        // viewpager控件
        MyViewPager mAd_viewPager = (MyViewPager) workSpaceMainLayout.findViewById(R.id.ad_viewPager);

        // Ad entries come from AdModule's stored data; a non-empty list switches the header from
        // wallpaper to carousel.
        ArrayList<AdInfo> adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();
        Log.error(TAG_LOG,"从数据库获取图片的数据的长度 : = "+adinfoFromDao.size());

        // The ad frame is always sized to full screen width and 135dp height, whether or not ads
        // exist.
        int screenWidth = AndroidUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mAd_fram_layout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = AndroidUtil.dip2px(context,135);

        mAd_fram_layout.setLayoutParams(layoutParams);

        // With ads the wallpaper area is hidden and the carousel shown; without them the wallpaper
        // is shown and reloaded from tempFile_output or the default drawable. This also runs again
        // when the workspace ad download broadcast arrives.
        if (adinfoFromDao != null && adinfoFromDao.size() > 0) {
            //图片不为空，让图片显示
            workspaceWallPaper.setVisibility(View.GONE);
            mAd_containor.setVisibility(View.VISIBLE);
            // The view is created only once; both branches hand it the new list.
            if (adView == null) {
                adView = new AdView(context,mAd_point_viewGroup,mAd_viewPager);
                adView.runAd(adinfoFromDao);
            }else{
                adView.runAd(adinfoFromDao);
            }
        }else{
            //图片为空,不显示图片
            workspaceWallPaper.setVisibility(View.VISIBLE);
            mAd_containor.setVisibility(View.GONE);
            initWallPaper();
        }
    }

    /**
     * Wires the header controls and then builds the grid; initAppView is the last step, so it runs
     * with the wallpaper and listeners already in place.
     */
    private void initUI() {
        Log.debug(TAG, "initUI");

        //设置按钮监听
        settingIcon = (ImageView) workSpaceMainLayout.findViewById(R.id.setting);
        // A pending client update shows the unread style on the setting icon.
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

        //头部添加按钮
        final ImageView plusIcon = (ImageView) workSpaceMainLayout.findViewById(R.id.tab_plus_icon);
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null) {
            plusIcon.setVisibility(View.GONE);
        } else {
            plusIcon.setVisibility(View.GONE);
        }
        // Opens the top menu popup anchored under the plus icon.
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TopFullMenuPopwindow topMenuWindow = new TopFullMenuPopwindow(context, controller);
                topMenuWindow.showPopupWindow(plusIcon);
            }
        });

        //设置默认的背景图片
        initWallPaper();

        //设置背景图监听
        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a wallpaper is allowed only when the skin supplies no workspace
                // wallpaper; the desk first leaves edit mode so the action sheet is not shown over
                // editable cells.
                if (SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic") == null) {
                    isEidtMode = false;
                    refreshDeskEditMode();
                    actionSheet.show();
                }
            }
        });

        //初始化头像和名字
        initPersonInfo();

        initListener();

        initAppView();

        Log.debug(TAG, "end initUI");
    }

    //初始化背景图片
    private void initWallPaper() {
        //背景图临时文件和裁剪输出文件，按当前用户区分
        wallPaperFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wallpaper/" +
                UserManager.getInstance().getCurrUserID() + "/new_tempUserWallPic.jpg";
        // Both paths are rebuilt from the current user id on every call, so after a user switch
        // the wallpaper of that user is loaded.
        FileUtil.checkAndCreateDirs(wallPaperFile);

        tempFile_output = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wallpaper/new_output" +
                UserManager.getInstance().getCurrUserID() + ".jpg";
        FileUtil.checkAndCreateDirs(tempFile_output);

        //读取已裁剪的背景图片，把背景图设置上
        Bitmap bitmap = null;
        // BitmapFactory.decodeFile returns null for a file it cannot decode, which also falls
        // through to the default image.
        if (new File(tempFile_output).exists()) {
            bitmap = BitmapFactory.decodeFile(tempFile_output);
        }
        if (bitmap != null) {
            // Both branches give the area the same size: full screen width and the 750:270 derived
            // height.
            int initImageAdHight = getWallPaperHight();
            //设置背景图的宽高
            ViewGroup.LayoutParams layoutParams = workspaceWallPaper.getLayoutParams();
            layoutParams.width = AndroidUtil.getScreenWidth(context);
            layoutParams.height = initImageAdHight;
            workspaceWallPaper.setLayoutParams(layoutParams);
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            //给个默认的背景图
            int initWallpaperHight = getWallPaperHight();
            ViewGroup.LayoutParams layoutParams = workspaceWallPaper.getLayoutParams();
            layoutParams.width = AndroidUtil.getScreenWidth(context);
            layoutParams.height = initWallpaperHight;
            workspaceWallPaper.setLayoutParams(layoutParams);

            // Default background when no cropped image is available.
            workspaceWallPaper.setBackgroundResource(R.drawable.new_workspace_wallpaper_bg);
        }
    }

    /**
     * Builds the grid in two passes: first a flat list of header placeholders, apps and fillers,
     * then views laid out into rows. It appends to the view lists, so callers that rebuild call
     * clearCache first; containor is emptied here.
     */
    private void initAppView() {
        Log.debug(TAG, "initAppView");

        //小红点变化，判断值
        checkWorkSpaceNewsCount();

        // Favourites are kept in AppModule's order; categories only decide grouping.
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

        int i,j;
        List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();
        ArrayList<App> allApps = new ArrayList<App>();
        // For each category, the favourites that belong to it are appended in favourite order
        // after one header placeholder; List.contains relies on App's equals for the match.
        for(i=0; i<categoryList.size(); i++){
            AppCategory category = categoryList.get(i);
            List<App> childList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(),App.APP_PLACE.WORKSPACE);
            boolean categoryFlag = true;
            // Categories with no apps in the workspace place get no header.
            if(childList.size() == 0){//去掉分类，拼接分类名称
                continue;
            }
            int categoryhasAppcount = 0;
            for(j=0; j<appList.size(); j++){
                App app = appList.get(j);
                if(childList.contains(app)){
                    // The header is added only when the first matching favourite is found, so a
                    // category whose apps are not favourites gets no header either.
                    if(categoryFlag){
                        App fakeApp = new App();
                        fakeApp.setAppId(TYPE_CATEGORY);
                        fakeApp.setAppName(category.getName_i18n());
                        allApps.add(fakeApp);
                        categoryFlag = false;
                    }
                    allApps.add(app);
                    categoryhasAppcount++;
                }
            }
            // Guards the lookup below while nothing has been added yet.
            if(allApps.size() <=0){
                continue;
            }
            App app = allApps.get(allApps.size()-1);
            if(app.getAppId().equals(TYPE_CATEGORY)){
                return;
            }
            Log.error("dsw","appName "+app.getAppName()+" categoryhasAppcount:"+categoryhasAppcount);
            //判断列表长度能不能整除四，不能则补空位
            int remainder = categoryhasAppcount % 4;
            int hasAddCount = 4-remainder;
            if (remainder!=0){
                for (int k = 0; k <hasAddCount; k++) {
                    App emptyApp = new App();
                    emptyApp.setAppId(TYPE_EMPTY);
                    allApps.add(emptyApp);
                }
            }
        }
        Log.debug(TAG, "initAppView 111111111");


        // 创建AppcategoryTextView,appview
        boolean bFlag = false;
        // Headers become grey 13dp TextViews; apps and fillers become RoundAppIconAndTitle views.
        for (i = 0; i < allApps.size(); i++) {
            App appInfo = allApps.get(i);
            if(appInfo.getAppId().equals(TYPE_CATEGORY)){//创建分类，布局CategoryTextView
                TextView mTv_category = new TextView(context);
                mTv_category.setText(appInfo.getAppName());
                mTv_category.setTextColor(Color.parseColor("#999999"));
                mTv_category.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                mTv_category.setGravity(Gravity.CENTER_VERTICAL);
                allAppViewList.add(mTv_category);
            }else{//创建AppView
                // Only the first non-header entry can get FirstApp true, and only when it is
                // neither NOT_INSTALL nor NEW_VERSION; every later entry is set false, and a first
                // entry with either of those statuses is left unchanged.
                if (!bFlag) {
                    bFlag = true;
                    if (appInfo.getAppStatus() != App.AppStatus.NOT_INSTALL && appInfo.getAppStatus() != App.AppStatus.NEW_VERSION) {
                        appInfo.setFirstApp(true);
                    }
                } else {
                    appInfo.setFirstApp(false);
                }

                //创建Appview，放在一个list中
                RoundAppIconAndTitle appView = new RoundAppIconAndTitle(context,null , appInfo);
                appView.setIconSize(APP_ICON_VIEW_SIZE);
                appView.setTitleSize(appTitleSize);
                appView.setTitleTopPadding(titleTopPadding);
                appView.buildAPP(appInfo);
                appView.setHandler(uiHandler);

                // Cached by app id so messages naming an app id can find its view.
                appViewCacheMap.put(appInfo.getAppId(), appView);

                appViewList.add(appView);
                allAppViewList.add(appView);
                // Apps that are not installed or are outdated, and whose type is not 2, get
                // transfer handling. With "appForceUpdate" on and the device on WiFi, the cell is
                // disabled until FINISH_DOWNLOAD, ERROR_WHEN_DOWNLOAD or STOP_DOWNLOAD re-enables it.
                if (appInfo.getAppStatus() == App.AppStatus.NOT_INSTALL || appInfo.getAppStatus() == App.AppStatus.NEW_VERSION) {
                    if(appInfo.getType()!=2) {
                        //需要下载安装高级应用
                        //检查是否如果是wifi环境，需要置灰显示，并且提示升级
                        if (Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false)) {
                            if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {
                                //需要置灰
                                appView.setEnabled(false);
                            }
                        }
                        // reCoverTransferCallBack always receives WIFI here, not the type measured
                        // above.
                        TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                        appViewCacheMap.get(appInfo.getAppId()).reCoverTransferCallBack(netType);
                    }
                }
            }
        }
        Log.debug(TAG, "initAppView");
        //添加appview到containor中去
        int appCount = allApps.size();
        containor.removeAllViews();
        int newAppWidth = AndroidUtil.getScreenWidth(context)/4;
        LinearLayout.LayoutParams ppchild = new LinearLayout.LayoutParams(newAppWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        ppchild.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,100));
        childLinearLayout = new LinearLayout(context);
        childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        childLinearLayout.setLayoutParams(pp);
        // Rows hold four cells; e.g. 10 flat entries give 10 / 4 = 2, plus 1 for the remainder, so
        // row is 3.
        COL_COUNT = 4;
        int row = appCount/COL_COUNT;
        if (appCount%COL_COUNT != 0){
            row = row+1;
        }
        // Walks the views in display order, writing headers straight into containor and collecting
        // apps into the current row.
        for (i = 0; i <allAppViewList.size(); i++){
            View app = allAppViewList.get(i);
            // Every header except the first is preceded by a 10dp grey gap; each header is framed
            // by 1px lines above and below.
            if(app instanceof TextView){//header
                if(i!=0){//在第一次创建的时候不添加分割线
                    //添加新的cateroryText前创建分割线，分割两个cateroryText
                    LinearLayout.LayoutParams divide_region_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,10));
                    View divide_region_view = new View(context);
                    divide_region_view.setLayoutParams(divide_region_params);
                    divide_region_view.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    containor.addView(divide_region_view);
                }
                //顶部添加一个上一个txt的最底部的分割线
                LinearLayout.LayoutParams divide_line_top = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View divide_line_view_top = new View(context);
                divide_line_view_top.setLayoutParams(divide_line_top);
                divide_line_view_top.setBackgroundColor(Color.parseColor("#e5e5e5"));
                containor.addView(divide_line_view_top);

                //创建header
                LinearLayout.LayoutParams categroy_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context,24));
                // This left margin is set in raw pixels, not converted from dp.
                categroy_params.leftMargin = 10;
                categroy_params.gravity = Gravity.CENTER;
                app.setLayoutParams(categroy_params);
                containor.addView(app);

                //创建分类底部分割线，header下方的分割线
                LinearLayout.LayoutParams divide_line_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View  divide_line_view_bottom = new View(context);
                divide_line_view_bottom.setLayoutParams(divide_line_bottom);
                divide_line_view_bottom.setBackgroundColor(Color.parseColor("#e5e5e5"));
                containor.addView(divide_line_view_bottom);
            }else{//AppView,都添加到childLinearLayout
                //添加到子布局中
                app.setLayoutParams(ppchild);
                childLinearLayout.addView(app);
                //添加竖直分割线
                LinearLayout.LayoutParams vertical_line = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                View vertical_view = new View(context);
                vertical_view.setLayoutParams(vertical_line);
                vertical_view.setBackgroundColor(Color.parseColor("#e5e5e5"));
                childLinearLayout.addView(vertical_view);

                // A row is flushed early when a header comes next; since each category is padded
                // to four, that row is normally full.
                if((allAppViewList.size() > i+1) && (allAppViewList.get(i+1) instanceof TextView)){
                    //新的header之前把前一个header的ChildLinearLayout添加到Containor中
                    containor.addView(childLinearLayout);
                    LinearLayout.LayoutParams divide_line_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View  divide_line_view_bottom = new View(context);
                    divide_line_view_bottom.setLayoutParams(divide_line_bottom);
                    divide_line_view_bottom.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    containor.addView(divide_line_view_bottom);
                    //如果下一个是header，则创建新的childLinearLayout
                    childLinearLayout = null;
                    // New rows rely on LinearLayout's default horizontal orientation and reuse the
                    // shared pp params.
                    childLinearLayout = new LinearLayout(context);
                    childLinearLayout.setLayoutParams(pp);
                }else if(childLinearLayout.getChildCount()==COL_COUNT*2){
                    //在COL_COUNT*2次添加appView之后，ChildLinearLayout 添加到Containor中
                    containor.addView(childLinearLayout);
                    LinearLayout.LayoutParams divide_line_view_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View divide_line_view = new View(context);
                    divide_line_view.setLayoutParams(divide_line_view_params);
                    divide_line_view.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    containor.addView(divide_line_view);

                    childLinearLayout = null;
                    childLinearLayout = new LinearLayout(context);
                    childLinearLayout.setLayoutParams(pp);
                }


            }
        }
        //将最后一个childLinearLayout添加到Containor中
        if(childLinearLayout.getChildCount()==0){
            // Also reached when the last row reached eight children and was already flushed, e.g.
            // a final category of exactly four apps; then no bottom gap is added.
            childLinearLayout = null;//最后是header的时候，这里为0，不添加childLinearLayout到Containor
        }else{
            // A partly built last row is added, followed by a 10dp grey gap at the bottom.
            containor.addView(childLinearLayout);
            //添加containor底部空白
            LinearLayout.LayoutParams divide_region_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,10));
            View divide_region_view = new View(context);
            divide_region_view.setLayoutParams(divide_region_params);
            divide_region_view.setBackgroundColor(Color.parseColor("#f5f5f5"));
            containor.addView(divide_region_view);
        }

        //刷新应用的编辑模式
        refreshDeskEditMode();


        Log.debug(TAG, "end initAppView");

    }

    /**
     * Set true by the desk edit mode broadcast and false when the wallpaper is tapped; initAppView
     * reapplies it to newly built cells.
     */
    boolean isEidtMode = false;


    /**
     * Applies the flag to app cells only; header TextViews are not in appViewList.
     */
    void refreshDeskEditMode() {
        for (RoundAppIconAndTitle app : appViewList) {
            app.setEditMode(isEidtMode);
        }

    }

    /**
     * Messages that arrive while the fragment is not attached are consumed and dropped; every
     * message returns true.
     */
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(!isAdded()){
                    return true;
                }

                // Progress for an app with no cached view, e.g. one removed from the favourites,
                // is ignored.
                if (msg.what == UPDATE_PROGRESS) {
                    Bundle bundle = msg.getData();
                    String appId = bundle.getString("appId");
                    int progress = bundle.getInt("progress");

                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        appView.reFreshProgressBar(progress);
                    }

                } else if (msg.what == FINISH_DOWNLOAD) {
                    // msg.obj must be the app id String; the view is updated from the app's
                    // current status in AppModule.
                    String appId = (String) msg.obj;
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());
                        // Finish, error and stop all pass -1 to the progress bar and re-enable a
                        // cell disabled in initAppView.
                        appView.reFreshProgressBar(-1);
                        //恢复手指可以点击的事件
                        appView.setEnabled(true);
                    }
                } else if (msg.what == ERROR_WHEN_DOWNLOAD) {
                    String appId = (String) msg.obj;
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());
                        appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);
                    }
                } else if (msg.what == STOP_DOWNLOAD) {//停止传输
                    String appId = (String) msg.obj;
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFreshStatusIcon(app.getAppStatus());
                        appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);
                    }
                } else if (msg.what == REFRESH_DESK) {
                    //直接刷新界面
                    lastPageIndex = 0;
                    // The cache must be cleared before rebuilding, because initAppView appends to
                    // the view lists and old cells would otherwise be laid out again.
                    clearCache();
                    initAppView();

                } else if (msg.what == REFRESH_APP) {//刷新单个的app
                    // Refreshes one cell from AppModule's current data without rebuilding the
                    // grid, then rechecks the badge.
                    String appId = (String) msg.obj;
                    //刷新单个app
                    RoundAppIconAndTitle appView = appViewCacheMap.get(appId);
                    Log.error(TAG, "appView = " + appView);
                    if (appView != null) {
                        App app = AppModule.getInstance().getApp(appId);
                        appView.reFresh(app);
                    }

                    //小红点变化，判断值
                    checkWorkSpaceNewsCount();

                } else if (msg.what == REFRESH_CONTACTOR_ICON) {
                    //更新头像，暂不处理
                }
                return true;
            }
        };
    }

    /**
     * Reruns the badge and new app checks each time the fragment resumes; the null check covers a
     * resume before initCustomView has built the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        //小红点变化，判断值
        checkWorkSpaceNewsCount();
        //设置新应用是否显示
        if (new_app_flag != null) {
            updataNewAppFlag();
        }
    }

    /**
     * 设置新应用是否显示
     */
    private void updataNewAppFlag() {
        // The marker is shown only while AppModule reports a new app for the workspace place.
        boolean hasNewApp = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE);
        if (hasNewApp) {
            new_app_flag.setVisibility(View.VISIBLE);
        } else {
            new_app_flag.setVisibility(View.GONE);
        }
    }



    /**
     * Registers resize strategies for the person icon (46), display name (17) and title (14); the
     * containor strategy instead recomputes sizes and rebuilds the whole grid.
     */
    @Override
    protected void addRefreshStrategy() {
        BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(46);
        viewRefresher.addStrategy(R.id.person_icon, iconStrategy);
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.displayName, textStrategy);
        BaseRefreshStrategy titleStrategy = new TextSizeStrategy(14);
        viewRefresher.addStrategy(R.id.title, titleStrategy);

        viewRefresher.addStrategy(R.id.containor, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                initAppSize();
                clearCache();
                initAppView();
            }

        });

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Each time the fragment becomes active, app badges are refreshed on a new background thread
     * so the AppModule call does not run on the calling thread.
     */
    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);

        Log.debug(TAG, "onInteractActive");

        if (active) {
            new Thread() {
                @Override
                public void run() {
                    //刷新所有app的角标
                    Log.debug(TAG, "refreshAllAppBadge");
                    AppModule.getInstance().refreshAllAppBadge();
                    Log.debug(TAG, "end refreshAllAppBadge");
                }
            }.start();

        }
    }

    /**
     * Handles three stages of the wallpaper flow. An album result is rotated and shown. A camera
     * photo is rotated and sent to crop. A crop result is shown and saved. Any other result for
     * the camera or crop request releases the keep-alive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.error(TAG, "requestCode : " + requestCode + " resultCode : " + resultCode);

        //本地读取图片
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_PICTURE) {

            //修改照片转动问题
            boolean result = rotateBitmap(wallPaperFile);
            // A failed rotation shows a toast and returns before super.onActivityResult is called.
            if(!result){
                CustemToast.showToast(context,getResources().getString(R.string.m04_hint_deal_img_fail));
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(wallPaperFile);
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {//照相并截取   照片旋转角度处理
            // The rotation result is not checked on this path; the crop runs on whatever
            // wallPaperFile holds.
            Log.error(TAG, "requestCode:" + requestCode + "," + wallPaperFile);
            //修改照片转动问题
            rotateBitmap(wallPaperFile);
            Uri uri = Uri.fromFile(new File(wallPaperFile));
            Uri output_uri = Uri.fromFile(new File(tempFile_output));

            // The crop reads wallPaperFile and writes tempFile_output in JPEG, with return-data
            // false so the image goes only to the output URI, at the ratio saved when the action
            // sheet item was picked.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("output", output_uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, REQUEST_CROP_PHOTO);

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP_PHOTO) {
            //裁剪完成，取消保持程序运行
            UserSettingModule.getInstance().cancelAppAlive();
            //本地读取图片
            Bitmap compressbitmap = BitmapFactory.decodeFile(tempFile_output);
            // The cropped image is shown right away, before it is saved again.
            workspaceWallPaper.setBackgroundDrawable(new BitmapDrawable(compressbitmap));
            try {
                // The image is written back to the same .jpg path as PNG at quality 100;
                // BitmapFactory detects the format from content, so initWallPaper still decodes
                // it.
                BitmapUtil.saveBitmap2File(compressbitmap, tempFile_output, Bitmap.CompressFormat.PNG, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode != Activity.RESULT_OK && (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_CROP_PHOTO)) {
            //拍照或裁剪取消，取消保持程序运行
            UserSettingModule.getInstance().cancelAppAlive();
        }
        // Skipped only by the early return on a failed album rotation.
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 工作台小红点数值变化，需要增加判断条件，如果工作台有新应用，展示工作台旁边小红点，添加工作台红色数字
     */
    private void checkWorkSpaceNewsCount(){
        //判断消息的未读数，来决定工作台小红点显示
        int newsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        boolean showFlag = false;
        // The tab's red dot shows when there is a new workspace app or any unread count; e.g.
        // count 3 and no new app still show it.
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || newsCount != 0) {//有新应用或者有消息时
            showFlag = true;
        }
        // id comes from the base fragment and names this tab to the controller.
        controller.showRedIcon(id, showFlag);

        // The launcher icon number is set only when the messaging tab plugin is absent.
        FunctionPlugin imPage = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
        if (imPage == null) {
            DeskIconNumModule.setDeskIconNum(context, newsCount);
        }
    }
    /**
     * Empties the three view collections but not containor; initAppView removes the old views from
     * containor itself.
     */
    private void clearCache() {
        appViewCacheMap.clear();
        appViewList.clear();
        allAppViewList.clear();
    }


    /** 旋转照片 **/
    private boolean rotateBitmap(String paramPath) {
        // Rewrites the file at paramPath as an upright image and reports success; any exception, a
        // null scaled result or a failed save returns false.
        boolean result = false;
        try {
            //获取照片的方向
            int orientation = new ExifInterface(paramPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int rotate = 0;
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
                default:
                    break;
            }
            // A scaled copy of the image comes from ChatModule as bytes; null means it could not
            // be produced.
            byte[] data = ChatModule.getInstance().getScaledBitmap(paramPath, 400, 0);
            if (data == null) {
                return false;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // A rotation of 0 gives an identity matrix, so the copy keeps its orientation.
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled only when createBitmap returned a different object, so the
            // bitmap still needed below is never recycled.
            if (bitmap != null && bitmap != rotateBitmap) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            /** 保存到sd卡**/
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG bytes are buffered in memory and streamed to a timestamped file with a .jpg
            // name; with the 12-hour hh pattern, two calls in the same second use the same name.
            rotateBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

            String tempPath = Environment.getExternalStorageDirectory() + "/DCIM/temp/" + name;
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/temp/");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            try {
                // The temp file is copied over paramPath, so callers keep using the same path;
                // both streams are closed in finally on every path.
                FileUtil.saveStream2File(isBm, tempPath);
                File srcFile = new File(paramPath);
                if (!srcFile.exists()) {
                    srcFile.delete();
                }
                FileUtil.copyFile(tempPath, paramPath);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                FileUtil.closeOutputStream(baos);
                FileUtil.closeInputStream(isBm);
            }
            // Reached only when the save and copy both finished.
            result = true;
        } catch (Exception e) {
            Log.error(TAG, "", e);
            result = false;
        }
        return result;
    }

    /**
     * 获取背景图的高度
     *
     * @return
     */
    private int getWallPaperHight() {
        // e.g. width 1080 gives 1080 * 270 / 750 = 388, width 720 gives 259, with integer
        // division.
        int screenWidth = AndroidUtil.getScreenWidth(context);
        return screenWidth * WALLPAGER_HIGHT / WALLPAGER_WIGHT;
    }

    private void initPersonInfo() {
    }

    /**
     * System-wide receiver, registered on context in addNesseryEventListener; it ignores
     * broadcasts while the fragment is detached.
     */
    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(!isAdded()){
                return;
            }

            // The contact id defaults to 0 when the extra is missing.
            if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
                int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
                //判断是否是本人人员头像变换
                if (userID == UserManager.getInstance().getCurrUserID()) {
                }

            } else if (intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")) {
                // The update check is redone instead of trusting the broadcast alone.
                if (ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                }
            } else if ("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())) {
                //同步联系人完成
                initPersonInfo();
            }
        }
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    /**
     * Both receivers are null until addNesseryEventListener runs; removeNesseryEventListener
     * checks for that.
     */
    InnerRecevier innerRecevier;
    NewWorkSpaceFragment.InnerLocalReceiver localReceiver;

    /**
     * Registers this fragment as AppObserver, a local receiver for six app-internal actions and a
     * system receiver for three; removeNesseryEventListener undoes each registration.
     */
    @Override
    public void addNesseryEventListener() {
        AppModule.getInstance().addAppObserver(this);


        localReceiver = new NewWorkSpaceFragment.InnerLocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.desk_edit_mode_change");
        filter.addAction("cn.com.cyrotor.learning.delete_user_fequent_app");
        filter.addAction("kk.favapp.change");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_market_download_over");
        filter.addAction("kk.send_workspace_ad_download_over");

        // The local actions go through localBroadcastManager, so only broadcasts sent through that
        // manager reach this receiver.
        localBroadcastManager.registerReceiver(localReceiver, filter);


        innerRecevier = new InnerRecevier();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");

        filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        filter1.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
        // The system-wide actions need a Context registration, which must be paired with the
        // unregister call in removeNesseryEventListener.
        context.registerReceiver(innerRecevier, filter1);

    }


    /**
     * Local receiver for desk edit mode, favourite changes, picked pictures, market theme
     * downloads and ad downloads; it ignores broadcasts while the fragment is detached.
     */
    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(!isAdded()){
                return;
            }
            //进入编辑模式
            if ("cn.com.cyrotor.learning.desk_edit_mode_change".equals(intent.getAction())) {
                // Edit mode is refused when every favourite is forced; an empty favourite list
                // also leaves this true and shows the hint.
                boolean isAllForceApp = true;
                for (App app : appList) {
                    if (!app.isForceFavorite()) {
                        isAllForceApp = false;
                        break;
                    }
                }
                if (isAllForceApp) {
                    //提示全是必须常用应用不允许编辑
                    CustemToast.showToast(context, context.getResources().getString(R.string.m04_hint_all_fix_app));
                    return;
                }
                // Turns on the delete or edit state of every cell in appViewList.
                isEidtMode = true;
                refreshDeskEditMode();
            } else if ("cn.com.cyrotor.learning.delete_user_fequent_app".equals(intent.getAction())) {
                //删除其中一个应用消息
                String appId = intent.getStringExtra("cn.com.cyrotor.learning.delete_user_fequent_app_appid");
                // The favourite is removed in AppModule first, so the rebuild no longer lists it.
                AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                clearCache();
                initAppView();
            } else if ("kk.favapp.change".equals(intent.getAction())) {
                //app变化
                App.APP_PLACE place = (App.APP_PLACE) intent.getSerializableExtra("app_place");
                // Only workspace favourite changes rebuild this grid; other places are ignored.
                if (place.equals(App.APP_PLACE.WORKSPACE)) {//代表是工作台的常用应用变化
                    Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                    lastPageIndex = 0;
                    clearCache();
                    initAppView();

                }
            } else if ("kk.send_market_download_over".equals(intent.getAction())) {
                //营销主题下载完成后，重新加载背景和应用
                Log.error(TAG, "营销主题下载成功，更新页面");
                // Reloads the wallpaper from the current files and rebuilds the grid.
                clearCache();
                initWallPaper();
                initAppView();

            } else if ("kk.send_workspace_ad_download_over".equals(intent.getAction())) {
                // Reruns the ad check, which can switch the header between carousel and wallpaper.
                Log.error(TAG, "工作台背景下载成功，更新页面");
                //处理图片
                checkisShowAd();
            } else if (intent.getAction().equals("kk.send_multi_pics")) {
                // Pictures picked for other screens use a different request code and are ignored.
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if (requestCode != null && requestCode.equals(TAG)) {
                    ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    // An empty pick is ignored; only the first path is used, matching the
                    // single_select request.
                    if (arrayList.size() == 0) {
                        return;
                    }
                    //wallPaperFile只是裁剪用的临时文件
                    String srcPath = arrayList.get(0);   //剪切原路径，拷贝路径
                    try {
                        // The chosen picture is copied over wallPaperFile, keeping its file date,
                        // so the original stays untouched by the rotation and crop that follow.
                        // Any failure in this chain is printed and shown to the user.
                        FileUtils.copyFile(new File(srcPath), new File(wallPaperFile), true);
                        // The rotation result is not checked here; the crop runs on the copied
                        // file either way.
                        rotateBitmap(wallPaperFile);
                        Uri uri = Uri.fromFile(new File(wallPaperFile));
                        Uri out_put_uri = Uri.fromFile(new File(tempFile_output));
                        // Same crop request as the camera path, and its result is handled by the
                        // REQUEST_CROP_PHOTO branch.
                        Intent i = new Intent("com.android.camera.action.CROP");
                        i.setDataAndType(uri, "image/*");
                        i.putExtra("crop", "true");
                        i.putExtra("aspectX", aspectX);
                        i.putExtra("aspectY", aspectY);
                        i.putExtra("scale", true);
                        i.putExtra("return-data", false);
                        i.putExtra("output", out_put_uri);
                        i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        startActivityForResult(i, REQUEST_CROP_PHOTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustemToast.showToast(context, context.getResources().getString(R.string.m04_hint_deal_img_fail));
                    }
                }
            }
        }
    }


    /**
     * The rebuild is posted as a UI event, not run here, so it happens in the handler callback.
     */
    @Override
    public void notifyAppsChange() {
        Log.info(TAG, "notifyAppsChange");
        sendUIEvent(REFRESH_DESK);
    }

    /**
     * The app id goes in as the message object, and the REFRESH_APP branch uses it to find the
     * single cell.
     */
    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : " + appId);
        sendUIEvent(REFRESH_APP, appId);
    }


    /**
     * Unregisters both observers and only the receivers that were created.
     */
    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(appChangeObserver);

        if(localReceiver != null){
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

        if(innerRecevier != null){
            context.unregisterReceiver(innerRecevier);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }




    /**
     * The person icon opens the same settings screen as the setting icon.
     */
    void initListener() {
        personIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Font style 0, 1 or 2 chooses growing icon and title sizes. Any other value keeps the current
     * fields, which on the first call are icon 50, title padding 20 and title size 0.
     */
    void initAppSize(){
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0: //小
                APP_ICON_VIEW_SIZE = 40;
                appTitleSize = 14;
                minHorizontalSpace = 36;
                appVerticalSpace = 15;
                titleTopPadding = 7;
                break;
            case 1: //中
                APP_ICON_VIEW_SIZE = 43;
                appTitleSize = 16;
                minHorizontalSpace = 32;
                appVerticalSpace = 15;
                titleTopPadding = 7;
                break;
            case 2: //大
                APP_ICON_VIEW_SIZE = 46;
                appTitleSize = 18;
                minHorizontalSpace = 24;
                appVerticalSpace = 20;
                titleTopPadding = 7;
                break;
            default:
                break;
        }
    }

    /**
     * Appends the app to its category's list and creates the list the first time a name is seen;
     * duplicates are kept.
     */
    private void addCateGoryAppList(String categroyName, App app){
        ArrayList<App> list = categoryAppMap.get(categroyName);
        if(list == null){
            list = new ArrayList<App>();
            list.add(app);
            categoryAppMap.put(categroyName,list);
        }else{
            list.add(app);
            categoryAppMap.put(categroyName,list);
        }
    }
}
