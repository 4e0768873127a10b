/*
 * Shows the favourites section of the combined search results. getAdapter lazily builds the
 * adapter, and setDataAction passes it the whole list and keyword unchanged. A tap opens a detail
 * screen for a saved item, and the more action opens SearchCollectionActivity with the current
 * keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import KK.EContentType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.SearchCollectionActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchCollectionAdapter;
import com.lorretec.eweixin.portalUI.setting.MyCollectionCommonDetail;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectionUnitHolder extends  SearchUnitHolder<CollectionMsg>{

	private SearchCollectionAdapter mAdapter;
	private String keyWord = "";
	private List<CollectionMsg> mInfoList;

	public SearchCollectionUnitHolder(Context context, View itemView ,String word) {
		super(context, itemView);
		mInfoList = new ArrayList<CollectionMsg>();
		keyWord = word;
	}

    public SearchCollectionUnitHolder(Context context, View itemView) {
        super(context, itemView);
        mInfoList = new ArrayList<CollectionMsg>();
    }

	@Override
	protected BaseAdapter getAdapter() {
		if (mAdapter == null) {
			mAdapter = new SearchCollectionAdapter(mContext, mInfoList, keyWord);
		}
		return mAdapter;
	}

	public void setKeyWord(String word) {
		keyWord = word;
	}

	/**
	 * Passes the list through without trimming, unlike the app holder. getAdapter must run first
	 * so that mAdapter is not null.
	 */
	@Override
	protected void setDataAction(List<CollectionMsg> beanlist, String keyWord) {
		this.keyWord = keyWord;

		mAdapter.setDatas(beanlist, keyWord);

	}

	@Override
	protected int getLimitNum() {
		return 3;
	}

	/**
	 * Only picture-and-text, picture and text items open MyCollectionCommonDetail, keyed by msg_id
	 * and flagged with isfromsearch; a tap on any other content type does nothing.
	 */
	@Override
	protected void onItemClickAction(AdapterView<?> adapterView, View view,
			int position, long id) {
		CollectionMsg collect = (CollectionMsg) mAdapter.getItem(position);
		EContentType type = collect.getContentType();
		if (type == EContentType.PicText 
				|| type == EContentType.Picture 
				|| type == EContentType.Text) {
			Intent intent = new Intent(mContext, MyCollectionCommonDetail.class);
			intent.putExtra("msg_id", collect.getMsgId());
			intent.putExtra("isfromsearch", true);
			mContext.startActivity(intent);
		}
	}

	/**
	 * Sends the keyword last set by setDataAction, setKeyWord or the constructor.
	 */
	@Override
	protected void onMoreClickAction(View view) {
		Intent intent = new Intent(mContext, SearchCollectionActivity.class);
		intent.putExtra("keyWord", keyWord);
		mContext.startActivity(intent);
	}

}
