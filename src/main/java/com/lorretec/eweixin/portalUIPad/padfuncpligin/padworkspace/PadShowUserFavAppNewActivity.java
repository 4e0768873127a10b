/*
 * Workspace favorite-app management screen: one ListView over a flat list in which each category
 * with workspace apps contributes a header pseudo-app (id TYPE_CATEGORY), followed by its apps.
 * FequentAppAdaptor draws two row types. On each app row, a control button removes a favorite or
 * adds a non-favorite through AppModule, and force-favorite apps that are not favorites show a
 * fixed label instead. Per-app state lives in three adapter maps: the baseline from AppModule, the
 * state currently shown, and the state set by taps. Each successful tap broadcasts a favorite-app
 * change at once; system back broadcasts again when hasChange finds a difference from the
 * baseline.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PadShowUserFavAppNewActivity extends TitleManageActivity {

	private FequentAppAdaptor adaptor;
	private TextView backButton;
	private TextView title;
	private ListView listView;
	
	private Context context;
	
    public static final String TYPE_CATEGORY = "@category";
    public static final String TAG = "ShowAllUserAppActivity";
    
    /**
     * Ids of apps flagged as new for the workspace, used when binding app rows to show or hide the
     * new badge.
     */
    private Set<String> newAddApps;
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
		setContentView(R.layout.pad_m04_workspace_new_showfavapp_activity);
        initView();
        initData();
        // The new-app ids are captured before clearNewAppByPlace runs, so this visit can still
        // badge them.
        final Map<String, App> newAppsMap = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE);
        this.newAddApps = newAppsMap.keySet();
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }

    
    void initView(){
    	this.context = this;
    	backButton = (TextView) findViewById(R.id.back);
    	backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes without the hasChange check that onBackPressed makes; each successful tap
				// has already sent its own broadcast in the click handler.
				finish();
				
			}
		});
    	title = (TextView) findViewById(R.id.title);
    	title.setText(getResources().getString(R.string.m04_l_fav_app_admin));
    	listView = (ListView) findViewById(R.id.applist);

        //点击空白区域结束页面
        View finish_layout = findViewById(R.id.finish_layout);
        finish_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
	@Override
	public void onBackPressed() {
		// adaptor is created in initData during childOnCreate, so it exists by the time back can
		// be pressed.
		if (adaptor.hasChange()) {
			Log.info(TAG, "发生了变化....");
			EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
		}
		super.onBackPressed();
	}

	/**
	 * Builds the flat row list in category order and skips categories with no workspace apps. For
	 * example, A (a1, a2), B (none) and C (c1) give [header A, a1, a2, header C, c1]; the adapter
	 * is created once, after the loop.
	 */
	void initData() {
		ArrayList<App> allApps = new ArrayList<App>();
		List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();
		for(AppCategory category : categoryList) {
			List<App> childList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.WORKSPACE);
			if (childList.size() == 0) {
				continue;
			}
			
			App fakeApp = new App();
			fakeApp.setAppId(TYPE_CATEGORY);
			fakeApp.setAppName(category.getName_i18n());
			allApps.add(fakeApp);
			
			allApps.addAll(childList);
		}
		adaptor = new FequentAppAdaptor(allApps);
		listView.setAdapter(adaptor);

	}
	
	class FequentAppAdaptor extends RefreshableAdapter {
		
		/**
		 * flagMap is the baseline favorite state per app id, cacheMap is the state the control
		 * buttons show, and clickedMap is the state set by taps.
		 */
		Map<String,Boolean> flagMap = new HashMap<String, Boolean>();
		Map<String,Boolean> cacheMap = new HashMap<String, Boolean>();
		Map<String,Boolean> clickedMap = new HashMap<String, Boolean>();
		ArrayList<App> appList;
	
		
		
		/**
		 * Header pseudo-apps are skipped, so the maps hold only real app ids and both maps start
		 * with the same AppModule reading.
		 */
		public FequentAppAdaptor(ArrayList<App> appList) {
			super();
			this.appList = appList;
			for(App app : appList){
				if (!app.getAppId().equals(TYPE_CATEGORY)) {
					flagMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
					cacheMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
				}
			}


		}
		
		/**
		 * Returns true if any tapped app ends in a state different from its baseline. For example,
		 * removing a favorite and then adding it back leaves clickedMap true, equal to the
		 * baseline true, so no change is reported.
		 */
		public boolean hasChange(){
			boolean hasChangeFlag = false;
			Set<String> clickKetSet = clickedMap.keySet();
			for(String key : clickKetSet){
				if(!flagMap.get(key).equals(clickedMap.get(key))){
					hasChangeFlag = true;
					break;
				}
			}
			
			return hasChangeFlag;
		}
		@Override
		public int getCount() {
			return appList.size();
	
		}
		

		@Override
		public Object getItem(int position) {
			return appList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Headers are type 0 and apps are type 1. Together with getViewTypeCount returning 2, the
		 * ListView hands back only a recycled view of the same type, so convertView's layout
		 * always matches isCategory.
		 */
		@Override
		public int getItemViewType(int position) {
			App app = appList.get(position);
			if (app.getAppId().equals(TYPE_CATEGORY)) {
				return 0;
			}
			return 1;
		}
		
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View childGetView(int position, View convertView, ViewGroup parent) {
			final App app = appList.get(position);
			boolean isCategory = app.getAppId().equals(TYPE_CATEGORY);
			

			if (convertView == null) {
				if (isCategory) {
					RelativeLayout layout = (RelativeLayout) View.inflate(
						context, R.layout.pad_m04_fequent_new_app_list_item2, null
					);
					convertView = layout;
				}
				else {
					convertView = View.inflate(
						context, R.layout.pad_m04_fequent_new_app_list_item, null
					);
				}
			}

			if (isCategory) {
				TextView name = (TextView) convertView.findViewById(R.id.name);
				name.setText(app.getAppName());

				// The header text view gets a fixed height of 24 dp, converted to pixels for the
				// current screen density.
				ViewGroup.LayoutParams p = name.getLayoutParams();
				p.height = AndroidUtil.dip2px(context, 24);
				name.setLayoutParams(p);

				// 分类标题字号为13
				name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			}
			else {
				ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
				final ImageView icon_new = (ImageView) convertView.findViewById(R.id.app_new_icon);
				final TextView control = (TextView) convertView.findViewById(R.id.control_button);
				TextView name = (TextView) convertView.findViewById(R.id.app_name);

				String iconPath = app.getIconPath();
				Bitmap bitmap = null;
				try{
					bitmap = BitmapFactory.decodeFile(iconPath);
				}catch(Exception e){
					Log.error(TAG, "", e);
				}


				if(bitmap==null)
					bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
				// The corners are rounded with a radius of 45*2 dp, converted to pixels.
				bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 45*2));
				icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
				name.setText(app.getAppName());

				// Safe to unbox: the constructor put every non-header app id into cacheMap.
				boolean isFavorite = cacheMap.get(app.getAppId());

				if (newAddApps.contains(app.getAppId())) {
					icon_new.setVisibility(View.VISIBLE);
				} else {
					icon_new.setVisibility(View.INVISIBLE);
				}

				final boolean innerIsFavorite = isFavorite;
				// The favorite test comes first, so a force-favorite app that is already a
				// favorite still gets the remove control. Only a force-favorite that is not
				// currently a favorite gets the fixed label.
				if (innerIsFavorite){
					control.setBackgroundResource(R.drawable.pad_app_admin_remove_icon);
					control.setText(R.string.m04_l_new_remove_fav_app);
					control.setTextColor(Color.parseColor("#849198"));
				} else if (app != null && app.isForceFavorite()) {
					control.setBackground(null);
					control.setText(R.string.m04_l_fixed_fav_app);
					control.setTextColor(Color.parseColor("#999999"));
				} else {
					control.setBackgroundResource(R.drawable.pad_app_admin_add_icon);
					control.setText(R.string.m04_l_new_add_fav_app);
					control.setTextColor(Color.parseColor("#007aff"));
				}

				//add the on click event to the control button
				control.setOnClickListener(null);
				control.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// innerIsFavorite is the state captured when the row was bound. A favorite
						// is removed and newFavorite becomes false. A non-favorite force-favorite
						// only re-shows the fixed label and returns with the maps untouched.
						// Otherwise the app is added and newFavorite stays true.
						boolean newFavorite = true;
						String appID = app.getAppId();
						if(innerIsFavorite){
							AppModule.getInstance().removeFavoriteAppInPlace(appID, App.APP_PLACE.WORKSPACE);
							control.setBackgroundResource(R.drawable.app_admin_selector);
							control.setText(R.string.m04_l_new_add_fav_app);
							control.setTextColor(Color.parseColor("#007aff"));
							newFavorite = false;
						} else {
							if (app != null && app.isForceFavorite()) {
								control.setText(R.string.m04_l_fixed_fav_app);
								control.setTextColor(Color.parseColor("#999999"));
								return;
							}
							// A failed add is logged; the control and maps keep their state.
							try {
								AppModule.getInstance().addFavoriteAppInPlace(appID, App.APP_PLACE.WORKSPACE);
							} catch (Exception e) {
								Log.error(TAG, "添加常用应用失败 appId >> " + appID, e);
								return;
							}
							control.setBackgroundResource(R.drawable.app_admin_selector);
							control.setText(R.string.m04_l_new_remove_fav_app);
							control.setTextColor(Color.parseColor("#849198"));
						}

						// At this point both values equal the app's new state.
						// notifyDataSetChanged rebinds the row, so the next tap captures the
						// updated innerIsFavorite.
						clickedMap.put(appID, !innerIsFavorite);
						cacheMap.put(appID, newFavorite);
						notifyDataSetChanged();
						EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
					}
				});
			}
			return convertView;
		}

		@Override
		public void refreshView(View rootView, int position) {
			// adjust for the font style
			TextView appName = (TextView) rootView.findViewById(R.id.app_name);
			TextView control_button = (TextView) rootView.findViewById(R.id.control_button);

			switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					// logo name
					if (appName != null)
						appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					if (control_button != null)
						control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					break;
				case 1:
					// logo name
					if (appName != null)
						appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					if (control_button != null)
						control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
					break;
				case 2:
					// logo name
					if (appName != null)
						appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
					if (control_button != null)
						control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					break;
			}
		}
	}
}
