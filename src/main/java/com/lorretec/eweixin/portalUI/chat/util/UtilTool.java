/*
 * Static helpers for caching network images under MD5-named files, building the WebView user agent
 * and reading a user token. imagePath and comparePathorHttp hash the given address with getMD5 and
 * look in the HttpImage folder under Constants.ROOTDIR. setBmFilePath instead expects the name
 * already hashed and writes a stream to the same place.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.Context;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class UtilTool {

    public static String getMD5(String url) {
        // Hashes the string's bytes in the platform default charset and writes each byte as two
        // lowercase hex digits. Values below 16 get a leading zero, so 0x0a becomes "0a" rather
        // than "a", giving 32 characters. If the algorithm is unavailable, an empty string is
        // returned.
        String newStr = "";
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(url.getBytes());
            byte[] md5Bytes = md.digest();
            StringBuilder hexValue = new StringBuilder();
            for (byte md5Byte : md5Bytes) {
                int val = ((int) md5Byte) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            newStr = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return newStr;
    }

    /**
     * @param Strurl  网络地址的md5加密后的字符串
     * @注释：把InputStream写入文件,在传入的文件路径是网络路径并且md5加密过的
     */
    public static void setBmFilePath(Context context, String Strurl, InputStream is) {
        String httPath = Constants.ROOTDIR + "HttpImage/" + Strurl + ".png";
        // Parent folders are created before writing; a failed write is only printed, so the caller
        // is not told.
        FileUtil.checkAndCreateDirs(httPath);
        try {
            FileUtil.saveStream2File(is, httPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param Strurl 网络地址
     * @注释:判断网络地址md5加密后的文件在本地是否存在
     */
    public static boolean comparePathorHttp(String Strurl) {
        String filePath = imagePath(Strurl);
        File f = new File(filePath);
        return f.exists();

    }

    /**
     * @param Strurl 网络地址
     * @注释:获取网络地址对应的本地图片路径
     */
    public static String imagePath(String Strurl) {
        return Constants.ROOTDIR + "HttpImage/" + getMD5(Strurl) + ".png";
    }

    /**
     * @说明：获取WebView使用的UserAgent
     */

    public static String getUserAgent() {
        // Builds the system UA plus " kkPlus/", the current version code and a configured suffix;
        // a null or blank config value falls back to the fixed default.
        String originalUA = AndroidUtil.getSystemUA();
        String ekp_ua = ConfigManager.getInstance().getGlobalConfig("kk_config_webview_ua_android");
        if (ekp_ua == null || ekp_ua.trim().equals("")) {
            ekp_ua = "ekp-i-android-kk5";
        }
        ClientVersion ver = ClientUpdateModule.getInstance().getCurrentVersion();
        String ua = originalUA + " kkPlus/" + ver.code + " " + ekp_ua;

        return ua;
    }

    public static String getToken() {

        // Returns an empty string when there is no token map, but null when the map lacks the
        // "KK_INNER_DOMAIN" entry.
        String token = "";
        Map<String, String> tokens = UserManager.getInstance().getUserTokens();
        if (tokens != null)
            token = tokens.get("KK_INNER_DOMAIN");

        return token;
    }
}
