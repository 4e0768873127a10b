/*
 * Reads and writes the contact directory in two SQLite databases that DBHelper returns by name.
 * "portalcommon" holds departments, department membership, persons, person icons, department
 * categories and the type 9 data version. "portaluser" holds the visible-department list, favorite
 * persons, nicknames and the type 3 and 4 version rows. Each static method opens its database,
 * runs a query or write, and converts rows through the shared bulid...FromRS mappers or fills
 * ContentValues through the build...CV helpers. Most insert paths check whether a row exists and
 * then either insert or delegate to the matching update method. Local person search and department
 * listing also read ConfigManager switches and ContactModule visibility to decide which rows are
 * returned.
 */
package com.lorretec.eweixin.portal.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;
import KK.EState;
import KK.EUserSex;
import KK.EVirtualFlag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人模块数据DAO
 */
public class ContactDAO {

    /**
     * Table names used by every query below. contacts_data_version exists in both databases: type
     * 9 is kept in "portalcommon", types 3 and 4 in "portaluser".
     */
    public static final String TABLE_NAME_DEPARTMENT = "department";
    public static final String TABLE_NAME_DEPARTMENT_MEMBER = "department_member2";
    public static final String TABLE_NAME_PERSON = "person";
    public static final String TABLE_NAME_FAVORITE_PERSON = "favorite_person";
    public static final String TABLE_NAME_PERSON_ICON = "person_icon";
    public static final String TABLE_NAME_DEPARTMENT_VISIBLE = "department_visible";
    public static final String TABLE_NAME_CONTACTS_DATA_VERSION = "contacts_data_version";
    public static final String TABLE_NAME_NICK_NAME = "nick_name";
    public static final String TABLE_NAME_DEPARTMENT_CATEGORY="department_category";



