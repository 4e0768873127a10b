/*
 * Handles Huawei push agent callbacks. A new token is handed to BroadcastSender for the token
 * broadcast, and incoming messages are logged before the superclass handles them.
 */
package com.lorretec.easymi.engine.thirdpartpush.hw;

import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.api.PushEventReceiver;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;

public class HWReceiver extends PushEventReceiver {
	public static final String TAG = "HWPush";
	@Override
	public void onToken(Context context, String token, Bundle extras) {
		// Assumes extras is non-null; belongId is read only for logging.
		String belongId = extras.getString("belongId");
		String content = "获取token和belongId成功，token = " + token + ","
				+ "belongId = " + belongId;
		Log.info(TAG, "onToken " + content);
		BroadcastSender.getInstance().sendReceivePushTokenBC(token);
	}


	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
		Log.info(TAG,"onPushMsg");
		try {
			// The charset-name constructor throws a checked exception, hence the catch; a null msg
			// is caught and skipped as well.
			String content = "收到一条Push消息： " + new String(msg, "UTF-8");
			Log.info(TAG,"内容   >> "+content);
		} catch (Exception e) {

		}
		return super.onPushMsg(context,msg,bundle);
	}
}
