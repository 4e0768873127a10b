/*
 * Selects TLS socket factories and hostname verifiers from the global config value
 * "kk_config_mobile_check_site_cert". "1" selects the platform's default factory with strict
 * hostname checking. Any other value selects SSLTrustAllSocketFactory or its SSLTrustAllManager,
 * together with DO_NOT_VERIFY. getFactory serves the Apache HttpClient, while getJavaxFactory and
 * getHostnameVerifier serve javax.net.ssl users. Each method catches Throwable and then returns
 * whatever it had set, which is null if the failure came first.
 */
package com.lorretec.eweixin.portal.http;

import com.lorretec.eweixin.util.GlobalConfigUtil;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLTrustSocketFactoryUtil {

    /**
     * Accepts every hostname, whatever the certificate says.
     */
    static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    public static SSLSocketFactory getFactory() {
        String strType = getConfigString();
        SSLSocketFactory sf = null;
        try {
            // A null config value makes equals throw inside the try, so the method returns null.
            if (strType.equals("1")) {
                sf = SSLSocketFactory.getSocketFactory();
                sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } else {
                SSLContext.getInstance("TLS").init(null, null, null);
                KeyStore trustStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                // Loading with null arguments creates an empty keystore, which is what
                // SSLTrustAllSocketFactory receives.
                trustStore.load(null, null);
                sf = new SSLTrustAllSocketFactory(trustStore);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sf;
    }

    private static String getConfigString() {
        return GlobalConfigUtil
                .getGlobalConfigWithProcess("kk_config_mobile_check_site_cert");
    }

    public static javax.net.ssl.SSLSocketFactory getJavaxFactory() {
        String strType = getConfigString();
        javax.net.ssl.SSLSocketFactory sf = null;
        try {
            if (strType.equals("1")) {
                sf = HttpsURLConnection.getDefaultSSLSocketFactory();
            } else {
                SSLContext ctx = SSLContext.getInstance("TLS");
                // The context is built with SSLTrustAllManager as its only trust manager and a
                // fresh SecureRandom.
                ctx.init(null, new TrustManager[] { new SSLTrustAllSocketFactory.SSLTrustAllManager() },
                        new SecureRandom());
                sf = ctx.getSocketFactory();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sf;
    }

    /**
     * Follows the same "1" rule as the factories, so a caller pairs strict checking with the
     * default factory, or DO_NOT_VERIFY with the trust-all factory.
     */
    public static HostnameVerifier getHostnameVerifier() {
        String strType = getConfigString();
        HostnameVerifier hostnameVerifier = null;
        try {
            if (strType.equals("1")) {
                hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
            } else {
                hostnameVerifier = DO_NOT_VERIFY;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return hostnameVerifier;
    }
}
