/*
 * Stores advertisements in the advertise_ment table of the "portalcommon" database.
 * AdvertisementModule treats this table as holding at most one row. queryAdInformation reads the
 * newest row, saveAdertiseInfo updates the existing row or inserts the first one, and
 * deleteAdertiseInfo removes rows by id.
 */
package com.lorretec.eweixin.portal.ad;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

/**
 * 
 * 广告存入数据库类
 *
 */
public class AdvertisementDAO {
	// 广告表
	public static final String ADVERTISE_MENT = "advertise_ment";

	/**
	 * 添加广告信息
	 * 
	 * @param ad
	 */
	public static void addAdverDao(Advertisement ad) {

		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		ContentValues values = new ContentValues();
		values.put("id", ad.id);
		values.put("page_url", ad.page_url);
		values.put("pic_url", ad.pic_url);
		values.put("last_update", ad.last_update);
		// The local_path field is kept in the column named local_url, the same name
		// queryAdInformation reads back.
		values.put("local_url", ad.local_path);

		db.insert(ADVERTISE_MENT, null, values);

	}

	/**
	 * 
	 * 查询数据库中最大更新时间 返回最大更新时间条数
	 */
	public static Advertisement queryAdInformation() {
		Advertisement ad=null;
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		// The subquery picks the greatest last_update, so only rows sharing that value match; if
		// several do, only the first the cursor returns is read.
		String sql = "select * from advertise_ment where last_update=(select max(last_update) from advertise_ment)";
		Cursor cursor = db.rawQuery(sql, null);
		// An empty result yields null, which callers take as no advertisement stored.
		if (cursor.getCount() <= 0) {
			ad=null;
			cursor.close();
		} else {
			if (cursor.moveToNext()) {
				ad=new Advertisement();
				ad.id = cursor.getInt(cursor.getColumnIndex("id"));
				ad.page_url = cursor.getString(cursor
						.getColumnIndex("page_url"));
				ad.pic_url = cursor.getString(cursor.getColumnIndex("pic_url"));
				ad.last_update = cursor.getInt(cursor
						.getColumnIndex("last_update"));
				ad.local_path = cursor
						.getString(cursor.getColumnIndex("local_url"));
			}
			cursor.close();
		}
		return ad;
	
	}

	/**
	 * 
	 * 存入广告信息
	 */
	public static void saveAdertiseInfo(Advertisement ad,Advertisement adDataBase) {

		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		String sql = "select 1 from advertise_ment";
		Cursor cursor = db.rawQuery(sql, null);
		// If any row exists, the update rewrites the row whose id is adDataBase.id, including its
		// id, so adDataBase must be non-null whenever the table has rows.
		if (cursor.moveToFirst()) {
			String sql1 = "update advertise_ment set page_url=?,pic_url=?,last_update=?,local_url=?,id=? where id=?";
			Object obj[] = { ad.page_url, ad.pic_url, ad.last_update,
					 ad.local_path,ad.id,adDataBase.id };
			db.execSQL(sql1, obj);
			cursor.close();
		} else {
			String sql1 = "insert into advertise_ment(id,page_url,pic_url,last_update,local_url) values(?,?,?,?,?) ";
			Object obj[] = { ad.id, ad.page_url, ad.pic_url,ad.last_update, ad.local_path };
			db.execSQL(sql1, obj);
			cursor.close();
		}

	}
	/**
	 * 
	 * 删除广告表中的广告信息
	 */
	public static void deleteAdertiseInfo(int id){
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		// Removes every row with this id; if none match, nothing changes.
		db.delete(ADVERTISE_MENT, "id="+id, null);
		
	}

}
