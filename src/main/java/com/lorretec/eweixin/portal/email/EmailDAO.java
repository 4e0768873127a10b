package com.lorretec.eweixin.portal.email;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邮件助手本地存储（portaluser 库）：email、email_attachment、email_task（待取邮件 uid）、email_config（键值配置）
 */
public class EmailDAO {
    private static final String DB = "portaluser";
    private static final String CFG_PERIOD = "maintain_peroid";
    private static final String CFG_HINT = "new_mail_hint";
    private static final String CFG_SIGN = "signature";
    private static final String CFG_NEW_COUNT = "new_count";
    private static final String EMAIL_COLUMNS = "uid,from_addr,priority,subject,summary,send_time,content_url,status,important,attachment_count,rec_list,cc_list";

    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getDB(DB);
    }

    // ---------- 邮件 ----------
    public static void addEmail(Email mail) {
        SQLiteDatabase db = db();
        ContentValues cv = new ContentValues();
        cv.put("uid", mail.uid);
        cv.put("from_addr", mail.from);
        cv.put("priority", mail.priority);
        cv.put("subject", mail.subject);
        cv.put("summary", mail.summary);
        cv.put("send_time", mail.sendTime);
        cv.put("content_url", mail.contentUrl);
        cv.put("status", mail.status.ordinal());
        cv.put("important", mail.important);
        cv.put("attachment_count", mail.attachmentCount);
        cv.put("rec_list", TextUtils.join(";", mail.getRecList()));
        cv.put("cc_list", TextUtils.join(";", mail.getCCList()));
        cv.put("recv_time", System.currentTimeMillis());
        db.insertWithOnConflict("email", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.delete("email_attachment", "uid=?", new String[]{mail.uid});
        for (Attachment a : mail.getAttachmentList()) {
            ContentValues acv = new ContentValues();
            acv.put("uid", mail.uid);
            acv.put("url", a.url);
            acv.put("name", a.name);
            acv.put("filename", a.filename);
            acv.put("size", a.size);
            acv.put("mime_type", a.mimeType);
            acv.put("transfered", a.transfered ? 1 : 0);
            db.insert("email_attachment", null, acv);
        }
    }

    public static Email getEmail(String uid) {
        List<Email> list = queryEmails("uid=?", new String[]{uid}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** 最新收到的 count 封邮件，新的在前 */
    public static List<Email> getEmails(int count) {
        return queryEmails(null, null, String.valueOf(count));
    }

    public static Email getLastEmail() {
        List<Email> list = queryEmails(null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** 收到时间早于保留天数的邮件 */
    public static List<Email> getExpiredEmails() {
        long before = System.currentTimeMillis() - getMaintainPeroid() * 24L * 3600 * 1000;
        return queryEmails("recv_time<?", new String[]{String.valueOf(before)}, null);
    }

    public static void deleteEmail(String uid) {
        SQLiteDatabase db = db();
        db.delete("email", "uid=?", new String[]{uid});
        db.delete("email_attachment", "uid=?", new String[]{uid});
    }

    public static void modifyEmailStatus(String uid, Email.Status status) {
        ContentValues cv = new ContentValues();
        cv.put("status", status.ordinal());
        db().update("email", cv, "uid=?", new String[]{uid});
    }

    public static void updateEmailImportant(String uid, int important) {
        ContentValues cv = new ContentValues();
        cv.put("important", important);
        db().update("email", cv, "uid=?", new String[]{uid});
    }

    public static void updateAttachmentTransferFlag(String uid, String url, boolean transfered) {
        ContentValues cv = new ContentValues();
        cv.put("transfered", transfered ? 1 : 0);
        db().update("email_attachment", cv, "uid=? and url=?", new String[]{uid, url});
    }

    public static void clearAllData() {
        SQLiteDatabase db = db();
        db.delete("email", null, null);
        db.delete("email_attachment", null, null);
        db.delete("email_task", null, null);
        db.delete("email_config", "key=?", new String[]{CFG_NEW_COUNT});
    }

    private static List<Email> queryEmails(String where, String[] args, String limit) {
        SQLiteDatabase db = db();
        List<Email> list = new ArrayList<Email>();
        Cursor c = db.query("email", EMAIL_COLUMNS.split(","), where, args, null, null, "recv_time desc", limit);
        while (c.moveToNext()) {
            Email m = new Email();
            m.uid = c.getString(0);
            m.from = c.getString(1);
            m.priority = c.getInt(2);
            m.subject = c.getString(3);
            m.summary = c.getString(4);
            m.sendTime = c.getString(5);
            m.contentUrl = c.getString(6);
            m.status = Email.Status.values()[c.getInt(7)];
            m.important = c.getInt(8);
            m.attachmentCount = c.getInt(9);
            m.setRecList(split(c.getString(10)));
            m.setCCList(split(c.getString(11)));
            list.add(m);
        }
        c.close();
        for (Email m : list) {
            Cursor ac = db.query("email_attachment", new String[]{"url", "name", "filename", "size", "mime_type", "transfered"},
                    "uid=?", new String[]{m.uid}, null, null, null);
            List<Attachment> atts = new ArrayList<Attachment>();
            while (ac.moveToNext()) {
                Attachment a = new Attachment();
                a.url = ac.getString(0);
                a.name = ac.getString(1);
                a.filename = ac.getString(2);
                a.size = ac.getLong(3);
                a.mimeType = ac.getString(4);
                a.transfered = ac.getInt(5) == 1;
                atts.add(a);
            }
            ac.close();
            m.setAttachmentList(atts);
        }
        return list;
    }

    private static List<String> split(String s) {
        return TextUtils.isEmpty(s) ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(s.split(";")));
    }

    // ---------- 待取邮件任务 ----------
    public static void addEmailTask(String uid) {
        ContentValues cv = new ContentValues();
        cv.put("uid", uid);
        cv.put("task_time", System.currentTimeMillis());
        db().insertWithOnConflict("email_task", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 最早的任务；更新过的任务排到后面。无任务时返回 null */
    public static String getEmailTask() {
        Cursor c = db().query("email_task", new String[]{"uid"}, null, null, null, null, "task_time asc", "1");
        String uid = c.moveToNext() ? c.getString(0) : null;
        c.close();
        return uid;
    }

    public static void updateEmailTask(String uid) {
        ContentValues cv = new ContentValues();
        cv.put("task_time", System.currentTimeMillis());
        db().update("email_task", cv, "uid=?", new String[]{uid});
    }

    public static void delEmailTask(String uid) {
        db().delete("email_task", "uid=?", new String[]{uid});
    }

    // ---------- 配置 ----------
    private static String getConfig(String key) {
        Cursor c = db().query("email_config", new String[]{"value"}, "key=?", new String[]{key}, null, null, null);
        String value = c.moveToNext() ? c.getString(0) : null;
        c.close();
        return value;
    }

    private static void setConfig(String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        db().insertWithOnConflict("email_config", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 邮件保留天数，默认 3 */
    public static int getMaintainPeroid() {
        String v = getConfig(CFG_PERIOD);
        return v == null ? 3 : Integer.parseInt(v);
    }

    public static void setMaintainPeroid(int peroid) {
        setConfig(CFG_PERIOD, String.valueOf(peroid));
    }

    /** 新邮件提醒，默认开启 */
    public static boolean isNewMailNeedHint() {
        return !"0".equals(getConfig(CFG_HINT));
    }

    public static void setNewMailNeedHint(boolean needHint) {
        setConfig(CFG_HINT, needHint ? "1" : "0");
    }

    public static String getEmailSignatrue() {
        return getConfig(CFG_SIGN);
    }

    public static void updateEmailSignature(String sign) {
        setConfig(CFG_SIGN, sign);
    }

    public static int getNewMailCount() {
        String v = getConfig(CFG_NEW_COUNT);
        return v == null ? 0 : Integer.parseInt(v);
    }

    public static void increaseNewCount() {
        setConfig(CFG_NEW_COUNT, String.valueOf(getNewMailCount() + 1));
    }

    public static void clearNewCount() {
        setConfig(CFG_NEW_COUNT, "0");
    }
}
