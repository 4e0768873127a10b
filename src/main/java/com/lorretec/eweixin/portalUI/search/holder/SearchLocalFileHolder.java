/*
 * Shows matched local files in a search section, first as at most three rows with a more row, then
 * as the full list once more is tapped. Because getLimitNum is negative, the base setData passes
 * the whole list through; setDataAction keeps it in mRealList and gives the adapter only the first
 * three, and onMoreClickAction swaps in mRealList. Tapping a file opens the file viewer for the
 * FILE_BROWSER visit type, or otherwise hands an existing file to FileChooser.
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
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalFileAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalFileHolder extends SearchLocalUnitHolder<KKFile> {
    private SearchLocalFileAdapter mAdapter;
    private String keyWord = "";
    private String sessionId = "";
    private List<KKFile> mList = new ArrayList<>();

    /**
     * Full result list from the last setDataAction; the adapter may hold only a three-item prefix
     * of it.
     */
    private List<KKFile> mRealList = new ArrayList<>();

    public SearchLocalFileHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchLocalFileHolder(Context context, View itemView, String keyWord) {
        super(context, itemView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The base constructor calls this before this class's field initializers run, so at that
        // point mList and keyWord are still null when the adapter is built.
        if (mAdapter == null) {
            mAdapter = new SearchLocalFileAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    protected void setResultUI(boolean isHasResult) {
        if (isHasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more2));
        } else {
            // With no results nothing is hidden or shown here, unlike the base version that shows
            // the blank view; only the public flag is raised.
            isAllDismiss = true;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    @Override
    protected int getLimitNum() {
        // Negative, so the base setData skips its own trimming.
        return -1;
    }

    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        KKFile kkFile = (KKFile) mAdapter.getItem(position);
        if (kkFile != null) {

            if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                Intent intent = new Intent(mContext, ShowFileContentActivity.class);
                intent.putExtra("kkFileObj", kkFile);
                mContext.startActivity(intent);
            } else {
                // Any other visit type checks the path first and shows a short toast instead of
                // choosing a missing file.
                if (!FileUtil.exist(kkFile.path)) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                } else {
                    FileChooser.setChooseFilePath(kkFile);
                }
            }
        }
    }

    @Override
    protected void onMoreClickAction(View arg0) {
        mLoadMoreRl.setVisibility(View.GONE);
        mAdapter.setDatas(mRealList, keyWord);
    }

    @Override
    protected void setDataAction(List<KKFile> beanlist, String keyWord, String sessionid) {
        this.keyWord = keyWord;
        this.sessionId = sessionid;
        this.mRealList = beanlist;
        //展示更多
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() <= 3) {
            // One to three files set isMoreDismiss true and more than three set it false; null or
            // empty input leaves the flag as it was.
            isMoreDismiss = true;
        } else if (beanlist != null && beanlist.size() > 3) {
            isMoreDismiss = false;
        }

        List<KKFile> list = beanlist;
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() > 3) {
            // Example: seven files give the adapter entries 0 to 2, while mRealList keeps all
            // seven for the more tap.
            list = beanlist.subList(0, 3);
        }

        mAdapter.setDatas(list, keyWord);
    }

}
