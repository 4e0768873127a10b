/*
 * Builds a pad workspace screen with an ad gallery above a grid of the user's favourite workspace
 * apps and an extra "add" tile, and keeps both current. initCustomView inflates the layout and
 * shows stored ads, then initAppView creates one icon view per app, caches them by app id and
 * places them in rows sized to the screen width minus the sidebar. App module callbacks and
 * broadcasts either rebuild the whole grid, by calling clearCache and then initAppView, or become
 * UI handler messages that update one cached icon's progress, status or enabled state. A red badge
 * on the controller follows new apps or unread app news, and a tap that is not a drag leaves desk
 * edit mode.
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
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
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
 * Observes app changes twice: through itself, whose callbacks rebuild or refresh icons, and
 * through appChangeObserver, which only updates the red badge.
 */
public class PadWorkSpaceFragment_old extends BaseFragment implements AppObserver {

	private String TAG="PadWorkSpaceFragment";
	
	/**
	 * Pixel tolerance on either axis between touch down and up; a larger movement counts as a
	 * scroll rather than a tap.
	 */
	private final int MAX_DISTANCE_FOR_CLICK = 50;
	
	private String TAG_LOG = "AdModule";
	
	/**
	 * Values of msg.what handled by the callback from getUIHandlerCallBack; the download codes
	 * carry the app id in msg.obj, and UPDATE_PROGRESS carries it in a Bundle.
	 */
	public static final int UPDATE_PROGRESS = 10001;
	public static final int FINISH_DOWNLOAD = 10002;
	public static final int ERROR_WHEN_DOWNLOAD = 10003;
	public static final int STOP_DOWNLOAD = 10004;
	public static final int REFRESH_DESK = 10005;
	public static final int REFRESH_APP = 10006;
	public static final int REFRESH_CONTACTOR_ICON = 10007;
	
	private View pad_workspace_main_view;
	PadAdView padview;// 广告条
	// 背景
	LinearLayout workspaceWallPaper;
	
	
	LinearLayout wallpaper;
	
	ImageView personIconView;
	LinearLayout workSpaceMainLayout;
	
	private LinearLayout containor ;
	LinearLayout workSpaceContaintor;
	ImageView settingIcon;
	LinearLayout pageIndexLine;
	private int[] imageResIDs;
	/** 上下滑动的scroll容器 **/
	private ScrollView scrol;
	private PadAdView padview2;
	InnerLocalReceiver localReceiver;
	
	/**一般广播***/
	InnerRecevier innerRecevier;
	
	
	/**
	 * Request codes for startActivityForResult; of these, the picture-selection broadcast path
	 * launches the crop activity with REQUEST_CROP_PHOTO.
	 */
	public static final int REQUEST_MASK = 12345;
	public static final int REQUEST_SELECT_PICTURE = 12346;
	public static final int REQUEST_TAKE_PHOTO = 12347;
	  
	private int COLUMNS_COUNT ;//程序图标列数
	
    private boolean photo_meeting_limit;
	  
	public static final int REQUEST_CROP_PHOTO = 12348;
	public static final int REQUEST_MODIFY_FAVOURITE_APP = 12349;

	// 资源文件
	String res_str_take_camera;
	String res_str_cancel;
	String res_str_get_pic_from_ablum;
	String res_str_choose_pic_hint;
	
	
	private int APP_ICON_VIEW_SIZE_WIGHT;
	
	private int APP_ICON_VIEW_SIZE_HIGHT;
	
	private ArrayList<App> appList;
	
	/**
	 * Maps app id to its icon view so download and refresh messages can reach a single icon;
	 * appViewList holds the same views in display order.
	 */
	Map<String, PadAppIconAndTitle> appViewCacheMap;
	ArrayList<PadAppIconAndTitle> appViewList;
	
    private LinearLayout childLinearLayout;//每个基本的单元都是一个行，记录每个行
    
    private ImageView one_imageView_layout;
   
    private LinearLayout viewcircle;
    private MyGallery gallary;
    
    private int downX;
    private int downY;
    
    int aspectX;
    int aspectY;
    
    String wallPaperFile = "";
    int lastPageIndex = 0;
    /**
     * Set by the desk_edit_mode_change broadcast and cleared by a plain tap on the scroll
     * container; refreshDeskEditMode pushes it to every icon.
     */
    boolean isEidtMode = false;
	
