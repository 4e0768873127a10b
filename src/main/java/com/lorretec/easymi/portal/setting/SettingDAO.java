/*
 * Reads and writes settings in SQLite through DBHelper. The "portaluser" database holds per-user
 * values (push switches, app setting values, sound and vibration), and "portalcommon" holds the
 * setting definitions. Each write first selects to see whether a row exists and then updates or
 * inserts, so callers need not know whether a value was stored before. Push switches are stored
 * inverted as forbid flags, and SettingModule is the caller that wraps these methods.
 */
package com.lorretec.easymi.portal.setting;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;

import java.util.ArrayList;

/**
 * 与设置相关的数据库操作
 * @ClassName: SettingDAO 
 *
 */
public class SettingDAO {

	/**
	 * Single shared instance, created on the first call to getSettingDAOInstance.
	 */
	private static SettingDAO settingDAOInstance;

	private SettingDAO() {
	}

	public static SettingDAO getSettingDAOInstance() {
		if (settingDAOInstance == null) {
			settingDAOInstance = new SettingDAO();
		}
		return settingDAOInstance;
	}


	/**
	 * Upserts the four push switches for one app: when a row exists its flags are updated,
	 * otherwise a row is inserted.
	 */
	public void save_app_push_statue(String appId, AppPushStatus apStatus) {

		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		String sql = "select 1 from push_control where app_id=?";

		String[] str = { appId };

		Cursor cursor = db.rawQuery(sql, str);

        if (cursor.moveToFirst()) {

            String sql1 = "update push_control set forbid1=?,forbid2=?,forbid3=?,forbid4=? where app_id=?";
            // Each allow flag is negated, so an allowed switch is bound as false, which Android
            // stores as 0; forbid1 to forbid4 are pop, pull, badge number and timed message, in
            // that order.
            Object[] obj = { !apStatus.isAllowPop(),!apStatus.isAllowPull(),!apStatus.isAllowBadgeNumber(),!apStatus.isAllowTimeMsg(),
                    appId };
            db.execSQL(sql1, obj);
            cursor.close();

        }else{
            String sql1 = "insert into push_control(forbid1,forbid2,forbid3,forbid4,app_id) values(?,?,?,?,?)";
            Object[] obj = { !apStatus.isAllowPop(),!apStatus.isAllowPull(),!apStatus.isAllowBadgeNumber(),!apStatus.isAllowTimeMsg(),
                    appId  };
            db.execSQL(sql1, obj);
            cursor.close();
        }

	}
	
	/**
	 * Returns null when the app has no row, which lets SettingModule fall back to all switches
	 * allowed.
	 */
	public AppPushStatus getAppPushStatus(String appID){
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portaluser");
		
		String sql = "select forbid1,forbid2,forbid3,forbid4 from push_control where app_id=?";
		String[] str = {appID};
		Cursor cursor = db.rawQuery(sql, str);
		AppPushStatus vo = null;
		if (cursor.moveToFirst()) {
			vo = new AppPushStatus();
			vo.setAppId(appID);
			// Only a stored 0 means allowed; any other value forbids.
			vo.setAllowPop(cursor.getInt(cursor.getColumnIndex("forbid1")) == 0 ? true:false);
			vo.setAllowPull(cursor.getInt(cursor.getColumnIndex("forbid2")) == 0 ? true:false);
			vo.setAllowBadgeNumber(cursor.getInt(cursor.getColumnIndex("forbid3")) == 0 ? true:false);
			vo.setAllowTimeMsg(cursor.getInt(cursor.getColumnIndex("forbid4")) == 0 ? true:false);
		}
		cursor.close();
		return vo;
	}

	
	/**
	 * Looks up one value by app id and key, and returns null when that pair is not stored.
	 */
	public String getSettingOfValue(String appid,String Key){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		String sql = "select value from app_setting where app_id=? and key=?";
	
		String[] str ={appid,Key};
		Cursor cursor = db.rawQuery(sql, str);
		String value = null;
		if (cursor.moveToFirst()) {
			value = cursor.getString(0);
		}
		cursor.close();
		return value;
	}
	
	/**
	 * Uses the same check-then-update-or-insert pattern, keyed by app id and key; the result is
	 * always true, because database errors surface as exceptions rather than false.
	 */
	public boolean saveSettingOfValue(String appId,String key,String value){
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portaluser");
		String sql = "select value from app_setting where app_id=? and key=?";
		
		String[] str ={appId,key};
		Cursor cursor = db.rawQuery(sql, str);
		if (cursor.moveToFirst()) {
			String sql1 = "update app_setting set value=? where app_id=? and key=?";
			Object[] obj = { value, appId, key };
			db.execSQL(sql1, obj);
		}else{
			String sql1 = "insert into app_setting (app_id,key,value) values(?,?,?)";
			Object[] obj = { appId, key, value };
			db.execSQL(sql1, obj);
		}
		cursor.close();
		
		return true;
	}
	
	
	/**
	 * Lists apps that have setting definitions: each distinct app id is resolved through
	 * AppModule, and ids it returns null for are dropped.
	 */
	public ArrayList<App> getAppSetting(){
		ArrayList<App> list = new ArrayList<App>();
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		String sql="select distinct app_id from app_setting_define";
		Cursor cursor = db.rawQuery(sql, null);
		
	
		while(cursor.moveToNext()){
			String app_ID = cursor.getString(0);
		    App app =AppModule.getInstance().getApp(app_ID);
		    if(app!=null)
		       list.add(app);
		  
		
		}
		cursor.close();
		
		return list;
		
	}
	
