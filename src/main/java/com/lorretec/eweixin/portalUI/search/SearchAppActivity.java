/*
 * Search page limited to apps, built on SearchSingleTypeBaseActivity. The base class calls getData
 * for matches and wraps them in a SearchAppAdapter that carries the keyword. Row taps go to
 * initChildItemClickAction, which asks Was to load the tapped app by its id.
 */
package com.lorretec.eweixin.portalUI.search;

import android.view.View;
import android.widget.AdapterView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAppAdapter;

import java.util.List;

public class SearchAppActivity extends SearchSingleTypeBaseActivity<App>{

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<App> searchResultList, String keyword) {
        return new SearchAppAdapter(this, searchResultList, keyword);
    }

    /**
     * There is no server branch here: AppModule.searchMyApp is called with keyWord and count
     * whatever isSearchLocal says.
     */
    @Override
    protected List<App> getData(String keyword, int count) {
        //服务器搜索不提供
        return AppModule.getInstance().searchMyApp(keyWord, count);
    }

    /**
     * Left empty, so results keep the order searchMyApp returned.
     */
    @Override
    protected void OrderData(List<App> list) {

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_app_text);
    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        // The tapped position maps straight to the adapter item, and its app id is all that
        // loadApp receives.
        App app = (App)adaptor.getItem(position);
        Was.getInstance().loadApp(app.getAppId());
    }
}
