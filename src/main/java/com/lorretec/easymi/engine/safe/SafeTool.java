/*
 * Holds the app's symmetric key and IV, fetched from a native library, and uses them to encrypt
 * and decrypt strings with AES in CBC mode. When CBC padding fails, it falls back to an older AES
 * decryption. It also stores, checks, reads and deletes a device private key file and an X.509
 * certificate file under Constants.ROOTDIR, signs data with that key, and compares the MD5 of the
 * APK signing certificate against a fixed value. init must run before any encode or decode call,
 * because KEY and IV_TOKEN start as empty strings and are filled only there.
 */
package com.lorretec.easymi.engine.safe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.lorretec.common.crypto.AES;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.crypto.RSA;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.BadPaddingException;

public class SafeTool {

    private static final String PRIVATEKEYFILE ="p.dat";
    private static final String CERTFILE = "device_cert.der";
    /**
     * KEY and IV_TOKEN are shared static state, written only by init and read by every AES method
     * below.
     */
    private static String KEY = "";
    private static String IV_TOKEN = "";
    /**
     * Marker added by encodeDataWithPlatformKey; decodeDataWithPlatformKey decrypts only text that
     * starts with it.
     */
    private static  final String PREFIX = "？？？";


    public static native String fetchPrivateKey();
    public static native String fetchAESivToken();

    static {
        // Loads the library behind the native methods when the class initializes; if loading
        // fails, class initialization fails and no method here can be used.
        System.loadLibrary("native-lib");
    }

    public static void init(){
        KEY = fetchPrivateKey();
        IV_TOKEN = fetchAESivToken();
    }

    /**
     * Same encryption as encodeWithPlatformKey; its counterpart decodeWithPlatformKey2 differs
     * only in which legacy format it falls back to.
     */
    public static String encodeWithPlatformKey2(String text) throws Exception {
        return AES.encryptUserCBC(KEY, IV_TOKEN, text);
    }

    public static String decodeWithPlatformKey2(String text) throws Exception {
        String result = null;
        try{
            // Only a BadPaddingException from the CBC attempt triggers the fallback. Any other
            // exception propagates, and so does any exception thrown by the fallback itself.
            result = AES.decryptUseCBC(KEY, IV_TOKEN, text);
        }catch (BadPaddingException e){
            boolean supportOldVersion=true;
            if(supportOldVersion){   //兼容老版本
                // This fallback uses decrypt2, while decodeWithPlatformKey and
                // decodeDataWithPlatformKey use decrypt, so the decode methods accept different
                // legacy formats.
                result = AES.decrypt2(KEY,text);

            }
        }

        return result;
    }

    public static String encodePassword(String passWord) throws Exception{
        // Encrypts with the native encodeByAES, using key bytes derived from KEY and no IV, then
        // hex-encodes the result. The password bytes use the platform default charset.
        byte[] keyBytes = AES.getKeyBytes(KEY);
        byte[] datas = passWord.getBytes();

        byte[] encryptData = encodeByAES(keyBytes,datas);
        String enpassword = AES.byte2HexStr(encryptData);
        return enpassword;
    }

    public static String encodeWithPlatformKey(String text) throws Exception {
        return AES.encryptUserCBC(KEY, IV_TOKEN, text);
    }

    public static String decodeWithPlatformKey(String text) throws Exception {
        String result = null;
        try{
            result = AES.decryptUseCBC(KEY, IV_TOKEN, text);
        }catch (BadPaddingException e){
            boolean supportOldVersion=true;
            if(supportOldVersion){   //兼容老版本
                result = AES.decrypt(KEY,text);

            }
        }

        return result;
    }

    public static native byte[] encodeByAES(byte[] keyBytes, byte[] datas);

    public static String encodeDataWithPlatformKey(String text) throws Exception {
        // Adds PREFIX in front of the CBC ciphertext so decodeDataWithPlatformKey can tell
        // encrypted values from plain ones.
        return PREFIX+ AES.encryptUserCBC(KEY, IV_TOKEN, text);

    }

