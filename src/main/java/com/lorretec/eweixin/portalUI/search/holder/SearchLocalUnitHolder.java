/*
 * Base for one titled section of a local search screen: the constructor binds the section's views,
 * attaches the subclass adapter and routes list taps and more taps to abstract hooks. A caller
 * feeds a SearchUnitBean into setData, which sets the title and switches between the result list
 * and the blank view. It then trims the data to getLimitNum when that is positive and hands the
 * rest to setDataAction. isAllDismiss and isMoreDismiss are public flags that subclasses set while
 * handling data.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;

import java.util.List;

public abstract class SearchLocalUnitHolder<T> {
    public boolean isAllDismiss = false;
    public boolean isMoreDismiss = false;

    protected Context mContext;
    protected View mContentView;
    protected TextView mTitleTv;
    protected TextView mLoadMoreTv;
    protected RelativeLayout mBlankLl;
    protected TextView mBlankTv;
    protected ListView mSearchCotentList;
    public RelativeLayout mLoadMoreRl;
    protected int limitNum = -1;


    public SearchLocalUnitHolder(Context context, View itemView) {
        mContext = context;
        mContentView = itemView;
        // Views are looked up by ID in itemView, so the layout passed in must contain all six IDs
        // or the casts and later calls fail.
        mTitleTv = (TextView) itemView.findViewById(R.id.title);
        mLoadMoreTv = (TextView) itemView.findViewById(R.id.load_more_tv);
        mBlankLl = (RelativeLayout) itemView.findViewById(R.id.blank_rl);
        mBlankTv = (TextView) itemView.findViewById(R.id.blank_tv);
        mSearchCotentList = (ListView) itemView.findViewById(R.id.search_content_rv);
        mLoadMoreRl = (RelativeLayout) itemView.findViewById(R.id.load_more_rl);

        // getAdapter runs here, inside the superclass constructor, so subclass fields with
        // initializers are not yet set when it executes.
        mSearchCotentList.setAdapter(getAdapter());

        TextSizeStrategy nameSizeStrategy = new TextSizeStrategy(18, 20, 24);
        nameSizeStrategy.refreshSelf(mLoadMoreTv);
        //设置item点击事件
        mSearchCotentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                onItemClickAction(arg0, arg1, arg2, arg3);
            }
        });

        //设置查看更多点击事件
        mLoadMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onMoreClickAction(arg0);
            }
        });
        // A tap on the blank view goes to the same handler as the more row.
        mBlankLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onMoreClickAction(arg0);
            }
        });
    }

    /**
     * 设置UI
     */
    protected void setResultUI(boolean isHasResult) {
        String first_half = mContext.getString(R.string.str_search_no_result_local);
        String second_half = mContext.getString(R.string.str_search_no_result_local_more);
        String more = mContext.getString(R.string.str_search_more2);

        SpannableString moreStr = new SpannableString(first_half + second_half);
        // Only the second string is underlined: if the first half has 10 characters and the second
        // 4, the span covers indices 10 to 14.
        moreStr.setSpan(new UnderlineSpan(), first_half.length(), moreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isHasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(more);

        } else {
            mBlankTv.setText(moreStr);
            mBlankLl.setVisibility(View.VISIBLE);
            mSearchCotentList.setVisibility(View.GONE);
            // An empty section hides its more row as well as the list.
            mLoadMoreRl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     */
    public void setData(SearchUnitBean<T> searchUnitBean, String keyWord, String sessionId) {
        mTitleTv.setText(searchUnitBean.getTitle());

        List<T> beanlist = searchUnitBean.getData();

        boolean isResult = true;
        // Null and empty lists both count as no result.
        if (beanlist == null || beanlist.size() == 0) {
            isResult = false;
        }
        setResultUI(isResult);

        // Zero or negative limits skip trimming; with limit 3 and five items, only items 0 to 2
        // reach setDataAction, as a sublist view of the original.
        if (getLimitNum() > 0) {
            if (beanlist != null && beanlist.size() > getLimitNum()) {
                beanlist = beanlist.subList(0, getLimitNum());
            }
        }
        setDataAction(beanlist, keyWord, sessionId);
    }

    /**
     * 初始化mAdapter
     */
    protected abstract BaseAdapter getAdapter();

    /***
     * 设置数据
     */
    protected abstract void setDataAction(List<T> beanlist, String keyWord, String sessionid);

    /**
     * 设置分组展示个数限制
     */
    protected abstract int getLimitNum();

    /**
     * 设置item点击事件
     */
    protected abstract void onItemClickAction(AdapterView<?> parent, View view, int position, long id);

    /**
     * 设置更多点击事件
     */
    protected abstract void onMoreClickAction(View arg0);

}
