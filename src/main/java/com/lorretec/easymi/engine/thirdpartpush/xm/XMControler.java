/*
 * Xiaomi controller: it reads the app id and key from ThirdPartyConfigModule under XM_APP_ID and
 * XM_APP_KEY and registers with MiPushClient. Unregistering blanks the server token, clears the
 * local one and unregisters from MiPush.
 */
package com.lorretec.easymi.engine.thirdpartpush.xm;

import android.content.Context;

import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XMControler extends AbstractPushControler {

	public static final String APP_ID_STR = "XM_APP_ID";
	public static final String APP_KEY_STR = "XM_APP_KEY";

	public XMControler(Context context) {
		super(context);
	}

	@Override
	public boolean concreteRegisterPush() {
		String AppID =  ThirdPartyConfigModule.getThirdPartyConfig(APP_ID_STR);
		String APPKey =   ThirdPartyConfigModule.getThirdPartyConfig(APP_KEY_STR);
		MiPushClient.registerPush(context, AppID, APPKey);
		// Returns true whatever the registration outcome, since the token arrives later through
		// the base receiver.
		return true;
	}

	@Override
	public boolean unregisterPush() {
		// The return value depends only on this server code, not on the local clear or the
		// MiPushClient call.
		int retCode = DeviceManager.getInstance().registerPushToken("");
		DeviceManager.getInstance().clearPushToken();
		MiPushClient.unregisterPush(context);
		return  retCode == 0;
	}

	@Override
	public void clearNotification(Context context) {
		MiPushClient.clearNotification(context);
	}
}
