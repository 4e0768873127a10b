/*
 * Shows the app section of the combined search results. getAdapter lazily builds the adapter
 * around an empty list, and setDataAction then feeds it at most three apps and sets whether the
 * more entry is hidden. A tap loads the chosen app, and the more action opens SearchAppActivity
 * with the current keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.search.SearchAppActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAppAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAppUnitHolder extends SearchUnitHolder<App> {

	private SearchAppAdapter mAdapter;
	private String keyWord = "";
	private List<App> mList;	

	public SearchAppUnitHolder(Context context, View itemView, String word) {
		super(context, itemView);
		mList = new ArrayList<App>();
		keyWord = word;
	}
	
	public SearchAppUnitHolder(Context context, View itemView){
		super(context, itemView);
		mList = new ArrayList<App>();
	}

	@Override
	protected BaseAdapter getAdapter() {
		if (mAdapter == null) {
			mAdapter = new SearchAppAdapter(mContext, mList, keyWord);
		}
		return mAdapter;
	}

	/**
	 * With a result, hides the blank layout and shows the list with the more label; without one,
	 * it only sets isAllDismiss.
	 */
	@Override
	protected void setResultUI(boolean hasResult) {
		if (hasResult) {
			mBlankLl.setVisibility(View.GONE);
			mSearchCotentList.setVisibility(View.VISIBLE);
			mLoadMoreTv.setText(mContext.getString(R.string.str_search_more));
		}else {
			isAllDismiss = true;
		}
		
	}

	public void setKeyWord(String word) {
		keyWord = word;
	}

	/**
	 * Needs getAdapter to have run first, because mAdapter is used without a null check. With 5
	 * apps, isMoreDismiss becomes false and only the first 3 reach the adapter; with 2,
	 * isMoreDismiss becomes true and both are shown; a null or empty list leaves isMoreDismiss
	 * unchanged.
	 */
	@Override
	protected void setDataAction(List<App> beanlist, String keyWord) {
		this.keyWord = keyWord;
		
		// show at most three apps here; "more" stays hidden when all fit
		if(beanlist!=null&&beanlist.size()>0&&beanlist.size()<=3){
			isMoreDismiss=true;
		}else if(beanlist!=null&&beanlist.size()>3){
			isMoreDismiss=false;
		}
		
		List<App> list=beanlist;
		if(beanlist!=null&&beanlist.size()>0&&beanlist.size()>3){
			// subList returns a view backed by beanlist, not a copy.
			list=beanlist.subList(0, 3);
		}
		mAdapter.setDatas(list, keyWord);
	}

	/**
	 * Returns 0, unlike the sibling holders that return 3; this holder caps its own list in
	 * setDataAction.
	 */
	@Override
	protected int getLimitNum() {
		return 0;
	}

	@Override
	protected void onItemClickAction(AdapterView<?> adapterView, View view,
			int position, long id) {
		App app = (App) mAdapter.getItem(position);
		Was.getInstance().loadApp(app.getAppId());
	}

	@Override
	protected void onMoreClickAction(View view) {
		Intent intent = new Intent(mContext, SearchAppActivity.class);
		intent.putExtra("keyWord", keyWord);
		mContext.startActivity(intent);
	}

}
