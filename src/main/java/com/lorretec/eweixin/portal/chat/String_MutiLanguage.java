/*
 * Holds one name in simplified Chinese, traditional Chinese and English, and picks one by an
 * explicit language or by LanguageManager's current language.
 */
package com.lorretec.eweixin.portal.chat;

import com.lorretec.eweixin.portal.language.LanguageManager;

public class String_MutiLanguage {

	public String getScName() {
		return scName;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}

	public String getTcName() {
		return tcName;
	}

	public void setTcName(String tcName) {
		this.tcName = tcName;
	}

	public String geteName() {
		return eName;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}

	/**
	 * 简体中文名字
	 */
	private String scName;
	/**
	 * 繁体中文名字
	 */
	private String tcName;
	/**
	 * 英文名字
	 */
	private String eName;
	
	public String_MutiLanguage(String scName, String tcName, String eName) {
		super();
		this.scName = scName;
		this.tcName = tcName;
		this.eName = eName;
	}

	public String getNameByLanguage(LanguageManager.Language language) {
		String name = "";
		// zh_cn gives scName, zh_hk gives tcName and en gives eName; any other language returns
		// "". A null language throws at the switch.
		switch (language) {
		case zh_cn:
			name = scName;
			break;
		case zh_hk:
			name = tcName;
			break;
		case en:
			name = eName;
			break;
		default:
			break;
		}
		return name;

	}
	/**
	 * 获取当前语言的Name
	 */
	public String getNameByCurLanguage() {
		// 获取当前语言
		LanguageManager.Language langauage = LanguageManager.getInstance().getCurrLanguage();
		// The result follows the language at call time, so it changes if the current language
		// changes.
		return this.getNameByLanguage(langauage);
	}

}
