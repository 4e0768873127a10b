/*
 * Receives the WeChat SDK's callback intents, lets the SDK dispatch them to onReq or onResp, and
 * broadcasts each response's error code before closing. The SDK handle is built in onCreate from
 * the configured app id and reused by onNewIntent, so onCreate must run first.
 */
package com.selnotix.kkplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private String appId = "";
	/**
	 * Holds the latest response code; it stays -2 until onResp overwrites it.
	 */
	private int result = -2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TimerDetectedModule.getInstance().setThirdAppFlag(true);
		appId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
		api = WXAPIFactory.createWXAPI(this, appId, true);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so later getIntent calls return this one rather than the
		// launch intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("onResp", "onResp");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("onResp", "resp.errCode >> " + resp.errCode);
		result = resp.errCode;
		EWeixinBroadcastSender.getInstance().sendWXShareResult(result);
		// Closes the activity right after broadcasting; onReq only logs and leaves it open.
		finish();
	}
}
