/*
 * Holds one department's data. When a localized String_i18n name is set, the plain departmentName
 * field is overwritten from it, both when it is set and on every read through getDepartmentName.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EState;
import KK.EVirtualFlag;

import android.text.TextUtils;

import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

public class DeptInfo {

	/**
	 * Values for deptType; new objects start as DEPT_TYPE_NORMAL.
	 */
	public static final int DEPT_TYPE_TOP = 0x01;
	public static final int DEPT_TYPE_NORMAL = 0x02;
	
	// 部门所属行政单位名称
	public String categoryID; 

	// 部门名称
	public String departmentName;
	
	private String_i18n departmentName_i18n ;

	// 部门ID
	public int departmentID;

	// 部门是否之树为physical_all，单部门表示physical
	public EState childInherit;

	public long mLastUpdate;

	public long sLastUpdate;

	public int sortID;

	// 部门类型: 1-顶级部门;2-普通部门
	public int deptType = DEPT_TYPE_NORMAL;
	
	// 部门支持其他类型往来, 位字符类型,详见EVirtualFlag
	public EVirtualFlag typeFlag;

	public String layerID;

	public String deptPath;

	// 部门联系地址
	public DeptAddress[] address;

	// 父部门的ID
	public int parentID;

	//自己部门下所拥有的人
	public int memberCount;
	
	//自己部门下现存部门
	public int parentOrgCount;

	public int level = 0;
	
	public int realID;

	/**
	 * Recomputes the name on every call while a localized value is set, so the result follows
	 * departmentName_i18n; otherwise it returns whatever setDepartmentName stored.
	 */
	public String getDepartmentName(){
		if(departmentName_i18n!=null){
			formatDeptName();
		}
		return departmentName;
	}
	
	/**
	 * A later getDepartmentName call overwrites this value whenever a localized name is set.
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setDepartmentName_i18n(String_i18n departmentName_i18n) {
		this.departmentName_i18n = departmentName_i18n;
		if(departmentName_i18n!=null){
			formatDeptName();
		}
	}
	
	/**
	 * Requires a non-null departmentName_i18n, which both callers check. Fallback order is
	 * value(), then zh_cn, then en, then zh_hk, and the first non-empty result wins. If all are
	 * empty, the last result stays.
	 */
	private void formatDeptName(){
		departmentName = departmentName_i18n.value();
		if(TextUtils.isEmpty(departmentName)){
			departmentName = departmentName_i18n.getValue(LanguageManager.Language.zh_cn);
			
			if(TextUtils.isEmpty(departmentName)){
				departmentName = departmentName_i18n.getValue(LanguageManager.Language.en);
				
					if(TextUtils.isEmpty(departmentName)){
						departmentName = departmentName_i18n.getValue(LanguageManager.Language.zh_hk);
					}
			}
			
		}
	}
	
}
