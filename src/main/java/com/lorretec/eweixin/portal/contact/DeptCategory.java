package com.lorretec.eweixin.portal.contact;

/**
 * 部门分类
 */
public class DeptCategory {
    public String categoryID;
    public String categoryName;
    public int priority;
}
