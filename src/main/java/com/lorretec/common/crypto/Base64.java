package com.lorretec.common.crypto;

/**
 * Base64 编解码（标准字母表，编码不换行；解码忽略空白）
 */
public class Base64 {

    public static String encodeBytes(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
