package com.lorretec.common.crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密。密钥、IV 取字符串的 UTF-8 字节，不足补 0、过长截断（AES-128 为 16 字节，
 * AES-256 为 32 字节；IV 为 null 时全 0）。密文文本为十六进制。
 * <ul>
 * <li>当前格式：AES/CBC/PKCS5Padding（encryptUserCBC / decryptUseCBC）</li>
 * <li>旧格式一：AES/ECB/NoPadding，明文尾部以 0 补齐（decrypt）</li>
 * <li>旧格式二：AES/ECB/PKCS5Padding（decrypt2）</li>
 * </ul>
 * 旧格式的密文按当前格式解密时一般抛出 BadPaddingException，调用者据此改用旧格式。
 */
public class AES {

    public static byte[] getKeyBytes(String key) {
        return fit(key, 16);
    }

    private static byte[] fit(String s, int len) {
        byte[] b = s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return Arrays.copyOf(b, len);
    }

    private static byte[] cbc(int mode, byte[] key, String iv, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(fit(iv, 16)));
        return c.doFinal(data);
    }

    private static byte[] ecb(String transformation, String key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance(transformation);
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"));
        return c.doFinal(data);
    }

    public static String encryptUserCBC(String key, String iv, String text) throws Exception {
        return byte2HexStr(cbc(Cipher.ENCRYPT_MODE, getKeyBytes(key), iv, text.getBytes("UTF-8")));
    }

    public static String decryptUseCBC(String key, String iv, String hex) throws Exception {
        return new String(cbc(Cipher.DECRYPT_MODE, getKeyBytes(key), iv, hexStr2Bytes(hex)), "UTF-8");
    }

    /**
     * AES-256-CBC with PKCS5 padding on raw bytes.
     */
    public static byte[] decrypt256CBC(String key, String iv, byte[] data) throws Exception {
        return cbc(Cipher.DECRYPT_MODE, fit(key, 32), iv, data);
    }

    /**
     * Old format one on raw bytes: the zero padding stays in the result.
     */
    public static byte[] decrypt(String key, byte[] data) throws Exception {
        return ecb("AES/ECB/NoPadding", key, data);
    }

    /**
     * Old format one on hex text; trailing zero bytes are dropped.
     */
    public static String decrypt(String key, String hex) throws Exception {
        byte[] b = decrypt(key, hexStr2Bytes(hex));
        int n = b.length;
        while (n > 0 && b[n - 1] == 0) n--;
        return new String(b, 0, n, "UTF-8");
    }

    /**
     * Old format two on hex text.
     */
    public static String decrypt2(String key, String hex) throws Exception {
        return new String(ecb("AES/ECB/PKCS5Padding", key, hexStr2Bytes(hex)), "UTF-8");
    }

    /**
     * Upper-case hex, two digits a byte.
     */
    public static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.toUpperCase(Character.forDigit((x >> 4) & 0xf, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(x & 0xf, 16)));
        }
        return sb.toString();
    }

    /**
     * Hex of either case; an odd length or a non-hex digit throws IllegalArgumentException.
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            b[i] = (byte) (hi << 4 | lo);
        }
        return b;
    }
}
