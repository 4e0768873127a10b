/*
 * Searches the server for groups the user can join, lists them through the shared search screen
 * and opens the join flow for a tapped result. getData turns the module's array into a list,
 * treating null as no results, and then sets a title made from the tips text formatted with the
 * result count. A tap passes the group ID and owner ID to AddGroupEntryUtil as strings.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import KK.GroupSummary;

import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.search.SearchNormalBaseActivity;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAddGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAddGroupActivity extends SearchNormalBaseActivity<GroupSummary>{
    @Override
    protected void afterInitView() {
        // The title starts empty and is filled in once getData knows the result count.
        setTitleMsg("");
    }

    @Override
    protected void afterInitData() {

    }

    @Override
    protected void afterInitListener() {

    }

    @Override
    protected void afterOnCreate() {

    }

    @Override
    protected SearchSingleTypeBaseActivity.SearchBaseAdapterImpl getNewAdapter(List list, String keyword) {
        return new SearchAddGroupAdapter(this,list,keyword);
    }

    @Override
    protected String getSearchTitleName() {
        return "";
    }

    @Override
    protected List getData(String keyword, int count) {
        // count is not used here, so every group the module returns is listed.
        GroupSummary[] groupSummaries = ChatGroupModule.getInstance().searchAddGroupServer(keyword);
        List<GroupSummary> summaryList = new ArrayList<>();
        if(groupSummaries != null){
            for(GroupSummary summary : groupSummaries){
                summaryList.add(summary);
            }
        }
        String pre_string = getString(R.string.str_search_add_group_tips);
        final String title_msg = String.format(pre_string,summaryList.size());
        // The title is set through titleMsg.post, so it is applied on the UI thread whichever
        // thread calls getData.
        titleMsg.post(new Runnable() {
            @Override
            public void run() {
                setTitleMsg(title_msg);
            }
        });
        return summaryList;
    }

    @Override
    protected void OrderData(List list) {

    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        // position indexes sessionList, the base class's current results, directly.
        GroupSummary summary = sessionList.get(position);
        if(summary != null){
            AddGroupEntryUtil.entryAddGroupActiviy(SearchAddGroupActivity.this,""+summary.groupID,""+summary.ownerId);
        }
    }
}
