/*
 * Shows the workspace apps grouped by category: one list row per category that has workspace apps,
 * each row holding a grid of that category's apps with an add icon per app. Three activity-level
 * maps keyed by app id carry the favorite state: flagMap holds the baseline from AppModule,
 * cacheMap holds what each cell currently shows, and clickedMap holds the state set by successful
 * taps. Tapping the add icon of a non-favorite app adds it through AppModule, updates the maps and
 * rebinds the grid. Leaving through the back button or system back asks grid_adapter.hasChange
 * whether any tapped app differs from its baseline, and if so broadcasts a workspace favorite-app
 * change before closing.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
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

public class PadShowUserAppActivity extends TitleManageActivity {
    private ListViewAdapter adaptor;
    private ListView applist;
    private String TAG = "TestAppView";
    //设置最初的图标加号状态
    Map<String,Boolean> flagMap = new HashMap<String, Boolean>();
    //用于缓存点击调整后号的图标加号状态
    Map<String,Boolean> cacheMap = new HashMap<String, Boolean>();
    /**
     * App id mapped to the favorite state set by a successful tap; only apps tapped on this screen
     * appear here, and hasChange reads only these keys.
     */
    Map<String,Boolean> clickedMap = new HashMap<String, Boolean>();
    /**
     * Ids of apps flagged as new for the workspace, read when each grid cell is bound to decide
     * whether the new badge is visible.
     */
    private Set<String> newAddApps;
    public static final String TYPE_CATEGORY = "@category";
    /**
     * Adapter of the most recently bound list row. All three maps belong to the activity, so its
     * hasChange covers taps made in any row. It stays null until a row has been bound, which is
     * why both back paths test for null.
     */
    private GridViewAdapter grid_adapter;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.pad_m04_show_uesr_app_activity);
        initUI();
        initData();
        // The new-app ids are read before clearNewAppByPlace runs, so the badges can still be
        // shown during this visit.
        final Map<String, App> newAppsMap = AppModule.getInstance().getNewAppsByPlace(App.APP_PLACE.WORKSPACE);
        this.newAddApps = newAppsMap.keySet();
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.WORKSPACE);
    }
    private void initData() {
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
            // The adapter receives the whole category list rather than allApps, and it drops the
            // empty categories itself in its constructor.
            adaptor = new ListViewAdapter(categoryList);
            applist.setAdapter(adaptor);
        }
    }


    private void initUI() {
        TextView backButton = (TextView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed: the broadcast goes out only when a tap moved some app
                // away from its baseline state, then the screen closes.
                if (grid_adapter != null && grid_adapter.hasChange()) {
                    Log.info(TAG, "发生了变化....");
                    EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
                }
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m04_l_add_fav_app));
        applist = (ListView) findViewById(R.id.applist);
       }

    @Override
    public void onBackPressed() {
        if (grid_adapter != null && grid_adapter.hasChange()) {
            Log.info(TAG, "发生了变化....");
            EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
        }
        super.onBackPressed();
    }

    public class ListViewAdapter extends BaseAdapter{
        List<AppCategory> allApps = new ArrayList<>();
        List<AppCategory> allCategoryApps = new ArrayList<>();
        /**
         * Keeps only the categories that have workspace apps, in the given order. For example,
         * categories A (3 apps), B (0) and C (1) give two rows, A then C.
         */
        public ListViewAdapter(List<AppCategory> allApps) {
            this.allApps = allApps;
            for (int i = 0; i < allApps.size(); i++) {
                AppCategory ac = allApps.get(i);
                List<App> List_ac = AppModule.getInstance().getAppsByCategoryInPlace(ac.getId(), App.APP_PLACE.WORKSPACE);
                if (List_ac.size() != 0){
                    allCategoryApps.add(ac);
                }
            }
        }

        @Override
        public int getCount() {
            return allCategoryApps.size();
        }

        @Override
        public Object getItem(int position) {
            return allCategoryApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder = null;
            // rows are always inflated anew, recycled views are not reused
            if (true) {
                holder = new ListHolder();
                convertView = LayoutInflater.from(PadShowUserAppActivity.this).inflate(R.layout.pad_m04_show_user_app_listview_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.Category);
                holder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
                holder.head_item = (LinearLayout) convertView.findViewById(R.id.head_item);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            holder.name.setText(allCategoryApps.get(position).getName_i18n().value());
            System.out.println("-----gridview-------" + holder.gridview);
            System.out.println("---------getGridData-------" + AppModule.getInstance().getAppsByCategoryInPlace(allCategoryApps.get(position).getId(), App.APP_PLACE.WORKSPACE));
            // The transparent selector and the disabled grid mean cells show no press highlight
            // and take no item taps; only the add icon inside each cell reacts, through its own
            // listener.
            holder.gridview.setSelector(new ColorDrawable(0));
            holder.gridview.setEnabled(false);
            // A new grid adapter per bind re-seeds cacheMap for this category from AppModule.
            // flagMap keeps what AppModule reported when the row was first bound, the baseline.
            grid_adapter = new GridViewAdapter(AppModule.getInstance().getAppsByCategoryInPlace(allCategoryApps.get(position).getId(), App.APP_PLACE.WORKSPACE));
            holder.gridview.setAdapter(grid_adapter);
            holder.head_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }

    }

    public class GridViewAdapter extends BaseAdapter{
        private List<App> list;
        /**
         * The containsKey check stores only the first reading for an app, so rebinding a row never
         * moves the baseline, while cacheMap is overwritten on every construction.
         */
        public GridViewAdapter(List<App> list) {
            super();
            this.list = list;
            for (App app : list) {
                if (!flagMap.containsKey(app.getAppId())) {
                    flagMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
                }
                cacheMap.put(app.getAppId(), AppModule.getInstance().isFavoriteApp(app.getAppId(), App.APP_PLACE.WORKSPACE));
            }
        }

        /**
         * Returns true at the first tapped app whose recorded state differs from its baseline. For
         * example, baseline false followed by a successful add puts true in clickedMap, so the
         * result is true. With no taps, clickedMap is empty and the result is false.
         */
        public boolean hasChange(){
            boolean hasChangeFlag = false;
            Set<String> clickKetSet = clickedMap.keySet();
            Log.error(TAG, clickKetSet.size()+"");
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
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final App app = list.get(position);
            GridHolder holder;
            if(null == convertView){
                holder = new GridHolder();
                convertView = LayoutInflater.from(PadShowUserAppActivity.this).inflate(R.layout.pad_m04_user_app_gridview_item,null);
                holder.imageview = (ImageView) convertView.findViewById(R.id.app_icon);
                holder.name = (TextView) convertView.findViewById(R.id.app_name);
                holder.child_item = (LinearLayout) convertView.findViewById(R.id.child_item);
                holder.add_app = (ImageView) convertView.findViewById(R.id.add_app);
                holder.icon_new = (ImageView) convertView.findViewById(R.id.app_new_icon);
                holder.app_desc = (TextView) convertView.findViewById(R.id.app_desc);
                convertView.setTag(holder);
            }else{
                holder = (GridHolder) convertView.getTag();
            }
            holder.name.setText(app.getAppName());
            holder.app_desc.setText(app.getAppDesc());
            String iconPath = app.getIconPath();
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(iconPath);
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
            // A null bitmap, whether from a missing or unreadable file or from the caught
            // exception, falls back to the bundled default icon.
            if(bitmap == null)
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.workspace_deafult_app_icon);
            holder.imageview.setImageBitmap(bitmap);

            // The visibility is set in both branches, so a recycled cell never keeps the previous
            // app's badge.
            if(newAddApps.contains(app.getAppId())){
                holder.icon_new.setVisibility(View.VISIBLE);
            }else {
                holder.icon_new.setVisibility(View.INVISIBLE);
            }
            // Unboxing is safe for apps in this list, because the constructor put every one of
            // their ids into cacheMap.
            boolean isFavorite = cacheMap.get(app.getAppId());
            // Force-favorite apps always show as added, whatever cacheMap says, so their add icon
            // never triggers an add.
            final boolean innerIsFavorite = isFavorite || app.isForceFavorite();
            //change the add_app icon
            if (innerIsFavorite){
                //use added icon
                holder.add_app.setBackgroundResource(R.drawable.workspace_favapp_addbtn_added);
            }else {
                //use add icon
                holder.add_app.setBackgroundResource(R.drawable.workspace_favapp_addbtn_selector);
            }
            //add the on click event to the add_app icon
            holder.add_app.setOnClickListener(null);

            // The state is captured at bind time, and the listener acts only when it was false, so
            // tapping an icon that already shows added does nothing. After a successful add,
            // notifyDataSetChanged rebinds the cell, which captures the new state.
            final boolean wasFavorite = innerIsFavorite;
            holder.add_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String appID = app.getAppId();
                    if(!wasFavorite){
                        try {
                            AppModule.getInstance().addFavoriteAppInPlace(appID, App.APP_PLACE.WORKSPACE);
                            Log.error(TAG, "添加常用应用失败 appId >> " + appID + app.getAppName());
                        }catch (Exception e){
                            Log.error(TAG, "添加常用应用失败 appId >> " + appID, e);
                            return;
                        }
                        // Runs only when addFavoriteAppInPlace succeeded, so the button turns to
                        // added and hasChange reports a change.
                        clickedMap.put(appID, !wasFavorite);
                        cacheMap.put(appID, !wasFavorite);

                        Log.error(TAG, "添加常用应用成功 appId >> " + appID+app.getAppName() + !wasFavorite);
                        notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

    }

    /**
     * Holds the views of one list row, cached in the row's tag.
     */
    public static class ListHolder{
        TextView name;
        InnerGridView gridview;
        LinearLayout head_item;
    }
    /**
     * Holds the views of one grid cell, cached in the cell's tag so that recycled cells skip the
     * lookups.
     */
    public static class GridHolder{
        ImageView imageview;
        TextView name;
        LinearLayout child_item;
        ImageView add_app;
        ImageView icon_new;
        TextView app_desc;
    }
}
