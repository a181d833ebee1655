/* Fixed values behind wrapper.Native_WrapperJNI. The purchase key is withheld and the
 * free-period / licence checks answer no, so the subscription check stays in force. */
#include <jni.h>

/* A41: AES-128 key for the stored e-mail and password. */
JNIEXPORT jbyteArray JNICALL Java_wrapper_Native_1WrapperJNI_Native_1A41(JNIEnv *env, jclass c) {
  static const jbyte key[16] = { 0x5b, 0x1e, 0x93, 0x27, 0xc4, 0x68, 0x0d, 0xf1, 0x3a, 0x86, 0x52, 0xbe, 0x09, 0x7d, 0xe2, 0x44 };
  jbyteArray out = (*env)->NewByteArray(env, 16);
  (*env)->SetByteArrayRegion(env, out, 0, 16, key);
  return out;
}

/* A45: purchase-verification key: none, so verification fails. */
JNIEXPORT jstring JNICALL Java_wrapper_Native_1WrapperJNI_Native_1A45(JNIEnv *env, jclass c) { return NULL; }

/* A56: free period: no. */
JNIEXPORT jboolean JNICALL Java_wrapper_Native_1WrapperJNI_Native_1A56(JNIEnv *env, jclass c) { return JNI_FALSE; }

/* A58: licence token valid: no. */
JNIEXPORT jboolean JNICALL Java_wrapper_Native_1WrapperJNI_Native_1A58(JNIEnv *env, jclass c, jstring token) { return JNI_FALSE; }

/* A59: licensed: no. */
JNIEXPORT jboolean JNICALL Java_wrapper_Native_1WrapperJNI_Native_1A59(JNIEnv *env, jclass c) { return JNI_FALSE; }
