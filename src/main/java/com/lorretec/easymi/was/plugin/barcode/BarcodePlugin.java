/*
 * Exposes two web-page methods under the name "barcode": scanning a code with the camera and
 * generating a QR code image. For scanning, doMethod asks for the camera permission, starts the
 * capture screen through the plugin view executor with request code 5, and sends the scanned text
 * or a cancel error to the callback ID from the result handler. For QR generation it builds a
 * bitmap, encodes it as PNG, and either returns it as Base64 text or writes it to a file and
 * returns its paths, with exceptions reported as error 9.
 */
package com.lorretec.easymi.was.plugin.barcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * 条码插件 可用于扫描条码或二维码生成
 */
public class BarcodePlugin extends Plugin{
    public static final String TAG = "Plugin";

    @Override
    public String getName() {
        return "barcode";
    }

    @Override
    public void doMethod(final String appID,String methodName,Map<String ,String> params, final String callbackID,final WasWebview webview) {
        Log.debug( TAG,"ImagePlugin.doMethod("+methodName+")" );
        // Both method names lead to the same scanner flow; the name only picks this branch and is
        // not passed on to the capture screen.
        if(methodName.equalsIgnoreCase("getBarcode") || methodName.equalsIgnoreCase("getTdBarcode")){
          // The whole scan runs inside the permission callback, so the page receives its result
          // asynchronously, only after the permission check answers.
          PermissonCheckModule.getInstance().checkPermission("android.permission.CAMERA", new PermissionResultCallBack() {
                @Override
                public void onResult(boolean pass) {
                    if(pass){
                        Intent i = new Intent(webview.getWasEngine().getActivityContext(),CaptureActivity.class);
                        i.putExtra("fromPlugin", false);
                        // Request code 5 must match the check in onActivityResult below; changing
                        // one without the other would make every scan result be ignored.
                        PluginViewExecutor.getInstance().startPluginView(5, i, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if(requestCode==5){
                                    PluginResult r = new PluginResult();
                                    if(resultCode == Activity.RESULT_OK){
                                        String code = data.getStringExtra("code");
                                        if(code != null && code.length() > 0 && code.charAt(0) == 65279){
                                            Log.debug( TAG,"trim encode char:"+(int)code.charAt(0));
                                            code = code.substring(1);
                                        }
                                        r.addParam("retCode","0");
                                        r.addParam("code",code, true);
                                        sendResult(callbackID,r,webview);
                                    }else{
                                        // Any result code other than RESULT_OK, such as the user
                                        // backing out, is reported as -1 "user cancel".
                                        sendError(callbackID,-1,"user cancel",webview);
                                    }
                                }
                            }
                        });
                    }else{
                        // A refused camera permission is reported with code -10000 and the scanner
                        // is never started.
                        sendError(callbackID, -10000, "No Permission", webview);
                    }
                    
                }
            });
        }else if(methodName.equalsIgnoreCase("genQRCode")){
            String content = params.get("content");//生成二维码的内容

           String targetSize = params.get("targetSize");//生成二维码的大小
            // targetSize is parsed before the try block, so it has to be a numeric string such as
            // "200".
            float fSize = Float.parseFloat(targetSize);

            String destinationType = params.get("destinationType");//保存二维码图片的方式,data表示直接返回图片的二进制流,file表示保存成文件
            // A missing value defaults to data. Other values are compared case-insensitively but
            // untrimmed below, so "FILE" saves a file while " file" reaches the unsupported
            // branch.
            if(destinationType == null ||destinationType.trim().equals("data")){
                destinationType = "data";
            }

            OutputStream out = null;

            PluginResult r = new PluginResult();
            try{
                Bitmap bitmap = QRcodeUtil.genQRCode(content,fSize);
                if("data".equalsIgnoreCase(destinationType)){//返回二进制流
                    //直接返回图片内容
                    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                    // The buffered wrapper must be flushed before bOut is read; otherwise the tail
                    // of the PNG may still sit in the buffer and the Base64 text would be cut
                    // short.
                    out = new BufferedOutputStream(bOut);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();

                    String dataString = Base64.encodeBytes(bOut.toByteArray());
                    r.addParam("imageData", dataString);
                }else if("file".equalsIgnoreCase(destinationType)){//保存成文件,并返回保存信息
                    String savePath = params.get("savePath");//二维码图片保存的路径,支持两种路径,一种是sdcard下的路径,一种是应用内路径.
                    String filepath = FilePathParser.builderSdcardPathIfNeed(appID, savePath,".png");
                    // The path helper returns this marker for a rejected path, such as one using
                    // ../, and the method stops with error 990; the finally block still runs, with
                    // out still null.
                    if(filepath.equals("KK_BAD_PATH")){
                        sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
                        return;
                    }

                    filepath = FilePathParser.createFullPath(appID, filepath);

                    out = new BufferedOutputStream(new FileOutputStream(filepath));

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();

                    // When the page gave no save path, the generated OS path is converted back
                    // into an app path, so imageURI still names the saved file.
                    if(savePath == null){
                        savePath = FilePathParser.convertOSPath2EasyMIPath(appID, filepath);
                    }
                    r.addParam("imageURI", savePath);//返回一个应用内路径...

                    //OSPath做一次文件代理,保证不管如何,将该图片返回到页面上展示
                    r.addParam("imageFileOSPath",webview.generateProxyUrl("file://"+filepath));
                }else{
                    // Thrown so the catch block below reports the bad destinationType to the page
                    // as error 9.
                    throw new RuntimeException("unsupported destinationType:["+destinationType+"]");
                }

                sendResult( callbackID, r,webview);

            }catch(Exception e){
                Log.error(TAG,"",e);
                sendError(callbackID, 9,e,webview);
            }finally{
                // Runs on every exit, including the early return and any exception, closing
                // whichever stream was opened.
                IOUtil.closeOutputStream( out );
            }
        }

    }
}
