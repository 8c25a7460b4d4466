/*
 * Stand-in for the app's NDK library "native-lib", built by android-build.sh for the host JVM.
 * The real library hides the app's ad account ids; they are not recreated. It returns seven
 * placeholder fields in the order FireBaseInitializeApp reads them.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_melbelia_screencast_deviceinfo_screenmirroring_FireBaseInitializeApp_StringAdmobCode(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, "placeholder-pub-id::placeholder-app-id::placeholder-banner-unit::"
            "placeholder-interstitial-id::placeholder-native-id::placeholder-inapp-key::placeholder-firebase-key");
}
