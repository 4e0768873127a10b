package com.lorretec.common.db;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    private Context context;
    private File file;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
        file = new File(context.getFilesDir(), "t.db");
        file.delete();
    }

    @After
    public void tearDown() {
        DBHelper.getInstance().closeDB("engine");
        DBHelper.getInstance().closeDB("portalcommon");
        DBHelper.getInstance().closeDB("portaluser");
    }

    private DBPathBuilder path() {
        return new DBPathBuilder() {
            @Override
            public String getDBPath(String name) {
                return file.getPath();
            }
        };
    }

    private static boolean hasTable(SQLiteDatabase db, String table) {
        Cursor c = db.rawQuery("select 1 from sqlite_master where type='table' and name=?", new String[]{table});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    @Test
    public void newDatabaseGetsTheShippedSchemaAndVersion() {
        DBHelper.getInstance().initDB("portaluser", 100, path());
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        assertEquals(100, db.getVersion());
        assertTrue(hasTable(db, "user_token"));
        assertTrue(hasTable(db, "chat_session"));
        // tables the code only ever updates come with their one row
        db.execSQL("update user_apps_version set timestamp=?", new Object[]{42L});
        Cursor c = db.rawQuery("select timestamp from user_apps_version", null);
        assertTrue(c.moveToFirst());
        assertEquals(42L, c.getLong(0));
        c.close();
    }

    @Test
    public void upgradeRunsOnlyScriptsAboveTheStoredVersionAndKeepsData() {
        DBHelper.getInstance().initDB("portalcommon", 1, path());
        SQLiteDatabase v1 = DBHelper.getInstance().getDB("portalcommon");
        assertFalse(hasTable(v1, "person"));
        v1.execSQL("insert into app_info(app_id,app_name) values(?,?)", new Object[]{"7", "n"});
        DBHelper.getInstance().closeDB("portalcommon");

        DBHelper.getInstance().initDB("portalcommon", 100, path());
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

        assertEquals(100, db.getVersion());
        assertTrue(hasTable(db, "person"));
        Cursor c = db.rawQuery("select app_name from app_info where app_id='7'", null);
        assertTrue(c.moveToFirst());
        assertEquals("n", c.getString(0));
        c.close();
    }

    @Test
    public void failedUpgradeRollsBackAndLeavesTheDatabaseClosed() {
        SQLiteDatabase pre = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null);
        pre.execSQL("create table user(x integer)");
        pre.close();

        try {
            DBHelper.getInstance().initDB("engine", 2, path());
            fail("conflicting schema accepted");
        } catch (RuntimeException expected) {
        }

        assertNull(DBHelper.getInstance().getDB("engine"));
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null);
        assertEquals(0, db.getVersion());
        assertFalse(hasTable(db, "w_data"));
        db.close();
    }
}
