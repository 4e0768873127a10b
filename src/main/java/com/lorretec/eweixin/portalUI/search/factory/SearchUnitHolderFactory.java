/*
 * Turns an integer item type, one of the INDEX_TYPE constants, into the row view and view holder
 * for one block of a multi-category search list. GetSearchUnitView inflates the row layout for the
 * type, and a holder method then wraps that view in a holder of the matching class; pass the same
 * index to both so the holder gets the layout it is built for. Types 0 to 7 share one layout and
 * come from getSearchUnitHolder, while the local types 8 and 9 use a second layout and come from
 * getSearchLocalUnitHolder. Every call goes through one lazily created instance, which holds no
 * other state.
 */
package com.lorretec.eweixin.portalUI.search.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.holder.SearchAppUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchCollectionUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchContactsUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchFileHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchGroupChatUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchGroupsUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalFileHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalMessageHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchMessageHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchPublicUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchUnitHolder;

public class SearchUnitHolderFactory {

    /**
     * Item type codes run consecutively from 0 to 9 and are the switch keys in the methods below,
     * so a new type needs a case in GetSearchUnitView and in one of the two holder methods.
     */
    public final static int INDEX_TYPE_CONTACTS 	= 0;
    public final static int INDEX_TYPE_GROUPS		= 1;
    public final static int INDEX_TYPE_GROUPCHAT 	= 2;
    public final static int INDEX_TYPE_PUBLIC		= 3;
    public final static int INDEX_TYPE_MSG			= 4;
    public final static int INDEX_TYPE_APP  		= 5;
    public final static int INDEX_TYPE_COLLECTION	= 6;
    public final static int INDEX_TYPE_FILES        = 7;
    public final static int INDEX_TYPE_LOCAL_MSG    = 8;
    public final static int INDEX_TYPE_LOCAL_FILE   = 9;



    /**
     * The private constructor plus lazy creation in getInstance make this the only instance the
     * class hands out.
     */
    private static SearchUnitHolderFactory mInstance=null;
    private SearchUnitHolderFactory(){

    }
    public static SearchUnitHolderFactory getInstance(){
        if(mInstance==null){
            mInstance=new SearchUnitHolderFactory();
        }
        return mInstance;
    }

    /**
     * Returns a newly inflated row that is not attached to parent, because attachToRoot is false;
     * parent only supplies the layout parameters. Any index outside 0 to 9 falls through the
     * switch and returns null.
     */
    public View GetSearchUnitView(LayoutInflater inflaterProxy ,ViewGroup parent,int iItemPostion){
        View convertView=null;

        switch (iItemPostion) {
            case SearchUnitHolderFactory.INDEX_TYPE_CONTACTS:
            case SearchUnitHolderFactory.INDEX_TYPE_GROUPS:
            case SearchUnitHolderFactory.INDEX_TYPE_GROUPCHAT:
            case SearchUnitHolderFactory.INDEX_TYPE_PUBLIC:
            case SearchUnitHolderFactory.INDEX_TYPE_MSG:
            case SearchUnitHolderFactory.INDEX_TYPE_APP:
            case SearchUnitHolderFactory.INDEX_TYPE_COLLECTION:
            case SearchUnitHolderFactory.INDEX_TYPE_FILES:
                // Types 0 to 7 share this row layout.
                convertView=inflaterProxy.inflate(R.layout.item_multi_search_unit, parent, false);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_LOCAL_MSG:
            case SearchUnitHolderFactory.INDEX_TYPE_LOCAL_FILE:
                // Local message and local file rows use their own layout.
                convertView=inflaterProxy.inflate(R.layout.item_multi_search_local_unit, parent, false);
                break;
        }
        return convertView;
    }

