/*
 * Shows chat-message search results, one row per chat session, inside the shared single-type
 * search screen. The base activity calls getData to fetch sessions from local storage or the
 * server, wraps them with getNewAdapter, and sends row taps to initChildItemClickAction. A tapped
 * session with several matching messages opens a list of those messages; otherwise the chat screen
 * opens at the single match.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchMessageAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 消息记录
 */

public class SearchMessageRecordActivity extends SearchSingleTypeBaseActivity<ChatSessionSearchVO> {


    protected SearchBaseAdapterImpl getNewAdapter(List searchResultList,String keyword) {
        return new SearchMessageAdapter(this, searchResultList,keyword);
    }

    protected List<ChatSessionSearchVO> getData(String keyword, int rowCount) {
        if(isSearchLocal){
            // Both branches search with the inherited keyWord field rather than the keyword
            // parameter. The inherited isSearchLocal flag picks the source, and rowCount limits
            // the result size.
            return ChatModule.getInstance().searchMsgLocal(keyWord, rowCount);
        }else {
            return ChatModule.getInstance().searchMsgServer(keyWord, rowCount);
        }
    }

    @Override
    protected void OrderData(List<ChatSessionSearchVO> data) {

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_Message_text);
    }

    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {

        ChatSessionSearchVO chatSessionVo=(ChatSessionSearchVO)adaptor.getItem(position);
        if(chatSessionVo.msgList.size()>1){
            Intent intent=new Intent(this,SessionSearchMsgListActivity.class);
            Bundle bundle=new Bundle();
            // The message list is cast to Serializable so it can go into the Bundle, alongside the
            // keyword and the whole session object.
            bundle.putSerializable("list", (Serializable) chatSessionVo.msgList);
            bundle.putString("keyWord",keyWord);
            bundle.putSerializable("chatSessionVo",chatSessionVo);
            intent.putExtra("bundle",bundle);
            startActivity(intent);
        }else {
            //如果只有一条聊天记录，进入聊天界面，自动定位到这条消息
            Intent intent=new Intent(this, KKChatMessageActivity.class);
            String localsession= ChatModule.getInstance().getLocalSessionId(chatSessionVo.sessionType,chatSessionVo.typeID);
            intent.putExtra("sessionID",localsession);
            ChatSession session=ChatModule.getInstance().getSessionInfo(localsession);
            // If no session is stored for this ID, one is started from the result's type, ID and
            // name, and the sessionID extra is replaced with the new session's local ID.
            if(session==null){
                session=ChatModule.getInstance().startChatSession(chatSessionVo.sessionType,chatSessionVo.typeID,chatSessionVo.typeName,false);
                intent.putExtra("sessionID",session.localSessionId);
            }
            intent.putExtra("isfromnewsearch",true);
            intent.putExtra("msgIndex",chatSessionVo.msgList.get(0).msgIndex);
            startActivity(intent);
        }
    }
}
