/*
 * Exposes the "ocr" plugin, whose doMethod maps four page method names to card scans. scanIDCard
 * is handled inline: it checks that the ID-card ability is enabled in ThirdPartyConfigModule, asks
 * for the camera permission, starts the ID-card scan activity with request code 16 and returns the
 * parsed ResultData to the page. scanVLCard, scanDLCard and scanBankCard each look up an
 * OCRScanWorker from OCRWorkerFactory by function type and hand the whole call to it. They pass
 * this plugin along so the worker replies through it. Every reply is keyed by callbackID and sent
 * to the webview that made the call.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.intsig.idcardscan.sdk.ISCardScanActivity;
import com.intsig.idcardscan.sdk.ResultData;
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

public class OCRPlugin extends Plugin {

    private static final String TAG = "Plugin";

    public OCRPlugin() {
        name = "ocr";
    }

    @Override
    public void doMethod(final String appID, String method, final Map<String, String> args,final String callbackID,final WasWebview webview) {
        // A method other than these four is ignored, and no reply is sent for its callbackID.
        if ("scanIDCard".equals(method)) {
            // With the ability off, the call fails with -1 before any permission prompt; the
            // worker-based methods below use the same -1 when no worker exists.
            if (!ThirdPartyConfigModule.hasAbility("OCR_hehe_idcard")) {
                sendError(callbackID, -1, "", webview);
            } else {
                // Everything after this runs only in the permission callback, which may arrive
                // after doMethod has returned.
                PermissonCheckModule.getInstance().checkPermission("android.permission.CAMERA", new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean b) {
                        if (b) {
                            String hintMsg = args.get("hintMsg");
                            // A missing hintMsg becomes an empty string for the tips extra.
                            if (hintMsg == null)
                                hintMsg = "";
                            boolean _genPic = false;
                            {
                                String s = args.get("genPic");
                                // genPic is on only for "1" after trimming, so " 1 " enables it
                                // while "true" does not.
                                if (s != null && s.trim().equals("1"))
                                    _genPic = true;
                            }
                            // Single-assignment copy of _genPic, which the result callback
                            // captures.
                            boolean genPic = _genPic;
                            Intent intent = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
                            intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", "/sdcard/kkplus/ocr/");
                            intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
                            intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
                            // App key for the ID-card scanner, read from config on every call.
                            String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.idcard.appkey");
                            intent.putExtra("EXTRA_KEY_APP_KEY", appKey);
                            intent.putExtra("EXTRA_KEY_TIPS", hintMsg);
                            // This extra is set only for the ID-card scan; the vehicle scan worker
                            // does not send it.
                            intent.putExtra("EXTRA_KEY_COMPLETECARD_IMAGE",1);
                            // Request code 16 must match the check at the top of onActivityResult;
                            // otherwise the result is dropped and the page never gets a reply.
                            PluginViewExecutor.getInstance().startPluginView(16, intent, new PluginViewCallback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (requestCode == 16) {
                                        {
                                            PluginResult r = new PluginResult();
                                            if (resultCode == Activity.RESULT_OK) {
                                                // RESULT_OK without a ResultData extra is answered
                                                // with -9 instead of an empty result.
                                                ResultData result = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
                                                if (result != null) {
                                                    // All sixteen getters are logged, but only nine
                                                    // fields plus an optional image path reach the page.
                                                    Log.info(TAG, "isFront:" + result.isFront());
                                                    Log.info(TAG, "getName:" + result.getName());
                                                    Log.info(TAG, "getSex:" + result.getSex());
                                                    Log.info(TAG, "getNational:" + result.getNational());
                                                    Log.info(TAG, "getBirthday:" + result.getBirthday());
                                                    Log.info(TAG, "getAddress:" + result.getAddress());
                                                    Log.info(TAG, "getId:" + result.getId());
                                                    Log.info(TAG, "getIssueauthority:" + result.getIssueauthority());
                                                    Log.info(TAG, "getValidity:" + result.getValidity());
                                                    Log.info(TAG, "getOriImagePath:" + result.getOriImagePath());
                                                    Log.info(TAG, "getAngel:" + result.getAngel());
                                                    Log.info(TAG, "getIdShotsPath:" + result.getIdShotsPath());
                                                    Log.info(TAG, "getAvatarPath:" + result.getAvatarPath());
                                                    Log.info(TAG, "getTrimImagePath:" + result.getTrimImagePath());
                                                    Log.info(TAG, "isComplete:" + result.isComplete());
                                                    Log.info(TAG, "isColorImage:" + result.isColorImage());

                                                    // The boolean is sent as the string "1" when isFront
                                                    // is true and "0" otherwise.
                                                    r.addParam("isFront", result.isFront()?"1":"0");
                                                    r.addParam("name", result.getName());
                                                    r.addParam("sex", result.getSex());
                                                    r.addParam("national", result.getNational());
                                                    r.addParam("birthday", result.getBirthday());
                                                    r.addParam("address", result.getAddress());
                                                    // Keys differ from the getter names: getId goes out
                                                    // as idcard and getIssueauthority as issue.
                                                    r.addParam("idcard", result.getId());
                                                    r.addParam("issue", result.getIssueauthority());
                                                    r.addParam("validity", result.getValidity());
                                                    // genPic keeps the original image and returns its
                                                    // path converted for appID; otherwise the file is
                                                    // deleted, so only the text fields survive the scan.
                                                    if (genPic) {
                                                        r.addParam("imagePath", FilePathParser.convertOSPath2EasyMIPath(appID, result.getOriImagePath()));
                                                    } else {
                                                        (new File((result.getOriImagePath()))).delete();
                                                    }
                                                    sendResult(callbackID, r, webview);
                                                } else {
                                                    sendError(callbackID, -9, "on ResultData.", webview);
                                                }
                                            } else if (resultCode == Activity.RESULT_CANCELED) {
                                                // Cancel is -2 with an empty message; any other
                                                // result code is -9 with the code in the text, e.g.
                                                // 3 gives "onActivityResult(3)".
                                                sendError(callbackID, -2, "", webview);
                                            } else {
                                                sendError(callbackID, -9, "onActivityResult(" + resultCode + ")", webview);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // Without camera permission the scan never starts and the page gets
                            // -8.
                            sendError(callbackID, -8, "No Permission", webview);
                        }
                    }
                });
            }
        } else if ("scanVLCard".equals(method)) {
            // The factory decides which implementation serves each card type; null means none is
            // available and is answered with -1.
            OCRScanWorker worker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.VLCard);
            if(worker==null){
                sendError(callbackID, -1, "", webview);
            }else{
                // Passing this lets the worker send its reply through this plugin's sendResult and
                // sendError.
                worker.doScan(this,appID,method,args,callbackID,webview);
            }
        } else if ("scanDLCard".equals(method)) {
            // Same delegation as scanVLCard, for the DLCard worker type.
            OCRScanWorker worker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.DLCard);
            if(worker==null){
                sendError(callbackID, -1, "", webview);
            }else{
                worker.doScan(this,appID,method,args,callbackID,webview);
            }
        } else if ("scanBankCard".equals(method)) {
            // Same delegation again, for the BankCard worker type.
            OCRScanWorker worker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.BankCard);
            if(worker==null){
                sendError(callbackID, -1, "", webview);
            }else{
                worker.doScan(this,appID,method,args,callbackID,webview);
            }
        }
    }
}
