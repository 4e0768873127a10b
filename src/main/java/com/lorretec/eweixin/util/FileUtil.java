/*
 * Static helpers that format a size given in kilobytes and open a file as an input stream.
 */
package com.lorretec.eweixin.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.NumberFormat;

public class FileUtil {
    //转换文件大小
    public static String getFormatSize(long fileLen) {
        double fileSize = 0;
        String fileSizeString = "";
        fileSize = (double) fileLen / 1024;
        fileSizeString = String.valueOf(fileLen) + "K";
        if (fileSize >= 1) {
            //保留两位小数点
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);

            fileSize = fileSize / 1024;
            if (fileSize >= 1) {
                fileSizeString = nf.format(fileSize) + "G";
            } else {
                fileSizeString = nf.format(fileSize * 1024) + "M";
            }
        }
        return fileSizeString;
    }

    /**
     * Returns null when the file cannot be opened; the caller must check for null and close the
     * stream it gets back.
     */
    public static InputStream getFileInputStream(String filePath){
        InputStream inputstream = null;
        File f = new File(filePath);
        try {
            inputstream = new FileInputStream(f);
        } catch ( FileNotFoundException e ){
            e.printStackTrace();;
        }
            return inputstream;
    }
}
