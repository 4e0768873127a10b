package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.List;

/**
 * Search results in name mode.
 */
public class SearchNameResultAdaptor extends PhoneContactAdapter {
    public SearchNameResultAdaptor(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack, true, false);
    }
}
