/*
 * Huawei controller: registration asks the push agent for a token, which arrives later through
 * HWReceiver, and clearNotification does nothing.
 */
package com.lorretec.easymi.engine.thirdpartpush.hw;

import android.content.Context;

import com.huawei.android.pushagent.api.PushManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;

public class HWControler extends AbstractPushControler {
	public HWControler(Context context) {
		super(context);
	}

	@Override
	public boolean concreteRegisterPush() {
		PushManager.requestToken(context);

		return true;
	}

	@Override
	public boolean unregisterPush() {
		// Sends an empty token to the server and reads the stored token before clearing it,
		// because deregisterToken needs the old value; only the server code decides the result.
		int retCode = DeviceManager.getInstance().registerPushToken("");
		String token = DeviceManager.getInstance().getPushToken();
		DeviceManager.getInstance().clearPushToken();
		if(token != null){
			PushManager.deregisterToken(context,token);
		}
		return  retCode == 0;
	}

	@Override
	public void clearNotification(Context context) {

	}
}
