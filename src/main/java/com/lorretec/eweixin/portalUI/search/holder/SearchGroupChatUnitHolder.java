/*
 * Shows the discussion group section of the combined search results and opens a chat from it.
 * getAdapter lazily creates the adapter, and setDataAction passes it the groups and the keyword. A
 * tap starts a discussion chat session for the chosen group and opens the chat screen, and the
 * more action opens SearchDiscussActivity with the keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchDiscussActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupChatAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupChatUnitHolder extends SearchUnitHolder<ChatGroupSearchVO> {
    private SearchGroupChatAdapter mAdapter;
    private String keyWord = "";
    private List<ChatGroupSearchVO> mList;

    public SearchGroupChatUnitHolder(Context context, View itemView, String word) {
        super(context, itemView);
        mList = new ArrayList<ChatGroupSearchVO>();
        keyWord = word;
    }

    public SearchGroupChatUnitHolder(Context context, View itemView) {
        super(context, itemView);
        mList = new ArrayList<ChatGroupSearchVO>();
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SearchGroupChatAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String word) {
        keyWord = word;
    }

    /**
     * getAdapter must have been called so that mAdapter is set; the list is passed on without
     * trimming.
     */
    @Override
    protected void setDataAction(List<ChatGroupSearchVO> beanlist, String keyWord) {
        this.keyWord = keyWord;

        mAdapter.setDatas(beanlist, keyWord);

    }

    @Override
    protected int getLimitNum() {
        return 3;
    }

    /**
     * Asks ChatModule for a Discuss-type session with the group's ID and name, then opens
     * KKChatMessageActivity on that session's localSessionId. The fromContact and
     * isfromsearch_normalmode extras are set to true for the chat screen. localSessionId is read
     * without a null check, so startChatSession must return a session.
     */
    @Override
    protected void onItemClickAction(AdapterView<?> adapterView, View view,
                                     int position, long id) {
        ChatGroupSearchVO chatGroupSearchVO = (ChatGroupSearchVO) mAdapter.getItem(position);
        ChatSession chatsession = ChatModule.getInstance()
                .startChatSession(EMessageSessionType.Discuss, chatGroupSearchVO.getGroupID(),
                        chatGroupSearchVO.getGroupName(), false);
        Intent intent = new Intent(mContext, KKChatMessageActivity.class);
        intent.putExtra("sessionID", chatsession.localSessionId);
        intent.putExtra("fromContact", true);
        intent.putExtra("isfromsearch_normalmode", true);
        mContext.startActivity(intent);

    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchDiscussActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

}
