/*
 * Reads and writes device contacts through a ContentResolver and the ContactsContract provider.
 * Inserting creates a raw contact and turns each ContactsInfo list of String[] rows into Data rows
 * through MyUtils.insertItemToContact, then applies them as one batch. insertInfo, deleteInfo and
 * updateContact only queue operations in the caller's list, so the caller must apply that batch.
 * Queries resolve contact ids, split them into groups of five, and read all Data rows of each
 * group, sorted by contact id, into one ContactsInfo per id.
 */
package com.lorretec.easymi.was.plugin.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ContactsManager
{
    /**
     * Creates a raw contact, writes the photo at once, and queues one Data insert per row of every
     * non-null list. All queued rows go in a single applyBatch. Returns the new raw contact id as
     * text.
     */
    public static String insertContact(ContentResolver cr, String accountName, String accountType, ContactsInfo contact) throws RemoteException, OperationApplicationException
    {

        ArrayList<String[]> struName = contact.get_struNameList();
        ArrayList<byte[]> photo = contact.get_photoList();
        ArrayList<String[]> notes = contact.get_noteList();
        ArrayList<String[]> phone = contact.get_phoneList();
        ArrayList<String[]> email = contact.get_emailList();
        ArrayList<String[]> struPostal = contact.get_StruPostalList();
        ArrayList<String[]> organization = contact.get_organizationList();
        ArrayList<String[]> nickname = contact.get_nickNameList();
        ArrayList<String[]> event = contact.get_eventList();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        long rawContactId = MyUtils.insertRawContact(cr, null);

        Log.i("tag", "rawContactId=" + rawContactId);

        String rawId = Long.toString(rawContactId);

        // 头像插入
        if (photo != null)
        {
            byte[] item = photo.get(0);
            ContentValues values = new ContentValues();
            values.put(Data.RAW_CONTACT_ID, rawId);
            values.put(Data.MIMETYPE, "vnd.android.cursor.item/photo");
            values.put(Photo.PHOTO, item);

            cr.insert(Data.CONTENT_URI, values);
        }

        // 构建数据结构
        if (struName != null)
        {
            for (int j = 0; j < struName.size(); j++)
            {
                String[] item = struName.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/name", rawId, ContactsConstant.STRU_NAME, item);
            }
        }

        if (notes != null)
        {
            for (int j = 0; j < notes.size(); j++)
            {
                String[] item = notes.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/note", rawId, ContactsConstant.NOTES, item);
            }
        }

        if (phone != null)
        {
            for (int j = 0; j < phone.size(); j++)
            {
                String[] item = phone.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/phone_v2", rawId, ContactsConstant.PHONENUMBER, item);
            }
        }

        if (email != null)
        {
            for (int j = 0; j < email.size(); j++)
            {
                String[] item = email.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/email_v2", rawId, ContactsConstant.EAMIL, item);
            }
        }

        if (struPostal != null)
        {
            for (int j = 0; j < struPostal.size(); j++)
            {
                String[] item = struPostal.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/postal-address_v2", rawId, ContactsConstant.STRU_POSTAL, item);
            }
        }

        if (organization != null)
        {
            for (int j = 0; j < organization.size(); j++)
            {
                String[] item = organization.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/organization", rawId, ContactsConstant.ORGANIZATION, item);
            }
        }

        if (nickname != null)
        {
            for (int j = 0; j < nickname.size(); j++)
            {
                String[] item = nickname.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/nickname", rawId, ContactsConstant.NICKNAMES, item);
            }
        }

        if (event != null)
        {
            for (int j = 0; j < event.size(); j++)
            {
                String[] item = event.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/contact_event", rawId, ContactsConstant.EVENT, item);
            }
        }

        // Failures in the batch propagate to the caller, but the raw contact and any photo were
        // already inserted.
        cr.applyBatch("com.android.contacts", ops);
        return rawId;
    }

    /**
     * Deletes every raw contact with the given contact id in one batch. A null id gives an empty
     * batch and returns true. The result is false when the delete count is not exactly 1: for
     * example, a contact with two raw contacts gives a count of 2, and an id with no match gives
     * 0.
     */
    public static boolean deleteContact(ContentResolver contentResolver, String contactId) throws RemoteException, OperationApplicationException
    {
        boolean flag = true;
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        if (contactId != null)
        {
            ops.add(ContentProviderOperation.newDelete(RawContacts.CONTENT_URI).withSelection(RawContacts.CONTACT_ID + "=?", new String[] { contactId })
                    .build());
        }

        ContentProviderResult[] cpr = contentResolver.applyBatch("com.android.contacts", ops);

        // Only the first result is checked, since the batch holds at most one operation.
        if (cpr != null && cpr.length > 0 && cpr[0] != null)
        {
            if (cpr[0].count != 1)
            {
                flag = false;
            }
        }

        return flag;
    }

    /**
     * Only queues the delete of one Data row by its _ID; nothing is removed until the caller
     * applies ops, and a null id queues nothing.
     */
    public static void deleteInfo(ArrayList<ContentProviderOperation> ops, ContentResolver contentResolver, String dataId)
    {
        if (dataId != null)
        {
            ops.add(ContentProviderOperation.newDelete(Data.CONTENT_URI).withSelection(Data._ID + "=?", new String[] { dataId }).build());
        }
    }

    /**
     * Queues an update that sets one column of the Data row with this _ID; it takes effect only
     * when the caller applies ops.
     */
    public static void updateContact(ArrayList<ContentProviderOperation> ops, ContentResolver contentResolver, String dataId, String stringColumns, Object object)
    {
            ops.add(ContentProviderOperation.newUpdate(Data.CONTENT_URI).withSelection(Data._ID + "=?", new String[] { dataId })
                    .withValue(stringColumns, object).build());
    }

    /**
     * Adds data to an existing raw contact: the photo is inserted at once, while notes, phones,
     * emails, addresses, organizations, nicknames and events are only queued in ops for the caller
     * to apply. Returns rawId unchanged.
     */
    public static String insertInfo(ArrayList<ContentProviderOperation> ops, ContentResolver cr, String rawId, ArrayList<byte[]> photo, ArrayList<String[]> notes, ArrayList<String[]> phone, ArrayList<String[]> email,
            ArrayList<String[]> struPostal, ArrayList<String[]> organization, ArrayList<String[]> nickname, ArrayList<String[]> event)
    {

        if (photo != null)
        {
            byte[] item = photo.get(0);
            ContentValues values = new ContentValues();
            values.put(Data.RAW_CONTACT_ID, rawId);
            values.put(Data.MIMETYPE, "vnd.android.cursor.item/photo");
            values.put(Photo.PHOTO, item);
            cr.insert(Data.CONTENT_URI, values);
        }

        // 构建数据结构
        if (notes != null)
        {
            for (int j = 0; j < notes.size(); j++)
            {
                String[] item = notes.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/note", rawId, ContactsConstant.NOTES, item);
            }
        }

        if (phone != null)
        {
            for (int j = 0; j < phone.size(); j++)
            {
                String[] item = phone.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/phone_v2", rawId, ContactsConstant.PHONENUMBER, item);
            }
        }

        if (email != null)
        {
            for (int j = 0; j < email.size(); j++)
            {
                String[] item = email.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/email_v2", rawId, ContactsConstant.EAMIL, item);
            }
        }

        if (struPostal != null)
        {
            for (int j = 0; j < struPostal.size(); j++)
            {
                String[] item = struPostal.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/postal-address_v2", rawId, ContactsConstant.STRU_POSTAL, item);
            }
        }

        if (organization != null)
        {
            for (int j = 0; j < organization.size(); j++)
            {
                String[] item = organization.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/organization", rawId, ContactsConstant.ORGANIZATION, item);
            }
        }

        if (nickname != null)
        {
            for (int j = 0; j < nickname.size(); j++)
            {
                String[] item = nickname.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/nickname", rawId, ContactsConstant.NICKNAMES, item);
            }
        }

        if (event != null)
        {
            for (int j = 0; j < event.size(); j++)
            {
                String[] item = event.get(j);
                MyUtils.insertItemToContact(ops, "vnd.android.cursor.item/contact_event", rawId, ContactsConstant.EVENT, item);
            }
        }
        return rawId;
    }

    public static ArrayList<ContactsInfo> queryContacts(ContentResolver cr, String name, String phoneNumber)
    {
        String[] contactIdString = null;
        ArrayList<ContactsInfo> contactsInfosList = new ArrayList<ContactsInfo>();

        // Group size of five matches the five contact-id placeholders in the selection built by
        // getSomeContactByContactId.
        int queryNumberOnetime = 5;

        contactIdString = MyUtils.getContactsID(cr, name, phoneNumber);

        // No matching ids gives an empty list, not null.
        if (contactIdString != null)
        {
            contactsInfosList = queryContactByContactId(queryNumberOnetime, cr, contactIdString);
        }

        return contactsInfosList;
    }

    /**
     * Same as queryContacts, but over every contact id MyUtils.getContactsIDWithNoCondition
     * returns.
     */
    public static ArrayList<ContactsInfo> queryContactsWithNoCondition(ContentResolver cr)
    {

        String[] contactIdString = null;
        ArrayList<ContactsInfo> contactsInfosList = new ArrayList<ContactsInfo>();

        int queryNumberOnetime = 5;

        contactIdString = MyUtils.getContactsIDWithNoCondition(cr);

        if (contactIdString != null)
        {
            contactsInfosList = queryContactByContactId(queryNumberOnetime, cr, contactIdString);
        }

        return contactsInfosList;
    }

    /**
     * Splits the ids into rows of number slots, fills unused slots with null, queries each row
     * separately and joins the results in row order.
     */
    private static ArrayList<ContactsInfo> queryContactByContactId(int number, ContentResolver cr, String[] contactIds)
    {
        ArrayList<ContactsInfo> contactsInfosList = new ArrayList<ContactsInfo>();
        ArrayList<ContactsInfo> contactsInfosListAll = new ArrayList<ContactsInfo>();

        // Rows = length / number + 1. With 12 ids and 5 per row this gives 3 rows and 15 slots,
        // and the last 3 slots are null; with 10 ids the third row is all null.
        int[] sizes = { contactIds.length / number + 1, number };
        String[][] groups = (String[][]) Array.newInstance(String.class, sizes);
        int k = 0;
        for (int i = 0; i < groups.length; i++)
        {
            for (int j = 0; j < groups[i].length; j++)
            {
                if (k < contactIds.length)
                {
                    groups[i][j] = contactIds[k];
                }

                // Once k passes the last id, each remaining slot stays null so the group can be
                // filtered later.
                if (k >= contactIds.length)
                {
                    groups[i][j] = null;
                }
                k++;
            }
        }

        for (int i = 0; i < groups.length; i++)
        {
            contactsInfosList = getSomeContactByContactId(cr, groups[i]);

            for (int j = 0; j < contactsInfosList.size(); j++)
            {
                contactsInfosListAll.add(contactsInfosList.get(j));
            }
        }

        return contactsInfosListAll;
    }

    /**
     * Reads every Data row of up to five contacts in one query and sorts the rows by kind into one
     * ContactsInfo per non-null id. The result keeps the order of the id array, not the cursor
     * order. An id with no rows still yields an empty ContactsInfo.
     */
    public static ArrayList<ContactsInfo> getSomeContactByContactId(ContentResolver cr, String[] contactIds)
    {

        Cursor c;
        String mimeType;
        String contactId;

        ArrayList<byte[]> photoList = null;
        ArrayList<String[]> noteList = null;
        ArrayList<String[]> struNameList = null;
        ArrayList<String[]> phoneList = null;
        ArrayList<String[]> struPostalList = null;
        ArrayList<String[]> emailList = null;
        ArrayList<String[]> organizationList = null;
        ArrayList<String[]> nickNameList = null;
        ArrayList<String[]> eventList = null;


        
        // Only non-null ids are bound to the query, and these ids also decide how many
        // ContactsInfo objects are made.
        String[] contactId_no_null = MyUtils.getNoNullContactID(contactIds);

        ArrayList<ContactsInfo> contactsInfosList = new ArrayList<ContactsInfo>();

        // The selection has exactly five contact-id placeholders, and rows are sorted by contact
        // id, so each contact's rows are adjacent; the list reset below depends on that.
        c = cr.query(ContactsContract.Data.CONTENT_URI, null,
                    CommonDataKinds.StructuredName.CONTACT_ID + "=? or " + CommonDataKinds.StructuredName.CONTACT_ID + "=? or " + CommonDataKinds.StructuredName.CONTACT_ID + "=? or "
                            + CommonDataKinds.StructuredName.CONTACT_ID + "=? or " + CommonDataKinds.StructuredName.CONTACT_ID + "=?", contactId_no_null, Data.CONTACT_ID);
        // Holds the contact id of the previous row. It starts at "0" so the first row always gets
        // fresh lists.
        String contactIdFlag = "0";

        ContactsInfo[] contactsInfo = new ContactsInfo[contactId_no_null.length];
        for (int j = 0; j < contactsInfo.length; j++)
        {
            contactsInfo[j] = new ContactsInfo();
        }

        while (c.moveToNext())
        {
            Log.e("tag", "ContactID=" + c.getString(c.getColumnIndex(Data.CONTACT_ID)));
            mimeType = c.getString(c.getColumnIndex(Data.MIMETYPE));
            contactId = c.getString(c.getColumnIndex(Data.CONTACT_ID));

            for (int i = 0; i < contactId_no_null.length; i++)
            {

                // The matching index i ties this row to the ContactsInfo built for the same
                // position in the id array.
                if (contactId.equals(contactId_no_null[i]))
                {

                    contactsInfo[i].setContactId(c.getLong(c.getColumnIndex(Data.CONTACT_ID)));

                    // New lists start whenever the contact id differs from the previous row.
                    // Because of the sort, all rows of one contact add to the same lists.
                    if (contactId != null && !contactId.equals(contactIdFlag))
                    {
                        struNameList = MyUtils.initArrayList();
                        photoList = MyUtils.initPhotoList();
                        noteList = MyUtils.initArrayList();
                        phoneList = MyUtils.initArrayList();
                        struPostalList = MyUtils.initArrayList();
                        emailList = MyUtils.initArrayList();
                        organizationList = MyUtils.initArrayList();
                        nickNameList = MyUtils.initArrayList();
                        eventList = MyUtils.initArrayList();
                    }

                    if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.STRU_NAME);
                        struNameList.add(contentValueToList);
                        // The same list object is set again on each row, so the ContactsInfo holds
                        // the growing list, not a copy.
                        contactsInfo[i].set_struNameList(struNameList);
                    }

                    if (CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType))
                    {

                        // The photo is read as a blob from the first PHOTO column, not through
                        // getStringInContactCursor.
                        byte[] bytes = c.getBlob(c.getColumnIndex(ContactsConstant.PHOTO[0]));
                        photoList.add(bytes);
                        contactsInfo[i].set_photoList(photoList);
                    }

                    if (CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.NOTES);
                        noteList.add(contentValueToList);
                        contactsInfo[i].set_noteList(noteList);
                    }

                    if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.PHONENUMBER);
                        phoneList.add(contentValueToList);
                        contactsInfo[i].set_phoneList(phoneList);
                    }

                    if (CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.STRU_POSTAL);
                        struPostalList.add(contentValueToList);
                        contactsInfo[i].set_StruPostalList(struPostalList);
                    }

                    if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.EAMIL);
                        emailList.add(contentValueToList);
                        contactsInfo[i].set_emailList(emailList);
                    }

                    if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.ORGANIZATION);
                        organizationList.add(contentValueToList);
                        contactsInfo[i].set_organizationList(organizationList);
                    }

                    if (CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.NICKNAMES);
                        nickNameList.add(contentValueToList);
                        contactsInfo[i].set_nickNameList(nickNameList);
                    }

                    if (CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType))
                    {
                        String[] contentValueToList = MyUtils.getStringInContactCursor(c, ContactsConstant.EVENT);
                        eventList.add(contentValueToList);
                        contactsInfo[i].set_eventList(eventList);
                    }
                }
            }

            // Recorded after the row is handled, so the next row compares against this contact.
            contactIdFlag = c.getString(c.getColumnIndex(Data.CONTACT_ID));

        }

        c.close();

        // Copies in the order of the id array, so results match the input ids position by
        // position.
        for (int j = 0; j < contactsInfo.length; j++)
        {
            contactsInfosList.add(contactsInfo[j]);
        }

        return contactsInfosList;
    }

}
