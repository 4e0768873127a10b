/*
 * Builds the Discover tab: three fixed rows for apps looked up by code, and a list of the user's
 * favourite Discover apps grouped under category header rows. initCustomView inflates the layout,
 * resolves the three apps, wires their clicks to the web runtime and fills the list through
 * getDiscoverApps and DiscoverAdapter. App-module changes reach the fragment as observer
 * callbacks. These are turned into REFRESH_DESK or REFRESH_APP events and processed by
 * handlerCallback, while a local favourites broadcast and tab activation rebuild the list
 * directly. A second observer and Handler, set up in onInstanceCreate and torn down in onDestroy,
 * keep the tab's red marker current through checkNewsAppCount. The fields circleApp, collectionApp
 * and dzhApp are shared by the click listeners, the refresh methods and the handler, and are
 * replaced on each REFRESH_DESK.
 */
package com.lorretec.eweixin.portalUI.funcplugin.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements AppObserver{
    /**
     * Reserved app id that marks a pseudo-app used as a category header row; the adapter draws it
     * as a header and item clicks ignore it, so no real app may carry this id.
     */
    public static final String TYPE_CATEGORY="@category";

    private static final String TAG = "DiscoverFragment";
    private static final String APPCODE_CIRCLE="app_code_circle";
    private static final String APPCODE_COLLECTION="app_code_collection";
    private static final String APPCODE_DZH="app_code_hodgepodge";//合并大杂烩

    /**
     * Looked up by code in initCustomView and again on every REFRESH_DESK; null when the module
     * has no app with that code, a case each user of these fields checks.
     */
    private App circleApp;
    private App collectionApp;
    private App dzhApp;

    private TextView circleDesc,collectionDesc,hodgepodgeDesc;
    public static final int REQUEST_MASK = 12345;
    /**
     * Message codes for the UI handler: REFRESH_DESK re-resolves the three fixed apps and rebuilds
     * the list, while REFRESH_APP only redraws the fixed rows and their counts.
     */
    public static final int REFRESH_DESK = 10005;
    public static final int REFRESH_APP = 10006;
    private LinearLayout discoveryLayout;

    private DiscoverAdapter discoveryAdapter;
    private TextView hodgepodgeTitle,circleTitle,collectionTitle;
    private TextView circleMsgIcon,collectionMsgIcon,hodgepodgeMsgIcon;
    private ImageView circleAppIcon,collectionAppIcon,hodgepodgeAppIcon;
    private ImageView settingIcon=null;
    private boolean photo_meeting_limit;

    @Override
    public View initCustomView() {

        // The inflated root is kept in discoveryLayout; every later findViewById here and in
        // initToolBar goes through it, so it must be set first.
        discoveryLayout= (LinearLayout)View.inflate(context, R.layout.discovery_fragment,null);

        TextView kkState=(TextView) discoveryLayout.findViewById(R.id.kk_state);
        kkState.setText(getModuleTitle());

        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();

        LinearLayout.LayoutParams view_param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        discoveryLayout.setLayoutParams(view_param);

        circleAppIcon=(ImageView)discoveryLayout.findViewById(R.id.circle_app_icon);
        collectionAppIcon=(ImageView)discoveryLayout.findViewById(R.id.collection_app_icon);
        hodgepodgeAppIcon=(ImageView)discoveryLayout.findViewById(R.id.hodgepodge_app_icon);


        circleDesc=(TextView)discoveryLayout.findViewById(R.id.circle_desc);
        collectionDesc=(TextView)discoveryLayout.findViewById(R.id.collection_desc);
        hodgepodgeDesc=(TextView)discoveryLayout.findViewById(R.id.hodgepodge_desc);
        circleMsgIcon=(TextView)discoveryLayout.findViewById(R.id.circle_num);
        hodgepodgeMsgIcon=(TextView)discoveryLayout.findViewById(R.id.hodgepodge_num);
        collectionMsgIcon=(TextView)discoveryLayout.findViewById(R.id.collection_num);
        circleTitle=(TextView)discoveryLayout.findViewById(R.id.circleTitle);
        hodgepodgeTitle=(TextView)discoveryLayout.findViewById(R.id.hodgepodgeTitle);
        collectionTitle=(TextView)discoveryLayout.findViewById(R.id.collectionTitle);

        LinearLayout circleLine=(LinearLayout)discoveryLayout.findViewById(R.id.circle_line);
        LinearLayout collectionLine=(LinearLayout)discoveryLayout.findViewById(R.id.collection_line);
        LinearLayout hodgepodgeLine=(LinearLayout)discoveryLayout.findViewById(R.id.hodgepodge_line);

        // Each fixed row opens its app at a URL from global config, read once here, so a config
        // change takes effect only when the view is built again; the descriptions fall back to the
        // built-in texts when a key is absent.
        ConfigManager config= ConfigManager.getInstance();
        final  String circleUrl=config.getGlobalConfig("kk_config_app_circle_url","");
        final String collectionUrl=config.getGlobalConfig("kk_config_app_collection_url","");
        final String hodgepodgeUrl=config.getGlobalConfig("kk_config_app_hodgepodge_url","");

        String descCircle=config.getGlobalConfig("kk_config_app_circle_desc","玩转示例小团体");
        String descCollection=config.getGlobalConfig("kk_config_app_collection_desc","收藏");
        String descHodgepodge=config.getGlobalConfig("kk_config_app_hodgepodge_desc","匿名发帖,畅所欲言");

        circleDesc.setText(descCircle);
        collectionDesc.setText(descCollection);
        hodgepodgeDesc.setText(descHodgepodge);

        circleApp=  AppModule.getInstance().getAppByCode(APPCODE_CIRCLE);
        collectionApp=AppModule.getInstance().getAppByCode(APPCODE_COLLECTION);
        dzhApp=AppModule.getInstance().getAppByCode(APPCODE_DZH);

        // If any of the three apps is missing, getAppName throws and the remaining setText calls
        // in this block are skipped; refreshInvisibleApp just below sets the title of every app
        // that was found, so nothing relies on this block finishing.
        try {
            circleTitle.setText(circleApp.getAppName());
            hodgepodgeTitle.setText(dzhApp.getAppName());
            collectionTitle.setText(collectionApp.getAppName());
        }catch (Exception e){

        }
        refreshInvisibleApp();
        checkDiscovryNewsCount();

        circleLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, not captured, so after a REFRESH_DESK a tap
                // opens the newly resolved app; a stats record is written before the app is loaded
                // with its configured URL.
                if(circleApp!=null) {
                    //写统计日志
                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, circleApp.getAppId(), "");
                    StatsManager.writeActionStats(actionStats);
                    Was.getInstance().loadApp(circleApp.getAppId(),circleUrl);
                }else{
                    CustemToast.showToast(context,"未发现应用<圈子>");
                }
            }
        });

        collectionLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the circle row: check the current field, write the stats record,
                // then load with the URL read from config.
                if(collectionApp!=null){
                    //写统计日志
                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, collectionApp.getAppId(), "");
                    StatsManager.writeActionStats(actionStats);
                    Was.getInstance().loadApp(collectionApp.getAppId(),collectionUrl);
                }else{
                    CustemToast.showToast(context,"未发现应用<收藏>");
                }
            }
        });


        hodgepodgeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, with a toast naming the app when it could not be resolved.
                if(dzhApp!=null){
                    //写统计日志
                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, dzhApp.getAppId(), "");
                    StatsManager.writeActionStats(actionStats);
                    Was.getInstance().loadApp(dzhApp.getAppId(),hodgepodgeUrl);
                }else{
                    CustemToast.showToast(context,"未发现应用<大杂烩>");
                }
            }
        });


        // new_app_flag
        new_app_flag = (ImageView) discoveryLayout.findViewById(R.id.new_app_flag);

        //刷新新应用标签
        updataNewAppFlag();

        ListView listView = (ListView) discoveryLayout.findViewById(R.id.app_list);

        //拿到可见应用
        discoveryAdapter = new DiscoverAdapter(getDiscoverApps());
        listView.setAdapter(discoveryAdapter);
        // Header rows carry the TYPE_CATEGORY id and are skipped; real entries are loaded by id
        // alone, without the configured URLs the fixed rows use.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                App app = discoveryAdapter.getItem(position);
                if(TYPE_CATEGORY.equals(app.getAppId())){
                    return;
                }
                Was.getInstance().loadApp(app.getAppId());
            }
        });
        initToolBar();
        return discoveryLayout;
    }

    /**
     * Result order follows the category list, and within a category follows the favourites list,
     * with one header pseudo-app before the first match. Example: categories A holding x and y, B
     * holding z, favourites [y, z, x] give [header A, y, x, header B, z]. Categories with no
     * favourite get no header, favourites in no Discover category are left out, and an app in two
     * categories appears twice. Matching uses contains, so it relies on App's equals. The tab
     * marker is refreshed first as a side effect.
     */
    private ArrayList<App> getDiscoverApps() {
        checkNewsAppCount();
        ArrayList<App> appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.DISCOVER);

        List<AppCategory> categoryList = AppModule.getInstance().getAppCategorys();
        ArrayList<App> allApps = new ArrayList<App>();
        for(AppCategory category : categoryList){
            List<App> childList = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), App.APP_PLACE.DISCOVER);
            boolean categoryFlag = true;
            int categoryhasAppcount = 0;

            // Only categories that have Discover apps are scanned; categoryFlag makes the header
            // be added once, just before that category's first matching favourite.
            if(childList.size() != 0){
                for(App app : appList){
                    if(childList.contains(app)){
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
            }
        }
        return allApps;
    }
    private void initToolBar() {

        // The more button opens the favourites editor, passing the Discover place value in the
        // "place" extra.
        TextView more = (TextView)discoveryLayout.findViewById(R.id.more_setting);



        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_admin = new Intent(context,ShowUserFavAppNewActivity.class);
                intent_admin.putExtra("place",App.APP_PLACE.DISCOVER.value());
                startActivity(intent_admin);
            }
        });
    }

    /**
     * Redraws the title and icon of each fixed row whose app was found; rows whose app is null
     * keep whatever they showed before.
     */
    private void refreshInvisibleApp(){
        if(circleApp!=null){
            circleTitle.setText(circleApp.getAppName() );
            circleAppIcon.setImageBitmap(AppModule.getInstance().getAppIcon(circleApp.getAppId()));
        }
        if(collectionApp!=null){
            collectionTitle.setText(collectionApp.getAppName());
            collectionAppIcon.setImageBitmap(AppModule.getInstance().getAppIcon(collectionApp.getAppId()));
        }
        if(dzhApp!=null){
            hodgepodgeTitle.setText(dzhApp.getAppName());
            hodgepodgeAppIcon.setImageBitmap(AppModule.getInstance().getAppIcon(dzhApp.getAppId()));
        }
    }

    /**
     * Each fixed row shows its app's badge as a plain number, hidden when the badge is zero or the
     * app is missing, since the counts default to 0. For example, circle 3 and the others 0 shows
     * only "3" on the circle row. There is no 99+ cap here, unlike the list rows.
     */
    private void checkDiscovryNewsCount(){
        Log.error(TAG,"checkDiscovryNewsCount()");
        int num_circle=0;
        int num_hodgepodge=0;
        int num_collection=0;
        if(circleApp!=null){
            num_circle=circleApp.getBadge();
        }
        if(dzhApp!=null){
            num_hodgepodge=dzhApp.getBadge();
        }
        if(collectionApp!=null){
            num_collection=collectionApp.getBadge();
        }
        Log.error(TAG,"num_circle:"+num_circle+",num_hodgepodge:"+num_hodgepodge+",num_collection:"+num_collection);

        if(num_circle == 0){
            circleMsgIcon.setVisibility(View.GONE);
        }else{
            circleMsgIcon.setVisibility(View.VISIBLE);
            circleMsgIcon.setText(""+num_circle);
        }
        if(num_hodgepodge == 0){
            hodgepodgeMsgIcon.setVisibility(View.GONE);
        }else{
            hodgepodgeMsgIcon.setVisibility(View.VISIBLE);
            hodgepodgeMsgIcon.setText(""+num_hodgepodge);
        }
        if(num_collection == 0){
            collectionMsgIcon.setVisibility(View.GONE);
        }else{
            collectionMsgIcon.setVisibility(View.VISIBLE);
            collectionMsgIcon.setText(""+num_collection);
        }
    }

    // 获取全局消息监听器
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        // Returns handlerCallback, the place where REFRESH_DESK and REFRESH_APP events are
        // processed.
        return handlerCallback;
    }
    private ImageView new_app_flag;

    // 新应用

    private void updataNewAppFlag(){
        // new_app_flag is visible only while the module reports a new app in the Discover place.
        boolean hasNewApp = AppModule.getInstance().hasNewApp(App.APP_PLACE.DISCOVER);
        if(hasNewApp){
            new_app_flag.setVisibility(View.VISIBLE);
        }else{
            new_app_flag.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The tab marker is refreshed on every resume; new_app_flag stays null until
        // initCustomView has run, hence the check before touching it.
        checkNewsAppCount();
        if(new_app_flag != null){
            updataNewAppFlag();
        }
    }
    @Override
    public void addNesseryEventListener() {
        // Registers this fragment as app observer, so module changes arrive through
        // notifyAppsChange and notifyAppChange; removeNesseryEventListener undoes it.
        AppModule.getInstance().addAppObserver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        context.registerReceiver(innerGlobalReceiver,filter);

        // localReceiver is created here and is the one unregistered later; the null check there
        // covers removal before registration.
        localReceiver =new InnerLocalReceiver();
        IntentFilter localfilter= new IntentFilter();
        localfilter.addAction("kk.favapp.change");
        localBroadcastManager.registerReceiver(localReceiver,localfilter);
    }

    private void checkNewsAppCount() {

        boolean showFlag = false;
        // The marker shows when Discover has a new app or any nonzero news count. For example, no
        // new app and a count of 2 gives true, and the flag is passed with this fragment's id to
        // the controller.
        if(AppModule.getInstance().hasNewApp(App.APP_PLACE.DISCOVER) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.DISCOVER) != 0){
            showFlag = true;
        }else{
            showFlag = false;
        }
        Log.debug(TAG,"showFlag >> "+showFlag);
        controller.showRedIcon(id,showFlag);
    }

    private void refreshAppList(){
        // Rebuilds the list data from the current favourites; before initCustomView the adapter is
        // null, and only the marker refresh inside getDiscoverApps has an effect.
        ArrayList<App> discoverApps=getDiscoverApps();
        if(discoveryAdapter!=null){
            discoveryAdapter.setData(discoverApps);
        }
    }

    @Override
    public void removeNesseryEventListener() {
        // Both the observer and the local receiver registered in addNesseryEventListener are
        // removed here.
        AppModule.getInstance().removeAppObserver(this);

        if(localReceiver != null)
            localBroadcastManager.unregisterReceiver(localReceiver);
    }

    @Override
    public void notifyAppsChange() {
        Log.info(TAG,"notifyAppsChange");
        // No view work is done in the callback itself; it is deferred to handlerCallback through a
        // REFRESH_DESK event.
        sendUIEvent(REFRESH_DESK);
    }

    @Override
    public void notifyAppChange(String s) {
        Log.info(TAG,"notifyAppChange appId : "+s);
        // The app id is attached to the event, but the REFRESH_APP branch redraws all three fixed
        // rows no matter which app changed.
        sendUIEvent(REFRESH_APP, s);
    }
    private Handler.Callback handlerCallback=new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {

            // Returning true marks the message handled, so events that arrive while the fragment
            // is detached are dropped instead of touching views.
            if(!isAdded()){
                return true;
            }
            if(msg.what == REFRESH_DESK){//刷新界面
                // The apps are resolved by code again because the app set may have changed, and
                // the click listeners see the new values.
                circleApp=  AppModule.getInstance().getAppByCode(APPCODE_CIRCLE);
                collectionApp=AppModule.getInstance().getAppByCode(APPCODE_COLLECTION);
                dzhApp=AppModule.getInstance().getAppByCode(APPCODE_DZH);
                refreshInvisibleApp();
                refreshAppList();
            }
            if(msg.what == REFRESH_APP){
                // Only the fixed rows are redrawn; the list keeps its data until a REFRESH_DESK, a
                // favourites broadcast or tab activation rebuilds it.
                refreshInvisibleApp();
                checkDiscovryNewsCount();
            }
            return true;
        }
    };

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        checkNewsAppCount();
        //刷新Tab边角

        Log.debug("===","onInstanceCreate");
        // A second observer, separate from the one added in addNesseryEventListener, whose only
        // job is the tab marker; it lives from onInstanceCreate to onDestroy, and both callbacks
        // send the same empty message.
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
        AppModule.getInstance().addAppObserver(appChangeObserver);
        // new Handler() binds to the looper of the thread running onInstanceCreate, so
        // checkNewsAppCount runs there whichever thread called the observer.
        appChangeHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                Log.debug("===","checkNewsAppCount");
                checkNewsAppCount();
            }
        };
    }
    AppObserver appChangeObserver;
    private Handler appChangeHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops marker callbacks after destroy, and removeCallbacksAndMessages(null)
        // drops any marker refresh still queued.
        if(appChangeObserver != null){
            AppModule.getInstance().removeAppObserver(appChangeObserver);
        }
        if(appChangeHandler != null){
            appChangeHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public boolean handleKeyBackEvent() {
        // Returns false, so this fragment does not consume the back key.
        return false;
    }

    @Override
    public void onInteractActive(boolean isActive) {
        super.onInteractActive(isActive);
        if(isActive){
            // The badge refresh runs on a background thread while the list is rebuilt at once on
            // this thread, so the list may still show badges from before that refresh.
            new Thread(){
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();
            refreshAppList();
        }
    }

    class InnerLocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isAdded()){
                return;
            }
            // Only a favourites change for the Discover place reloads the list; broadcasts for
            // other places are ignored.
            if("kk.favapp.change".equals(intent.getAction())){
                //处理常用应用变化
                App.APP_PLACE place = (App.APP_PLACE) intent.getSerializableExtra("app_place");
                if(place.equals(App.APP_PLACE.DISCOVER)){
                    Log.error(TAG,"发生了常用应用变化,重新加载界面 !~");
                    refreshAppList();
                }
            }
        }
    }
    //******************这里是Adapter**********************
    class DiscoverAdapter extends BaseAdapter{

        //数据源
        ArrayList<App> appList=new ArrayList<>();

        public DiscoverAdapter(ArrayList<App> appList) {
            // Copies into the adapter's own list, so the rows change only through setData.
            this.appList.addAll(appList);
        }

        public void setData(ArrayList<App> list){
            // setData replaces the whole contents and then tells the ListView to redraw.
            appList.clear();
            appList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public App getItem(int position) {
            return appList.get(position);
        }


        @Override
        public long getItemId(int position) {
            // The id is the position, so ids do not stay tied to an app across setData.
            return position;
        }
        @Override
        public int getItemViewType(int position) {
            //0是类目,1是应用
            App app = appList.get(position);
            // 0 is a header and 1 is an app; with getViewTypeCount returning 2, the ListView
            // recycles each kind only into rows of the same kind.
            return app.getAppId().equals(TYPE_CATEGORY)?0:1;

        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            App app = appList.get(position);
            int itemType = getItemViewType(position);
            if(itemType==0){// 是类目
                // Header rows are inflated fresh on every bind, ignoring convertView; a null name
                // shows as empty and the name's height is set to 26dp.
                RelativeLayout category = (RelativeLayout) View.inflate(context, R.layout.fequent_new_app_list_item2, null);
                TextView name = (TextView) category.findViewById(R.id.name);
                name.setText(app.getAppName() == null ? "" : app.getAppName());
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) name.getLayoutParams();
                layoutParams.height = AndroidUtil.dip2px(context,26);
                convertView=category;

            }else{
                // App rows reuse a recycled view, so each child's visibility and content is set
                // below on every bind; otherwise state from another app would show.
                if(convertView==null) {
                    convertView = View.inflate(context, R.layout.fequent_new_app_list_item, null);
                }
                RelativeLayout content=(RelativeLayout)convertView.findViewById(R.id.content);
                ImageView icon=(ImageView)convertView.findViewById(R.id.app_icon);
                TextView name=(TextView)convertView.findViewById(R.id.app_name);
                TextView appNum = (TextView) convertView.findViewById(R.id.new_num);
                TextView redIcon = (TextView) convertView.findViewById(R.id.redpoint_icon);
                LinearLayout numAndMore = (LinearLayout) convertView.findViewById(R.id.app_num_more);
                numAndMore.setVisibility(View.VISIBLE);
                // The sizes are applied again on every bind, since recycled rows pass through here
                // too.
                ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(40);
                imageSizeStrategy.refreshSelf(icon);
                TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16);
                textSizeStrategy.refreshSelf(name);
                LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,60,62,64);
                layoutSizeStrategy.refreshSelf(content);

                TextView control = (TextView) convertView.findViewById(R.id.control_button);
                control.setVisibility(View.GONE);

                // 新应用标签
                ImageView newIcon = (ImageView)convertView.findViewById(R.id.app_new_icon);
                newIcon.setVisibility(View.GONE);
                String iconPath = app.getIconPath();
                Bitmap bitmap = null;
                // A missing or unreadable icon file gives null, or an exception that is logged,
                // and the bundled default icon is used instead; the bitmap is then rounded with a
                // 90dp radius and set as the background.
                try {
                    bitmap = BitmapFactory.decodeFile(iconPath);
                }catch (Exception e){
                    Log.error(TAG, "", e);
                }
                if(bitmap==null){
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
                }
                bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 90));
                icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                name.setText(app.getAppName());

                int badge = app.getBadge();
                // A negative badge shows a plain red dot, zero hides both, and a positive badge
                // shows the number.
                if(badge < 0){
                    appNum.setVisibility(View.GONE);
                    redIcon.setVisibility(View.VISIBLE);
                }else if(badge == 0){
                    appNum.setVisibility(View.GONE);
                    redIcon.setVisibility(View.GONE);
                }else{
                    appNum.setVisibility(View.VISIBLE);
                    redIcon.setVisibility(View.GONE);
                }
                // The text is set in every case and capped: 150 shows "99+", 42 shows "42".
                String badgeStr = badge+"";
                if(badge > 99){
                    badgeStr = "99+";
                }
                appNum.setText(badgeStr);

            }
            return convertView;
        }
    }
    BroadcastReceiver innerGlobalReceiver;
    private InnerLocalReceiver localReceiver;
}
