package com.lorretec.common.db;

/**
 * 给出数据库文件路径
 */
public interface DBPathBuilder {

    String getDBPath(String name);
}
