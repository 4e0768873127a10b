/*
 * Holds a plugin class name with its normal and selected icon resources.
 */
package com.lorretec.eweixin.portal.funcplugin;

/***
 * Funtion插件配置项
 */
public class FunctionPluginConfig {
    public String clzName;
    public int normal_icon_res;
    public int selected_icon_res;
}
