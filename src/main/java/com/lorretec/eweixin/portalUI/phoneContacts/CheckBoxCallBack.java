package com.lorretec.eweixin.portalUI.phoneContacts;

/**
 * Told by the phone-contact lists when a contact's check box changes.
 */
public interface CheckBoxCallBack {
    void onCheckedChanged(ContactInfoModle info, boolean isChecked);
}
