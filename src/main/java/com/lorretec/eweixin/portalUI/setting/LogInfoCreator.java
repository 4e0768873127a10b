/*
 * Packs a feedback bundle into a zip on external storage. It stages a logInfo folder with
 * param.txt, a JSON record of the login name, device details, time and feedback text; an img
 * folder with the given images renamed by index; and a copy of the app's log folder. It then zips
 * the folder to <loginName>.zip at the storage root. It returns that path, or null on any failure,
 * and the staging folder is deleted in both cases.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Environment;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 把日志打包到指定路径
 */
public class LogInfoCreator {
    public final static String TAG = "LogInfoCreator";

    /**
     * create loginfo
     * @param loginName login name
     * @param feedBackStr feek back string
     * @param imgPaths imgs path
     * @return zip file path, or null on failure
     */
    public static String createInfo(String loginName, String feedBackStr, ArrayList<String> imgPaths) {
        // The staging path is the same on every call, and the finally block removes it.
        String zipFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/logInfo";

        FileOutputStream fos = null;
        try {
            String paramFile = zipFilePath + "/param.txt";
            FileUtil.checkAndCreateDirs(paramFile);
            fos = new FileOutputStream(paramFile);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("loginName", loginName);
            map.put("phoneModel", DeviceInfo.getOsModel());
            map.put("osVersion", DeviceInfo.getAndroidOsVersion());
            map.put("portal", DeviceInfo.getMosseVersion());
            // Uses the device's default time zone, for example "2024-01-05 09:30:00".
            map.put("currentTime", sdf.format(System.currentTimeMillis()));
            // A null feedback text is stored as an empty string, so the key is always present.
            map.put("feedbackContent", feedBackStr == null ? "" : feedBackStr);

            String jsonStr = JSONParser.toJSONString(map);
            Log.info(TAG, "jsonStr >> " + jsonStr);
            fos.write(jsonStr.getBytes("UTF-8"));
            fos.flush();
            // The stream is closed before zipping so param.txt is complete. Calling close again in
            // finally does nothing on a FileOutputStream.
            fos.close();

            String imgPath = zipFilePath + "/img";
            FileUtil.checkAndCreateDirs(imgPath);
            if (imgPaths != null && imgPaths.size() != 0) {
                for (int i = 0; i < imgPaths.size(); i++) {
                    // Each copy has its own try, so one bad image path is logged and skipped. The
                    // others are still copied as 0.jpg, 1.jpg and so on, keeping their list index.
                    try {
                        FileUtil.copyFile(imgPaths.get(i), imgPath + "/" + i + ".jpg");
                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                    }
                }
            }

            String logPath = zipFilePath + "/log";
            FileUtil.copyFolder(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/easymi/log/log",
                    logPath);
            String targetZipPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/"
                    + loginName
                    + ".zip";
            // The zip is built from the staging folder only; the third argument is null.
            ZipUtil.zip(zipFilePath, targetZipPath, null);

            return targetZipPath;
        } catch (Exception e) {
            Log.error(TAG, "处理文件出错 ", e);
            return null;
        } finally {
            try {
                // This runs after the return value is chosen, so cleanup happens on both success
                // and failure. Any cleanup exception is ignored and does not change the result.
                FileUtil.deleteDir(zipFilePath);
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
