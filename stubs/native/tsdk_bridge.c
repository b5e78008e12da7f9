/*
 * Stand-in for the conference SDK's native engine (libtsdk_android.so): a JNI bridge only.
 * TsdkInterfaceService's natives setAppPath and callCMD are handed to the Java stand-in engine
 * com.huawei.ecterminalsdk.standin.TsdkEngine; the engine posts its notifications back through
 * TsdkEngine.postNotify, which calls TsdkInterfaceService.processNotifyCallback(json, 0) on the
 * service object kept here.
 */
#include <jni.h>
#include <pthread.h>

#define ENGINE_CLASS "com/huawei/ecterminalsdk/standin/TsdkEngine"

static JavaVM *g_vm;
static jobject g_service;      /* global ref to the TsdkInterfaceService object */
static jclass g_engine;        /* global ref to the engine class */
static jmethodID g_notify;     /* TsdkInterfaceService.processNotifyCallback(String, int) */
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void)reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

/* Keeps the service and finds the engine on the first call; FindClass here uses the class
 * loader of TsdkInterfaceService, the one that loaded this library. */
static int attach(JNIEnv *env, jobject thiz)
{
    int ok = 1;
    pthread_mutex_lock(&g_lock);
    if (g_service == NULL) {
        jclass engine = (*env)->FindClass(env, ENGINE_CLASS);
        jclass service = (*env)->GetObjectClass(env, thiz);
        if (engine == NULL || service == NULL) {
            ok = 0;
        } else {
            g_engine = (jclass)(*env)->NewGlobalRef(env, engine);
            g_notify = (*env)->GetMethodID(env, service, "processNotifyCallback", "(Ljava/lang/String;I)V");
            g_service = (*env)->NewGlobalRef(env, thiz);
        }
    }
    pthread_mutex_unlock(&g_lock);
    return ok && g_notify != NULL;
}

JNIEXPORT void JNICALL Java_com_huawei_ecterminalsdk_TsdkInterfaceService_setAppPath(JNIEnv *env, jobject thiz,
    jstring path)
{
    if (!attach(env, thiz)) {
        return;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, g_engine, "setAppPath", "(Ljava/lang/String;)V");
    if (method != NULL) {
        (*env)->CallStaticVoidMethod(env, g_engine, method, path);
    }
}

JNIEXPORT jstring JNICALL Java_com_huawei_ecterminalsdk_TsdkInterfaceService_callCMD(JNIEnv *env, jobject thiz,
    jstring cmd)
{
    if (!attach(env, thiz)) {
        return (*env)->NewStringUTF(env, "{\"result\":-1}");
    }
    jmethodID method = (*env)->GetStaticMethodID(env, g_engine, "callCmd", "(Ljava/lang/String;)Ljava/lang/String;");
    if (method == NULL) {
        return (*env)->NewStringUTF(env, "{\"result\":-1}");
    }
    return (jstring)(*env)->CallStaticObjectMethod(env, g_engine, method, cmd);
}

/* Called on the engine's own thread; attaches it if the JVM does not know it yet. */
JNIEXPORT void JNICALL Java_com_huawei_ecterminalsdk_standin_TsdkEngine_postNotify(JNIEnv *env, jclass clazz,
    jstring json)
{
    (void)clazz;
    JNIEnv *cur = env;
    int attached = 0;
    if ((*g_vm)->GetEnv(g_vm, (void **)&cur, JNI_VERSION_1_6) == JNI_EDETACHED) {
        (*g_vm)->AttachCurrentThread(g_vm, (void **)&cur, NULL);
        attached = 1;
    }
    if (g_service != NULL) {
        (*cur)->CallVoidMethod(cur, g_service, g_notify, json, 0);
    }
    if (attached) {
        (*g_vm)->DetachCurrentThread(g_vm);
    }
}
