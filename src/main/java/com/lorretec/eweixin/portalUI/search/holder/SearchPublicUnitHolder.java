/*
 * Fills the public service section of a search result page, showing at most three matches and
 * offering a more action that opens the full public service search. Unlike the other sections
 * here, it returns 0 from getLimitNum and trims to three inside setDataAction, where it also sets
 * isMoreDismiss from the count. Tapping an entry re-reads the service from PublicServiceModule by
 * sid and opens its chat, or shows a toast if the service is not found there.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.search.SearchPublicActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchPublicAdapter;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

public class SearchPublicUnitHolder extends SearchUnitHolder<PublicSrv> {

    private SearchPublicAdapter mAdapter;
    private String keyWord = "";
    private List<PublicSrv> mList = new ArrayList<>();

    public SearchPublicUnitHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchPublicUnitHolder(Context context, View itemView, String keyWord) {
        super(context, itemView);
        this.keyWord = keyWord;
    }

    @Override
    protected void setResultUI(boolean isHasResult) {
        if (isHasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more));
        } else {
            // An empty result leaves the views untouched and only sets isAllDismiss.
            isAllDismiss = true;
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SearchPublicAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<PublicSrv> beanlist, String keyWord) {
        this.keyWord = keyWord;
        //展示更多
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() <= 3) {
            isMoreDismiss = true;
        } else if (beanlist != null && beanlist.size() > 3){
            isMoreDismiss = false;
        }

        List<PublicSrv> list = beanlist;
        if (beanlist != null && beanlist.size() > 0 && beanlist.size() > 3) {
            list = beanlist.subList(0, 3);
        }

        // A null list is not passed on, so the adapter keeps its previous rows.
        if (list != null) {
            mAdapter.setDatas(list, keyWord);
        }
    }

    @Override
    protected int getLimitNum() {
        return 0;
    }

    @Override
    protected void onItemClickAction(AdapterView<?> arg0, View arg1, int position, long arg3) {
        PublicSrv publicSrv = (PublicSrv) mAdapter.getItem(position);

        // The local session ID is derived from the service type and sid before the service is
        // checked.
        String localSessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Service, publicSrv.sid);

        Intent intent = new Intent(mContext,
                KKPublicChatActivity.class);
        intent.putExtra("sessionID", localSessionId);
        // The module's copy supplies the extras, not the search result object; only the sid is
        // taken from the tapped row.
        PublicSrv serv = PublicServiceModule.getInstance()
                .getPublicSrv(publicSrv.sid);
        if (null == serv) {
            CustemToast.showToast(mContext,"会话对应的工作号不存在 公众号 id : " + publicSrv.sid);
        } else {
            intent.putExtra("SID", serv.sid);
            intent.putExtra("NAME", serv.name);
            intent.putExtra("DESCS", serv.descs);
            intent.putExtra("sessionType", 3);
            intent.putExtra("typeId",serv.sid);
            intent.putExtra("is_from_search",true);
            mContext.startActivity(intent);
        }

    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchPublicActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }
}
