package com.lorretec.easymi.was.plugin.kuaishua;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class KuaishuaPlugin extends Plugin {
	private static final String TAG = "KuaishuaPlugin";
	/**
	 * Overwritten by every doMethod call, so a reply always goes to the latest request's callback.
	 */
	private String mCallbackID;
	/**
	 * Weak, so the plugin does not keep the webview alive; if the webview has been collected,
	 * sendResultToWas drops the reply.
	 */
	private WeakReference<WasWebview> webviewRef;

	public KuaishuaPlugin() {
		name = "kuaishua";
	}

	@Override
	public void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview) {
		Log.debug(TAG, "KuaishuaPlugin.doMethod(" + method + ")");
		mCallbackID = callbackID;
		webviewRef = new WeakReference<WasWebview>(webview);

		// Only "requestPay" is handled; any other method produces no reply at all.
		if ("requestPay".equals(method)) {
			// 构造快刷支付的url
			StringBuffer sb = new StringBuffer();
			try {
				sb.append("kuaishua://www.99bill.com/pay");
				// String.valueOf turns a missing orderId or amount into the text "null" rather
				// than failing.
				sb.append("?orderId=" + URLEncoder.encode(String.valueOf(args.get("orderId")), "UTF-8"));
				sb.append("&orderAmt=" + URLEncoder.encode(String.valueOf(args.get("amount")), "UTF-8"));
				sb.append("&productName=" + URLEncoder.encode(args.get("productName"), "UTF-8"));

				// Optional payer fields are appended only when present and non-empty.
				if (!TextUtils.isEmpty(args.get("payerMobile"))) {
					sb.append("&mobile=" + URLEncoder.encode(args.get("payerMobile"), "UTF-8"));
				}
				if (!TextUtils.isEmpty(args.get("payerId"))) {
					sb.append("&payerId=" + URLEncoder.encode(args.get("payerId"), "UTF-8"));
				}
				if (!TextUtils.isEmpty(args.get("requestId"))) {
					sb.append("&requestId=" + URLEncoder.encode(args.get("requestId"), "UTF-8"));
				}
				if (!TextUtils.isEmpty(args.get("payerName"))) {
					sb.append("&payerName=" + URLEncoder.encode(args.get("payerName"), "UTF-8"));
				}
				sb.append("&callbackUri=" + URLEncoder.encode("easymi://kuaipay/" + appID, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				Log.error(TAG, "", e);
			}
			// If no activity can handle the kuaishua URL, starting it throws, and the request gets
			// error 1 saying the client is not installed.
			try {
				Log.info(TAG, sb.toString());
				Uri uri = Uri.parse(sb.toString());
				Intent i = new Intent("android.intent.action.VIEW", uri);
				webview.getWasEngine().getActivityContext().startActivity(i);
			} catch (Exception e) {
				Log.error(TAG, "", e);
				sendError(callbackID, 1, "设备上未安装快刷客户端", webview);
			}
		}
	}

	/**
	 * Maps payResult to the reply: "00" gives a result with four fields, "02" gives error 9 with
	 * the client's errorMsg, "01" gives error 2 (not paid), and anything else gives error 9 with
	 * the raw query.
	 */
	public void sendResultToWas(Uri uri) {
		WasWebview webview = webviewRef.get();
		if (webview != null) {
			Map<String, String> kuaishuaMap = new HashMap<String, String>();
			String q = uri.getEncodedQuery();
			Log.info(TAG, "query: " + q);
			final String payResult = getParameterValue(q, "payResult");
			if ("00".equals(payResult)) {
				// PAY_RESULT_SUCCESS = "00";

				String orderId = getParameterValue(q, "orderId");
				String requestId = getParameterValue(q, "requestId");
				String txnReferenceId = getParameterValue(q, "txnReferenceId");
				String amount = getParameterValue(q, "payAmt");
				kuaishuaMap.put("txnReferenceId", txnReferenceId);
				kuaishuaMap.put("amount", amount);
				kuaishuaMap.put("orderId", orderId);
				kuaishuaMap.put("requestId", requestId);
				Log.debug(TAG, kuaishuaMap.toString());

				PluginResult result = new PluginResult();
				// Fields missing from the query are passed on as null values.
				for (String key : kuaishuaMap.keySet())
					result.addParam(key, kuaishuaMap.get(key));

				if (webview != null)
					sendResult(mCallbackID, result, webview);
			} else if ("02".equals(payResult)) {
				// PAY_RESULT_ERROR = "02";
				String errorMsg = getParameterValue(q, "errorMsg");
				sendError(mCallbackID, 9, errorMsg, webview);
			} else if ("01".equals(payResult)) {
				// PAY_RESULT_FAILURE = "01";
				sendError(mCallbackID, 2, "未支付", webview);
			} else {
				sendError(mCallbackID, 9, "快刷返回：" + q, webview);
			}
		}
	}

	/**
	 * 用于从一串字符串中获取指定的参数值
	 * 
	 * @param src
	 * @param paramName
	 * @return
	 */
	private String getParameterValue(String src, String paramName) {
		String s = null;
		// The name is found by plain substring search, so the first occurrence wins, even inside
		// another name or value. Null, empty or no match returns null.
		if (null == src || 0 == src.length() || -1 == src.indexOf(paramName)) {
			return null;
		}

		// Example: in "payResult=00&orderId=A%201", "orderId" starts at 13 and no later "&"
		// exists, so the end is the string length. The +1 skips "=", and decoding gives "A 1".
		int from = src.indexOf(paramName);
		int and = src.indexOf("&", from);

		if (-1 == and) {
			and = src.length();
		}

		try {
			// A malformed escape makes decode throw; the trace is printed and null is returned.
			s = URLDecoder.decode(src.substring(from + paramName.length() + 1, and), "utf-8");
		} catch (Exception e) {

			e.printStackTrace();
		}

		return s;
	}
}