	@Override
	protected void loadResStr() {
		// 资源文件
		res_str_take_camera =context.getResources().getString(R.string.m04_take_camera);
		res_str_cancel =context.getResources().getString(R.string.m04_cancel);
		res_str_get_pic_from_ablum =context.getResources().getString(R.string.m04_get_pic_from_ablum);
		res_str_choose_pic_hint =context.getResources().getString(R.string.m04_choose_pic_hint);
	}

	@Override
	public void onInstanceCreate(MainUIController controller) {
		super.onInstanceCreate(controller);
		// The badge shows when the workspace has a new app or a nonzero app news count, the same
		// test used in checkWorkSpaceNewsCount.
		boolean z = (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) || ((AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0));
		controller.showRedIcon(id, z);
		appChangeObserver=new AppObserver(){
			@Override
			public void notifyAppsChange() {
				// Observer callbacks may arrive on any thread, so they only post an empty message
				// and the badge is updated from the handler's thread.
				appChangeHandler.sendEmptyMessage(0);
			}

			@Override
			public void notifyAppChange(String appId) {
				appChangeHandler.sendEmptyMessage(0);
			}};
		// Handler created with no looper argument, so it runs on the looper of the thread calling
		// onInstanceCreate.
		appChangeHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// true : 红点，有新应用或者有新应用消息
				// false :没有红点
				boolean z =AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || ((AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0));
				Log.error(TAG,"onInstanceCreate 走了 = 收到通知后,,showFlag = " + z);
				PadWorkSpaceFragment_old.this.controller.showRedIcon(id, z);
			};
		};
		// Registered here rather than in addNesseryEventListener, but removed in
		// removeNesseryEventListener along with this fragment's own observer.
		AppModule.getInstance().addAppObserver(appChangeObserver);
	}

	
	 Handler appChangeHandler;
	AppObserver appChangeObserver;
	
	
	
	
	@Override
	public View initCustomView() {
		// Both sizes are converted from dp to pixels; the width is also the column width used to
		// work out COLUMNS_COUNT.
		APP_ICON_VIEW_SIZE_HIGHT =AndroidUtil.dip2px(context, 54);
		appViewCacheMap = new HashMap<String, PadAppIconAndTitle>();
		appViewList = new ArrayList<PadAppIconAndTitle>();
		APP_ICON_VIEW_SIZE_WIGHT  = AndroidUtil.dip2px(context, 310); 
		
		
		String[] dialogs = new String[] {
				res_str_take_camera,
				res_str_get_pic_from_ablum,
				res_str_cancel };

		pad_workspace_main_view = View.inflate(context, R.layout.pad_m04_workspace_fragment_old, null);
		
		// 中上部分
		
		gallary= (MyGallery) pad_workspace_main_view.findViewById(R.id.pad_ad_gallery);
		containor = (LinearLayout)pad_workspace_main_view.findViewById(R.id.pad_containor);
		scrol = (ScrollView) pad_workspace_main_view
				.findViewById(R.id.pad_scroll_containor);
		one_imageView_layout=(ImageView)pad_workspace_main_view.findViewById(R.id.one_image_layout);
	    viewcircle=(LinearLayout)pad_workspace_main_view.findViewById(R.id.pad_view_ciecle);
	    //首先检测要不要显示广告了~
	    checkisShowAd();
	    
		initUI();
		return pad_workspace_main_view;
		  
	}
	private void checkisShowAd() {
		// Without stored ad info nothing is shown; the PadAdView is created once and reused when
		// the ad download broadcast calls this again.
		ArrayList<AdInfo> adinfo = AdModule.getInstance().getAdinfoFromDao();
		Log.error(TAG_LOG, "从数据库获取图片的数据的长度 : = " + (adinfo == null ? 0 : adinfo.size()));
		if(adinfo!=null){
			if(padview2==null){
				padview2=new PadAdView(context,viewcircle,gallary,one_imageView_layout);
			}
			padview2.runAd(adinfo);
		}
		
	}
	

	private void initUI() {
		scrol.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
							// Returns false for every event, so the ScrollView still scrolls; the
							// listener only watches for taps.
							switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = (int) event.getX();
					downY = (int) event.getY();
					break;

				case MotionEvent.ACTION_UP: {
					int mTempX_ = (int) event.getX();
					int mTempY_ = (int) event.getY();
					// Example: down at (100,100) and up at (130,170) moves 70 px vertically, more
					// than 50, so it is a scroll and edit mode stays on.
					if (Math.abs(mTempX_ - downX) > MAX_DISTANCE_FOR_CLICK
							|| Math.abs(mTempY_ - downY) > MAX_DISTANCE_FOR_CLICK) {
						// 滑动事件
						downX = 0;
						break;
					}

					if (isEidtMode) {
						isEidtMode = false;
						refreshDeskEditMode();
					}
					downX = 0;
					break;
				}
				default:
					break;
				}

				return false;
			}
		});
		
		initAppView();
	}
	
	private void initAppView() {
		// Refreshes the badge before the favourite list is read.
		checkWorkSpaceNewsCount();

		appList = AppModule.getInstance().getUserFavoriteAppsByPlace(
				App.APP_PLACE.WORKSPACE);

		boolean bFlag = false;
		// Only the first app in the list can be marked first, and only when it is installed and up
		// to date; later apps are cleared, and a first app that is not installed is left
		// unchanged.
		for (App appInfo : appList) {
			if (!bFlag) {
				bFlag = true;
				if (appInfo.getAppStatus() != App.AppStatus.NOT_INSTALL
						&& appInfo.getAppStatus() != App.AppStatus.NEW_VERSION) {
					appInfo.setFirstApp(true);
				}
			} else {
				appInfo.setFirstApp(false);
			}
			
			PadAppIconAndTitle appView = new PadAppIconAndTitle(context, null,
					appInfo, APP_ICON_VIEW_SIZE_WIGHT,APP_ICON_VIEW_SIZE_HIGHT);
			
			appView.setHandler(uiHandler);
			// Views are appended to the cache and list, so both must be cleared beforehand when
			// the grid is rebuilt; otherwise old views would be added again.
			appViewCacheMap.put(appInfo.getAppId(), appView);
			appViewList.add(appView);

			// 网络状态控制
			if (appInfo.getAppStatus() == App.AppStatus.NOT_INSTALL
					|| appInfo.getAppStatus() == App.AppStatus.NEW_VERSION) {
				// 引擎配置中的“强制应用更新”
				boolean appForceUpdate = Config.getInstance()
						.getMoudle("Engine").getBooleanItem("appForceUpdate",
								false);
				// With forced app update on, a not-installed or outdated app is disabled while on
				// WIFI. FINISH_DOWNLOAD, ERROR_WHEN_DOWNLOAD or STOP_DOWNLOAD enables it again.
				if (appForceUpdate) {
					NetType netType = NetworkUtil.getCurrentNetType(context);
					if (netType == NetType.WIFI) {
						appView.setEnabled(false);
					}
				}
				NetType netType = NetType.WIFI;
				// Restores the transfer callback of a not-installed or outdated app so an ongoing
				// download reports to this new view.
				appViewCacheMap.get(appInfo.getAppId())
						.reCoverTransferCallBack(netType);
			}
		}

		// "+"号app
		App appInfo = new App();// new 一个假装的APP
		appInfo.setAppId("special");
		String_i18n appName_i18n = new String_i18n();
		appName_i18n.setValue(LanguageManager.getInstance()
				.getCurrLanguage(), context.getResources().getString(
				R.string.m04_btn_add_fav_app));
		appInfo.setAppName(appName_i18n);
		appInfo.setAppStatus(App.AppStatus.NORMAL);
		appInfo.setType(1);

		PadAppIconAndTitle appView = new PadAppIconAndTitle(context, null,
				appInfo, APP_ICON_VIEW_SIZE_WIGHT,APP_ICON_VIEW_SIZE_HIGHT);
		
		appView.setHandler(uiHandler);
		appViewCacheMap.put(appInfo.getAppId(),appView);
		appViewList.add(appView);

		// 显示appview
		int appCount = appList.size() + 1;
		containor.removeAllViews();

		 int appWidth = 0;
         int appHeight = 0;
         if(appCount > 0){
        	 // Every cell uses the size reported by the first view.
        	 appWidth = appViewList.get(0).getViewWidth();
             appHeight = appViewList.get(0).getViewHeight();
         }
         
         
		 int width=AndroidUtil.getScreenWidth(context);
		 
		 // Integer division. Example: a 2048 px screen, a 200 px sidebar and 620 px icons give
		 // 1848 / 620 = 2 columns.
		 COLUMNS_COUNT = ( AndroidUtil.getScreenWidth(context)-controller.getSideBarWidth())/APP_ICON_VIEW_SIZE_WIGHT;
		 Log.error(TAG, "COLUMNS_COUNT = " + COLUMNS_COUNT);
		 Activity activity=getActivity();
		 Window window=activity.getWindow();
		 window.findViewById(android.R.id.content);
		 Log.error(TAG, "screenwidth =" + width + ",appWidth " + appWidth + "controller.getSideBarWidth() = " + controller.getSideBarWidth());
		 // Spreads the leftover width evenly across COLUMNS_COUNT + 1 gaps. Continuing the example
		 // with appWidth 620 gives (1848 - 1240) / 3 = 202 px, used as each row's left margin and
		 // each icon's right margin.
		 int weightpadding=(width-controller.getSideBarWidth()-COLUMNS_COUNT*appWidth)/(COLUMNS_COUNT+1);
		 Log.error(TAG, "weightpadding =" +weightpadding);
		LinearLayout.LayoutParams firstppchild=new LinearLayout.LayoutParams(appWidth, appHeight);
		firstppchild.rightMargin=weightpadding;
		firstppchild.topMargin=AndroidUtil.dip2px(context, 30);
		LinearLayout.LayoutParams ppchildend=new LinearLayout.LayoutParams(appWidth, appHeight);
		ppchildend.rightMargin=weightpadding;
		ppchildend.topMargin=AndroidUtil.dip2px(context, 30);
		ppchildend.bottomMargin=AndroidUtil.dip2px(context, 30);
		LinearLayout.LayoutParams pp=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		childLinearLayout = new LinearLayout(context);
		pp.leftMargin=weightpadding;
		childLinearLayout.setLayoutParams(pp);
		
		// Row count rounded up. Example: 4 favourites plus the add tile give 5 apps, so 5 / 2 = 2
		// rows plus one more for the remainder, 3 rows, and isDivisible is false.
		int raw=appCount/COLUMNS_COUNT;
		boolean isDivisible=true;
		if(appCount%COLUMNS_COUNT!=0){
			raw++;
			isDivisible=false;
		}
		// raw falls by one each time a row fills, so it is 1 only while filling the last row;
		// those icons get ppchildend with its bottom margin. In the 5-app example the first four
		// get firstppchild and the fifth gets ppchildend.
		for(PadAppIconAndTitle app:appViewList){
			if(raw==1){
				app.setLayoutParams(ppchildend);
			}else{
				app.setLayoutParams(firstppchild);
			}
			
			 childLinearLayout.addView(app);
			 if(childLinearLayout.getChildCount()==COLUMNS_COUNT){
				 raw--;
				 // A full row is added and a fresh row begins; all rows share the same pp params.
				 containor.addView(childLinearLayout);
				 childLinearLayout = null;
					childLinearLayout = new LinearLayout(context);
					childLinearLayout.setLayoutParams(pp);
			 }
		}
		
		// When the count divides evenly the last fresh row stays empty and is not added; otherwise
		// it holds the leftover icons and is added.
		if(isDivisible){
			childLinearLayout = null;
		}else{
			  containor.addView(childLinearLayout);
		}
		 
       // Reapplies the current edit mode to the new icons, since a rebuild replaces the views.
       refreshDeskEditMode();

	}
	
	void refreshDeskEditMode(){
		for(PadAppIconAndTitle app:appViewList){
			app.setEditMode(isEidtMode);
		}
	}
	@Override
	public Handler.Callback getUIHandlerCallBack() {
		return new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == UPDATE_PROGRESS) {
					Bundle bundle = msg.getData();
					String appId = bundle.getString("appId");
					int progress = bundle.getInt("progress");
					PadAppIconAndTitle appView = appViewCacheMap
							.get(appId);
					if(appView!=null){
						appView.reFreshProgressBar(progress);
					}

				} else if (msg.what == FINISH_DOWNLOAD) {
					String appId = (String) msg.obj;
					PadAppIconAndTitle appView = appViewCacheMap
							.get(appId);
					if (appView != null) {
						App app = AppModule.getInstance().getApp(appId);
						// The status comes back from AppModule so the icon matches the app's state
						// after the transfer, and -1 clears the progress bar; ERROR_WHEN_DOWNLOAD
						// and STOP_DOWNLOAD do the same.
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);

						// Enables the icon again in case it was disabled while the app was not
						// installed or outdated.
						appView.setEnabled(true);
					}
				} else if (msg.what == ERROR_WHEN_DOWNLOAD) {
					String appId = (String) msg.obj;
					PadAppIconAndTitle appView = appViewCacheMap
							.get(appId);
					if (appView != null) {
						App app = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);
						appView.setEnabled(true);
					}
				} else if (msg.what == STOP_DOWNLOAD) {
					String appId = (String) msg.obj;
					PadAppIconAndTitle appView = appViewCacheMap
							.get(appId);
					if (appView != null) {
						App app = AppModule.getInstance().getApp(appId);
						appView.reFreshStatusIcon(app.getAppStatus());
						appView.reFreshProgressBar(-1);
						appView.setEnabled(true);
					}
				} else if (msg.what == REFRESH_DESK) {// 重新刷新整个workSpace UI
					lastPageIndex = 0;
					clearCache();
					initAppView();
				} else if (msg.what == REFRESH_APP) {
					String appId = (String) msg.obj;
					PadAppIconAndTitle appView = appViewCacheMap
							.get(appId);
					if (appView != null) {
						// Only the one icon is redrawn, with fresh app data; the badge is checked
						// again because that app's news count may have changed.
						appView.reFresh(AppModule.getInstance().getApp(appId));
					}
					checkWorkSpaceNewsCount();
				}else if(msg.what == REFRESH_CONTACTOR_ICON){//头像更换刷新
				}

				// Returns true for every code, so unknown messages are consumed too.
				return true;
			}
		};
	}

	@Override
	public void addNesseryEventListener() {
		/** appStatus变化的监听器 **/
		AppModule.getInstance().addAppObserver(this);

		// In-app actions go through the local broadcast manager; contact-icon and client-version
		// broadcasts use a context-level receiver registered below.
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
		//软件更新。
		filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
		context.registerReceiver(innerRecevier, filter1);  
		
	}

	@Override
	public void removeNesseryEventListener() {

		AppModule.getInstance().removeAppObserver(this);
		AppModule.getInstance().removeAppObserver(appChangeObserver);
		if (localReceiver != null) {
			localBroadcastManager.unregisterReceiver(localReceiver);
		}
		if(innerRecevier!=null){
			context.unregisterReceiver(innerRecevier);
		}

	}

	@Override
	public void notifyAppsChange() {
		Log.info(TAG, "notifyAppsChange");
		// Any change to the app set rebuilds the whole grid through the UI handler.
		sendUIEvent(REFRESH_DESK);
	}

	@Override
	public void notifyAppChange(String appId) {
		Log.info(TAG, "notifyAppChange appId : " + appId);
		// A single app change only refreshes that app's icon.
		sendUIEvent(REFRESH_APP, appId);
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// 内部广播
	class InnerLocalReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 进入编辑桌面模式
			if ("cn.com.cyrotor.learning.desk_edit_mode_change".equals(intent.getAction())) {
				// Edit mode is refused when every favourite is forced; an empty appList also
				// leaves this true and shows the toast.
				boolean isAllForceApp = true;
				for (App app : appList) {
					if (!app.isForceFavorite()) {
						isAllForceApp = false;
						break;
					}
				}
				if (isAllForceApp) {
					CustemToast.showToast(context,
							context.getResources().getString(
									R.string.m04_hint_all_fix_app));
					return;
				}

				isEidtMode = true;
				refreshDeskEditMode();
			} else if ("cn.com.cyrotor.learning.delete_user_fequent_app".equals(intent.getAction())) {
				String appId = intent
						.getStringExtra("cn.com.cyrotor.learning.delete_user_fequent_app_appid");
				// Removes the favourite first, so the rebuild below reads the reduced list.
				AppModule.getInstance().removeFavoriteAppInPlace(appId,
						App.APP_PLACE.WORKSPACE);
				clearCache();
				initAppView();
			} else if ("kk.favapp.change".equals(intent.getAction())) {
				Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
				lastPageIndex = 0;
				clearCache();
				initAppView();
			} else if("kk.send_market_download_over".equals(intent.getAction())){//营销主题下载成功，更新页面
				Log.error(TAG, "营销主题下载成功，更新页面");
				clearCache();
				initAppView();
			} else if("kk.send_workspace_ad_download_over".equals(intent.getAction())){//工作台背景下载成功，更新页面
				Log.error(TAG, "工作台背景下载成功，更新页面");
				checkisShowAd();
			}else if (intent.getAction().equals(
					"kk.send_multi_pics")) {
				
				String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
				// Ignores picture results meant for others; only a request code equal to TAG
				// ("PadWorkSpaceFragment") is handled.
				if(requestCode==null||!requestCode.equals(TAG)){
					return;
				}
				// 选取的图片
				
				ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
				if(arrayList.size()!=0){//选择之后做修改
					// Only the first selected picture is used; it is copied over wallPaperFile and
					// then cropped in place, since the crop output uri is the same file.
					String srcPath = arrayList.get(0);
					try {
						//将选中的图片复制到wallPaperFile中
						FileUtils.copyFile(new File(srcPath),
								new File(wallPaperFile), true);
						
						Uri uri = Uri.fromFile(new File(wallPaperFile));
						Intent i = new Intent("com.android.camera.action.CROP");
						i.setDataAndType(uri, "image/*");
						i.putExtra("crop", "true");
						// The crop box ratio comes from the aspectX and aspectY fields as they
						// stand when the broadcast arrives.
						i.putExtra("aspectX", aspectX);
						i.putExtra("aspectY", aspectY);
						i.putExtra("scale", true);
						i.putExtra("return-data", false);
						i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
						i.putExtra("outputFormat", "JPEG");
						startActivityForResult(i, REQUEST_CROP_PHOTO);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	@Override
	public void onShow() {
		super.onShow();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Exceptions from the badge check are swallowed so resuming does not fail.
		try {
			checkWorkSpaceNewsCount();
		} catch (Exception e) {
		}
		
	}

	@Override
	public void onInteractActive(boolean active) {
		super.onInteractActive(active);
		if (active) {
			// The badge refresh runs off the UI thread each time the fragment becomes active;
			// results reach the badge through the app observers.
			new Thread() {
				@Override
				public void run() {
					AppModule.getInstance().refreshAllAppBadge();
				}
			}.start();
		}
	}

	/**
	 * 检查是出现存在新应用或者新的app消息 ，用于统计并显示小红点
	 */
	private void checkWorkSpaceNewsCount() {
		// true : 红点，有新应用或者有新应用消息
		// false :没有红点
		boolean showFlag = (AppModule.getInstance().hasNewApp(
				App.APP_PLACE.WORKSPACE) || (AppModule.getInstance()
				.getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) != 0));
		Log.error(TAG," showFlag = " + showFlag);
		// Updates this fragment's entry in the controller, identified by id.
		controller.showRedIcon(id, showFlag);
	}

	private void clearCache(){
		// Clears only the cache and list; initAppView removes the old rows from the container
		// itself.
		appViewCacheMap.clear();
		appViewList.clear();
	}
	
	class InnerRecevier extends BroadcastReceiver{

		@Override
		public void onReceive(android.content.Context context,
				android.content.Intent intent) {

			if ("cn.com.cyrotor.learning.eweixin.contactorIconChange"
					.equals(intent.getAction())) {
				// Defaults to 0 when the extra is absent, and only the current user's own contact
				// icon triggers REFRESH_CONTACTOR_ICON.
				int userID = intent.getIntExtra(
						"eweixin.contactorIconChange.contactorID", 0);
				//头像改成自己的时候，才去更改主页面的自己的头像
				if(userID==UserManager.getInstance().getCurrUserID()){
					Message msg = uiHandler.obtainMessage();
					msg.what=REFRESH_CONTACTOR_ICON;
					msg.arg1 = userID;
					uiHandler.sendMessage(msg);
				}
			}
			//检查是否需要更新
			else if(intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")){
				// The settings icon is swapped to the unread background only when it exists and
				// ClientUpdateModule reports that a client update is needed.
				if (settingIcon != null && ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
					settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
				}
			}
		
		}
	}
	
}