    //没有前缀的数据原样返回
    public static String decodeDataWithPlatformKey(String text) throws Exception {
        String result = text;
        // Null or unprefixed text is returned unchanged, so callers can pass a mix of plain and
        // encrypted values.
        if(text!=null&&text.startsWith(PREFIX)){
            text = text.substring(PREFIX.length());
            try{
                result = AES.decryptUseCBC(KEY, IV_TOKEN, text);
            }catch (BadPaddingException e){
                boolean supportOldVersion=true;
                if(supportOldVersion){   //兼容老版本
                    result = AES.decrypt(KEY,text);

                }
            }
        }


        return result;
    }

    //保存设备私钥
    public static void saveDevicePrivateKey(byte[] prik) throws Exception {
        String deviceKeyPath = Constants.ROOTDIR+PRIVATEKEYFILE;
        FileUtil.saveFileContent(deviceKeyPath,prik);
    }

    //保存证书
    public static void saveDeviceCert(byte[] cert) throws IOException {
        String certPath = Constants.ROOTDIR+CERTFILE;
        FileUtil.saveFileContent(certPath,cert);

    }
    //检测是否有私钥和证书文件
    public static boolean hasDeviceKeyAndCert(){
        // Returns true only when both the key file and the certificate file exist.
        return new File(Constants.ROOTDIR+PRIVATEKEYFILE).exists()&&new File(Constants.ROOTDIR+CERTFILE).exists();
    }

    //获取证书使用者名称中以"@@"分隔的第二段信息
    public static String getCertMac() throws Exception {
        FileInputStream certFileStream = null;
        try {
            certFileStream = new FileInputStream(Constants.ROOTDIR + CERTFILE);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(certFileStream);

            String dn = cert.getSubjectDN().getName();
            // A subject name such as CN=a@@b@@c splits into three parts and yields b. Any other
            // part count makes the method return null.
            String[] infos = dn.split("@@");
            if(infos!=null&&infos.length==3){
                return infos[1];
            }
        } finally {
            // The stream is closed even if reading or parsing the certificate throws.
            FileUtil.closeInputStream(certFileStream);
        }
        return null;

    }
    //使用设备私钥签名
    public static String signWithPrivateKey(byte[] content) throws Exception {
        //签名
        byte[] encodeKey = FileUtil.readFileContent(Constants.ROOTDIR+PRIVATEKEYFILE);
        // Signs with the raw key bytes read from the key file saved by saveDevicePrivateKey; a
        // missing file makes the read fail before any signing.
        String sign2 = RSA.RSASign2(content, encodeKey);
        Log.d("TEST","sign2:"+sign2);

        //验签
        FileInputStream certFileStream = new FileInputStream(Constants.ROOTDIR+CERTFILE);
        X509Certificate cert;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            cert = (X509Certificate) cf.generateCertificate(certFileStream);
        } finally {
            FileUtil.closeInputStream(certFileStream);
        }
        // The check against the certificate's public key only logs its result; sign2 is returned
        // either way.
        PublicKey publicKey = cert.getPublicKey();
        boolean verify = RSA.verify(content, publicKey, sign2);
        Log.d("TEST","verify:"+verify);
        return  sign2;
    }
    //清除设备私钥和证书
    public static void clearDeviceKeyAndCert(){
        // Delete results are ignored, so files that are already missing cause no error.
        new File(Constants.ROOTDIR+PRIVATEKEYFILE).delete();
        new File(Constants.ROOTDIR+CERTFILE).delete();
    }

    /**
     * 检测 apk 签名的md5
     */
    public static boolean checkSignMD5(Context context) {
        if(!"xxxxx".startsWith("@")){
            Signature[] sigs = null;
            PackageManager pm = context.getPackageManager();
            try{
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES);
                if(packageInfo!=null){
                    sigs = packageInfo.signatures;
                }
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
            // Only the first signer's certificate is hashed. No signatures, a failed package
            // lookup or a failed hash all yield false.
            if(sigs!=null&&sigs.length!=0){
                Signature sig = sigs[0];
                try{
                    String sigMD5 = MD5.getHexMD5Str(sig.toByteArray());
                    Log.e("===", "package sign md5:" + sigMD5);
                    // String.equals is case-sensitive, so a match needs the hex digest in
                    // uppercase, like the constant.
                    if("7CB81937B9AEBE8EF796E17AC3C1FED7".equals(sigMD5)){
                        return true;
                    }else{
                        return false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return true;
        }
    }
}
