/*
 * Maps each search result category to the string and drawable resource ids that label it, wrapped
 * in CategoryInfo objects. getCategoryInfoByType builds one object per call.
 * getCategoryInfoListByType runs it over a list, so the output has the same length and order as
 * the input.
 */
package com.lorretec.eweixin.portalUI.search.factory;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryFactory {

    /**
     * Holds one category: type is the category itself, nameId a string resource id and srcId a
     * drawable resource id; getCategoryInfoByType is the method that fills all three.
     */
    public static class CategoryInfo {
        public SearchMultiActivity.ShowType type;
        public int nameId;
        public int srcId;
    }

    private static SearchCategoryFactory mInstance;

    /**
     * Creates the instance on first call; getCategoryInfoByType is static and works without it.
     */
    public static SearchCategoryFactory getInstance() {
        if (null == mInstance) {
            mInstance = new SearchCategoryFactory();
        }
        return mInstance;
    }

    /**
     * Returns null for a null type and otherwise a new object on each call; a type that matches
     * none of the cases below still gets an object, with nameId and srcId left at 0.
     */
    public static CategoryInfo getCategoryInfoByType(SearchMultiActivity.ShowType type) {
        CategoryInfo vo = null;
        if (null == type) {
            vo = null;
        } else {
            vo = new CategoryInfo();
            vo.type = type;
            switch (type) {
                case CONTACTS:
                    vo.nameId = R.string.str_search_contacts;
                    vo.srcId = R.drawable.icon_search_contacts;
                    break;
                case GROUPS:
                    vo.nameId = R.string.str_search_group;
                    vo.srcId = R.drawable.icon_search_groups;
                    break;
                case GROUPCHAT:
                    vo.nameId = R.string.str_search_disscussion_group;
                    vo.srcId = R.drawable.icon_search_group_chat;
                    break;
                case OFFICIAL:
                    vo.nameId = R.string.str_search_official_accounts;
                    vo.srcId = R.drawable.icon_search_official_accounts;
                    break;
                case MESSAGES:
                    vo.nameId = R.string.str_search_chat_history;
                    vo.srcId = R.drawable.icon_search_messages;
                    break;
                case APP:
                    vo.nameId = R.string.str_search_apps;
                    vo.srcId = R.drawable.icon_search_appliaction;
                    break;
                case FILES:
                    vo.nameId = R.string.str_search_files;
                    vo.srcId = R.drawable.icon_search_files;
                    break;
                case COLLECTION:
                    vo.nameId = R.string.str_search_favorite;
                    vo.srcId = R.drawable.icon_search_collection;
                    break;
            }
        }
        return vo;
    }


    /**
     * Adds one entry per input element, so a null element gives a null entry at that position; an
     * empty list gives an empty list and a null list gives null.
     */
    public List<CategoryInfo> getCategoryInfoListByType(List<SearchMultiActivity.ShowType> list) {
        List<CategoryInfo> voList = null;
        if (null == list) {
            voList = null;
        } else {
            voList = new ArrayList<CategoryInfo>();
            for (int i = 0; i < list.size(); i++) {
                voList.add(getCategoryInfoByType(list.get(i)));
            }
        }
        return voList;
    }
}
