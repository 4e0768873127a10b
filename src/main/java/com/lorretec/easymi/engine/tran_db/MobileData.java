package com.lorretec.easymi.engine.tran_db;

/**
 * 一条移动网络流量记录，字段见TranferData
 */
public class MobileData extends TranferData {
}
