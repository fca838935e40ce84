/* Stand-in for the GPU driver's glue library that GPUForcer loads by name (the driver is a device these
   machines lack): it records the Java executable it is handed in the system property gpu.driver.profile. */
#include <jni.h>

JNIEXPORT void JNICALL Java_gg_selleria_gpuforcer_GPUForcer_editNvidiaProfile(JNIEnv *env, jclass caller, jstring pathToJava)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID setProperty = (*env)->GetStaticMethodID(env, system, "setProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    (*env)->CallStaticObjectMethod(env, system, setProperty, (*env)->NewStringUTF(env, "gpu.driver.profile"), pathToJava);
}