    /**
     * Each ID is inserted only if isDeptVisibleExist finds no row for it yet, so an ID repeated in
     * the array is stored once. An empty array writes nothing.
     */
    public static void insertDeptVisible(int[] departmentIDList)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        for(int departmentID : departmentIDList) {
            ContentValues cv = new ContentValues();
            cv.put("did", departmentID);
            boolean existFlag=isDeptVisibleExist(departmentID);
            if(!existFlag)
                db.insertOrThrow(TABLE_NAME_DEPARTMENT_VISIBLE, null, cv);
        }
    }
    /**
     * A null where clause makes delete remove every row of the visible-department table.
     */
    public static void deleteAllDeptVisible()
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        db.delete(TABLE_NAME_DEPARTMENT_VISIBLE, null, null);
    }
    /**
     * True as soon as the query returns one row for the department, so duplicate rows still give a
     * single true.
     */
    public static boolean isDeptVisibleExist(int departmentID)
    {
        boolean existFlag=false;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=null;
        cursor=db.query(TABLE_NAME_DEPARTMENT_VISIBLE, null, "did="+departmentID, null, null, null, null);
        if(cursor.moveToNext())
            existFlag=true;

        cursor.close();
        return existFlag;
    }
    /**
     * Looks up a membership row linking the current user from UserManager to the department. Only
     * the presence of a row decides the result, so the ordering clause has no effect here.
     */
    public static boolean isMyDept(int departmentID)
    {
        boolean existFlag;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        int personID = UserManager.getInstance().getCurrUserID();
        Cursor cursor = db.query(TABLE_NAME_DEPARTMENT_MEMBER, null, "member_id=? and did=?", new String[]{""+personID,""+departmentID},null,null, "is_default,sort_id desc");
        existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }
    /**
     * No order is requested, so the IDs come back in whatever order SQLite returns them. The list
     * is empty when nothing has been stored.
     */
    public static List<Integer> getDeptVisible()
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT_VISIBLE, null, null, null, null, null, null);
        List<Integer> result=new ArrayList<Integer>();
        while(cursor.moveToNext())
        {
            int did = cursor.getInt(cursor.getColumnIndex("did"));
            result.add(did);
        }
        cursor.close();
        return result;
    }

    /**
     * replace deletes any row that conflicts on the table's unique constraints and then inserts,
     * so a repeated save overwrites the previous membership instead of failing.
     */
    public static void saveDeptMember(DeptMember member)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=buildDeptMemberCVFromObj(member);
        db.replace(TABLE_NAME_DEPARTMENT_MEMBER,null,cv);
    }
    public static void deleteDeptMember(int departmentID,int memberID,int memberType)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Removes every membership row of this member in this department. The memberType argument
        // does not take part in the where clause.
        db.delete(TABLE_NAME_DEPARTMENT_MEMBER,"did="+departmentID+" and member_id="+memberID,null);
    }
    private static ContentValues buildDeptMemberCVFromObj(DeptMember member)
    {
        ContentValues cv=new ContentValues();
        cv.put("did", member.departmentID);
        cv.put("member_id", member.memberID);
        cv.put("sort_id", member.sortID);
        // The flag is stored as 1 for default and 2 otherwise, never 0. The is_default ascending
        // orderings below therefore list default memberships first, and getDepartMembers treats
        // only 1 as true.
        cv.put("is_default", member.isDefault ? 1 : 2);
        cv.put("last_time", member.lastUpdate);
        return cv;
    }

    //////////////////////////联系人数据版本接口开始////////////////

    public static long getContactDataVersion()
    {
        long version=0;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Returns the timestamp of the type 9 row, or 0 when no such row exists yet.
        Cursor cursor=db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=9", null, null, null, null);
        if(cursor.moveToNext())
        {
           version=cursor.getLong(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        return version;
    }
    public static void updateContactDataVersion(long newVersion)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("timestamp", newVersion);
        cv.put("type", 9);
        // replace includes type 9 in the values, so the row is created when it is missing. The
        // type 3 and type 4 updaters below only run update.
        db.replace(TABLE_NAME_CONTACTS_DATA_VERSION, null, cv);

    }
    public static int getUserDepartmentVersion()
    {
        int version=0;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        // Stored as a long but read with getInt. Returns 0 when the type 4 row is absent.
        Cursor cursor=db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=4", null, null, null, null);
        if(cursor.moveToNext())
        {
            version=cursor.getInt(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        return version;
    }
    public static void updateUserDepartmentVersion(long newVersion)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        ContentValues cv=new ContentValues();
        cv.put("timestamp", newVersion);
        // Only updates. If no type 4 row exists nothing is written, and getUserDepartmentVersion
        // keeps returning 0.
        db.update(TABLE_NAME_CONTACTS_DATA_VERSION, cv, "type=4",null);
    }
    public static int getFavoritePersonVersion()
    {
        int version=0;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        // Same pattern as the type 4 version, for the favorite-person version of type 3,
        // defaulting to 0.
        Cursor cursor=db.query(TABLE_NAME_CONTACTS_DATA_VERSION, null, "type=3", null, null, null, null);
        if(cursor.moveToNext())
        {
            version=cursor.getInt(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        return version;
    }
    public static void updateFavoritePersonVersion(long newVersion)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        ContentValues cv=new ContentValues();
        cv.put("timestamp", newVersion);
        // Update only, like the type 4 writer: a missing type 3 row stays missing.
        db.update(TABLE_NAME_CONTACTS_DATA_VERSION, cv, "type=3",null);
    }
    //////////////////////////联系人数据版本接口结束////////////////
    /////////////////////////部门功能接口开始/////////////
    public static void updateDeptMLastUpdate(int deptId,long mLastUpdate)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("m_last_update", mLastUpdate);
        // Writes the cached member-update time onto the department row. No row is created for an
        // unknown did.
        db.update(TABLE_NAME_DEPARTMENT, cv, "did="+deptId, null);
    }
    /**
     * Returns the department's cached m_last_update. When that is 0, it derives the value from the
     * newest last_time among its membership rows and caches it. Example: m_last_update 0 and
     * members with last_time 100 and 250 gives 250, which is written back so the next call reads
     * it directly.
     */
    public static long getDeptMLastUpdate(int deptId)
    {
        long mLastUpdate=0;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT, null, "did="+deptId, null, null, null, null);
        if(cursor.moveToNext())
        {
          mLastUpdate=cursor.getInt(cursor.getColumnIndex("m_last_update"));
        }
        cursor.close();
        if(mLastUpdate==0)
        {
            String sql="select max(last_time) from "+TABLE_NAME_DEPARTMENT_MEMBER+" where did="+deptId;
            Cursor cursor2=db.rawQuery(sql, null);
            // max() always yields one row, holding NULL when the department has no members. The
            // value is written back only when it is positive.
            if(cursor2.moveToNext())
                mLastUpdate=cursor2.getInt(0);
            cursor2.close();
            if(mLastUpdate>0)
                updateDeptMLastUpdate(deptId, mLastUpdate);
        }
        return mLastUpdate;
    }
    /**
     * Children of parentId sorted by sort_id descending, then by the name column of the current
     * language. English uses ename, zh_hk uses name_zh_hk, and zh_cn or any other language uses
     * name. Example: siblings with sort_id 5 and 5 and 9 list the 9 first, then the two 5s
     * alphabetically.
     */
    public static List<DeptInfo> getDeptInfoByParentId(int parentId)
    {
        List<DeptInfo> list=new ArrayList<DeptInfo>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        String name_columnname="name";
        Language currLang=LanguageManager.getInstance().getCurrLanguage();
        if(currLang==Language.en)
            name_columnname="ename";
        else if(currLang==Language.zh_cn)
            name_columnname="name";
        else if(currLang==Language.zh_hk)
            name_columnname="name_zh_hk";

        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT, null, "parent_id="+parentId, null, null, null, "sort_id desc, "+name_columnname+" asc");
        while(cursor.moveToNext())
        {
            DeptInfo deptInfo=bulidDeptInfoObjFromRS(cursor);
            list.add(deptInfo);
        }
        cursor.close();
        return list;
    }
    public static DeptInfo getDeptInfoById(int deptId)
    {
        // Returns null when no department row has this did, which callers such as
        // getPersonDeptInfos and getOrgListUnderOneDept must handle.
        DeptInfo deptInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT, null, "did="+deptId, null, null, null, null);
        if(cursor.moveToNext())
        {
          deptInfo=bulidDeptInfoObjFromRS(cursor);
        }
        cursor.close();
        return deptInfo;
    }
    /**
     * 获取人员所在的部门ID,用户可能存在多部门，有可能返回多个部门ID
     */
    public static List<Integer> getPersonDepts(int personID)
    {
        List<Integer> infoList=new ArrayList<>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Orders memberships with is_default ascending, so value 1 (default) comes before 2, then
        // by sort_id descending. When a default membership is flagged, it becomes the first
        // element.
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT_MEMBER,null,"member_id=?", new String[]{""+personID},null,null, "is_default,sort_id desc");
        while(cursor.moveToNext()){
            infoList.add(cursor.getInt(cursor.getColumnIndex("did")));

        }
        cursor.close();
        return infoList;
    }
    /**
     * Same membership order as getPersonDepts, but runs one getDeptInfoById lookup per row. A
     * membership whose department row is missing adds a null element.
     */
    public static List<DeptInfo> getPersonDeptInfos(int personID)
    {
        List<DeptInfo> infoList=new ArrayList<>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT_MEMBER,null,"member_id=?", new String[]{""+personID},null,null, "is_default,sort_id desc");
        while(cursor.moveToNext()){
            int did = cursor.getInt(cursor.getColumnIndex("did"));
            DeptInfo deptInfo = getDeptInfoById(did);
            infoList.add(deptInfo);
        }
        cursor.close();
        return infoList;
    }
    /**
     * Returns real_id when it is positive, otherwise the given ID, including when the department
     * row is missing. Example: did 12 with real_id 40 returns 40; real_id 0 returns 12; an unknown
     * did 0 returns 0.
     */
    public static int getDeptRealId(int departmentID)
    {
        int realId=-1;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT,null,"did="+departmentID,null,null,null,null);
        if(cursor.moveToNext()){
            realId=cursor.getInt(cursor.getColumnIndex("real_id"));
        }
        cursor.close();
        if(realId<=0)
            realId=departmentID;
        return realId;
    }
    public static List<DeptInfo> getDeptListByName(String name)
    {
        List<DeptInfo> list=new ArrayList<DeptInfo>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // The name is wrapped in % for a substring match on name and ename only, not name_zh_hk.
        // Any % or _ in the input act as LIKE wildcards, and an empty name matches every
        // department with a non-null name or ename.
        String pattern="%"+name+"%";
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT, null, "name like ? or ename like ?", new String[]{pattern, pattern}, null, null, null);
        while(cursor.moveToNext())
        {
            DeptInfo deptInfo=bulidDeptInfoObjFromRS(cursor);
            list.add(deptInfo);
        }
        cursor.close();
        return list;
    }
    /**
     * Maps the current row of a department query onto DeptInfo by column name, so the cursor must
     * include every column read here, as the select-all queries above provide.
     */
    public static DeptInfo bulidDeptInfoObjFromRS(Cursor cursor)
    {
        DeptInfo info=new DeptInfo();
        info.departmentID=cursor.getInt(cursor.getColumnIndex("did"));
        String_i18n departmentName_i18n=new String_i18n();
        departmentName_i18n.setValue(Language.en, cursor.getString(cursor.getColumnIndex("ename")));
        departmentName_i18n.setValue(Language.zh_cn, cursor.getString(cursor.getColumnIndex("name")));
        departmentName_i18n.setValue(Language.zh_hk,cursor.getString(cursor.getColumnIndex("name_zh_hk")));
        info.setDepartmentName_i18n(departmentName_i18n);
        info.parentID=cursor.getInt(cursor.getColumnIndex("parent_id"));
        info.sortID=cursor.getInt(cursor.getColumnIndex("sort_id"));
        // type and child_inherit are stored 1-based. 0 leaves the field unset, and a value n
        // selects the enum constant with ordinal n-1; for example type 2 gives
        // EVirtualFlag.values()[1].
        if(cursor.getInt(cursor.getColumnIndex("type"))>0)
          info.typeFlag=EVirtualFlag.values()[cursor.getInt(cursor.getColumnIndex("type"))-1];
        info.realID=cursor.getInt(cursor.getColumnIndex("real_id"));
        if(cursor.getInt(cursor.getColumnIndex("child_inherit"))>0)
            info.childInherit=EState.values()[cursor.getInt(cursor.getColumnIndex("child_inherit"))-1];
        info.sLastUpdate=cursor.getInt(cursor.getColumnIndex("s_last_update"));
        info.mLastUpdate=cursor.getInt(cursor.getColumnIndex("m_last_update"));
        info.layerID=cursor.getString(cursor.getColumnIndex("layer_id"));
        info.memberCount=cursor.getInt(cursor.getColumnIndex("member_count"));
        info.categoryID=cursor.getString(cursor.getColumnIndex("category_id"));
        // The department kind is read from the column spelled "detp_type", the same spelling the
        // searches below filter on.
        info.deptType=cursor.getInt(cursor.getColumnIndex("detp_type"));
        info.level=cursor.getInt(cursor.getColumnIndex("level"));
        info.deptPath=cursor.getString(cursor.getColumnIndex("path"));
        //add DepartAddress
        String addressJson=cursor.getString(cursor.getColumnIndex("address"));
        // The address column holds a JSON array of objects whose addr, longitude, latitude and
        // optional altitude entries are strings.
        if(!TextUtils.isEmpty(addressJson))
        {
            try {
                // Any failure in parsing, casting or converting the numbers is swallowed. Because
                // the array is assigned to info.address only after every entry succeeds, the field
                // stays unset rather than partly filled.
                Object[] locations=(Object[]) JSONParser.parse2(addressJson);
                if(locations!=null&&locations.length>0)
                {
                    DeptAddress[] addresses=new DeptAddress[locations.length];
                    for(int i=0;i<locations.length;i++)
                    {
                        Map<String,Object> loc=(Map<String, Object>) locations[i];
                        DeptAddress address=new DeptAddress();
                        address.name=(String)loc.get("addr");
                        String longStr=(String)loc.get("longitude");
                        address.longitude=Double.parseDouble(longStr);
                        String latiStr=(String)loc.get("latitude");
                        address.latitude=Double.parseDouble(latiStr);
                        String altStr=(String)loc.get("altitude");
                        if(altStr!=null)
                            address.altitude=Double.parseDouble(altStr);
                        addresses[i]=address;
                    }
                    info.address=addresses;
                }
            }catch (Exception e)
            {

            }
        }
        return info;
    }
    public static String getRootID()
    {
        String rootId="";
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Takes the first column of the first department whose parent_id is 0, as a string. It
        // depends on the table's column order and returns "" when no root exists; with several
        // roots, which one comes first is not specified.
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT,null,"parent_id=0",null,null,null,null);
        if(cursor.moveToNext()){
            rootId=cursor.getString(0);
        }
        cursor.close();
        return rootId;
    }

