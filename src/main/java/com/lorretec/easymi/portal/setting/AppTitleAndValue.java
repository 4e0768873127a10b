package com.lorretec.easymi.portal.setting;

/**
 * 列表型应用设置项中的一个选项(define中的"标题:值")
 */
public class AppTitleAndValue {
    private String title;
    private String value;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
