/*
 * Binds one titled section of search results into a given item view. The constructor finds the
 * child views, attaches the subclass's adapter and sends list-item, load-more and blank-area
 * clicks to abstract hooks. Callers then pass a SearchUnitBean to setData. setData sets the title,
 * switches between the result list and the blank hint, trims the list to the subclass's limit and
 * hands it to setDataAction for display.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

public abstract class SearchUnitHolder<T> {
    protected Context mContext;
    protected View mContentView;
    protected TextView mTitleTv;
    protected TextView mLoadMoreTv;
    protected RelativeLayout mBlankLl;
    protected TextView mBlankTv;
    protected ListView mSearchCotentList;
    protected int limitNum = -1;
    public boolean isAllDismiss = false;
    public boolean isMoreDismiss = false;

    public RelativeLayout mLoadMoreRl;


    public SearchUnitHolder(Context context, View itemView) {
        this.mContext = context;
        this.mContentView = itemView;
        this.mTitleTv = (TextView) itemView.findViewById(R.id.title);
        this.mLoadMoreTv = (TextView) itemView.findViewById(R.id.load_more_tv);
        this.mBlankLl = (RelativeLayout) itemView.findViewById(R.id.blank_rl);
        this.mBlankTv = (TextView) itemView.findViewById(R.id.blank_tv);
        this.mSearchCotentList = (ListView) itemView.findViewById(R.id.search_content_rv);
        this.mLoadMoreRl = (RelativeLayout) itemView.findViewById(R.id.load_more_rl);
        // getAdapter runs inside this superclass constructor, before any subclass field
        // initializers, so an implementation must not rely on its own fields being set yet.
        this.mSearchCotentList.setAdapter(getAdapter());

        TextSizeStrategy nameSizeStrategy=new TextSizeStrategy(18, 20, 24);
        nameSizeStrategy.refreshSelf(mLoadMoreTv);

        mSearchCotentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickAction(parent, view, position, id);
            }
        });
        mLoadMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickAction(v);
            }
        });
        // Tapping the blank hint leads to the same onMoreClickAction as the load-more row.
        mBlankLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickAction(v);
            }
        });

    }

    /**
     * The blank hint joins two string resources and underlines only the second; with a
     * six-character first half and a four-character second half, the underline spans indices 6 to
     * 10. With results the list shows and the load-more label is set; without, the list and the
     * load-more row are hidden and the hint is shown.
     */
    protected void setResultUI(boolean hasResult){
        String first_half = mContext.getString(R.string.str_search_no_result_local);
        String second_half = mContext.getString(R.string.str_search_no_result_local_more);
        String more=mContext.getString(R.string.str_search_more);
        SpannableString moreStr = new SpannableString(first_half + second_half);
        moreStr.setSpan(new UnderlineSpan(), first_half.length(), moreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hasResult){
            this.mBlankLl.setVisibility(View.GONE);
            this.mSearchCotentList.setVisibility(View.VISIBLE);
            this.mLoadMoreTv.setText(more);
        }else{
            this.mBlankTv.setText(moreStr);
            this.mBlankLl.setVisibility(View.VISIBLE);
            this.mSearchCotentList.setVisibility(View.GONE);
            this.mLoadMoreRl.setVisibility(View.GONE);
        }
    }

    public void setData(SearchUnitBean<T> bean,String keyWord) {
        this.mTitleTv.setText(bean.getTitle());
        List<T> beanlist=bean.getData();
        // Emptiness is judged on the full list before trimming, and a null list counts as no
        // result.
        setResultUI((beanlist!=null)&&(beanlist.size()!=0));
        // A limit of zero or less means no trimming; with a limit of 3 and five items, subList
        // keeps items 0 to 2 as a view over the original list. A null list still reaches
        // setDataAction, so implementations must accept null.
        if (getLimitNum()>0&&beanlist!=null){
            if (beanlist.size()>getLimitNum()){
                beanlist=beanlist.subList(0,getLimitNum());
            }
        }
        setDataAction(beanlist,keyWord);
    }

    protected abstract BaseAdapter getAdapter();

    protected abstract void onItemClickAction(AdapterView<?> parent, View view, int position, long id);

    protected abstract void onMoreClickAction(View v);



    protected abstract void  setDataAction(List<T> list,String keyWord);

    protected abstract int getLimitNum();

}
