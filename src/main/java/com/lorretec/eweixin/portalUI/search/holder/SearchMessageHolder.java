/*
 * Fills the message section of a search result page, where each row is one chat session with its
 * matching messages. The adapter is built lazily over an empty list and refilled by setDataAction.
 * A tap either lists that session's matches or jumps straight into the chat, and more opens the
 * full message search for the current keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchMessageRecordActivity;
import com.lorretec.eweixin.portalUI.search.SessionSearchMsgListActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchMessageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMessageHolder extends SearchUnitHolder<ChatSessionSearchVO> {
    private SearchMessageAdapter mAdapter;
    private String keyWord = "";
    private List<ChatSessionSearchVO> mList = new ArrayList<>();

    public SearchMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchMessageHolder(Context context, View itemView, String keyWord) {
        super(context, itemView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SearchMessageAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<ChatSessionSearchVO> beanlist, String keyWord) {
        this.keyWord = keyWord;
        // Requires getAdapter to have created mAdapter first, or this throws NullPointerException.
        mAdapter.setDatas(beanlist, keyWord);
    }

    @Override
    protected int getLimitNum() {
        // Reported to the base holder as this section's limit.
        return 3;
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatSessionSearchVO chatSessionVo = (ChatSessionSearchVO) mAdapter.getItem(position);

        // Several matches in one session open a per-session list; a single match skips that and
        // opens the chat directly.
        if(chatSessionVo.msgList.size() > 1) {
            Intent intent = new Intent(mContext, SessionSearchMsgListActivity.class);
            Bundle bundle = new Bundle();
            // The cast needs msgList to be a Serializable list implementation at runtime, or it
            // throws ClassCastException; the list, keyword and session all travel in one bundle
            // under the extra named bundle.
            bundle.putSerializable("list", (Serializable) chatSessionVo.msgList);
            bundle.putString("keyWord", keyWord);
            bundle.putSerializable("chatSessionVo",chatSessionVo);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        }else{
            Intent intent = new Intent(mContext,KKChatMessageActivity.class);
            String localSessionId = ChatModule.getInstance().getLocalSessionId(chatSessionVo.sessionType,chatSessionVo.typeID);
            intent.putExtra("sessionID",localSessionId);

            intent.putExtra("isfromnewsearch",true);
            // Passes the single matched message's index together with the isfromnewsearch flag.
            intent.putExtra("msgIndex",chatSessionVo.msgList.get(0).msgIndex);

            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onMoreClickAction(View arg0) {
        Intent intent = new Intent(mContext, SearchMessageRecordActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }
}
