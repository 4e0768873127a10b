package com.lorretec.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * 流工具类；close 方法接受 null 并忽略关闭时的错误
 */
public class IOUtil {

    public static byte[] readStreamBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void closeInputStream(InputStream in) {
        FileUtil.close(in);
    }

    public static void closeOutputStream(OutputStream out) {
        FileUtil.close(out);
    }

    public static void closeReader(Reader reader) {
        FileUtil.close(reader);
    }
}
