package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;

import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;

import java.util.List;

/**
 * Search results of the user's discussion groups, shown like groups with the discussion icon.
 */
public class SearchGroupChatAdapter extends SearchGroupAdapter {
    public SearchGroupChatAdapter(Context context, List<ChatGroupSearchVO> searchResultList, String keyword) {
        super(context, searchResultList, keyword, ChatGroup.ChatGroupType.DISCUSS);
    }
}
