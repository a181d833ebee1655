/* Sound analysis behind wrapper.BabyAnalyzer, BabyMonitorSettings and ParentAnalyzer.
 * 8000 Hz mono PCM16 from android.media.AudioRecord; a 2048-sample Hann-windowed FFT gives a
 * 1024-point power curve over 0-4000 Hz (Application.DisplayPoints) and the level in dB. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <string.h>
#include <time.h>

#define RATE 8000
#define FRAME 2048
#define POINTS (FRAME / 2)
#define CODES 64
#define TOP_DB 90.0 /* top of the threshold slider: code 63 */
#define AUDIO_SOURCE_MIC 1    /* MediaRecorder.AudioSource.MIC */
#define CHANNEL_IN_MONO 16    /* AudioFormat.CHANNEL_IN_MONO */
#define ENCODING_PCM_16BIT 2  /* AudioFormat.ENCODING_PCM_16BIT */

static const char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

typedef struct { volatile double gain, threshold; volatile int listen; } MonitorSettings;
typedef struct { jobject record; jshortArray buffer; double last; } Analyzer;

static MonitorSettings settings = { 2, 50, 0 };
static Analyzer analyzer;
static int parentAnalyzer;

static double now_ms(void) {
  struct timespec t;
  clock_gettime(CLOCK_MONOTONIC, &t);
  return t.tv_sec * 1000.0 + t.tv_nsec / 1e6;
}

/* Each analysis pass lasts at least one frame (256 ms), as a blocking microphone read does. */
static void pace(Analyzer *a) {
  double wait = a->last + FRAME * 1000.0 / RATE - now_ms();
  if (wait > 0) {
    struct timespec t = { (time_t)(wait / 1000), (long)(fmod(wait, 1000) * 1e6) };
    nanosleep(&t, NULL);
  }
  a->last = now_ms();
}

static void fft(double *re, double *im, int n) {
  for (int i = 1, j = 0; i < n; i++) {
    int bit = n >> 1;
    for (; j & bit; bit >>= 1) j ^= bit;
    j |= bit;
    if (i < j) {
      double t = re[i]; re[i] = re[j]; re[j] = t;
      t = im[i]; im[i] = im[j]; im[j] = t;
    }
  }
  for (int len = 2; len <= n; len <<= 1) {
    for (int i = 0; i < n; i += len) {
      for (int k = 0; k < len / 2; k++) {
        double a = -2 * M_PI * k / len, wr = cos(a), wi = sin(a);
        double *ur = &re[i + k], *ui = &im[i + k], *vr = &re[i + k + len / 2], *vi = &im[i + k + len / 2];
        double xr = *vr * wr - *vi * wi, xi = *vr * wi + *vi * wr;
        *vr = *ur - xr; *vi = *ui - xi;
        *ur += xr; *ui += xi;
      }
    }
  }
}

/* Reads one frame; returns the number of samples read (0 when there is no microphone). */
static int read_frame(JNIEnv *env, double *x) {
  if (!analyzer.record) return 0;
  jmethodID read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, analyzer.record), "read", "([SII)I");
  int got = 0;
  while (got < FRAME) {
    jint n = (*env)->CallIntMethod(env, analyzer.record, read, analyzer.buffer, got, FRAME - got);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); break; }
    if (n <= 0) break;
    got += n;
  }
  jshort s[FRAME];
  (*env)->GetShortArrayRegion(env, analyzer.buffer, 0, got, s);
  for (int i = 0; i < got; i++) x[i] = s[i];
  return got;
}

JNIEXPORT jlong JNICALL Java_wrapper_BabyAnalyzer_1WrapperJNI_BabyAnalyzer_1Get(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)&analyzer;
}