	/**
	 * Builds one AppSettingInfo per definition row in sort_num order; type 1 is a switch, 2 a text
	 * field and 3 a radio list, and any other type leaves the setting type unset.
	 */
	public ArrayList<AppSettingInfo> getSettingInfo(String appId){
		ArrayList<AppSettingInfo> list = new ArrayList<AppSettingInfo>();
		SQLiteDatabase db = DBHelper.getInstance().getDB(
				"portalcommon");
		String sql = "select setting_type,define,name,setting_key from app_setting_define where app_id=? order by sort_num";
	    String[] str ={appId};
	    Cursor cursor = db.rawQuery(sql, str);
		while(cursor.moveToNext()){
			ArrayList<AppTitleAndValue> list1 = new ArrayList<AppTitleAndValue>();
	    	 AppSettingInfo info = new AppSettingInfo();
	    	 int type = cursor.getInt(0);
	        if(1==type){
	        	info.setSettingType(AppSettingInfo.SettingType.SWITCH);
	        }
	        
	        if(2==type){
	        	info.setSettingType(AppSettingInfo.SettingType.TEXT_FIELD);
	        }
	        if(3==type){
	        	info.setSettingType(AppSettingInfo.SettingType.RADIO_LIST);
	        	AppTitleAndValue app = new AppTitleAndValue();
	        	String AllString=cursor.getString(1);
	        	// Radio options are parsed from define, so "Off:0;On:1" yields the pairs (Off, 0)
	        	// and (On, 1); an empty define leaves the option list unset, and an entry without
	        	// a colon throws ArrayIndexOutOfBoundsException.
	        	if(AllString.length()!=0){
	        		// define 格式：标题:值;标题:值
	        		String[] subString =AllString.split(";");
	        		for(int i=0;i<subString.length;i++){
	        			app = new AppTitleAndValue();
	        			String[] valueAndKey = subString[i].split(":");
	        			app.setTitle(valueAndKey[0]);
	        			app.setValue(valueAndKey[1]);
	        			list1.add(app);
	        		}
	        		info.setAppTitleAndValue(list1);
	        	}
	        }
	        
	      
	        info.setName(cursor.getString(2));
	        info.setAppId(appId);
	        // The raw define string is kept for every type, not only for radio lists.
	        info.setDefine(cursor.getString(1));
	        info.setSettingKey(cursor.getString(3));
	        list.add(info);
	    	
	    }
		cursor.close();
	    
		return list;
	
	}

    /**
     * users_settings is handled as a single row: the update has no WHERE clause, so it changes
     * every row, and the insert runs only on an empty table and sets user_sounds alone.
     */
    public void setPlayValues(int value){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql="select user_sounds from users_settings";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToFirst()){
            String sql2 = "update users_settings set user_sounds=? ";
            Object[] obj = { value };
            db.execSQL(sql2, obj);
        }else{
            String sql1 = "insert into users_settings (user_sounds) values(?)";
            db.execSQL(sql1, new Object[] { value});
        }

        cursor.close();

    }
    /**
     * Uses the same single-row update or insert as setPlayValues, for user_vibrator.
     */
    public void setVibrator(int value){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql="select user_vibrator from users_settings";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToFirst()){
            String sql2 = "update users_settings set user_vibrator=? ";
            Object[] obj = { value };
            db.execSQL(sql2, obj);
        }else{
            String sql1 = "insert into users_settings (user_vibrator) values(?)";
            db.execSQL(sql1, new Object[] { value});
        }

        cursor.close();
    }
    /**
     * Sound defaults to on when no row exists; after that only a stored 1 counts as on, so 0 or
     * any other number reads as off.
     */
    public boolean getPlayValues(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql="select user_sounds from users_settings";
        Cursor cursor=db.rawQuery(sql,null);
        int value=1;
        if(cursor.moveToFirst()){
           value=cursor.getInt(0);
        }
           cursor.close();

        if(value==1)
            return true;
        else
            return false;
    }
    /**
     * Follows the same reading rule as getPlayValues: true when there is no row or when the stored
     * value is 1.
     */
    public boolean getVibrator(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql="select user_vibrator from users_settings ";
        Cursor cursor=db.rawQuery(sql,null);
        int value=1;
        if(cursor.moveToFirst()){
            value=cursor.getInt(0);
        }
        cursor.close();

        if(value==1)
            return true;
        else
            return false;
    }


    
}
