/*
 * Holds a chat group's data and reads two flags from its config string: a first character of "1"
 * turns on member validation and a second character of "1" marks the group private. Each getter
 * reparses config before returning, so the flags follow the current config, but an empty config
 * leaves earlier values unchanged.
 */
package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.common.util.StringUtil;

public class ChatGroup {
	/**
	 * Values for groupSubType.
	 */
	public static final int SUB_TYPE_BIZ = 1;					// 自定义群
	public static final int SUB_TYPE_NORMAL = 0;				// 普通群
	
	public int id;                      
	public int createrID;               
	public int sessionID; 
    /** 最大成员数 **/
    public int userLimit;
    public int state = 1;
	public String name;                 
	public String createName;           
	public ChatGroupType type;          
	public String descs;                
	public String config;               
	public String bulletin;
	public ChatGroupBizInfo bizInfo;

	public long updateTime;
	public long personUpdateTime;
	public long memberUpdateTime;
    public int groupSubType;	// 是否自定义群组
	/** 群组中某群成员是否验证**/
	private boolean isValidate = true;
	/** 是否私有,默认为非私有 **/
	private boolean isPrivate = false;

	/**
	 * 解析群组配置信息
	 */
	public void parseGrooupConfig(){
		if(!StringUtil.isEmpty(config)){
			char[] chatArray = config.toCharArray();
			// A one-character config sets only isValidate, so isPrivate keeps its earlier value,
			// false by default.
			if (chatArray.length == 1) {
				if(String.valueOf(chatArray[0]).equals("1")){
					isValidate = true;
				} else{
					isValidate = false;
				}
			} else{
				if(String.valueOf(chatArray[0]).equals("1")){
					isValidate = true;
				} else{
					isValidate = false;
				}
				if(String.valueOf(chatArray[1]).equals("1")){
					isPrivate = true;
				}else{
					isPrivate = false;
				}
			}

		}
	}

	public boolean getPrivate(){
		parseGrooupConfig();
		return isPrivate;
	}

	public boolean getValidate(){
		parseGrooupConfig();
		return isValidate;
	}
	
	/**
	 * Index 0 is the validation flag and index 1 is the private flag.
	 */
	public boolean[] getGroupSettingConfig(){
		parseGrooupConfig();
		return new boolean[]{isValidate, isPrivate};
	}

	/**
	 * 生成config string
	 * @param isValidate
	 * @param isPrivate
	 * @return config
     */
	public static String genrateConfigString(boolean isValidate, boolean isPrivate){
		String isValidate_s;
		if(isValidate){
			isValidate_s = "1";
		} else{
			isValidate_s = "0";
		}
		// For example, (true, false) gives "10", which parses back to validated and not private.
		return  isValidate_s + (isPrivate ? "1" : "0");
	}
	
	public enum ChatGroupType{
		GROUP,                          
	    DISCUSS                         
	}
	
}
