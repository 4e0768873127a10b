/*
 * Serves the "file" plugin calls that a web app makes into the runtime. Each method name sent to
 * doMethod selects one branch, and most branches follow the same steps: resolve the app path with
 * FilePathParser.createFullPath, reject the KK_BAD_PATH sentinel, do the file work, then answer
 * with sendResult or sendError under the caller's callback ID. Deleting and saving go through
 * helpers that return a PluginOperBean, whose return code is 0 on success. viewdoc either opens
 * DocViewActivity through PluginViewExecutor or hands a copy in external storage to another app
 * with an ACTION_VIEW intent. chooseFile is forwarded over the AIDL manager and completes in
 * doAIDLMethod, which may download the chosen file before returning its paths.
 */
package com.lorretec.easymi.was.plugin.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * Every reply goes back to the calling web view through the callback ID, so each branch must send
 * exactly one result or error before returning.
 */
public class FilePlugin extends Plugin {
    /**
     * One tag is shared by every log line in this class.
     */
    private static final String TAG = "Plugin";

    public FilePlugin() {
        // This name identifies the plugin and is passed again as the plugin name when chooseFile
        // is forwarded over AIDL.
        name = "file";
    }

    /**
     * Chooses a branch by comparing the method name exactly, case included; a name that matches no
     * branch gets no reply at all.
     */
    @Override
    public void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview) {
        Log.debug(TAG, "FilePlugin.doMethod(" + method + ")");
        if ("delete".equals(method)) {
            String filepath = args.get("filepath");
            Log.debug(TAG, "delete a file:" + filepath);
            // deleteFile reports success as return code 0, and only then is its result object
            // sent; any other code goes back as an error with the bean's message.
            PluginOperBean b = deleteFile(appID, filepath);
            if (b.retCode == 0)
                sendResult(callbackID, b.r, webview);
            else
                sendError(callbackID, b.retCode, b.errMsg, webview);
        } else if ("listDir".equals(method)) {
            String filepath = args.get("filepath");

            // KK_BAD_PATH is the sentinel that createFullPath returns for a path it refuses; every
            // branch answers it with error code 990 and the same message.
            String path = FilePathParser.createFullPath(appID, filepath);
            if (path.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990,
                        "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                        webview);
                return;
            }
            Log.debug(TAG, "file:" + path);
            File file = new File(path);
            // Code 1 means the path is missing and code 2 means it is not a directory, so clients
            // can tell the two apart.
            if (!file.exists()) {
                sendError(callbackID, 1, "not exists.", webview);
                return;
            }
            if (!file.isDirectory()) {
                sendError(callbackID, 2, "not a dir.", webview);
                return;
            }

            // The value is trimmed and compared case-insensitively, and anything unrecognised
            // keeps NAME; for example " Size " selects SIZE, while "date" falls back to NAME.
            String sortFieldS = args.get("sortField");
            FileComparator.SortField sortField = FileComparator.SortField.NAME;
            if (sortFieldS != null) {
                if (sortFieldS.trim().equalsIgnoreCase("lastModifyTime"))
                    sortField = FileComparator.SortField.LAST_MODIFY_TIME;
                else if (sortFieldS.trim().equalsIgnoreCase("size"))
                    sortField = FileComparator.SortField.SIZE;
            }

            // Only "desc" in any case reverses the order; a missing or other value stays
            // ascending.
            String sortTypeS = args.get("sortType");
            FileComparator.SortType sortType = FileComparator.SortType.ASC;
            if (sortTypeS != null) {
                if (sortTypeS.trim().equalsIgnoreCase("desc")) {
                    sortType = FileComparator.SortType.DESC;
                }
            }

            FileComparator comparator = new FileComparator(sortField, sortType);
            File tempFile;
            File[] tempList = null;

            // listFiles returns null when the directory cannot be read, so both a thrown exception
            // and a null result are answered with code 3.
            try {
                tempList = file.listFiles();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                sendError(callbackID, 3, e, webview);
                return;
            }
            if (tempList == null) {
                sendError(callbackID, 3, "list dir failed.", webview);
                return;
            }

            // The array is copied into a list so that Collections.sort can order it with the
            // comparator chosen above.
            ArrayList<File> childFiles = new ArrayList<File>(tempList.length);
            for (int i = 0, length = tempList.length; i < length; i++) {
                tempFile = tempList[i];
                childFiles.add(tempFile);
            }
            Collections.sort(childFiles, comparator);

            PluginResult result = new PluginResult();
            // The text built here uses unquoted keys, so it is a JavaScript object literal rather
            // than strict JSON; a 120-byte file a.txt becomes
            // {name:"a.txt",path:"…",isDir:0,size:120,lastModifyTime:"…"}.
            StringBuffer sb = new StringBuffer();
            sb.append('[');
            boolean isFirst = true;
            for (File childFile : childFiles) {
                if (!isFirst) {
                    sb.append(',');
                }
                sb.append("{name:\"");//name
                // Names and paths are escaped so that a quote or backslash inside them cannot end
                // the quoted value early.
                sb.append(escapeText(childFile.getName()));
                sb.append("\",path:\"");//path
                // The path is converted back from the OS form to the form the app uses, so the app
                // can pass it straight into later calls.
                sb.append(escapeText(FilePathParser.convertOSPath2EasyMIPath(appID, childFile.getPath())));
                if (childFile.isDirectory()) {
                    // Directories always report size 0 instead of a length.
                    sb.append("\",isDir:1,size:0");
                } else {
                    sb.append("\",isDir:0");
                    long size = childFile.length();
                    sb.append(",size:");
                    sb.append(size);
                }
                sb.append(",lastModifyTime:\"");//time
                // The time is formatted by the shared static sdf as yyyyMMddHHmmss.
                sb.append(sdf.format(childFile.lastModified()));
                sb.append('"');
                sb.append('}');
                isFirst = false;
            }

            sb.append(']');
            // The whole listing is sent as one string parameter named files.
            result.addParam("files", sb.toString());


            sendResult(callbackID, result, webview);
        } else if ("viewdoc".equals(method)) {
            final String filepathO = args.get("filepath");
            if (Log.isDebugEnabled())
                Log.debug(TAG, "orginal file:" + filepathO);

            // A null result and the bad-path sentinel are two separate failures, answered with -2
            // and 990.
            String filepath = FilePathParser.createFullPath(appID, filepathO);
            if (filepath == null) {
                Log.error(TAG, "file:[" + filepathO + "] not exists.");
                sendError(callbackID, -2, "Load file failed.", webview);
                return;
            } else if (filepath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990,
                        "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                        webview);
                return;
            }

            // Boolean.parseBoolean is true only for "true" in any case, so a missing or other
            // value uses the external viewer.
            boolean useWebview = false;
            if (args.containsKey("useWebview"))
                useWebview = Boolean.parseBoolean(args.get("useWebview"));

            if (useWebview) {
                Activity act = (Activity) webview.getWasEngine().getActivityContext();
                Intent intent = new Intent(act, DocViewActivity.class);
                intent.putExtra("filepath", filepath);
                String buttons = args.get("otherButton");
                intent.putExtra("otherButton", buttons);
                String fullScreen = args.get("fullScreen");
                intent.putExtra("fullScreen", fullScreen);
                String title = args.get("title");
                intent.putExtra("title", title);
                // Request code 6 ties this launch to its callback, which ignores results for other
                // codes.
                PluginViewExecutor.getInstance().startPluginView(6, intent, new PluginViewCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 6) {
                            if (resultCode == Activity.RESULT_OK) {
                                PluginResult r = new PluginResult();
                                // On success every original argument is echoed back, together with
                                // the buttonIndex extra returned by DocViewActivity.
                                for (String key : args.keySet()) {
                                    r.addParam(key, args.get(key));
                                }
                                r.addParam("buttonIndex", data.getStringExtra("buttonIndex"));
                                sendResult(callbackID, r, webview);
                            } else
                                sendError(callbackID, -2, "Load file failed.", webview);
                        }
                    }
                });
            } else {
                // copy2Temp may swap the path for a copy in external storage; the MIME guess and
                // the URI below use whichever path it returns.
                filepath = copy2Temp(appID, filepath);

                // A caller-supplied mimeType wins; otherwise the type is guessed from the path's
                // ending.
                String mimeType = args.get("mimeType");
                if (mimeType == null) {
                    mimeType = getFileMimeType(filepath);
                }
                if (Log.isDebugEnabled())
                    Log.debug(TAG, "viewdoc:" + filepath + ",mime type:" + mimeType);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                // Web addresses are passed as they are, while local paths become file URIs.
                if (filepath.toLowerCase().startsWith("http://") || filepath.toLowerCase().startsWith("https://")) {
                    uri = Uri.parse(filepath);
                } else {
                    uri = Uri.fromFile(new File(filepath));
                }
                intent.setDataAndType(uri, mimeType);
                // The reply is sent right after the viewer is launched, without waiting for it to
                // close, and echoes the arguments back.
                webview.getWasEngine().getApplicationContext().startActivity(intent);
                PluginResult r = new PluginResult();
                for (String key : args.keySet()) {
                    r.addParam(key, args.get(key));
                }
                sendResult(callbackID, r, webview);
            }
        } else if ("info".equals(method)) {
            String filepath = args.get("filepath");

            String path = FilePathParser.createFullPath(appID, filepath);
            if (path.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990,
                        "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                        webview);
                return;
            }
            Log.debug(TAG, "file:" + path);
            File file = new File(path);
            if (!file.exists()) {
                sendError(callbackID, 1, "not exists.", webview);
                return;
            }
            PluginResult result = new PluginResult();
            // getFileInfo fills the result object; the object it returns is what gets sent.
            result = FilePathParser.getFileInfo(path, result);
            sendResult(callbackID, result, webview);

        } else if ("exists".equals(method)) {
            String filepath = args.get("filepath");
            String path = FilePathParser.createFullPath(appID, filepath);
            Log.debug(TAG, "file=" + path);
            File file = new File(path);
            // The answer is only a boolean parameter named exists; a missing file is not an error
            // here.
            boolean exists = file.exists();
            PluginResult r = new PluginResult();
            r.addParam("exists", exists);
            sendResult(callbackID, r, webview);
        } else if ("getFileOSPath".equals(method)) {
            String path = args.get("EasyMIPath");
            // 如果直接传过来"kkapp://"开头则不做处理
            String opath;
            // Any other input, including null, goes through createFullPath and is then wrapped as
            // a proxy URL.
            if (path != null && path.toLowerCase().startsWith("kkapp://")) {
                opath = path;
            } else {
                opath = FilePathParser.createFullPath(appID, path);
                if (opath.equals("KK_BAD_PATH")) {
                    sendError(callbackID, 990,
                            "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                            webview);
                    return;
                }
                opath = webview.generateProxyUrl("file://" + opath);
            }
            PluginResult r = new PluginResult();
            r.addParam("OSPath", opath);
            sendResult(callbackID, r, webview);
        } else if ("getFileContent".equals(method)) {
            String path = args.get("filepath");
            String filetype = args.get("filetype");//2:base64, otherwise text
            String ospath = FilePathParser.createFullPath(appID, path);
            if (ospath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990,
                        "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                        webview);
                return;
            }
            if (!(new File(ospath)).exists()) {
                sendError(callbackID, 1, "file not exists.", webview);
                return;
            }
            try {
                byte[] content = FileUtil.readFileContent(ospath);
                String str;
                // With type "2" the raw bytes are Base64-encoded; otherwise they are decoded with
                // encode, which defaults to utf-8 when missing or blank.
                if ("2".equals(filetype)) {
                    str = Base64.encodeBytes(content);
                } else {
                    String encode = args.get("encode");
                    if (encode == null || "".equals(encode.trim())) {
                        encode = "utf-8";
                    }
                    str = new String(content, encode);
                }
                PluginResult r = new PluginResult();
                r.addParam("content", str, true);
                sendResult(callbackID, r, webview);
            } catch (UnsupportedEncodingException e) {
                sendError(callbackID, 9, e, webview);
            } catch (IOException e) {
                sendError(callbackID, 9, e, webview);
            } catch (Exception e) {
                sendError(callbackID, 9, e, webview);
            }
        } else if ("saveFileContent".equals(method)) {
            String filepath = args.get("filepath");
            int contentType = 1;//1:text,2:base64

            // A value that does not parse becomes -1, which saveFileContent rejects; for example
            // "abc" gives -1 and then code 2 with "invalid contentType.".
            if (args.containsKey("contentType")) {
                try {
                    contentType = Integer.parseInt(args.get("contentType"));
                } catch (Exception e) {
                    contentType = -1;
                    Log.error(TAG, "", e);
                }
            }
            String content = args.get("content");
            String encode = args.get("encode");
            // Only a missing encode falls back to utf-8; a blank value is passed on as it is.
            if (encode == null)
                encode = "utf-8";
            // Overwriting happens only when override is exactly "true" in any case.
            boolean override = Boolean.parseBoolean(args.get("override"));
            PluginOperBean b = saveFileContent(appID, filepath, contentType, content, encode, override);
            sendPluginOperBean(b, callbackID, webview);
        } else if ("copy".equals(method)) {
            String source = args.get("source");
            String target = args.get("target");

            String sourceOSPath = FilePathParser.createFullPath(appID, source);
            String targetOSPath = FilePathParser.createFullPath(appID, target);
            // Both paths are resolved before anything is touched, so a bad target stops the call
            // before the source is even checked.
            if (sourceOSPath.equals("KK_BAD_PATH") || targetOSPath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990,
                        "\u8def\u5f84\u4e0d\u5408\u6cd5  \u4e0d\u652f\u6301 ../ \u5f62\u5f0f\u7684\u8def\u5f84 ",
                        webview);
                return;
            }
            if (!(new File(sourceOSPath)).exists()) {
                sendError(callbackID, 1, "source file not exists.", webview);
            } else {
                FileUtil.checkAndCreateDirs(targetOSPath);
                File targetFile = new File(targetOSPath);
                File backupFile = null;
                if (targetFile.exists()) {
                    // A file in the way is kept aside until the copy is done; a folder is deleted as before.
                    if (targetFile.isFile()) {
                        try {
                            // createTempFile reserves a unique name in the target's own directory,
                            // so the later rename stays inside the same folder.
                            backupFile = File.createTempFile("bak", null, targetFile.getParentFile());
                        } catch (IOException e) {
                            sendError(callbackID, 9, e, webview);
                            return;
                        }
                        // The reserved empty file is removed so that renameTo can move the
                        // existing target onto that name.
                        backupFile.delete();
                    }
                    // A file is renamed aside, while a folder is deleted; File.delete fails on a
                    // non-empty folder, and that case is answered with code 9.
                    if (backupFile != null ? !targetFile.renameTo(backupFile) : !targetFile.delete()) {
                        sendError(callbackID, 9, "target file exists,but can't delete it.", webview);
                        return;
                    }
                }
                try {
                    FileUtil.copyFile(sourceOSPath, targetOSPath);
                } catch (Exception e) {
                    // After a failed copy the partial target is removed and the original file is
                    // renamed back into place.
                    if (backupFile != null) {
                        targetFile.delete();
                        backupFile.renameTo(targetFile);
                    }
                    sendError(callbackID, 9, e, webview);
                    return;
                }
                // The backup is discarded only after the copy has succeeded.
                if (backupFile != null) {
                    backupFile.delete();
                }
                sendResult(callbackID, null, webview);
            }
        } else if ("chooseFile".equals(method)) {
            // The app ID tied to this runtime is added to the arguments because the AIDL side
            // needs it to build the proxy file URI.
            String wasAppID = webview.getWasEngine().getAppIDAssociateWithWas();
            args.put("wasAppID", wasAppID);
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
        }
    }

    /**
     * Converts the content to bytes first and checks the path second, so a bad contentType is
     * reported even when the path is also bad. Codes are 0 saved, 1 file exists without override,
     * 2 invalid contentType, 9 encoding or I/O failure, and 990 bad path.
     */
    private PluginOperBean saveFileContent(String appID, String filepath, int contentType, String content, String encode, boolean override) {
        PluginOperBean b = new PluginOperBean();
        byte[] contentBytes;
        try {
            // Type 1 encodes the text with encode, and an unknown charset throws into the code 9
            // branch; type 2 decodes Base64.
            if (contentType == 1)
                contentBytes = content.getBytes(encode);
            else if (contentType == 2)
                contentBytes = Base64.decode(content);
            else {
                b.retCode = 2;
                b.errMsg = "invalid contentType.";
                return b;
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
            b.retCode = 9;
            b.errMsg = e.getMessage();
            return b;
        }
        try {
            String ospath = FilePathParser.createFullPath(appID, filepath);
            if (ospath.equals("KK_BAD_PATH")) {
                b.retCode = 990;
                return b;
            }
            Log.debug(TAG, "saveFileContent ospath:" + ospath);
            // An existing file blocks the save unless override is set; for example override false
            // on an existing path returns code 1.
            if (!override && new File(ospath).exists()) {
                b.retCode = 1;
                b.errMsg = "file exists.";
                return b;
            }
            FileUtil.saveFileContent(ospath, contentBytes);
        } catch (Exception e) {
            Log.error(TAG, "", e);
            b.retCode = 9;
            b.errMsg = e.getMessage();
            return b;
        }
        b.retCode = 0;
        return b;
    }

    /**
     * 将文件copy一份到SDCard中
     *
     * @param appID
     * @param filepath
     */
    private static String copy2Temp(String appID, String filepath) {
        // A local file is copied only when a card is present and the path lies outside external
        // storage; web addresses and paths already on the card are returned unchanged.
        if (!filepath.toLowerCase().startsWith("http://") && !filepath.toLowerCase().startsWith("https://")) {
            if (DeviceUtil.checkSDcard()) {
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                Log.debug(TAG, "sdcardPath:" + sdcardPath);
                if (!filepath.startsWith(sdcardPath)) {
                    // The copy is named with the current time in milliseconds plus the original
                    // suffix, so /x/report.pdf becomes <card>/easymi/temp/<appID>/<millis>.pdf.
                    String filename = String.valueOf(System.currentTimeMillis());
                    String sdcardDir = sdcardPath + "/easymi/temp/" + appID + "/";
                    FileUtil.checkAndCreateDirs(sdcardDir);
                    int dotIndex = filepath.lastIndexOf(".");
                    String fileext = dotIndex >= 0 ? filepath.substring(dotIndex) : "";
                    String target = sdcardDir + filename + fileext;
                    try {
                        // If the copy fails, the error is logged and the original path is
                        // returned.
                        FileUtil.copyFile(filepath, target);
                        filepath = target;
                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                    }
                }
            }
        }
        return filepath;
    }

    /**
     * Tests the lowercased path's ending in a fixed order, and the first match wins; for example
     * report.DOCX matches docx and gives application/msword, while an unmatched ending falls back
     * to text/plain.
     */
    private static String getFileMimeType(String filepath) {
        filepath = filepath.toLowerCase();
        if (filepath.endsWith("pdf")) {
            return "application/pdf";
        }
        if (filepath.endsWith("doc") || filepath.endsWith("docx")) {
            return "application/msword";
        }
        if (filepath.endsWith("xls") || filepath.endsWith("xlsx")) {
            return "application/vnd.ms-excel";
        }
        if (filepath.endsWith("ppt") || filepath.endsWith("pptx")) {
            return "application/vnd.ms-powerpoint";
        }
        if (filepath.endsWith("html") || filepath.endsWith("htm")) {
            return "text/html";
        }
        if (filepath.endsWith("txt")) {
            return "text/plain";
        }
        // Web addresses reach this test only after the document suffixes, so an https link ending
        // in pdf is still application/pdf.
        if (filepath.endsWith("3gp") || filepath.endsWith("mp4") || filepath.endsWith("amr") || filepath.startsWith("http://") || filepath.startsWith("https://")) {
            return "video/*";
        }
        if (filepath.endsWith("png") || filepath.endsWith("gif") || filepath.endsWith("jpg") || filepath.endsWith("jpeg") || filepath.endsWith("bmp")) {
            return "image/*";
        }
        return "text/plain";
    }

    private PluginOperBean deleteFile(String appID, String pathName) {
        PluginOperBean bean = new PluginOperBean();
        if (pathName == null || pathName.toLowerCase().startsWith("app://")) {
            bean.retCode = 1;
            return bean;
        }
        try {
            String ospath = FilePathParser.createFullPath(appID, pathName);
            if (ospath.equals("KK_BAD_PATH")) {
                bean.retCode = 990;
            } else {
                Log.debug(TAG, "ospath:" + ospath);
                File mFile = new File(ospath);
                if (!mFile.exists()) {
                    bean.retCode = 2;
                    bean.errMsg = "file not exists.";
                    return bean;
                }
                // Plain files go through File.delete and directories through FileUtil.deleteDir;
                // anything that is neither gets code 9.
                if (mFile.isFile()) {
                    if (mFile.delete())
                        bean.retCode = 0;
                    else {
                        bean.retCode = 9;
                        bean.errMsg = "delete failed.";
                    }
                } else if (mFile.isDirectory()) {
                    if (FileUtil.deleteDir(ospath))
                        bean.retCode = 0;
                    else {
                        bean.retCode = 9;
                        bean.errMsg = "delete failed.";
                    }
                } else {
                    bean.retCode = 9;
                    bean.errMsg = "delete failed.";
                }
            }

        } catch (Exception e) {
            Log.error(TAG, "Exception", e);
            bean.retCode = 9;
            bean.errMsg = e.getMessage();
        }
        return bean;
    }

    /**
     * Backslashes are escaped before quotes so the backslashes added for quotes are not doubled
     * again; a"b\c becomes a\"b\\c.
     */
    private static String escapeText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * A single formatter is created once for the class and shared by every listDir call.
     */
    private static SimpleDateFormat sdf = null;

    static {
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * Orders files by one field and multiplies each comparison by sortI, which is 1 for ascending
     * and -1 for descending. For sizes 10 and 20 in descending order, Long.compare gives -1, times
     * -1 is 1, so the 20-byte file comes first.
     */
    private static class FileComparator implements Comparator<File> {
        private SortField sortField;
        private int sortI;

        public FileComparator(SortField sortField, SortType sortType) {
            this.sortField = sortField;
            if (sortType == SortType.DESC)
                sortI = -1;
            else
                sortI = 1;
        }

        public enum SortField {
            NAME, SIZE, LAST_MODIFY_TIME
        }

        public enum SortType {
            ASC, DESC
        }

        @Override
        public int compare(File file1, File file2) {
            // Names are compared with String.compareTo, which is case-sensitive, so "B" sorts
            // before "a".
            if (sortField == SortField.NAME)
                return file1.getName().compareTo(file2.getName()) * sortI;
            else if (sortField == SortField.SIZE)
                return Long.compare(file1.length(), file2.length()) * sortI;
            else if (sortField == SortField.LAST_MODIFY_TIME)
                return Long.compare(file1.lastModified(), file2.lastModified()) * sortI;
            else
                return 0;
        }
    }

    @Override
    public void doAIDLMethod(String appID, final String callbackID, String method, Map<String, String> args) {
        // The base handling runs first; only chooseFile is handled beyond it.
        super.doAIDLMethod(appID, callbackID, method, args);
        final String wasAppID = args.get("wasAppID");
        if (method.equals("chooseFile")) {
            // The current activity hosts the chooser and also serves as the context for the
            // download intent.
            final Activity curAct = ActivityManager.getInstance().getCurrActivity();

            FileChooser.chooseFileActivity(curAct, new FileChooser.OnFileChooseListener() {
                @Override
                public void onFileChoose(final KKFile kkFile) {
                    // A null file means nothing was chosen, and the call is answered with -1.
                    if (kkFile == null) {
                        sendAIDLError(callbackID, -1, "");
                    } else {
                        // When the chosen file is not yet on the device, it is saved, a download
                        // record is created, and UriDownloadBridgeActivity fetches it before the
                        // reply is sent.
                        if (!FileUtil.exist(kkFile.path)) {
                            KKFileManager.getInstance().saveKKFile(kkFile);
                            Intent intent = new Intent(curAct, UriDownloadBridgeActivity.class);
                            // The task ID is <appId>_<url>, where appId is the platform's own app
                            // ID unless the file came from an app, in which case that app's ID is
                            // used.
                            String appId = AppModule.getInstance().getPlatformInnerAppID();
                            if (kkFile.formType == KKFile.FROM_TYPE.APP) {
                                appId = kkFile.fromValue + "";
                            }
                            String taskId = appId + "_" + kkFile.url;
                            DownloadRecord record = new DownloadRecord();
                            record.rid = taskId;
                            // startsWith("http") already matches https URLs; any other URL keeps
                            // the record's default type.
                            if (kkFile.url != null && (kkFile.url.startsWith("http") || kkFile.url.startsWith("https"))) {
                                record.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK;
                            }
                            record.savePath = kkFile.path;
                            record.name = kkFile.name;
                            record.createTime = System.currentTimeMillis();
                            record.mineType = KKFile.getMineTypeFromName(kkFile.name);
                            record.size = kkFile.size;
                            DownloadRecordManager.getInstance().createDownloadRecord(record);
                            intent.putExtra("taskID", taskId);
                            intent.putExtra("savePath", kkFile.path);
                            // Request code 777 ties this launch to its callback, and only
                            // RESULT_OK produces the file reply.
                            PluginViewExecutor.getInstance().startPluginView(777, intent, new PluginViewCallback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (requestCode == 777) {
                                        if (resultCode == Activity.RESULT_OK) {
                                            PluginResult r = new PluginResult();
                                            r.addParam("filePath", "ABS://" + kkFile.path);
                                            r.addParam("fileUri", Was.getInstance().convertProxyUri(wasAppID, "file://" + kkFile.path));
                                            r.addParam("fileName", kkFile.name);
                                            sendAIDLResult(callbackID, r);
                                        } else
                                            sendAIDLError(callbackID, -1, "");
                                    }
                                }
                            });
                        } else {
                            // A file that already exists is answered at once with the same three
                            // parameters as after a download.
                            PluginResult r = new PluginResult();
                            r.addParam("filePath", "ABS://" + kkFile.path);
                            r.addParam("fileUri", Was.getInstance().convertProxyUri(wasAppID, "file://" + kkFile.path));
                            r.addParam("fileName", kkFile.name);
                            sendAIDLResult(callbackID, r);
                        }
                    }
                }
            });
        }
    }
}