JNIEXPORT void JNICALL Java_wrapper_BabyAnalyzer_1WrapperJNI_BabyAnalyzer_1Start(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  Analyzer *a = (Analyzer *)(intptr_t)ptr;
  if (a->record) return;
  jclass cls = (*env)->FindClass(env, "android/media/AudioRecord");
  if (!cls) { (*env)->ExceptionClear(env); return; }
  jint size = (*env)->CallStaticIntMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "getMinBufferSize", "(III)I"), RATE, CHANNEL_IN_MONO, ENCODING_PCM_16BIT);
  if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
  if (size < FRAME * 4) size = FRAME * 4;
  jobject rec = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(IIIII)V"), AUDIO_SOURCE_MIC, RATE, CHANNEL_IN_MONO, ENCODING_PCM_16BIT, size);
  if (!(*env)->ExceptionCheck(env))
    (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, cls, "startRecording", "()V"));
  if ((*env)->ExceptionCheck(env)) {
    /* no microphone (e.g. no permission): analyze reports type 1 */
    (*env)->ExceptionClear(env);
    if (rec) (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, cls, "release", "()V"));
    (*env)->ExceptionClear(env);
    return;
  }
  a->record = (*env)->NewGlobalRef(env, rec);
  a->buffer = (*env)->NewGlobalRef(env, (*env)->NewShortArray(env, FRAME));
}

JNIEXPORT void JNICALL Java_wrapper_BabyAnalyzer_1WrapperJNI_BabyAnalyzer_1Stop(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  Analyzer *a = (Analyzer *)(intptr_t)ptr;
  if (!a->record) return;
  jclass cls = (*env)->GetObjectClass(env, a->record);
  (*env)->CallVoidMethod(env, a->record, (*env)->GetMethodID(env, cls, "stop", "()V"));
  (*env)->ExceptionClear(env);
  (*env)->CallVoidMethod(env, a->record, (*env)->GetMethodID(env, cls, "release", "()V"));
  (*env)->ExceptionClear(env);
  (*env)->DeleteGlobalRef(env, a->record);
  (*env)->DeleteGlobalRef(env, a->buffer);
  a->record = NULL;
  a->buffer = NULL;
}

/* A parent joined or left: the next record is sent without waiting out the frame time. */
JNIEXPORT void JNICALL Java_wrapper_BabyAnalyzer_1WrapperJNI_BabyAnalyzer_1OnParentsChanged(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  ((Analyzer *)(intptr_t)ptr)->last = 0;
}

/* MeasurementUpdate(samples = curve 0..1, level dB, spectrum = curve dB, data,
 *   mean dB, skip dB/code, type, min dB, nyquist Hz).
 * type: 0 quiet, 1 no sound read, 2 crying (level >= threshold), 3 not listening. */
JNIEXPORT jobject JNICALL Java_wrapper_BabyAnalyzer_1WrapperJNI_BabyAnalyzer_1Analyze(JNIEnv *env, jclass c, jlong ptr, jobject self) {
  static double re[FRAME], im[FRAME];
  double curve[POINTS], spectrum[POINTS], level = 0, mean = 0, skip = TOP_DB / (CODES - 1);
  double g = 1 + settings.gain / 6; /* slider -6..6: MIN, -50%, 0, +50%, MAX */
  char data[POINTS + 1];
  int type = 3, got = 0;
  pace((Analyzer *)(intptr_t)ptr);
  if (settings.listen) got = read_frame(env, re);
  if (settings.listen) type = got ? 0 : 1;
  for (int i = got; i < FRAME; i++) re[i] = 0;
  for (int i = 0; i < FRAME; i++) {
    re[i] *= 0.5 - 0.5 * cos(2 * M_PI * i / FRAME);
    im[i] = 0;
  }
  fft(re, im, FRAME);
  for (int k = 0; k < POINTS; k++) {
    /* one-sided power, scaled so the bins sum to the mean square (Hann: mean w^2 = 3/8) */
    double p = (re[k] * re[k] + im[k] * im[k]) * (k ? 2 : 1) / (FRAME * (double)FRAME * 0.375) * g * g;
    if (k) level += p;
    spectrum[k] = 10 * log10(1 + p);
    mean += spectrum[k] / POINTS;
    int code = (int)lround(spectrum[k] / skip);
    code = code < 0 ? 0 : code >= CODES ? CODES - 1 : code;
    data[k] = ALPHABET[code];
    curve[k] = code * skip / TOP_DB;
  }
  data[POINTS] = 0;
  level = 10 * log10(1 + level);
  if (type == 0 && level >= settings.threshold) type = 2;

  jclass cls = (*env)->FindClass(env, "com/pelverex/fitnessheartrate/MeasurementUpdate");
  if (!cls) return NULL;
  jdoubleArray samples = (*env)->NewDoubleArray(env, POINTS), spec = (*env)->NewDoubleArray(env, POINTS);
  (*env)->SetDoubleArrayRegion(env, samples, 0, POINTS, curve);
  (*env)->SetDoubleArrayRegion(env, spec, 0, POINTS, spectrum);
  jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "([DD[DLjava/lang/String;DDJDD)V");
  return (*env)->NewObject(env, cls, init, samples, level, spec, (*env)->NewStringUTF(env, data),
                           mean, skip, (jlong)type, 0.0, RATE / 2.0);
}