/////////////////////////联系人个人功能接口开始/////////////
    public static void insertPersonInfo(int userID,int departmentID,String userName,String userNameEn,String position,String positionEn,long lastUpdate)
    {
        // Initials are computed from the Chinese name but are stored only when a new row is
        // inserted.
        String firstLetter= ChineseUtil.getAllFirstLetter(userName);
        boolean existFlag=isPersonInfoExist(userID);
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("pid", userID);
        cv.put("name",userName);
        cv.put("ename",userNameEn);
        cv.put("position", position);
        cv.put("positionEn", positionEn);
        cv.put("department_id", departmentID);
        cv.put("s_last_update", lastUpdate);
        cv.put("user_state",0);
        // A new row gets pid, department_id, short_spell and user_state 0. An existing row keeps
        // its pid, department_id and short_spell, while names, positions and s_last_update are
        // overwritten and user_state is reset to 0.
        if(!existFlag) {
            cv.put("short_spell", firstLetter);
            db.insertOrThrow(TABLE_NAME_PERSON, null, cv);
        }else
        {
            cv.remove("pid");
            cv.remove("department_id");
            cv.put("s_last_update", lastUpdate);
            db.update(TABLE_NAME_PERSON, cv, "pid="+userID, null);
        }
    }
    /**
     * Inserts the full row for an unknown person. For a known one it writes only the subset in
     * updatePersonInfoAfterSearch.
     */
    public static void insertPersonInfoAfterSearch(PersonInfo info)
    {
        boolean existFlag=isPersonInfoExist(info.userID);
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        if(!existFlag) {
            ContentValues cv=buildPersonInfoCVFromObj(info);
            db.insertOrThrow(TABLE_NAME_PERSON, null, cv);
        }else
        {
            updatePersonInfoAfterSearch(info);
        }
    }
    /**
     * Updates a chosen subset of columns. source, source_id, positionEn, positionDesc, region,
     * birthday, user_state, job_number and alias_name keep their stored values, and sex is written
     * only when non-null so a null keeps the old value.
     */
    public static void updatePersonInfoAfterSearch(PersonInfo info)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("login_name", info.loginName);
        cv.put("name", info.userName);
        cv.put("ename", info.eName);
        cv.put("department_id", info.departmentID);
        cv.put("position", info.position);
        if(info.sex!=null)
            cv.put("sex", info.sex.ordinal()+1);
        cv.put("full_spell", info.fullSpell);
        cv.put("short_spell", info.shortSpell);
        cv.put("phone", info.phone_all);
        cv.put("telephone", info.telephone);
        cv.put("short_no", info.shortNo);
        cv.put("email", info.email);
        cv.put("user_level", info.userLevel);
        cv.put("signature", info.signature);
        cv.put("s_last_update", info.sLastUpdate);
        cv.put("c_last_update", info.cLastUpdate);

        db.update(TABLE_NAME_PERSON, cv, "pid=" + info.userID, null);
    }
    /**
     * Full insert for a new person, otherwise a full overwrite through updatePersonInfo.
     */
    public static void insertPersonInfo(PersonInfo info)
    {
        boolean existFlag=isPersonInfoExist(info.userID);
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        if(!existFlag) {
            ContentValues cv=buildPersonInfoCVFromObj(info);
            db.insertOrThrow(TABLE_NAME_PERSON, null, cv);
        }else
        {
            updatePersonInfo(info);
        }
    }
    public static void updatePersonInfo(PersonInfo info)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Writes every column from buildPersonInfoCVFromObj except pid, which serves as the key. A
        // null sex or userState is left out of the values, so those stored columns keep their old
        // contents.
        ContentValues cv=buildPersonInfoCVFromObj(info);
        cv.remove("pid");
        db.update(TABLE_NAME_PERSON, cv, "pid=" + info.userID, null);
    }
    public static void updatePersonState(int userID,EState state)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        // Unlike sex, user_state is stored as the plain 0-based ordinal. searchPersonLocal filters
        // on user_state=0, so only persons in the first EState constant are found by local search.
        cv.put("user_state", state.ordinal());

        db.update(TABLE_NAME_PERSON, cv, "pid="+userID, null);
    }
    public static boolean isPersonInfoExist(int userID)
    {
        boolean existFlag=false;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=null;
        // True when at least one person row has this pid.
        cursor=db.query(TABLE_NAME_PERSON, null, "pid="+userID, null, null, null, null);
        if(cursor.moveToNext())
            existFlag=true;

        cursor.close();
        return existFlag;
    }
    /**
     * Also sets firstLetter to the first character of shortSpell when shortSpell is non-empty. The
     * other person getters leave firstLetter unset. Returns null when no row matches.
     */
    public static PersonInfo getPersonInfoById(int personId)
    {
        PersonInfo personInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "pid="+personId, null, null, null, null);
        if(cursor.moveToNext())
            personInfo=bulidPersonInfoObjFromRS(cursor);
        if(personInfo!=null)
        {
            if(personInfo.shortSpell!=null&&!"".equals(personInfo.shortSpell)&&personInfo.shortSpell.length()>0)
               personInfo.firstLetter=personInfo.shortSpell.substring(0,1);
        }

        cursor.close();
        return personInfo;
    }
    public static PersonInfo getPersonByName(String name)
    {
        PersonInfo personInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Exact match on name. With several matching rows only the first is returned, and null
        // when none match.
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "name=?", new String[]{name}, null, null, null);
        if(cursor.moveToNext())
            personInfo=bulidPersonInfoObjFromRS(cursor);

        cursor.close();
        return personInfo;
    }
    public static PersonInfo getPersonByLoginName(String loginName)
    {
        PersonInfo personInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Exact match on login name; first row wins and null means no match.
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "login_name=?", new String[]{loginName}, null, null, null);
        if(cursor.moveToNext())
            personInfo=bulidPersonInfoObjFromRS(cursor);

        cursor.close();
        return personInfo;
    }
    public static PersonInfo getPersonByEmail(String email)
    {
        PersonInfo personInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Exact match on email; first row wins and null means no match.
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "email=?", new String[]{email}, null, null, null);
        if(cursor.moveToNext())
            personInfo=bulidPersonInfoObjFromRS(cursor);

        cursor.close();
        return personInfo;
    }
    public static String getPersonNameById(int personId)
    {
        // Returns "" when the pid is unknown; a stored null name is returned as null.
        String name="";
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "pid="+personId, null, null, null, null);
        if(cursor.moveToNext())
            name=cursor.getString(cursor.getColumnIndex("name"));
        cursor.close();
        return name;
    }

    /**
     * Converts a PersonInfo into person-table values. Enum fields are omitted when null, so on
     * insert those columns take their table defaults. sex is stored as ordinal plus one and
     * user_state as the ordinal itself.
     */
    public static ContentValues buildPersonInfoCVFromObj(PersonInfo info)
    {
        ContentValues cv=new ContentValues();
        cv.put("pid", info.userID);
        cv.put("name", info.userName);
        cv.put("ename", info.eName);
        cv.put("signature", info.signature);
        cv.put("department_id", info.departmentID);
        cv.put("s_last_update", info.sLastUpdate);
        cv.put("full_spell", info.fullSpell);
        cv.put("short_spell", info.shortSpell);
        cv.put("source", info.source);
        cv.put("source_id", info.sourceID);
        cv.put("email", info.email);
        cv.put("phone", info.phone_all);
        cv.put("telephone", info.telephone);
        if(info.sex!=null)
          cv.put("sex", info.sex.ordinal()+1);
        cv.put("position", info.position);
        cv.put("positionEn", info.positionEn);
        cv.put("positionDesc", info.positionDesc);
        cv.put("short_no", info.shortNo);
        cv.put("region", info.region);
        cv.put("birthday", info.birthday);
        cv.put("user_level", info.userLevel);
        cv.put("c_last_update", info.cLastUpdate);
        if(info.userState!=null)
            cv.put("user_state", info.userState.ordinal());
        cv.put("login_name", info.loginName);
        cv.put("job_number", info.jobNumber);
        cv.put("alias_name", info.aliasName);
        return cv;
    }
    /**
     * Maps a row holding every person column onto PersonInfo, which is why searchPersonLocal
     * selects p.*. The cursor must already be on a row.
     */
    public static PersonInfo bulidPersonInfoObjFromRS(Cursor cursor)
    {
        PersonInfo info=new PersonInfo();
        info.userID=cursor.getInt(cursor.getColumnIndex("pid"));
        info.userName=cursor.getString(cursor.getColumnIndex("name"));
        info.eName=cursor.getString(cursor.getColumnIndex("ename"));
        info.signature=cursor.getString(cursor.getColumnIndex("signature"));
        info.departmentID=cursor.getInt(cursor.getColumnIndex("department_id"));
        info.sLastUpdate=cursor.getInt(cursor.getColumnIndex("s_last_update"));
        info.fullSpell=cursor.getString(cursor.getColumnIndex("full_spell"));
        info.shortSpell=cursor.getString(cursor.getColumnIndex("short_spell"));
        info.source=cursor.getString(cursor.getColumnIndex("source"));
        info.sourceID=cursor.getString(cursor.getColumnIndex("source_id"));
        info.email=cursor.getString(cursor.getColumnIndex("email"));
        info.phone_all=cursor.getString(cursor.getColumnIndex("phone"));
        // Called right after phone_all is assigned, so parsePhone works on the stored phone
        // string.
        info.parsePhone();
        info.telephone=cursor.getString(cursor.getColumnIndex("telephone"));
        // A stored sex of 0 leaves sex null; value n selects EUserSex ordinal n-1.
        if(cursor.getInt(cursor.getColumnIndex("sex"))>0)
           info.sex=EUserSex.values()[cursor.getInt(cursor.getColumnIndex("sex"))-1];
        info.position=cursor.getString(cursor.getColumnIndex("position"));
        info.positionEn=cursor.getString(cursor.getColumnIndex("positionEn"));
        info.positionDesc=cursor.getString(cursor.getColumnIndex("positionDesc"));
        info.shortNo=cursor.getString(cursor.getColumnIndex("short_no"));
        info.region=cursor.getString(cursor.getColumnIndex("region"));
        info.birthday=cursor.getInt(cursor.getColumnIndex("birthday"));
        info.userLevel=cursor.getInt(cursor.getColumnIndex("user_level"));
        // user_state is used directly as an index, so a stored value outside the EState range
        // throws ArrayIndexOutOfBoundsException.
        info.userState=EState.values()[cursor.getInt(cursor.getColumnIndex("user_state"))];
        info.cLastUpdate=cursor.getInt(cursor.getColumnIndex("c_last_update"));
        info.loginName=cursor.getString(cursor.getColumnIndex("login_name"));
        info.jobNumber=cursor.getString(cursor.getColumnIndex("job_number"));
        info.aliasName=cursor.getString(cursor.getColumnIndex("alias_name"));

        // Both Chinese variants receive the same name and position text, and English receives
        // ename and positionEn.
        info.name_i18n.setValue(Language.zh_cn,info.userName);
        info.name_i18n.setValue(Language.zh_hk,info.userName);

        info.name_i18n.setValue(Language.en,info.eName);
        info.position_i18n.setValue(Language.zh_cn,info.position);
        info.position_i18n.setValue(Language.zh_hk,info.position);

        info.position_i18n.setValue(Language.en,info.positionEn);
        return info;
    }
    /////////////////////////联系人个人功能接口结束/////////////
    /////////////////////////联系人个人头像接口开始/////////////
    public static void insertPersonIcon(PersonIcon icon)
    {
        // Inserts a new icon row, or merges into an existing one through updatePersonIcon.
        boolean existFlag=isPersonIconExist(icon.userID);
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        if(!existFlag) {
            ContentValues cv=buildPersonIconCVFromObj(icon);
            db.insertOrThrow(TABLE_NAME_PERSON_ICON, null, cv);
        }else
        {
            updatePersonIcon(icon);
        }
    }
    /**
     * Precondition: a row for icon.userID must exist, since the stored record is read and
     * dereferenced; insertPersonIcon calls this only after confirming that. An older incoming
     * s_last_update does not replace the stored one, but icon_url is still overwritten. Example:
     * stored 500 and incoming 300 keeps 500 and takes the new URL.
     */
    public static void updatePersonIcon(PersonIcon icon)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=buildPersonIconCVFromObj(icon);
        PersonIcon stored=getPersonIconById(icon.userID);
        if(icon.sLastUpdate<stored.sLastUpdate)
            cv.remove("s_last_update");
        cv.remove("pid");
        db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + icon.userID, null);
    }
    /**
     * Records a downloaded icon file, setting s_last_update and c_last_update to the same time. It
     * only updates, so an unknown userID writes nothing.
     */
    public static void updatePersonIconAfterLoadImg(int userID,String newIconFile,long lastUpdate)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("pid", userID);
        cv.put("s_last_update", lastUpdate);
        cv.put("icon_url", newIconFile);
        cv.put("c_last_update", lastUpdate);
        db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + userID, null);

    }
    /**
     * Changes only c_last_update, leaving the URL and s_last_update as they are.
     */
    public static void updatePersonIconCLastUpdate(int userID,int cLastUpdate)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        cv.put("c_last_update", cLastUpdate);
        db.update(TABLE_NAME_PERSON_ICON, cv, "pid=" + userID, null);
    }
    public static boolean isPersonIconExist(int userID)
    {
        boolean existFlag=false;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=null;
        cursor=db.query(TABLE_NAME_PERSON_ICON, null, "pid="+userID, null, null, null, null);
        if(cursor.moveToNext())
            existFlag=true;

        cursor.close();
        return existFlag;
    }
    public static PersonIcon getPersonIconById(int personId)
    {
        PersonIcon personIcon=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_PERSON_ICON, null, "pid="+personId, null, null, null, null);
        if(cursor.moveToNext())
            personIcon=bulidPersonIconObjFromRS(cursor);

        cursor.close();
        return personIcon;
    }
    /**
     * Returns "" when the person has no icon row.
     */
    public static String getPersonIconUrlById(int personId)
    {
        String name="";
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_PERSON_ICON, null, "pid="+personId, null, null, null, null);
        if(cursor.moveToNext())
            name=cursor.getString(cursor.getColumnIndex("icon_url"));
        cursor.close();
        return name;
    }
    public static void deletePersonIcon(int UserID)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        db.delete(TABLE_NAME_PERSON_ICON,"pid="+UserID,null);
    }
    /**
     * c_last_update is not included, so an insert leaves it at the column default and an update
     * keeps the stored value.
     */
    public static ContentValues buildPersonIconCVFromObj(PersonIcon icon)
    {
        ContentValues cv=new ContentValues();
        cv.put("pid", icon.userID);
        cv.put("s_last_update",icon.sLastUpdate);
        cv.put("icon_url",icon.icon);
        return cv;
    }
    public static PersonIcon bulidPersonIconObjFromRS(Cursor cursor)
    {
        PersonIcon icon=new PersonIcon();
        icon.userID=cursor.getInt(cursor.getColumnIndex("pid"));
        icon.sLastUpdate=cursor.getInt(cursor.getColumnIndex("s_last_update"));
        icon.icon=cursor.getString(cursor.getColumnIndex("icon_url"));
        icon.cLastUpdate=cursor.getInt(cursor.getColumnIndex("c_last_update"));
        return icon;
    }

    /////////////////////////联系人个人头像接口结束/////////////
    /////////////////////////联系人关注人员接口开始/////////////
    public static void insertFavoritePerson(int userID)
    {
        // Favorites are a set of pids: an already present pid is not inserted again.
        boolean existFlag=isFavoritePersonExist(userID);
        if(!existFlag)
        {
            SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
            ContentValues cv=new ContentValues();
            cv.put("pid", userID);
            db.insertOrThrow(TABLE_NAME_FAVORITE_PERSON, null, cv);
        }
    }
    public static void deleteFavoritePerson(int userID)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        db.delete(TABLE_NAME_FAVORITE_PERSON,"pid="+userID,null);
    }
    public static boolean isFavoritePersonExist(int userID)
    {
        boolean existFlag=false;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=null;
        cursor=db.query(TABLE_NAME_FAVORITE_PERSON, null, "pid="+userID, null, null, null, null);
        if(cursor.moveToNext())
            existFlag=true;

        cursor.close();
        return existFlag;
    }
    public static List<Integer> getFavoritePersons()
    {
        // Returns every favorite pid in unspecified order, or an empty list when none are stored.
        List<Integer> list=new ArrayList<Integer>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=db.query(TABLE_NAME_FAVORITE_PERSON, null, null, null, null, null, null);
        while(cursor.moveToNext())
        {
            int pid=cursor.getInt(cursor.getColumnIndex("pid"));
            list.add(pid);
        }
        cursor.close();
        return list;
    }
    /////////////////////////联系人关注人员接口结束/////////////
    /**
     * 以可见部门为根，取出部门下所有的组织，key:可见部门id,value:部门下的所有组织
     */
    public static Map<Integer,List<DeptInfo>> getOrgListUnderMyVisibleDept() {

        Map<Integer,List<DeptInfo>> result=new HashMap<>();
        // Takes the visible department IDs from ContactModule and maps each to the organisations
        // beneath it. A duplicated ID simply overwrites the same map key.
        List<Integer> visibleDeptList=ContactModule.getInstance().getDeptVisible();
        for(int deptID:visibleDeptList){
            List<DeptInfo> list=getOrgListUnderOneDept(deptID);
            result.put(deptID,list);

        }
        return result;
    }

    /**
     * Finds every department of detp_type 1, other than the given one, whose path starts with the
     * given department's path. A department with path P matches any row whose path begins with P.
     * Returns an empty list when the department is unknown or has no path.
     */
    private static List<DeptInfo> getOrgListUnderOneDept(int deptID) {

        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        DeptInfo d = getDeptInfoById(deptID);
        List<DeptInfo> list=new ArrayList<>();
        if(d==null|| TextUtils.isEmpty(d.deptPath))
            return list;
        String sql="select * from department where did!=? and path like ? and detp_type=1";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(deptID),d.deptPath+"%"});
        while(cursor.moveToNext())
        {
            DeptInfo deptInfo=bulidDeptInfoObjFromRS(cursor);
            list.add(deptInfo);
        }
        cursor.close();
        return list;
    }
    /**
     * @param deptIdList 根据部门名称匹配出来的可见部门列表
     * @param orgListUnderMyVisibleDept 以可见部门为根，取出部门下所有的组织，key:可見部門id,value:部門下的所有子部門
     * @return 本地匹配关键词的人员清单
     */
    public static List<PersonInfo> searchPersonLocal(String keyword,List<Integer> deptIdList,int count,Map<Integer,List<DeptInfo>> orgListUnderMyVisibleDept) {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Joins person, membership and department, keeps only user_state 0, and matches the
        // keyword in eleven person columns. The opening parenthesis stays open so an optional
        // department-ID alternative can join the same OR group before it is closed.
        String sql="select p.* from "+TABLE_NAME_PERSON+" p,"+TABLE_NAME_DEPARTMENT_MEMBER+" m,"+TABLE_NAME_DEPARTMENT+" d  where p.pid = m.member_id and m.did = d.did and p.user_state=0 and (p.name like ? or p.ename like ? or p.full_spell like ? or p.short_spell like ? or p.telephone like ? or p.phone like ? or p.login_name like ? or p.short_no like ? or p.email like ? or p.position like ? or p.positionEn like ?";

        // When department IDs are given, persons in those departments match whatever the keyword
        // is. Example: IDs 3 and 7 append " or d.did in ('3','7')".
        if(deptIdList!=null&&deptIdList.size()>0) {
            StringBuffer sb=new StringBuffer();
            sb.append(" or d.did in ");
            for (int i = 0; i < deptIdList.size(); i++) {
                int id = deptIdList.get(i);
                if(i==0)
                    sb.append("(");
                if(i!=0)
                    sb.append(",");
                sb.append("'"+id+"'");
                if(i==deptIdList.size()-1)
                    sb.append(")");
            }
            sql+=sb.toString();
        }
        sql+=")";
        // Organisation filtering is on for any configured value other than null or "0".
        String visibleLevel = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level");
        boolean needFilterOrg ;
        if (visibleLevel == null || visibleLevel.equals("0")) {
            needFilterOrg = false;
        }else {
            needFilterOrg=true;
        }
        String needFilterVisible=ConfigManager.getInstance().getGlobalConfig("address_search_ignore_visible");
        // The visibility restriction is applied only when address_search_ignore_visible is exactly
        // "0". A null, empty or other value searches across all departments.
        if(TextUtils.isEmpty(needFilterVisible)||!needFilterVisible.equals("0")){
            //不进行树下权限查询，获取所有的部门数据
        }else{
            //进行树下权限查询
            StringBuffer sb_path=new StringBuffer();
            // Each visible department found in the table adds one alternative of the form (d.path
            // like 'P%' ...), joined with or and wrapped in one outer parenthesis.
            List<Integer> visibleDeptList= ContactModule.getInstance().getDeptVisible();
            for(int deptID:visibleDeptList){
                DeptInfo d=getDeptInfoById(deptID);
                if(d!=null){
                    sb_path.append(sb_path.length()==0?"(":" or ");
                    sb_path.append("(d.path like '");
                    sb_path.append(d.deptPath);
                    sb_path.append("%'");

                    // When filtering is on, organisations below the visible department are
                    // excluded by path prefix. The map must hold an entry for each visible ID, as
                    // getOrgListUnderMyVisibleDept produces, because the list taken from it is
                    // iterated directly.
                    if(needFilterOrg&&orgListUnderMyVisibleDept!=null){
                        List<DeptInfo> orgListUnderVisibleDept=orgListUnderMyVisibleDept.get(deptID);
                        for(DeptInfo org:orgListUnderVisibleDept){
                            sb_path.append(" and d.path not like'");
                            sb_path.append(org.deptPath);
                            sb_path.append("%'");
                        }
                    }
                    sb_path.append(')');
                }
            }
            // If no visible department was found, the clause becomes 1=2 and the search returns
            // nothing.
            if(sb_path.length()==0)
                sb_path.append("1=2");
            else
                sb_path.append(')');

            sql+=" and d.path is not null and "+sb_path.toString();

        }
        // A person in several matching departments yields one row per membership, so three times
        // the requested count is fetched. Example: count 10 gives limit 30.
        sql+=" order by p.name limit "+(count*3);

        String words="%"+keyword+"%";
        Log.error("===", "searchPersonLocalContainDept:"+sql);
        // The eleven bound values correspond one to one with the eleven LIKE placeholders, so
        // adding a searched column needs another binding.
        Cursor rawQuery = db.rawQuery(sql, new String[]{words, words, words, words,words,words,words,words,words,words,words});
        List<PersonInfo> contactors=new ArrayList<PersonInfo>();
        int i=0;
        int lastPersonID=-1;
        // Collects at most count persons. Only consecutive rows with the same pid are collapsed,
        // relying on the ordering by p.name, and duplicates can use up the limit so fewer than
        // count may be returned. Example: count 2 and rows A, A, B return A and B.
        while(i<count&&rawQuery.moveToNext())
        {
            PersonInfo cInfo=bulidPersonInfoObjFromRS(rawQuery);
            if(cInfo.userID!=lastPersonID) {//由于多部门，所以可能存在重复项需要过滤
                i++;
                contactors.add(cInfo);
                lastPersonID = cInfo.userID;
            }
        }
        rawQuery.close();
        return contactors;
    }
