/*
 * Fills the group section of a search result page: the adapter is created lazily over an initially
 * empty list, setDataAction swaps in the matched groups with the keyword, and a tap either opens a
 * group chat or opens the full group search screen. setDataAction and setKeyWord both keep the
 * keyword field current, so the more action forwards whatever was searched last.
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
import com.lorretec.eweixin.portalUI.search.SearchGroupActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupsUnitHolder extends SearchUnitHolder<ChatGroupSearchVO> {
    private SearchGroupAdapter mAdapter;
    private String keyWord = "";
    private List<ChatGroupSearchVO> mList = new ArrayList<>();

    public SearchGroupsUnitHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchGroupsUnitHolder(Context context, View itemView, String keyWord) {
        super(context, itemView);
        this.keyWord = keyWord;
    }


    @Override
    protected BaseAdapter getAdapter() {
        // Created once and reused, so repeated calls return the same instance and later data
        // reaches it through setDatas.
        if (mAdapter == null) {
            mAdapter  = new SearchGroupAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<ChatGroupSearchVO> beanlist, String keyWord) {
        this.keyWord = keyWord;
        // Assumes getAdapter already ran; with mAdapter still null this line throws
        // NullPointerException.
        mAdapter.setDatas(beanlist, keyWord);
    }

    @Override
    protected int getLimitNum() {
        // Three is the limit this section reports to the base holder.
        return 3;
    }

    @Override
    protected void onItemClickAction(AdapterView<?> adapterView, View view, int position, long l) {
        ChatGroupSearchVO chatGroupSearchVO = (ChatGroupSearchVO) mAdapter.getItem(position);

        // Starts or reopens a group session keyed by the group's ID and name; its localSessionId
        // is what the chat screen receives.
        ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatGroupSearchVO.getGroupID(), chatGroupSearchVO.getGroupName(), false);
        Intent intent = new Intent(mContext, KKChatMessageActivity.class);
        intent.putExtra("sessionID", chatsession.localSessionId);
        intent.putExtra("fromContact", true);
        intent.putExtra("isfromsearch_normalmode", true);
        mContext.startActivity(intent);
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchGroupActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

}
