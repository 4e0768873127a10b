/*
 * Reads and writes public-service data in two SQLite databases fetched from DBHelper:
 * "portalcommon" holds the service records, their menus and the pending service and icon queues,
 * while "portaluser" holds the version stamps and the "can" and "my" lists, which store only sids.
 * The list readers first collect sids from a user list, then load each full record from the
 * public_srv table through getPublicSrv, drop sids with no record, and sort by priority. Every
 * method opens its own query or write and closes its cursor before returning, so no state is kept
 * between calls.
 */
package com.lorretec.eweixin.portal.publicservice;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公共服务数据操作
 */
public class PublicServiceDAO {
	/**
	 * Table names used by the methods below; the "can" and "my" tables store sids that point into
	 * public_srv, which sits in a different database.
	 */
	public static final String TB_NAME_PUBLIC_SRV="public_srv";
	public static final String TB_NAME_PUBLIC_SRV_MENU="public_srv_menu";
	/**
	 * One table holds two version stamps, told apart by type: type=1 for the "can" list and type=2
	 * for the "my" list.
	 */
	public static final String TB_NAME_PUBLIC_SRV_VER="public_srv_ver";
	public static final String TB_NAME_CAN_PUBLIC_SRV="can_public_srv";
	public static final String TB_NAME_MY_PUBLIC_SRV="my_public_srv";
	public static final String TB_NAME_NEED_PUBLIC_SRV="need_public_srv";
	public static final String TB_NAME_NEED_PUBLIC_SRV_ICON="need_public_srv_icon";

