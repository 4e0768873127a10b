/*
 * Reads and writes client update state: the installed version comes from the "Engine" config
 * module, while the newest server-reported version and the user's dismissal of the update prompt
 * are kept as single rows in the newest_client_version and dialog_flag tables of the
 * "portalcommon" database. Each save first probes its table with "select 1". If any row exists it
 * updates the row keyed "easymi"; otherwise it inserts one, so repeated saves never add a second
 * row. The getters map the first row back into ClientVersion or ClientDialogCancelFlag and return
 * null when no row is found.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

class  UpdateDAO {
    private static String TAG="UpdateDAO";

    /**
     * 获取当前版本
     * @return
     */
    public static ClientVersion getCurrentVersion(){

        Log.info(TAG,"getCurrentVersion is called");

        // Only code and visibleVersion are filled here; the other fields keep their ClientVersion
        // defaults, and a missing config item gives an empty string rather than null.
        ClientVersion cVersion=new ClientVersion();
        ConfigModule moudle= Config.getInstance().getMoudle("Engine");
        cVersion.code=moudle.getStringItem("version","");  //现在版本
        cVersion.visibleVersion=moudle.getStringItem("versionDisplay","");  //现在版本
        Log.info(TAG, "clientVersionCode>>" + cVersion.code);
        return cVersion;
    }


    /**
     * 保存最新版本信息
     * @param cVersion
     */
    public static void saveNewVersion(ClientVersion cVersion){
        SQLiteDatabase db= DBHelper.getInstance().getDB("portalcommon");
        // The probe has no where clause, so any existing row, whatever its key, selects the update
        // branch instead of the insert.
        String sql="select 1 from newest_client_version  ";
        Cursor cursor=db.rawQuery(sql,null);
        if(cursor.moveToFirst()){
            String sql1="update newest_client_version set version_code=?,package_size=?," +
                    "inner_version=?,is_force_update=?,digest=?," +
                    "descs=?,version_visible=? where normal_key=?";
            // The array order follows the placeholders: the seven column values first, then the
            // key "easymi" for the where clause.
            Object[] obj=new Object[8];
            obj[0]=cVersion.code;
            obj[1]=cVersion.packageSize;
            obj[2]=cVersion.innerCode;
            // Stored as 1 or 0; getNewVersion reads back only 1 as true.
            obj[3]=cVersion.isForceUpdate?1:0;
            obj[4]=cVersion.digest;
            obj[5]=cVersion.descs;
            obj[6]=cVersion.visibleVersion;
            obj[7]="easymi";
            db.execSQL(sql1,obj);
            cursor.close();
        }else{
            String sql1="insert into newest_client_version (normal_key," +
                    "version_code,package_size,inner_version," +
                    "is_force_update,digest,descs,version_visible) values(?,?,?,?,?,?,?,?)";
            // Here the key comes first because the insert column list starts with normal_key.
            Object[] obj=new Object[8];
            obj[0]="easymi";
            obj[1]=cVersion.code;
            obj[2]=cVersion.packageSize;
            obj[3]=cVersion.innerCode;
            obj[4]=cVersion.isForceUpdate?1:0;
            obj[5]=cVersion.digest;
            obj[6]=cVersion.descs;
            obj[7]=cVersion.visibleVersion;


            db.execSQL(sql1,obj);
            cursor.close();
        }
    }

    /**
     * 当前最新版本信息
     * @return
     */
    public static ClientVersion getNewVersion(){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // The select order fixes the cursor indexes read below: 0 is the version code, 1 the
        // package size, 2 the inner version, 3 the force flag, and so on up to 6.
        String sql="select version_code,package_size,inner_version,is_force_update,digest,descs,version_visible from newest_client_version";
        Cursor cursor=db.rawQuery(sql,null);
        ClientVersion  cView=null;
        // Only the first row is read; with no row the method returns null, so callers must check
        // the result.
        if(cursor.moveToFirst()){
            cView=new ClientVersion();
            cView.code=cursor.getString(0);
            cView.packageSize=cursor.getInt(1);
            cView.innerCode=cursor.getInt(2) ;
            cView.isForceUpdate=cursor.getInt(3)==1?true:false;
            cView.digest=cursor.getString(4);
            cView.descs=cursor.getString(5);
            cView.visibleVersion=cursor.getString(6);

            Log.info(TAG, "newestVersionCode>>" + cView.code);

            Log.info(TAG, "newestInnerVersion>>" + cView.innerCode);

            cursor.close();
        }else{
            cursor.close();
        }

        return cView;
    }

    /**
     * Records which update prompt the user declined for a version; when isForceViewFlag is true
     * nothing is written. isUndown goes to down_flag and isInstall to install_flag, and since the
     * update sets both columns, a caller changing one flag must pass the stored value of the
     * other.
     */
    public static void saveClickUndownloadFlag(boolean isForceViewFlag,String version,boolean isUndown,boolean isInstall){
       if(!isForceViewFlag) {
           SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
           String sql = "select 1 from dialog_flag";
           Cursor cursor = db.rawQuery(sql, null);
           if (cursor.moveToFirst()) {
               String sql1 = "update dialog_flag set install_flag=?,down_flag=?,version=? where normal_key=?";
               Object[] obj = new Object[4];
               // The Boolean objects are bound directly as column values, and
               // getClickUndownloadFlag reads 0 as false and any other value as true.
               obj[0] = isInstall;
               obj[1] = isUndown;
               obj[2] = version;
               obj[3] = "easymi";
               db.execSQL(sql1, obj);
               cursor.close();
           } else {
               String sql1 = "insert into dialog_flag(normal_key,version,install_flag,down_flag) values(?,?,?,?) ";
               Object[] obj = new Object[4];
               obj[0] = "easymi";
               obj[1] = version;
               obj[2] = isInstall;
               obj[3] = isUndown;
               db.execSQL(sql1, obj);
               cursor.close();
           }
       }

    }

    public static ClientDialogCancelFlag getClickUndownloadFlag(){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Filters on the key "easymi", so the method returns null until a save has written that
        // row.
        String sql="select version ,install_flag,down_flag from dialog_flag where normal_key =? ";
        String[] keyArgs={"easymi"};
        Cursor cursor=db.rawQuery(sql,keyArgs);
        ClientDialogCancelFlag clientDialogCancelFlag=null;
        if(cursor.moveToFirst()){
            clientDialogCancelFlag=new ClientDialogCancelFlag();
            clientDialogCancelFlag.version=cursor.getString(0);
            clientDialogCancelFlag.isSetup=cursor.getInt(1)==0?false:true;
            clientDialogCancelFlag.isDown=cursor.getInt(2)==0?false:true;
            cursor.close();
        }else{
            cursor.close();
        }
        return clientDialogCancelFlag;
    }
}
