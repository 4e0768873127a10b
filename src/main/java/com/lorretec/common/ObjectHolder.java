package com.lorretec.common;

/**
 * 输出参数：被调用者把结果放入 value
 */
public class ObjectHolder {
    public Object value;
}
