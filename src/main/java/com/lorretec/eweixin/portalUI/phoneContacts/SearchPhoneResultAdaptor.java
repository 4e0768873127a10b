package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.List;

/**
 * Search results in phone mode.
 */
public class SearchPhoneResultAdaptor extends PhoneContactAdapter {
    public SearchPhoneResultAdaptor(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack, false, false);
    }
}
