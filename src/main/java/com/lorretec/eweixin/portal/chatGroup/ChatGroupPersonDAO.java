/*
 * Reads and writes membership rows in the chat_group_person table of the "portaluser" database
 * obtained from DBHelper. Rows are keyed by group_id plus person_id. Lookups turn each row into a
 * ChatGroupPerson through getChatGroupPersonFromCursor, while saveChatGroupPerson flattens a
 * person with buildContentValues and then updates or inserts. Roles are stored as
 * ChatGroupMemberRole ordinals, so the admin and owner queries and updatePersonRole rely on the
 * enum order USER, ADMIN, OWNER.
 */
package com.lorretec.eweixin.portal.chatGroup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupPersonDAO {

    /**
     * 根据群或讨论组ID，查询群成员
     *
     * @param groupId
     * @return
     */
    public static List<ChatGroupPerson> getChatGroupPersons(int groupId) {
    	//portaluser
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Null columns return every column in table order, which the positional reads in
        // getChatGroupPersonFromCursor depend on; with no order clause, rows come back in whatever
        // order SQLite chooses.
        Cursor cursor = db.query("chat_group_person", null, "group_id=?", new String[]{groupId + ""}, null, null, null);
        List<ChatGroupPerson> list = new ArrayList<ChatGroupPerson>();
        while (cursor.moveToNext()) {
            ChatGroupPerson person = getChatGroupPersonFromCursor(cursor);
            list.add(person);
        }
        cursor.close();
        return list;
    }
    
    /**
     * Returns members whose role is ADMIN, inlined as ordinal 1, newest last_update first, then by
     * first letter and name; an unknown group yields an empty list.
     */
    public static List<ChatGroupPerson> getChatGroupAdmins(int groupId) {
    	//portaluser
    	SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
    	Cursor cursor = db.query("chat_group_person", null, "group_id=? and role="+ChatGroupMember.ChatGroupMemberRole.ADMIN.ordinal(), new String[]{groupId + ""}, null, null, "last_update desc,first_letter,name");
    	List<ChatGroupPerson> list = new ArrayList<ChatGroupPerson>();
    	while (cursor.moveToNext()) {
    		ChatGroupPerson person = getChatGroupPersonFromCursor(cursor);
    		list.add(person);
    	}
    	cursor.close();
    	return list;
    }
    
    /**
     * Same query as getChatGroupAdmins but for role OWNER (ordinal 2); the result is a list, empty
     * when no owner row is stored.
     */
    public static List<ChatGroupPerson> getChatGroupOwner(int groupId) {
    	//portaluser
    	SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
    	Cursor cursor = db.query("chat_group_person", null, "group_id=? and role="+ChatGroupMember.ChatGroupMemberRole.OWNER.ordinal(), new String[]{groupId + ""}, null, null, "last_update desc,first_letter,name");
    	List<ChatGroupPerson> list = new ArrayList<ChatGroupPerson>();
    	while (cursor.moveToNext()) {
    		ChatGroupPerson person = getChatGroupPersonFromCursor(cursor);
    		list.add(person);
    	}
    	cursor.close();
    	return list;
    }
    
    public static List<ChatGroupPerson> searchChatGroupPersons(int groupId, String keyWord) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Wraps the keyword for a substring match, so "zh" becomes "%zh%"; a % or _ typed by the
        // user acts as a LIKE wildcard, and a null keyword becomes "%null%".
        keyWord = "%" + keyWord + "%";
        Cursor cursor = db.query("chat_group_person", null, "group_id=? and (name like ? or first_letter like ? or full_spell like ? or short_spell like ?)", new String[]{groupId + "", keyWord, keyWord, keyWord, keyWord}, null, null, "first_letter,name");
        List<ChatGroupPerson> list = new ArrayList<ChatGroupPerson>();
        while (cursor.moveToNext()) {
            ChatGroupPerson person = getChatGroupPersonFromCursor(cursor);
            list.add(person);
        }
        cursor.close();
        return list;
    }

    public static void saveChatGroupPerson(ChatGroupPerson person) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Looks for an existing row with the same group and person to choose between update and
        // insert.
        Cursor cursor = db.query("chat_group_person", null, "group_id=? and person_id=?", new String[]{person.getGroupId()+"",person.getPersonId()+""}, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        ContentValues cv = buildContentValues(person);
        if(exist){
            // The key columns are dropped so that the update only rewrites the other fields of the
            // matched row.
            cv.remove("person_id");
            cv.remove("group_id");
            db.update("chat_group_person",cv,"group_id=? and person_id=?",new String[]{person.getGroupId()+"",person.getPersonId()+""});
        }
        else{
            db.insert("chat_group_person", null, cv);
        }
    }

    public static void deleteChatGroupPerson(ChatGroupPerson person) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete("chat_group_person", "group_id=? and person_id=?",  new String[]{person.getGroupId()+"",person.getPersonId()+""});
    }

    public static void deleteAllChatGroupPerson(int groupId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete("chat_group_person", "group_id=?", new String[]{groupId+""});
    }
    
    /**
     * 删除某个用户在所有群组的成员
     * @param userID
     */
    public static void deleteChatGroupPersonByUserID(int userID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete("chat_group_person", "person_id=?", new String[]{userID+""});
    }

    /**
     * 获取人员数量
     * @param groupId
     * @return
     */
    public static int getChatGroupPersonCount(int groupId){
        int count = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select count(*) from chat_group_person where group_id=?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId)});
        // count(*) always yields one row, so count stays 0 only when the group has no rows.
        if(cursor.moveToNext()){
            count = cursor.getInt(0);
        }
        cursor.close();

        return count;
    }
    
    /**
     * 更新人员角色
     * @param groupID 讨论组/群组ID
     * @param personID 人员ID
     * @param role 人员角色
     */
    public static void updatePersonRole(int groupID,int personID,ChatGroupMember.ChatGroupMemberRole role){
    	SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
    	// Writes the role as its ordinal, the same encoding that buildContentValues uses; a null
    	// role throws before the update runs.
    	db.execSQL("update chat_group_person set role=? where group_id=? and person_id=?", 
    			new Object[]{role.ordinal(),groupID,personID});
    }

    /**
     * Maps a person to column values: the three name languages go to name, name_en and name_tc,
     * while the first letter is stored only for zh_cn and en.
     */
    public static ContentValues buildContentValues(ChatGroupPerson person) {
        ContentValues cv = new ContentValues();
        cv.put("group_id", person.getGroupId());
        cv.put("person_id", person.getPersonId());
        cv.put("name", person.getName_i18n().getValue(LanguageManager.Language.zh_cn));
        cv.put("name_en", person.getName_i18n().getValue(LanguageManager.Language.en));
        cv.put("name_tc", person.getName_i18n().getValue(LanguageManager.Language.zh_hk));
        cv.put("first_letter", person.getFirstLetter_i18n().getValue(LanguageManager.Language.zh_cn));
        cv.put("first_letter_english", person.getFirstLetter_i18n().getValue(LanguageManager.Language.en));
        cv.put("dept_id", person.getDeptId());
        cv.put("full_spell", person.getFullSpell());
        cv.put("short_spell", person.getShortSpell());
        cv.put("role", person.getRole().ordinal());
        cv.put("last_update", person.getLastUpdate());
        return cv;
    }

    /**
     * Reads by position, expecting the column order group_id, person_id, name, name_en, name_tc,
     * first_letter, first_letter_english, dept_id, full_spell, short_spell, role, last_update.
     */
    private static ChatGroupPerson getChatGroupPersonFromCursor(Cursor cursor) {
        ChatGroupPerson person = new ChatGroupPerson();
        person.setGroupId(cursor.getInt(0));
        person.setPersonId(cursor.getInt(1));
        String_i18n nameI18n = new String_i18n();
        nameI18n.setValue(LanguageManager.Language.zh_cn, cursor.getString(2));
        nameI18n.setValue(LanguageManager.Language.en, cursor.getString(3));
        nameI18n.setValue(LanguageManager.Language.zh_hk, cursor.getString(4));
        person.setName(nameI18n);
        String_i18n firstLetterI18n = new String_i18n();
        firstLetterI18n.setValue(LanguageManager.Language.zh_cn, cursor.getString(5));
        // zh_hk has no first-letter column of its own, so it reuses the zh_cn value from column 5.
        firstLetterI18n.setValue(LanguageManager.Language.zh_hk,cursor.getString(5));
        firstLetterI18n.setValue(LanguageManager.Language.en,cursor.getString(6));
        person.setFirstLetter(firstLetterI18n);
        person.setDeptId(cursor.getInt(7));
        person.setFullSpell(cursor.getString(8));
        person.setShortSpell(cursor.getString(9));
        // Turns the stored ordinal back into a role; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        person.setRole(ChatGroupMember.ChatGroupMemberRole.values()[cursor.getInt(10)]);
        person.setLastUpdate(cursor.getLong(11));
        return person;
    }

}