//////////通讯录人员列表接口////////////
    static List<DepartmentMember6> getDepartMembers(int departmentID) {
        // getDeptRealId returns either a positive real_id or the ID itself. An unknown ID 0
        // therefore stays 0, which selects the top-level branch below.
        int realId=getDeptRealId(departmentID);
        if(realId>0)
            departmentID=realId;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        List<DepartmentMember6> list=new ArrayList<DepartmentMember6>();
        Cursor cursor=null;
        DepartmentMember6 member;
        // Each visible department contributes its own row as a group entry. The list is then
        // sorted by sortID descending; Collections.sort is stable, so equal sortIDs keep the
        // visible-list order.
        if(departmentID==0)
        {
            List<Integer> deptIDList=getDeptVisible();
            for(int deptID:deptIDList)
            {
                cursor=db.query(TABLE_NAME_DEPARTMENT,null,"did="+deptID,null,null,null,"sort_id desc, name asc");
                while(cursor.moveToNext())
                {
                    member=bulidDeptmemberDeptObjFromRS(cursor);
                    list.add(member);
                }
                cursor.close();
            }
            Collections.sort(list,new Comparator<DepartmentMember6>() {
                @Override
                public int compare(DepartmentMember6 s1, DepartmentMember6 s2) {
                    return s2.sortID - s1.sortID;
                }
            });

        } else {
            //先获取用户,再获取下级子部门;
            //获取本部门人员
            String sql="select m.member_id,m.sort_id,m.is_default,m.last_time, p.name, p.ename,p.position,p.positionEn from "+TABLE_NAME_DEPARTMENT_MEMBER+" as m, "+TABLE_NAME_PERSON+" as p where m.did="+departmentID+" and p.pid=m.member_id order by m.sort_id desc, p.name";
            cursor=db.rawQuery(sql,null);
            while(cursor.moveToNext())
            {
                DepartmentMember6 v=new DepartmentMember6();
                v.departmentID=departmentID;
                v.memberID=cursor.getInt(0);
                v.memberType=EDeparmentMemberType.MemberUser;
                v.sortID=cursor.getInt(1);
                // Only the stored value 1 counts as default, matching the 1 or 2 encoding in
                // buildDeptMemberCVFromObj.
                v.isDefault=cursor.getInt(2)==1?true:false;
                v.lastUpdate=cursor.getInt(3);
                v.memberName=cursor.getString(4);
                v.memberNameEN=cursor.getString(5);
                // The traditional-Chinese name is filled with the same Chinese name, since the
                // person table keeps one Chinese name.
                v.memberNameTC=v.memberName;
                v.position=cursor.getString(6);
                v.positionEn=cursor.getString(7);
                list.add(v);
            }
            cursor.close();
            //取出第一级子部门
            String selection;
            // With the visible level off (null or "0") every child department is listed; otherwise
            // only children of detp_type 2. In both cases a child is added only when ContactModule
            // reports it visible.
            String visibleLevel = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level");
            if (visibleLevel == null || visibleLevel.equals("0"))
                selection = "parent_id=" + departmentID;
            else
                selection = "parent_id=" + departmentID + " and detp_type=2";

            cursor=db.query(TABLE_NAME_DEPARTMENT, null, selection, null, null, null, "sort_id desc, name asc");
            while(cursor.moveToNext())
            {
                if (ContactModule.getInstance().isDeptVisibleExist(cursor.getInt(cursor.getColumnIndex("did")))) {
                    member = bulidDeptmemberDeptObjFromRS(cursor);
                    list.add(member);
                }
            }
            cursor.close();
            return list;
        }
        return list;
    }

    /**
     * Lists departments of one category as group entries, ordered by sort_id descending then name,
     * keeping only those ContactModule reports visible. memberID carries the department ID.
     */
    public static List<DepartmentMember6> getAllDepartmentByCategory(String categoryID){
        List<DepartmentMember6> list=new ArrayList<DepartmentMember6>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=null;
        DepartmentMember6 member;
        cursor=db.query(TABLE_NAME_DEPARTMENT,null,"category_id=?",new String[]{categoryID},null,null,"sort_id desc, name asc");
        while(cursor.moveToNext())
        {
            member=bulidDeptmemberDeptObjFromRS(cursor);
            if(ContactModule.getInstance().isDeptVisibleExist(member.memberID))
                list.add(member);

        }
        cursor.close();
        return list;
    }
    //////////通讯录部门列表接口////////////
    private static DepartmentMember6 bulidDeptmemberDeptObjFromRS(Cursor cursor)
    {
        // Builds a group entry whose memberID is the department's did. memberName is fixed to
        // whatever String_i18n.value() returns at build time.
        DepartmentMember6 member=new DepartmentMember6();
        member.memberID=cursor.getInt(cursor.getColumnIndex("did"));
        String_i18n departmentName_i18n=new String_i18n();
        departmentName_i18n.setValue(Language.en, cursor.getString(cursor.getColumnIndex("ename")));
        departmentName_i18n.setValue(Language.zh_cn,cursor.getString(cursor.getColumnIndex("name")));
        departmentName_i18n.setValue(Language.zh_hk,cursor.getString(cursor.getColumnIndex("name_zh_hk")));
        member.memberName=departmentName_i18n.value();

        member.memberType= EDeparmentMemberType.MemberGroup;
        member.sortID=cursor.getInt(cursor.getColumnIndex("sort_id"));
        return member;
    }
    ////start nickname接口//////
    public static NickName getNickName(int userID)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=null;
        // Columns are read by position 0 to 3, so the table's column order must be user_id,
        // nick_name, name, english_name. The loop stops after the first row, and null is returned
        // when the user has none.
        cursor=db.query(TABLE_NAME_NICK_NAME, null, "user_id=?", new String[]{""+userID} , null , null , null);
        NickName nick=null;
        while(cursor.moveToNext())
        {
            nick=new NickName();
            int id=cursor.getInt(0);
            String nickName=cursor.getString(1);
            String name=cursor.getString(2);
            String englishName=cursor.getString(3);
            nick.userId=id;
            nick.nickName=nickName;
            String_i18n nI18n=new String_i18n();
            nI18n.setValue(Language.zh_cn,name);
            nI18n.setValue(Language.en,englishName);
            nick.name_i18n=nI18n;
            break;
        }
        cursor.close();
        return nick;
    }

    /**
     * For an existing user only nick_name is changed and the name arguments are ignored; a new
     * user gets all four columns. insert returns -1 on failure instead of throwing.
     */
    public static void setNickName(int userId,String name,String englishName,String nickName)
    {
        SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
        Cursor cursor=db.query(TABLE_NAME_NICK_NAME, null, "user_id=?", new String[]{""+userId} , null , null , null);
        boolean exist=cursor.moveToNext();
        cursor.close();
        ContentValues cv=new ContentValues();
        if(exist)
        {
            cv.put("nick_name",nickName);
            db.update(TABLE_NAME_NICK_NAME, cv, "user_id=?", new String[]{userId + ""});
        }
        else
        {
            cv.put("user_id",userId);
            cv.put("nick_name",nickName);
            cv.put("name",name);
            cv.put("english_name",englishName);
            db.insert(TABLE_NAME_NICK_NAME,null,cv);
        }
    }



    ////end nickname接口//////


    ////start 获取、保存、删除所有部门类别////
    public static List<DeptCategory> getAllDeptCategory(){
        List<DeptCategory> list=new ArrayList<>();
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Categories ordered by priority, highest first. buildCategoryWithCusor reads each row by
        // column position.
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT_CATEGORY,null,null,null,null,null,"priority desc");
        while(cursor.moveToNext()){
            DeptCategory category=buildCategoryWithCusor(cursor);
            list.add(category);
        }
        cursor.close();
        return list;
    }

    /**
     * Upsert keyed on the category ID: an existing row is updated and the method returns before
     * any insert.
     */
    public static void saveDeptCategory(DeptCategory category){
        if(categoryExist(category.categoryID)){
            updateDeptCategory(category);
            return;
        }

        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=buildCategoryCV(category);
        db.insert(TABLE_NAME_DEPARTMENT_CATEGORY,null,cv);
    }

    public static void updateDeptCategory(DeptCategory category){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=buildCategoryCV(category);
        // cate_id is removed from the values because it identifies the row in the where clause.
        cv.remove("cate_id");
        db.update(TABLE_NAME_DEPARTMENT_CATEGORY,cv,"cate_id=?",new String[]{category.categoryID});
    }

    /**
     * Positions 0, 1 and 2 must be cate_id, cate_name and priority in the table's column order,
     * since callers query all columns.
     */
    public static DeptCategory buildCategoryWithCusor(Cursor cursor){
        DeptCategory category=new DeptCategory();
        category.categoryID=cursor.getString(0);
        category.categoryName=cursor.getString(1);
        category.priority=cursor.getInt(2);
        return category;
    }

    public static ContentValues buildCategoryCV(DeptCategory category){
        ContentValues cv=new ContentValues();
        cv.put("cate_id", category.categoryID);
        cv.put("cate_name", category.categoryName);
        cv.put("priority", category.priority);
        return cv;
    }

    public static boolean categoryExist(String categoryID){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        String sql="select 1 from "+TABLE_NAME_DEPARTMENT_CATEGORY+" where cate_id=?";
        // String.valueOf turns a null ID into the text "null", which is then looked up as a
        // literal value.
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(categoryID)});
        boolean exist=cursor.moveToNext();
        cursor.close();
        return exist;
    }

    public static void deleteCategory(String categoryID){
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        // Removes only the category row; departments whose category_id refers to it are not
        // changed.
        db.delete(TABLE_NAME_DEPARTMENT_CATEGORY,"cate_id=?",new String[]{categoryID});
    }

    /**
     * Sums member_count over the category's departments that ContactModule reports visible.
     * Example: departments with 10 and 5 members, only the first visible, give 10. The ordering
     * does not affect the sum.
     */
    public static int getCategoryMemberCount(String categoryID){
        int count=0;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_DEPARTMENT,null,"category_id=?",new String[]{categoryID},null,null,"sort_id desc, name asc");
        while(cursor.moveToNext())
        {
            DeptInfo deptInfo=bulidDeptInfoObjFromRS(cursor);
            //是否初始化屏蔽部门
            if(ContactModule.getInstance().isDeptVisibleExist(deptInfo.departmentID)) {
                count+=deptInfo.memberCount;
            }
        }
        cursor.close();
        return count;
    }
    ////end 获取、保存、删除所有部门类别////

    public static PersonInfo getPersonByPhoneNumber(String number)
    {
        // Substring match on the phone column; the first matching row is returned, or null when
        // none match. Wildcards in the number keep their LIKE meaning, and an empty number matches
        // any person with a non-null phone.
        PersonInfo personInfo=null;
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(TABLE_NAME_PERSON, null, "phone like ?", new String[]{"%" + number + "%"}, null, null, null);
        if(cursor.moveToNext())
            personInfo=bulidPersonInfoObjFromRS(cursor);

        cursor.close();
        return personInfo;
    }
}
