/* The native crash test of the dev menu's Debug screen: MaintenanceViewModel.testNdkCrash() writes through a null
 * pointer, so the app dies of a native crash (SIGSEGV) for crash reporting to catch. */
#include <jni.h>
#include <stddef.h>

JNIEXPORT jint JNICALL
Java_com_velnedex_ballybet_features_devconfig_maintenance_MaintenanceViewModel_testNdkCrash(JNIEnv *env, jobject thiz)
{
    volatile int *address = NULL;
    *address = 0;
    return 0;
}
