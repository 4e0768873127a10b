/*
 * Reads and writes local user records in the engine database and SSO tokens in the portaluser
 * database, all through static methods on SQLite handles from DBHelper. Passwords are salted with
 * the user id and encoded through SafeTool before storage. buildUserFromRS reverses this whenever
 * a query maps a row to a User, and prefers the password2 column when it holds text. Tokens are
 * encoded with SafeTool's second platform-key methods, and their type and style enums are stored
 * as integers that buildTokenFromRS maps back.
 */
package com.lorretec.easymi.engine.modal.user;

import KK.ETokenType;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.safe.SafeTool;

import java.util.ArrayList;
import java.util.List;

class UserDAO {
    
    /**
     * Name of the token table in the portaluser database, shared by the save and load methods
     * below.
     */
    public static final String TABLE_USER_TOKEN ="user_token";
    public static User[] getUsers() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        // Users come back newest login first, and an empty table gives a zero-length array;
        // buildUserFromRS reads columns by their position in this select list.
        String sql = "select user_id,user_name,password,login_type,auto_login,save_password,lasttime_login,xingming,staff_no,email,"+
                "phone,server_status,reg_date,remember_user,xingming,password2,last_onlinelogin_time,login_name_for_show from user order by lasttime_login desc";
        Cursor cursor = db.rawQuery(sql, null);
        List<User> list = new ArrayList<>();
        while(cursor.moveToNext()){
            User user = buildUserFromRS(cursor);
            list.add(user);
        }
        cursor.close();
        User[] userArray = new User[list.size()];
        return list.toArray(userArray);
    }

    /**
     * 使用userID作为salt
     */
    private static String saltPassword(String password,String userID){
        // The result is a char with code 1, then 001, the user id, another code-1 char, and the
        // password; for user 42 and password abc that is marker, 00142, marker, abc, and
        // buildUserFromRS cuts everything up to the second marker to get abc back.
        char a=1;
        StringBuffer buffer = new StringBuffer();
        buffer.append(a);
        buffer.append("00");
        buffer.append(1);
        buffer.append(userID);
        buffer.append(a);
        buffer.append(password);
        return buffer.toString();
    }
    public static  void saveUser(User user){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String sql = "select 1 from user where user_id=?";
        String[] paramsValues = {String.valueOf(user.getUserId())};
        // The existing row is looked up first so that one parameter array fits both statements;
        // both list their columns in the same order, with user_id last.
        Cursor cursor = db.rawQuery(sql,paramsValues);
        if(cursor.moveToFirst()){
            sql = "update user set user_name=?,password=?,login_type=?,auto_login=?,save_password=?,lasttime_login=?," +
                    "remember_user=?,password2=?,login_name_for_show=? where user_id=?";
        }else{
            sql = "insert into user (user_name,password,login_type,auto_login,save_password,lasttime_login,remember_user," +
                    "password2,login_name_for_show,user_id) " +
                    "values(?,?,?,?,?,?,?,?,?,?)";
        }
        cursor.close();
        String password = null;
        String password2 = null;
        try {
            //save password
		    password = saltPassword(user.getPassWord(),String.valueOf(user.getUserId()));
		    password = SafeTool.encodeWithPlatformKey(password);
            // password2 is always written as null here, so buildUserFromRS falls back to the
            // salted password column for these rows.
            password2 = null;
        }catch (Exception e){
            Log.error("Engine.User","encode password failed!",e);
        }

        // Login type is stored as 1 for ONLINE_LOGIN and 2 otherwise; buildUserFromRS maps 1 back
        // to online and any other value to offline.
        Object[] paramsValues2 = {
                user.getUserName(),
                password,
                user.getLoginType() == User.LoginType.ONLINE_LOGIN?1:2,
                user.isAutoLogin()?1:0,
                user.isSavePassWord()?1:0,
                user.getLastLoginTime(),
                user.getememberUSerName()?1:0,
                password2,
                user.getLoginNameForShow(),
                user.getUserId()
        };
        db.execSQL(sql,paramsValues2);
    }
    
    //保存服务器返回的用户信息
    public static void saveUserServerInfo(User user){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        // Only the server-supplied profile columns change; if no row has this user_id, the update
        // affects nothing.
        String sql = "update user set xingming=?,staff_no=?,email=?,phone=?,server_status=?,reg_date=? where user_id=?";
        Object[] paramsValues= new Object[]{user.getUserRealName(),user.getStaffNo(),user.getEmail(),user.getPhone(),user.getServerStatus(),user.getRegDate(),user.getUserId()};
        db.execSQL(sql,paramsValues);
    }
    
    
    //保存用户密码
    public static void saveUserPassword(int userId,String password){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String password1 = null;
        String password2 = null;
        try {
            //save password
            String salted = saltPassword(password,String.valueOf(userId));
            // Same salt-then-encode path as saveUser, and password2 is cleared again so the
            // password column is the one read back.
            password1 = SafeTool.encodeWithPlatformKey(salted);
            password2 = null;
        }catch (Exception e){
            Log.error("Engine.User","encode password failed!",e);
        }
        String sql = "update user set password=?,password2=? where user_id=?";
        Object[] paramsValues= new Object[]{password1,password2,userId};
        db.execSQL(sql,paramsValues);
    }
    
    //保存最近一次在线登录时间
    public static void saveUserLastOnlineLoginTime(int userId,String loginTime){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String sql = "update user set last_onlinelogin_time=? where user_id=?";
        Object[] paramsValues= new Object[]{loginTime,String.valueOf(userId)};
        db.execSQL(sql,paramsValues);
    }

    public static void saveUserAutoLogin(String userName, boolean autoLogin){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        // Matched on the exact user_name, unlike getUserByName, which compares case-insensitively;
        // every row with that name is updated.
        String sql = "update user set auto_login=? where user_name=?";
        Object[] paramsValues = {autoLogin?1:0,userName};
        db.execSQL(sql,paramsValues);
    }
    public static User getUserByName(String userName){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String sql = "select user_id,user_name,password,login_type,auto_login,save_password,lasttime_login,xingming,staff_no,email,"+
                "phone,server_status,reg_date,remember_user,xingming,password2,last_onlinelogin_time,login_name_for_show from user where LOWER(user_name)=?";
        // Both sides are lowercased, so Admin and admin find the same row; only the first matching
        // row is used, and null is returned when none matches.
        Cursor cursor = db.rawQuery(sql,new String[]{userName.toLowerCase()});
        User user = null;
        if(cursor.moveToNext()){
            user = buildUserFromRS(cursor);
        }
        cursor.close();
        return user;
    }

    public static User getUserByLoginNameForShow(String loginNameForShow){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String sql = "select user_id,user_name,password,login_type,auto_login,save_password,lasttime_login,xingming,staff_no,email,"+
                "phone,server_status,reg_date,remember_user,xingming,password2,last_onlinelogin_time,login_name_for_show from user where LOWER(login_name_for_show)=?";
        // Same case-insensitive, first-row-or-null lookup as getUserByName, but on the display
        // login name.
        Cursor cursor = db.rawQuery(sql,new String[]{loginNameForShow.toLowerCase()});
        User user = null;
        if(cursor.moveToNext()){
            user = buildUserFromRS(cursor);
        }
        cursor.close();
        return user;
    }

    public static User getUserByID(int userID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        String sql = "select user_id,user_name,password,login_type,auto_login,save_password,lasttime_login,xingming,staff_no,email,"+
                "phone,server_status,reg_date,remember_user,xingming,password2,last_onlinelogin_time,login_name_for_show from user where user_id=?";
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(userID)});
        User user = null;
        if(cursor.moveToNext()){
            user = buildUserFromRS(cursor);
        }
        cursor.close();
        return user;
    }
    private static User buildUserFromRS(Cursor cursor){
        User user = new User();
        // These indexes follow the select list shared by getUsers and the three lookups, so any
        // change to that column order must be made here too.
        user.setUserId(cursor.getInt(0));
        user.setUserName(cursor.getString(1));
        int loginType = cursor.getInt(3);
        user.setLoginType(loginType==1? User.LoginType.ONLINE_LOGIN : User.LoginType.OFFLINE_LOGIN);
        user.setAutoLogin(cursor.getInt(4)==1);
        user.setSavePassWord(cursor.getInt(5)==1);
        user.setLastLoginTime(cursor.getString(6));
        user.setUserRealName(cursor.getString(7));
        user.setStaffNo(cursor.getString(8));
        user.setEmail(cursor.getString(9));
        user.setPhone(cursor.getString(10));
        user.setServerStatus(cursor.getString(11));
        user.setRegDate(cursor.getString(12));
        user.setRememberUSerName(cursor.getInt(13) == 1?true:false);
        user.setUserRealName(cursor.getString(14));
        String password = cursor.getString(2);
        String password2 = cursor.getString(15);
        user.setLastOnlineLoginTime(cursor.getString(16));
        user.setLoginNameForShow(cursor.getString(17));

        //优先解码password2
        if(password2!=null && !password2.trim().equals("")) {
            try {
                //先使用password2解码
                password2 = SafeTool.decodeWithPlatformKey(password2);
                user.setPassWord2(password2);
            }catch (Exception e){
                Log.error("Engine.User","decode password from db failed!",e);
            }
        }else{
            //使用password解码，去掉salt前缀
            try {
                password = SafeTool.decodeWithPlatformKey(password);
                // A leading code-1 char means the saltPassword prefix is present: the scan finds
                // the next code-1 char and keeps what follows it. A value without that leading
                // char is used as the password as-is; if the second marker is missing, no password
                // is set.
                char first = password.charAt(0);
                if(first==1){
                    for (int i=1;i<password.length();i++){
                        if(password.charAt(i)==1){
                            password = password.substring(i+1);
                            user.setPassWord(password);
                            break;
                        }
                    }
                }else{
                    user.setPassWord(password);
                }
            }catch (Exception e){
                Log.error("Engine.User", "decode password from db failed!", e);
            }
        }

        return user;
    }

    /**
     * 更新指定userId的用户名
     */
    public static void updateUserName(int userId,String userName){
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        ContentValues cv = new ContentValues();
        cv.put("user_name",userName);
        // Updates through ContentValues keyed on user_id; no row is added when the id is absent.
        db.update("user",cv,"user_id=?",new String[]{String.valueOf(userId)});

    }

	 /** 保存SSOToken
     * */
    public static void saveUserTokenInfo(SSOToken sSOToken) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getTokenCV(sSOToken);
        // replaceOrThrow removes any row that conflicts on a unique constraint and inserts this
        // one, throwing SQLException if the write fails.
        db.replaceOrThrow(TABLE_USER_TOKEN, null, cv);
    }
	/** 获取本地保存的所有Token
    * */
    public static ArrayList<SSOToken> getUserTokenInfo() {
        ArrayList<SSOToken> list = new ArrayList<SSOToken>();
        try {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            // Every stored token is read, with no ordering requested; buildTokenFromRS reads the
            // columns by their positions in this array.
            Cursor cursor = db.query(TABLE_USER_TOKEN,
                    new String[]{"domain", "token_type", "token", "redirect_url", "valid_seconds", "gen_time", "token_style"},
                    null, null, null, null, null);
            while (cursor.moveToNext()) {
                SSOToken sSOToken = buildTokenFromRS(cursor);
                list.add(sSOToken);
            }

            cursor.close();
        } catch (Exception e) {
            // 读取失败时忽略，返回已读取的部分
        }
        return list;
    }

    /**
     * 生成Token的存储数据，token加密保存
     */
    public static ContentValues getTokenCV(SSOToken sSOToken) {
        ContentValues cv = new ContentValues();
        // If encoding fails, the token column keeps this empty initial value while the other
        // columns are still filled.
        String tempToken = "";
        try {
            tempToken = SafeTool.encodeWithPlatformKey2(sSOToken.token);
        }  catch (Exception e){
            Log.error("Engine.User","",e);
        }
        cv.put("domain", sSOToken.domain);
        cv.put("token_type", sSOToken.tokenType.value());
        cv.put("token", tempToken);
        cv.put("redirect_url", sSOToken.redirectUrl);
        cv.put("valid_seconds", sSOToken.validSeconds);
        cv.put("gen_time", sSOToken.genTime);
        // Style is stored as its ordinal plus one, so the first style is 1; buildTokenFromRS
        // subtracts one to index values().
        cv.put("token_style", sSOToken.tokenStyle.ordinal() + 1);
        return cv;
    }
    /**
     * 保护性解码
     */
    private static SSOToken buildTokenFromRS(Cursor cursor) {
        SSOToken sSOToken = new SSOToken();
        sSOToken.domain = cursor.getString(0);
        // The type int that getTokenCV wrote through value() is mapped back with
        // ETokenType.valueOf.
        sSOToken.tokenType = ETokenType.valueOf(cursor.getInt(1));
        try {
            // A decode failure is logged and leaves token unset while the rest of the object is
            // still built.
            sSOToken.token = SafeTool.decodeWithPlatformKey2(cursor.getString(2));
        }catch (Exception e){
            Log.error("Engine.User","",e);
        }

        sSOToken.redirectUrl = cursor.getString(3);
        sSOToken.validSeconds = cursor.getInt(4);
        sSOToken.genTime = cursor.getLong(5);
        // A stored 0, or a number above the style count, throws ArrayIndexOutOfBoundsException,
        // which getUserTokenInfo catches.
        sSOToken.tokenStyle = SSOToken.TokenStyle.values()[cursor.getInt(6) - 1];
        return sSOToken;
    }
}
