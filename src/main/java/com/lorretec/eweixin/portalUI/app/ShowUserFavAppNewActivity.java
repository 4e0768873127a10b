/*
 * Lets the user add or remove favourite apps for one place, given by the intent's "place" extra.
 * childOnCreate builds a flat list in which each non-empty category is a header row followed by
 * that category's apps, and hands it to FequentAppAdaptor. The adapter keeps three maps keyed by
 * appId plus the place string. flagMap holds each app's starting favourite state, cacheMap holds
 * the state shown now, and clickedMap holds the value last set by a click. Leaving the screen by
 * the back button or the back key compares clickedMap with flagMap and sends a favourite-change
 * broadcast only if they differ.
 */
package com.lorretec.eweixin.portalUI.app;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 用户常用应用管理界面 Activity <br>
 */

public class ShowUserFavAppNewActivity extends TitleManageActivity {

	/**
	 * Log tag for this activity.
	 */
	public static final String TAG = "ShowAllUserAppActivity";

	/**
	 * Sentinel appId that marks a category header row instead of a real app, so one list can hold
	 * both kinds of row.
	 */
	public static final String TYPE_CATEGORY = "@category";
	private TextView backButton;
	private TextView title;
	private ListView listView;

	private App.APP_PLACE place;

	/** new 标记列表 */
	private Set<String> newAddApps;

	/**
	 * Set to this activity in initView so the inner adapter can inflate layouts and decode
	 * resources.
	 */
	private android.content.Context context;

	private FequentAppAdaptor adaptor;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();

		setContentView(R.layout.workspace_new_showfavapp_activity);

		String placeStr = this.getIntent().getStringExtra("place");
		// Resolves the place from the intent extra; place is also part of every adapter map key.
		place = App.APP_PLACE.getAPP_PLACE(placeStr);

		// initView must run before initData, because initData calls setAdapter on listView, which
		// initView looks up.
		initView();
		initData();

		// The new-app ids are read into newAddApps before clearNewAppByPlace is called below;
		// childGetView uses them to show the "new" marker.
		Map<String, App> newAppsMap = AppModule.getInstance().getNewAppsByPlace(place);
		newAddApps = newAppsMap.keySet();

