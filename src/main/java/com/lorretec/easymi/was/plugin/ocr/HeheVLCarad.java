/*
 * Launches a scan activity that reads vehicle registration fields (plate number, VIN, engine
 * number, owner) for a page's plugin call, and turns its outcome into a reply on the page's
 * callback. doScan first asks PermissonCheckModule for the camera permission. Only inside that
 * asynchronous answer does it build the Intent from the call args and config, start the activity
 * through PluginViewExecutor with request code 19, and read the ResultData in the result callback.
 * Every reply goes through the Plugin passed in, keyed by callbackID and webview, so this worker
 * keeps no state of its own between calls.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.intsig.vlcardscansdk.ISCardScanActivity;
import com.intsig.vlcardscansdk.ResultData;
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

public class HeheVLCarad implements OCRScanWorker {

    private static final String TAG = "Plugin";

    /**
     * Package-private, so instances can only be created from code in this package.
     */
    HeheVLCarad(){}

    /**
     * Returns at once; the reply to callbackID is sent later from the permission callback or the
     * activity-result callback.
     */
    @Override
    public void doScan(final Plugin plugin,final String appID, String method,final Map<String, String> args,final String callbackID,final WasWebview webview) {
        Log.info(TAG,"HeheVLCarad.doScan();");
        PermissonCheckModule.getInstance().checkPermission("android.permission.CAMERA", new PermissionResultCallBack() {
            @Override
            public void onResult(boolean b) {
                Log.info(TAG,"HeheVLCarad.onResult();");
                if (b) {
                    String hintMsg = args.get("hintMsg");
                    // A missing hintMsg becomes an empty string, so the tips extra is never null.
                    if(hintMsg == null)
                        hintMsg = "";
                    boolean _genPic = false;
                    {
                        String s = args.get("genPic");
                        // genPic is on only for the value "1" after trimming: " 1 " enables it,
                        // while "true" or "yes" leave it off.
                        if(s!=null&&s.trim().equals("1"))
                            _genPic = true;
                    }
                    // _genPic is assigned twice, so this final copy is the one the anonymous
                    // result callback below can capture.
                    final boolean genPic = _genPic;
                    Intent intent = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
                    // Fixed folder handed to the scan activity for the images it writes; the path
                    // reported back later comes from ResultData, not from here.
                    intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", "/sdcard/kkplus/ocr/");
                    intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
                    intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
                    // The app key is read from the third-party config on every scan rather than
                    // cached.
                    String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.vlcard.appkey");
                    intent.putExtra("EXTRA_KEY_APP_KEY", appKey);
                    intent.putExtra("EXTRA_KEY_TIPS", hintMsg);
                    // Request code 19 must match the check in onActivityResult; changing one
                    // without the other means no reply is ever sent.
                    PluginViewExecutor.getInstance().startPluginView(19, intent, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // Results for any other request code are ignored and leave the page's
                            // callback unanswered.
                            if (requestCode == 19) {
                                {
                                    PluginResult r = new PluginResult();
                                    if (resultCode == Activity.RESULT_OK) {
                                        // A RESULT_OK with no ResultData extra is answered with -9
                                        // below instead of an empty result.
                                        ResultData result = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
                                        if (result != null) {
                                            Log.info(TAG, "getPlateNo:" + result.getPlateNo());
                                            Log.info(TAG, "getType:" + result.getType());
                                            Log.info(TAG, "getOwner:" + result.getOwner());
                                            Log.info(TAG, "getAddress:" + result.getAddress());
                                            Log.info(TAG, "getUseCharacter:" + result.getUseCharacter());
                                            Log.info(TAG, "getModel:" + result.getModel());
                                            Log.info(TAG, "getVin:" + result.getVin());
                                            Log.info(TAG, "getEngineNo:" + result.getEngineNo());
                                            Log.info(TAG, "getRegisterDate:" + result.getRegisterDate());
                                            Log.info(TAG, "getIssueDate:" + result.getIssueDate());
                                            Log.info(TAG, "getOriImagePath:" + result.getOriImagePath());
                                            Log.info(TAG, "getAngel:" + result.getAngel());
                                            // Ten fields are copied out under page-facing keys;
                                            // the angle from getAngel is only logged.
                                            r.addParam("plateNo", result.getPlateNo());
                                            r.addParam("type",result.getType());
                                            r.addParam("owner",result.getOwner());
                                            r.addParam("address",result.getAddress());
                                            r.addParam("useCharacter",result.getUseCharacter());
                                            r.addParam("model",result.getModel());
                                            r.addParam("vin",result.getVin());
                                            r.addParam("engineNo",result.getEngineNo());
                                            r.addParam("registerDate",result.getRegisterDate());
                                            r.addParam("issueDate",result.getIssueDate());
                                            // With genPic the scanned image is kept and its OS
                                            // path is converted to a path for appID; without it
                                            // the image file is deleted, so scans do not pile up
                                            // in the folder.
                                            if(genPic) {
                                                r.addParam("imagePath", FilePathParser.convertOSPath2EasyMIPath(appID, result.getOriImagePath()));
                                            }else{
                                                (new File((result.getOriImagePath()))).delete();
                                            }
                                            // Replies go through the calling Plugin, because this
                                            // worker is not itself a Plugin.
                                            plugin.sendResult(callbackID, r, webview);
                                        } else {
                                            plugin.sendError(callbackID, -9, "on ResultData.", webview);
                                        }
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        // A cancelled scan is error -2 with an empty message; any
                                        // other result code gives -9 with the code in the text,
                                        // e.g. resultCode 5 yields "onActivityResult(5)".
                                        plugin.sendError(callbackID, -2, "", webview);
                                    } else {
                                        plugin.sendError(callbackID, -9, "onActivityResult(" + resultCode + ")", webview);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // When camera permission is denied, the activity is never started and the page
                    // gets -8.
                    plugin.sendError(callbackID, -8, "No Permission", webview);
                }
            }
        });
    }
}
