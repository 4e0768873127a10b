/*
 * Stores one skin-market record in the "skin_market_info" table of the "portalcommon" database.
 * Reads use only the first row, and a write updates every row when a row exists or inserts one
 * when the table is empty. After the first insert, later writes therefore overwrite rather than
 * add rows.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

/**
* skin的DAO
*/
public class SkinDAO {
	public final static String TAG = "MarketDAO";

	public final static String MARKET_ID = "market";

	public final static String TBNAME_MARKET_INFO = "skin_market_info";

	public static MarketInfo getMarketInfo() {
		MarketInfo marketInfo = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// No ordering is given; only the first row is turned into a MarketInfo, and null is
		// returned when the table is empty.
		Cursor c = db.query(TBNAME_MARKET_INFO, null, null, null, null, null, null);
		while(c.moveToNext()){
			marketInfo = buildMarketInfoVO(c);
			break;
		}
		c.close();
		return marketInfo;
	}

	public static void updateMarketInfo(MarketInfo marketInfo) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		
		ContentValues cv = buildMarketInfoCO(marketInfo);
		// An update with no where clause changes every row in the table.
		if(getMarketInfo()!=null){
			db.update(TBNAME_MARKET_INFO, cv, null, null);
		}else{
			db.insert(TBNAME_MARKET_INFO, null, cv);
		}
	}

	private static MarketInfo buildMarketInfoVO(Cursor c) {
		MarketInfo marketInfo = new MarketInfo();
		marketInfo.marketId = MARKET_ID;
		// Reads uri, path and state from column positions 1 to 3, so the table's column order must
		// match; marketId is always set to "market" rather than read.
		marketInfo.marketUri = c.getString(1);
		marketInfo.marketPath = c.getString(2);
		marketInfo.marketState = c.getInt(3);
		return marketInfo;
	}

	private static ContentValues buildMarketInfoCO(MarketInfo marketInfo) {
        ContentValues cv = new ContentValues();
        cv.put("market_id",MARKET_ID);
        cv.put("market_uri",marketInfo.marketUri);
        cv.put("market_path",marketInfo.marketPath);
        cv.put("market_state",marketInfo.marketState);
        return cv;
	}

}
