/*
 * Scans a bank card for the OCR plugin. After the camera permission is granted, it opens
 * ISCardScanActivity with the configured app key, highlight colours and hint text, under request
 * code 17. The activity result is turned into card number, holder, bank name and ID, card types
 * and expiry date, and sent through the calling plugin's sendResult. A denied permission sends -8,
 * a cancel sends -2, and any other outcome sends -9.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.intsig.ccrengine.CCREngine;
import com.intsig.ccrengine.ISCardScanActivity;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

public class HeheBankCarad implements OCRScanWorker {
	private static final String TAG = "Plugin";

	/**
	 * The package-private constructor limits creation to classes in this package.
	 */
	HeheBankCarad() {}

	@Override
	public void doScan(final Plugin plugin, final String appID, String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
		Log.info(TAG, "HeheBankCarad.doScan();");
		// 检查摄像头权限
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
			@Override
			public void onResult(boolean result) {
				Log.info(TAG, "HeheBankCarad.onResult();");
				if (result) {
					String hintMsg = args.get("hintMsg");// 提示文字，参数可以为null

					// genPic is true only when the value, after trimming, is exactly "1"; a null,
					// blank or other value leaves it false.
					String genPicStr = args.get("genPic");
					boolean genPic = false;
					if ((genPicStr != null) && genPicStr.trim().equals("1")) {
						genPic = true;
					}

					// A missing hint is replaced by an empty string, so the activity always
					// receives a non-null tips extra.
					if (hintMsg == null) {
						hintMsg = "";
					}

					final boolean finalGenPic = genPic;
					Intent intent = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
					intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
					intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
					// The key is read from the third-party config under
					// "ocr.hehe.bankcard.appkey". Only whether it is present is logged, and a null
					// key is still passed on.
					String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.bankcard.appkey");
					Log.info(TAG, "appkey configured:" + (appKey != null));
					intent.putExtra("EXTRA_KEY_APP_KEY", appKey);
					// 自定义提示信息
					intent.putExtra("EXTRA_KEY_TIPS", hintMsg);

					// Request code 17 is checked again when the result comes back.
					PluginViewExecutor.getInstance().startPluginView(17, intent, new PluginViewCallback() {
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent result) {
							int errorCode = 1;
							Log.debug(TAG, "Code >>> " + errorCode);
							PluginResult r = new PluginResult();
							if (resultCode == Activity.RESULT_OK) {
								CCREngine.ResultData resultData = (CCREngine.ResultData) result.getSerializableExtra("EXTRA_KEY_RESULT");
								if (resultData != null) {
									// If the code is not 17 but data came back, an empty
									// PluginResult is still sent as success.
									if (requestCode == 17) {
										int creditCardType = resultData.getCreditCardType();
										// The SDK's credit card type is shifted down by 3 and kept
										// from going below 0. For example, 5 becomes 2 and 1
										// becomes 0.
										creditCardType = creditCardType - 3;
										if (creditCardType < 0) {
											creditCardType = 0;
										}
										// Only the presence of the card number, holder name and
										// expiry is logged, not their values.
										Log.info(TAG, "getCardNumber present:" + (resultData.getCardNumber() != null));
										Log.info(TAG, "getCardHolderName present:" + (resultData.getCardHolderName() != null));
										Log.info(TAG, "getCardInsName:" + resultData.getCardInsName());
										Log.info(TAG, "getCardInsId:" + resultData.getCardInsId());
										Log.info(TAG, "getBankCardType:" + resultData.getBankCardType());

										Log.info(TAG, "getCreditCardType:" + creditCardType);

										Log.info(TAG, "getCardValidThru present:" + (resultData.getCardValidThru() != null));
										r.addParam("cardNumber", resultData.getCardNumber());
										r.addParam("holderName", resultData.getCardHolderName());
										r.addParam("bankName", resultData.getCardInsName());
										r.addParam("bankID", resultData.getCardInsId());
										r.addParam("bankCardType", "" + resultData.getBankCardType());
										r.addParam("creditCardType", creditCardType + "");
										r.addParam("expiryDate", resultData.getCardValidThru());
									}
									if (finalGenPic) {
									}
									plugin.sendResult(callbackID, r, webview);// 成功
								} else {
									plugin.sendError(callbackID, -9, "on ResultData.", webview);
								}
							} else if (resultCode == Activity.RESULT_CANCELED) {
								plugin.sendError(callbackID, -2, "", webview);
							} else {
								plugin.sendError(callbackID, -9, "onActivityResult(" + resultCode + ")", webview);
							}
						}
					});
				} else {
					plugin.sendError(callbackID, -8, "No Permission", webview);
				}
			}
		});

	}
}
