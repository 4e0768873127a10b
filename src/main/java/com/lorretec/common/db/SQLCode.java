/*
 * Would map a code to SQL text, but getSQL currently returns null for every code.
 */
package com.lorretec.common.db;

/**
 * 根据编码找到SQL
 */

public class SQLCode {

    public static String getSQL(String code){
        //直接返回空
        return null;
    }
}
