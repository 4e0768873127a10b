/*
 * Builds the settings screen as a ListView of ShowData rows. getShowList decides which rows exist
 * from the enabled function plugins, the admin email flag and the client version check.
 * SettingAdapter draws the rows. Item clicks switch on the row id to open a sub-screen or to start
 * logout. Logout runs through a confirmation popup, then a waiting dialog, then
 * UserManager.logout, whose callback posts a Message to the handler; the handler closes the dialog
 * and either returns to the root activity or shows a toast. The context field is set in initUI and
 * is read by the adapter's constructor, its getView and the handler.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;

/**
 * 设置页面
 */
public class KKSettingActivity extends EWeixinManagedActivity{
    public static final String TAG="KKSettingActivity";

    /**
     * Row ids, read by the click switch. There is no click case for 1000 and 1001; those rows act
     * through their switch instead.
     */
    public static final int ITEM_PASSWORD_LOCK = 1000;
    public static final int ITEM_OPEN_NOTIFICATION = 1001;
    public static final int ITEM_NEWMSG_NOTIFY = 1002;
    public static final int ITEM_APP_ARRANGE = 1003;
    public static final int ITEM_APP_SYSTEM = 1004;
    public static final int ITEM_SETTING_TOOLS = 1005;
    public static final int ITEM_SETTING_ABOUT = 1006;
    public static final int ITEM_HELP_FEEKBACLE = 1007;
    public static final int ITEM_SETTING_LOGOUT = 1008;
    Context context;
    ListView listView;
    SettingAdapter adapter;

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the activity, so the
     * dialog and navigation code here run on that UI thread whichever thread calls the logout
     * callback.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            // arg1 holds the logout retCode. Only 0 leads back to the root activity; any other
            // value is appended to the error toast, for example "…retCode : 3".
            if(msg.arg1 == 0){
                ActivityManager.getInstance().backToRoot();
            }else{
                Toast.makeText(context, getResources().getString(R.string.str_logout_err)+"retCode : "+msg.arg1, Toast.LENGTH_LONG).show();
            }
        }
    };


    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        // The layout must be set before initUI, because initUI looks up views by id.
        setContentView(R.layout.kk_setting_activity);
        initUI();
    }
    /**
     * 初始化UI
     */
    void initUI(){
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.kk_setting_navi_setting));

        TextView back =(TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must be set before SettingAdapter is built below, because its constructor calls dip2px
        // with context.
        context =this;
        listView = (ListView)findViewById(R.id.setting_list);

        adapter = new SettingAdapter(getShowList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are chosen by ShowData.id, not by position, because which rows exist
                // depends on the enabled modules.
                ShowData data = (ShowData)adapter.getItem(i);

                if(data != null){
                    switch (data.id){
                        case ITEM_NEWMSG_NOTIFY:
                            Intent intent1 =new Intent(context, NewMsgNotifyActivity.class);//设置新消息通知页面
                            startActivity(intent1);
                            break;
                        case ITEM_APP_ARRANGE:
                            Intent intent2 =new Intent(context,SetAppOrderActivity.class);//应用排序
                            startActivity(intent2);
                            break;
                        case ITEM_APP_SYSTEM:
                            Intent intent4 =new Intent(context, SystemActivity.class);//系统服务
                            startActivity(intent4);
                            break;
                        case ITEM_SETTING_TOOLS:
                            Intent intent5 =new Intent(context, FeaturePluginListActivity.class);//功能插件
                            startActivity(intent5);
                            break;
                        case ITEM_SETTING_ABOUT:
                            Intent intent6 =new Intent(context, ClientUpdateActivity.class);//关于
                            startActivity(intent6);
                            break;
                        case ITEM_HELP_FEEKBACLE:
                            Intent intent7 =new Intent(context,FeedBackActivity.class);//帮助与反馈
                            startActivity(intent7);
                            break;
                        case ITEM_SETTING_LOGOUT:
                            // Logout asks for confirmation first. Only onSureClick does anything;
                            // cancel just closes the popup.
                            BottomPopuView bottomPopuView=new BottomPopuView(context);
                            bottomPopuView.setTitle(context.getResources().getString(R.string.company_quit_hint));
                            bottomPopuView.setButtonString(context.getResources().getString(R.string.company_quit_button));
                            bottomPopuView.setOnSureListenner(new BottomPopuView.OnButtonListenter() {
                                @Override
                                public void onSureClick() {
                                    // The waiting dialog opened here is closed in the handler when
                                    // the logout result arrives.
                                    WaittingDialog.initWaittingDialog(context , context.getResources().getString(R.string.m02_communicating));
                                    UserManager.getInstance().logout(new DEngineCallBack() {
                                        @Override
                                        public void callBack(int retCode, Object result) {
                                            // obtainMessage takes a Message from the global pool
                                            // instead of allocating a new one.
                                            Message msg = handler.obtainMessage();
                                            msg.arg1 = retCode;
                                            handler.sendMessage(msg);
                                        }
                                    });
                                }

                                @Override
                                public void oncancelClick() {

                                }
                            });
                            // The context is this activity, set in initUI, so the cast holds; the
                            // popup is anchored to the window's decor view.
                            bottomPopuView.show(((Activity)context).getWindow().getDecorView());
                            break;
                    }
                }
            }
        });

    }
    /**
     * 显示的数据
     */
    ArrayList<ShowData> getShowList(){
        // Scans the enabled plugins for two fixed ids that switch on the message rows and the
        // workspace rows.
        boolean hasIMModule = false;
        boolean hasWorkSpaceModule = false;
        ArrayList<FunctionPlugin> moduleList = FunctionPluginModule.getInstance().getFunctionPlugins();
        for ( FunctionPlugin f : moduleList ){
            if( f.id.equals("tab_mobile_message") ){
                hasIMModule = true;
            }
            if( f.id.equals( "tab_mobile_workspace" ) ){
                hasWorkSpaceModule = true;
            }
        }

        ArrayList<ShowData> list = new ArrayList<>();

        // The password-lock row is always first. Keep its order: SettingAdapter binds switches by
        // position, with 0 for password lock and 1 for the persistent notification, and position 1
        // is the open-notification row only when the IM module is present.
        ShowData data = new ShowData();
        data.id=ITEM_PASSWORD_LOCK;
        data.titleName = getResources().getString(R.string.str_label_password_lock);
        data.showSwitchBtn =true;
        data.showArray = false;
        list.add(data);

        if(hasIMModule){
            data = new ShowData();
            data.id=ITEM_OPEN_NOTIFICATION;
            data.titleName = getResources().getString(R.string.str_label_open_notification);
            data.showSwitchBtn =true;
            data.showArray = false;
            list.add(data);

            data = new ShowData();
            data.id=ITEM_NEWMSG_NOTIFY;
            data.titleName = getResources().getString(R.string.str_label_new_msg_notify);
            data.showSwitchBtn =false;
            data.showArray = true;
            list.add(data);
        }

        if(hasWorkSpaceModule){
            data = new ShowData();
            data.id=ITEM_APP_ARRANGE;
            data.titleName = getResources().getString(R.string.str_label_app_arrange);
            data.showSwitchBtn =false;
            data.showArray = true;
            list.add(data);

            data = new ShowData();
            data.id=ITEM_APP_SYSTEM;
            data.titleName = getResources().getString(R.string.str_label_app_system);
            data.showSwitchBtn =false;
            data.showArray = true;
            list.add(data);
        }

        // The tools row appears only when the admin has enabled email.
        if (EmailModule.getInstance().isEmailEnableByAdmin()) {
            data = new ShowData();
            data.id=ITEM_SETTING_TOOLS;
            data.titleName = getResources().getString(R.string.str_label_setting_tool);
            data.showSwitchBtn =false;
            data.showArray = true;
            list.add(data);
        }

        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        ClientVersion newVersion = ClientUpdateModule.getInstance().getNewVersion();
        boolean needUpdate=false;
        // The red "new" badge on About is set only when a newer version is known and
        // compareVersionCode returns a positive value for new against current.
        if (newVersion!=null) {
            if (ClientUpdateModule.compareVersionCode(newVersion.code, currentVersion.code)>0) {
                needUpdate=true;
            }
        }
        data = new ShowData();
        data.id=ITEM_SETTING_ABOUT;
        data.titleName = getResources().getString(R.string.str_label_about);
        data.showSwitchBtn =false;
        data.showArray = true;
        data.newIcon=needUpdate;
        list.add(data);

        data = new ShowData();
        data.id=ITEM_HELP_FEEKBACLE;
        data.titleName = getResources().getString(R.string.str_label_help_feedback);
        data.showSwitchBtn =false;
        data.showArray = true;
        list.add(data);

        data = new ShowData();
        data.id=ITEM_SETTING_LOGOUT;
        data.titleName = getResources().getString(R.string.str_label_logout);
        data.showSwitchBtn =false;
        data.showArray = true;
        list.add(data);

        return list;
    }
   // 设置项数据
    class ShowData{
        public int id;
        public String titleName;
        public boolean showArray=true;
        public boolean showSwitchBtn =false;
        public String addtionString="";
        public boolean newIcon =false;
    }

  //适配器
    class SettingAdapter extends BaseAdapter{

        ArrayList<ShowData> list;
        AbsListView.LayoutParams params;

        public SettingAdapter(ArrayList<ShowData> list ){
            this.list = list;
            // All rows share one LayoutParams object, 65 dp high converted to pixels for the
            // device density.
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , AndroidUtil.dip2px(context, 65));
        }

        public int getCount(){
            return list.size();
        }

        public Object getItem(int pos){
            return list.get(pos);
        }

        public long getItemId(int id){
            // The position is used as the id.
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShowData data = (ShowData)list.get(position);

            // Views are inflated only when there is nothing to reuse. Every field below is reset
            // on each bind so a reused row does not keep the previous row's state.
            if(convertView == null){
                convertView = View.inflate(context, R.layout.kk_setting_listitem, null);
                convertView.setLayoutParams(params);
            }
            TextView titleView = (TextView)convertView.findViewById(R.id.title);
            TextView addtionalStrView = (TextView)convertView.findViewById(R.id.addtional_string);
            ImageView arrayView = (ImageView) convertView.findViewById(R.id.array);
            ImageView newIcon=(ImageView)convertView.findViewById(R.id.new_icon);
            CheckBox switchButton = (CheckBox)convertView.findViewById(R.id.switch_btn);

            titleView.setText(data.titleName);
            addtionalStrView.setText(data.addtionString);

            addtionalStrView.setVisibility( data.addtionString.equals("")?View.GONE:View.VISIBLE );
            newIcon.setVisibility( data.newIcon?View.VISIBLE :View.GONE);

            arrayView.setVisibility(data.showArray?View.VISIBLE :View.GONE);

            switchButton.setVisibility(data.showSwitchBtn?View.VISIBLE :View.GONE);
            // The listener is cleared before setChecked. Otherwise setChecked on a reused checkbox
            // would fire the old row's listener and write the wrong setting.
            switchButton.setOnCheckedChangeListener(null);
            if (position == 0) { // 是否开启锁屏密码
                // The checkbox shows the stored password-lock setting, and each toggle writes it
                // back at once.
                switchButton.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.info(TAG, "修改密码开关");
                        Log.error(TAG, "onCheckedChanged isChecked : " + isChecked);
                        UserSettingModule.getInstance().setNeedUserTimeout(isChecked);
                    }
                });
            } else if (position == 1) { // 是否开启常驻顶部通知栏
                // Position 1 reads and writes the persistent notification-bar setting.
                switchButton.setChecked(UserSettingModule.getInstance().getStayAtSystemNotificationBar());
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        Log.info(TAG, "修改常住通知栏开关");
                        Log.error(TAG, "onCheckedChanged isChecked : "
                                + isChecked);
                        UserSettingModule.getInstance()
                                .setStayAtSystemNotificationBar(isChecked);
                    }
                });
            }
            return convertView;
        }

    }
}
