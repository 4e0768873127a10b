package com.lorretec.easymi.engine.interfaceLayer.bean.app;

import KK.AppCategory;

/**
 * 查询应用分类的结果
 */
public class GetAllAppCategoryResp {
    public int retCode;
    public AppCategory[] categoryInfo;
}
