/*
 * Holds the key strings used to store and read session, group and type values in Android bundle or
 * intent extras.
 */
package com.lorretec.eweixin.portalUI.utils;

public class BundleExtra {
	
	public	static  String localSessionId = "localSessionID";
	public	static  String serverSessionId = "serverSessionID";//服务器会话ID
    public static  String typeId = "typeId";
    public static  String groupId = "groupId";
    public static  String sessionType = "sessionType";
    public static  String	maxIdx = "maxIdx";
    public static  String	typeName = "typeName";
}