	/**
	 * True when at least one public_srv row has this sid; addPublicSrv uses it to choose between
	 * insert and update.
	 */
	public static boolean isPublicSrvExist(int sid){
		boolean exist = false;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV,null,"sid="+sid,null,null,null,null);
		if(cursor.moveToNext()){
			exist = true;
		}
		cursor.close();
		return exist;
	}
	
	/**
	 * Builds a PublicSrv from the first row matching sid, or returns null when none matches. The
	 * three language columns go into one String_i18n, and name is then taken from
	 * name_i18n.value() after all three are set. A stored is_force of 0 becomes false and any
	 * other number becomes true.
	 */
	public static PublicSrv getPublicSrv(int sid){
		PublicSrv publicSrv = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV,null,"sid="+sid,null,null,null,null);
		if(cursor.moveToNext()){
			publicSrv = new PublicSrv();
			publicSrv.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			
			String_i18n name_i18n = new String_i18n();
			name_i18n.setValue(LanguageManager.Language.en,cursor.getString(cursor.getColumnIndex("name_en")));
			name_i18n.setValue(LanguageManager.Language.zh_cn,cursor.getString(cursor.getColumnIndex("name")));
			name_i18n.setValue(LanguageManager.Language.zh_hk,cursor.getString(cursor.getColumnIndex("name_zh_hk")));
			publicSrv.name_i18n = name_i18n;
			publicSrv.name = name_i18n.value();
			
			publicSrv.descs = cursor.getString(cursor.getColumnIndex("descs"));
			publicSrv.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			publicSrv.lastUpdate = cursor.getInt(cursor.getColumnIndex("s_update_time"));
			publicSrv.isForce = cursor.getInt(cursor.getColumnIndex("is_force"))==0?false:true;
			publicSrv.scode = cursor.getString(cursor.getColumnIndex("scode"));
			publicSrv.appId = cursor.getString(cursor.getColumnIndex("app_id"));
		}
		cursor.close();
		return publicSrv;
	}
	
	/**
	 * Looks up by the "name" column, which is the column filled from the zh_cn value, and returns
	 * the first match or null. A null name is replaced with an empty string so the bound argument
	 * is never null.
	 */
	public static PublicSrv getPublicSrvByName(String name){
		if(name==null){
			name="";
		}
		PublicSrv publicSrv = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV,null,"name=?",new String[]{name},null,null,null);
		if(cursor.moveToNext()){
			publicSrv = new PublicSrv();
			publicSrv.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			
			String_i18n name_i18n = new String_i18n();
			name_i18n.setValue(LanguageManager.Language.en,cursor.getString(cursor.getColumnIndex("name_en")));
			name_i18n.setValue(LanguageManager.Language.zh_cn,cursor.getString(cursor.getColumnIndex("name")));
			name_i18n.setValue(LanguageManager.Language.zh_hk,cursor.getString(cursor.getColumnIndex("name_zh_hk")));
			publicSrv.name_i18n = name_i18n;
			publicSrv.name = name_i18n.value();
			
			publicSrv.descs = cursor.getString(cursor.getColumnIndex("descs"));
			publicSrv.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			publicSrv.lastUpdate = cursor.getInt(cursor.getColumnIndex("s_update_time"));
			publicSrv.isForce = cursor.getInt(cursor.getColumnIndex("is_force"))==0?false:true;
			publicSrv.scode = cursor.getString(cursor.getColumnIndex("scode"));
			publicSrv.appId = cursor.getString(cursor.getColumnIndex("app_id"));
		}
		cursor.close();
		return publicSrv;
	}
	
	/**
	 * Inserts a minimal row with only sid, the zh_cn name, priority 0 and is_force 0, and leaves
	 * the other name columns, descs, scode and app_id unset. It does not check whether the sid
	 * already exists first, unlike addPublicSrv.
	 */
	public static void addPublicSrvSimple(int sid,String name,long timeStamp){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("sid",sid);
		cv.put("name",name);
		cv.put("priority",0);
		cv.put("s_update_time",timeStamp);
		cv.put("is_force",0);
		db.insert(TB_NAME_PUBLIC_SRV,null,cv);
	}
	
	/**
	 * Acts as an upsert: an existing sid is passed to updatePublicSrv, and otherwise every field
	 * is inserted. name_i18n must be non-null on both paths, because both read all three language
	 * values from it.
	 */
	public static void addPublicSrv(PublicSrv publicSrv){
		boolean exist = isPublicSrvExist(publicSrv.sid);
		if(exist){
			updatePublicSrv(publicSrv);
		}else{
			SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
			ContentValues cv = new ContentValues();
			cv.put("sid",publicSrv.sid);
			cv.put("name_en",publicSrv.name_i18n.getValue(LanguageManager.Language.en));
			cv.put("name",publicSrv.name_i18n.getValue(LanguageManager.Language.zh_cn));
			cv.put("name_zh_hk",publicSrv.name_i18n.getValue(LanguageManager.Language.zh_hk));
			cv.put("priority",publicSrv.priority);
			cv.put("s_update_time",publicSrv.lastUpdate);
			cv.put("descs",publicSrv.descs);
			cv.put("is_force",publicSrv.isForce?1:0);
			cv.put("scode",publicSrv.scode);
			cv.put("app_id",publicSrv.appId);
			db.insert(TB_NAME_PUBLIC_SRV,null,cv);
		}
	}
	
	/**
	 * Overwrites every column except sid for the row with this sid. If no row exists, nothing is
	 * written.
	 */
	public static void updatePublicSrv(PublicSrv publicSrv){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("name_en",publicSrv.name_i18n.getValue(LanguageManager.Language.en));
		cv.put("name",publicSrv.name_i18n.getValue(LanguageManager.Language.zh_cn));
		cv.put("name_zh_hk",publicSrv.name_i18n.getValue(LanguageManager.Language.zh_hk));
		cv.put("priority",publicSrv.priority);
		cv.put("s_update_time",publicSrv.lastUpdate);
		cv.put("descs",publicSrv.descs);	
		cv.put("is_force",publicSrv.isForce?1:0);
		cv.put("scode",publicSrv.scode);
		cv.put("app_id",publicSrv.appId);
		db.update(TB_NAME_PUBLIC_SRV,cv,"sid="+publicSrv.sid,null);		
	}
	
	/**
	 * The array is sized from the cursor count and filled in cursor order. When the table is empty
	 * it returns an empty array rather than null, so callers can loop over it without a null
	 * check.
	 */
	public static int[] getAllPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV,new String[]{"sid"},null,null,null,null,null);
		int[] allSrvIDs;
		if(cursor.getCount()==0){
			allSrvIDs = new int[0];
			cursor.close();
		}else{
			allSrvIDs = new int[cursor.getCount()];
			int i=0;
			while(cursor.moveToNext()){
				allSrvIDs[i] = cursor.getInt(cursor.getColumnIndex("sid"));
				i++;
			}			
			cursor.close();
		}
		return allSrvIDs;
	}

	/**
	 * Removes only the catalogue row. Menus, queue entries and any "can" or "my" rows that hold
	 * this sid are left in place.
	 */
	public static void deletePublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_PUBLIC_SRV,"sid="+sid,null);
	}

	/**
	 * Reads the first column of the type=1 row by position, so the result depends on the table's
	 * column order. It returns 0 when no type=1 row exists.
	 */
	public static long getCanPublicSrvVer(){
		long myPublicSrvVersion = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_VER,null,"type=1",null,null,null,null);
		if(cursor.moveToNext()){
			myPublicSrvVersion = cursor.getInt(0);
		}
		cursor.close();
		return myPublicSrvVersion;
	}

	/**
	 * Only updates an existing type=1 row. If no such row exists, nothing is stored and
	 * getCanPublicSrvVer keeps returning 0.
	 */
	public static void updateCanPublicSrvVer(long stamp){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("timestamp",stamp);
		db.update(TB_NAME_PUBLIC_SRV_VER,cv,"type=1",null);
	}
	
	public static boolean isCanPublicSrvExist(int sid){
		boolean exist = false;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV,null,"sid="+sid,null,null,null,null);
		if(cursor.moveToNext()){
			exist = true;
		}
		cursor.close();
		return exist;
	}
	
	/**
	 * Same shape as getAllPublicSrvID, but reads sids from can_public_srv in the "portaluser"
	 * database.
	 */
	public static int[] getAllCanPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV,new String[]{"sid"},null,null,null,null,null);
		int[] canSrvIDs;
		if(cursor.getCount()==0){
			canSrvIDs = new int[0];
			cursor.close();
		}else{
			canSrvIDs = new int[cursor.getCount()];
			int i=0;
			while(cursor.moveToNext()){
				canSrvIDs[i] = cursor.getInt(cursor.getColumnIndex("sid"));
				i++;
			}			
			cursor.close();
		}
		return canSrvIDs;
	}
	
	/**
	 * Loads each "can" sid's record from public_srv, skips sids whose record is missing, and marks
	 * each record with its is_new flag. The list is then sorted by priority from high to low: for
	 * priorities 5 and 2, compare returns 2 - 5 = -3, so the priority-5 service comes first.
	 */
	public static List<PublicSrv> getAllCanPublicSrvs(){
		List<PublicSrv> list = new ArrayList<PublicSrv>();
		int[] allCans = getAllCanPublicSrvID();
		for(int sid:allCans){
			PublicSrv publicSrv = getPublicSrv(sid);
			if(publicSrv==null){//公共服务记录可能已不存在
				continue;
			}
			publicSrv.isNew = isCanPublicSrvNew(sid);
			list.add(publicSrv);
		}
		Collections.sort(list,new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv s1,PublicSrv s2){
				return s2.priority- s1.priority;
			}
		});
		
		return list;
	}
	
	/**
	 * Reads the second column by position and treats it as the is_new flag: 0 means new and any
	 * other value means seen. A sid with no row returns false.
	 */
	public static boolean isCanPublicSrvNew(int sid){
		boolean isNew = false;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV,null,"sid="+sid,null,null,null,null);
		if(cursor.moveToNext()){
			if(cursor.getInt(1)==0){
				isNew =  true;
			}else{
				isNew = false;
			}
		}
		cursor.close();
		return isNew;
	}
	
	/**
	 * Plain insert with no check for an existing sid, so calling it twice for the same sid may
	 * leave two rows.
	 */
	public static void addCanPublicSrv(int sid,int isNew){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("sid",sid);
		cv.put("is_new",isNew);
		db.insert(TB_NAME_CAN_PUBLIC_SRV,null,cv);
	}


	/**
	 * Sets is_new to 1 on every row, which marks all services as seen. After this call
	 * getCanPublicSrvNewCount returns 0.
	 */
	public static void clearCanPublicNewIcon(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("is_new",1);
		db.update(TB_NAME_CAN_PUBLIC_SRV,cv,null,null);
	}
	
	/**
	 * Marks one sid as seen. The other rows keep their flags.
	 */
	public static void updateCanPublicNewIconById(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("is_new",1);
		db.update(TB_NAME_CAN_PUBLIC_SRV,cv,"sid="+sid,null);
	}

	public static void deleteCanPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete(TB_NAME_CAN_PUBLIC_SRV,"sid="+sid,null);
	}
	
	/**
	 * Counts the rows still flagged new (is_new=0). This is the number that clearCanPublicNewIcon
	 * and updateCanPublicNewIconById bring down.
	 */
	public static int getCanPublicSrvNewCount(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		String sql = "select count(*) from can_public_srv where is_new=0";
		Cursor cursor = db.rawQuery(sql,null);
		int count = 0;
		if(cursor.moveToNext()){
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}
	
	/**
	 * Reads the type=2 stamp by column position, the same way getCanPublicSrvVer reads type=1, and
	 * returns 0 when the row is absent.
	 */
	public static long getMyPublicSrvVer(){
		long myPublicSrvVersion = 0;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_VER,null,"type=2",null,null,null,null);
		if(cursor.moveToNext()){
			myPublicSrvVersion = cursor.getInt(0);
		}
		cursor.close();
		return myPublicSrvVersion;
	}

	/**
	 * Like updateCanPublicSrvVer, this only changes an existing type=2 row and never creates one.
	 */
	public static void updateMyPublicSrvVer(long stamp){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("timestamp",stamp);
		db.update(TB_NAME_PUBLIC_SRV_VER,cv,"type=2",null);
	}

	public static boolean isMyPublicSrvExist(int sid){
		boolean exist = false;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_MY_PUBLIC_SRV,null,"sid="+sid,null,null,null,null);
		if(cursor.moveToNext()){
			exist = true;
		}
		cursor.close();
		return exist;
	}

	public static int[] getAllMyPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_MY_PUBLIC_SRV,new String[]{"sid"},null,null,null,null,null);
		int[] mySrvIDs;
		if(cursor.getCount()==0){
			mySrvIDs = new int[0];
			cursor.close();
		}else{
			mySrvIDs = new int[cursor.getCount()];
			int i=0;
			while(cursor.moveToNext()){
				mySrvIDs[i] = cursor.getInt(cursor.getColumnIndex("sid"));
				i++;
			}			
			cursor.close();
		}
		return mySrvIDs;
	}

	/**
	 * Joins the "my" sids with their public_srv records, drops sids whose record is gone, and
	 * sorts by priority from high to low. Unlike the "can" list, isNew is not set here.
	 */
	public static List<PublicSrv> getAllMyPublicSrvs(){
		List<PublicSrv> list = new ArrayList<PublicSrv>();
		int[] allMys = getAllMyPublicSrvID();
		for(int sid:allMys){
			PublicSrv p = getPublicSrv(sid);
			if(p!=null){//公共服务记录可能已不存在
				list.add(p);
			}
		}
		Collections.sort(list,new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv s1,PublicSrv s2){
				return s2.priority- s1.priority;
			}
		});
		
		return list;
	}
	
	/**
	 * Keeps "my" services whose name contains keyword as a substring, sorts them by priority from
	 * high to low, and then cuts the list to count. For example, 5 matches with count=2 return the
	 * two highest-priority ones. An empty keyword matches every record, since indexOf("") is 0.
	 * When count is 0 or less and there is at least one match, the loop adds one element before
	 * its size check stops it, so one result comes back.
	 */
	public static List<PublicSrv> searchMyPublicSrv(String keyword,int count){
		List<PublicSrv> allResult = new ArrayList<PublicSrv>();
		
		int[] allMys = getAllMyPublicSrvID();
		for(int sid:allMys){
			PublicSrv p = getPublicSrv(sid);
			if(p!=null && p.name.indexOf(keyword)!=-1){
				allResult.add(getPublicSrv(sid));
			}
		}
		
		Collections.sort(allResult,new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv s1,PublicSrv s2){
				return s2.priority- s1.priority;
			}
		});
		
		if(allResult.size() > count){
			List<PublicSrv> result = new ArrayList<PublicSrv>();
			for(PublicSrv p : allResult){
				result.add(p);
				if(result.size()>=count){
					break;
				}
			}
			return result;
		}else{
			return allResult;
		}
	}
	
	/**
	 * Inserts only when the sid is not already listed, so adding the same sid twice leaves a
	 * single row.
	 */
	public static void addMyPublicSrv(int sid){
		boolean isExit = isMyPublicSrvExist(sid);
		if(!isExit){
			SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
			ContentValues cv = new ContentValues();
			cv.put("sid",sid);
			db.insert(TB_NAME_MY_PUBLIC_SRV,null,cv);
		}
	}
	
	/**
	 * Removes the sid from the "my" list only; the public_srv record remains.
	 */
	public static void deleteMyPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete(TB_NAME_MY_PUBLIC_SRV,"sid="+sid,null);
	}


	/**
	 * Returns the first row the query yields, with no ORDER BY, or null when the queue is empty. A
	 * caller can work through the queue by handling this row and then calling deleteNeedPublicSrv
	 * with its sid.
	 */
	public static NeedPublicSrv getLastNeedPublicSrv(){
		NeedPublicSrv needPublicSrv = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_NEED_PUBLIC_SRV,null,null,null,null,null,null);
		if(cursor.moveToNext()){
			needPublicSrv = new NeedPublicSrv();
			needPublicSrv.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			needPublicSrv.update_time = cursor.getInt(cursor.getColumnIndex("update_time"));
		}
		cursor.close();
		return needPublicSrv;
	}

	/**
	 * Appends without a duplicate check. deleteNeedPublicSrv removes every row with that sid at
	 * once.
	 */
	public static void addNeedPublicSrv(NeedPublicSrv needPublicSrv){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("sid",needPublicSrv.sid);
		cv.put("update_time",needPublicSrv.update_time);
		db.insert(TB_NAME_NEED_PUBLIC_SRV,null,cv);
	}

	public static void deleteNeedPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_NEED_PUBLIC_SRV,"sid="+sid,null);
	}

	/**
	 * Same pattern as getLastNeedPublicSrv: it takes the first unordered row of the icon queue, or
	 * null when the queue is empty. The priority column is not read into the result.
	 */
	public static NeedDownloadPublicSrvIcon getLastNeedDownloadPublicSrvIcon(){
		NeedDownloadPublicSrvIcon icon = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_NEED_PUBLIC_SRV_ICON,null,null,null,null,null,null);
		if(cursor.moveToNext()){
			icon = new NeedDownloadPublicSrvIcon();
			icon.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			icon.download_url = cursor.getString(cursor.getColumnIndex("download_url"));
			icon.update_time = cursor.getInt(cursor.getColumnIndex("update_time"));
		}
		cursor.close();
		return icon;
	}

	/**
	 * Inserts sid, url and time but no priority. That column is set only afterwards, by
	 * updateNeedDownloadPublicSrvIconPriority.
	 */
	public static void addNeedDownloadPublicSrvIcon(NeedDownloadPublicSrvIcon icon){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("sid",icon.sid);
		cv.put("download_url",icon.download_url);
		cv.put("update_time",icon.update_time);
		db.insert(TB_NAME_NEED_PUBLIC_SRV_ICON,null,cv);
	}

	public static void deleteNeedDownloadPublicSrvIcon(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_NEED_PUBLIC_SRV_ICON,"sid="+sid,null);
	}

	/**
	 * Updates every queued icon row with this sid. A sid with no queued row changes nothing.
	 */
	public static void updateNeedDownloadPublicSrvIconPriority(int sid, int priority){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("priority",priority);
		db.update(TB_NAME_NEED_PUBLIC_SRV_ICON,cv,"sid="+sid,null);
	}

	/**
	 * Appends one menu row without checking for duplicates. To replace a service's menus, call
	 * deletePublicSrvMenu for the sid first, then add the new rows.
	 */
	public static void addPublicSrvMenu(PublicSrvMenu menu){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues cv = new ContentValues();
		cv.put("sid",menu.sid);
		cv.put("level",menu.level);
		cv.put("type",menu.type);
		cv.put("show_text",menu.showText);
		cv.put("value",menu.value);
		db.insert(TB_NAME_PUBLIC_SRV_MENU,null,cv);
	}
	
	public static void deletePublicSrvMenu(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_PUBLIC_SRV_MENU,"sid="+sid,null);
	}
	
	/**
	 * Returns every menu row for the sid ordered by level, lowest first, or an empty list when
	 * there are none.
	 */
	public static List<PublicSrvMenu> getPublicSrvMenus(int sid){
		List<PublicSrvMenu> list = new ArrayList<PublicSrvMenu>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_MENU,null,"sid="+sid,null,null,null,"level");
		while(cursor.moveToNext()){
			PublicSrvMenu menu = new PublicSrvMenu();
			menu.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			menu.level = cursor.getInt(cursor.getColumnIndex("level"));
			menu.type = cursor.getInt(cursor.getColumnIndex("type"));
			menu.showText = cursor.getString(cursor.getColumnIndex("show_text"));
			menu.value = cursor.getString(cursor.getColumnIndex("value"));
			list.add(menu);
		}
		cursor.close();
		return list;
	}
}
