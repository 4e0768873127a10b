package com.lorretec.common.crypto;

import org.junit.Test;

import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AESTest {

    private static final String KEY = "platform-key";
    private static final String IV = "platform-iv";
    private static final String TEXT = "token 令牌 1234567890";

    private static byte[] key16(String k) throws Exception {
        return Arrays.copyOf(k.getBytes("UTF-8"), 16);
    }

    /** SafeTool.decodeWithPlatformKey's order: current format, then old format one on bad padding. */
    private static String decodeLikeSafeTool(String text) throws Exception {
        try {
            return AES.decryptUseCBC(KEY, IV, text);
        } catch (BadPaddingException e) {
            return AES.decrypt(KEY, text);
        }
    }

    @Test
    public void cbcRoundTripGivesUpperHexAndTheTextBack() throws Exception {
        String hex = AES.encryptUserCBC(KEY, IV, TEXT);

        assertTrue(hex.matches("([0-9A-F]{32})+"));
        assertEquals(TEXT, AES.decryptUseCBC(KEY, IV, hex));
        assertEquals(TEXT, decodeLikeSafeTool(hex));
        assertEquals(TEXT, AES.decryptUseCBC(KEY, null, AES.encryptUserCBC(KEY, null, TEXT)));
    }

    @Test
    public void keyIsItsUtf8BytesZeroPaddedOrCutTo16() throws Exception {
        assertArrayEquals(key16("abc"), AES.getKeyBytes("abc"));
        assertArrayEquals("0123456789abcdef".getBytes("UTF-8"), AES.getKeyBytes("0123456789abcdefXYZ"));
        assertEquals(TEXT, AES.decryptUseCBC("0123456789abcdef-other", IV, AES.encryptUserCBC("0123456789abcdefXYZ", IV, TEXT)));
    }

    @Test
    public void oldFormatOneFailsCbcOnPaddingAndIsReadByDecrypt() throws Exception {
        byte[] plain = Arrays.copyOf(TEXT.getBytes("UTF-8"), 32);
        Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding");
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(KEY), "AES"));
        String old = AES.byte2HexStr(ecb.doFinal(plain));

        try {
            AES.decryptUseCBC(KEY, IV, old);
            fail("old format read as current format");
        } catch (BadPaddingException expected) {
        }
        assertEquals(TEXT, decodeLikeSafeTool(old));
        assertEquals(TEXT, decodeLikeSafeTool(old.toLowerCase()));
    }

    @Test
    public void oldFormatTwoIsReadByDecrypt2() throws Exception {
        Cipher ecb = Cipher.getInstance("AES/ECB/PKCS5Padding");
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(KEY), "AES"));
        String old = AES.byte2HexStr(ecb.doFinal(TEXT.getBytes("UTF-8")));

        try {
            AES.decryptUseCBC(KEY, IV, old);
            fail("old format read as current format");
        } catch (BadPaddingException expected) {
        }
        assertEquals(TEXT, AES.decrypt2(KEY, old));
    }

    @Test
    public void contactFileIsAes256Cbc() throws Exception {
        String key = "0123456789abcdef0123456789abcdef", iv = "fedcba9876543210";
        Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] data = "PK zip bytes".getBytes("UTF-8");

        assertArrayEquals(data, AES.decrypt256CBC(key, iv, cbc.doFinal(data)));
    }
}
