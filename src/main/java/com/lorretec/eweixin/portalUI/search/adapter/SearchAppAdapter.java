/*
 * Binds one app search result per list row: the app icon read from a file path and the app name
 * with the keyword highlighted. Child views are cached in a ViewHolder on the row's tag, and
 * dividers and sizes are set again on every bind so reused rows stay correct.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;

public class SearchAppAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<App> {

    public SearchAppAdapter(Context context, List<App> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final App app = mList.get(position);

        final ViewHolder holder;
        // Inflation and view lookup happen only when no row is being reused; otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.app_search_result_item, null);
            holder.appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.appName = (TextView) convertView.findViewById(R.id.app_name);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is chosen on every bind. At the last position the
        // inner divider is hidden and the bottom one is shown.
        if (position == getCount() - 1) {
            holder.mV_div.setVisibility(View.GONE);
            holder.mV_last_div.setVisibility(View.VISIBLE);
        } else {
            holder.mV_div.setVisibility(View.VISIBLE);
            holder.mV_last_div.setVisibility(View.GONE);
        }

        // The icon is decoded from the file at the app's icon path on each bind;
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and setting a
        // null bitmap leaves the image view empty.
        Bitmap icon = BitmapFactory.decodeFile(app.getIconPath());
        holder.appIcon.setImageBitmap(icon);
        //高亮关键字
        SpannableString group_name = TextHigBrightUtils.getBrightText(mContext, keyword, app.getAppName());
        holder.appName.setText(group_name);

        // Name size, icon size and row height are reapplied to the recycled views through the
        // refresh strategies.
        TextSizeStrategy nameSizeStrategy = new TextSizeStrategy(16, 18, 20);
        nameSizeStrategy.refreshSelf(holder.appName);
        BaseRefreshStrategy imgStrategy = new ImageSizeStrategy(40);
        imgStrategy.refreshSelf(holder.appIcon);

        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 72);
        layoutStrategy.refreshSelf(holder.itemMain);

        return convertView;
    }


    /**
     * Holds the child views found once at inflation.
     */
    public static class ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public LinearLayout itemMain;
        public View mV_div;
        public View mV_last_div;
    }
}
