/*
 * Holds one user's profile data. Name and position reads prefer the non-empty localized
 * String_i18n value and fall back to the plain fields. parsePhone splits the combined phone_all
 * string into formatted numbers and sets phone to the first.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EState;
import KK.EUserSex;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.language.String_i18n;

public class PersonInfo {
	public String loginName = "";// 登录名

	public String userName;// 用户姓名

	/**
	 * Starts non-null, so the null check in getNameN18i matters only if a caller replaces it with
	 * null.
	 */
	public String_i18n name_i18n = new String_i18n();// 用户姓名国际化字段

	public String eName; // 英文名

	public String aliasName; // 别名

	public int userID;// 用户ID

	public EUserSex sex;// 性别

	public long birthday;

	public int userLevel;// 级别

	public String phone; // 手机

	public String source; // 来源

	public String sourceID; // 来源ID

	public String telephone; // 电话

	public String email;

	public String region;

	public String signature;

	public String position; // 职位

	public String positionEn;// 职位英文名

	public String_i18n position_i18n = new String_i18n();// 职位国际化字段

	public EState userState;

	public String phone_all; // 手机号

	public String[] phone_arr;
	
	public String positionDesc;
	
	public String fullSpell;		// 全拼
	
	public String firstLetter;	// 首字母
	
	public String shortSpell;	// 简拼
	
	public String jobNumber; // 工号
	
	public int departmentID; //所属部门id

	public String shortNo;

	public long sLastUpdate;
	public long cLastUpdate;
	/**
	 * Falls back to userName when the localized value is empty, and userName itself may be null.
	 */
	public String getNameN18i(){
    	if(name_i18n!=null && !StringUtil.isEmpty(name_i18n.value()))
    		return name_i18n.value();
    	return userName ;
    }

    public String getPositionN18i(){
    	if(position_i18n!=null && !StringUtil.isEmpty(position_i18n.value()))
    		return position_i18n.value();
    	return position;
    }

    /**
     * Example: phone_all "a;b" gives phone_arr of formatPhoneNum(a) and formatPhoneNum(b), and
     * phone is formatPhoneNum applied again to that first element. Null or empty phone_all leaves
     * phone and phone_arr unchanged.
     */
    public void parsePhone(){
        if(phone_all==null||phone_all.length()==0){
            return;
        }
        // String.split drops trailing empty strings, so "a;b;" gives two entries, while a leading
        // ";" gives an empty first entry that becomes phone.
        if(phone_all.contains(";")){
        	phone_arr=phone_all.split(";");
        	
        	int len = phone_arr.length;
        	for(int i=0;i<len;i++){
        		phone_arr[i]= StringUtil.formatPhoneNum(phone_arr[i]);
        	}
        	phone = StringUtil.formatPhoneNum(phone_arr[0]);
        }else{
        	phone = StringUtil.formatPhoneNum(phone_all);
            phone_arr = new String[]{phone};
        }
    }
}
