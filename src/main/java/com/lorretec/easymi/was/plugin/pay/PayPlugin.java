/*
 * Exposes the "pay" plugin, with two payment flows that finish asynchronously. weixinAppPay
 * registers the configured app ID with WXAPI, installs a callback that waits for the "kk.wxpay"
 * broadcast through PluginViewExecutor, and then sends a PayReq built from the call args.
 * quickSwipeOQSPay validates its args and opens an external app through a built URI. It stores the
 * callback ID and a weak webview reference in fields, which onExternalResult reads when the app
 * calls back. Because those fields are shared, a second quickSwipeOQSPay call overwrites the first
 * call's pending callback.
 */
package com.lorretec.easymi.was.plugin.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

public class PayPlugin extends Plugin{

	private IWXAPI api;
	private String WX_APP_ID = "";

	public PayPlugin() {
		name = "pay";
	}

	@Override
	public void doMethod(String appID, String method, Map<String, String> args, final String callbackID,
			final WasWebview webview) {
		if(method.equals("weixinAppPay")){
			Activity activiy = ((Activity)webview.getWasEngine().getActivityContext());
			String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
			Log.debug("Plugin", " WXAppId : " + wxAppId);
			// A new WXAPI is created and registered on every call, with the app ID from
			// third-party config rather than from args.
			api = WXAPIFactory.createWXAPI(activiy, wxAppId);
			api.registerApp(wxAppId);
			
			String partnerId = args.get("partnerid");
			String prepayId = args.get("prepayid");
			String nonceStr = args.get("noncestr");
			String timeStamp = args.get("timestamp");
			String packageValue = args.get("package");
			String sign = args.get("sign");
			
			Log.debug("Plugin", "Value :appId >> " + wxAppId + " partnerId >>" + partnerId + ", prepayId >>"+ prepayId + ", nonceStr >>" + nonceStr + ", timeStamp >>" + timeStamp + ", packageValue >>" + packageValue + ", sign >>" + sign);
			// The listener is installed before api.sendReq below, so it is in place before the
			// payment starts.
			PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.wxpay", null, new PluginViewCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					// A missing retCode reads as 0, so it is answered as success with no result
					// data.
					int retCode = data.getIntExtra("retCode", 0);
					Log.debug("Plugin", "retCode - " + retCode);
					switch (retCode) {
					case 0:
						sendResult(callbackID, null, webview);
						break;
					case -2:
						sendError(callbackID, retCode, "user cancel", webview);
						break;
					case -1:
						sendError(callbackID, retCode, "调起微信支付失败", webview);
						break;
					default:
						sendError(callbackID, retCode, "未知错误", webview);
						break;
					}
				}
			});
			// Every PayReq field except appId is copied verbatim from args; an absent arg stays
			// null.
			PayReq req = new PayReq();
			req.appId = wxAppId;
			req.partnerId = partnerId; //商户号
			req.prepayId = prepayId; //预支付交易会话ID
			req.nonceStr = nonceStr; //随机字符串
			req.timeStamp = timeStamp; // 时间戳
			req.packageValue = packageValue; // 扩展字段
			req.sign = sign; //参数签名
			api.sendReq(req);
		} else if("quickSwipeOQSPay".equals(method)){
			// Kept for onExternalResult. The weak reference lets the webview be collected while
			// the external app is in front, and in that case the later result is dropped.
			mCallbackID = callbackID;
			wf = new WeakReference<WasWebview>(webview);
			String orderId = args.get("orderId");
			String brushType = args.get("brushType");

			if(TextUtils.isEmpty(orderId)){
				sendError(callbackID,-8,"invalid orderID",webview);
			}else if(TextUtils.isEmpty(brushType)){
				sendError(callbackID,-8,"invalid brushType",webview);
			} else if(!brushType.equals("2")&&!brushType.equals("3")&&!brushType.equals("4")&&!brushType.equals("5")){
				sendError(callbackID,-8,"invalid brushType",webview);
			}else{
				StringBuffer sb = new StringBuffer();
				sb.append("kuaishua://www.99bill.com/pay?urlType=M002");
				sb.append("&orderId="+orderId);
				sb.append("&brushType="+brushType);
				try {
					sb.append("&callbackUri="+URLEncoder.encode("easymi://plugin/"+ name + "/" + appID,"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this branch only satisfies the
					// checked exception.
					sendError(callbackID,999,"UnsupportedEncodingException",webview);
					return;
				}
				Log.info(TAG,sb.toString());
				Uri uri = Uri.parse(sb.toString());
				Intent i = new Intent(Intent.ACTION_VIEW,uri);
				try {
					webview.getWasEngine().getActivityContext().startActivity(i);
				}catch (Exception e){
					Log.error(TAG,"",e);
					sendError(callbackID,-3,"kuaishua app not installed.",webview);
				}
			}
		}
	}

	private static final String TAG = "Plugin";
	private String mCallbackID;
	private WeakReference<WasWebview> wf;
	/**
	 * Called with the URI the external app returns; it answers the callback stored by the latest
	 * quickSwipeOQSPay call.
	 */
	public void onExternalResult(Uri uri){
		Log.info(TAG,"PayPlugin recieve a ExternalResult:[" + uri + "]");
		WasWebview webview = wf == null ? null : wf.get();
		if(webview==null){
			Log.info(TAG,"PayPlugin recieve a ExternalResult,but webview is null!");
			return;
		}
		String payResult = uri.getQueryParameter("payResult");
		// "00" returns the orderId from the URI and "01" is -2. "02" is -9 with errorMsg passed
		// through StringUtil.fitJS. Anything else, including a missing value shown as null, is -9.
		if("00".equals(payResult)){
			String orderId = uri.getQueryParameter("orderId");
			PluginResult result = new PluginResult();
			result.addParam("orderId", orderId);
			sendResult(mCallbackID,result,webview);
		}else if("02".equals(payResult)){
			String errorMsg = uri.getQueryParameter("errorMsg");
			if(errorMsg!=null){
				errorMsg = StringUtil.fitJS(errorMsg);
			}else{
				errorMsg = "Pay result:02";
			}
			sendError(mCallbackID,-9,errorMsg,webview);
		}else if("01".equals(payResult)){
			sendError(mCallbackID,-2,"Pay canceled.",webview);
		}else {
			sendError(mCallbackID,-9,"Unknowned error[" + payResult + "]",webview);
		}
	}
}
