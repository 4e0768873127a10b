/*
 * Plain data record linking one member to one department, with sort order, default flag, position
 * and member names in several scripts.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EDeparmentMemberType;

public class DeptMember {

	//部门ID
    public int departmentID;
	
	//人员ID
	public int memberID;
	
	public EDeparmentMemberType memberType;
	
	public int sortID;
	
	public boolean isDefault;
	
	public String position;
	
	public String memberName;
	
	//人员英文名
	public String memberNameEN;
	
	//人员繁体名
	public String memberNameTC;
	
	public String positionEn;
	
	public long lastUpdate;
}
