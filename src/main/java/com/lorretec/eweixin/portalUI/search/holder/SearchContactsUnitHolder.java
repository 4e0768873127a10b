/*
 * Shows the contacts section of the combined search results. getAdapter lazily wraps an empty
 * list, and setDataAction hands the found people and the keyword to that adapter. A tap opens
 * ShowPersonDetailActivity for that person's userID, and the more action opens
 * SearchContactsActivity with the keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.search.SearchContactsActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchContactsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchContactsUnitHolder extends SearchUnitHolder<PersonInfo> {

	private SearchContactsAdapter mAdapter;
	private String keyWord = "";
	private List<PersonInfo> mInfoList;

	public SearchContactsUnitHolder(Context context, View itemView) {
		super(context, itemView);
		mInfoList = new ArrayList<PersonInfo>();
	}

	public SearchContactsUnitHolder(Context context, View itemView, String word) {
		super(context, itemView);
		mInfoList = new ArrayList<PersonInfo>();
		keyWord = word;
	}

	/**
	 * The adapter gets the keyword the holder had when it was created, an empty string with the
	 * two-argument constructor; later keywords reach it through setDatas.
	 */
	@Override
	protected BaseAdapter getAdapter() {
		if (mAdapter == null) {
			mAdapter = new SearchContactsAdapter(mContext, mInfoList, keyWord);
		}
		return mAdapter;
	}

	public void setKeyWord(String word) {
		keyWord = word;
	}

	/**
	 * mAdapter must already exist, so getAdapter has to run before this.
	 */
	@Override
	protected void setDataAction(List<PersonInfo> beanlist, String keyWord) {
		this.keyWord = keyWord;
		mAdapter.setDatas(beanlist, keyWord);
	}

	@Override
	protected int getLimitNum() {
		return 3;
	}

	@Override
	protected void onItemClickAction(AdapterView<?> adapterView, View view,
			int position, long id) {
		PersonInfo person = (PersonInfo) mAdapter.getItem(position);
		Intent intent = new Intent(mContext,
				ShowPersonDetailActivity.class);
		intent.putExtra("userID", person.userID);
		mContext.startActivity(intent);
	}

	@Override
	protected void onMoreClickAction(View view) {
		Intent intent = new Intent(mContext, SearchContactsActivity.class);
		intent.putExtra("keyWord", keyWord);
		mContext.startActivity(intent);
	}

}
