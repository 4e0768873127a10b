/*
 * Search page for contacts, built on SearchSingleTypeBaseActivity. getData asks ContactModule for
 * server or local matches, OrderData sorts them by fullSpell, and SearchContactsAdapter shows them
 * with the keyword. A SimplePersonReceiver registered in childOnCreate redraws the rows whenever
 * person info arrives, and it is unregistered in onDestroy. A tap opens ShowPersonDetailActivity
 * for that person's userID.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.SimplePersonReceiver;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchContactsAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchContactsActivity extends SearchSingleTypeBaseActivity<PersonInfo> {
    /**
     * Lives from childOnCreate to onDestroy. It only triggers adapter redraws and does not change
     * the result list.
     */
    private SimplePersonReceiver personReceiver;
    
    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<PersonInfo> searchResultList, String keyword) {
        return new SearchContactsAdapter(this,searchResultList,keyword);
    }

    @Override
    protected List<PersonInfo> getData(String keyword, int count) {
        List<PersonInfo> personInfoList = null;
        // A false isSearchLocal goes to searchPersonServer2 and a true one to searchPersonLocal;
        // both get the keyword parameter and count.
        if(!isSearchLocal) {
            personInfoList = ContactModule.getInstance().searchPersonServer2(keyword,count);
        }else{
            personInfoList = ContactModule.getInstance().searchPersonLocal(keyword,count);
        }
        return personInfoList;
    }

    @Override
    protected void OrderData(List<PersonInfo> list) {
        Comparator comparator = new Comparator<PersonInfo>() {
            @Override
            public int compare(PersonInfo o1, PersonInfo o2) {
                // Sorts ascending with String.compareTo, which is case-sensitive and
                // lexicographic: "li" sorts before "wang", and "Wang" before "li". fullSpell must
                // be non-null on the receiver side, or compareTo throws NullPointerException.
                return o1.fullSpell.compareTo(o2.fullSpell);
            }
        };
        Collections.sort(list, comparator);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // When person info arrives, the rows are redrawn so they can show the new data. The null
        // check covers updates that come before any search has made an adapter.
        personReceiver = new SimplePersonReceiver(new SimplePersonReceiver.onReceiveListener() {
            @Override
            public void onReceiveAction(List<PersonNameManager.SimplePersonInfo> info_list) {
                if (adaptor != null) {
                    adaptor.notifyDataSetChanged();
                }
            }
        });
        // Registered with this activity as context; onDestroy unregisters it with the same
        // context.
        personReceiver.register(this);
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_contact_text);
    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        PersonInfo person = (PersonInfo)adaptor.getItem(position);
        Intent intent = new Intent(SearchContactsActivity.this, ShowPersonDetailActivity.class);
        // The detail screen gets only the userID, not the PersonInfo object.
        intent.putExtra("userID", person.userID);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard keeps onDestroy from failing if childOnCreate never created the receiver.
        if (personReceiver != null){
            personReceiver.unregisterReceiver(this);
        }
    }
}
