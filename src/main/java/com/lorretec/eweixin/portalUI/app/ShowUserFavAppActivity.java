/*
 * Lists workspace apps grouped under category headers and lets the user add apps to their
 * favourites. childOnCreate binds the views, and then initData builds one flat list. In that list
 * each category is a placeholder App with the id TYPE_CATEGORY, followed by that category's apps,
 * and the list is handed to FequentAppAdaptor. The adaptor keeps each app's favourite state at
 * start, shows a cached state and records clicks. When the user leaves by the back button or the
 * back key, hasChange decides whether a favourite-change broadcast is sent.
 */
package com.lorretec.eweixin.portalUI.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShowUserFavAppActivity extends TitleManageActivity {

    public static final String TAG = "ShowAllUserAppActivity";
    /**
     * Placeholder app id that marks a category header row in the flat list; every row's id is
     * compared against it.
     */
    public static final String TYPE_CATEGORY = "@category";// 标记轻应用类型为类别

    private TextView backButton, title;
    private ListView listView;
    private Context context;
    /**
     * Ids of apps newly published to the workspace, read before the new-app marks are cleared so
     * that rows can still show the badge.
     */
    private Set<String> newAddApps;
    private FequentAppAdaptor adaptor;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.workspace_showfavapp_activity);
        // initView must run before initData, because initData sets the adapter on listView.
        initView();
        initData();
        Map<String, App> newAppsMap = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE);
        newAddApps = newAppsMap.keySet();
        // The new-app marks are cleared only after their ids have been captured above.
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }

    void initView() {
        this.context = ShowUserFavAppActivity.this;
        backButton = (TextView) this.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The broadcast fires only when some recorded click differs from the favourite
                // state at start.
                if (adaptor.hasChange()) {
                    Log.info(TAG, "发生了变化....");
                    EWeixinBroadcastSender.getInstance()
                            .sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                }

                ShowUserFavAppActivity.this.finish();
            }
        });
        title = (TextView) this.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m04_l_add_fav_app));
        listView = (ListView) findViewById(R.id.applist);

    }

    @Override
    public void onBackPressed() {
        // The same check as the back button, so both ways of leaving send the broadcast under the
        // same condition.
        if (adaptor.hasChange()) {
            Log.info(TAG, "发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(
                    App.APP_PLACE.WORKSPACE);
        }
        super.onBackPressed();
    }

    void initData() {

        ArrayList<App> allApps = new ArrayList<App>();

        // 1.从AppModule读取应用分类
        List<AppCategory> categoryList = AppModule.getInstance()
                .getAppCategorys();
        for (AppCategory category : categoryList) {
            // 2.从AppModule读取对应分类下的应用
            List<App> childList = AppModule.getInstance()
                    .getAppsByCategoryInPlace(category.getId(),
                            App.APP_PLACE.WORKSPACE);
            // A category with no workspace apps gets no header row.
            if (childList.size() == 0) {
                continue;
            }
            // A header is a placeholder App carrying only the TYPE_CATEGORY id and the localised
            // category name.
            App fakeApp = new App();
            fakeApp.setAppId(TYPE_CATEGORY);
            fakeApp.setAppName(category.getName_i18n());
            allApps.add(fakeApp);
            allApps.addAll(childList);
        }
        adaptor = new FequentAppAdaptor(allApps);
        listView.setAdapter(adaptor);

    }

    class FequentAppAdaptor extends BaseAdapter {

        ArrayList<App> appList;
        /**
         * Favourite state per app id when the screen opened; it is never changed afterwards.
         */
        Map<String, Boolean> flagMap = new HashMap<String, Boolean>();// 记录原始数据
        /**
         * Displayed state per app id, updated after each successful add.
         */
        Map<String, Boolean> cacheMap = new HashMap<String, Boolean>();// 记录最终UI展示数据

        /**
         * Holds only ids that were clicked and successfully added; hasChange compares these
         * against flagMap.
         */
        Map<String, Boolean> clickedMap = new HashMap<String, Boolean>();// 记录点击后的状态

        // 判断原始数据和点击后的数据是否发生了变化
        public boolean hasChange() {

            boolean hasChangeFlag = false;
            Set<String> clickKetSet = this.clickedMap.keySet();
            // Every clicked id is a real app id that the constructor put into flagMap, so the
            // lookup is never null. Example: an app that was not a favourite at start and is then
            // added gives true in clickedMap against false in flagMap, so the result is true.
            for (String key : clickKetSet) {
                if (!flagMap.get(key).equals(this.clickedMap.get(key))) {
                    hasChangeFlag = true;
                    break;
                }
            }
            return hasChangeFlag;

        }

        public FequentAppAdaptor(ArrayList<App> appList) {
            this.appList = appList;
            // 保存原始数据形成的map
            for (App app : appList) {
                if (app.getAppId().equals(TYPE_CATEGORY)) {
                    continue;
                }
                flagMap.put(
                        app.getAppId(),
                        AppModule.getInstance().isFavoriteApp(app.getAppId(),
                                App.APP_PLACE.WORKSPACE));
            }

            // 保存展示数据形成的map
            for (App app : appList) {
                if (app.getAppId().equals(TYPE_CATEGORY)) {
                    continue;
                }
                cacheMap.put(
                        app.getAppId(),
                        AppModule.getInstance().isFavoriteApp(app.getAppId(),
                                App.APP_PLACE.WORKSPACE));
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
            return app.getAppId().equals(TYPE_CATEGORY) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final App app = this.appList.get(position);
            boolean isCategory = app.getAppId().equals(TYPE_CATEGORY);
            // A recycled view is reused as it is, and every field is set again below because it
            // may have shown another row.
            if (convertView == null) {
                if (isCategory) {
                    // 返回的是一个类别
                    // 根布局类型必须是RelativeLayout
                    convertView = (RelativeLayout) View.inflate(context,
                            R.layout.fequent_app_list_item2, null);
                } else {
                    convertView = View.inflate(context,
                            R.layout.fequent_app_list_item, null);
                }
            }
            if (isCategory) {
                TextView name = (TextView) convertView.findViewById(R.id.name);
                name.setText(app.getAppName());
            } else {
                ImageView icon = (ImageView) convertView
                        .findViewById(R.id.app_icon);
                // 发布最新应用标识
                ImageView icon_new = (ImageView) convertView
                        .findViewById(R.id.app_new_icon);
                ImageView control = (ImageView) convertView
                        .findViewById(R.id.control_button);
                TextView name = (TextView) convertView
                        .findViewById(R.id.app_name);
                String iconPath = app.getIconPath();
                Bitmap bitmap = null;
                // A missing or unreadable icon file falls back to the bundled default icon before
                // the rounding below.
                try {
                    bitmap = BitmapFactory.decodeFile(iconPath);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
                }
                // Rounded with a corner radius of 90 dp converted to pixels.
                bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 90));
                icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                name.setText(app.getAppName());
                // Every non-header id has a cacheMap entry from the constructor, so this Boolean
                // is non-null when unboxed.
                boolean isFavorite = this.cacheMap.get(app.getAppId());

                // 判断是否为新应用，显示新图标
                if (newAddApps.contains(app.getAppId())) {
                    icon_new.setVisibility(View.VISIBLE);
                } else {
                    icon_new.setVisibility(View.INVISIBLE);
                }
                // 判断的当前App是否被添加到了自选应用列表中中,这里除了根据当前用户是否添加到了自选应用列表外,
                // 还进行了是否强制添加到自选应用的判断
                boolean innerIsFavorite = (isFavorite == true || app
                        .isForceFavorite() == true) ? true : false;
                // 根据当前原始数据的统计状态处理按钮的状态
                control.setBackgroundResource(innerIsFavorite ? R.drawable.workspace_favapp_addbtn_added
                        : R.drawable.workspace_favapp_addbtn_selector);
                // Drops the listener from the row this recycled view last showed before the new
                // one is bound.
                control.setOnClickListener(null);

                // 按钮事件
                final boolean favoriteState = innerIsFavorite; //当前的收藏按钮状态
                control.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appID = app.getAppId();
                        // 已收藏时点击不做处理
                        if (!favoriteState) {
                            // 添加收藏
                            try {
                                AppModule.getInstance().addFavoriteAppInPlace(
                                        appID, App.APP_PLACE.WORKSPACE);
                            } catch (Exception ex) {
                                Log.error(TAG, "添加常用应用失败 appId >> " + appID, ex);
                                // On failure nothing is recorded and the row keeps its add button,
                                // so hasChange is not affected.
                                return;
                            }
                            // The click is recorded and the row shows as added only when
                            // addFavoriteAppInPlace succeeds. favoriteState is false here, so both
                            // maps receive true.
                            clickedMap.put(appID, !favoriteState);
                            // 修改缓存(即修改UI)
                            cacheMap.put(appID, favoriteState ? false : true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            return convertView;
        }
    }

}
