/*
 * Renders the bound-device list and keeps an expanded flag for each row. state is a Boolean array
 * parallel to deviceInfoList: getView reads it to restore each recycled row's checkbox and detail
 * panel, ItemOnCheckedChangeListener writes it when the user toggles a row, and deleteUnBindData
 * removes the same index from both so they stay aligned. The unbind button is shown only when the
 * global config value is "1", and it forwards clicks through UnbindLogic, so setUnBindLogic must
 * be called before any row is clicked.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.DeviceBindInfo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySettingDeviceInfoAdapter extends BaseAdapter {
    private Context context;
    private int curBindID;
    private int curUserID;

    public List<DeviceBindInfo> deviceInfoList;
    public String unBind;
    /**
     * Holds boxed values, so the constructor fills every slot with false; a null slot would throw
     * when setChecked unboxes it in getView.
     */
    Boolean[] state;

    UnbindLogic unbindLogic;

    interface UnbindLogic {
        void startUnbindThread(final int index, int deviceID, int userID);
    }

    public MySettingDeviceInfoAdapter(Context context, List<DeviceBindInfo> deviceInfoList) {
        this.context = context;
        this.deviceInfoList = deviceInfoList;
        curUserID = UserManager.getInstance().getCurrUserID();
        curBindID = DeviceManager.getInstance().getDeviceID();
        // "1" shows the unbind button and "0" hides it; null or any other value leaves the button
        // as the layout or the recycled row had it.
        unBind = ConfigManager.getInstance().getGlobalConfig("kk_config_client_unbind");

        state = new Boolean[deviceInfoList.size()];
        for (int i = 0; i < deviceInfoList.size(); i++) {
            state[i] = false;
        }
    }

    @Override
    public int getCount() {
        return deviceInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.m05_my_setting_device_info_list_new_item, null);
            viewHolder = new ViewHolder();

            viewHolder.bandTextName = (TextView) convertView.findViewById(R.id.bandname);
            viewHolder.bandText = (TextView) convertView.findViewById(R.id.band);
            viewHolder.deviceID = (TextView) convertView.findViewById(R.id.device);
            viewHolder.unBindBtn = (TextView) convertView.findViewById(R.id.unbind);
            viewHolder.ownText = (TextView) convertView.findViewById(R.id.own_device);
            viewHolder.otherLine = convertView.findViewById(R.id.other_line);
            viewHolder.otherInLine = convertView.findViewById(R.id.other_in_line);
            viewHolder.deviceCheckInfo = (CheckBox) convertView.findViewById(R.id.device_check_info);
            viewHolder.deviceLinearInfo = (LinearLayout) convertView.findViewById(R.id.device_linear);
            viewHolder.bindTime = (TextView) convertView.findViewById(R.id.bindtime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final int index = position;

        if (null != unBind && "1".equals(unBind)) {
            viewHolder.unBindBtn.setVisibility(View.VISIBLE);
            viewHolder.unBindBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unbindLogic.startUnbindThread(index, deviceInfoList.get(index).deviceID, UserManager.getInstance().getCurrUserID());
                }
            });
        } else if (null != unBind && "0".equals(unBind)) {
            viewHolder.unBindBtn.setVisibility(View.GONE);
        }
        // The labels assume the activity's ordering with this device first: for example, [own, A,
        // B] shows "current" on row 0, "other" on row 1 and no label on row 2.
        if (curBindID == deviceInfoList.get(index).deviceID) {
            viewHolder.ownText.setVisibility(View.VISIBLE);
            viewHolder.ownText.setText(context.getResources().getString(R.string.r_m05_l_device_current));
        } else if (index == 1) {
            viewHolder.ownText.setVisibility(View.VISIBLE);
            viewHolder.ownText.setText(context.getResources().getString(R.string.r_m05_l_device_other));
        } else
            viewHolder.ownText.setVisibility(View.GONE);

        // The separator is hidden on the first and the last row.
        if (getCount() - 1 == index || index == 0)
            viewHolder.otherLine.setVisibility(View.GONE);
        else
            viewHolder.otherLine.setVisibility(View.VISIBLE);

        viewHolder.bandText.setText(deviceInfoList.get(index).brandModle);
        viewHolder.bandTextName.setText(deviceInfoList.get(index).brandModle);
        viewHolder.deviceID.setText(String.valueOf(deviceInfoList.get(index).macAddr));
        viewHolder.bindTime.setText(getNormalYMDTime(deviceInfoList.get(index).bindTime));

        //初始化Checkbox状态
        viewHolder.deviceCheckInfo.setOnCheckedChangeListener(new ItemOnCheckedChangeListener(position, state, viewHolder.deviceLinearInfo,viewHolder.otherInLine));
        Log.e("TAG","viewHolder.deviceLinearInfo:"+state[0]);
        viewHolder.deviceCheckInfo.setChecked(state[position]);
        viewHolder.deviceLinearInfo.setVisibility(state[position] ? View.VISIBLE : View.GONE);
        // The inner line appears only on an expanded first or last row, matching the rule in
        // onCheckedChanged.
        viewHolder.otherInLine.setVisibility(state[position] && (getCount() - 1 == position || position == 0) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Captures the row position, the state array current at binding time and that row's views;
     * notifyDataSetChanged after a deletion rebinds the visible rows with fresh listeners.
     */
    class ItemOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int id;
        private Boolean[] state;
        private LinearLayout linearInfo;
        private View otherInLine;

        public ItemOnCheckedChangeListener(int id, Boolean[] state, LinearLayout linearInfo, View otherInLine) {
            this.id = id;
            this.state = state;
            this.linearInfo = linearInfo;
            this.otherInLine = otherInLine;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            state[id] = isChecked;
            if (isChecked) {
                linearInfo.setVisibility(View.VISIBLE);
                // Unchecking hides the inner line on every row, but checking shows it only on the
                // first or last row.
                if (getCount() - 1 == id || id == 0)
                    otherInLine.setVisibility(View.VISIBLE);
            }
            else {
                linearInfo.setVisibility(View.GONE);
                otherInLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops the slot at index from state by copying around it, then removes the matching list
     * entry; for example, state [F, T, F] with index 1 copies [F], then [F], giving [F, F]. index
     * must lie within the list.
     */
    void deleteUnBindData(int index) {

        Boolean[] newState = new Boolean[state.length - 1];
        System.arraycopy(state, 0, newState, 0, index);
        System.arraycopy(state, index + 1, newState, index, state.length - index - 1);
        state = newState;
        deviceInfoList.remove(index);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView bandText;
        TextView bandTextName;
        TextView deviceID;
        TextView unBindBtn;
        TextView ownText;
        View otherLine;
        View otherInLine;
        CheckBox deviceCheckInfo;
        LinearLayout deviceLinearInfo;
        TextView bindTime;
    }

    public void setUnBindLogic(UnbindLogic unbindLogic) {
        this.unbindLogic = unbindLogic;
    }

    public String getNormalYMDTime(long value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // value is treated as seconds since the epoch and converted to milliseconds; the date is
        // formatted in the device's default time zone, so 86400 prints 1970-01-02 under UTC.
        return format.format(new Date(value * 1000));
    }
}