		// 清除place的新应用
		AppModule.getInstance().clearNewAppByPlace(place);
	}

	void initView() {
		context = this;
		backButton = (TextView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same check as onBackPressed, so leaving by either route notifies listeners of a
				// favourite change.
				if (adaptor.hasChange()) {
					Log.info(TAG, "发生了变化....");
					EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(place);
				}
				finish();
			}
		});
		title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m04_l_fav_app_admin));
		listView = (ListView) findViewById(R.id.applist);
	}

	@Override
	public void onBackPressed() {
		if (adaptor.hasChange()) {
			Log.info(TAG, "发生了变化....");
			EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(place);
		}
		super.onBackPressed();
	}

	void initData() {

		// Example: categories A (2 apps), B (0 apps) and C (1 app) give five rows: header A, two
		// apps, header C, one app. B is skipped because it has no apps.
		ArrayList<App> allApps = new ArrayList<App>();

		List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();

		for (AppCategory category : categoryList) {
			List<App> childList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), place);
			// 分类下有应用时，先加入一个分类标题项
			if (childList.size() != 0) {
				// Placeholder App that only carries the category name; its appId is TYPE_CATEGORY.
				App fakeApp = new App();
				fakeApp.setAppId(TYPE_CATEGORY);
				fakeApp.setAppName(category.getName_i18n());
				allApps.add(fakeApp);
				allApps.addAll(childList);
			}
		}

		adaptor = new FequentAppAdaptor(allApps);
		listView.setAdapter(adaptor);

	}

	class FequentAppAdaptor extends RefreshableAdapter {

		Map<String, Boolean> flagMap = new HashMap<String, Boolean>();

		Map<String, Boolean> cacheMap = new HashMap<String, Boolean>();

		Map<String, Boolean> clickedMap = new HashMap<String, Boolean>();

		/**
		 * Compares only the keys that were clicked. Example: an app that starts as a favourite
		 * (true) and is clicked to remove stores false, so a change is reported. Clicking it again
		 * stores true, which matches flagMap, so that key no longer counts as changed.
		 */
		public boolean hasChange() {
			boolean hasChangeFlag = false;
			Set<String> clickKetSet = clickedMap.keySet();
			Iterator<String> it = clickKetSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				if (!flagMap.get(key).equals(clickedMap.get(key))) {
					hasChangeFlag = true;
					break;
				}
			}
			return hasChangeFlag;
		}

		ArrayList<App> appList;

		public FequentAppAdaptor(ArrayList<App> list) {

			appList = list;

			// 记录每个应用初始的常用状态
			for (App app : list) {
				if (!app.getAppId().equals(TYPE_CATEGORY)) {
					flagMap.put(app.getAppId() + place.toString(), AppModule.getInstance().isFavoriteApp(app.getAppId(), place));
					cacheMap.put(app.getAppId() + place.toString(), AppModule.getInstance().isFavoriteApp(app.getAppId(), place));

				}
			}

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

		@Override
		public int getItemViewType(int position) {
			App app = appList.get(position);
			if (app.getAppId().equals(TYPE_CATEGORY)) {
				return 0;
			} else {
				return 1;
			}
		}

		@Override
		public int getViewTypeCount() {
			// Must match the two values returned by getItemViewType.
			return 2;
		}

		@Override
		public View childGetView(int position, View convertView, ViewGroup parent) {
			final App app = appList.get(position);
			boolean isCategory = app.getAppId().equals(TYPE_CATEGORY);
			if (convertView == null) {
				if (isCategory) {
					RelativeLayout layout = (RelativeLayout) View.inflate(context, R.layout.fequent_new_app_list_item2, null);
					convertView = layout;
				} else {
					convertView = View.inflate(context, R.layout.fequent_new_app_list_item, null);
				}
			}
			if (isCategory) {
				TextView name = (TextView) convertView.findViewById(R.id.name);
				name.setText(app.getAppName());
				ViewGroup.LayoutParams p = name.getLayoutParams();
				p.height = AndroidUtil.dip2px(context, 24);
				name.setLayoutParams(p);
				name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

			} else {
				final ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
				final ImageView icon_new = (ImageView) convertView.findViewById(R.id.app_new_icon);
				final TextView control = (TextView) convertView.findViewById(R.id.control_button);
				TextView name = (TextView) convertView.findViewById(R.id.app_name);

				// If the icon file cannot be decoded, or decoding throws, the bundled default icon
				// is used instead, and the result is then given rounded corners.
				String iconPath = app.getIconPath();
				Bitmap bitmap = null;
				try {
					bitmap = BitmapFactory.decodeFile(iconPath);
				} catch (Exception e) {
					Log.error(TAG, "", e);
				}
				if (bitmap == null) {
					bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
				}

				bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 90));
				icon.setBackgroundDrawable(new BitmapDrawable(bitmap));

				name.setText(app.getAppName());

				// Reads the current state from cacheMap, not from AppModule, so a row shows the
				// state as toggled on this screen.
				boolean isFavorite = cacheMap.get(app.getAppId() + place.toString());

				if (newAddApps.contains(app.getAppId())) {
					icon_new.setVisibility(View.VISIBLE);
				} else {
					icon_new.setVisibility(View.INVISIBLE);
				}
				// Captured when the row is bound. After a click, notifyDataSetChanged rebinds the
				// row, so the next click sees the flipped value.
				final boolean innerIsFavorite = isFavorite;

				// Button has three states: forced favourites show a grey fixed label with no
				// background, favourites show a red remove label, and the rest show a dark add
				// label.
				if (app != null && app.isForceFavorite()) {
					control.setBackground(null);
					control.setText(R.string.m04_l_fixed_fav_app);
					control.setTextColor(Color.parseColor("#999999"));
				} else if (innerIsFavorite) {
					control.setBackgroundResource(R.drawable.app_admin_selector);
					control.setText(R.string.m04_l_new_remove_fav_app);
					control.setTextColor(Color.parseColor("#f56b6b"));
				} else {
					control.setBackgroundResource(R.drawable.app_admin_selector);
					control.setText(R.string.m04_l_new_add_fav_app);
					control.setTextColor(Color.parseColor("#333333"));
				}
				// Rows are recycled, so the listener is replaced on every bind to act on this
				// row's app.
				control.setOnClickListener(null);
				control.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String appID = app.getAppId();
						if (innerIsFavorite && !app.isForceFavorite()) {
							AppModule.getInstance().removeFavoriteAppInPlace(appID, place);

							control.setBackgroundResource(R.drawable.app_admin_selector);
							control.setText(R.string.m04_l_new_add_fav_app);
							control.setTextColor(Color.parseColor("#333333"));

						} else {
							// Forced favourites cannot be toggled. The click returns before the
							// maps are updated, so it is not counted as a change.
							if (app != null && app.isForceFavorite()) {
								control.setText(R.string.m04_l_fixed_fav_app);
								control.setTextColor(Color.parseColor("#999999"));
								return;
							}
							// If adding fails, the error is logged, and the button and
							// cacheMap keep their current state.
							try {
								AppModule.getInstance().addFavoriteAppInPlace(appID, place);
							} catch (Exception e) {
								Log.error(TAG, "添加常用应用失败 appId >> " + appID, e);
								return;
							}
							control.setBackgroundResource(R.drawable.app_admin_selector);
							control.setText(R.string.m04_l_new_remove_fav_app);
							control.setTextColor(Color.parseColor("#f56b6b"));
						}
						// Both maps record the flipped state. clickedMap feeds hasChange, and
						// cacheMap drives the next bind.
						clickedMap.put(appID + place.toString(), !innerIsFavorite);
						cacheMap.put(appID + place.toString(), innerIsFavorite ? false : true);
						notifyDataSetChanged();
					}
				});
			}

			return convertView;
		}

		@Override
		public void refreshView(View rootView, int position) {
			TextView appName = (TextView) rootView.findViewById(R.id.app_name);
			TextView control_button = (TextView) rootView.findViewById(R.id.control_button);
			int fs = SettingModule.getInstance().getFontStyle();
			switch (fs) {
			case 0: {
				if (appName != null) {
					appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				}
				if (control_button != null) {
					control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				}
			}
				break;
			case 1: {
				if (appName != null) {
					appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				}
				if (control_button != null) {
					control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				}
			}
				break;
			case 2: {
				if (appName != null) {
					appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
				}
				if (control_button != null) {
					control_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				}
			}
				break;

			default:
				break;
			}
		}
	}

}
