/*
 * Keeps the pad workspace's favourite-app tiles and its sidebar red badge in step with AppModule.
 * AppModule observer callbacks are turned into messages on the UI handler, which finds each tile
 * by app id to update download progress, status and enabled state. initAppView fills
 * appViewCacheMap and appViewList together and lays the tiles out in rows, and clearCache empties
 * both. Local and global broadcasts switch on edit mode, remove favourites, clear the tile cache,
 * and send a chosen picture to the system cropper as wallpaper. Receivers and observers registered
 * in addNesseryEventListener and onInstanceCreate are removed together in
 * removeNesseryEventListener.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.lorretec.eweixin.portalUIPad.base.MainUIController;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIconAndTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Acts as an AppObserver itself: a change to the whole app list posts REFRESH_DESK and a change to
 * one app posts REFRESH_APP, so tile work always runs in the UI handler callback.
 */
public class PadWorkSpaceFragment extends BaseFragment implements AppObserver{
	ImageView settingIcon;
	ImageView personIconView;
	InnerRecevier innerRecevier;
	private String TAG = "PadWorkSpaceFragment";
	private String TAG_LOG = "AdModule";

	String res_str_take_camera;
	String res_str_get_pic_from_ablum;
	String res_str_cancel;
	String res_str_choose_pic_hint;

    /**
     * Message codes for uiHandler. UPDATE_PROGRESS carries "appId" and "progress" in its Bundle;
     * FINISH_DOWNLOAD, ERROR_WHEN_DOWNLOAD, STOP_DOWNLOAD and REFRESH_APP carry the app id as
     * msg.obj.
     */
    public static final int UPDATE_PROGRESS = 10001;
    public static final int FINISH_DOWNLOAD = 10002;
    public static final int ERROR_WHEN_DOWNLOAD = 10003;
    public static final int STOP_DOWNLOAD = 10004;
    public static final int REFRESH_DESK = 10005;
    public static final int REFRESH_APP = 10006;

    public static final int REFRESH_CONTACTOR_ICON = 10007;

    /**
     * Set in initAppView as (screen width minus sidebar width) divided by the tile width. The grid
     * code divides by it, so the usable width must hold at least one tile.
     */
    private int COLUMNS_COUNT;

	private final int MAX_DISTANCE_FOR_CLICK = 50;


	/**
	 * Tile size in pixels, converted from 54dp high and 310dp wide in initCustomView.
	 */
	private int APP_ICON_VIEW_SIZE_HIGHT;
	private int APP_ICON_VIEW_SIZE_WIGHT;

    /**
     * Both collections hold the same tile views: the map is keyed by app id for handler lookups,
     * and the list keeps display order for layout and edit mode. They are filled and cleared
     * together.
     */
    Map<String, PadAppIconAndTitle> appViewCacheMap;
    ArrayList<PadAppIconAndTitle> appViewList;

	private ArrayList<App> appList;
	InnerLocalReceiver localReceiver;
    private LinearLayout containor;


    private boolean   photo_meeting_limit;
    AppObserver appChangeObserver;
    private LinearLayout childLinearLayout;
    Handler appChangeHandler;

    /**
     * REQUEST_CROP_PHOTO is the request code used when the picked wallpaper is sent to the
     * cropper.
     */
    public static final int REQUEST_MASK = 12345;
    public static final int REQUEST_SELECT_PICTURE = 12346;
    public static final int REQUEST_TAKE_PHOTO = 12347;
    public static final int REQUEST_CROP_PHOTO = 12348;
    public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;
    /**
     * Aspect ratio passed to the crop intent as "aspectX" and "aspectY".
     */
    int aspectX;
    int aspectY;
    LinearLayout workSpaceContaintor;
    LinearLayout pageIndexLine;
    LinearLayout workSpaceMainLayout;
    LinearLayout wallpaper;
    LinearLayout workspaceWallPaper;

    private int downX;
    private int downY;
    private int[] imageResIDs;
    private MyGallery gallary;
    private LinearLayout viewcircle;
    private ImageView one_imageView_layout;
    private View pad_workspace_main_view;
    private ScrollView scrol;
    PadAdView padview;
    private PadAdView padview2;
    /**
     * Destination of the picked picture. The crop intent reads from and writes to this same file.
     */
    String wallPaperFile = "";

