package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;

import com.lorretec.eweixin.portal.file.KKFile;

import java.util.List;

/**
 * Files found in one chat session's local search, shown like the global file results.
 */
public class SearchLocalFileAdapter extends SearchFileAdapter {
    public SearchLocalFileAdapter(Context context, List<KKFile> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }
}
