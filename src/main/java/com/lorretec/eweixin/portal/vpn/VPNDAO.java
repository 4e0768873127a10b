/*
 * Reads and writes the VPN settings kept in the user_vpn table of the "portaluser" database, and
 * maps them to and from VPNInfo. Reads use only the first row returned. None of the updates has a
 * WHERE clause, so each one rewrites every row. Nothing here inserts a row, so the updates change
 * nothing until a row exists.
 */
package com.lorretec.eweixin.portal.vpn;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

public class VPNDAO {
	public static final String TAG = "VPNDAO";
	public static final String TABLE_NAME = "user_vpn";
	
	public static VPNInfo getVPNParams(){
		Log.debug(TAG, "getVPNParams");
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		VPNInfo vpnInfo = null;
		// A null column list selects all columns in table order, and buildVPNInfoFormCursor relies
		// on that order.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		Log.debug(TAG, "getCount -- "+cursor.getCount());
		// An empty table leaves vpnInfo null, so callers get null instead of an empty VPNInfo.
		if(cursor.moveToNext()){
			vpnInfo = buildVPNInfoFormCursor(cursor);
			Log.debug(TAG, vpnInfo.toString());
		}
		cursor.close();
		return vpnInfo;
	}
	
	/**
	 * Reads columns by position, so the table must list auto_login, ip_address, port, vpn_username
	 * and vpn_password in that order. An auto_login of 1 maps to true and any other value maps to
	 * false.
	 */
	private static VPNInfo buildVPNInfoFormCursor(Cursor cursor) {
		VPNInfo vpnInfo = new VPNInfo();
		vpnInfo.setAutoLogin(cursor.getInt(0)==1?true:false);
		vpnInfo.setIp_address(cursor.getString(1));
		vpnInfo.setPort(cursor.getString(2));
		vpnInfo.setVpn_username(cursor.getString(3));
		vpnInfo.setVpn_password(cursor.getString(4));
		return vpnInfo;
	}

	public static void updateVPNParams(VPNInfo vpnInfo) {
		Log.debug(TAG, "updateVPNParams");
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.execSQL("update user_vpn set auto_login=?, ip_address=?, port=?, vpn_username=?, vpn_password=?",
				new Object[]{vpnInfo.isAutoLogin() ? 1 : 0,vpnInfo.getIp_address(),vpnInfo.getPort(),vpnInfo.getVpn_username(),vpnInfo.getVpn_password()});
	}
	
	public static void updateIsAutoLogin(boolean isAutoLogin) {
		Log.debug(TAG, "updateVPNParams");
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.execSQL("update user_vpn set auto_login=?",
				new Object[]{!isAutoLogin ? 0 : 1});
	}

	public static void setDefaultParams(VPNInfo vpnInfo) {
		Log.debug(TAG, "updateDefaultParams");
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.execSQL("update user_vpn set ip_address=?, port=?, auto_login=?",
				new Object[]{vpnInfo.getIp_address(), vpnInfo.getPort(), vpnInfo.isAutoLogin()});
	}

}
