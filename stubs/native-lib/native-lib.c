/*
 * Stand-in for the app's native library "native-lib" (loaded by
 * com.lorretec.easymi.engine.safe.SafeTool), which is not in the tree.
 *
 * The platform key and IV are not built in: they come from a setting that the
 * stand-in server reads too, the system property kk.native.key / kk.native.iv,
 * else the environment variable KK_NATIVE_KEY / KK_NATIVE_IV (empty when unset).
 * encodeByAES encrypts the data with the key bytes it is given:
 * AES/CBC/PKCS5Padding through javax.crypto, IV = the IV setting's UTF-8 bytes,
 * zero-padded or cut to 16 bytes.
 *
 * Build (JDK headers of the JVM that runs the app, Arm or x86):
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native-lib/native-lib.c -o target/native/libnative-lib.so
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* The setting: system property first, then environment variable. */
static jstring setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, property);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, name);
    if (value != NULL) {
        return value;
    }
    const char *v = getenv(variable);
    return (*env)->NewStringUTF(env, v == NULL ? "" : v);
}

JNIEXPORT jstring JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_fetchPrivateKey(JNIEnv *env, jclass clazz)
{
    return setting(env, "kk.native.key", "KK_NATIVE_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_fetchAESivToken(JNIEnv *env, jclass clazz)
{
    return setting(env, "kk.native.iv", "KK_NATIVE_IV");
}

JNIEXPORT jbyteArray JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_encodeByAES(JNIEnv *env, jclass clazz, jbyteArray keyBytes, jbyteArray datas)
{
    /* IV: the setting's UTF-8 bytes in a 16-byte block */
    jbyte iv[16];
    memset(iv, 0, sizeof(iv));
    jstring ivText = setting(env, "kk.native.iv", "KK_NATIVE_IV");
    const char *ivChars = (*env)->GetStringUTFChars(env, ivText, NULL);
    size_t n = strlen(ivChars);
    memcpy(iv, ivChars, n < sizeof(iv) ? n : sizeof(iv));
    (*env)->ReleaseStringUTFChars(env, ivText, ivChars);
    jbyteArray ivArray = (*env)->NewByteArray(env, sizeof(iv));
    (*env)->SetByteArrayRegion(env, ivArray, 0, sizeof(iv), iv);

    jclass keySpecClass = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jmethodID keySpecInit = (*env)->GetMethodID(env, keySpecClass, "<init>", "([BLjava/lang/String;)V");
    jobject keySpec = (*env)->NewObject(env, keySpecClass, keySpecInit, keyBytes, (*env)->NewStringUTF(env, "AES"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }

    jclass ivSpecClass = (*env)->FindClass(env, "javax/crypto/spec/IvParameterSpec");
    jmethodID ivSpecInit = (*env)->GetMethodID(env, ivSpecClass, "<init>", "([B)V");
    jobject ivSpec = (*env)->NewObject(env, ivSpecClass, ivSpecInit, ivArray);

    jclass cipherClass = (*env)->FindClass(env, "javax/crypto/Cipher");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, cipherClass, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;");
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipherClass, getInstance, (*env)->NewStringUTF(env, "AES/CBC/PKCS5Padding"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID init = (*env)->GetMethodID(env, cipherClass, "init", "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V");
    (*env)->CallVoidMethod(env, cipher, init, (jint) 1 /* Cipher.ENCRYPT_MODE */, keySpec, ivSpec);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID doFinal = (*env)->GetMethodID(env, cipherClass, "doFinal", "([B)[B");
    /* a pending exception (bad key length, ...) propagates to the Java caller */
    return (jbyteArray) (*env)->CallObjectMethod(env, cipher, doFinal, datas);
}
