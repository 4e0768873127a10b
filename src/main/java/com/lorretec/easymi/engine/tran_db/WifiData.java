package com.lorretec.easymi.engine.tran_db;

/**
 * 一条Wi-Fi流量记录，字段见TranferData
 */
public class WifiData extends TranferData {
}
