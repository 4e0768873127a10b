package com.lorretec.eweixin;

import android.content.Context;

import java.io.File;

public class Constants {
    /**
     * 应用的外部数据目录（以 "/" 结尾），外部存储不可用时为 /data/data/包名/
     */
    public static String getSystemExternalDataPath(Context context) {
        File externalDir = context.getExternalFilesDir(null);
        String path = externalDir != null ? externalDir.getAbsolutePath() : "/data/data/" + context.getPackageName();
        return path.endsWith("/") ? path : path + "/";
    }
}
