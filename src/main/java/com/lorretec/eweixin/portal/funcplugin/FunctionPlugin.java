package com.lorretec.eweixin.portal.funcplugin;

/**
 * 主界面的一个功能页签：type 1 原生页，2 H5 页，3 混编页
 */
public class FunctionPlugin {
    public String id;
    public int type;
    public String appCode;
    public String startUrl;
    public String label_zh_CN;
    public String label_en;
    public String title_zh_CN;
    public String title_en;
    public int priority;
    public FunctionPluginConfig configObj;
}
