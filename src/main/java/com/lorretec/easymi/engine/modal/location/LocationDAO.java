/*
 * Keeps a local SQLite log of device positions in a file under the app data directory. initDB
 * creates that directory and the t_device_location table, and saveLocation inserts one row stamped
 * with the current local time. Each call opens the database, runs its one statement and closes it
 * in a finally block, so no connection is held between calls. initDB must run before the first
 * saveLocation, because the insert expects the table to exist.
 */
package com.lorretec.easymi.engine.modal.location;

import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.was.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

class LocationDAO {
    private static final String DBDIR = Constants.APPDATADIR + "common/";
    private static final String DBPATH = DBDIR + "__location.db";

    /**
     * Shared formatter that turns the current time into the text stored in the varchar record_time
     * column.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SQLiteDatabase openDB() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DBPATH, null);
        return db;
    }

    public static void initDB() {
        FileUtil.checkAndCreateDirs(DBDIR);

        SQLiteDatabase db = null;
        try{
            db = openDB();
            String sql = "create table if not exists t_device_location(record_time varchar(30) not null,longitude real not null," +
                    "latitude real not null,user_id varchar(30),user_name varchar(20),descs varchar2(500));";
            db.execSQL(sql);
        }finally {
            if(db != null){
                db.close();
            }
        }
    }

    public static void saveLocation(String descs,double longitude,double latitude,int userID,String userName){
        SQLiteDatabase db = null;
        try {
            db = openDB();

            String currTime = sdf.format(new Date());
            String sql = "insert into t_device_location(record_time,longitude,latitude,user_id,user_name,descs) values(?,?,?,?,?,?)";
            // The values are bound in the same order as the column list, so reordering one list
            // means reordering the other.
            Object[] args = new Object[]{currTime,new Double(longitude),new Double(latitude),userID,userName,descs};
            db.execSQL(sql,args);

        }finally {
            if(db != null){
                db.close();
            }
        }
    }
}
