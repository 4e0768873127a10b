package com.lorretec.eweixin.portalUI.search.bean;

import java.util.List;

/**
 * One section of a search result: its holder type (SearchUnitHolderFactory.INDEX_TYPE_*), its
 * title and its hits. Sections sort by type, so they show in a fixed order whatever order the
 * search threads finish in.
 */
public class SearchUnitBean<T> implements Comparable<SearchUnitBean> {
    private final int type;
    private final String title;
    private final List<T> data;

    public SearchUnitBean(int type, String title, List<T> data) {
        this.type = type;
        this.title = title;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int compareTo(SearchUnitBean other) {
        return Integer.compare(type, other.type);
    }
}
