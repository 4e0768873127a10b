package com.lorretec.common.crypto;

/**
 * 字节与文本的转换
 */
public class StringUtil {

    public static String byteArr2HexStr(byte[] b) {
        return AES.byte2HexStr(b);
    }
}
