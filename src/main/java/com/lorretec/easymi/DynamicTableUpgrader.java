/*
 * Upgrades the per-session chat tables in the user database when the dynamic table version built
 * into the portal is newer than the one stored in the common database. DBHelper calls
 * doAddtionalProcess, which starts the work on a background thread. The state moves to processing
 * and back to finish, and each change is broadcast. The version is read from and written to the
 * dynamic_table_ver table in the common database, while schema changes go to the user database, so
 * both must be open.
 */
package com.lorretec.easymi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.AddtionalDBProcessor;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.portal.PortalInitor;

public class DynamicTableUpgrader implements AddtionalDBProcessor {
	private static final String LOG_TAG = "EntranceActivity";
	public static final String TAG = "DynamicTableUpgrader";
	public static final int STATE_FINISH = 0;//0 结束
	public static final int STATE_PROCESSING = 1;//1处理中
	/**
	 * The current phase, STATE_FINISH or STATE_PROCESSING, as last broadcast to listeners.
	 */
	private int state = STATE_FINISH;
	/**
	 * Set before the worker starts and cleared when it ends, so calls made in between start no
	 * second worker.
	 */
	private volatile boolean processing = false;

	public int getState(){
		return state;
	}

	@Override
	public void doAddtionalProcess() {
		Log.info(LOG_TAG, "DynamicTableUpgrader.doAddtionalProcess");
		if(!processing){
			processing = true;
			new Thread(){
				@Override
				public void run() {
					try {
						upgrade();
					} finally {
						// Covers the path where internalUpgrade set processing but found no user
						// database, so listeners still get a finish broadcast.
						if(state == STATE_PROCESSING){
							state = STATE_FINISH;
							BroadcastSender.getInstance().sendDynamicTableUpdateStateChangeBC(state);
						}
						processing = false;
					}
				}
			}.start();
		}
	}

	void upgrade(){
		//从代码中获取动态表版本号
		int codeVer = PortalInitor.getInstance().getDynamicTableVer();
		//从数据库中获取动态表版本号
		int dbVer = getDynamicTableVer();
		//0.更新标志位
		boolean updateFlag = false;
		//dbVer -1代表数据库没有版本号也就是第一次升级
		if(dbVer == -1){
			updateFlag = true;
		}
		// Upgrades when nothing is stored yet, or e.g. with codeVer 3 over dbVer 2; codeVer 2 with
		// dbVer 2 or 3 exits early.
		if(!(dbVer == -1) && codeVer > dbVer){
			//不是第一次升级并且代码中版本大于数据库版本
			updateFlag = true;
		}
		//如果不需要升级就退出
		if(!updateFlag){
			Log.info(TAG,"并不需要更新动态表  codeVer >> " + codeVer + " dbVer >> " + dbVer);
			return;
		}
		//真正的升级动作
		internalUpgrade(dbVer,codeVer);

	}

	void internalUpgrade(int lastVer,int newVer){
		state = STATE_PROCESSING;
		BroadcastSender.getInstance().sendDynamicTableUpdateStateChangeBC(state);
		SQLiteDatabase db = DBHelper.getInstance().getDB(DBManager.UserDBName);
		if(db != null){
			String sql = "";
			// Lists every table in the user database; per-session tables are picked out by their
			// name prefix.
			Cursor cursor = db.rawQuery("select name from sqlite_master where type='table'",null);
			long start = System.currentTimeMillis();
			while (cursor.moveToNext()){
				String name = cursor.getString(0);
				if(name.startsWith("chat_msg_")){
					// E.g. "chat_msg_42" gives the suffix "42" and a report table named
					// "msg_report_42".
					String localSessionId = name.substring("chat_msg_".length());
					sql =
							"create table IF NOT EXISTS msg_report_"+localSessionId + "(" +
									" server_msg_id integer not null ,"+
									"user_id integer not null,"+
									"user_name text default '',"+
									"user_name_en text default '',"+
									"user_name_tc text default '',"+
									"dept_id integer default 0 ,"+
									"mobile_report integer default 0 ,"+
									"pc_report integer default 0 ,"+
									"first_letter text default '' ," +
									"constraint pk_report primary key (server_msg_id,user_id)" +
									" );";
					exeSql(db,sql);
					sql = "ALTER TABLE " + name + " ADD report_state integer default 0;";
					// In SQLite, ALTER on a column that already exists throws; exeSql catches and
					// logs that, so a repeated upgrade goes on through the remaining statements.
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD report_version text default '';";
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD report_count integer default 0;";
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD data2 text default '';";
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD data3 text default '';";
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD data4 integer default 0;";
					exeSql(db,sql);

					sql = "ALTER TABLE " + name + " ADD data5 integer default 0;";
					exeSql(db,sql);

				}
				//从版本1升级到2时清空chat_msg_3和msg_res_3开头的表
				if(lastVer == 1 && newVer >= 2){
					if(name.startsWith("chat_msg_3")){
						sql = "delete from " + name;
						exeSql(db,sql);
					}
					if(name.startsWith("msg_res_3")){
						sql = "delete from " + name;
						exeSql(db,sql);
					}
				}

			}
			cursor.close();


			try {
				// The version is stored only after all tables were visited; if storing fails, it
				// is logged and the next start repeats the upgrade.
				insertOrUpdateDynamicTaberVer(newVer);
			} catch (Exception e) {
                Log.error(TAG,"",e);
			}

			long end = System.currentTimeMillis();
			// Sleeps a full 5000 ms whenever the work took under 5 seconds, e.g. 1200 ms of work
			// ends after about 6200 ms, so the processing state lasts at least 5 seconds.
			if(end - start < 5000){
				//升级过程至少持续5秒
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			state = STATE_FINISH;
			BroadcastSender.getInstance().sendDynamicTableUpdateStateChangeBC(state);
			// processing is reset here and again when the upgrade thread ends.
			processing = false;
		}
	}

	//从共有库中读取动态表版本号
	int getDynamicTableVer(){
		// Stays -1 when the table has no row, which upgrade treats as the first run.
		int ver = -1;
		SQLiteDatabase db = DBHelper.getInstance().getDB(DBManager.CommonDBName);
		Cursor cursor = db.query("dynamic_table_ver", null, null, null, null, null, null);
		if(cursor.moveToNext()){
			// Only the first column of the first row is read.
			ver = cursor.getInt(0);
		}
		cursor.close();
		return ver;
	}
	//向共有库中更新动态表版本号
	void insertOrUpdateDynamicTaberVer(int ver){
		SQLiteDatabase db = DBHelper.getInstance().getDB(DBManager.CommonDBName);
		ContentValues cv = new ContentValues();
		cv.put("version",ver);
		// Inserts the first stored version; otherwise updates every row of the table with the new
		// version.
		if(getDynamicTableVer() == -1){
			db.insert("dynamic_table_ver",null,cv);
		}else{
			db.update("dynamic_table_ver",cv,null,null);
		}
	}
	//执行一条sql命令
	void exeSql(SQLiteDatabase db,String sql){
        Log.error(TAG,"exeSql >> " + sql);
		try {
			// Errors are caught and logged so one failing statement does not stop the ones after
			// it.
			db.execSQL(sql);
		} catch (Exception e) {
            Log.error(TAG,"升级动态表失败  ",e);
		}
	}

}
