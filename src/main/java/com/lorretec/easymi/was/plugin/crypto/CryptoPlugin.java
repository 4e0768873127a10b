/*
 * Exposes crypto operations to web apps in the WAS runtime: doMethod dispatches on the method
 * string, and each branch answers through sendResult or sendError keyed by callbackID and the
 * calling webview. AESEncode and AESDecode run on the caller's thread and convert between Base64
 * text and AES output. obscureFile and restoreFile resolve app-relative paths through
 * FilePathParser and hand the file work to Encrypt on a new background thread. checkFingerPrint
 * launches FingerprintActivity and turns its result code and "isError" extra into a callback.
 * Exceptions in the encode, decode and file branches come back as error 9, rejected paths as 990,
 * and a method name matching no branch sends nothing.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorretec.common.crypto.AES;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 加解密功能插件
 */
public class CryptoPlugin extends Plugin {
    /**
     * Log tag used by every message from this plugin.
     */
    private static final String TAG = "Plugin";

    /**
     * Sets the inherited plugin name field to "crypto".
     */
    public CryptoPlugin() {
        name = "crypto";
    }

    /**
     * WAS调用插件的入口
     *
     * @param appID      应用ID
     * @param method     要调用的方法名称
     * @param args       调用参数
     * @param callbackID 异步回调ID
     */
    @Override
    public void doMethod(final String appID, String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
        Log.info(TAG, "CryptoPlugin.doMethod(" + method + ")");
        if ("AESEncode".equals(method)) {
            try {
                String plainText = args.get("text");
                String key = args.get("key");
                plainText.getBytes("utf-8");
                // The encrypt call gets the key, a null second argument and the plain text; its
                // string result is turned into raw bytes by hexStr2Bytes and then Base64-encoded,
                // so the caller receives Base64 text rather than that intermediate string.
                String encryptHexString = AES.encryptUserCBC(key, null, plainText);
                byte[] encryptData = AES.hexStr2Bytes(encryptHexString);
                String result = Base64.encodeBytes(encryptData);
                PluginResult r = new PluginResult();
                // On success retCode is the string "0" and the Base64 ciphertext goes in "text";
                // AESDecode expects that same Base64 form back.
                r.addParam("retCode", "0");
                r.addParam("text", result);
                sendResult(callbackID, r, webview);
            } catch (Exception e) {
                // Any exception is reported as error code 9 with the exception attached; a missing
                // "text" argument, for example, fails at the getBytes call above with a null
                // pointer.
                Log.error(TAG, "AESEncode failed!", e);
                sendError(callbackID, 9, e, webview);
            }
        } else if ("AESDecode".equals(method)) {
            try {
                String encodeText = args.get("text");
                String key = args.get("key");

                // Reverses AESEncode: the Base64 text is decoded to bytes, decrypted with the same
                // key, and the bytes are read as UTF-8.
                byte[] data = Base64.decode(encodeText);
                byte[] decryptData = AES.decrypt(key, data);

                String result = new String(decryptData, "utf-8");
                // 截断到第一个'\0'字符为止
                StringBuffer sb = new StringBuffer(result.length());
                // For a decrypted string "abc\0\0" the loop copies 'a', 'b', 'c' and stops,
                // returning "abc"; a string with no NUL is copied whole, and a leading NUL yields
                // an empty string.
                for (int i = 0; i < result.length(); i++) {
                    char c = result.charAt(i);
                    if (c == 0) {
                        break;
                    }
                    sb.append(c);
                }
                PluginResult r = new PluginResult();
                r.addParam("retCode", "0");
                r.addParam("text", sb.toString());
                sendResult(callbackID, r, webview);
            } catch (Exception e) {
                Log.error(TAG, "AESDecode failed!", e);
                sendError(callbackID, 9, e, webview);
            }
        } else if ("obscureFile".equals(method)) {
            /**
             * 混淆文件或者文件头
             * 入参:
             * 1.sourceFile:源文件路径
             * 2.outputFile:目标文件路径(可空)
             * 3.obscure:混淆字符(可空,默认12345678)
             * 4.dealSourceFile:true表示对于源文件进行操作
             * 出参:
             * 1.成功表示
             * 2.失败有错误编码
             */
            new Thread(new Runnable() {
                // Runs off the caller's thread, so doMethod returns at once and the outcome
                // arrives later through callbackID; appID, args, callbackID and webview are final
                // so this Runnable can capture them.
                @Override
                public void run() {
                    try {
                        String sourceFilePath = args.get("sourceFile");
                        // The source path is resolved before the mode is chosen, so both modes can
                        // test it against the bad-path marker.
                        String sourceFile = FilePathParser.createFullPath(appID, sourceFilePath);
                        String obscure = args.get("obscure");
                        // A null or empty obscure argument falls back to the "12345678" default;
                        // its bytes come from String.getBytes() with the platform default charset.
                        if (obscure == null || obscure.equals("")) {
                            obscure = "12345678";
                        }
                        PluginResult result = null;
                        // Boolean.valueOf returns true only for "true" in any letter case, so a
                        // missing or other value selects the output-file mode.
                        boolean dealSourceFile = Boolean.valueOf(args.get("dealSourceFile"));
                        if (!dealSourceFile) {
                            String outputFilePath = args.get("outputFile");
                            // builderSdcardPathIfNeed gets the requested output path and the
                            // source path; its result is kept as outputFileTemp so it can be
                            // returned to the caller before createFullPath expands it.
                            String outputFileTemp = FilePathParser.builderSdcardPathIfNeed(appID, outputFilePath, sourceFilePath);
                            String outputFile = FilePathParser.createFullPath(appID, outputFileTemp);

                            // Either resolved path equal to "KK_BAD_PATH" ends the call with error
                            // 990 before any Encrypt call runs.
                            if (outputFile.equals("KK_BAD_PATH") || sourceFile.equals("KK_BAD_PATH")) {//路径不合法  不支持包含..//..\的路径
                                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                return;
                            }
                            // This mode passes both resolved paths and the obscure bytes to
                            // getEncryptDates, while the in-place mode instead calls
                            // confuseFileHead on the source alone.
                            Encrypt.getEncryptDates(sourceFile, outputFile, obscure.getBytes());
                            Log.info(TAG, "obscureFile>>sourceFile>>" + sourceFile + "outputFile>>" + outputFile);
                            if (outputFilePath == null || outputFilePath.equals("")) {//未提供输出文件,则返回生成的输出路径
                                // The result carries "outputFile" only when no output path was
                                // given, and it holds the relative outputFileTemp, not the full
                                // path.
                                result = new PluginResult();
                                result.addParam("outputFile", outputFileTemp);
                            }
                        } else {
                            if (sourceFile.equals("KK_BAD_PATH")) {//路径不合法  不支持包含..//..\的路径
                                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                return;
                            }
                            Log.info(TAG, "obscureFile>>sourceFile>>" + sourceFile);
                            Encrypt.confuseFileHead(sourceFile, obscure.getBytes());
                        }
                        // result is still null in the in-place mode and when an output path was
                        // supplied, so sendResult is then passed null.
                        sendResult(callbackID, result, webview);
                    } catch (Exception e) {
                        Log.error(TAG, "obscureFile failed!", e);
                        sendError(callbackID, 9, e, webview);
                    }

                }
            }).start();
        } else if ("restoreFile".equals(method)) {
            /**
             * 还原打开的文件
             * 入参
             * 1.sourceFile:源文件路径
             * 2.outputFile:目标文件路径(可空)
             * 3.obscure:混淆字符(可空,默认12345678)
             * 4.dealSourceFile:true表示对于源文件进行操作
             * 出参
             * 1.成功表示
             * 2.失败有错误编码
             */
            new Thread(new Runnable() {
                // Performs the same path checks and the same Encrypt calls with the same arguments
                // as obscureFile; only the log text differs, and the in-place mode here logs
                // nothing.
                @Override
                public void run() {
                    try {
                        String sourceFilePath = args.get("sourceFile");
                        String sourceFile = FilePathParser.createFullPath(appID, sourceFilePath);
                        String obscure = args.get("obscure");
                        if (obscure == null || obscure.equals("")) {
                            obscure = "12345678";
                        }
                        PluginResult result = null;
                        boolean dealSourceFile = Boolean.valueOf(args.get("dealSourceFile"));
                        if (!dealSourceFile) {
                            String outputFilePath = args.get("outputFile");
                            String outputFileTemp = FilePathParser.builderSdcardPathIfNeed(appID, outputFilePath, sourceFilePath);
                            String outputFile = FilePathParser.createFullPath(appID, outputFileTemp);
                            if (outputFile.equals("KK_BAD_PATH") || sourceFile.equals("KK_BAD_PATH")) {//路径不合法  不支持包含..//..\的路径
                                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                return;
                            }
                            Encrypt.getEncryptDates(sourceFile, outputFile, obscure.getBytes());
                            Log.info(TAG, "restoreFile>>sourceFile>>" + sourceFile + "outputFile>>" + outputFile);
                            if (outputFilePath == null || outputFilePath.equals("")) {//未提供输出文件,则返回生成的输出路径
                                result = new PluginResult();
                                result.addParam("outputFile", outputFileTemp);
                            }
                        } else {
                            if (sourceFile.equals("KK_BAD_PATH")) {//路径不合法  不支持包含..//..\的路径
                                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                return;
                            }
                            Encrypt.confuseFileHead(sourceFile, obscure.getBytes());
                        }
                        sendResult(callbackID, result, webview);
                    } catch (Exception e) {
                        Log.error(TAG, "restoreFile failed!", e);
                        sendError(callbackID, 9, e, webview);
                    }

                }
            }).start();
        } else if ("checkFingerPrint".equals(method)) {
            // The activity context from the WAS engine is needed to build the explicit Intent for
            // FingerprintActivity.
            Context act = webview.getWasEngine().getActivityContext();
            Intent intent = new Intent();
            intent.setClass(act, FingerprintActivity.class);
            // Request code 20 is passed here and checked again in onActivityResult, so results
            // arriving with any other request code are ignored.
            PluginViewExecutor.getInstance().startPluginView(20, intent, new PluginViewCallback() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == 20) {
                        // RESULT_OK reports success with no parameters.
                        if (resultCode == Activity.RESULT_OK) {
                            /**
                             * 指纹认证成功
                             */
                            sendResult(callbackID, null, webview);
                        } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                            // Reached only for RESULT_CANCELED with non-null data; a cancel
                            // without data, or any other result code, sends no callback. A missing
                            // "isError" extra reads as 4, the cancel code.
                            int code = data.getIntExtra("isError", 4);
                            // Codes 1, 2, 3, 4, 6 and 9 are forwarded unchanged as the error code
                            // with an empty message; they match the constants FingerprintActivity
                            // writes, and any other value sends nothing.
                            switch (code) {
                                case 1:
                                    /**
                                     * 设备不支持指纹认证
                                     */
                                    sendError(callbackID, 1, "", webview);
                                    break;
                                case 2:
                                    /**
                                     * 该用户未设置锁屏密码
                                     */
                                    sendError(callbackID, 2, "", webview);
                                    break;
                                case 3:
                                    /**
                                     * 该用户未绑定指纹
                                     */
                                    sendError(callbackID, 3, "", webview);
                                    break;
                                case 4:
                                    /**
                                     * 指纹认证取消
                                     */
                                    sendError(callbackID, 4, "", webview);
                                    break;
                                case 6:
                                    /**
                                     * 指纹认证失败
                                     */
                                    sendError(callbackID, 6, "", webview);
                                    break;
                                case 9:
                                    /**
                                     * 其他错误
                                     */
                                    sendError(callbackID, 9, "", webview);
                                default:
                                    break;
                            }

                        }
                    }
                }

            });
        }
    }

}
