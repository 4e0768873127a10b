/*
 * Search screen over the user's public service accounts, filling the base class hooks:
 * PublicServiceModule supplies the results, SearchPublicAdapter shows them, and a tapped row opens
 * KKPublicChatActivity for that account.
 */
package com.lorretec.eweixin.portalUI.search;

import KK.EMessageSessionType;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchPublicAdapter;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.List;

public class SearchPublicActivity extends SearchSingleTypeBaseActivity<PublicSrv> {
    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<PublicSrv> searchResultList, String keyWord) {
        return new SearchPublicAdapter(this, searchResultList, keyWord);
    }

    @Override
    protected List<PublicSrv> getData(String keyword, int count) {
        // Uses the keyWord field from the base class, not the keyword parameter, with the count
        // the base passes in.
        return PublicServiceModule.getInstance().searchMyPublicSrv(keyWord, count);
    }

    /**
     * Empty, so rows keep the order searchMyPublicSrv returns.
     */
    @Override
    protected void OrderData(List<PublicSrv> sessionList) {

    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_public_text);
    }

    @Override
    protected void initChildItemClickAction(AdapterView<?> adapterView, View view, int position, long l) {
        //进行界面的跳转
        PublicSrv data = (PublicSrv) adaptor.getItem(position);
        // The chat session id is derived from the Service session type and the account sid.
        String sessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Service, data.sid);
        Intent chatIntent = new Intent(this, KKPublicChatActivity.class);
        chatIntent.putExtra("sessionID", sessionId);
        PublicSrv ps = PublicServiceModule.getInstance().getPublicSrv(data.sid);
        // Re-reads the account by sid; if the module no longer has it, a toast shows the id and no
        // screen opens.
        if (ps == null) {
            CustemToast.showToast(this, "会话对应的工作号不存在 公众号 id : " + data.sid);
        } else {
            // Extras for the chat screen are taken from the re-read account, not from the adapter
            // row.
            chatIntent.putExtra("SID", ps.sid);
            chatIntent.putExtra("NAME", ps.name);
            chatIntent.putExtra("DESCS", ps.descs);
            chatIntent.putExtra("sessionType", 3);
            chatIntent.putExtra("typeId", ps.sid);
            chatIntent.putExtra("is_from_search", true);
            startActivity(chatIntent);
        }
    }
}
