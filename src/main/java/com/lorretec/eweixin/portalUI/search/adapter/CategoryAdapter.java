package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.lorretec.eweixin.portalUI.search.factory.SearchCategoryFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the search categories (icon and name) shown before a search; getItem gives the
 * category's CategoryInfo.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SearchCategoryFactory.CategoryInfo> mList = new ArrayList<>();

    public CategoryAdapter(Context context, List<SearchMultiActivity.ShowType> showTypes) {
        mContext = context;
        List<SearchCategoryFactory.CategoryInfo> infos = SearchCategoryFactory.getInstance().getCategoryInfoListByType(showTypes);
        if (infos != null) {
            for (SearchCategoryFactory.CategoryInfo info : infos) {
                if (info != null) {
                    mList.add(info);
                }
            }
        }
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.search_category_item, null);
        }
        SearchCategoryFactory.CategoryInfo info = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.category_icon)).setImageResource(info.srcId);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(info.nameId);
        return convertView;
    }
}
