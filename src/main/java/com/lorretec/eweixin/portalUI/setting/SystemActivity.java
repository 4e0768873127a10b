/*
 * Shows a system settings list with two switch rows: one for acceleration and one for WebView
 * debugging. getSystemData builds the row descriptors, and SystemAdapter renders them, reading
 * current values from UserSettingModule on each bind. Each row's behaviour is chosen by list
 * position, not by data. Row 0 asks for confirmation in a bottom popup before saving and reverts
 * the switch if the popup is cancelled. Row 1 saves immediately on API 19 and above. The order of
 * rows in getSystemData must therefore match the position checks in getView.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;

import java.util.ArrayList;

public class SystemActivity extends TitleManageActivity {
    protected static final String TAG = "SystemActivity";
    /**
     * Set to the activity itself in childOnCreate before initView. The adapter constructor needs
     * it for dip2px, and getView needs it for inflating and popups.
     */
    Context context = null;
    ListView listView = null;
    SystemAdapter adapter = null;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_setting_accelerate);
        context = this;
        initView();
    }

    private void initView(){
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m05_str_system_ability));
        TextView back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView)findViewById(R.id.setting_list);
        // The adapter is built once, with the two fixed rows.
        adapter = new SystemAdapter(getSystemData());
        listView.setAdapter(adapter);
    }

    /**
     * List order defines adapter positions. Acceleration must stay at index 0 and WebView debug at
     * index 1 to get the matching switch behaviour in getView.
     */
    private ArrayList<SystemData> getSystemData(){
        ArrayList<SystemData> list = new ArrayList<SystemData>();
        SystemData systemVideoAcceletate = new SystemData();
        systemVideoAcceletate.titleName = getResources().getString(R.string.m05_str_system_need_accelerate);
        systemVideoAcceletate.showSwitchBtn = true;
        systemVideoAcceletate.showArray = false;
        list.add(systemVideoAcceletate);
        SystemData systemWebViewDebug = new SystemData();
        systemWebViewDebug.titleName = getResources().getString(R.string.m05_str_system_webview_debug);
        systemWebViewDebug.showSwitchBtn = true;
        systemWebViewDebug.showArray = false;
        list.add(systemWebViewDebug);
        return list;
    }
    class SystemAdapter extends BaseAdapter{
        ArrayList<SystemData> mList = null;
        /**
         * The last saved acceleration value. The switch listener compares against it to tell a
         * real change from a programmatic revert, and the popup callbacks use it to restore the
         * switch.
         */
        boolean currentCheckFlag = false;
        /**
         * Holds row 0's switch so the popup callbacks can set it back when the user cancels.
         */
        CheckBox checkBox;
        public SystemAdapter(ArrayList<SystemData> list){
            mList = list;
            // Every row gets a fixed height of 45dp, applied to each newly inflated row view.
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 45));
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        AbsListView.LayoutParams params;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is passed in. Otherwise the cached
            // ViewHolder is reused, which avoids repeated findViewById calls.
            ViewHolder viewHolder = null;
            SystemData sysData = mList.get(position);
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.kk_setting_listitem,null);
                convertView.setLayoutParams(params);
                viewHolder.mTitleView = (TextView)convertView.findViewById(R.id.title);
                viewHolder.mAddtionalStrView = (TextView)convertView.findViewById(R.id.addtional_string);
                viewHolder.mArrayView = (ImageView)convertView.findViewById(R.id.array);
                viewHolder.mNewIcon = (ImageView)convertView.findViewById(R.id.new_icon);
                viewHolder.mSwitchButton = (CheckBox)convertView.findViewById(R.id.switch_btn);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.mTitleView.setText(sysData.titleName);
            viewHolder.mAddtionalStrView.setText(sysData.addtionString);
            // addtionString defaults to an empty string, so equals is safe for these rows. An
            // empty value hides the extra text view.
            viewHolder.mAddtionalStrView.setVisibility((sysData.addtionString.equals("")?View.GONE:View.VISIBLE));
            viewHolder.mNewIcon.setVisibility(((sysData.newIcon == true)? View.VISIBLE:View.GONE));
            viewHolder.mArrayView.setVisibility(sysData.showArray?View.VISIBLE:View.GONE);
            viewHolder.mSwitchButton.setVisibility(sysData.showSwitchBtn?View.VISIBLE:View.GONE);
            // The old listener is removed before setChecked. Otherwise, binding a recycled view
            // would fire a listener left over from its previous row and trigger a spurious save or
            // popup.
            viewHolder.mSwitchButton.setOnCheckedChangeListener(null);
            if(position == 0){
                // The value is re-read from UserSettingModule on each bind, so the switch shows
                // the stored setting rather than any unconfirmed state.
                currentCheckFlag = UserSettingModule.getInstance().getNeedUserAccelerate();

                viewHolder.mSwitchButton.setChecked(currentCheckFlag);
                checkBox = viewHolder.mSwitchButton;
                viewHolder.mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                        // This guard stops the revert from looping. For example, with the flag
                        // false, the user checks the switch: true differs from false, so the popup
                        // opens. On cancel, setChecked(false) fires this listener again with
                        // false, which equals the flag, so no second popup appears.
                        if(currentCheckFlag!=isChecked){
                            String s = (isChecked ? getResources().getString(R.string.m05_str_system_opentips)
                                    : getResources().getString(R.string.m05_str_system_closetips));
                            BottomPopuView bottomPopuView = new BottomPopuView(context);
                            bottomPopuView.setTitle(s);
                            bottomPopuView.setButtonString("确定");
                            bottomPopuView.setOnSureListenner(new BottomPopuView.OnButtonListenter() {
                                @Override
                                public void oncancelClick() {
                                    // The switch is put back to the last saved value, because the
                                    // user declined the change.
                                    checkBox.setChecked(currentCheckFlag);
                                }

                                @Override
                                public void onSureClick() {
                                    Log.info(TAG, "硬件加速开关");
                                    // The new value is saved, and the flag is updated so later
                                    // toggles compare against it.
                                    UserSettingModule.getInstance().setNeedUserAccelerate(isChecked);
                                    currentCheckFlag = isChecked;
                                }
                            });

                            // Dismissing the popup without choosing a button also reverts the
                            // switch.
                            bottomPopuView.setOnCancelListener(new BottomPopuView.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    checkBox.setChecked(currentCheckFlag);
                                }
                            });

                            // The cast holds because context is the activity itself, assigned in
                            // childOnCreate.
                            bottomPopuView.show(((Activity)context).getWindow().getDecorView());
                        }
                    }
                });
            }else if(position == 1){
                boolean webViewDebug = UserSettingModule.getInstance().getWebViewDebugFlag();
                // This local final copy shadows the adapter field of the same name, so this
                // listener always works on row 1's switch.
                final CheckBox checkBox = viewHolder.mSwitchButton;
                viewHolder.mSwitchButton.setChecked(webViewDebug);
                viewHolder.mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // API level 19 is Android 4.4. The WebView debug flag is only saved from
                        // that level up.
                        if (Build.VERSION.SDK_INT >= 19) {
                            UserSettingModule.getInstance().setWebViewDebugFlag(isChecked);
                            checkBox.setChecked(isChecked);
                        } else {
                            Toast.makeText(context, "Android4.4以下不支持调试", Toast.LENGTH_LONG).show();
                            checkBox.setChecked(!isChecked);
                        }
                    }
                });
            }
            // The title text and row layout are refreshed through these strategies on every bind,
            // including for recycled views.
            BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
            textStrategy.refreshSelf(viewHolder.mTitleView);
            BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
            lineStrategy.refreshSelf(convertView);
            return convertView;
        }

        /**
         * Caches the child views of one row and is stored as the row view's tag.
         */
        class ViewHolder{
            TextView mTitleView;
            TextView mAddtionalStrView;
            ImageView mArrayView;
            ImageView mNewIcon;
            CheckBox mSwitchButton;
        }
    }

    /**
     * 组件实体
     */
    class SystemData{
        /**
         * By default a row shows the array image, hides the switch, has no extra text and no new
         * icon. getSystemData overrides showArray and showSwitchBtn for both rows.
         */
        public String titleName;
        public boolean showArray = true;
        public boolean showSwitchBtn = false;
        public String addtionString = "";
        public boolean newIcon = false;
    }
}