    private WorkSpaceContainer container;
    @Override
    protected void loadResStr() {
        // Localized strings are read once here so later code can use the fields without touching
        // resources.
        res_str_take_camera = context.getResources().getString(R.string.m04_take_camera);
        res_str_cancel = context.getResources().getString(R.string.m04_cancel);
        res_str_get_pic_from_ablum = context.getResources().getString(R.string.m04_get_pic_from_ablum);
        res_str_choose_pic_hint = context.getResources().getString(R.string.m04_choose_pic_hint);
    }

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        // The badge shows when the workspace has a new app or a non-zero news count;
        // checkWorkSpaceNewsCount and the handler below use the same test.
        boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
        controller.showRedIcon(id, showFlag);
        // AppModule may call this observer from any thread, so it only posts a message. The badge
        // itself is updated on the thread that owns appChangeHandler.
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
        // Re-evaluates the red badge whenever the app list reports a change
        appChangeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
                Log.error(PadWorkSpaceFragment.this.TAG, "onInstanceCreate 走了 = " + "收到通知后,,showFlag = " + showFlag);
                PadWorkSpaceFragment.this.controller.showRedIcon(PadWorkSpaceFragment.this.id, showFlag);
            }
        };
        // Removed again in removeNesseryEventListener, alongside the fragment's own observer
        // registration.
        AppModule.getInstance().addAppObserver(appChangeObserver);
    }
    @Override
    public View initCustomView() {
        // Tile sizes and empty caches are set before the container is built, so initAppView can
        // later reuse them.
        APP_ICON_VIEW_SIZE_HIGHT = AndroidUtil.dip2px(context, 54);
        appViewCacheMap = new HashMap<String, PadAppIconAndTitle>();
        appViewList = new ArrayList<PadAppIconAndTitle>();
        APP_ICON_VIEW_SIZE_WIGHT = AndroidUtil.dip2px(context, 310);

        String[] menuStrs = new String[]{
                res_str_take_camera,res_str_get_pic_from_ablum, res_str_cancel};

        // The host context must be an Activity, or this cast throws.
        container=new WorkSpaceContainer((Activity) context);
        container.onCreate();
        return container.getView();


    }

    /**
     * Loads ad records from the database. A null list skips the ad view, while an empty list is
     * still passed to runAd. The PadAdView is created once and reused on later calls.
     */
    private void checkisShowAd(){
        ArrayList<AdInfo> adinfoList = AdModule.getInstance().getAdinfoFromDao();
        Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = " + (adinfoList == null ? 0 : adinfoList.size()));
        if(adinfoList!=null){
            if(padview2 == null){
                padview2 = new PadAdView(context,viewcircle, gallary,one_imageView_layout);
            }
            padview2.runAd(adinfoList);
        }
    }
    private void initUI() {
        ListView mAppMsgListView=(ListView)pad_workspace_main_view.findViewById(R.id.app_msg_listview);
        LinearLayout appContainer=(LinearLayout)pad_workspace_main_view.findViewById(R.id.pad_app_containor);
        mAppMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Rebuilds the tile grid: one tile per workspace favourite app plus a trailing add tile, each
     * registered in both caches, then laid out in rows inside containor.
     */
    private void initAppView(){
        checkWorkSpaceNewsCount();
        boolean bFlag = false;
        appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
        // Only the first app in the list can get setFirstApp(true), and only when it is installed
        // and needs no update. In any other case the first app keeps its previous flag, and every
        // later app is set to false.
        for (App appInfo : appList) {
            if(!bFlag){
                bFlag = true;
                if(appInfo.getAppStatus()!= App.AppStatus.NOT_INSTALL && appInfo.getAppStatus()!= App.AppStatus.NEW_VERSION){
                    appInfo.setFirstApp(true);
                }
            }else{
                appInfo.setFirstApp(false);
            }
            // The tile gets uiHandler so it can post messages back to the callback in
            // getUIHandlerCallBack.
            PadAppIconAndTitle appView = new PadAppIconAndTitle(context, null, appInfo, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);

            appView.setHandler(uiHandler);
            appViewCacheMap.put(appInfo.getAppId(), appView);
            appViewList.add(appView);

            // Apps that are not installed or have a new version get their transfer callback
            // restored, so progress messages can reach this tile.
            if(appInfo.getAppStatus()== App.AppStatus.NOT_INSTALL || appInfo.getAppStatus()== App.AppStatus.NEW_VERSION){
                // With forced update on and the device on Wi-Fi, the tile stays disabled until
                // FINISH_DOWNLOAD, ERROR_WHEN_DOWNLOAD or STOP_DOWNLOAD enables it again.
                boolean isForceUpdatewifi = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);
                if(isForceUpdatewifi && NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI){
                    appView.setEnabled(false);
                }
                // The net type passed here is always WIFI, whatever the device's current network.
                TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
                appViewCacheMap.get(appInfo.getAppId()).reCoverTransferCallBack(netType);
            }
        }
        // Trailing tile used to add favourite apps
        App appInfo = new App();
        appInfo.setAppId("special");
        String_i18n appName_i18n = new String_i18n();
        appName_i18n.setValue(LanguageManager.getInstance().getCurrLanguage(), context.getResources().getString(R.string.m04_btn_add_fav_app));
        appInfo.setAppName(appName_i18n);
        appInfo.setAppStatus(App.AppStatus.NORMAL);
        appInfo.setType(1);
        PadAppIconAndTitle appView = new PadAppIconAndTitle(context, null, appInfo, APP_ICON_VIEW_SIZE_WIGHT, APP_ICON_VIEW_SIZE_HIGHT);
        appView.setHandler(uiHandler);
        appViewCacheMap.put(appInfo.getAppId(), appView);
        appViewList.add(appView);

        // Includes the add tile, so appCount is at least 1 and the size lookup below always runs.
        int appCount = appList.size() +1;


        containor.removeAllViews();

        int appWidth=0;
        int appHeight=0;
        if(appCount>0){
            // Every tile is given the first tile's measured size.
            appWidth = appViewList.get(0).getViewWidth();
            appHeight = appViewList.get(0).getViewHeight();
        }
       
        int width=AndroidUtil.getScreenWidth(context);
        // Example: screen 2048 px, sidebar 160 px, tile width 620 px (310dp at density 2) gives
        // (2048-160)/620 = 3 columns.
        COLUMNS_COUNT=(AndroidUtil.getScreenWidth(context)-controller.getSideBarWidth())/APP_ICON_VIEW_SIZE_WIGHT;
        Log.error(TAG,"COLUMNS_COUNT = "+COLUMNS_COUNT);
        getActivity().getWindow().findViewById(android.R.id.content);

        Log.error(TAG, "screenwidth =" + width + ",appWidth " + appWidth + "controller.getSideBarWidth() = " + controller.getSideBarWidth());
        // Spread the remaining horizontal space evenly between the columns
        int weightpadding=(width-controller.getSideBarWidth()-COLUMNS_COUNT*appWidth)/(COLUMNS_COUNT+1);
        Log.error(TAG,"weightpadding ="+weightpadding);
        // Each tile gets weightpadding as its right margin, and each row gets it as its left
        // margin. With 3 columns of 620 px that leaves four gaps: (2048-160-1860)/4 = 7 px each.
        LinearLayout.LayoutParams tileParams=new LinearLayout.LayoutParams(appWidth,appHeight);
        tileParams.rightMargin=weightpadding;
        tileParams.topMargin = AndroidUtil.dip2px(context,30);
        // Tiles in the last row also get a 30dp bottom margin, so the grid ends with space below
        // it.
        LinearLayout.LayoutParams lastRowTileParams=new LinearLayout.LayoutParams(appWidth,appHeight);
        lastRowTileParams.rightMargin=weightpadding;
        lastRowTileParams.topMargin = AndroidUtil.dip2px(context,30);
        lastRowTileParams.bottomMargin = AndroidUtil.dip2px(context,30);

        // One params object is shared by every row, and each tile params object by every tile of
        // its kind.
        LinearLayout.LayoutParams rowParams=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        childLinearLayout=new LinearLayout(context);
        rowParams.leftMargin=weightpadding;
        childLinearLayout.setLayoutParams(rowParams);
        // raw is the row count, rounded up. It drops by one each time a row fills, so tiles added
        // while raw is 1 are in the last row. Example: 7 tiles, 3 columns gives raw 3; after two
        // full rows raw is 1, so tile 7 gets lastRowTileParams.
        int raw=appCount/COLUMNS_COUNT;
        boolean isDivisible=true;
        if (appCount%COLUMNS_COUNT!=0){
            raw+=1;
            isDivisible=false;
        }
        for (PadAppIconAndTitle app:appViewList){
            if (raw==1){
                app.setLayoutParams(lastRowTileParams);
            }else{
                app.setLayoutParams(tileParams);
            }
            childLinearLayout.addView(app);
            if (childLinearLayout.getChildCount()==COLUMNS_COUNT){
                raw--;
                containor.addView(childLinearLayout);
                childLinearLayout=null;
                childLinearLayout=new LinearLayout(context);
                childLinearLayout.setLayoutParams(rowParams);
            }
        }
        // When the count divides evenly, the last full row was already added and the fresh empty
        // row is dropped. Otherwise the partly filled row still has to be added.
        if (isDivisible){
            childLinearLayout=null;
        }else{
            containor.addView(childLinearLayout);
        }
        // Newly built tiles take on the current edit mode.
        refreshDeskEditMode();
    }

    /**
     * Set to true by the desk_edit_mode_change broadcast, then pushed to each tile by
     * refreshDeskEditMode.
     */
    boolean isEidtMode = false;
    void refreshDeskEditMode(){
        for (PadAppIconAndTitle app : appViewList) {
            app.setEditMode(isEidtMode);
        }
    }
	@Override
	public Handler.Callback getUIHandlerCallBack() {
		return new Handler.Callback(){
			@Override
			public boolean handleMessage(android.os.Message msg) {
                if(msg.what == UPDATE_PROGRESS){
					Bundle bundle = msg.getData();
					String appId = bundle.getString("appId");
					int progress = bundle.getInt("progress");
                    PadAppIconAndTitle appView = appViewCacheMap.get(appId);
					if(appView != null){
						appView.reFreshProgressBar(progress);
					}				
				}else if(msg.what == FINISH_DOWNLOAD){
					String appId = (String) msg.obj;
                    PadAppIconAndTitle appView = appViewCacheMap.get(appId);
					if(appView != null){
                        App app = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);
					}
				}else if(msg.what == ERROR_WHEN_DOWNLOAD){
					String appId = (String) msg.obj;
                    PadAppIconAndTitle appView = appViewCacheMap.get(appId);
					if(appView != null){
                        App app = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);
					}
				}else if(msg.what == STOP_DOWNLOAD){
					String appId = (String) msg.obj;
                    PadAppIconAndTitle appView = appViewCacheMap.get(appId);
					if(appView != null){
                        App app = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);
                        appView.setEnabled(true);
					}
			    }else if(msg.what == REFRESH_DESK){
                    lastPageIndex = 0;
                    clearCache();
			    }else if(msg.what == REFRESH_APP){
					String appId = (String) msg.obj;
                    PadAppIconAndTitle appView = appViewCacheMap.get(appId);
					if(appView != null){
						appView.reFresh(AppModule.getInstance().getApp(appId));
					}
                    checkWorkSpaceNewsCount();
			    }
				else if(msg.what==REFRESH_CONTACTOR_ICON){
                }
				return true;
			}
		};
	}

    @Override
    public void addNesseryEventListener() {
        // This fragment and appChangeObserver are separate observers, and both are removed in
        // removeNesseryEventListener.
        AppModule.getInstance().addAppObserver(this);
        // The edit, delete, favourite, picture and download actions arrive through
        // localBroadcastManager. The contact-icon and client-version actions use a global receiver
        // on context, so each must be unregistered through the same channel.
        localReceiver = new InnerLocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.desk_edit_mode_change");
        filter.addAction("cn.com.cyrotor.learning.delete_user_fequent_app");
        filter.addAction("kk.favapp.change");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_market_download_over");
        filter.addAction("kk.send_workspace_ad_download_over");
        localBroadcastManager.registerReceiver(localReceiver, filter);

        innerRecevier = new InnerRecevier();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        context.registerReceiver(innerRecevier, filter1);
    }

    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(appChangeObserver);
        // The null checks let removal run even if registration never happened.
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        if (innerRecevier != null) {
            context.unregisterReceiver(innerRecevier);
        }
    }

    @Override
    public void notifyAppsChange() {
        Log.info(TAG, "notifyAppsChange");
        sendUIEvent(REFRESH_DESK);
    }

    @Override
    public void notifyAppChange(String appId) {
        Log.info(TAG, "notifyAppChange appId : " + appId);
        sendUIEvent(REFRESH_APP, appId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onShow() {
        super.onShow();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the badge check is swallowed so that resume still completes.
        try {
            checkWorkSpaceNewsCount();
        }catch (Exception e){
        }

    }


    @Override
    public void onInteractActive(boolean isActive) {
        super.onInteractActive(isActive);
        if(isActive) {
            // The badge refresh runs off the calling thread, so that thread does not wait for it.
            new Thread(){
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();

            // The container exists only after initCustomView has run.
            if(container!=null){
                container.onResume();
            }
        }
    }
    private void checkWorkSpaceNewsCount() {
        boolean showFlag = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0;
        Log.error(TAG, " showFlag = " + showFlag);
        controller.showRedIcon(id, showFlag);
    }
    int lastPageIndex = 0;
    /**
     * Drops the fragment's references to the tiles but does not remove them from containor.
     */
    private void clearCache() {
        appViewCacheMap.clear();
        appViewList.clear();
    }

    /**
     * Handles local broadcasts for edit mode, favourite changes, downloads finishing and picked
     * pictures.
     */
    class InnerLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Edit mode starts only if at least one favourite is not force-favourite. If every app
            // is fixed, or the list is empty, a toast is shown instead. It uses the list loaded by
            // initAppView when there is one, and otherwise asks AppModule.
            if ("cn.com.cyrotor.learning.desk_edit_mode_change".equals(intent.getAction())) {
                boolean isAllForceApp = true;
                ArrayList<App> favApps = appList != null ? appList : AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
                for (App app:favApps){
                    if(!app.isForceFavorite()){
                        isAllForceApp = false;
                        break;
                    }
                }
                if(isAllForceApp){
                    CustemToast.showToast(context,context.getResources().getString(R.string.m04_hint_all_fix_app));
                    return;
                }else{
                    isEidtMode = true;
                    refreshDeskEditMode();
                }
            } else if ("cn.com.cyrotor.learning.delete_user_fequent_app".equals(intent.getAction())) {
                // The favourite is removed in AppModule first, and then the stale tiles are
                // dropped.
                String appId = intent.getStringExtra("cn.com.cyrotor.learning.delete_user_fequent_app_appid");
                AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
                clearCache();
            }else if ("kk.favapp.change".equals(intent.getAction())) {
                Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
                lastPageIndex = 0;
                clearCache();
            }else if ("kk.send_market_download_over".equals(intent.getAction())) {
                Log.error(TAG, "营销主题下载成功，更新页面");
                clearCache();
            }else if ("kk.send_workspace_ad_download_over".equals(intent.getAction())) {
                Log.error(TAG, "工作台背景下载成功，更新页面");
            }
            else if(intent.getAction().equals("kk.send_multi_pics")){
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if (requestCode != null && requestCode.equals(TAG)) {
                    ArrayList<String> selectedPics = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    if (selectedPics.size() == 0)
                        return;
                    String picPath = selectedPics.get(0);
                    // Copy the chosen picture to the wallpaper file and hand it to the system cropper
                    try {
                        // The copy overwrites wallPaperFile. Because the crop output points at the
                        // same uri, the cropped image replaces the copy. Any failure in copying or
                        // launching shows the image-processing toast.
                        FileUtils.copyFile(new File(picPath), new File(wallPaperFile), true);
                        Uri uri = Uri.fromFile(new File(wallPaperFile));
                        Intent i = new Intent("com.android.camera.action.CROP");
                        i.setDataAndType(uri, "image/*");
                        i.putExtra("crop", "true");
                        i.putExtra("aspectX", aspectX);
                        i.putExtra("aspectY", aspectY);
                        i.putExtra("scale", true);
                        i.putExtra("return-data", false);
                        i.putExtra("output", uri);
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

    /**
     * Handles global broadcasts for the contact icon and new client version.
     */
    class InnerRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
                // A missing extra reads as 0. The message is only sent when the id matches the
                // current user.
                int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
                if (userID == UserManager.getInstance().getCurrUserID()) {
                    Message msg = uiHandler.obtainMessage();
                    msg.what = REFRESH_CONTACTOR_ICON;
                    msg.arg1 = userID;
                    uiHandler.sendMessage(msg);
                }
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")){
                // The unread background is set only when settingIcon is present and
                // ClientUpdateModule reports that an update is needed.
                if(settingIcon != null && ClientUpdateModule.getInstance().checkNeedUpdateClient()){
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                }
            }

        }

    }
}
