/*
 * Shows matched chat messages within a local search section, starting with at most three rows and
 * expanding to all of them when the more row is tapped. The base setData passes the untrimmed list
 * because getLimitNum is negative. setDataAction stores it in mRealList, sets isMoreDismiss and
 * gives the adapter a three-item prefix, and onMoreClickAction replaces that prefix with
 * mRealList. Tapping a message opens its chat along with that message's index.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalMessageHolder extends SearchLocalUnitHolder<ChatSessionMessage> {
    private SearchLocalMessageAdapter mAdapter;
    private String keyWord = "";
    private String sessionId = "";
    private List<ChatSessionMessage> mList = new ArrayList<>();

    private List<ChatSessionMessage> mRealList = new ArrayList<>();

    public SearchLocalMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchLocalMessageHolder(Context context, View itemView, String keyWord) {
        super(context, itemView);
        this.keyWord = keyWord;

    }

    @Override
    protected BaseAdapter getAdapter() {
        // Reached from the base constructor before keyWord and mList get their initial values
        // here, so the adapter is built with both null.
        if (mAdapter == null) {
            mAdapter = new SearchLocalMessageAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    protected void setResultUI(boolean isHasResult) {
        if (isHasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more2));

        } else {
            // No results: the views stay as they are and only isAllDismiss is set.
            isAllDismiss = true;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<ChatSessionMessage> beanlist, String keyWord, String sessionid) {
        this.keyWord = keyWord;
        this.sessionId = sessionid;
        this.mRealList = beanlist;

        // Example: two messages set isMoreDismiss true and show both; five set it false and show
        // messages 0 to 2. Null or empty input leaves the flag unchanged.
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() <= 3) {
            isMoreDismiss = true;
        } else if (beanlist != null && beanlist.size() > 3){
            isMoreDismiss = false;
        }

        List<ChatSessionMessage> list = beanlist;
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() > 3) {
            list = beanlist.subList(0, 3);
        }

        mAdapter.setDatas(list, keyWord);
    }

    @Override
    protected int getLimitNum() {
        return -1;
    }

    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatSessionMessage chatSessionVo = (ChatSessionMessage) mAdapter.getItem(position);
        // The session is looked up from the message's own local ID, then its type and typeId are
        // turned back into the local session ID the chat screen takes.
        ChatSession session = ChatModule.getInstance().getSessionInfo(chatSessionVo.localSessionId);
        Intent intent = new Intent(mContext, KKChatMessageActivity.class);
        String localSessionId = ChatModule.getInstance().getLocalSessionId(session.sessionType, session.typeId);
        intent.putExtra("sessionID", localSessionId);
        intent.putExtra("isfromnewsearch", true);
        intent.putExtra("msgIndex", chatSessionVo.msgIndex);
        mContext.startActivity(intent);
    }

    private boolean isMoreClicked = false;

    @Override
    protected void onMoreClickAction(View arg0) {
        isMoreClicked = true;
        mLoadMoreRl.setVisibility(View.GONE);
        // Expanding is one-way: the more row is hidden and the adapter now holds the full list.
        mAdapter.setDatas(mRealList,keyWord);
    }

}
