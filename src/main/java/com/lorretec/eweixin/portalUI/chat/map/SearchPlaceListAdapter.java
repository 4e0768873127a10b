/*
 * Feeds searched POIs into the same location_msg_item rows, showing the name and address on every
 * row, with no special first row and no selection icon. It keeps the caller's list, which setData
 * and loadMoreData change in place and getInfoList hands back.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;

import java.util.List;

public class SearchPlaceListAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> infoList;
    int notifyTip;

    private TextView mWeizhiText;

    /**
     * The list is cleared before adding, so passing the adapter's own list (for example the one
     * from getInfoList) leaves it empty.
     */
    public void setData(List<PoiInfo> infoList) {
        this.infoList.clear();
        this.infoList.addAll(infoList);
        notifyDataSetChanged();
    }

    public SearchPlaceListAdapter(Context context, List<PoiInfo> mList) {
        this.infoList = mList;
        this.notifyTip = -1;
        this.context = context;
    }

    /**
     * Only stores the value; no refresh is triggered.
     */
    public void setNotifyTip(int tip) {
        this.notifyTip = tip;
    }

    /**
     * Returns the live list, so changes made by a caller show up in the rows after the next
     * refresh.
     */
    public List<PoiInfo> getInfoList() {
        return this.infoList;
    }

    @Override
    public int getCount() {
        return infoList != null ? infoList.size() : 0;
    }

    public void loadMoreData(List<PoiInfo> listInfo) {
        if (this.infoList != null) {
            this.infoList.addAll(listInfo);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return infoList != null ? infoList.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchPlaceListAdapter.ViewHolder holder = null;
        // The list must be non-null here; getCount returns 0 for a null list, so no rows are
        // requested then.
        final PoiInfo poiInfo = infoList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();// 自定义内部列表item类
            convertView = View.inflate(context, R.layout.location_msg_item, null);// 新建item视图
            holder.position_name = (TextView) convertView.findViewById(R.id.position_name);  // 定位信息名称
            holder.position_detail = (TextView) convertView.findViewById(R.id.position_detail); // 定位信息详情

            convertView.setTag(holder);
        } else {
            holder = (SearchPlaceListAdapter.ViewHolder) convertView.getTag();
        }

        // Every row, the first included, shows the POI's name and address.
        holder.position_name.setText(poiInfo.name);
        holder.position_detail.setText(poiInfo.address);

        return convertView;
    }


    /**
     * 内部列表item类
     */
    public class ViewHolder {
        TextView position_name;
        TextView position_detail;

    }

    /**
     * 内部列表item类
     */
    private class MyViewHolder {
        TextView placeName;
        TextView placeAddree;
        ImageView placeSelected;
    }
}
