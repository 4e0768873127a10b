package com.lorretec.common.util;

import com.lorretec.common.zip.ZipUtil;

import java.io.IOException;

/**
 * 解压工具
 */
public class ZipTools {

    public static void UnZipFolder(String zipFile, String outPath) throws IOException {
        ZipUtil.unzip(zipFile, outPath);
    }
}
