/*
 * Shows every feature plugin from FeaturePluginManager as a list row with its display name, an
 * on/off status text and, for one plugin, an icon. Tapping a row hands that plugin to the manager,
 * which opens its configuration screen. A broadcast receiver registered in childOnCreate listens
 * for two actions and posts a message to a main-thread Handler. The Handler then re-reads the
 * plugin list and refreshes the adapter. The receiver is unregistered in onDestroy, so refreshes
 * happen only while the activity is alive.
 */
package com.lorretec.eweixin.portalUI.featurePlugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.List;

public class FeaturePluginListActivity extends TitleManageActivity{
    private InnerReceiver innerReceiver;
    private final static int CMD_REFRESH_PLUGIN=1;
    private InnerAdapter adapter;
    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage may touch the adapter directly; the receiver only sends messages here and
     * never updates views itself.
     */
    private Handler innerHander=new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case CMD_REFRESH_PLUGIN:
                // Fetches a fresh list from the manager instead of changing the old one, then
                // swaps it into the adapter before notifying the ListView.
                List<FeaturePlugin> pluginList=FeaturePluginManager.getInstance().getAllFeaturePlugin();
                adapter.setData(pluginList);
                adapter.notifyDataSetChanged();
                break;
            }
        };
    };
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_feature_plugin_list);
        TextView back= (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                FeaturePluginListActivity.this.finish();
            }
        });
        setTitleName(getResources().getString(R.string.r_m05_l_btn_tools));
        
        List<FeaturePlugin> pluginList=FeaturePluginManager.getInstance().getAllFeaturePlugin();
        
        ListView mainList= (ListView) findViewById(R.id.listview_feature_plugin);
        adapter=new InnerAdapter();
        adapter.setData(pluginList);
        mainList.setAdapter(adapter);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the list index, matching getItem and
                // getItemId, which both work on the raw position.
                FeaturePlugin plugin = (FeaturePlugin) adapter.getItem(position);
                FeaturePluginManager.getInstance().startFeaturePluginConfigView(FeaturePluginListActivity.this, plugin);
            }
        });
        // The receiver is registered only after the adapter exists, so a broadcast that arrives
        // early cannot reach a null adapter in the handler.
        innerReceiver=new InnerReceiver();
        IntentFilter filter=new IntentFilter();
        //触发刷新界面
        filter.addAction("cn.com.cyrotor.learning.syncFeaturePluginEnd");
        //触发刷新界面
        filter.addAction("cn.com.cyrotor.learning.featurePluginChange");
        registerReceiver(innerReceiver, filter);
        
    }
    
    @Override
    protected void onDestroy() {
        // The null check and clearing the field keep unregisterReceiver from running twice for the
        // same receiver, which would throw.
        if(innerReceiver!=null) {
            unregisterReceiver(innerReceiver);
            innerReceiver=null;
        }
        
        super.onDestroy();
    }
    
    
    /**
     * Holds the list by reference from setData; setData must be called with a non-null list before
     * the ListView asks for counts or rows.
     */
    private class InnerAdapter extends BaseAdapter{

        private List<FeaturePlugin> pluginList;
        public void setData(List<FeaturePlugin> pluginList){
            this.pluginList=pluginList;
        }
        @Override
        public int getCount() {
            return pluginList.size();
        }

        @Override
        public Object getItem(int position) {
            return pluginList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the view tag, so findViewById runs
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder h=null;
            if(convertView==null){
                h=new ViewHolder();
                convertView=View.inflate(FeaturePluginListActivity.this, R.layout.activity_feature_plugin_list_item, null);
                
                h.pluginName=(TextView) convertView.findViewById(R.id.tv_plugin_name);
                h.pluginState=(TextView) convertView.findViewById(R.id.tv_plugin_status);
                h.pluginIcon=(ImageView)convertView.findViewById(R.id.tv_plugin_icon);
                convertView.setTag(h);
            }else{
                h=(ViewHolder) convertView.getTag();
            }
            
            FeaturePlugin plugin=pluginList.get(position);
            h.pluginName.setText(plugin.displayName);
            if (plugin.isTurnOn) {
                h.pluginState.setText(getResources().getString(R.string.m05_str_featurepluginlist_have_done));
            }else{
                h.pluginState.setText(getResources().getString(R.string.m05_str_featurepluginlist_not_done));
            }
            // The icon is chosen by comparing the display name with a localized string resource,
            // so only the matching plugin gets the email icon; every other row resets the
            // background to 0 so a recycled row does not keep an earlier plugin's icon.
            if(plugin.displayName.equals(getResources().getString(R.string.m05_str_featurepluginlist_email_aide))){
                h.pluginIcon.setBackgroundResource(R.drawable.icon_feature_email_assit);
            }else{
                h.pluginIcon.setBackgroundResource(0);
            }
            
            return convertView;
        }
        
    }
    
    private static class ViewHolder{
        public TextView pluginName;
        public TextView pluginState;
        public ImageView pluginIcon;
    }
    
    /**
     * A broadcast for either filtered action triggers the same full refresh; the intent's contents
     * are ignored.
     */
    private class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg=new Message();
            msg.what=CMD_REFRESH_PLUGIN;
            innerHander.sendMessage(msg);
        }
        
    }
    
}
