package com.lorretec.easymi.was.plugin.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ContactsManager使用的通讯录读写辅助方法
 */
public class MyUtils {

    /**
     * 新建一个原始联系人
     * @return 原始联系人ID
     */
    public static long insertRawContact(ContentResolver cr, String accountName) {
        ContentValues values = new ContentValues();
        values.put(RawContacts.ACCOUNT_NAME, accountName);
        values.put(RawContacts.ACCOUNT_TYPE, accountName);
        Uri uri = cr.insert(RawContacts.CONTENT_URI, values);
        return ContentUris.parseId(uri);
    }

    /**
     * 把一行数据加入批量操作，values与columns按位置对应，空值不写
     */
    public static void insertItemToContact(ArrayList<ContentProviderOperation> ops, String mimeType, String rawId,
                                           String[] columns, String[] values) {
        ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValue(Data.RAW_CONTACT_ID, rawId)
                .withValue(Data.MIMETYPE, mimeType);
        for (int i = 0; i < columns.length && values != null && i < values.length; i++) {
            if (values[i] != null) {
                b.withValue(columns[i], values[i]);
            }
        }
        ops.add(b.build());
    }

    /**
     * 按姓名和/或电话查联系人ID，都为空时返回所有联系人
     * @return 联系人ID，没有时为null
     */
    public static String[] getContactsID(ContentResolver cr, String name, String phoneNumber) {
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        if (name != null && name.length() > 0) {
            where.append("(" + Data.MIMETYPE + "=? and " + ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + " like ?)");
            args.add(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            args.add("%" + name + "%");
        }
        if (phoneNumber != null && phoneNumber.length() > 0) {
            if (where.length() > 0) where.append(" or ");
            where.append("(" + Data.MIMETYPE + "=? and " + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?)");
            args.add(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            args.add("%" + phoneNumber + "%");
        }
        if (where.length() == 0) {
            return getContactsIDWithNoCondition(cr);
        }
        return queryIds(cr, Data.CONTENT_URI, Data.CONTACT_ID, where.toString(), args.toArray(new String[0]));
    }

    public static String[] getContactsIDWithNoCondition(ContentResolver cr) {
        return queryIds(cr, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID, null, null);
    }

    private static String[] queryIds(ContentResolver cr, Uri uri, String column, String where, String[] args) {
        Cursor c = cr.query(uri, new String[]{column}, where, args, null);
        if (c == null) {
            return null;
        }
        Set<String> ids = new LinkedHashSet<String>();
        while (c.moveToNext()) {
            ids.add(c.getString(0));
        }
        c.close();
        return ids.isEmpty() ? null : ids.toArray(new String[0]);
    }

    /** 去掉数组中的null */
    public static String[] getNoNullContactID(String[] contactIds) {
        ArrayList<String> list = new ArrayList<String>();
        for (String id : contactIds) {
            if (id != null) {
                list.add(id);
            }
        }
        return list.toArray(new String[0]);
    }

    public static ArrayList<String[]> initArrayList() {
        return new ArrayList<String[]>();
    }

    public static ArrayList<byte[]> initPhotoList() {
        return new ArrayList<byte[]>();
    }

    /** 按columns的顺序读出当前行的值 */
    public static String[] getStringInContactCursor(Cursor c, String[] columns) {
        String[] values = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            int idx = c.getColumnIndex(columns[i]);
            values[i] = idx < 0 ? null : c.getString(idx);
        }
        return values;
    }
}
