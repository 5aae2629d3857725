/*
 * Stands in for libAesParser.so, the app's native encryption library (not to be had), which
 * com.Free.Drama.AesUtil loads in its static block. Each native method of AesUtil hands on to the
 * Java half of this stand-in, stubs/aesparser/AesParser.java, which does the work.
 */
#include <jni.h>

static jclass parser(JNIEnv *env) {
    return (*env)->FindClass(env, "aesparser/AesParser");
}

JNIEXPORT jstring JNICALL Java_com_Free_Drama_AesUtil_jniencrypt(JNIEnv *env, jclass cls, jobject context, jbyteArray src) {
    jclass p = parser(env);
    return (*env)->CallStaticObjectMethod(env, p, (*env)->GetStaticMethodID(env, p, "encrypt", "([B)Ljava/lang/String;"), src);
}

JNIEXPORT jbyteArray JNICALL Java_com_Free_Drama_AesUtil_jnidecrypt(JNIEnv *env, jclass cls, jobject context, jstring src) {
    jclass p = parser(env);
    return (*env)->CallStaticObjectMethod(env, p, (*env)->GetStaticMethodID(env, p, "decrypt", "(Ljava/lang/String;)[B"), src);
}

JNIEXPORT jstring JNICALL Java_com_Free_Drama_AesUtil_jniString(JNIEnv *env, jclass cls, jobject context, jstring path,
        jstring timestamp, jstring deviceId, jstring imei, jstring mac, jstring androidId, jstring channelName,
        jstring clientVersion, jstring nonce) {
    jclass p = parser(env);
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jstring values[] = {path, timestamp, deviceId, imei, mac, androidId, channelName, clientVersion, nonce};
    jobjectArray params = (*env)->NewObjectArray(env, 9, string, NULL);
    for (int i = 0; i < 9; i++) {
        (*env)->SetObjectArrayElement(env, params, i, values[i]);
    }
    return (*env)->CallStaticObjectMethod(env, p, (*env)->GetStaticMethodID(env, p, "sign", "([Ljava/lang/String;)Ljava/lang/String;"), params);
}
