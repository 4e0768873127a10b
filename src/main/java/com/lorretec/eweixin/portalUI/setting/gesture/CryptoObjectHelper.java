package com.lorretec.eweixin.portalUI.setting.gesture;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Makes sure the key that binds fingerprint use to this app exists in the Android key store
 * (created once, usable only after the user authenticates with a fingerprint).
 */
public class CryptoObjectHelper {
    private static final String KEY_NAME = "kk_fingerprint_key";
    private static final String KEYSTORE_NAME = "AndroidKeyStore";

    public CryptoObjectHelper() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_NAME);
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_NAME)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build());
            keyGenerator.generateKey();
        }
    }
}
