/*
 * Reads the device address book through the ContactsContract content provider and turns the rows
 * into ContactInfoModle lists. Most methods walk the Contacts table, skip contacts whose
 * HAS_PHONE_NUMBER is 0, and run a second query on the Phone table (and for some, the Email table)
 * filtered by that contact's id. The methods differ in how they group results: some give one entry
 * per phone row, others give one entry per contact that holds its numbers in a list. getSortKey
 * reduces a sort key to one capital letter or "#". No state is shared between calls, and every
 * query runs synchronously on the caller's thread.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Log;

import com.lorretec.eweixin.util.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class ContactUtil {
	/**
	 * Log tag used by getFuzzyQueryBynumber.
	 */
	private static String TAG = "ContactUtil";

	/**
	 * Returns one entry per phone row, not per contact, so a contact with two numbers yields two
	 * entries that share the same id and name.
	 */
	public static List<ContactInfoModle> getContacts(Context activity) {
		ContentResolver cr = activity.getContentResolver();// 设置处理器
		// 游标查询
		Cursor superquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, null, null, null);
		// 新建一个集合对象
		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		// Every contact row is visited, but the inner Phone query only runs when HAS_PHONE_NUMBER
		// parses above 0.
		while (superquery.moveToNext()) {
			// 在 superquery 中 在 CONTENT_URI 获取id 给id
			String id = superquery.getString(superquery
					.getColumnIndex(ContactsContract.Contacts._ID));
			// 返回索引列的名称
			String name = superquery
					.getString(superquery
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			// 查询电话号码
			int iHasPhoneNum = Integer
					.parseInt(superquery
							.getString(superquery
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
			// 这里可能存在异常 如果这个字段不存在 会出现异常

			if (iHasPhoneNum > 0) {

				// The contact's _ID is appended as a literal, e.g. "contact_id=42", so only that
				// contact's phone rows come back.
				Cursor cornum = cr.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ "=" + id, null, null);

				while (cornum.moveToNext()) {
					// 建立一个存放数据的模型

					ContactInfoModle contact = new ContactInfoModle();
					String number = cornum
							.getString(cornum
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					contact.setId(id);

					contact.setName(name);
					contact.setPhone(number);

					// The model is built before this check, so an empty number discards only that
					// one object.
					if (!TextUtils.isEmpty(number)) {
						list.add(contact);
					}

				}
				// Closed inside the loop, so at most one Phone cursor is open alongside the outer
				// cursor.
				cornum.close();

			}

		}
		superquery.close();

		return list;
	};

	/**
	 * Unlike getContacts, one model per contact is reused across all of that contact's phone rows,
	 * so the result has at most one entry per contact.
	 */
	public static List<ContactInfoModle> getContactsbyName(Context activity) {
		ContentResolver cr = activity.getContentResolver();// 设置处理器
		// 游标查询
		Cursor superquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, null, null, null);
		// 新建一个集合对象
		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		while (superquery.moveToNext()) {
			// Created before the has-number test, so setPhone is never called for a contact
			// without numbers.
			ContactInfoModle contact = new ContactInfoModle();
			// 在 superquery 中 在 CONTENT_URI 获取id 给id
			String id = superquery.getString(superquery
					.getColumnIndex(ContactsContract.Contacts._ID));
			// 返回索引列的名称
			String name = superquery
					.getString(superquery
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			// 查询电话号码
			int iHasPhoneNum = Integer
					.parseInt(superquery
							.getString(superquery
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
			// 这里可能存在异常 如果这个字段不存在 会出现异常
			ArrayList<String> numberlist = new ArrayList<String>();
			if (iHasPhoneNum > 0) {

				Cursor cornum = cr.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ "=" + id, null, null);

				// Each row overwrites id, name and phone, so getPhone ends as the last number
				// read. numberlist collects every non-empty number, and the same list object is
				// set again on every pass.
				while (cornum.moveToNext()) {
					String number = cornum
							.getString(cornum
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					contact.setId(id);
					contact.setName(name);
					if (!TextUtils.isEmpty(number)) {
						numberlist.add(number);
					}
					contact.setPhone(number);
					contact.setNumber(numberlist);

				}
				cornum.close();

			}
			// Inclusion rests on the last number read. With numbers "123" then "", the list holds
			// ["123"] but getPhone is empty, so the contact is left out.
			if (!TextUtils.isEmpty(contact.getPhone())) {
				list.add(contact);
			}

		}
		superquery.close();

		return list;
	};

	// 模糊查询 根据姓名
	// name phone
	public static List<ContactInfoModle> getFuzzyQueryByNameOnlyShowName(
			Context activity, String name) {
		// Queries the Phone table directly, one row per number, keeping only display_name and
		// number, with no per-contact second query.
		StringBuilder builder = new StringBuilder();
		ContentResolver cr = activity.getContentResolver();
		String[] projection = {

		Phone.DISPLAY_NAME, Phone.NUMBER, };
		// The fragment is wrapped as "%name%" and bound as an argument, so "an" matches both "Dan"
		// and "Joanne".
		String[] selectionArgs = new String[] { "%" + name + "%" };
		String sortOrder = null;

		// 表示模糊查询联系人名字
		Cursor evalquery = cr.query(Phone.CONTENT_URI, projection,
				Phone.DISPLAY_NAME + " like ?", selectionArgs,
				sortOrder);

		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		String fuzzyName;
		String fuzzyPhoneNumber;
		while (evalquery.moveToNext()) {
			// These entries carry only a name and a phone; no id is set.
			ContactInfoModle contact = new ContactInfoModle();

			fuzzyName = evalquery.getString(evalquery
					.getColumnIndex(Phone.DISPLAY_NAME));
			fuzzyPhoneNumber = evalquery.getString(evalquery
					.getColumnIndex(Phone.NUMBER));

			builder.append(fuzzyName + " (").append(fuzzyPhoneNumber + ")")
					.append("\r\n");
			contact.setName(fuzzyName);
			contact.setPhone(fuzzyPhoneNumber);

			// Rows whose number string is empty are not added.
			if (!fuzzyPhoneNumber.isEmpty()) {
				list.add(contact);

			}

		}
		evalquery.close();

		if (!builder.toString().isEmpty())
			;
		return list;

	};

	// 根据姓名进行模糊查询
	public static List<ContactInfoModle> getFuzzyQueryByName(Context activity,
			String name) {
		// Filters the Contacts table on display_name like "%name%". For each match that has
		// numbers it pulls the Phone rows, giving one entry per non-empty number, each with the
		// contact's id and name.
		StringBuilder builder = new StringBuilder();
		ContentResolver cr = activity.getContentResolver();
		String[] nameprojection = new String[] {

		Phone.DISPLAY_NAME, Phone.NUMBER };
		String[] selectionArgs = new String[] { "%" + name + "%" };
		String sortOrder = null;
		// 表示模糊查询联系人名字

		Cursor evalquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, Phone.DISPLAY_NAME + " like ?",
				selectionArgs, sortOrder);

		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		String evalId;
		String fuzzyName;
		String fuzzyPhoneNumber;

		while (evalquery.moveToNext()) {
			// 查询电话号码
			evalId = evalquery
					.getString(evalquery
							.getColumnIndex(ContactsContract.Contacts._ID));
			fuzzyName = evalquery.getString(evalquery
					.getColumnIndex(Phone.DISPLAY_NAME));
			// HAS_PHONE_NUMBER is read as text and parsed. "1" passes the check below; "0" skips
			// the Phone query.
			int iHasPhoneNum = Integer.parseInt(evalquery.getString(evalquery
					.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

			// 这里可能存在异常 如果这个字段不存在 会出现异常
			ArrayList<String> phonelist = new ArrayList<String>();

			if (iHasPhoneNum > 0) {
				Cursor evelnum = cr
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ "=" + evalId, null, null);

				while (evelnum.moveToNext()) {
					// 建立一个存放数据的模型
					ContactInfoModle contact = new ContactInfoModle();
					fuzzyPhoneNumber = evelnum
							.getString(evelnum
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					contact.setId(evalId);

					// Name and phone are set only when the number is non-empty, and only then is
					// the model added.
					if (!TextUtils.isEmpty(fuzzyPhoneNumber)) {
						contact.setName(fuzzyName);
						contact.setPhone(fuzzyPhoneNumber);
						list.add(contact);
					}

				}
				evelnum.close();
			}

		}
		evalquery.close();

		return list;

	};

	// 模糊查询昵称
	public static List<ContactInfoModle> getFuzzyQueryName(Context activity,
			String name) {

		// Gives one entry per matching contact that has a phone number. The number query is
		// filtered by the contact id. As a result, the number list holds every non-empty number
		// of that contact, and getPhone is the last one read.
		ContentResolver cr = activity.getContentResolver();
		String[] nameprojection = new String[] {

		Phone.DISPLAY_NAME, Phone.NUMBER };
		String[] selectionArgs = new String[] { "%" + name + "%" };
		String sortOrder = null;
		// 表示模糊查询联系人名字

		Cursor evalquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, Phone.DISPLAY_NAME + " like ?",
				selectionArgs, sortOrder);

		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		String evalId;
		String fuzzyName;
		String fuzzyPhoneNumber;

		while (evalquery.moveToNext()) {
			// 查询电话号码
			evalId = evalquery
					.getString(evalquery
							.getColumnIndex(ContactsContract.Contacts._ID));
			fuzzyName = evalquery.getString(evalquery
					.getColumnIndex(Phone.DISPLAY_NAME));

			int iHasPhoneNum = Integer.parseInt(evalquery.getString(evalquery
					.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

			// 这里可能存在异常 如果这个字段不存在 会出现异常
			ArrayList<String> phonelist = new ArrayList<String>();
			if (iHasPhoneNum > 0) {

				// 建立一个存放数据的模型
				ContactInfoModle contact = new ContactInfoModle();

				// Here the contact id is bound through "?", and nameprojection limits the returned
				// columns to display_name and number.
				Cursor evelnum = cr.query(Phone.CONTENT_URI, nameprojection,
						Phone.CONTACT_ID + "=?", new String[] { evalId }, null);

				while (evelnum.moveToNext()) {

					fuzzyPhoneNumber = evelnum.getString(evelnum
							.getColumnIndex(Phone.NUMBER));
					if (!TextUtils.isEmpty(fuzzyPhoneNumber)) {
						phonelist.add(fuzzyPhoneNumber);
					}
					contact.setName(fuzzyName);
					contact.setPhone(fuzzyPhoneNumber);
					contact.setId(evalId);

				}
				// The list holds only non-empty numbers, yet the check below tests the last number
				// read, so a trailing empty number drops the contact even when phonelist is not
				// empty.
				contact.setNumber(phonelist);
				if (!TextUtils.isEmpty(contact.getPhone())) {
					list.add(contact);
				}
				evelnum.close();
			}

		}
		evalquery.close();

		return list;

	};

	// 根据电话号码进行模糊查询
	public static List<ContactInfoModle> getFuzzyQueryByPhone(Context activity,
			String name) {
		// The name parameter is matched against phone numbers, not names. Every contact is read,
		// and for each one with numbers the Phone query keeps the rows whose number is like
		// "%name%", so "138" matches "13812345678".
		ContentResolver cr = activity.getContentResolver();
		String[] phoneprojection = new String[] {
				ContactsContract.Contacts._ID,
				ContactsContract.Data.DISPLAY_NAME, Phone.NUMBER };
		String[] selectionArgs = new String[] { "%" + name + "%" };

		Cursor evalquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, null, null, null);

		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		String evalId;
		String fuzzyName;
		String fuzzyPhoneNumber;

		while (evalquery.moveToNext()) {
			// 查询电话号码

			int iHasPhoneNum = Integer.parseInt(evalquery.getString(evalquery
					.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

			// 这里可能存在异常 如果这个字段不存在 会出现异常
			if (iHasPhoneNum > 0) {
				// Two arguments are bound in order: the wrapped fragment for NUMBER, then the
				// contact's _ID read from the outer cursor.
				Cursor evelnum = cr.query(Phone.CONTENT_URI, phoneprojection,
						Phone.NUMBER + " like ? AND " + Phone.CONTACT_ID + "=?",
						new String[] { selectionArgs[0], evalquery.getString(evalquery
								.getColumnIndex(ContactsContract.Contacts._ID)) }, null);
				while (evelnum.moveToNext()) {
					// 建立一个存放数据的模型
					ContactInfoModle contact = new ContactInfoModle();
					fuzzyPhoneNumber = evelnum.getString(evelnum
							.getColumnIndex(Phone.NUMBER));
					// This id is taken from the _ID column of the Phone row itself, not from the
					// outer contact row.
					evalId = evelnum
							.getString(evelnum
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
					fuzzyName = evelnum
							.getString(evelnum
									.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
					contact.setId(evalId);
					if (!TextUtils.isEmpty(fuzzyPhoneNumber)) {
						contact.setName(fuzzyName);
						contact.setPhone(fuzzyPhoneNumber);
						list.add(contact);
					}

				}
				evelnum.close();
			}

		}
		evalquery.close();

		return list;

	}

	// name phone email sortletters
	public static List<ContactInfoModle> getContactsShowName(Context activity) {
		// Returns one entry per contact in "sort_key" order. Each entry carries all non-empty
		// numbers, all non-empty email addresses and a sort letter.
		ContentResolver cr = activity.getContentResolver();// 设置处理器
		// 游标查询
		Cursor superquery = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, null, null, "sort_key");
		// 新建一个集合对象
		List<ContactInfoModle> list = new ArrayList<ContactInfoModle>();
		while (superquery.moveToNext()) {
			ContactInfoModle contact = new ContactInfoModle();
			// 在 superquery 中 在 CONTENT_URI 获取id 给id
			String id = superquery.getString(superquery
					.getColumnIndex(ContactsContract.Contacts._ID));
			// 返回索引列的名称
			String name = superquery
					.getString(superquery
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			// 查询电话号码
			int iHasPhoneNum = Integer
					.parseInt(superquery
							.getString(superquery
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
			// 这里可能存在异常 如果这个字段不存在 会出现异常
			ArrayList<String> numberlist = new ArrayList<String>();
			if (iHasPhoneNum > 0) {
				Cursor cornum = cr
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								new String[] {
										ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
										ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
										ContactsContract.CommonDataKinds.Phone.NUMBER },
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ "=" + id, null,
								ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

				while (cornum.moveToNext()) {
					String number = cornum
							.getString(cornum
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					contact.setId(id);
					contact.setName(name);

					// Index 1 is SORT_KEY_PRIMARY because of the projection order above, and
					// getSortKey turns a key such as "zhang san" into "Z".
					String sortKey = ContactUtil.getSortKey(cornum.getString(1));
					contact.setSortLetters(sortKey);
					if (!TextUtils.isEmpty(number)) {
						numberlist.add(number);
					}
					contact.setPhone(number);
					contact.setNumber(numberlist);

				}
				cornum.close();

				// Emails are fetched only for contacts that have a phone number. setEmail keeps
				// the last address read, while emalsList keeps every non-empty one.
				Cursor emailquery = activity.getContentResolver().query(
						ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Email.CONTACT_ID
								+ " = " + id, null, null);

				ArrayList<String> emalsList = new ArrayList<String>();
				while (emailquery.moveToNext()) {
					String emailAddress = emailquery
							.getString(emailquery
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
					id = emailquery
							.getString(emailquery
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));
					contact.setEmail(emailAddress);
					if (!TextUtils.isEmpty(emailAddress)) {
						emalsList.add(emailAddress);
					}
				}
				emailquery.close();
				contact.setEmailList(emalsList);
			}
			// Contacts without numbers, or whose last number was empty, are left out of the
			// result.
			if (!TextUtils.isEmpty(contact.getPhone())) {
				list.add(contact);
			}

		}
		superquery.close();

		return list;
	};

	// name phone email sortletters
	public static ArrayList<ContactInfoModle> getContact(Context context) {
		// Reads the Phone table in one pass sorted by SORT_KEY_PRIMARY, giving one entry per phone
		// row. Each entry has a sort letter, a number list holding its single number, and the
		// contact's emails.
		ArrayList<ContactInfoModle> listMembers = new ArrayList<ContactInfoModle>();
		try {
			Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

			Cursor cursor = context.getContentResolver().query(
					uri,
					new String[] {
							ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
							ContactsContract.CommonDataKinds.Phone.NUMBER },
					null,
					null,
					ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

			// moveToFirst returns false on an empty result, so the do-while body never runs when
			// there are zero rows.
			if (cursor.moveToFirst()) {
				do {
					ContactInfoModle contact = new ContactInfoModle();
					ArrayList<String> numberlist = new ArrayList<String>();

					String contact_phone = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					// Columns 0 and 1 are DISPLAY_NAME and SORT_KEY_PRIMARY because of the
					// projection order.
					String name = cursor.getString(0);

					String sortKey = ContactUtil.getSortKey(cursor.getString(1));
					int contact_id = cursor
							.getInt(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
					contact.setName(name);
					contact.setSortLetters(sortKey);
					contact.setPhone(contact_phone);
					// The number is added to the list before the emptiness check at the end; an
					// empty number still goes into the list, but the whole entry is then dropped.
					numberlist.add(contact_phone);
					contact.setNumber(numberlist);

					contact.setId(String.valueOf(contact_id));

					// One Email query runs per phone row, so a contact with three numbers has its
					// emails looked up three times.
					Cursor emailquery = context
							.getContentResolver()
							.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.Email.CONTACT_ID
											+ " = " + contact_id, null, null);

					ArrayList<String> emalsList = new ArrayList<String>();
					while (emailquery.moveToNext()) {
						String emailAddress =
								emailquery.getString(emailquery
										.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
						emailquery.getString(emailquery
								.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));
						if (!TextUtils.isEmpty(emailAddress)) {
							emalsList.add(emailAddress);
						}
					}
					contact.setEmailList(emalsList);
					emailquery.close();
					if (!TextUtils.isEmpty(contact_phone)) {
						listMembers.add(contact);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			// Any exception ends the scan, and the entries added up to that point are still
			// returned.
			e.printStackTrace();
		}
		return listMembers;
	}

	/**
	 * A non-static inner class, so it needs an enclosing ContactUtil instance to be constructed.
	 * It runs getContacts on a background thread.
	 */
	class MyTask extends AsyncTask<Void, String, ArrayList<ContactInfoModle>> {
		private Context context;

		public MyTask(Context con) {
			context = con;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<ContactInfoModle> doInBackground(Void... params) {

			// The cast holds because getContacts builds its list as an ArrayList.
			return (ArrayList<ContactInfoModle>) getContacts(context);

		}

		@Override
		protected void onPostExecute(ArrayList<ContactInfoModle> result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns null for null or empty input; otherwise it returns the first character of
	 * characterParser.getSelling(name), upper-cased.
	 */
	private static String getFirstLetter(String name) {
		String letter = null;
		if (!TextUtils.isEmpty(name)) {
			CharacterParser characterParser = CharacterParser.getInstance();
			String py = characterParser.getSelling(name);
			letter = py.substring(0, 1).toUpperCase();
		}
		return letter;
	}

	/**
	 * Filters Phone rows on display_name like "%name%" and writes each match as a "name (number)"
	 * line to the debug log; nothing is returned.
	 */
	private void getFuzzyQueryBynumber(Context activity, String name) {
		StringBuilder builder = new StringBuilder();
		ContentResolver cr = activity.getContentResolver();
		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone._ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER };
		String[] selectionArgs = new String[] { "%" + name + "%" };
		String sortOrder = null;
		// 表示模糊查询联系人名字
		Cursor evalquery = cr.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
				ContactsContract.Contacts.DISPLAY_NAME + " like ?",
				selectionArgs, sortOrder);
		String fuzzyName;
		String fuzzyPhoneNumber;
		while (evalquery.moveToNext()) {
			fuzzyName = evalquery
					.getString(evalquery
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			fuzzyPhoneNumber = evalquery
					.getString(evalquery
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			builder.append(fuzzyName + " (").append(fuzzyPhoneNumber + ")")
					.append("\r\n");
		}
		evalquery.close();
		// Logs only when at least one row matched.
		if (!builder.toString().isEmpty())
			Log.d(TAG, "查询联系人:" + "\r\n" + builder.toString());
	}

	// 取排序键首字母, 非字母归为 "#"
	private static String getSortKey(String sortKeyString) {
		// Worked cases: "zhang" gives "Z", "3m" gives "#" because "3" fails [A-Z], and null gives
		// "#".
		String key = null;
		if (sortKeyString != null) {
			key = sortKeyString.substring(0, 1).toUpperCase();
			if (!key.matches("[A-Z]")) {
				key = "#";
			}
		} else {
			key = "#";
		}
		return key;
	}
}
