package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.List;

/**
 * Full phone-book list in phone mode, one row per number.
 */
public class ContactSortAdapter extends PhoneContactAdapter {
    public ContactSortAdapter(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack, false, true);
    }
}
