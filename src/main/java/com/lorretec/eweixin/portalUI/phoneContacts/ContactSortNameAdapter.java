package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.List;

/**
 * Full phone-book list in name mode, one row per contact with all its numbers.
 */
public class ContactSortNameAdapter extends PhoneContactAdapter {
    public ContactSortNameAdapter(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack, true, true);
    }
}