JNIEXPORT jlong JNICALL Java_wrapper_BabyMonitorSettings_1WrapperJNI_BabyMonitorSettings_1Get(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)&settings;
}

JNIEXPORT void JNICALL Java_wrapper_BabyMonitorSettings_1WrapperJNI_BabyMonitorSettings_1SetGain(JNIEnv *env, jclass c, jlong ptr, jobject self, jlong gain) {
  ((MonitorSettings *)(intptr_t)ptr)->gain = gain;
}

JNIEXPORT void JNICALL Java_wrapper_BabyMonitorSettings_1WrapperJNI_BabyMonitorSettings_1SetThreshold(JNIEnv *env, jclass c, jlong ptr, jobject self, jdouble threshold) {
  ((MonitorSettings *)(intptr_t)ptr)->threshold = threshold;
}

JNIEXPORT void JNICALL Java_wrapper_BabyMonitorSettings_1WrapperJNI_BabyMonitorSettings_1SetShouldListen(JNIEnv *env, jclass c, jlong ptr, jobject self, jboolean listen) {
  ((MonitorSettings *)(intptr_t)ptr)->listen = listen;
}

JNIEXPORT jlong JNICALL Java_wrapper_ParentAnalyzer_1WrapperJNI_ParentAnalyzer_1Get(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)&parentAnalyzer;
}

JNIEXPORT void JNICALL Java_wrapper_ParentAnalyzer_1WrapperJNI_ParentAnalyzer_1Start(JNIEnv *env, jclass c, jlong ptr, jobject self) {}

JNIEXPORT void JNICALL Java_wrapper_ParentAnalyzer_1WrapperJNI_ParentAnalyzer_1Stop(JNIEnv *env, jclass c, jlong ptr, jobject self) {}

/* Called as (data, min, skip, mean, nyquist, type): code c of each char gives min + c * skip dB,
 * scaled to 0..1 by the top code's dB (min + 63 * skip), the curve the child drew. */
JNIEXPORT jdoubleArray JNICALL Java_wrapper_ParentAnalyzer_1WrapperJNI_ParentAnalyzer_1Analyze(JNIEnv *env, jclass c, jlong ptr, jobject self,
    jstring data, jdouble min, jdouble skip, jdouble mean, jdouble nyquist, jlong type) {
  jsize n = data ? (*env)->GetStringUTFLength(env, data) : 0;
  jdoubleArray out = (*env)->NewDoubleArray(env, n);
  if (!n) return out;
  const char *s = (*env)->GetStringUTFChars(env, data, NULL);
  double *v = (*env)->GetDoubleArrayElements(env, out, NULL), top = min + (CODES - 1) * skip;
  for (jsize i = 0; i < n; i++) {
    const char *p = strchr(ALPHABET, s[i]);
    double db = min + (p && *p ? p - ALPHABET : 0) * skip;
    v[i] = top > 0 ? db / top : 0;
  }
  (*env)->ReleaseStringUTFChars(env, data, s);
  (*env)->ReleaseDoubleArrayElements(env, out, v, 0);
  return out;
}
