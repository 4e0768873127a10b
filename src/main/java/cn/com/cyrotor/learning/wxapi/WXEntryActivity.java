/*
 * Activity that receives callbacks from the WeChat SDK. onCreate flags the app as showing a
 * third-party activity, builds an IWXAPI with the configured WX_APP_ID and passes the launching
 * intent to it, and onNewIntent does the same for intents delivered to a running instance. When
 * the SDK reports a response, its error code is broadcast as the share result and the activity
 * closes.
 */
package cn.com.cyrotor.learning.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private String appId="";
	
	private IWXAPI api;
	
	/**
	 * Starts at -2 and is overwritten with each response's errCode before it is broadcast.
	 */
	private int result = -2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //适用于3rd activity
        TimerDetectedModule.getInstance().setThirdAppFlag(true);
        
        appId=ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");


    	 // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
    	// setIntent keeps getIntent() returning the newest intent rather than the one that first
    	// created the activity.
    	setIntent(intent);
        api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
        Log.e("onResp", "onResp");
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		
        Log.e("onResp", "resp.errCode >> "+resp.errCode);

		result=resp.errCode;
		EWeixinBroadcastSender.getInstance().sendWXShareResult(result);
		
		finish();
	}

}
