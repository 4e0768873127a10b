/*
 * Builds a static extension-to-MIME map from a properties file in assets. In that file the keys
 * are MIME types and the values are space-separated extensions. getMimeTypeByFileExt returns null
 * until a load succeeds, and for any unknown extension.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Context;

import com.lorretec.common.util.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 辅助类，用于加载Mime类型
 *
 */
public class MimeType {

    private static Map<String, String> defineMimeTypes = null;

    public static void loadMimeTypeFromAssetsFile(Context context) {
        loadMimeTypeFromAssetsFile(context, "mime.types");
    }

    /**
     * 加载Mime配置文件
     * @param context
     * @param defFilename 配置文件名称，需放在assets中
     */
    public static void loadMimeTypeFromAssetsFile(Context context, String defFilename) {
        // key 文件mime, value file扩展名
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(defFilename);
            Properties p = new Properties();
            p.load(inputStream);

            // The map is replaced only after the file has opened and parsed, so a failed load
            // keeps the previous map.
            defineMimeTypes = new HashMap<String, String>();
            for (String key : p.stringPropertyNames()) {
                String value = (String) p.get(key);
                // The entry image/jpeg=jpg jpeg makes both jpg and jpeg map to image/jpeg. An
                // extension listed under two types keeps whichever key the loop reaches last.
                if (value.indexOf(" ") >= 0) { //如果有分隔符，则配置了多个扩展名
                    String[] values = value.split(" ");
                    for (String v : values) {
                        defineMimeTypes.put(v, key);
                    }
                } else {
                    defineMimeTypes.put(value, key);
                }
            }
        } catch (IOException e) {
            // Failures are only printed. Callers are not told, and later lookups may return null.
            e.printStackTrace();
        } finally {
            IOUtil.closeInputStream(inputStream);
        }
    }


    /**
     * 通过文件扩展名获取mime类型
     *
     * @param ext
     * @return Mime类型字符串
     */
    public static String getMimeTypeByFileExt(String ext) {
        return ext != null && defineMimeTypes != null ? defineMimeTypes.get(ext) : null;
    }

}
