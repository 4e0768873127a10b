package com.lorretec.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为大写十六进制
 */
public class MD5 {

    public static String getHexMD5Str(String s) {
        return getHexMD5Str(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String getHexMD5Str(byte[] data) {
        try {
            return AES.byte2HexStr(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
