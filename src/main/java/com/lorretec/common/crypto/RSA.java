package com.lorretec.common.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名（SHA256withRSA，签名为 Base64 文本）
 */
public class RSA {

    private static final String ALGORITHM = "SHA256withRSA";

    /**
     * Signs content with a PKCS#8-encoded private key.
     */
    public static String RSASign2(byte[] content, byte[] privateKey) throws Exception {
        Signature s = Signature.getInstance(ALGORITHM);
        s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
        s.update(content);
        return Base64.encodeBytes(s.sign());
    }

    public static boolean verify(byte[] content, PublicKey publicKey, String sign) throws Exception {
        Signature s = Signature.getInstance(ALGORITHM);
        s.initVerify(publicKey);
        s.update(content);
        return s.verify(Base64.decode(sign));
    }
}
