package com.lorretec.eweixin.portal.contact;

import java.io.Serializable;

/**
 * 部门地址（名称与坐标）
 */
public class DeptAddress implements Serializable {
    public String name;
    public double longitude;
    public double latitude;
    public double altitude;
}
