/*
 * Backs the global search list without a session scope, where each SearchUnitBean is one result
 * section of some type. setdata stores the keyword, reorders the beans so that sections with
 * results come first, and refreshes the list. getView builds a view and a SearchUnitHolder from
 * SearchUnitHolderFactory for the bean's type and fills the holder with the bean and keyword. It
 * then hides the load-more row or swaps in an empty layout according to the holder's flags.
 * convertView is never reused.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.factory.SearchUnitHolderFactory;
import com.lorretec.eweixin.portalUI.search.holder.SearchUnitHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全局搜索adapter
 */
public class SearchUnitAdapter extends BaseAdapter {

    private static final String TAG = "SearchUnitAdapter";
    /**
     * Becomes null when setdata receives a null or empty list; getCount then reports zero.
     */
    private List<SearchUnitBean> mDatas;
    private SearchUnitHolderFactory mFactory;
    private LayoutInflater mInflater;
    private Context mContext;
    private String keyWord="";

    @Override
    public int getCount() {
        // A null list counts as no rows, so nothing is drawn after an empty search.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchUnitBean bean = mDatas.get(position); //得到当前位置的数据 bean
        int type = bean.getType(); //这个type 主要是给 工厂生成View 和 工厂生成Holder---差别就在于构造函数的不同
        // convertView is ignored, so a new view and holder are made on every bind.
        View view = mFactory.GetSearchUnitView(mInflater, parent, type); //由工厂生成View
        SearchUnitHolder viewHolder = mFactory.getSearchUnitHolder(mContext, type, view);
        viewHolder.setData(bean , keyWord);
        // Both flags are read after setData has run. isAllDismiss replaces the whole section with
        // an empty item layout.
        if (viewHolder.isMoreDismiss) {
            viewHolder.mLoadMoreRl.setVisibility(View.GONE);
        }
        return viewHolder.isAllDismiss ? View.inflate(mContext, R.layout.item_empty_view, null) : view;
    }

    public SearchUnitAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mDatas = new ArrayList<>();
        mFactory = SearchUnitHolderFactory.getInstance();
    }

    /**
     * The keyword is stored before notifyDataSetChanged so the redraw uses it. The caller's list
     * is replaced by the reordered copy that the split returns.
     */
    public void setdata(List<SearchUnitBean> data , String keyWord) {
        this.mDatas = data;
        this.keyWord = keyWord;
        this.mDatas = splitSearchDatalistByData(this.mDatas);
        notifyDataSetChanged();
    }

    /**
     * 分割有数据和无数据的搜索列表
     */
    private List<SearchUnitBean> splitSearchDatalistByData(List<SearchUnitBean> data){
        // Null or empty input returns null, not an empty list.
        if(data==null || data.size()==0){
            return null;
        }else{
            List<SearchUnitBean> list=new ArrayList<>();
            List<SearchUnitBean> hasdata=new ArrayList<>();
            List<SearchUnitBean> nodata=new ArrayList<>();
            for( int i = 0 ; i < data.size() ; i++ )
            {
                SearchUnitBean bean=data.get(i);
                // Null beans are skipped and never shown.
                if(bean!=null){
                    if(bean.getData()==null||bean.getData().size()==0){
                        nodata.add(bean);
                    }else{
                        hasdata.add(bean);
                    }
                }
            }
            // Sections with results are sorted by SearchUnitBean's natural order and placed before
            // the sorted empty ones. For example, [A empty, B with 2 results] becomes B, A.
            Collections.sort(hasdata);//优先显示
            Collections.sort(nodata);
            list.addAll(hasdata);
            list.addAll(nodata);
            return list;
        }

    }
}
