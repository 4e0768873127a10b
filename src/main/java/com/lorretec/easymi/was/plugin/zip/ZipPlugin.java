/*
 * Compresses and extracts files for a web app. App-relative paths become OS paths through
 * FilePathParser, and the archive work runs on a new thread, so doMethod returns before it
 * finishes. "zip" either packs an existing folder, or first copies a comma-separated file list
 * into a fresh staging folder. Both forms build the archive as a .tmp file under
 * Constants.APPTMPDIR and then copy it to the target. "unzip" extracts through ZipUtil and reports
 * through ZipInterface callbacks. The caller learns every outcome only through sendResult or
 * sendError keyed by callbackID.
 */
package com.lorretec.easymi.was.plugin.zip;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipInterface;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 压缩解压插件，用于解压压缩文件
 */
public class ZipPlugin extends Plugin {

    public ZipPlugin() {
        this.name = "zip";
    }

    private static String TAG = "Plugin";

    @Override
    public void doMethod(String appID, String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
        Log.debug(TAG, "AppPlugin.doMethod(" + method + ")");
        if ("zip".equals(method)) {
            // These are final so the background Runnable can read them. removeToZipFolder is true
            // only when this method builds the staging folder itself.
            final boolean removeToZipFolder;

            final String zipFileEasymiPath, zipFileOSPath;
            final String toZipFolder;

            String FolderPath = args.get("FolderPath");
            String toZipFiles = args.get("toZipFiles");
            String zipFilePath = args.get("zipFilePath");

            // FolderPath takes precedence, and toZipFiles is read only when FolderPath is absent.
            // With neither present, the call fails with code 9 and an empty message.
            if (FolderPath == null) {
                if (toZipFiles != null) {
                    removeToZipFolder = true;

                    //Zip's zipFilePath
                    if (zipFilePath == null) {
                        this.sendError(callbackID, 8, "zipFilePath参数未指定", webview);
                        return;
                    }
                    // The app-relative path is kept for the success result, and the OS path is
                    // used for writing.
                    zipFileEasymiPath = zipFilePath;
                    zipFileOSPath = FilePathParser.createFullPath(appID, zipFileEasymiPath);
                    if (zipFileOSPath.equals("KK_BAD_PATH")) {
                        sendError(callbackID, 990, "路径不合法 ,禁止使用 ../ 形式的路径", webview);
                        return;
                    }

                    // The staging folder is named "z" plus the current millis, for example
                    // APPTMPDIR + appID + "/z1234".
                    toZipFolder = Constants.APPTMPDIR + appID + "/" + "z" + System.currentTimeMillis();
                    FileUtil.checkAndCreateDirs(toZipFolder);
                    // The list is split on bare commas with no trimming, so "a.txt, b.txt" yields
                    // " b.txt". Each early return below deletes the staging folder so no partial
                    // copies remain.
                    for (String toZipFile : toZipFiles.split(",")) {
                        String toZipFileOSPath = FilePathParser.createFullPath(appID, toZipFile);

                        if (toZipFileOSPath.equals("KK_BAD_PATH")) {
                            sendError(callbackID, 990, "路径不合法  ../ 形式的路径 ", webview);
                            FileUtil.deleteDir(toZipFolder);
                            return;
                        }

                        File __tempFile = new File(toZipFileOSPath);
                        if (!__tempFile.exists()) {
                            this.sendError(callbackID, 1, "需要压缩的文件[" + toZipFile + "]不存在", webview);
                            FileUtil.deleteDir(toZipFolder);
                            return;
                        }
                        try {
                            // Only the last path segment is kept. "a/x.png" and "b/x.png" both
                            // land on the staging folder's x.png, and the later copy overwrites
                            // the earlier one.
                            String toPath = toZipFolder + "/" + toZipFileOSPath.substring(toZipFileOSPath.lastIndexOf("/") + 1);
                            FileUtil.copyFile(toZipFileOSPath, toPath);
                        } catch (IOException e) {
                            Log.error(TAG, "", e);
                            sendError(callbackID, 9, e, webview);
                            FileUtil.deleteDir(toZipFolder);
                            return;
                        }
                    }
                } else {
                    this.sendError(callbackID, 9, "", webview);
                    return;
                }
            } else {
                removeToZipFolder = false;
                // The archive path comes from builderFullPath given the requested zipFilePath, the
                // folder and "zip". The result is then resolved like any other app path.
                zipFileEasymiPath = FilePathParser.builderFullPath(appID, zipFilePath, FolderPath, "zip");
                zipFileOSPath = FilePathParser.createFullPath(appID, zipFileEasymiPath);
                toZipFolder = FilePathParser.createFullPath(appID, FolderPath);
                // Both paths are checked for KK_BAD_PATH before the folder's existence is tested.
                if (zipFileOSPath.equals("KK_BAD_PATH") || toZipFolder.equals("KK_BAD_PATH")) {
                    sendError(callbackID, 990, "路径不合法 ,禁止使用 ../ 形式的路径", webview);
                    return;
                }
                File __tempPathFile = new File(toZipFolder);
                if (!__tempPathFile.exists()) {
                    sendError(callbackID, 1, "需要压缩的文件不存在", webview);
                    return;
                }
            }

            //先缩放到临时文件夹 后移到目标文件夹
            final String tmpZipFile = Constants.APPTMPDIR + appID + "/" + System.currentTimeMillis() + ".tmp";
            FileUtil.checkAndCreateDirs(tmpZipFile);

            // Results and errors are sent from this worker thread, not the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ZipUtil.zip(toZipFolder, tmpZipFile, null);
                        FileUtil.copyFile(tmpZipFile, zipFileOSPath);
                        File tempFile = new File(tmpZipFile);
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }

                        PluginResult result = new PluginResult();
                        result.addParam("zipFilePath", zipFileEasymiPath);
                        // The result returns the app-relative path, not the OS path.
                        sendResult(callbackID, result, webview);
                        Log.debug(TAG, "==============");
                    } catch (Exception e) {
                        Log.error(TAG, "Zip Exception", e);
                        sendError(callbackID, 9, e, webview);
                    } finally {
                        // This runs on success and on failure, but only for the staging folder. A
                        // caller's own FolderPath is never deleted.
                        if (removeToZipFolder) {
                            FileUtil.deleteDir(toZipFolder);
                        }
                    }
                }
            }).start();

        } else if ("unzip".equals(method)) {
            String s = args.get("outPath");
            // The output path comes from builderFullPath given outPath, the archive path and
            // "unzip". The app-relative form is kept for the result.
            final String tempOutPath = FilePathParser.builderFullPath(appID, args.get("outPath"), args.get("zipFilePath"), "unzip");

            final String outPath = FilePathParser.createFullPath(appID, tempOutPath);
            final String zipFilePath = FilePathParser.createFullPath(appID, args.get("zipFilePath"));

            if (outPath.equals("KK_BAD_PATH") || zipFilePath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            File __tempPathFile = new File(zipFilePath);
            if (!__tempPathFile.exists()) {
                sendError(callbackID, 1, "需要解压的文件不存在", webview);
                return;
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Start and progress callbacks are ignored, so the caller gets no
                        // progress. onFailed forwards ZipUtil's own error code. onEnd ignores
                        // retCode and always reports outPath.
                        ZipUtil.unzip(zipFilePath, outPath, new ZipInterface() {

                            @Override
                            public void onStartTask() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFailed(int errorCode) {
                                sendError(callbackID, errorCode, "", webview);
                            }

                            @Override
                            public void onEnd(int retCode) {
                                PluginResult result = new PluginResult();
                                result.addParam("outPath", tempOutPath);
                                sendResult(callbackID, result, webview);
                            }
                        });
                    } catch (Exception e) {
                        // An exception thrown by unzip itself uses code 9, the same code the zip
                        // path uses.
                        Log.error(TAG, "UnZip Exception", e);
                        sendError(callbackID, 9, e, webview);
                    }
                }
            }).start();

        }
    }
}
