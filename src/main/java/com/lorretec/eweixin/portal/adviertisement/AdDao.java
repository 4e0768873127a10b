/*
 * Keeps advertisement records in the workspace_ad_info table of the database DBHelper returns for
 * "portaluser". addAdInfo upserts whole rows, updateAdInfo rewrites a row found by id, and
 * updateAppNum changes only its state. selectMaxLast gives the newest "last" value, which AdModule
 * sends as its incremental timestamp. getADinfoFromDb reads back the rows whose state is 1, newest
 * first. Each method fetches the database handle itself, and the two reading methods close their
 * cursors before returning.
 */
package com.lorretec.eweixin.portal.adviertisement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;

//广告维护
public class AdDao {

    private String TAG = "AdDao";
    private static AdDao instance;

    /**
     * The single instance is made on the first call and returned by every later call.
     */
    public static AdDao getInstace() {

        if (instance == null) {
            instance = new AdDao();
        }
        return instance;
    }




    /**
     * 增加广告数据数据
     */
    public void addAdInfo(AdInfo adinfo) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // REPLACE deletes any existing row that clashes with the new values on a primary or unique
        // key and inserts this one, so saving an ad that is already stored overwrites it instead
        // of failing.
        String sql = "replace into workspace_ad_info(id,state,last,picurl,linkurl,pic_savepath,loadState) values(?,?,?,?,?,?,?)";
        // The seven values follow the column order of the statement; pic_savepath and loadState
        // are taken from the ad object as AdModule's download step left them.
        Object obj[] = new Object[]{
                adinfo.getId(),
                adinfo.getState(),
                adinfo.getLastUpdateTime(),
                adinfo.getPicUri(),
                adinfo.getLinkUrl(),
                adinfo.getPicSavePath(),
                adinfo.getLoadState()
        };
        db.execSQL(sql, obj);
    }


    /**
     * 更新广告
     */
    public void updateAdInfo(AdInfo adinfo){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The target row is chosen by the ad's id, which is also written back as the first value,
        // so the id itself does not change.
        String sql = "update workspace_ad_info set id=?,state=?,last=?,picurl=?,linkurl=?,pic_savepath=?,loadState=? where id = "+adinfo.getId()+"";
        Object obj[] = new Object[]{
                adinfo.getId(),
                adinfo.getState(),
                adinfo.getLastUpdateTime(),
                adinfo.getPicUri(),
                adinfo.getLinkUrl(),
                adinfo.getPicSavePath(),
                adinfo.getLoadState()
        };

        db.execSQL(sql, obj);
    }



    /**
     * 查找
     */
    public long selectMaxLast(){

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select max(last) as maxLast from workspace_ad_info";
        Cursor rawQuery = db.rawQuery(sql, null);
        // On an empty table max() still returns one row holding NULL, which getLong reads as 0, so
        // the result is 0 either way.
        long maxLast = 0;
       if(rawQuery.moveToNext()){
           maxLast = rawQuery.getLong(rawQuery.getColumnIndex("maxLast"));
       }
        rawQuery.close();
        return maxLast ;
    }


    /**
     * 更新该条数据的状态
     */
    public boolean updateAppNum(String id, int state) {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("state", state);

        // update returns the number of rows changed, so the result is false when no row has this
        // id.
        return db_user.update("workspace_ad_info", cv,
                "id=?", new String[]{id}) > 0;
    }


    /**
     * 获取广告数据
     */
    public ArrayList<AdInfo> getADinfoFromDb(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only rows with state 1 are read, ordered by last descending: rows with last 300, 100,
        // 200 come back as 300, 200, 100.
        Cursor cursor = db.query("workspace_ad_info",null,"state = ?",new String[]{String.valueOf(1)},null,null,"last desc");
         ArrayList<AdInfo> adinfolist = new ArrayList<>();
        while(cursor.moveToNext()){
            AdInfo adinfo = new AdInfo();
            adinfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
            adinfo.setState(cursor.getInt(cursor.getColumnIndex("state")));
            adinfo.setLastUpdateTime(cursor.getLong(cursor.getColumnIndex("last")));
            adinfo.setPicUri(cursor.getString(cursor.getColumnIndex("picurl")));
            adinfo.setLinkUrl(cursor.getString(cursor.getColumnIndex("linkurl")));
            adinfo.setPicSavePath(cursor.getString(cursor.getColumnIndex("pic_savepath")));
            adinfo.setLoadState(cursor.getInt(cursor.getColumnIndex("loadState")));
            adinfolist.add(adinfo);
        }
        cursor.close();
        return adinfolist;
    }

}
