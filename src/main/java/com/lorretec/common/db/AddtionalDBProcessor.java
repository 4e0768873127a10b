package com.lorretec.common.db;

/**
 * 数据库打开（并完成版本升级）后的附加处理
 */
public interface AddtionalDBProcessor {

    void doAddtionalProcess();
}
