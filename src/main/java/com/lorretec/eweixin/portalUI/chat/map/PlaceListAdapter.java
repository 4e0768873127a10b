/*
 * Feeds a list of Baidu map POIs into location_msg_item rows and shows the select icon only on the
 * row whose position equals notifyTip. The adapter holds the caller's own list, so setData and
 * loadMoreData change that list in place and then refresh the view. Row 0 is titled with a fixed
 * "位置" label instead of its POI name.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;

import java.util.List;

public class PlaceListAdapter extends BaseAdapter {

    private Context context;
    List<PoiInfo> infoList;
    /**
     * -1 selects no row, since row positions start at 0.
     */
    int notifyTip;

    private TextView mWeizhiText;

    public PlaceListAdapter(Context context, List<PoiInfo> mList) {
        this.infoList = mList;
        notifyTip = -1;
        this.context = context;
    }

    /**
     * Refreshes at once, so the icon moves to the new row as soon as this is called.
     */
    public void setNotifyTip(int tip) {
        this.notifyTip = tip;
        notifyDataSetChanged();
    }

    public int getNotifyTip() {
        return notifyTip;
    }

    @Override
    public int getCount() {
        return infoList != null ? infoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infoList != null ? infoList.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears and refills the same list object passed to the constructor, so the caller sees the
     * change too.
     */
    public void setData(List<PoiInfo> poi_list) {
        infoList.clear();
        infoList.addAll(poi_list);
        notifyDataSetChanged();
    }
    /**
     * Does nothing while the list is null.
     */
    public void loadMoreData(List<PoiInfo> listInfo) {
        if (infoList != null) {
            infoList.addAll(listInfo);
            Log.e("bdmap","loadMoreData:"+infoList.size()+" infoList:"+infoList);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("bdmap"," getView:");

        // getView indexes the list directly, so it needs a non-null list; getCount is 0 for a null
        // list, so no rows are requested in that case.
        final PoiInfo poiInfo = infoList.get(position);
        ViewHolder holder;
        // convertView是被回收复用的View对象，可能为null，为null时才需要重新inflate
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.location_msg_item ,null);
            holder.position_name = (TextView) convertView.findViewById(R.id.position_name);
            holder.position_detail = (TextView) convertView.findViewById(R.id.position_detail);
            holder.position_select = (ImageView) convertView.findViewById(R.id.select_icon);
            // 将holder作为标签(tag)保存到convertView上
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();// 获取打包的的对象
        }

        // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows keep
        // the same layout.
        if (position == notifyTip)
            holder.position_select.setVisibility(View.VISIBLE);
        else {
            holder.position_select.setVisibility(View.INVISIBLE);
        }

        // The first row shows the fixed title with its POI's address; every other row shows the
        // POI name and address.
        if (position == 0 ) {
            holder.position_name.setText("位置");
            holder.position_detail.setText(poiInfo.address);

        } else {
                holder.position_name.setText(poiInfo.name);
                holder.position_detail.setText(poiInfo.address);

        }

        return convertView;
    }

    public class ViewHolder {
        TextView position_name;
        TextView position_detail;
        ImageView position_select;
    }
}
