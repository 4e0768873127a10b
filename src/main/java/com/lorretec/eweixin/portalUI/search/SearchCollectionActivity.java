/*
 * Search page for the user's saved collection items, built on SearchSingleTypeBaseActivity.
 * getData picks CollectModule's local or server search by isSearchLocal, and
 * SearchCollectionAdapter shows the results with the keyword. A tap opens
 * MyCollectionCommonDetail, but only for text and picture content.
 */
package com.lorretec.eweixin.portalUI.search;

import KK.EContentType;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.adapter.SearchCollectionAdapter;
import com.lorretec.eweixin.portalUI.setting.MyCollectionCommonDetail;

import java.util.List;

public class SearchCollectionActivity extends SearchSingleTypeBaseActivity<CollectionMsg> {

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<CollectionMsg> searchResultList, String keyword) {
        return new SearchCollectionAdapter(this, searchResultList, keyword);
    }

    /**
     * isSearchLocal chooses the source: true uses searchMyCollectLocal and false uses
     * searchMyCollectServer, both with keyWord and count.
     */
    @Override
    protected List<CollectionMsg> getData(String keyword, int count) {
        return isSearchLocal ? CollectModule.getInstance().searchMyCollectLocal(keyWord,count)
                :CollectModule.getInstance().searchMyCollectServer(keyWord,count);
    }

    /**
     * No reordering; items stay in the order the collect module returned them.
     */
    @Override
    protected void OrderData(List<CollectionMsg> list) {

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_collection_text);
    }

    /**
     * 点中收藏的某一项
     */
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id){
        CollectionMsg collectionMsg = (CollectionMsg) adaptor.getItem(position);

        EContentType contentType = collectionMsg.getContentType();
        // Only PicText, Picture and Text open the detail screen. A tap on any other content type
        // does nothing.
        if (contentType == EContentType.PicText || contentType == EContentType.Picture || contentType == EContentType.Text) {
            Intent intent = new Intent(this, MyCollectionCommonDetail.class);
            intent.putExtra("msg_id", collectionMsg.getMsgId());
            // isfromsearch marks the launch as coming from search. Request code 0 is used, and
            // this class does not handle the result.
            intent.putExtra("isfromsearch",true);
            startActivityForResult(intent, 0);
        }
    }
}
