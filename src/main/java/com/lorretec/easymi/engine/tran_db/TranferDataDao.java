/*
 * Records network traffic in two tables of the engine database, one for Wi-Fi and one for mobile
 * data, with a day index, time and size in each row. Callers insert a row and later update it.
 * Updates always target the row with the highest _id, so they change the newest row, not a row
 * matched by day. Daily totals add up size over all rows whose day_index equals an 8-character
 * string.
 */
package com.lorretec.easymi.engine.tran_db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

public class TranferDataDao {
	
	public static final String DB_NAME       = "engine";
	public static final String TB_MOBILE     = "m_data";
	public static final String TB_WIFI       = "w_data";
	/* 单例模式 */
	private static TranferDataDao instance;
	private TranferDataDao() {
	}

	/**
	 * The single instance is created on the first call and reused afterward.
	 */
	public static TranferDataDao getInstance() {
		if (instance == null) {
			instance = new TranferDataDao();
		}
		return instance;
	}
	
	
	public void insertWiFiData(WifiData data){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		ContentValues cv = new ContentValues();
		cv.put("day_index", data.getDay_index());
		cv.put("time", data.getTime());
		cv.put("size", data.getSize());
		db.insert(TB_WIFI, null, cv);
		
	}
	
	/**
	 * Only time and size change, so day_index keeps its inserted value. On an empty table the key
	 * is -1 and no row is updated.
	 */
	public void updataWiFiData(WifiData data){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		ContentValues cv = new ContentValues();
		
		cv.put("time", data.getTime());
        cv.put("size", data.getSize());
        
        int pk = getLastWiFiDataPK();
        
        db.update(TB_WIFI, cv, "_id=?", new String[]{pk+""});
	}
	
	private int getLastWiFiDataPK(){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		// Descending _id with limit 1 yields the most recently inserted row; -1 means the table is
		// empty.
		Cursor cursor = db.query(TB_WIFI, null, null, null, null, null, "_id desc","1");
		int last_pk = -1;
        if(cursor.moveToFirst()){
        	last_pk = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
		return last_pk;
	}
	
	public void insertMobileData(MobileData data){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		ContentValues cv = new ContentValues();
		cv.put("day_index", data.getDay_index());
		cv.put("time", data.getTime());
		cv.put("size", data.getSize());
		db.insert(TB_MOBILE, null, cv);
	}
	
	/**
	 * Same newest-row update as the Wi-Fi version, applied to the mobile table.
	 */
	public void updataMobileData(MobileData data){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		ContentValues cv = new ContentValues();
		cv.put("time", data.getTime());
        cv.put("size", data.getSize());
        
        int pk = getLastMobileDataPK();
        
        db.update(TB_MOBILE, cv, "_id=?", new String[]{pk+""});
	}
	
	private int getLastMobileDataPK(){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		Cursor cursor = db.query(TB_MOBILE, null, null, null, null, null, "_id desc","1");
		int pk = -1;
        if(cursor.moveToFirst()){
        	pk = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
		return pk;
	}
	
	public long getWifiDataByDataStr(String dataStr){
		long totalWifiData = 0;
		
		// A string that is not exactly 8 characters, such as a 6-character one, returns 0 with no
		// query. Otherwise sizes add up as long, so rows of 300 and 500 give 800, and no matching
		// rows give 0.
		if(dataStr.length() != 8){
			return totalWifiData;
		}
		
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		Cursor cursor = db.query(TB_WIFI, null, "day_index=?", new String[]{dataStr}, null, null, null);
        while(cursor.moveToNext()){
        	totalWifiData +=cursor.getLong(cursor.getColumnIndex("size"));
        }
        cursor.close();
		
		return totalWifiData;
	}
	
	public long getMobileDataByDataStr(String dataStr){
		long totalMobileData = 0;
		
		// Same length guard and summing as the Wi-Fi total, over the mobile table.
		if(dataStr.length() != 8){
			return totalMobileData;
		}
		
		SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
		Cursor cursor = db.query(TB_MOBILE, null, "day_index=?", new String[]{dataStr}, null, null, null);
        
		while(cursor.moveToNext()){
        	totalMobileData += cursor.getLong(cursor.getColumnIndex("size"));
        }
        cursor.close();
        
		return totalMobileData;
	}

}
