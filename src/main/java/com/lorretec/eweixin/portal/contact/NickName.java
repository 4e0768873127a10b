/*
 * Pairs a contact ID with a memo name and an optional localized name; getName returns the
 * localized value, or an empty string when none is set.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.language.String_i18n;

/**备注名的一个类，把数据对象化**/
public class NickName {
	//联系人id
	public int  userId;
	//备注名
	public String  nickName;
	/*
	 *客户端显示用。格式化名称，以方便直接在界面显示。
	 */
    public String_i18n name_i18n ;
    public void setNameI18n(String_i18n name_i18n){
        this.name_i18n = name_i18n;
        
    }
    
    public String getName(){
        return name_i18n==null?"":name_i18n.value();
    }
}
