/*
 * Shows the file section of the combined search results and acts on a tapped file. getAdapter
 * builds the adapter lazily, and setDataAction hands it the full file list and keyword. The more
 * action opens SearchFileActivity with that keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.search.SearchFileActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchFileAdapter;

import java.util.ArrayList;
import java.util.List;

public class  SearchFileHolder extends SearchUnitHolder<KKFile> {

	private SearchFileAdapter mAdapter;
	private String keyWord = "";
	private List<KKFile> mList;
	/**
	 * Decides what a tap does; it starts as FILE_BROWSER and this class never changes it, so a tap
	 * opens the file viewer.
	 */
	private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;


	public SearchFileHolder(Context context, View itemView ,String word) {
		super(context, itemView);
		mList = new ArrayList<KKFile>();
		keyWord = word;
	}
	
	public SearchFileHolder(Context context, View itemView){
		super(context, itemView);
		mList = new ArrayList<KKFile>();
	}

	@Override
	protected BaseAdapter getAdapter() {
		if (mAdapter == null) {
			mAdapter = new SearchFileAdapter(mContext, mList, keyWord);
		}
		return mAdapter;
	}

	/**
	 * With results, hides the blank layout and shows the list and the more label; without them, it
	 * only sets isAllDismiss.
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

	@Override
	protected void setDataAction(List<KKFile> beanlist, String keyWord) {
		this.keyWord=keyWord;

		mAdapter.setDatas(beanlist, keyWord);
		
	}

	@Override
	protected int getLimitNum() {
		return 3;
	}

	/**
	 * A null item is ignored. In browser mode the file object goes to ShowFileContentActivity as
	 * the kkFileObj extra. In the other mode the file's path must exist; if it does not, a short
	 * toast says the file does not exist and nothing is chosen, and if it does, the file is handed
	 * to FileChooser.
	 */
	@Override
	protected void onItemClickAction(AdapterView<?> adapterView, View view,
			int position, long id) {
		KKFile kkFile = (KKFile) mAdapter.getItem(position);
		if (kkFile != null) {
			if (this.visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
				Intent intent = new Intent(mContext, ShowFileContentActivity.class);
				intent.putExtra("kkFileObj", kkFile);
				mContext.startActivity(intent);
			} else {
				if (!FileUtil.exist(kkFile.path)) {
					Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
				} else {
					FileChooser.setChooseFilePath(kkFile);
				}
			}
		}
	}

	@Override
	protected void onMoreClickAction(View view) {
		Intent intent = new Intent(mContext, SearchFileActivity.class);
		intent.putExtra("keyWord", keyWord);
		mContext.startActivity(intent);
	}

}
