/*
 * Builds a tablet workspace panel: a header with the current date and weekday, an ad strip sized
 * from its measured width, and a grid of the user's favourite workspace apps grouped under
 * category headers. getItemView inflates the layout and registers the observer and receivers. It
 * then calls initAppSize, checkHasAdPic and initAppView in that order, because initAppView reads
 * the sizes that initAppSize sets. Broadcasts, the refresh strategy and the REFRESH_DESK message
 * rebuild the grid by calling clearCache and then initAppView. Download progress from the tiles
 * arrives through mHandler, which finds each tile in appViewCacheMap by its app id.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portalUI.ad.AdView;
import com.lorretec.eweixin.portalUI.ad.MyViewPager;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.PadRoundAppIconAndTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSpaceContainer extends SwitchContainer implements AppObserver
{
	private String TAG = "AppSpaceContainer";

	protected LocalBroadcastManager localBroadcastManager;

	/**
	 * Message codes are offsets from this base, so UPDATE_PROGRESS is 10001 and
	 * REFRESH_CONTACTOR_ICON is 10007; REQUEST_MASK gives request codes 12346 to 12349 the same
	 * way.
	 */
	protected static final int HANDLE_MASK = 10000;
	public static final int UPDATE_PROGRESS = HANDLE_MASK + 1;
	public static final int FINISH_DOWNLOAD = HANDLE_MASK + 2;
	public static final int ERROR_WHEN_DOWNLOAD = HANDLE_MASK + 3;
	public static final int STOP_DOWNLOAD = HANDLE_MASK + 4;

	public static final int REFRESH_DESK = HANDLE_MASK + 5; // 修改
	public static final int REFRESH_APP = HANDLE_MASK + 6; // 刷新
	public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 7; // 通知头像更改
	public static final int REQUEST_MASK = 12345;
	public static final int REQUEST_SELECT_PICTURE = REQUEST_MASK + 1;
	public static final int REQUEST_TAKE_PHOTO = REQUEST_MASK + 2;
	public static final int REQUEST_CROP_PHOTO = REQUEST_MASK + 3;
	public static final int REQUEST_MODIFY_FAVOURITE_APP = REQUEST_MASK + 4;

	/**
	 * Favourite apps for the WORKSPACE place; within each category, tiles appear in the order of
	 * this list.
	 */
	private List<App> appList;

	private LinearLayout app_containor;
	private LinearLayout no_app_containor;
	private LinearLayout scroll_containor;

	InnerLocalReceiver localReceiver;// 自己的内部广播
	InnerRecevier innerRecevier;// 进行通知

	public static final String TYPE_EMPTY = "empty";
	public static final String TYPE_CATEGORY = "@category";

	/**
	 * Maps an app id to its tile so handler messages that carry only an id can reach the tile;
	 * placeholder cells all share the id TYPE_EMPTY, so only the last one stays in the map.
	 */
	Map<String, PadRoundAppIconAndTitle> appViewCacheMap;

	/**
	 * appViewList holds tiles only, while allAppViewList holds category header views and tiles
	 * mixed, in display order.
	 */
	ArrayList<PadRoundAppIconAndTitle> appViewList;
	private LinearLayout pad_ad_layout;
	private LinearLayout ad_viewGroup;
	private LinearLayout childLinearLayout;
	// 广告页
	private MyViewPager ad_viewPager; // 广告图片广播
	private AdView adView;

	/**
	 * Set by the full-screen broadcast; it changes the width arithmetic in both checkHasAdPic and
	 * initAppView.
	 */
	private boolean isFullScreen = false;

	String wallPaperFile = "";

	// 全部对象的集合
	ArrayList<View> allAppViewList ;
	/**
	 * Only passes the activity to the superclass; the views and collections stay null until
	 * getItemView runs.
	 */
	public AppSpaceContainer(Activity context)
	{
		super(context);
	}

	/**
	 * Undoes what initBroadcastReceiver registered, so the observer and receivers do not outlive
	 * the container.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		clearBroadcastReceiver();
	}

	/**
	 * Reacts to only one event name, showing a long toast and printing to standard output; every
	 * other event is ignored.
	 */
	@Override
	protected void handleEvent(Event event)
	{
		if (event.name.equals("fuck"))
		{

			System.out.println("fuck event");

			Toast.makeText(context, "fuck event", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void swtichView(View currentView, View pendingView)
	{

	}

	/**
	 * Must run before any refresh path, because it creates the three collections and the view
	 * references that clearCache, initAppView and mHandler all use.
	 */
	@Override
	public View getItemView()
	{
		// Must be set before initBroadcastReceiver, which registers the local receiver through
		// this manager.
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
		appViewCacheMap = new HashMap<String, PadRoundAppIconAndTitle>();
		appViewList = new ArrayList<PadRoundAppIconAndTitle>();
		allAppViewList = new ArrayList<View>();
		final View right_appdetail_view = View.inflate(context, R.layout.pad_m04_workspace_rightview_contain, null);
		TextView worksapace_date = (TextView) right_appdetail_view.findViewById(R.id.worksapace_date);
		TextView worksapace_week = (TextView) right_appdetail_view.findViewById(R.id.worksapace_week);
		worksapace_date.setText(DatakkUtils.getCurrDate(context));
		worksapace_week.setText(DatakkUtils.getCurrWeek(context));
		ad_viewPager = (MyViewPager) right_appdetail_view.findViewById(R.id.ad_viewPager);
		ad_viewGroup = (LinearLayout) right_appdetail_view.findViewById(R.id.ad_viewGroup);
		pad_ad_layout = (LinearLayout) right_appdetail_view.findViewById(R.id.ad_and_date_contain);

		app_containor = (LinearLayout) right_appdetail_view.findViewById(R.id.containor);
		no_app_containor = (LinearLayout) right_appdetail_view.findViewById(R.id.no_app_containor);
		scroll_containor = (LinearLayout) right_appdetail_view.findViewById(R.id.scroll_containor);

		initBroadcastReceiver();

		initAppSize();// 字体大小

		checkHasAdPic();// 配置广告区域大小以及判断是否有广告图片

		initAppView(); // 初始化应用页面

		return right_appdetail_view;
	}

	/**
	 * Sizes the ad strip, then loads the stored ad list and starts the pager if the list is
	 * non-empty; the ad-download broadcast calls it again.
	 */
	private void checkHasAdPic()
	{
		int ad_width = AndroidUtil.dip2px(context, 180) +AndroidUtil.dip2px(context, 415);

		int ad_higth = AndroidUtil.dip2px(context, 150);

		float adRatio = (float) ad_width / (float) ad_higth;
		// The width is read inside post because it is only known after layout; read immediately,
		// it would still be 0.
		pad_ad_layout.post(new Runnable()
		{
			@Override
			public void run()
			{
				int width = pad_ad_layout.getWidth();

				// Height is a quarter of the width after adding or removing 60dp. For example, at
				// a width of 1200 px and a density of 2 (so 60dp is 120 px), full screen gives
				// (1200+120)/4 = 330 px and the normal mode gives (1200-120)/4 = 270 px.
				if (isFullScreen)
				{
					int hight = (width + AndroidUtil.dip2px(context, 60)) / 4;
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
					params.leftMargin = AndroidUtil.dip2px(context, 15);
					params.rightMargin = AndroidUtil.dip2px(context, 15);
					params.topMargin = AndroidUtil.dip2px(context, 15);

					pad_ad_layout.setLayoutParams(params);
				}
				else
				{
					int hight = (width - AndroidUtil.dip2px(context, 60)) / 4;
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
					params.leftMargin = AndroidUtil.dip2px(context, 15);
					params.rightMargin = AndroidUtil.dip2px(context, 15);
					params.topMargin = AndroidUtil.dip2px(context, 15);

					pad_ad_layout.setLayoutParams(params);
				}
			}
		});
		ArrayList<AdInfo> adinfoFromDao = AdModule.getInstance().getAdinfoFromDao();
		Log.error("aaa", "adinfoFromDao.size()" + adinfoFromDao.size());

		// One AdView is kept across calls, so a later call only feeds it the new list instead of
		// building a second pager.
		if (adinfoFromDao != null && adinfoFromDao.size() > 0)
		{
			if (adView == null)
			{
				adView = new AdView(context, ad_viewGroup, ad_viewPager);
				adView.runAd(adinfoFromDao);
			}
			else
			{
				adView.runAd(adinfoFromDao);
			}
		}
		
		
	}

	/**
	 * Default icon size; initAppSize overwrites these display values according to the font style.
	 */
	int APP_ICON_VIEW_SIZE = 60;
	private float appTitleSize;
	private int minHorizontalSpace;
	private float appVerticalSpace;
	private int titleTopPadding = 20;
	private int categoryTextSize = 0;
	/**
	 * Flattens categories into a list of header markers, app entries and empty placeholders. It
	 * then turns each entry into a view and packs the tiles into rows of COL_COUNT inside
	 * app_containor.
	 */
	private void initAppView()
	{
		int screenWidth = AndroidUtil.getScreenWidth(context);
		
		
		int allappWhdth;
		if (isFullScreen)
		{
			// Space for the grid is the screen width minus 340dp and 30dp, with 60dp more taken
			// away when not in full screen.
			allappWhdth = screenWidth - AndroidUtil.dip2px(context, 340) - AndroidUtil.dip2px(context, 30);
		}else
		{
			allappWhdth = screenWidth - AndroidUtil.dip2px(context, 60) - AndroidUtil.dip2px(context, 340) - AndroidUtil.dip2px(context, 30);
		}

		// Each column takes 260 raw pixels; Math.max keeps at least one column, which also keeps
		// the division and modulo below away from zero. For example, 1100 px gives 4 columns, a 60
		// px remainder and a margin of 60/8 = 7 px on each side of a tile.
		COL_COUNT = Math.max(1, allappWhdth / 260);
		int appWidth_yushu = allappWhdth  - COL_COUNT * 260;
		int weightpadding = appWidth_yushu / (COL_COUNT * 2);
		
		checkWorkSpaceNewsCount();

		// 查询app列表
		appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);

		// Categories set the group order, while appList decides which apps appear and in what
		// order within each group.
		List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();

		ArrayList<App> allApps = new ArrayList<App>();
		for (AppCategory category : categoryList)
		{

			List<App> childList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);

			// Categories with no workspace apps are skipped before any header is added.
			if (childList.size() == 0)
			{
				continue;
			}

			// The header marker is added just before the first favourite found in this category,
			// so a category with no favourites gets no header.
			boolean categoryFlag = true;

			int categoryhasAppcount = 0;
			for (App app : appList)
			{
				if (childList.contains(app))
				{

					if (categoryFlag)
					{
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
			// allApps can still be empty here when no earlier category matched a favourite, and
			// then there is nothing to pad.
			if (allApps.size() <= 0)
				continue;
			App app = allApps.get(allApps.size() - 1);
			if (app.getAppId().equals(TYPE_CATEGORY))
			{
				return;
			}
			// Pads the category's last row with empty cells so the next header starts on a fresh
			// row. For example, with 4 columns and 6 apps the remainder is 2, so 2 placeholders
			// are added. A category with no matches has a remainder of 0 and gets none.
			int remainder = categoryhasAppcount % COL_COUNT;
			int hasAddCount = COL_COUNT - remainder;

			if (remainder != 0)
			{
				for (int i = 0; i < hasAddCount; i++)
				{
					App empterApp = new App();
					empterApp.setAppId(TYPE_EMPTY);

					allApps.add(empterApp);
				}

			}

		}
		


		// Only the first non-header entry can be flagged as the first app, and only if it is
		// installed and up to date; every later entry is cleared.
		boolean bFlag = false;

		for (int i = 0; i < allApps.size(); i++)
		{
			App appInfo = allApps.get(i);

			if (appInfo.getAppId().equals(TYPE_CATEGORY))
			{
				// Header text size comes from categoryTextSize, which initAppSize set.
				allAppViewList.add(CreateCategroyView(appInfo, false,categoryTextSize));
			}
			else
			{
				if (!bFlag)
				{
					bFlag = true;
					if (appInfo.getAppStatus()!=App.AppStatus.NOT_INSTALL && appInfo.getAppStatus()!=App.AppStatus.NEW_VERSION)
					{
						appInfo.setFirstApp(true);
					}
					
				}
				else
				{
					appInfo.setFirstApp(false);
				}
				// Size, title and padding are applied before buildAPP, and the handler is attached
				// so the tile can post download messages back to mHandler.
				PadRoundAppIconAndTitle appView = new PadRoundAppIconAndTitle(context, null, appInfo);
				appView.setIconSize(APP_ICON_VIEW_SIZE);
				
				appView.setTitleSize(appTitleSize);
				
				appView.setTitleTopPadding(titleTopPadding);
				appView.buildAPP(appInfo);
				appView.setHandler(mHandler);
				appViewCacheMap.put(appInfo.getAppId(), appView);
				appViewList.add(appView);
				allAppViewList.add(appView);

				if (appInfo.getAppStatus() == App.AppStatus.NOT_INSTALL || appInfo.getAppStatus() == App.AppStatus.NEW_VERSION)
				{
					boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);

					// With forced update on WIFI, the cell is disabled here and enabled again by
					// the FINISH_DOWNLOAD, ERROR_WHEN_DOWNLOAD or STOP_DOWNLOAD message.
					if (appForceUpdate && NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI)
					{
						appView.setEnabled(false);
					}

					// The callback is always restored with the WIFI type, whatever network the
					// check above found.
					TransferManagerInterface.NetType netType = TransferManagerInterface.NetType.WIFI;
					appViewCacheMap.get(appInfo.getAppId()).reCoverTransferCallBack(netType);
				}		
			}			
		}
		int appCount = allApps.size();
	
		// Expects allAppViewList to hold only views made in this pass; callers run clearCache
		// first, because a tile still inside an old row would make addView throw
		// IllegalStateException.
		app_containor.removeAllViews();

		AndroidUtil.getScreenWidth(context);
		AndroidUtil.getScreenHeight(context);
		int spaceWidth = (screenWidth - AndroidUtil.dip2px(context, 209)) / 4;

		// Every tile is 130dp wide and shares this one params object; weightpadding on both sides
		// spreads the leftover width across the columns.
		LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 130),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tileParams.gravity = Gravity.CENTER;
		
		tileParams.leftMargin = weightpadding;
		tileParams.rightMargin = weightpadding;
		int quarterWidth = screenWidth / 4;
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		childLinearLayout = new LinearLayout(context);
		childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		childLinearLayout.setLayoutParams(rowParams);
		int col = appCount / COL_COUNT;
		int yushu = appCount % COL_COUNT;
		int rowCount = col;
		if(yushu !=0)
		rowCount = col+1;
		
		// Category headers are told apart from tiles by being RelativeLayout instances; tiles
		// collect in the current row until it is flushed into app_containor.
		for (int i = 0; i < allAppViewList.size(); i++)
		{
			//获取到应用集合
			View app = allAppViewList.get(i);
			//判断是否是分类
			if (app instanceof RelativeLayout) {
				
				// Only the first header shows the manage link and the new-app flag, and its height
				// is set to 38dp, replacing the 50dp set in CreateCategroyView.
				if (i == 0) {
					final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							AndroidUtil.dip2px(context, 38));
					
					TextView mTv_app_admin = (TextView) app.findViewById(R.id.admin_setting);
					ImageView mIv_new_app = (ImageView)app.findViewById(R.id.new_app_flag);
					
					// 只有一个入口可以使用 使用管理者模式
					mTv_app_admin.setVisibility(View.VISIBLE);
					
					if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) {
						mIv_new_app.setVisibility(View.VISIBLE);
					}else
					{
						mIv_new_app.setVisibility(View.GONE);
					}
					
					app.setLayoutParams(params);
					app_containor.addView(app);
					
					
					// The link opens the favourite-editing activity; the resulting change comes
					// back as a broadcast that rebuilds the grid.
					mTv_app_admin.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent(context, PadShowUserFavAppNewActivity.class);
							context.startActivity(intent);
						}
					});
					
				}else {
					
					TextView mTv_app_admin = (TextView) app.findViewById(R.id.admin_setting);
					
					// 只有一个入口可以使用 使用管理者模式
					mTv_app_admin.setVisibility(View.GONE);
					app_containor.addView(app);
					
				}
				// Each header is followed by a 0.5dp grey line with a 15dp bottom margin.
				LinearLayout.LayoutParams divide_line_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 0.5f));
				divide_line_bottom.bottomMargin = AndroidUtil.dip2px(context, 15);
				final View divide_line_view_bottom = new View(context);
				divide_line_view_bottom.setLayoutParams(divide_line_bottom);
				divide_line_view_bottom.setBackgroundColor(Color.parseColor("#e5e5e5"));
				
				app_containor.addView(divide_line_view_bottom);
			}
			//不是分类，应用的集合
			else {
				app.setLayoutParams(tileParams);
				childLinearLayout.addView(app);
				// Closes the row early when the next view is a TextView and adds a thin divider;
				// otherwise the row is flushed only when full.
				if (allAppViewList.size() > i+1 && allAppViewList.get(i+1) instanceof TextView) {
				app_containor.addView(childLinearLayout);
				
				LinearLayout.LayoutParams divide_line_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 0.5f));
				final View divide_line_view_bottom = new View(context);
				divide_line_view_bottom.setLayoutParams(divide_line_bottom);
				divide_line_view_bottom.setBackgroundColor(Color.parseColor("#e5e5e5"));
				
				app_containor.addView(divide_line_view_bottom);
					childLinearLayout = null;
					childLinearLayout = new LinearLayout(context);
					childLinearLayout.setLayoutParams(rowParams);
				} else {
					
					// Because each category was padded to a multiple of COL_COUNT, rows fill
					// exactly at the end of a category. With 4 columns and 6 apps plus 2
					// placeholders, rows are flushed after the 4th and 8th cells.
					if (childLinearLayout.getChildCount() == COL_COUNT) {
						app_containor.addView(childLinearLayout);
						childLinearLayout = null;
						childLinearLayout = new LinearLayout(context);
						childLinearLayout.setLayoutParams(rowParams);
					}
					
				}
				
			} 		
		}

		// A leftover row is dropped if it is empty; otherwise it is added, followed by a 10dp
		// light spacer.
		if (childLinearLayout.getChildCount() == 0) {
			childLinearLayout = null;
		} else {
			app_containor.addView(childLinearLayout);

			final LinearLayout.LayoutParams divide_region_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 10));
			final View divide_region_view = new View(context);
			divide_region_view.setLayoutParams(divide_region_params);
			divide_region_view.setBackgroundColor(Color.parseColor("#f5f5f5"));
			app_containor.addView(divide_region_view);
		}
	}


	/**
	 * 初始化各种应用的长宽高
	 */
	void initAppSize()
	{
		
		 // Font styles 0, 1 and 2 give title and category sizes of 16, 18 and 22. Any other value
		 // leaves the previous values, which on the first call are titleTopPadding 20 and sizes of
		 // 0.
		 switch (SettingModule.getInstance().getFontStyle())
	        {
	          case 0: 
	        	  APP_ICON_VIEW_SIZE = 60;
	        	  appTitleSize =  16f;
	        	  minHorizontalSpace = 36;
	        	  appVerticalSpace = 15;
	        	  titleTopPadding = 7;
	        	  categoryTextSize = 16;
	            break;
	          case 1: 
	        	  APP_ICON_VIEW_SIZE = 60;
	        	  appTitleSize =  18f;
	        	  minHorizontalSpace = 32;
	        	  appVerticalSpace = 15;
	        	  titleTopPadding = 7;
	        	  categoryTextSize = 18;
	            break;
	          case 2: 
	        	  APP_ICON_VIEW_SIZE = 60;
	        	  appTitleSize =  22f;
	        	  minHorizontalSpace = 24;
	        	  appVerticalSpace = 20;
	        	  titleTopPadding = 7;
	        	  categoryTextSize = 22;
	            break;
	          default:
	            break;
		 }

	}


	@Override
	protected void addRefreshStrategy()
	{
		super.addRefreshStrategy();
		
	 TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16,18,22);
	 // When the refresher runs this strategy, sizes are re-read for the current font style and the
	 // whole grid is rebuilt, in the same order as the broadcast paths.
	 viewRefresher.addStrategy(R.id.containor, new RefreshStrategy()
	 {

		@Override
		public void onRefresh(View view)
		{
			
			 initAppSize();
			 clearCache();
			 initAppView();
		}
	});
		
	}


	/**
	 * Inflates a new header on every call, with a 50dp height and the category name in grey at the
	 * given text size, which also applies to the manage link.
	 */
	private View CreateCategroyView(App appInfo, boolean is_show_admin,int textSize)
	{
    
		View categroy_view = null;
		if (categroy_view == null)
		categroy_view = View.inflate(context, R.layout.pad_m04_firstcategory_view, null );
		
		TextView catrgroyName = (TextView) categroy_view.findViewById(R.id.categroy_name);
		
		TextView app_admin = (TextView) categroy_view.findViewById(R.id.admin_setting);
		
		
		app_admin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		
	
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 50));
		
		 
		catrgroyName.setText(appInfo.getAppName());
		catrgroyName.setTextColor(Color.parseColor("#999999"));
		catrgroyName.setGravity(Gravity.CENTER_VERTICAL);
		catrgroyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		categroy_view.setLayoutParams(params);
		return categroy_view;
	}

	private void checkWorkSpaceNewsCount()
	{
		if (!(AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) &&  (AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE) ==  0))
		{
		}
		
	}


	@Override
	protected void handleCurrentItemViewRemoved(View v)
	{
		// 当前Item从容器中被移除
		
	}
	/**
	 * Registers the observer, a local receiver for broadcasts within the app and a Context
	 * receiver for the other actions; clearBroadcastReceiver undoes all three.
	 */
	private void initBroadcastReceiver()
	{
		AppModule.getInstance().addAppObserver(this);
		
		// 内部广播的消息接受
		localReceiver = new InnerLocalReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.desk_edit_mode_change");
		filter.addAction("cn.com.cyrotor.learning.delete_user_fequent_app");
		filter.addAction("kk.favapp.change");
		filter.addAction("kk.send_multi_pics");
		filter.addAction("kk.send_market_download_over");
		filter.addAction("kk.send_workspace_ad_download_over");
		filter.addAction("kk.padfullscreenchange");

		localBroadcastManager.registerReceiver(localReceiver, filter);

		
		// 系统广播接收器，在onDestroy时取消注册
		innerRecevier = new InnerRecevier();
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		filter1.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
		filter1.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
		context.registerReceiver(innerRecevier, filter1);

		
	}

	/**
	 * The null checks let this run even when getItemView never created the receivers.
	 */
	private void clearBroadcastReceiver()
	{
		AppModule.getInstance().removeAppObserver(this);

		if (localReceiver != null)
			localBroadcastManager.unregisterReceiver(localReceiver);
		if (innerRecevier != null)
			context.unregisterReceiver(innerRecevier);
	}

	/**
	 * Only inflates the empty-state layout; attaching it is left to the caller.
	 */
	public View createNoappView()
	{
		return View.inflate(context, R.layout.pad_m04_no_app_containor, null);
	}

	/**
	 * 清除缓存的内容
	 */
	private void clearCache()
	{
		// Must run before initAppView on every rebuild, so stale tiles are neither looked up by id
		// nor re-added to new rows.
		if (appViewCacheMap != null)
			appViewCacheMap.clear();
		if (appViewList != null)
			appViewList.clear();
		if (allAppViewList != null)
		{
			allAppViewList.clear();
			
		}
	}

	/**
	 * Created when the field is initialised, so it is bound to the Looper of the thread that
	 * builds the container; tiles receive it through setHandler.
	 */
	private Handler mHandler = new Handler()
	{

		public void handleMessage(Message msg)
		{

			// Progress messages carry the app id and progress in a Bundle, while the other
			// download messages carry the app id in obj.
			if (msg.what == UPDATE_PROGRESS)
			{
				Bundle bundle = msg.getData();
				String appId = bundle.getString("appId");
				int progress = bundle.getInt("progress");
				PadRoundAppIconAndTitle appView = appViewCacheMap.get(appId);
				if (appView != null)
				{
					appView.reFreshProgressBar(progress);
				}
			}
			else if (msg.what == FINISH_DOWNLOAD)
			{
				// Re-reads the app's status, passes -1 to the progress bar, and re-enables a tile
				// that was disabled for a forced update.
				String appId = (String) msg.obj;
				PadRoundAppIconAndTitle appView = appViewCacheMap.get(appId);
				if (appView != null)
				{
					App app = AppModule.getInstance().getApp(appId);
					appView.reFreshStatusIcon(app.getAppStatus());
					appView.reFreshProgressBar(-1);
					appView.setEnabled(true);
				}
			}
			else if (msg.what == ERROR_WHEN_DOWNLOAD)
			{
				// Handled the same way as FINISH_DOWNLOAD.
				String appId = (String) msg.obj;
				PadRoundAppIconAndTitle appView = appViewCacheMap.get(appId);
				if (appView != null)
				{
					App app = AppModule.getInstance().getApp(appId);
					appView.reFreshStatusIcon(app.getAppStatus());
					appView.reFreshProgressBar(-1);
					appView.setEnabled(true);
				}
			}
			else if (msg.what == STOP_DOWNLOAD)
			{
				// Handled the same way as FINISH_DOWNLOAD.
				String appId = (String) msg.obj;
				PadRoundAppIconAndTitle appView = appViewCacheMap.get(appId);
				if (appView != null)
				{
					App app = AppModule.getInstance().getApp(appId);
					appView.reFreshStatusIcon(app.getAppStatus());
					appView.reFreshProgressBar(-1);
					appView.setEnabled(true);
				}
			}
			
			else if (msg.what == REFRESH_DESK)
			{
				// Full rebuild; notifyAppsChange posts this code so the rebuild runs on the
				// handler's thread.
				clearCache();
				initAppView();
			}
			else if (msg.what == REFRESH_APP)
			{
				// Updates one tile in place, if that id is still in the cache.
				String appId = (String) msg.obj;
				PadRoundAppIconAndTitle appView = appViewCacheMap.get(appId);
				if (appView != null)
				{
					appView.reFresh(AppModule.getInstance().getApp(appId));
				}
				checkWorkSpaceNewsCount();
			
			}
			else if (msg.what == REFRESH_CONTACTOR_ICON)
			{
			}
	
		}

	};

	/**
	 * Registered on the Context rather than locally, so it must be unregistered through the
	 * Context in clearBroadcastReceiver.
	 */
	class InnerRecevier extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{

			if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction()))
			{

				int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
				if (userID == UserManager.getInstance().getCurrUserID())
				{

				}

			}
			else if (intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion"))
			{

				if (ClientUpdateModule.getInstance().checkNeedUpdateClient())
				{
				}

			}
			else if ("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())) {
			}
		}

	}

	/**
	 * Actions that change the favourite set rebuild the whole grid, while the ad-download action
	 * only reloads the ad strip.
	 */
	class InnerLocalReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			
			// 编辑模式变化不做处理
			if ("cn.com.cyrotor.learning.desk_edit_mode_change".equals(intent.getAction()))
			{

			}
			else if ("cn.com.cyrotor.learning.delete_user_fequent_app".equals(intent.getAction()))
			{
				// Removes the favourite before rebuilding, so the new appList no longer contains
				// it.
				String appId = intent.getStringExtra("cn.com.cyrotor.learning.delete_user_fequent_app_appid");
				AppModule.getInstance().removeFavoriteAppInPlace(appId, App.APP_PLACE.WORKSPACE);
				
				
				clearCache();
				initAppView();
			}
			else if ("kk.favapp.change".equals(intent.getAction()))
			{
				Log.error(TAG, "发生了常用应用变化,重新加载界面 !~");
				clearCache();
				initAppView();
			}
			else if ("kk.send_market_download_over".equals(intent.getAction()))
			{
				Log.error(TAG, "营销主题下载成功，更新页面");
				clearCache();
				initAppView();
			}
			else if ("kk.send_workspace_ad_download_over".equals(intent.getAction()))
			{
				Log.error(TAG, "工作台背景下载成功，更新页面");
				checkHasAdPic();
			}
			else if ("kk.send_multi_pics".equals(intent.getAction()))
			{

			}
			
			else if ("kk.padfullscreenchange".equals(intent.getAction())) {
				
				clearCache();
				
				// The flag is stored before both rebuild calls because each reads isFullScreen; a
				// missing extra counts as not full screen.
				isFullScreen = intent.getBooleanExtra("kk.padfullscreenchange_flag", false);
				 initAppView();
				 checkHasAdPic();
			}
		}
	}

	/**
	 * Starts at 1 and is recomputed on each initAppView; both the placeholder padding and the row
	 * flushing read it.
	 */
	int COL_COUNT = 1;
	
	/**
	 * AppObserver callback; it only posts REFRESH_DESK, so the rebuild happens on the handler's
	 * thread.
	 */
	@Override
	public void notifyAppsChange()
	{
		 Message msg = new Message();
	     mHandler.sendEmptyMessage(REFRESH_DESK);
	
	}

	@Override
	public void notifyAppChange(String appId)
	{
		
	}
}