    /**
     * Builds a new holder around contentview for types 0 to 7, for example index 4
     * (INDEX_TYPE_MSG) gives a SearchMessageHolder. The two local types and unknown values return
     * null, so 8 and 9 must go through getSearchLocalUnitHolder instead.
     */
    public SearchUnitHolder getSearchUnitHolder(Context context,int iItemPostion,View contentview) {
        SearchUnitHolder holder=null;
        switch (iItemPostion){
            case SearchUnitHolderFactory.INDEX_TYPE_CONTACTS:
                holder=getSearchContactsUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_GROUPS:
                holder=getSearchGroupsUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_GROUPCHAT:
                holder=getSearchGroupChatUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_PUBLIC:
                holder=getSearchPublicUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_MSG:
                holder=getSearchMsgUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_APP:
                holder=getSearchAPPsUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_COLLECTION:
                holder=getSearchCollectionUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_FILES:
                holder=getSearchFileHolder(context,contentview);
                break;
        }
        return holder;
    }

    /**
     * Handles only the two local types: 8 gives a SearchLocalMessageHolder and 9 a
     * SearchLocalFileHolder; every other value returns null.
     */
    public SearchLocalUnitHolder getSearchLocalUnitHolder(Context context,int iItemPostion,View contentview) {
        SearchLocalUnitHolder holder=null;
        switch (iItemPostion) {
            case SearchUnitHolderFactory.INDEX_TYPE_LOCAL_MSG:
                holder=getSearchLocalMsgUnitHolder(context,contentview);
                break;
            case SearchUnitHolderFactory.INDEX_TYPE_LOCAL_FILE:
                holder=getSearchLocalFileHolder(context,contentview);
                break;
        }
        return holder;
    }


    /**
     * Each helper below creates a fresh holder with the two-argument constructor, so no keyword is
     * passed; in the holders shown here that constructor leaves the keyword as an empty string
     * until setDataAction sets it.
     */
    private SearchUnitHolder getSearchContactsUnitHolder(Context context,View contentview) {
        SearchUnitHolder<PersonInfo> searchuintholder = new SearchContactsUnitHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchGroupsUnitHolder(Context context,View contentview) {
        SearchUnitHolder<ChatGroupSearchVO> searchuintholder = new SearchGroupsUnitHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchGroupChatUnitHolder(Context context,View contentview) {
        SearchUnitHolder<ChatGroupSearchVO> searchuintholder = new SearchGroupChatUnitHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchAPPsUnitHolder(Context context,View contentview) {
        SearchUnitHolder<App> searchuintholder = new SearchAppUnitHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchPublicUnitHolder(Context context,View contentview) {
        SearchUnitHolder<PublicSrv> searchuintholder = new SearchPublicUnitHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchCollectionUnitHolder(Context context,View contentview) {
        SearchUnitHolder<CollectionMsg> searchuintholder = new SearchCollectionUnitHolder(
                context, contentview);
        return searchuintholder;
    }
    /**
     * INDEX_TYPE_MSG maps to a holder typed on ChatSessionSearchVO, not on single messages.
     */
    private SearchUnitHolder getSearchMsgUnitHolder(Context context,View contentview) {
        SearchUnitHolder<ChatSessionSearchVO> searchuintholder = new SearchMessageHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchUnitHolder getSearchFileHolder(Context context,View contentview) {
        SearchUnitHolder<KKFile> searchuintholder = new SearchFileHolder(
                context, contentview);
        return searchuintholder;
    }

    /**
     * Local message results are typed on single ChatSessionMessage items, unlike the session-level
     * type used for INDEX_TYPE_MSG.
     */
    private SearchLocalUnitHolder getSearchLocalMsgUnitHolder(Context context,View contentview) {
        SearchLocalUnitHolder<ChatSessionMessage> searchuintholder = new SearchLocalMessageHolder(
                context, contentview);
        return searchuintholder;
    }

    private SearchLocalUnitHolder getSearchLocalFileHolder(Context context,View contentview) {
        SearchLocalUnitHolder<KKFile> searchuintholder = new SearchLocalFileHolder(
                context, contentview);
        return searchuintholder;
    }


}
