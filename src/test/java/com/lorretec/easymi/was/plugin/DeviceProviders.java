package com.lorretec.easymi.was.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

/**
 * Test code: the phone's own calendar and contacts providers, which Robolectric's device lacks. They are
 * installed as the phone has them, in system packages that own the authorities, and keep their tables
 * in an in-memory SQLite database (column names of CalendarContract and ContactsContract; one contact per
 * raw contact).
 */
public final class DeviceProviders {

    /** installs a package that provides authority with the provider class */
    public static void install(String packageName, String authority, Class<? extends ContentProvider> provider) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = provider.getName();
        info.packageName = packageName;
        info.exported = true;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.providers = new ProviderInfo[]{info};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
    }

    /** A provider whose first path segment names the table; a second segment is the row's _id. */
    abstract static class Tables extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            return true;
        }

        String table(Uri uri) {
            return uri.getPathSegments().get(0);
        }

        /** columns that a caller writes for the first time are added to the table */
        void addColumns(String table, ContentValues values) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            for (String key : values.keySet()) {
                try (Cursor c = db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", new String[]{table, key})) {
                    if (!c.moveToFirst()) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key
                                + (values.get(key) instanceof Number ? " INTEGER" : ""));
                    }
                }
            }
        }

        String where(Uri uri, String selection) {
            if (uri.getPathSegments().size() < 2) {
                return selection;
            }
            String id = "_id=" + Long.parseLong(uri.getPathSegments().get(1));
            return selection == null ? id : id + " AND (" + selection + ")";
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table(uri) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            return db.query(table(uri), columns, where(uri, selection), args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            addColumns(table(uri), values);
            long id = db.insert(table(uri), "_id", values);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            addColumns(table(uri), values);
            return db.update(table(uri), values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** com.android.calendar: calendars, events, reminders */
    public static class Calendar extends Tables {
        @Override
        public boolean onCreate() {
            super.onCreate();
            // a calendar has its access level; an event has all its columns, whether or not they were written
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_access_level INTEGER)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title,"
                    + " eventLocation, description, dtstart INTEGER, dtend INTEGER, duration, rrule, allDay INTEGER,"
                    + " eventTimezone, hasAlarm INTEGER)");
            return true;
        }
    }

    /**
     * com.android.contacts: raw_contacts and data are tables; a raw contact is its own contact; data (and
     * its phones and emails), and contacts, are read through views that add the contact's name.
     */
    public static class Contacts extends Tables {
        private static final String NAME = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id"
                + " AND n.mimetype = 'vnd.android.cursor.item/name' LIMIT 1)";

        @Override
        public boolean onCreate() {
            super.onCreate();
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_name, account_type, deleted INTEGER DEFAULT 0)");
            db.execSQL("CREATE TRIGGER own_contact AFTER INSERT ON raw_contacts BEGIN"
                    + " UPDATE raw_contacts SET contact_id = NEW._id WHERE _id = NEW._id; END");
            StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " raw_contact_id INTEGER, mimetype");
            for (int i = 1; i <= 15; i++) {
                data.append(", data").append(i);
            }
            db.execSQL(data.append(")").toString());
            db.execSQL("CREATE TRIGGER own_data AFTER DELETE ON raw_contacts BEGIN"
                    + " DELETE FROM data WHERE raw_contact_id = OLD._id; END");
            db.execSQL("CREATE VIEW view_data AS SELECT d.*, d.raw_contact_id AS contact_id, " + NAME
                    + " AS display_name, " + NAME + " AS sort_key FROM data d");
            db.execSQL("CREATE VIEW view_contacts AS SELECT r._id AS _id, " + NAME.replace("d.raw_contact_id", "r._id")
                    + " AS display_name, " + NAME.replace("d.raw_contact_id", "r._id") + " AS sort_key,"
                    + " EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id"
                    + " AND p.mimetype = 'vnd.android.cursor.item/phone_v2') AS has_phone_number FROM raw_contacts r");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            String table = table(uri);
            if ("contacts".equals(table)) {
                return db.query("view_contacts", columns, selection, args, null, null, order);
            }
            if (!"data".equals(table)) {
                return super.query(uri, columns, selection, args, order);
            }
            String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
            String mimeType = "phones".equals(kind) ? "vnd.android.cursor.item/phone_v2"
                    : "emails".equals(kind) ? "vnd.android.cursor.item/email_v2" : null;
            String where = mimeType == null ? selection
                    : "mimetype='" + mimeType + "'" + (selection == null ? "" : " AND (" + selection + ")");
            return db.query("view_data", columns, where, args, null, null, order);
        }
    }
}
