/*
 * Static helpers that keep chat groups, their members, the contacts (favorite) list and a sync
 * version in the SQLite database opened as "portaluser". Each method gets the database from
 * DBHelper, runs one statement or query, copies cursor rows into ChatGroup, ChatGroupMember or
 * ChatGroupSearchVO objects, and closes its cursor before returning. Enum values are written as
 * ordinal()+1 and read back with values()[n-1]. Every group row read goes through
 * buildChatGroupFromRS, which reads columns by position, so each group query must select its
 * columns in the same order.
 */
package com.lorretec.eweixin.portal.chatGroup;

import KK.EMessageSessionType;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ChatGroupDAO {

    /**
     * Reads the stored sync timestamp from the first row of chat_group_data_ver, or returns 0 when
     * the table has no row.
     */
    public static long getChatGroupDataVer(){
        long dataVer = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select timestamp from chat_group_data_ver";
        Cursor c = db.rawQuery(sql,null);
        if(c.moveToNext()){
            dataVer = c.getLong(0);
        }
        c.close();
        return dataVer;
    }

    /**
     * The update has no where clause, so it overwrites the timestamp on every row. It inserts
     * nothing, so a row must already exist for the value to be kept.
     */
    public static void saveChatGroupDataVer(long dataVer){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update chat_group_data_ver set timestamp=?";
        db.execSQL(sql,new Object[]{dataVer});
    }

    /**
     * 删除组成员
     * @param groupID
     */
    public static void deleteChatGroupMembers(int groupID){
        // Removes every member of the group, whatever its type.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "delete from chat_group_member where group_id=?";
        db.execSQL(sql,new Object[]{groupID});
    }

    /**
     * 删除组成员
     * @param groupID
     * @param memberID
     * @param type
     */
    public static void deleteChatGroupMember(int groupID,int memberID,ChatGroupMember.ChatGroupMemberType type){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "delete from chat_group_member where group_id=? and member_id=? and type=? ";
        // The type is matched as ordinal()+1, the same encoding saveChatGroupMember writes, so
        // PERSON at ordinal 0 matches type 1.
        db.execSQL(sql,new Object[]{groupID,memberID,type.ordinal() + 1});
    }

    /**
     * Removes the person from every group at once, because group_id is not part of the filter.
     * Rows of other member types with the same id are kept.
     */
    public static void deleteChatGroupMemberByUserID(int memberID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		String sql = "delete from chat_group_member where member_id=? and type=? ";
		db.execSQL(sql,new Object[]{memberID,ChatGroupMember.ChatGroupMemberType.PERSON.ordinal() + 1});
    }

    /**
     * 保存组成员
     * @param groupID
     * @param member
     */
    public static synchronized void saveChatGroupMember(int groupID,ChatGroupMember member){
        Log.i("bugs","saveChatGroupMember groupID > "+groupID+" memberID > " + member.memberID);
        // The method is synchronized so that two calls for the same member cannot both see "no
        // row" and both insert.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // An existing row is found by the triple (group_id, member_id, type). The SQL is built by
        // concatenation, but all three values are ints.
        String sql = "select 1 from chat_group_member where group_id="+groupID+" and member_id="+member.memberID + " and type="+(member.type.ordinal()+1);
        Cursor c = db.rawQuery(sql,null);
        if(c.moveToFirst()){
            // The update and the insert list their nine placeholders in the same order: the six
            // data columns, then group_id, member_id and type. That lets the single args array
            // below serve either statement.
            sql = "update chat_group_member set name=?,first_letter=?,role=?,update_time=?, name_en=?, name_tc=? where group_id=? and member_id=? and type=?";
        }else{
            sql = "insert into chat_group_member(name,first_letter,role,update_time,name_en,name_tc,group_id,member_id,type) values(?,?,?,?,?,?,?,?,?)";
        }
        c.close();
        // The first letter is derived here, and it overwrites whatever the caller put in
        // member.firstLetter. An empty or null name gets "#". Otherwise only the first character
        // is passed to ChineseUtil.getFirstLetter.
        if(TextUtils.isEmpty(member.name)){
            member.firstLetter = "#";
        }else{
            member.firstLetter = ChineseUtil.getFirstLetter(member.name.substring(0, 1));
        }
        // The name column holds member.name. The English and Traditional Chinese names come from
        // getName_i18n, so that object must not be null.
        Object[] args = new Object[]{member.name,member.firstLetter,member.role.ordinal() + 1,member.updateTime,
                member.getName_i18n().getValue(LanguageManager.Language.en),
                member.getName_i18n().getValue(LanguageManager.Language.zh_hk),
                groupID,member.memberID,member.type.ordinal() + 1};
        Log.i("bugs","execute sql "+sql);
        db.execSQL(sql,args);
    }

    public static void saveChatGroup(ChatGroup group){
        // The save works as an upsert keyed on gid. An existing row is updated in place, and
        // otherwise a replace inserts a new one.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select 1 from chat_group where gid=?";
        String[] params =new String[]{String.valueOf(group.id)};
        Cursor c = db.rawQuery(sql,params);
        if(c.moveToFirst()){
            // The update does not touch m_update_time, which is kept separately by
            // saveChatGroupMemberLastUpdate.
            sql = "update chat_group set name=?,creater=?,bulletin=?,type=?,descs=?,user_limit=?,config=?,update_time=?," +
                    "create_name=?,p_update_time=?,session_id=?,sub_type=?," +
                    "biz_type=?,biz_type_name=?,biz_type_name_en=?," +
                    "biz_id=?,biz_url=?,biz_card_templace=?,biz_desc=?," +
                    "state=? where gid=?";
        }else{
            // Both statements take their 21 values in the same order, ending with gid, so the args
            // array built below fits either branch.
            sql = "replace into chat_group(name,creater,bulletin,type,descs,user_limit,config,update_time," +
                    "create_name,p_update_time,session_id,sub_type," +
                    "biz_type,biz_type_name,biz_type_name_en," +
                    "biz_id,biz_url,biz_card_templace,biz_desc," +
                    "state,gid) " +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        c.close();

        ChatGroupBizInfo biz = group.bizInfo;
        // A group without biz info still gets saved, using an empty ChatGroupBizInfo. The biz
        // columns then receive that object's defaults.
        if(biz == null) {
            biz = new ChatGroupBizInfo();
        }

        // An empty String_i18n stands in for a missing biz type name, so the getValue calls below
        // have an object to call.
        if(biz.bizTypeName == null) {
            biz.bizTypeName = new String_i18n();
        }

        // bizDesc is stored as JSON text. The map is wrapped in a JSONObject and serialized, and a
        // null map is stored as an empty string.
        String bizDesc = "";
        if(biz.bizDesc != null) {
            JSONObject jsonObj = new JSONObject(biz.bizDesc);
            bizDesc = jsonObj.toString();
        }

        // Enum ordinals are stored as ordinal()+1. Only the zh_cn and en biz type names are kept,
        // in biz_type_name and biz_type_name_en.
        Object[] args = new Object[]{
                group.name,group.createrID,group.bulletin,group.type.ordinal()+1,group.descs,
                group.userLimit,group.config,group.updateTime,
                group.createName,group.personUpdateTime,group.sessionID,group.groupSubType,
                biz.bizType,
                biz.bizTypeName.getValue(LanguageManager.Language.zh_cn),
                biz.bizTypeName.getValue(LanguageManager.Language.en),
                biz.bizId,biz.bizUrl,biz.cardTemplate,bizDesc,
                group.state,group.id};
        db.execSQL(sql, args);
    }

    /**
     * Maps the current cursor row to a ChatGroup, assuming this column order: gid, name, creater,
     * bulletin, type, descs, user_limit, config, update_time, m_update_time, create_name,
     * p_update_time, session_id, sub_type, then biz_type to biz_desc at 14 to 20, and state at 21.
     * It does not move the cursor.
     */
    private static ChatGroup buildChatGroupFromRS(Cursor c){
        ChatGroup g = new ChatGroup();
        int index = 0;
        g.id = c.getInt(index++);
        g.name = c.getString(index++);
        g.createrID = c.getInt(index++);
        g.bulletin= c.getString(index++);
        // The stored type is 1-based. For example, a stored 1 gives ChatGroupType.values()[0].
        g.type = ChatGroup.ChatGroupType.values()[c.getInt(index++) - 1];
        g.descs = c.getString(index++);
        g.userLimit = c.getInt(index++);
        g.config = c.getString(index++);
        g.updateTime = c.getLong(index++);
        g.memberUpdateTime = c.getLong(index++);
        g.createName = c.getString(index++);
        g.personUpdateTime = c.getLong(index++);
        g.sessionID = c.getInt(index++);
        g.groupSubType = c.getInt(index++);
        // After the sequential reads, index stands at 14. state is read by its fixed position 21
        // instead, skipping the seven biz columns.
        g.state = c.getInt(21);

        ChatGroupBizInfo bizInfo = new ChatGroupBizInfo();
        // Biz columns are only read for sub_type 1. Any other sub type gets an empty
        // ChatGroupBizInfo whose fields are left unset.
        if(g.groupSubType == 1) {
            bizInfo.bizType = c.getString(14);

            bizInfo.bizTypeName = String_i18n.newN18(c.getString(15),
                    c.getString(16), null);

            bizInfo.bizId = c.getString(17);
            bizInfo.bizUrl = c.getString(18);
            bizInfo.cardTemplate = c.getInt(19);

            String bizDescJson = c.getString(20);
            // An empty or unparsable biz_desc becomes an empty map, so callers of a sub_type 1
            // group get a non-null map in either case.
            if(!TextUtils.isEmpty(bizDescJson)) {
                try {
                    bizInfo.bizDesc = JSONParser.parse(bizDescJson);
                } catch (JSONException e) {
                    Log.e("===","",e);
                    bizInfo.bizDesc = new HashMap<>();
                }
            } else {
                bizInfo.bizDesc = new HashMap<>();
            }
        }

        g.bizInfo = bizInfo;

        return g;
    }

    public static List<ChatGroup> getChatGroupOrderByLastFileMessageTime() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only rows with type 1 and state 1 are returned. They are ordered by the create_time of
        // each group's newest group_file row. A group with no files gets NULL from the subquery,
        // and SQLite sorts NULL below any value, so those groups come last in this descending
        // order.
        String sql = "select * from chat_group t where type = 1 and state = 1 order by " +
                "(select create_time from group_file where group_id = t.gid order by create_time desc limit 1) desc";

        // select * is read by position in buildChatGroupFromRS, so the physical column order of
        // chat_group must match the list that helper expects.
        Cursor c = db.rawQuery(sql,null);
        ChatGroup g = null;
        List<ChatGroup> result = new ArrayList<ChatGroup>();
        while(c.moveToNext()){
            g = buildChatGroupFromRS(c);
            result.add(g);
        }
        c.close();
        return result;
    }

    /**
     * Looks up the active business group (sub_type 1, state 1) bound to the given biz type and id.
     * The first matching row is returned, or null if none matches.
     */
    public static ChatGroup getBizChatGroup(String bizType, String bizID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gid,name,creater,bulletin,type,descs,user_limit,config,update_time,"+
                "m_update_time,create_name,p_update_time,session_id,sub_type," +
                "biz_type,biz_type_name,biz_type_name_en," +
                "biz_id,biz_url,biz_card_templace,biz_desc,"+
                "state "+
                "from chat_group where sub_type=1 and state =1 and biz_type=? and biz_id=?";
        Cursor c = db.rawQuery(sql,new String[]{bizType, bizID});
        ChatGroup group = null;
        if(c.moveToNext()){
            group = buildChatGroupFromRS(c);
        }
        c.close();

        return group;
    }

    /**
     * Only a group with state 1 is returned. A group set to another state by setChatGroupState
     * yields null here, while getChatGroupAll still finds it.
     */
    public static ChatGroup getChatGroup(int groupID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gid,name,creater,bulletin,type,descs,user_limit,config,update_time,"+
                "m_update_time,create_name,p_update_time,session_id,sub_type," +
                "biz_type,biz_type_name,biz_type_name_en," +
                "biz_id,biz_url,biz_card_templace,biz_desc,"+
                "state "+
                "from chat_group where gid=? and state = 1 order by name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID)});
        ChatGroup group = null;
        if(c.moveToNext()){
            group = buildChatGroupFromRS(c);
        }
        c.close();

        return group;
    }

    /**
     * Returns the group whatever its state, or null if no row has that gid.
     */
    public static ChatGroup getChatGroupAll(int groupID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gid,name,creater,bulletin,type,descs,user_limit,config,update_time,"+
                "m_update_time,create_name,p_update_time,session_id,sub_type," +
                "biz_type,biz_type_name,biz_type_name_en," +
                "biz_id,biz_url,biz_card_templace,biz_desc,"+
                "state "+
                "from chat_group where gid=? order by name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID)});
        ChatGroup group = null;
        if(c.moveToNext()){
            group = buildChatGroupFromRS(c);
        }
        c.close();

        return group;
    }

    public static List<ChatGroup> getChatGroup(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gid,name,creater,bulletin,type,descs,user_limit,config,update_time,"+
                "m_update_time,create_name,p_update_time,session_id,sub_type," +
                "biz_type,biz_type_name,biz_type_name_en," +
                "biz_id,biz_url,biz_card_templace,biz_desc,"+
                "state "+
                "from chat_group where type=? and state = 1 order by name";
        // The bound type is GROUP.ordinal()+1, matching the encoding used by saveChatGroup. The
        // results are active groups sorted by name.
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(ChatGroup.ChatGroupType.GROUP.ordinal() + 1)});
        ChatGroup g = null;
        List<ChatGroup> result = new ArrayList<ChatGroup>();
        while(c.moveToNext()){
            g = buildChatGroupFromRS(c);
            result.add(g);
        }
        c.close();
        return result;
    }

    /**
     * Returns only active discussion groups whose gid appears in favorite_chat_group, that is,
     * ones saved with setChatGroupSave2Cantacts(id, true).
     */
    public static List<ChatGroup> getChatDiscussGroup(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gid,name,creater,bulletin,type,descs,user_limit,config,update_time,"+
                "m_update_time,create_name,p_update_time,session_id,sub_type," +
                "biz_type,biz_type_name,biz_type_name_en," +
                "biz_id,biz_url,biz_card_templace,biz_desc,"+
                "state "+
                "from chat_group where type=? and state = 1 and gid in (select group_id from favorite_chat_group) order by name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(ChatGroup.ChatGroupType.DISCUSS.ordinal() + 1)});
        ChatGroup g = null;
        List<ChatGroup> result = new ArrayList<ChatGroup>();
        while(c.moveToNext()){
            g = buildChatGroupFromRS(c);
            result.add(g);
        }
        c.close();
        return result;
    }

    /**
     * Returns true when the group id has at least one row in favorite_chat_group.
     */
    public static boolean isFavoriteChatGroup(int groupID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select 1 from favorite_chat_group where group_id = ?";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID)});
        boolean isExists = false;
        if(c.moveToNext()){
            isExists = true;
        }
        c.close();
        return isExists;
    }

    /**
     * Members come sorted by first letter, then name. type and role are stored 1-based, so a
     * stored 0 or any value past the enum size would throw ArrayIndexOutOfBoundsException.
     */
    public static List<ChatGroupMember> getChatGroupMember(int groupID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select member_id,type,name,first_letter,role,update_time,name_en,name_tc from chat_group_member where group_id=? order by first_letter,name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID)});
        List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
        while(c.moveToNext()){
            ChatGroupMember m = new ChatGroupMember();
            m.groupID = groupID;
            m.memberID = c.getInt(0);
            m.type = ChatGroupMember.ChatGroupMemberType.values()[c.getInt(1) - 1];
            m.name = c.getString(2);
            m.firstLetter = c.getString(3);
            m.role = ChatGroupMember.ChatGroupMemberRole.values()[c.getInt(4) - 1];
            m.updateTime = c.getLong(5);
            // The name column doubles as the zh_cn value. name_en and name_tc supply the en and
            // zh_hk values.
            String_i18n nameX = new String_i18n();
            nameX.setValue(LanguageManager.Language.zh_cn, c.getString(2));
            nameX.setValue(LanguageManager.Language.en, c.getString(6));
            nameX.setValue(LanguageManager.Language.zh_hk, c.getString(7));
            m.setName_i18n(nameX);
            list.add(m);
        }
        c.close();
        return list;
    }

    /**
     * The keyword is wrapped in % wildcards. It then matches anywhere in the person's name, first
     * letter, full spelling or short spelling.
     */
    public static List<ChatGroupMember> getChatGroupMemberForSearch(int groupID,String keyWord){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        keyWord = "%"+keyWord+"%";
		// The join keeps only chat_group_person rows that are also type 1 rows in
		// chat_group_member for the same group and id.
		String sql = "select p.* from chat_group_person p,chat_group_member m where p.group_id=? and m.group_id=? and p.group_id=m.group_id and p.person_id=m.member_id and m.type=1 and (p.name like ? or p.first_letter like ? or p.full_spell like ? or p.short_spell like ?) order by p.first_letter,p.name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID),String.valueOf(groupID),keyWord,keyWord,keyWord,keyWord});
        List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
        while(c.moveToNext()){
            ChatGroupMember m = new ChatGroupMember();
            // Columns of chat_group_person are read by position through p.*. Positions 0 to 5 are
            // taken as group id, person id, name, English name, Traditional Chinese name and first
            // letter.
            m.groupID = c.getInt(0);
            m.memberID = c.getInt(1);
            // values()[0] is the type that is stored as 1, matching the m.type=1 filter above.
            m.type = ChatGroupMember.ChatGroupMemberType.values()[0];
            m.name = c.getString(2);
            m.firstLetter = c.getString(5);
            // The role comes from column 10 of chat_group_person and is used directly as the enum
            // index, without the minus one applied to chat_group_member rows.
            m.role = ChatGroupMember.ChatGroupMemberRole.values()[c.getInt(10)];
            String_i18n nameX = new String_i18n();
            nameX.setValue(LanguageManager.Language.zh_cn, c.getString(2));
            nameX.setValue(LanguageManager.Language.en, c.getString(3));
            nameX.setValue(LanguageManager.Language.zh_hk, c.getString(4));
            m.setName_i18n(nameX);
            list.add(m);
        }
        c.close();
        return list;
    }

    public static ChatGroupMember getSingleChatGroupMember(int groupID, int userId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Member type is not part of the filter. If the same member id exists under several types,
        // the first row in first_letter, name order is returned. Returns null when there is no
        // match.
        String sql = "select member_id,type,name,first_letter,role,update_time ,name_en,name_tc from chat_group_member where group_id=? and member_id=? order by first_letter,name";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(groupID), String.valueOf(userId)});
        ChatGroupMember m = null;
        if(c.moveToNext()){
            m = new ChatGroupMember();
            m.groupID = groupID;
            m.memberID = c.getInt(0);
            m.type = ChatGroupMember.ChatGroupMemberType.values()[c.getInt(1) - 1];
            m.name = c.getString(2);
            m.firstLetter = c.getString(3);
            m.role = ChatGroupMember.ChatGroupMemberRole.values()[c.getInt(4) - 1];
            m.updateTime = c.getLong(5);
            String_i18n nameX = new String_i18n();
            nameX.setValue(LanguageManager.Language.zh_cn, c.getString(2));
            nameX.setValue(LanguageManager.Language.en, c.getString(6));
            nameX.setValue(LanguageManager.Language.zh_hk, c.getString(7));
            m.setName_i18n(nameX);
        }
        c.close();
        return m;
    }

    /**
     * m_update_time records when the group's member list was last synced. saveChatGroup never
     * writes it, so this is its only setter here.
     */
    public static void saveChatGroupMemberLastUpdate(int groupID,long lastUpdate){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql ="update chat_group set m_update_time=? where gid=?";
        db.execSQL(sql,new Object[]{lastUpdate,groupID});
    }

    /**
     * false deletes the favorite row. true first checks for an existing row, so at most one row
     * per group is ever added by this method.
     */
    public static void setChatGroupSave2Cantacts(int groupID,boolean isSave2Contacts){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql;
        if(!isSave2Contacts){
            sql = "delete from favorite_chat_group where group_id=?";
            db.execSQL(sql, new Object[]{groupID});
        }else{
            sql = "select 1 from favorite_chat_group where group_id=?";
            boolean isExists = false;
            String[] params = new String[]{String.valueOf(groupID)};
            Cursor c = db.rawQuery(sql,params);
            if(c.moveToFirst()){
                isExists = true;
            }
            c.close();

            if(!isExists){
                sql = "insert into favorite_chat_group(group_id) values(?)";
                db.execSQL(sql,new Object[]{groupID});
            }
        }
    }

    public static void modifyChatGroupName(int groupID,String name){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update chat_group set name=? where gid=?";
        Object[] sqlArgs = new Object[2];
        sqlArgs[0] = name;
        sqlArgs[1] = groupID;
        db.execSQL(sql,sqlArgs);
    }

    public static void modifyChatGroupDesc(int groupID,String desc){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update chat_group set descs=? where gid=?";
        Object[] sqlArgs = new Object[2];
        sqlArgs[0] = desc;
        sqlArgs[1] = groupID;
        db.execSQL(sql,sqlArgs);
    }

    public static void modifyChatGroupBulletin(int groupID,String bulletin){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update chat_group set bulletin=? where gid=?";
        Object[] sqlArgs = new Object[2];
        sqlArgs[0] = bulletin;
        sqlArgs[1] = groupID;
        db.execSQL(sql,sqlArgs);
    }

    public static void modifyChatGroupConfig(int groupID,String config){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update chat_group set config=? where gid=?";
        Object[] sqlArgs = new Object[2];
        sqlArgs[0] = config;
        sqlArgs[1] = groupID;
        db.execSQL(sql,sqlArgs);
    }

    /**
     * Writes p_update_time, the version of the group's person list, without touching any other
     * column.
     */
    public static void updateChatGroupPersonVersion(int groupId, long ver){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("p_update_time",ver);
        db.update("chat_group",cv,"gid=?",new String[]{""+groupId});
    }


    /**
     * Reads filter on state = 1, so any other value hides the group from those queries.
     * getChatGroupAll is the exception and still returns it.
     */
    public static void setChatGroupState(int groupId, int state){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("state",state);
        db.update("chat_group",cv,"gid=?",new String[]{""+groupId});
    }

    /**
     * Returns the ids of groups where this person is among the first four entries of
     * chat_group_person for that group, when entries are sorted by first letter and then name.
     */
    public static List<Integer> getMemberInDiscussGroup(int memberID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select gp.group_id from chat_group_person gp where gp.person_id =?" +
                " and gp.person_id in("+
                    "select p.person_id from chat_group_person p where p.group_id = gp.group_id order by p.first_letter,p.name limit 4" +
                ")";
        Cursor c = db.rawQuery(sql,new String[]{""+memberID});
        List<Integer> groupIDList = new ArrayList<Integer>();
        while(c.moveToNext()){
            int groupID = c.getInt(0);
            groupIDList.add(groupID);
        }
        c.close();
        return groupIDList;
    }

    /**
     * Searches groups of one type by group name (result 1) and by member name (result 2), and
     * returns at most count entries. It fetches up to count*2 rows, because some rows are dropped
     * as duplicates.
     */
    public static List<ChatGroupSearchVO> searchGroup(String keyword,ChatGroup.ChatGroupType type, int count){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        String name_field;
        // Member names are matched against the name column for zh_cn and against name_en for every
        // other language. The column name is inserted into the SQL text because a placeholder
        // cannot stand for a column name.
        if(currLanguage == LanguageManager.Language.zh_cn){
            name_field = "name";
        }else{
            name_field = "name_en";
        }
        // Both halves pull the group's last_active_time from chat_session. Ordering by lastMsgTime
        // desc, then name, then result places a group's name match directly before its member
        // match.
        String sql = "select * from (" +
                "select DISTINCT c.gid,c.name,1 as result,(select s.last_active_time from chat_session s where s.session_type=? and s.type_id = c.gid) as lastMsgTime,'' as member_name from chat_group c where c.type=? and state=1 and c.name like ? " +
                "union " +
                "select DISTINCT c.gid,c.name,2 as result, " +
                " (select s.last_active_time from chat_session s where s.session_type=? and s.type_id = c.gid) as lastMsgTime, " +
                " (select mm."+name_field+" from chat_group_person mm where mm.group_id=m.group_id and mm."+name_field+" like ? limit 1) as member_name " +
                " from chat_group_person m,chat_group c where m.group_id=c.gid and c.type=? and state=1 and m."+name_field+" like ?" +
                ") cg order by cg.lastMsgTime desc,cg.name,result limit "+count*2;
        keyword = "%"+keyword+"%";
        String groupType = String.valueOf(type.ordinal() + 1);
        // The group type is bound as ordinal()+1, but the session type is bound as the plain
        // EMessageSessionType ordinal. GROUP maps to Group, and any other type maps to Discuss.
        String sessionType = String.valueOf((type == ChatGroup.ChatGroupType.GROUP) ? EMessageSessionType.Group.ordinal() : EMessageSessionType.Discuss.ordinal());
        // The seven arguments follow the placeholder order in the SQL: session type, group type,
        // keyword, session type, keyword, group type, keyword.
        Cursor c = db.rawQuery(sql,new String[]{
                sessionType,
                groupType,keyword,
                sessionType,
                keyword,
                groupType,keyword,
        });
        List<ChatGroupSearchVO> result = new ArrayList<ChatGroupSearchVO>();
        // lastType1GroupID holds the last group that matched by name, with 0 meaning none yet. For
        // example, the rows (7, 1) and (7, 2) arrive adjacent: the first sets it to 7, and the
        // second is skipped.
        int lastType1GroupID = 0;
        ChatGroupSearchVO s = null;
        int groupID;
        int resultType;
        int matchCount=0;
        while(c.moveToNext()) {
            groupID = c.getInt(0);
            resultType = c.getInt(2);
            // skip a member match for a group already matched by name
            if(lastType1GroupID != 0){
                if(lastType1GroupID == groupID && resultType == 2){
                    continue;
                }
            }
            s = new ChatGroupSearchVO();
            s.setGroupID(groupID);
            // A member match has member_name filled with the first matching member's name. A name
            // match has an empty string there.
            s.setMatchGroupName(resultType == 1);
            s.setGroupName(c.getString(1));
            s.setMatchMemberName(c.getString(4));
            result.add(s);
            if(resultType == 1){
                lastType1GroupID = groupID;
            }
            matchCount++;
            // Only added entries count toward the limit. With count 3, the loop stops after the
            // third kept row, even if rows were skipped before it.
            if(matchCount >= count){
                break;
            }
        }
        c.close();
        return result;
    }
}
