/*
 * Scans a card with the dlcardscansdk ISCardScanActivity after the camera permission is granted.
 * It launches the activity with the configured app key, hint text and a fixed image folder under
 * request code 18. The result is turned into fields such as id, name, sex, address, drive type and
 * validity dates, and sent through the calling plugin. Unlike the bank-card worker, the SDK saves
 * an original image. genPic decides whether its path is returned or the file is deleted. A denied
 * permission sends -8, a cancel sends -2, and any other outcome sends -9.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.intsig.dlcardscansdk.ISCardScanActivity;
import com.intsig.dlcardscansdk.ResultData;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.File;
import java.util.Map;

public class HeheDLCarad implements OCRScanWorker {

	private static final String TAG = "Plugin";

	/**
	 * The package-private constructor limits creation to classes in this package.
	 */
	HeheDLCarad() {}

	@Override
	public void doScan(final Plugin plugin, final String appID, String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
		Log.info(TAG, "HeheDLCarad.doScan();");
		// 检查摄像头权限
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
			@Override
			public void onResult(boolean result) {
				Log.info(TAG, "HeheDLCarad.onResult();");
				if (result) {
					String hintMsg = args.get("hintMsg");// 提示文字，参数可以为null

					// genPic is true only for a trimmed value of exactly "1"; anything else,
					// including null, leaves it false and the image is deleted later.
					String genPicStr = args.get("genPic");
					boolean genPic = false;
					if ((genPicStr != null) && genPicStr.trim().equals("1")) {
						genPic = true;
					}

					// A null hint becomes an empty string before it is put into the tips extra.
					if (hintMsg == null) {
						hintMsg = "";
					}

					final boolean finalGenPic = genPic;
					Intent intent = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
					// The SDK writes the original image into this fixed folder, and
					// getOriImagePath later points into it.
					intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", "/sdcard/kkplus/ocr/");
					intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
					intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
					// The app key is looked up under "ocr.hehe.dlcard.appkey". Only whether it is
					// present is logged, and a null value is still passed to the activity.
					String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.dlcard.appkey");
					Log.info(TAG, "appkey configured:" + (appKey != null));
					intent.putExtra("EXTRA_KEY_APP_KEY", appKey);
					// 自定义提示信息
					intent.putExtra("EXTRA_KEY_TIPS", hintMsg);

					// Request code 18 is compared again in the callback before any fields are
					// filled.
					PluginViewExecutor.getInstance().startPluginView(18, intent, new PluginViewCallback() {
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent result) {
							int errorCode = 1;
							Log.debug(TAG, "Code >>> " + errorCode);
							PluginResult r = new PluginResult();
							if (resultCode == Activity.RESULT_OK) {
								ResultData resultData = (ResultData) result.getSerializableExtra("EXTRA_KEY_RESULT");
								if (resultData != null) {
									// If the code differs, no fields are added, but the image
									// handling and the success result below still run.
									if (requestCode == 18) {

										// These log lines write out each field's full value.
										Log.info(TAG, "getId:" + resultData.getId());
										Log.info(TAG, "getName:" + resultData.getName());
										Log.info(TAG, "getSex:" + resultData.getSex());
										Log.info(TAG, "getNational:" + resultData.getNational());
										Log.info(TAG, "getAddress:" + resultData.getAddress());
										Log.info(TAG, "getBirthday:" + resultData.getBirthday());

										Log.info(TAG, "getIssuedate:" + resultData.getIssuedate());
										Log.info(TAG, "getDrivetype:" + resultData.getDrivetype());
										Log.info(TAG, "getValidfrom:" + resultData.getValidfrom());
										Log.info(TAG, "getValidfor:" + resultData.getValidfor());
										Log.info(TAG, "getValidity:" + resultData.getValidity());

										Log.info(TAG, "getOriImagePath:" + resultData.getOriImagePath());
										Log.info(TAG, "getAngel:" + resultData.getAngel());

										r.addParam("id", resultData.getId());
										r.addParam("name", resultData.getName());
										r.addParam("sex", resultData.getSex());
										r.addParam("national", resultData.getNational());
										r.addParam("address", resultData.getAddress());
										r.addParam("birthday", resultData.getBirthday());

										r.addParam("issuedate", resultData.getIssuedate());
										r.addParam("drivetype", resultData.getDrivetype());
										r.addParam("validfrom", resultData.getValidfrom());
										r.addParam("validfor", resultData.getValidfor());
										r.addParam("validity", resultData.getValidity());
									}
									// This branch runs whenever result data exists, whatever the
									// request code.
									if (finalGenPic) {
										// 保存原图文件
										String oriImagePath = resultData.getOriImagePath();
										// The SDK's file system path is converted with
										// FilePathParser for this appID, so the page receives a
										// path in the app's own form.
										r.addParam("imagePath",FilePathParser.convertOSPath2EasyMIPath(appID, oriImagePath));
									} else {
										// 如果不需要图片，则删除图片
										File oriImage = new File(resultData.getOriImagePath());
										// The return value of delete is not checked, so a file
										// that cannot be deleted stays on disk and the success
										// result is still sent.
										oriImage.delete();
									}
									plugin.sendResult(callbackID, r, webview);// 成功
								} else {
									plugin.sendError(callbackID, -9, "on ResultData.", webview);
								}
							} else if (resultCode == Activity.RESULT_CANCELED) {
								Log.debug(TAG, "RESULT_CANCELED");
								plugin.sendError(callbackID, -2, "", webview);
							} else {
								Log.debug(TAG, "else error >> " + resultCode);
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
