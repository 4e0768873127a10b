/*
 * Exposes SQLite databases to web-app scripts. doMethod dispatches a method name and its string
 * parameters to open, close, execute, query, cursor paging, transaction and file operations. Each
 * outcome comes back in a PluginOperBean holding a return code, an optional error message and
 * result parameters. Open connections and query cursors live in shared maps keyed by numeric
 * string IDs. A script opens first, passes the returned connID to execute, query and the
 * transaction calls, then passes the cursorID from query to next, and ends with releaseCursor and
 * close.
 */
package com.lorretec.easymi.was.plugin.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class SqlitedbPlugin extends Plugin {
    private static final String DB_PATH = Constants.APPDATADIR;//数据库存储路径
    private static final String TAG = "Plugin";
    /**
     * Placeholder used by executeSql: a script writes "/;" for a literal semicolon, which is
     * swapped for this character before splitting on ";" and restored afterwards.
     */
    private static final String ESCAPE_STR = String.valueOf((char) 1);//control char standing in for an escaped "/;"

    /**
     * Subdirectory for databases opened by name; an app's unnamed database lives under its own
     * appID directory instead.
     */
    private static final String COMMON_DB_DIR = "common";

    /**
     * Open connections keyed by the connID string returned to the script; only close removes an
     * entry.
     */
    private Map<String, SQLiteDatabase> dbMap = new Hashtable<>();
    /**
     * Open query cursors keyed by cursorID; a cursor stays open here until releaseCursor.
     */
    private Map<String, Cursor> cursorMap = new Hashtable<>();
    /**
     * Comma-separated column type codes ("I", "S", "D", "F") remembered per cursorID, so later
     * next calls may omit them.
     */
    private Map<String, String> colsTypeMap = new Hashtable<>();

    /**
     * Last issued connection ID; connection IDs stay within 10000 to 19999 and cursor IDs within
     * 20000 to 29999, so the two ranges never overlap.
     */
    private int connId = 10000;
    private int cursorId = 20000;

    public SqlitedbPlugin() {
        // Name under which the plugin is addressed; the common directory is created up front so
        // named databases can be opened.
        this.name = "sdb";
        FileUtil.checkAndCreateDirs(DB_PATH + COMMON_DB_DIR);
    }

    /**
     * Increments and returns the counter, wrapping once it has passed 19998: the first call yields
     * 10001, and the call after 19999 yields 10000. Synchronized so concurrent opens get distinct
     * values.
     */
    private synchronized int getConnId() {
        if (connId > 19998) {
            connId = 10000;
        } else {
            connId++;
        }
        return connId;
    }

    /**
     * Same wrap-around scheme as getConnId, over 20000 to 29999: the first call yields 20001, and
     * the call after 29999 yields 20000.
     */
    private synchronized int getCursorId() {
        if (cursorId > 29998) {
            cursorId = 20000;
        } else {
            cursorId++;
        }
        return cursorId;
    }

    @Override
    public void doMethod(String appID, String method, Map<String, String> param, String callbackID, WasWebview webview) {
        // Makes sure the per-app directory exists before any method runs, since the default
        // database path for a null dbname lies inside it.
        createCatalogue(appID);
        Log.debug(TAG, "SqlitedbPlugin.doMethod(" + method + ")");

        if ("open".equals(method)) {
            //open
            String dbName = param.get("dbname");
            // For open, only a literal "../" substring in the name is rejected; a null name opens
            // the app's own database.
            if (dbName != null && dbName.contains("../")) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            } else {
                String dbPathName = getDBPath(dbName, appID);

                Log.debug(TAG, "sqlitedb a Pathname:" + dbPathName);
                PluginOperBean bean = OpenDB(dbPathName);
                sendPluginOperBean(bean, callbackID, webview);
            }
        } else if ("close".equals(method)) {
            //close
            PluginOperBean bean = CloseDB(param.get("connID"));
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("execute".equals(method)) {
            //execute
            String sql = param.get("sql");
            String lastInsertRowID = param.get("getNewRowID");
            String getRowsAffected = param.get("getRowsAffected");

            PluginOperBean bean = executeSql(param.get("connID"), sql, lastInsertRowID, getRowsAffected);
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("query".equals(method)) {
            //query
            String sql = param.get("sql");
            PluginOperBean bean = querySql(param.get("connID"), sql);
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("next".equals(method)) {
            //next
            int readCount = 1;//default value is 1
            if (param.containsKey("readCount")) {
                try {
                    readCount = Integer.parseInt(param.get("readCount"));
                } catch (Exception e) {
                }
            }
            PluginOperBean bean = nextCursor(param.get("cursorID"), param.get("colsTypeDef"), readCount);
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("releaseCursor".equals(method)) {
            //releaseCursor
            PluginOperBean bean = releaseCursor(param.get("cursorID"));
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("exists".equals(method)) {
            //exists
            if (!isDBNameInDir(param.get("dbname"))) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            } else {
                String dbPathName = getDBPath(param.get("dbname"), appID);
                Log.debug(TAG, "sqlitedb Pathname:" + dbPathName);
                File f = new File(dbPathName);
                if (f.exists()) {
                    // Existence is reported as success versus error code 1, not as a result value.
                    sendResult(callbackID, null, webview);
                } else {
                    sendError(callbackID, 1, "", webview);
                }
            }
        } else if ("restore".equals(method)) {
            //restore
            String targetDBPath = getDBPath(param.get("dbname"), appID);
            String dbPath = param.get("sourceDBPath");
            // FilePathParser resolves the source relative to the app and signals a rejected path
            // with the KK_BAD_PATH marker. The target path above is computed first but used only
            // after both checks pass.
            String sourceDBPath = FilePathParser.createFullPath(appID, dbPath);
            if (sourceDBPath.equals("KK_BAD_PATH") || !isDBNameInDir(param.get("dbname"))) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            } else {
                Log.debug(TAG, "sourceDBPath:" + sourceDBPath);
                Log.debug(TAG, "targetDBPath:" + targetDBPath);
                File f = new File(sourceDBPath);

                if (f.exists()) {
                    try {
                        FileUtil.checkAndCreateDirs(sourceDBPath);
                        // Copies onto the target path, so an existing database of that name gets
                        // the source's contents.
                        FileUtil.copyFile(sourceDBPath, targetDBPath);
                        sendResult(callbackID, null, webview);
                    } catch (IOException e) {
                        Log.error(TAG, "", e);
                        sendError(callbackID, 9, e, webview);
                    }
                } else {
                    sendError(callbackID, 1, "source db file not exists.", webview);
                }
            }
        } else if ("beginTransaction".equals(method)) {
            //beginTransaction
            PluginOperBean bean = beginTransaction(param.get("connID"));
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("commitTransaction".equals(method)) {
            //commitTransaction
            PluginOperBean bean = commitTransaction(param.get("connID"));
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("rollbackTransaction".equals(method)) {
            //rollbackTransaction
            PluginOperBean bean = rollbackTransaction(param.get("connID"));
            sendPluginOperBean(bean, callbackID, webview);
        } else if ("remove".equals(method)) {
            //remove
            String dbName = param.get("dbname");
            if (!isDBNameInDir(dbName)) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            } else {
                PluginOperBean bean = remove(dbName, appID);
                sendPluginOperBean(bean, callbackID, webview);
            }
        }
    }

    /**
     * Error codes follow the pattern shared by the three transaction methods: 1 for an unknown
     * connID, 2 for an IllegalStateException from SQLite, and 9 for any other failure.
     */
    private PluginOperBean beginTransaction(String connId) {
        PluginOperBean bean = new PluginOperBean();
        SQLiteDatabase db = dbMap.get(connId);
        if (db != null) {
            try {
                db.beginTransaction();
            } catch (IllegalStateException e) {
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    private PluginOperBean commitTransaction(String connId) {
        PluginOperBean bean = new PluginOperBean();
        SQLiteDatabase db = dbMap.get(connId);
        if (db != null) {
            try {
                // Marking the transaction successful before ending it is what makes endTransaction
                // commit rather than roll back.
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (IllegalStateException e) {
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    private PluginOperBean rollbackTransaction(String connId) {
        PluginOperBean bean = new PluginOperBean();
        SQLiteDatabase db = dbMap.get(connId);
        if (db != null) {
            try {
                // Ending without setTransactionSuccessful makes SQLite roll back the changes made
                // since beginTransaction.
                db.endTransaction();
            } catch (IllegalStateException e) {
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    /**
     * Deletes the database file; returns 1 when the file does not exist and 9 when File.delete
     * reports failure.
     */
    private PluginOperBean remove(String dbName, String appID) {
        PluginOperBean bean = new PluginOperBean();

        String dbPathName = getDBPath(dbName, appID);
        File dbFile = new File(dbPathName);
        if (dbFile.exists()) {
            boolean result = dbFile.delete();
            if (!result) {
                bean.retCode = 9;
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    /**
     * Both paths are made canonical, so "..", "." and symbolic links are resolved before the
     * comparison; "../x", for example, resolves to the parent of common and fails the prefix test.
     * The separator added to the prefix also rejects a sibling directory whose name merely starts
     * with "common".
     */
    private boolean isDBNameInDir(String dbName) {
        if (dbName == null) {
            return true;
        }
        try {
            File base = new File(DB_PATH + COMMON_DB_DIR).getCanonicalFile();
            File target = new File(base, dbName + ".db").getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            Log.error(TAG, "", e);
            return false;
        }
    }

    /**
     * Null maps to DB_PATH + appID/appID.db; the name "orders" maps to DB_PATH + common/orders.db.
     */
    private String getDBPath(String dbName, String appID) {
        String dbPathName = null;
        if (dbName == null) {
            dbPathName = DB_PATH + appID + "/" + appID + ".db";
        } else {
            dbPathName = DB_PATH + COMMON_DB_DIR + "/" + dbName + ".db";
        }
        return dbPathName;
    }

    private PluginOperBean OpenDB(String dbPathName) {
        PluginOperBean bean = new PluginOperBean();

        try {
            // Opens the file, creating it if absent; each call makes a new connection with a new
            // connID, even for a file that is already open.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPathName, null);
            if (db != null) {
                String connID = String.valueOf(getConnId());
                dbMap.put(connID, db);
                bean.r = new PluginResult();
                bean.r.addParam("connID", connID);
                bean.retCode = 0;
            } else {
                bean.retCode = 9;
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
            bean.errMsg = e.getMessage();
            bean.retCode = 9;
        }
        return bean;
    }

    private PluginOperBean CloseDB(String connId) {
        PluginOperBean bean = new PluginOperBean();

        // The entry leaves the map before close is attempted, so the connID is unusable afterwards
        // whether or not close succeeds.
        SQLiteDatabase db = dbMap.remove(connId);
        if (db != null) {
            try {
                db.close();
                bean.retCode = 0;
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    private void createCatalogue(String appID) {
        File mFile = new File(DB_PATH + "/" + appID);
        boolean bFile = mFile.isDirectory();
        if (!bFile) {
            mFile.mkdirs();
        }
    }

    private PluginOperBean executeSql(String connID, String sql, String lastInsertRowID, String getRowsAffected) {
        PluginOperBean bean = new PluginOperBean();
        SQLiteDatabase db = dbMap.get(connID);

        if (db != null) {
            try {
                // Example: "insert 'a/;b';select 1" becomes "insert 'a" + placeholder + "b';select
                // 1". It is split only at the bare semicolon into two statements, and the first
                // becomes "insert 'a;b'" when the placeholder is restored.
                sql = sql.replace("" + '/' + ';', ESCAPE_STR);
                if (sql.indexOf(';') != -1) {
                    String[] sqlList = sql.split(";");
                    for (String aSQL : sqlList) {
                        aSQL = aSQL.replace(ESCAPE_STR, ";");
                        // Empty pieces, such as the one after a trailing semicolon, are skipped.
                        if (aSQL != null && !aSQL.trim().equals("")) {
                            Log.debug(TAG, "execute sql:" + aSQL);
                            db.execSQL(aSQL);
                        }
                    }
                } else {
                    sql = sql.replace(ESCAPE_STR, ";");
                    Log.debug(TAG, "execute sql:" + sql);
                    db.execSQL(sql);
                }

                // The flag counts only when it is exactly "true". LAST_INSERT_ROWID and changes()
                // describe the last statement run on this connection, so after several statements
                // they reflect only the final one; both are read as int.
                if (lastInsertRowID != null && "true".equals(lastInsertRowID)) {
                    bean.r = new PluginResult();
                    Cursor cursor = db.rawQuery("SELECT LAST_INSERT_ROWID()", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int rowID = cursor.getInt(0);
                        bean.r.addParam("rowID", String.valueOf(rowID));
                    }
                    cursor.close();
                }

                if (getRowsAffected != null && "true".equals(getRowsAffected)) {
                    if (bean.r == null) bean.r = new PluginResult();
                    Cursor cursor = db.rawQuery("select changes()", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int rowsAffectedId = cursor.getInt(0);
                        bean.r.addParam("getRowsAffected", String.valueOf(rowsAffectedId));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    private PluginOperBean querySql(String connID, String sql) {
        PluginOperBean bean = new PluginOperBean();
        SQLiteDatabase db = dbMap.get(connID);

        if (db != null) {
            try {
                // The cursor ID is taken before the query runs; the cursor is left open and
                // unread, and next fetches its rows later.
                String cursorid = "" + getCursorId();
                Cursor cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    cursorMap.put(cursorid, cursor);
                    bean.r = new PluginResult();
                    bean.r.addParam("cursorID", cursorid);
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    private PluginOperBean releaseCursor(String cursorId) {
        PluginOperBean bean = new PluginOperBean();
        // The cursor is dropped from both maps before it is closed; code 1 means the ID was
        // unknown.
        Cursor cursor = cursorMap.remove(cursorId);
        colsTypeMap.remove(cursorId);
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.error(TAG, "Exception", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    /**
     * Uses the given colsTypeDef and stores it for the cursor, or falls back to the stored one.
     * Returns 2 when neither exists and 1 for an unknown cursor.
     */
    private PluginOperBean nextCursor(String cursorID, String colsTypeDef, int readCount) {
        PluginOperBean bean = new PluginOperBean();
        bean.r = new PluginResult();
        Cursor cursor = cursorMap.get(cursorID);

        if (colsTypeDef != null) colsTypeDef = colsTypeDef.trim();
        if (cursor != null) {
            if (colsTypeDef == null || colsTypeDef.equals("")) {
                if (colsTypeMap.get(cursorID) != null) {
                    String savedColsType = colsTypeMap.get(cursorID);
                    setCurNext(savedColsType, bean, cursor, readCount);
                } else {
                    bean.retCode = 2;
                }
            } else {
                colsTypeMap.put(cursorID, colsTypeDef);
                setCurNext(colsTypeDef, bean, cursor, readCount);
            }
        } else {
            bean.retCode = 1;
        }
        return bean;
    }

    /**
     * Reads up to readCount rows from the cursor's current position. The do-while reads at least
     * one row, even when readCount is zero or negative. With readCount 3 and two rows left, two
     * rows are appended and the third moveToNext fails, so EOF is "1" and recordCount is 2. With
     * exactly readCount rows left, EOF stays "0", and the following call returns recordCount 0 and
     * "[]".
     */
    private void setCurNext(String colsTypeDef, PluginOperBean bean, Cursor cursor, int readCount) {
        bean.retCode = 0;

        try {
            String recordList = null;
            String record;
            int recordCount = 0;
            boolean end_of_cursor = false;

            do {
                if (cursor.moveToNext()) {
                    record = getNextValue(colsTypeDef, cursor);

                    // Records are joined with commas and wrapped in brackets below, giving an
                    // array of object literals.
                    recordList = (recordList == null) ? record : recordList + "," + record;
                } else {
                    end_of_cursor = true;
                    break;
                }
            } while (++recordCount < readCount);

            recordList = "[" + ((recordList == null) ? "" : recordList) + "]";
            bean.r.addParam("EOF", end_of_cursor ? "1" : "0");
            bean.r.addParam("recordCount", String.valueOf(recordCount));
            bean.r.addParam("record", recordList);
        } catch (Exception e) {
            Log.error(TAG, "Exception", e);
            bean.retCode = 9;
            bean.errMsg = e.getMessage();
        }
    }

    /**
     * Builds one row as an object literal keyed by column index; types "I,F" on the row (5, 2.5)
     * give {0:5,1:2.5}. Entry i of the type list is read from cursor column i, so the list must
     * follow the SELECT column order.
     */
    private String getNextValue(String colsTypeDef, Cursor cursor) {
        StringBuffer sb = new StringBuffer();
        sb.append('{');
        String[] colsType = colsTypeDef.split(",");

        for (int i = 0; i < colsType.length; i++) {
            String value;
            if (colsType[i].equals("I")) {
                if (i < colsType.length - 1)
                    sb.append(i + ":" + cursor.getInt(i) + ",");
                else if (i == colsType.length - 1)
                    sb.append(i + ":" + cursor.getInt(i) + "}");
            } else if (colsType[i].equals("S") || colsType[i].equals("D")) {
                // "D" columns are read as strings just like "S"; a null value becomes an empty
                // string.
                value = cursor.getString(i);
                Log.debug(TAG, "source:" + value);
                if (value == null) value = "";
                else {
                    // The value passes through StringUtil.fitJS twice before it is placed inside
                    // double quotes.
                    value = StringUtil.fitJS(StringUtil.fitJS(value));
                    Log.debug(TAG, "value:" + value);

                }

                if (i < colsType.length - 1) sb.append(i + ":" + "\"" + value + "\"" + ",");
                else if (i == colsType.length - 1) sb.append(i + ":" + "\"" + value + "\"" + "}");
            } else if (colsType[i].equals("F")) {
                if (i < colsType.length - 1) sb.append(i + ":" + cursor.getFloat(i) + ",");
                else if (i == colsType.length - 1) sb.append(i + ":" + cursor.getFloat(i) + "}");
            }
        }
        return sb.toString();
    }
}
