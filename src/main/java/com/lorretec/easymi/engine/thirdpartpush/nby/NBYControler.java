/*
 * Controller for nubia devices: register and unregister do nothing and return true, and
 * clearNotification is empty, so registerPush only installs the base token receiver.
 */
package com.lorretec.easymi.engine.thirdpartpush.nby;

import android.content.Context;

import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;

public class NBYControler extends AbstractPushControler {

	String appKey = "YOUR_NBY_APP_KEY";
	String appId = "YOUR_NBY_APP_ID";
	private static final String TAG = "NBYPUSH";
	public NBYControler(Context context) {
		super(context);
	}

	@Override
	public boolean concreteRegisterPush() {
		return true;
	}

	@Override
	public boolean unregisterPush() {

		return true;
	}

	@Override
	public void clearNotification(Context context) {
	}
}
