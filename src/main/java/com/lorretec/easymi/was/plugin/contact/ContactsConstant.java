package com.lorretec.easymi.was.plugin.contact;

import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

/**
 * 联系人各类数据行的列。ContactsInfo中每一项String[]与对应数组按位置一一对应。
 */
public class ContactsConstant {
    public static final String[] STRU_NAME = {StructuredName.DISPLAY_NAME, StructuredName.GIVEN_NAME,
            StructuredName.FAMILY_NAME, StructuredName.MIDDLE_NAME, StructuredName.PREFIX, StructuredName.SUFFIX};
    public static final String[] PHOTO = {Photo.PHOTO};
    public static final String[] NOTES = {Note.NOTE};
    public static final String[] PHONENUMBER = {Phone.NUMBER, Phone.TYPE, Phone.LABEL};
    public static final String[] EAMIL = {Email.ADDRESS, Email.TYPE, Email.LABEL};
    public static final String[] STRU_POSTAL = {StructuredPostal.FORMATTED_ADDRESS, StructuredPostal.TYPE,
            StructuredPostal.LABEL, StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.REGION,
            StructuredPostal.POSTCODE, StructuredPostal.COUNTRY};
    public static final String[] ORGANIZATION = {Organization.COMPANY, Organization.TYPE, Organization.LABEL,
            Organization.TITLE, Organization.DEPARTMENT};
    public static final String[] NICKNAMES = {Nickname.NAME, Nickname.TYPE, Nickname.LABEL};
    public static final String[] EVENT = {Event.START_DATE, Event.TYPE, Event.LABEL};
}
