/*
 * Search page for group chats, built on SearchSingleTypeBaseActivity. getData asks ChatGroupModule
 * for GROUP-type groups, from the server or locally. SearchGroupAdapter shows the results with the
 * keyword. A tap starts a Group chat session for the group and opens KKChatMessageActivity on it,
 * with the same extras the discussion search sends.
 */
package com.lorretec.eweixin.portalUI.search;

import KK.EMessageSessionType;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupAdapter;

import java.util.List;

public class SearchGroupActivity extends SearchSingleTypeBaseActivity<ChatGroupSearchVO> {
    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<ChatGroupSearchVO> searchResultList, String keyword) {
        return new SearchGroupAdapter(this, searchResultList, keyword);
    }

    @Override
    protected List<ChatGroupSearchVO> getData(String keyword, int count) {
        List<ChatGroupSearchVO> groupSearchVOList = null;
        // isSearchLocal picks searchGroup (local) or searchGroupServer. Both are limited to
        // ChatGroupType.GROUP and use the keyword parameter with count.
        if (!isSearchLocal) {
            //服务器搜索
            groupSearchVOList = ChatGroupModule.getInstance().searchGroupServer(keyword, ChatGroup.ChatGroupType.GROUP, count);
        } else {
            //本地搜索
            groupSearchVOList = ChatGroupModule.getInstance().searchGroup(keyword, ChatGroup.ChatGroupType.GROUP, count);
        }
        return groupSearchVOList;
    }

    /**
     * No sorting; groups keep the module's order.
     */
    @Override
    protected void OrderData(List<ChatGroupSearchVO> list) {

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_group_text);
    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        // The group id and name from the tapped result seed a Group-type chat session; only its
        // localSessionId goes to the chat screen.
        ChatGroupSearchVO chatGroupSearchVO = (ChatGroupSearchVO) adaptor.getItem(position);
        //启动聊天
        ChatSession chatsession = ChatModule.getInstance().
                startChatSession(EMessageSessionType.Group,
                        chatGroupSearchVO.getGroupID(),
                        chatGroupSearchVO.getGroupName(), false);
        //打开聊天界面
        Intent intent = new Intent(this, KKChatMessageActivity.class);
        intent.putExtra("sessionID", chatsession.localSessionId);
        // fromContact and isfromsearch_normalmode tell KKChatMessageActivity that it was opened
        // from this search list.
        intent.putExtra("fromContact", true);
        intent.putExtra("isfromsearch_normalmode", true);
        startActivity(intent);
    }
}
